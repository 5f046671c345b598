/*
 * Supplies the propelled flight used by the Abare Himatsuri morph. The speed and acceleration
 * overrides look up the equipped AbareHimatsuri2Ability and return nonzero values only while its
 * continuous component is active, with higher values when func_70051_ag is true. For players, a
 * during-passive event sets the flight flag when custom flight is on and pushes the player upward
 * near the floor. RequireMorphComponent ties the passive to the same ABARE_HIMATSURI morph that
 * AbareHimatsuri2Ability starts.
 */
package net.talsario.cartaddon.abilities.zushi;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartMorphs;

import xyz.pixelatedw.mineminenomi.abilities.PropelledFlightAbility;
import xyz.pixelatedw.mineminenomi.api.IPlayerAbilities;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;

public class ZushiFlightPassiveAbility extends PropelledFlightAbility
{
	public static final AbilityCore<ZushiFlightPassiveAbility> INSTANCE = new AbilityCore.Builder<ZushiFlightPassiveAbility>("Zushi Flight", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, ZushiFlightPassiveAbility::new)
		.addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
		.build();

	private final RequireMorphComponent requireMorphComponent;

	public ZushiFlightPassiveAbility(AbilityCore<ZushiFlightPassiveAbility> core)
	{
		super(core);
		// This is the same morph started by AbareHimatsuri2Ability's start event, so the
		// requirement is met only while that ability's continuity runs.
		this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.ABARE_HIMATSURI.get());
		this.addComponents(this.requireMorphComponent);

		// Registered through super so that the parent's passive loop calls onDuringPassive.
		super.addDuringPassiveEvent(this::onDuringPassive);
	}

	private void onDuringPassive(LivingEntity entity)
	{
		if(entity instanceof PlayerEntity)
		{
			PlayerEntity player = (PlayerEntity) entity;
			IAbilityData abilityDataProps = AbilityDataCapability.get(player);
			AbareHimatsuri2Ability flyAbility = abilityDataProps.getEquippedAbility(AbareHimatsuri2Ability.INSTANCE);
			// The distance is computed on every call, even when flight is inactive.
			double difference = DevilFruitHelper.getDifferenceToFloor(player);

			// The result is false when the ability is not equipped (null) or its continuity is
			// off. In that case nothing below runs.
			boolean flyActive = flyAbility != null && flyAbility.getComponent(ModAbilityKeys.CONTINUOUS).get().isContinuous();

			// While active and within 1 of the floor, the lift adds 1 to the vertical velocity and
			// then scales it by 0.25. For example, 0.2 becomes (0.2 + 1) * 0.25 = 0.3. The x and z
			// components are multiplied by 1, so they stay unchanged.
			if(flyActive)
			{
				// The flag is written only when custom flight is reported and the flag is still
				// false, so repeated ticks do not rewrite it.
				if(((IPlayerAbilities) player.field_71075_bZ).hasCustomFlight() && !player.field_71075_bZ.field_75100_b)
				{
					player.field_71075_bZ.field_75100_b = true;
				}

				// Pushes the player up while close to the ground
				if(difference < 1)
					player.func_213317_d(player.func_213322_ci().func_72441_c(0.0, 1, 0.0).func_216372_d(1.0D, 0.25D, 1.0D));
			}
		}
	}

	@Override
	public float getMaxSpeed(LivingEntity entity)
	{
		IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
		AbareHimatsuri2Ability flyAbility = abilityDataProps.getEquippedAbility(AbareHimatsuri2Ability.INSTANCE);

		// The speed is 0.55 when func_70051_ag is true and 0.4 otherwise. When the ability is
		// inactive it is 0, so outside the morph toggle the flight gives no speed.
		if(flyAbility != null && flyAbility.getComponent(ModAbilityKeys.CONTINUOUS).get().isContinuous())
			return entity.func_70051_ag() ? 0.55F : 0.4F;
		else
			return 0.0F;
	}

	@Override
	protected float getAcceleration(LivingEntity entity)
	{
		IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
		AbareHimatsuri2Ability flyAbility = abilityDataProps.getEquippedAbility(AbareHimatsuri2Ability.INSTANCE);

		// This follows the same pattern as getMaxSpeed: 0.007 or 0.006 while active, and 0
		// otherwise.
		if(flyAbility != null && flyAbility.getComponent(ModAbilityKeys.CONTINUOUS).get().isContinuous())
			return entity.func_70051_ag() ? 0.007F : 0.006F;
		else
			return 0.0F;
	}

	@Override
	protected int getHeightDifference(LivingEntity entity)
	{
		// The base of 64 is raised by AbilityLimits.nonCombatFlightBonus. For example, a bonus of
		// 16 gives 80.
		return 64 + AbilityLimits.nonCombatFlightBonus(entity);
	}

	@Override
	public float getSpeed(LivingEntity entity)
	{
		// Returns the inherited speed field unchanged, with no dependence on the entity.
		return this.speed;
	}

}
