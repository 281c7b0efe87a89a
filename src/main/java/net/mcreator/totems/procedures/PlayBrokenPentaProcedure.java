/*
 * Checks every player's tick for a pending totem animation. When the shared playDoubleTotemAnim
 * flag is set and TotemCooldown is zero, each hand holding USED_PENTA has its stack passed to
 * Minecraft.m_91087_().f_91063_.m_109113_, and then the cooldown is set to 20 and the flag
 * cleared. Both values live in the TotemsModVariables player capability, which the sibling totem
 * procedures also read, and every write is followed by syncPlayerVariables.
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
public class PlayBrokenPentaProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// PlayerTickEvent fires in both the START and END phases, so filtering on END runs this
		// once per player per tick.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player);
		}
	}

	/**
	 * Runs the same logic without an event by passing null in its place.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// When the capability is absent, the orElse fallback supplies the values read here, and
		// the ifPresent writes below do nothing.
		if (world.m_5776_()
				&& (entity.getCapability(TotemsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TotemsModVariables.PlayerVariables())).playDoubleTotemAnim
				&& (entity.getCapability(TotemsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TotemsModVariables.PlayerVariables())).TotemCooldown == 0) {
			// A non-living entity is checked as ItemStack.f_41583_ instead of a main-hand stack.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == TotemsModItems.USED_PENTA.get()) {
				if (world.m_5776_()) {
					Minecraft.m_91087_().f_91063_.m_109113_((entity instanceof LivingEntity _livingEntity ? _livingEntity.m_21205_() : ItemStack.f_41583_));
				}
				{
					// A nonzero cooldown makes the TotemCooldown == 0 test above fail on later
					// ticks.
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
			// This runs independently of the main-hand branch, so with the item in both hands both
			// stacks go to m_109113_ and the cooldown is set twice.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == TotemsModItems.USED_PENTA.get()) {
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
