package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;

public class ShanksCapeModel<T extends LivingEntity> extends BipedModel<T> {

	private final ModelRenderer cape;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer hat_r1;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	/**
	 * The only part whose angle changes after construction: the pose method overwrites its
	 * field_78795_f on every call.
	 */
	private final ModelRenderer capeback;
	private final ModelRenderer capeleft;
	private final ModelRenderer caperight;

	public ShanksCapeModel() {
		super(0F);

		this.field_78090_t = 64;
		this.field_78089_u = 64;

		cape = new ModelRenderer(this);
		cape.func_78793_a(0.0F, 0.0F, 0.0F);

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(9.0F, -2.9769F, 0.8968F);
		cape.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, 0.0F, 0.6545F, -1.5708F);
		cube_r1.func_78784_a(0, 55).func_228303_a_(0.0F, -1.5F, -1.5F, 0.0F, 3.0F, 6.0F, 0.0F, true);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(11.4239F, -6.1283F, 6.4614F);
		cape.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, -0.1572F, -0.3614F, 1.9923F);
		cube_r2.func_78784_a(0, 52).func_228303_a_(0.0F, -2.0F, -2.0F, 0.0F, 3.0F, 3.0F, 0.0F, false);

		// The two side boxes are symmetric about 0: at x -7 and 5, each 2 wide, they span -7..-5
		// and 5..7, with the 8-wide box spanning -4..4 between them.
		hat_r1 = new ModelRenderer(this);
		hat_r1.func_78793_a(0.0F, -2.7F, 3.0F);
		cape.func_78792_a(hat_r1);
		setRotationAngle(hat_r1, 0.6545F, 0.0F, 0.0F);
		hat_r1.func_78784_a(32, 34).func_228303_a_(-7.0F, -1.0F, -3.5F, 2.0F, 2.0F, 6.0F, 0.5F, true);
		hat_r1.func_78784_a(28, 0).func_228303_a_(-4.0F, -1.0F, 0.5F, 8.0F, 2.0F, 2.0F, 0.5F, false);
		hat_r1.func_78784_a(26, 26).func_228303_a_(5.0F, -1.0F, -3.5F, 2.0F, 2.0F, 6.0F, 0.5F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(-10.9695F, -2.8413F, 1.0009F);
		cape.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.2567F, -0.609F, 1.1407F);
		cube_r3.func_78784_a(34, 20).func_228303_a_(0.0F, -0.5F, 1.5F, 0.0F, 2.0F, 3.0F, 0.0F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(-9.0F, -2.9769F, 0.8968F);
		cape.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.0F, -0.6545F, 1.5708F);
		cube_r4.func_78784_a(28, 4).func_228303_a_(0.0F, -1.5F, -1.5F, 0.0F, 3.0F, 6.0F, 0.0F, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(-11.4239F, -6.1283F, 6.4614F);
		cape.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, -0.1572F, 0.3614F, -1.9923F);
		cube_r5.func_78784_a(28, 20).func_228303_a_(0.0F, -2.0F, -2.0F, 0.0F, 3.0F, 3.0F, 0.0F, false);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(10.9695F, -2.8413F, 1.0009F);
		cape.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 0.2567F, 0.609F, -1.1407F);
		cube_r6.func_78784_a(28, 17).func_228303_a_(0.0F, -0.5F, 1.5F, 0.0F, 2.0F, 3.0F, 0.0F, true);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(4.5F, -6.2905F, 5.853F);
		cape.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 0.0F, 0.3927F, -1.5708F);
		cube_r7.func_78784_a(20, 26).func_228303_a_(0.0F, -15.0F, -1.5F, 0.0F, 21.0F, 3.0F, 0.0F, false);

		capeback = new ModelRenderer(this);
		capeback.func_78793_a(0.0F, -3.5F, 5.0F);
		cape.func_78792_a(capeback);
		capeback.func_78784_a(0, 0).func_228303_a_(-6.5F, -0.2F, -2.0F, 13.0F, 25.0F, 1.0F, 0.5F, false);

		capeleft = new ModelRenderer(this);
		// capeleft and caperight share the first-call arguments (0, 0.8, -2) and are registered
		// under capeback, not cape.
		capeleft.func_78793_a(0.0F, 0.8F, -2.0F);
		capeback.func_78792_a(capeleft);
		capeleft.func_78784_a(48, 0).func_228303_a_(-6.5F, 1.0F, -6.0F, 1.0F, 23.0F, 1.0F, 0.5F, false);
		capeleft.func_78784_a(0, 26).func_228303_a_(-8.5F, 1.0F, -6.0F, 1.0F, 23.0F, 7.0F, 0.5F, false);

		caperight = new ModelRenderer(this);
		caperight.func_78793_a(0.0F, 0.8F, -2.0F);
		capeback.func_78792_a(caperight);
		caperight.func_78784_a(48, 34).func_228303_a_(7.5F, 1.0F, -6.0F, 1.0F, 23.0F, 7.0F, 0.5F, false);
		caperight.func_78784_a(57, 0).func_228303_a_(4.5F, 1.0F, -6.0F, 2.0F, 23.0F, 1.0F, 0.5F, false);
		caperight.func_78784_a(26, 34).func_228303_a_(2.5F, 1.0F, -6.0F, 1.0F, 20.0F, 1.0F, 0.5F, false);
		caperight.func_78784_a(26, 34).func_228303_a_(-4.5F, 1.0F, -6.0F, 1.0F, 9.0F, 1.0F, 0.5F, true);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

		// squared distance moved since the previous tick
		double dist = entity.func_70092_e(entity.field_70169_q, entity.field_70167_r, entity.field_70166_s);
		// Any nonzero distance up to 0.02 is raised by 0.02, which moves it into (0.02, 0.04] so
		// it counts as moving below. Only an exact 0 stays still; for example, 0.01 becomes 0.03.
		if (dist > 0 && dist <= 0.02) {
			dist += 0.02;
		}

		// The distance is scaled by 1000, reduced by 1, then passed to func_151237_a with bounds 0
		// and 70. A value of 0.03 gives 29, a still entity gives -1 bounded to 0, and 0.071 or
		// more gives 70.
		double angle = MathHelper.func_151237_a(dist * 1000 - 1, 0, 70);
		boolean isMoving = dist > 0.02;
		// The swing term is added after the bounds, so it is not held to 0..70. It is built from
		// the fractional part of ageInTicks and two entity fields, then scaled by 6.
		if (isMoving) {
			angle += MathHelper.func_76126_a((float) MathHelper.func_219803_d(ageInTicks % 1.0F, entity.field_70141_P, entity.field_70140_Q)) * 6.0F;
		}

		// angle is in degrees up to this point; for example, 29 degrees becomes about 0.506
		// radians.
		this.capeback.field_78795_f = (float) Math.toRadians(angle);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {

		// cape is the only part drawn directly, so every part registered under cape or capeback
		// depends on this one call.
		cape.func_217177_a(field_78115_e);
		cape.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * The pose method skips this helper and writes capeback's x field on its own, leaving the y
	 * and z angles as set here.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

}
