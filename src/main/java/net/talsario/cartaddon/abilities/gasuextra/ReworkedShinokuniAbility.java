/*
 * Registers the gas giant morph on the host's MorphAbility2 base. The base drives the
 * transformation and continuity, and reads the morph, hold time and cooldown from the overrides
 * here. The constructor adds flat stat bonuses to the base's stats component. applyEffects is a
 * public entry point, called by the big gastille projectile, and scales its poison by whether the
 * form is currently active. The static modifiers depend on INSTANCE, which in turn depends on
 * DESCRIPTION, so the order of the static fields matters.
 */
package net.talsario.cartaddon.abilities.gasuextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.ForgeMod;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModMorphs;

/**
 * Giant gas form of the Gasu Gasu no Mi. Its applyEffects is the gas poisoning that
 * ReworkedBigGastilleProjectile applies to a directly hit target.
 */
public class ReworkedShinokuniAbility extends MorphAbility2 {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_shinokuni",
            ImmutablePair.of("The user turns into a giant cloud of poisonous gas.", null));

    public ReworkedShinokuniAbility(AbilityCore<ReworkedShinokuniAbility> core) {
        super(core);
        this.isNew = true;

        // The constructor reads the static modifiers. It must therefore only run after the class's
        // static fields are all initialised, which the builder's factory reference guarantees.
        this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER);		//Morph Strength +6
        this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER);		//Morph Armor +4
        this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER);		//Morph Attack Reach +1.5
        // REACH_MODIFIER is the same object used on the line above, so the reach distance and
        // attack range bonuses always stay equal.
        this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER);		//Morph Attack Range +1.5
        this.statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_HEIGHT_MODIFIER);		//Morph Step Height +1
        this.statsComponent.addAttributeModifier(Attributes.field_233820_c_, KNOCKBACK_RESISTANCE_MODIFIER);		//Morph Knockback Resistance +0.5
        this.statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_RESISTANCE_MODIFIER);		//Morph Fall Resistance +10
    }

    @Override
    public MorphInfo getTransformation() {
        return ModMorphs.SHINOKUNI.get();
    }

    /**
     * The form can be held for up to 1200 ticks. The tooltip in INSTANCE repeats 1200F as a
     * literal, so both must be changed together.
     */
    @Override
    public float getContinuityHoldTime() {
        return 1200F;
    }

    /**
     * 600 ticks, also repeated as a literal in the tooltip.
     */
    @Override
    public float getCooldownTicks() {
        return 600F;
    }

    /**
     * Gas poisoning of a target touched by the user's gas (Big Gastille's direct hit calls it).
     * In the Shinokuni form the poison is stronger and lasts longer.
     */
    public void applyEffects(LivingEntity entity, LivingEntity target) {
        // Read at the moment of the hit, so the stronger poison applies only while the user is
        // transformed.
        boolean active = this.continuousComponent.isContinuous();
        int duration = active ? 200 : 100;
        // Active form: 200 ticks of poison at amplifier 2. Otherwise: 100 ticks at amplifier 1.
        // For example, a Big Gastille hit outside the form gives 100 ticks of poison II.
        target.func_195064_c(new EffectInstance(Effects.field_76436_u, duration, active ? 2 : 1));
        // Smoke always lasts exactly as long as the poison and always uses amplifier 0.
        target.func_195064_c(new EffectInstance(ModEffects.SMOKE.get(), duration, 0));
    }

    /**
     * INSTANCE stays between DESCRIPTION and the modifiers: the builder reads DESCRIPTION, and each
     * modifier is built with INSTANCE.
     */
    public static final AbilityCore<ReworkedShinokuniAbility> INSTANCE = new AbilityCore.Builder<ReworkedShinokuniAbility>(
            "Shinokuni", AbilityCategory.DEVIL_FRUITS, ReworkedShinokuniAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(600),
            ContinuousComponent.getTooltip(1200F), ChangeStatsComponent.getTooltip())
            .build();

    /**
     * Each modifier uses a shared morph UUID from AttributeHelper and adds a flat value with the
     * ADDITION operation. The comments in the constructor list those values.
     */
    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE,
            "Shinokuni Strength Modifier", 6.0D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE,
            "Shinokuni Armor Modifier", 4.0D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE,
            "Shinokuni Reach Modifier", 1.5D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, INSTANCE,
            "Shinokuni Step Height Modifier", 1.0D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier KNOCKBACK_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_KNOCKBACK_RESISTANCE_UUID, INSTANCE,
            "Shinokuni Knockback Resistance Modifier", 0.5D, AttributeModifier.Operation.ADDITION);
    /**
     * The largest bonus here: fall resistance goes up by a flat 10.
     */
    private static final AbilityAttributeModifier FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_FALL_RESISTANCE_UUID, INSTANCE,
            "Shinokuni Fall Resistance Modifier", 10.0D, AttributeModifier.Operation.ADDITION);

}
