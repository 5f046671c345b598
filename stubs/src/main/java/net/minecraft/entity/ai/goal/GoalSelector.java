// Stand-in for net.minecraft.entity.ai.goal.GoalSelector (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

// Goals by priority (lower first); each tick starts the goals that may run and whose flags no
// better running goal holds, stops those that should not continue, and ticks the running ones.
public class GoalSelector
{
    private final List<Entry> goals = new ArrayList<>();
    private final Set<Entry> running = new LinkedHashSet<>();

    public void func_75776_a(int priority, Goal goal)
    {
        this.goals.add(new Entry(priority, goal));
        this.goals.sort(Comparator.comparingInt(e -> e.priority));
    }

    public void func_75774_a()
    {
        for (Entry e : new ArrayList<>(this.running))
        {
            if (!e.goal.func_75253_b())
            {
                this.running.remove(e);
                e.goal.func_75251_c();
            }
        }
        for (Entry e : this.goals)
        {
            if (this.running.contains(e) || !this.canTake(e) || !e.goal.func_75250_a())
                continue;
            for (Entry other : new ArrayList<>(this.running))
            {
                if (!Collections.disjoint(other.goal.func_220685_i(), e.goal.func_220685_i()))
                {
                    this.running.remove(other);
                    other.goal.func_75251_c();
                }
            }
            this.running.add(e);
            e.goal.func_75249_e();
        }
        for (Entry e : new ArrayList<>(this.running))
            e.goal.func_75246_d();
    }

    private boolean canTake(Entry e)
    {
        for (Entry other : this.running)
            if (!Collections.disjoint(other.goal.func_220685_i(), e.goal.func_220685_i()) && (other.priority <= e.priority || !other.goal.func_220685_C_()))
                return false;
        return true;
    }

    private static final class Entry
    {
        final int priority;
        final Goal goal;

        Entry(int priority, Goal goal)
        {
            this.priority = priority;
            this.goal = goal;
        }
    }
}
