/*
 * Defines a passive racial ability that makes its holder immune to the unconscious effect by
 * passing an ImmunityInfo to EffectImmunityAbility.
 */
package net.talsario.cartaddon.abilities;

import java.util.function.Supplier;

import xyz.pixelatedw.mineminenomi.abilities.EffectImmunityAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class WorldBossUnconsciousImmunityAbility extends EffectImmunityAbility {

	
	public WorldBossUnconsciousImmunityAbility(AbilityCore core) {
		super(core, IMMUNITY_INFO);
	}
	
	public static final AbilityCore<WorldBossUnconsciousImmunityAbility> INSTANCE = (new AbilityCore.Builder<WorldBossUnconsciousImmunityAbility>("World Boss Unconscious Immunities", AbilityCategory.RACIAL, AbilityType.PASSIVE, WorldBossUnconsciousImmunityAbility::new)).build();
	
	/**
	 * Lists a single effect supplier, UNCONSCIOUS, as the one the parent ability grants immunity
	 * to.
	 */
	private static final EffectImmunityAbility.ImmunityInfo IMMUNITY_INFO = new EffectImmunityAbility.ImmunityInfo().addImmunityEffects(new Supplier[]{ModEffects.UNCONSCIOUS});

}
