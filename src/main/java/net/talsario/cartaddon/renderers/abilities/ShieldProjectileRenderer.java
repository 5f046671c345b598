/*
 * Renders a thrown shield as its item stack: facing the entity's interpolated heading, laid flat,
 * spinning about its own axis and enlarged by 1.2. The item renderer draws it with the fixed
 * transform. The early exits come before the pose push, so only the drawing path needs the
 * matching pop.
 */
package net.talsario.cartaddon.renderers.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;
import net.talsario.cartaddon.entities.projectiles.shield.ShieldThrowProjectile;

public class ShieldProjectileRenderer extends EntityRenderer<ShieldThrowProjectile>
{
	public ShieldProjectileRenderer(EntityRendererManager manager)
	{
		super(manager);
		// Shadow radius 0.2.
		this.field_76989_e = 0.2f;
	}

	@Override
	public void func_225623_a_(ShieldThrowProjectile entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight)
	{
		// Returning here, before the push, needs no pop. Nothing is drawn in the first two ticks.
		if (entity.field_70173_aa < 2)
			return;

		ItemStack stack = entity.getThrownStack();

		if (stack == null || stack.func_190926_b())
			return;

		matrixStack.func_227860_a_();
		float yrot = MathHelper.func_219799_g(partialTicks, entity.field_70126_B, entity.field_70177_z);
		float xrot = MathHelper.func_219799_g(partialTicks, entity.field_70127_C, entity.field_70125_A);
		// Yaw and pitch are interpolated between the previous and current tick. 180 minus yaw
		// turns the item toward the heading, then pitch is applied, and the extra 90 degrees lays
		// the shield flat.
		matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180.0F - yrot));
		matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(xrot));
		matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(90.0f)); // Shield Rotation
		// Spin grows by 40 degrees per tick. For example, tick 9 at partial 0.5 gives 380 degrees,
		// which is one full turn plus 20.
		float spin = ((entity.field_70173_aa + partialTicks) * 40F);
		matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(spin)); // Spin
		matrixStack.func_227862_a_(1.2F, 1.2F, 1.2F); // Size
		Minecraft.func_71410_x().func_175599_af().func_229110_a_(stack, ItemCameraTransforms.TransformType.FIXED, packedLight, OverlayTexture.field_229196_a_, matrixStack, buffer);
		matrixStack.func_227865_b_();
		// The base renderer runs after the pose is restored, so its own drawing uses the caller's
		// pose.
		super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
	}

	@Override
	public ResourceLocation func_110775_a(ShieldThrowProjectile entity)
	{
		// No texture; the item renderer supplies the item's own textures.
		return null;
	}
}
