// Stand-in for xyz.pixelatedw.mineminenomi.api.helpers.TargetHelper (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.helpers;

import java.util.Comparator;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;

public class TargetHelper
{
    public static Comparator<Entity> closestComparator(Vector3d pos)
    {
        return Comparator.comparingDouble(entity -> entity.func_213303_ch().func_72436_e(pos));
    }

    public static boolean isEntityInView(LivingEntity entity, Entity target, float viewAngle)
    {
        Vector3d look = entity.func_70040_Z();
        Vector3d toTarget = target.func_213303_ch().func_178788_d(entity.func_213303_ch());
        double length = Math.sqrt(toTarget.field_72450_a * toTarget.field_72450_a + toTarget.field_72448_b * toTarget.field_72448_b + toTarget.field_72449_c * toTarget.field_72449_c);
        if (length == 0)
        {
            return true;
        }
        double dot = (look.field_72450_a * toTarget.field_72450_a + look.field_72448_b * toTarget.field_72448_b + look.field_72449_c * toTarget.field_72449_c) / length;
        return Math.toDegrees(Math.acos(Math.max(-1.0D, Math.min(1.0D, dot)))) <= viewAngle / 2.0F;
    }
}
