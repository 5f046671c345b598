/*
 * Defines a standing two-legged morph model. The constructor builds the part tree on a 64x64
 * texture and hands the parts to the inherited biped slots. func_225597_a_ poses the parts every
 * frame from the entity's state, and func_225598_a_ then draws the six top-level parts, with the
 * leaf and tail following as children of head and body. The pose lives in the parts' rotation
 * fields and carries over between frames, so the pose method resets each value it later adds to.
 * During an attack swing, a Black Leg flag from the entity stats capability chooses a right-leg
 * kick instead of the usual right-arm swing.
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
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;

/**
 * Implementing IHasArm lets held-item rendering call func_225599_a_ to place items relative to
 * this model's arms.
 */
public class DanukiBrainPoint<T extends LivingEntity> extends MorphModel<T> implements IHasArm {
	
	private final ModelRenderer left_leg;
	private final ModelRenderer right_leg;
	private final ModelRenderer head;
	/**
	 * Leaf plane attached to the head; it has no inherited slot and is drawn as the head's child.
	 */
	private final ModelRenderer leaf_r1;
	private final ModelRenderer body;
	/**
	 * Child of body; the pose method reapplies its rest angle every frame before animating it.
	 */
	private final ModelRenderer tail;
	private final ModelRenderer left_arm;
	private final ModelRenderer right_arm;

	public DanukiBrainPoint() {
		super(1);

		// The texture is 64x64, so every texture offset and box size below must fit inside it.
		field_78090_t = 64;
		field_78089_u = 64;

		left_leg = new ModelRenderer(this);
		// Model units grow downward in y: pivot 18.75 plus box top 0.25 plus height 5 puts the
		// foot bottom at 24, the ground line.
		left_leg.func_78793_a(3.0F, 18.75F, 0.0F);
		left_leg.func_78784_a(9, 26).func_228303_a_(-1.0F, 0.25F, -1.0F, 2.0F, 5.0F, 2.0F, 0.0F, false);

		right_leg = new ModelRenderer(this);
		right_leg.func_78793_a(-3.0F, 18.75F, 0.0F);
		right_leg.func_78784_a(18, 31).func_228303_a_(-1.0F, 0.25F, -1.0F, 2.0F, 5.0F, 2.0F, 0.0F, false);

		head = new ModelRenderer(this);
		// Head and body share the pivot at y 12, so the head turns about the top of the body.
		head.func_78793_a(0.0F, 12.0F, 0.0F);
		head.func_78784_a(0, 0).func_228303_a_(-5.0F, -7.0F, -3.0F, 10.0F, 7.0F, 6.0F, 0.0F, false);
		head.func_78784_a(25, 14).func_228303_a_(-2.0F, -3.0F, -5.0F, 4.0F, 3.0F, 3.0F, 0.0F, false);
		head.func_78784_a(18, 26).func_228303_a_(-0.5F, -3.1F, -5.1F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		head.func_78784_a(33, 5).func_228303_a_(2.0F, -9.0F, 0.0F, 3.0F, 2.0F, 1.0F, 0.0F, false);
		head.func_78784_a(33, 9).func_228303_a_(-5.0F, -9.0F, 0.0F, 3.0F, 2.0F, 1.0F, 0.0F, false);

		leaf_r1 = new ModelRenderer(this);
		// The leaf is a zero-height plane tilted 0.1745 rad (about 10 degrees), raised about 7
		// units to sit on top of the 7-tall head box.
		leaf_r1.func_78793_a(0.0F, -7.1862F, -2.045F);
		head.func_78792_a(leaf_r1);
		this.setRotationAngle(leaf_r1, 0.1745F, 0.0F, 0.0F);
		leaf_r1.func_78784_a(46, 33).func_228303_a_(-3.0F, 0.0F, -3.0F, 6.0F, 0.0F, 6.0F, 0.0F, false);

		body = new ModelRenderer(this);
		body.func_78793_a(0.0F, 12.0F, 0.0F);
		body.func_78784_a(0, 14).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 7.0F, 4.0F, 0.0F, false);
		body.func_78784_a(44, 42).func_228303_a_(-4.0F, 0.0F, 2.0F, 8.0F, 4.0F, 2.0F, 0.0F, false);

		tail = new ModelRenderer(this);
		tail.func_78793_a(0.0F, 5.1F, 1.4F);
		body.func_78792_a(tail);
		// 0.4363 rad is about 25 degrees of rest pitch; the same value is restored at the start of
		// each tail update.
		this.setRotationAngle(tail, -0.4363F, 0.0F, 0.0F);
		tail.func_78784_a(12, 51).func_228303_a_(-2.0F, -2.3615F, 2.1415F, 4.0F, 4.0F, 6.0F, 0.0F, false);
		// The last box argument of 0.7 inflates this small joint cube on every side.
		tail.func_78784_a(9, 52).func_228303_a_(-1.0F, -1.3615F, 0.1415F, 2.0F, 2.0F, 2.0F, 0.7F, false);

		left_arm = new ModelRenderer(this);
		left_arm.func_78793_a(4.5F, 13.1F, 0.0F);
		left_arm.func_78784_a(25, 21).func_228303_a_(-0.5F, -1.1F, -1.0F, 2.0F, 7.0F, 2.0F, 0.0F, false);

		right_arm = new ModelRenderer(this);
		right_arm.func_78793_a(-4.5F, 13.1F, 0.0F);
		right_arm.func_78784_a(0, 26).func_228303_a_(-1.5F, -1.1F, -1.0F, 2.0F, 7.0F, 2.0F, 0.0F, false);

		// Filling the inherited biped slots lets base-class code that addresses head, body, arms
		// or legs act on these parts. One example is the super call in the hand translation.
		this.field_78116_c = head;
		this.field_78115_e = body;
		this.field_178724_i = left_arm;
		this.field_178723_h = right_arm;
		this.field_178722_k = left_leg;
		this.field_178721_j = right_leg;
	}
	
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// The leaf and tail are not drawn separately: as children of head and body they render
		// inside those calls and inherit their parents' rotations.
		this.head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.left_leg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.right_leg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.left_arm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.right_arm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// More than 4 ticks of elytra flight pins the head pitch, overriding the player's look.
		boolean elytraFlying = entity.func_184599_cB() > 4;
		boolean visuallySwimming = entity.func_213314_bj();
		
