/*
 * Checks that loading the mod registers all eight totem items with durabilities matching their
 * charge counts, the Safeguarding enchantment, and the player capability on both the server and
 * the client player.
 */
package net.mcreator.totems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

import net.mcreator.totems.init.TotemsModEnchantments;
import net.mcreator.totems.init.TotemsModItems;
import net.mcreator.totems.network.TotemsModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import standin.Game;

/**
 * Loading the mod registers its items, each as durable as its charges, and its enchantment,
 * and gives every player its variables.
 */
class TotemsModTest {
	@Test
	void loadingRegistersTheItemsTheEnchantmentAndThePlayerVariables() {
		Game game = new Game();
		// Durability is 2, 5, 10 and 25 for each fresh totem and its used form alike, the values
		// their constructors pass.
		Map<RegistryObject<Item>, Integer> charges = Map.of(TotemsModItems.DOUBLE_TOTEM, 2, TotemsModItems.USED_DOUBLE, 2, TotemsModItems.PENTA_TOTEM, 5,
				TotemsModItems.USED_PENTA, 5, TotemsModItems.DECA_TOTEM, 10, TotemsModItems.USED_DECA, 10, TotemsModItems.PENTA_COTA_TOTEM, 25, TotemsModItems.USED_COTA, 25);
		charges.forEach((item, durability) -> {
			// Same instance, not merely an equal one: the registry must hold the object the
			// RegistryObject resolves to; the id labels any failure.
			assertSame(item.get(), ForgeRegistries.ITEMS.getValue(item.getId()), item.getId().toString());
			assertEquals(durability, item.get().m_41462_(), item.getId().toString());
		});
		assertSame(TotemsModEnchantments.SAFEGUARDING.get(), ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("totems", "safeguarding")));
		assertTrue(TotemsModVariables.PLAYER_VARIABLES_CAPABILITY.isRegistered());
		// Both players come from one Game, so the attach handler has run on each side.
		assertTrue(game.player.getCapability(TotemsModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent());
		assertTrue(game.clientPlayer.getCapability(TotemsModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent());
	}
}
