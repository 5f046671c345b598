/*
 * Gives the Wotan sub-race of giants a fixed set of stat bonuses and a damage reduction. The
 * constructor pushes additive attribute modifiers as static attributes on the passive stat-bonus
 * base, and getCheck supplies the predicate that tests race, sub-race and doriki. A
 * DamageTakenComponent registered in the HURT state scales incoming damage by 0.9 unless the
 * entity is dodging. The unlock check and that predicate apply the same test.
 */
package net.talsario.cartaddon.abilities.giant;

import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.DamageSource;
import net.minecraftforge.common.ForgeMod;
import net.talsario.cartaddon.init.CartAttributes;
import net.talsario.cartaddon.init.CartValues;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveStatBonusAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModResources;

public class WotanPassiveAbility extends PassiveStatBonusAbility {

	/**
	 * Each modifier has a fixed UUID, which is how Minecraft identifies a modifier on an
	 * attribute, so the same bonus is recognised each time it is pushed and the modifiers do not
	 * collide with one another.
	 */
	private static final AttributeModifier WOTAN_ARMOR = new AttributeModifier(UUID.fromString("8f656e57-4362-4a01-bc8c-30c0419cc213"), "Wotan Armor Bonus", 4.0D, AttributeModifier.Operation.ADDITION);
	private static final AttributeModifier WOTAN_DAMAGE = new AttributeModifier(UUID.fromString("ca653c61-f64b-4dc6-bfa0-b4bf94df9065"), "Wotan Damage Bonus", 5.0D, AttributeModifier.Operation.ADDITION);
	private static final AttributeModifier WOTAN_SIZE = new AttributeModifier(UUID.fromString("d67d65d8-71fc-4b4f-a440-8986eaaf5b51"), "Wotan Size Bonus", 2.25D, AttributeModifier.Operation.ADDITION);
	private static final AttributeModifier WOTAN_FALL = new AttributeModifier(UUID.fromString("c322442b-e09d-486c-b5f5-200d5ceef8da"), "Wotan Fall Resistance Bonus", 100D, AttributeModifier.Operation.ADDITION);
	private static final AttributeModifier WOTAN_JUMP = new AttributeModifier(UUID.fromString("8396617a-9bb0-4e61-8e80-77ea47f519c5"), "Wotan Jump Bonus", 2D, AttributeModifier.Operation.ADDITION);
	
	/**
	 * ADDITION adds the amount to the base value, e.g. a base max health of 20 becomes 85.
	 */
	private static final AttributeModifier WOTAN_HEALTH = new AttributeModifier(UUID.fromString("174cb756-4d51-460e-864c-83f66f546208"), "Wotan Health Bonus", 65.0D, AttributeModifier.Operation.ADDITION);
	private static final AttributeModifier WOTAN_TOUGHNESS = new AttributeModifier(UUID.fromString("02f7d66d-ea07-4719-8393-90a46d8abfc5"), "Wotan Toughness Bonus", 4.0D, AttributeModifier.Operation.ADDITION);
	private static final AttributeModifier WOTAN_REACH = new AttributeModifier(UUID.fromString("b6d367d7-8e1b-4c1b-935e-f1a727fbc5f3"), "Wotan Reach Bonus", 7.0D, AttributeModifier.Operation.ADDITION);
	private static final AttributeModifier WOTAN_SWIM = new AttributeModifier(UUID.fromString("7e759747-c35b-4517-95dc-8a26f6816740"), "Wotan Swim Bonus", 2.0D, AttributeModifier.Operation.ADDITION);
	private static final AttributeModifier WOTAN_STEP_HEIGHT = new AttributeModifier(UUID.fromString("30150233-b342-4e16-a876-d8445f20c34b"), "Wotan Step Height Bonus", 4D, AttributeModifier.Operation.ADDITION);
	/**
	 * Added to the attribute's base value, so a player's base movement speed of 0.1 becomes 0.13.
	 */
	private static final AttributeModifier WOTAN_MOVEMENT = new AttributeModifier(UUID.fromString("e981d16e-f682-4fbd-93fa-5656db2a80a1"), "Wotan Movement Bonus", 0.03D, AttributeModifier.Operation.ADDITION);
	
