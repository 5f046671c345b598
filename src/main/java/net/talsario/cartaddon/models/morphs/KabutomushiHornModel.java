/*
 * Builds a morph model out of a horn assembly and two wings, all created once in the constructor
 * as parent parts that hold rotated child boxes. The horn is also stored in the parent's
 * field_78116_c, so parent code that reads that field works with the horn. Each frame,
 * func_225597_a_ rewrites only the wings' z rotation: a sine flap while func_233570_aj_ is false,
 * and a fixed spread while it is true. Rendering either draws all three roots at once or splits
 * them into a head pass (horn) and a torso pass (wings), and the hand and leg methods adjust the
 * caller's pose stack.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.IHasArm;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class KabutomushiHornModel<T extends LivingEntity> extends MorphModel<T> implements IHasArm
{
	/**
	 * Root of the horn. cube_r1 to cube_r8 hang under it, so moving or rotating horn carries all
	 * eight with it.
	 */
	public final ModelRenderer horn;
	public final ModelRenderer cube_r1;
	public final ModelRenderer cube_r2;
	public final ModelRenderer cube_r3;
	public final ModelRenderer cube_r4;
	public final ModelRenderer cube_r5;
	public final ModelRenderer cube_r6;
	public final ModelRenderer cube_r7;
	public final ModelRenderer cube_r8;
	/**
	 * Root of the left wing, with cube_r9 and cube_r10 as children. Its z rotation is the one
	 * func_225597_a_ overwrites every frame.
	 */
	public final ModelRenderer left_wing;
	public final ModelRenderer cube_r9;
	public final ModelRenderer cube_r10;
	public final ModelRenderer right_wing;
	public final ModelRenderer cube_r11;
	public final ModelRenderer cube_r12;

	public KabutomushiHornModel() 
	{
		super(1.0F);
		// The texture is 128 by 128. The widest use is cube_r12 at u 75 with a 6×3×16 box: its net
		// spans 2×(16+6)=44 pixels and ends at 119, inside the limit.
		field_78090_t = 128;
		field_78089_u = 128;

		horn = new ModelRenderer(this);
		horn.func_78793_a(0.0F, -8.6192F, -4.7943F);
		

		// cube_r1 to cube_r4 form mirrored pairs: cube_r2 and cube_r3 negate the box x position
		// and the y and z rotation of cube_r4 and cube_r1. For example, the box from -3.5109 to
		// -2.5109 becomes the box from 2.5109 to 3.5109.
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(0.0F, 0.0F, 0.0F);
		horn.func_78792_a(cube_r1);
		this.setRotationAngle(cube_r1, -1.6511F, 0.0672F, 0.6954F);
		cube_r1.func_78784_a(45, 46).func_228303_a_(-3.5109F, 2.0723F, -7.055F, 1.0F, 1.0F, 3.0F, 0.29F, true);

		// cube_r2 repeats cube_r3's box and angles, but its pivot is moved by 0.1 on y and -0.025
		// on z and it samples texture row 41 instead of 46. This gives two nearly coincident
		// copies; cube_r4 does the same for cube_r1.
		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.0F, 0.1F, -0.025F);
		horn.func_78792_a(cube_r2);
		this.setRotationAngle(cube_r2, -1.6511F, -0.0672F, -0.6954F);
		cube_r2.func_78784_a(45, 41).func_228303_a_(2.5109F, 2.0723F, -7.055F, 1.0F, 1.0F, 3.0F, 0.29F, true);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(0.0F, 0.0F, 0.0F);
		horn.func_78792_a(cube_r3);
		this.setRotationAngle(cube_r3, -1.6511F, -0.0672F, -0.6954F);
		cube_r3.func_78784_a(45, 46).func_228303_a_(2.5109F, 2.0723F, -7.055F, 1.0F, 1.0F, 3.0F, 0.29F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(0.0F, 0.1F, -0.025F);
		horn.func_78792_a(cube_r4);
		this.setRotationAngle(cube_r4,  -1.6511F, 0.0672F, 0.6954F);
		cube_r4.func_78784_a(45, 41).func_228303_a_(-3.5109F, 2.0723F, -7.055F, 1.0F, 1.0F, 3.0F, 0.29F, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(0.0F,-0.1F, 0.0F);
		horn.func_78792_a(cube_r5);
		this.setRotationAngle(cube_r5, -1.6755F, 0.0F, 0.0F);
		cube_r5.func_78784_a(45, 35).func_228303_a_(-0.5F, 2.0814F, -5.5016F, 1.0F, 1.0F, 4.0F, 0.3F, false);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(0.0F, -0.6143F, -1.9997F);
		horn.func_78792_a(cube_r6);
		this.setRotationAngle(cube_r6, -1.213F, 0.0F, 0.0F);
		cube_r6.func_78784_a(0, 48).func_228303_a_(-0.5F, -0.5F, -1.0F, 1.0F, 1.0F, 2.0F, 0.4F, false);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(0.0F, -4.8F, -1.2F);
		horn.func_78792_a(cube_r7);
		this.setRotationAngle(cube_r7, -0.0087F, 0.0F, 0.0F);
		cube_r7.func_78784_a(45, 28).func_228303_a_(-1.5F, 5.1379F, 0.5202F, 3.0F, 3.0F, 3.0F, 0.0F, false);

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(0.0F, -4.8F, -1.2F);
		horn.func_78792_a(cube_r8);
		this.setRotationAngle(cube_r8, -0.5934F, 0.0F, 0.0F);
		cube_r8.func_78784_a(7, 48).func_228303_a_(-0.5F, 4.0207F, 2.7209F, 1.0F, 1.0F, 1.0F, 0.5F, false);

		// The wings are their own roots, not horn children, so flapping never moves the horn. Both
		// start tilted -0.9599 on x, and func_225597_a_ never changes that value.
		left_wing = new ModelRenderer(this);
		left_wing.func_78793_a(-6.0F, 9.5F, -2.8F);
		this.setRotationAngle(left_wing, -0.9599F, 0.0F, 0.0F);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(8.872F, -10.1554F, -2.0934F);
		left_wing.func_78792_a(cube_r9);
		this.setRotationAngle(cube_r9, 0.059F, 1.4284F, -0.1345F);
		cube_r9.func_78784_a(0, 0).func_228303_a_(-7.075F, -0.8835F, 0.8137F, 10.0F, 0.0F, 27.0F, 0.1F, false);

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(11.972F, -7.2554F, -5.0934F);
		left_wing.func_78792_a(cube_r10);
		this.setRotationAngle(cube_r10, 0.3242F, 0.3386F, -0.2584F);
		cube_r10.func_78784_a(0, 28).func_228303_a_(-4.4689F, -4.1713F, -0.0046F, 6.0F, 3.0F, 16.0F, 0.1F, false);

		// right_wing mirrors left_wing: its pivot x is 6 instead of -6, its child pivots have x
		// negated, its y and z rotations are negated and its boxes are mirrored. Only cube_r12
		// takes a different texture area (75, 0) from its counterpart.
		right_wing = new ModelRenderer(this);
		right_wing.func_78793_a(6.0F, 9.5F, -2.8F);
		this.setRotationAngle(right_wing, -0.9599F, 0.0F, 0.0F);

		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(-8.872F, -10.1554F, -2.0934F);
		right_wing.func_78792_a(cube_r11);
		this.setRotationAngle(cube_r11, 0.059F, -1.4284F, 0.1345F);
		cube_r11.func_78784_a(0, 0).func_228303_a_(-2.925F, -0.8835F, 0.8137F, 10.0F, 0.0F, 27.0F, 0.1F, true);

		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(-11.972F, -7.2554F, -5.0934F);
		right_wing.func_78792_a(cube_r12);
		this.setRotationAngle(cube_r12, 0.3242F, -0.3386F, 0.2584F);
		cube_r12.func_78784_a(75, 0).func_228303_a_(-1.5311F, -4.1713F, -0.0046F, 6.0F, 3.0F, 16.0F, 0.1F, true);
		// Assigned after the horn's children are attached, so parent code using field_78116_c
		// poses and draws this horn.
		super.field_78116_c = horn;
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) 
	{
		// When func_233570_aj_ is false the wings flap; when it is true they rest at a fixed
		// angle.
		if (!entity.func_233570_aj_()) 
		{
			float flapSpeed = 20.0F;
			float flapAmplitude = 0.8F;
			// The sine of ageInTicks×20, scaled by 0.8, keeps the flap within ±0.8. At ageInTicks
			// 0 the flap is 0, and one full cycle takes 2π/20 ≈ 0.314 ticks.
			float flap = MathHelper.func_76126_a(ageInTicks * flapSpeed) * flapAmplitude;

			left_wing.field_78808_h = flap;
			// Opposite signs keep the two wings symmetrical about the body.
			right_wing.field_78808_h = -flap;
		}
		else 
		{
			// The resting spread of 0.2 and -0.2 is assigned outright, so a flap value from an
			// earlier frame cannot linger after the branch switches.
			left_wing.field_78808_h = 0.2F;
			right_wing.field_78808_h = -0.2F;
		}
	}

	/**
	 * Writes the x, y and z rotation fields in that order. The constructor uses it to give each
	 * part its starting angles.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) 
	{
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	@Override
	public void func_225599_a_(HandSide side, MatrixStack matrixStack)
	{
		// Keeps the parent's hand positioning, then lifts by 0.4 on y and tilts 20 degrees about
		// Vector3f.field_229183_f_: -20 for the right hand and +20 for the left, so the two hands
		// tilt in mirror image.
		super.func_225599_a_(side, matrixStack);
		matrixStack.func_227861_a_(0.0, 0.4, 0.0);
		matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(side == HandSide.RIGHT ? -20.0F : 20.0F));
	}

	/**
	 * Empty, so no first-person arm is drawn and the pose stack is left as the caller passed it.
	 */
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay,
			float red, float green, float blue, float alpha, HandSide side)
	{
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) 
	{
		// Draws the horn and both wings with the same light, overlay and colour. Each root draws
		// its own children inside its transform.
		horn.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.left_wing.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.right_wing.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Draws only the horn, so a caller can render the head apart from the wings.
	 */
	public void renderHead(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float r,
			float g, float b, float a)
	{
		horn.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, r, g, b, a);
	}

	/**
	 * Draws only the two wings, the counterpart of renderHead.
	 */
	public void renderTorso(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float r,
			float g, float b, float a)
	{
		left_wing.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, r, g, b, a);
		right_wing.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, r, g, b, a);
	}

	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay,
			float red, float green, float blue, float alpha, HandSide side)
	{
		// Both branches translate by (0, -0.8, 0.3) and scale by 1.5. They differ only in rotation
		// sign (-60 or 60 degrees about Vector3f.field_229181_d_) and in which parent leg they
		// draw: field_178721_j for the right side, field_178722_k for the left. Nothing is pushed
		// or popped here, so the caller's stack keeps these changes.
		if (side == HandSide.RIGHT)
		{
			matrixStack.func_227861_a_(0.0, -0.8, 0.3);
			matrixStack.func_227862_a_(1.5F, 1.5F, 1.5F);
			matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-60.0F));
			this.field_178721_j.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
		}
		else
		{
			matrixStack.func_227861_a_(0.0, -0.8, 0.3);
			matrixStack.func_227862_a_(1.5F, 1.5F, 1.5F);
			matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(60.0F));
			this.field_178722_k.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
		}
	}
}
