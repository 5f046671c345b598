package net.talsario.cartaddon.api.helpers;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.talsario.cartaddon.abilities.blacklegextra.CartPartyTableKickCourseAbility;
import net.talsario.cartaddon.abilities.bludgeon.WhirlingMaceAbility;
import net.talsario.cartaddon.abilities.nitoryu.SaiKuruAbility;
import net.talsario.cartaddon.abilities.oni.ViciousRoarAbility;
import net.talsario.cartaddon.config.CartCommonConfig;
import net.talsario.cartaddon.init.CartAbilityPools;
import net.talsario.cartaddon.init.CartAttributes;
import net.talsario.cartaddon.init.CartTags;
import net.talsario.cartaddon.init.CartValues;

import xyz.pixelatedw.mineminenomi.abilities.brawler.SpinningBrawlAbility;
import xyz.pixelatedw.mineminenomi.abilities.swordsman.OTatsumakiAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.IDevilFruit;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModI18n;
import xyz.pixelatedw.mineminenomi.items.weapons.ModGunItem;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/*
 * Handle the limit of multiple abilities.
 */
public class AbilityLimits {

	/**
	 * Fails with the cannot-use-together message while the equipped SpinningBrawlAbility is
	 * continuous or charging. Succeeds when it is not equipped (null) or idle.
	 */
	public static AbilityUseResult usingBrawler(LivingEntity entity, IAbility ability) {
		IAbilityData abilityProps = AbilityDataCapability.get(entity);
		SpinningBrawlAbility spinningBrawlAbility = abilityProps.getEquippedAbility(SpinningBrawlAbility.INSTANCE);
		boolean spinActive = spinningBrawlAbility != null && (spinningBrawlAbility.isContinuous() || spinningBrawlAbility.isCharging());
		if (spinActive) {
			// Message arguments: the blocked ability's display name, then the spin ability's
			// unlocalized name.
			TranslationTextComponent text = new TranslationTextComponent(ModI18n.ABILITY_MESSAGE_CANNOT_USE_TOGETHER, ability.getDisplayName().getString(), SpinningBrawlAbility.INSTANCE.getUnlocalizedName());
			return AbilityUseResult.fail(text);
		}
		return AbilityUseResult.success();
	}
	
	/**
	 * Same condition as usingBrawler, returned as a boolean without a message. Keep the two checks
	 * in step.
	 */
	public static boolean cancelBrawler(LivingEntity entity) {
		IAbilityData abilityProps = AbilityDataCapability.get(entity);
		SpinningBrawlAbility spinningBrawlAbility = abilityProps.getEquippedAbility(SpinningBrawlAbility.INSTANCE);
		boolean spinActive = spinningBrawlAbility != null && (spinningBrawlAbility.isContinuous() || spinningBrawlAbility.isCharging());
		return spinActive;
	}
	
	// ---------------------------------------------------------------------
	// Spinning abilities that end a grab charge (same rule as cancelBrawler)
	// ---------------------------------------------------------------------

	/**
	 * True while the ability exists and is continuous or charging, read from its components so
	 * any ability type can be asked.
	 */
	private static boolean isContinuousOrCharging(@Nullable IAbility ability) {
		if (ability == null)
			return false;
		boolean continuous = ability.getComponent(ModAbilityKeys.CONTINUOUS).map(ContinuousComponent::isContinuous).orElse(false);
		boolean charging = ability.getComponent(ModAbilityKeys.CHARGE).map(ChargeComponent::isCharging).orElse(false);
		return continuous || charging;
	}

	/**
	 * True while the entity's equipped ability of that core is continuous or charging.
	 */
	private static boolean isEquippedContinuousOrCharging(LivingEntity entity, AbilityCore<?> core) {
		return isContinuousOrCharging(AbilityDataCapability.get(entity).getEquippedAbility(core));
	}

	/**
	 * True while the equipped Party Table Kick Course is continuous or charging.
	 */
	public static boolean cancelPartyTable(LivingEntity entity) {
		return isEquippedContinuousOrCharging(entity, CartPartyTableKickCourseAbility.INSTANCE);
	}

