/*
 * Turns the user into the OROCHI_HEAVY morph, which changes many stats and reduces incoming damage
 * while the morph is active. MorphAbility2 supplies statsComponent and continuousComponent; this
 * class fills the first with modifiers and hooks events into the second. A damage hook in the
 * ATTACK state decides how much of each hit reaches the user.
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

public class OrochiHeavyPointAbility extends MorphAbility2 {
    /**
     * Registers the description under the "cartaddon" namespace with the "orochi_heavy_point" key.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "orochi_heavy_point",
            ImmutablePair.of("Allows the user to transforms into a mythical hyrdra.", null));

    /**
     * INSTANCE must be declared above the modifier constants at the bottom. Each of those passes
     * INSTANCE to its constructor, and static fields initialise in source order.
     */
    public static final AbilityCore<OrochiHeavyPointAbility> INSTANCE =
            new AbilityCore.Builder<OrochiHeavyPointAbility>("Orochi Heavy Point", AbilityCategory.DEVIL_FRUITS, OrochiHeavyPointAbility::new)
                    .addDescriptionLine(DESCRIPTION)
                    .addAdvancedDescriptionLine(
                            AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(10),
                            ContinuousComponent.getTooltip(),
                            ChangeStatsComponent.getTooltip()
                    )
                    .build();

    // =================================================
    private final DamageTakenComponent damageTakenComponent;

    public OrochiHeavyPointAbility(AbilityCore<OrochiHeavyPointAbility> core) {
        super(core);
        // Routes incoming damage through onDamageTaken in the ATTACK damage state.
        this.damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);

        // The same statsComponent applies all these modifiers together, and the same
        // REACH_MODIFIER object is used for both reach distance and attack range.
        this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER);
        this.statsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER);
        this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER);
        this.statsComponent.addAttributeModifier(Attributes.field_233827_j_, ARMOR_THOUGNESS_MODIFIER);
        this.statsComponent.addAttributeModifier(Attributes.field_233820_c_, KNOCKBACK_RESISTANCE_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER);
        this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER);
        this.statsComponent.addAttributeModifier(Attributes.field_233818_a_, HEALTH_BOOST_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_HEIGHT_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER);
        this.addComponents(this.damageTakenComponent);

        // Hooks both continuity events at priority 100.
        this.continuousComponent.addStartEvent(100,this::startContinuityEvent).addEndEvent(100, this::endContinuityEvent);

    }

    private void startContinuityEvent(LivingEntity entity,IAbility ability){}
    private void endContinuityEvent(LivingEntity entity,IAbility ability){}

    /**
     * Returns the damage to apply. A dodging entity takes the full amount, since that check comes
     * first. While the morph is active, a source equal to DamageSource.field_76379_h is fully
     * cancelled and anything else is cut by 10%, so a hit of 20 becomes 18. Outside the morph,
     * damage passes through unchanged.
     */
    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
        if(AbilityHelper.isDodging(entity))
            return damage;

        if(this.continuousComponent.isContinuous()) {
            if (damageSource == DamageSource.field_76379_h) {
                return 0;
            }

            return damage * 0.9f;
        }

        return damage; }


    /**
     * Tells MorphAbility2 which morph to apply while the ability is active.
     */
    @Override
    public MorphInfo getTransformation(){return CartMorphs.OROCHI_HEAVY.get();}

    /**
     * MULTIPLY_BASE adds a share of the base value: speed 0.5 adds half of the base, and jump 1
     * doubles the base.
     */
    private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Orochi Heavy Point Speed Modifier", 0.5, AttributeModifier.Operation.MULTIPLY_BASE);
    private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE, "Orochi Heavy Point Jump Modifier", 1, AttributeModifier.Operation.MULTIPLY_BASE);
    /**
     * ADDITION modifiers add flat amounts: for example, punch damage +14, armour +12 and max
     * health +15.
     */
    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Orochi Heavy Point Strength Modifier", 14, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID, INSTANCE, "Orochi Heavy Point Attack Speed Modifier", 0.15, AttributeModifier.Operation.MULTIPLY_BASE);
    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Orochi Heavy Point Armor Modifier", 12, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ARMOR_THOUGNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_TOUGHNESS_UUID, INSTANCE, "Orochi Heavy Point Armor Toughness Modifier", 5, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier KNOCKBACK_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_KNOCKBACK_RESISTANCE_UUID, INSTANCE, "Orochi Heavy Point Knockback Resistance Modifier", 5, AttributeModifier.Operation.ADDITION);
    /**
     * Adds a flat +8 to each of the two attributes it is registered on.
     */
    private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE, "Orochi Heavy Point Reach Modifier", 8, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier HEALTH_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_HEALTH_UUID, INSTANCE, "Orochi Heavy Point Health Modifier", 15, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, INSTANCE, "Orochi Heavy Point Step Modifier", 1, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Orochi Heavy Point Toughness Modifier", 6, AttributeModifier.Operation.ADDITION);

}
