/*
 * Builds the venom demon morph on the humanoid skeleton. The constructor sizes the six base parts,
 * then hangs two horns on the head and two wings and a tail on the body, so these follow any head
 * or body movement. Each pose update runs the inherited pose first, then sets the wing yaw on a
 * slow wave, with the left wing mirroring the right, and sways the tail.
 */
package net.talsario.cartaddon.models.morphs;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;

/**
 * Venom demon: a hunched horned demon with long arms, bat wings and a tail.
 */
public class NewVenomDemonModel<T extends LivingEntity> extends HumanoidMorphModel<T> {
	private final ModelRenderer rightHorn;
	private final ModelRenderer leftHorn;
	private final ModelRenderer rightWing;
	private final ModelRenderer leftWing;
	private final ModelRenderer tail;

	public NewVenomDemonModel() {
		super(128, 128);
		// Head and body both pivot at y −2 and the legs at 11. This matches the body box height of
		// 13, since −2 + 13 = 11.
		this.part(this.head, 0.0F, -2.0F, 0.0F, 0, 0, 36, 0, -4.5F, -9.0F, -4.5F, 9.0F, 9.0F, 9.0F, false);
		this.part(this.body, 0.0F, -2.0F, 0.0F, 72, 0, 0, 18, -5.0F, 0.0F, -2.5F, 10.0F, 13.0F, 5.0F, false);
		this.part(this.rightArm, -6.0F, 0.0F, 0.0F, 30, 18, 48, 18, -4.0F, -2.0F, -2.0F, 5.0F, 15.0F, 4.0F, false);
		this.part(this.leftArm, 6.0F, 0.0F, 0.0F, 66, 18, 84, 18, -1.0F, -2.0F, -2.0F, 5.0F, 15.0F, 4.0F, true);
		this.part(this.rightLeg, -2.4F, 11.0F, 0.0F, 102, 18, 0, 37, -2.5F, 0.0F, -2.0F, 5.0F, 13.0F, 4.0F, false);
		this.part(this.leftLeg, 2.4F, 11.0F, 0.0F, 18, 37, 36, 37, -2.5F, 0.0F, -2.0F, 5.0F, 13.0F, 4.0F, true);

		this.rightHorn = new ModelRenderer(this);
		this.rightHorn.func_78793_a(-3.0F, -7.0F, -1.0F);
		this.head.func_78792_a(this.rightHorn);
		// The horns tilt back 0.2618 rad (about 15°) and outward 0.4363 rad (about 25°), with the
		// z sign flipped between the two sides.
		this.setRotationAngle(this.rightHorn, -0.2618F, 0.0F, -0.4363F);
		this.rightHorn.func_78784_a(54, 37).func_228303_a_(-1.0F, -6.0F, -1.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);

		this.leftHorn = new ModelRenderer(this);
		this.leftHorn.func_78793_a(3.0F, -7.0F, -1.0F);
		this.head.func_78792_a(this.leftHorn);
		this.setRotationAngle(this.leftHorn, -0.2618F, 0.0F, 0.4363F);
		this.leftHorn.func_78784_a(62, 37).func_228303_a_(-1.0F, -6.0F, -1.0F, 2.0F, 6.0F, 2.0F, 0.0F, true);

		this.rightWing = new ModelRenderer(this);
		this.rightWing.func_78793_a(-2.0F, 2.0F, 2.0F);
		this.body.func_78792_a(this.rightWing);
		// ±0.6109 rad (about 35°) is the rest yaw. The pose method overwrites it on every update
		// around the same base value.
		this.setRotationAngle(this.rightWing, 0.2618F, -0.6109F, 0.0F);
		this.rightWing.func_78784_a(70, 37).func_228303_a_(-14.0F, -6.0F, 0.0F, 14.0F, 14.0F, 1.0F, 0.0F, false);

		this.leftWing = new ModelRenderer(this);
		this.leftWing.func_78793_a(2.0F, 2.0F, 2.0F);
		this.body.func_78792_a(this.leftWing);
		this.setRotationAngle(this.leftWing, 0.2618F, 0.6109F, 0.0F);
		// The left wing box runs from x 0 to 14, toward +x, mirroring the right wing's −14 to 0.
		this.leftWing.func_78784_a(0, 54).func_228303_a_(0.0F, -6.0F, 0.0F, 14.0F, 14.0F, 1.0F, 0.0F, true);

		this.tail = new ModelRenderer(this);
		this.tail.func_78793_a(0.0F, 11.0F, 2.0F);
		this.body.func_78792_a(this.tail);
		this.setRotationAngle(this.tail, 0.6981F, 0.0F, 0.0F);
		this.tail.func_78784_a(30, 54).func_228303_a_(-1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 14.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		// The yaw is assigned, not added, so it does not build up across frames. It is the
		// constructor's −0.6109 minus a wave term scaled by 0.25.
		this.rightWing.field_78796_g = -0.6109F - MathHelper.func_76134_b(ageInTicks * 0.12F) * 0.25F;
		// Negating keeps the wings symmetric. A right yaw of −0.8 gives a left yaw of 0.8, the
		// same pairing as the constructor's ±0.6109.
		this.leftWing.field_78796_g = -this.rightWing.field_78796_g;
		// Also assigned fresh on each update. The tail has no constructor yaw, so it swings around
		// 0 with a 0.3 scale.
		this.tail.field_78796_g = MathHelper.func_76134_b(ageInTicks * 0.1F) * 0.3F;
	}
}
