/*
 * Makes a morph ability that, while the user is in the heavy cerberus morph, adds fixed amounts to
 * a set of attributes and cuts incoming damage. The constructor hands each modifier to the
 * inherited stats component with a predicate that reads the inherited morph component, so the
 * bonuses follow the morph state rather than being applied once. Hits reach onDamageTaken through
 * the damage-taken component, which the constructor registers with the ability. getTransformation
 * tells the base class which morph to apply.
 */
package net.talsario.cartaddon.abilities.inucerberus;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.ForgeMod;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class InuCerberusHeavyPointAbility extends MorphAbility2 {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "cerberus_heavy_point",
            ImmutablePair.of("Transforms the user into a half-mythical cerberus.", null));
    /**
     * Must stay above the modifier fields: static fields initialise in source order, and each
     * modifier below reads INSTANCE, which would still be null if it were declared later.
     */
    public static final AbilityCore<InuCerberusHeavyPointAbility> INSTANCE = new AbilityCore.Builder("Cerberus Heavy Point", AbilityCategory.DEVIL_FRUITS, InuCerberusHeavyPointAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChangeStatsComponent.getTooltip())
            .build();
    /**
     * Every modifier here uses ADDITION, so its value is added flat to the attribute. For example,
     * with no other modifiers, the +20 health modifier raises a base of 20 to 40 while morphed.
     */
    private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Cerberus Heavy Point Movement Modifier", 0.065D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier HEALTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_HEALTH_UUID, INSTANCE, "Cerberus Heavy Point Health Modifier", (double) 20.0F, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Cerberus Heavy Point Armor Modifier", 15D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Cerberus Heavy Point Strength Modifier", 14D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID, INSTANCE, "Cerberus Heavy Point Attack Speed Modifier", 0.3D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE, "Cerberus Heavy Point Jump Modifier", 2D, AttributeModifier.Operation.ADDITION);
    /**
     * This single object is given to two attributes in the constructor, reach distance and attack
     * range, so changing its value changes both.
     */
    private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE, "Cerberus Heavy Point Reach Modifier", 1D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ARMOR_TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_TOUGHNESS_UUID, INSTANCE, "Cerberus Heavy Point Armor Toughness Modifier", 8D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Cerberus Heavy Point Toughness Modifier", 8D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, INSTANCE, "Cerberus Heavy Point Step Height Modifier", 1D, AttributeModifier.Operation.ADDITION);
    /**
     * Feeds incoming hits to onDamageTaken, whose float result is the adjusted damage amount.
     */
    private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);

    public InuCerberusHeavyPointAbility(AbilityCore<InuCerberusHeavyPointAbility> core) {
        super(core);

        // The lambda ignores its entity argument and checks this ability's own morph state, so
        // every modifier below is active only while the morph is on.
        Predicate<LivingEntity> isMorphed = entity -> this.morphComponent.isMorphed();

        // Each call pairs one attribute with one modifier under the same morph predicate.
        this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(Attributes.field_233818_a_, HEALTH_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(Attributes.field_233827_j_, ARMOR_TOUGHNESS_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_HEIGHT_MODIFIER, isMorphed);

        // Registers the damage hook with the ability; the field alone is not added anywhere else
        // in this class.
        super.addComponents(this.damageTakenComponent);
    }

    @Override
    public MorphInfo getTransformation() {
        // Read from the registered morph holder on each call rather than cached in a field.
        return CartMorphs.CERBERUS_HEAVY.get();
    }

    /**
     * Dodging skips all reduction. Otherwise, only while the continuous component is active, hits
     * from the one source checked below become 0 and any other hit is scaled to 85%, so 20 becomes
     * 17. Outside that state, damage passes through unchanged.
     */
    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
        if (AbilityHelper.isDodging(entity))
            return damage;

        if (this.continuousComponent.isContinuous()) {
            // Reference comparison against the shared DamageSource constant; a different source
            // object would not match and would take the 85% path instead.
            if (damageSource == DamageSource.field_76379_h)
                return 0.0F;
            else
                return damage * 0.85F;
        }
        return damage;
    }

}
