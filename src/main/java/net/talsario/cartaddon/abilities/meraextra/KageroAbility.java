/*
 * Runs a held fire stream that the user toggles on and off. Each tick it draws a line of flame
 * particles along the user's look, and every HIT_INTERVAL ticks it hurts and burns the entities in
 * a LINE_LENGTH by LINE_WIDTH line. The start, tick and end events are hooked to the continuous
 * component, so use starts or stops the stream and the end event always sets a cooldown that grows
 * with how long the stream was held.
 */
package net.talsario.cartaddon.abilities.meraextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.mera.MeraHelper;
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
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * A shimmering stream of fire from the user's hand: while continuous, the enemies in a
 * LINE_LENGTH line in front are hurt and burned every HIT_INTERVAL ticks.
 */
public class KageroAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "kagero",
            ImmutablePair.of("The user releases a stream of shimmering flames from their hand, burning everything in front of them.", null));

    /**
     * HOLD_TIME is the longest the stream can run, in ticks, and it also sets the top of the
     * tooltip's cooldown range: MIN_COOLDOWN + HOLD_TIME gives 140 + 60 = 200.
     */
    private static final float HOLD_TIME = 60.0F;
    private static final float MIN_COOLDOWN = 140.0F;
    private static final float DAMAGE = 5.0F;
    private static final float LINE_LENGTH = 15.0F;
    private static final float LINE_WIDTH = 2.0F;
    /**
     * Hits land only on ticks where the continue time is a multiple of 5 (0, 5, 10 and so on), not
     * on every tick of the stream.
     */
    private static final int HIT_INTERVAL = 5;
    private static final int FIRE_SECONDS = 4;

    public static final AbilityCore<KageroAbility> INSTANCE = new AbilityCore.Builder<KageroAbility>("Kagero", AbilityCategory.DEVIL_FRUITS, KageroAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ContinuousComponent.getTooltip(HOLD_TIME), DealDamageComponent.getTooltip(DAMAGE), CooldownComponent.getTooltip(MIN_COOLDOWN, MIN_COOLDOWN + HOLD_TIME), RangeComponent.getTooltip(LINE_LENGTH, RangeComponent.RangeType.LINE))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.FIRE)
            .build();

    /**
     * The continuous component owns the stream's timing and calls the three events below in order:
     * start once, tick while running, end once.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::tickContinuityEvent)
            .addEndEvent(this::endContinuityEvent);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

    public KageroAbility(AbilityCore<KageroAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.continuousComponent, this.animationComponent, this.rangeComponent, this.dealDamageComponent);
        this.addCanUseCheck(MeraHelper::canUseMeraAbilities);
        this.addUseEvent(this::useEvent);
    }

    /**
     * Use acts as a toggle: the first use starts a run of at most HOLD_TIME ticks, and a second
     * use during the run stops it early, which still fires endContinuityEvent and so still sets
     * the cooldown.
     */
    private void useEvent(LivingEntity entity, IAbility ability) {
        if (!this.continuousComponent.isContinuous())
            this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
        else
            this.continuousComponent.stopContinuity(entity);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.start(entity, ModAnimations.POINT_RIGHT_ARM);
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
        // Particles, targeting and damage all run only when field_72995_K is false, and the
        // ServerWorld cast below depends on this guard.
        if (entity.field_70170_p.field_72995_K)
            return;

        // Flames along the stream, one every 1.5 blocks.
        Vector3d look = entity.func_70040_Z();
        // d starts at 1.0 and steps by 1.5 while below 15, which gives 10 flames per tick at 1,
        // 2.5, 4 and so on up to 14.5. Each flame is placed d along look from the entity, with up
        // to half of WyHelper.randomDouble() added as jitter on every axis.
        for (double d = 1.0D; d < LINE_LENGTH; d += 1.5D) {
            SimpleParticleData data = new SimpleParticleData(ModParticleTypes.MERA.get());
            data.setLife(8);
            data.setSize(2.0F);
            WyHelper.spawnParticles(data, (ServerWorld) entity.field_70170_p, entity.func_226277_ct_() + look.field_72450_a * d + WyHelper.randomDouble() / 2, entity.func_226280_cw_() - 0.3D + look.field_72448_b * d + WyHelper.randomDouble() / 2, entity.func_226281_cx_() + look.field_72449_c * d + WyHelper.randomDouble() / 2);
        }

        // The flames above are drawn every tick, but this check skips the damage step unless the
        // continue time divides evenly by HIT_INTERVAL.
        if (this.continuousComponent.getContinueTime() % HIT_INTERVAL != 0)
            return;

        List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, LINE_LENGTH, LINE_WIDTH);
        for (LivingEntity target : targets) {
            // Only a target that hurtTarget reports as hurt is set on fire, for FIRE_SECONDS
            // seconds and credited to the user.
            if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE))
                AbilityHelper.setSecondsOnFireBy(target, FIRE_SECONDS, entity);
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.stop(entity);
        // The cooldown grows with the time held. Stopping after 30 ticks gives 140 + 30 = 170, and
        // a full 60-tick run gives 200, which matches the tooltip range.
        this.cooldownComponent.startCooldown(entity, MIN_COOLDOWN + this.continuousComponent.getContinueTime());
    }
}
