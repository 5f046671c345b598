// Stand-in for xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.entities.ai;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;

/**
 * Gives the mob the core's ability (equipped in its ability data, which ticks it) and uses it
 * when the goal starts. The subclass decides when through the *Wrapper hooks.
 */
public abstract class AbilityWrapperGoal<E extends MobEntity, A extends IAbility> extends Goal
{
    protected E entity;
    private final A ability;
    private long lastEndTick;

    @SuppressWarnings("unchecked")
    public AbilityWrapperGoal(E entity, AbilityCore<?> core)
    {
        this.entity = entity;
        this.ability = core == null ? null : (A) core.createAbility();
        if (this.ability == null)
            return;
        AbilityDataCapability.get(entity).addEquippedAbility(this.ability);
    }

    public A getAbility()
    {
        return this.ability;
    }

    public abstract boolean canUseWrapper();

    public abstract boolean canContinueToUseWrapper();

    public abstract void startWrapper();

    public abstract void tickWrapper();

    public abstract void stopWrapper();

    @Override
    public boolean func_75250_a()
    {
        return this.canUseWrapper() && (this.ability == null || this.ability.canUse(this.entity).isSuccess());
    }

    @Override
    public boolean func_75253_b()
    {
        return this.canContinueToUseWrapper();
    }

    @Override
    public void func_75249_e()
    {
        this.startWrapper();
        if (this.ability != null)
            this.ability.use(this.entity);
    }

    @Override
    public void func_75246_d()
    {
        this.tickWrapper();
    }

    @Override
    public void func_75251_c()
    {
        this.stopWrapper();
        this.lastEndTick = this.gameTime();
    }

    public long getLastEndTick()
    {
        return this.lastEndTick;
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
