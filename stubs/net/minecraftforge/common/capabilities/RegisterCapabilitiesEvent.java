// Stand-in for Forge 47, which no registry here serves; only what the mod and the host call.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.eventbus.api.Event;

/**
 * Posted on the mod bus for the mod to register the types of its capabilities.
 */
public class RegisterCapabilitiesEvent extends Event {
	public <T> void register(Class<T> type) {
		CapabilityManager.register(type);
	}
}
