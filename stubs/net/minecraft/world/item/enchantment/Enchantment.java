// Stand-in for Minecraft 1.20.1, which no registry here serves; only what the mod and the host call.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public abstract class Enchantment {
	public enum Rarity {
		COMMON, UNCOMMON, RARE, VERY_RARE
	}

	private final EnchantmentCategory category;

	protected Enchantment(Enchantment.Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {
		this.category = category;
	}

	public int m_6586_() {
		return 1;
	}

	/**
	 * Forge's hook for the enchanting table; by default the category decides.
	 */
	public boolean canApplyAtEnchantingTable(ItemStack stack) {
		return category.m_7454_(stack.m_41720_());
	}

	/**
	 * Forge's hook for enchanted books.
	 */
	public boolean isAllowedOnBooks() {
		return true;
	}
}
