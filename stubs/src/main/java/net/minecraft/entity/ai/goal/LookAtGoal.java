// Stand-in for net.minecraft.entity.ai.goal.LookAtGoal (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

public class LookAtGoal extends Goal
{
    protected final MobEntity field_75332_b;
    protected final Class<? extends LivingEntity> field_75329_f;
    protected final float field_75333_c;
    protected final float field_75331_e;

    public LookAtGoal(MobEntity entity, Class<? extends LivingEntity> watchTargetClass, float maxDistance)
    {
        this(entity, watchTargetClass, maxDistance, 0.02F);
    }

    public LookAtGoal(MobEntity entity, Class<? extends LivingEntity> watchTargetClass, float maxDistance, float chance)
    {
        this.field_75332_b = entity;
        this.field_75329_f = watchTargetClass;
        this.field_75333_c = maxDistance;
        this.field_75331_e = chance;
        this.func_220684_a(EnumSet.of(Goal.Flag.LOOK));
    }

    @Override
    public boolean func_75250_a()
    {
        // This goal never starts here; Minecraft's goal starts, at the given chance, when such an
        // entity is near.
        return false;
    }
}
