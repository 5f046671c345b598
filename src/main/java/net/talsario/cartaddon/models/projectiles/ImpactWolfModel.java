/*
 * Builds a small wolf shape from a root part, which carries one box of its own and seven child
 * parts, and animates its four legs each frame. The constructor lays out the tree once.
 * func_225597_a_ only rewrites the X rotations of the four legs from the entity's age in ticks.
 * Drawing the root then carries those rotations down to each leg and to any child of it, such as
 * the two leg2 pieces.
 */
package net.talsario.cartaddon.models.projectiles;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ImpactWolfModel extends EntityModel {
	private final ModelRenderer wolf;
	private final ModelRenderer mane;
	private final ModelRenderer head;
	private final ModelRenderer body;
	private final ModelRenderer rightBackLeg;
	private final ModelRenderer leg2_r1;
	private final ModelRenderer leftBackLeg;
	private final ModelRenderer leg2_r2;
	private final ModelRenderer rightFrontLeg;
	private final ModelRenderer leftFrontLeg;
	private final ModelRenderer tail;

	public ImpactWolfModel() {
		field_78090_t = 64;
		field_78089_u = 64;
		
		wolf = new ModelRenderer(this);
		wolf.func_78793_a(0.0F, 24.0F, 0.0F);
		wolf.func_78784_a(35, 59).func_228303_a_(-1.0F, -28.0F, -12.2F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		mane = new ModelRenderer(this);
		mane.func_78793_a(-1.0F, -27.0F, -3.0F);
		wolf.func_78792_a(mane);
		// Mane and body are both turned 1.5708 radians, a quarter turn about X, so a box built
		// tall along Y, like the body's 9-tall box, ends up lying along Z.
		setRotationAngle(mane, 1.5708F, 0.0F, 0.0F);
		mane.func_78784_a(0, 0).func_228303_a_(-3.0F, -3.0F, -3.0F, 8.0F, 6.0F, 7.0F, 0.0F, false);

		head = new ModelRenderer(this);
		head.func_78793_a(-1.0F, -27.5F, -7.0F);
		wolf.func_78792_a(head);
		head.func_78784_a(44, 54).func_228303_a_(-2.0F, -3.0F, -2.0F, 6.0F, 6.0F, 4.0F, 0.0F, false);
		head.func_78784_a(30, 53).func_228303_a_(2.0F, -5.0F, 0.0F, 2.0F, 2.0F, 1.0F, 0.0F, false);
		head.func_78784_a(23, 53).func_228303_a_(-2.0F, -5.0F, 0.0F, 2.0F, 2.0F, 1.0F, 0.0F, false);
		head.func_78784_a(19, 57).func_228303_a_(-0.5F, -0.02F, -5.0F, 3.0F, 3.0F, 4.0F, 0.0F, false);

		body = new ModelRenderer(this);
		body.func_78793_a(0.0F, -27.0F, 2.0F);
		wolf.func_78792_a(body);
		setRotationAngle(body, 1.5708F, 0.0F, 0.0F);
		body.func_78784_a(0, 14).func_228303_a_(-3.0F, -2.0F, -3.0F, 6.0F, 9.0F, 6.0F, 0.0F, false);

		rightBackLeg = new ModelRenderer(this);
		rightBackLeg.func_78793_a(3.0F, -25.0F, 7.0F);
		wolf.func_78792_a(rightBackLeg);
		rightBackLeg.func_78784_a(0, 34).func_228303_a_(-1.0F, 2.0F, -2.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);

		leg2_r1 = new ModelRenderer(this);
		// A child of rightBackLeg, so it swings with that leg; it is tilted -0.0873 radians, about
		// 5 degrees, and grown by 0.01 on every side.
		leg2_r1.func_78793_a(-2.0F, -3.0F, -0.5F);
		rightBackLeg.func_78792_a(leg2_r1);
		setRotationAngle(leg2_r1, -0.0873F, 0.0F, 0.0F);
		leg2_r1.func_78784_a(9, 41).func_228303_a_(1.0F, 1.0F, -2.5F, 2.0F, 5.0F, 4.0F, 0.01F, false);

		leftBackLeg = new ModelRenderer(this);
		leftBackLeg.func_78793_a(-3.0F, -25.0F, 7.0F);
		wolf.func_78792_a(leftBackLeg);
		leftBackLeg.func_78784_a(11, 32).func_228303_a_(-1.0F, 2.0F, -2.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);

		// Mirrors leg2_r1 under leftBackLeg with the same pivot offset, and because leftBackLeg
		// sits at x -3 instead of 3, the piece lands on the opposite side.
		leg2_r2 = new ModelRenderer(this);
		leg2_r2.func_78793_a(-2.0F, -3.0F, -0.5F);
		leftBackLeg.func_78792_a(leg2_r2);
		setRotationAngle(leg2_r2, -0.0873F, 0.0F, 0.0F);
		leg2_r2.func_78784_a(9, 51).func_228303_a_(1.0F, 1.0F, -2.5F, 2.0F, 5.0F, 4.0F, 0.01F, false);

		rightFrontLeg = new ModelRenderer(this);
		rightFrontLeg.func_78793_a(-2.0F, -24.0F, -4.0F);
		wolf.func_78792_a(rightFrontLeg);
		rightFrontLeg.func_78784_a(0, 43).func_228303_a_(-1.0F, -1.0F, -1.0F, 2.0F, 8.0F, 2.0F, 0.0F, false);

		leftFrontLeg = new ModelRenderer(this);
		leftFrontLeg.func_78793_a(2.0F, -24.0F, -4.0F);
		wolf.func_78792_a(leftFrontLeg);
		leftFrontLeg.func_78784_a(0, 54).func_228303_a_(-1.0F, -1.0F, -1.0F, 2.0F, 8.0F, 2.0F, 0.0F, false);

		tail = new ModelRenderer(this);
		tail.func_78793_a(0.0F, -28.0F, 9.0F);
		wolf.func_78792_a(tail);
		tail.func_78784_a(22, 42).func_228303_a_(-1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 8.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Legs swing back and forth in opposite pairs over time
		double num = 0.3;
		// Only ageInTicks is used, so the legs keep swinging at the same rate whether or not the
		// entity moves, and limbSwing and the head angles are ignored.
		rightFrontLeg.field_78795_f = (float) (Math.sin(ageInTicks * num) );
        leftFrontLeg.field_78795_f = -(float) (Math.sin(ageInTicks * num) );
        rightBackLeg.field_78795_f = (float) (Math.sin(ageInTicks * num) );
        leftBackLeg.field_78795_f = -(float) (Math.sin(ageInTicks * num) );
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		wolf.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
