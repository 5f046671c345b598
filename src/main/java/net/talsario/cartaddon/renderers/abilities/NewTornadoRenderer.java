/*
 * Draws a tornado entity as two nested translucent passes of one model, scaled by the entity's
 * size and flipped upside down, with a texture that cycles through three frames every 30 ticks.
 * The render method nests pose-stack pushes and pops that have to balance, so the caller gets its
 * stack back unchanged. The nested factory builds the renderer for registration.
 */
package net.talsario.cartaddon.renderers.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.block.Blocks;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.entities.NewTornadoEntity;
import net.talsario.cartaddon.models.abilities.NewTornadoModel;

public class NewTornadoRenderer<T extends NewTornadoEntity, M extends EntityModel<T>> extends EntityRenderer<T>
{
	/**
	 * Three animation frames. The texture getter picks one of them by tick age, so adding frames
	 * also means changing the modulus and divisor there.
	 */
	private static final ResourceLocation[] TEXTURES = {
		new ResourceLocation("cartaddon", "textures/models/projectiles/new_tornado_1.png"), 
		new ResourceLocation("cartaddon", "textures/models/projectiles/new_tornado_2.png"), 
		new ResourceLocation("cartaddon", "textures/models/projectiles/new_tornado_3.png")};
	
	/**
	 * One model instance serves both passes and is reposed before each render call, so the second
	 * setup replaces the first.
	 */
	private NewTornadoModel model = new NewTornadoModel();

	public NewTornadoRenderer(EntityRendererManager manager)
	{
		super(manager);
	}

	@Override
	public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight)
	{
		// The partial tick is added so the model animation advances smoothly between game ticks.
		// For example, tick 10 halfway to the next tick gives 10.5.
		float ageInTicks = entity.field_70173_aa + partialTicks;
		float scale = entity.getSize();

		// Two pushes. The inner level holds the size scale and the flip for the model passes and
		// is popped right after them. The outer level keeps the later upward shift until the final
		// pop.
		matrixStack.func_227860_a_();
		matrixStack.func_227860_a_();
		matrixStack.func_227862_a_(scale, scale, scale);
		
		// The 180 degree turn flips the model upside down. The downward shift of 1.4 that follows
		// is applied after the scale and flip, so it is measured in flipped, scaled units.
		matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(180f));
		matrixStack.func_227861_a_(0D, -1.4D, 0D);

		// One vertex buffer, bound to the current frame's texture, is reused by both passes.
		IVertexBuilder vertexBuilder = buffer.getBuffer(RenderType.func_228644_e_(func_110775_a(entity)));
		model.func_225597_a_(entity, 0f, 0f, ageInTicks, 0f, 0f);
		// First pass: full size, drawn at alpha 0.4.
		model.func_225598_a_(matrixStack, vertexBuilder, packedLight, OverlayTexture.field_229196_a_, 1f, 1f, 1f, 0.4f);
		
		// The second pass nests another level so its 0.85 shrink and small offset don't leak into
		// later steps. Its animation runs backward at half speed, which gives a counter-rotating
		// inner layer drawn more opaque at 0.6.
		matrixStack.func_227860_a_();
		matrixStack.func_227862_a_(0.85F, 0.85F, 0.85F);
		matrixStack.func_227861_a_(0D, 0.05D, 0D);
		model.func_225597_a_(entity, 0f, 0f, -ageInTicks / 2f, 0f, 0f);
		model.func_225598_a_(matrixStack, vertexBuilder, packedLight, OverlayTexture.field_229196_a_, 1f, 1f, 1f, 0.6F);
		matrixStack.func_227865_b_();

		matrixStack.func_227865_b_();

		float spread = scale / 3f;
		int amount = 8;

		// This shift of 5 comes after the scaled level was popped, so it is in the caller's
		// unscaled coordinates.
		matrixStack.func_227861_a_(0f, 5D, 0D);
		
		matrixStack.func_227860_a_();
		matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(180f));
		
		float rotAmount = 45F;
		matrixStack.func_227861_a_(spread, -spread, spread);

		for (int i = 0; i < 8; i++)
		{
			float rot1 = i * 45F;

			for (float j = 0f; j < 8f; j += 1f)
			{
				float rot2 = j * 45F;
				
				matrixStack.func_227860_a_();
				matrixStack.func_227861_a_(-spread, -spread, -spread);

				matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(rot1 + entity.field_70173_aa * entity.getSpeed()));
				matrixStack.func_227863_a_(Vector3f.field_229182_e_.func_229187_a_(rot2 - entity.field_70173_aa * entity.getSpeed() / 2f));
				
				matrixStack.func_227861_a_(spread, spread, spread);
				
				new ItemStack(Blocks.field_196658_i);
				
				matrixStack.func_227865_b_();
			}
		}
		matrixStack.func_227865_b_();
		
		matrixStack.func_227865_b_();
	}

	@Override
	public ResourceLocation func_110775_a(T entity)
	{
		// Tick age modulo 30 gives 0 to 29, and integer division by 10 maps each ten-tick span to
		// one frame. For example, tick 47 gives 17, which gives frame index 1.
		int i = Math.min(30, entity.field_70173_aa % 30);
		return TEXTURES[i/10];
	}
	
	/**
	 * Each call builds a new renderer bound to the given manager.
	 */
	public static class Factory implements IRenderFactory
	{
		public Factory() { }

		@Override
		public EntityRenderer<? super Entity> createRenderFor(EntityRendererManager manager)
		{
			return new NewTornadoRenderer(manager);
		}
	}

}
