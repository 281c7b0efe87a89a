/*
 * Reacts to a player's tick when the shared playDoubleTotemAnim flag is set and TotemCooldown is
 * zero. It looks for PENTA_COTA_TOTEM in each hand and hands every matching stack to
 * Minecraft.m_91087_().f_91063_.m_109113_, then sets the cooldown to 20 and clears the flag.
 * Because the flag sits in the TotemsModVariables capability shared with the other totem
 * procedures, a handler that matches and clears it makes handlers that run after it in the same
 * tick skip their work.
 */
package net.mcreator.totems.procedures;

import javax.annotation.Nullable;

import net.mcreator.totems.init.TotemsModItems;
import net.mcreator.totems.network.TotemsModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PlayCotaTotemProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase passes, so the check runs once per tick rather than twice.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player);
		}
	}

	/**
	 * Entry point for callers without an event, which is passed on as null.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Each field is read through a fresh capability lookup; if the capability is missing, a
		// new fallback instance decides the test.
		if (world.m_5776_()
				&& (entity.getCapability(TotemsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TotemsModVariables.PlayerVariables())).playDoubleTotemAnim
				&& (entity.getCapability(TotemsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TotemsModVariables.PlayerVariables())).TotemCooldown == 0) {
			// The main hand is read through m_21205_, and a non-living entity falls back to
			// ItemStack.f_41583_.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == TotemsModItems.PENTA_COTA_TOTEM.get()) {
				if (world.m_5776_()) {
					Minecraft.m_91087_().f_91063_.m_109113_((entity instanceof LivingEntity _livingEntity ? _livingEntity.m_21205_() : ItemStack.f_41583_));
				}
				{
					// Setting 20 here keeps the outer zero-cooldown test from passing on the
					// following ticks.
					entity.getCapability(TotemsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.TotemCooldown = 20;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					entity.getCapability(TotemsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.playDoubleTotemAnim = false;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// The off-hand test ignores the outcome of the main-hand test, so both blocks can run
			// in one pass.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == TotemsModItems.PENTA_COTA_TOTEM.get()) {
				if (world.m_5776_()) {
					Minecraft.m_91087_().f_91063_.m_109113_((entity instanceof LivingEntity _livingEntity ? _livingEntity.m_21206_() : ItemStack.f_41583_));
				}
				{
					entity.getCapability(TotemsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.TotemCooldown = 20;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					entity.getCapability(TotemsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.playDoubleTotemAnim = false;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
		{
			// Outside the check above, so the cooldown counts down on every tick while it is above
			// zero, and a later revival can play again.
			if ((entity.getCapability(TotemsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TotemsModVariables.PlayerVariables())).TotemCooldown > 0) {
				{
					double _setval = (entity.getCapability(TotemsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TotemsModVariables.PlayerVariables())).TotemCooldown - 1;
					entity.getCapability(TotemsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.TotemCooldown = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
