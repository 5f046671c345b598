/*
 * Draws a player in the partial kitsune morph, on top of ZoanMorphRenderer. The constructor takes
 * out the held-item layer and adds a new one right after KitsunePartialLayer, then adds armor,
 * cape, elytra, race and curio layers. The texture is taken from the player being drawn. The
 * nested Factory creates renderers from a stored MorphInfo and a hand-size flag.
 */
package net.talsario.cartaddon.renderers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.layers.BipedArmorLayer;
import net.minecraft.client.renderer.entity.layers.CapeLayer;
import net.minecraft.client.renderer.entity.layers.ElytraLayer;
import net.minecraft.client.renderer.entity.layers.HeldItemLayer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.renderers.layers.CyborgFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.FishmanFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.GiantRaceLayer;
import net.talsario.cartaddon.renderers.layers.LunarianFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.SantoryuFeatureLayer;
import net.talsario.cartaddon.renderers.layers.SkyFolkFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.morphs.KitsunePartialLayer;

import top.theillusivec4.curios.client.render.CuriosLayer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer;

@OnlyIn(Dist.CLIENT)
public class KitsunePartialRenderer<T extends AbstractClientPlayerEntity, M extends MorphModel> extends ZoanMorphRenderer<T, M>
{
    public KitsunePartialRenderer(EntityRendererManager renderManager, MorphInfo info, boolean hasSmallHands) 
    {
        // hasSmallHands is forwarded unchanged to the superclass constructor.
        super(renderManager, info, hasSmallHands);
        // This runs before any layer is added here, so it can only remove held-item layers set up
        // during the superclass constructor. A fresh HeldItemLayer is added two steps later.
        this.removeLayer(HeldItemLayer.class);
        final KitsunePartialLayer partialRenderer = new KitsunePartialLayer(this);
        // KitsunePartialLayer is registered before the new HeldItemLayer, so within each render
        // pass held items are drawn after the partial features.
        this.func_177094_a(partialRenderer);
        this.func_177094_a(new HeldItemLayer(this));
        // The armor pair is inflated by 0.5 for leggings and 1.0 for the other slots, the same as
        // in the mochi renderers.
        this.func_177094_a(new BipedArmorLayer(this, new BipedModel(0.5F), new BipedModel(1.0F)));
        this.func_177094_a(new CapeLayer(this));
        this.func_177094_a(new ElytraLayer(this));
        // Unlike the mochi renderers, this constructor registers no AuraLayer, OniFeaturesLayer or
        // MinkFeaturesLayer.
        this.func_177094_a(new LunarianFeaturesLayer(this));
        this.func_177094_a(new SkyFolkFeaturesLayer(this));
        this.func_177094_a(new FishmanFeaturesLayer(this));
        this.func_177094_a(new CyborgFeaturesLayer(this));
        this.func_177094_a(new SantoryuFeatureLayer(this));
        this.func_177094_a(new GiantRaceLayer(this));
        this.func_177094_a(new CuriosLayer(this));
    }

    /**
     * Delegates unchanged to the inherited render. Appearance changes come from the layer stack
     * above and from the texture override below.
     */
    public void func_225623_a_(AbstractClientPlayerEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight)
    {
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }
    
    /**
     * Returns the texture that func_110306_p reports for the player being drawn, so each player is
     * rendered with their own texture rather than one shared resource.
     */
    @Override
	public ResourceLocation func_110775_a(AbstractClientPlayerEntity entity) 
	{
		return entity.func_110306_p();
	}
    
    public static class Factory<T extends PlayerEntity> implements IRenderFactory<T>
    {
    	private MorphInfo info;
    	/**
    	 * Handed unchanged to each renderer built in createRenderFor.
    	 */
    	private boolean hasSmallHands;
    	
        public Factory(MorphInfo info) { this.info = info; this.hasSmallHands = hasSmallHands; }
        
		@Override
		public EntityRenderer<? super T> createRenderFor(EntityRendererManager manager)
		{
			// Creates a new raw-typed renderer on each call, passing the stored MorphInfo and
			// hand-size flag.
			return new KitsunePartialRenderer(manager, this.info, this.hasSmallHands);
		}
    }
}
