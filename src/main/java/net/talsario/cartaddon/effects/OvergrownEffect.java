/*
 * Defines a status effect built on the mod's damage-over-time effect that cannot be removed. The
 * constructor sets its damage source, its chained attribute entries and a damage function that
 * ignores the amplifier. The overrides report that it blocks rotations and swings, needs client
 * updates, and draws one body texture with a plain white overlay.
 */
package net.talsario.cartaddon.effects;

import net.minecraft.entity.ai.attributes.AttributeModifier.Operation;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.ForgeMod;

import xyz.pixelatedw.mineminenomi.api.effects.DamageOverTimeEffect;
import xyz.pixelatedw.mineminenomi.api.effects.IBreakableEffect;
import xyz.pixelatedw.mineminenomi.api.effects.ITextureOverlayEffect;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

public class OvergrownEffect extends DamageOverTimeEffect implements ITextureOverlayEffect, IBreakableEffect {

	private static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/mob_effect/overgrown.png");
	/**
	 * One static damage source, named "none", is shared by every use of the effect. The cast is
	 * needed because the later chained calls return a less specific type.
	 */
	private static final ModDamageSource OVERGROWN_DAMAGE = (ModDamageSource) new ModDamageSource("none").setUnavoidable().setPiercing(1F).func_82726_p().func_151518_m();

	public OvergrownEffect() {
		super(OVERGROWN_DAMAGE, 0F, 40);
		
		// Each call pairs an attribute with a fixed UUID string, an amount and Operation.ADDITION,
		// so the amount is added to the entity's value. For example, swim speed and jump height
		// each lose 256, toughness gains 2 and regen rate loses 4.
		super
			.func_220304_a(Attributes.field_233821_d_, "4c6e221d-2191-4960-a642-d38fcbea9c4f", -1000D, Operation.ADDITION)
			.func_220304_a(ForgeMod.SWIM_SPEED.get(), "0aca6c19-061a-4b3f-9ba8-262f5e6f3815", -256D, Operation.ADDITION)
			.func_220304_a(Attributes.field_233825_h_, "777f14bf-fe3f-4f19-9d2c-eb69c04d5209", -4D, Operation.ADDITION)
			.func_220304_a(Attributes.field_233820_c_, "c24353cb-2efd-491f-a3f3-55a853d707ef", 100D, Operation.ADDITION)
			.func_220304_a(ModAttributes.TOUGHNESS.get(), "77fb7784-2d75-4e0a-8f39-f5c2dcd4fca8", 2D, Operation.ADDITION)
			.func_220304_a(ModAttributes.REGEN_RATE.get(), "cbbcac4a-a068-47e9-befa-b4324a0faeaf", -4D, Operation.ADDITION)
			.func_220304_a(ModAttributes.JUMP_HEIGHT.get(), "fc7efdce-785b-4a61-bde2-10b95f99d7a4", -256D, Operation.ADDITION)
			;
		
		// The lambda ignores the amplifier, so every level deals the same base damage.
		super.setDamageFunction((amplifier) -> {
			return this.getBaseDamage();
		});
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
		// All four components are 1, which leaves the texture untinted.
		return new float[] { 1, 1, 1, 1 };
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