		// Yaw follows the look direction, converted from degrees to radians with no clamp.
		this.head.field_78796_g = netHeadYaw * ((float) Math.PI / 180F);
		
		if(elytraFlying) {
	         this.head.field_78795_f = -((float)Math.PI / 4F);
		}
		else if(this.field_205061_a > 0.0F) {
	         if(visuallySwimming) {
	            this.head.field_78795_f = this.func_205060_a(this.head.field_78795_f, -((float)Math.PI / 4F), this.field_205061_a);
	         } else {
	            this.head.field_78795_f = this.func_205060_a(this.head.field_78795_f, headPitch * ((float)Math.PI / 180F), this.field_205061_a);
	         }
		} else {
	         this.head.field_78795_f = headPitch * ((float)Math.PI / 180F);
	         // Looking down gives positive pitch, capped at 0.6 rad (about 34 degrees): headPitch
	         // 45 gives 0.785 rad and is cut to 0.6. Upward looks are not capped in this branch.
	         if(this.head.field_78795_f > 0.6) {
	        	 this.head.field_78795_f = 0.6F;
	         }
		}

		// f is a constant divisor of 1, so it leaves the swing amplitudes unchanged.
		float f = 1.0F;

		// Arms and legs share the 0.6662 stride frequency, and the pi phase offsets set each arm
		// opposite its own leg. Arms swing at 0.4 times limbSwingAmount and legs at 0.7.
		this.right_arm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float)Math.PI) * 0.8F * limbSwingAmount * 0.5F / f;
		this.left_arm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.8F * limbSwingAmount * 0.5F / f;
	    
		this.right_leg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.7F * limbSwingAmount / f;
		this.left_leg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float)Math.PI) * 0.7F * limbSwingAmount / f;

	    // A non-empty main-hand item lifts the right arm a further 0.15 rad. Both swing branches
	    // below read this arm pitch.
	    if (!entity.func_184614_ca().func_190926_b()) {
	        this.right_arm.field_78795_f += -0.15F;
	    }


	      // The reset is needed because the idle branch writes only yaw and the moving branches
	      // write only pitch. Without it, a stale yaw or pitch would linger after the movement
	      // state changes.
	      this.setRotationAngle(tail, -0.4363F, 0.0F, 0.0F);
	      // Sprinting takes priority over plain movement. Both wag the pitch around 0.1, with
	      // amplitude 0.2 or 0.05 times limbSwingAmount.
	      if(entity.func_70051_ag()) {
	         this.tail.field_78795_f = 0.1F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.2F * limbSwingAmount;
	      }
	      else if (entity.func_213322_ci().func_189985_c() >= 0.01) {
	         this.tail.field_78795_f = 0.1F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.05F * limbSwingAmount;
	      } else 
	         this.tail.field_78796_g = (float) (Math.sin(ageInTicks * 0.06D) / 5.0F);

		
		// Copies the entity's attack swing progress, 0 when idle and rising toward 1 during a
		// swing, into the model for the checks below.
		this.field_217112_c = entity.field_70733_aJ;
		
		// Read from the stats capability on every pose update; it decides between the kick and the
		// arm swing below.
		boolean isBlackLeg = EntityStatsCapability.get(entity).isBlackLeg();
		
		// These resets clear the previous frame's swing offsets. The swing code adds to several of
		// these values with +=, so skipping a reset would let them pile up across frames.
		this.body.field_78796_g = 0.0F;
		this.right_leg.field_78796_g = 0.0F;
		this.left_leg.field_78796_g = 0.0F;
		this.right_arm.field_78796_g = 0.0F;
		this.left_arm.field_78796_g = 0.0F;
		this.right_arm.field_78808_h = 0.0F;
		this.right_arm.field_78800_c = -4.5F;
		this.right_arm.field_78798_e = 0.0F;
		this.left_arm.field_78798_e = 0.0F;
		
	    if (this.field_217112_c > 0.0F)
	    {
	        // Black Leg users attack with a kick of the right leg instead of an arm swing
	        if (isBlackLeg) {
	        	
	            // Body yaw = sin(sqrt(p) * 2pi) * 0.2 peaks early in the swing. For example, p =
	            // 0.0625 gives sqrt 0.25, sin(pi/2) = 1 and yaw 0.2, while p = 0.25 gives sin(pi)
	            // = 0.
	            this.body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float)Math.PI * 2F)) * 0.2F;

	            // Both legs turn with the body so they stay under it.
	            this.right_leg.field_78796_g += this.body.field_78796_g;
	            this.left_leg.field_78796_g += this.body.field_78796_g;
	            
	            // swingEase = 1 - (1 - p)^4 eases the kick out, e.g. p = 0.5 gives 0.9375 and
	            // sin(0.9375 * pi) is about 0.195.
	            float swingEase = 1.0F - this.field_217112_c;
	            swingEase = swingEase * swingEase;
	            swingEase = swingEase * swingEase;
	            swingEase = 1.0F - swingEase;
	            float swingLift = MathHelper.func_76126_a(swingEase * (float)Math.PI);
	            // swingTilt grows as the head pitches up: at p = 0.5 with head pitch 0 it is 1 *
	            // 0.7 * 0.75 = 0.525.
	            float swingTilt = MathHelper.func_76126_a(this.field_217112_c * (float)Math.PI) * -(this.head.field_78795_f - 0.7F) * 0.75F;
	            // The kicking leg's pitch starts from the right arm's current pitch and then moves
	            // forward by 1.5 * swingLift + swingTilt, since negative pitch raises a limb
	            // forward.
	            this.right_leg.field_78795_f = (float)(this.right_arm.field_78795_f - (swingLift * 1.5D + swingTilt));
	            // With the earlier += of the body yaw, the kicking leg's yaw ends at three times
	            // the body yaw.
	            this.right_leg.field_78796_g += this.body.field_78796_g * 2.0F;
	        	
	        }
	        else {
	        	
	            this.body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float)Math.PI * 2F)) * 0.2F;

	            // The right arm's pivot follows an ellipse as the body turns: at yaw 0 it sits at
	            // x -4, z 0, and z grows by 12 * sin(yaw).
	            this.right_arm.field_78798_e = MathHelper.func_76126_a(this.body.field_78796_g) * 12.0F;
	            this.right_arm.field_78800_c = -MathHelper.func_76134_b(this.body.field_78796_g) * 4.0F;
	            this.right_arm.field_78796_g += this.body.field_78796_g;
	            // The left arm's pivot moves the opposite way in z with a radius of 5, and the arm
	            // gains pitch and yaw equal to the body yaw.
	            this.left_arm.field_78798_e = -MathHelper.func_76126_a(this.body.field_78796_g) * 5.0F;
	            this.left_arm.field_78796_g += this.body.field_78796_g;
	            this.left_arm.field_78795_f += this.body.field_78796_g;
	            float swingEase = 1.0F - this.field_217112_c;
	            swingEase = swingEase * swingEase;
	            swingEase = swingEase * swingEase;
	            swingEase = 1.0F - swingEase;
	            float swingLift = MathHelper.func_76126_a(swingEase * (float)Math.PI);
	            float swingTilt = MathHelper.func_76126_a(this.field_217112_c * (float)Math.PI) * -(this.head.field_78795_f - 0.7F) * 0.75F;
	            // This uses the same eased lift as the kick, scaled by 1.2 and taken from the
	            // arm's walk pitch so the arm rises forward. The next lines add twice the body yaw
	            // and a roll of up to -0.4 rad at mid-swing.
	            this.right_arm.field_78795_f = (float)(this.right_arm.field_78795_f - (swingLift * 1.2D + swingTilt));
	            this.right_arm.field_78796_g += this.body.field_78796_g * 2.0F;
	            this.right_arm.field_78808_h += MathHelper.func_76126_a(this.field_217112_c * (float)Math.PI) * -0.4F;
	        	
	        }
	    }

	}
	
	@Override
	public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
		super.func_225599_a_(side, matrixStack);
		
		// After the inherited placement at the arm, the stack shifts 0.05 in x and -0.2 in y, then
		// rolls 10 degrees about Z. Both the x shift and the roll flip sign between right and
		// left.
		matrixStack.func_227861_a_((side == HandSide.RIGHT ? -0.05D : 0.05D), -0.20000000298023224D, 0D);
		matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_((side == HandSide.RIGHT ? -10 : 10)));
	}
	
	/**
	 * Draws one arm for the first-person view. The stack shifts 0.2 in x, with the sign mirrored
	 * by side, and -0.4 in y, then turns 20 degrees about Y. The arm is drawn with no overlay and
	 * white, opaque colour whatever colour and overlay arguments are passed.
	 */
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
		if (side == HandSide.RIGHT) {
			matrixStack.func_227861_a_(-0.20000000298023224D, -0.4D, 0D);
			matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(20));
			this.right_arm.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, 1, 1, 1, 1f);
		} else {
			matrixStack.func_227861_a_(0.20000000298023224D, -0.4D, 0D);
			matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-20));
			this.left_arm.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, 1, 1, 1, 1f);
		}
	}
	
	/**
	 * Draws one leg at 1.5 times size for the first-person view. Both sides use the same
	 * translation, and only the 5 degree Y turn is mirrored.
	 */
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
		if (side == HandSide.RIGHT) {
			matrixStack.func_227861_a_(0.20000000298023224D, -1.7D, 0D);
			matrixStack.func_227862_a_(1.5f, 1.5f, 1.5f);
			matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-5));
			this.right_leg.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
		} else {
			matrixStack.func_227861_a_(0.20000000298023224D, -1.7D, 0D);
			matrixStack.func_227862_a_(1.5f, 1.5f, 1.5f);
			matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(5));
			this.left_leg.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
		}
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
