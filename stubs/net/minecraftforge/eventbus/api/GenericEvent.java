// Stand-in for Forge 47, which no registry here serves; only what the mod and the host call.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Type;

/**
 * An event that reaches only the listeners declared for its generic type.
 */
public class GenericEvent<T> extends Event {
	private final Class<T> type;

	public GenericEvent(Class<T> type) {
		this.type = type;
	}

	public Type getGenericType() {
		return type;
	}
}
