// Stand-in for net.minecraft.entity.ai.goal.MeleeAttackGoal (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.Hand;

// Walks to the attack target and hits it (attackEntityAsMob) once every 20 ticks when in reach.
public class MeleeAttackGoal extends Goal
{
    protected final CreatureEntity field_75441_b;
    private final double speedTowardsTarget;
    private final boolean longMemory;
    private int attackCooldown;

    public MeleeAttackGoal(CreatureEntity creature, double speed, boolean useLongMemory)
    {
        this.field_75441_b = creature;
        this.speedTowardsTarget = speed;
        this.longMemory = useLongMemory;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean func_75250_a()
    {
        LivingEntity target = this.field_75441_b.func_70638_az();
        return target != null && target.func_70089_S();
    }

    @Override
    public void func_75249_e()
    {
        // The path is set only once, at start, and the mob never turns to look at the target;
        // Minecraft's goal keeps repathing to a moving target during tick.
        this.field_75441_b.func_70661_as().func_75497_a(this.field_75441_b.func_70638_az(), this.speedTowardsTarget);
        this.attackCooldown = 0;
    }

    @Override
    public void func_75251_c()
    {
        this.field_75441_b.func_70661_as().func_75499_g();
    }

    @Override
    public void func_75246_d()
    {
        LivingEntity target = this.field_75441_b.func_70638_az();
        if (target == null)
            return;
        this.attackCooldown = Math.max(this.attackCooldown - 1, 0);
        this.func_190102_a(target, this.field_75441_b.func_70068_e(target));
    }

    protected void func_190102_a(LivingEntity enemy, double distToEnemySqr)
    {
        if (distToEnemySqr <= this.func_179512_a(enemy) && this.attackCooldown <= 0)
        {
            this.attackCooldown = 20;
            this.field_75441_b.func_184609_a(Hand.MAIN_HAND);
            this.field_75441_b.func_70652_k(enemy);
        }
    }

    protected double func_179512_a(LivingEntity target)
    {
        return this.field_75441_b.func_213311_cf() * 2.0F * this.field_75441_b.func_213311_cf() * 2.0F + target.func_213311_cf();
    }
}
