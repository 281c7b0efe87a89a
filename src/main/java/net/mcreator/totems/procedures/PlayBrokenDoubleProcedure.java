/*
 * Runs at the end of every player tick on both sides and plays the animation for the used double
 * item. When the level reports m_5776_ true, playDoubleTotemAnim is set and TotemCooldown is 0,
 * each hand holding USED_DOUBLE passes its stack to the Minecraft client call. It then sets
 * TotemCooldown to 20 and clears the flag. Separately, every tick lowers TotemCooldown by one
 * while it is above zero. The tick handler for the used deca item reads and writes the same
 * fields, so a change to the 20 or to the countdown here should match it.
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
public class PlayBrokenDoubleProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Acting only in the END phase means each tick is handled once, not twice.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player);
		}
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// For an entity without the capability, the orElse default is tested here, and the
		// ifPresent writes below are skipped.
		if ((world.m_5776_() && ((entity.getCapability(TotemsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TotemsModVariables.PlayerVariables())).playDoubleTotemAnim
				&& (entity.getCapability(TotemsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TotemsModVariables.PlayerVariables())).TotemCooldown == 0))) {
			// Separate ifs for the two hands: when both hands hold USED_DOUBLE, both stacks are
			// animated in one tick, because the outer condition was evaluated before the flag was
			// cleared.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == TotemsModItems.USED_DOUBLE.get())) {
				// Repeats the outer side check, so Minecraft.m_91087_() is only reached when
				// m_5776_ is true.
				if (world.m_5776_())
					Minecraft.m_91087_().f_91063_.m_109113_(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_);
				{
					// A cooldown of 20 is set, and the flag is cleared after it so the animation
					// plays once per flagged death.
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
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == TotemsModItems.USED_DOUBLE.get())) {
				if (world.m_5776_())
					Minecraft.m_91087_().f_91063_.m_109113_(entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_);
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
					// Computed from the current value and then written, for example 5 to 4; once
					// it reaches 0 the countdown stops and the outer check can pass again.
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
