/*
 * A beneficial, non-removable effect in black whose only behaviour is a flat 0.2 movement speed
 * bonus, with no per-tick work.
 */
package net.talsario.cartaddon.effects;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectType;

import xyz.pixelatedw.mineminenomi.api.effects.ModEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class IceSkatingEffect extends ModEffect
{
	public IceSkatingEffect()
	{
		super(EffectType.BENEFICIAL, WyHelper.hexToRGB("#000000").getRGB());
		// The fixed UUID identifies this modifier so it can be removed when the effect ends.
		this.func_220304_a(Attributes.field_233821_d_, "aff63394-5de0-4397-bb19-e3e419e1aa04", 0.2D, AttributeModifier.Operation.ADDITION);
	}

	@Override
	public boolean shouldUpdateClient()
	{
		return true;
	}
	
	@Override
	public boolean isRemoveable()
	{
		return false;
	}
}
