/*
 * Revives a living entity that dies while holding the penta totem item, checking the main hand
 * first and the off hand only when the main hand does not match. onEntityDeath passes each death
 * to execute. For a match, execute cancels the death event, grants the totem advancement criteria
 * to a server player, and spawns particles and a sound. It then applies five effects, sets the
 * shared playDoubleTotemAnim flag and takes one point from the stack's "Charges" tag. A stack left
 * at zero or below after that step is replaced in its hand, and the public execute overload passes
 * a null event, so a direct call runs every step except the cancel.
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
import net.minecraft.sounds.SoundEvent;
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

/**
 * Registered on the Forge event bus, so onEntityDeath runs for every LivingDeathEvent without any
 * explicit wiring.
 */
@Mod.EventBusSubscriber
public class PentaProcedure {
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		// Passes the dying entity's level, its position and the entity itself; that position is
		// reused below for the particles and the sound.
		if (event != null && event.getEntity() != null) {
			execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
		}
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	/**
	 * Both hand branches run the same steps in the same order, and only the hand that is read and
	 * written differs. If both hands hold the totem, only the main-hand stack is used, because the
	 * off-hand check sits in the else.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		{
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == TotemsModItems.PENTA_TOTEM.get())) {
				// Cancelling the death event is what keeps the entity alive; with a null event
				// from the public overload, the revival steps still run but the death itself is
				// not cancelled.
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
				// Spawns 240 particles one block above the position, with spreads of 0.5, 1 and
				// 0.5 on the axes and speed 0.7; only a ServerLevel spawns them.
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123767_, x, (y + 1), z, 240, 0.5, 1, 0.5, 0.7);
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("Charges") > 0) {
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128347_("Charges",
							((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("Charges") - 1));
				}
				// The level's m_5776_ result picks one of the two sound calls. Both use the
				// item.totem.use sound in the NEUTRAL category at volume 1 and pitch 1, and the
				// positioned call passes null as its first argument.
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.totem.use")),
								SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.totem.use")), SoundSource.NEUTRAL, 1, 1,
								false);
					}
				}
				// These two calls and their argument of 1 carry no side check, unlike the effects
				// below, which are added only when the entity's level reports m_5776_ as false.
				if (entity instanceof LivingEntity _entity)
					_entity.m_21219_();
				if (entity instanceof LivingEntity _entity)
					_entity.m_21153_(1);
				// Adds five effects with durations in ticks of 200, 800, 100, 800 and 800 and
				// amplifiers of 3, 2, 2, 4 and 2, each with both boolean flags false.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 200, 3, (false), (false)));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 800, 2, (false), (false)));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 100, 2, (false), (false)));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 800, 4, (false), (false)));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 800, 2, (false), (false)));
				{
					// Sets and syncs the flag that the tick handlers watch to start the animation.
					// Nothing happens here if the entity lacks the capability.
					entity.getCapability(TotemsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.playDoubleTotemAnim = true;
						capability.syncPlayerVariables(entity);
					});
				}
				// Re-reads the tag after the decrement, so a stack that started at 1 or at 0 is
				// replaced here, while one that started at 2 or more stays in the hand.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("Charges") <= 0) {
					if (entity instanceof LivingEntity _entity) {
						// The replacement is a new stack of count 1 built from Blocks.f_50016_,
						// written into the main hand; for a player, m_6596_ is then called on the
						// inventory.
						ItemStack _setstack = new ItemStack(Blocks.f_50016_);
						_setstack.m_41764_(1);
						_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
						if (_entity instanceof Player _player)
							_player.m_150109_().m_6596_();
					}
				}
			} else if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == TotemsModItems.PENTA_TOTEM.get())) {
				// Off-hand branch. It mirrors the main-hand one.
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
					_level.m_8767_(ParticleTypes.f_123767_, x, (y + 1), z, 240, 0.5, 1, 0.5, 0.7);
				// As in the main-hand branch, only the decrement needs a charge left: a stack at 0
				// still revives once below, and is then removed.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128459_("Charges") > 0) {
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128347_("Charges",
							((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128459_("Charges") - 1));
				}
				{
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.totem.use")),
									SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.m_7785_(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.totem.use")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					if (entity instanceof LivingEntity _entity)
						_entity.m_21219_();
					if (entity instanceof LivingEntity _entity)
						_entity.m_21153_(1);
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 200, 3, (false), (false)));
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 800, 2, (false), (false)));
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 100, 2, (false), (false)));
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 800, 4, (false), (false)));
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 800, 2, (false), (false)));
					{
						entity.getCapability(TotemsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.playDoubleTotemAnim = true;
							capability.syncPlayerVariables(entity);
						});
					}
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41784_().m_128459_("Charges") <= 0) {
						if (entity instanceof LivingEntity _entity) {
							ItemStack _setstack = new ItemStack(Blocks.f_50016_);
							_setstack.m_41764_(1);
							// Writing to OFF_HAND is the only step that differs from the main-hand
							// replacement.
							_entity.m_21008_(InteractionHand.OFF_HAND, _setstack);
							if (_entity instanceof Player _player)
								_player.m_150109_().m_6596_();
						}
					}
				}
			}
		}
	}
}