	/**
	 * True while the equipped O Tatsumaki is continuous or charging.
	 */
	public static boolean cancelOtatsumaki(LivingEntity entity) {
		return isEquippedContinuousOrCharging(entity, OTatsumakiAbility.INSTANCE);
	}

	/**
	 * True while the equipped Whirling Mace is continuous or charging.
	 */
	public static boolean cancelWhirlingMace(LivingEntity entity) {
		return isEquippedContinuousOrCharging(entity, WhirlingMaceAbility.INSTANCE);
	}

	/**
	 * True while the equipped Sai Kuru is continuous or charging.
	 */
	public static boolean cancelSaiKuru(LivingEntity entity) {
		return isEquippedContinuousOrCharging(entity, SaiKuruAbility.INSTANCE);
	}

	/**
	 * True while the equipped Vicious Roar is continuous or charging.
	 */
	public static boolean cancelVicousRoar(LivingEntity entity) {
		return isEquippedContinuousOrCharging(entity, ViciousRoarAbility.INSTANCE);
	}

	/**
	 * True while the entity has an equipped ability of the PARRY_COUNTER pool running (continuous
	 * or charging). A null entity is never countering.
	 */
	public static boolean isParryCountering(@Nullable LivingEntity entity) {
		if (entity == null)
			return false;
		IAbilityData abilityProps = AbilityDataCapability.get(entity);
		if (abilityProps == null)
			return false;
		for (IAbility ability : abilityProps.getEquippedAbilities()) {
			if (ability == null)
				continue;
			boolean parryCounter = ability.getComponent(ModAbilityKeys.POOL).map(pool -> pool.containsPool(CartAbilityPools.PARRY_COUNTER)).orElse(false);
			if (parryCounter && isContinuousOrCharging(ability))
				return true;
		}
		return false;
	}

	// ---------------------------------------------------------------------
	// Devil fruit limits
	// ---------------------------------------------------------------------

	/**
	 * True when the entity has eaten any devil fruit, whatever the config says. The ability may be
	 * null.
	 */
	public static boolean ateFruitHardCheck(LivingEntity entity, @Nullable IAbility ability) {
		if (entity == null)
			return false;
		IDevilFruit devilFruitProps = DevilFruitCapability.get(entity);
		return devilFruitProps != null && devilFruitProps.hasAnyDevilFruit();
	}

	/**
	 * Like ateFruitHardCheck, but false whenever the "Can use fruitless abilities with a fruit"
	 * option is on.
	 */
	public static boolean ateFruit(LivingEntity entity, @Nullable IAbility ability) {
		if (CartCommonConfig.INSTANCE.canUseFruitlessAbilitiesWithFruit())
			return false;
		return ateFruitHardCheck(entity, ability);
	}

	/**
	 * Fails for devil fruit users unless the "Can use fruitless abilities with a fruit" option is
	 * on.
	 */
	public static AbilityUseResult fruitless(LivingEntity entity, IAbility ability) {
		if (ateFruit(entity, ability))
			return AbilityUseResult.fail(new StringTextComponent("This ability cannot be used alongside a Devil Fruit!"));
		return AbilityUseResult.success();
	}

	/**
	 * Fails for every devil fruit user; the config option does not apply.
	 */
	public static AbilityUseResult fruitlessHardCheck(LivingEntity entity, IAbility ability) {
		if (ateFruitHardCheck(entity, ability))
			return AbilityUseResult.fail(new StringTextComponent("This ability cannot be used alongside a Devil Fruit!"));
		return AbilityUseResult.success();
	}

	// ---------------------------------------------------------------------
	// Wetness
	// ---------------------------------------------------------------------

	/**
	 * Dry means not in water, rain or a bubble column (a rain-form weather cloud counts as rain).
	 */
	public static boolean isDry(LivingEntity entity, @Nullable IAbility ability) {
		return !entity.func_203008_ap();
	}

	public static AbilityUseResult requiresDryUser(LivingEntity entity, IAbility ability) {
		if (!isDry(entity, ability))
			return AbilityUseResult.fail(new StringTextComponent("You must be dry to use this ability!"));
		return AbilityUseResult.success();
	}

