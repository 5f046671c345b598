/*
 * Renders a partial Seiryu morph that shows the player's upper body with a partial body layer in
 * the "pink" variant and hides the legs. The Factory passes its MorphInfo and small-hands flag
 * straight to ZoanMorphRenderer. The constructor removes the held-item layer and adds a new one
 * after the partial body layer, and it swaps body coating for the Lunarian and Sky Folk feature
 * layers. On each frame, render hides the leg parts before delegating. renderModel wraps the base
 * draw in a matrix push and pop that shifts the model down.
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
public class ArtSeiryuHeavyPartialMorphRenderer<T extends AbstractClientPlayerEntity, M extends MorphModel> extends ZoanMorphRenderer<T, M>
{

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
		public EntityRenderer<? super T> createRenderFor(EntityRendererManager manager)
		{
			return new ArtSeiryuHeavyPartialMorphRenderer(manager, this.info, this.hasSmallHands);
		}
	}

	public ArtSeiryuHeavyPartialMorphRenderer(EntityRendererManager renderManager, MorphInfo info, boolean hasSmallHands)
	{
		super(renderManager, info, hasSmallHands);

		// The held-item layer is removed here and a fresh one is added below, after the partial
		// body layer, so held items are drawn after that layer.
		this.removeLayer(HeldItemLayer.class);
		

		SeiryuPartialBodyLayer partialRenderer = new SeiryuPartialBodyLayer<>(this, "pink");
		this.func_177094_a(partialRenderer);
		
		this.func_177094_a(new HeldItemLayer(this));
		this.func_177094_a(new AuraLayer(this));
		
		// Removing BodyCoatingLayer by class means this morph never gets that layer, whatever the
		// base constructor added.
		this.removeLayer(BodyCoatingLayer.class);
		this.func_177094_a(new LunarianFeaturesLayer<>(this));
		this.func_177094_a(new SkyFolkFeaturesLayer<>(this));
	}

	@Override
	public void func_225623_a_(AbstractClientPlayerEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight)
	{
		// Hide the legs and their wear layers
		((PlayerModel) this.func_217764_d()).field_178721_j.field_78806_j = false;
		((PlayerModel) this.func_217764_d()).field_178722_k.field_78806_j = false;
		((PlayerModel) this.func_217764_d()).field_178733_c.field_78806_j = false;
		((PlayerModel) this.func_217764_d()).field_178731_d.field_78806_j = false;
		// The legs are hidden before the base render runs, so the change takes effect on this
		// frame. Nothing in this class sets them back to visible.
		super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
	}
	
	@Override
    protected void renderModel(AbstractClientPlayerEntity entity, MatrixStack matrixStack, int packedLight, IRenderTypeBuffer buffer, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
    {
        // Pushes a matrix so the scale and offset below stay local to this model draw.
        matrixStack.func_227860_a_();
        // At 1 the scale call leaves the size unchanged. Because the scale is applied before the
        // translation, a scale of 2 would turn the -0.18 offset into -0.36 blocks.
        float scale = 1;


        matrixStack.func_227862_a_(scale, scale, scale);
        // Lowers the model by 0.18 blocks in the scaled space.
        matrixStack.func_227861_a_(0, -0.18, 0);

        super.renderModel(entity, matrixStack, packedLight, buffer, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);

        // Pops the matrix pushed above so the scale and offset do not carry over to anything drawn
        // after this call.
        matrixStack.func_227865_b_();
    }

}
