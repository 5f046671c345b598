// Stand-in for net.minecraft.entity.ai.goal.RangedAttackGoal (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.MathHelper;

// Shoots the attack target (attackEntityWithRangedAttack), facing it, every attackInterval ticks when within range.
public class RangedAttackGoal extends Goal
{
    private final MobEntity entityHost;
    private final IRangedAttackMob rangedAttackEntityHost;
    private final double entityMoveSpeed;
    private final int attackInterval;
    private final float attackRadius;
    private int rangedAttackTime = -1;

    public RangedAttackGoal(IRangedAttackMob attacker, double moveSpeed, int attackInterval, float attackRadius)
    {
        this(attacker, moveSpeed, attackInterval, attackInterval, attackRadius);
    }

    public RangedAttackGoal(IRangedAttackMob attacker, double moveSpeed, int minAttackInterval, int maxAttackInterval, float attackRadius)
    {
        if (!(attacker instanceof LivingEntity))
            throw new IllegalArgumentException("ArrowAttackGoal requires Mob implements RangedAttackMob");
        this.rangedAttackEntityHost = attacker;
        this.entityHost = (MobEntity) attacker;
        this.entityMoveSpeed = moveSpeed;
        // minAttackInterval is ignored, so each shot waits maxAttackInterval ticks; Minecraft's
        // goal sets the wait between the two values according to distance.
        this.attackInterval = maxAttackInterval;
        this.attackRadius = attackRadius;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean func_75250_a()
    {
        LivingEntity target = this.entityHost.func_70638_az();
        return target != null && target.func_70089_S();
    }

    @Override
    public void func_75251_c()
    {
        this.rangedAttackTime = -1;
    }

    @Override
    public void func_75246_d()
    {
        LivingEntity target = this.entityHost.func_70638_az();
        if (target == null)
            return;
        double dist = this.entityHost.func_70068_e(target);
        // There is no line-of-sight check and no walking toward the target; Minecraft's goal needs
        // the target to be seen and moves the shooter into range.
        if (--this.rangedAttackTime <= 0 && dist <= (double) (this.attackRadius * this.attackRadius))
        {
            this.faceTarget(target);
            float f = (float) Math.sqrt(dist) / this.attackRadius;
            this.rangedAttackEntityHost.func_82196_d(target, Math.max(0.1F, Math.min(1.0F, f)));
            this.rangedAttackTime = this.attackInterval;
        }
    }

    // The shooter turns its body, head and pitch to the target's eyes, as its look control does while it aims.
    private void faceTarget(LivingEntity target)
    {
        double dx = target.func_226277_ct_() - this.entityHost.func_226277_ct_();
        double dy = target.func_226280_cw_() - this.entityHost.func_226280_cw_();
        double dz = target.func_226281_cx_() - this.entityHost.func_226281_cx_();
        float yaw = (float) (MathHelper.func_181159_b(dz, dx) * (180.0D / Math.PI)) - 90.0F;
        this.entityHost.field_70177_z = yaw;
        this.entityHost.field_70759_as = yaw;
        this.entityHost.field_70761_aq = yaw;
        this.entityHost.field_70125_A = (float) -(MathHelper.func_181159_b(dy, Math.sqrt(dx * dx + dz * dz)) * (180.0D / Math.PI));
    }
}
