/*
 * Builds a large humanoid morph on a 128 by 128 texture. It resizes the six inherited limbs
 * through part, then hangs horns, snout, whiskers, ridge and tail from the head or body as child
 * renderers. Each horn is a three-segment chain and the tail a two-segment chain. Each frame the
 * inherited pose runs first, then only the two tail yaws are overwritten with an idle sway driven
 * by ageInTicks.
 */
package net.talsario.cartaddon.models.morphs;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;

/**
 * Seiryu heavy point: a scaled dragon-man with back-swept horns, long whiskers, a spine ridge
 * and a heavy tail.
 */
public class SeiryuHeavyPointModel<T extends LivingEntity> extends HumanoidMorphModel<T> {
	private final ModelRenderer rightHorn1;
	private final ModelRenderer rightHorn2;
	private final ModelRenderer rightHorn3;
	private final ModelRenderer leftHorn1;
	private final ModelRenderer leftHorn2;
	private final ModelRenderer leftHorn3;
	private final ModelRenderer snout;
	private final ModelRenderer rightWhisker;
	private final ModelRenderer leftWhisker;
	private final ModelRenderer ridge;
	private final ModelRenderer tail;
	private final ModelRenderer tailTip;

	public SeiryuHeavyPointModel() {
		super(128, 128);
		// Head and body pivot at y -5. The body's 15-unit box runs from -5 to 10, where the legs
		// pivot, and the 14-unit legs end at 10 + 14 = 24.
		this.part(this.head, 0.0F, -5.0F, 0.0F, 0, 0, 32, 0, -4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, false);
		this.part(this.body, 0.0F, -5.0F, 0.0F, 64, 0, 0, 21, -6.0F, 0.0F, -3.0F, 12.0F, 15.0F, 6.0F, false);
		this.part(this.rightArm, -7.0F, -3.0F, 0.0F, 36, 21, 54, 21, -4.0F, -2.0F, -2.0F, 5.0F, 15.0F, 4.0F, false);
		this.part(this.leftArm, 7.0F, -3.0F, 0.0F, 72, 21, 90, 21, -1.0F, -2.0F, -2.0F, 5.0F, 15.0F, 4.0F, true);
		this.part(this.rightLeg, -2.9F, 10.0F, 0.0F, 108, 21, 0, 42, -2.5F, 0.0F, -2.0F, 5.0F, 14.0F, 4.0F, false);
		this.part(this.leftLeg, 2.9F, 10.0F, 0.0F, 18, 42, 36, 42, -2.5F, 0.0F, -2.0F, 5.0F, 14.0F, 4.0F, true);

		this.rightHorn1 = new ModelRenderer(this);
		this.rightHorn1.func_78793_a(-2.5F, -7.5F, 1.0F);
		this.head.func_78792_a(this.rightHorn1);
		// Pitch -0.8727 rad (about 50 degrees) sweeps the horn, and roll -0.1745 rad (about 10
		// degrees) tilts it sideways; the left horn uses the same pitch with the roll sign
		// flipped.
		this.setRotationAngle(this.rightHorn1, -0.8727F, 0.0F, -0.1745F);
		this.rightHorn1.func_78784_a(54, 42).func_228303_a_(-0.75F, -4.0F, -0.75F, 1.5F, 4.0F, 1.5F, 0.0F, false);

		this.rightHorn2 = new ModelRenderer(this);
		// The pivot at -3.9 sits 0.1 inside the parent's 4-unit box, so the segments overlap when
		// bent. Each segment adds -0.2618 rad, so the tip's pitch totals -0.8727 - 0.2618 - 0.2618
		// = -1.3963 rad.
		this.rightHorn2.func_78793_a(0.0F, -3.9F, 0.0F);
		this.rightHorn1.func_78792_a(this.rightHorn2);
		this.setRotationAngle(this.rightHorn2, -0.2618F, 0.0F, 0.0F);
		this.rightHorn2.func_78784_a(60, 42).func_228303_a_(-0.6F, -4.0F, -0.6F, 1.2F, 4.0F, 1.2F, 0.0F, false);

		this.rightHorn3 = new ModelRenderer(this);
		this.rightHorn3.func_78793_a(0.0F, -3.9F, 0.0F);
		this.rightHorn2.func_78792_a(this.rightHorn3);
		this.setRotationAngle(this.rightHorn3, -0.2618F, 0.0F, 0.0F);
		this.rightHorn3.func_78784_a(65, 42).func_228303_a_(-0.4F, -3.0F, -0.4F, 0.8F, 3.0F, 0.8F, 0.0F, false);

		this.leftHorn1 = new ModelRenderer(this);
		this.leftHorn1.func_78793_a(2.5F, -7.5F, 1.0F);
		this.head.func_78792_a(this.leftHorn1);
		this.setRotationAngle(this.leftHorn1, -0.8727F, 0.0F, 0.1745F);
		this.leftHorn1.func_78784_a(69, 42).func_228303_a_(-0.75F, -4.0F, -0.75F, 1.5F, 4.0F, 1.5F, 0.0F, false);

		this.leftHorn2 = new ModelRenderer(this);
		this.leftHorn2.func_78793_a(0.0F, -3.9F, 0.0F);
		this.leftHorn1.func_78792_a(this.leftHorn2);
		this.setRotationAngle(this.leftHorn2, -0.2618F, 0.0F, 0.0F);
		this.leftHorn2.func_78784_a(75, 42).func_228303_a_(-0.6F, -4.0F, -0.6F, 1.2F, 4.0F, 1.2F, 0.0F, false);

		this.leftHorn3 = new ModelRenderer(this);
		this.leftHorn3.func_78793_a(0.0F, -3.9F, 0.0F);
		this.leftHorn2.func_78792_a(this.leftHorn3);
		this.setRotationAngle(this.leftHorn3, -0.2618F, 0.0F, 0.0F);
		this.leftHorn3.func_78784_a(80, 42).func_228303_a_(-0.4F, -3.0F, -0.4F, 0.8F, 3.0F, 0.8F, 0.0F, false);

		this.snout = new ModelRenderer(this);
		this.snout.func_78793_a(0.0F, 0.0F, 0.0F);
		this.head.func_78792_a(this.snout);
		// The snout spans z -8 to -4, directly ahead of the head's front face at z -4.
		this.snout.func_78784_a(84, 42).func_228303_a_(-3.0F, -4.0F, -8.0F, 6.0F, 4.0F, 4.0F, 0.0F, false);

		this.rightWhisker = new ModelRenderer(this);
		// Whiskers pivot at x ±3, z -7 on the snout. The right box runs x -8 to 0 and the left 0
		// to 8, so each extends away from the face, and opposite yaws of 0.6109 rad (about 35
		// degrees) angle them as a pair.
		this.rightWhisker.func_78793_a(-3.0F, -2.0F, -7.0F);
		this.snout.func_78792_a(this.rightWhisker);
		this.setRotationAngle(this.rightWhisker, 0.0F, 0.6109F, 0.0F);
		this.rightWhisker.func_78784_a(104, 42).func_228303_a_(-8.0F, -0.5F, -0.5F, 8.0F, 1.0F, 1.0F, 0.0F, false);

		this.leftWhisker = new ModelRenderer(this);
		this.leftWhisker.func_78793_a(3.0F, -2.0F, -7.0F);
		this.snout.func_78792_a(this.leftWhisker);
		this.setRotationAngle(this.leftWhisker, 0.0F, -0.6109F, 0.0F);
		this.leftWhisker.func_78784_a(0, 60).func_228303_a_(0.0F, -0.5F, -0.5F, 8.0F, 1.0F, 1.0F, 0.0F, true);

		this.ridge = new ModelRenderer(this);
		this.ridge.func_78793_a(0.0F, 0.0F, 0.0F);
		this.body.func_78792_a(this.ridge);
		// The ridge spans z 3 to 5, starting at the body's back face (depth -3 to 3), and runs its
		// full 14 units down.
		this.ridge.func_78784_a(18, 60).func_228303_a_(-1.0F, 0.0F, 3.0F, 2.0F, 14.0F, 2.0F, 0.0F, false);

		this.tail = new ModelRenderer(this);
		// The tail pivots at y 13, near the bottom of the body's 15-unit box, and is tilted 0.7854
		// rad (45 degrees).
		this.tail.func_78793_a(0.0F, 13.0F, 2.0F);
		this.body.func_78792_a(this.tail);
		this.setRotationAngle(this.tail, 0.7854F, 0.0F, 0.0F);
		this.tail.func_78784_a(26, 60).func_228303_a_(-3.0F, -3.0F, 0.0F, 6.0F, 6.0F, 12.0F, 0.0F, false);

		this.tailTip = new ModelRenderer(this);
		// The tip pivots at z 12, the far end of the tail's 12-unit box, so it continues from
		// there with an extra -0.2618 rad of pitch.
		this.tailTip.func_78793_a(0.0F, 0.0F, 12.0F);
		this.tail.func_78792_a(this.tailTip);
		this.setRotationAngle(this.tailTip, -0.2618F, 0.0F, 0.0F);
		this.tailTip.func_78784_a(62, 60).func_228303_a_(-2.0F, -2.0F, 0.0F, 4.0F, 4.0F, 10.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		// Only the y angles are replaced here, so the constructor's pitches persist. The argument
		// grows by 0.08 per tick, scaled by 0.2.
		this.tail.field_78796_g = MathHelper.func_76134_b(ageInTicks * 0.08F) * 0.2F;
		// The tip runs 0.6 behind the base and at a larger 0.3 scale, so it lags and swings wider.
		this.tailTip.field_78796_g = MathHelper.func_76134_b(ageInTicks * 0.08F - 0.6F) * 0.3F;
	}
}
