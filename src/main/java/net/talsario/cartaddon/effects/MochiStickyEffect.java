/*
 * A harmful effect that shifts five attributes by fixed amounts while it is active, and asks for
 * the MOCHI_LOGIA particle effect at the affected entity's position on each func_76394_a call. The
 * constructor registers all five modifiers. shouldUpdateClient returns true, and func_76397_a
 * answers true for every duration and amplifier.
 */
package net.talsario.cartaddon.effects;

import net.talsario.cartaddon.init.CartParticleEffects;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectType;

import xyz.pixelatedw.mineminenomi.api.effects.ModEffect;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class MochiStickyEffect extends ModEffect {

	public MochiStickyEffect() {
		super(EffectType.HARMFUL, WyHelper.hexToRGB("#000000").getRGB());

		// Each func_220304_a call pairs an attribute with its own UUID string, an amount and
		// ADDITION, so the amount is added to that attribute; the UUID strings must stay distinct
		// so the modifiers do not collide.
		this.func_220304_a(Attributes.field_233820_c_, "9276cd71-345c-4420-ae9a-3c8f725908a3", 1.00D, AttributeModifier.Operation.ADDITION);
		this.func_220304_a(Attributes.field_233821_d_, "b13ba7ec-7103-4160-a5ff-139534a44691", -0.50D, AttributeModifier.Operation.ADDITION);
		// At -255 this is by far the largest shift in the set, next to 1.00, -0.50, -4.00 and
		// -6.00.
		this.func_220304_a(ModAttributes.JUMP_HEIGHT.get(), "fb997caf-43b6-4dc2-b5da-b504ab41545a", -255D, AttributeModifier.Operation.ADDITION);
		this.func_220304_a(Attributes.field_233825_h_, "c2731993-56d2-4c67-a6fe-cdd144bd9ff8", -4.00D, AttributeModifier.Operation.ADDITION);
		this.func_220304_a(Attributes.field_233823_f_, "5208c5bf-44d0-4111-9787-f63db22f180c", -6.00D, AttributeModifier.Operation.ADDITION);
	}

	@Override
	public boolean shouldUpdateClient() {
		return true;
	}

	@Override
	public boolean func_76397_a(int duration, int amplifier) {
		return true;
	}

	@Override
	public void func_76394_a(LivingEntity entity, int amplifier) {
		// No side check guards this call, so it runs wherever func_76394_a is invoked; the
		// position comes from the entity's three coordinate getters, read at call time.
		WyHelper.spawnParticleEffect(CartParticleEffects.MOCHI_LOGIA.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
	}
}
