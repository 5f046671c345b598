/*
 * Renders a player's zoan morph with a Batto heavy-point layer on top of the base
 * ZoanMorphRenderer. The Factory keeps one MorphInfo and builds a new renderer from it on each
 * call to createRenderFor. The constructor stacks aura, armor, cape and elytra first, then the
 * heavy-point layer, the race feature layers and finally Curios. Layers are drawn in that order.
 * Unlike the arrow-gloves renderer, it adds no Lunarian or Sky Folk layers. The render override
 * changes nothing.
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
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.renderers.layers.CyborgFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.FishmanFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.GiantRaceLayer;
import net.talsario.cartaddon.renderers.layers.OniFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.SantoryuFeatureLayer;
import net.talsario.cartaddon.renderers.layers.morphs.BattoHeavyPointLayer;

import top.theillusivec4.curios.client.render.CuriosLayer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.renderers.layers.AuraLayer;
import xyz.pixelatedw.mineminenomi.renderers.layers.MinkFeaturesLayer;
import xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer;

@OnlyIn(Dist.CLIENT)
public class BattoHeavyPointRenderer<T extends AbstractClientPlayerEntity, M extends MorphModel>
	extends ZoanMorphRenderer<T, M>
{
	
	/**
	 * Render factory that holds the MorphInfo passed to every renderer it creates.
	 */
	public static class Factory<T extends PlayerEntity> implements IRenderFactory<T>
	{
		private MorphInfo info;
		
		
		public Factory(MorphInfo info)
		{
			this.info = info;
		}
		
		@Override
		public EntityRenderer<? super T> createRenderFor(EntityRendererManager manager)
		{
			// Built as a raw type because the factory's entity type is only bounded by
			// PlayerEntity.
			return new BattoHeavyPointRenderer(manager, this.info);
		}
	}

	public BattoHeavyPointRenderer(EntityRendererManager renderManager, MorphInfo info)
	{
		super(renderManager, info);

		this.func_177094_a(new AuraLayer(this));
		// The inner leggings model is grown by 0.5 and the outer armor model by 1.0, so the two
		// armor shells sit at different distances from the body.
		this.func_177094_a(new BipedArmorLayer(this, new BipedModel(0.5F), new BipedModel(1.0F)));
		this.func_177094_a(new CapeLayer(this));
		this.func_177094_a(new ElytraLayer(this));

		// The morph-specific layer comes after the generic ones, so it draws after the armor, cape
		// and elytra.
		this.func_177094_a(new BattoHeavyPointLayer<>(this));
		this.func_177094_a(new OniFeaturesLayer<>(this));
		this.func_177094_a(new MinkFeaturesLayer(this));
		this.func_177094_a(new FishmanFeaturesLayer<>(this));
		this.func_177094_a(new CyborgFeaturesLayer<>(this));
		this.func_177094_a(new SantoryuFeatureLayer<>(this));
		this.func_177094_a(new GiantRaceLayer<>(this));
		// The Curios layer is added last, so curio items draw after all other layers.
		this.func_177094_a(new CuriosLayer(this));
	}
	
	@Override
    public void func_225623_a_(AbstractClientPlayerEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight)
    {
        // Passes every argument straight to the base render, so this renderer draws like
        // ZoanMorphRenderer apart from the layers added above.
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

}
