// Stand-in for net.minecraft.entity.EntityPredicate (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity;

import java.util.function.Predicate;

import javax.annotation.Nullable;

public class EntityPredicate
{
    private double distance = -1.0D;
    private boolean allowInvulnerable;
    private boolean friendlyFire = true;
    private boolean requireLineOfSight = true;
    private Predicate<LivingEntity> customPredicate;

    public EntityPredicate func_221013_a(double distance)
    {
        this.distance = distance;
        return this;
    }

    public EntityPredicate func_221011_b()
    {
        this.allowInvulnerable = true;
        return this;
    }

    public EntityPredicate func_221008_a()
    {
        this.requireLineOfSight = false;
        return this;
    }

    public EntityPredicate func_221012_a(@Nullable Predicate<LivingEntity> predicate)
    {
        this.customPredicate = predicate;
        return this;
    }

    /**
     * Unlike Minecraft, the flag func_221011_b sets is never read, so invulnerable targets pass,
     * and range is raw distance, with no visibility scaling or 2-block minimum.
     */
    public boolean func_221015_a(@Nullable LivingEntity attacker, LivingEntity target)
    {
        if (attacker == target || !target.func_70089_S())
            return false;
        if (this.customPredicate != null && !this.customPredicate.test(target))
            return false;
        if (attacker != null)
        {
            if (this.distance > 0.0D && attacker.func_70068_e(target) > this.distance * this.distance)
                return false;
            if (!this.friendlyFire && attacker.func_184191_r(target))
                return false;
            if (this.requireLineOfSight && !attacker.func_70685_l(target))
                return false;
        }
        return true;
    }
}
