// Stand-in for xyz.pixelatedw.mineminenomi.api.entities.GoalUtil (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.entities;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.AxisAlignedBB;

public class GoalUtil
{
    public static boolean hasAliveTarget(MobEntity entity)
    {
        LivingEntity target = entity.func_70638_az();
        return target != null && target.func_70089_S();
    }

    public static boolean hasHealthAbovePercentage(LivingEntity entity, double percentage)
    {
        return entity.func_110143_aJ() > entity.func_110138_aP() * (percentage / 100.0D);
    }

    public static boolean isOutsideDistance(LivingEntity entity, Entity target, double distance)
    {
        return target == null || entity.func_70068_e(target) > distance * distance;
    }

    public static boolean isWithinDistance(LivingEntity entity, Entity target, double distance)
    {
        return target != null && entity.func_70068_e(target) <= distance * distance;
    }

    public static boolean canSee(MobEntity entity, Entity target)
    {
        return target != null && entity.func_70685_l(target);
    }

    public static boolean canMove(MobEntity entity)
    {
        return entity.func_70089_S();
    }

    public static boolean hasEnoughTargetsAround(MobEntity entity, int count, double radius)
    {
        AxisAlignedBB box = entity.func_174813_aQ().func_186662_g(radius);
        int found = 0;
        for (LivingEntity other : entity.field_70170_p.func_217357_a(LivingEntity.class, box))
        {
            if (other != entity && other.func_70089_S())
                found++;
        }
        return found >= count;
    }

    /**
     * Turns the entity's body and head to face the target's eyes.
     */
    public static void lookAtEntity(MobEntity entity, Entity target)
    {
        if (target == null)
            return;
        double dx = target.func_226277_ct_() - entity.func_226277_ct_();
        double dy = target.func_226280_cw_() - entity.func_226280_cw_();
        double dz = target.func_226281_cx_() - entity.func_226281_cx_();
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        float yaw = (float) (Math.atan2(dz, dx) * (180D / Math.PI)) - 90.0F;
        float pitch = (float) (-(Math.atan2(dy, horizontal) * (180D / Math.PI)));
        entity.field_70177_z = yaw;
        entity.field_70125_A = pitch;
        entity.field_70759_as = yaw;
        entity.field_70761_aq = yaw;
    }
}
