// Stand-in for net.minecraftforge.eventbus.EventBus (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoader;

/**
 * An in-process event bus. Listeners are kept in one list; post() picks those whose event type
 * matches (and, for generic events, whose type argument matches), runs them by priority and, within
 * one priority, in the order they were added. Methods marked @OnlyIn for the other side are left
 * out, as the host strips them from its classes.
 */
public class EventBus implements IEventBus
{
    private final List<Listener> listeners = new ArrayList<>();
    private long order;

    @Override
    public void register(Object target)
    {
        // Registering the same target again adds its listeners a second time, whereas Forge
        // ignores a target that is already registered.
        boolean isClass = target instanceof Class;
        Class<?> cls = isClass ? (Class<?>) target : target.getClass();
        List<String> seen = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass())
        {
            // Declared methods include non-public ones, and this stub registers them, whereas
            // Forge reads only public methods and so ignores a non-public @SubscribeEvent method.
            for (Method m : c.getDeclaredMethods())
            {
                SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
                if (sub == null || m.isBridge() || m.isSynthetic())
                    continue;
                if (Modifier.isStatic(m.getModifiers()) != isClass)
                    continue;
                OnlyIn onlyIn = m.getAnnotation(OnlyIn.class);
                if (onlyIn != null && onlyIn.value() != ModLoader.getDist())
                    continue;
                String key = m.getName() + java.util.Arrays.toString(m.getParameterTypes());
                if (seen.contains(key))
                    continue;
                seen.add(key);
                Class<?>[] params = m.getParameterTypes();
                if (params.length != 1 || !Event.class.isAssignableFrom(params[0]))
                    throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but does not take exactly one Event");
                Type filter = null;
                if (GenericEvent.class.isAssignableFrom(params[0]))
                {
                    Type p = m.getGenericParameterTypes()[0];
                    if (p instanceof ParameterizedType)
                    {
                        Type arg = ((ParameterizedType) p).getActualTypeArguments()[0];
                        if (arg instanceof ParameterizedType)
                            arg = ((ParameterizedType) arg).getRawType();
                        if (arg instanceof Class)
                            filter = arg;
                    }
                }
                m.setAccessible(true);
                Object owner = isClass ? null : target;
                this.add(new Listener(sub.priority(), sub.receiveCanceled(), params[0], filter, event -> invoke(m, owner, event)));
            }
        }
    }

    private static void invoke(Method m, Object owner, Event event)
    {
        try
        {
            m.invoke(owner, event);
        }
        catch (InvocationTargetException e)
        {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException)
                throw (RuntimeException) cause;
            if (cause instanceof Error)
                throw (Error) cause;
            throw new RuntimeException(cause);
        }
        catch (IllegalAccessException e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * The event type is read from the consumer's accept method when its class declares one; a
     * lambda's type cannot be read, so it is offered every event and skips those its cast refuses.
     */
    @Override
    public <T extends Event> void addListener(Consumer<T> consumer)
    {
        // Forge also resolves a lambda's event type and throws when it cannot, whereas this stub
        // lets an unresolved consumer fall back to Event.
        Class<?> type = Event.class;
        for (Method m : consumer.getClass().getDeclaredMethods())
        {
            if (m.getName().equals("accept") && m.getParameterCount() == 1 && !m.isBridge() && Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                type = m.getParameterTypes()[0];
        }
        this.addTyped(EventPriority.NORMAL, false, type, consumer);
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer)
    {
        this.addTyped(priority, receiveCancelled, eventType, consumer);
    }

    @SuppressWarnings("unchecked")
    private void addTyped(EventPriority priority, boolean receiveCancelled, Class<?> eventType, Consumer<?> consumer)
    {
        Consumer<Event> c = (Consumer<Event>) consumer;
        boolean loose = eventType == Event.class;
        this.add(new Listener(priority, receiveCancelled, eventType, null, event ->
        {
            if (!loose)
            {
                c.accept(event);
                return;
            }
            try
            {
                c.accept(event);
            }
            catch (ClassCastException e)
            {
                StackTraceElement[] trace = e.getStackTrace();
                if (trace.length == 0 || !trace[0].getClassName().startsWith(EventBus.class.getName()))
                    throw e;
            }
        }));
    }

    private synchronized void add(Listener listener)
    {
        listener.order = this.order++;
        this.listeners.add(listener);
    }

    @Override
    public boolean post(Event event)
    {
        List<Listener> matching = new ArrayList<>();
        synchronized (this)
        {
            for (Listener l : this.listeners)
            {
                if (!l.eventType.isInstance(event))
                    continue;
                if (l.genericFilter != null && (!(event instanceof GenericEvent) || !l.genericFilter.equals(((GenericEvent<?>) event).getGenericType())))
                    continue;
                matching.add(l);
            }
        }
        matching.sort((a, b) -> a.priority != b.priority ? a.priority.compareTo(b.priority) : Long.compare(a.order, b.order));
        for (Listener l : matching)
        {
            if (event.isCanceled() && !l.receiveCanceled)
                continue;
            l.call.accept(event);
        }
        // Forge returns true only for a cancelable event that ended cancelled, whereas this stub
        // returns the flag alone, and its Event lets any event be cancelled.
        return event.isCanceled();
    }

    private static class Listener
    {
        final EventPriority priority;
        final boolean receiveCanceled;
        final Class<?> eventType;
        final Type genericFilter;
        final Consumer<Event> call;
        long order;

        Listener(EventPriority priority, boolean receiveCanceled, Class<?> eventType, Type genericFilter, Consumer<Event> call)
        {
            this.priority = priority;
            this.receiveCanceled = receiveCanceled;
            this.eventType = eventType;
            this.genericFilter = genericFilter;
            this.call = call;
        }
    }
}
