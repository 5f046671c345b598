/*
 * A poison damage-over-time effect whose damage function adds its input to getBaseDamage(). It
 * also reports itself as transmissible by touch.
 */
package net.talsario.cartaddon.effects;

import xyz.pixelatedw.mineminenomi.api.effects.DamageOverTimeEffect;
import xyz.pixelatedw.mineminenomi.api.effects.ITransmisibleByTouchEffect;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

public class HebiVenomEffect extends DamageOverTimeEffect implements ITransmisibleByTouchEffect
{
	public HebiVenomEffect()
	{
		super(ModDamageSource.POISON, 7F, 20);
		// Damage is base 7 plus input, so input 2 gives 9.
		this.setDamageFunction(input -> getBaseDamage() + input);
	}

	/**
	 * Always true, which lets the touch-spread interface pass this venom on.
	 */
	@Override
	public boolean isTransmisibleByTouch()
	{
		return true;
	}
}
