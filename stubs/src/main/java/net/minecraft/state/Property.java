// Stand-in for net.minecraft.state.Property (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.state;

import java.util.Collection;

public abstract class Property<T extends Comparable<T>>
{
    private final String name;
    private final Class<T> valueClass;

    protected Property(String name, Class<T> valueClass)
    {
        this.name = name;
        this.valueClass = valueClass;
    }

    public abstract Collection<T> func_177700_c();

    @Override
    public String toString()
    {
        return this.name;
    }
}
