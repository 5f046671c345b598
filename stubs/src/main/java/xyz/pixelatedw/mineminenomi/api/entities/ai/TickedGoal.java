// Stand-in for xyz.pixelatedw.mineminenomi.api.entities.ai.TickedGoal (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.entities.ai;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;

/**
 * A goal that remembers the world time at which it last started and ended.
 */
public abstract class TickedGoal<E extends MobEntity> extends Goal
{
    protected E entity;
    private long lastStartTick;
    private long lastEndTick;

    public TickedGoal(E entity)
    {
        this.entity = entity;
    }

    @Override
    public void func_75249_e()
    {
        this.lastStartTick = this.gameTime();
    }

    @Override
    public void func_75251_c()
    {
        this.lastEndTick = this.gameTime();
    }

    public long getLastStartTick()
    {
        return this.lastStartTick;
    }

    public long getLastEndTick()
    {
        return this.lastEndTick;
    }

    public boolean hasTimePassedSinceStart(float ticks)
    {
        return this.gameTime() >= this.lastStartTick + ticks;
    }

    public boolean hasTimePassedSinceLastEnd(float ticks)
    {
        return this.gameTime() >= this.lastEndTick + ticks;
    }

    private long gameTime()
    {
        return this.entity.field_70170_p == null ? 0L : this.entity.field_70170_p.func_82737_E();
    }
}
