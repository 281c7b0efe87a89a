// Stand-in for Minecraft 1.20.1, which no registry here serves; only what the mod and the host call.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.Item;

public enum EnchantmentCategory {
	/**
	 * Items that wear out: those with durability.
	 */
	BREAKABLE {
		@Override
		public boolean m_7454_(Item item) {
			return item.m_41462_() > 0;
		}
	};

	public abstract boolean m_7454_(Item item);
}
