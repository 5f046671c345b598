// Stand-in for xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.helpers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import org.apache.commons.lang3.tuple.Pair;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class AbilityHelper
{
    // Descriptions

    /** One text per line, the English text of each pair (its left side) as given. */
    public static ITextComponent[] registerDescriptionText(String modId, String abilityId, Pair<?, ?>... lines)
    {
        // The mod and ability ids are ignored and no translation is registered: each line becomes
        // literal text of its left side, where the host mod builds translatable texts from
        // registered keys.
        List<ITextComponent> texts = new ArrayList<>();
        if (lines != null)
        {
            for (Pair<?, ?> line : lines)
            {
                if (line != null)
                    texts.add(new StringTextComponent(String.valueOf(line.getLeft())));
            }
        }
        return texts.toArray(new ITextComponent[0]);
    }

    public static AbilityDescriptionLine.IDescriptionLine<IAbility> createShortLongCooldownStat(float shortCooldown, float longCooldown)
    {
        return (entity, ability) -> new StringTextComponent("Cooldown: " + (shortCooldown / 20.0F) + " / " + (longCooldown / 20.0F) + " seconds");
    }

    public static ITextComponent mentionAbility(AbilityCore<?> core)
    {
        return core.getLocalizedName();
    }

    // Ability data

    /** Puts the given ticks of cooldown on every equipped ability the check accepts, ending their continuity. */
    public static void disableAbilities(LivingEntity entity, int ticks, Predicate<IAbility> check)
    {
        IAbilityData data = AbilityDataCapability.get(entity);
        for (IAbility ability : data.getEquippedAbilities())
        {
            if (ability == null || !check.test(ability))
                continue;
            ability.getComponent(ModAbilityKeys.CONTINUOUS).ifPresent(component -> component.stopContinuity(entity));
            ability.getComponent(ModAbilityKeys.COOLDOWN).ifPresent(component -> component.startCooldown(entity, ticks));
        }
    }

    /** Ends the cooldown of every equipped ability the check accepts. */
    public static void enableAbilities(LivingEntity entity, Predicate<IAbility> check)
    {
        IAbilityData data = AbilityDataCapability.get(entity);
        for (IAbility ability : data.getEquippedAbilities())
        {
            if (ability != null && check.test(ability))
                ability.getComponent(ModAbilityKeys.COOLDOWN).ifPresent(component -> component.stopCooldown(entity));
        }
    }

    /** Unlocks the core when its unlock check passes; true when it got unlocked now. */
    public static boolean checkAndUnlockAbility(PlayerEntity player, AbilityCore<?> core)
    {
        IAbilityData data = AbilityDataCapability.get(player);
        if (core != null && !data.hasUnlockedAbility(core) && core.canUnlock(player))
            return data.addUnlockedAbility(core, AbilityUnlock.PROGRESSION);
        return false;
    }

    // Use checks

    public static boolean canUseMomentumAbilities(LivingEntity entity)
    {
        return true;
    }

    public static AbilityUseResult canUseMomentumAbilities(LivingEntity entity, IAbility ability)
    {
        return canUseMomentumAbilities(entity) ? AbilityUseResult.success() : AbilityUseResult.fail(null);
    }

    public static boolean canUseSwordsmanAbilities(LivingEntity entity)
    {
        return canUseSwordsmanAbilities(entity, null).isSuccess();
    }

    public static AbilityUseResult canUseSwordsmanAbilities(LivingEntity entity, IAbility ability)
    {
        // Always succeeds in this stub whatever the entity holds; the host mod fails this check
        // when no sword is in hand.
        return AbilityUseResult.success();
    }

    public static boolean canUseBrawlerAbilities(LivingEntity entity)
    {
        return true;
    }

    public static AbilityUseResult canUseBrawlerAbilities(LivingEntity entity, IAbility ability)
    {
        return canUseBrawlerAbilities(entity) ? AbilityUseResult.success() : AbilityUseResult.fail(null);
    }

    public static AbilityUseResult requiresOnGround(LivingEntity entity, IAbility ability)
    {
        return entity.func_233570_aj_() ? AbilityUseResult.success() : AbilityUseResult.fail(null);
    }

    public static AbilityUseResult requiresInAir(LivingEntity entity, IAbility ability)
    {
        return !entity.func_233570_aj_() ? AbilityUseResult.success() : AbilityUseResult.fail(null);
    }

    public static AbilityUseResult requiresFocus(LivingEntity entity, IAbility ability)
    {
        return AbilityUseResult.success();
    }

    public static AbilityUseResult requiresDryUser(LivingEntity entity, IAbility ability)
    {
        return !entity.func_70090_H() ? AbilityUseResult.success() : AbilityUseResult.fail(null);
    }

    public static AbilityUseResult requiresBluntWeapon(LivingEntity entity, IAbility ability)
    {
        return AbilityUseResult.success();
    }

    public static boolean isInCreativeOrSpectator(LivingEntity entity)
    {
        return entity instanceof PlayerEntity && (((PlayerEntity) entity).func_184812_l_() || ((PlayerEntity) entity).func_175149_v());
    }

    // Entity states

    public static boolean isDodging(LivingEntity entity)
    {
        return false;
    }

    public static boolean isGrabbing(LivingEntity entity)
    {
        return false;
    }

    public static boolean isJumping(LivingEntity entity)
    {
        return !entity.func_233570_aj_() && entity.func_213322_ci().field_72448_b > 0.0D;
    }

    public static boolean isWeakenedByKairosekiOrWater(LivingEntity entity)
    {
        return entity.func_70090_H();
    }

    public static boolean isTargetBlocking(LivingEntity entity, LivingEntity target)
    {
        return false;
    }

    public static boolean isHakiBlocking(LivingEntity entity, LivingEntity target)
    {
        return false;
    }

    public static boolean isGuardBlocking(LivingEntity entity)
    {
        return false;
    }

    public static boolean isShieldBlocking(LivingEntity entity)
    {
        return false;
    }

    public static boolean isLogiaBlocking(Entity attacker, LivingEntity target)
    {
        return false;
    }

    // Movement and effects

    public static void setDeltaMovement(Entity entity, double x, double y, double z)
    {
        entity.func_213293_j(x, y, z);
        entity.field_70133_I = true;
    }

    public static void setDeltaMovement(Entity entity, Vector3d motion)
    {
        setDeltaMovement(entity, motion.field_72450_a, motion.field_72448_b, motion.field_72449_c);
    }

    public static void setDeltaMovement(Entity entity, Vector3d motion, boolean markChanged)
    {
        entity.func_213293_j(motion.field_72450_a, motion.field_72448_b, motion.field_72449_c);
        if (markChanged)
            entity.field_70133_I = true;
    }

    /** Halves a downward speed. */
    public static void slowEntityFall(LivingEntity entity)
    {
        slowEntityFall(entity, 2);
    }

    public static void slowEntityFall(LivingEntity entity, int factor)
    {
        Vector3d motion = entity.func_213322_ci();
        if (motion.field_72448_b < 0.0D)
            setDeltaMovement(entity, motion.field_72450_a, motion.field_72448_b / Math.max(1, factor), motion.field_72449_c);
        entity.field_70143_R = 0.0F;
    }

    public static void setPose(LivingEntity entity, Pose pose)
    {
        entity.func_213301_b(pose);
    }

    public static void setSecondsOnFireBy(Entity target, int seconds, @Nullable LivingEntity attacker)
    {
        target.func_70015_d(seconds);
    }

    /** The stacks are the frostbite's amplifier: given at the stacks when missing, else raised by them; it lasts at least 30 ticks. */
    public static void addFrostbiteStacks(LivingEntity target, LivingEntity attacker, int stacks)
    {
        EffectInstance old = target.func_70660_b(ModEffects.FROSTBITE.get());
        int amplifier = old == null ? stacks : old.func_76458_c() + stacks;
        int duration = old == null ? 30 : Math.max(30, old.func_76459_b());
        target.func_195064_c(new EffectInstance(ModEffects.FROSTBITE.get(), duration, amplifier, false, false));
    }

    /** Divides the effect's remaining duration by the divisor. */
    public static void reduceEffect(@Nullable EffectInstance effect, float divisor)
    {
        if (effect != null)
            effect.setDuration((int) (effect.func_76459_b() / divisor));
    }

    // Explosions and blocks

    public static ExplosionAbility newExplosion(Entity entity, World world, double x, double y, double z, float size)
    {
        return new ExplosionAbility(entity, world, x, y, z, size);
    }

    public static boolean canPlaceBlock(World world, double x, double y, double z, BlockState state, int flags, BlockProtectionRule rule)
    {
        // The protection rule, block state and flags are ignored here, so any server-side world
        // passes; the host mod tests the rule against the target block.
        return world != null && !world.field_72995_K;
    }

    public static boolean placeBlockIfAllowed(@Nullable LivingEntity entity, BlockPos pos, BlockState state, BlockProtectionRule rule)
    {
        return placeBlockIfAllowed(entity, pos, state, 3, rule);
    }

    public static boolean placeBlockIfAllowed(@Nullable LivingEntity entity, BlockPos pos, BlockState state, int flags, BlockProtectionRule rule)
    {
        if (entity == null || entity.field_70170_p == null || entity.field_70170_p.field_72995_K)
            return false;
        // Places the block without consulting the protection rule, so blocks the host mod's rule
        // would keep are overwritten in this stub.
        return entity.field_70170_p.func_180501_a(pos, state, flags);
    }

    public static boolean placeBlockIfAllowed(@Nullable LivingEntity entity, double x, double y, double z, BlockState state, int flags, BlockProtectionRule rule)
    {
        return placeBlockIfAllowed(entity, new BlockPos(x, y, z), state, flags, rule);
    }

    /** Fills a ball of the block around the point; gives the positions set. */
    public static List<BlockPos> createFilledSphere(World world, int x, int y, int z, int radius, Block block, BlockProtectionRule rule)
    {
        // Like the other shape builders in this stub, this ignores the protection rule and
        // overwrites whatever is in the way, unlike the host mod, which skips blocks the rule
        // protects.
        List<BlockPos> placed = new ArrayList<>();
        for (int dx = -radius; dx <= radius; dx++)
            for (int dy = -radius; dy <= radius; dy++)
                for (int dz = -radius; dz <= radius; dz++)
                {
                    if (dx * dx + dy * dy + dz * dz > radius * radius)
                        continue;
                    BlockPos pos = new BlockPos(x + dx, y + dy, z + dz);
                    if (world.func_180501_a(pos, block.func_176223_P(), 3))
                        placed.add(pos);
                }
        return placed;
    }

    public static List<BlockPos> createSphere(World world, BlockPos center, int radius, int height, boolean hollow, Block block, int flags, BlockProtectionRule rule)
    {
        List<BlockPos> placed = new ArrayList<>();
        for (int dx = -radius; dx <= radius; dx++)
            for (int dy = -height; dy <= height; dy++)
                for (int dz = -radius; dz <= radius; dz++)
                {
                    double dist = (dx * dx + dz * dz) / (double) Math.max(1, radius * radius) + (dy * dy) / (double) Math.max(1, height * height);
                    if (dist > 1.0D || (hollow && dist < 0.7D))
                        continue;
                    BlockPos pos = center.func_177982_a(dx, dy, dz);
                    if (world.func_180501_a(pos, block.func_176223_P(), flags))
                        placed.add(pos);
                }
        return placed;
    }

    public static List<BlockPos> createSphereWithProtection(World world, BlockPos center, int radius, int height, Block block, int flags, BlockProtectionRule rule)
    {
        return createSphere(world, center, radius, height, false, block, flags, rule);
    }

    public static List<BlockPos> createFilledCube(World world, double x, double y, double z, int sizeX, int sizeY, int sizeZ, Block block, BlockProtectionRule rule)
    {
        List<BlockPos> placed = new ArrayList<>();
        for (int dx = -sizeX; dx <= sizeX; dx++)
            for (int dy = -sizeY; dy <= sizeY; dy++)
                for (int dz = -sizeZ; dz <= sizeZ; dz++)
                {
                    BlockPos pos = new BlockPos(x + dx, y + dy, z + dz);
                    if (world.func_180501_a(pos, block.func_176223_P(), 3))
                        placed.add(pos);
                }
        return placed;
    }

    /** The shell of a cube of the block around the point. */
    public static List<BlockPos> createEmptyCube(LivingEntity entity, double x, double y, double z, int sizeX, int sizeY, int sizeZ, int flags, Block block, BlockProtectionRule rule)
    {
        List<BlockPos> placed = new ArrayList<>();
        World world = entity.field_70170_p;
        for (int dx = -sizeX; dx <= sizeX; dx++)
            for (int dy = -sizeY; dy <= sizeY; dy++)
                for (int dz = -sizeZ; dz <= sizeZ; dz++)
                {
                    if (Math.abs(dx) != sizeX && Math.abs(dy) != sizeY && Math.abs(dz) != sizeZ)
                        continue;
                    BlockPos pos = new BlockPos(x + dx, y + dy, z + dz);
                    if (world.func_180501_a(pos, block.func_176223_P(), flags))
                        placed.add(pos);
                }
        return placed;
    }
}
