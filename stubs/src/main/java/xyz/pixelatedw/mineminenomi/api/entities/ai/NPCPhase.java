// Stand-in for xyz.pixelatedw.mineminenomi.api.entities.ai.NPCPhase (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.entities.ai;

import java.util.EnumSet;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;

/**
 * A set of goals that only run while the phase is the entity's current one. Each added goal is put
 * in the entity's goal selector behind a guard that checks the phase.
 */
public abstract class NPCPhase<T extends MobEntity>
{
    private final String name;
    protected final T entity;
    private final IPhaseEvent onStart;
    private final IPhaseEvent onStop;
    private boolean active;

    public NPCPhase(String name, T entity, IPhaseEvent onStart, IPhaseEvent onStop)
    {
        this.name = name;
        this.entity = entity;
        this.onStart = onStart;
        this.onStop = onStop;
    }

    public String getName()
    {
        return this.name;
    }

    public void addGoal(int priority, Goal goal)
    {
        if (this.entity != null && this.entity.field_70714_bg != null)
            this.entity.field_70714_bg.func_75776_a(priority, new PhaseGoal(goal));
    }

    public boolean isActive(T entity)
    {
        return this.active;
    }

    void start(MobEntity entity)
    {
        this.active = true;
        if (this.onStart != null)
            this.onStart.onEvent(entity);
    }

    void stop(MobEntity entity)
    {
        this.active = false;
        if (this.onStop != null)
            this.onStop.onEvent(entity);
    }

    private class PhaseGoal extends Goal
    {
        private final Goal goal;

        private PhaseGoal(Goal goal)
        {
            this.goal = goal;
            this.func_220684_a(EnumSet.noneOf(Goal.Flag.class));
        }

        @Override
        public boolean func_75250_a()
        {
            return NPCPhase.this.active && this.goal.func_75250_a();
        }

        @Override
        public boolean func_75253_b()
        {
            return NPCPhase.this.active && this.goal.func_75253_b();
        }

        @Override
        public void func_75249_e()
        {
            this.goal.func_75249_e();
        }

        @Override
        public void func_75246_d()
        {
            this.goal.func_75246_d();
        }

        @Override
        public void func_75251_c()
        {
            this.goal.func_75251_c();
        }
    }

    @FunctionalInterface
    public interface IPhaseEvent
    {
        void onEvent(MobEntity entity);
    }
}