	// ---------------------------------------------------------------------
	// Weapon checks
	// ---------------------------------------------------------------------

	/**
	 * A ModGunItem or an item in the cartaddon gun tag. Null and empty stacks are not guns.
	 */
	private static boolean isGun(@Nullable ItemStack itemStack) {
		if (itemStack == null || itemStack.func_190926_b())
			return false;
		return itemStack.func_77973_b() instanceof ModGunItem || itemStack.func_77973_b().func_206844_a(CartTags.Items.GUN);
	}

	/**
	 * A sword in the main hand and another in the off hand.
	 */
	public static boolean canUseNitoryu(LivingEntity entity) {
		return ItemsHelper.isSword(entity.func_184614_ca()) && ItemsHelper.isSword(entity.func_184592_cb());
	}

	/**
	 * The two Nitoryu swords, plus for players a third sword in the "mouth" curio slot. Other
	 * entities carry no curios, so two held swords are enough for them.
	 */
	public static boolean canUseSantoryu(LivingEntity entity) {
		if (!canUseNitoryu(entity))
			return false;
		if (entity instanceof PlayerEntity)
			return CartItemsHelper.hasSwordInSlot(entity, "mouth", 0);
		return true;
	}

	/**
	 * A gun in the main hand and another in the off hand.
	 */
	public static boolean canUseTwinBarrel(LivingEntity entity) {
		return isGun(entity.func_184614_ca()) && isGun(entity.func_184592_cb());
	}

	/**
	 * A blunt weapon in the main hand.
	 */
	public static boolean canUseBlunt(LivingEntity entity) {
		return ItemsHelper.isBlunt(entity.func_184614_ca());
	}

	public static AbilityUseResult requiresSantoryu(LivingEntity entity, IAbility ability) {
		if (!canUseSantoryu(entity))
			return AbilityUseResult.fail(new StringTextComponent("You must be using three swords to use this ability!"));
		return AbilityUseResult.success();
	}

	public static AbilityUseResult requiresTwinBarrel(LivingEntity entity, IAbility ability) {
		if (!canUseTwinBarrel(entity))
			return AbilityUseResult.fail(new StringTextComponent("You must be holding a gun in both hands to use this ability!"));
		return AbilityUseResult.success();
	}

	public static AbilityUseResult requiresDagger(LivingEntity entity, IAbility ability) {
		if (!CartItemsHelper.isDagger(entity.func_184614_ca()))
			return AbilityUseResult.fail(new StringTextComponent("You must be holding a dagger to use this ability!"));
		return AbilityUseResult.success();
	}

	public static AbilityUseResult requiresGreatBlade(LivingEntity entity, IAbility ability) {
		if (!CartItemsHelper.isGreatSword(entity.func_184614_ca()))
			return AbilityUseResult.fail(new StringTextComponent("You must be holding a great blade to use this ability!"));
		return AbilityUseResult.success();
	}

	/**
	 * The shield may be in either hand.
	 */
	public static AbilityUseResult requiresShield(LivingEntity entity, IAbility ability) {
		if (!CartItemsHelper.isShield(entity.func_184614_ca()) && !CartItemsHelper.isShield(entity.func_184592_cb()))
			return AbilityUseResult.fail(new StringTextComponent("You must be holding a shield to use this ability!"));
		return AbilityUseResult.success();
	}

	public static AbilityUseResult requiresSpear(LivingEntity entity, IAbility ability) {
		if (!CartItemsHelper.isSpear(entity.func_184614_ca()))
			return AbilityUseResult.fail(new StringTextComponent("You must be holding a spear to use this ability!"));
		return AbilityUseResult.success();
	}

	public static AbilityUseResult requiresAxe(LivingEntity entity, IAbility ability) {
		if (!CartItemsHelper.isAxe(entity.func_184614_ca()))
			return AbilityUseResult.fail(new StringTextComponent("You must be holding an axe to use this ability!"));
		return AbilityUseResult.success();
	}

