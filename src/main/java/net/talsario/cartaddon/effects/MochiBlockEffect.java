/*
 * A beneficial, non-removable effect that grants three flat bonuses: 0.2 movement speed, 1 armor
 * toughness and 1 of the mod's toughness attribute. It also asks for client updates.
 */
package net.talsario.cartaddon.effects;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectType;

import xyz.pixelatedw.mineminenomi.api.effects.ModEffect;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class MochiBlockEffect extends ModEffect {
    public MochiBlockEffect() {
        super(EffectType.BENEFICIAL, WyHelper.hexToRGB("#000000").getRGB());
        // The UUIDs differ from those of the other effects, so these bonuses sit beside theirs;
        // the same 0.2 speed bonus from ice skating adds to this one for 0.4 in total.
        this.func_220304_a(Attributes.field_233821_d_, "319b87d7-1863-476b-9918-9f52ffd8720d", 0.2D, AttributeModifier.Operation.ADDITION);
        this.func_220304_a(Attributes.field_233827_j_, "60e51477-8ee0-41fd-93d3-4d3d65724f8c", 1.0D, AttributeModifier.Operation.ADDITION);
	    this.func_220304_a(ModAttributes.TOUGHNESS.get(), "5f22d83c-2f23-43a8-8fbd-bb90f6daf177", 1.0D, AttributeModifier.Operation.ADDITION);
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
