/*
 * Puts the user into the slither morph and, while the transformation runs, raises speed, jump,
 * punch damage, attack speed, armor, knockback resistance, reach, health, step height and
 * toughness through modifiers registered on the stats component inherited from MorphAbility2. A
 * damage hook, keyed to the inherited continuous component, cancels fall damage and trims other
 * damage while the morph is active, except for a dodging entity. The static block builds the
 * description, then INSTANCE, then the modifiers, and that order is required because each modifier
 * takes INSTANCE.
 */
package net.talsario.cartaddon.abilities.hebiyamatonoorochi;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.ForgeMod;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

/**
 * Transformation into the slither morph. While it runs, statsComponent applies the modifiers below
 * and onDamageTaken reduces incoming damage.
 */
public class OrochiSlitherPointAbility extends MorphAbility2 {
    /**
     * DESCRIPTION and INSTANCE are final but assigned in the static block, so the order of
     * assignments there, not this order of declarations, decides when each is ready.
     */
    private static final ITextComponent[] DESCRIPTION;
    public static final AbilityCore<OrochiSlitherPointAbility> INSTANCE;
    /**
     * Made per instance in the constructor because it binds to this object's onDamageTaken.
     */
    private final DamageTakenComponent damageTakenComponent;
    /**
     * Each modifier is static, so it is built once and shared by every instance of this ability.
     */
    private static final AbilityAttributeModifier SPEED_MODIFIER;
    private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER;
    private static final AbilityAttributeModifier STRENGTH_MODIFIER;
    private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER;
    private static final AbilityAttributeModifier ARMOR_MODIFIER;
    private static final AbilityAttributeModifier ARMOR_THOUGNESS_MODIFIER;
    private static final AbilityAttributeModifier KNOCKBACK_RESISTANCE_MODIFIER;
    private static final AbilityAttributeModifier REACH_MODIFIER;
    private static final AbilityAttributeModifier HEALTH_BOOST_MODIFIER;
    private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER;
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER;

