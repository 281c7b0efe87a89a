/*
 * Runs each totem family through seeding ticks and repeated deaths on the server player.
 * reviveOnce holds an untagged stack, lets one server tick seed it and checks one revival through
 * Totems.assertRevived; survive then repeats deaths, each followed by a tick, until the charges
 * run out. Double and Penta swap into their used forms, while Deca keeps its stack, and the Deca
 * and Cota families add an explosion that leaves blocks standing.
 */
package net.mcreator.totems.procedures;

import static net.mcreator.totems.procedures.Totems.assertRevived;
import static net.mcreator.totems.procedures.Totems.charges;
import static net.mcreator.totems.procedures.Totems.hold;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.totems.init.TotemsModItems;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import standin.Game;

/**
 * Each totem family, held by the server player, through inventory ticks and deaths.
 */
class RevivalTest {
	/**
	 * Kills the player as often as asked, ticking the server after each death; each must be
	 * cancelled.
	 */
	private static void survive(Game game, int deaths) {
		for (int death = 0; death < deaths; death++) {
			assertTrue(game.kill(game.player));
			// Each death is followed by a server tick, so the holder's inventory code runs between
			// revivals.
			game.tickServer();
		}
	}

	/**
	 * Puts the totem in the hand, checks the charges its first tick seeds, and has it revive the
	 * player once.
	 */
	private static ItemStack reviveOnce(Game game, InteractionHand hand, Item item, int seeded, List<List<Object>> effects, int particles, float explosionRadius) {
		ItemStack totem = hold(game.player, hand, item);
		game.tickServer();
		assertEquals(seeded, charges(totem));
		assertTrue(game.kill(game.player));
		assertRevived(game, effects, particles, explosionRadius);
		return totem;
	}

	/**
	 * A fresh totem seeded on its first tick revives, turns into its used form, and the used form's
	 * last charge empties the hand.
	 */
	private static void reviveUntilTheUsedFormIsSpent(InteractionHand hand, Item fresh, Item usedForm, int charges, List<List<Object>> effects) {
		Game game = new Game();
		// 240 particles and radius 0 mean these families revive without an explosion.
		ItemStack totem = reviveOnce(game, hand, fresh, charges, effects, 240, 0);
		game.tickServer();
		assertEquals(1, totem.m_41773_());
		// The tick replaced the hand's stack, so the used form is read back from the hand rather
		// than from the old reference.
		ItemStack used = hand == InteractionHand.MAIN_HAND ? game.player.m_21205_() : game.player.m_21206_();
		assertSame(usedForm, used.m_41720_());
		game.tickServer();
		// Worked for Double: 2 seeded, one spent, so the used form seeds 1; survive(1) then
		// empties the hand and the third death is fatal.
		assertEquals(charges - 1, charges(used));
		survive(game, charges - 1);
		assertTrue(game.player.m_21205_().m_41619_() && game.player.m_21206_().m_41619_());
		assertFalse(game.kill(game.player));
	}

	@Test
	void doubleTotemRevivesThenTurnsIntoUsedDoubleWhoseLastChargeEmptiesTheHand() {
		reviveUntilTheUsedFormIsSpent(InteractionHand.MAIN_HAND, TotemsModItems.DOUBLE_TOTEM.get(), TotemsModItems.USED_DOUBLE.get(), 2, Totems.DOUBLE_EFFECTS);
	}

	@Test
	void pentaTotemInTheOffHandRevivesThenTurnsIntoUsedPentaWhoseLastChargeEmptiesTheHand() {
		reviveUntilTheUsedFormIsSpent(InteractionHand.OFF_HAND, TotemsModItems.PENTA_TOTEM.get(), TotemsModItems.USED_PENTA.get(), 5, Totems.PENTA_EFFECTS);
	}

	@Test
	void onlyTheHandWhoseTotemSpentAChargeTurnsIntoTheUsedForm() {
		// chargesAfterOne is one below each fresh totem's full count: 1 of 2 and 4 of 5.
		record Family(Item fresh, Item used, double chargesAfterOne) {
		}
		for (Family family : List.of(new Family(TotemsModItems.DOUBLE_TOTEM.get(), TotemsModItems.USED_DOUBLE.get(), 1),
				new Family(TotemsModItems.PENTA_TOTEM.get(), TotemsModItems.USED_PENTA.get(), 4))) {
			for (InteractionHand spent : InteractionHand.values()) {
				Game game = new Game();
				ItemStack fresh = hold(game.player, spent == InteractionHand.MAIN_HAND ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND, family.fresh());
				// The spent hand's stack is tagged one short, so the swap needs no death; the
				// other hand's untagged fresh stack must come through the same tick untouched.
				hold(game.player, spent, family.fresh(), family.chargesAfterOne());
				game.tickServer();
				ItemStack main = game.player.m_21205_();
				assertSame(family.used(), (spent == InteractionHand.MAIN_HAND ? main : game.player.m_21206_()).m_41720_(), spent.toString());
				assertSame(fresh, spent == InteractionHand.MAIN_HAND ? game.player.m_21206_() : main, spent.toString());
			}
		}
	}

	@Test
	void decaTotemsReviveWithAnExplosionThatLeavesTheBlocks() {
		Game game = new Game();
		// Main-hand Deca: 10 seeded, resistance for 50 ticks, 500 particles and a radius-6
		// explosion.
		ItemStack totem = reviveOnce(game, InteractionHand.MAIN_HAND, TotemsModItems.DECA_TOTEM.get(), 10, Totems.decaEffects(50), 500, 6);
		game.tickServer();
		assertEquals(1, totem.m_41773_());
		// Unlike Double and Penta, the Deca stack stays the same object after reviving.
		assertSame(totem, game.player.m_21205_());

		Game offHand = new Game();
		// Off-hand Used Deca seeds 9 and gives a shorter resistance and a radius-4 blast; this
		// revival plus 8 in survive spend all 9.
		reviveOnce(offHand, InteractionHand.OFF_HAND, TotemsModItems.USED_DECA.get(), 9, Totems.decaEffects(10), 500, 4);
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
		// An untagged Used Cota seeds to 24 on its first tick.
		assertEquals(24, charges(used));
		game.tickServer();
		assertEquals(1, used.m_41773_());
		assertTrue(game.kill(game.player));
		assertRevived(game, Totems.decaEffects(50), 500, 6);
		game.tickServer();
		// One revival plus 23 more use up all 24 charges, after which the hand is empty and death
		// goes through.
		survive(game, 23);
		assertTrue(game.player.m_21205_().m_41619_());
		assertFalse(game.kill(game.player));
	}
}
