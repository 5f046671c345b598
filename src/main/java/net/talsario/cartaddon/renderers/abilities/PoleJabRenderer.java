/*
 * Draws a jab projectile as the item stack it carries. The item is posed by the entity's
 * interpolated yaw and pitch plus a fixed 45 degree tilt, and is rendered with the third-person
 * right-hand transform with the owner passed as holder. Nothing is drawn while the tick age is
 * below 2 or when the stack is null or empty. The factory builds the renderer for registration.
 */
package net.talsario.cartaddon.renderers.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.ThrowableEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.entities.projectiles.pole.JabRushProjectile;

public class PoleJabRenderer<T extends JabRushProjectile, M extends EntityModel<T>> extends EntityRenderer<T>
{
	public PoleJabRenderer(EntityRendererManager manager)
	{
		super(manager);
	}

	@Override
	public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight)
	{
		// Ticks 0 and 1 are skipped, so the item first appears at tick age 2.
		if (entity.field_70173_aa >= 2)
		{
			matrixStack.func_227860_a_();
			matrixStack.func_227861_a_(0, 0, 0);
			
			ItemStack stack = entity.getItem();
			// The cast requires the owner to be a LivingEntity or null. The item renderer receives
			// it as the entity holding the stack.
			LivingEntity owner = (LivingEntity) entity.func_234616_v_();
			
			// Yaw and pitch are each interpolated from the previous-tick value to the current one
			// by partialTicks. For example, a previous yaw of 10 and a current yaw of 20 at 0.5
			// gives 15.
			matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(MathHelper.func_219799_g(partialTicks, entity.field_70126_B, entity.field_70177_z)));
			matrixStack.func_227863_a_(Vector3f.field_229178_a_.func_229187_a_(MathHelper.func_219799_g(partialTicks, entity.field_70127_C, entity.field_70125_A)));
			// The fixed 45 degree tilt comes after the heading rotations, so it acts in the
			// projectile's own frame.
			matrixStack.func_227863_a_(Vector3f.field_229178_a_.func_229187_a_(-45.0F));

			// The pop below is outside this check, so the stack stays balanced even when the item
			// is skipped.
			if (stack != null && !stack.func_190926_b())
				Minecraft.func_71410_x().func_175599_af().func_229109_a_(owner, stack, ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, false, matrixStack, buffer, entity.field_70170_p, packedLight, OverlayTexture.field_229196_a_);
	
			matrixStack.func_227865_b_();
		}
	}

	@Override
	public ResourceLocation func_110775_a(T entity)
	{
		// No texture is given because all drawing goes through the item renderer, which uses the
		// item's own textures.
		return null;
	}
	
	public static class Factory implements IRenderFactory<ThrowableEntity>
	{
		public Factory() {}

		@Override
		public EntityRenderer<? super ThrowableEntity> createRenderFor(EntityRendererManager manager)
		{
			PoleJabRenderer renderer = new PoleJabRenderer<>(manager);

			return renderer;
		}
	}
}
