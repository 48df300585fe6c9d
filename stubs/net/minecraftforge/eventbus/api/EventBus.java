// Stand-in for the host (Minecraft 1.18.2 / Forge 40): dispatches events to @SubscribeEvent methods (static ones
// of a registered class, instance ones of a registered object) and to added listeners, by event type;
// generic events are filtered by their type argument.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;

public class EventBus implements IEventBus {
	/**
	 * Listeners run in the order they were added. Forge also orders them by event priority, and
	 * neither this record nor the stub's SubscribeEvent has a priority.
	 */
	private record Listener(Object owner, Class<?> eventType, Class<?> generic, boolean receiveCanceled, Consumer<Event> call) {
	}

	private final List<Listener> listeners = new CopyOnWriteArrayList<>();

	@Override
	public void register(Object target) {
		boolean isClass = target instanceof Class<?>;
		Class<?> type = isClass ? (Class<?>) target : target.getClass();
		for (Method method : type.getDeclaredMethods()) {
			SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
			if (subscribe == null || Modifier.isStatic(method.getModifiers()) != isClass)
				continue;
			if (method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0]))
				throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent annotation, but requires one Event argument");
			method.setAccessible(true);
			Object receiver = isClass ? null : target;
			listeners.add(new Listener(target, method.getParameterTypes()[0], genericOf(method.getGenericParameterTypes()[0]), subscribe.receiveCanceled(), event -> {
				try {
					method.invoke(receiver, event);
				} catch (InvocationTargetException e) {
					if (e.getCause() instanceof RuntimeException r)
						throw r;
					if (e.getCause() instanceof Error r)
						throw r;
					throw new RuntimeException(e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}));
		}
	}

	private static Class<?> genericOf(Type type) {
		if (type instanceof ParameterizedType p && GenericEvent.class.isAssignableFrom((Class<?>) p.getRawType())) {
			Type arg = p.getActualTypeArguments()[0];
			if (arg instanceof ParameterizedType pa)
				arg = pa.getRawType();
			return arg instanceof Class<?> c ? c : null;
		}
		return null;
	}

	@Override
	public void unregister(Object target) {
		listeners.removeIf(l -> l.owner() == target);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends Event> void addListener(Consumer<T> consumer) {
		listeners.add(new Listener(consumer, TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass()), null, false, (Consumer<Event>) consumer));
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericClassFilter, Consumer<T> consumer) {
		listeners.add(new Listener(consumer, TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass()), genericClassFilter, false, (Consumer<Event>) (Consumer<?>) consumer));
	}

	@Override
	public boolean post(Event event) {
		for (Listener listener : listeners) {
			if (!listener.eventType().isInstance(event))
				continue;
			if (listener.generic() != null && !(event instanceof GenericEvent<?> g && g.getGenericType() == listener.generic()))
				continue;
			if (event.isCanceled() && !listener.receiveCanceled())
				continue;
			listener.call().accept(event);
		}
		return event.isCanceled();
	}
}
