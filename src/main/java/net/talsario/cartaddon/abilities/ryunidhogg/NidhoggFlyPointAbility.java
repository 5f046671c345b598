/*
 * Defines a morph ability that supplies the NIDHOGG_FLY morph through getTransformation and adds a
 * fixed set of attribute modifiers through the inherited statsComponent. It also scales incoming
 * attack damage while the ability is continuous. The public constructor passes the static icon,
 * the NidhoggFlightAbility passive and the modifier constants to the protected constructor. That
 * constructor registers them with the components and sets up the continuity and equip callbacks.
 * On the server, continuity start and end look up the flight passive in the entity's ability data
 * and turn propelled flight on or off for the player.
 */
package net.talsario.cartaddon.abilities.ryunidhogg;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.ForgeMod;
import net.talsario.cartaddon.abilities.ryunidhogg.passives.NidhoggFlightAbility;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.abilities.PropelledFlightAbility;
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
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class NidhoggFlyPointAbility extends MorphAbility2 {

    private static final ResourceLocation DEFAULT_ICON = new ResourceLocation("cartaddon", "textures/abilities/nidhogg_fly_point.png");
    /**
     * One description line is registered under the "cartaddon" namespace and the
     * "nidhogg_fly_point" key; its second pair element is null.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "nidhogg_fly_point", new Pair[]{ImmutablePair.of(
            "The user transforms into a mythical dragon.", null)});
    /**
     * The core builds instances through NidhoggFlyPointAbility::new, which resolves to the public
     * one-argument constructor. The tooltip shows a 10.0f cooldown. INSTANCE must stay declared
     * above the modifier constants. Static fields initialise in textual order, so any modifier
     * declared above it would receive a null core.
     */
    public static final AbilityCore<NidhoggFlyPointAbility> INSTANCE = (AbilityCore<NidhoggFlyPointAbility>) new AbilityCore.Builder("Nidhogg Fly Point",
            AbilityCategory.DEVIL_FRUITS, NidhoggFlyPointAbility::new).addDescriptionLine(NidhoggFlyPointAbility.DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(10.0f),
                    ContinuousComponent.getTooltip(), ChangeStatsComponent.getTooltip()).build();
    /**
     * Every modifier reuses one of the shared AttributeHelper morph UUIDs. ADDITION adds the
     * amount to the attribute's base, so punch damage rises by 12.
     */
    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Nidhogg Fly Point Strength Modifier", 12, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_ATTACK_SPEED_UUID, INSTANCE, "Nidhogg Fly Point Attack Speed Modifier", 0.35, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Nidhogg Fly Point Armor Modifier", 20, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ARMOR_THOUGNESS_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_ARMOR_TOUGHNESS_UUID, INSTANCE, "Nidhogg Fly Point Armor Toughness Modifier", 10, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier KNOCKBACK_RESISTANCE_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_KNOCKBACK_RESISTANCE_UUID, INSTANCE, "Nidhogg Fly Point Knockback Resistance Modifier", 10, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE, "Nidhogg Fly Point Reach Modifier", 6.5, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Nidhogg Fly Point Toughness Modifier", 10, AttributeModifier.Operation.ADDITION);
    /**
     * MULTIPLY_TOTAL multiplies the final value by one plus the amount, so an amount of 1 doubles
     * max health; for example, 20 becomes 40.
     */
    private static final AbilityAttributeModifier HEATLH_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_HEALTH_UUID, INSTANCE, "Nidhogg Fly Point Max Health Modifier", 1, AttributeModifier.Operation.MULTIPLY_TOTAL);

    /**
     * As a field initialiser, this runs after super(core) but before the constructor body, so the
     * component already exists when addComponents registers it.
     */
    private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent((IAbility)this, this::onDamageTaken,
            DamageTakenComponent.DamageState.ATTACK);

    private final ResourceLocation icon;
    /**
     * The core of the passive whose presence and paused state decide whether continuity toggles
     * flight.
     */
    private final AbilityCore<?> flightPassive;

    public NidhoggFlyPointAbility(AbilityCore<NidhoggFlyPointAbility> core) {
        // All modifier parameters share one type, so the compiler cannot catch two arguments
        // swapped here; a swap would silently apply a value to the wrong attribute.
        this(core, DEFAULT_ICON, NidhoggFlightAbility.INSTANCE, STRENGTH_MODIFIER, ATTACK_SPEED_MODIFIER, ARMOR_MODIFIER, ARMOR_THOUGNESS_MODIFIER,
                KNOCKBACK_RESISTANCE_MODIFIER, REACH_MODIFIER, TOUGHNESS_MODIFIER, HEATLH_MODIFIER);
    }

    /**
     * For a dragon morph with its own icon, flight passive and modifiers (named for it, with the
     * same stats); the morph itself comes from getTransformation.
     */
    protected NidhoggFlyPointAbility(AbilityCore<? extends NidhoggFlyPointAbility> core, ResourceLocation icon, AbilityCore<?> flightPassive,
            AbilityAttributeModifier strength, AbilityAttributeModifier attackSpeed, AbilityAttributeModifier armor, AbilityAttributeModifier armorToughness,
            AbilityAttributeModifier knockbackResistance, AbilityAttributeModifier reach, AbilityAttributeModifier toughness, AbilityAttributeModifier health) {
        super(core);
        this.icon = icon;
        this.flightPassive = flightPassive;
        this.setDisplayIcon(icon);
        this.addComponents(damageTakenComponent);

        // Modifiers are only registered on statsComponent here; applying and removing them is left
        // to that inherited component.
        this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, strength);
        this.statsComponent.addAttributeModifier(Attributes.field_233825_h_, attackSpeed);
        this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, armor);
        this.statsComponent.addAttributeModifier(Attributes.field_233827_j_, armorToughness);
        this.statsComponent.addAttributeModifier(Attributes.field_233820_c_, knockbackResistance);
        // The same reach modifier goes onto two attributes, so each gains 6.5.
        this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, reach);
        this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, reach);
        this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, toughness);
        this.statsComponent.addAttributeModifier(Attributes.field_233818_a_, health);

        // The start and end handlers are the only places that touch flight; the tick handler does
        // nothing.
        this.continuousComponent.addStartEvent(this::onContinuityStart).addTickEvent(this::onTickContinuity)
                .addEndEvent(this::onContinuityEnd);

        this.addEquipEvent(this::equipEvent);

    }

    /**
     * Equipping always resets the icon to the default one.
     */
    public void equipEvent(LivingEntity entity, Ability ability) { setDisplayIcon(this.icon); }
    private void onContinuityStart(LivingEntity entity, IAbility ability) {
        // Exits when the entity's field_70170_p has field_72995_K set, so flight is only toggled
        // on the other side.
        if (entity.field_70170_p.field_72995_K) {
            return;
        }

        // Without ability data there is no way to find the passive, so the morph proceeds without
        // flight.
        IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
        if (abilityDataProps == null) {
            return;
        }

        // The cast requires the passive registered for flightPassive to be a
        // PropelledFlightAbility, as NidhoggFlightAbility is by default.
        PropelledFlightAbility flightAbility = (PropelledFlightAbility)abilityDataProps.getPassiveAbility(this.flightPassive);
        // A missing or paused passive leaves flight off for this transformation.
        if (flightAbility == null || flightAbility.isPaused()) {
            return;
        }
        PropelledFlightAbility.enableFlight((PlayerEntity) entity);
    }

    private void onTickContinuity(LivingEntity entity, IAbility ability) {
    }

    /**
     * Unlike the start handler, this one does not check isPaused. Flight is disabled whenever the
     * passive exists, even if it was paused.
     */
    private void onContinuityEnd(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K) {
            return;
        }

        IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
        if (abilityDataProps == null) {
            return;
        }

        PropelledFlightAbility flightAbility = (PropelledFlightAbility)abilityDataProps.getPassiveAbility(this.flightPassive);
        if (flightAbility == null) {
            return;
        }
        PropelledFlightAbility.disableFlight((PlayerEntity) entity);
    }

    @Override
    public MorphInfo getTransformation() { return CartMorphs.NIDHOGG_FLY.get(); }

    /**
     * Called by damageTakenComponent for the ATTACK damage state; the returned float replaces the
     * incoming damage.
     */
    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
        // A dodging entity takes the damage unchanged, before any morph reduction.
        if (AbilityHelper.isDodging(entity)) {
            return damage;
        }
        if (this.continuousComponent.isContinuous()) {
            // An identity comparison, so only that exact DamageSource.field_76379_h instance is
            // cancelled to zero; other sources fall through to the reduction.
            if (damageSource == DamageSource.field_76379_h) {
                return 0.0f;
            }
            // Takes 20% off while continuous; for example, 10 damage becomes 8. Outside continuity
            // the damage passes through untouched.
            return damage *  0.8f;
        }
        return damage;
    }

}
