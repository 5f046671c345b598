/*
 * Island Slam picks the nearest living entity in the user's line of sight and sends every active
 * Island Extension arm to slam it. A use-check first requires at least one arm. Then onUseEvent
 * runs on the server only and calls getLookTarget. For each equipped left or right extension that
 * has an arm, it broadcasts that side's slam animation and calls startSlam on the arm with the
 * same target, then starts the cooldown.
 */
package net.talsario.cartaddon.abilities.shima;

import java.util.Optional;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.mobs.ability.IslandArmEntity;
import net.talsario.cartaddon.init.CartAnimations;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.packets.server.SToggleAnimationPacket;
import xyz.pixelatedw.mineminenomi.wypi.WyNetwork;

public class IslandSlamAbility extends Ability {

    /**
     * Length of the look ray used for targeting; the nearest-hit search starts its threshold at
     * the square of this, 6400.
     */
    private static final double RANGE = 80.0D;
    private static final float COOLDOWN = 120.0F;

    public IslandSlamAbility(AbilityCore<IslandSlamAbility> core) {
        super(core);
        this.isNew = true;
        this.addCanUseCheck(this::canUseAbility);
        this.addUseEvent(this::onUseEvent);
    }

    // Requires at least one active Island Extension arm.
    private AbilityUseResult canUseAbility(LivingEntity entity, IAbility ability) {
        IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
        IslandExtensionLeftAbility left = abilityDataProps.getEquippedAbility(IslandExtensionLeftAbility.INSTANCE);
        IslandExtensionRightAbility right = abilityDataProps.getEquippedAbility(IslandExtensionRightAbility.INSTANCE);
        boolean hasLeft = left != null && left.getActiveArm(entity) != null;
        boolean hasRight = right != null && right.getActiveArm(entity) != null;
        if (!hasLeft && !hasRight) {
            return AbilityUseResult.fail(ITextComponent.func_244388_a("At least one Island Extension must be active."));
        }
        return AbilityUseResult.success();
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Client-side calls stop here, so targeting, packets and the cooldown happen only on the
        // server.
        if (entity.field_70170_p.field_72995_K) return;

        LivingEntity target = this.getLookTarget(entity, RANGE);
        // With nothing in sight the method returns before the cooldown starts, so a miss costs no
        // cooldown.
        if (target == null) return;

        IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
        IslandExtensionLeftAbility left = abilityDataProps.getEquippedAbility(IslandExtensionLeftAbility.INSTANCE);
        IslandExtensionRightAbility right = abilityDataProps.getEquippedAbility(IslandExtensionRightAbility.INSTANCE);

        // Each side is checked on its own because the use-check only guarantees one arm; with both
        // active, both slam the same target.
        if (left != null) {
            IslandArmEntity arm = left.getActiveArm(entity);
            if (arm != null) {
                // The animation packet goes to players tracking the arm, and to the arm itself,
                // before its slam begins.
                WyNetwork.sendToAllTrackingAndSelf(
                        SToggleAnimationPacket.playAnimation(arm, CartAnimations.ISLAND_SLAM_LEFT, 20, true), arm);
                arm.startSlam(target);
            }
        }
        if (right != null) {
            IslandArmEntity arm = right.getActiveArm(entity);
            if (arm != null) {
                WyNetwork.sendToAllTrackingAndSelf(
                        SToggleAnimationPacket.playAnimation(arm, CartAnimations.ISLAND_SLAM_RIGHT, 20, true), arm);
                arm.startSlam(target);
            }
        }

        // Reached whenever a target was found, even if neither arm turned out to be active at this
        // point.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private LivingEntity getLookTarget(LivingEntity user, double range) {
        Vector3d eyePos = user.func_174824_e(1.0F);
        Vector3d look = user.func_70040_Z();
        Vector3d end = eyePos.func_178787_e(look.func_186678_a(range));
        // The user's box is stretched along the full look vector and grown by 2 on each side,
        // collecting candidates near the ray for the exact hit test below.
        AxisAlignedBB searchBox = user.func_174813_aQ().func_216361_a(look.func_186678_a(range)).func_186662_g(2.0D);
        LivingEntity closest = null;
        double closestDist = range * range;
        // Only living entities that are still alive are considered; the user is excluded.
        for (Entity entity : user.field_70170_p.func_175674_a(user, searchBox,
                e -> e instanceof LivingEntity && e.func_70089_S())) {
            LivingEntity living = (LivingEntity) entity;
            // Each hitbox is inflated by 0.3, so aim may be slightly off and still hit; the clip
            // yields the first point where the eye-to-end segment enters the box.
            AxisAlignedBB aabb = living.func_174813_aQ().func_186662_g(0.3D);
            Optional<Vector3d> hit = aabb.func_216365_b(eyePos, end);
            if (hit.isPresent()) {
                // Squared distances are compared against the squared range, so no square root is
                // needed.
                double dist = eyePos.func_72436_e(hit.get());
                // Strict comparison keeps the first entity found when two hits are equally close.
                if (dist < closestDist) {
                    closestDist = dist;
                    closest = living;
                }
            }
        }
        return closest;
    }

    public static final AbilityCore<IslandSlamAbility> INSTANCE =
            new AbilityCore.Builder<>("Island Slam", AbilityCategory.DEVIL_FRUITS, IslandSlamAbility::new).build();
}
