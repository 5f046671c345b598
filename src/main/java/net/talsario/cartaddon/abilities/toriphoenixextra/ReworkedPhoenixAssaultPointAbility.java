/*
 * Defines a morph ability whose form follows whether the user is grounded. The continuity tick
 * swaps between PHOENIX_ASSAULT_GROUND and the form from getTransformation, and starts or stops
 * the fly animation to match. Four attribute modifiers are registered with a predicate on
 * morphComponent.isMorphed, so they apply only while morphed. On the server, continuity start and
 * end look up the ReworkedPhoenixFlightAbility passive for player users and call
 * PropelledFlightAbility's static enableFlight or disableFlight.
 */
package net.talsario.cartaddon.abilities.toriphoenixextra;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartAnimations;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.PropelledFlightAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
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
 * Morph into the phoenix hybrid. In the air it takes the winged form (PHOENIX_ASSAULT, with the
 * assault fly animation), on the ground the partial form (PHOENIX_ASSAULT_GROUND). While morphed
 * the stat modifiers below apply, and entering or leaving the morph turns the
 * ReworkedPhoenixFlightAbility flight on or off.
 */
public class ReworkedPhoenixAssaultPointAbility extends MorphAbility2 {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_phoenix_assault_point",
            ImmutablePair.of("Transforms the user into a half-phoenix hybrid, which focuses on offense.", null));

    /**
     * Within this class, only the tick hook and onContinuityEnd start or stop this component.
     */
    private final AnimationComponent animationComponent = new AnimationComponent(this);

    public ReworkedPhoenixAssaultPointAbility(AbilityCore<ReworkedPhoenixAssaultPointAbility> core) {
        super(core);
        this.addComponents(this.animationComponent);
        // One shared predicate gates all four modifiers on this ability's
        // morphComponent.isMorphed. The lambda ignores the entity passed to it.
        Predicate<LivingEntity> isMorphed = entity -> this.morphComponent.isMorphed();
        this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR, isMorphed);
        this.statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_DAMAGE, isMorphed);
        this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS, isMorphed);
        this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, PUNCH_DMG, isMorphed);
        // The hooks are chained onto the inherited continuousComponent; the tick hook is what
        // keeps the ground and air forms in step.
        this.continuousComponent.addStartEvent(this::onContinuityStart).addTickEvent(this::onContinuityTick).addEndEvent(this::onContinuityEnd);
    }

    private void onContinuityStart(LivingEntity entity, IAbility ability) {
        // Flight is changed only on the server side and only for a PlayerEntity, because
        // enableFlight takes a player.
        if (!entity.field_70170_p.field_72995_K && entity instanceof PlayerEntity) {
            IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
            PropelledFlightAbility flightAbility = abilityDataProps.getPassiveAbility(ReworkedPhoenixFlightAbility.INSTANCE);
            // A missing or paused flight passive leaves flight off; continuity still proceeds.
            if (flightAbility != null && !flightAbility.isPaused())
                PropelledFlightAbility.enableFlight((PlayerEntity) entity);
        }
    }

    /**
     * Swaps between the winged and the ground form when the user lands or takes off.
     */
    private void onContinuityTick(LivingEntity entity, IAbility ability) {
        // Client ticks and unmorphed ticks do nothing, so form swaps and their animation changes
        // are decided on the server only.
        if (entity.field_70170_p.field_72995_K || !this.morphComponent.isMorphed())
            return;
        boolean onGround = entity.func_233570_aj_();
        // In the air the target form is getTransformation, which is PHOENIX_ASSAULT; on the ground
        // it is PHOENIX_ASSAULT_GROUND.
        MorphInfo wanted = onGround ? CartMorphs.PHOENIX_ASSAULT_GROUND.get() : this.getTransformation();
        // Comparing with the current morph makes the swap fire once per landing or take-off
        // instead of restarting the morph on every tick. A user walking on the ground stays in the
        // ground form with no further calls.
        if (this.morphComponent.getCurrentMorph() != wanted) {
            this.morphComponent.startMorph(entity, wanted);
            if (onGround)
                this.animationComponent.stop(entity);
            else
                this.animationComponent.start(entity, CartAnimations.PHOENIX_ASSAULT_FLY);
        }
    }

    private void onContinuityEnd(LivingEntity entity, IAbility ability) {
        // The animation is stopped before the side check, so it stops on both sides however
        // continuity ends.
        this.animationComponent.stop(entity);
        if (!entity.field_70170_p.field_72995_K && entity instanceof PlayerEntity) {
            IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
            PropelledFlightAbility flightAbility = abilityDataProps.getPassiveAbility(ReworkedPhoenixFlightAbility.INSTANCE);
            // Unlike the start hook, this does not check the paused state, so any flight passive
            // that is present gets disableFlight.
            if (flightAbility != null)
                PropelledFlightAbility.disableFlight((PlayerEntity) entity);
        }
    }

    @Override
    public MorphInfo getTransformation() {
        // This is also the form the tick hook picks whenever onGround is false.
        return CartMorphs.PHOENIX_ASSAULT.get();
    }

    /**
     * INSTANCE must stay above the modifiers, which are built with it.
     */
    public static final AbilityCore<ReworkedPhoenixAssaultPointAbility> INSTANCE = new AbilityCore.Builder<ReworkedPhoenixAssaultPointAbility>("Phoenix Assault Point", AbilityCategory.DEVIL_FRUITS, ReworkedPhoenixAssaultPointAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(10), ContinuousComponent.getTooltip(), ChangeStatsComponent.getTooltip())
            .build();

    /**
     * Armor, fall resistance and toughness use the AttributeHelper morph UUIDs that
     * ReworkedPhoenixFlyPointAbility also uses. All four add a flat amount by ADDITION: 8, 500, 3
     * and 6.
     */
    private static final AbilityAttributeModifier ARMOR = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Phoenix Assault Point Armor Modifier", 8.0D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier FALL_DAMAGE = new AbilityAttributeModifier(AttributeHelper.MORPH_FALL_RESISTANCE_UUID, INSTANCE, "Phoenix Assault Point Fall Damage Modifier", 500.0D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier TOUGHNESS = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Phoenix Assault Point Toughness Modifier", 3.0D, AttributeModifier.Operation.ADDITION);
    /**
     * PUNCH_DMG is keyed on ATTACK_DAMAGE_MODIFIER rather than a MORPH_ UUID and is registered on
     * ModAttributes.PUNCH_DAMAGE.
     */
    private static final AbilityAttributeModifier PUNCH_DMG = new AbilityAttributeModifier(AttributeHelper.ATTACK_DAMAGE_MODIFIER, INSTANCE, "Phoenix Assault Point Punch Modifier", 6.0D, AttributeModifier.Operation.ADDITION);
}
