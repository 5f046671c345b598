// Stand-in for xyz.pixelatedw.mineminenomi.wypi.WyHelper (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.wypi;

import java.awt.Color;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import xyz.pixelatedw.mineminenomi.packets.server.SSpawnParticleEffectPacket;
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

    public static int randomWithRange(Random random, int min, int max)
    {
        return min + random.nextInt(Math.abs(max - min) + 1);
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

    /**
     * Always false in this stub, whatever the entity; the host mod's version answers from the
     * entity's state.
     */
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
        BlockRayTraceResult result = rayTraceBlocks(entity, distance);
        BlockPos hit = result.func_216350_a();
        return result.func_216346_c() == RayTraceResult.Type.MISS ? hit : hit.func_177972_a(result.func_216354_b());
    }

    public static RayTraceResult rayTraceBlocksAndEntities(Entity entity)
    {
        return rayTraceBlocksAndEntities(entity, 1024);
    }

    public static RayTraceResult rayTraceBlocksAndEntities(Entity entity, double distance)
    {
        return rayTraceBlocksAndEntities(entity, distance, 0.0F);
    }

    public static RayTraceResult rayTraceBlocksAndEntities(Entity entity, double distance, float entityBoxRange)
    {
        BlockRayTraceResult blocks = rayTraceBlocks(entity, distance);
        double blockDistance = blocks.func_216347_e().func_72438_d(entity.func_174824_e(1.0F));
        EntityRayTraceResult entities = rayTraceEntities(entity, blockDistance, entityBoxRange);
        return entities.func_216346_c() != RayTraceResult.Type.MISS ? entities : blocks;
    }

    public static BlockRayTraceResult rayTraceBlocks(Entity entity, double distance)
    {
        Vector3d eye = entity.func_174824_e(1.0F);
        Vector3d end = eye.func_178787_e(entity.func_70676_i(1.0F).func_186678_a(distance));
        return entity.field_70170_p.func_217299_a(new RayTraceContext(eye, end, RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, entity));
    }

    public static EntityRayTraceResult rayTraceEntities(Entity entity, double distance)
    {
        return rayTraceEntities(entity, distance, 0.0F);
    }

    private static EntityRayTraceResult rayTraceEntities(Entity entity, double distance, float boxRange)
    {
        Vector3d eye = entity.func_174824_e(1.0F);
        Vector3d look = entity.func_70676_i(1.0F);
        AxisAlignedBB area = entity.func_174813_aQ().func_186662_g(distance + 1.0D);
        List<Entity> candidates = entity.field_70170_p.func_175647_a(Entity.class, area, target -> target != entity && !target.func_175149_v() && target.func_70067_L());
        for (double step = 0; step <= distance; step += 0.25D)
        {
            Vector3d point = eye.func_178787_e(look.func_186678_a(step));
            for (Entity target : candidates)
            {
                if (target.func_174813_aQ().func_186662_g(0.3D + boxRange).func_72318_a(point))
                {
                    return new EntityRayTraceResult(target, point);
                }
            }
        }
        return new EntityMiss(eye.func_178787_e(look.func_186678_a(distance)));
    }

    // Nobody on the ray: a miss at its end, with no entity, as the game's ray traces answer when they hit nothing.
    private static class EntityMiss extends EntityRayTraceResult
    {
        private EntityMiss(Vector3d end)
        {
            super(null, end);
        }

        @Override
        public RayTraceResult.Type func_216346_c()
        {
            return RayTraceResult.Type.MISS;
        }
    }

    // Random columns within the radius, each searched from the top down for a spot the type fits in above solid ground.
    public static <T extends Entity> BlockPos findOnGroundSpawnLocation(World world, EntityType<T> type, BlockPos pos, int radius)
    {
        int height = Math.max(1, (int) Math.ceil(type.func_220334_j().field_220316_b));
        for (int tries = 0; tries < 20; tries++)
        {
            int x = pos.func_177958_n() + randomWithRange(world.field_73012_v, -radius, radius);
            int z = pos.func_177952_p() + randomWithRange(world.field_73012_v, -radius, radius);
            for (int y = pos.func_177956_o() + radius; y >= pos.func_177956_o() - radius; y--)
            {
                BlockPos at = new BlockPos(x, y, z);
                if (world.func_180495_p(at.func_177977_b()).func_200132_m() && isFree(world, at, height))
                {
                    return at;
                }
            }
        }
        return null;
    }

    private static boolean isFree(World world, BlockPos pos, int height)
    {
        for (int i = 0; i < height; i++)
        {
            if (!world.func_180495_p(pos.func_177981_b(i)).func_196958_f())
            {
                return false;
            }
        }
        return true;
    }

    public static void spawnParticleEffect(ParticleEffect<?> effect, Entity entity, double posX, double posY, double posZ)
    {
        spawnEffect(effect, entity, posX, posY, posZ, null, false);
    }

    // On the server the effect is only handed to the clients (all tracking the entity, or its owner
    // alone), which spawn it; on a client it is spawned there.
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static void spawnEffect(ParticleEffect effect, Entity entity, double posX, double posY, double posZ, Object details, boolean ownerOnly)
    {
        if (effect == null || entity == null)
        {
            return;
        }
        Object effectDetails = details instanceof ParticleEffect.Details ? details : effect.createDetails();
        if (!entity.field_70170_p.field_72995_K)
        {
            SSpawnParticleEffectPacket packet = new SSpawnParticleEffectPacket(effect, posX, posY, posZ, (ParticleEffect.Details) effectDetails);
            if (ownerOnly)
                WyNetwork.sendTo(packet, (PlayerEntity) entity);
            else
                WyNetwork.sendToAllTrackingAndSelf(packet, entity);
            return;
        }
        effect.spawn(entity, entity.field_70170_p, posX, posY, posZ, (ParticleEffect.Details) effectDetails);
    }

    public static void spawnParticleEffect(ParticleEffect<?> effect, Entity entity, double posX, double posY, double posZ, Object details)
    {
        spawnEffect(effect, entity, posX, posY, posZ, details, false);
    }

    public static void spawnParticleEffectForOwner(ParticleEffect<?> effect, PlayerEntity owner, double posX, double posY, double posZ, Object details)
    {
        spawnEffect(effect, owner, posX, posY, posZ, details, true);
    }

    /**
     * Empty in this stub, so no particles appear, while the host mod's version spawns them in the
     * given world.
     */
    public static void spawnParticles(IParticleData data, ServerWorld world, double posX, double posY, double posZ)
    {
    }

    public static boolean isInChallengeDimension(World world)
    {
        return world != null && world.func_234923_W_() != null && world.func_234923_W_().toString().contains("challenges");
    }

    public static List<LivingEntity> getNearbyLiving(Vector3d pos, World world, double radius, Predicate<? super LivingEntity> predicate)
    {
        return getNearbyLiving(pos, world, radius, radius, radius, predicate);
    }

    public static List<LivingEntity> getNearbyLiving(Vector3d pos, World world, double sizeX, double sizeY, double sizeZ, Predicate<? super LivingEntity> predicate)
    {
        return getNearbyEntities(pos, world, sizeX, sizeY, sizeZ, predicate, LivingEntity.class);
    }

    @SafeVarargs
    public static <T extends Entity> List<T> getNearbyEntities(Vector3d pos, World world, double radius, Predicate<? super T> predicate, Class<? extends T>... classes)
    {
        return getNearbyEntities(pos, world, radius, radius, radius, predicate, classes);
    }

    @SafeVarargs
    public static <T extends Entity> List<T> getNearbyEntities(Vector3d pos, World world, double sizeX, double sizeY, double sizeZ, Predicate<? super T> predicate, Class<? extends T>... classes)
    {
        List<T> list = new ArrayList<>();
        if (world == null || pos == null)
        {
            return list;
        }
        AxisAlignedBB box = new AxisAlignedBB(pos.field_72450_a - sizeX, pos.field_72448_b - sizeY, pos.field_72449_c - sizeZ, pos.field_72450_a + sizeX, pos.field_72448_b + sizeY, pos.field_72449_c + sizeZ);
        for (Class<? extends T> clazz : classes)
        {
            for (T entity : world.func_175647_a(clazz, box, predicate))
            {
                if (!list.contains(entity))
                {
                    list.add(entity);
                }
            }
        }
        return list;
    }

    public static List<BlockPos> getNearbyBlocks(BlockPos pos, World world, int radius)
    {
        return getNearbyBlocks(pos, world, radius, radius, radius, state -> !state.func_196958_f());
    }

    public static List<BlockPos> getNearbyBlocks(BlockPos pos, World world, int radius, List<Block> blocks)
    {
        return getNearbyBlocks(pos, world, radius, radius, radius, state -> blocks.contains(state.func_177230_c()));
    }

    public static List<BlockPos> getNearbyBlocks(BlockPos pos, World world, int sizeX, int sizeY, int sizeZ, Predicate<BlockState> predicate)
    {
        List<BlockPos> list = new ArrayList<>();
        for (int x = -sizeX; x <= sizeX; x++)
        {
            for (int y = -sizeY; y <= sizeY; y++)
            {
                for (int z = -sizeZ; z <= sizeZ; z++)
                {
                    BlockPos target = pos.func_177982_a(x, y, z);
                    if (predicate.test(world.func_180495_p(target)))
                    {
                        list.add(target);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Returns pos unchanged and ignores the entity in this stub, while the host mod's version
     * looks for a spot the entity can stand in.
     */
    public static BlockPos getClearPositionForPlayer(LivingEntity entity, BlockPos pos)
    {
        return pos;
    }

    /**
     * Returns pos unchanged and ignores the entity and both search sizes in this stub, while the
     * host mod's version searches around pos for ground.
     */
    public static BlockPos findValidGroundLocation(LivingEntity entity, BlockPos pos, int horizontal, int vertical)
    {
        return pos;
    }

    public static void setBlockStateInChunk(ServerWorld world, BlockPos pos, BlockState state, int flags)
    {
        world.func_180501_a(pos, state, flags);
    }

    /**
     * Does nothing in this stub, so no entity gets the effect, while the host mod's version
     * applies it to the entities within range.
     */
    public static void sendApplyEffectToAllNearby(LivingEntity entity, Vector3d pos, int range, EffectInstance instance)
    {
    }

    /**
     * Draws no text in this stub, while the host mod's version draws the string with a border
     * around it.
     */
    public static void drawStringWithBorder(FontRenderer font, MatrixStack matrixStack, String text, int x, int y, int color)
    {
    }
}
