// Stand-in.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.*;

/**
 * This is a class here, whereas Forge's IEventBus is an interface.
 */
public class IEventBus {
	private final Set<Object> listeners = new LinkedHashSet<>();
	public void register(Object target) { listeners.add(target); }
	public void unregister(Object target) { listeners.remove(target); }
	// calls the listeners' @SubscribeEvent methods that take the event
	public void post(Object event) {
		for (Object target : new ArrayList<>(listeners))
			for (Method method : (target instanceof Class<?> type ? type : target.getClass()).getDeclaredMethods())
				if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == target instanceof Class && method.getParameterTypes()[0].isInstance(event))
					try {
						method.setAccessible(true);
						method.invoke(target, event);
					} catch (ReflectiveOperationException e) {
						throw new IllegalStateException(e.getCause());
					}
	}
}
