// Stand-in for Minecraft Forge 1.20.1; not the real library: only what the witcherworld mod uses.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

// The bus: listeners kept in priority order (stable within a priority), each with the event class it
// takes and, for generic events, the type argument it was declared with.
public class EventBus implements IEventBus {
    /**
     * The stub offers no unregister or addGenericListener, which Forge's bus has, so a listener
     * stays for the life of the bus.
     */
    private record Listener(Class<?> eventType, Type genericFilter, EventPriority priority, boolean receiveCanceled,
                            Consumer<Event> call) {
        boolean accepts(Event event) {
            if (!eventType.isInstance(event)) return false;
            return genericFilter == null || event instanceof GenericEvent<?> g && genericFilter.equals(g.getGenericType());
        }
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> clazz = statics ? (Class<?>) target : target.getClass();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
                if (sub == null || Modifier.isStatic(m.getModifiers()) != statics) continue;
                if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                    throw new IllegalArgumentException("@SubscribeEvent method " + m + " must take exactly one Event");
                }
                m.setAccessible(true);
                Object receiver = statics ? null : target;
                add(m.getParameterTypes()[0], genericFilter(m.getGenericParameterTypes()[0]), sub.priority(), sub.receiveCanceled(),
                        event -> invoke(m, receiver, event));
            }
        }
    }

    private static Type genericFilter(Type param) {
        if (param instanceof ParameterizedType pt && GenericEvent.class.isAssignableFrom((Class<?>) pt.getRawType())) {
            Type arg = pt.getActualTypeArguments()[0];
            if (arg instanceof Class<?>) return arg;
            if (arg instanceof ParameterizedType p) return p.getRawType();
        }
        return null;
    }

    private static void invoke(Method m, Object receiver, Event event) {
        try {
            m.invoke(receiver, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException r) throw r;
            if (cause instanceof Error err) throw err;
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        addListener(EventPriority.NORMAL, consumer);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
        if (type == TypeResolver.Unknown.class || !Event.class.isAssignableFrom(type)) {
            throw new IllegalStateException("Cannot find the event type of listener " + consumer);
        }
        addListener(priority, false, (Class<T>) type, consumer);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer) {
        // The filter is null, so a listener added for a GenericEvent type gets every type
        // argument; Forge's bus rejects a generic event type here and wants addGenericListener
        // instead.
        add(eventType, null, priority, receiveCancelled, event -> ((Consumer<Event>) consumer).accept(event));
    }

    private synchronized void add(Class<?> type, Type filter, EventPriority priority, boolean receiveCanceled, Consumer<Event> call) {
        int at = listeners.size();
        while (at > 0 && listeners.get(at - 1).priority().compareTo(priority) > 0) at--;
        listeners.add(at, new Listener(type, filter, priority, receiveCanceled, call));
    }

    @Override
    public boolean post(Event event) {
        for (Listener l : listeners) {
            if (!l.accepts(event) || event.isCanceled() && !l.receiveCanceled()) continue;
            l.call().accept(event);
        }
        return event.isCanceled();
    }
}
