/*
 * Draws the Dragon Thirteen mob through the humanoid renderer at ten times model size, with a wide
 * shadow and its own texture. The render override wraps the base call in a stack push and pop
 * without adding any transform.
 */
package net.talsario.cartaddon.renderers.entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.entities.mobs.animals.DragonThirteenEntity;
import net.talsario.cartaddon.models.entities.mobs.animals.NewDragonThirteenModel;

import xyz.pixelatedw.mineminenomi.renderers.entities.HumanoidRenderer;

public class DragonThirteenRenderer<T extends DragonThirteenEntity, M extends NewDragonThirteenModel<T>> extends HumanoidRenderer<T, M>
{

	public DragonThirteenRenderer(EntityRendererManager manager)
	{
		super(manager, (M) new NewDragonThirteenModel<T>());
		// Tenfold size on each axis, applied by the inherited humanoid renderer.
		this.scale = new float[] {10F, 10F, 10F};
		// Shadow radius of six blocks to cover the enlarged body.
		this.field_76989_e = 6F;
		this.texture = new ResourceLocation("cartaddon", "textures/models/dragon_thirteen.png");
	}
	
	public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer bufferIn, int packedLightIn)
	{
		// The push/pop pair adds no transform of its own; it keeps any transform placed between
		// them from leaking to later entities.
		matrixStack.func_227860_a_();
		super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, bufferIn, packedLightIn);
		matrixStack.func_227865_b_();
	}
	
	public static class Factory implements IRenderFactory {
		@Override
		public EntityRenderer createRenderFor(EntityRendererManager manager) {
			// Builds the renderer with the concrete entity and model types for this entity type.
			return new DragonThirteenRenderer<DragonThirteenEntity, NewDragonThirteenModel<DragonThirteenEntity>>(manager);
		}
	}
	
}