	/**
	 * Missing stats yield false. Otherwise the entity must be GIANT, its sub-race must equal
	 * "wotan" exactly (case-sensitive), and its doriki must be non-negative.
	 */
	private static final Predicate<LivingEntity> WOTAN_CHECK = (entity) -> {
		IEntityStats props = EntityStatsCapability.get(entity);
		if (props == null) {
			return false;
		} else {
			return props.getRace().equals(CartValues.GIANT) && props.getSubRace().equals("wotan") && props.getDoriki() >= 0;
		}
	};

	public static final AbilityCore<WotanPassiveAbility> INSTANCE = new AbilityCore.Builder<WotanPassiveAbility>("Wotan Passive", AbilityCategory.RACIAL,
			AbilityType.PASSIVE, WotanPassiveAbility::new).setIcon(ModResources.PERK_ICON)
			.addDescriptionLine(ChangeStatsComponent.getTooltip())
			.setUnlockCheck(WotanPassiveAbility::canUnlock).build();

	/**
	 * The handler is tied to the HURT damage state, and its return value replaces the damage.
	 */
	private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, this::damageTakenEvent,
			DamageTakenComponent.DamageState.HURT);

	public WotanPassiveAbility(AbilityCore<WotanPassiveAbility> core) {
		super(core);

		this.addComponents(this.damageTakenComponent);

		this.pushStaticAttribute(Attributes.ARMOR, WOTAN_ARMOR);
		this.pushStaticAttribute(ModAttributes.PUNCH_DAMAGE.get(), WOTAN_DAMAGE);
		this.pushStaticAttribute(CartAttributes.SIZE, WOTAN_SIZE);
		this.pushStaticAttribute(ModAttributes.FALL_RESISTANCE.get(), WOTAN_FALL);
		this.pushStaticAttribute(ModAttributes.JUMP_HEIGHT.get(), WOTAN_JUMP);
		
		this.pushStaticAttribute(ModAttributes.TOUGHNESS.get(), WOTAN_TOUGHNESS);
		this.pushStaticAttribute(Attributes.MAX_HEALTH, WOTAN_HEALTH);
		this.pushStaticAttribute(ForgeMod.REACH_DISTANCE.get(), WOTAN_REACH);
		// The same modifier object is pushed onto two different attributes, so reach distance and
		// attack range each gain 7.
		this.pushStaticAttribute(ModAttributes.ATTACK_RANGE.get(), WOTAN_REACH);
		this.pushStaticAttribute(ForgeMod.SWIM_SPEED.get(), WOTAN_SWIM);
		this.pushStaticAttribute(ModAttributes.STEP_HEIGHT.get(), WOTAN_STEP_HEIGHT);
		this.pushStaticAttribute(Attributes.MOVEMENT_SPEED, WOTAN_MOVEMENT);
	}
	
	public Predicate<LivingEntity> getCheck() {
		return WOTAN_CHECK;
	}

	/**
	 * Applies the same test as WOTAN_CHECK when deciding whether the ability can be unlocked.
	 */
	private static boolean canUnlock(LivingEntity entity) {
		IEntityStats props = EntityStatsCapability.get(entity);
		if (props == null) {
			return false;
		} else {
			return props.getRace().equals(CartValues.GIANT) && props.getSubRace().equals("wotan") && props.getDoriki() >= 0;
		}
	}

	/**
	 * Damage taken while dodging is left unchanged. Any other hit is cut by 10%, so 10 damage
	 * becomes 9.
	 */
	private float damageTakenEvent(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
		if (AbilityHelper.isDodging(entity))
			return damage;
		return damage * 0.9F;
	}
}
