/*
 * Builds a two-legged dinosaur whose neck, head, jaw, arms and tail form a child chain under the
 * body, while the two legs are separate roots. Each frame the pose method swings the legs in
 * opposite phase, wags the tail with the walk, turns the neck by half the head yaw and opens the
 * jaw on a timer. Render then draws the body tree and both legs.
 */
package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;

/**
 * Allosaurus on two strong legs, with small arms, a jawed head on a short neck and a long tail.
 */
public class AllosaurusMMAModel<T extends LivingEntity> extends EntityModel<T> {
	private final ModelRenderer body;
	private final ModelRenderer neck;
	private final ModelRenderer head;
	private final ModelRenderer jaw;
	private final ModelRenderer armRight;
	private final ModelRenderer armLeft;
	private final ModelRenderer legRight;
	private final ModelRenderer legLeft;
	private final ModelRenderer tail;
	private final ModelRenderer tailTip;

	public AllosaurusMMAModel() {
		this.field_78090_t = 64;
		this.field_78089_u = 128;

		this.body = new ModelRenderer(this);
		this.body.func_78793_a(0.0F, 6.0F, 0.0F);
		this.body.func_78784_a(0, 0).func_228303_a_(-5.0F, -5.0F, -9.0F, 10.0F, 11.0F, 18.0F, 0.0F, false);

		this.neck = new ModelRenderer(this);
		this.neck.func_78793_a(0.0F, -2.0F, -9.0F);
		this.body.func_78792_a(this.neck);
		// The neck tilts by -0.4363 rad (25 degrees) and the head by +0.4363, so the two cancel
		// and the head ends level; changing one alone tips the head.
		this.setRotationAngle(this.neck, -0.4363F, 0.0F, 0.0F);
		this.neck.func_78784_a(0, 29).func_228303_a_(-3.0F, -3.0F, -6.0F, 6.0F, 6.0F, 7.0F, 0.0F, false);

		this.head = new ModelRenderer(this);
		this.head.func_78793_a(0.0F, -1.0F, -6.0F);
		this.neck.func_78792_a(this.head);
		this.setRotationAngle(this.head, 0.4363F, 0.0F, 0.0F);
		this.head.func_78784_a(26, 29).func_228303_a_(-4.0F, -4.0F, -10.0F, 8.0F, 5.0F, 10.0F, 0.0F, false);

		this.jaw = new ModelRenderer(this);
		this.jaw.func_78793_a(0.0F, 1.0F, -1.0F);
		this.head.func_78792_a(this.jaw);
		// This 10 degree start is overwritten every frame by the pose method, which uses 0.1745 as
		// the closed position.
		this.setRotationAngle(this.jaw, 0.1745F, 0.0F, 0.0F);
		this.jaw.func_78784_a(0, 44).func_228303_a_(-3.5F, 0.0F, -9.0F, 7.0F, 2.0F, 9.0F, 0.0F, false);

		this.armRight = new ModelRenderer(this);
		this.armRight.func_78793_a(-5.0F, 3.0F, -7.0F);
		this.body.func_78792_a(this.armRight);
		this.setRotationAngle(this.armRight, -0.6109F, 0.0F, 0.0F);
		this.armRight.func_78784_a(32, 44).func_228303_a_(-1.0F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);

		this.armLeft = new ModelRenderer(this);
		this.armLeft.func_78793_a(5.0F, 3.0F, -7.0F);
		this.body.func_78792_a(this.armLeft);
		this.setRotationAngle(this.armLeft, -0.6109F, 0.0F, 0.0F);
		this.armLeft.func_78784_a(40, 44).func_228303_a_(-1.0F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F, 0.0F, true);

		this.legRight = new ModelRenderer(this);
		// Legs are not added to the body, so body rotations do not move them and render draws them
		// itself. The thigh spans y 6 to 16 and the shin y 16 to 24, which puts the feet on the
		// ground line.
		this.legRight.func_78793_a(-4.0F, 8.0F, 2.0F);
		this.legRight.func_78784_a(0, 55).func_228303_a_(-2.5F, -2.0F, -3.0F, 5.0F, 10.0F, 6.0F, 0.0F, false);
		this.legRight.func_78784_a(22, 55).func_228303_a_(-2.0F, 8.0F, -4.0F, 4.0F, 8.0F, 4.0F, 0.0F, false);

		this.legLeft = new ModelRenderer(this);
		this.legLeft.func_78793_a(4.0F, 8.0F, 2.0F);
		this.legLeft.func_78784_a(38, 55).func_228303_a_(-2.5F, -2.0F, -3.0F, 5.0F, 10.0F, 6.0F, 0.0F, true);
		this.legLeft.func_78784_a(0, 71).func_228303_a_(-2.0F, 8.0F, -4.0F, 4.0F, 8.0F, 4.0F, 0.0F, true);

		this.tail = new ModelRenderer(this);
		this.tail.func_78793_a(0.0F, -2.0F, 9.0F);
		this.body.func_78792_a(this.tail);
		this.setRotationAngle(this.tail, -0.1745F, 0.0F, 0.0F);
		this.tail.func_78784_a(16, 71).func_228303_a_(-3.0F, -3.0F, 0.0F, 6.0F, 6.0F, 12.0F, 0.0F, false);

		this.tailTip = new ModelRenderer(this);
		this.tailTip.func_78793_a(0.0F, 0.0F, 12.0F);
		this.tail.func_78792_a(this.tailTip);
		// Cancels the tail's -0.1745 tilt, so the tip runs level.
		this.setRotationAngle(this.tailTip, 0.1745F, 0.0F, 0.0F);
		this.tailTip.func_78784_a(0, 89).func_228303_a_(-1.5F, -2.0F, 0.0F, 3.0F, 4.0F, 12.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Both legs share one cosine wave, the left one shifted by π, so one swings forward as the
		// other swings back; limbSwingAmount scales the arc and is zero when standing.
		this.legRight.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.0F * limbSwingAmount;
		this.legLeft.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.0F * limbSwingAmount;
		// Degrees to radians, then halved: a 40 degree head yaw turns the neck about 0.35 rad, and
		// the head follows as its child.
		this.neck.field_78796_g = netHeadYaw * ((float) Math.PI / 180F) * 0.5F;
		// The jaw opens between 0.1745 and 0.3745 rad; the absolute sine repeats every π/0.1,
		// about 31 ticks, closing at each zero.
		this.jaw.field_78795_f = 0.1745F + Math.abs(MathHelper.func_76126_a(ageInTicks * 0.1F)) * 0.2F;
		// The tail yaw follows the right leg's wave with a 0.3 amplitude, so it stays still
		// whenever limbSwingAmount is zero.
		this.tail.field_78796_g = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.3F * limbSwingAmount;
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.legRight.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.legLeft.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
