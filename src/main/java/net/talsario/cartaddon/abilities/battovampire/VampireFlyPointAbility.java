/*
 * Morph ability that turns the user into the VAMPIRE_FLY form, adds three stat bonuses while
 * morphed, and ties propelled flight to its continuous state. When continuity starts or ends it
 * looks up the passive VampireFlightAbility and enables or disables flight for the player, and
 * VampireFlightAbility in turn reads this ability's continuous state to choose its speed. A
 * damage-taken hook raises incoming damage while the ability is continuous, unless the user is
 * dodging.
 */
package net.talsario.cartaddon.abilities.battovampire;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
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
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class VampireFlyPointAbility extends MorphAbility2 {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "vampire_fly_point", ImmutablePair.of("Transforms the user into a nimble bat.", null));

    public static final AbilityCore<VampireFlyPointAbility> INSTANCE = new AbilityCore.Builder("Vampire Fly Point", AbilityCategory.DEVIL_FRUITS, VampireFlyPointAbility::new)
            .addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChangeStatsComponent.getTooltip())
            .build();

    /**
     * Declared after INSTANCE, which each modifier names as its owner; all three add flat amounts,
     * for example 4 on PUNCH_DAMAGE while morphed.
     */
    private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Vampire Fly Point Speed Modifier", 1, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Vampire Fly Point Armor Modifier", 2, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Vampire Fly Point Strength Modifier", 4, AttributeModifier.Operation.ADDITION);

    /**
     * Routes damage taken into damageTakenEvent with DamageState.HURT; as a field initializer it
     * exists before the constructor body registers it.
     */
    private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, this::damageTakenEvent, DamageTakenComponent.DamageState.HURT);

    public VampireFlyPointAbility(AbilityCore<VampireFlyPointAbility> core) {
        super(core);
        this.addComponents(damageTakenComponent);

        // As in VampireAssaultPointAbility, the entity argument is ignored and only this ability's
        // own morph state decides whether the modifiers apply.
        Predicate<LivingEntity> isMorphed = entity -> super.morphComponent.isMorphed();
        super.statsComponent.addAttributeModifier(Attributes.field_233825_h_, SPEED_MODIFIER, isMorphed);
        super.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER, isMorphed);
        super.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER, isMorphed);
        // These hooks tie flight to the ability's continuous state rather than to the morph
        // itself.
        super.continuousComponent.addStartEvent(this::onContinuityStart).addEndEvent(this::onContinuityEnd);
    }

    private void onContinuityStart(LivingEntity entity, IAbility ability) {
        // Does nothing when entity.field_70170_p.field_72995_K is true.
        if (!entity.field_70170_p.field_72995_K) {
            IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
            if (abilityDataProps != null) {
                PropelledFlightAbility battoFlightAbility = (PropelledFlightAbility) abilityDataProps.getPassiveAbility(VampireFlightAbility.INSTANCE);
                // Flight is enabled only if the passive VampireFlightAbility is present and not
                // paused, so a paused flight ability leaves flight off even though this ability
                // has started.
                if (battoFlightAbility != null && !battoFlightAbility.isPaused()) {
                    PropelledFlightAbility.enableFlight((PlayerEntity) entity);
                }
            }
        }
    }

    private void onContinuityEnd(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
            if (abilityDataProps != null) {
                PropelledFlightAbility battoFlightAbility = (PropelledFlightAbility) abilityDataProps.getPassiveAbility(VampireFlightAbility.INSTANCE);
                // Unlike the start hook there is no pause check, so ending continuity disables
                // flight whenever the passive ability is present.
                if (battoFlightAbility != null) {
                    PropelledFlightAbility.disableFlight((PlayerEntity) entity);
                }
            }
        }
    }

    private float damageTakenEvent(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
        // Dodging takes precedence: the damage is returned unchanged even while the ability is
        // continuous.
        if (AbilityHelper.isDodging(entity))
            return damage;
        // Example: a 10-point hit becomes 12 while continuous and stays 10 otherwise.
        return this.continuousComponent.isContinuous() ? damage * 1.2F : damage;
    }

    public MorphInfo getTransformation() {
        // This is the same morph that VampireFlightAbility's RequireMorphComponent checks for, so
        // its flight only works in this ability's form.
        return CartMorphs.VAMPIRE_FLY.get();
    }
}
