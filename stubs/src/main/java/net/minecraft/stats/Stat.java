// Stand-in for net.minecraft.stats.Stat (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.stats;

public class Stat<T>
{
    private final StatType<T> type;
    private final T value;

    public Stat(StatType<T> type, T value)
    {
        this.type = type;
        this.value = value;
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof Stat && ((Stat<?>) o).type == this.type && java.util.Objects.equals(((Stat<?>) o).value, this.value);
    }

    @Override
    public int hashCode()
    {
        return 31 * this.type.hashCode() + java.util.Objects.hashCode(this.value);
    }
}
