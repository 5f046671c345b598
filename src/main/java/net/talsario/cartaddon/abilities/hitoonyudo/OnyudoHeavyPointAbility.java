/*
 * Morph ability that turns the user into the ONYUDO_HEAVY form, paired with a fixed set of stat
 * modifiers and a damage filter. The constructor attaches each AbilityAttributeModifier to the
 * inherited statsComponent, adds a DamageTakenComponent wired to onDamageTaken, and registers
 * start and end hooks on the continuous component. onDamageTaken checks
 * continuousComponent.isContinuous() itself, so damage outside the form passes through unchanged.
 * Every modifier references INSTANCE, which is why INSTANCE is declared above them.
 */
package net.talsario.cartaddon.abilities.hitoonyudo;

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

public class OnyudoHeavyPointAbility extends MorphAbility2 {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "onyudo_heavy",
            ImmutablePair.of("Allows the user to transforms into a monk yokai, which focuses on strength and defense.", null));

    /**
     * Must stay above the modifier fields. Static fields initialise in declaration order, and each
     * modifier passes INSTANCE to its constructor, so it would receive null if INSTANCE were
     * declared later.
     */
    public static final AbilityCore<OnyudoHeavyPointAbility> INSTANCE = new AbilityCore.Builder<OnyudoHeavyPointAbility>("Onyudo Heavy Point", AbilityCategory.DEVIL_FRUITS, OnyudoHeavyPointAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(10), ContinuousComponent.getTooltip(), ChangeStatsComponent.getTooltip())
            .build();

    /**
     * Kept as a field so the same component instance is built and then handed to addComponents in
     * the constructor.
     */
    private final DamageTakenComponent damageTakenComponent;

    /**
     * MULTIPLY_BASE adds amount times the base value, so 0.3 adds 30%: a base of 0.1 becomes 0.13.
     * JUMP_BOOST_MODIFIER uses 3.0 the same way and adds three times the base.
     */
    private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_MOVEMENT_SPEED_UUID,
            INSTANCE,
            "Onyudo Heavy Point Speed Modifier",
            0.3,
            AttributeModifier.Operation.MULTIPLY_BASE);

    private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_JUMP_BOOST_UUID,
            INSTANCE,
            "Onyudo Heavy Point Jump Modifier",
            3.0,
            AttributeModifier.Operation.MULTIPLY_BASE);

    /**
     * The ADDITION modifiers from here on add their amount as a flat value, for example 6.0 on
     * ModAttributes.PUNCH_DAMAGE and 20.0 on field_233818_a_, according to the pairings in the
     * constructor.
     */
    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_STRENGTH_UUID,
            INSTANCE,
            "Onyudo Heavy Point Strength Modifier",
            6.0,
            AttributeModifier.Operation.ADDITION);

    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_ARMOR_UUID,
            INSTANCE,
            "Onyudo Heavy Point Armor Modifier",
            5.0,
            AttributeModifier.Operation.ADDITION);

    private static final AbilityAttributeModifier ARMOR_THOUGNESS_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_ARMOR_TOUGHNESS_UUID,
            INSTANCE,
            "Onyudo Heavy Point Armor Toughness Modifier",
            5.0,
            AttributeModifier.Operation.ADDITION);

    private static final AbilityAttributeModifier KNOCKBACK_RESISTANCE_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_KNOCKBACK_RESISTANCE_UUID,
            INSTANCE,
            "Onyudo Heavy Point Knockback Resistance Modifier",
            3.0,
            AttributeModifier.Operation.ADDITION);

    /**
     * One shared object, registered in the constructor for both ForgeMod.REACH_DISTANCE and
     * ModAttributes.ATTACK_RANGE, so each gains 6.0 under the single MORPH_ATTACK_REACH_UUID.
     */
    private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_ATTACK_REACH_UUID,
            INSTANCE,
            "Onyudo Heavy Point Reach Modifier",
            6.0,
            AttributeModifier.Operation.ADDITION);

    private static final AbilityAttributeModifier HEALTH_BOOST_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_HEALTH_UUID,
            INSTANCE,
            "Onyudo Heavy Point Health Modifier",
            20.0,
            AttributeModifier.Operation.ADDITION);

    private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_STEP_HEIGHT_UUID,
            INSTANCE,
            "Onyudo Heavy Point Step Modifier",
            1.5,
            AttributeModifier.Operation.ADDITION);

    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_TOUGHNESS_UUID,
            INSTANCE,
            "Onyudo Heavy Point Toughness Modifier",
            2.0,
            AttributeModifier.Operation.ADDITION);

    public OnyudoHeavyPointAbility(AbilityCore<OnyudoHeavyPointAbility> core) {
        super(core);

        // Each call binds one modifier to one attribute. REACH_MODIFIER appears twice, and every
        // other modifier appears once.
        this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER);
        this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER);
        this.statsComponent.addAttributeModifier(Attributes.field_233827_j_, ARMOR_THOUGNESS_MODIFIER);
        this.statsComponent.addAttributeModifier(Attributes.field_233820_c_, KNOCKBACK_RESISTANCE_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER);
        this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER);
        this.statsComponent.addAttributeModifier(Attributes.field_233818_a_, HEALTH_BOOST_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_HEIGHT_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER);
        // Built with DamageState.ATTACK and onDamageTaken as its handler; the addComponents call
        // that follows attaches it to the ability.
        this.damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);

        super.addComponents(damageTakenComponent);

        this.continuousComponent.addStartEvent(100, this::startContinuityEvent)
                .addEndEvent(100, this::endContinuityEvent);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
    }

    /**
     * Returns the damage to apply. Dodging is checked first and passes damage through unchanged,
     * skipping both branches below. While continuous, a source that is the very
     * DamageSource.field_76379_h instance (compared with ==) becomes 0, and any other source is
     * cut by 5%, so 10.0 becomes 9.5. Outside the continuous state, damage is unchanged.
     */
    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
        if (AbilityHelper.isDodging(entity))
            return damage;

        if (this.continuousComponent.isContinuous()) {
            if (damageSource == DamageSource.field_76379_h) {
                return 0;
            }
            return damage * 0.95f;
        }

        return damage;
    }

    @Override
    public MorphInfo getTransformation() {
        // Looks up the morph from CartMorphs through get() on every call.
        return CartMorphs.ONYUDO_HEAVY.get();
    }
}
