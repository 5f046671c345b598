/*
 * Client-only rendering for AxolotlMMAEntity, built through the nested Factory, which hands each
 * call a new renderer holding its own AxolotlMMAModel.
 */
package net.talsario.cartaddon.renderers.entities.kirinmma;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.entities.mobs.ability.kirin.AxolotlMMAEntity;
import net.talsario.cartaddon.models.abilities.AxolotlMMAModel;

@OnlyIn(Dist.CLIENT)
public class AxolotlMMARenderer extends MobRenderer<AxolotlMMAEntity, AxolotlMMAModel<AxolotlMMAEntity>>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/axolotl_mma.png");

	public AxolotlMMARenderer(EntityRendererManager renderManager)
	{
		super(renderManager, new AxolotlMMAModel<>(), 0.5F);
	}
	@Override
	protected void func_225620_a_(AxolotlMMAEntity entity, MatrixStack matrixStack, float partialTickTime)
	{
		// The same factor on all three axes keeps proportions. The entity and partialTickTime
		// arguments are not used, so every entity of this type gets 4.0F.
		matrixStack.func_227862_a_(4.0F, 4.0F, 4.0F);
	}
	@Override
	public ResourceLocation func_110775_a(AxolotlMMAEntity entity)
	{
		// Ignores the entity and returns the one cartaddon texture, axolotl_mma.png.
		return TEXTURE;
	}	
	/**
	 * Holds no state, so one Factory instance can serve any number of createRenderFor calls.
	 */
	public static class Factory implements IRenderFactory<AxolotlMMAEntity>
	{
		@Override
		public MobRenderer<? super AxolotlMMAEntity, ? super AxolotlMMAModel<AxolotlMMAEntity>> createRenderFor(EntityRendererManager manager)
		{
			return new AxolotlMMARenderer(manager);
		}
	}
}
