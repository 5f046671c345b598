/*
 * Builds a 128 by 128 horse-headed humanoid. Part resizes the six inherited limbs, then muzzle,
 * ears and mane hang from the head, a guard box from each arm and a tail from the body. Each frame
 * the inherited pose runs first, then only the tail's roll is overwritten with a slow sway driven
 * by ageInTicks, whether or not the entity moves.
 */
package net.talsario.cartaddon.models.morphs;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;

/**
 * Horse guard point: a broad horse-man with a long muzzle, ears, a mane, armoured forearms and a tail.
 */
public class UmaGuardPointModel<T extends LivingEntity> extends HumanoidMorphModel<T> {
	private final ModelRenderer muzzle;
	private final ModelRenderer rightEar;
	private final ModelRenderer leftEar;
	private final ModelRenderer mane;
	private final ModelRenderer rightGuard;
	private final ModelRenderer leftGuard;
	private final ModelRenderer tail;

	public UmaGuardPointModel() {
		super(128, 128);
		// Head and body pivot at y -3. The body's 14-unit box ends at 11, where the legs pivot,
		// and the 13-unit legs reach 11 + 13 = 24.
		this.part(this.head, 0.0F, -3.0F, 0.0F, 0, 0, 32, 0, -4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, false);
		this.part(this.body, 0.0F, -3.0F, 0.0F, 64, 0, 0, 20, -5.5F, 0.0F, -3.0F, 11.0F, 14.0F, 6.0F, false);
		this.part(this.rightArm, -6.5F, -1.0F, 0.0F, 34, 20, 52, 20, -4.0F, -2.0F, -2.0F, 5.0F, 14.0F, 4.0F, false);
		this.part(this.leftArm, 6.5F, -1.0F, 0.0F, 70, 20, 88, 20, -1.0F, -2.0F, -2.0F, 5.0F, 14.0F, 4.0F, true);
		this.part(this.rightLeg, -2.65F, 11.0F, 0.0F, 106, 20, 0, 40, -2.5F, 0.0F, -2.0F, 5.0F, 13.0F, 4.0F, false);
		this.part(this.leftLeg, 2.65F, 11.0F, 0.0F, 18, 40, 36, 40, -2.5F, 0.0F, -2.0F, 5.0F, 13.0F, 4.0F, true);

		this.muzzle = new ModelRenderer(this);
		this.muzzle.func_78793_a(0.0F, 0.0F, 0.0F);
		this.head.func_78792_a(this.muzzle);
		// The muzzle spans z -9 to -4, five units ahead of the head's front face.
		this.muzzle.func_78784_a(54, 40).func_228303_a_(-3.0F, -5.0F, -9.0F, 6.0F, 5.0F, 5.0F, 0.0F, false);

		this.rightEar = new ModelRenderer(this);
		this.rightEar.func_78793_a(-2.5F, -8.0F, 1.0F);
		this.head.func_78792_a(this.rightEar);
		this.setRotationAngle(this.rightEar, 0.0F, 0.0F, -0.2618F);
		this.rightEar.func_78784_a(76, 40).func_228303_a_(-1.0F, -3.0F, -0.5F, 2.0F, 3.0F, 1.0F, 0.0F, false);

		this.leftEar = new ModelRenderer(this);
		this.leftEar.func_78793_a(2.5F, -8.0F, 1.0F);
		this.head.func_78792_a(this.leftEar);
		this.setRotationAngle(this.leftEar, 0.0F, 0.0F, 0.2618F);
		this.leftEar.func_78784_a(82, 40).func_228303_a_(-1.0F, -3.0F, -0.5F, 2.0F, 3.0F, 1.0F, 0.0F, true);

		this.mane = new ModelRenderer(this);
		this.mane.func_78793_a(0.0F, 0.0F, 0.0F);
		this.head.func_78792_a(this.mane);
		// The mane runs y -9 to 0 and z 0 to 6 along the head's centre line, rising one unit above
		// the head top at -8.
		this.mane.func_78784_a(88, 40).func_228303_a_(-1.0F, -9.0F, 0.0F, 2.0F, 9.0F, 6.0F, 0.0F, false);

		this.rightGuard = new ModelRenderer(this);
		this.rightGuard.func_78793_a(0.0F, 0.0F, 0.0F);
		this.rightArm.func_78792_a(this.rightGuard);
		// The guard covers y 3 to 12 of the arm's -2 to 12 length. It is half a unit wider than
		// the arm on each side (x -4.5 to 1.5 around -4 to 1) and a unit deeper front and back, so
		// it encloses the forearm.
		this.rightGuard.func_78784_a(104, 40).func_228303_a_(-4.5F, 3.0F, -3.0F, 6.0F, 9.0F, 6.0F, 0.0F, false);

		this.leftGuard = new ModelRenderer(this);
		this.leftGuard.func_78793_a(0.0F, 0.0F, 0.0F);
		this.leftArm.func_78792_a(this.leftGuard);
		this.leftGuard.func_78784_a(0, 57).func_228303_a_(-1.5F, 3.0F, -3.0F, 6.0F, 9.0F, 6.0F, 0.0F, true);

		this.tail = new ModelRenderer(this);
		// The tail pivots at z 3, the body's back face, three units above the body box's bottom at
		// 14, and is pitched 0.5236 rad (30 degrees).
		this.tail.func_78793_a(0.0F, 11.0F, 3.0F);
		this.body.func_78792_a(this.tail);
		this.setRotationAngle(this.tail, 0.5236F, 0.0F, 0.0F);
		this.tail.func_78784_a(24, 57).func_228303_a_(-1.5F, 0.0F, -1.5F, 3.0F, 14.0F, 3.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		// The argument grows by 0.1 per tick, scaled by 0.15; the constructor's 0.5236 pitch is
		// left untouched.
		this.tail.field_78808_h = MathHelper.func_76134_b(ageInTicks * 0.1F) * 0.15F;
	}
}
