/*
 * Builds a 64 by 64 morph whose head, body and arms are set through part, while the legs only
 * receive pivots. A three-segment tail chain hangs from the body. Each frame the inherited pose
 * runs first, then the lower two tail segments yaw in proportion to how fast the entity moves.
 */
package net.talsario.cartaddon.models.morphs;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;

/**
 * Snakeman: a human upper body on a serpent tail of three parts that coils behind;
 * the leg parts stay as empty pivots for the inherited pose code.
 */
public class SnakemanModel<T extends LivingEntity> extends HumanoidMorphModel<T> {
	private final ModelRenderer tail1;
	private final ModelRenderer tail2;
	private final ModelRenderer tail3;

	public SnakemanModel() {
		super(64, 64);
		this.part(this.head, 0.0F, 0.0F, 0.0F, 0, 0, 32, 0, -4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, false);
		this.part(this.body, 0.0F, 0.0F, 0.0F, 0, 16, 24, 16, -4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, false);
		this.part(this.rightArm, -5.0F, 2.0F, 0.0F, 48, 16, 0, 32, -3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, false);
		this.part(this.leftArm, 5.0F, 2.0F, 0.0F, 16, 32, 32, 32, -1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, true);
		this.rightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
		this.leftLeg.func_78793_a(1.9F, 12.0F, 0.0F);

		this.tail1 = new ModelRenderer(this);
		// Tail1 pivots at y 12, the bottom of the body's 12-unit box. Tail2 starts at y 7 inside
		// tail1's 8-unit box, and tail3 at y 10, the end of tail2's box. The pitches 0.2618 +
		// 1.0472 + 0.3491 add to about 95 degrees along the chain.
		this.tail1.func_78793_a(0.0F, 12.0F, 0.0F);
		this.body.func_78792_a(this.tail1);
		this.setRotationAngle(this.tail1, 0.2618F, 0.0F, 0.0F);
		this.tail1.func_78784_a(0, 48).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 8.0F, 5.0F, 0.0F, false);

		this.tail2 = new ModelRenderer(this);
		this.tail2.func_78793_a(0.0F, 7.0F, 1.0F);
		this.tail1.func_78792_a(this.tail2);
		this.setRotationAngle(this.tail2, 1.0472F, 0.0F, 0.0F);
		this.tail2.func_78784_a(26, 48).func_228303_a_(-3.0F, 0.0F, -2.0F, 6.0F, 10.0F, 4.0F, 0.0F, false);

		this.tail3 = new ModelRenderer(this);
		this.tail3.func_78793_a(0.0F, 10.0F, 0.0F);
		this.tail2.func_78792_a(this.tail3);
		this.setRotationAngle(this.tail3, 0.3491F, 0.0F, 0.0F);
		this.tail3.func_78784_a(46, 48).func_228303_a_(-2.0F, 0.0F, -1.5F, 4.0F, 10.0F, 3.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		// Both yaws are multiplied by limbSwingAmount, so a still entity gets zero sway. Tail3
		// runs 0.8 behind tail2 at a larger 0.6 scale, so the end trails the middle.
		this.tail2.field_78796_g = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.4F * limbSwingAmount;
		this.tail3.field_78796_g = MathHelper.func_76134_b(limbSwing * 0.6662F - 0.8F) * 0.6F * limbSwingAmount;
	}
}
