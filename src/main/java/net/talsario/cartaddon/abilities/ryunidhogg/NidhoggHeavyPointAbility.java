/*
 * Defines a morph ability that supplies the SEIRYU_HEAVY_PARTIAL morph through getTransformation.
 * While it is held, it applies movement, combat, health and step modifiers through the inherited
 * statsComponent. It also reduces incoming attack damage while continuous. The public constructor
 * passes the default icon, the NidhoggFlightAbility passive and ten modifier constants to the
 * protected constructor. That constructor registers them and adds the damage, equip, and
 * continuity start and end callbacks. On the server, continuity start enables propelled flight
 * when the passive exists and is not paused; continuity end disables it whenever the passive
 * exists.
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

public class NidhoggHeavyPointAbility extends MorphAbility2 {

    /**
     * The display icon used by the public constructor and restored on equip.
     */
    private static final ResourceLocation DEFAULT_ICON = new ResourceLocation("cartaddon",
                                                                    "textures/abilities/seiryu_heavy_point.png");
    private static final ResourceLocation ALT_ICON = new ResourceLocation("cartaddon",
                                                                    "textures/abilities/alts/seiryu_heavy_point.png");
    /**
     * One description line is registered under the "cartaddon" namespace and the
     * "seiryu_heavy_point" key, with a null second element.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "seiryu_heavy_point", new Pair[]{ImmutablePair.of(
            "The user transforms into a mythical dragon-hybrid.", null)});
    /**
     * Built through NidhoggHeavyPointAbility::new, which resolves to the public constructor, with
     * a 10.0f cooldown tooltip. INSTANCE must precede the modifier constants below, which read it
     * during static initialisation in textual order.
     */
    public static final AbilityCore<NidhoggHeavyPointAbility> INSTANCE = (AbilityCore<NidhoggHeavyPointAbility>) new AbilityCore.Builder("Nidhogg Heavy Point",
            AbilityCategory.DEVIL_FRUITS, NidhoggHeavyPointAbility::new).addDescriptionLine(NidhoggHeavyPointAbility.DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(10.0f),
                    ContinuousComponent.getTooltip(), ChangeStatsComponent.getTooltip()).build();

    /**
     * Every modifier here uses ADDITION with a shared AttributeHelper morph UUID, so each amount
     * is added on top of the attribute's base value.
     */
    private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_MOVEMENT_SPEED_UUID,
            INSTANCE, "Nidhogg Heavy Point Speed Modifier", 0.05, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_JUMP_BOOST_UUID,
            INSTANCE, "Nidhogg Heavy Point Jump Modifier", 6, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_STRENGTH_UUID,
            INSTANCE, "Nidhogg Heavy Point Strength Modifier", 15, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_ARMOR_UUID,
            INSTANCE, "Nidhogg Heavy Point Armor Modifier", 15, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ARMOR_THOUGNESS_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_ARMOR_TOUGHNESS_UUID,
            INSTANCE, "Nidhogg Heavy Point Armor Toughness Modifier", 10, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier KNOCKBACK_RESISTANCE_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_KNOCKBACK_RESISTANCE_UUID,
            INSTANCE, "Nidhogg Heavy Point Knockback Resistance Modifier", 3.0, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_ATTACK_REACH_UUID,
            INSTANCE, "Nidhogg Heavy Point Reach Modifier", 5.5, AttributeModifier.Operation.ADDITION);
    /**
     * A flat 100 added to max health, so a base of 20 becomes 120, unlike a multiplier.
     */
    private static final AbilityAttributeModifier HEALTH_BOOST_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_HEALTH_UUID,
            INSTANCE, "Nidhogg Heavy Point Health Modifier", 100, AttributeModifier.Operation.ADDITION);
    /**
     * Adds 1.5 to step height, so the morph can walk up taller ledges without jumping.
     */
    private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_STEP_HEIGHT_UUID,
            INSTANCE, "Nidhogg Heavy Point Step Modifier", 1.5, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_TOUGHNESS_UUID,
            INSTANCE, "Nidhogg Heavy Point Toughness Modifier", 8.0, AttributeModifier.Operation.ADDITION);

    /**
     * Field initialisers run right after super(core), so this component is ready before it is
     * registered later in the constructor.
     */
    private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent((IAbility)this, this::onDamageTaken,
            DamageTakenComponent.DamageState.ATTACK);
    private final ResourceLocation icon;
    /**
     * The core of the passive that is looked up in the entity's ability data when continuity
     * starts and ends.
     */
    private final AbilityCore<?> flightPassive;

    /**
     * The ten modifiers are passed in the exact order of the protected constructor's parameters.
     * They share one type, so a swapped pair would compile and attach values to the wrong
     * attributes.
     */
    public NidhoggHeavyPointAbility(AbilityCore<NidhoggHeavyPointAbility> core) {
        this(core, DEFAULT_ICON, NidhoggFlightAbility.INSTANCE, SPEED_MODIFIER, STRENGTH_MODIFIER, ARMOR_MODIFIER, ARMOR_THOUGNESS_MODIFIER,
                KNOCKBACK_RESISTANCE_MODIFIER, JUMP_BOOST_MODIFIER, REACH_MODIFIER, HEALTH_BOOST_MODIFIER, STEP_HEIGHT_MODIFIER, TOUGHNESS_MODIFIER);
    }

    /**
     * For a hybrid morph with its own icon, flight passive and modifiers (named for it, with the
     * same stats); the morph itself comes from getTransformation.
     */
    protected NidhoggHeavyPointAbility(AbilityCore<? extends NidhoggHeavyPointAbility> core, ResourceLocation icon, AbilityCore<?> flightPassive,
            AbilityAttributeModifier speed, AbilityAttributeModifier strength, AbilityAttributeModifier armor, AbilityAttributeModifier armorToughness,
            AbilityAttributeModifier knockbackResistance, AbilityAttributeModifier jumpBoost, AbilityAttributeModifier reach,
            AbilityAttributeModifier healthBoost, AbilityAttributeModifier stepHeight, AbilityAttributeModifier toughness) {
        super(core);
        this.icon = icon;
        this.flightPassive = flightPassive;
        this.setDisplayIcon(icon);

        // Each modifier is tied to its attribute here; statsComponent handles applying them when
        // the ability runs and removing them afterwards.
        this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, speed);
        this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, strength);
        this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, armor);
        this.statsComponent.addAttributeModifier(Attributes.field_233827_j_, armorToughness);
        this.statsComponent.addAttributeModifier(Attributes.field_233820_c_, knockbackResistance);
        this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, jumpBoost);
        // The reach modifier is shared by both reach attributes, so a single UUID and a 5.5 bonus
        // apply to each.
        this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, reach);
        this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, reach);
        // The flat health bonus goes onto the attribute given as field_233818_a_, the same
        // attribute that receives the health multiplier in the fly form.
        this.statsComponent.addAttributeModifier(Attributes.field_233818_a_, healthBoost);
        this.statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, stepHeight);
        this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, toughness);

        // Registered after the modifiers; the order has no bearing on either, since the damage
        // callback only reads continuity state.
        this.addComponents(damageTakenComponent);

        this.addEquipEvent(this::equipEvent);

        // Unlike the fly form, no tick event is added, because only the start and end of
        // continuity change flight.
        this.continuousComponent.addStartEvent(this::onContinuityStart).addEndEvent(this::onContinuityEnd);
    }

    /**
     * Equipping always shows the default icon, whatever icon was set before.
     */
    public void equipEvent(LivingEntity entity, Ability ability) { setDisplayIcon(this.icon); }

    /**
     * Runs when continuity begins and enables flight only if every guard passes.
     */
    private void onContinuityStart(LivingEntity entity, IAbility ability) {
        // Returns when field_72995_K is set on the entity's field_70170_p, so flight is toggled on
        // one side only.
        if (entity.field_70170_p.field_72995_K) {
            return;
        }
        IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
        if (abilityDataProps == null) {
            return;
        }

        // Cast to PropelledFlightAbility, so the passive registered under flightPassive must be of
        // that type.
        PropelledFlightAbility nidhoggFlightAbility = (PropelledFlightAbility)abilityDataProps.getPassiveAbility(this.flightPassive);
        // If the passive is absent or paused, the transformation still happens but without flight.
        if (nidhoggFlightAbility == null || nidhoggFlightAbility.isPaused()) {
            return;
        }
        PropelledFlightAbility.enableFlight((PlayerEntity) entity);
    }

    /**
     * Runs when continuity ends; it checks that the passive exists but not whether it is paused,
     * so flight is turned off in both cases.
     */
    private void onContinuityEnd(LivingEntity entity, IAbility ability) {
        if (entity.field_70170_p.field_72995_K) {
            return;
        }
        IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
        if (abilityDataProps == null) {
            return;
        }
        PropelledFlightAbility nidhoggFlightAbility = (PropelledFlightAbility)abilityDataProps.getPassiveAbility(this.flightPassive);
        if (nidhoggFlightAbility == null) {
            return;
        }
        PropelledFlightAbility.disableFlight((PlayerEntity) entity);
    }

    /**
     * The morph applied by MorphAbility2 while this ability is held.
     */
    @Override
    public MorphInfo getTransformation() { return CartMorphs.SEIRYU_HEAVY_PARTIAL.get(); }

    /**
     * Callback for damageTakenComponent in the ATTACK state; the returned float replaces the
     * damage the entity receives.
     */
    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
        // Dodging bypasses the morph reduction and returns the damage as received.
        if (AbilityHelper.isDodging(entity)) {
            return damage;
        }
        if (this.continuousComponent.isContinuous()) {
            // Reference equality, so only the DamageSource.field_76379_h instance itself is zeroed
            // during continuity.
            if (damageSource == DamageSource.field_76379_h) {
                return 0.0f;
            }
            // All other damage is cut by 20% while continuous; for example, 15 becomes 12. When
            // not continuous, the damage is returned unchanged.
            return damage * 0.8f;
        }
        return damage;
    }

}
