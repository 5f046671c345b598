package net.talsario.cartaddon.renderers.abilities;

import java.util.function.Function;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;

/**
 * Draws a thrown item projectile as its ItemStack, posed like an item in a right hand and turned by
 * the entity's interpolated yaw, its pitch and its own rotation, as TriangleShotProjectileRenderer
 * does. The projectile's item and rotation are read through the functions handed in.
 */
public class ItemProjectileRenderer<T extends ProjectileEntity> extends EntityRenderer<T>
{
	private final Function<T, ItemStack> item;
	private final Function<T, Float> rotation;

	public ItemProjectileRenderer(EntityRendererManager manager, Function<T, ItemStack> item, Function<T, Float> rotation)
	{
		super(manager);
		this.item = item;
		this.rotation = rotation;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight)
	{
		// Nothing is drawn while ticksExisted is 0 or 1, so the item does not flash at the
		// thrower's eyes.
		if (entity.field_70173_aa >= 2)
		{
			matrixStack.func_227860_a_();
			ItemStack stack = this.item.apply(entity);
			LivingEntity owner = (LivingEntity) entity.func_234616_v_();
			// Yaw and pitch are interpolated between the previous and current tick values.
			matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(MathHelper.func_219799_g(partialTicks, entity.field_70126_B, entity.field_70177_z)));
			matrixStack.func_227863_a_(Vector3f.field_229178_a_.func_229187_a_(MathHelper.func_219799_g(partialTicks, entity.field_70127_C, entity.field_70125_A) - 90.0F));
			// getRotation adds the projectile's own spin about X after the pitch.
			matrixStack.func_227863_a_(Vector3f.field_229178_a_.func_229187_a_(this.rotation.apply(entity)));
			// A null or empty stack skips only the item draw. The push and pop still pair up.
			if (stack != null && !stack.func_190926_b())
			{
				Minecraft.func_71410_x().func_175599_af().func_229109_a_(owner, stack, ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, false, matrixStack, buffer, entity.field_70170_p, packedLight, OverlayTexture.field_229196_a_);
			}
			matrixStack.func_227865_b_();
		}
	}

	@Override
	public ResourceLocation func_110775_a(T entity)
	{
		return null;
	}
}
