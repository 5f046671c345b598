/*
 * Runs a two-phase self-buff. Using it starts a 60-tick charge: nearby enemy-faction entities are
 * damaged and dehydrated, and each successful hit grows the user's size, attack damage and reach.
 * When the charge ends, a 500-tick continuous hold keeps that growth. Three float fields carry the
 * growth from the charge tick handler to applyDynamicModifiers, which pushes them onto the
 * entity's attributes; they are zeroed at charge start and again at hold end, where re-applying
 * them removes the growth before a 400-tick cooldown starts. Using the ability during the charge
 * or the hold stops that phase instead of restarting it.
 */
package net.talsario.cartaddon.abilities.shibo;

import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.ForgeMod;
import net.talsario.cartaddon.init.CartAttributes;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class JuicyGiantAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "juicy_giant",
            ImmutablePair.of("The user absorbs juice from their surroundings", null));
    
    /**
     * Length of the continuous hold that onChargeEnd starts once the charge finishes.
     */
    private static final float HOLD_TIME = 500;
    /**
     * onContinuityEnd starts the cooldown with four times this value, 400.
     */
    public static final float COOLDOWN = 100;

    public static final AbilityCore<JuicyGiantAbility> INSTANCE = new AbilityCore.Builder<JuicyGiantAbility>("Juicy Giant", AbilityCategory.DEVIL_FRUITS, JuicyGiantAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN, 600))
            .build();
    
    /**
     * Each of these carries a value of 0 with ADDITION, so registering them with
     * changeStatsComponent adds nothing to the attribute; the growth itself reaches the entity
     * through applyDynamicModifiers.
     */
    private static final AbilityAttributeModifier JUMP_HEIGHT_MODIFIER = new AbilityAttributeModifier(UUID.fromString("74ddb8cc-1d53-47be-9ed8-ff1d26e8b665"), INSTANCE, "Cola Overdrive Jump Height Multiplier", 0, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier(UUID.fromString("9120f731-0f9e-4c12-908c-1d4142daacce"), INSTANCE, "Cola Overdrive Fall Resistance Multiplier", 0, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(UUID.fromString("43f604bd-1ab3-4a27-9b10-bac40ade0e29"), INSTANCE, "Cola Overdrive Step Height Modifier", 0F, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(UUID.fromString("a4c7f767-963b-477b-bc75-85458b4c3c79"), INSTANCE, "Cola Overdrive Reach Modifier", 0, AttributeModifier.Operation.ADDITION);
    /**
     * Built in the constructor while the float fields below still hold their default 0, so both
     * start at 0.
     */
    private AbilityAttributeModifier DAMAGE_MODIFIER;
    private AbilityAttributeModifier SIZE_MODIFIER;
    
    /**
     * Growth built up during the charge, +0.5 size, +2 damage and +0.5 reach per drained target,
     * and read by applyDynamicModifiers.
     */
    private float sizemodifier;
    private float damagemodifier;
    private float reachmodifier;
    
    private final DealDamageComponent dealDamageComponent;
    private final ChargeComponent chargeComponent;
    /**
     * Public so JuicySlashAbility can end the hold from outside.
     */
    public final ContinuousComponent continuousComponent;
    private final ChangeStatsComponent changeStatsComponent;
    private final RangeComponent rangeComponent;
    private final Interval damageInterval;
    private final HitTrackerComponent hitTrackerComponent;
    
    /**
     * Wires the charge and continuous phases to the handlers below and registers attribute
     * modifiers; those given isContinuityActive apply only while the hold runs, while the size and
     * reach ones carry no such condition.
     */
    public JuicyGiantAbility(AbilityCore<JuicyGiantAbility> core)
    {
        super(core);
        
        this.DAMAGE_MODIFIER = new AbilityAttributeModifier(UUID.fromString("74dcc8cc-1d53-47be-9ed8-ff1d26e8b665"), INSTANCE, "Juicy Giant Damage Modifier", damagemodifier, AttributeModifier.Operation.ADDITION);
        this.SIZE_MODIFIER = new AbilityAttributeModifier(UUID.fromString("74dcb8cc-1d53-47be-9ed8-ff1d26e8b665"), INSTANCE, "Juicy Giant Size Modifier", sizemodifier, AttributeModifier.Operation.ADDITION);
        this.dealDamageComponent = new DealDamageComponent(this);
        this.chargeComponent = new ChargeComponent(this)
                .addStartEvent(this::onChargeStart)
                .addTickEvent(this::onChargeTick)
                .addEndEvent(this::onChargeEnd);
        this.continuousComponent = new ContinuousComponent(this, true)
                .addStartEvent(this::startContinuityEvent)
                .addEndEvent(this::onContinuityEnd);
        this.changeStatsComponent = new ChangeStatsComponent(this);
        this.rangeComponent = new RangeComponent(this);
        // Gates how often a drain hit can land during the charge, once per 20-tick interval.
        this.damageInterval = new Interval(20);
        this.hitTrackerComponent = new HitTrackerComponent(this);
        this.isNew = true;

        Predicate<LivingEntity> isContinuityActive = e -> this.continuousComponent.isContinuous();
        
        this.changeStatsComponent.addAttributeModifier(CartAttributes.SIZE, SIZE_MODIFIER);
        
        this.changeStatsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_HEIGHT_MODIFIER, isContinuityActive);
        this.changeStatsComponent.addAttributeModifier(Attributes.field_233823_f_, DAMAGE_MODIFIER, isContinuityActive);
        this.changeStatsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_RESISTANCE_MODIFIER, isContinuityActive);
        this.changeStatsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_HEIGHT_MODIFIER, isContinuityActive);
        this.changeStatsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER);
        this.changeStatsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER);
        this.changeStatsComponent.addAttributeModifier(Attributes.field_233823_f_, DAMAGE_MODIFIER);

        this.addComponents(this.continuousComponent, this.changeStatsComponent, this.chargeComponent, this.dealDamageComponent, this.rangeComponent, this.hitTrackerComponent);
        this.addUseEvent(this::onUse);
    }
    
    private void onUse(LivingEntity entity, IAbility iability)
    {
        if(this.continuousComponent.isContinuous())
        {
            this.continuousComponent.stopContinuity(entity);
        }
        else if(this.chargeComponent.isCharging())
        {
            this.chargeComponent.stopCharging(entity);
        }
        else
        {
            // The charge lasts 60 ticks, after which onChargeEnd starts the hold.
            this.chargeComponent.startCharging(entity, 60);
        }
    }

    /**
     * Zeroes the growth so a new charge never builds on totals left from an earlier use.
     */
    private void onChargeStart(LivingEntity entity, IAbility ability) 
    {
        sizemodifier = 0;
        damagemodifier = 0;
        reachmodifier = 0;
    }

    private void onChargeTick(LivingEntity entity, IAbility ability)
    {
        // Targets are living entities within 5 blocks on each axis of the user that pass the
        // enemy-faction predicate; the list is queried again on every charge tick.
        List<LivingEntity> targets = WyHelper.getNearbyLiving(entity.func_213303_ch(), entity.field_70170_p, 5, 5, 5, ModEntityPredicates.getEnemyFactions(entity));
        targets.forEach(target ->
        {
            // A target is drained only when the interval allows it and the hit tracker has not yet
            // recorded that target.
            if (this.damageInterval.canTick() && this.hitTrackerComponent.canHit(target))
            {
                // Dehydration and growth apply only when the 10 damage goes through.
                if (this.dealDamageComponent.hurtTarget(entity, target, 10))
                {
                	// Dehydration lasts 300 ticks at amplifier 2.
                	target.func_195064_c(new EffectInstance(ModEffects.DEHYDRATION.get(), 300, 2, false, true));
                	// Every drained target grows the user's size, damage and reach
                	sizemodifier += 0.5;
                    damagemodifier += 2;
                    reachmodifier += 0.5;
                    // Running totals are pushed at once, so the user grows step by step; three
                    // drains give size 1.5, damage 6 and reach 1.5.
                    applyDynamicModifiers(entity);
                    // Clearing the tracker after each hit lets the same target be drained again on
                    // a later tick.
                    hitTrackerComponent.clearHits();
                }
            }
        });
    }

    private void onChargeEnd(LivingEntity entity, IAbility ability)
    {
        // The hold of HOLD_TIME (500) keeps whatever growth the charge gathered.
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }
    
    private void startContinuityEvent(LivingEntity entity, IAbility ability)
    {
        
    }

    private void onContinuityEnd(LivingEntity entity, IAbility ability)
    {
        // The cooldown starts here, so it runs from the end of the hold rather than from the use.
        this.cooldownComponent.startCooldown(entity, COOLDOWN*4);
        // Size, damage and reach go back to zero and are pushed to the entity, so the user shrinks when
        // the hold ends.
        sizemodifier = 0;
        damagemodifier = 0;
        reachmodifier = 0;
        applyDynamicModifiers(entity);
    }
    
    /**
     * Replaces the growth modifiers on the entity: for each attribute the entity has, the modifier
     * under a fixed UUID is removed and a new one with the current field value is added, so
     * repeated calls replace rather than stack. Attributes the entity lacks are skipped by the
     * null checks.
     */
    private void applyDynamicModifiers(LivingEntity entity)
    {
        if(entity.func_110148_a(CartAttributes.SIZE) != null)
        {
        	UUID sizeID = UUID.fromString("74dcb8cc-1d53-47be-9ed8-ff1d26e8b665");
        	entity.func_110148_a(CartAttributes.SIZE).func_188479_b(sizeID);
        	entity.func_110148_a(CartAttributes.SIZE).func_233767_b_(new AbilityAttributeModifier(sizeID, INSTANCE, "Juicy Giant Size Modifier", sizemodifier, AttributeModifier.Operation.ADDITION));
        }
        if(entity.func_110148_a(Attributes.field_233823_f_) != null)
        {
            UUID dmgID = UUID.fromString("74dcc8cc-1d53-47be-9ed8-ff1d26e8b665");
            entity.func_110148_a(Attributes.field_233823_f_).func_188479_b(dmgID);
            entity.func_110148_a(Attributes.field_233823_f_).func_233767_b_(new AbilityAttributeModifier(dmgID, INSTANCE, "Juicy Giant Damage Modifier", damagemodifier, AttributeModifier.Operation.ADDITION));
        }
        // Range, jump and step reuse the damage modifier's UUID on their own attributes; jump and
        // step take sizemodifier, so a size of 1.5 also adds 1.5 to each.
        if(entity.func_110148_a(ModAttributes.ATTACK_RANGE.get()) != null)
        {
            UUID dmgID = UUID.fromString("74dcc8cc-1d53-47be-9ed8-ff1d26e8b665");
            entity.func_110148_a(ModAttributes.ATTACK_RANGE.get()).func_188479_b(dmgID);
            entity.func_110148_a(ModAttributes.ATTACK_RANGE.get()).func_233767_b_(new AbilityAttributeModifier(dmgID, INSTANCE, "Juicy Giant Range Modifier", reachmodifier, AttributeModifier.Operation.ADDITION));
        }
        if(entity.func_110148_a(ModAttributes.JUMP_HEIGHT.get()) != null)
        {
            UUID dmgID = UUID.fromString("74dcc8cc-1d53-47be-9ed8-ff1d26e8b665");
            entity.func_110148_a(ModAttributes.JUMP_HEIGHT.get()).func_188479_b(dmgID);
            entity.func_110148_a(ModAttributes.JUMP_HEIGHT.get()).func_233767_b_(new AbilityAttributeModifier(dmgID, INSTANCE, "Juicy Giant Jump Modifier", sizemodifier, AttributeModifier.Operation.ADDITION));
        }
        if(entity.func_110148_a(ModAttributes.STEP_HEIGHT.get()) != null)
        {
            UUID dmgID = UUID.fromString("74dcc8cc-1d53-47be-9ed8-ff1d26e8b665");
            entity.func_110148_a(ModAttributes.STEP_HEIGHT.get()).func_188479_b(dmgID);
            entity.func_110148_a(ModAttributes.STEP_HEIGHT.get()).func_233767_b_(new AbilityAttributeModifier(dmgID, INSTANCE, "Juicy Giant Jump Modifier", sizemodifier, AttributeModifier.Operation.ADDITION));
        }
        // Only server-side players get the trailing func_213323_x_ call; other entities stop after
        // the attribute updates.
        if(entity instanceof ServerPlayerEntity)
            ((ServerPlayerEntity) entity).func_213323_x_();
    }
}
