/*
 * Builds a client-only renderer for a heavy triceratops partial form. It removes the inherited
 * held-item layer and adds TriceratopsHeavyLayer, then a fresh HeldItemLayer, AuraLayer, and the
 * Lunarian and SkyFolk feature layers, and drops BodyCoatingLayer. Before each render it sets
 * field_78806_j to false on four parts of the PlayerModel, then delegates. The renderModel
 * override wraps the parent's drawing in a func_227860_a_/func_227865_b_ pair, applying a uniform
 * 1.1F factor and a vertical offset. The Factory passes hasSmallHands through unchanged.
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
import net.talsario.cartaddon.renderers.layers.morphs.TriceratopsHeavyLayer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.renderers.layers.AuraLayer;
import xyz.pixelatedw.mineminenomi.renderers.layers.BodyCoatingLayer;
import xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer;

@OnlyIn(Dist.CLIENT)
public class TriceratopsHeavyPartialMorphRenderer<T extends AbstractClientPlayerEntity, M extends MorphModel> extends ZoanMorphRenderer<T, M>
{

	public TriceratopsHeavyPartialMorphRenderer(EntityRendererManager renderManager, MorphInfo info, boolean hasSmallHands)
	{
		super(renderManager, info, hasSmallHands);
		this.removeLayer(HeldItemLayer.class);
		TriceratopsHeavyLayer partialRenderer = new TriceratopsHeavyLayer(this);
		// The form's layer is registered before the re-added HeldItemLayer, so the held-item layer
		// follows it in order.
		this.func_177094_a(partialRenderer);
		
		this.func_177094_a(new HeldItemLayer<>(this));
		this.func_177094_a(new AuraLayer(this));

        this.removeLayer(BodyCoatingLayer.class);
        this.func_177094_a(new LunarianFeaturesLayer(this));
        this.func_177094_a(new SkyFolkFeaturesLayer(this));
	}

	@Override
	public void func_225623_a_(AbstractClientPlayerEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight)
	{
		// The cast assumes func_217764_d returns a PlayerModel. Any other model type fails with
		// ClassCastException here.
		PlayerModel<T> playerModel = (PlayerModel<T>) this.func_217764_d();
		// Only four parts are switched off here: field_178721_j, field_178722_k, field_178733_c
		// and field_178731_d. Unlike the phoenix renderer, field_178734_a and field_178732_b are
		// left as they are.
		playerModel.field_178721_j.field_78806_j = false;
		playerModel.field_178722_k.field_78806_j = false;
		playerModel.field_178733_c.field_78806_j = false;
		playerModel.field_178731_d.field_78806_j = false;
		super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
	}
	
	@Override
	protected void renderModel(AbstractClientPlayerEntity entity, MatrixStack matrixStack, int packedLight, IRenderTypeBuffer buffer, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
	{
		// Everything between this call and func_227865_b_ at the end applies only to the
		// super.renderModel call. Keep the two paired and add no return in between.
		matrixStack.func_227860_a_();
		
		// The same factor is passed for all three axes, so the adjustment is uniform.
		float scale = 1.1F;
		matrixStack.func_227862_a_(scale, scale, scale);
		
		//yOffset offset is to move the model up and down
		//zOffset offset is to move the model forward or backward
		matrixStack.func_227861_a_(0, -0.18D, 0);
		
		super.renderModel(entity, matrixStack, packedLight, buffer, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
		
		matrixStack.func_227865_b_();
	}

	/**
	 * Unlike the Suzumebachi factory, this one takes hasSmallHands as an argument and passes it to
	 * every renderer it builds.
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
		public EntityRenderer<? super T> createRenderFor(EntityRendererManager manager)
		{
			return new TriceratopsHeavyPartialMorphRenderer(manager, this.info, this.hasSmallHands);
		}
	}

}
