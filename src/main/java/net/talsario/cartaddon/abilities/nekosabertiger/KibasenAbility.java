/*
 * Drives a grab-and-drag attack for the saber tiger morphs through a continuous state. Using it
 * starts a 60-tick hold. The start event raises step height. Each tick tries to grab the nearest
 * entity, hurts and bleeds a held target every 15 ticks, and pushes the user along its look
 * direction. The end event removes the step bonus, releases the target and starts the 560-tick
 * cooldown. The grab, damage and stat components are state shared across these events, and only
 * the server side changes them.
 */
package net.talsario.cartaddon.abilities.nekosabertiger;

import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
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
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class KibasenAbility extends Ability
{

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "kibasen",
            ImmutablePair.of("The user grabs their target and drags them across the ground. " +
                    "(Fruitless)", null));
    private static final int COOLDOWN = 28 * 20;
    private static final int HOLD_TIME = 3 * 20;
    private static final float RANGE = 2F;
    public static final AbilityCore<KibasenAbility> INSTANCE = new AbilityCore.Builder("Kibasen",
        AbilityCategory.DEVIL_FRUITS, KibasenAbility::new)
        .addDescriptionLine(DESCRIPTION)
        .addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
        .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
            DealDamageComponent.getTooltip(15),
            ContinuousComponent.getTooltip(HOLD_TIME),
            CooldownComponent.getTooltip(COOLDOWN),
            RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE)
        ).setSourceHakiNature(SourceHakiNature.HARDENING).build();
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
        .addStartEvent(this::onContinuityStart)
        .addTickEvent(this::onContinuityTick)
        .addEndEvent(this::onContinuityEnd);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final GrabEntityComponent grabEntityComponent;
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final PoolComponent poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);
    private final ChangeStatsComponent changeStatsComponent = new ChangeStatsComponent(this);
    /**
     * References INSTANCE, so it must stay below it: static fields initialize in text order and
     * INSTANCE would still be null above. It adds 2.0 to step height while the hold runs.
     */
    private static final AbilityAttributeModifier STEP_ASSIST_MODIFIER =
            new AbilityAttributeModifier(UUID.fromString("226d6d0c-3cae-421d-bfa5-4b3cf850b627"), INSTANCE,
                    "Kibasen Step Assist Modifier", 2.0, AttributeModifier.Operation.ADDITION);

    private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.SABER_TIGER_HEAVY.get(), CartMorphs.SABER_TIGER_WALK.get());
    public KibasenAbility(AbilityCore<KibasenAbility> core)
    {
        super(core);
        // Built in the constructor with the same RANGE of 2 that the range tooltip shows.
        this.grabEntityComponent = new GrabEntityComponent(this, false, true, RANGE);
        super.isNew = true;
        super.addComponents(this.requireMorphComponent, this.changeStatsComponent, this.poolComponent,
            this.dealDamageComponent, this.continuousComponent, this.rangeComponent,
            this.grabEntityComponent);
        // Added to the checks that canUse runs, which the tick handler repeats every tick, so
        // failing it mid-hold stops the drag.
        this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        // Only registered here; the start and end events apply and remove it.
        this.changeStatsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_ASSIST_MODIFIER);
        super.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        // HOLD_TIME is 3 * 20 = 60, the length of the drag.
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void onContinuityStart(LivingEntity entity, IAbility ability)
    {
        if (!entity.field_70170_p.field_72995_K)
        {
            this.changeStatsComponent.applyModifiers(entity);
        }
    }

    private void onContinuityTick(LivingEntity entity, IAbility ability)
    {
        if (!entity.field_70170_p.field_72995_K)
        {
            // Read once before grabNearest, so a target caught this tick is first hurt on a later
            // tick.
            LivingEntity grabbedTarget = this.grabEntityComponent.getGrabbedEntity();
            // Ends the hold when any use check fails, or when a target is held but can no longer
            // be kept; with nothing held the hold goes on and keeps trying to grab.
            if (super.canUse(entity).isFail() || (grabbedTarget != null &&
                        !this.grabEntityComponent.canContinueGrab(entity)))
            {
                this.continuousComponent.stopContinuity(entity);
            }
            else
            {
                if (grabbedTarget == null)
                {
                    this.grabEntityComponent.grabNearest(entity, 2F, 1.4F, false);
                }
                // Damage and bleed the held target every 15 ticks
                if (grabbedTarget != null && this.continuousComponent.getContinueTime() % 15 == 0)
                {
                    this.dealDamageComponent.hurtTarget(entity, grabbedTarget, 5);
                    // Each hit adds 20 ticks of bleeding at amplifier 0, not ambient and with
                    // particles hidden; this lasts longer than the 15-tick gap, so bleeding stays
                    // on between hits.
                    grabbedTarget.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 20, 0,
                        false, false));
                }
            }
        }
        // Runs on both client and server, outside the server check. The look vector's x and z are
        // scaled by 1.25 and y is zeroed, so the drag stays level: a look of (0.6, -0.5, 0.8)
        // moves the user by (0.75, 0, 1.0) each tick.
        Vector3d look = entity.func_70040_Z();
        Vector3d speed = look.func_216372_d(1.25D, 0, 1.25D);
        entity.func_213315_a(MoverType.SELF, speed);
    }

    private void onContinuityEnd(LivingEntity entity, IAbility ability)
    {
        if (!entity.field_70170_p.field_72995_K)
        {
            this.changeStatsComponent.removeModifiers(entity);
            this.grabEntityComponent.release(entity);
            // Started when the hold ends, whether by time or by stopContinuity above, so the
            // 560-tick cooldown counts from release rather than from use.
            super.cooldownComponent.startCooldown(entity, COOLDOWN);
        }
    }

}
