/*
 * Checks which creative tabs list the mod's items: one tab gets Double, Penta, Deca and Penta Cota
 * in that order, and no used form is listed anywhere.
 */
package net.mcreator.totems.init;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import standin.Game;

/**
 * The Combat tab gets the four fresh totems in order, and no other tab gets any.
 */
class TotemsModTabsTest {
	@Test
	void combatTabGetsTheFourFreshTotemsInOrder() {
		Map<ResourceKey<CreativeModeTab>, List<ItemStack>> tabs = new Game().loader.tabContents;
		tabs.forEach((tab, entries) -> {
			// Stacks are reduced to their items, so order and identity are compared, not counts or
			// tags.
			List<Item> items = entries.stream().map(ItemStack::m_41720_).toList();
			List<Item> expected = tab == CreativeModeTabs.f_256797_
					? List.of(TotemsModItems.DOUBLE_TOTEM.get(), TotemsModItems.PENTA_TOTEM.get(), TotemsModItems.DECA_TOTEM.get(), TotemsModItems.PENTA_COTA_TOTEM.get())
					: List.of();
			assertEquals(expected, items, tab.toString());
		});
		// The loader recorded entries for two tabs, so the second one must be present with an
		// empty list.
		assertEquals(2, tabs.size());
	}
}
