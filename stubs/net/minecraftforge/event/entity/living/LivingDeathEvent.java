// Stand-in for Forge 47, which no registry here serves; only what the mod and the host call.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

/**
 * Posted when a living entity is about to die; cancelling it keeps the entity alive.
 */
@Cancelable
public class LivingDeathEvent extends Event {
	private final LivingEntity entity;

	public LivingDeathEvent(LivingEntity entity) {
		this.entity = entity;
	}

	public LivingEntity getEntity() {
		return entity;
	}
}
