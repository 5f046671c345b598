// Stand-in for net.minecraft.entity.projectile.ProjectileHelper (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class ProjectileHelper
{
    // What the projectile meets over its next move: a block first, then the nearest entity before it.
    public static RayTraceResult func_234618_a_(Entity projectile, Predicate<Entity> filter)
    {
        Vector3d motion = projectile.func_213322_ci();
        World world = projectile.field_70170_p;
        Vector3d from = projectile.func_213303_ch();
        Vector3d to = from.func_178787_e(motion);
        RayTraceResult blockHit = world.func_217299_a(new RayTraceContext(from, to, RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, projectile));
        if (blockHit.func_216346_c() != RayTraceResult.Type.MISS)
            to = blockHit.func_216347_e();
        RayTraceResult entityHit = func_221269_a(world, projectile, from, to, projectile.func_174813_aQ().func_216361_a(motion).func_186662_g(1.0D), filter);
        return entityHit != null ? entityHit : blockHit;
    }

    @Nullable
    public static EntityRayTraceResult func_221269_a(World world, Entity projectile, Vector3d from, Vector3d to, AxisAlignedBB box, Predicate<Entity> filter)
    {
        double best = Double.MAX_VALUE;
        Entity bestEntity = null;
        Vector3d bestHit = null;
        for (Entity entity : world.func_175674_a(projectile, box, filter))
        {
            // This stub grows the box by 0.3 as a double. Minecraft grows it by the float 0.3F
            // widened to double, which is a hair larger.
            AxisAlignedBB target = entity.func_174813_aQ().func_186662_g(0.3D);
            Optional<Vector3d> hit = target.func_216365_b(from, to);
            if (hit.isPresent())
            {
                double dist = from.func_72436_e(hit.get());
                if (dist < best)
                {
                    best = dist;
                    bestEntity = entity;
                    bestHit = hit.get();
                }
            }
        }
        // Here the hit vector is the point where the segment enters the grown box. Minecraft's
        // result carries the entity's position instead.
        return bestEntity == null ? null : new EntityRayTraceResult(bestEntity, bestHit);
    }

    // Turns the projectile's rotation toward its direction of travel, by the given fraction.
    public static void func_188803_a(Entity projectile, float rotationSpeed)
    {
        Vector3d motion = projectile.func_213322_ci();
        if (motion.func_189985_c() == 0.0D)
            return;
        float horizontal = MathHelper.func_76133_a(Entity.func_213296_b(motion));
        float yaw = (float) (MathHelper.func_181159_b(motion.z, motion.x) * (180.0D / Math.PI)) + 90.0F;
        float pitch = (float) (MathHelper.func_181159_b(horizontal, motion.y) * (180.0D / Math.PI)) - 90.0F;
        while (pitch - projectile.field_70127_C < -180.0F)
            projectile.field_70127_C -= 360.0F;
        while (pitch - projectile.field_70127_C >= 180.0F)
            projectile.field_70127_C += 360.0F;
        while (yaw - projectile.field_70126_B < -180.0F)
            projectile.field_70126_B -= 360.0F;
        while (yaw - projectile.field_70126_B >= 180.0F)
            projectile.field_70126_B += 360.0F;
        projectile.field_70125_A = MathHelper.func_219799_g(rotationSpeed, projectile.field_70127_C, pitch);
        projectile.field_70177_z = MathHelper.func_219799_g(rotationSpeed, projectile.field_70126_B, yaw);
    }
}
