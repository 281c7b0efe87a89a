/*
 * Intercepts living-entity deaths and, when the entity holds a TotemsModItems.USED_DOUBLE stack,
 * cancels the death event and runs a revival sequence instead. onEntityDeath passes the event, the
 * entity's level and its position to the private execute. The public execute runs the same
 * sequence with no event, so nothing is cancelled. The stack from m_21205_ is checked first and
 * the one from m_21206_ only if that misses. Each branch spends one "Charges" point from the stack
 * that matched and replaces that hand's stack once the count reaches zero.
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
public class BrokenDoubleProcedure {
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		if (event == null || event.getEntity() == null)
			return;
		execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
	}

	/**
	 * Entry point without an event: it runs the same revival but has nothing to cancel, so whether
	 * the entity actually survives is left to the caller.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Non-living entities fall back to ItemStack.f_41583_, so the comparison fails for them
		// and nothing happens. The m_21205_ stack is tested first; if both hands match, only this
		// branch runs and only that stack loses a charge.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == TotemsModItems.USED_DOUBLE.get()) {
			// Cancelling the LivingDeathEvent is what keeps the entity from dying. isCancelable is
			// checked first because this method accepts any Event.
			if ((event != null && event.isCancelable())) {
				event.setCanceled(true);
			}
			if (entity instanceof ServerPlayer _player) {
				// Only ServerPlayer instances take this step. Each criterion listed by m_8219_ for
				// the vanilla totem_of_undying advancement goes to m_135988_, and the whole step
				// is skipped when m_8193_ is true.
				Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("minecraft:adventure/totem_of_undying"));
				AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
				if (!_ap.m_8193_()) {
					for (String criteria : _ap.m_8219_())
						_player.m_8960_().m_135988_(_adv, criteria);
				}
			}
			// Particles are sent only from a ServerLevel, one block above the death position; on
			// any other LevelAccessor this step is skipped.
			if (world instanceof ServerLevel _level)
				_level.m_8767_(ParticleTypes.f_123767_, x, (y + 1), z, 240, 0.5, 1, 0.5, 0.7);
			// The decrement runs before the removal check below, so the post-decrement count
			// decides removal. Charges 3 becomes 2 and the stack stays; Charges 1 becomes 0 and
			// the stack is replaced. A stack already at 0 skips this step but still revives once.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("Charges") > 0) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128347_("Charges",
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("Charges") - 1);
			}
			// m_5776_ picks the sound call: m_5594_ with a null first argument when it is false,
			// m_7785_ when it is true, so item.totem.use goes through exactly one path per call.
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.totem.use")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.totem.use")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// These two calls run for any LivingEntity on either side, unlike the effect calls
			// below, which add a !m_5776_() check.
			if (entity instanceof LivingEntity _entity)
				_entity.m_21219_();
			if (entity instanceof LivingEntity _entity)
				_entity.m_21153_(1);
			// Four effects follow, with durations in ticks: f_19617_ for 100 at amplifier 2,
			// f_19607_ for 800 at 2, f_19606_ for 100 at 2 and f_19605_ for 800 at 4.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 100, 2, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 800, 2, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 100, 2, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 800, 4, false, false));
			{
				// Entities without PLAYER_VARIABLES_CAPABILITY skip this through ifPresent. For
				// the rest, playDoubleTotemAnim is set and syncPlayerVariables sends it on;
				// nothing here resets the flag.
				entity.getCapability(TotemsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.playDoubleTotemAnim = true;
					capability.syncPlayerVariables(entity);
				});
			}
			// Charges is read again after the decrement. A value at or below zero, including a
			// stack that started at 0, gets the main-hand slot overwritten with a fresh one-item
			// stack of Blocks.f_50016_, followed by m_6596_ on a player's inventory.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("Charges") <= 0) {
				if (entity instanceof LivingEntity _entity) {
					ItemStack _setstack = new ItemStack(Blocks.f_50016_);
					_setstack.m_41764_(1);
					_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
					if (_entity instanceof Player _player)
						_player.m_150109_().m_6596_();
				}
			}
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == TotemsModItems.USED_DOUBLE.get()) {
			// Same sequence as the main-hand branch, but every stack read goes through m_21206_;
			// it runs only when the m_21205_ stack did not match.
			if ((event != null && event.isCancelable())) {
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
				_level.m_8767_(ParticleTypes.f_123767_, x, (y + 1), z, 240, 0.5, 1, 0.5, 0.7);
			// As in the main-hand branch, only the decrement needs a charge left: a stack at 0 still
			// revives once below, and is then removed.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128459_("Charges") > 0) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128347_("Charges",
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128459_("Charges") - 1);
			}
			{
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.totem.use")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.totem.use")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				if (entity instanceof LivingEntity _entity)
					_entity.m_21219_();
				if (entity instanceof LivingEntity _entity)
					_entity.m_21153_(1);
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 100, 2, false, false));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 800, 2, false, false));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 100, 2, false, false));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 800, 4, false, false));
				{
					entity.getCapability(TotemsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.playDoubleTotemAnim = true;
						capability.syncPlayerVariables(entity);
					});
				}
				// Removal mirrors the main-hand branch but writes to InteractionHand.OFF_HAND, so
				// the main-hand stack is never touched here.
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
