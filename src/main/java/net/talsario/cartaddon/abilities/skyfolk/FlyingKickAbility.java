/*
 * Runs a racial melee dash in two phases. A use starts a 5-tick charge that holds the user still.
 * When the charge ends and the ability is still usable, a 12.5 continuity launches the user along
 * their look direction. Each continuity tick damages nearby living entities, each of them at most
 * once per dash, and the end of the continuity starts the cooldown. The hasFallDamage flag is
 * shared between the continuity start and the damage handler, so that each dash cancels one
 * matching damage event.
 */
package net.talsario.cartaddon.abilities.skyfolk;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class FlyingKickAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "flying_kick",
        Pair.of("The user charges and launches a flying kick.", null)
    );
    /**
     * Also shown in the tooltip, so the displayed and the applied cooldown stay equal.
     */
    private static final float COOLDOWN = 260;
    private static final float DAMAGE = 30.0F;
    /**
     * Radius passed to getTargetsInArea on every continuity tick, and also shown in the tooltip as
     * a LINE range.
     */
    private static final float RANGE = 2.5F;

    public static final AbilityCore<FlyingKickAbility> INSTANCE = new AbilityCore.Builder<>(
        "Flying Kick", AbilityCategory.RACIAL, FlyingKickAbility::new)
        .addDescriptionLine(DESCRIPTION)
        .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
            DealDamageComponent.getTooltip(DAMAGE),
            ChargeComponent.getTooltip(10.0F),
            ContinuousComponent.getTooltip(10.0F),
            CooldownComponent.getTooltip(COOLDOWN),
            RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE)
        )
        .setSourceHakiNature(SourceHakiNature.HARDENING)
        .setSourceType(SourceType.FIST)
        .setUnlockCheck(FlyingKickAbility::canUnlock)
        .build();

    /**
     * Charge phase: the tick event freezes the user and the end event decides whether the dash
     * happens.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
        .addStartEvent(this::onChargeStart)
        .addTickEvent(this::onChargeTick)
        .addEndEvent(this::onChargeEnd);
    /**
     * Dash phase: the start event applies the launch velocity, the tick event deals the hits and
     * the end event starts the cooldown.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
        .addStartEvent(this::onContinuityStart)
        .addTickEvent(this::onContinuityTick)
        .addEndEvent(this::onContinuityEnd);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    
    // Negates the first fall damage taken after the kick
    private final DamageTakenComponent damageTakenComponent;
    /**
     * False until the first matching damage has been zeroed; onContinuityStart resets it, so each
     * dash can cancel exactly one such hit.
     */
    private boolean hasFallDamage;

    public FlyingKickAbility(AbilityCore<FlyingKickAbility> core) {
        super(core);
        this.isNew = true;
        this.damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken,
            DamageTakenComponent.DamageState.ATTACK);
        this.addComponents(this.damageTakenComponent, this.chargeComponent, this.continuousComponent,
            this.dealDamageComponent, this.hitTrackerComponent, this.animationComponent, this.rangeComponent);
        // Registered as a can-use check, so the canUse calls in the tick and end events
        // re-evaluate it while the ability runs.
        this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Skips the use while a charge or a dash is already running, so pressing again mid-kick
        // does not restart the sequence.
        if (AbilityHelper.canUseMomentumAbilities(entity) && !this.chargeComponent.isCharging() && !this.continuousComponent.isContinuous()) {
            this.chargeComponent.startCharging(entity, 5f);
        }
	}

    private void onChargeStart(LivingEntity entity, IAbility ability) {}

    private void onChargeTick(LivingEntity entity, IAbility ability) {
        // Everything below runs only when field_72995_K of the entity's field_70170_p is false.
        if (!entity.field_70170_p.field_72995_K) {
            if (this.canUse(entity).isFail()) {
                // Losing usability mid-charge stops the charge early, which still leads into
                // onChargeEnd, where the same check decides the outcome.
                this.chargeComponent.stopCharging(entity);
            }

            AbilityHelper.slowEntityFall(entity);
            // Zeroing the motion every tick keeps the user in place for the whole charge.
            AbilityHelper.setDeltaMovement(entity, 0.0D, 0.0D, 0.0D);
        }
    }

    private void onChargeEnd(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            if (this.canUse(entity).isSuccess()) {
                // The dash starts only if the ability is still usable when the charge ends;
                // otherwise any continuity is stopped and no launch happens.
                this.continuousComponent.startContinuity(entity, 12.5f);
            } else {
                this.continuousComponent.stopContinuity(entity);
            }
        }
    }

    private void onContinuityStart(LivingEntity entity, IAbility ability) {
        // Cleared before the launch so the fall-damage cancel is armed again for this dash.
        this.hasFallDamage = false;
        this.animationComponent.start(entity, ModAnimations.PHOENIX_KICK);

        if (!entity.field_70170_p.field_72995_K) {
            // Clearing the tracker lets targets hit in an earlier dash be hit again in this one.
            this.hitTrackerComponent.clearHits();

            // Normalized look vector, so the speed factor below sets the launch magnitude by
            // itself.
            Vector3d movement = entity.func_70040_Z().func_72432_b();

            if (entity.func_70090_H()) {
                movement = movement.func_186678_a(5.0D);
            } else {
                // func_70090_H true gives speed 5.0; otherwise func_233570_aj_ true gives 4.5 and
                // false gives 4.0.
                double speed = entity.func_233570_aj_() ? 4.5D : 4.0D;
                movement = movement.func_186678_a(speed);
            }

            if (entity.field_70125_A < -40.0F) {
                // Subtracting y minus y/2 leaves half the vertical component: a scaled y of 3.0
                // becomes 3.0 - 1.5 = 1.5, while x and z stay the same. This applies only when
                // field_70125_A is below -40.
                movement = movement.func_72441_c(0.0D, -(movement.field_72448_b - movement.field_72448_b / 2.0D), 0.0D);
            }

            AbilityHelper.setDeltaMovement(entity, movement.field_72450_a, movement.field_72448_b, movement.field_72449_c);
        }
    }

    private void onContinuityTick(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            if (this.canUse(entity).isFail()) {
                this.continuousComponent.stopContinuity(entity);
            } else {
                if (entity.func_70089_S()) {
                    // Targets are collected again on every tick, so entities the user reaches
                    // later in the dash are caught as well.
                    List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE);
                    ModDamageSource source = ((AbilityDamageSource)this.dealDamageComponent.getDamageSource(entity)).setFistDamage();
            
                    // The user can be inside its own search area, so it is removed before the
                    // damage loop.
                    targets.remove(entity);
                    for (LivingEntity target : targets) {
                        // canHit runs first, so targets already hit in this dash are skipped
                        // before any damage; DIZZY (5 ticks, amplifier 0) is applied only when
                        // hurtTarget reports success.
                        if (this.hitTrackerComponent.canHit(target) && this.dealDamageComponent.hurtTarget(entity, target, DAMAGE, source)) {
                            target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 5, 0));
                        }
                    }
                }
            }
        }
    }

    private void onContinuityEnd(LivingEntity entity, IAbility ability) {
        this.animationComponent.stop(entity);
        // The cooldown starts only here, when the dash ends, and not after the charge.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
        // The source is compared by reference with DamageSource.field_76379_h. Only the first such
        // hit after the flag is cleared returns 0; later ones pass through with their damage
        // unchanged.
        if (!this.hasFallDamage && damageSource == DamageSource.field_76379_h) {
            this.hasFallDamage = true;
            return 0.0f;
        }
        return damage;
    }

    private static boolean canUnlock(LivingEntity entity) {
        IEntityStats props = EntityStatsCapability.get(entity);
		// Unlocks at 500 doriki for SKY_FOLK users, so 499 stays locked.
		return props.getRace().equals(CartValues.SKY_FOLK) && props.getDoriki() >= 500.0;
    }
}
