/*
 * A beneficial effect that adds flat modifiers to the same three attributes as HardenedGuts, at
 * smaller amounts (6, 2 and 2 against 10, 3 and 2), plus a fourth attribute. It has no tick action
 * of its own.
 */
package net.talsario.cartaddon.effects;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectType;

import xyz.pixelatedw.mineminenomi.api.effects.ModEffect;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class HighAltitudeAcclimatizationEffect extends ModEffect {
    public HighAltitudeAcclimatizationEffect() {
        super(EffectType.BENEFICIAL, WyHelper.hexToRGB("#000000").getRGB());
	// Four flat additions of 6, 2, 2 and 0.06 while active. Each UUID must stay unique and
	// unchanged so the same modifier is removed when the effect ends.
	this.func_220304_a(Attributes.field_233826_i_, "c20be711-8e06-4fe5-a2e0-eb59552c3d77", 6.0D, AttributeModifier.Operation.ADDITION);
	this.func_220304_a(Attributes.field_233827_j_, "a041852f-2f43-43cd-988d-bd86b872faf8", 2.0D, AttributeModifier.Operation.ADDITION);
	this.func_220304_a(ModAttributes.TOUGHNESS.get(), "160d6ee0-4bff-4eec-9681-cffe09f76c53", 2.0D, AttributeModifier.Operation.ADDITION);
	// Flat additions with distinct UUIDs on one attribute are summed, so together with
	// IceSkating's 0.2 this gives 0.26.
	this.func_220304_a(Attributes.field_233821_d_, "506d4eae-3b60-40c5-afdb-6e5575e8e481", 0.06D, AttributeModifier.Operation.ADDITION);
    }
    
    /**
     * Returns true for every duration and amplifier, so the parent's tick handling is never
     * skipped.
     */
    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        return true;
    }
	/**
	 * Returns false in every case, so the effect is reported as not removable.
	 */
	@Override
	public boolean isRemoveable()
	{
		return false;
	}
}
