// Stand-in for Forge 47, which no registry here serves; only what the mod and the host call.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
	private record Listener(Class<?> eventType, Type genericType, Consumer<Event> handler) {
	}

	private final List<Listener> listeners = new CopyOnWriteArrayList<>();

	@Override
	public void register(Object target) {
		// Forge's bus also takes an object and registers its instance methods; this stub takes
		// only a class.
		if (!(target instanceof Class<?> type))
			throw new IllegalArgumentException("Only classes with static listeners are registered here: " + target);
		for (Method method : type.getDeclaredMethods()) {
			if (!method.isAnnotationPresent(SubscribeEvent.class))
				continue;
			if (!Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0]))
				throw new IllegalArgumentException("A @SubscribeEvent method must be static and take one event: " + method);
			Type parameter = method.getGenericParameterTypes()[0];
			Type genericType = parameter instanceof ParameterizedType parameterized ? parameterized.getActualTypeArguments()[0] : null;
			method.setAccessible(true);
			listeners.add(new Listener(method.getParameterTypes()[0], genericType, event -> {
				try {
					method.invoke(null, event);
				} catch (InvocationTargetException e) {
					throw e.getCause() instanceof RuntimeException cause ? cause : new RuntimeException(e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}));
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener) {
		listeners.add(new Listener(eventType, null, (Consumer<Event>) listener));
	}

	@Override
	public boolean post(Event event) {
		// No priorities here and a cancel stops every later listener; Forge sorts by priority and
		// still calls listeners marked to receive cancelled events.
		for (Listener listener : listeners) {
			if (event.isCanceled())
				break;
			if (!listener.eventType().isInstance(event))
				continue;
			if (listener.genericType() != null && !(event instanceof GenericEvent<?> generic && generic.getGenericType() == listener.genericType()))
				continue;
			listener.handler().accept(event);
		}
		return event.isCanceled();
	}
}
