/*
 * Draws the hook projectile as a floating item rather than a textured model. The constructor
 * builds a default stack of the mineminenomi hook weapon once. Each frame then turns that stack to
 * the projectile's yaw and renders it as if held in the owner's right hand. Nothing is drawn
 * during the first two ticks or when the owner is not a living entity.
 */
package net.talsario.cartaddon.renderers.entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.entities.projectiles.hook.CartHookProjectile;

import xyz.pixelatedw.mineminenomi.init.ModWeapons;
import xyz.pixelatedw.mineminenomi.items.weapons.ModSwordItem;

@OnlyIn(Dist.CLIENT)
public class CartHookRenderer<T extends CartHookProjectile> extends EntityRenderer<T> {

	/**
	 * Built once in the constructor and shared by every hook this renderer draws.
	 */
	private final ItemStack stack;
	private final ItemRenderer itemRenderer;

	protected CartHookRenderer(EntityRendererManager renderManager) {
		super(renderManager);
		// Tiny shadow radius for a small projectile.
		this.field_76989_e = 0.05F;
		this.stack = ((ModSwordItem) ModWeapons.HOOK.get()).func_190903_i();
		this.itemRenderer = Minecraft.func_71410_x().func_175599_af();
	}

	public void func_225623_a_(T entity, float entityYaw, float partialRenderingTick, MatrixStack matrixStack, IRenderTypeBuffer bufferIn, int packedLightIn)
	{
		// Skips tick counts 0 and 1; drawing begins on tick 2.
		if(entity.field_70173_aa < 2) 
		{
			return;
		}
		matrixStack.func_227860_a_();

		// Yaw is interpolated between last tick's and this tick's rotation by the partial tick,
		// then 180 is added; for example, previous 10, current 20 and partial 0.5 give 15 + 180 =
		// 195 degrees about the vertical axis.
		matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(MathHelper.func_219799_g(partialRenderingTick, entity.field_70126_B, entity.field_70177_z) + 180.0F));
		LivingEntity owner = null;
		// The item render call takes a living entity, so an owner of any other type, or no owner,
		// leaves owner null and skips drawing.
		if(entity.func_234616_v_() instanceof LivingEntity) {
			owner = (LivingEntity)entity.func_234616_v_();
		}
		if(owner != null && !stack.func_190926_b()) {
			// Uses the third-person right-hand transform so the hook looks as it does when held,
			// with no damage overlay.
			this.itemRenderer.func_229109_a_(owner, stack, ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, false, matrixStack, bufferIn, entity.field_70170_p, packedLightIn, OverlayTexture.field_229196_a_);
		}
		matrixStack.func_227865_b_();
	}

	@Override
	public ResourceLocation func_110775_a(T entity) {
		return null;
	}


	@OnlyIn(Dist.CLIENT)
	public static class Factory implements IRenderFactory<CartHookProjectile> {
		@Override
		public EntityRenderer<? super CartHookProjectile> createRenderFor(EntityRendererManager manager) {
			return new CartHookRenderer(manager);
		}
	}
}
