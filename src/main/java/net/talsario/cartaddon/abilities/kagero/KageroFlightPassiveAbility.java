/*
 * Passive equipment ability that gives a player powered flight while wearing the Kagero pieces and
 * requires the anti-admiral suit morph. Flight speed and acceleration depend on whether the
 * equipped AntiAdmiralSuitAbility is in its continuous state; when it is missing or off, both are
 * zero. A use check blocks flight while a Magma Slam is still in the air. The passive tick sets
 * the player's field_75100_b flag. Unlocking needs the gauntlets and boots, found either by the
 * item helper or in the chest and feet slots.
 */
package net.talsario.cartaddon.abilities.kagero;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.api.helpers.CartItemsHelper;
import net.talsario.cartaddon.init.CartArmors;
import net.talsario.cartaddon.init.CartMorphs;

import xyz.pixelatedw.mineminenomi.abilities.PropelledFlightAbility;
import xyz.pixelatedw.mineminenomi.api.IPlayerAbilities;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;

public class KageroFlightPassiveAbility extends PropelledFlightAbility {

	public KageroFlightPassiveAbility(AbilityCore<KageroFlightPassiveAbility> core) {
		super(core);
		// Instance field initializers run after super(core) returns and before this line, so
		// requireMorphComponent is already built when it is registered here.
		this.addComponents(this.requireMorphComponent);
		super.addCanUseCheck(this::canFly);
		super.addDuringPassiveEvent(this::onDuringPassive);
	}

	/**
	 * Runs on each passive tick and handles only players. The flag is set to true only when four
	 * things hold: the suit ability is equipped, it is continuous, the player reports custom
	 * flight, and field_75100_b is still false. This method never sets the flag back to false.
	 */
	private void onDuringPassive(LivingEntity entity) {
		if(entity instanceof PlayerEntity) {
			PlayerEntity player = (PlayerEntity)entity;
			IAbilityData abilityDataProps = AbilityDataCapability.get(player);
			AntiAdmiralSuitAbility antiAdmiralSuitAbility = abilityDataProps.getEquippedAbility(AntiAdmiralSuitAbility.INSTANCE);
			DevilFruitHelper.getDifferenceToFloor(player);
			boolean flightActive = antiAdmiralSuitAbility != null && antiAdmiralSuitAbility.getComponent(ModAbilityKeys.CONTINUOUS).get().isContinuous();
			if(flightActive && ((IPlayerAbilities)player.field_71075_bZ).hasCustomFlight() && !player.field_71075_bZ.field_75100_b) {
				player.field_71075_bZ.field_75100_b = true;
			} 
		}
	}

	/**
	 * Caps flight speed only while the suit ability is equipped and continuous: 0.55 when
	 * func_70051_ag is true and 0.4 otherwise. With the suit ability missing or inactive, the cap
	 * is 0.
	 */
	@Override
	public float getMaxSpeed(LivingEntity entity) {
		IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
		AntiAdmiralSuitAbility antiAdmiralSuitAbility = abilityDataProps.getEquippedAbility(AntiAdmiralSuitAbility.INSTANCE);

		if(antiAdmiralSuitAbility != null && antiAdmiralSuitAbility.getComponent(ModAbilityKeys.CONTINUOUS).get().isContinuous()) {
			if (entity.func_70051_ag()) {
				return 0.55F;
			}
			return 0.4F;
		}
		
		return 0.0F;
	}

	/**
	 * Uses the same gating as getMaxSpeed, returning 0.007 or 0.006 depending on func_70051_ag,
	 * and 0 when the suit ability is missing or not continuous.
	 */
	@Override
	protected float getAcceleration(LivingEntity entity) {
		IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
		AntiAdmiralSuitAbility antiAdmiralSuitAbility = abilityDataProps.getEquippedAbility(AntiAdmiralSuitAbility.INSTANCE);
		
		if(antiAdmiralSuitAbility != null && antiAdmiralSuitAbility.getComponent(ModAbilityKeys.CONTINUOUS).get().isContinuous()) {
			if (entity.func_70051_ag()) {
				return 0.007F;
			}
			return 0.006F;
		}
		
		return 0.0F;
	}

	/**
	 * Fails with no message while an equipped Magma Slam is continuous and has not yet landed.
	 * Every other case succeeds, including when no Magma Slam is equipped.
	 */
	private AbilityUseResult canFly(LivingEntity entity, IAbility ability) {
		IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
		MagmaSlamAbility magmaSlamAbility = abilityDataProps.getEquippedAbility(MagmaSlamAbility.INSTANCE);
		
		if (magmaSlamAbility != null && magmaSlamAbility.isContinuous() && !magmaSlamAbility.isHasLanded()) {
			return AbilityUseResult.fail((ITextComponent)null);
		}
		return AbilityUseResult.success();
	}

	/**
	 * The height limit is a base of 64 plus the entity's non-combat flight bonus; for example, a
	 * bonus of 16 gives 80.
	 */
	@Override
	protected int getHeightDifference(LivingEntity entity) {
		return 64 + AbilityLimits.nonCombatFlightBonus(entity);
	}

	@Override
	public float getSpeed(LivingEntity entity) {
		return super.speed;
	}
	
	/**
	 * Registered as a passive equipment ability. canUnlock decides when it becomes available, and
	 * the tooltip shows the morph requirement.
	 */
	public static final AbilityCore<KageroFlightPassiveAbility> INSTANCE = new AbilityCore.Builder<>("Kagero Flight", AbilityCategory.EQUIPMENT, AbilityType.PASSIVE, KageroFlightPassiveAbility::new)
			.addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip()).setUnlockCheck(KageroFlightPassiveAbility::canUnlock).build();

	private static boolean canUnlock(LivingEntity entity) {
		return (CartItemsHelper.hasItemInSlot(entity, CartArmors.KAGERO_GAUNTLETS.get()) && CartItemsHelper.hasItemInSlot(entity, CartArmors.KAGERO_BOOTS.get())) || hasArmorSetEquipped(entity);
	}
	
	/**
	 * Returns true only when the chest slot holds the gauntlets item and the feet slot holds the
	 * boots item; an empty slot or any other item gives false.
	 */
	private static boolean hasArmorSetEquipped(LivingEntity entity) {
		ItemStack arm = entity.func_184582_a(EquipmentSlotType.CHEST);
		if(arm.func_190926_b()) return false;
		if(arm.func_77973_b() == CartArmors.KAGERO_GAUNTLETS.get()) {
			ItemStack boot = entity.func_184582_a(EquipmentSlotType.FEET);
			if(boot.func_190926_b()) return false;
			if(boot.func_77973_b() == CartArmors.KAGERO_BOOTS.get()) return true;
		}
		return false;
	}
	
	private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.ANTI_ADMIRAL_SUIT.get());

}
