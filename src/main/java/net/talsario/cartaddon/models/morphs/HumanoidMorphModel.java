/*
 * Lays out the shared six-part humanoid skeleton for morph models. The constructor creates head,
 * body, two arms and two legs and points the base class fields at them. Each subclass then gives
 * every part a pivot and two boxes through part(), and hangs its own pieces as children. Rendering
 * draws the six parts as separate roots, so an added piece appears only if it hangs under one of
 * them.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * Morph of a humanoid build: head, body, two arms and two legs, which the inherited pose code moves. Each morph lays
 * them out with part() and hangs its own parts on them. Nothing is drawn in first person.
 */
public class HumanoidMorphModel<T extends LivingEntity> extends MorphModel<T> {
	/**
	 * The six root parts, also reachable through the base class fields. A subclass must call
	 * part() on each of them to give it a pivot and boxes.
	 */
	protected final ModelRenderer head;
	protected final ModelRenderer body;
	protected final ModelRenderer rightArm;
	protected final ModelRenderer leftArm;
	protected final ModelRenderer rightLeg;
	protected final ModelRenderer leftLeg;

	/**
	 * Texture size comes from the subclass because each box's texture offset is read against it.
	 * The venom demon passes 128 by 128 and the kirin 64 by 128.
	 */
	protected HumanoidMorphModel(int textureWidth, int textureHeight) {
		super(0.0F);
		this.field_78090_t = textureWidth;
		this.field_78089_u = textureHeight;

		this.head = new ModelRenderer(this);
		this.body = new ModelRenderer(this);
		this.rightArm = new ModelRenderer(this);
		this.leftArm = new ModelRenderer(this);
		this.rightLeg = new ModelRenderer(this);
		this.leftLeg = new ModelRenderer(this);

		// These assignments must run after the parts are created. The base fields then refer to
		// the same objects, so a pose written through either name reaches the part that is drawn.
		super.field_78116_c = this.head;
		super.field_78115_e = this.body;
		super.field_178723_h = this.rightArm;
		super.field_178724_i = this.leftArm;
		super.field_178721_j = this.rightLeg;
		super.field_178722_k = this.leftLeg;
	}

	/**
	 * Sets the part's pivot and gives it a box at texture (u, v) and the same box 0.25 larger at (u2, v2), its outer layer.
	 */
	protected void part(ModelRenderer part, float pivotX, float pivotY, float pivotZ, int u, int v, int u2, int v2, float x, float y, float z, float width, float height, float depth, boolean mirror) {
		// Box coordinates are relative to this pivot. For example, the venom head pivots at y −2
		// with a box from y −9 to 0, so the head sits above its pivot.
		part.func_78793_a(pivotX, pivotY, pivotZ);
		part.func_78784_a(u, v).func_228303_a_(x, y, z, width, height, depth, 0.0F, mirror);
		// The texture offset is set again before the second box, so each layer reads its own
		// texture region, and mirror applies to both layers.
		part.func_78784_a(u2, v2).func_228303_a_(x, y, z, width, height, depth, 0.25F, mirror);
	}

	/**
	 * Draws the six roots one after another with the same light, overlay and colour. Horns, wings,
	 * tails and hooves hung on them are drawn through them.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.rightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.leftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.rightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.leftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Overwrites the three angle fields in x, y, z order rather than adding to them, so it sets an
	 * absolute pose.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	@Override
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide side) {
	}

	@Override
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide side) {
	}
}
