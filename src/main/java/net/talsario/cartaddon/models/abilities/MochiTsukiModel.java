/*
 * Builds a right arm with a three-tier drill below its end. The tiers hang from spin, a node with
 * no boxes of its own, which hangs from rightArm, so drawing rightArm draws the whole drill.
 * Angles set on spin turn the drill without moving the arm, while angles set on rightArm carry the
 * drill along with it.
 */
package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * Mochi tsuki: a mochi drill of three tiers on the right fist. The layer copies the right arm
 * pose onto rightArm and turns spin around the arm's axis.
 */
public class MochiTsukiModel extends EntityModel<Entity> {
	public final ModelRenderer rightArm;
	public final ModelRenderer spin;
	private final ModelRenderer drillBase;
	private final ModelRenderer drillMid;
	private final ModelRenderer drillTip;

	public MochiTsukiModel() {
		// The sheet is 64 by 32. The arm takes 20 by 17 texels and the base 32 by 12 at u 20; the
		// middle tier (24 by 10) and tip (12 by 8) share row v 17.
		this.field_78090_t = 64;
		this.field_78089_u = 32;

		this.rightArm = new ModelRenderer(this);
		this.rightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		this.rightArm.func_78784_a(0, 0).func_228303_a_(-3.5F, -2.5F, -2.5F, 5.0F, 12.0F, 5.0F, 0.0F, false);

		this.spin = new ModelRenderer(this);
		// x -1 is the centre of the arm box (-3.5 to 1.5), so spin's pivot lies on the arm's long
		// axis at y 10, just past the arm's end. A Y angle set here turns the drill in place.
		this.spin.func_78793_a(-1.0F, 10.0F, 0.0F);
		this.rightArm.func_78792_a(this.spin);

		this.drillBase = new ModelRenderer(this);
		this.drillBase.func_78793_a(0.0F, 0.0F, 0.0F);
		this.spin.func_78792_a(this.drillBase);
		// The tiers stack downward from the pivot at y 0-4, 4-8 and 8-13 and narrow from 8 to 6 to
		// 3 units wide. All are centred on x and z 0 with zero pivots, so they always turn
		// together.
		this.drillBase.func_78784_a(20, 0).func_228303_a_(-4.0F, 0.0F, -4.0F, 8.0F, 4.0F, 8.0F, 0.0F, false);

		this.drillMid = new ModelRenderer(this);
		this.drillMid.func_78793_a(0.0F, 0.0F, 0.0F);
		this.spin.func_78792_a(this.drillMid);
		this.drillMid.func_78784_a(0, 17).func_228303_a_(-3.0F, 4.0F, -3.0F, 6.0F, 4.0F, 6.0F, 0.0F, false);

		this.drillTip = new ModelRenderer(this);
		this.drillTip.func_78793_a(0.0F, 0.0F, 0.0F);
		this.spin.func_78792_a(this.drillTip);
		this.drillTip.func_78784_a(24, 17).func_228303_a_(-1.5F, 8.0F, -1.5F, 3.0F, 5.0F, 3.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only rightArm is drawn; spin and the three tiers render through it.
		this.rightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
