/*
 * Shield-style ability. A use starts a continuous spin of up to HOLD_TIME ticks, and the shield
 * check must pass before it can be used. Each tick of the spin renews a guarding effect and
 * gathers living entities within a radius scaled by the user's race width. It then damages and
 * knocks back each one the hit tracker still allows. The tracker is shared across ticks and reset
 * every tenth tick, when the spin sound also plays, so it sets how often a target can be hit.
 * Starting and ending both clear the tracker, and ending also stops the animation and starts the
 * fixed cooldown.
 */
package net.talsario.cartaddon.abilities.shield;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

/**
 * Spin held for up to HOLD_TIME. The user guards while spinning, and every target around them is
 * battered once per turn and pushed away.
 */
public class ShieldSpinAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "shield_spin",
            ImmutablePair.of("The user spins with their shield held out, guarding themselves and battering every enemy around them", null));

    /**
     * 40 ticks is 2 seconds; with hits reset every 10 ticks, a target that stays in range takes at
     * most four hits of DAMAGE, 48 in total.
     */
    private static final float HOLD_TIME = 40;
    private static final float COOLDOWN = 240;
    /**
     * Base radius in blocks; it is multiplied by raceScaleWidth on each tick before the area
     * query.
     */
    private static final float RANGE = 3.5F;
    private static final float DAMAGE = 12;

    /**
     * Built after the constants it reads, so the tooltip shows the same values the ability uses.
     */
    public static final AbilityCore<ShieldSpinAbility> INSTANCE = new AbilityCore.Builder<>("Shield Spin", AbilityCategory.STYLE, ShieldSpinAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN),
                    ContinuousComponent.getTooltip(HOLD_TIME),
                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE),
                    DealDamageComponent.getTooltip(DAMAGE)
            )
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.BLUNT)
            .build();

    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::tickContinuityEvent)
            .addEndEvent(this::endContinuityEvent);

    public ShieldSpinAbility(AbilityCore<ShieldSpinAbility> core) {
        super(core);
        this.isNew = true;

        this.addComponents(this.animationComponent, this.rangeComponent, this.dealDamageComponent, this.hitTrackerComponent, this.continuousComponent);

        this.addUseEvent(this::onUseEvent);
        // Use is refused whenever AbilityLimits.requiresShield rejects the entity.
        this.addCanUseCheck(AbilityLimits::requiresShield);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // A second use while spinning stops it early.
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        // Cleared on start so that targets struck during an earlier spin are not skipped in this
        // one.
        this.hitTrackerComponent.clearHits();
        this.animationComponent.start(entity, ModAnimations.YAW_SPIN);
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
        // Every 10 ticks the tracker is cleared, so a target that stays in range is hit once per
        // turn: HOLD_TIME / 10 times at most.
        if (this.continuousComponent.getContinueTime() % 10 == 0) {
            // Clearing here, before the target loop below, lets every target be hit again on this
            // tick. The sound that follows uses a pitch of 0.75 plus a random 0 to 0.25.
            this.hitTrackerComponent.clearHits();
            // A null player lets every nearby player, the user included, hear it.
            entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.SPIN.get(), SoundCategory.PLAYERS, 2.0F, 0.75F + entity.func_70681_au().nextFloat() / 4.0F);
        }
        // Re-applied every tick with a duration of 4, so the guard stays up while the spin lasts.
        entity.func_195064_c(new EffectInstance(ModEffects.GUARDING.get(), 4, 1, false, false));
        // The query runs again on every tick, so entities that walk into the radius partway
        // through the spin are caught. For example, RANGE 3.5 with a width scale of 2 gives a
        // radius of 7 blocks.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE * AbilityLimits.raceScaleWidth(entity));
        // The query can return the user, who must not hit themself.
        targets.remove(entity);
        for (LivingEntity target : targets) {
            // canHit is tested first, so hurtTarget is skipped for any target the tracker refuses.
            // The push follows only when hurtTarget returns true.
            if (this.hitTrackerComponent.canHit(target) && this.dealDamageComponent.hurtTarget(entity, target, DAMAGE)) {
                // Pushed straight away from the user.
                Vector3d push = target.func_213303_ch().func_178788_d(entity.func_213303_ch()).func_72432_b().func_186678_a(1.2D);
                // The horizontal push comes from the normalized offset between target and user
                // times 1.2, and the vertical speed is set to a fixed 0.2. For example, a target 3
                // blocks east on level ground gets (1.2, 0.2, 0).
                AbilityHelper.setDeltaMovement(target, push.field_72450_a, 0.2D, push.field_72449_c);
            }
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.stop(entity);
        // Cleared again so that no hit records carry past the end of the spin.
        this.hitTrackerComponent.clearHits();
        // The cooldown is always 240 ticks, 12 seconds, however long the spin lasted.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
