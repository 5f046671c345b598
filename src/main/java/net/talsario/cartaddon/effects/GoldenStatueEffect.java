package net.talsario.cartaddon.effects;

import net.minecraft.util.ResourceLocation;

import xyz.pixelatedw.mineminenomi.api.effects.ITextureOverlayEffect;
import xyz.pixelatedw.mineminenomi.effects.ParalysisEffect;

/**
 * Golden Touch and Golden Age encase the target in gold: it is held still like a paralysed
 * entity, cannot turn, and is drawn covered in gold.
 */
public class GoldenStatueEffect extends ParalysisEffect implements ITextureOverlayEffect {
	public static final ResourceLocation TEXTURE = new ResourceLocation("textures/block/gold_block.png");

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
}
