/*
 * Builds a four-legged morph body and animates it for rendering. The constructor builds a part
 * tree: the body carries the tail, the head carries about twenty small pieces, and the four legs
 * stand alone. func_225597_a_ sets the rotations once per frame. func_225598_a_ then draws the six
 * root parts, and each parent draws its children. func_225599_a_ places held items by following
 * the head's transform.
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

public class RyuKirinFlyModel<T extends LivingEntity> extends MorphModel<T> implements IHasArm {
	/**
	 * Only body, head and the four legs are root parts. Every other field is attached to one of
	 * them by func_78792_a, so it takes on its parent's pivot and rotation.
	 */
	private final ModelRenderer body;
	private final ModelRenderer cube_r1;
	private final ModelRenderer tail;
	private final ModelRenderer tail_r1;
	private final ModelRenderer front_left_leg;
	private final ModelRenderer front_right_leg;
	private final ModelRenderer back_left_leg;
	private final ModelRenderer back_right_leg;
	private final ModelRenderer head;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer mane_r1;
	private final ModelRenderer neck_r1;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	private final ModelRenderer cube_r9;
	private final ModelRenderer cube_r10;
	private final ModelRenderer cube_r11;
	private final ModelRenderer cube_r12;
	private final ModelRenderer cube_r13;
	private final ModelRenderer cube_r14;
	private final ModelRenderer cube_r15;
	private final ModelRenderer cube_r16;
	private final ModelRenderer cube_r17;
	private final ModelRenderer cube_r18;
	private final ModelRenderer cube_r19;
	
	public RyuKirinFlyModel() {
		super(1);
		
		// The texture offsets given to func_78784_a below are positions in a 128 by 128 texture
		// sheet.
		field_78090_t = 128;
		field_78089_u = 128;
		
		body = new ModelRenderer(this);
		body.func_78793_a(0.0F, 6.9906F, 2.1984F);
		// The box is offset from the pivot so the body spans z from -11 to 11 in world terms. The
		// trailing 0.05 inflates this box slightly, and it is the only non-zero inflation in the
		// model.
		body.func_78784_a(0, 0).func_228303_a_(-5.0F, -3.9906F, -13.1984F, 10.0F, 10.0F, 22.0F, 0.05F, false);
		// Child pivots are relative to the parent's pivot. cube_r1's point (1, -0.99, -10.2)
		// therefore sits near the front top of the body.
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(1.0F, -0.9906F, -10.1984F);
		body.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, -0.829F, 0.0F, 0.0F);
		// A box with a zero size on one axis, like this 12 by 17 by 0 box, is a flat plane. It
		// becomes visible only through its rotation.
		cube_r1.func_78784_a(0, 32).func_228303_a_(-7.0F, -11.0F, -1.0F, 12.0F, 17.0F, 0.0F, 0.0F, false);
		
		// The tail is a child of body, so it is drawn through body and moves with it.
		// func_225597_a_ then pitches it on its own pivot.
		tail = new ModelRenderer(this);
		tail.func_78793_a(0.0F, -2.5926F, 8.2293F);
		body.func_78792_a(tail);
		tail_r1 = new ModelRenderer(this);
		tail_r1.func_78793_a(0.0F, 22.602F, -4.4277F);
		tail.func_78792_a(tail_r1);
		setRotationAngle(tail_r1, 0.3491F, 0.0F, 0.0F);
		tail_r1.func_78784_a(0, 49).func_228303_a_(-1.5F, -21.0F, 11.0F, 3.0F, 14.0F, 4.0F, 0.0F, false);

		front_left_leg = new ModelRenderer(this);
		// Every leg pivots at y 13.5, and its box starts 0.5 above that point. The pitch set in
		// func_225597_a_ therefore swings each leg from its top end. The legs are not children of
		// body, so a body rotation does not carry them.
		front_left_leg.func_78793_a(3.0F, 13.5F, -8.9F);
		front_left_leg.func_78784_a(42, 55).func_228303_a_(-2.0F, -0.5F, -2.0F, 4.0F, 11.0F, 4.0F, 0.0F, false);

		front_right_leg = new ModelRenderer(this);
		front_right_leg.func_78793_a(-3.0F, 13.5F, -8.9F);
		front_right_leg.func_78784_a(58, 55).func_228303_a_(-2.0F, -0.5F, -2.0F, 4.0F, 11.0F, 4.0F, 0.0F, false);

		back_left_leg = new ModelRenderer(this);
		back_left_leg.func_78793_a(3.0F, 13.5F, 9.0F);
		back_left_leg.func_78784_a(14, 62).func_228303_a_(-2.0F, -0.5F, -2.0F, 4.0F, 11.0F, 4.0F, 0.0F, false);

		back_right_leg = new ModelRenderer(this);
		back_right_leg.func_78793_a(-3.0F, 13.5F, 9.0F);
		back_right_leg.func_78784_a(64, 0).func_228303_a_(-2.0F, -0.5F, -2.0F, 4.0F, 11.0F, 4.0F, 0.0F, false);

		head = new ModelRenderer(this);
		head.func_78793_a(-0.0023F, 4.738F, -9.6547F);
		head.func_78784_a(24, 32).func_228303_a_(-1.9977F, -11.738F, -12.3453F, 4.0F, 4.0F, 8.0F, 0.0F, false);
		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.0023F, -1.738F, -0.3453F);
		head.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, -0.8727F, 0.0F, 0.0F);
		cube_r2.func_78784_a(64, 28).func_228303_a_(-3.0F, -10.0F, -1.0F, 6.0F, 14.0F, 0.0F, 0.0F, false);
		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(0.0023F, -4.738F, -1.3453F);
		head.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, -0.8727F, 0.0F, 0.0F);
		cube_r3.func_78784_a(64, 15).func_228303_a_(-4.0F, -10.0F, -1.0F, 8.0F, 13.0F, 0.0F, 0.0F, false);
		mane_r1 = new ModelRenderer(this);
		mane_r1.func_78793_a(0.0023F, 18.262F, 12.6547F);
		head.func_78792_a(mane_r1);
		setRotationAngle(mane_r1, 0.2182F, 0.0F, 0.0F);
		mane_r1.func_78784_a(30, 62).func_228303_a_(-1.0F, -33.0F, -6.0F, 2.0F, 16.0F, 3.0F, 0.0F, false);
		neck_r1 = new ModelRenderer(this);
		neck_r1.func_78793_a(0.0023F, 16.262F, 12.6547F);
		head.func_78792_a(neck_r1);
		setRotationAngle(neck_r1, 0.2182F, 0.0F, 0.0F);
		neck_r1.func_78784_a(24, 44).func_228303_a_(-2.05F, -28.0F, -11.0F, 4.0F, 13.0F, 5.0F, 0.0F, false);
		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(0.0023F, -5.738F, -11.3453F);
		head.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, -0.2618F, 0.0F, 0.0F);
		cube_r4.func_78784_a(56, 70).func_228303_a_(-2.0F, -2.0F, -1.0F, 4.0F, 2.0F, 0.0F, 0.0F, false);
		cube_r5 = new ModelRenderer(this);
		// The parts in pairs cube_r5/cube_r6, cube_r7/cube_r9, cube_r8/cube_r10, cube_r14/cube_r15
		// and cube_r17/cube_r18 mirror each other across x = 0. They negate the x of the pivot and
		// the Y and Z rotation angles.
		cube_r5.func_78793_a(-1.9977F, -6.738F, -8.3453F);
		head.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, 0.137F, -0.2106F, 0.2917F);
		cube_r5.func_78784_a(66, 44).func_228303_a_(-1.0F, -3.0F, -1.0F, 0.0F, 3.0F, 5.0F, 0.0F, false);
		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(2.0023F, -6.738F, -8.3453F);
		head.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 0.137F, 0.2106F, -0.2917F);
		cube_r6.func_78784_a(14, 49).func_228303_a_(1.0F, -3.0F, -1.0F, 0.0F, 3.0F, 5.0F, 0.0F, false);
		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(-3.9977F, -6.738F, -12.3453F);
		head.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 0.7752F, 1.0276F, 0.3827F);
		cube_r7.func_78784_a(66, 42).func_228303_a_(-11.0F, -1.5F, -0.5F, 8.0F, 1.0F, 1.0F, 0.0F, false);
		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(-2.9977F, -8.738F, -10.3453F);
		head.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.0605F, 0.1845F, -0.3331F);
		cube_r8.func_78784_a(66, 52).func_228303_a_(-3.0F, -1.0F, -1.0F, 5.0F, 1.0F, 1.0F, 0.0F, false);
		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(4.0023F, -6.738F, -12.3453F);
		head.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, 0.7752F, -1.0276F, -0.3827F);
		cube_r9.func_78784_a(48, 42).func_228303_a_(3.0F, -1.5F, -0.5F, 8.0F, 1.0F, 1.0F, 0.0F, false);
		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(3.0023F, -8.738F, -10.3453F);
		head.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, 0.0605F, -0.1845F, 0.3331F);
		cube_r10.func_78784_a(48, 39).func_228303_a_(-2.0F, -1.0F, -1.0F, 5.0F, 1.0F, 1.0F, 0.0F, false);
		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(0.0023F, -9.738F, -1.3453F);
		head.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, -0.8727F, 0.0F, 0.0F);
		cube_r11.func_78784_a(48, 32).func_228303_a_(-4.0F, -7.0F, -1.0F, 8.0F, 7.0F, 0.0F, 0.0F, false);
		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(0.0023F, -11.738F, -4.3453F);
		head.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, -0.7418F, 0.0F, 0.0F);
		cube_r12.func_78784_a(14, 60).func_228303_a_(-2.0F, -3.0F, -1.0F, 4.0F, 2.0F, 0.0F, 0.0F, false);
		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(0.0023F, -11.738F, -3.3453F);
		head.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, -0.7854F, 0.0F, 0.0F);
		cube_r13.func_78784_a(64, 70).func_228303_a_(-1.0F, -5.0F, -1.0F, 2.0F, 5.0F, 0.0F, 0.0F, false);
		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(0.0023F, -11.738F, -5.3453F);
		head.func_78792_a(cube_r14);
		setRotationAngle(cube_r14, 0.0F, 0.1309F, 0.0F);
		cube_r14.func_78784_a(48, 70).func_228303_a_(-3.0F, -2.0F, -1.0F, 3.0F, 2.0F, 1.0F, 0.0F, false);
		cube_r15 = new ModelRenderer(this);
		cube_r15.func_78793_a(0.0023F, -11.738F, -5.3453F);
		head.func_78792_a(cube_r15);
		setRotationAngle(cube_r15, 0.0F, -0.1309F, 0.0F);
		cube_r15.func_78784_a(40, 70).func_228303_a_(0.0F, -2.0F, -1.0F, 3.0F, 2.0F, 1.0F, 0.0F, false);
		cube_r16 = new ModelRenderer(this);
		cube_r16.func_78793_a(0.0023F, -12.738F, -1.3453F);
		head.func_78792_a(cube_r16);
		setRotationAngle(cube_r16, -0.5672F, 0.0F, 0.0F);
		cube_r16.func_78784_a(10, 67).func_228303_a_(-0.5F, -8.0F, 0.0F, 1.0F, 6.0F, 1.0F, 0.0F, false);
		// cube_r16 holds two boxes, which share its pivot and its -0.5672 pitch.
		cube_r16.func_78784_a(0, 70).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);
		cube_r17 = new ModelRenderer(this);
		cube_r17.func_78793_a(-2.9977F, -10.738F, -2.3453F);
		head.func_78792_a(cube_r17);
		setRotationAngle(cube_r17, 0.1745F, 0.7854F, 0.0F);
		cube_r17.func_78784_a(0, 67).func_228303_a_(-3.0F, -2.0F, -1.0F, 4.0F, 2.0F, 1.0F, 0.0F, false);
		cube_r18 = new ModelRenderer(this);
		cube_r18.func_78793_a(3.0023F, -10.738F, -2.3453F);
		head.func_78792_a(cube_r18);
		setRotationAngle(cube_r18, 0.1745F, -0.7854F, 0.0F);
		cube_r18.func_78784_a(14, 57).func_228303_a_(-1.0F, -2.0F, -1.0F, 4.0F, 2.0F, 1.0F, 0.0F, false);
		cube_r19 = new ModelRenderer(this);
		cube_r19.func_78793_a(0.0023F, -10.738F, -2.3453F);
		head.func_78792_a(cube_r19);
		setRotationAngle(cube_r19, -0.1745F, 0.0F, 0.0F);
		cube_r19.func_78784_a(42, 44).func_228303_a_(-3.0F, -2.0F, -3.0F, 6.0F, 5.0F, 6.0F, 0.0F, false);
		
		// The parts are handed to the inherited fields so that code working through the base type
		// finds these same objects.
		field_78115_e = body;
		field_78116_c = head;
		field_178723_h = front_right_leg;
		field_178724_i = front_left_leg;
		field_178721_j = back_right_leg;
		field_178722_k = back_left_leg;
	}
	
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// The front legs share one phase, and the back legs are offset by π, so the pairs swing
		// opposite each other. With limbSwing 0 and limbSwingAmount 1, the front legs get
		// cos(0)·0.5 = 0.5 rad and the back legs get cos(π)·0.5 = -0.5 rad. At limbSwingAmount 0,
		// every leg returns to 0.
		front_right_leg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.9f) * 0.5F * limbSwingAmount;
		front_left_leg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.9f) * 0.5F * limbSwingAmount;
		back_right_leg.field_78795_f = MathHelper.func_76134_b((limbSwing * 0.9f) + (float)Math.PI) * 0.5F * limbSwingAmount;
		back_left_leg.field_78795_f = MathHelper.func_76134_b((limbSwing * 0.9f) + (float)Math.PI) * 0.5F * limbSwingAmount;
		
		// Tail pitch is raised while sprinting: 1.2 rad, plus up to ±0.2 scaled by
		// limbSwingAmount. Otherwise it rests at 0.
		if (entity.func_70051_ag()) {
			 // With limbSwingAmount 1, this value ranges from 1.0 to 1.4 rad.
			 this.tail.field_78795_f = 1.2f + MathHelper.func_76134_b(limbSwing * 0.6662f) * 0.2F * limbSwingAmount;
		} else {
			 this.tail.field_78795_f = 0.0F;
		}
		
		// Swing animation: dip and tilt the head while attacking
		this.field_217112_c = entity.field_70733_aJ;
		setRotationAngle(this.head, 0.0F, 0.0F, 0.0F);
		if(this.field_217112_c > 0.0F) {
			// The head yaw picks up whatever yaw the body holds. This method never sets the body's
			// yaw.
			this.head.field_78796_g += this.body.field_78796_g;
			// These steps ease the value: 1 - (1 - p)^4 rises quickly and then flattens. For p =
			// 0.5: 1 - 0.5 = 0.5, 0.5^4 = 0.0625, and 1 - 0.0625 = 0.9375.
			float update = 1.0F - this.field_217112_c;
			update *= update;
			update *= update;
			update = 1.0F - update;
			float updated2 = MathHelper.func_76126_a(update * (float)Math.PI);
			// The head pitch is 0 at this point, so -(0 - 0.1)·0.15 = 0.015. This term peaks at
			// 0.015 when sin(pπ) = 1, at mid-swing.
			float updated3 = MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -(this.head.field_78795_f - 0.1F) * 0.15F;
			// For p = 0.5: sin(0.9375π) ≈ 0.195, and 0.195·1.5 + 0.015 ≈ 0.3075. The head pitch
			// therefore becomes about -0.31 rad.
			this.head.field_78795_f = (float) (this.head.field_78795_f - (updated2 * 1.5 + updated3));
			// Subtracting a negative value adds to the roll, up to +0.4 rad at mid-swing. The roll
			// is back to 0 at p = 0 and p = 1.
			this.head.field_78808_h -= MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -(0.4F);
		}
	}
	
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only the six root parts are drawn here. The tail, tail_r1 and every cube_r part are
		// drawn through their parents, so they need no separate call.
		body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		front_left_leg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		front_right_leg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		back_left_leg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		back_right_leg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
	
	@Override
	public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
		// The matrix first takes the head's transform, so held items follow every head pivot and
		// rotation set in func_225597_a_. Then it rotates 90° about Z and 260° about X, and
		// finally shifts. The side argument is never read, so both hands get the same placement.
		this.head.func_228307_a_(matrixStack);
		matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(90.0F));
		matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(260.0F));
		matrixStack.func_227861_a_(0.3, 0, -0.03);
	}
	
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {}
	
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {}
	
	/**
	 * All three angles are overwritten rather than added to. Any earlier rotation on the part is
	 * lost, which is why func_225597_a_ calls this to clear the head.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