    /**
     * Registers twelve modifier entries from eleven distinct modifiers, since REACH_MODIFIER is
     * used twice, then adds the damage hook as a component.
     */
    public OrochiSlitherPointAbility(AbilityCore<OrochiSlitherPointAbility> core) {
        super(core);
        // onDamageTaken returns the amount that replaces the incoming damage.
        damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);
        // Movement speed takes the 0.5 MULTIPLY_BASE modifier, so the boost scales with the
        // attribute's base rather than adding a fixed number.
        statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER);
        statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER);
        statsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER);
        statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER);
        statsComponent.addAttributeModifier(Attributes.field_233827_j_, ARMOR_THOUGNESS_MODIFIER);
        statsComponent.addAttributeModifier(Attributes.field_233820_c_, KNOCKBACK_RESISTANCE_MODIFIER);
        statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER);
        statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER);
        // The same modifier goes on two attributes, so its +10 lengthens both reach distance and
        // attack range.
        statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER);
        statsComponent.addAttributeModifier(Attributes.field_233818_a_, HEALTH_BOOST_MODIFIER);
        statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_HEIGHT_MODIFIER);
        statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER);
        // Only the damage component is added here, while statsComponent and continuousComponent
        // come from MorphAbility2 and are used without being added.
        this.addComponents(new AbilityComponent[]{this.damageTakenComponent});
        continuousComponent.addStartEvent(100, this::startContinuityEvent)
        				   .addEndEvent(100, this::endContinuityEvent);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
		
	}
    
    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
		
	}
    
    // While transformed: no fall damage, 10% less of any other damage
    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
        // The dodge check runs first, so a dodging entity keeps full damage, fall damage included.
        if (AbilityHelper.isDodging(entity)) {
            return damage;
        } else {
            // Outside the transformation, damage passes through unchanged.
            if (continuousComponent.isContinuous()) {
                // This is a reference comparison with the shared fall source. The fall case
                // returns before the 10% cut, and any other source is scaled: 20 damage becomes
                // 18.
                if (damageSource == DamageSource.field_76379_h) {
                    // Zero removes the fall damage in full, however far the fall was.
                    return 0.0F;
                }

                damage *= 0.9F;
            }

            // Reached both when the morph is not active, with damage unchanged, and after the 10%
            // cut.
            return damage;
        }
    }

    /**
     * The morph this ability applies, the same slither morph that OrochiLivesPassiveAbility
     * requires and one of the two that VenomousBreatheAbility accepts.
     */
    public MorphInfo getTransformation() {
        return CartMorphs.OROCHI_SLITHER.get();
    }

	static {
        // Must run before INSTANCE is built, because the builder below reads DESCRIPTION.
        DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "orochi_slither_point", new Pair[]{(Pair)ImmutablePair.of("Allows the user to transforms into a mythical hyrdra.", (String)null)});
        // The builder gets no AbilityType, unlike the passives. The 10 passed to the cooldown
        // tooltip is only what the tooltip shows, since this class starts no cooldown itself.
        INSTANCE = (new AbilityCore.Builder("Orochi Slither Point", AbilityCategory.DEVIL_FRUITS, OrochiSlitherPointAbility::new)).addDescriptionLine(DESCRIPTION)
        									.addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(10.0F),
        										ContinuousComponent.getTooltip(), ChangeStatsComponent.getTooltip()}).build();
        // These modifiers must stay after INSTANCE is built, since each one takes it.
        // MULTIPLY_BASE adds the value times the base: a speed of 0.5 turns a base of 0.1 into
        // 0.15, jump 2.0 triples the base, and attack speed 0.25 takes 4 to 5.
        SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Orochi Slither Point Speed Modifier", 0.5D, AttributeModifier.Operation.MULTIPLY_BASE);
        JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE, "Orochi Slither Point Jump Modifier", 2.0D, AttributeModifier.Operation.MULTIPLY_BASE);
        // ADDITION adds the value after the base, so a punch damage of 2, for example, becomes 14.
        STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Orochi Slither Point Strength Modifier", 12.0D, AttributeModifier.Operation.ADDITION);
        ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID, INSTANCE, "Orochi Slither Point Attack Speed Modifier", 0.25D, AttributeModifier.Operation.MULTIPLY_BASE);
        // Armor gets a flat 10 points, and vanilla caps the armor attribute at 30.
        ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Orochi Slither Point Armor Modifier", 10.0D, AttributeModifier.Operation.ADDITION);
        // Armor toughness gets a flat 4, and vanilla caps that attribute at 20.
        ARMOR_THOUGNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_TOUGHNESS_UUID, INSTANCE, "Orochi Slither Point Armor Toughness Modifier", 4.0D, AttributeModifier.Operation.ADDITION);
        // Vanilla knockback resistance caps at 1, so any amount above that has no further effect.
        KNOCKBACK_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_KNOCKBACK_RESISTANCE_UUID, INSTANCE, "Orochi Slither Point Knockback Resistance Modifier", 5.0D, AttributeModifier.Operation.ADDITION);
        REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE, "Orochi Slither Point Reach Modifier", 10.0D, AttributeModifier.Operation.ADDITION);
        // Adding 30 lifts a default 20 max health to 50. That also widens each ninth used by
        // OrochiLivesPassiveAbility.getCurrentHeads to about 5.6 health.
        HEALTH_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_HEALTH_UUID, INSTANCE, "Orochi Slither Point Health Modifier", 30.0D, AttributeModifier.Operation.ADDITION);
        // A flat 3 is added to whatever base step height the attribute has.
        STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, INSTANCE, "Orochi Slither Point Step Modifier", 3.0D, AttributeModifier.Operation.ADDITION);
        TOUGHNESS_MODIFIER =  new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Orochi Slither Point Toughness Modifier", 5.0D, AttributeModifier.Operation.ADDITION);
    }
}
