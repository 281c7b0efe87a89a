package net.mcreator.totems;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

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
 * Job 1: loading the mod registers its items and enchantment and gives every player its variables.
 */
class TotemsModTest {
	@Test
	void loadingRegistersTheItemsTheEnchantmentAndThePlayerVariables() {
		Game game = new Game();
		List<RegistryObject<Item>> items = List.of(TotemsModItems.DOUBLE_TOTEM, TotemsModItems.PENTA_TOTEM, TotemsModItems.USED_DOUBLE, TotemsModItems.USED_PENTA,
				TotemsModItems.DECA_TOTEM, TotemsModItems.USED_DECA, TotemsModItems.PENTA_COTA_TOTEM, TotemsModItems.USED_COTA);
		for (RegistryObject<Item> item : items)
			assertSame(item.get(), ForgeRegistries.ITEMS.getValue(item.getId()), item.getId().toString());
		assertSame(TotemsModEnchantments.SAFEGUARDING.get(), ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("totems", "safeguarding")));
		assertTrue(TotemsModVariables.PLAYER_VARIABLES_CAPABILITY.isRegistered());
		assertTrue(game.player.getCapability(TotemsModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent());
		assertTrue(game.clientPlayer.getCapability(TotemsModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent());
	}
}
