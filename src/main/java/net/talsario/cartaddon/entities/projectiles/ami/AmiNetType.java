/*
 * Net variants, each with an effect duration and a texture under the cartaddon namespace. The
 * ordinal also serves as the spawn-data id and as the caught-in-net amplifier, so reordering
 * constants changes both.
 */
package net.talsario.cartaddon.entities.projectiles.ami;

import net.minecraft.util.ResourceLocation;

public enum AmiNetType {
	NORMAL(120, "textures/models/armor/normal_net.png"),
	/**
	 * Shares its texture with METAL.
	 */
	BARBED_WIRE(120, "textures/models/armor/metal_net.png"),
	STICKY(160, "textures/models/armor/sticky_net.png"),
	BOILING(120, "textures/models/armor/water_net.png"),
	METAL(140, "textures/models/armor/metal_net.png"),
	FIRE(120, "textures/models/armor/fire_net.png");

	private final int duration;
	private final ResourceLocation texture;

	AmiNetType(int duration, String texture) {
		this.duration = duration;
		this.texture = new ResourceLocation("cartaddon", texture);
	}

	public int getDuration() {
		return duration;
	}

	public ResourceLocation getProjectileTexture() {
		return texture;
	}

	/**
	 * Returns the same texture as getProjectileTexture.
	 */
	public ResourceLocation getOverlayTexture() {
		return texture;
	}

	/**
	 * Negative or too-large ids fall back to NORMAL; with six constants, id 6 gives NORMAL.
	 */
	public static AmiNetType byId(int id) {
		if (id >= 0 && id < values().length) {
			return values()[id];
		}
		return NORMAL;
	}
}
