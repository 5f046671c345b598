/*
 * Builds a stepped head shape from eight axis-aligned boxes: an 8-pixel-tall base 10 wide, six
 * 4-pixel slabs widening from 11 to 16 pixels as y grows more negative, and a 1-pixel cap 10 wide
 * at the far end. func_225598_a_ applies the single head part's transform and then calls renderBox
 * once per box. renderBox grows and scales each box and passes its six faces to quad, which writes
 * four corners through vertex into the caller's buffer. Every face samples one shared texture
 * square.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.vector.Matrix3f;
import net.minecraft.util.math.vector.Matrix4f;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class Head7<T extends LivingEntity> extends MorphModel<T> {
	
	/**
	 * The only model part; no cubes are added to it, so it contributes only the pivot and rotation
	 * applied before drawing, and it is the same object stored in field_78116_c.
	 */
	private final ModelRenderer head;
	
	// Texture region used for every face.
	private static final float U0 = 0.125F, V0 = 0.0F;
	/**
	 * U and V both run from 0.125 to 0.25, a square region; quad assigns V1 to each face's first
	 * two corners and V0 to the other two.
	 */
	private static final float U1 = 0.250F, V1 = 0.125F;
	
	public Head7() {
		super(0.0F);
		this.field_78090_t = 64; this.field_78089_u = 64;
    	this.head = new ModelRenderer(this);
    	this.head.func_78793_a(0.0F, 0.0F, 0.0F);	// Pivot at the model origin.
        field_78116_c = this.head;	// MorphModel inherits from BipedModel; field_78116_c = Head;
	}
	
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		field_217112_c = entity.field_70733_aJ;		// Copy the entity's swing progress
		// The copy comes before the super call, so the swing value is already set when the
		// inherited setup runs.
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}
	
    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Everything drawn between this and func_227865_b_ at the end happens under the head
		// part's transform; no other drawing is done here.
		matrixStack.func_227860_a_();
		this.head.func_228307_a_(matrixStack); // Apply the head part's pivot and rotation.
		// A 0.06-pixel growth per side makes neighbouring boxes overlap by 0.12 pixels instead of
		// meeting on one plane; the base's y range -12..-4 becomes -12.06..-3.94.
		float fl = 0.06F;
		// Each following box begins where the previous y range ends (-12, -16, -20 ... -36), so
		// the stack has no gaps.
		renderBox(matrixStack, buffer, packedLight, packedOverlay, -5.0F, -12.0F, -4.0F, 5.0F, -4.0F, 4.0F, fl, red, green, blue, alpha);
		renderBox(matrixStack, buffer, packedLight, packedOverlay, -5.5F, -16.0F, -4.0F, 5.5F, -12.0F, 4.0F, fl, red, green, blue, alpha);
		renderBox(matrixStack, buffer, packedLight, packedOverlay, -6.0F, -20.0F, -4.0F, 6.0F, -16.0F, 4.0F, fl, red, green, blue, alpha);
		renderBox(matrixStack, buffer, packedLight, packedOverlay, -6.5F, -24.0F, -4.0F, 6.5F, -20.0F, 4.0F, fl, red, green, blue, alpha);
		renderBox(matrixStack, buffer, packedLight, packedOverlay, -7.0F, -28.0F, -4.5F, 7.0F, -24.0F, 4.5F, fl, red, green, blue, alpha);
		renderBox(matrixStack, buffer, packedLight, packedOverlay, -7.5F, -32.0F, -5.0F, 7.5F, -28.0F, 5.0F, fl, red, green, blue, alpha);
		// The widest slab, 16 by 4 by 11, sits just before the cap.
		renderBox(matrixStack, buffer, packedLight, packedOverlay, -8.0F, -36.0F, -5.5F, 8.0F, -32.0F, 5.5F, fl, red, green, blue, alpha);
		// The cap, 10 by 1 by 7, is narrower than the 16 by 4 by 11 slab it meets.
		renderBox(matrixStack, buffer, packedLight, packedOverlay, -5.0F, -37.0F, -3.5F, 5.0F, -36.0F, 3.5F, fl, red, green, blue, alpha);
		matrixStack.func_227865_b_();
    }

	// Draws an axis-aligned box given in pixels, grown by 'offset' on every side.
	private static void renderBox(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
			float positionX0, float positionY0, float positionZ0, float positionX1, float positionY1, float positionZ1, float offset, float red, float green, float blue, float alpha) {
		// The offset is added before the divide, so it is in pixels: positionX0 -8 with offset
		// 0.06 gives -8.06, then -0.50375 after dividing by 16.
		float x0 = positionX0 - offset;
		float y0 = positionY0 - offset;
		float z0 = positionZ0 - offset;
		float x1 = positionX1 + offset;
		float y1 = positionY1 + offset;
		float z1 = positionZ1 + offset;
		x0 /= 16.0F;
		y0 /= 16.0F;
		z0 /= 16.0F;
		x1 /= 16.0F;
		y1 /= 16.0F;
		z1 /= 16.0F;

		// Both matrices come from the stack's current entry and therefore include the head
		// transform; vertex uses the 4x4 with positions and the 3x3 with normals.
		Matrix4f matrix4f = matrixStack.func_227866_c_().func_227870_a_();
		Matrix3f matrix3f = matrixStack.func_227866_c_().func_227872_b_();

		// Side faces list corners from the y1 edge to the y0 edge, so quad puts V1 on y1; each
		// normal points away from the box, e.g. -1 on z for the z0 face.
		quad(buffer, matrix4f, matrix3f, packedLight, packedOverlay, x0, y1, z0, x1, y1, z0, x1, y0, z0, x0, y0, z0, 0.0F, 0.0F, -1.0F, red, green, blue, alpha); // north
		quad(buffer, matrix4f, matrix3f, packedLight, packedOverlay, x1, y1, z1, x0, y1, z1, x0, y0, z1, x1, y0, z1, 0.0F, 0.0F, 1.0F, red, green, blue, alpha);   // south
		quad(buffer, matrix4f, matrix3f, packedLight, packedOverlay, x0, y1, z1, x0, y1, z0, x0, y0, z0, x0, y0, z1, -1.0F, 0.0F, 0.0F, red, green, blue, alpha); // west
		quad(buffer, matrix4f, matrix3f, packedLight, packedOverlay, x1, y1, z0, x1, y1, z1, x1, y0, z1, x1, y0, z0, 1.0F, 0.0F, 0.0F, red, green, blue, alpha);  // east
		// Bottom and top faces vary z instead of y: V1 goes to the bottom's z0 corners and the
		// top's z1 corners.
		quad(buffer, matrix4f, matrix3f, packedLight, packedOverlay, x0, y0, z0, x1, y0, z0, x1, y0, z1, x0, y0, z1, 0.0F, -1.0F, 0.0F, red, green, blue, alpha); // down
		quad(buffer, matrix4f, matrix3f, packedLight, packedOverlay, x0, y1, z1, x1, y1, z1, x1, y1, z0, x0, y1, z0, 0.0F, 1.0F, 0.0F, red, green, blue, alpha);  // up
	}
	
	// A quad is a surface. One quad requires four vertexes. To create a 3D object such as a cube, you need six quads.
    private static void quad(IVertexBuilder buffer, Matrix4f matrix4f, Matrix3f matrix3f, int packedLight, int packedOverlay,
    		float x0, float y0, float z0,
    		float x1, float y1, float z1,
    		float x2, float y2, float z2,
    		float x3, float y3, float z3,
    		float normX, float normY, float normZ,
    		float red, float green, float blue, float alpha) {
        // Corners 0 to 3 receive (U0,V1), (U1,V1), (U1,V0), (U0,V0), mapping the whole square onto
        // the face with its first edge along U.
        vertex(buffer, matrix4f, matrix3f, packedLight, packedOverlay, x0, y0, z0, U0, V1, normX, normY, normZ, red, green, blue, alpha);
        vertex(buffer, matrix4f, matrix3f, packedLight, packedOverlay, x1, y1, z1, U1, V1, normX, normY, normZ, red, green, blue, alpha);
        vertex(buffer, matrix4f, matrix3f, packedLight, packedOverlay, x2, y2, z2, U1, V0, normX, normY, normZ, red, green, blue, alpha);
        vertex(buffer, matrix4f, matrix3f, packedLight, packedOverlay, x3, y3, z3, U0, V0, normX, normY, normZ, red, green, blue, alpha);
   }
    
    private static void vertex(IVertexBuilder buffer, Matrix4f matrix4f, Matrix3f matrix3f, int packedLight, int packedOverlay, float x, float y, float z, float textureU, float textureV, float normX, float normY, float normZ, float red, float green, float blue, float alpha) {
        // Colour, texture coordinates, overlay and light pass through unchanged; all four corners
        // of a face share one normal.
        buffer.func_227888_a_(matrix4f, x, y, z).func_227885_a_(red, green, blue, alpha).func_225583_a_(textureU, textureV).func_227891_b_(packedOverlay).func_227886_a_(packedLight).func_227887_a_(matrix3f, normX, normY, normZ).func_181675_d();
    }
    
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		// Writes three fields of whatever part is passed, not only head, without any checks.
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
	
	public ModelRenderer func_205072_a() {
		// Returns the same instance the constructor stored in field_78116_c.
		return this.head;
	}

	/**
	 * Draws nothing; the buffer is not touched for either hand side.
	 */
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide) {
	}

	/**
	 * Also draws nothing for either hand side.
	 */
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide) {
	}
	
}
