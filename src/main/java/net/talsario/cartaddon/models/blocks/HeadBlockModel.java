/*
 * Draws a fixed stack of eight axis-aligned boxes into a vertex buffer, using the caller's current
 * matrix-stack pose and one packed light value. render lists the boxes in sixteenths, renderBox
 * scales each one and emits its six faces, face emits four corners, and vertex writes each corner
 * with a white colour and the face normal.
 */
package net.talsario.cartaddon.models.blocks;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.math.vector.Matrix3f;
import net.minecraft.util.math.vector.Matrix4f;

public class HeadBlockModel {

	/**
	 * U runs from 0.125 to 0.25 and V from 0.125 to 0.1875; every face of every box is mapped onto
	 * this single rectangle.
	 */
	private static final float U0 = 1.0F / 8.0F;
	private static final float V0 = 1.0F / 8.0F;
	private static final float U1 = 1.0F / 4.0F;
	private static final float V1 = 3.0F / 16.0F;

	public void render(MatrixStack pMatrixStack, IVertexBuilder pBuffer, int pPackedLight) {
		// Boxes stack upward: each y0 equals the previous y1, except the second, which starts at
		// 3.25 and overlaps the first by 0.75. Width in x grows 5, 6, 7, 8, 9, 10, 11, then the
		// cap narrows to 8, and the top reaches 28.25/16 ≈ 1.77 units.
		renderBox(pMatrixStack, pBuffer, pPackedLight, 5.5F, 0.0F, 6.0F, 10.5F, 4.0F, 10.0F);
		renderBox(pMatrixStack, pBuffer, pPackedLight, 5.0F, 3.25F, 5.5F, 11.0F, 7.25F, 10.5F);
		renderBox(pMatrixStack, pBuffer, pPackedLight, 4.5F, 7.25F, 4.5F, 11.5F, 11.25F, 11.5F);
		renderBox(pMatrixStack, pBuffer, pPackedLight, 4.0F, 11.25F, 4.0F, 12.0F, 15.25F, 12.0F);
		renderBox(pMatrixStack, pBuffer, pPackedLight, 3.5F, 15.25F, 3.5F, 12.5F, 19.25F, 12.5F);
		renderBox(pMatrixStack, pBuffer, pPackedLight, 3.0F, 19.25F, 3.5F, 13.0F, 23.25F, 12.5F);
		renderBox(pMatrixStack, pBuffer, pPackedLight, 2.5F, 23.25F, 3.0F, 13.5F, 27.25F, 13.0F);
		renderBox(pMatrixStack, pBuffer, pPackedLight, 4.0F, 27.25F, 4.5F, 12.0F, 28.25F, 11.5F);
	}

	private static void renderBox(MatrixStack pMatrixStack, IVertexBuilder pBuffer, int pPackedLight, float x0, float y0, float z0, float x1, float y1, float z1) {
		// Dividing by 16 turns sixteenths into unit coordinates; for example, the first box's x
		// range of 5.5..10.5 becomes 0.34375..0.65625.
		float x0_f = x0 / 16.0F;
		float y0_f = y0 / 16.0F;
		float z0_f = z0 / 16.0F;
		float x1_f = x1 / 16.0F;
		float y1_f = y1 / 16.0F;
		float z1_f = z1 / 16.0F;

		// The pose is read from the stack's current entry and is not pushed or popped, so the
		// caller must place the model first.
		MatrixStack.Entry pose = pMatrixStack.func_227866_c_();
		Matrix4f modelMatrix = pose.func_227870_a_();
		Matrix3f normalMatrix = pose.func_227872_b_();

		// Faces go -Z, +Z, -X, +X, +Y, -Y; 8 boxes × 6 faces × 4 vertices makes 192 vertices per
		// render.
		face(pBuffer, modelMatrix, normalMatrix, pPackedLight, x0_f, y0_f, z0_f, x1_f, y0_f, z0_f, x1_f, y1_f, z0_f, x0_f, y1_f, z0_f, 0.0F, 0.0F, -1.0F);
		face(pBuffer, modelMatrix, normalMatrix, pPackedLight, x1_f, y0_f, z1_f, x0_f, y0_f, z1_f, x0_f, y1_f, z1_f, x1_f, y1_f, z1_f, 0.0F, 0.0F, 1.0F);
		face(pBuffer, modelMatrix, normalMatrix, pPackedLight, x0_f, y0_f, z1_f, x0_f, y0_f, z0_f, x0_f, y1_f, z0_f, x0_f, y1_f, z1_f, -1.0F, 0.0F, 0.0F);
		face(pBuffer, modelMatrix, normalMatrix, pPackedLight, x1_f, y0_f, z0_f, x1_f, y0_f, z1_f, x1_f, y1_f, z1_f, x1_f, y1_f, z0_f, 1.0F, 0.0F, 0.0F);
		face(pBuffer, modelMatrix, normalMatrix, pPackedLight, x0_f, y1_f, z0_f, x1_f, y1_f, z0_f, x1_f, y1_f, z1_f, x0_f, y1_f, z1_f, 0.0F, 1.0F, 0.0F);
		face(pBuffer, modelMatrix, normalMatrix, pPackedLight, x0_f, y0_f, z1_f, x1_f, y0_f, z1_f, x1_f, y0_f, z0_f, x0_f, y0_f, z0_f, 0.0F, -1.0F, 0.0F);
	}

	private static void face(IVertexBuilder pBuffer, Matrix4f pModelMatrix, Matrix3f pNormalMatrix, int pPackedLight, float pMinX, float pMinY, float pMinZ, float pMaxX, float pMaxY, float pMaxZ, float pMaxX_2, float pMaxY_2, float pMaxZ_2, float pMinX_2, float pMinY_2, float pMinZ_2, float pNormalX, float pNormalY, float pNormalZ) {
		// The twelve coordinate parameters are simply four corners in emission order, whatever
		// their names say.
		vertex(pBuffer, pModelMatrix, pNormalMatrix, pPackedLight, pMinX, pMinY, pMinZ, U0, V1, pNormalX, pNormalY, pNormalZ); // bottom-left
		vertex(pBuffer, pModelMatrix, pNormalMatrix, pPackedLight, pMaxX, pMaxY, pMaxZ, U1, V1, pNormalX, pNormalY, pNormalZ); // bottom-right
		vertex(pBuffer, pModelMatrix, pNormalMatrix, pPackedLight, pMaxX_2, pMaxY_2, pMaxZ_2, U1, V0, pNormalX, pNormalY, pNormalZ); // top-right
		vertex(pBuffer, pModelMatrix, pNormalMatrix, pPackedLight, pMinX_2, pMinY_2, pMinZ_2, U0, V0, pNormalX, pNormalY, pNormalZ); // top-left
	}

	private static void vertex(IVertexBuilder pBuffer, Matrix4f pModelMatrix, Matrix3f pNormalMatrix, int pPackedLight, float pX, float pY, float pZ, float pU, float pV, float pNormalX, float pNormalY, float pNormalZ) {
		// Position goes through the model matrix and the normal through the normal matrix, with
		// colour 1,1,1,1 and the caller's light; func_181675_d closes the chain.
		pBuffer.func_227888_a_(pModelMatrix, pX, pY, pZ).func_227885_a_(1.0F, 1.0F, 1.0F, 1.0F).func_225583_a_(pU, pV).func_227891_b_(OverlayTexture.field_229196_a_).func_227886_a_(pPackedLight).func_227887_a_(pNormalMatrix, pNormalX, pNormalY, pNormalZ).func_181675_d();
	}

}
