/*
 * Defines a four-legged morph model that is built, posed and drawn in the same pattern as the
 * standing model. The constructor builds body, head and four legs on a 64x64 texture and maps the
 * front legs to the arm slots and the back legs to the leg slots. func_225597_a_ sets head, leg
 * and tail angles every frame, and func_225598_a_ draws the six top-level parts, whose children
 * follow. Head yaw and normal pitch are held within ±0.1 rad, except that an attack swing sets a
 * wider yaw. Held items are placed at the head rather than at a leg.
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

public class DanukiWalkPointModel<T extends LivingEntity> extends MorphModel<T> implements IHasArm {
	
	private final ModelRenderer body;
	private final ModelRenderer body_r1;
	private final ModelRenderer tail;
	private final ModelRenderer head;
	private final ModelRenderer head_r1;
	private final ModelRenderer backleg_right;
	private final ModelRenderer backleg_left;
	private final ModelRenderer frontleg_right;
	private final ModelRenderer frontleg_left;

	public DanukiWalkPointModel() {
		super(1);

		field_78090_t = 64;
		field_78089_u = 64;

		body = new ModelRenderer(this);
		// Body and head share the pivot (0, 15, -3), so the head box, spanning z -6 to 0, sits in
		// front of the body boxes that run back from z 0.
		body.func_78793_a(0.0F, 15.0F, -3.0F);
		body.func_78784_a(0, 0).func_228303_a_(-5.0F, -4.0F, 0.0F, 10.0F, 10.0F, 7.0F, 0.0F, false);
		body.func_78784_a(0, 51).func_228303_a_(-5.0F, -5.0F, -0.2F, 10.0F, 4.0F, 9.0F, 0.1F, false);

		body_r1 = new ModelRenderer(this);
		body_r1.func_78793_a(0.0F, 0.0F, 3.0F);
		body.func_78792_a(body_r1);
		// Turning body_r1 by 1.5708 rad (90 degrees) about X lays its 10-tall box along z as the
		// torso's long axis.
		setRotationAngle(body_r1, 1.5708F, 0.0F, 0.0F);
		body_r1.func_78784_a(0, 17).func_228303_a_(-4.0F, -2.0F, -5.0F, 8.0F, 10.0F, 8.0F, 0.0F, false);

		tail = new ModelRenderer(this);
		// The tail hangs from z 11 and is also turned 90 degrees about X, so its 9-long box points
		// backward along z.
		tail.func_78793_a(0.0F, 0.0F, 11.0F);
		body.func_78792_a(tail);
		setRotationAngle(tail, 1.5708F, 0.0F, 0.0F);
		tail.func_78784_a(0, 35).func_228303_a_(-2.0F, 0.0F, -2.25F, 4.0F, 9.0F, 5.0F, 0.0F, false);

		head = new ModelRenderer(this);
		head.func_78793_a(0.0F, 15.0F, -3.0F);
		head.func_78784_a(28, 11).func_228303_a_(-5.0F, -3.0F, -6.0F, 10.0F, 6.0F, 6.0F, 0.0F, false);
		head.func_78784_a(34, 42).func_228303_a_(-5.0F, -5.0F, -5.0F, 3.0F, 2.0F, 1.0F, 0.0F, false);
		head.func_78784_a(34, 8).func_228303_a_(2.0F, -5.0F, -5.0F, 3.0F, 2.0F, 1.0F, 0.0F, false);
		head.func_78784_a(32, 23).func_228303_a_(-2.0F, 1.0F, -9.0F, 4.0F, 2.0F, 3.0F, 0.0F, false);
		head.func_78784_a(30, 47).func_228303_a_(-6.0F, -1.0F, -5.0F, 12.0F, 4.75F, 5.0F, 0.0F, false);

		head_r1 = new ModelRenderer(this);
		head_r1.func_78793_a(0.0F, -1.0F, 0.0F);
		head.func_78792_a(head_r1);
		setRotationAngle(head_r1, 0.1745F, 0.0F, 0.0F);
		head_r1.func_78784_a(21, 0).func_228303_a_(-3.0F, -3.0F, -8.0F, 6.0F, 0.0F, 6.0F, 0.0F, false);

		backleg_right = new ModelRenderer(this);
		// Back legs pivot at y 20 and span -2 to 4, while front legs pivot at 21 and span -3 to 3,
		// so all four reach the ground line at y 24.
		backleg_right.func_78793_a(-2.005F, 20.0F, 6.0F);
		backleg_right.func_78784_a(26, 40).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);

		backleg_left = new ModelRenderer(this);
		backleg_left.func_78793_a(2.005F, 20.0F, 6.0F);
		backleg_left.func_78784_a(39, 0).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);

		frontleg_right = new ModelRenderer(this);
		frontleg_right.func_78793_a(-2.005F, 21.0F, -1.0F);
		frontleg_right.func_78784_a(18, 35).func_228303_a_(-1.0F, -3.0F, -1.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);

		frontleg_left = new ModelRenderer(this);
		frontleg_left.func_78793_a(2.005F, 21.0F, -1.0F);
		frontleg_left.func_78784_a(0, 17).func_228303_a_(-1.0F, -3.0F, -1.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);

		// Front legs fill the inherited arm slots and back legs the leg slots, so base-class code
		// that addresses arms or legs acts on these parts.
		this.field_78116_c = head;
		this.field_78115_e = body;
		this.field_178724_i = frontleg_left;
		this.field_178723_h = frontleg_right;
		this.field_178722_k = backleg_left;
		this.field_178721_j = backleg_right;
	}
	
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// This is the same call and threshold as the standing model's elytra check: above 4 ticks,
		// the head pitch is pinned below.
		boolean manyArrows = (entity.func_184599_cB() > 4);
		boolean visuallySwimming = entity.func_213314_bj();
		
		// Yaw is clamped to ±0.1 rad (about 6 degrees): netHeadYaw 30 gives 0.524 rad, cut to 0.1,
		// so the head barely follows the look.
		this.head.field_78796_g = MathHelper.func_76131_a(netHeadYaw * ((float) Math.PI / 180F), -0.1F, 0.1F);
		
		if(manyArrows) {
	         this.head.field_78795_f = -((float)Math.PI / 4F);
		}
		else if(this.field_205061_a > 0.0F) {
	         if(visuallySwimming) {
	            this.head.field_78795_f = this.func_205060_a(this.head.field_78795_f, -((float)Math.PI / 4F), this.field_205061_a);
	         } else {
	            this.head.field_78795_f = this.func_205060_a(this.head.field_78795_f, headPitch * ((float)Math.PI / 180F), this.field_205061_a);
	         }
		} else {
	         // Pitch is clamped to ±0.1 rad only in this branch; the elytra and swim branches can
	         // set larger angles.
	         this.head.field_78795_f = headPitch * ((float)Math.PI / 180F);
	         if(this.head.field_78795_f > 0.1) {
	        	 this.head.field_78795_f = 0.1f;
	         } else if (this.head.field_78795_f < -0.1) {
	        	 this.head.field_78795_f = -0.1f;
	         }
		}

		
		// Both front legs share one phase and both back legs the opposite one (pi offset), so the
		// front and back pairs alternate. The amplitude is 1.1 times limbSwingAmount at a 0.6
		// frequency.
		this.frontleg_right.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6F) * 1.1F * limbSwingAmount;
		this.frontleg_left.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6F) * 1.1F * limbSwingAmount;
		this.backleg_right.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6F + (float)Math.PI) * 1.1F * limbSwingAmount;
		this.backleg_left.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6F + (float)Math.PI) * 1.1F * limbSwingAmount;
		
		// The tail's yaw sway runs whether or not the entity moves, at most 0.2 rad with a period
		// of about 105 ticks. Its 90 degree pitch from the constructor is never rewritten.
		this.tail.field_78796_g = (float) (Math.sin(ageInTicks * 0.06D) / 5.0F);
		
		// Copies the entity's attack swing progress into the model for the check below.
		this.field_217112_c = entity.field_70733_aJ;
		
	    if (this.field_217112_c > 0.0F)
	    {
	        // During a swing, head yaw becomes sin(sqrt(p) * 2pi) * 0.2, replacing the ±0.1 clamp.
	        // For example, p = 0.0625 gives 0.2.
	        this.head.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float)Math.PI * 2F)) * 0.2F;
	        this.head.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float)Math.PI * 2F)) * 0.2F;
	        
	    }

	}
	
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// body_r1 and tail render inside body's call and head_r1 inside head's, so only the six
		// top-level parts appear here.
		this.head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.frontleg_right.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.frontleg_left.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.backleg_left.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.backleg_right.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	
	}

	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
		 
	}
	
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
		 
	}
	
	@Override
	public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
		
		// Held items are carried in the mouth
		this.head.func_228307_a_(matrixStack);

		// After moving to the head's pivot and rotation, the stack rolls 90 degrees about Z and
		// 260 about X, then shifts by (0.19, 0.03, 0.1) in that rotated frame. The side argument
		// is unused, so both hands land at the same spot.
		matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(90));
		matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(260));
		matrixStack.func_227861_a_(0.19D, 0.03D, 0.1D);
		
	}
	
	/**
	 * Writes all three rotation angles at once, replacing the part's current pose rather than
	 * adding to it.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
