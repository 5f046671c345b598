// Stand-in for net.minecraft.entity.ai.goal.NearestAttackableTargetGoal (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.math.AxisAlignedBB;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal
{
    protected final Class<T> field_75307_b;
    protected final int field_75308_c;
    @Nullable
    protected LivingEntity field_75309_a;
    protected EntityPredicate field_220779_d;

    public NearestAttackableTargetGoal(MobEntity mob, Class<T> targetClass, boolean checkSight)
    {
        this(mob, targetClass, checkSight, false);
    }

    public NearestAttackableTargetGoal(MobEntity mob, Class<T> targetClass, boolean checkSight, boolean nearbyOnly)
    {
        this(mob, targetClass, 10, checkSight, nearbyOnly, null);
    }

    public NearestAttackableTargetGoal(MobEntity mob, Class<T> targetClass, int targetChance, boolean checkSight, boolean nearbyOnly, @Nullable Predicate<LivingEntity> targetPredicate)
    {
        super(mob, checkSight, nearbyOnly);
        this.field_75307_b = targetClass;
        this.field_75308_c = targetChance;
        this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
        this.field_220779_d = new EntityPredicate().func_221013_a(this.getFollowDistance()).func_221012_a(targetPredicate);
        if (!checkSight)
            this.field_220779_d.func_221008_a();
    }

    protected double getFollowDistance()
    {
        return this.field_75299_d.func_110148_a(Attributes.field_233819_b_) != null ? this.field_75299_d.func_233637_b_(Attributes.field_233819_b_) : 16.0D;
    }

    @Override
    public boolean func_75250_a()
    {
        if (this.field_75308_c > 0 && this.field_75299_d.func_70681_au().nextInt(this.field_75308_c) != 0)
            return false;
        this.func_190883_f();
        return this.field_75309_a != null;
    }

    protected void func_190883_f()
    {
        double d = this.getFollowDistance();
        AxisAlignedBB box = this.field_75299_d.func_174813_aQ().func_72314_b(d, 4.0D, d);
        List<T> candidates = this.field_75299_d.field_70170_p.func_175647_a(this.field_75307_b, box, e -> this.field_220779_d.func_221015_a(this.field_75299_d, e));
        LivingEntity best = null;
        double bestDist = Double.MAX_VALUE;
        for (T candidate : candidates)
        {
            // Distance is measured from the mob's feet; Minecraft's search measures from its eye
            // height.
            double dist = candidate.func_70068_e(this.field_75299_d);
            if (dist < bestDist)
            {
                bestDist = dist;
                best = candidate;
            }
        }
        this.field_75309_a = best;
    }

    @Override
    public void func_75249_e()
    {
        this.field_75299_d.func_70624_b(this.field_75309_a);
        super.func_75249_e();
    }
}
