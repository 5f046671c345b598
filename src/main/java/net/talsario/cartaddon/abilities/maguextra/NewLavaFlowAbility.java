/*
 * Held beam ability: use toggles a continuity of up to HOLD_TIME ticks. On each continuity tick
 * where field_72995_K is false, tickContinuityEvent spawns a row of particles along the look
 * direction. On ticks where the continue time is a multiple of HIT_INTERVAL, it also damages and
 * ignites targets in a line in front of the user. The start and end of continuity drive the
 * animation, and the end sets a cooldown that grows with the time held.
 */
package net.talsario.cartaddon.abilities.maguextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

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
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * While continuous, a stream of lava pours from the user's hands: every HIT_INTERVAL ticks the
 * enemies in a LINE_LENGTH line in front are hurt and set on fire.
 */
public class NewLavaFlowAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "new_lava_flow",
            ImmutablePair.of("The user releases a constant stream of lava from their hands, burning everything in front of them.", null));

    private static final float HOLD_TIME = 100.0F;
    private static final float MIN_COOLDOWN = 160.0F;
    private static final float DAMAGE = 6.0F;
    /**
     * Used for both the targeting line and the particle row; LINE_WIDTH is passed with it for
     * targeting only.
     */
    private static final float LINE_LENGTH = 12.0F;
    private static final float LINE_WIDTH = 2.5F;
    /**
     * Ticks of continue time between damage pulses; particles do not follow this spacing.
     */
    private static final int HIT_INTERVAL = 10;
    private static final int FIRE_SECONDS = 4;

    public static final AbilityCore<NewLavaFlowAbility> INSTANCE = new AbilityCore.Builder<NewLavaFlowAbility>("Lava Flow", AbilityCategory.DEVIL_FRUITS, NewLavaFlowAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ContinuousComponent.getTooltip(HOLD_TIME), DealDamageComponent.getTooltip(DAMAGE), CooldownComponent.getTooltip(MIN_COOLDOWN, MIN_COOLDOWN + HOLD_TIME), RangeComponent.getTooltip(LINE_LENGTH, RangeComponent.RangeType.LINE))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.FIRE)
            .build();

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::tickContinuityEvent)
            .addEndEvent(this::endContinuityEvent);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

    public NewLavaFlowAbility(AbilityCore<NewLavaFlowAbility> core)
    {
        super(core);
        this.isNew = true;
        this.addComponents(this.continuousComponent, this.animationComponent, this.rangeComponent, this.dealDamageComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability)
    {
        // A second use stops the stream early, and the end event then sets a shorter cooldown.
        if (!this.continuousComponent.isContinuous())
            this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
        else
            this.continuousComponent.stopContinuity(entity);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability)
    {
        this.animationComponent.start(entity, ModAnimations.POINT_ARMS);
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // This early return also guards the ServerWorld cast below.
        if (entity.field_70170_p.field_72995_K)
            return;

        // Magma particles along the stream, one every 2 blocks.
        Vector3d look = entity.func_70040_Z();
        // With LINE_LENGTH 12, i takes 1, 3, 5, 7, 9 and 11, giving six points along the stream.
        for (int i = 1; i < LINE_LENGTH; i += 2)
        {
            // Each point gets a new data object with life 10 and size 2.0.
            SimpleParticleData data = new SimpleParticleData(ModParticleTypes.MAGU.get());
            data.setLife(10);
            data.setSize(2.0F);
            // Each point is the entity's position plus i times the func_70040_Z vector, with y
            // starting 0.5 below func_226280_cw_.
            WyHelper.spawnParticles(data, (ServerWorld) entity.field_70170_p, entity.func_226277_ct_() + look.field_72450_a * i, entity.func_226280_cw_() - 0.5D + look.field_72448_b * i, entity.func_226281_cx_() + look.field_72449_c * i);
        }

        // Damage happens only on multiples of HIT_INTERVAL: continue times 10, 20 and 30 pass,
        // while 11 through 19 do not. The particles above still spawn on every tick.
        if (this.continuousComponent.getContinueTime() % HIT_INTERVAL != 0)
            return;

        List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, LINE_LENGTH, LINE_WIDTH);
        for (LivingEntity target : targets)
        {
            // Only targets that were actually hurt get the 4-second burn.
            if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE))
                AbilityHelper.setSecondsOnFireBy(target, FIRE_SECONDS, entity);
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability)
    {
        this.animationComponent.stop(entity);
        // A hold of 60 ticks gives a cooldown of 160 + 60 = 220.
        this.cooldownComponent.startCooldown(entity, MIN_COOLDOWN + this.continuousComponent.getContinueTime());
    }
}
