package net.talsario.cartaddon.abilities.ryukirin;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.ForgeMod;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

/**
 * Kirin hybrid morph (KIRIN_HEAVY): while continuous it applies the stat modifiers below, cuts
 * incoming damage and toggles flight through the KirinFlightAbility passive, which takes this
 * ability's slower flight values when both points are continuous.
 */
public class KirinHeavyPointAbility extends MorphAbility2 {

    private static final ResourceLocation DEFAULT_ICON = new ResourceLocation("cartaddon",
                                                                    "textures/abilities/kirin_heavy_point.png");
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "kirin_heavy_point", new Pair[]{ImmutablePair.of(
            "The user transforms into a mythical kirin-hybrid.", null)});
    /**
     * INSTANCE must be declared before every modifier. Static fields initialize in text order, and
     * each modifier captures INSTANCE when it is built.
     */
    public static final AbilityCore<KirinHeavyPointAbility> INSTANCE = (AbilityCore<KirinHeavyPointAbility>) new AbilityCore.Builder("Kirin Heavy Point",
            AbilityCategory.DEVIL_FRUITS, KirinHeavyPointAbility::new).addDescriptionLine(KirinHeavyPointAbility.DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(10.0f),
                    ContinuousComponent.getTooltip(), ChangeStatsComponent.getTooltip()).build();

    /**
     * An additive 0.05 is added straight onto the movement attribute's base value.
     */
    private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_MOVEMENT_SPEED_UUID,
            INSTANCE, "Kirin Heavy Point Speed Modifier", 0.05, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_JUMP_BOOST_UUID,
            INSTANCE, "Kirin Heavy Point Jump Modifier", 6, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_STRENGTH_UUID,
            INSTANCE, "Kirin Heavy Point Strength Modifier", 15, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_ARMOR_UUID,
            INSTANCE, "Kirin Heavy Point Armor Modifier", 15, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ARMOR_THOUGNESS_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_ARMOR_TOUGHNESS_UUID,
            INSTANCE, "Kirin Heavy Point Armor Toughness Modifier", 10, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier KNOCKBACK_RESISTANCE_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_KNOCKBACK_RESISTANCE_UUID,
            INSTANCE, "Kirin Heavy Point Knockback Resistance Modifier", 3.0, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_ATTACK_REACH_UUID,
            INSTANCE, "Kirin Heavy Point Reach Modifier", 5.5, AttributeModifier.Operation.ADDITION);
    /**
     * An additive 100 is added to max health, so a base of 20 becomes 120.
     */
    private static final AbilityAttributeModifier HEALTH_BOOST_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_HEALTH_UUID,
            INSTANCE, "Kirin Heavy Point Health Modifier", 100, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_STEP_HEIGHT_UUID,
            INSTANCE, "Kirin Heavy Point Step Modifier", 1.5, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_TOUGHNESS_UUID,
            INSTANCE, "Kirin Heavy Point Toughness Modifier", 8.0, AttributeModifier.Operation.ADDITION);

    private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent((IAbility)this, this::onDamageTaken,
            DamageTakenComponent.DamageState.ATTACK);

    public KirinHeavyPointAbility(AbilityCore<KirinHeavyPointAbility> core) {
        super(core);
        this.setDisplayIcon(DEFAULT_ICON);

        this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER);
        this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER);
        this.statsComponent.addAttributeModifier(Attributes.field_233827_j_, ARMOR_THOUGNESS_MODIFIER);
        this.statsComponent.addAttributeModifier(Attributes.field_233820_c_, KNOCKBACK_RESISTANCE_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER);
        // REACH_MODIFIER is shared by both reach attributes, so a single UUID and a 5.5 bonus
        // apply to each.
        this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER);
        this.statsComponent.addAttributeModifier(Attributes.field_233818_a_, HEALTH_BOOST_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_HEIGHT_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER);

        // The damage component is attached after the stat modifiers are registered; the order in
        // the fly form is reversed.
        this.addComponents(damageTakenComponent);

        this.addEquipEvent(this::equipEvent);

        this.continuousComponent.addStartEvent(KirinHelper::startFlight).addEndEvent(KirinHelper::endFlight);
    }

    /**
     * Equipping always shows DEFAULT_ICON, whatever icon was set before.
     */
    public void equipEvent(LivingEntity entity, Ability ability) { setDisplayIcon(DEFAULT_ICON); }

    @Override
    public MorphInfo getTransformation() { return CartMorphs.KIRIN_HEAVY.get(); }

    /**
     * Dodging bypasses the reduction entirely. While continuous, damage from exactly
     * DamageSource.field_76379_h becomes 0 and everything else is scaled by 0.8, so 25 becomes 20.
     * When the morph is inactive, damage passes through untouched.
     */
    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
        if (AbilityHelper.isDodging(entity)) {
            return damage;
        }
        if (this.continuousComponent.isContinuous()) {
            if (damageSource == DamageSource.field_76379_h) {
                return 0.0f;
            }
            return damage * 0.8f;
        }
        return damage;
    }

}
