/*
 * Handles LivingDeathEvent on the Forge event bus: when the dying entity holds a USED_DECA stack,
 * the death is cancelled and a revival sequence runs instead. The main hand is checked first, and
 * the off hand is examined only when the main hand does not match, so when both hands hold one,
 * only the main-hand stack is spent. Each revival grants the vanilla totem_of_undying advancement
 * to server players, spawns particles, decrements the stack's Charges tag, plays item.totem.use,
 * makes an explosion with ExplosionInteraction.NONE, applies a fixed set of effects, sets the
 * capability animation flag, and removes the stack once Charges is at or below zero.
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
public class BrokenDecaProcedure {
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		if (event != null && event.getEntity() != null) {
			// Passes the event along so that it can be cancelled, with the entity's m_9236_ level
			// and its three coordinates as the revival position.
			execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
		}
	}

	/**
	 * Entry without an event: the revival steps still run, but there is nothing to cancel, so this
	 * path does not stop the caller's own death handling.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	/**
	 * The hand stack is fetched again at every step instead of being cached, so the later Charges
	 * <= 0 check reads the hand after the decrement.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == TotemsModItems.USED_DECA.get()) {
			// Cancelling the LivingDeathEvent is what keeps the entity from dying; a null event
			// from the public overload, or a non-cancelable one, skips this.
			if (event != null && event.isCancelable()) {
				event.setCanceled(true);
			}
			if (entity instanceof ServerPlayer _player) {
				// For a ServerPlayer, looks up the totem_of_undying advancement and, unless
				// m_8193_ reports its progress as true, passes every criterion from m_8219_ to
				// m_135988_.
				Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("minecraft:adventure/totem_of_undying"));
				AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
				if (!_ap.m_8193_()) {
					for (String criteria : _ap.m_8219_())
						_player.m_8960_().m_135988_(_adv, criteria);
				}
			}
			// Particles are sent only through a ServerLevel: 500 of them, one block above the
			// death point.
			if (world instanceof ServerLevel _level)
				_level.m_8767_(ParticleTypes.f_123767_, x, (y + 1), z, 500, 0.5, 1, 0.5, 0.7);
			// Charges is decremented only when positive, and the removal check below runs
			// afterwards. Starting at 2, it becomes 1 and the stack stays; starting at 1, it
			// becomes 0 and the stack is replaced during the same death.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("Charges") > 0) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_()
						.m_128347_("Charges", (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("Charges") - 1);
			}
			// The sound id item.totem.use is looked up in ForgeRegistries.SOUND_EVENTS on each
			// call. The if/else on m_5776_ means that m_5594_ and m_7785_ are never both called
			// for one level.
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("item.totem.use"))), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("item.totem.use"))), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// The explosion strength is 6 here, against 4 in the off-hand branch; the null source
			// and ExplosionInteraction.NONE are the same in both.
			if (world instanceof Level _level) {
				if (!_level.m_5776_())
					_level.m_254849_(null, x, (y + 1), z, 6, Level.ExplosionInteraction.NONE);
			}
			if (entity instanceof LivingEntity _entity)
				_entity.m_21219_();
			// This effect is applied after the effects are cleared, so it stays. The later sequence
			// applies the same effect type again with 100 ticks and amplifier 2. Reordering changes
			// which of them remains.
			if (entity instanceof LivingEntity _entity) {
				if (!_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 50, 10, (false), (false)));
			}
			if (entity instanceof LivingEntity _entity)
				_entity.m_21153_(1);
			if (entity instanceof LivingEntity _entity) {
				if (!_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 200, 3, (false), (false)));
			}
			if (entity instanceof LivingEntity _entity) {
				if (!_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 800, 2, (false), (false)));
			}
			if (entity instanceof LivingEntity _entity) {
				if (!_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 100, 2, (false), (false)));
			}
			if (entity instanceof LivingEntity _entity) {
				if (!_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 800, 4, (false), (true)));
			}
			if (entity instanceof LivingEntity _entity) {
				if (!_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 800, 2, (false), (true)));
			}
			if (entity instanceof LivingEntity _entity) {
				if (!_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 800, 2, (false), (true)));
			}
			// Sets playDoubleTotemAnim on the capability and syncs it at once; an entity without
			// PLAYER_VARIABLES_CAPABILITY skips this, because ifPresent does nothing for an absent
			// capability.
			entity.getCapability(TotemsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.playDoubleTotemAnim = true;
				capability.syncPlayerVariables(entity);
			});
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("Charges") <= 0) {
				if (entity instanceof LivingEntity _entity) {
					// The hand is overwritten with a one-item stack of Blocks.f_50016_ rather than
					// shrunk, and for a Player, m_6596_ is then called on the inventory.
					ItemStack _setstack = new ItemStack(Blocks.f_50016_);
					_setstack.m_41764_(1);
					_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
					if (_entity instanceof Player _player)
						_player.m_150109_().m_6596_();
				}
			}
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == TotemsModItems.USED_DECA.get()) {
			// This off-hand branch is reached only when the main-hand stack is not USED_DECA; it
			// repeats the main-hand sequence, using m_21206_ and OFF_HAND.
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
			// As in the main-hand branch, only the decrement needs a charge left: a stack at 0 still
			// revives once below, and is then removed.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128459_("Charges") > 0) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_()
						.m_128347_("Charges", (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128459_("Charges") - 1);
			}
			{
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("item.totem.use"))), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(("item.totem.use"))), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				if (world instanceof Level _level) {
					if (!_level.m_5776_())
						_level.m_254849_(null, x, (y + 1), z, 4, Level.ExplosionInteraction.NONE);
				}
				if (entity instanceof LivingEntity _entity)
					_entity.m_21219_();
				// The first effect after the reset lasts 10 ticks here instead of 50; the rest of
				// the effect sequence matches the main-hand one.
				if (entity instanceof LivingEntity _entity) {
					if (!_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 10, 10, (false), (false)));
				}
				if (entity instanceof LivingEntity _entity)
					_entity.m_21153_(1);
				if (entity instanceof LivingEntity _entity) {
					if (!_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 200, 3, (false), (false)));
				}
				if (entity instanceof LivingEntity _entity) {
					if (!_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 800, 2, (false), (false)));
				}
				if (entity instanceof LivingEntity _entity) {
					if (!_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 100, 2, (false), (false)));
				}
				if (entity instanceof LivingEntity _entity) {
					if (!_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 800, 4, (false), (true)));
				}
				if (entity instanceof LivingEntity _entity) {
					if (!_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 800, 2, (false), (true)));
				}
				if (entity instanceof LivingEntity _entity) {
					if (!_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 800, 2, (false), (true)));
				}
				entity.getCapability(TotemsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.playDoubleTotemAnim = true;
					capability.syncPlayerVariables(entity);
				});
				// As in the main-hand check, the off-hand stack is read again after the decrement,
				// so a stack that entered with Charges 1 is removed here.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128459_("Charges") <= 0) {
					if (entity instanceof LivingEntity _entity) {
						ItemStack _setstack = new ItemStack(Blocks.f_50016_);
						_setstack.m_41764_(1);
						_entity.m_21008_(InteractionHand.OFF_HAND, _setstack);
						if (_entity instanceof Player _player)
							_player.m_150109_().m_6596_();
					}
				}
			}
		}
	}
}
