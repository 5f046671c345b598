// Stand-in for net.minecraft.entity.ai.RandomPositionGenerator (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.ai;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.util.math.vector.Vector3d;

public class RandomPositionGenerator
{
    // A random spot within xz/y blocks of the mob, on the side facing the given position.
    @Nullable
    public static Vector3d func_75464_a(CreatureEntity entity, int xz, int y, Vector3d toward)
    {
        Random random = entity.func_70681_au();
        Vector3d here = entity.func_213303_ch();
        Vector3d dir = toward.func_178788_d(here);
        for (int i = 0; i < 10; i++)
        {
            double dx = random.nextInt(2 * xz + 1) - xz;
            double dy = random.nextInt(2 * y + 1) - y;
            double dz = random.nextInt(2 * xz + 1) - xz;
            if (dx * dir.x + dz * dir.z >= 0.0D)
                return new Vector3d(Math.floor(here.x) + dx + 0.5D, Math.floor(here.y) + dy, Math.floor(here.z) + dz + 0.5D);
        }
        return null;
    }
}