	/**
	 * An axe in the main hand and another in the off hand.
	 */
	public static AbilityUseResult requirestwoAxe(LivingEntity entity, IAbility ability) {
		if (!CartItemsHelper.isAxe(entity.func_184614_ca()) || !CartItemsHelper.isAxe(entity.func_184592_cb()))
			return AbilityUseResult.fail(new StringTextComponent("You must be holding an axe in both hands to use this ability!"));
		return AbilityUseResult.success();
	}

	public static AbilityUseResult requiresSniper(LivingEntity entity, IAbility ability) {
		if (!CartItemsHelper.isSniper(entity.func_184614_ca()))
			return AbilityUseResult.fail(new StringTextComponent("You must be holding a sniper to use this ability!"));
		return AbilityUseResult.success();
	}

	public static AbilityUseResult requiresGun(LivingEntity entity, IAbility ability) {
		if (!isGun(entity.func_184614_ca()))
			return AbilityUseResult.fail(new StringTextComponent("You must be holding a gun to use this ability!"));
		return AbilityUseResult.success();
	}

	// ---------------------------------------------------------------------
	// Races
	// ---------------------------------------------------------------------

	public static boolean isTontatta(PlayerEntity player) {
		IEntityStats props = EntityStatsCapability.get(player);
		return props != null && CartValues.TONTATTA.equals(props.getRace());
	}

	/**
	 * The entity's SIZE attribute (races push their size onto it: Tontatta 0.35, giants above 4),
	 * clamped to the attribute's 0.05 to 10 range. Entities without the attribute, and a NaN or
	 * infinite value, give 1.
	 */
	private static float raceScale(@Nullable LivingEntity entity) {
		if (entity == null || CartAttributes.SIZE == null || entity.func_110148_a(CartAttributes.SIZE) == null)
			return 1.0F;
		double scale = entity.func_233637_b_(CartAttributes.SIZE);
		if (Double.isNaN(scale) || Double.isInfinite(scale))
			return 1.0F;
		return (float) Math.max(0.05D, Math.min(10.0D, scale));
	}

	/**
	 * Factor for the width or radius of an ability's area.
	 */
	public static float raceScaleWidth(LivingEntity entity) {
		return raceScale(entity);
	}

	/**
	 * Factor for the reach (length) of an ability's area.
	 */
	public static float raceScaleRange(LivingEntity entity) {
		return raceScale(entity);
	}

	/**
	 * Factor for a projectile's life, so its travel distance follows the user's size. Exactly 1
	 * for a regular sized user.
	 */
	public static float raceScaleProjectileLife(LivingEntity entity) {
		return raceScale(entity);
	}

	// ---------------------------------------------------------------------
	// Flight
	// ---------------------------------------------------------------------

	/**
	 * Extra blocks of flight height out of combat: 16, and 0 while WyHelper reports combat.
	 */
	public static int nonCombatFlightBonus(LivingEntity entity) {
		if (WyHelper.isInCombat(entity))
			return 0;
		return 16;
	}

	// ---------------------------------------------------------------------
	// Enchantment stacks
	// ---------------------------------------------------------------------

	/**
	 * Raises the amplifier of an effect the target already has by the given stacks and restarts
	 * it at 80 ticks, the duration of its first application.
	 */
	private static void addEffectStacks(LivingEntity target, Effect effect, int stacks) {
		EffectInstance instance = target.func_70660_b(effect);
		int amplifier = instance != null ? instance.func_76458_c() + stacks : stacks;
		target.func_195064_c(new EffectInstance(effect, 80, amplifier, false, false));
	}

	/**
	 * Bleed Out: adds the enchantment level as stacks to the target's bleeding.
	 */
	public static void addBleedOutStacks(LivingEntity target, LivingEntity attacker, int stacks) {
		addEffectStacks(target, ModEffects.BLEEDING.get(), stacks);
	}

	/**
	 * Poisonous Tip: adds the enchantment level as stacks to the target's poison.
	 */
	public static void addPoisonousTipStacks(LivingEntity target, LivingEntity attacker, int stacks) {
		addEffectStacks(target, Effects.field_76436_u, stacks);
	}
}
