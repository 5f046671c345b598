/*
 * Builds a head, a body and two-segment arms from boxes hung under pivot parts, poses them each
 * frame from head angles, limb swing and swing progress, and draws the four root parts. The end of
 * the constructor points the inherited head, body and arm fields at these parts. As a result the
 * posing code and renderFirstPersonArm act on the same objects that func_225598_a_ draws.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.IHasArm;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class MannenYukiModel<T extends LivingEntity> extends MorphModel<T> implements IHasArm
{
	private final ModelRenderer head;
	private final ModelRenderer cube_r1;
	private final ModelRenderer jaw;
	private final ModelRenderer cube_r2;
	private final ModelRenderer mouth;
	private final ModelRenderer cube_r3;
	private final ModelRenderer body;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer left_arm;
	private final ModelRenderer cube_r8;
	private final ModelRenderer lower_arm_left;
	private final ModelRenderer cube_r9;
	private final ModelRenderer right_arm;
	private final ModelRenderer cube_r10;
	private final ModelRenderer lower_arm_right;
	private final ModelRenderer cube_r11;

	public MannenYukiModel()
	{
		super(1.0F);
		field_78090_t = 128;
		field_78089_u = 128;

		head = new ModelRenderer(this);
		head.func_78793_a(0.0F, -8.6504F, -4.9969F);


		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(0.0F, 1.9632F, -1.6767F);
		head.func_78792_a(cube_r1);
		// Each cube_r part holds one box tilted by the angles set here; 0.0175F is about 1 degree.
		setRotationAngle(cube_r1, 0.0175F, 0.0F, 0.0F);
		cube_r1.func_78784_a(58, 65).func_228303_a_(-2.5F, -5.4805F, -2.4598F, 5.0F, 5.0F, 5.0F, 0.0F, false);

		jaw = new ModelRenderer(this);
		jaw.func_78793_a(0.0F, 2.9439F, 0.3352F);
		head.func_78792_a(jaw);


		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.0F, -0.9807F, -0.0118F);
		jaw.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.3142F, 0.0F, 0.0F);
		cube_r2.func_78784_a(0, 66).func_228303_a_(-2.0F, 1.2205F, -4.812F, 4.0F, 2.0F, 4.0F, 0.0F, false);

		mouth = new ModelRenderer(this);
		// cube_r3 pulls back by (0, -28.6872, -8.5736), so it ends at (0, 1.9632, -1.6767) from
		// the head pivot, the same point as cube_r1.
		mouth.func_78793_a(0.0F, 30.6504F, 6.8969F);
		head.func_78792_a(mouth);


		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(0.0F, -28.6872F, -8.5736F);
		mouth.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.0175F, 0.0F, 0.0F);
		cube_r3.func_78784_a(66, 51).func_228303_a_(-2.0F, -0.5543F, -2.3669F, 4.0F, 2.0F, 4.0F, 0.0F, false);

		body = new ModelRenderer(this);
		body.func_78793_a(0.0F, -7.0F, 0.0F);
		body.func_78784_a(0, 23).func_228303_a_(-6.0F, 29.0F, -6.0F, 12.0F, 2.0F, 12.0F, 0.0F, false);
		body.func_78784_a(37, 38).func_228303_a_(-5.0F, 27.0F, -5.0F, 10.0F, 2.0F, 10.0F, 0.0F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(0.0F, 8.642F, 2.7F);
		body.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.384F, 0.0F, 0.0F);
		cube_r4.func_78784_a(0, 0).func_228303_a_(-5.5F, -12.5049F, -2.9096F, 11.0F, 11.0F, 11.0F, 0.0F, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(0.0F, 16.842F, 2.7F);
		body.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, 0.0349F, 0.0F, 0.0F);
		cube_r5.func_78784_a(0, 38).func_228303_a_(-4.5F, -12.5049F, -2.9096F, 9.0F, 11.0F, 9.0F, 0.0F, false);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(0.0F, 16.842F, 2.7F);
		body.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, -0.4189F, 0.0F, 0.0F);
		cube_r6.func_78784_a(49, 17).func_228303_a_(-3.0F, -3.2609F, -2.5117F, 6.0F, 8.0F, 6.0F, 0.5F, false);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(0.0F, 16.842F, 2.7F);
		body.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, -0.1745F, 0.0F, 0.0F);
		cube_r7.func_78784_a(45, 0).func_228303_a_(-4.0F, 3.158F, -4.6F, 8.0F, 8.0F, 8.0F, 0.0F, false);

		left_arm = new ModelRenderer(this);
		left_arm.func_78793_a(6.0F, -8.4232F, 1.4777F);


		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(1.0F, -1.0F, 0.0F);
		left_arm.func_78792_a(cube_r8);
		// 1.5708F is π/2, a quarter turn in the z angle for this box; the right arm mirrors it
		// with -1.5708F.
		setRotationAngle(cube_r8, 0.0F, 0.0F, 1.5708F);
		cube_r8.func_78784_a(37, 51).func_228303_a_(-0.5F, -1.5F, -1.5F, 11.0F, 3.0F, 3.0F, 0.0F, false);

		lower_arm_left = new ModelRenderer(this);
		// Added to left_arm's pivot (6, -8.4232, 1.4777), this gives (0, 24, 0). cube_r9 then sits
		// at (1, 9, 1) from left_arm's pivot, and the right side mirrors these values in x.
		lower_arm_left.func_78793_a(-6.0F, 32.4232F, -1.4777F);
		left_arm.func_78792_a(lower_arm_left);


		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(7.0F, -23.4232F, 2.4777F);
		lower_arm_left.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, 0.0F, 0.0F, 1.5708F);
		cube_r9.func_78784_a(37, 58).func_228303_a_(0.5F, -1.5F, -2.5F, 11.0F, 3.0F, 3.0F, 0.0F, false);

		right_arm = new ModelRenderer(this);
		right_arm.func_78793_a(-6.0F, -8.4232F, 1.4777F);


		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(-1.0F, -1.0F, 0.0F);
		right_arm.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, 0.0F, 0.0F, -1.5708F);
		cube_r10.func_78784_a(0, 59).func_228303_a_(-10.5F, -1.5F, -1.5F, 11.0F, 3.0F, 3.0F, 0.0F, false);

		lower_arm_right = new ModelRenderer(this);
		lower_arm_right.func_78793_a(6.0F, 32.4232F, -1.4777F);
		right_arm.func_78792_a(lower_arm_right);


		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(-7.0F, -23.4232F, 2.4777F);
		lower_arm_right.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, 0.0F, 0.0F, -1.5708F);
		cube_r11.func_78784_a(29, 65).func_228303_a_(-11.5F, -1.5F, -2.5F, 11.0F, 3.0F, 3.0F, 0.0F, false);

        // From here on, field_178723_h is right_arm and field_178724_i is left_arm in every method
        // below.
        super.field_78116_c = head;
        super.field_78115_e = body;
        super.field_178724_i = left_arm;
        super.field_178723_h = right_arm;
	}

    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
    {
        // Once func_184599_cB() exceeds 4, the fixed pitch of -π/4 wins over the field_205061_a
        // blend.
        boolean elytraFlying = entity.func_184599_cB() > 4;
        boolean swimming = entity.func_213314_bj();
        this.head.field_78796_g = netHeadYaw * ((float) Math.PI / 180F);
        if (elytraFlying)
        {
            this.head.field_78795_f = -(float) Math.PI / 4F;
        }
        else if (this.field_205061_a > 0.0F)
        {
            if (swimming)
            {
                // field_205061_a is the blend factor for func_205060_a. The blend runs from the
                // current x angle toward -π/4 when func_213314_bj() holds, otherwise toward
                // headPitch in radians.
                this.head.field_78795_f = func_205060_a(this.head.field_78795_f, (-(float)Math.PI / 4F), this.field_205061_a);
            }
            else
            {
                this.head.field_78795_f = func_205060_a(this.head.field_78795_f, headPitch * ((float) Math.PI / 180F), this.field_205061_a);
            }
        }
        else
        {
            this.head.field_78795_f = headPitch * ((float) Math.PI / 180F);
            // This is an upper cap only: headPitch 45 gives about 0.785, which is cut to 0.6,
            // while a negative pitch passes through unchanged. The cap also bounds swingTilt
            // below.
            if (this.head.field_78795_f > .6)
                this.head.field_78795_f = .6f;
        }


        float f = 1.0F;

        // field_178723_h and field_178724_i swing with 0.8 × 0.5 = 0.4 × limbSwingAmount, and
        // field_178721_j and field_178722_k swing with 0.7 × limbSwingAmount. The + π term puts
        // field_178723_h and field_178722_k π out of phase with the other two. f is 1.0F, so
        // dividing by it changes nothing.
        this.field_178723_h.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 0.8F * limbSwingAmount * 0.5F / f;
        this.field_178724_i.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.8F * limbSwingAmount * 0.5F / f;
        this.field_178721_j.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.7F * limbSwingAmount / f;
        this.field_178722_k.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 0.7F * limbSwingAmount / f;

        // When func_184614_ca() does not report func_190926_b(), the right arm's x angle gets an
        // extra -0.15F on top of its swing.
        if (!entity.func_184614_ca().func_190926_b())
		{
            this.field_178723_h.field_78795_f += -0.15F;
        }

        // These resets run every frame because the swing block adds to the same fields with +=;
        // without them the arm yaws and the right arm's roll would grow each frame. The values
        // -6.0 and 1.4777 restore the pivots the constructor gave the arms.
        this.body.field_78796_g = 0.0F;
        this.field_178723_h.field_78800_c = -6.0F;
        this.field_178723_h.field_78798_e = 1.4777F;
        this.field_178724_i.field_78798_e = 1.4777F;
        this.field_178723_h.field_78796_g = 0.0F;
        this.field_178723_h.field_78808_h = 0.0F;
        this.field_178724_i.field_78796_g = 0.0F;

        // The block below runs only while this copied value is above zero; at zero the arms keep
        // the values set above.
        this.field_217112_c = entity.field_70733_aJ;
        if (this.field_217112_c > 0.0F)
		{
            // Body yaw is computed first because each arm step in this block reads it: the arm
            // pivots use it with factors 12, 5 and -5, and both arm yaws add it.
            this.body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float) Math.PI * 2F)) * 0.2F;
            this.field_178723_h.field_78798_e = MathHelper.func_76126_a(this.body.field_78796_g) * 12.0F;
            this.field_178723_h.field_78800_c = -MathHelper.func_76134_b(this.body.field_78796_g) * 5.0F;

            this.field_178723_h.field_78796_g += this.body.field_78796_g;
            this.field_178724_i.field_78798_e = -MathHelper.func_76126_a(this.body.field_78796_g) * 5.0F;
            this.field_178724_i.field_78796_g += this.body.field_78796_g;
            this.field_178724_i.field_78795_f += this.body.field_78796_g;

            // swingEase = 1 - (1 - p)^4. For example, p = 0.5 gives 1 - 0.0625 = 0.9375, so
            // swingEase rises fast early in the swing.
            float swingEase = 1.0F - this.field_217112_c;
            swingEase = swingEase * swingEase;
            swingEase = swingEase * swingEase;
            swingEase = 1.0F - swingEase;

            float swingLift = MathHelper.func_76126_a(swingEase * (float)Math.PI);
            // At the 0.6 head cap the factor is -(0.6 - 0.7) × 0.75 = 0.075, while the elytra
            // pitch of about -0.785 gives about 1.114, so a pitch of -π/4 bends the swing far
            // more.
            float swingTilt = MathHelper.func_76126_a(this.field_217112_c * (float)Math.PI) * -(this.head.field_78795_f - 0.7F) * 0.75F;

            this.field_178723_h.field_78795_f = (float)(this.field_178723_h.field_78795_f - (swingLift * 1.2D + swingTilt));


            // After the reset to 0 and the earlier += of body yaw, the right arm's yaw ends at
            // three times the body yaw.
            this.field_178723_h.field_78796_g += this.body.field_78796_g * 2.0F;
            this.field_178723_h.field_78808_h += MathHelper.func_76126_a(this.field_217112_c * (float)Math.PI) * -0.4F;
        }

    }
    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha)
	{
		// Jaw, mouth, the cube_r parts and the lower arms are drawn through the parents they were
		// attached to with func_78792_a.
		head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		left_arm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		right_arm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
	{
		// Writes x, y and z into field_78795_f, field_78796_g and field_78808_h; the constructor
		// uses it to tilt each cube_r part.
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

    @Override
    public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
        // Both sides use mirrored values: an offset of 0.75 or -0.75, an angle of 85 or -85 about
        // Vector3f.field_229181_d_, and a scale of 2. Both draw with
        // OverlayTexture.field_229196_a_ and color 1, 1, 1, 1 in place of the passed overlay and
        // color.
        if (side == HandSide.RIGHT) {
            matrixStack.func_227861_a_(0.75D, 1.5D, 0D);
            matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(85));
            matrixStack.func_227862_a_(2, 2, 2);
            field_178723_h.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, 1, 1, 1, 1);
        } else {
            matrixStack.func_227861_a_(-0.75D, 1.5D, 0D);
            matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-85));
            matrixStack.func_227862_a_(2, 2, 2);
            field_178724_i.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, 1, 1, 1, 1);
        }
    }

    @Override
    public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
    }

    @Override
    public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
        super.func_225599_a_(side, matrixStack);
        // After the inherited step, the right hand moves -0.15 and the left hand 0.15 on x, and
        // both move 0.7 on y.
        matrixStack.func_227861_a_(side == HandSide.RIGHT ? -0.15D : 0.15D, 0.7D, 0);
    }
}
