/*
 * A racial passive that turns a strong DRUNK effect into the JOGO effect. On each passive pass,
 * and only when entity.field_70170_p.field_72995_K is false, it reads the DRUNK potency; at 2 or
 * more it grants JOGO for 300 and removes DRUNK. Unlocking requires the ONI race and at least 500
 * doriki.
 */
package net.talsario.cartaddon.abilities.oni;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class DrunkOniPassive extends PassiveAbility2
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "drunk_oni_passive", ImmutablePair.of("The user after drinking three drinks in a row, gains stat buffs.", null));

	public DrunkOniPassive(AbilityCore<DrunkOniPassive> ability)
	{
		super(ability);
		this.addDuringPassiveEvent(this::duringPassiveEvent);
	}

	public void duringPassiveEvent(LivingEntity entity)
	{
		if (!entity.field_70170_p.field_72995_K)
		{
			if (entity.func_70644_a(ModEffects.DRUNK.get()))
			{
				int potency = entity.func_70660_b(ModEffects.DRUNK.get()).func_76458_c();

				// Potency 0 or 1 does nothing; at 2 or above the swap happens.
				if (potency >= 2)
				{
					entity.func_195064_c(new EffectInstance(CartEffects.JOGO.get(), 300));
					// Removing DRUNK stops the swap from firing again on later passes until DRUNK
					// is regained at potency 2 or more.
					entity.func_195063_d(ModEffects.DRUNK.get());
				}
			}
		}
	}

	private static boolean canUnlock(LivingEntity entity)
	{
		IEntityStats props = EntityStatsCapability.get(entity);
		boolean race = props.getRace().equals(CartValues.ONI);
		return race && props.getDoriki() >= 500D;
	}

	/**
	 * canUnlock is referenced as a method, so declaring INSTANCE last still leaves it valid.
	 */
	public static final AbilityCore<DrunkOniPassive> INSTANCE = new AbilityCore.Builder<DrunkOniPassive>("Drunk Oni Passive", AbilityCategory.RACIAL, AbilityType.PASSIVE, DrunkOniPassive::new).addDescriptionLine(DESCRIPTION).setUnlockCheck(DrunkOniPassive::canUnlock).build();
}
