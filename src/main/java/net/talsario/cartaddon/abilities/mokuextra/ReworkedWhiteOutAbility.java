/*
 * Toggled smoke field. The first use starts continuity for up to HOLD_TIME, and a use while it is
 * active stops it early. Ending the field starts a cooldown that grows with how long it ran. Each
 * server tick spawns smoke, and pulses keyed to continue time hurt, debuff and pull the targets in
 * range.
 */
package net.talsario.cartaddon.abilities.mokuextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Engulfs the area around the user in thick smoke: while continuous, every HIT_INTERVAL ticks the
 * enemies within RANGE blocks are smothered, slowed and drawn in toward the user.
 */
public class ReworkedWhiteOutAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_white_out",
            ImmutablePair.of("The user releases a mass of smoke that engulfs and captures everyone around them.", null));

    /**
     * HOLD_TIME is the longest continuity can run. MIN_COOLDOWN is the cooldown when it ends at
     * continue time 0.
     */
    private static final float HOLD_TIME = 80.0F;
    private static final float MIN_COOLDOWN = 200.0F;
    private static final float DAMAGE = 3.0F;
    private static final float RANGE = 8.0F;
    private static final int HIT_INTERVAL = 10;
    private static final double PULL_STRENGTH = 0.15D;

    /**
     * The tooltip's cooldown range is 200 to 280, which equals MIN_COOLDOWN plus a continue time
     * of 0 up to HOLD_TIME in endContinuityEvent.
     */
    public static final AbilityCore<ReworkedWhiteOutAbility> INSTANCE = new AbilityCore.Builder<ReworkedWhiteOutAbility>("White Out", AbilityCategory.DEVIL_FRUITS, ReworkedWhiteOutAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ContinuousComponent.getTooltip(HOLD_TIME), DealDamageComponent.getTooltip(DAMAGE), CooldownComponent.getTooltip(MIN_COOLDOWN, MIN_COOLDOWN + HOLD_TIME), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.SMOKE)
            .build();

    /**
     * The tick and end events are wired when the field is initialized, before the constructor body
     * registers the component.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addTickEvent(this::tickContinuityEvent)
            .addEndEvent(this::endContinuityEvent);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

    public ReworkedWhiteOutAbility(AbilityCore<ReworkedWhiteOutAbility> core)
    {
        super(core);
        this.isNew = true;
        this.addComponents(this.continuousComponent, this.rangeComponent, this.dealDamageComponent);
        this.addCanUseCheck(AbilityHelper::requiresDryUser);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability)
    {
        // The same key acts as a toggle. Stopping early still runs the end event, which sets the
        // cooldown from the elapsed time.
        if (!this.continuousComponent.isContinuous())
            this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
        else
            this.continuousComponent.stopContinuity(entity);
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // Client ticks return at once. This keeps the ServerWorld cast and the damage on the
        // server only.
        if (entity.field_70170_p.field_72995_K)
            return;

        // Eight smoke particles are placed per server tick, offset horizontally by a random amount
        // scaled by RANGE and vertically by a random amount scaled by 2.
        for (int i = 0; i < 8; i++)
        {
            SimpleParticleData data = new SimpleParticleData(ModParticleTypes.MOKU.get());
            data.setLife(20);
            data.setSize(6.0F);
            WyHelper.spawnParticles(data, (ServerWorld) entity.field_70170_p, entity.func_226277_ct_() + WyHelper.randomDouble() * RANGE, entity.func_226278_cu_() + WyHelper.randomDouble() * 2, entity.func_226281_cx_() + WyHelper.randomDouble() * RANGE);
        }

        // Pulses only fire when continue time is a multiple of HIT_INTERVAL: 0, 10, 20 and so on.
        // The particles above still spawn every tick.
        if (this.continuousComponent.getContinueTime() % HIT_INTERVAL != 0)
            return;

        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE);
        for (LivingEntity target : targets)
        {
            // The effects and the pull below are applied whether or not hurtTarget succeeds.
            this.dealDamageComponent.hurtTarget(entity, target, DAMAGE);
            // SMOKE lasts 100 ticks, far beyond the 10-tick gap between pulses, so it stays on
            // while the target remains in range.
            target.func_195064_c(new EffectInstance(ModEffects.SMOKE.get(), 100, 0, false, false));
            // Amplifier 2 for HIT_INTERVAL + 5 = 15 ticks, so the effect overlaps into the next
            // pulse 10 ticks later.
            target.func_195064_c(new EffectInstance(net.minecraft.potion.Effects.field_76421_d, HIT_INTERVAL + 5, 2, false, false));
            // Pull is the user's position minus the target's, scaled by PULL_STRENGTH. A target 6
            // blocks east of the user gets x = -6 * 0.15 = -0.9, so farther targets are pulled
            // harder. The target keeps its current vertical velocity.
            Vector3d pull = entity.func_213303_ch().func_178788_d(target.func_213303_ch()).func_186678_a(PULL_STRENGTH);
            AbilityHelper.setDeltaMovement(target, pull.field_72450_a, target.func_213322_ci().field_72448_b, pull.field_72449_c);
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // For example, stopping at continue time 35 gives a cooldown of 200 + 35 = 235. Running
        // the full HOLD_TIME gives 280.
        this.cooldownComponent.startCooldown(entity, MIN_COOLDOWN + this.continuousComponent.getContinueTime());
    }
}
