/*
 * Makes a grab attack for the cerberus guard morph. Using it starts an 80-tick continuous phase.
 * During each tick of that phase, whenever the world's field_72995_K flag is false, the ability
 * grabs the nearest target in range if it holds none, hurts the held target on every tenth tick
 * and keeps bleeding applied. The phase stops early when the ability can no longer be used or the
 * grab cannot continue. Its end releases the target and only then starts the cooldown. The pool
 * component places it in the grab-ability pool, and momentum rules gate its use.
 */
package net.talsario.cartaddon.abilities.inucerberus;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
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
import xyz.pixelatedw.mineminenomi.api.abilities.components.GrabEntityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class MaulingAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "mauling",
        ImmutablePair.of("The user with all three heads grabs a target and mauls them leaving the target bleeding.", null)
    );
    /**
     * Measured in ticks at 20 per second: 400 ticks, a 20-second cooldown started in
     * onContinuityEnd.
     */
    private static final int COOLDOWN = 20 * 20;
    /**
     * 80 ticks, or 4 seconds; this length is passed to triggerContinuity and shown in the tooltip.
     */
    private static final int HOLD_TIME = 4 * 20;
    /**
     * Used both as the grab search radius and in the tooltip, so those two values cannot drift
     * apart.
     */
    private static final float RANGE = 4;
    /**
     * The 8F in the tooltip is a separate literal from the 8F dealt in onContinuityTick, so change
     * both together.
     */
    public static final AbilityCore<MaulingAbility> INSTANCE = new AbilityCore.Builder<MaulingAbility>("Mauling", AbilityCategory.DEVIL_FRUITS, MaulingAbility::new)
        .addDescriptionLine(DESCRIPTION)
        .addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
        .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, 
                DealDamageComponent.getTooltip(8F), ContinuousComponent.getTooltip(HOLD_TIME), 
                CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE))
        .setSourceHakiNature(SourceHakiNature.HARDENING)
        .build();

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true).addStartEvent(this::onContinuityStart).addTickEvent(this::onContinuityTick).addEndEvent(this::onContinuityEnd);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.CERBERUS_GUARD.get());
    private final GrabEntityComponent grabEntityComponent = new GrabEntityComponent(this, false, true, 10);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final PoolComponent poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);

    public MaulingAbility(AbilityCore<MaulingAbility> core) {
        super(core);

        this.isNew = true;

        super.addComponents(this.poolComponent, this.dealDamageComponent, this.continuousComponent, this.rangeComponent, this.requireMorphComponent, this.grabEntityComponent);
        // Use is refused whenever the momentum check fails.
        super.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        super.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void onContinuityStart(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
        }
    }

    private void onContinuityTick(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            LivingEntity grabbedTarget = this.grabEntityComponent.getGrabbedEntity();

            // Continuity stops on a failed use check, or when a target is held but the grab can no
            // longer continue. Having no target yet is not a reason to stop, so the search keeps
            // going until the hold time runs out.
            if (super.canUse(entity).isFail() || (grabbedTarget != null && !this.grabEntityComponent.canContinueGrab(entity))) {
                this.continuousComponent.stopContinuity(entity);
            } else {
                if (grabbedTarget == null) {
                    // Only reached with no current target; if nothing is found, the early return
                    // below skips the damage and bleeding for this tick.
                    this.grabEntityComponent.grabNearest(entity, RANGE, 1.4f, false);
                    grabbedTarget = this.grabEntityComponent.getGrabbedEntity();
                    // Nothing in reach yet, try again next tick
                    if (grabbedTarget == null) {
                        return;
                    }
                }

                // Hits only when the continue time is a multiple of 10, so at most 8 damage per 10
                // ticks. A tick that returned early for lack of a target loses its hit.
                if (this.continuousComponent.getContinueTime() % 10 == 0) {
                    this.dealDamageComponent.hurtTarget(entity, grabbedTarget, 8F);
                }

                // Reapplied every tick with a 200-tick duration, so bleeding stays near full
                // length while the target is held and can last up to 10 seconds after release.
                grabbedTarget.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 200, 0));
            }
        }
    }

    private void onContinuityEnd(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            // The target is released before the cooldown starts. The cooldown begins here rather
            // than at use, so its 400 ticks count from the end of the hold.
            this.grabEntityComponent.release(entity);
            super.cooldownComponent.startCooldown(entity, COOLDOWN);
        }
    }
}
