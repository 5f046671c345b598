/*
 * Draws the big bananawani mob through the humanoid renderer from the mineminenomi library. It
 * uses a five-times scaled model, a wide shadow, a texture from the mineminenomi namespace and a
 * saddle layer. Each frame it lifts the model slightly before handing off to the base render.
 */
package net.talsario.cartaddon.renderers.entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.entities.mobs.animals.BigBananawaniEntity;
import net.talsario.cartaddon.models.entities.mobs.animals.BigBananawaniModel;
import net.talsario.cartaddon.renderers.layers.BigBananawaniSaddleLayer;

import xyz.pixelatedw.mineminenomi.renderers.entities.HumanoidRenderer;

public class BigBananawaniRenderer<T extends BigBananawaniEntity, M extends BigBananawaniModel<T>> extends HumanoidRenderer<T, M>
{

	public BigBananawaniRenderer(EntityRendererManager renderManager)
	{
		super(renderManager, (M) new BigBananawaniModel<T>());
		// Five times the model size on each axis, for the inherited humanoid renderer to apply.
		this.scale = new float[] {5.0F,5.0F,5.0F};
		// Shadow radius in blocks, widened to match the enlarged body.
		this.field_76989_e = 4.5F;
		this.texture = new ResourceLocation("mineminenomi", "textures/models/bananawani.png");
		// Adds the saddle layer, drawn over the body after the main model.
		this.func_177094_a(new BigBananawaniSaddleLayer<T, BigBananawaniModel<T>>(this));
	}

	public void func_225623_a_(T entity, float entityYaw, float partialRenderingTick, MatrixStack matrixStack, IRenderTypeBuffer bufferIn, int packedLightIn)
	{
		// The push/pop pair keeps the 0.10 upward shift local to this entity, so it does not carry
		// into later entities drawn with the same stack.
		matrixStack.func_227860_a_();
		matrixStack.func_227861_a_(0D, 0.10D, 0D);
		super.func_225623_a_(entity, entityYaw, partialRenderingTick, matrixStack, bufferIn, packedLightIn);
		matrixStack.func_227865_b_();
	}

	public static class Factory implements IRenderFactory
	{

		@Override
		public EntityRenderer createRenderFor(EntityRendererManager manager)
		{
			return new BigBananawaniRenderer(manager);
		}

	}

}
