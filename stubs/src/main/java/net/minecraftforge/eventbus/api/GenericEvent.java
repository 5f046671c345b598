// Stand-in for net.minecraftforge.eventbus.api.GenericEvent (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Type;

/**
 * An event that carries a type argument; a listener declared for GenericEvent<X> only receives
 * the events whose generic type is X.
 */
public class GenericEvent<T> extends Event
{
    private final Class<T> type;

    public GenericEvent(Class<T> type)
    {
        this.type = type;
    }

    public Type getGenericType()
    {
        return this.type;
    }
}
