/*
 * On the END phase of each player tick, when world.m_5776_() holds, reads the player-variables
 * capability that TotemsProcedure writes on a revival. If playDoubleTotemAnim is set,
 * TotemCooldown is 0 and a hand holds PENTA_TOTEM, that stack goes to
 * Minecraft.m_91087_().f_91063_.m_109113_, the cooldown is set to 20 and the flag is cleared.
 * After that check, a positive TotemCooldown drops by one, so a call that sets 20 leaves 19. Each
 * write is synced on its own.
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
public class PlayPentaTotemProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase runs, so the procedure fires once per player per tick rather than in
		// both phases.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player);
		}
	}

	/**
	 * Entry point with no event; the event is never read below, so this call does the same as the
	 * tick handler.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (world.m_5776_()) {
			// Reads go through orElse with a fresh PlayerVariables, so an entity without the
			// capability sees default values, while the ifPresent writes below do nothing.
			if ((entity.getCapability(TotemsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TotemsModVariables.PlayerVariables())).playDoubleTotemAnim
					&& (entity.getCapability(TotemsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TotemsModVariables.PlayerVariables())).TotemCooldown == 0) {
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == TotemsModItems.PENTA_TOTEM.get()) {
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
				// The flag is not read again here, so if both hands hold the item, this stack
				// still plays even though the main-hand pass has already cleared the flag.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == TotemsModItems.PENTA_TOTEM.get()) {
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
						// The new value is computed before the write: 20 becomes 19, and 1 becomes
						// 0, after which the guard above stops any further decrement.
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
