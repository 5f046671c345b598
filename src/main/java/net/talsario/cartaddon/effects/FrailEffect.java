/*
 * Applies damage over time through the mod's base effect, using a shared damage source named
 * "none" with 0.16 piercing.
 */
package net.talsario.cartaddon.effects;

import xyz.pixelatedw.mineminenomi.api.effects.DamageOverTimeEffect;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

public class FrailEffect extends DamageOverTimeEffect
{
	private static final ModDamageSource BONUS_DMG = new ModDamageSource("none").setPiercing(0.16F);
	
	public FrailEffect()
	{
		super(BONUS_DMG, 1F, 20000);
	}

}
