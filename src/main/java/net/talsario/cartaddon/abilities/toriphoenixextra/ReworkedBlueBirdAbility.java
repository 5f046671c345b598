/*
 * Drives a timed charge. Using the ability starts a continuity of HOLD_TIME, and on each tick
 * while it lasts the user's motion is reset from the func_70040_Z vector and nearby living targets
 * are hurt. The hit tracker is cleared when continuity starts and is consulted for each target, so
 * hits are tracked per activation. The cooldown begins only when continuity ends. Use needs one of
 * the morphs given to RequireMorphComponent in the constructor.
 */
package net.talsario.cartaddon.abilities.toriphoenixextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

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
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Charges through the air as a bird of blue flames for a short while; every target the user flies
 * into is hit once. Needs a winged phoenix form.
 */
public class ReworkedBlueBirdAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_blue_bird",
            ImmutablePair.of("The user rushes forward as a bird of blue flames, ramming everyone in their way.", null));

    /**
     * COOLDOWN feeds both the tooltip and startCooldown in endContinuityEvent, and HOLD_TIME feeds
     * both the tooltip and triggerContinuity, so editing either constant keeps the text and the
     * behaviour in step.
     */
    private static final float COOLDOWN = 200;
    private static final float HOLD_TIME = 20;
    /**
     * RANGE is the radius handed to getTargetsInArea on every tick. DAMAGE is dealt to each target
     * the hit tracker accepts, and a target already in range on one tick is checked again on later
     * ticks of the same charge.
     */
    private static final float RANGE = 2;
    private static final float DAMAGE = 20;

    public static final AbilityCore<ReworkedBlueBirdAbility> INSTANCE = new AbilityCore.Builder<ReworkedBlueBirdAbility>("Blue Bird", AbilityCategory.DEVIL_FRUITS, ReworkedBlueBirdAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ContinuousComponent.getTooltip(HOLD_TIME), DealDamageComponent.getTooltip(DAMAGE))
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceType(SourceType.PHYSICAL)
            .build();

    /**
     * Field initializers run before the constructor body, so the three event hooks are wired
     * before addComponents registers this component.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::tickContinuityEvent)
            .addEndEvent(this::endContinuityEvent);
    private final RequireMorphComponent requireMorphComponent;
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);

    public ReworkedBlueBirdAbility(AbilityCore<ReworkedBlueBirdAbility> core) {
        super(core);
        this.isNew = true;
        // Only PHOENIX_FLY and PHOENIX_ASSAULT are listed. PHOENIX_ASSAULT_GROUND, which the
        // Assault Point ability switches to on landing, is not.
        this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.PHOENIX_FLY.get(), CartMorphs.PHOENIX_ASSAULT.get());
        this.addComponents(this.continuousComponent, this.requireMorphComponent, this.rangeComponent, this.dealDamageComponent, this.hitTrackerComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // Use hurts nothing by itself; it only opens the continuity window, and all effects happen
        // in the tick hook.
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        // Clearing here rather than on end means hits from the previous charge never block targets
        // in the next one.
        this.hitTrackerComponent.clearHits();
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
        Vector3d look = entity.func_70040_Z();
        // Motion is replaced rather than added on each tick. The charge speed is the func_70040_Z
        // vector after func_186678_a(2.0D), steered by the value func_70040_Z gives on that tick.
        AbilityHelper.setDeltaMovement(entity, look.func_186678_a(2.0D));
        // field_70143_R is zeroed on every tick of the charge, on both sides.
        entity.field_70143_R = 0;
        // Everything above runs on both sides; particles and damage run only when field_72995_K is
        // false.
        if (entity.field_70170_p.field_72995_K)
            return;
        WyHelper.spawnParticleEffect(ModParticleEffects.BLUE_FLAMES.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
        for (LivingEntity target : this.rangeComponent.getTargetsInArea(entity, RANGE)) {
            if (this.hitTrackerComponent.canHit(target))
                this.dealDamageComponent.hurtTarget(entity, target, DAMAGE);
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
