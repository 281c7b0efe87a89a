/*
 * Calls each of seven death procedures directly, first on the server level and then on the client
 * level, and compares what each side changes.
 */
package net.mcreator.totems.procedures;

import static net.mcreator.totems.procedures.Totems.assertTotemSound;
import static net.mcreator.totems.procedures.Totems.charges;
import static net.mcreator.totems.procedures.Totems.hold;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

import net.mcreator.totems.init.TotemsModItems;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import standin.Game;

/**
 * Each death procedure's public execute, called with no event.
 */
class DeathProcedureExecuteTest {
	/**
	 * Matches the shared execute signature, so the seven procedures fit one map as method
	 * references.
	 */
	private interface DeathProcedure {
		void execute(LevelAccessor world, double x, double y, double z, Entity entity);
	}

	@Test
	void executeRevivesAndSpendsAChargeOnTheServerAndOnlyPlaysTheSoundOnAClient() {
		Map<Item, DeathProcedure> procedures = Map.of(TotemsModItems.DOUBLE_TOTEM.get(), TotemsProcedure::execute, TotemsModItems.USED_DOUBLE.get(),
				BrokenDoubleProcedure::execute, TotemsModItems.PENTA_TOTEM.get(), PentaProcedure::execute, TotemsModItems.USED_PENTA.get(), BrokenPentaProcedure::execute,
				TotemsModItems.DECA_TOTEM.get(), DecaProcedure::execute, TotemsModItems.USED_DECA.get(), BrokenDecaProcedure::execute, TotemsModItems.USED_COTA.get(),
				UsedCotaElaProcedure::execute);
		procedures.forEach((item, procedure) -> {
			// A new Game per procedure keeps sounds, effects and the synced flag from leaking
			// between entries.
			Game game = new Game();
			// The stack is pre-seeded with 3 charges, so no inventory tick is needed before the
			// call.
			ItemStack served = hold(game.player, InteractionHand.MAIN_HAND, item, 3);
			procedure.execute(game.level, 0, 64, 0, game.player);
			assertEquals(1, game.player.m_21223_());
			assertFalse(game.player.m_21220_().isEmpty());
			assertEquals(2, charges(served));
			assertTotemSound(game.level, false);
			// The server call is seen on the client player's variables, so the flag was synced,
			// not just set.
			assertTrue(Totems.variables(game.clientPlayer).playDoubleTotemAnim);

			ItemStack client = hold(game.clientPlayer, InteractionHand.MAIN_HAND, item, 3);
			// On the client the charge still drops from 3 to 2, but no effect is added and the
			// single totem sound is played locally.
			procedure.execute(game.clientLevel, 0, 64, 0, game.clientPlayer);
			assertTrue(game.clientPlayer.m_21220_().isEmpty());
			assertEquals(2, charges(client));
			assertTotemSound(game.clientLevel, true);
		});
	}
}
