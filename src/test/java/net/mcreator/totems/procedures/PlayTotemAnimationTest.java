/*
 * Checks the client side of a revival: a flag synced from the server makes the client player's
 * end-of-tick handler show the held totem's activation once, clear the flag and arm TotemCooldown,
 * which the handlers count down by one per call. A new revival re-sends both values, so the
 * client's cooldown is replaced by the server's and the next showing is not blocked.
 */
package net.mcreator.totems.procedures;

import static net.mcreator.totems.procedures.Totems.hold;
import static net.mcreator.totems.procedures.Totems.variables;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.BiConsumer;

import org.junit.jupiter.api.Test;

import net.mcreator.totems.init.TotemsModItems;
import net.mcreator.totems.network.TotemsModVariables;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.registries.RegistryObject;
import standin.Game;

/**
 * After a revival, the client player's tick shows the held totem's activation once.
 */
class PlayTotemAnimationTest {
	/**
	 * The server player revived by a Deca Totem in its main hand, and the server ticked once since.
	 */
	private static Game revivedWithADecaTotem() {
		Game game = new Game();
		// The untagged stack gets its 10 charges on the first server tick, before the death.
		hold(game.player, InteractionHand.MAIN_HAND, TotemsModItems.DECA_TOTEM.get());
		game.tickServer();
		assertTrue(game.kill(game.player));
		// This tick leaves the server's own flag set and shows nothing, as the last test asserts.
		game.tickServer();
		return game;
	}

	@Test
	void clientShowsEachRevivalOnceAndTheServersCooldownLetsItShowTheNext() {
		Game game = revivedWithADecaTotem();
		game.tickClient();
		assertEquals(1, game.renderer.activations.size());
		assertSame(game.clientPlayer.m_21205_(), game.renderer.activations.get(0));
		assertFalse(variables(game.clientPlayer).playDoubleTotemAnim);
		assertTrue(variables(game.clientPlayer).TotemCooldown > 0);
		// The flag was cleared on the first tick, so a second tick adds nothing.
		game.tickClient();
		assertEquals(1, game.renderer.activations.size());

		assertTrue(game.kill(game.player));
		// The second death syncs the flag again together with the server's cooldown, which the
		// client handlers never raise, so the client can show it at once.
		game.tickServer();
		game.tickClient();
		assertEquals(2, game.renderer.activations.size());
	}

	@Test
	void eachTotemInEitherHandHasItsAnimation() {
		List<RegistryObject<Item>> items = List.of(TotemsModItems.DOUBLE_TOTEM, TotemsModItems.USED_DOUBLE, TotemsModItems.PENTA_TOTEM, TotemsModItems.USED_PENTA,
				TotemsModItems.DECA_TOTEM, TotemsModItems.USED_DECA, TotemsModItems.PENTA_COTA_TOTEM, TotemsModItems.USED_COTA);
		for (RegistryObject<Item> item : items) {
			for (InteractionHand hand : InteractionHand.values()) {
				Game game = new Game();
				// Three pre-seeded charges avoid any seeding, and the flag is set by hand, so no
				// server is involved in any of the sixteen item and hand pairs.
				hold(game.clientPlayer, hand, item.get(), 3);
				variables(game.clientPlayer).playDoubleTotemAnim = true;
				game.tickClient();
				assertEquals(1, game.renderer.activations.size(), item.getId() + " " + hand);
				assertSame(item.get(), game.renderer.activations.get(0).m_41720_());
				assertFalse(variables(game.clientPlayer).playDoubleTotemAnim);
				assertTrue(variables(game.clientPlayer).TotemCooldown > 0);
			}
		}
	}

	@Test
	void eachHandlerCountsTheCooldownDownSoTheNextRevivalOnTheClientShowsToo() {
		List<BiConsumer<LevelAccessor, Entity>> handlers = List.of(PlayDoubleTotemAnimProcedure::execute, PlayBrokenDoubleProcedure::execute, PlayPentaTotemProcedure::execute,
				PlayBrokenPentaProcedure::execute, PlayDecaTotemProcedure::execute, PlayBrokenDecaProcedure::execute, PlayCotaTotemProcedure::execute,
				PlayUsedCotaProcedure::execute);
		for (int handler = 0; handler < handlers.size(); handler++) {
			Game game = new Game();
			variables(game.clientPlayer).TotemCooldown = 20;
			// Each of the eight handlers takes 20 to 19 in one call, even with nothing held.
			handlers.get(handler).accept(game.clientLevel, game.clientPlayer);
			assertEquals(19, variables(game.clientPlayer).TotemCooldown, "handler " + handler);
		}

		Game game = new Game();
		hold(game.clientPlayer, InteractionHand.MAIN_HAND, TotemsModItems.DECA_TOTEM.get(), 5);
		// On the client level the Deca procedure alone leads to a showing, with no server or sync
		// involved.
		DecaProcedure.execute(game.clientLevel, 0, 64, 0, game.clientPlayer);
		// Twenty client ticks let the cooldown armed by the first showing run out before the
		// second revival.
		for (int tick = 0; tick < 20; tick++)
			game.tickClient();
		DecaProcedure.execute(game.clientLevel, 0, 64, 0, game.clientPlayer);
		game.tickClient();
		assertEquals(2, game.renderer.activations.size());
	}

	@Test
	void clientHandlersWaitForTheClientTheEndPhaseAndNoCooldown() {
		Game game = revivedWithADecaTotem();
		assertTrue(variables(game.player).playDoubleTotemAnim);
		assertTrue(game.renderer.activations.isEmpty());

		// A start-phase tick event is ignored; the handlers act only at the end phase.
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, game.clientPlayer));
		assertTrue(game.renderer.activations.isEmpty());

		TotemsModVariables.PlayerVariables client = variables(game.clientPlayer);
		// A positive cooldown holds the showing back and keeps the flag set for a later tick.
		client.TotemCooldown = 20;
		game.tickClient();
		assertTrue(game.renderer.activations.isEmpty());
		assertTrue(client.playDoubleTotemAnim);
	}
}
