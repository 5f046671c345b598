/*
 * Implements a ground-punch area attack: each use damages nearby living entities, launches them
 * upward, makes them dizzy and roots the ones that were grounded at impact. The core carries the
 * tooltip and damage-source settings, built from the same constants the use event applies. The use
 * event starts a timed continuity whose start and end events play and stop the pose animation. It
 * then spawns swirl particles and hits every target inside a radius scaled by the user's race
 * width, and finishes by starting the cooldown.
 */
package net.talsario.cartaddon.abilities.oshi;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartAnimations;
import net.talsario.cartaddon.particles.effects.oshi.GroundSwirlParticleEffect;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class GroundSwirlAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "ground_swirl",
            new Pair[]{
                    ImmutablePair.of("Punches the ground to cause a quake that damages everyone around, leaving grounded victims dizzy and stuck in the churned earth", null)
            });

    /**
     * The tooltip lines in INSTANCE and the use event read the same constants, so the shown
     * cooldown, damage and range always match what the ability applies.
     */
    private static final float COOLDOWN    = 250F;
    private static final float DAMAGE      = 50F;
    private static final float RANGE       = 7F;
    /**
     * At the standard 20 ticks per second, this is one second of dizziness.
     */
    private static final int   DIZZY_DURATION  = 20; // ticks
    /**
     * Forty ticks gives two seconds of blocked movement.
     */
    private static final int   STUCK_DURATION  = 40; // ticks
    /**
     * Passed to startContinuity, so this length bounds how long the pose animation plays between
     * the start and end events.
     */
    private static final float POSE_TIME   = 15F;

    /**
     * Fist, indirect, shockwave and hardening are declared once on the core rather than on each
     * hit.
     */
    public static final AbilityCore<GroundSwirlAbility> INSTANCE =
            new AbilityCore.Builder<>("Ground Swirl", AbilityCategory.DEVIL_FRUITS, GroundSwirlAbility::new)
                    .addDescriptionLine(DESCRIPTION)
                    .addAdvancedDescriptionLine(
                            AbilityDescriptionLine.NEW_LINE,
                            CooldownComponent.getTooltip(COOLDOWN),
                            DealDamageComponent.getTooltip(DAMAGE),
                            RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
                    .setSourceType(SourceType.FIST, SourceType.INDIRECT)
                    .setSourceElement(SourceElement.SHOCKWAVE)
                    .setSourceHakiNature(SourceHakiNature.HARDENING)
                    .build();

    private final ContinuousComponent continuousComponent;
    private final AnimationComponent  animationComponent;
    private final DealDamageComponent dealDamageComponent;
    private final RangeComponent      rangeComponent;

    public GroundSwirlAbility(AbilityCore<GroundSwirlAbility> core) {
        super(core);

        this.isNew = true;

        // Animation start and stop are tied to continuity events, so the pose lasts exactly as
        // long as the continuity begins and ends.
        this.continuousComponent  = new ContinuousComponent(this)
                .addStartEvent(this::onContinuityStart)
                .addEndEvent(this::onContinuityEnd);
        this.animationComponent   = new AnimationComponent(this);
        this.dealDamageComponent  = new DealDamageComponent(this);
        this.rangeComponent       = new RangeComponent(this);

        addComponents(this.continuousComponent, this.animationComponent,
                this.dealDamageComponent, this.rangeComponent);

        // Both checks must pass before onUseEvent runs; requiresOnGround keeps the user from
        // triggering the quake in mid-air.
        addCanUseCheck(AbilityHelper::canUseBrawlerAbilities);
        addCanUseCheck(AbilityHelper::requiresOnGround);

        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity player, IAbility instance) {
        // Continuity starts before the hit so the animation plays alongside the damage.
        this.continuousComponent.startContinuity(player, POSE_TIME);

        // Particles and hit area share this radius: for example, a width scale of 1.5 gives 7 ×
        // 1.5 = 10.5 blocks.
        float scaledRange = RANGE * AbilityLimits.raceScaleWidth(player);

        // Ground swirl particles sized to the scaled range
        ParticleEffect fx = new GroundSwirlParticleEffect(scaledRange, 60);
        fx.spawn(player.field_70170_p, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), 0, 0, 0);

        // Hit detection -- standard AoE
        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(player, scaledRange);
        // The area query can return the caster, who must not hit themselves.
        targets.remove(player);

        // Exclude targets that are airborne more than 4 blocks above the floor
        targets.removeIf(t -> !t.func_233570_aj_() && DevilFruitHelper.getDifferenceToFloor(t) > 4);

        // Apply effect (knock-up -> dizzy -> optionally stuck)
        for (LivingEntity target : targets) {
            // Read before the damage and the upward push, so the rooting decision reflects the
            // target's state at impact.
            boolean wasGrounded = target.func_233570_aj_();
            boolean hurt = this.dealDamageComponent.hurtTarget(player, target, DAMAGE);
            // When hurtTarget reports no damage, the target gets neither the push nor any effect.
            if (!hurt) continue;

            // A straight upward push of 0.75 with no horizontal part.
            AbilityHelper.setDeltaMovement(target, 0, 0.75, 0);

            target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), DIZZY_DURATION, 0, false, false));

            // Only targets grounded at impact are rooted; airborne ones are only made dizzy.
            if (wasGrounded)
                target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), STUCK_DURATION, 0, false, false));
        }

        // The cooldown starts after the loop, whether or not any target was hit.
        this.cooldownComponent.startCooldown(player, COOLDOWN);
    }

    private void onContinuityStart(LivingEntity player, IAbility instance) {
        this.animationComponent.start(player, CartAnimations.GROUND_SWIRL);
    }

    private void onContinuityEnd(LivingEntity player, IAbility instance) {
        this.animationComponent.stop(player);
    }
}
