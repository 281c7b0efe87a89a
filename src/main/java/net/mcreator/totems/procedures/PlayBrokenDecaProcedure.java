/*
 * Runs at the end of every player tick on both sides and plays the animation for the used deca
 * item. When the level reports m_5776_ true, playDoubleTotemAnim is set and TotemCooldown is 0,
 * each hand holding USED_DECA passes its stack to the Minecraft client call. It then sets
 * TotemCooldown to 20 and clears the flag. Separately, every tick lowers TotemCooldown by one
 * while it is above zero. The flag comes from death handlers such as PentaProcedure, and the tick
 * handler for the used double item reads and writes the same two fields.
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
public class PlayBrokenDecaProcedure {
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
		// Reading through orElse with a new PlayerVariables tests an entity without the capability
		// against default values instead of failing; the writes below go through ifPresent and are
		// skipped for such an entity.
		if ((world.m_5776_() && ((entity.getCapability(TotemsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TotemsModVariables.PlayerVariables())).playDoubleTotemAnim
				&& (entity.getCapability(TotemsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TotemsModVariables.PlayerVariables())).TotemCooldown == 0))) {
			// The two hand checks are separate ifs, and the outer condition is not read again
			// after the first one clears the flag, so a player holding the item in both hands gets
			// both stacks animated in the same tick.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == TotemsModItems.USED_DECA.get())) {
				// Repeats the side check from the outer condition, so Minecraft.m_91087_() is only
				// reached when m_5776_ is true.
				if (world.m_5776_())
					Minecraft.m_91087_().f_91063_.m_109113_(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_);
				{
					// Cooldown is set to 20, which each totem handler counts down by one a tick. The
					// flag is then cleared so the animation is not started again on the next tick.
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
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == TotemsModItems.USED_DECA.get())) {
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
					// The new value is computed from the current one and then written: 20 becomes
					// 19, and 1 becomes 0, after which the outer check can pass again. It stays a
					// double throughout.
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
