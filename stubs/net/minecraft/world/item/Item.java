// Stand-in for Minecraft 1.20.1, which no registry here serves; only what the mod and the host call.
package net.minecraft.world.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class Item implements ItemLike {
	private final int maxDamage;

	public Item(Item.Properties properties) {
		this.maxDamage = properties.maxDamage;
	}

	@Override
	public Item m_5456_() {
		return this;
	}

	public int m_41462_() {
		return maxDamage;
	}

	/**
	 * Called each tick for every stack that an entity's inventory holds.
	 */
	public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
	}

	public static class Properties {
		private int maxDamage;

		/**
		 * Durability: how much damage the item takes before it breaks.
		 */
		public Item.Properties m_41503_(int maxDamage) {
			this.maxDamage = maxDamage;
			return this;
		}
	}
}
