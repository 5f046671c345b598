/*
 * Builds a cape from one root part, cape, with five groups (two arms, two shoulders, a collar and
 * a back panel), each holding rotated boxes, and swings those groups every frame according to the
 * entity's movement. The constructor passes each box to func_78792_a on its group and each group
 * to func_78792_a on cape, and fixes each box's angles through setRotationAngle. func_225597_a_
 * then rewrites only field_78795_f, the field setRotationAngle fills with its x argument, on the
 * back, shoulder and arm groups. func_225598_a_ draws only the cape tree.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;

public class Issaccape<T extends LivingEntity> extends BipedModel<T> {
	/**
	 * Only cape is drawn; the other twenty-two fields are reached through it, and of those only
	 * capeback, the two shoulder groups and the two arm groups are re-posed each frame.
	 */
	private final ModelRenderer cape;
	private final ModelRenderer capeleftarm;
	private final ModelRenderer cube_r1;
	private final ModelRenderer caperightarm;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer capeleftsholder;
	private final ModelRenderer cube_r4;
	private final ModelRenderer capecollar;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	private final ModelRenderer cube_r9;
	private final ModelRenderer cube_r10;
	private final ModelRenderer caperightsholder;
	private final ModelRenderer cube_r11;
	private final ModelRenderer capeback;
	private final ModelRenderer cube_r12;
	private final ModelRenderer cube_r13;
	private final ModelRenderer cube_r14;
	private final ModelRenderer cube_r15;
	private final ModelRenderer cube_r16;

	/**
	 * Groups get no setRotationAngle call here, so func_225597_a_ is the only place their x angle
	 * is set, while the box parts keep the angles given below.
	 */
	public Issaccape() {
		super(0);
		field_78090_t = 128;
		field_78089_u = 128;

		cape = new ModelRenderer(this);
		cape.func_78793_a(0.0F, 0.0F, 0.0F);
		

		capeleftarm = new ModelRenderer(this);
		capeleftarm.func_78793_a(6.5F, 3.0F, 5.0F);
		cape.func_78792_a(capeleftarm);
		

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(2.0F, 3.0F, 3.0F);
		capeleftarm.func_78792_a(cube_r1);
		// cube_r2 uses the same x angle with y and z negated, and its group sits at -6.5 instead
		// of 6.5, so the two arm sides mirror each other; editing one side alone breaks that
		// symmetry.
		setRotationAngle(cube_r1, 0.1347F, -0.2149F, -0.4326F);
		cube_r1.func_78784_a(32, 72).func_228303_a_(-4.0F, 5.0F, -5.0F, 8.0F, 7.0F, 8.0F, 0.0F, false);
		cube_r1.func_78784_a(64, 72).func_228303_a_(-3.0F, -6.0F, -4.0F, 6.0F, 13.0F, 6.0F, 0.0F, false);

		caperightarm = new ModelRenderer(this);
		caperightarm.func_78793_a(-6.5F, 3.0F, 5.0F);
		cape.func_78792_a(caperightarm);
		

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(-1.0F, 3.0F, 3.0F);
		caperightarm.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.1347F, 0.2149F, 0.4326F);
		cube_r2.func_78784_a(32, 72).func_228303_a_(-4.0F, 5.0F, -5.0F, 8.0F, 7.0F, 8.0F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(-4.0F, 3.0F, 3.0F);
		caperightarm.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.1347F, 0.2149F, 0.4326F);
		// cube_r3 shares cube_r2's angles but sits 3 further along negative x and carries the long
		// 6 by 12 by 6 box, which the left side keeps inside cube_r1 instead.
		cube_r3.func_78784_a(82, 0).func_228303_a_(-0.339F, -6.1683F, -3.2557F, 6.0F, 12.0F, 6.0F, 0.0F, false);

		capeleftsholder = new ModelRenderer(this);
		capeleftsholder.func_78793_a(-0.2269F, 10.9622F, 0.0F);
		cape.func_78792_a(capeleftsholder);
		

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(6.772F, -11.7091F, 2.9121F);
		capeleftsholder.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, -0.4478F, 0.1237F, 0.1456F);
		cube_r4.func_78784_a(88, 84).func_228303_a_(-1.0F, -1.0F, -1.0F, 6.0F, 2.0F, 3.0F, 0.0F, true);

		capecollar = new ModelRenderer(this);
		capecollar.func_78793_a(-7.1496F, -1.0597F, -0.4726F);
		cape.func_78792_a(capecollar);
		

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(7.1496F, 0.062F, 4.8696F);
		capecollar.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, -1.8762F, 0.0F, 0.0F);
		cube_r5.func_78784_a(88, 89).func_228303_a_(-4.0F, -1.0F, -1.5F, 8.0F, 2.0F, 3.0F, 0.0F, false);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(7.1496F, -2.1978F, 4.8696F);
		capecollar.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, -1.2654F, 0.0F, 0.0F);
		cube_r6.func_78784_a(52, 91).func_228303_a_(-4.0F, -1.0F, -1.5F, 8.0F, 2.0F, 3.0F, 0.0F, false);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(-0.4513F, -1.017F, 1.4984F);
		capecollar.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, -1.2045F, -0.5818F, 0.0379F);
		cube_r7.func_78784_a(88, 72).func_228303_a_(-3.4812F, -1.8442F, -2.3251F, 10.0F, 2.0F, 3.0F, 0.0F, false);

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(-0.2826F, -0.2843F, 1.6492F);
		capecollar.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, -1.9462F, -0.5818F, 0.0379F);
		cube_r8.func_78784_a(26, 87).func_228303_a_(-3.5148F, -1.391F, -1.3862F, 10.0F, 2.0F, 3.0F, 0.0F, false);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(14.7504F, -1.017F, 1.4984F);
		capecollar.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, -1.2045F, 0.5818F, -0.0379F);
		// cube_r9 and cube_r10 repeat cube_r7 and cube_r8 with the y and z angles negated and the
		// box x origin reflected: -3.4812 to 6.5188 becomes -6.5188 to 3.4812 with the same width
		// of 10.
		cube_r9.func_78784_a(82, 18).func_228303_a_(-6.5188F, -1.8442F, -2.3251F, 10.0F, 2.0F, 3.0F, 0.0F, false);

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(14.5818F, -0.2843F, 1.6492F);
		capecollar.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, -1.9462F, 0.5818F, -0.0379F);
		cube_r10.func_78784_a(0, 87).func_228303_a_(-6.4852F, -1.391F, -1.3862F, 10.0F, 2.0F, 3.0F, 0.0F, false);

		caperightsholder = new ModelRenderer(this);
		caperightsholder.func_78793_a(-6.5451F, -0.7469F, 2.9121F);
		cape.func_78792_a(caperightsholder);
		

		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(0.0F, 0.0F, 0.0F);
		caperightsholder.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, -0.4478F, -0.1237F, -0.1456F);
		cube_r11.func_78784_a(88, 84).func_228303_a_(-5.0F, -1.0F, -1.0F, 6.0F, 2.0F, 3.0F, 0.0F, false);

		capeback = new ModelRenderer(this);
		capeback.func_78793_a(0.0F, 0.0F, 0.0F);
		cape.func_78792_a(capeback);
		

		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(4.5F, 1.7751F, 3.7054F);
		capeback.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, -1.5708F, 0.0F, 0.0F);
		cube_r12.func_78784_a(0, 0).func_228303_a_(-14.0F, -1.0F, -2.0F, 19.0F, 2.0F, 22.0F, 0.0F, false);

		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(-9.6648F, 10.7751F, 0.9032F);
		capeback.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, -1.5708F, -1.4835F, 0.0F);
		cube_r13.func_78784_a(50, 48).func_228303_a_(-2.0F, -1.0F, -11.0F, 3.0F, 2.0F, 22.0F, 0.0F, true);

		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(-8.8223F, 10.7751F, 3.3765F);
		capeback.func_78792_a(cube_r14);
		setRotationAngle(cube_r14, -1.5708F, -1.1345F, 0.0F);
		cube_r14.func_78784_a(50, 24).func_228303_a_(-2.0F, -1.0F, -11.0065F, 3.0F, 2.0F, 22.0F, 0.0F, true);

		cube_r15 = new ModelRenderer(this);
		cube_r15.func_78793_a(9.6648F, 10.7751F, 0.9032F);
		capeback.func_78792_a(cube_r15);
		setRotationAngle(cube_r15, -1.5708F, 1.4835F, 0.0F);
		// cube_r15 and cube_r16 mirror cube_r13 and cube_r14 with the y angle and position x
		// negated; cube_r16 alone passes false as the last argument where its three siblings pass
		// true.
		cube_r15.func_78784_a(0, 48).func_228303_a_(-1.0F, -1.0F, -11.0F, 3.0F, 2.0F, 22.0F, 0.0F, true);

		cube_r16 = new ModelRenderer(this);
		cube_r16.func_78793_a(8.8223F, 10.7751F, 3.3765F);
		capeback.func_78792_a(cube_r16);
		setRotationAngle(cube_r16, -1.5708F, 1.1345F, 0.0F);
		cube_r16.func_78784_a(0, 24).func_228303_a_(-1.0F, -1.0F, -11.0065F, 3.0F, 2.0F, 22.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

		// Swing the cape outward depending on how far the entity moved since the last tick
		double dist = entity.func_70092_e(entity.field_70169_q, entity.field_70167_r, entity.field_70166_s);
		// Nudging any positive value at or below 0.02 upward makes every positive dist end above
		// 0.02, so isMoving is true exactly when dist is positive; for example, 0.005 becomes
		// 0.025.
		if (dist > 0 && dist <= 0.02) dist += 0.02;
		// The raw value is dist * 1000 - 1, passed along with 0 and 70: 0.025 gives 24, a still
		// entity gives -1, and 0.1 gives 99 before the call.
		double angle = MathHelper.func_151237_a(dist * 1000 - 1, 0, 70);
		boolean isMoving = dist > 0.02;
		if (isMoving) {
			// ageInTicks % 1.0F keeps only the fraction of the current tick, which is handed with
			// field_70141_P and field_70140_Q to func_219803_d; that result goes through
			// func_76126_a and is scaled by 6.0F before being added.
			angle += MathHelper.func_76126_a((float) MathHelper.func_219803_d(ageInTicks % 1.0F, entity.field_70141_P, entity.field_70140_Q)) * 6.0F;
		}
		// Angles are worked out in degrees and converted because these fields take radians; with
		// angle 24 and no wobble, the back gets 29 degrees and both shoulders get -24, leaning
		// opposite to the back.
		this.capeback.field_78795_f = (float) Math.toRadians(5 + angle);
		this.caperightsholder.field_78795_f = (float) Math.toRadians(-angle);
		this.capeleftsholder.field_78795_f = (float) Math.toRadians(-angle);
		// Moving arms trail the angle by 20 degrees, so angle 24 gives them 4; a still entity's
		// arms get the plain angle.
		this.caperightarm.field_78795_f = (float) Math.toRadians(angle - (isMoving ? 20: 0));
		this.capeleftarm.field_78795_f = (float) Math.toRadians(angle - (isMoving ? 20: 0));
	}
	
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// The cape first takes a pose from field_78115_e through func_217177_a, and only then is
		// field_78798_e set to 0.2F, on every call. No super call is made, so the inherited parts
		// are not drawn and only cape and its children appear, tinted by the given colour
		// arguments.
		this.cape.func_217177_a(this.field_78115_e);
		this.cape.field_78798_e = 0.2F;
		this.cape.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
	

	/**
	 * Writes x, y and z into field_78795_f, field_78796_g and field_78808_h; in this class it is
	 * called only for box parts during construction.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
