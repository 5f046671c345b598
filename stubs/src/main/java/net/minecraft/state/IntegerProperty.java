// Stand-in for net.minecraft.state.IntegerProperty (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IntegerProperty extends Property<Integer>
{
    private final List<Integer> values = new ArrayList<>();

    protected IntegerProperty(String name, int min, int max)
    {
        super(name, Integer.class);
        // Vanilla rejects a negative min or a max not above min; nothing is checked here.
        for (int i = min; i <= max; i++)
            this.values.add(i);
    }

    public static IntegerProperty func_177719_a(String name, int min, int max)
    {
        return new IntegerProperty(name, min, max);
    }

    @Override
    public Collection<Integer> func_177700_c()
    {
        return this.values;
    }
}
