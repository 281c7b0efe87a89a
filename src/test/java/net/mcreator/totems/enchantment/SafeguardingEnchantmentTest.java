/*
 * Checks the Safeguarding enchantment's top level, that the enchanting table accepts it on all
 * eight mod totems and on Items.f_42747_, and that books and other items are refused.
 */
package net.mcreator.totems.enchantment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.totems.init.TotemsModItems;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Game;

/**
 * Safeguarding goes up to IV, only on the totems at the enchanting table, never on books.
 */
class SafeguardingEnchantmentTest {
	@Test
	void safeguardingAppliesToTheTotemsAloneUpToLevelFour() {
		new Game();
		Enchantment safeguarding = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("totems", "safeguarding"));
		assertEquals(4, safeguarding.m_6586_());
		List<Item> totems = List.of(TotemsModItems.DOUBLE_TOTEM.get(), TotemsModItems.PENTA_TOTEM.get(), TotemsModItems.USED_DOUBLE.get(), TotemsModItems.USED_PENTA.get(),
				TotemsModItems.DECA_TOTEM.get(), TotemsModItems.USED_DECA.get(), TotemsModItems.PENTA_COTA_TOTEM.get(), TotemsModItems.USED_COTA.get(), Items.f_42747_);
		// Each item's registry key is the failure message, so a single refused totem is named.
		for (Item totem : totems)
			assertTrue(safeguarding.canApplyAtEnchantingTable(new ItemStack(totem)), String.valueOf(ForgeRegistries.ITEMS.getKey(totem)));
		// A bare item built with 250 in its properties is still refused, so acceptance turns on
		// the item itself rather than on that property.
		assertFalse(safeguarding.canApplyAtEnchantingTable(new ItemStack(new Item(new Item.Properties().m_41503_(250)))));
		assertFalse(safeguarding.isAllowedOnBooks());
	}
}
