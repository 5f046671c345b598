/*
 * Builds a pair of gloves on a 32×32 texture as two separate arm roots, each made of a glove block
 * plus rows of small finger and knuckle cubes. The right side attaches its glove, fingers, wrist
 * detail and knuckles as child parts with fixed turns. The left side puts most of the same boxes
 * straight onto leftArm and keeps only its fingers in a child. The rotation hook changes nothing,
 * so the parts keep whatever angles they hold, and the render hook draws both roots in turn.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

public class ArrowGlovesModel<T extends LivingEntity> extends EntityModel<T> {

	/**
	 * Public, so code outside this class can reach these roots; every other part is reached only
	 * through one of them.
	 */
	public final ModelRenderer rightArm;
	public final ModelRenderer leftArm;
	private final ModelRenderer rightGlove;
	private final ModelRenderer rightFingers;
	private final ModelRenderer rightDetail;
	private final ModelRenderer rightKnuckles;
	private final ModelRenderer leftFingers;

	public ArrowGlovesModel() {
		field_78090_t = 32;
		field_78089_u = 32;

		rightArm = new ModelRenderer(this);
		rightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		rightArm.func_78784_a(12, 20).func_228300_a_(0.25F, 9.25F, -3.0F, 1.0F, 1.0F, 1.0F);

		rightGlove = new ModelRenderer(this);
		rightGlove.func_78793_a(5.0F, 8.25F, 0.0F);
		// A turn of π about both X and Z equals a half turn about Y: the two flips give
		// diag(-1,1,-1) in either order. The glove therefore faces the opposite way from rightArm.
		setRotation(rightGlove, -3.1416F, 0.0F, 3.1416F);
		rightGlove.func_78784_a(0, 0).func_228301_a_(4.0F, -2.25F, -2.0F, 4.0F, 4.0F, 4.0F, 0.5F);
		// The same 4×4×4 box with the same texture offset is drawn twice. The first is grown by
		// 0.5 on each side, and the second is shrunk by 0.5 and raised by 2, giving a larger shell
		// beside a smaller block.
		rightGlove.func_78784_a(0, 0).func_228301_a_(4.0F, -4.25F, -2.0F, 4.0F, 4.0F, 4.0F, -0.5F);

		rightArm.func_78792_a(rightGlove);

		rightFingers = new ModelRenderer(this);
		rightFingers.func_78793_a(4.2F, 8.25F, 1.175F);
		// Fingers get a π/2 turn about Y instead of the half turn used by their siblings, so their
		// row, laid out along X, ends up running along Z.
		setRotation(rightFingers, 0.0F, 1.5708F, 0.0F);
		// The four 1-wide finger cubes step 1.25 along X (-1.175, 0.075, 1.325, 2.575), leaving a
		// 0.25 gap between neighbours.
		rightFingers.func_78784_a(0, 19).func_228300_a_(-1.175F, 1.75F, -7.425F, 1.0F, 1.0F, 1.0F);
		rightFingers.func_78784_a(18, 19).func_228300_a_(0.075F, 1.75F, -7.425F, 1.0F, 1.0F, 1.0F);
		rightFingers.func_78784_a(4, 20).func_228300_a_(1.325F, 1.75F, -7.425F, 1.0F, 1.0F, 1.0F);
		rightFingers.func_78784_a(8, 20).func_228300_a_(2.575F, 1.75F, -7.425F, 1.0F, 1.0F, 1.0F);

		rightArm.func_78792_a(rightFingers);

		rightDetail = new ModelRenderer(this);
		rightDetail.func_78793_a(5.0F, 8.25F, -3.275F);
		setRotation(rightDetail, -3.1416F, 0.0F, 3.1416F);
		rightDetail.func_78784_a(0, 16).func_228301_a_(3.75F, 1.5F, -2.6F, 1.0F, 1.0F, 2.0F, -0.025F);

		rightArm.func_78792_a(rightDetail);

		rightKnuckles = new ModelRenderer(this);
		rightKnuckles.func_78793_a(4.2F, 8.25F, 0.0F);
		setRotation(rightKnuckles, -3.1416F, 0.0F, 3.1416F);
		// Knuckles step 1.25 along Z (1.4, 0.15, -1.1, -2.35), and each is shrunk by 0.025 on
		// every side.
		rightKnuckles.func_78784_a(16, 9).func_228301_a_(5.05F, 1.5F, 1.4F, 2.0F, 1.0F, 1.0F, -0.025F);
		rightKnuckles.func_78784_a(16, 11).func_228301_a_(5.05F, 1.5F, 0.15F, 2.0F, 1.0F, 1.0F, -0.025F);
		rightKnuckles.func_78784_a(12, 16).func_228301_a_(5.05F, 1.5F, -1.1F, 2.0F, 1.0F, 1.0F, -0.025F);
		rightKnuckles.func_78784_a(16, 13).func_228301_a_(5.05F, 1.5F, -2.35F, 2.0F, 1.0F, 1.0F, -0.025F);

		rightArm.func_78792_a(rightKnuckles);

		leftArm = new ModelRenderer(this);
		leftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		// The left glove's boxes sit directly on leftArm with no extra turn and reuse the right
		// side's texture offsets, so their positions are written straight in the arm's frame.
		leftArm.func_78784_a(0, 0).func_228301_a_(-1.0F, 6.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.5F);
		leftArm.func_78784_a(0, 0).func_228301_a_(-1.0F, 4.0F, -2.0F, 4.0F, 4.0F, 4.0F, -0.5F);
		leftArm.func_78784_a(12, 20).func_228300_a_(-1.25F, 9.25F, -3.0F, 1.0F, 1.0F, 1.0F);
		leftArm.func_78784_a(0, 16).func_228301_a_(-1.25F, 9.75F, -2.6F, 1.0F, 1.0F, 2.0F, -0.025F);
		leftArm.func_78784_a(16, 9).func_228301_a_(0.05F, 9.75F, 1.4F, 2.0F, 1.0F, 1.0F, -0.025F);
		leftArm.func_78784_a(16, 11).func_228301_a_(0.05F, 9.75F, 0.15F, 2.0F, 1.0F, 1.0F, -0.025F);
		leftArm.func_78784_a(12, 16).func_228301_a_(0.05F, 9.75F, -1.1F, 2.0F, 1.0F, 1.0F, -0.025F);
		leftArm.func_78784_a(16, 13).func_228301_a_(0.05F, 9.75F, -2.35F, 2.0F, 1.0F, 1.0F, -0.025F);

		leftFingers = new ModelRenderer(this);
		leftFingers.func_78793_a(1.0F, 11.0F, 0.0F);
		// Turned by -π/2 about Y, the opposite of rightFingers' +π/2.
		setRotation(leftFingers, 0.0F, -1.5708F, 0.0F);
		leftFingers.func_78784_a(8, 20).func_228300_a_(1.4F, -1.0F, -2.0F, 1.0F, 1.0F, 1.0F);
		leftFingers.func_78784_a(4, 20).func_228300_a_(0.15F, -1.0F, -2.0F, 1.0F, 1.0F, 1.0F);
		leftFingers.func_78784_a(18, 19).func_228300_a_(-1.1F, -1.0F, -2.0F, 1.0F, 1.0F, 1.0F);
		leftFingers.func_78784_a(0, 19).func_228300_a_(-2.35F, -1.0F, -2.0F, 1.0F, 1.0F, 1.0F);

		leftArm.func_78792_a(leftFingers);
	}

	private void setRotation(ModelRenderer part, float x, float y, float z) {
		part.field_78795_f = x;
		part.field_78796_g = y;
		part.field_78808_h = z;
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void func_225598_a_(MatrixStack stack, IVertexBuilder buffer, int light, int overlay, float red, float green, float blue, float alpha) {
		// Both roots are drawn with the same stack, light, overlay and tint; each draws its own
		// children.
		rightArm.func_228309_a_(stack, buffer, light, overlay, red, green, blue, alpha);
		leftArm.func_228309_a_(stack, buffer, light, overlay, red, green, blue, alpha);
	}
}
