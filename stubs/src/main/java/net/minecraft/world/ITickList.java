// Stand-in for net.minecraft.world.ITickList (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.math.BlockPos;

// Scheduled ticks, kept as (position, target, due game time) so a run can read them.
public class ITickList<T>
{
    private final World world;
    private final List<Object[]> scheduled = new ArrayList<>();

    public ITickList(World world)
    {
        this.world = world;
    }

    public void func_205360_a(BlockPos pos, T target, int delay)
    {
        this.scheduled.add(new Object[] { pos, target, this.world.func_82737_E() + delay });
    }

    // Takes out the ticks that are due by the world's game time, in the order they were scheduled.
    public List<Object[]> takeDue()
    {
        List<Object[]> due = new ArrayList<>();
        for (Object[] tick : this.scheduled)
            if ((long) tick[2] <= this.world.func_82737_E())
                due.add(tick);
        this.scheduled.removeAll(due);
        return due;
    }

}
