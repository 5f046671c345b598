/*
 * Raises a right IslandArmEntity from the block under the user's gaze and works only while their
 * equipped IslandAssimilationAbility is active. Use begins a charge of 60. When the charge ends,
 * the charge fraction is turned into a scale from 5 to 25 and an open-ended continuous phase
 * starts with duration -1. That phase's start handler traces up to 80 blocks and spawns the arm as
 * a copy of the hit block's state, keeping its UUID. Each tick ends the phase once assimilation
 * stops or the arm is gone. The end handler removes the arm, clears state and starts a cooldown of
 * 100.
 */
package net.talsario.cartaddon.abilities.shima;

import java.util.UUID;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.entities.mobs.ability.IslandArmEntity;
import net.talsario.cartaddon.init.CartEntities;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;

public class IslandExtensionRightAbility extends Ability {

    private static final int CHARGE_TIME = 60;
    private static final double RANGE = 80.0D;
    private static final float MIN_SCALE = 5.0F;
    private static final float MAX_SCALE = 25.0F;
    private static final float COOLDOWN = 100.0F;

    public static final AbilityCore<IslandExtensionRightAbility> INSTANCE = new AbilityCore.Builder("Island Extension: Right", AbilityCategory.DEVIL_FRUITS, IslandExtensionRightAbility::new)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChargeComponent.getTooltip(CHARGE_TIME))
            .build();

    private final ChargeComponent chargeComponent;
    private final ContinuousComponent continuousComponent;
    /**
     * The arm is found again by UUID through the world rather than held as a reference. The field
     * stays null until a start succeeds.
     */
    private UUID armUUID;
    /**
     * Carries the computed scale from stopChargeEvent to startContinuityEvent. It returns to
     * MIN_SCALE after every phase.
     */
    private float pendingArmScale = MIN_SCALE;

    public IslandExtensionRightAbility(AbilityCore<IslandExtensionRightAbility> core) {
        super(core);
        this.isNew = true;
        this.chargeComponent = new ChargeComponent(this).addEndEvent(this::stopChargeEvent);
        this.continuousComponent = new ContinuousComponent(this, true)
                .addStartEvent(this::startContinuityEvent)
                .addTickEvent(this::duringContinuityEvent)
                .addEndEvent(this::endContinuityEvent);
        this.addComponents(this.chargeComponent, this.continuousComponent);
        this.addCanUseCheck(this::canUseAbility);
        this.addUseEvent(this::onUseEvent);
    }

    /**
     * Pressing use a second time cancels: an active continuous phase takes priority, then a charge
     * in progress. A fresh charge starts only when both are idle.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability) {
        if (this.continuousComponent.isContinuous()) {
            this.continuousComponent.stopContinuity(entity);
            return;
        }
        if (this.chargeComponent.isCharging()) {
            this.chargeComponent.stopCharging(entity);
            return;
        }
        this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    /**
     * Clamps the charge fraction to 0..1 and then interpolates. For example, 0.25 gives 5 + 20 ×
     * 0.25 = 10, and a fraction below 0 is held at scale 5.
     */
    private void stopChargeEvent(LivingEntity entity, IAbility ability) {
        float percentage = this.chargeComponent.getChargePercentage();
        percentage = Math.max(0.0F, Math.min(1.0F, percentage));
        this.pendingArmScale = MIN_SCALE + (MAX_SCALE - MIN_SCALE) * percentage;
        this.continuousComponent.triggerContinuity(entity, -1.0F);
    }

    /**
     * Fluids are ignored while tracing, but a hit block carrying fluid is refused afterwards. Each
     * rejection, and a failed entity creation, stops the phase before any arm exists.
     */
    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K) return;
        Vector3d start = entity.func_174824_e(1.0F);
        Vector3d look = entity.func_70040_Z();
        Vector3d end = start.func_178787_e(look.func_186678_a(RANGE));
        BlockRayTraceResult result = entity.field_70170_p.func_217299_a(new RayTraceContext(start, end, RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, entity));
        if (result.func_216346_c() != RayTraceResult.Type.BLOCK) {
            this.continuousComponent.stopContinuity(entity);
            return;
        }
        BlockPos hitBlock = result.func_216350_a();
        BlockState hitState = entity.field_70170_p.func_180495_p(hitBlock);
        if (hitState.isAir(entity.field_70170_p, hitBlock)) {
            this.continuousComponent.stopContinuity(entity);
            return;
        }
        if (!hitState.func_204520_s().func_206888_e()) {
            this.continuousComponent.stopContinuity(entity);
            return;
        }
        IslandArmEntity arm = CartEntities.ISLAND_ARM.get().func_200721_a(entity.field_70170_p);
        if (arm == null) {
            this.continuousComponent.stopContinuity(entity);
            return;
        }
        // Pushes the exact hit point half a block along the hit face's func_176730_m vector. For
        // example, a hit at (0.0, 70.0, 4.0) on a face whose vector is (0, 0, -1) gives a spawn
        // point of (0.0, 70.0, 3.5).
        Vector3d hitPosition = result.func_216347_e();
        Vector3d faceOffset = Vector3d.func_237491_b_(result.func_216354_b().func_176730_m()).func_186678_a(0.5D);
        Vector3d spawnPosition = hitPosition.func_178787_e(faceOffset);
        arm.setOwner(entity);
        // The only difference from the left ability's spawn is this false flag.
        arm.setLeftArm(false);
        arm.setBlockState(hitState);
        arm.setArmScale(this.pendingArmScale);
        arm.func_70012_b(spawnPosition.field_72450_a, spawnPosition.field_72448_b, spawnPosition.field_72449_c, entity.field_70177_z, 0.0F);
        entity.field_70170_p.func_217376_c(arm);
        // Setting the UUID last means a failed start leaves getArm returning null.
        this.armUUID = arm.func_110124_au();
    }

    /**
     * The assimilation check comes before the field_72995_K return so that it runs on both sides.
     * The arm lookup is server-only because getArm needs a ServerWorld; an arm that is missing or
     * fails func_70089_S ends the phase.
     */
    private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
        IAbilityData abilityData = AbilityDataCapability.get(entity);
        IslandAssimilationAbility assimilation = abilityData.getEquippedAbility(IslandAssimilationAbility.INSTANCE);
        if (assimilation == null || !assimilation.isActive()) {
            this.continuousComponent.stopContinuity(entity);
            return;
        }
        if (entity.field_70170_p.field_72995_K) return;
        IslandArmEntity arm = this.getArm(entity);
        if (arm == null || !arm.func_70089_S()) {
            this.continuousComponent.stopContinuity(entity);
        }
    }

    /**
     * Removal happens only where field_72995_K is false. The UUID, the scale reset and the
     * cooldown apply on both sides regardless of why the phase ended.
     */
    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            IslandArmEntity arm = this.getArm(entity);
            if (arm != null) {
                arm.func_70106_y();
            }
        }
        this.armUUID = null;
        this.pendingArmScale = MIN_SCALE;
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Null when no UUID is stored, when the world is not a ServerWorld, or when the UUID does not
     * resolve to an IslandArmEntity.
     */
    private IslandArmEntity getArm(LivingEntity entity) {
        if (this.armUUID == null) return null;
        if (!(entity.field_70170_p instanceof ServerWorld)) return null;
        Entity found = ((ServerWorld) entity.field_70170_p).func_217461_a(this.armUUID);
        if (found instanceof IslandArmEntity) {
            return (IslandArmEntity) found;
        }
        return null;
    }

    /**
     * Exposes the live arm to other code with the same null cases as getArm.
     */
    public IslandArmEntity getActiveArm(LivingEntity entity) {
        return this.getArm(entity);
    }

    /**
     * Checked before use is allowed, so neither a charge nor a phase can begin unless
     * IslandAssimilationAbility is equipped and active.
     */
    private AbilityUseResult canUseAbility(LivingEntity entity, IAbility ability) {
        IAbilityData abilityData = AbilityDataCapability.get(entity);
        IslandAssimilationAbility assimilation = abilityData.getEquippedAbility(IslandAssimilationAbility.INSTANCE);
        if (assimilation != null && assimilation.isActive()) {
            return AbilityUseResult.success();
        }
        return AbilityUseResult.fail(ITextComponent.func_244388_a("Island Assimilation must be active to use this ability."));
    }
}
