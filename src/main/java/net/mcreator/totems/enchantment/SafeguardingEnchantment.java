/*
 * Defines a rare enchantment in the breakable category that the enchanting table may put only on a
 * fixed set of this mod's totem items plus one vanilla item, and that is refused on books.
 */
package net.mcreator.totems.enchantment;

import net.mcreator.totems.init.TotemsModItems;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class SafeguardingEnchantment extends Enchantment {
	public SafeguardingEnchantment(EquipmentSlot... slots) {
		// Slots come straight from the caller, and the registration passes none, so the array is
		// empty.
		super(Enchantment.Rarity.RARE, EnchantmentCategory.BREAKABLE, slots);
	}

	@Override
	public int m_6586_() {
		return 4;
	}

	@Override
	public boolean canApplyAtEnchantingTable(ItemStack itemstack) {
		// A fresh Ingredient is built from the listed stacks on every call, and only its test
		// result for the candidate stack is returned.
		return Ingredient.m_43927_(new ItemStack(TotemsModItems.DOUBLE_TOTEM.get()), new ItemStack(TotemsModItems.PENTA_TOTEM.get()),
				new ItemStack(TotemsModItems.USED_DOUBLE.get()), new ItemStack(TotemsModItems.USED_PENTA.get()),
				new ItemStack(TotemsModItems.DECA_TOTEM.get()), new ItemStack(TotemsModItems.USED_DECA.get()),
				new ItemStack(TotemsModItems.PENTA_COTA_TOTEM.get()), new ItemStack(TotemsModItems.USED_COTA.get()), new ItemStack(Items.f_42747_)).test(itemstack);
	}

	@Override
	public boolean isAllowedOnBooks() {
		return false;
	}
}
