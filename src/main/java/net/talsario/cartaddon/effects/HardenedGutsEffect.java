/*
 * A beneficial effect whose work is three flat attribute modifiers attached in the constructor.
 * The class defines no tick action of its own, and both of its overrides return constant answers.
 */
package net.talsario.cartaddon.effects;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectType;

import xyz.pixelatedw.mineminenomi.api.effects.ModEffect;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class HardenedGutsEffect extends ModEffect {
    public HardenedGutsEffect() {
        super(EffectType.BENEFICIAL, WyHelper.hexToRGB("#000000").getRGB());
        // Flat additions of 10, 3 and 2 for the effect's duration. Each UUID must stay unique and
        // fixed so removal finds the same modifier.
        func_220304_a(Attributes.field_233826_i_, "78f30684-326b-40de-a014-a8c23ad43d7f", 10.0D, AttributeModifier.Operation.ADDITION);
	    func_220304_a(Attributes.field_233827_j_, "20f1830e-6507-4a98-b2a0-696586a7744b", 3.0D, AttributeModifier.Operation.ADDITION);
	    func_220304_a(ModAttributes.TOUGHNESS.get(), "4c1e946c-31e3-4546-8f7b-36bb6d553712", 2.0D, AttributeModifier.Operation.ADDITION);
    }

    /**
     * Returns true for every duration and amplifier, so this per-tick check never holds back the
     * parent's tick handling.
     */
    @Override
    public boolean func_76397_a(int duration, int amplifier) {
	    return true;
    }

	
	/**
	 * Returns false in every case, so any parent logic that checks this flag treats the effect as
	 * not removable.
	 */
	@Override
	public boolean isRemoveable()
	{
		return false;
	}
}
