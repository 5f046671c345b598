/*
 * Reuses ParalysisEffect's behaviour and adds a body texture, blocked rotations and client
 * updates.
 */
package net.talsario.cartaddon.effects;

import net.minecraft.util.ResourceLocation;

import xyz.pixelatedw.mineminenomi.api.effects.ITextureOverlayEffect;
import xyz.pixelatedw.mineminenomi.effects.ParalysisEffect;

public class OshizumariaEffect extends ParalysisEffect implements ITextureOverlayEffect {

	/**
	 * With no namespace given, ResourceLocation defaults to the minecraft one, so this names a
	 * vanilla block texture rather than a cartaddon one.
	 */
	public static final ResourceLocation TEXTURE = new ResourceLocation("textures/block/white_wool.png");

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
