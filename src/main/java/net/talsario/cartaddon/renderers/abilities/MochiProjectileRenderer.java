package net.talsario.cartaddon.renderers.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.fml.client.registry.IRenderFactory;

/**
 * Draws a projectile as a textured model, lit by the world and fully opaque, turned to the entity's
 * interpolated yaw and pitch and scaled evenly. Used for the mochi projectiles and the other
 * textured beams (Noro Noro beam model) that the plain colour renderer does not fit.
 */
public class MochiProjectileRenderer<T extends Entity, M extends EntityModel<T>> extends EntityRenderer<T>
{
	private final M model;
	private final ResourceLocation texture;
	private final double scale;

	public MochiProjectileRenderer(EntityRendererManager manager, M model, ResourceLocation texture, double scale)
	{
		super(manager);
		this.model = model;
		this.texture = texture;
		this.scale = scale;
	}

	@Override
	public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight)
	{
		matrixStack.func_227860_a_();
		float yrot = MathHelper.func_219799_g(partialTicks, entity.field_70126_B, entity.field_70177_z);
		float xrot = MathHelper.func_219799_g(partialTicks, entity.field_70127_C, entity.field_70125_A);
		matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180.0F - yrot));
		matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(xrot));
		matrixStack.func_227862_a_((float) this.scale, (float) this.scale, (float) this.scale);

		IVertexBuilder vertexBuilder = buffer.getBuffer(RenderType.func_228644_e_(this.func_110775_a(entity)));
		this.model.func_225597_a_(entity, 0.0F, 0.0F, entity.field_70173_aa + partialTicks, 0.0F, 0.0F);
		this.model.func_225598_a_(matrixStack, vertexBuilder, packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
		matrixStack.func_227865_b_();
		super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
	}

	@Override
	public ResourceLocation func_110775_a(T entity)
	{
		return this.texture;
	}

	/**
	 * Holds the model, texture and scale set on it (scale 1 unless set) and hands them to every
	 * renderer it creates.
	 */
	public static class Factory<T extends Entity> implements IRenderFactory<T>
	{
		private final EntityModel<?> model;
		private ResourceLocation texture;
		private double scale = 1.0D;

		public Factory(EntityModel<?> model)
		{
			this.model = model;
		}

		public Factory<T> setTexture(ResourceLocation texture)
		{
			this.texture = texture;
			return this;
		}

		public Factory<T> setScale(double scale)
		{
			this.scale = scale;
			return this;
		}

		@SuppressWarnings({ "unchecked", "rawtypes" })
		@Override
		public EntityRenderer<? super T> createRenderFor(EntityRendererManager manager)
		{
			return new MochiProjectileRenderer(manager, this.model, this.texture, this.scale);
		}
	}
}
