/*
 * Draws a partial morph over a player by extending the Zoan morph renderer, reordering its layers
 * so the morph's partial layer comes before held items, adding aura, Lunarian and Sky Folk feature
 * layers and dropping body coating. Each render hides the leg parts and their pants overlays on
 * the player model before passing control to the parent render. The model pass itself is wrapped
 * in a push and pop of the matrix stack around a scale step.
 */
package net.talsario.cartaddon.renderers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.layers.HeldItemLayer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.renderers.layers.LunarianFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.SkyFolkFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.morphs.PachycephalosaurusHeavyLayer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.renderers.layers.AuraLayer;
import xyz.pixelatedw.mineminenomi.renderers.layers.BodyCoatingLayer;
import xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer;

@OnlyIn(Dist.CLIENT)
public class PachycephalosaurusHeavyPartialMorphRenderer<T extends AbstractClientPlayerEntity, M extends MorphModel> extends ZoanMorphRenderer<T, M> {
	
	public PachycephalosaurusHeavyPartialMorphRenderer(EntityRendererManager renderManager, MorphInfo info, boolean hasSmallHands) {
		super(renderManager, info, hasSmallHands);
        // HeldItemLayer is removed here and added again two lines later, which moves it after the
        // partial layer in draw order, so held items are drawn after the morph's partial body.
        this.removeLayer(HeldItemLayer.class);
        PachycephalosaurusHeavyLayer partialRenderer = new PachycephalosaurusHeavyLayer(this);
		this.func_177094_a(partialRenderer);
		this.func_177094_a((LayerRenderer)new HeldItemLayer(this));
		this.func_177094_a((LayerRenderer)new AuraLayer(this));
		// The parent's BodyCoatingLayer is taken out after the aura is added, so this morph draws
		// no body coating.
		this.removeLayer(BodyCoatingLayer.class);
		this.func_177094_a(new LunarianFeaturesLayer<>(this));
		this.func_177094_a(new SkyFolkFeaturesLayer<>(this));
	}
	
	/**
	 * Both legs and both pants overlays are hidden before each render and are not switched back on
	 * in this method, so they stay hidden on the model after it returns. The cast needs the
	 * parent's model to be a PlayerModel; any other model type fails with a ClassCastException.
	 */
	@Override
	public void func_225623_a_(AbstractClientPlayerEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        ((PlayerModel) this.func_217764_d()).field_178721_j.field_78806_j = false;
        ((PlayerModel) this.func_217764_d()).field_178722_k.field_78806_j = false;
        ((PlayerModel) this.func_217764_d()).field_178733_c.field_78806_j = false;
        ((PlayerModel) this.func_217764_d()).field_178731_d.field_78806_j = false;
		super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
	}
	
    /**
     * The push and pop pair keeps the scale applied here from carrying over to anything drawn
     * after this pass. With scale 1 every axis is multiplied by 1, so the size is unchanged; a
     * value of 1.5 would draw the model 50% larger about the current origin.
     */
    protected void renderModel(AbstractClientPlayerEntity entity, MatrixStack matrixStack, int packedLight, IRenderTypeBuffer buffer, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        matrixStack.func_227860_a_();
        
        float scale = 1f;
        matrixStack.func_227862_a_(scale, scale, scale);
        super.renderModel(entity, matrixStack, packedLight, buffer, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
        matrixStack.func_227865_b_();
    }

	/**
	 * Stores the MorphInfo and hand-size flag given at construction and passes both to each
	 * renderer it creates.
	 */
	public static class Factory<T extends PlayerEntity> implements IRenderFactory<T> {

		private MorphInfo info;
        private boolean hasSmallHands;

		public Factory(MorphInfo info, boolean hasSmallHands) {
			this.info = info;
            this.hasSmallHands = hasSmallHands;
		}

		@Override
		public EntityRenderer<? super T> createRenderFor(EntityRendererManager manager) {
			return new PachycephalosaurusHeavyPartialMorphRenderer(manager, this.info, this.hasSmallHands);
		}
	}
}
