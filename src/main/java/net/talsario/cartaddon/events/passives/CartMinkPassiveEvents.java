package net.talsario.cartaddon.events.passives;

import java.util.Random;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.model.IHasArm;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Quaternion;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;

/**
 * Mink (electro) passive effects.
 */
public class CartMinkPassiveEvents
{
	/**
	 * Client-side drawing of the electro sparks.
	 */
	public static class ClientEvents
	{
		private static final int SEGMENTS = 6;
		private static final float SEGMENT_LENGTH = 4.0F;

		/**
		 * Draws lightningAmount jagged sparks around the right hand of the model. The pattern is
		 * seeded by the entity and its tick count, so it holds for one tick and changes every tick;
		 * scale shrinks the spark geometry (built in units of a few pixels) to the hand.
		 */
		public static void renderElectro(MatrixStack matrixStack, IHasArm model, IRenderTypeBuffer buffer, LivingEntity entity, float partialTicks, float scale, int lightningAmount)
		{
			Random rand = new Random(entity.func_110124_au().getLeastSignificantBits() ^ (entity.field_70173_aa * 341873128712L));
			IVertexBuilder builder = buffer.getBuffer(ModRenderTypes.ENERGY);

			matrixStack.func_227860_a_();
			model.func_225599_a_(HandSide.RIGHT, matrixStack);
			matrixStack.func_227861_a_(0.0D, 0.5D, 0.0D);
			matrixStack.func_227862_a_(scale, scale, scale);
			for (int i = 0; i < lightningAmount; i++)
			{
				matrixStack.func_227860_a_();
				matrixStack.func_227863_a_(new Quaternion(Vector3f.field_229181_d_, rand.nextFloat() * 360.0F, true));
				matrixStack.func_227863_a_(new Quaternion(Vector3f.field_229179_b_, -60.0F + rand.nextFloat() * 120.0F, true));
				drawSpark(matrixStack.func_227866_c_().func_227870_a_(), builder, rand);
				matrixStack.func_227865_b_();
			}
			matrixStack.func_227865_b_();
		}

		/**
		 * One spark: SEGMENTS thin quads going up, each end shifted at random on x and z.
		 */
		private static void drawSpark(Matrix4f matrix, IVertexBuilder builder, Random rand)
		{
			float x = 0.0F;
			float z = 0.0F;
			float thickness = 0.25F;
			for (int y = 0; y < SEGMENTS; y++)
			{
				float nextX = x + rand.nextInt(7) - 3;
				float nextZ = z + rand.nextInt(7) - 3;
				float bottom = y * SEGMENT_LENGTH;
				float top = (y + 1) * SEGMENT_LENGTH;
				builder.func_227888_a_(matrix, x - thickness, bottom, z).func_227885_a_(0.75F, 0.9F, 1.0F, 0.9F).func_181675_d();
				builder.func_227888_a_(matrix, nextX - thickness, top, nextZ).func_227885_a_(0.75F, 0.9F, 1.0F, 0.9F).func_181675_d();
				builder.func_227888_a_(matrix, nextX + thickness, top, nextZ).func_227885_a_(0.75F, 0.9F, 1.0F, 0.9F).func_181675_d();
				builder.func_227888_a_(matrix, x + thickness, bottom, z).func_227885_a_(0.75F, 0.9F, 1.0F, 0.9F).func_181675_d();
				x = nextX;
				z = nextZ;
			}
		}
	}
}
