/*
 * Adds a racial morph ability that puts its user into the General Franky form, raises several
 * combat attributes while morphed and cuts incoming damage by 35% while the ability runs. When the
 * form begins it switches the user's equipped CartStrongRightAbility and IronBoxingAbility into
 * their impact modes, and when it ends it switches them back to strong mode. A per-tick check ends
 * the form if AbilityLimits reports the user has eaten a fruit. The cooldown grows with how long
 * the form was held. Only players who are cyborgs with at least 3000 doriki can unlock it.
 */
package net.talsario.cartaddon.abilities.cyborgextra;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.ForgeMod;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

/**
 * Morph ability whose stat bonuses and damage cut depend on the morph and continuity state kept by
 * the base MorphAbility2 components.
 */
public class GeneralFrankyAbility extends MorphAbility2 {
	/**
	 * Registers a single description line under the cartaddon namespace, and INSTANCE shows it to
	 * the player.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "general_franky",
    		ImmutablePair.of("The user transforms into the coolest thing possible. (35% damage reduction!)", null));
    
	/**
	 * The cooldown tooltip range of 100 to 500 matches getCooldownTicks at zero hold time and at
	 * the full 2400-tick hold.
	 */
	public static final AbilityCore<GeneralFrankyAbility> INSTANCE = new AbilityCore.Builder<GeneralFrankyAbility>("General Franky", AbilityCategory.RACIAL, GeneralFrankyAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(100, 500), ChangeStatsComponent.getTooltip())
            .setUnlockCheck(GeneralFrankyAbility::canUnlock)
            .build();

    /**
     * Every modifier uses ADDITION and reuses a shared morph UUID from AttributeHelper, so they
     * are built from INSTANCE and must be declared after it.
     */
    private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE,
            "General Franky Movement Modifier", -0.025D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE,
            "General Franky Armor Modifier", 20D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE,
            "General Franky Strength Modifier", 8D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID, INSTANCE,
            "General Franky Attack Speed Modifier", 0.15, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE,
            "General Franky Jump Modifier", 1.5, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE,
            "General Franky Reach Modifier", 3D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ARMOR_TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_TOUGHNESS_UUID, INSTANCE,
            "General Franky Armor Toughness Modifier", 5D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE,
            "General Franky Toughness Modifier", 5D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier STEP_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, INSTANCE,
            "General Franky Step Height Modifier", 1D, AttributeModifier.Operation.ADDITION);

    /**
     * Registered in the HURT damage state, so each incoming hit is passed through
     * damageTakenEvent, which can change the amount.
     */
    private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, this::damageTakenEvent, DamageTakenComponent.DamageState.HURT);

    public GeneralFrankyAbility(AbilityCore<GeneralFrankyAbility> core) {
        super(core);

        super.addComponents(this.damageTakenComponent);

        // Every modifier below is gated by this predicate, so the bonuses apply only while the
        // morph component reports the user as morphed.
        Predicate<LivingEntity> isMorphed = entity -> this.morphComponent.isMorphed();

        this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER, isMorphed);
        // The same REACH_MODIFIER instance is registered for both reach-related attributes, so
        // both gain 3.
        this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(Attributes.field_233827_j_, ARMOR_TOUGHNESS_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_MODIFIER, isMorphed);
        
        // The start and end events act as a pair: the start moves the linked abilities to impact
        // mode and the end moves them back to strong mode.
        this.continuousComponent.addStartEvent(this::beginContinuityEvent).addTickEvent(this::onContinuityTick).addEndEvent(this::endContinuityEvent);
        
        // Use is refused whenever AbilityLimits.fruitlessHardCheck fails for the user.
        super.addCanUseCheck(AbilityLimits::fruitlessHardCheck);
    }
    
    /**
     * Looks up the two linked abilities in the user's equipped ability data and switches each one
     * that is present, skipping any that are not equipped.
     */
    private void beginContinuityEvent(LivingEntity entity, IAbility ability) {
    	IAbilityData props = AbilityDataCapability.get(entity);
    	CartStrongRightAbility cartStrongRightAbility = props.getEquippedAbility(CartStrongRightAbility.INSTANCE);
    	IronBoxingAbility ironBoxingAbility = props.getEquippedAbility(IronBoxingAbility.INSTANCE);
    	if (cartStrongRightAbility != null) cartStrongRightAbility.switchImpact(entity);
    	if (ironBoxingAbility != null) ironBoxingAbility.switchImpact(entity);
    }
    
    private void onContinuityTick(LivingEntity entity, IAbility ability) {
    	// When func_70089_S returns false, the stat modifiers are removed on that tick.
    	if (!entity.func_70089_S()) this.statsComponent.removeModifiers(entity);
    	// Stopping continuity here also runs endContinuityEvent, which returns the linked
    	// abilities to strong mode.
    	if (AbilityLimits.ateFruitHardCheck(entity, ability)) this.continuousComponent.stopContinuity(entity);
    }
    
    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
      	IAbilityData props = AbilityDataCapability.get(entity);
    	CartStrongRightAbility cartStrongRightAbility = props.getEquippedAbility(CartStrongRightAbility.INSTANCE);
    	IronBoxingAbility ironBoxingAbility = props.getEquippedAbility(IronBoxingAbility.INSTANCE);
    	if (cartStrongRightAbility != null) cartStrongRightAbility.switchStrong(entity);
    	if (ironBoxingAbility != null) ironBoxingAbility.switchStrong(entity);
   }
    
    /**
     * Hits the user dodges pass through unchanged. Otherwise, while the form is continuous,
     * positive damage is scaled to 65%, for example 10 becomes 6.5. Zero or negative damage is
     * left as it is.
     */
    private float damageTakenEvent(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
        if (AbilityHelper.isDodging(entity)) return damage;
        if (this.continuousComponent.isContinuous() && damage > 0) return damage * 0.65F;
        return damage;
    }

    public MorphInfo getTransformation() {
        return CartMorphs.GENERAL_FRANKY.get();
    }

    /**
     * Continuity is held for at most 2400 ticks.
     */
    public float getContinuityHoldTime() {
        return 2400;
    }
    
    @Override
    public float getCooldownTicks() {
        // Base of 100 plus one sixth of the time held, for example 600 ticks held gives 100 + 100
        // = 200, and the full 2400 gives 500.
        return 100 + (this.continuousComponent.getContinueTime() / 6.0F);
    }

    /**
     * Non-players can never unlock the ability. A player needs to be a cyborg and to have a doriki
     * value of 3000 or more.
     */
    private static boolean canUnlock(LivingEntity entity) {
        if (!(entity instanceof PlayerEntity)) return false;
        PlayerEntity player = (PlayerEntity) entity; 
        IEntityStats props = EntityStatsCapability.get(player);
        return props.isCyborg() && props.getDoriki() >= 3000;
    }    
    
}
