package net.mcreator.totems.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mcreator.totems.network.TotemsModVariables;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Game;

/**
 * What the revival tests share: holding a totem, reading its charges, and what a revival leaves.
 */
final class Totems {
	static final List<List<Object>> DOUBLE_EFFECTS = List.of(effect(MobEffects.f_19617_, 100, 2), effect(MobEffects.f_19607_, 800, 2), effect(MobEffects.f_19606_, 100, 2),
			effect(MobEffects.f_19605_, 800, 4));
	static final List<List<Object>> PENTA_EFFECTS = List.of(effect(MobEffects.f_19617_, 200, 3), effect(MobEffects.f_19607_, 800, 2), effect(MobEffects.f_19606_, 100, 2),
			effect(MobEffects.f_19605_, 800, 4), effect(MobEffects.f_19596_, 800, 2));

	private Totems() {
	}

	static List<Object> effect(MobEffect effect, int duration, int amplifier) {
		return List.of(effect, duration, amplifier);
	}

	/**
	 * The Deca family's effects: first the short resistance XI (50 ticks from the main hand, 10 from
	 * the off hand), which the later, weaker resistance does not replace.
	 */
	static List<List<Object>> decaEffects(int resistanceTicks) {
		return List.of(effect(MobEffects.f_19606_, resistanceTicks, 10), effect(MobEffects.f_19617_, 200, 3), effect(MobEffects.f_19607_, 800, 2),
				effect(MobEffects.f_19605_, 800, 4), effect(MobEffects.f_19596_, 800, 2), effect(MobEffects.f_19600_, 800, 2));
	}

	static List<List<Object>> effects(LivingEntity entity) {
		return entity.m_21220_().stream().map(effect -> effect(effect.m_19544_(), effect.m_19557_(), effect.m_19564_())).toList();
	}

	static ItemStack hold(LivingEntity entity, InteractionHand hand, Item item) {
		ItemStack stack = new ItemStack(item);
		entity.m_21008_(hand, stack);
		return stack;
	}

	/**
	 * A stack already seeded by its inventory tick, holding the charges given.
	 */
	static ItemStack hold(LivingEntity entity, InteractionHand hand, Item item, double charges) {
		ItemStack stack = hold(entity, hand, item);
		stack.m_41784_().m_128379_("initialized", true);
		stack.m_41784_().m_128347_("Charges", charges);
		return stack;
	}

	static double charges(ItemStack stack) {
		return stack.m_41784_().m_128459_("Charges");
	}

	static TotemsModVariables.PlayerVariables variables(Entity entity) {
		return entity.getCapability(TotemsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	static void assertTotemSound(Level level, boolean local) {
		assertEquals(1, level.sounds.size());
		assertSame(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.totem.use")), level.sounds.get(0).sound());
		assertEquals(local, level.sounds.get(0).local());
	}

	/**
	 * The server player was revived once: health 1, the effects, the sound, the particles, the
	 * explosion if any (leaving the blocks), the totem advancement, and the flag synced to the client.
	 */
	static void assertRevived(Game game, List<List<Object>> effects, int particles, float explosionRadius) {
		assertEquals(1, game.player.m_21223_());
		assertEquals(effects, effects(game.player));
		assertTotemSound(game.level, false);
		assertEquals(1, game.level.particles.size());
		assertSame(ParticleTypes.f_123767_, game.level.particles.get(0).type());
		assertEquals(particles, game.level.particles.get(0).count());
		if (explosionRadius == 0) {
			assertTrue(game.level.explosions.isEmpty());
		} else {
			assertEquals(1, game.level.explosions.size());
			assertEquals(explosionRadius, game.level.explosions.get(0).radius());
			assertFalse(game.level.explosions.get(0).destroysBlocks());
		}
		assertTrue(game.player.m_8960_().m_135996_(game.server.m_129889_().m_136041_(new ResourceLocation("minecraft:adventure/totem_of_undying"))).m_8193_());
		assertTrue(variables(game.clientPlayer).playDoubleTotemAnim);
	}
}
