/*
 * Renders a player in a partial Zoan morph on top of ZoanMorphRenderer. The constructor rebuilds
 * the layer list so that a SeiryuPartialBodyLayer, held items, aura and race feature layers draw
 * over the base morph. The render override hides four player-model parts before it hands off to
 * the parent. renderModel then lowers the model inside its own matrix push and pop. The nested
 * Factory keeps the morph info and the hand-size flag and builds a fresh renderer on every
 * request.
 */
package net.talsario.cartaddon.renderers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.layers.HeldItemLayer;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.renderers.layers.LunarianFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.SkyFolkFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.morphs.SeiryuPartialBodyLayer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.renderers.layers.AuraLayer;
import xyz.pixelatedw.mineminenomi.renderers.layers.BodyCoatingLayer;
import xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer;

@OnlyIn(Dist.CLIENT)
public class SeiryuHeavyPartialMorphRenderer<T extends AbstractClientPlayerEntity, M extends MorphModel> extends ZoanMorphRenderer<T, M>
{
    
    public SeiryuHeavyPartialMorphRenderer(EntityRendererManager renderManager, MorphInfo info, boolean hasSmallHands)
    {
        super(renderManager, info, hasSmallHands);
        // The parent's held-item layer is dropped here and a new one is appended after the partial
        // body layer, so layer order puts held items after that body layer.
        this.removeLayer(HeldItemLayer.class);
        SeiryuPartialBodyLayer partialRenderer = new SeiryuPartialBodyLayer<>(this);
        func_177094_a(partialRenderer);

        this.func_177094_a(new HeldItemLayer<>(this));
        this.func_177094_a(new AuraLayer<>(this));
        // Drops the parent's body-coating layer so the coating is not drawn for this morph; it
        // runs after the aura layer is added and before the two race feature layers are appended.
        this.removeLayer(BodyCoatingLayer.class);
        this.func_177094_a(new LunarianFeaturesLayer<>(this));
        this.func_177094_a(new SkyFolkFeaturesLayer<>(this));
    }
    
    /**
     * Clears the visibility flag of four PlayerModel parts on every render call, before the parent
     * draws, so the layers added in the constructor supply those regions instead. The flags are
     * set on the renderer's own entity model and are not set back to true in this class.
     */
    public void func_225623_a_(AbstractClientPlayerEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight)
    {
    	// Hide the player's legs and arms; the partial body layer draws over them
    	((PlayerModel) this.func_217764_d()).field_178721_j.field_78806_j = false;
    	((PlayerModel) this.func_217764_d()).field_178722_k.field_78806_j = false;
    	((PlayerModel) this.func_217764_d()).field_178733_c.field_78806_j = false;
    	((PlayerModel) this.func_217764_d()).field_178731_d.field_78806_j = false;
    	
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }
    
    @Override
	protected void renderModel(AbstractClientPlayerEntity entity, MatrixStack matrixStack, int packedLight, IRenderTypeBuffer buffer, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
    {
		// The push keeps the shift local: the matching pop after the parent call restores the
		// stack, so later draws that use the same stack are not offset.
		matrixStack.func_227860_a_();
		// A scale of 1 leaves the size unchanged, so only the translation changes the pose, moving
		// the model 0.18 units along negative y.
		float scale = 1f;				
		matrixStack.func_227862_a_(scale, scale, scale);
		matrixStack.func_227861_a_(0D, -0.18D, 0.D);	
		super.renderModel(entity, matrixStack, packedLight, buffer, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
		matrixStack.func_227865_b_();
	}

    /**
     * Keeps the morph info and hand-size flag so that each createRenderFor call builds a new
     * renderer with the same settings.
     */
    public static class Factory<T extends PlayerEntity> implements IRenderFactory<T>
    { 
        private MorphInfo info;
        private boolean hasSmallHands;
        
        public Factory(MorphInfo info, boolean hasSmallHands) 
        {
            this.info = info;
            this.hasSmallHands = hasSmallHands;
        }
        
        @Override
        @SuppressWarnings({ "rawtypes", "unchecked" })
        public EntityRenderer<? super T> createRenderFor(EntityRendererManager manager) 
        {
        	SeiryuHeavyPartialMorphRenderer renderer = new SeiryuHeavyPartialMorphRenderer<>(manager, this.info,  this.hasSmallHands);
            return renderer;
        }
        
    }
}
