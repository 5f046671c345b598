/*
 * Draws a tall head for a MorphModel by writing eleven boxes straight into the vertex buffer,
 * without adding any cube to a ModelRenderer. The constructor installs an empty head renderer as
 * field_78116_c. At draw time func_225598_a_ applies that renderer to matrixStack and then calls
 * renderBox once per box. renderBox emits six faces through quad, and quad emits four vertices
 * through vertex, all with one fixed texture square.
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

/**
 * Head morph model drawn as a stack of boxes.
 * Uses MatrixStack / IVertexBuilder quads.
 */
public class Head10<T extends LivingEntity> extends MorphModel<T> {
	/**
	 * This is the only per-instance state. No cubes are added to it, so in drawing it only
	 * contributes what func_228307_a_ applies to matrixStack.
	 */
	private final ModelRenderer head;

	/**
	 * Every face of every box uses this rectangle, given as fractions of the texture: u runs from
	 * 0.125 to 0.25 and v from 0 to 0.125.
	 */
	private static final float U0 = 0.125f;
	private static final float V0 = 0.0f;
	private static final float U1 = 0.25f;
	private static final float V1 = 0.125f;

	/**
	 * Places the head renderer at the origin and sets both field_78090_t and field_78089_u to 64.
	 * All visible geometry comes later from renderBox.
	 */
	public Head10() {
		super(0.0f);
		this.field_78090_t = 64;
		this.field_78089_u = 64;
		head = new ModelRenderer(this);
		head.func_78793_a(0.0f, 0.0f, 0.0f);
		super.field_78116_c = head;
	}

	/**
	 * Copies entity.field_70733_aJ into field_217112_c before delegating, so the field already
	 * holds this entity's value while super runs.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.field_217112_c = entity.field_70733_aJ;
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// This call is paired with func_227865_b_ at the end, and every box is drawn between them.
		// renderBox reads the matrixStack entry that head.func_228307_a_ has just acted on.
		matrixStack.func_227860_a_();
		this.head.func_228307_a_(matrixStack);
		// Every box grows by 0.06 on each side, so boxes that share a y boundary overlap. The box
		// spanning -12..-4 reaches -12.06, while the one above ends at -11.94, giving an overlap
		// of 0.12.
		float inflate = 0.06f;
		// The first box is 8 tall, from y -12 to -4. Nine 4-tall tiers follow toward -48, with
		// width going 10, 11 and so on up to 16 at -36..-32, then down to 12. Depth goes 8 up to
		// 11 and back to 8.
		renderBox(matrixStack, buffer, packedLight, packedOverlay, -5f, -12f, -4f, 5f, -4f, 4f, inflate, red, green, blue, alpha);
		renderBox(matrixStack, buffer, packedLight, packedOverlay, -5.5f, -16f, -4f, 5.5f, -12f, 4f, inflate, red, green, blue, alpha);
		renderBox(matrixStack, buffer, packedLight, packedOverlay, -6f, -20f, -4f, 6f, -16f, 4f, inflate, red, green, blue, alpha);
		renderBox(matrixStack, buffer, packedLight, packedOverlay, -6.5f, -24f, -4f, 6.5f, -20f, 4f, inflate, red, green, blue, alpha);
		renderBox(matrixStack, buffer, packedLight, packedOverlay, -7f, -28f, -4.5f, 7f, -24f, 4.5f, inflate, red, green, blue, alpha);
		renderBox(matrixStack, buffer, packedLight, packedOverlay, -7.5f, -32f, -5f, 7.5f, -28f, 5f, inflate, red, green, blue, alpha);
		renderBox(matrixStack, buffer, packedLight, packedOverlay, -8f, -36f, -5.5f, 8f, -32f, 5.5f, inflate, red, green, blue, alpha);
		renderBox(matrixStack, buffer, packedLight, packedOverlay, -7.5f, -40f, -5f, 7.5f, -36f, 5f, inflate, red, green, blue, alpha);
		renderBox(matrixStack, buffer, packedLight, packedOverlay, -6.5f, -44f, -4.5f, 6.5f, -40f, 4.5f, inflate, red, green, blue, alpha);
		renderBox(matrixStack, buffer, packedLight, packedOverlay, -6f, -48f, -4f, 6f, -44f, 4f, inflate, red, green, blue, alpha);
		// The last box is a 1-tall cap at -49..-48, narrower than the tier under it at 8 wide and
		// 7 deep.
		renderBox(matrixStack, buffer, packedLight, packedOverlay, -4f, -49f, -3.5f, 4f, -48f, 3.5f, inflate, red, green, blue, alpha);
		matrixStack.func_227865_b_();
	}

	/**
	 * Takes opposite corners in sixteenths and assumes x1<x2, y1<y2 and z1<z2. Swapped corners
	 * would shrink the box and point its normals inward. Example: x1 of -5 becomes -5.06, then
	 * -0.31625, and x2 of 5 becomes 0.31625.
	 */
	private static void renderBox(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float x1, float y1, float z1, float x2, float y2, float z2, float inflate, float red, float green, float blue, float alpha) {
		x1 -= inflate; y1 -= inflate; z1 -= inflate;
		x2 += inflate; y2 += inflate; z2 += inflate;
		x1 /= 16f; y1 /= 16f; z1 /= 16f;
		x2 /= 16f; y2 /= 16f; z2 /= 16f;
		// Both matrices are read once per box, from the same current entry.
		Matrix4f pose = matrixStack.func_227866_c_().func_227870_a_();
		Matrix3f normal = matrixStack.func_227866_c_().func_227872_b_();
		// Faces go in this order: z1 (-z), z2 (+z), x1 (-x), x2 (+x), y1 (-y), y2 (+y). Each face
		// starts at a corner paired with U0,V1 in quad.
		quad(buffer, pose, normal, packedLight, packedOverlay, x1, y2, z1, x2, y2, z1, x2, y1, z1, x1, y1, z1, 0, 0, -1, red, green, blue, alpha);
		quad(buffer, pose, normal, packedLight, packedOverlay, x2, y2, z2, x1, y2, z2, x1, y1, z2, x2, y1, z2, 0, 0,  1, red, green, blue, alpha);
		quad(buffer, pose, normal, packedLight, packedOverlay, x1, y2, z2, x1, y2, z1, x1, y1, z1, x1, y1, z2, -1, 0, 0, red, green, blue, alpha);
		quad(buffer, pose, normal, packedLight, packedOverlay, x2, y2, z1, x2, y2, z2, x2, y1, z2, x2, y1, z1,  1, 0, 0, red, green, blue, alpha);
		quad(buffer, pose, normal, packedLight, packedOverlay, x1, y1, z1, x2, y1, z1, x2, y1, z2, x1, y1, z2, 0, -1, 0, red, green, blue, alpha);
		quad(buffer, pose, normal, packedLight, packedOverlay, x1, y2, z2, x2, y2, z2, x2, y2, z1, x1, y2, z1, 0,  1, 0, red, green, blue, alpha);
	}

