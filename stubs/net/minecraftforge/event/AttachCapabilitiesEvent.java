// Stand-in for Forge 47, which no registry here serves; only what the mod and the host call.
package net.minecraftforge.event;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.eventbus.api.GenericEvent;

/**
 * Posted on the Forge bus when an object that can carry capabilities is created.
 */
public class AttachCapabilitiesEvent<T> extends GenericEvent<T> {
	private final T object;
	private final Map<ResourceLocation, ICapabilityProvider> capabilities = new LinkedHashMap<>();

	public AttachCapabilitiesEvent(Class<T> type, T object) {
		super(type);
		this.object = object;
	}

	public T getObject() {
		return object;
	}

	public void addCapability(ResourceLocation key, ICapabilityProvider provider) {
		if (capabilities.putIfAbsent(key, provider) != null)
			throw new IllegalStateException("Duplicate Capability Key: " + key + " " + provider);
	}

	public Map<ResourceLocation, ICapabilityProvider> getCapabilities() {
		return capabilities;
	}
}
