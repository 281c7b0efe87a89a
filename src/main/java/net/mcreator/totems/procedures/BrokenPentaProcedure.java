/*
 * Intercepts living-entity deaths and, when a held stack is TotemsModItems.USED_PENTA, cancels the
 * LivingDeathEvent and runs a revival sequence in its place, spending one "Charges" point from
 * that stack. onEntityDeath hands the event and the entity's level and coordinates to the private
 * execute. The public execute supplies no event, so it revives without cancelling anything. The
 * m_21205_ stack wins over the m_21206_ stack, and whichever matched is replaced by a one-item
 * Blocks.f_50016_ stack once its charges reach zero. The sequence matches the USED_DOUBLE handler
 * apart from a longer, stronger f_19617_ effect and one extra effect.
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
public class BrokenPentaProcedure {
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		if (event == null || event.getEntity() == null)
			return;
		execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
	}

	/**
	 * No event means no cancellation. Callers of this overload get the effects, the charge use and
	 * any removal, but must stop the death themselves if that is intended.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// ItemStack.f_41583_ stands in for non-living entities, so the item check simply fails for
		// them. The off-hand branch is reached only when this m_21205_ test does not match.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == TotemsModItems.USED_PENTA.get()) {
			// Cancelling the event is what prevents the death. isCancelable is checked first
			// because the parameter is a plain Event.
			if ((event != null && event.isCancelable())) {
				event.setCanceled(true);
			}
			// ServerPlayer only: each criterion that m_8219_ lists for the vanilla
			// totem_of_undying advancement is passed to m_135988_, and the loop is skipped when
			// m_8193_ is true.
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
			// Charges is decremented only while positive. 5 becomes 4 and the stack is kept; 1
			// becomes 0 and the removal check at the end fires. A stack at 0 stays at 0 and is
			// still removed after reviving.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("Charges") > 0) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128347_("Charges",
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("Charges") - 1);
			}
			// item.totem.use is played at the death position: through m_5594_ when m_5776_ is
			// false, through m_7785_ when it is true. The registry lookup is repeated on each
			// call.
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
			// Penta-specific values: f_19617_ runs 200 ticks at amplifier 3 instead of 100 at 2,
			// and the f_19596_ effect added last (800 ticks, amplifier 2) has no counterpart in
			// the double handler. Each effect call is skipped where m_5776_ is true.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 200, 3, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 800, 2, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 100, 2, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 800, 4, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 800, 2, false, false));
			{
				// The flag written is playDoubleTotemAnim, the same one the double handler sets,
				// so both items produce the same capability state. Entities lacking the capability
				// skip this through ifPresent.
				entity.getCapability(TotemsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.playDoubleTotemAnim = true;
					capability.syncPlayerVariables(entity);
				});
			}
			// Charges is read again after the decrement, so the updated value decides removal. The
			// main-hand slot gets a new single Blocks.f_50016_ stack, and players also get m_6596_
			// called on their inventory.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("Charges") <= 0) {
				if (entity instanceof LivingEntity _entity) {
					ItemStack _setstack = new ItemStack(Blocks.f_50016_);
					_setstack.m_41764_(1);
					_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
					if (_entity instanceof Player _player)
						_player.m_150109_().m_6596_();
				}
			}
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == TotemsModItems.USED_PENTA.get()) {
			// Off-hand path, taken only when the m_21205_ stack is not USED_PENTA; each stack read
			// uses m_21206_.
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
				// Same penta effect set as the main-hand path, so changing an amplifier or
				// duration means changing it in both branches.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 200, 3, false, false));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 800, 2, false, false));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 100, 2, false, false));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 800, 4, false, false));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 800, 2, false, false));
				{
					entity.getCapability(TotemsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.playDoubleTotemAnim = true;
						capability.syncPlayerVariables(entity);
					});
				}
				// Only the off-hand slot is cleared here; the main hand is left as it was.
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
