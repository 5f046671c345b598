/*
 * A non-removable restraint built on DamageOverTimeEffect with DAMAGE and the values 5 and 40; its
 * damage function ignores the amplifier. The constructor registers six attribute modifiers,
 * several of them far larger than the rest. The class reports that rotations and swings are
 * blocked and that the client gets updates. The body is drawn with TEXTURE under a white,
 * half-transparent overlay.
 */
package net.talsario.cartaddon.effects;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.ForgeMod;

import xyz.pixelatedw.mineminenomi.api.effects.DamageOverTimeEffect;
import xyz.pixelatedw.mineminenomi.api.effects.IBreakableEffect;
import xyz.pixelatedw.mineminenomi.api.effects.ITextureOverlayEffect;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

public class NoteRestraintEffect extends DamageOverTimeEffect implements ITextureOverlayEffect, IBreakableEffect {

	/**
	 * The texture sits in the cartaddon namespace and is returned for every duration and
	 * amplifier.
	 */
	private static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/mob_effect/note_restraint.png");

	/**
	 * One damage source is shared by every instance; it is marked unavoidable and piercing at
	 * 0.25F before func_82726_p and func_151518_m are applied.
	 */
	private static final ModDamageSource DAMAGE = (ModDamageSource) new ModDamageSource("none").setUnavoidable().setPiercing(0.25F).func_82726_p().func_151518_m() ;

	public NoteRestraintEffect() {
		super(DAMAGE, 5, 40);
		// Amounts such as -1000 and -256 are added with ADDITION and dwarf the other shifts here,
		// such as -4.00 and 100.00.
		super.func_220304_a(Attributes.field_233821_d_, "768e8dd4-0c11-42da-bc58-5fa4d46f9eed", -1000.00D, AttributeModifier.Operation.ADDITION);
		super.func_220304_a(ForgeMod.SWIM_SPEED.get(), "3f3e02d1-9ae8-4664-aaa7-5c7495ea2177", -256.00D, AttributeModifier.Operation.ADDITION);
		super.func_220304_a(Attributes.field_233825_h_, "474c9e65-93d8-49c5-9b68-4b470c675c97", -4.00D, AttributeModifier.Operation.ADDITION);
		super.func_220304_a(Attributes.field_233820_c_, "13d29c6c-69a1-4d58-95b6-32ee00d08a75", 100.00D, AttributeModifier.Operation.ADDITION);
		super.func_220304_a(ModAttributes.REGEN_RATE.get(), "4cef9117-af8d-4580-8184-994cec7eb054", -4.00D, AttributeModifier.Operation.ADDITION);
		super.func_220304_a(ModAttributes.JUMP_HEIGHT.get(), "2db1fc5e-8970-4332-941c-e118acd03a9c", -256.00D, AttributeModifier.Operation.ADDITION);
		// The lambda discards amp, so every amplifier deals getBaseDamage(); amplifier 0 and
		// amplifier 3 hit for the same amount.
		super.setDamageFunction(amp -> this.getBaseDamage());
	}

	@Override
	public boolean shouldUpdateClient() {
		return true;
	}

	@Override
	public boolean isBlockingRotations() {
		return true;
	}

	@Override
	public ResourceLocation getBodyTexture(int duration, int amplifier) {
		return TEXTURE;
	}

	@Override
	public float[] getOverlayColor() {
		// White at alpha 0.5, with a new array built on each call.
		return new float[] { 1.0F, 1.0F, 1.0F, 0.5F };
	}
	
	@Override
    public boolean isRemoveable() {
        return false;
    }

	@Override
	public boolean isBlockingSwings() {
		return true;
	}

}
