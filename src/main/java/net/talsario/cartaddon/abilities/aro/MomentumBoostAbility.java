/*
 * Implements a toggled movement buff. onUse either stops an active continuity or, when off
 * cooldown, starts one lasting HOLD_TIME. The start event applies five additive attribute
 * modifiers and the end event removes them and starts the cooldown, so the cooldown begins
 * whichever way the continuity ends. While it is active, each tick anchors a crouching player in
 * place, or re-aims the player's movement input at a fixed horizontal speed. Melee hits during
 * continuity push the target away.
 */
package net.talsario.cartaddon.abilities.aro;

import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class MomentumBoostAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon",
            "momentum_boost",
            new Pair[]{
                    (Pair) ImmutablePair.of(
                            "The user surrounds their movements with arrows, greatly increasing their speed, mobility and attacks. Crouching anchors the user to the ground.",
                            null)
            });

    /**
     * Shown in the tooltip and passed to triggerContinuity, so the limit and the text stay in
     * step.
     */
    private static final int HOLD_TIME = 600;
    private static final int COOLDOWN = 200;
    private static final double GROUND_SPEED = 1.75;
    /**
     * Half of GROUND_SPEED, so airborne steering is slower than running.
     */
    private static final double AIR_SPEED = 0.875;
    /**
     * Used as an upper bound through Math.min: a fall of -0.5 becomes -1.25, while a fall of -2.0
     * stays at -2.0.
     */
    private static final double CROUCH_FALL_SPEED = -1.25;
    private static final float KNOCKBACK_STRENGTH = 1.25f;

    public static final AbilityCore<MomentumBoostAbility> INSTANCE = new AbilityCore.Builder("Momentum Boost",
            AbilityCategory.DEVIL_FRUITS, MomentumBoostAbility::new).addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{
                    AbilityDescriptionLine.NEW_LINE,
                    ContinuousComponent.getTooltip(HOLD_TIME),
                    CooldownComponent.getTooltip(COOLDOWN),
                    ChangeStatsComponent.getTooltip()
            })
            .build();

    /**
     * All five modifiers are additive, each with its own fixed UUID: +5 jump height, +50 fall
     * resistance, +7 punch damage, +10 on Attributes.field_233825_h_ and +2 step height.
     */
    private static final AbilityAttributeModifier JUMP_HEIGHT = new AbilityAttributeModifier(
            UUID.fromString("46fef5a3-2bde-486f-915e-9d897ff39f25"), INSTANCE,
            "Momentum Boost Jump Modifier", 5.0, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier FALL_RESISTANCE = new AbilityAttributeModifier(
            UUID.fromString("9d410262-bcf6-4fd4-9fc7-2e6bc3f70d98"), INSTANCE,
            "Momentum Boost Fall Resistance Modifier", 50.0, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(
            UUID.fromString("e9fd8ac3-75a3-45ef-a08f-748bd8263645"), INSTANCE,
            "Momentum Boost Attack Damage Modifier", 7.0, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(
            UUID.fromString("1623fd6d-1abb-49bb-9954-b68e83d1291b"), INSTANCE,
            "Momentum Boost Attack Speed Modifier", 10.0, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier STEP_HEIGHT = new AbilityAttributeModifier(
            UUID.fromString("fc33dd20-1833-4bd4-8b1c-e7fc82f90918"), INSTANCE,
            "Momentum Boost Step Height Modifier", 2.0, AttributeModifier.Operation.ADDITION);

    private final ContinuousComponent continuousComponent;
    private final ChangeStatsComponent changeStatsComponent;
    private final HitTriggerComponent hitTriggerComponent;

    public MomentumBoostAbility(AbilityCore<MomentumBoostAbility> core) {
        super(core);
        this.isNew = true;

        // Start, tick and end are chained on one component, so the modifiers added in onStart are
        // removed again in onEnd.
        this.continuousComponent = new ContinuousComponent(this, true).addStartEvent(this::onStart)
                .addTickEvent(this::onTick).addEndEvent(this::onEnd);
        this.changeStatsComponent = new ChangeStatsComponent(this);
        this.hitTriggerComponent = new HitTriggerComponent(this).addOnHitEvent(this::onHit);

        // The modifiers are only registered here; they take effect when onStart calls
        // applyModifiers.
        this.changeStatsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT.get(), JUMP_HEIGHT);
        this.changeStatsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE.get(), FALL_RESISTANCE);
        this.changeStatsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT.get(), STEP_HEIGHT);
        this.changeStatsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER);
        this.changeStatsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER);

        this.addComponents(new AbilityComponent[]{this.continuousComponent, this.changeStatsComponent,
                this.hitTriggerComponent});

        this.addUseEvent(this::onUse);
    }

    private void onUse(LivingEntity entity, IAbility ability) {
        // A second use while the ability is active ends it early, and onEnd then starts the
        // cooldown.
        if (this.continuousComponent.isContinuous()) {
            this.continuousComponent.stopContinuity(entity);
            return;
        }

        // The cooldown only blocks starting the ability; stopping it, above, is always allowed.
        if (this.cooldownComponent.isOnCooldown()) {
            return;
        }

        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void onStart(LivingEntity entity, IAbility ability) {
        this.changeStatsComponent.applyModifiers(entity);
    }

    private void onTick(LivingEntity entity, IAbility ability) {
        // When func_70089_S is false, continuity is stopped only if field_72995_K is false; the
        // tick returns in either case.
        if (!entity.func_70089_S()) {
            if (!entity.field_70170_p.field_72995_K)
                this.continuousComponent.stopContinuity(entity);
            return;
        }

        // Non-player entities still keep the stat modifiers from onStart, but get no movement
        // handling.
        if (!(entity instanceof PlayerEntity))
            return;
        PlayerEntity player = (PlayerEntity) entity;

        // Crouching is checked before canUseMomentumAbilities, so anchoring applies even when
        // momentum movement is not allowed.
        if (player.func_225608_bj_()) {
            this.applyAnchorMode(player);
            return;
        }

        if (!AbilityHelper.canUseMomentumAbilities(entity))
            return;

        this.applyOmnidirectionalMovement(player);
    }

    private void applyOmnidirectionalMovement(PlayerEntity player) {
        // Normalizing the input keeps diagonal movement from being faster: forward 1 and strafe 1
        // give a length of about 1.414, and each becomes about 0.707.
        float forward = player.field_191988_bg;
        float strafe = player.field_70702_br;
        double inputLength = Math.sqrt(forward * forward + strafe * strafe);
        // With no input, the motion is left untouched instead of being forced.
        if (inputLength < 0.01)
            return;

        forward = (float) (forward / inputLength);
        strafe = (float) (strafe / inputLength);

        // Rotate the input by the player's yaw into world space
        double yaw = Math.toRadians(player.field_70177_z);
        double sin = Math.sin(yaw);
        double cos = Math.cos(yaw);

        // With yaw 0, sin is 0 and cos is 1, so forward input 1 gives (0, 1); with yaw 90 it gives
        // (-1, 0).
        double movementX = strafe * cos - forward * sin;
        double movementZ = forward * cos + strafe * sin;
        // Rotation keeps the length near 1, so this second normalization only trims rounding
        // error.
        double movementLength = Math.sqrt(movementX * movementX + movementZ * movementZ);
        if (movementLength < 0.0001)
            return;

        movementX /= movementLength;
        movementZ /= movementLength;

        // For full forward input, the horizontal speed is 1.75 on the ground or 0.875 in the air;
        // the vertical motion is kept, so jumps and falls carry on.
        double speed = player.func_233570_aj_() ? GROUND_SPEED : AIR_SPEED;
        Vector3d currentMotion = player.func_213322_ci();

        AbilityHelper.setDeltaMovement(player, movementX * speed, currentMotion.field_72448_b, movementZ * speed);

        // field_70133_I is set true on each path in this class that changes motion, here, in
        // applyAnchorMode and in onHit.
        player.field_70133_I = true;
    }

    private void applyAnchorMode(PlayerEntity player) {
        Vector3d motion = player.func_213322_ci();
        // On the ground upward motion is removed (0.42 becomes 0); in the air the player is pulled
        // down at least 1.25 per tick.
        double yMotion = player.func_233570_aj_() ? Math.min(0.0, motion.field_72448_b) :
                Math.min(motion.field_72448_b, CROUCH_FALL_SPEED);

        // Horizontal motion is zeroed every tick while crouching, which pins the player in place.
        AbilityHelper.setDeltaMovement(player, 0.0, yMotion, 0.0);

        player.field_70133_I = true;

        // A 2-tick effect refreshed each crouching tick, so it lapses soon after crouching stops.
        if (!player.field_70170_p.field_72995_K)
            player.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 2, 0, false, false));
    }

    private boolean onHit(LivingEntity entity, LivingEntity target, ModDamageSource source, IAbility ability) {
        // Returns true on every path; the push only happens while continuity is active, when
        // field_72995_K is false and the target exists and passes func_70089_S.
        if (!this.continuousComponent.isContinuous() || entity.field_70170_p.field_72995_K
                || target == null || !target.func_70089_S()) {
            return true;
        }

        // The offset points from the target toward the attacker and is passed with
        // KNOCKBACK_STRENGTH to func_233627_a_.
        double dx = entity.func_226277_ct_() - target.func_226277_ct_();
        double dz = entity.func_226281_cx_() - target.func_226281_cx_();

        // When the two are within about 0.01 horizontally there is no usable direction, so the
        // push is skipped.
        if (dx * dx + dz * dz > 0.0001) {
            target.func_233627_a_(KNOCKBACK_STRENGTH, dx, dz);
            target.field_70133_I = true;
        }

        return true;
    }

    /**
     * Runs however continuity ends (toggled off, time limit or death), so the modifiers are always
     * removed and the cooldown always starts.
     */
    private void onEnd(LivingEntity entity, IAbility ability) {
        this.changeStatsComponent.removeModifiers(entity);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
