/*
 * On the END phase of each player tick, when world.m_5776_() holds, reads the player-variables
 * capability that TotemsProcedure sets on a revival. If playDoubleTotemAnim is set, TotemCooldown
 * is 0 and a hand holds USED_COTA, that stack is handed to
 * Minecraft.m_91087_().f_91063_.m_109113_, the cooldown becomes 20 and the flag is cleared. A
 * positive TotemCooldown is then lowered by one whatever the flag, so the call that sets 20 ends
 * with 19. Every write syncs separately.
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
public class PlayUsedCotaProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Limiting the work to the END phase means one pass per player per tick.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player);
		}
	}

	/**
	 * Overload without an event; the event parameter is unused below, so it behaves like the tick
	 * path.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (world.m_5776_()) {
			// With no capability attached, orElse supplies a new default PlayerVariables to read,
			// and the ifPresent writes below are skipped.
			if ((entity.getCapability(TotemsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TotemsModVariables.PlayerVariables())).playDoubleTotemAnim
					&& (entity.getCapability(TotemsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TotemsModVariables.PlayerVariables())).TotemCooldown == 0) {
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == TotemsModItems.USED_COTA.get()) {
					Minecraft.m_91087_().f_91063_.m_109113_((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_));
					{
						// The cooldown is 20; each totem handler counts it down by one a tick.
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
				// This off-hand check does not re-test the flag, so a player holding the item in
				// both hands gets two m_109113_ calls in one tick.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == TotemsModItems.USED_COTA.get()) {
					Minecraft.m_91087_().f_91063_.m_109113_((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_));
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
				// Outside the flag check above, so the cooldown counts down on every client tick
				// while it is above zero, and a later revival can play again.
				if ((entity.getCapability(TotemsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TotemsModVariables.PlayerVariables())).TotemCooldown > 0) {
					{
						// Read first, then written: a cooldown of 20 becomes 19, and one of 1
						// becomes 0, which the guard above then leaves alone.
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
}
