/*
 * Customises the inherited flight ability for this passive. It swaps in its own particle effect,
 * sets the height limit, and picks a speed multiplier from the player's combat state and from
 * whether Karasusu is in its opening ticks. The superclass calls these overrides; the class keeps
 * no state of its own.
 */
package net.talsario.cartaddon.abilities.susu;

import java.util.function.Supplier;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartParticleEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.abilities.FlyAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SusuFlyAbility extends FlyAbility
{

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "susu_special_fly",
			new Pair[] { ImmutablePair.of("Allows the user to fly", null) });

	public SusuFlyAbility(AbilityCore<SusuFlyAbility> core)
	{
		super(core);
	}

	@Override
	public Supplier<ParticleEffect<?>> getParticleEffects()
	{
		return CartParticleEffects.SUSU_FLY;
	}

	@Override
	public int getHeightDifference(PlayerEntity entity)
	{
		// The height is a base of 30 plus whatever AbilityLimits.nonCombatFlightBonus returns for
		// this player.
		return 30 + AbilityLimits.nonCombatFlightBonus(entity);
	}

	@Override
	public float getSpeedMultiplier(PlayerEntity player)
	{
		IAbilityData abilityDataProps = AbilityDataCapability.get(player);
		// With no ability data the multiplier is 0.
		if (abilityDataProps == null)
			return 0;
		KarasusuAbility karasusu = abilityDataProps.getEquippedAbility(KarasusuAbility.INSTANCE);
		// This is true only while Karasusu is equipped, its continuous component is running, and
		// getContinueTime() is at most 15. For example, 10 gives full speed 1.0, while 16 falls
		// through to the combat check. An absent component maps to false.
		boolean karasusuInUse = karasusu != null
				&& karasusu.getComponent(ModAbilityKeys.CONTINUOUS).map(comp -> comp.isContinuous() && comp.getContinueTime() <= 15).orElse(false);
		if (karasusuInUse)
			return 1.0F;
		float speed = 0.5F;
		// Outside combat the multiplier rises from 0.5 to 0.91.
		if (!WyHelper.isInCombat(player))
		{
			speed = 0.91F;
		}
		return speed;
	}
	
	public static final AbilityCore<SusuFlyAbility> INSTANCE = new AbilityCore.Builder<SusuFlyAbility>("Susu Special Fly", AbilityCategory.DEVIL_FRUITS,
			AbilityType.PASSIVE, SusuFlyAbility::new).addDescriptionLine(DESCRIPTION).build();
}
