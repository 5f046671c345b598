/*
 * Declares a hidden passive racial ability for giants that builds on EffectImmunityAbility, giving
 * resistance entries for the movement-blocked and unconscious effects, each with the value 8. Its
 * unlock check requires the giant race and doriki of at least 0.
 */
package net.talsario.cartaddon.abilities.giant;

import net.minecraft.entity.LivingEntity;
import net.talsario.cartaddon.init.CartValues;

import xyz.pixelatedw.mineminenomi.abilities.EffectImmunityAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class GiantImmunityAbility extends EffectImmunityAbility {

    /**
     * Passes the static IMMUNITY_INFO to the base class each time an instance is created.
     */
    public GiantImmunityAbility(AbilityCore core) {
    	super(core, IMMUNITY_INFO);
	}

	/**
	 * Reads the race straight from the stats capability and requires both the giant race and a
	 * doriki floor of 0.
	 */
	private static boolean canUnlock(LivingEntity entity)
	{
		IEntityStats props = EntityStatsCapability.get(entity);
		boolean race = props.getRace().equals(CartValues.GIANT);
		return race && props.getDoriki() >= 0;
	}

	public static final AbilityCore<GiantImmunityAbility> INSTANCE = new AbilityCore.Builder<GiantImmunityAbility>(
		"Giant Immunities", 
		AbilityCategory.RACIAL, 
		AbilityType.PASSIVE, 
		GiantImmunityAbility::new)
		.setUnlockCheck(GiantImmunityAbility::canUnlock)
		.setHidden()
		.build();
        
    private static final ImmunityInfo IMMUNITY_INFO = new ImmunityInfo().addResistanceEffect(ModEffects.MOVEMENT_BLOCKED, 8).addResistanceEffect(ModEffects.UNCONSCIOUS, 8);
}
