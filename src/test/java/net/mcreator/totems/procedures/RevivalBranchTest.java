/*
 * Checks the edges of revival: a last charge in either hand, an untagged stack, two totems at
 * once, a non-player holder, an empty-handed player, and the swap from Used Cota to Penta Cota.
 * Each case uses a fresh Game and a death through game.kill, whose true result means the death was
 * cancelled.
 */
package net.mcreator.totems.procedures;

import static net.mcreator.totems.procedures.Totems.charges;
import static net.mcreator.totems.procedures.Totems.hold;
import static net.mcreator.totems.procedures.Totems.variables;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.totems.init.TotemsModItems;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.RegistryObject;
import standin.Game;

/**
 * The rules the revivals rest on: which hand, which charges, which entity.
 */
class RevivalBranchTest {
	@Test
	void offHandTotemWithNoChargesRevivesOnceAndEmptiesTheHand() {
		List<RegistryObject<Item>> items = List.of(TotemsModItems.DOUBLE_TOTEM, TotemsModItems.USED_DOUBLE, TotemsModItems.USED_PENTA, TotemsModItems.DECA_TOTEM,
				TotemsModItems.USED_DECA, TotemsModItems.USED_COTA);
		for (RegistryObject<Item> item : items) {
			Game game = new Game();
			// Tagged as seeded but with 0 charges, the stack still grants one revival and is then
			// removed from the hand.
			hold(game.player, InteractionHand.OFF_HAND, item.get(), 0);
			assertTrue(game.kill(game.player));
			assertEquals(1, game.player.m_21223_(), item.getId().toString());
			assertTrue(game.player.m_21206_().m_41619_(), item.getId().toString());
			// With the hand empty, the second death goes through.
			assertFalse(game.kill(game.player));
		}
	}

	@Test
	void mainHandTotemWithNoChargesTagRevivesOnceAndEmptiesTheHand() {
		Game game = new Game();
		// No seeding tick runs, so the Charges tag is absent and reads as 0, which is handled like
		// a last charge.
		hold(game.player, InteractionHand.MAIN_HAND, TotemsModItems.PENTA_TOTEM.get());
		assertTrue(game.kill(game.player));
		assertEquals(1, game.player.m_21223_());
		assertTrue(game.player.m_21205_().m_41619_());
	}

	@Test
	void onlyTheMainHandsTotemIsSpentWhenBothHandsHoldOne() {
		Game game = new Game();
		ItemStack main = hold(game.player, InteractionHand.MAIN_HAND, TotemsModItems.USED_DECA.get(), 5);
		ItemStack off = hold(game.player, InteractionHand.OFF_HAND, TotemsModItems.USED_DECA.get(), 5);
		// One death spends one charge from the main hand only, 5 to 4, and yields one explosion.
		assertTrue(game.kill(game.player));
		assertEquals(4, charges(main));
		assertEquals(5, charges(off));
		assertEquals(1, game.level.explosions.size());
	}

	@Test
	void livingEntityThatIsNotAPlayerIsRevivedWithNothingSynced() {
		Game game = new Game();
		// A plain LivingEntity has no player capability, so nothing is synced and the client flag
		// stays false.
		LivingEntity mob = new LivingEntity(game.level);
		ItemStack totem = hold(mob, InteractionHand.MAIN_HAND, TotemsModItems.USED_COTA.get(), 3);
		assertTrue(game.kill(mob));
		assertEquals(1, mob.m_21223_());
		assertEquals(2, charges(totem));
		assertNull(variables(mob));
		assertFalse(variables(game.clientPlayer).playDoubleTotemAnim);
	}

	@Test
	void playerHoldingNothingDies() {
		Game game = new Game();
		assertFalse(game.kill(game.player));
		assertTrue(game.player.m_21224_());
	}

	@Test
	void fullPentaCotaStackSwapsAUsedCotaInAHandForAFreshTotemWhileTheUsedCotaItselfSwapsNothing() {
		for (InteractionHand hand : InteractionHand.values()) {
			Game game = new Game();
			hold(game.player, hand, TotemsModItems.USED_COTA.get());
			// A Penta Cota stack sits in inventory slot 1 beside the held Used Cota.
			game.player.m_150109_().items[1] = new ItemStack(TotemsModItems.PENTA_COTA_TOTEM.get());
			game.tickServer();
			ItemStack held = hand == InteractionHand.MAIN_HAND ? game.player.m_21205_() : game.player.m_21206_();
			assertSame(TotemsModItems.PENTA_COTA_TOTEM.get(), held.m_41720_(), hand.toString());
		}

		Game game = new Game();
		ItemStack used = hold(game.player, InteractionHand.MAIN_HAND, TotemsModItems.USED_COTA.get());
		// Without a Penta Cota in the inventory, the held stack stays in place and is only seeded,
		// to 24.
		game.tickServer();
		assertSame(used, game.player.m_21205_());
		assertEquals(24, charges(used));
	}
}
