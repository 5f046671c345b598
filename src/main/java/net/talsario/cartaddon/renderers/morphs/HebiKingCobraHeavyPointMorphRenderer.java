/*
 * Renders a player morph with extra layers and a model drawn with its legs hidden and offset on
 * the y axis. The constructor edits the layer list set up by ZoanMorphRenderer: it removes the
 * held-item and body-coating layers, adds the morph layer, re-adds a held-item layer after it, and
 * appends aura and two race feature layers. Each frame, the render override hides four leg parts
 * before delegating. renderModel brackets the parent's draw with a push/pop holding a scale and
 * offset, and the nested Factory creates renderers from a stored MorphInfo and hand size.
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
import net.talsario.cartaddon.renderers.layers.morphs.HebiKingCobraHeavyMorphLayer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.renderers.layers.AuraLayer;
import xyz.pixelatedw.mineminenomi.renderers.layers.BodyCoatingLayer;
import xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer;

@OnlyIn(Dist.CLIENT)
public class HebiKingCobraHeavyPointMorphRenderer<T extends AbstractClientPlayerEntity, M extends MorphModel> extends ZoanMorphRenderer<T, M>

	{
		
		public HebiKingCobraHeavyPointMorphRenderer(EntityRendererManager renderManager, MorphInfo info, boolean hasSmallHands) {
			super(renderManager, info, hasSmallHands);
			
			// Held-item layers are removed and then a new one is added right after the morph
			// layer, so held items draw after the King Cobra morph layer rather than at their
			// inherited position.
			this.removeLayer(HeldItemLayer.class);
			HebiKingCobraHeavyMorphLayer partialRenderer = new HebiKingCobraHeavyMorphLayer<>(this);
			this.func_177094_a(partialRenderer);
			this.func_177094_a(new HeldItemLayer(this));
			this.func_177094_a(new AuraLayer(this));
			// Body coating is removed only after the aura layer is in place, leaving the aura but
			// dropping the coating.
			this.removeLayer(BodyCoatingLayer.class);
			this.func_177094_a(new SkyFolkFeaturesLayer<>(this));
			this.func_177094_a(new LunarianFeaturesLayer<>(this));
			
			
			
	        }

	    /**
	     * Hides both legs and both leg overlay parts on every frame before delegating to the
	     * parent render; these flags are never reset to true here, so they remain off on the
	     * shared model.
	     */
	    @Override
	    public void func_225623_a_(AbstractClientPlayerEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight)      {
	    	
           	((PlayerModel)this.func_217764_d()).field_178721_j.field_78806_j = false;
            ((PlayerModel)this.func_217764_d()).field_178722_k.field_78806_j = false;
            ((PlayerModel)this.func_217764_d()).field_178733_c.field_78806_j = false;
            ((PlayerModel)this.func_217764_d()).field_178731_d.field_78806_j = false;
           	super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
	    
	    }
	    
	    @Override
        protected void renderModel(AbstractClientPlayerEntity entity, MatrixStack matrixStack, int packedLight, IRenderTypeBuffer buffer, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)        {
            matrixStack.func_227860_a_();

            
            // A scale of 1.0 keeps the size unchanged; setting it to 0.5, for instance, would
            // halve the model on every axis.
            float scale = 1.0F;
            matrixStack.func_227862_a_(scale, scale, scale);
            
            // Moves the model by -0.2 along the y axis of the stack's current space, whose
            // orientation depends on transforms applied earlier.
            matrixStack.func_227861_a_(0.0, -0.2f, -0.0);

            super.renderModel(entity, matrixStack, packedLight, buffer, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);

            // The pop restores the stack as it was before the push, so later drawing on the same
            // stack does not inherit the scale and offset.
            matrixStack.func_227865_b_();
        }
	    
		public static class Factory<T extends PlayerEntity> implements IRenderFactory<T>
		{
			private MorphInfo info;
			private boolean hasSmallHands;
			
			/**
			 * Holds the MorphInfo and hand-size flag that each created renderer receives; the
			 * renderer is built with a raw type, so T and M are not bound.
			 */
			public Factory(MorphInfo info, boolean hasSmallHands) { this.info = info; this.hasSmallHands = hasSmallHands; }
			
			@Override
			public EntityRenderer<? super T> createRenderFor(EntityRendererManager manager) { return new HebiKingCobraHeavyPointMorphRenderer(manager, this.info, this.hasSmallHands); }	
		}

	}
