/*
 * Toggled defensive ability: one use starts a hold of up to HOLD_TIME ticks and a second use ends
 * it early. Starting the hold applies three additive attribute modifiers through
 * changeStatsComponent, and ending it removes them and starts a cooldown that grows with how long
 * the hold ran. While the hold is active, damageTakenComponent passes each incoming hit through
 * damageTakenEvent, which halves it unless the entity is dodging. The modifiers, the damage cut
 * and the cooldown all key off the same continuousComponent, so they switch on and off together.
 */
package net.talsario.cartaddon.abilities.kiraextra;

import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;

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
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

/**
 * Toggles a diamond body: armor and toughness go up and every hit is cut by DAMAGE_REDUCTION while
 * it is held. The cooldown grows with the time it was held.
 */
public class NewDiamondBodyAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "new_diamond_body",
            ImmutablePair.of("The user turns their body into diamond, becoming extremely resistant to attacks.", null));

    /**
     * Upper bound on one hold in ticks. It also sets the top of the cooldown range, since the
     * cooldown adds the ticks held to MIN_COOLDOWN.
     */
    private static final float HOLD_TIME = 400.0F;
    private static final float MIN_COOLDOWN = 100.0F;
    /**
     * Fraction of each hit that is blocked, so 20 damage becomes 10.
     */
    private static final float DAMAGE_REDUCTION = 0.5F;

    /**
     * The advertised cooldown range, MIN_COOLDOWN to MIN_COOLDOWN + HOLD_TIME (100 to 500),
     * matches the formula in endContinuityEvent, so change both together.
     */
    public static final AbilityCore<NewDiamondBodyAbility> INSTANCE = new AbilityCore.Builder<NewDiamondBodyAbility>("Diamond Body", AbilityCategory.DEVIL_FRUITS, NewDiamondBodyAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ContinuousComponent.getTooltip(HOLD_TIME), CooldownComponent.getTooltip(MIN_COOLDOWN, MIN_COOLDOWN + HOLD_TIME), ChangeStatsComponent.getTooltip())
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .build();

    /**
     * These modifiers read INSTANCE, so they stay declared after it.
     */
    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(UUID.fromString("3f8e2b6d-9c41-4a7e-b5d2-6e0a1c9f7b34"), INSTANCE, "Diamond Body Armor Modifier", 20D, AttributeModifier.Operation.ADDITION);
    /**
     * Like ARMOR_MODIFIER, this one has a fixed UUID and an ADDITION amount that is added to the
     * attribute's value: +20, +8 and +6 across the three. Keep the three UUIDs distinct and
     * unchanged, because attribute modifiers are tracked by UUID and removal must match the one
     * that was applied.
     */
    private static final AbilityAttributeModifier ARMOR_TOUGHNESS_MODIFIER = new AbilityAttributeModifier(UUID.fromString("b7d1a4e9-2c65-4f38-8a0e-5d3b9c2f6e17"), INSTANCE, "Diamond Body Armor Toughness Modifier", 8D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(UUID.fromString("6a2c9e5f-1b84-4d07-9e3a-7f4d2b8c1a60"), INSTANCE, "Diamond Body Toughness Modifier", 6D, AttributeModifier.Operation.ADDITION);

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addStartEvent(this::startContinuityEvent)
            .addEndEvent(this::endContinuityEvent);
    private final ChangeStatsComponent changeStatsComponent = new ChangeStatsComponent(this);
    /**
     * In the HURT state the handler sees each hit as it is taken, and its float return value is
     * the damage that goes on.
     */
    private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, this::damageTakenEvent, DamageTakenComponent.DamageState.HURT);

    public NewDiamondBodyAbility(AbilityCore<NewDiamondBodyAbility> core)
    {
        super(core);
        this.isNew = true;
        this.addComponents(this.continuousComponent, this.changeStatsComponent, this.damageTakenComponent);

        // Each attribute and modifier pair added here is applied in startContinuityEvent and
        // removed in endContinuityEvent, so any extra pair follows the same toggle.
        this.changeStatsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER);
        this.changeStatsComponent.addAttributeModifier(Attributes.field_233827_j_, ARMOR_TOUGHNESS_MODIFIER);
        this.changeStatsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER);

        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability)
    {
        // Starting passes HOLD_TIME as the hold limit. Stopping early still runs the end event, so
        // the modifiers come off and a shorter cooldown is set.
        if (!this.continuousComponent.isContinuous())
            this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
        else
            this.continuousComponent.stopContinuity(entity);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability)
    {
        this.changeStatsComponent.applyModifiers(entity);
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability)
    {
        this.changeStatsComponent.removeModifiers(entity);
        // The cooldown grows with the hold: ending after 150 ticks gives 100 + 150 = 250, and a
        // full 400-tick hold gives 500.
        this.cooldownComponent.startCooldown(entity, MIN_COOLDOWN + this.continuousComponent.getContinueTime());
    }

    private float damageTakenEvent(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage)
    {
        // Hits taken while dodging or outside the hold pass through unchanged; only the remaining
        // case is scaled.
        if (AbilityHelper.isDodging(entity) || !this.continuousComponent.isContinuous())
            return damage;

        // 1 - 0.5 keeps half of the hit, so a 7-damage hit becomes 3.5.
        return damage * (1.0F - DAMAGE_REDUCTION);
    }
}
