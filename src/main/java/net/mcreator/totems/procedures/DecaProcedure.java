/*
 * Listens for living-entity deaths and, when the dying entity holds a deca totem in either hand,
 * cancels the death and runs a revive sequence: advancement criteria for a server player,
 * particles, the totem sound, an explosion with ExplosionInteraction.NONE, a series of effect
 * calls and the playDoubleTotemAnim capability flag. Each use lowers the stack's Charges tag by
 * one, and once the tag reaches zero the hand is overwritten with a new single-item stack. The
 * main hand is checked first, so the off hand is only used when the main hand holds no deca totem.
 */
package net.mcreator.totems.procedures;

import javax.annotation.Nullable;

import net.mcreator.totems.init.TotemsModItems;
import net.mcreator.totems.network.TotemsModVariables;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class DecaProcedure {
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		// Both guards are needed because every later argument is read from event.getEntity(); the
		// event itself is passed on so the private execute can cancel it.
		if (event != null && event.getEntity() != null) {
			execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
		}
	}

	/**
	 * Entry point for callers without an event: it passes null, so the cancel step is skipped
	 * while the rest of the sequence still runs on the entity.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	// Cancels the death of an entity holding a deca totem and consumes one charge
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity returns before any hand is read, so nothing is changed.
		if (entity == null)
			return;
		// Non-living entities are compared through ItemStack.f_41583_ instead of a hand stack.
		// Because the off-hand branch is an else-if, a deca totem in both hands spends only the
		// main-hand one.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == TotemsModItems.DECA_TOTEM.get()) {
			// Forge rejects setCanceled on events that are not cancelable, hence the isCancelable
			// check; with a null event the death is not stopped here even though the revive steps
			// still run.
			if (event != null && event.isCancelable()) {
				event.setCanceled(true);
			}
	
			if (entity instanceof ServerPlayer _player) {
				// The advancement is looked up by the vanilla totem_of_undying id, and only a
				// ServerPlayer gives access to the server data used here, so other entities skip
				// this block.
				Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("minecraft:adventure/totem_of_undying"));
				AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
				// The criteria loop runs only while m_8193_ is false for this progress, so a
				// player for whom it reports true gets no further calls.
				if (!_ap.m_8193_()) {
					for (String criteria : _ap.m_8219_())
						_player.m_8960_().m_135988_(_adv, criteria);
				}
			}
	
			// Particles are sent only through a ServerLevel: 500 of them, centred one block above
			// y with spreads of 0.5, 1 and 0.5.
			if (world instanceof ServerLevel _level)
				_level.m_8767_(ParticleTypes.f_123767_, x, (y + 1), z, 500, 0.5, 1, 0.5, 0.7);
			// Charges is decremented only while above zero, so this path never makes it negative;
			// for example 3 becomes 2 and 0 stays 0, yet the revive below still happens at 0.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("Charges")) > 0) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_()
						.m_128347_("Charges", (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("Charges"))) - 1);
			}
			// The sound is fetched from the Forge registry by the item.totem.use id; the two
			// branches on m_5776_ call different playback methods, the first with a null player
			// and a BlockPos, the second with raw coordinates.
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
							(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.totem.use")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.m_7785_(x, y, z,
							(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.totem.use")), SoundSource.NEUTRAL,
							1, 1, false);
				}
			}
			// The explosion is centred one block above y with strength 6, larger than the off-hand
			// path's 4, and ExplosionInteraction.NONE keeps it from destroying blocks.
			if (world instanceof Level _level && !_level.m_5776_())
				_level.m_254849_(null, x, (y + 1), z, 6, Level.ExplosionInteraction.NONE);
			if (entity instanceof LivingEntity _entity)
				_entity.m_21219_();
			// Each effect is added only when m_5776_ of the entity's level is false; this first
			// one has duration 50 and amplifier 10, whereas the off-hand path uses duration 10.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 50, 10, false, false));
			// The m_21153_ call with 1 has no side check, unlike the effect additions around it,
			// so it runs whatever m_5776_ reports.
			if (entity instanceof LivingEntity _entity)
				_entity.m_21153_(1);
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 200, 3, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 800, 2, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 100, 2, false, false));
			// The last three effects pass true as the visible flag of MobEffectInstance, the
			// earlier ones false.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 800, 4, false, true));
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 800, 2, false, true));
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 800, 2, false, true));
	
			// ifPresent makes this a no-op for entities without the player-variables capability;
			// the flag is set before syncPlayerVariables so the sync sees the new value.
			entity.getCapability(TotemsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.playDoubleTotemAnim = true;
				capability.syncPlayerVariables(entity);
			});
	
			// Charges is read after the decrement above, so a stack that started at 1 or 0 is
			// removed in this same death, while one that started at 2 keeps 1.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("Charges")) <= 0) {
				if (entity instanceof LivingEntity _entity) {
					// The hand is overwritten with a new one-item stack of Blocks.f_50016_ instead
					// of shrinking the totem, and players also get the m_150109_().m_6596_() call.
					ItemStack _setstack = new ItemStack(Blocks.f_50016_);
					_setstack.m_41764_(1);
					_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
					if (_entity instanceof Player _player) {
						_player.m_150109_().m_6596_();
					}
				}
			}
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == TotemsModItems.DECA_TOTEM.get()) {
			// The off-hand path cancels the death even when the totem has no charges left. As in
			// the main-hand path, it then revives once and the spent stack is removed.
			if (event != null && event.isCancelable()) {
				event.setCanceled(true);
			}
	
			if (entity instanceof ServerPlayer _player) {
				Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("minecraft:adventure/totem_of_undying"));
				AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
				if (!_ap.m_8193_()) {
					for (String criteria : _ap.m_8219_())
						_player.m_8960_().m_135988_(_adv, criteria);
				}
			}
	
			if (world instanceof ServerLevel _level)
				_level.m_8767_(ParticleTypes.f_123767_, x, (y + 1), z, 500, 0.5, 1, 0.5, 0.7);
			// Same decrement as the main-hand path, applied to the stack from m_21206_, the one
			// the OFF_HAND write below replaces.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128459_("Charges")) > 0) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_()
						.m_128347_("Charges", (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128459_("Charges"))) - 1);
			}
			{
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.totem.use")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.m_7785_(x, y, z,
								(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.totem.use")), SoundSource.NEUTRAL,
								1, 1, false);
					}
				}
				// Strength 4 here, against 6 in the main-hand path.
				if (world instanceof Level _level && !_level.m_5776_())
					_level.m_254849_(null, x, (y + 1), z, 4, Level.ExplosionInteraction.NONE);
				if (entity instanceof LivingEntity _entity)
					_entity.m_21219_();
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 10, 10, false, false));
				if (entity instanceof LivingEntity _entity)
					_entity.m_21153_(1);
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 200, 3, false, false));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 800, 2, false, false));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 100, 2, false, false));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 800, 4, false, true));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 800, 2, false, true));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 800, 2, false, true));

				// Both hands set the same playDoubleTotemAnim flag, so the capability does not
				// record which hand was used.
				entity.getCapability(TotemsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						capability.playDoubleTotemAnim = true;
						capability.syncPlayerVariables(entity);
					});

				// Worked case: an off-hand totem at Charges 1 drops to 0 above and is replaced
				// here in OFF_HAND, while the main hand is left as it is.
				if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128459_("Charges")) <= 0) {
					if (entity instanceof LivingEntity _entity) {
						ItemStack _setstack = new ItemStack(Blocks.f_50016_);
						_setstack.m_41764_(1);
						_entity.m_21008_(InteractionHand.OFF_HAND, _setstack);
						if (_entity instanceof Player _player) {
							_player.m_150109_().m_6596_();
						}
					}
				}
			}
		}
	}
}
