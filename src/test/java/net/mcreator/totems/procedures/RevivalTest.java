package net.mcreator.totems.procedures;

import static net.mcreator.totems.procedures.Totems.assertRevived;
import static net.mcreator.totems.procedures.Totems.charges;
import static net.mcreator.totems.procedures.Totems.hold;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.totems.init.TotemsModItems;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import standin.Game;

/**
 * Jobs 3 to 6: each totem family, held by the server player, through inventory ticks and deaths.
 */
class RevivalTest {
	/**
	 * Kills the player as often as asked, ticking the server after each death; each must be
	 * cancelled.
	 */
	private static void survive(Game game, int deaths) {
		for (int death = 0; death < deaths; death++) {
			assertTrue(game.kill(game.player));
			game.tickServer();
		}
	}

	@Test
	void doubleTotemRevivesThenTurnsIntoUsedDoubleWhoseLastChargeEmptiesTheHand() {
		Game game = new Game();
		ItemStack totem = hold(game.player, InteractionHand.MAIN_HAND, TotemsModItems.DOUBLE_TOTEM.get());
		game.tickServer();
		assertEquals(2, charges(totem));
		assertTrue(game.kill(game.player));
		assertRevived(game, Totems.DOUBLE_EFFECTS, 240, 0);
		assertEquals(1, charges(totem));
		game.tickServer();
		assertEquals(1, totem.m_41773_());
		ItemStack used = game.player.m_21205_();
		assertSame(TotemsModItems.USED_DOUBLE.get(), used.m_41720_());
		game.tickServer();
		assertEquals(1, charges(used));
		survive(game, 1);
		assertTrue(game.player.m_21205_().m_41619_());
		assertFalse(game.kill(game.player));
	}

	@Test
	void pentaTotemInTheOffHandRevivesThenTurnsIntoUsedPentaWhoseLastChargeEmptiesTheHand() {
		Game game = new Game();
		ItemStack totem = hold(game.player, InteractionHand.OFF_HAND, TotemsModItems.PENTA_TOTEM.get());
		game.tickServer();
		assertEquals(5, charges(totem));
		assertTrue(game.kill(game.player));
		assertRevived(game, Totems.PENTA_EFFECTS, 240, 0);
		game.tickServer();
		assertEquals(1, totem.m_41773_());
		ItemStack used = game.player.m_21206_();
		assertSame(TotemsModItems.USED_PENTA.get(), used.m_41720_());
		game.tickServer();
		assertEquals(4, charges(used));
		survive(game, 4);
		assertTrue(game.player.m_21206_().m_41619_());
		assertFalse(game.kill(game.player));
	}

	@Test
	void decaTotemsReviveWithAnExplosionThatLeavesTheBlocks() {
		Game game = new Game();
		ItemStack totem = hold(game.player, InteractionHand.MAIN_HAND, TotemsModItems.DECA_TOTEM.get());
		game.tickServer();
		assertEquals(10, charges(totem));
		assertTrue(game.kill(game.player));
		assertRevived(game, Totems.DECA_EFFECTS, 500, 6);
		game.tickServer();
		assertEquals(1, totem.m_41773_());
		assertSame(totem, game.player.m_21205_());

		Game offHand = new Game();
		ItemStack used = hold(offHand.player, InteractionHand.OFF_HAND, TotemsModItems.USED_DECA.get());
		offHand.tickServer();
		assertEquals(9, charges(used));
		assertTrue(offHand.kill(offHand.player));
		assertRevived(offHand, Totems.DECA_EFFECTS, 500, 4);
		offHand.tickServer();
		survive(offHand, 8);
		assertTrue(offHand.player.m_21206_().m_41619_());
		assertFalse(offHand.kill(offHand.player));
	}

	@Test
	void usedCotaSpendsOneChargeAtOnceAndRevivesWithAnExplosion() {
		Game game = new Game();
		ItemStack used = hold(game.player, InteractionHand.MAIN_HAND, TotemsModItems.USED_COTA.get());
		game.tickServer();
		assertEquals(24, charges(used));
		game.tickServer();
		assertEquals(1, used.m_41773_());
		assertTrue(game.kill(game.player));
		assertRevived(game, Totems.DECA_EFFECTS, 500, 6);
		game.tickServer();
		survive(game, 23);
		assertTrue(game.player.m_21205_().m_41619_());
		assertFalse(game.kill(game.player));
	}
}
