// Stand-in for net.minecraft.entity.ai.goal.TargetGoal (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.ai.goal;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

public abstract class TargetGoal extends Goal
{
    protected final MobEntity field_75299_d;
    protected final boolean field_75297_f;
    @Nullable
    protected LivingEntity field_188509_g;

    public TargetGoal(MobEntity mob, boolean checkSight)
    {
        this(mob, checkSight, false);
    }

    public TargetGoal(MobEntity mob, boolean checkSight, boolean nearbyOnly)
    {
        this.field_75299_d = mob;
        this.field_75297_f = checkSight;
    }

    @Override
    public boolean func_75253_b()
    {
        LivingEntity target = this.field_75299_d.func_70638_az();
        if (target == null)
            target = this.field_188509_g;
        if (target == null || !target.func_70089_S())
            return false;
        // Drops a target the moment it is unseen. The game keeps it for 60 unseen ticks and also
        // checks team and follow range.
        if (this.field_75297_f && !this.field_75299_d.func_70685_l(target))
            return false;
        this.field_75299_d.func_70624_b(target);
        return true;
    }

    @Override
    public void func_75249_e()
    {
    }

    @Override
    public void func_75251_c()
    {
        this.field_75299_d.func_70624_b(null);
        this.field_188509_g = null;
    }
}
