// Stand-in for Forge 47, which no registry here serves; only what the mod and the host call.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

/**
 * Fired on the mod bus once for each registry, for the DeferredRegisters to fill it.
 */
public class RegisterEvent extends Event {
	private final ForgeRegistry<?> registry;

	public RegisterEvent(IForgeRegistry<?> registry) {
		this.registry = (ForgeRegistry<?>) registry;
	}

	ForgeRegistry<?> getRegistry() {
		return registry;
	}
}
