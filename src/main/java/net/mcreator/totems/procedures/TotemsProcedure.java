/*
 * On each LivingDeathEvent, a DOUBLE_TOTEM in the main hand, or else in the off hand, takes the
 * place of death. The event is cancelled, a ServerPlayer gets every missing criterion of the
 * totem_of_undying advancement, particles and the item.totem.use sound play, a positive Charges
 * tag drops by one, and the entity gets m_21219_, m_21153_(1) and four effects. It also sets
 * playDoubleTotemAnim for the tick handlers to pick up. A stack whose Charges is then 0 or less is
 * replaced in that hand by a new stack of Blocks.f_50016_.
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
public class TotemsProcedure {
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		if (event != null && event.getEntity() != null) {
			// The entity's position is passed as x, y, z and used below for the particles and the
			// sound.
			execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
		}
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// With a null event nothing is cancelled below, yet every other step of a revival still
		// runs.
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The main hand is checked first and the off hand only in the else branch, so one death
		// uses at most one stack, even when both hands hold the item.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == TotemsModItems.DOUBLE_TOTEM.get()) {
			if (event != null && event.isCancelable()) {
				event.setCanceled(true);
			}
			if (entity instanceof ServerPlayer _player) {
				Advancement _adv = _player.f_8924_.m_129889_()
						.m_136041_(new ResourceLocation("minecraft:adventure/totem_of_undying"));
				AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
				// Remaining criteria are awarded only while the advancement is incomplete; a
				// player who already has it is left unchanged.
				if (!_ap.m_8193_()) {
					for (String criteria : _ap.m_8219_())
						_player.m_8960_().m_135988_(_adv, criteria);
				}
			}
			// Only a ServerLevel gets the 240 particles, centred one block above the entity's y.
			if (world instanceof ServerLevel _level)
				_level.m_8767_(ParticleTypes.f_123767_, x, (y + 1), z, 240, 0.5, 1, 0.5, 0.7);
			// A positive Charges value is lowered by one: 3 becomes 2 and the stack stays, while 1
			// becomes 0 and the check at the end of this branch removes it.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("Charges") > 0) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128347_("Charges",
						((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("Charges") - 1));
			}
			// One of two calls starts the sound, depending on _level.m_5776_(): m_5594_ with a
			// null player at the entity's block position, or m_7785_ at the exact coordinates.
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.totem.use")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.totem.use")), SoundSource.NEUTRAL, 1, 1,
							false);
				}
			}
			if (entity instanceof LivingEntity _entity)
				_entity.m_21219_();
			if (entity instanceof LivingEntity _entity)
				_entity.m_21153_(1);
			// The four effects are added only when m_5776_() is false. Durations are 100 or 800
			// ticks, amplifiers are 2, 2, 2 and 4, and both boolean flags are false.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 100, 2, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 800, 2, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 100, 2, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 800, 4, false, false));
			{
				// Sets the flag that PlayPentaTotemProcedure and PlayUsedCotaProcedure read. It
				// stays set until one of them finds its own item in a hand while TotemCooldown is
				// 0.
				entity.getCapability(TotemsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.playDoubleTotemAnim = true;
					capability.syncPlayerVariables(entity);
				});
			}
			// Charges is read again after the decrement, so a stack that has just reached 0, or
			// was already at 0, is removed in this same death.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("Charges") <= 0) {
				if (entity instanceof LivingEntity _entity) {
					ItemStack _setstack = new ItemStack(Blocks.f_50016_);
					_setstack.m_41764_(1);
					// The hand gets a fresh stack of Blocks.f_50016_ with count 1, and a Player's
					// inventory then gets m_6596_.
					_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
					if (_entity instanceof Player _player)
						_player.m_150109_().m_6596_();
				}
			}
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == TotemsModItems.DOUBLE_TOTEM.get()) {
			if (event != null && event.isCancelable()) {
				event.setCanceled(true);
			}
			if (entity instanceof ServerPlayer _player) {
				Advancement _adv = _player.f_8924_.m_129889_()
						.m_136041_(new ResourceLocation("minecraft:adventure/totem_of_undying"));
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
						((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128459_("Charges") - 1));
			}
			{
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.totem.use")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.totem.use")), SoundSource.NEUTRAL, 1, 1,
								false);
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
				// After the decrement, an off-hand Charges of 0 or less puts the new stack in the
				// OFF_HAND slot.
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
