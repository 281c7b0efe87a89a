// Stand-in for Forge 47, which no registry here serves; only what the mod and the host call.
package net.minecraftforge.common.capabilities;

import java.util.HashMap;
import java.util.Map;

public class CapabilityManager {
	private static final Map<String, Capability<?>> CAPABILITIES = new HashMap<>();

	/**
	 * The one capability for the token's type, whether or not it is registered yet.
	 */
	@SuppressWarnings("unchecked")
	public static synchronized <T> Capability<T> get(CapabilityToken<T> token) {
		return (Capability<T>) CAPABILITIES.computeIfAbsent(token.getType(), Capability::new);
	}

	static synchronized void register(Class<?> type) {
		CAPABILITIES.computeIfAbsent(type.getName(), Capability::new).markRegistered();
	}
}
