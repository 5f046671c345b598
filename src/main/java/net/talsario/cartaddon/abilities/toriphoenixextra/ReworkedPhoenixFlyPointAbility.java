/*
 * Defines the full-phoenix morph. getTransformation returns PHOENIX_FLY, and four flat attribute
 * modifiers apply while morphComponent reports morphed. On the server, the continuity start and
 * end hooks turn PropelledFlightAbility flight on and off for player users when the
 * ReworkedPhoenixFlightAbility passive is present. Unlike the assault morph there is no tick hook
 * and no animation, so the form does not change on landing.
 */
package net.talsario.cartaddon.abilities.toriphoenixextra;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.PropelledFlightAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

/**
 * Morph into the full phoenix. While morphed the stat modifiers below apply, and entering or
 * leaving the morph turns the ReworkedPhoenixFlightAbility flight on or off.
 */
public class ReworkedPhoenixFlyPointAbility extends MorphAbility2 {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_phoenix_fly_point",
            ImmutablePair.of("Transforms the user into a phoenix, which focuses on speed and flight.", null));

    public ReworkedPhoenixFlyPointAbility(AbilityCore<ReworkedPhoenixFlyPointAbility> core) {
        super(core);
        // The lambda ignores its entity and reads this ability's morphComponent, so all four
        // modifiers switch on and off together with the morph.
        Predicate<LivingEntity> isMorphed = entity -> this.morphComponent.isMorphed();
        this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR, isMorphed);
        this.statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_DAMAGE, isMorphed);
        this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS, isMorphed);
        this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, PUNCH_DMG, isMorphed);
        // Only start and end hooks are added; nothing in this class runs per tick.
        this.continuousComponent.addStartEvent(this::onContinuityStart).addEndEvent(this::onContinuityEnd);
    }

    private void onContinuityStart(LivingEntity entity, IAbility ability) {
        // Both checks guard the cast to PlayerEntity and keep flight changes on the server side.
        if (!entity.field_70170_p.field_72995_K && entity instanceof PlayerEntity) {
            IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
            PropelledFlightAbility flightAbility = abilityDataProps.getPassiveAbility(ReworkedPhoenixFlightAbility.INSTANCE);
            // Flight is enabled only when the passive exists and is not paused; otherwise
            // continuity still starts but flight stays off.
            if (flightAbility != null && !flightAbility.isPaused())
                PropelledFlightAbility.enableFlight((PlayerEntity) entity);
        }
    }

    private void onContinuityEnd(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K && entity instanceof PlayerEntity) {
            IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
            // The passive is looked up again here and its paused state is ignored, so any passive
            // that is present gets disableFlight.
            PropelledFlightAbility flightAbility = abilityDataProps.getPassiveAbility(ReworkedPhoenixFlightAbility.INSTANCE);
            if (flightAbility != null)
                PropelledFlightAbility.disableFlight((PlayerEntity) entity);
        }
    }

    @Override
    public MorphInfo getTransformation() {
        // PHOENIX_FLY is also listed by RequireMorphComponent in the Blue Bird and Phoenix Goen
        // abilities, so those can be used in this form.
        return CartMorphs.PHOENIX_FLY.get();
    }

    /**
     * INSTANCE must stay above the modifiers, which are built with it.
     */
    public static final AbilityCore<ReworkedPhoenixFlyPointAbility> INSTANCE = new AbilityCore.Builder<ReworkedPhoenixFlyPointAbility>("Phoenix Fly Point", AbilityCategory.DEVIL_FRUITS, ReworkedPhoenixFlyPointAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(10), ContinuousComponent.getTooltip(), ChangeStatsComponent.getTooltip())
            .build();

    /**
     * These are smaller than the assault values except for fall resistance: armor 6 against 8,
     * toughness 2 against 3 and punch 4 against 6, with fall resistance 500 in both.
     */
    private static final AbilityAttributeModifier ARMOR = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Phoenix Fly Point Armor Modifier", 6.0D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier FALL_DAMAGE = new AbilityAttributeModifier(AttributeHelper.MORPH_FALL_RESISTANCE_UUID, INSTANCE, "Phoenix Fly Point Fall Damage Modifier", 500.0D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier TOUGHNESS = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Phoenix Fly Point Toughness Modifier", 2.0D, AttributeModifier.Operation.ADDITION);
    /**
     * Every modifier uses ADDITION, so each adds its flat amount to its attribute while the
     * predicate passes.
     */
    private static final AbilityAttributeModifier PUNCH_DMG = new AbilityAttributeModifier(AttributeHelper.ATTACK_DAMAGE_MODIFIER, INSTANCE, "Phoenix Fly Point Punch Modifier", 4.0D, AttributeModifier.Operation.ADDITION);
}
