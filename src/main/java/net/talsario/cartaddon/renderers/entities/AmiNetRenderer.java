/*
 * Draws a net projectile as a flat PlaneModel, turned by the entity's interpolated yaw and pitch,
 * scaled sixfold and given a texture chosen per net type. The constructor builds one PlaneModel
 * that every frame drawn by this renderer reuses. The render method applies its transforms on the
 * matrix stack, draws the model with the texture from the texture method, restores the stack and
 * then hands on to the base renderer. The nested Factory creates the renderer for Forge
 * registration.
 */
package net.talsario.cartaddon.renderers.entities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.entities.projectiles.ami.AmiNetProjectile;

import xyz.pixelatedw.mineminenomi.models.entities.projectiles.PlaneModel;

public class AmiNetRenderer<T extends AmiNetProjectile> extends EntityRenderer<T>
{

	private final PlaneModel netModel;

	public AmiNetRenderer(EntityRendererManager renderManager)
	{
		super(renderManager);
		this.netModel = new PlaneModel();
		this.field_76989_e = 0.05F;
	}

	@Override
	public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight)
	{
    	matrixStack.func_227860_a_();
		
		// The pitch is limited to -30..50 and written back onto the entity, so the limit outlasts
		// this frame. Both the current and previous values are limited, so the interpolation below
		// also stays inside that range.
		entity.field_70125_A = MathHelper.func_76131_a(entity.field_70125_A, -30.0F, 50.0F);
		entity.field_70127_C = MathHelper.func_76131_a(entity.field_70127_C, -30.0F, 50.0F);
		
		matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(MathHelper.func_219799_g(partialTicks, entity.field_70126_B, entity.field_70177_z)));
		// The extra -10 tilts the plane past the entity's pitch; an interpolated pitch of 20 turns
		// the model by 10.
		matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(MathHelper.func_219799_g(partialTicks, entity.field_70127_C, entity.field_70125_A) - 10));
		
		float scale = 6F;
		matrixStack.func_227862_a_(scale, scale, scale);
		// Because this comes after the sixfold scale, the offset moves the model by 6 × -1.45 =
		// -8.7 units of the unscaled frame.
		matrixStack.func_227861_a_(0, -1.45, 0);

		IVertexBuilder builder = buffer.getBuffer(RenderType.func_228642_d_(this.func_110775_a(entity)));
		this.netModel.func_225598_a_(matrixStack, builder, packedLight, OverlayTexture.field_229196_a_, 1, 1, 1, 1);		
		
		matrixStack.func_227865_b_();
		
		// Called only after the stack is restored, so the base renderer sees the pose as it was
		// passed in.
		super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
	}

	@Override
	public ResourceLocation func_110775_a(T entity)
	{
		// Falls back to a fixed net texture when the entity or its net type is null, so a
		// projectile without a type still draws.
		return entity != null && entity.getAmiNetType() != null ? entity.getAmiNetType().getProjectileTexture() : new ResourceLocation("mineminenomi", "textures/models/armor/net.png");
	}
	
	public static class Factory implements IRenderFactory<AmiNetProjectile> 
	{
		@Override
		public EntityRenderer<? super AmiNetProjectile> createRenderFor(EntityRendererManager manager)
		{
			return new AmiNetRenderer<AmiNetProjectile>(manager);
		}
		
	}
}
