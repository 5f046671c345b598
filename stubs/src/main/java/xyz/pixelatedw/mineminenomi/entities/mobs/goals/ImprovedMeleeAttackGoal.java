// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.goals.ImprovedMeleeAttackGoal (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.goals;

import java.util.EnumSet;
import java.util.function.BooleanSupplier;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;

/**
 * Walks to the attack target and hits it when it is within reach, once every 20 ticks. An early
 * stop check, when set, ends the goal while it holds.
 */
public class ImprovedMeleeAttackGoal<T extends MobEntity> extends Goal
{
    protected final MobEntity entity;
    private final double speed;
    private final boolean longMemory;
    private BooleanSupplier earlyStop;
    private int attackCooldown;

    public ImprovedMeleeAttackGoal(MobEntity entity, double speed, boolean longMemory)
    {
        this.entity = entity;
        this.speed = speed;
        this.longMemory = longMemory;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    public void setEarlyStop(BooleanSupplier earlyStop)
    {
        this.earlyStop = earlyStop;
    }

    private boolean isStopped()
    {
        return this.earlyStop != null && this.earlyStop.getAsBoolean();
    }

    @Override
    public boolean func_75250_a()
    {
        return GoalUtil.hasAliveTarget(this.entity) && !this.isStopped();
    }

    @Override
    public boolean func_75253_b()
    {
        return GoalUtil.hasAliveTarget(this.entity) && !this.isStopped();
    }

    @Override
    public void func_75249_e()
    {
        this.attackCooldown = 0;
    }

    @Override
    public void func_75246_d()
    {
        LivingEntity target = this.entity.func_70638_az();
        if (target == null)
            return;
        GoalUtil.lookAtEntity(this.entity, target);
        this.entity.func_70661_as().func_75497_a(target, this.speed);
        if (this.attackCooldown > 0)
            this.attackCooldown--;
        double reach = this.entity.func_213311_cf() * 2.0F * this.entity.func_213311_cf() * 2.0F + target.func_213311_cf();
        if (this.attackCooldown <= 0 && this.entity.func_70068_e(target) <= reach)
        {
            this.attackCooldown = 20;
            this.entity.func_70652_k(target);
        }
    }
}
