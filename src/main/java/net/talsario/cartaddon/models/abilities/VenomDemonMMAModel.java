/*
 * Builds a two-legged model of nine parts and animates it from walk, look and age input. Seven
 * top-level parts are drawn separately, so the body's tilt does not carry the head, arms or legs.
 * The two horns are children of the head and follow its turn. Each pose call overwrites the x
 * rotation of the legs and arms, the head's x and y, and the tail's y, while the body tilt and
 * tail pitch set here stay as built.
 */
package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;

/**
 * Hunched venom demon: horned head, long clawed arms, two legs and a tail.
 */
public class VenomDemonMMAModel<T extends LivingEntity> extends EntityModel<T> {
	private final ModelRenderer body;
	private final ModelRenderer head;
	private final ModelRenderer hornRight;
	private final ModelRenderer hornLeft;
	private final ModelRenderer armRight;
	private final ModelRenderer armLeft;
	private final ModelRenderer legRight;
	private final ModelRenderer legLeft;
	private final ModelRenderer tail;

	public VenomDemonMMAModel() {
		this.field_78090_t = 64;
		// The 64 by 128 sheet is laid out as follows. The body (12, 12, 7) unfolds to 38 by 19, so
		// the head starts at v 19. The head's 36-wide patch puts the horns at u 36 and 44, each 8
		// wide. The arms (20 by 21) start at v 36 at u 0 and 20, with the right leg at u 40. The
		// left leg and the tail start at v 57.
		this.field_78089_u = 128;

		this.body = new ModelRenderer(this);
		this.body.func_78793_a(0.0F, 2.0F, 0.0F);
		// 0.2618 rad is 15°, tilting the body about its pivot at y 2, where its box begins.
		this.setRotationAngle(this.body, 0.2618F, 0.0F, 0.0F);
		this.body.func_78784_a(0, 0).func_228303_a_(-6.0F, 0.0F, -3.5F, 12.0F, 12.0F, 7.0F, 0.0F, false);

		this.head = new ModelRenderer(this);
		this.head.func_78793_a(0.0F, 2.0F, -2.0F);
		this.head.func_78784_a(0, 19).func_228303_a_(-4.5F, -8.0F, -4.5F, 9.0F, 8.0F, 9.0F, 0.0F, false);

		this.hornRight = new ModelRenderer(this);
		this.hornRight.func_78793_a(-3.5F, -7.0F, 0.0F);
		this.head.func_78792_a(this.hornRight);
		// The horns lean 0.4363 rad (25°) in opposite directions, and the left one is mirrored so
		// the pair matches.
		this.setRotationAngle(this.hornRight, 0.0F, 0.0F, -0.4363F);
		this.hornRight.func_78784_a(36, 19).func_228303_a_(-1.0F, -7.0F, -1.0F, 2.0F, 7.0F, 2.0F, 0.0F, false);

		this.hornLeft = new ModelRenderer(this);
		this.hornLeft.func_78793_a(3.5F, -7.0F, 0.0F);
		this.head.func_78792_a(this.hornLeft);
		this.setRotationAngle(this.hornLeft, 0.0F, 0.0F, 0.4363F);
		this.hornLeft.func_78784_a(44, 19).func_228303_a_(-1.0F, -7.0F, -1.0F, 2.0F, 7.0F, 2.0F, 0.0F, true);

		this.armRight = new ModelRenderer(this);
		this.armRight.func_78793_a(-7.0F, 4.0F, 0.0F);
		// The right arm box spans x -4 to 1 and the left one x -1 to 4, mirror images about their
		// pivots at x ±7.
		this.armRight.func_78784_a(0, 36).func_228303_a_(-4.0F, -2.0F, -2.5F, 5.0F, 16.0F, 5.0F, 0.0F, false);

		this.armLeft = new ModelRenderer(this);
		this.armLeft.func_78793_a(7.0F, 4.0F, 0.0F);
		this.armLeft.func_78784_a(20, 36).func_228303_a_(-1.0F, -2.0F, -2.5F, 5.0F, 16.0F, 5.0F, 0.0F, true);

		this.legRight = new ModelRenderer(this);
		// The legs hang from y 13 and are 11 long, so the feet reach y 24.
		this.legRight.func_78793_a(-3.0F, 13.0F, 2.0F);
		this.legRight.func_78784_a(40, 36).func_228303_a_(-2.5F, 0.0F, -2.5F, 5.0F, 11.0F, 5.0F, 0.0F, false);

		this.legLeft = new ModelRenderer(this);
		this.legLeft.func_78793_a(3.0F, 13.0F, 2.0F);
		this.legLeft.func_78784_a(0, 57).func_228303_a_(-2.5F, 0.0F, -2.5F, 5.0F, 11.0F, 5.0F, 0.0F, true);

		this.tail = new ModelRenderer(this);
		this.tail.func_78793_a(0.0F, 12.0F, 4.0F);
		// 0.6981 rad (40°) pitches the tail, whose box runs 14 along +z from its pivot; the pose
		// call never changes this x rotation.
		this.setRotationAngle(this.tail, 0.6981F, 0.0F, 0.0F);
		this.tail.func_78784_a(20, 57).func_228303_a_(-1.5F, -1.5F, 0.0F, 3.0F, 3.0F, 14.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// The right leg and left arm share one phase, while the left leg and right arm are shifted
		// by π, so each arm swings with the opposite leg. The 1.0 factor leaves the swing scaled
		// only by limbSwingAmount, so an amount of 0 holds all four at 0.
		this.legRight.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.0F * limbSwingAmount;
		this.legLeft.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.0F * limbSwingAmount;
		this.armRight.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.0F * limbSwingAmount;
		this.armLeft.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.0F * limbSwingAmount;
		// Converts degrees to radians, so a netHeadYaw of 90 gives 1.5708 rad; the horns ride
		// along as children.
		this.head.field_78796_g = netHeadYaw * ((float) Math.PI / 180F);
		this.head.field_78795_f = headPitch * ((float) Math.PI / 180F);
		// The tail sway depends only on ageInTicks, scaled by 0.1 in time and 0.25 in size, so it
		// keeps moving while the entity stands still.
		this.tail.field_78796_g = MathHelper.func_76134_b(ageInTicks * 0.1F) * 0.25F;
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Each top-level part is drawn on its own, and the horns come through head; the order of
		// these calls does not change the pose.
		this.body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.armRight.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.armLeft.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.legRight.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.legLeft.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.tail.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
