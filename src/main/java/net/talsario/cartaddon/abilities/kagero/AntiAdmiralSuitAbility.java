/*
 * Gives the wearer of the Kagero gauntlets and boots a suit form that changes their stats,
 * propelled flight and the damage they take. The constructor adds a damage-taken hook and a pool
 * component, attaches eight additive attribute modifiers that apply only while the morph component
 * reports the entity as morphed, and wires start, tick and end events into the inherited
 * continuous component. Starting the suit may enable flight and ending it disables flight. Each
 * tick ends the suit once AbilityLimits.ateFruitHardCheck passes. While the suit is continuous,
 * incoming damage is scaled down.
 */
package net.talsario.cartaddon.abilities.kagero;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.ForgeMod;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.api.helpers.CartItemsHelper;
import net.talsario.cartaddon.init.CartAbilityPools;
import net.talsario.cartaddon.init.CartArmors;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.abilities.PropelledFlightAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class AntiAdmiralSuitAbility extends MorphAbility2 {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "anti_admiral_suit",
            new Pair[]{ImmutablePair.of("The user enters their Anti-Admiral Suit.", null)});

    /**
     * Declared before the modifier constants on purpose: static fields initialise in order, so
     * each modifier below receives a non-null INSTANCE.
     */
    public static final AbilityCore<AntiAdmiralSuitAbility> INSTANCE = new AbilityCore.Builder
            ("Anti Admiral Suit", AbilityCategory.EQUIPMENT, AntiAdmiralSuitAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    ChangeStatsComponent.getTooltip())
            .setUnlockCheck(AntiAdmiralSuitAbility::canUnlock)
            .build();

    /**
     * All eight modifiers use ADDITION, so their amounts add flat onto the base value, e.g. +20
     * armor and +8 punch damage while morphed.
     */
    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Anti-Admiral Suit Armor Modifier", 20, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Anti-Admiral Suit Strength Modifier", 8, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID, INSTANCE, "Anti-Admiral Suit Attack Speed Modifier", 0.15, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE, "Anti-Admiral Suit Jump Modifier", 1.5, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE, "Anti-Admiral Suit Reach Modifier", 3, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ARMOR_TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_TOUGHNESS_UUID, INSTANCE, "Anti-Admiral Suit Armor Toughness Modifier", 5, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Anti-Admiral Suit Toughness Modifier", 5, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier STEP_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, INSTANCE, "Anti-Admiral Suit Step Height Modifier", 1, AttributeModifier.Operation.ADDITION);

    private final DamageTakenComponent damageTakenComponent;
    private final PoolComponent poolComponent;
    public AntiAdmiralSuitAbility(AbilityCore<AntiAdmiralSuitAbility> core) {
        super(core);

        // Registered with DamageState.HURT, so incoming damage passes through damageTakenEvent,
        // and the float it returns becomes the damage taken.
        this.damageTakenComponent = new DamageTakenComponent(this, this::damageTakenEvent, DamageTakenComponent.DamageState.HURT);
        // Joins the CartAbilityPools.SUIT pool, so this ability is grouped with every other
        // ability that registers the same pool.
        this.poolComponent = new PoolComponent(this, CartAbilityPools.SUIT);

        super.addComponents(this.damageTakenComponent, this.poolComponent);

        // Checked each time the stats component evaluates a modifier, so the bonuses follow the
        // morph state rather than being added once.
        Predicate<LivingEntity> isMorphed = (entity) -> this.morphComponent.isMorphed();

        this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER, isMorphed);
        // REACH_MODIFIER is reused on both REACH_DISTANCE and ATTACK_RANGE, so both gain the same
        // +3.
        this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(Attributes.field_233827_j_, ARMOR_TOUGHNESS_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_MODIFIER, isMorphed);

        // Use is refused whenever AbilityLimits.fruitlessHardCheck returns false.
        super.addCanUseCheck(AbilityLimits::fruitlessHardCheck);

        // The continuous component belongs to the MorphAbility2 parent, so these hooks run as the
        // suit starts, each tick it is active, and when it stops.
        this.continuousComponent.addTickEvent(this::tickContEvent)
                .addStartEvent(this::startContEvent)
                .addEndEvent(this::endContEvent);
    }

    /**
     * Runs only when field_72995_K is false. Flight turns on only if the entity has the
     * KageroFlightPassiveAbility passive and that passive is not paused.
     */
    private void startContEvent(LivingEntity entity, IAbility iAbility) {
        if (!entity.field_70170_p.field_72995_K) {
            IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
            if (abilityDataProps != null) {
                // The passive is looked up by its core and cast to PropelledFlightAbility so its
                // pause state can be read.
                PropelledFlightAbility flightAbility = (PropelledFlightAbility) abilityDataProps.getPassiveAbility(KageroFlightPassiveAbility.INSTANCE);
                if (flightAbility != null && !flightAbility.isPaused()) {
                    PropelledFlightAbility.enableFlight((PlayerEntity) entity);
                }
            }
        }
    }

    private void tickContEvent(LivingEntity entity, IAbility iAbility) {
        // Stopping continuity here fires endContEvent, which removes flight in the same tick.
        if(AbilityLimits.ateFruitHardCheck(entity, iAbility)) {
            this.continuousComponent.stopContinuity(entity);
        }
    }

    /**
     * Flight is disabled whenever the passive exists, even if it is paused. This reverses any
     * flight that startContEvent granted.
     */
    private void endContEvent(LivingEntity entity, IAbility iAbility) {
        if (!entity.field_70170_p.field_72995_K) {
            IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
            if (abilityDataProps != null) {
                PropelledFlightAbility kageroFlightPassiveAbility = (PropelledFlightAbility) abilityDataProps.getPassiveAbility(KageroFlightPassiveAbility.INSTANCE);
                if (kageroFlightPassiveAbility != null) {
                    PropelledFlightAbility.disableFlight((PlayerEntity) entity);
                }
            }
        }
    }

    /**
     * Dodging damage passes through unchanged. Zero or negative damage, or any hit while the suit
     * is not continuous, is also returned as is.
     */
    private float damageTakenEvent(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
        if(AbilityHelper.isDodging(entity))
            return damage;
        if(this.continuousComponent.isContinuous() && damage > 0) {
            // A hit from DamageSource.field_76379_h is cleared, and the 0.75 multiplier still
            // gives 0. Any other hit keeps three quarters of its value, for example 8 becomes 6.
            if(damageSource == DamageSource.field_76379_h)
                damage = 0F;
            return damage * 0.75F;
        }
        return damage;
    }

    @Override
    public MorphInfo getTransformation() {
        return CartMorphs.ANTI_ADMIRAL_SUIT.get();
    }

    /**
     * Parsed as (gauntlets AND boots via CartItemsHelper) OR hasArmorSetEquipped, so either route
     * unlocks the ability.
     */
    private static boolean canUnlock(LivingEntity entity) {
        return CartItemsHelper.hasItemInSlot(entity, CartArmors.KAGERO_GAUNTLETS.get()) &&
                CartItemsHelper.hasItemInSlot(entity, CartArmors.KAGERO_BOOTS.get()) ||
                hasArmorSetEquipped(entity);
    }

    /**
     * Requires exactly the gauntlets in the CHEST slot and the boots in the FEET slot. An empty
     * chest slot short-circuits to false without reading the feet slot.
     */
    private static boolean hasArmorSetEquipped(LivingEntity entity) {
        ItemStack arm = entity.func_184582_a(EquipmentSlotType.CHEST);
        if (!arm.func_190926_b() && arm.func_77973_b() == CartArmors.KAGERO_GAUNTLETS.get()) {
            ItemStack boot = entity.func_184582_a(EquipmentSlotType.FEET);
            return !boot.func_190926_b() && boot.func_77973_b() == CartArmors.KAGERO_BOOTS.get();
        }
        return false;
    }
}
