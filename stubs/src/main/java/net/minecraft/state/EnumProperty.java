// Stand-in for net.minecraft.state.EnumProperty (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.state;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class EnumProperty<T extends Enum<T>> extends Property<T>
{
    private final List<T> values;

    protected EnumProperty(String name, Class<T> valueClass, Collection<T> values)
    {
        super(name, valueClass);
        // Vanilla throws when two values share a name; nothing is checked here.
        this.values = new ArrayList<>(values);
    }

    public static <T extends Enum<T>> EnumProperty<T> func_177709_a(String name, Class<T> valueClass)
    {
        return new EnumProperty<>(name, valueClass, Arrays.asList(valueClass.getEnumConstants()));
    }

    @Override
    public Collection<T> func_177700_c()
    {
        return this.values;
    }
}
