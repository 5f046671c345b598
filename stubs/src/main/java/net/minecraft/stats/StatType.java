// Stand-in for net.minecraft.stats.StatType (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

public class StatType<T>
{
    private final Map<T, Stat<T>> map = new HashMap<>();

    public Stat<T> func_199076_b(T value)
    {
        return this.map.computeIfAbsent(value, v -> new Stat<>(this, v));
    }
}
