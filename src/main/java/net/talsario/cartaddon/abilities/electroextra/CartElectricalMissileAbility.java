/*
 * The user is launched along its look direction when the dash starts, and for DASH_TIME each tick
 * looks for targets within RANGE, hurting them and paralysing any target the damage lands on. The
 * start event resets the HitTrackerComponent and sets the velocity once, the tick event handles
 * hits, and the end event starts a flat cooldown. Unlocking needs both the Mink check and a doriki
 * threshold.
 */
package net.talsario.cartaddon.abilities.electroextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * The mink charges itself with electricity and dashes forward like a missile. Everything it runs
 * into on the way is hurt and paralysed, each target once per dash.
 */
public class CartElectricalMissileAbility extends Ability {
    /**
     * Key electrical_missile under the cartaddon id; declared above INSTANCE because the builder
     * reads it.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "electrical_missile",
            ImmutablePair.of("The user charges themselves with electricity and dashes into the opponents.", null));

    /**
     * Flat, unlike CartEleclawAbility: the dash length does not change it.
     */
    private static final float COOLDOWN = 200;
    /**
     * Only passed to triggerContinuity; the tooltip on INSTANCE does not show it.
     */
    private static final float DASH_TIME = 10;
    /**
     * Searched around the moving user each tick, so the path the dash sweeps is what gets hit.
     */
    private static final float RANGE = 1.5F;
    private static final float DAMAGE = 25;

    public static final AbilityCore<CartElectricalMissileAbility> INSTANCE = new AbilityCore.Builder<CartElectricalMissileAbility>(
            "Electrical Missile", AbilityCategory.RACIAL, CartElectricalMissileAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN),
                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE), DealDamageComponent.getTooltip(DAMAGE))
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceElement(SourceElement.LIGHTNING)
            .setUnlockCheck(CartElectricalMissileAbility::canUnlock)
            .build();

    /**
     * Built without the second true argument that the spin and eleclaw components receive.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addStartEvent(this::startContinuityEvent).addTickEvent(this::tickContinuityEvent).addEndEvent(this::endContinuityEvent);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);

    public CartElectricalMissileAbility(AbilityCore<CartElectricalMissileAbility> core) {
        super(core);
        this.isNew = true;

        this.addComponents(this.continuousComponent, this.dealDamageComponent, this.rangeComponent, this.hitTrackerComponent);

        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Starts the dash; the push and the hits come from the start and tick events.
        this.continuousComponent.triggerContinuity(entity, DASH_TIME);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        // Reset before the push, so targets from the previous dash can be hit again.
        this.hitTrackerComponent.clearHits();
        Vector3d look = entity.func_70040_Z().func_72432_b();
        // Horizontal parts are scaled by 2.5, the vertical by 0.5 plus a 0.1 lift: a level look
        // along x gives (2.5, 0.1, 0), and a unit look 30° down, (0.87, -0.5, 0), gives (2.17,
        // -0.15, 0). The velocity is set only here, not again on later ticks.
        AbilityHelper.setDeltaMovement(entity, look.field_72450_a * 2.5, look.field_72448_b * 0.5 + 0.1, look.field_72449_c * 2.5);
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
        // Queried again every tick, since the user moves across the dash.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE);
        for (LivingEntity target : targets) {
            // canHit is tested first, so the && skips hurtTarget for a refused target, and
            // paralysis is applied only when hurtTarget returns true. The effect lasts 30 ticks at
            // amplifier 0, with the ambient and visible flags both false.
            if (this.hitTrackerComponent.canHit(target) && this.dealDamageComponent.hurtTarget(entity, target, DAMAGE))
                target.func_195064_c(new EffectInstance(ModEffects.PARALYSIS.get(), 30, 0, false, false));
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        // Starts when the dash ends, so the cooldown counts from the end of the DASH_TIME, not
        // from the use.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Needs the Mink race and at least 1000 doriki.
     */
    private static boolean canUnlock(LivingEntity entity) {
        IEntityStats props = EntityStatsCapability.get(entity);
        // Both checks read one stats object, and the comparison is >=, so exactly 1000 doriki
        // qualifies.
        return props.isMink() && props.getDoriki() >= 1000;
    }
}
