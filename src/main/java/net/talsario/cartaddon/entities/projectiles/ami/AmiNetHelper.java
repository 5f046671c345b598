/*
 * Fires Ami net projectiles and applies what a net hit does to its target. applyNetOnHit may add
 * the caught-in-net effect, then always adds the effects for the net type. A full catch is allowed
 * when the target is at or below ten percent of its maximum health, or when the user's doriki is
 * at least the target's. createAmiCage returns the positions it placed, and removeAmiCage later
 * takes that same list back, clearing it. removeAmiNetEffects strips the effects the net types
 * add.
 */
package net.talsario.cartaddon.entities.projectiles.ami;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartEffects;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.protection.DefaultProtectionRules;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class AmiNetHelper {

    /**
     * Private so the class is used only through its static methods.
     */
    private AmiNetHelper() {}

    /**
     * Returns null without a user or world; otherwise builds the projectile, places it 0.15 above
     * the user's func_226280_cw_ coordinate, passes the user's rotation fields with speed and
     * inaccuracy to func_234612_a_, and spawns it.
     */
    public static AmiNetProjectile fireNet(LivingEntity user, AbilityCore<?> ability, AmiNetType type, float speed, float inaccuracy) {
        if (user == null || user.field_70170_p == null) {
            return null;
        }
        
        AmiNetProjectile net = new AmiNetProjectile(user.field_70170_p, user, ability, type);
        net.func_70107_b(user.func_226277_ct_(), user.func_226280_cw_() + 0.15D, user.func_226281_cx_()); // Raised Ami Net
        net.func_234612_a_(user, user.field_70125_A, user.field_70177_z, 0.0F, speed, inaccuracy);
        user.field_70170_p.func_217376_c(net);
        return net;
    }

    @SuppressWarnings("null")
    public static boolean applyNetOnHit(LivingEntity user, LivingEntity target, AmiNetType type) {
        // A null or dead target gets no effects and reports no catch.
        if (target == null || !target.func_70089_S()) {
            return false;
        }

        // A null type falls back to NORMAL, so the switch and the durations below always have a
        // type.
        AmiNetType netType = type != null ? type : AmiNetType.NORMAL;
        boolean appliedCaughtInNet = false;
        // Computed before any effect is added, so the effects below cannot change the health
        // check.
        boolean canFullyCatch = canFullyCatchInAmiNet(user, target);
        
        // The caught effect is added only if absent, with the type's ordinal as amplifier (METAL
        // gives amplifier 4 for 140 ticks). Because the method returns true only here, a second
        // net on an already caught target returns false and builds no second cage.
        if (canFullyCatch && !target.func_70644_a(CartEffects.AMI_CAUGHT_IN_NET.get())) {
            target.func_195064_c(new EffectInstance(CartEffects.AMI_CAUGHT_IN_NET.get(), netType.getDuration(), netType.ordinal(), false, false));
            appliedCaughtInNet = true;
        }

        // Type effects apply whether or not the full catch succeeded; BARBED_WIRE uses fixed
        // lengths of 200 and 80 instead of the type duration.
        switch (netType) {
            case BARBED_WIRE:
                target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 200, 2, false, false));
                target.func_195064_c(new EffectInstance(Effects.field_76421_d, 80, 2, false, false));
                break;
            case STICKY:
                target.func_195064_c(new EffectInstance(Effects.field_76421_d, netType.getDuration(), 5, false, false));
                break;
            case BOILING:
                target.func_70015_d(3);
                target.func_195064_c(new EffectInstance(Effects.field_76421_d, netType.getDuration(), 1, false, false));
                target.func_195064_c(new EffectInstance(ModEffects.WATER_WEAKNESS.get(), 20, 0, false, false));
                break;
            case METAL:
                target.func_195064_c(new EffectInstance(Effects.field_76421_d, netType.getDuration(), 2, false, false));
                break;
            case FIRE:
                target.func_70015_d(5);
                target.func_195064_c(new EffectInstance(Effects.field_76421_d, netType.getDuration(), 2, false, false));
                break;
            case NORMAL:
            default:
                target.func_195064_c(new EffectInstance(Effects.field_76421_d, netType.getDuration(), 1, false, false));
                break;
        }
        return appliedCaughtInNet;
    }

    /**
     * The low-health test runs before the user check, so even a null user catches a target at ten
     * percent health; otherwise doriki ties go to the user.
     */
    private static boolean canFullyCatchInAmiNet(LivingEntity user, LivingEntity target) {
        if (target == null) {
            return false;
        }
        if (isAtOrBelowTenPercentHealth(target)) {
            return true;
        }
        if (user == null) {
            return false;
        }
        double userDoriki = getDoriki(user);
        double targetDoriki = getDoriki(target);
        return userDoriki >= targetDoriki;
    }

    /**
     * With maximum health 20 the threshold is 2.0, so health 2.0 counts; a non-positive maximum
     * never counts.
     */
    private static boolean isAtOrBelowTenPercentHealth(LivingEntity entity) {
        if (entity == null) {
            return false;
        }
        float maxHealth = entity.func_110138_aP();
        if (maxHealth <= 0.0F) {
            return false;
        }
        return entity.func_110143_aJ() <= (maxHealth * 0.1F);
    }

    /**
     * An entity without stats counts as 0 doriki, so a statless user catches only targets that
     * also read 0.
     */
    private static double getDoriki(LivingEntity entity) {
        if (entity == null) {
            return 0.0D;
        }
        IEntityStats stats = EntityStatsCapability.get(entity);
        if (stats == null) {
            return 0.0D;
        }
        return stats.getDoriki();
    }

    @SuppressWarnings("null")
    public static List<BlockPos> createAmiCage(LivingEntity user, LivingEntity target, Block block) {
        if (user == null || target == null || user.field_70170_p == null) {
            return null;
        }
        Block cageBlock = block != null ? block : Blocks.field_150411_aY;
        return AbilityHelper.createEmptyCube(user, target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_(), 2, 2, 2, 2 | 256, cageBlock, DefaultProtectionRules.AIR_FOLIAGE);
    }

    @SuppressWarnings("null")
    public static void removeAmiCage(World world, List<BlockPos> placedBlocks, Block expectedBlock) {
        // Returns early when world.field_72995_K is set or there is nothing to remove.
        if (world == null || world.field_72995_K || placedBlocks == null || placedBlocks.isEmpty()) {
            return;
        }
        // Must match the block passed to createAmiCage, or no position will be cleared.
        Block cageBlock = expectedBlock != null ? expectedBlock : Blocks.field_150411_aY;
        for (BlockPos pos : placedBlocks) {
            // Only positions still holding the cage block are reset to air, so blocks changed
            // since placement stay.
            if (world.func_180495_p(pos).func_177230_c() == cageBlock) {
                world.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
            }
        }
        // Empties the caller's list, so a repeat call does nothing.
        placedBlocks.clear();
    }

    @SuppressWarnings("null")
    public static void removeAmiNetEffects(LivingEntity target) {
        if (target == null) {
            return;
        }
        if (target.func_70644_a(CartEffects.AMI_CAUGHT_IN_NET.get())) {
            target.func_195063_d(CartEffects.AMI_CAUGHT_IN_NET.get());
        }
        if (target.func_70644_a(ModEffects.STICKY.get())) {
            target.func_195063_d(ModEffects.STICKY.get());
        }
        if (target.func_70644_a(ModEffects.BLEEDING.get())) {
            target.func_195063_d(ModEffects.BLEEDING.get());
        }
        if (target.func_70644_a(ModEffects.WATER_WEAKNESS.get())) {
            target.func_195063_d(ModEffects.WATER_WEAKNESS.get());
        }
        if (target.func_70644_a(Effects.field_76421_d)) {
            target.func_195063_d(Effects.field_76421_d);
        }
        target.func_70066_B();
    }
}
