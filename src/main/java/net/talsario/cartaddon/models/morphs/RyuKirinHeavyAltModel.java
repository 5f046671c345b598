/*
 * Builds the kirin heavy morph on the humanoid skeleton. The constructor sizes the six base parts,
 * chains three antler segments on each side of the head, and hangs a mane and a tail on the body
 * and a hoof on each leg, so each extra piece follows the part it hangs on. Each pose update runs
 * the inherited pose, then rolls the tail on a wave.
 */
package net.talsario.cartaddon.models.morphs;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;

/**
 * Kirin heavy point, second look: a taller build with branching antlers, a mane down the back,
 * hoofed hands and feet and a tufted tail.
 */
public class RyuKirinHeavyAltModel<T extends LivingEntity> extends HumanoidMorphModel<T> {
	private final ModelRenderer rightAntler1;
	private final ModelRenderer rightAntler2;
	private final ModelRenderer rightAntler3;
	private final ModelRenderer leftAntler1;
	private final ModelRenderer leftAntler2;
	private final ModelRenderer leftAntler3;
	private final ModelRenderer mane;
	private final ModelRenderer tail;
	private final ModelRenderer rightHoof;
	private final ModelRenderer leftHoof;

	public RyuKirinHeavyAltModel() {
		super(64, 128);
		// Head and body pivot at y −4. The legs pivot at 10 because the body box runs 14 down from
		// there (−4 + 14 = 10).
		this.part(this.head, 0.0F, -4.0F, 0.0F, 0, 0, 32, 0, -4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, false);
		this.part(this.body, 0.0F, -4.0F, 0.0F, 0, 16, 32, 16, -5.0F, 0.0F, -3.0F, 10.0F, 14.0F, 6.0F, false);
		this.part(this.rightArm, -6.0F, -2.0F, 0.0F, 0, 36, 18, 36, -4.0F, -2.0F, -2.0F, 5.0F, 14.0F, 4.0F, false);
		this.part(this.leftArm, 6.0F, -2.0F, 0.0F, 36, 36, 0, 54, -1.0F, -2.0F, -2.0F, 5.0F, 14.0F, 4.0F, true);
		this.part(this.rightLeg, -2.4F, 10.0F, 0.0F, 18, 54, 36, 54, -2.5F, 0.0F, -2.0F, 5.0F, 14.0F, 4.0F, false);
		this.part(this.leftLeg, 2.4F, 10.0F, 0.0F, 0, 72, 18, 72, -2.5F, 0.0F, -2.0F, 5.0F, 14.0F, 4.0F, true);

		this.rightAntler1 = new ModelRenderer(this);
		// The antler root sits at y −8, the top of the head box. It tilts 0.3491 rad (about 20°)
		// back and outward, with the z sign flipped for the left antler.
		this.rightAntler1.func_78793_a(-2.5F, -8.0F, 0.0F);
		this.head.func_78792_a(this.rightAntler1);
		this.setRotationAngle(this.rightAntler1, -0.3491F, 0.0F, -0.3491F);
		this.rightAntler1.func_78784_a(36, 72).func_228303_a_(-0.75F, -4.0F, -0.75F, 1.5F, 4.0F, 1.5F, 0.0F, false);

		this.rightAntler2 = new ModelRenderer(this);
		// Pivots at −3.9 and −2.9 sit 0.1 inside the parent boxes' tops at −4 and −3. Each joint
		// tips another 0.3491 rad in x, so the tip is about 1.05 rad from the head.
		this.rightAntler2.func_78793_a(0.0F, -3.9F, 0.0F);
		this.rightAntler1.func_78792_a(this.rightAntler2);
		this.setRotationAngle(this.rightAntler2, -0.3491F, 0.0F, 0.0F);
		this.rightAntler2.func_78784_a(42, 72).func_228303_a_(-0.6F, -3.0F, -0.6F, 1.2F, 3.0F, 1.2F, 0.0F, false);

		this.rightAntler3 = new ModelRenderer(this);
		this.rightAntler3.func_78793_a(0.0F, -2.9F, 0.0F);
		this.rightAntler2.func_78792_a(this.rightAntler3);
		this.setRotationAngle(this.rightAntler3, -0.3491F, 0.0F, 0.0F);
		this.rightAntler3.func_78784_a(47, 72).func_228303_a_(-0.5F, -3.0F, -0.5F, 1.0F, 3.0F, 1.0F, 0.0F, false);

		this.leftAntler1 = new ModelRenderer(this);
		this.leftAntler1.func_78793_a(2.5F, -8.0F, 0.0F);
		this.head.func_78792_a(this.leftAntler1);
		this.setRotationAngle(this.leftAntler1, -0.3491F, 0.0F, 0.3491F);
		this.leftAntler1.func_78784_a(51, 72).func_228303_a_(-0.75F, -4.0F, -0.75F, 1.5F, 4.0F, 1.5F, 0.0F, false);

		this.leftAntler2 = new ModelRenderer(this);
		this.leftAntler2.func_78793_a(0.0F, -3.9F, 0.0F);
		this.leftAntler1.func_78792_a(this.leftAntler2);
		this.setRotationAngle(this.leftAntler2, -0.3491F, 0.0F, 0.0F);
		this.leftAntler2.func_78784_a(57, 72).func_228303_a_(-0.6F, -3.0F, -0.6F, 1.2F, 3.0F, 1.2F, 0.0F, false);

		this.leftAntler3 = new ModelRenderer(this);
		this.leftAntler3.func_78793_a(0.0F, -2.9F, 0.0F);
		this.leftAntler2.func_78792_a(this.leftAntler3);
		this.setRotationAngle(this.leftAntler3, -0.3491F, 0.0F, 0.0F);
		this.leftAntler3.func_78784_a(0, 90).func_228303_a_(-0.5F, -3.0F, -0.5F, 1.0F, 3.0F, 1.0F, 0.0F, false);

		this.mane = new ModelRenderer(this);
		this.mane.func_78793_a(0.0F, 0.0F, 0.0F);
		this.body.func_78792_a(this.mane);
		// With no rotation and a pivot at the body origin, the mane box from z 2.5 to 4.5 overlaps
		// the body's back face at z 3 by 0.5.
		this.mane.func_78784_a(4, 90).func_228303_a_(-1.5F, -2.0F, 2.5F, 3.0F, 14.0F, 2.0F, 0.0F, false);

		this.tail = new ModelRenderer(this);
		// The tail pivots at y 12, 2 above the body box bottom at 14, and at z 2.5, where the mane
		// starts.
		this.tail.func_78793_a(0.0F, 12.0F, 2.5F);
		this.body.func_78792_a(this.tail);
		this.setRotationAngle(this.tail, 0.5236F, 0.0F, 0.0F);
		this.tail.func_78784_a(14, 90).func_228303_a_(-1.0F, 0.0F, -1.0F, 2.0F, 12.0F, 2.0F, 0.0F, false);
		// The second box starts at y 12, where the 12-long shaft ends, so it forms the tuft at the
		// tip and turns with the shaft.
		this.tail.func_78784_a(22, 90).func_228303_a_(-2.0F, 12.0F, -2.0F, 4.0F, 5.0F, 4.0F, 0.0F, false);

		this.rightHoof = new ModelRenderer(this);
		this.rightHoof.func_78793_a(0.0F, 0.0F, 0.0F);
		this.rightLeg.func_78792_a(this.rightHoof);
		// The hoof box runs from y 11 to 14, capping the leg box, which also ends at 14. It is 5
		// deep against the leg's 4, so it sticks out 0.5 at the front and back.
		this.rightHoof.func_78784_a(38, 90).func_228303_a_(-2.5F, 11.0F, -2.5F, 5.0F, 3.0F, 5.0F, 0.0F, false);

		this.leftHoof = new ModelRenderer(this);
		this.leftHoof.func_78793_a(0.0F, 0.0F, 0.0F);
		this.leftLeg.func_78792_a(this.leftHoof);
		// The mirror flag is true to match the mirrored left leg's texture.
		this.leftHoof.func_78784_a(0, 106).func_228303_a_(-2.5F, 11.0F, -2.5F, 5.0F, 3.0F, 5.0F, 0.0F, true);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		// Roll is assigned from 0 with a 0.2 scale, so it never accumulates. This method leaves
		// the constructor's 0.5236 x tilt in place.
		this.tail.field_78808_h = MathHelper.func_76134_b(ageInTicks * 0.1F) * 0.2F;
	}
}
