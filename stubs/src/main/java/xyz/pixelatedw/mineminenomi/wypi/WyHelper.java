// Stand-in for xyz.pixelatedw.mineminenomi.wypi.WyHelper (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.wypi;

import java.awt.Color;
import java.time.LocalDate;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class WyHelper
{
    private static final Random RANDOM = new Random();

    public static double randomDouble()
    {
        return RANDOM.nextDouble();
    }

    public static int randomWithRange(int min, int max)
    {
        return min + RANDOM.nextInt(Math.abs(max - min) + 1);
    }

    public static double randomWithRange(double min, double max)
    {
        return min + RANDOM.nextDouble() * (max - min);
    }

    public static float colorTolerance(float tolerance)
    {
        return tolerance + RANDOM.nextFloat() * (1.0F - tolerance);
    }

    public static Color hexToRGB(String hex)
    {
        String value = hex.startsWith("#") ? hex.substring(1) : hex;
        return new Color(Integer.parseInt(value, 16));
    }

    public static boolean isNullOrEmpty(String text)
    {
        return text == null || text.isEmpty();
    }

    public static String getResourceName(String text)
    {
        return text.toLowerCase().trim().replace(" ", "_").replaceAll("[^a-z0-9_]", "");
    }

    public static int secondsToTicks(float seconds)
    {
        return (int) (seconds * 20);
    }

    public static int minutesToTicks(float minutes)
    {
        return (int) (minutes * 60 * 20);
    }

    public static double percentage(double percent, double value)
    {
        return value * percent / 100.0D;
    }

    public static long clamp(long value, long min, long max)
    {
        return Math.max(min, Math.min(max, value));
    }

    public static boolean isAprilFirst()
    {
        LocalDate date = LocalDate.now();
        return date.getMonthValue() == 4 && date.getDayOfMonth() == 1;
    }

    public static boolean isInCombat(LivingEntity entity)
    {
        return false;
    }

    public static Vector3d propulsion(LivingEntity entity, double extraX, double extraZ)
    {
        return propulsion(entity, extraX, 0, extraZ);
    }

    public static Vector3d propulsion(LivingEntity entity, double extraX, double extraY, double extraZ)
    {
        Vector3d look = entity.func_70040_Z();
        return new Vector3d(look.field_72450_a * extraX, look.field_72448_b * extraY, look.field_72449_c * extraZ);
    }

    public static BlockPos rayTraceBlockSafe(LivingEntity entity, float distance)
    {
        return null;
    }

    public static RayTraceResult rayTraceBlocksAndEntities(Entity entity)
    {
        return rayTraceBlocksAndEntities(entity, 1024);
    }

    public static RayTraceResult rayTraceBlocksAndEntities(Entity entity, double distance)
    {
        return null;
    }

    public static RayTraceResult rayTraceBlocksAndEntities(Entity entity, double distance, float entityBoxRange)
    {
        return null;
    }

    public static BlockRayTraceResult rayTraceBlocks(Entity entity, double distance)
    {
        return null;
    }

    public static EntityRayTraceResult rayTraceEntities(Entity entity, double distance)
    {
        return null;
    }

    public static <T extends Entity> BlockPos findOnGroundSpawnLocation(ServerWorld world, EntityType<T> type, BlockPos pos, int radius)
    {
        return null;
    }

    public static void spawnParticleEffect(ParticleEffect<?> effect, Entity entity, double posX, double posY, double posZ)
    {
    }

    public static void spawnParticleEffect(ParticleEffect<?> effect, Entity entity, double posX, double posY, double posZ, Object details)
    {
    }

    public static void spawnParticles(IParticleData data, ServerWorld world, double posX, double posY, double posZ)
    {
    }
}
