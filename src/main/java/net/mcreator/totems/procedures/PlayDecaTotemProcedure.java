/*
 * Handles each player tick by checking whether the shared playDoubleTotemAnim flag is on and
 * TotemCooldown is zero, and if so whether either hand holds DECA_TOTEM. A matching stack is sent
 * to Minecraft.m_91087_().f_91063_.m_109113_, after which TotemCooldown becomes 20 and the flag is
 * cleared, each change being pushed through syncPlayerVariables. The state comes from the
 * TotemsModVariables player capability that the other totem procedures share.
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
public class PlayDecaTotemProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Skips the START phase so the logic runs once per player per tick.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player);
		}
	}

	/**
	 * Lets other code trigger this check directly, with no event.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// A missing capability yields the orElse fallback for these reads, while the ifPresent
		// writes further down then change nothing.
		if (world.m_5776_()
				&& (entity.getCapability(TotemsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TotemsModVariables.PlayerVariables())).playDoubleTotemAnim
				&& (entity.getCapability(TotemsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TotemsModVariables.PlayerVariables())).TotemCooldown == 0) {
			// Main hand via m_21205_; for a non-living entity ItemStack.f_41583_ is compared
			// instead.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == TotemsModItems.DECA_TOTEM.get()) {
				if (world.m_5776_()) {
					Minecraft.m_91087_().f_91063_.m_109113_((entity instanceof LivingEntity _livingEntity ? _livingEntity.m_21205_() : ItemStack.f_41583_));
				}
				{
					// With the cooldown at 20, the outer TotemCooldown == 0 condition fails on
					// later ticks.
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
			// Evaluated even if the main hand matched, so two matching hands mean two m_109113_
			// calls and two cooldown writes.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == TotemsModItems.DECA_TOTEM.get()) {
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
