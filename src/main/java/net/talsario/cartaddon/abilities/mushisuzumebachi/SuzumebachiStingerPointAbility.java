/*
 * Defines a morph ability that turns the user into the SUZUMEBACHI_STINGER morph while its
 * continuity runs, adding stat bonuses through the inherited stats component. All nine
 * registrations share one predicate on the morph component, so the bonuses track whether this
 * morph is active. The continuous component's start and end hooks toggle propelled flight for a
 * player who owns the SuzumebachiFlightAbility passive. INSTANCE builds instances via the
 * constructor reference. Every modifier field names INSTANCE as its owner, which fixes the
 * declaration order of the statics.
 */
package net.talsario.cartaddon.abilities.mushisuzumebachi;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.ForgeMod;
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

public class SuzumebachiStingerPointAbility extends MorphAbility2 {

    /**
     * Registered when the class loads under the cartaddon key. INSTANCE's builder reads it, so it
     * has to be declared first; a forward reference by simple name would not compile.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "suzumebachi_stinger_point",
            ImmutablePair.of("Transforms the user into a half-pteranodon hybrid.", null));

    public SuzumebachiStingerPointAbility(AbilityCore<SuzumebachiStingerPointAbility> core) {
        super(core);
        // The entity argument is unused, and the check reads this ability's morph component. Each
        // modifier therefore applies only while this morph is on.
        Predicate<LivingEntity> isMorphed = e -> super.morphComponent.isMorphed();
        this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER, isMorphed);
        // REACH_MODIFIER is registered twice, once on reach distance and once on attack range.
        // Both attributes gain the same flat 0.35 under one UUID.
        this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_RESISTANCE_MODIFIER, isMorphed);
        // Chains the flight hooks onto continuity, so flight starts and stops with the morph.
        super.continuousComponent.addStartEvent(this::onContinuityStart).addEndEvent(this::onContinuityEnd);
    }

    /**
     * On start, returns immediately when the world flag checked first is set. Otherwise it enables
     * propelled flight only if the user's ability data holds the flight passive and that passive
     * is not paused.
     */
    private void onContinuityStart(LivingEntity entity, IAbility data) {
        if (entity.field_70170_p.field_72995_K)
            return;

        IAbilityData abilityDataProps = AbilityDataCapability.get(entity);

        // A null capability leaves flight untouched while the stat modifiers still follow the
        // morph.
        if (abilityDataProps != null) {
            PropelledFlightAbility suzumebachiFlightAbility = (PropelledFlightAbility) abilityDataProps.getPassiveAbility(SuzumebachiFlightAbility.INSTANCE);
            // Expects the passive to be a PropelledFlightAbility and the user to be a
            // PlayerEntity, since both are cast. A missing passive yields null and skips flight.
            if (suzumebachiFlightAbility != null && !suzumebachiFlightAbility.isPaused()) {
                PropelledFlightAbility.enableFlight((PlayerEntity) entity);
            }
        }
    }
    /**
     * The end hook drops the paused check, so flight is disabled whenever the passive is owned,
     * whatever its state.
     */
    private void onContinuityEnd(LivingEntity entity, IAbility data) {
        if (entity.field_70170_p.field_72995_K)
            return;

        IAbilityData abilityDataProps = AbilityDataCapability.get(entity);

        if (abilityDataProps != null) {
            PropelledFlightAbility suzumebachiFlightAbility = (PropelledFlightAbility) abilityDataProps.getPassiveAbility(SuzumebachiFlightAbility.INSTANCE);
            if (suzumebachiFlightAbility != null) {
                PropelledFlightAbility.disableFlight((PlayerEntity) entity);
            }
        }
    }

    @Override
    public MorphInfo getTransformation() {
        // Gives the morph component the stinger morph, resolved from the registry object on every
        // call.
        return CartMorphs.SUZUMEBACHI_STINGER.get();
    }

    /**
     * Instances come from the constructor reference. The advanced tooltip lists a blank line, a
     * cooldown line built from 10, the continuous line and the stat-change line.
     */
    public static final AbilityCore<SuzumebachiStingerPointAbility> INSTANCE =
            new AbilityCore.Builder("Suzumebachi Stinger Point", AbilityCategory.DEVIL_FRUITS, SuzumebachiStingerPointAbility::new)
                    .addDescriptionLine(DESCRIPTION)
                    .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] { AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(10), ContinuousComponent.getTooltip(), ChangeStatsComponent.getTooltip() })
                    .build();

    /**
     * With a base speed of 0.1, MULTIPLY_BASE adds 0.1 × 0.0025 = 0.00025. Each field passes
     * INSTANCE, so these must remain below it.
     */
    private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Suzumebachi Stinger Point Modifier", 0.0025, AttributeModifier.Operation.MULTIPLY_BASE);
    /**
     * ADDITION modifiers add flat values: 6 armor, 5 punch damage, 1.2 attack speed and 4.5 jump
     * height.
     */
    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Suzumebachi Stinger Point Modifier", 6D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Suzumebachi Stinger Point Modifier", 5, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID, INSTANCE, "Suzumebachi Stinger Point Modifier", 1.2f, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE, "Suzumebachi Stinger Point Modifier", 4.5, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE, "Suzumebachi Stinger Point Reach Modifier", 0.35f, AttributeModifier.Operation.ADDITION);
    /**
     * Toughness and fall resistance, like reach, carry their own display names; fall resistance is
     * raised by a flat 500.
     */
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Suzumebachi Stinger Point Toughness Modifier", 1D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_FALL_RESISTANCE_UUID, INSTANCE, "Suzumebachi Stinger Point Fall Resistance Modifier", 500D, AttributeModifier.Operation.ADDITION);
}
