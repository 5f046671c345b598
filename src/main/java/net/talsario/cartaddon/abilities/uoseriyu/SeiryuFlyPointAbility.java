/*
 * Builds a morph ability whose settings all pass through one protected constructor, so a subclass
 * can reuse the same flow with its own icon, flight passive, damage share and modifiers, while the
 * public constructor supplies this file's defaults. Continuity drives the behaviour: the inherited
 * statsComponent holds the modifiers, the start and end events look up the flight passive in the
 * entity's ability data to switch flight, and onDamageTaken checks the same continuity before
 * scaling damage.
 */
package net.talsario.cartaddon.abilities.uoseriyu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.ForgeMod;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.abilities.PropelledFlightAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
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
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

/**
 * Full Seiryu dragon morph (SEIRYU_FLY). While continuous it applies the stat modifiers below, cuts
 * incoming damage and switches flight on or off through the SeiryuFlightPassiveAbility passive,
 * which reads this ability's continuity for its speed.
 */
public class SeiryuFlyPointAbility extends MorphAbility2 {

	private static final ResourceLocation DEFAULT_ICON = new ResourceLocation("cartaddon", "textures/abilities/seiryu_fly_point.png");
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "seiryu_fly_point", new Pair[]{ImmutablePair.of(
			"The user transforms into a mythical dragon.", null)});
	/**
	 * INSTANCE must stay above the modifier fields, which capture it while the class initializes.
	 */
	public static final AbilityCore<SeiryuFlyPointAbility> INSTANCE = new AbilityCore.Builder<SeiryuFlyPointAbility>("Seiryu Fly Point",
			AbilityCategory.DEVIL_FRUITS, SeiryuFlyPointAbility::new).addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(10.0f),
					ContinuousComponent.getTooltip(), ChangeStatsComponent.getTooltip()).build();
	/**
	 * Each UUID is a shared AttributeHelper morph constant, the same ones SeiryuHeavyPointAbility
	 * passes for its matching modifiers, so both forms' modifiers on an attribute carry one
	 * identity.
	 */
	private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(
			AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Seiryu Fly Point Strength Modifier", 12, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(
			AttributeHelper.MORPH_ATTACK_SPEED_UUID, INSTANCE, "Seiryu Fly Point Attack Speed Modifier", 0.35, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(
			AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Seiryu Fly Point Armor Modifier", 20, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier ARMOR_THOUGNESS_MODIFIER = new AbilityAttributeModifier(
			AttributeHelper.MORPH_ARMOR_TOUGHNESS_UUID, INSTANCE, "Seiryu Fly Point Armor Toughness Modifier", 10, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier KNOCKBACK_RESISTANCE_MODIFIER = new AbilityAttributeModifier(
			AttributeHelper.MORPH_KNOCKBACK_RESISTANCE_UUID, INSTANCE, "Seiryu Fly Point Knockback Resistance Modifier", 10, AttributeModifier.Operation.ADDITION);
	/**
	 * The one reach value of 6.5 is applied to two attributes in the constructor, REACH_DISTANCE
	 * and ATTACK_RANGE.
	 */
	private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(
			AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE, "Seiryu Fly Point Reach Modifier", 6.5, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(
			AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Seiryu Fly Point Toughness Modifier", 10, AttributeModifier.Operation.ADDITION);
	/**
	 * MULTIPLY_TOTAL scales the final value by (1 + amount), so 1 doubles max health.
	 */
	private static final AbilityAttributeModifier HEALTH_MODIFIER = new AbilityAttributeModifier(
			AttributeHelper.MORPH_HEALTH_UUID, INSTANCE, "Seiryu Fly Point Max Health Modifier", 1, AttributeModifier.Operation.MULTIPLY_TOTAL);

	/**
	 * As an instance field initializer this runs after super(core) returns and before the
	 * constructor body, so the component already exists when the constructor registers it.
	 */
	private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken,
			DamageTakenComponent.DamageState.ATTACK);

	private final ResourceLocation icon;
	private final AbilityCore<?> flightPassive;
	/**
	 * Multiplier for damage taken while continuous, so 1.0 leaves damage unchanged and smaller
	 * values reduce it.
	 */
	private final float damageTaken;

	public SeiryuFlyPointAbility(AbilityCore<SeiryuFlyPointAbility> core) {
		// Passes 0.8f as the damage share and the eight static modifiers in the order the
		// protected constructor reads them.
		this(core, DEFAULT_ICON, SeiryuFlightPassiveAbility.INSTANCE, 0.8f, STRENGTH_MODIFIER, ATTACK_SPEED_MODIFIER, ARMOR_MODIFIER,
				ARMOR_THOUGNESS_MODIFIER, KNOCKBACK_RESISTANCE_MODIFIER, REACH_MODIFIER, TOUGHNESS_MODIFIER, HEALTH_MODIFIER);
	}

	/**
	 * The fly point of another dragon: its icon, its flight passive, the share of damage it takes
	 * while continuous, and its strength, attack speed, armor, armor toughness, knockback
	 * resistance, reach, toughness and max health modifiers in that order.
	 */
	protected SeiryuFlyPointAbility(AbilityCore<?> core, ResourceLocation icon, AbilityCore<?> flightPassive, float damageTaken, AbilityAttributeModifier... modifiers) {
		super(core);
		this.icon = icon;
		this.flightPassive = flightPassive;
		this.damageTaken = damageTaken;
		// The icon is set here and again on every equip through equipEvent.
		this.setDisplayIcon(icon);
		this.addComponents(this.damageTakenComponent);

		// modifiers needs at least eight entries, read by index 0 to 7; fewer throws
		// ArrayIndexOutOfBoundsException during construction, and any extra entries are ignored.
		this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, modifiers[0]);
		this.statsComponent.addAttributeModifier(Attributes.field_233825_h_, modifiers[1]);
		this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, modifiers[2]);
		this.statsComponent.addAttributeModifier(Attributes.field_233827_j_, modifiers[3]);
		this.statsComponent.addAttributeModifier(Attributes.field_233820_c_, modifiers[4]);
		// Index 5 is added twice, so a subclass's single reach modifier moves both REACH_DISTANCE
		// and ATTACK_RANGE together.
		this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, modifiers[5]);
		this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, modifiers[5]);
		this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, modifiers[6]);
		this.statsComponent.addAttributeModifier(Attributes.field_233818_a_, modifiers[7]);

		// These hooks are attached to the inherited continuousComponent, so flight follows the
		// morph's continuity rather than a separate toggle.
		this.continuousComponent.addStartEvent(this::onContinuityStart).addEndEvent(this::onContinuityEnd);

		this.addEquipEvent(this::equipEvent);
	}

	/**
	 * Restores the icon stored at construction, so a subclass shows its own icon instead of
	 * DEFAULT_ICON after being equipped.
	 */
	public void equipEvent(LivingEntity entity, Ability ability) {
		this.setDisplayIcon(this.icon);
	}

	/**
	 * Flight is enabled only on the server, for a player whose flight passive is present and
	 * not paused.
	 */
	private void onContinuityStart(LivingEntity entity, IAbility ability) {
		// Returns early when field_72995_K is set or the entity is not a player, since
		// enableFlight takes a PlayerEntity.
		if (entity.field_70170_p.field_72995_K || !(entity instanceof PlayerEntity)) {
			return;
		}
		IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
		// Without ability data there is no passive to consult, so the morph continues with flight
		// unchanged.
		if (abilityDataProps == null) {
			return;
		}
		// The cast requires flightPassive to resolve to a PropelledFlightAbility; another type
		// throws ClassCastException, while a passive the entity lacks gives null and skips flight.
		PropelledFlightAbility flightAbility = (PropelledFlightAbility) abilityDataProps.getPassiveAbility(this.flightPassive);
		// A paused passive leaves flight off for this whole transformation, because only the start
		// event enables it.
		if (flightAbility != null && !flightAbility.isPaused()) {
			PropelledFlightAbility.enableFlight((PlayerEntity) entity);
		}
	}

	/**
	 * Flight is always cleared on end when the passive exists, paused or not.
	 */
	private void onContinuityEnd(LivingEntity entity, IAbility ability) {
		// Same guards as the start event, so client-side or non-player ends never touch flight.
		if (entity.field_70170_p.field_72995_K || !(entity instanceof PlayerEntity)) {
			return;
		}
		IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
		if (abilityDataProps == null) {
			return;
		}
		PropelledFlightAbility flightAbility = (PropelledFlightAbility) abilityDataProps.getPassiveAbility(this.flightPassive);
		if (flightAbility != null) {
			PropelledFlightAbility.disableFlight((PlayerEntity) entity);
		}
	}

	@Override
	public MorphInfo getTransformation() {
		// SEIRYU_FLY is also the only morph BoloBreathAbility's RequireMorphComponent accepts, so
		// that breath is usable only in this form.
		return CartMorphs.SEIRYU_FLY.get();
	}

	/**
	 * A dodge takes the full damage. While the morph is continuous, fall damage is cancelled and
	 * all other damage drops to the damageTaken share (80% here).
	 */
	private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
		// Checked before continuity, so a dodge returns the raw amount even while transformed.
		if (AbilityHelper.isDodging(entity)) {
			return damage;
		}
		if (this.continuousComponent.isContinuous()) {
			// Compared by reference against the shared static DamageSource instance, so only that
			// exact object is cancelled.
			if (damageSource == DamageSource.field_76379_h) {
				return 0.0f;
			}
			// With the default 0.8 share, 25 damage becomes 20; a subclass's share changes only
			// this line's result.
			return damage * this.damageTaken;
		}
		// Outside continuity the component still runs but passes damage through untouched.
		return damage;
	}
}
