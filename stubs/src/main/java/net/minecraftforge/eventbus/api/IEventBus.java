// Stand-in for net.minecraftforge.eventbus.api.IEventBus (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus
{
    /**
     * A Class registers its static @SubscribeEvent methods, any other object its instance ones.
     */
    void register(Object target);

    <T extends Event> void addListener(Consumer<T> consumer);

    <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer);

    /**
     * Calls the listeners of the event in priority order and tells whether it ended cancelled.
     */
    boolean post(Event event);
}
