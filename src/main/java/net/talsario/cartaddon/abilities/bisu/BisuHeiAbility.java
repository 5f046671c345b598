/*
 * Charges for up to 240 ticks and, when charging ends, turns large biscuits into soldier entities:
 * one per 40 ticks of charge, up to six. Three use checks gate it: the advanced Bisu Hei morph
 * must be inactive, at least one large biscuit must be carried, and the advanced Bisu Hei ability
 * must not be charging. While charging, the tick event slows the user, shows particles and mirrors
 * the pending soldier count in the stack display. It also aborts once the inventory can no longer
 * pay for that count. The end event sets a cooldown that grows with charge time, consumes
 * biscuits, spawns the soldiers and resets the display.
 */
package net.talsario.cartaddon.abilities.bisu;

import net.talsario.cartaddon.entities.mobs.ability.BisuHeiEntity;
import net.talsario.cartaddon.init.CartItems;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.Util;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.StackComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModI18n;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BisuHeiAbility extends Ability {
	private static final int CHARGE_TIME = 240;
	private static final int MIN_COOLDOWN = 100;
	/**
	 * Adds 6 cooldown ticks per charge tick, so a full 240-tick charge gives 100 + 1440 = 1540.
	 */
	private static final int MAX_COOLDOWN = MIN_COOLDOWN + CHARGE_TIME * 6;
	
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "bisu_hei",
			ImmutablePair.of("Creates Bisu Soldiers using Large Biscuits from the user's inventory, the longer the ability charges the more soldiers it'll create. (Create large biscuits with normal biscuits shaped like the crafting table recipe)", null));
	public static final AbilityCore<BisuHeiAbility> INSTANCE = new AbilityCore.Builder<BisuHeiAbility>("Bisu Hei", AbilityCategory.DEVIL_FRUITS, BisuHeiAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE)
			.addAdvancedDescriptionLine(ChargeComponent.getTooltip(CHARGE_TIME))
			.addAdvancedDescriptionLine(CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN))
			.build();
	
	/**
	 * The condition given to the component holds only once getSpawnAmount reaches 1, which takes
	 * 40 charge ticks.
	 */
	private final ChargeComponent chargeComponent = new ChargeComponent(this, comp -> getSpawnAmount() > 0)
			.addTickEvent(100, this::duringChargingEvent)
			.addEndEvent(100, this::stopChargingEvent);
	private final StackComponent stackComponent = new StackComponent(this);
	
	/**
	 * Last count pushed to the stack component, so setStacks runs only when the count changes; it
	 * is reset to 0 after each charge.
	 */
	private int prevSpawnAmount;
	
	public BisuHeiAbility(AbilityCore<BisuHeiAbility> core) {
		super(core);
		// Refused while the ADVANCED_BISU_HEI morph is active on the user.
		this.addCanUseCheck((entity, ability) -> {
			TranslationTextComponent text = new TranslationTextComponent(ModI18n.ABILITY_MESSAGE_CANNOT_USE_TOGETHER, getDisplayName().getString(), BisuArmorAbility.INSTANCE.getUnlocalizedName());
			return CartMorphs.ADVANCED_BISU_HEI.get().isActive(entity) ? AbilityUseResult.fail(text) : AbilityUseResult.success();
		});
		this.isNew = true;
		
		this.addComponents(this.chargeComponent, this.stackComponent);
		
		this.addCanUseCheck(this::canUseCheck);
		this.addCanUseCheck(this::usingBisuHei);
		this.addUseEvent(this::onUseEvent);
	}
	
	private AbilityUseResult usingBisuHei(LivingEntity entity, IAbility ability) {
		IAbilityData abilityProps = AbilityDataCapability.get(entity);
		AdvancedBisuHeiAbility advancedBisuHeiAbility = abilityProps.getEquippedAbility(AdvancedBisuHeiAbility.INSTANCE);
		
		// An unequipped advanced ability counts as not charging.
		boolean advBisuActive = advancedBisuHeiAbility != null && advancedBisuHeiAbility.isCharging();
		if(advBisuActive) {
			TranslationTextComponent text = new TranslationTextComponent(ModI18n.ABILITY_MESSAGE_CANNOT_USE_TOGETHER, getDisplayName().getString(), AdvancedBisuHeiAbility.INSTANCE.getUnlocalizedName());
			return AbilityUseResult.fail(text);
		}
		return AbilityUseResult.success();
	}

	private AbilityUseResult canUseCheck(LivingEntity entity, IAbility ability) {
		// One large biscuit is enough to start; the check against the growing soldier count
		// happens during charging.
		if(ItemsHelper.countItemInInventory(entity, CartItems.LARGE_BISU.get()) <= 0) return AbilityUseResult.fail(BisuHelper.NOT_ENOUGH_BISU_WARN);
		return AbilityUseResult.success();
	}
	
	private void onUseEvent(LivingEntity entity, IAbility ability) {
		this.chargeComponent.startCharging(entity, CHARGE_TIME);
	}
	
	private void duringChargingEvent(LivingEntity entity, IAbility ability) {
		// Particles are spawned only on the server and only on even charge ticks.
		if(!entity.world.isRemote) {
			if(this.chargeComponent.getChargeTime() % 2 == 0) {
				WyHelper.spawnParticleEffect(CartParticleEffects.BISU_HEI.get(), entity, entity.getPosX(), entity.getPosY(), entity.getPosZ());
			}
		}
		
		// Slowness for 20 ticks at amplifier 2; renewed every tick, so it lasts until about a
		// second after charging ends.
		entity.addPotionEffect(new EffectInstance(Effects.SLOWNESS, 20, 2, false, false));
		
		int spawnAmount = getSpawnAmount();
		// Charging stops as soon as the carried large biscuits fall below the count the current
		// charge would spawn, for example at 80 ticks with only one biscuit carried.
		if(ItemsHelper.countItemInInventory(entity, CartItems.LARGE_BISU.get()) < spawnAmount) {
			entity.sendMessage(BisuHelper.NOT_ENOUGH_BISU_WARN, Util.DUMMY_UUID);
			this.chargeComponent.stopCharging(entity);
		} else {
			if(spawnAmount != this.prevSpawnAmount) {
				this.stackComponent.setStacks(entity, this, spawnAmount);
				this.prevSpawnAmount = spawnAmount;
			}
		}
	}
	
	private boolean stopChargingEvent(LivingEntity entity, IAbility ability) {
		// The cooldown scales with the actual charge: 120 ticks gives 100 + 720 = 820.
		this.cooldownComponent.startCooldown(entity, MIN_COOLDOWN + this.chargeComponent.getChargeTime() * 6);
		
		// Taken from the charge time at the moment charging ended; for example, 130 ticks gives
		// (int)(130 / 40.0) = 3.
		int spawned = this.getSpawnAmount();
		
		BisuHelper.removeBisu(entity, spawned);
		// Each soldier spawns at the user's position with the user's yaw and pitch, and the user
		// is set as its owner.
		for(int i = 0; i < spawned; i++) {
			BisuHeiEntity hei = new BisuHeiEntity(entity.world, entity);
			hei.setLocationAndAngles(entity.getPosX(), entity.getPosY(), entity.getPosZ(), entity.rotationYaw, entity.rotationPitch);
			hei.setOwner(entity);
			entity.world.addEntity(hei);
		}
		
		// Clearing the cache and the stacks lets the next charge start from zero and refresh the
		// display from its first soldier.
		this.prevSpawnAmount = 0;
		this.stackComponent.setStacks(entity, this, 0);
		return true;
	}
	
	private int getSpawnAmount() {
		// Integer part of the charge time divided by 40 (240 / 6): 0 below 40 ticks, 1 from 40
		// ticks, up to 6 at 240.
		return (int)(this.chargeComponent.getChargeTime() / (CHARGE_TIME / 6.0F));
	}
}