	/**
	 * Gives the four corners u/v of U0,V1, then U1,V1, then U1,V0, then U0,V0, so each face shows
	 * the whole texture square once.
	 */
	private static void quad(IVertexBuilder buffer, Matrix4f pose, Matrix3f normal, int packedLight, int packedOverlay,
							  float x1, float y1, float z1, float x2, float y2, float z2,
							  float x3, float y3, float z3, float x4, float y4, float z4,
							  float nx, float ny, float nz, float red, float green, float blue, float alpha) {
		vertex(buffer, pose, normal, packedLight, packedOverlay, x1, y1, z1, U0, V1, nx, ny, nz, red, green, blue, alpha);
		vertex(buffer, pose, normal, packedLight, packedOverlay, x2, y2, z2, U1, V1, nx, ny, nz, red, green, blue, alpha);
		vertex(buffer, pose, normal, packedLight, packedOverlay, x3, y3, z3, U1, V0, nx, ny, nz, red, green, blue, alpha);
		vertex(buffer, pose, normal, packedLight, packedOverlay, x4, y4, z4, U0, V0, nx, ny, nz, red, green, blue, alpha);
	}

	/**
	 * The chain writes position through pose, then colour, u/v, overlay, light and the normal
	 * through the normal matrix, and func_181675_d ends the vertex. Colour, light and overlay are
	 * identical for every vertex of a draw call.
	 */
	private static void vertex(IVertexBuilder buffer, Matrix4f pose, Matrix3f normal, int packedLight, int packedOverlay,
								float x, float y, float z, float u, float v, float nx, float ny, float nz, float red, float green, float blue, float alpha) {
		buffer.func_227888_a_(pose, x, y, z)
			  .func_227885_a_(red, green, blue, alpha)
			  .func_225583_a_(u, v)
			  .func_227891_b_(packedOverlay)
			  .func_227886_a_(packedLight)
			  .func_227887_a_(normal, nx, ny, nz)
			  .func_181675_d();
	}

	/**
	 * Copies x, y and z into the three fields unchanged.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	/**
	 * Returns the same renderer that was installed as field_78116_c.
	 */
	public ModelRenderer func_205072_a() {
		return head;
	}

	/**
	 * Both first-person methods have empty bodies, so nothing is drawn for either hand side.
	 */
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide) {}

	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide) {}
}
