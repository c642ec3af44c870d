// Stand-in for the Bukkit API, not the real one.
package org.bukkit.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Every registered handler method with its listener.
 */
public class HandlerList {
	private static final List<Object[]> handlers = new CopyOnWriteArrayList<Object[]>();

	/**
	 * Host side: registers the listener's @EventHandler methods.
	 */
	public static void register(Listener listener) {
		for (Method m : listener.getClass().getMethods()) {
			if (m.isAnnotationPresent(EventHandler.class)) {
				handlers.add(new Object[] { listener, m });
			}
		}
	}

	/**
	 * Host side: calls each handler whose parameter takes the event, by priority.
	 */
	public static void call(Event event) {
		for (EventPriority p : EventPriority.values()) {
			for (Object[] h : handlers) {
				Method m = (Method) h[1];
				if (m.getAnnotation(EventHandler.class).priority() == p && m.getParameterTypes()[0].isInstance(event)) {
					try {
						m.invoke(h[0], event);
					} catch (IllegalAccessException | InvocationTargetException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	public static void unregisterAll(Listener listener) {
		for (Object[] h : handlers) {
			if (h[0] == listener) {
				handlers.remove(h);
			}
		}
	}

	public static void unregisterAll() {
		handlers.clear();
	}
}
