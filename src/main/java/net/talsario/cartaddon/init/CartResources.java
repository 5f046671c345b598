package net.talsario.cartaddon.init;

import net.minecraft.util.ResourceLocation;

/**
 * Each path resolves under assets/cartaddon/. ResourceLocation rejects upper-case letters and
 * spaces, so new paths stay lower-case like these.
 */
public class CartResources
{
    //Model
	public static final ResourceLocation GOLDEN_BODY = new ResourceLocation("cartaddon", "textures/models/zoanmorph/golden_body.png");
	
	//Particles
	public static final ResourceLocation GORU = new ResourceLocation("cartaddon", "textures/particle/goru.png");
	public static final ResourceLocation GORU2 = new ResourceLocation("cartaddon", "textures/particle/goru2.png");
	public static final ResourceLocation GORU3 = new ResourceLocation("cartaddon", "textures/particle/goru3.png");
	public static final ResourceLocation MORI = new ResourceLocation("cartaddon", "textures/particle/mori.png");
	public static final ResourceLocation MORI2 = new ResourceLocation("cartaddon", "textures/particle/mori2.png");
	public static final ResourceLocation MORI3 = new ResourceLocation("cartaddon", "textures/particle/mori3.png");
	public static final ResourceLocation BATTO = new ResourceLocation("cartaddon", "textures/particle/batto.png");
	
	public static final ResourceLocation HOYA = new ResourceLocation("cartaddon", "textures/particle/hoya.png");
	
	
	/**
	 * KAGAMIYAMA is a model texture, not a particle sprite, even though it sits among the Bisu
	 * particle entries.
	 */
	public static final ResourceLocation KAGAMIYAMA = new ResourceLocation("cartaddon", "textures/models/zoanmorph/kagamiyama.png");
	public static final ResourceLocation BISU = new ResourceLocation("cartaddon", "textures/particle/bisu.png");
	/**
	 * BISU2 to BISU4 reuse item textures as particle sprites. Renaming or moving those item images
	 * also affects the matching particles in CartParticleTypes.
	 */
	public static final ResourceLocation BISU2 = new ResourceLocation("cartaddon", "textures/items/large_bisu.png");
	public static final ResourceLocation BISU3 = new ResourceLocation("cartaddon", "textures/items/baked_large_bisu.png");
	public static final ResourceLocation BISU4 = new ResourceLocation("cartaddon", "textures/items/bisu.png");
	
	public static final ResourceLocation MOCHI_BODY = new ResourceLocation("cartaddon", "textures/models/zoanmorph/mochi_body.png");
	
	public static final ResourceLocation MOCHI = new ResourceLocation("cartaddon", "textures/particle/mochi.png");
	public static final ResourceLocation MOCHI2 = new ResourceLocation("cartaddon", "textures/particle/mochi2.png");
	public static final ResourceLocation MOCHI3 = new ResourceLocation("cartaddon", "textures/particle/mochi3.png");
	public static final ResourceLocation MOCHI4 = new ResourceLocation("cartaddon", "textures/particle/mochi4.png");
	
	public static final ResourceLocation WOLF = new ResourceLocation("cartaddon", "textures/particle/wolf.png");
}
