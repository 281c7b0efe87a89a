// Stand-in for Forge 47, which no registry here serves; only what the mod and the host call.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
	/**
	 * Adds every static @SubscribeEvent method of the class; each takes one event.
	 */
	void register(Object target);

	<T extends Event> void addListener(Class<T> eventType, Consumer<T> listener);

	/**
	 * Hands the event to each listener of its type in the order they were added; once it is
	 * cancelled, later listeners do not get it. Returns whether it was cancelled.
	 */
	boolean post(Event event);
}
