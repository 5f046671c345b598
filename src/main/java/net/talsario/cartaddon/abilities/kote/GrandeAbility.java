/*
 * Runs a toggled shield ability. Using it spends two gauntlets from the user's meter and starts a
 * continuous phase. During that phase a sphere follows the user, two still, visual-only gauntlet
 * entities hover at a spot fixed ahead of and above the user, the user is held in place, and
 * incoming damage is cancelled. The continuous component's start, tick and end events drive the
 * phase, and start records a yaw and center point that every later placement reuses. Ending the
 * phase removes the entities on the server, refunds the two gauntlets once, and starts the
 * cooldown.
 */
package net.talsario.cartaddon.abilities.kote;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.kote.KoteGauntletProjectile;
import net.talsario.cartaddon.entities.projectiles.kote.KoteGauntletSide;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.SphereEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class GrandeAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "grande",
            ImmutablePair.of("The user summons two electric gauntlets above them, pulsing out a turquoise electric shield.", null));

    /**
     * Length of the continuous phase, given both to the component and to its tooltip; each
     * gauntlet is given a lifetime 20 longer than this.
     */
    private static final float DURATION = 160F;
    private static final float COOLDOWN = 500F;

    /**
     * Reapplied to the sphere every tick as well as at start.
     */
    private static final float SHIELD_RADIUS = 8.5F;

    /**
     * The center sits FRONT_OFFSET ahead of and HEIGHT_OFFSET above the user's feet at start, and
     * the gauntlets sit SIDE_OFFSET to either side of it along the flat right vector.
     */
    private static final double SIDE_OFFSET = 2.55D;
    private static final double HEIGHT_OFFSET = 4.25D;
    private static final double FRONT_OFFSET = 2.0D;

    public static final AbilityCore<GrandeAbility> INSTANCE = new AbilityCore.Builder<>("Grande",
            AbilityCategory.DEVIL_FRUITS,
            GrandeAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    ContinuousComponent.getTooltip(DURATION),
                    CooldownComponent.getTooltip(COOLDOWN))
            .build();

    /**
     * The true flag and the three events are the hooks the phase runs through; onStart must have
     * set the center and spawned the entities before onTick can place anything.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::onStart)
            .addTickEvent(this::onTick)
            .addEndEvent(this::onEnd);

    /**
     * Hands incoming damage of the ATTACK state to onDamageTaken, which answers zero while the
     * shield is up.
     */
    private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);

    private SphereEntity shieldEntity;
    private KoteGauntletProjectile leftGauntlet;
    private KoteGauntletProjectile rightGauntlet;
    /**
     * Set only after gauntlets were actually taken from the meter, so onEnd refunds them at most
     * once per use and never when the cost was not paid.
     */
    private boolean consumedGauntlets = false;

    // Gauntlet placement is fixed at the moment the ability starts
    private Vector3d lockedCenter;
    private float lockedYaw;

    public GrandeAbility(AbilityCore<GrandeAbility> abilityCore) {
        super(abilityCore);
        this.isNew = true;
        this.addComponents(this.continuousComponent, this.damageTakenComponent);
        // Use is refused unless the user is on the ground.
        this.addCanUseCheck(AbilityHelper::requiresOnGround);
        this.addUseEvent(this::onUseEvent);
    }

    /**
     * A use while the phase runs switches it off. Otherwise both the cooldown and the two-gauntlet
     * cost must pass first, and the cost is paid before triggerContinuity, so a failed cost leaves
     * nothing to refund.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability) {
        if (this.continuousComponent.isContinuous()) {
            this.continuousComponent.stopContinuity(entity);
            return;
        }

        if (this.cooldownComponent.isOnCooldown()) {
            return;
        }

        if (!KoteHelper.consumeGauntlets(entity, 2)) {
            return;
        }

        this.consumedGauntlets = true;
        this.continuousComponent.triggerContinuity(entity, DURATION);
    }

    /**
     * Server only. The forward vector comes from the yaw at this moment; for example, yaw 0 gives
     * forward (0, 0, 1), so the center is the user's position plus (0, 4.25, 2.0). The sphere is
     * centered 1 above the user's feet, and both gauntlets are placed before they are added to the
     * world.
     */
    private void onStart(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K) {
            return;
        }

        this.lockedYaw = entity.field_70177_z;

        Vector3d forward = getFlatForwardFromYaw(this.lockedYaw);

        this.lockedCenter = new Vector3d(
                entity.func_226277_ct_() + (forward.field_72450_a * FRONT_OFFSET),
                entity.func_226278_cu_() + HEIGHT_OFFSET,
                entity.func_226281_cx_() + (forward.field_72449_c * FRONT_OFFSET)
        );

        this.shieldEntity = new SphereEntity(entity.field_70170_p, entity);
        this.shieldEntity.setColor(KoteHelper.SHIELD_COLOR);
        this.shieldEntity.setRadius(SHIELD_RADIUS);
        this.shieldEntity.setDetailLevel(32);
        this.shieldEntity.setAnimationSpeed(1);
        this.shieldEntity.func_70107_b(entity.func_226277_ct_(), entity.func_226278_cu_() + 1.0D, entity.func_226281_cx_());
        entity.field_70170_p.func_217376_c(this.shieldEntity);

        this.leftGauntlet = this.createShieldGauntlet(entity, KoteGauntletSide.LEFT);
        this.rightGauntlet = this.createShieldGauntlet(entity, KoteGauntletSide.RIGHT);

        this.placeShieldGauntlet(this.leftGauntlet);
        this.placeShieldGauntlet(this.rightGauntlet);

        entity.field_70170_p.func_217376_c(this.leftGauntlet);
        entity.field_70170_p.func_217376_c(this.rightGauntlet);

        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.ROOM_CREATE_SFX.get(), SoundCategory.PLAYERS, 2.0F, 1.35F);
    }

    /**
     * Builds a still, electric, visual-only gauntlet with the block animation. Its lifetime of 180
     * (160 + 20) outlasts the phase, so onEnd is what normally removes it.
     */
    private KoteGauntletProjectile createShieldGauntlet(LivingEntity owner, KoteGauntletSide side) {
        KoteGauntletProjectile gauntlet = new KoteGauntletProjectile(owner.field_70170_p, owner, INSTANCE);
        gauntlet.useBlockAnimation();
        gauntlet.setGauntletSide(side);
        gauntlet.setStationary(true);
        gauntlet.setElectric(true);
        gauntlet.setMaxLife((int) (DURATION + 20));
        gauntlet.setModelScale(1.1F);
        gauntlet.makeVisualOnly();
        return gauntlet;
    }

    /**
     * Server only. Each tick refreshes a 5-tick movement-blocked effect and zeroes horizontal
     * motion while keeping vertical motion, flagging the velocity as changed. If the sphere is
     * missing or dead, the phase is stopped. The sphere is moved to follow the user, while the
     * gauntlets are reset to their locked spots so nothing can shift them.
     */
    private void onTick(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K) {
            return;
        }

        entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 0, false, false));
        entity.func_213293_j(0.0D, entity.func_213322_ci().field_72448_b, 0.0D);
        entity.field_70133_I = true;

        if (this.shieldEntity == null || !this.shieldEntity.func_70089_S()) {
            this.continuousComponent.stopContinuity(entity);
            return;
        }

        this.shieldEntity.func_70107_b(entity.func_226277_ct_(), entity.func_226278_cu_() + 1.0D, entity.func_226281_cx_());
        this.shieldEntity.setRadius(SHIELD_RADIUS);

        this.placeShieldGauntlet(this.leftGauntlet);
        this.placeShieldGauntlet(this.rightGauntlet);
    }

    /**
     * Skips a null or dead gauntlet, or any call with no locked center, which is the case before
     * start or after end. With yaw 0 the right vector is (-1, 0, 0), so the left gauntlet (amount
     * -2.55) lands at center + (2.55, 0, 0) and the right one at center - (2.55, 0, 0). Position,
     * rotation, fixed position, zero motion, no clipping, no gravity and zero fall distance are
     * all set together so the projectile neither drifts nor falls.
     */
    private void placeShieldGauntlet(KoteGauntletProjectile gauntlet) {
        if (gauntlet == null || !gauntlet.func_70089_S() || this.lockedCenter == null) {
            return;
        }

        Vector3d right = getFlatRightFromYaw(this.lockedYaw);
        boolean isLeft = gauntlet.getGauntletSide() == KoteGauntletSide.LEFT;

        double sideAmount = isLeft ? -SIDE_OFFSET : SIDE_OFFSET;

        Vector3d pos = this.lockedCenter.func_178787_e(right.func_186678_a(sideAmount));

        gauntlet.func_70012_b(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, this.lockedYaw, 0.0F);
        gauntlet.forceRotation(this.lockedYaw, 0.0F);
        gauntlet.setFixedPosition(pos);
        gauntlet.func_213317_d(Vector3d.field_186680_a);
        gauntlet.field_70145_X = true;
        gauntlet.func_189654_d(true);
        gauntlet.field_70143_R = 0.0F;
        gauntlet.field_70133_I = true;
    }

    /**
     * Returns the horizontal unit vector the yaw faces: yaw 0 gives (0, 0, 1) and yaw 90 gives
     * (-1, 0, 0). If the squared length is at or below 0.0001, it returns +Z instead of
     * normalizing.
     */
    private static Vector3d getFlatForwardFromYaw(float yawDegrees) {
        double yawRad = Math.toRadians(yawDegrees);
        Vector3d forward = new Vector3d(-Math.sin(yawRad), 0.0D, Math.cos(yawRad));

        if (forward.func_189985_c() <= 0.0001D) {
            return new Vector3d(0.0D, 0.0D, 1.0D);
        }

        return forward.func_72432_b();
    }

    /**
     * Returns the horizontal unit vector to the right of that yaw, which is the forward vector
     * turned a quarter turn: yaw 0 gives (-1, 0, 0) and yaw 90 gives (0, 0, -1). A near-zero
     * length falls back to (-1, 0, 0).
     */
    private static Vector3d getFlatRightFromYaw(float yawDegrees) {
        double yawRad = Math.toRadians(yawDegrees);
        Vector3d right = new Vector3d(-Math.cos(yawRad), 0.0D, -Math.sin(yawRad));

        if (right.func_189985_c() <= 0.0001D) {
            return new Vector3d(-1.0D, 0.0D, 0.0D);
        }

        return right.func_72432_b();
    }

    /**
     * Removing the entities and clearing the references happens on the server only, and clearing
     * lockedCenter also blocks any later placement. The flag-guarded refund and the cooldown run
     * on whichever side calls this.
     */
    private void onEnd(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            if (this.shieldEntity != null) {
                this.shieldEntity.func_70106_y();
            }

            if (this.leftGauntlet != null) {
                this.leftGauntlet.func_70106_y();
            }

            if (this.rightGauntlet != null) {
                this.rightGauntlet.func_70106_y();
            }

            this.shieldEntity = null;
            this.leftGauntlet = null;
            this.rightGauntlet = null;
            this.lockedCenter = null;
        }

        if (this.consumedGauntlets) {
            KoteHelper.returnGauntlets(entity, 2);
            this.consumedGauntlets = false;
        }

        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Returns zero while the phase runs, so the user takes none of this damage; otherwise it
     * passes the amount through unchanged.
     */
    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource source, float damage) {
        if (this.continuousComponent.isContinuous()) {
            return 0.0F;
        }

        return damage;
    }
}
