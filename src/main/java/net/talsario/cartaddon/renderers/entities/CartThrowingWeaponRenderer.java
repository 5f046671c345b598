/*
 * Draws a thrown weapon entity by rendering the item stack it carries, turned to follow the
 * projectile's interpolated yaw and pitch. Rendering starts on the third tick. Nothing is drawn
 * when the entity reports a null or empty stack.
 */
package net.talsario.cartaddon.renderers.entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.entities.CartThrowableEntity;

public class CartThrowingWeaponRenderer<T extends CartThrowableEntity> extends EntityRenderer<T>
{

	protected CartThrowingWeaponRenderer(EntityRendererManager renderManager) 
	{
		super(renderManager);
		// Small shadow radius for a thin projectile.
		this.field_76989_e = 0.05F;
	}

	public void func_225623_a_(T entity, float entityYaw, float partialRenderingTick, MatrixStack matrixStack, IRenderTypeBuffer bufferIn, int packedLightIn)
	{
		// Ticks 0 and 1 draw nothing; drawing starts once the tick count reaches 2.
		if(entity.field_70173_aa < 2) 
		{
			return;
		}
		
		matrixStack.func_227860_a_();

		// Turn about the vertical axis: yaw interpolated between the previous and current values
		// by the partial tick, plus 180.
		matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(MathHelper.func_219799_g(partialRenderingTick, entity.field_70126_B, entity.field_70177_z) + 180.0F));
		// Tilt about the horizontal axis: interpolated pitch minus 130; for example, pitch 0 gives
		// -130 degrees and pitch 30 gives -100.
		matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(MathHelper.func_219799_g(partialRenderingTick, entity.field_70127_C, entity.field_70125_A) - 130.0F));
		
		// The stack is read from the entity each frame, so each thrown entity shows its own item.
		ItemStack stack = ((CartThrowableEntity)entity).getItemUsed();
		LivingEntity owner = (LivingEntity) entity.func_234616_v_();
		
		if(stack != null && !stack.func_190926_b()) {
			// Unlike the hook renderer, this call takes no entity; it draws the stack with the
			// third-person right-hand transform at the given light, with no overlay.
			Minecraft.func_71410_x().func_175599_af().func_229110_a_(stack, ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn, OverlayTexture.field_229196_a_, matrixStack, bufferIn);
		}
    	
		matrixStack.func_227865_b_();
	}

	public ResourceLocation func_110775_a(T entity) 
	{ return null; }
	
	
	/**
	 * Forge calls createRenderFor to get a renderer for the thrown-weapon type.
	 */
	public static class Factory implements IRenderFactory {
		@Override
		public EntityRenderer createRenderFor(EntityRendererManager renderManager) {
			return new CartThrowingWeaponRenderer(renderManager);
		}
	}
}
