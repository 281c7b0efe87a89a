// Stand-in for Minecraft 1.20.1, which no registry here serves; only what the mod and the host call.
package net.minecraft.world.entity;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity {
	private final Level level;
	private double x;
	private double y;
	private double z;
	private final List<ICapabilityProvider> capabilities;

	/**
	 * Posts AttachCapabilitiesEvent for the new entity on the Forge bus and keeps what is attached.
	 */
	public Entity(Level level) {
		this.level = level;
		AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
		MinecraftForge.EVENT_BUS.post(event);
		this.capabilities = List.copyOf(event.getCapabilities().values());
	}

	public Level m_9236_() {
		return level;
	}

	public double m_20185_() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double m_20189_() {
		return z;
	}

	public void m_6034_(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * The first attached provider that has the capability answers; none answering, it is empty.
	 */
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		for (ICapabilityProvider provider : capabilities) {
			LazyOptional<T> answer = provider.getCapability(cap, side);
			if (answer.isPresent())
				return answer;
		}
		return LazyOptional.empty();
	}
}
