/*
 * Harmful, non-removable effect that weakens its holder through five flat penalties. It trims
 * movement speed slightly, takes 4 from both punch damage and toughness, 0.5 from regen rate and
 * 0.25 from jump height. Every modifier uses ADDITION, so each amount is simply added to the
 * attribute's value.
 */
package net.talsario.cartaddon.effects;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectType;

import xyz.pixelatedw.mineminenomi.api.effects.ModEffect;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class AgedEffect extends ModEffect {

	public AgedEffect() {
		super(EffectType.HARMFUL, WyHelper.hexToRGB("#000000").getRGB());
		 // On a player's usual movement speed base of 0.1, the -0.01 is roughly a ten percent
		 // slowdown.
		 this.func_220304_a(Attributes.field_233821_d_, "0d8320b8-040b-424f-b0ca-824a3152e6de", -0.01, AttributeModifier.Operation.ADDITION);
		 this.func_220304_a(ModAttributes.PUNCH_DAMAGE.get(), "f685cf9b-74a8-4a7b-9078-50661a1776ac", (double)-4.0F, AttributeModifier.Operation.ADDITION);
		 this.func_220304_a(ModAttributes.TOUGHNESS.get(), "43ee5d77-8ca8-4d6a-8802-d7f9dc97daac", (double)-4.0F, AttributeModifier.Operation.ADDITION);
		 this.func_220304_a(ModAttributes.REGEN_RATE.get(), "43ee5d77-8ca8-4d6a-8802-d7f9dc97daac", (double)-0.5F, AttributeModifier.Operation.ADDITION);
		 this.func_220304_a(ModAttributes.JUMP_HEIGHT.get(), "43ee5d77-8ca8-4d6a-8802-d7f9dc97daac", (double)-0.25F, AttributeModifier.Operation.ADDITION);
	}
	
	public boolean shouldUpdateClient() {
		return true;
	}

	@Override
	public boolean isRemoveable() {
		return false;
	}
	
}
