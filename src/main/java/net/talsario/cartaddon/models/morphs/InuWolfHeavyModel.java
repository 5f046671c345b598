/*
 * Builds a large wolf-shaped morph model out of ModelRenderer parts and poses it each frame from
 * the entity's state. The constructor creates every part, nests most of them under six roots and
 * stores those roots in inherited fields. func_225597_a_ then writes angles and offsets into the
 * part fields, and func_225598_a_ and the first-person helpers draw whatever those fields hold at
 * that moment. Inside func_225597_a_ the steps run in a fixed order, because the attack-swing step
 * at the end reads the head pitch and arm pitch written by the earlier steps.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;

	/**
	 * Every part is final and created once in the constructor; afterwards only the parts' numeric
	 * fields change.
	 */
	public class InuWolfHeavyModel<T extends LivingEntity> extends MorphModel<T> {

	    /**
	     * Head, body, both arms and both legs are the six roots that func_225598_a_ draws. Every
	     * other field is attached beneath one of them in the constructor, and the fields ending in
	     * _r1 or _r2 carry a fixed tilt for the box they hold.
	     */
	    private final ModelRenderer head;
		private final ModelRenderer headOverlay;
		private final ModelRenderer moveableMouth;
		private final ModelRenderer body;
		private final ModelRenderer torso_r1;
		private final ModelRenderer chest_r1;
		private final ModelRenderer bodyOverlay;
		private final ModelRenderer torsoOverlay_r1;
		private final ModelRenderer chestOverlay_r1;
		private final ModelRenderer tail;
		private final ModelRenderer leftArm;
		private final ModelRenderer rightArm;
		private final ModelRenderer rightLeg;
		private final ModelRenderer rightThigh_r1;
		private final ModelRenderer rightLegHat;
		private final ModelRenderer rightThigh_r2;
		private final ModelRenderer leftLeg;
		private final ModelRenderer leftThigh_r1;
		private final ModelRenderer leftLegHat;
		private final ModelRenderer leftThigh_r2;

	    public InuWolfHeavyModel() {
	        super(0);
	        // The texture offsets passed to func_78784_a below reach 252, which falls inside the
	        // 256 by 256 set here.
	        this.field_78090_t = 256;
	        this.field_78089_u = 256;
		
			head = new ModelRenderer(this);
			head.func_78793_a(0.0F, -16.25F, -7.5F);
			head.func_78784_a(199, 209).func_228303_a_(-2.5F, -4.75F, -12.5F, 5.0F, 3.0F, 8.0F, 0.0F, false);
			head.func_78784_a(136, 252).func_228303_a_(-2.5F, -5.75F, -12.5F, 5.0F, 1.0F, 3.0F, 0.0F, false);
			head.func_78784_a(30, 241).func_228303_a_(-4.0F, -10.75F, -2.5F, 1.0F, 4.0F, 3.0F, 0.0F, false);
			head.func_78784_a(30, 249).func_228303_a_(3.0F, -10.75F, -2.5F, 1.0F, 4.0F, 3.0F, 0.0F, false);
			head.func_78784_a(227, 189).func_228303_a_(-3.5F, -6.75F, -4.5F, 7.0F, 7.0F, 7.0F, 0.0F, false);
	
			// headOverlay's offset (3, 0.25, -3.5) plus its first box corner (-5.5, -5, -9) gives
			// (-2.5, -4.75, -12.5), the corner of head's first box. Each overlay box repeats a
			// head box's size with 0.25 instead of 0.0 as its last argument.
			headOverlay = new ModelRenderer(this);
			headOverlay.func_78793_a(3.0F, 0.25F, -3.5F);
			head.func_78792_a(headOverlay);
			headOverlay.func_78784_a(172, 209).func_228303_a_(-5.5F, -5.0F, -9.0F, 5.0F, 3.0F, 8.0F, 0.25F, false);
			headOverlay.func_78784_a(119, 252).func_228303_a_(-5.5F, -6.0F, -9.0F, 5.0F, 1.0F, 3.0F, 0.25F, false);
			headOverlay.func_78784_a(39, 241).func_228303_a_(-7.0F, -11.0F, 1.0F, 1.0F, 4.0F, 3.0F, 0.25F, false);
			headOverlay.func_78784_a(39, 249).func_228303_a_(0.0F, -11.0F, 1.0F, 1.0F, 4.0F, 3.0F, 0.25F, false);
			headOverlay.func_78784_a(227, 174).func_228303_a_(-6.5F, -7.0F, -1.0F, 7.0F, 7.0F, 7.0F, 0.25F, false);
	
			// The mouth holds two boxes of equal size that differ only in texture offset and the
			// 0.25 last argument. Its starting tilt of 0.0873 is written again in func_225597_a_
			// before each frame's mouth motion.
			moveableMouth = new ModelRenderer(this);
			moveableMouth.func_78793_a(0.0F, -0.75F, -4.5F);
			head.func_78792_a(moveableMouth);
			setRotationAngle(moveableMouth, 0.0873F, 0.0F, 0.0F);
			moveableMouth.func_78784_a(132, 243).func_228303_a_(-2.0F, -1.0F, -6.0F, 4.0F, 2.0F, 6.0F, 0.0F, false);
			moveableMouth.func_78784_a(111, 243).func_228303_a_(-2.0F, -1.0F, -6.0F, 4.0F, 2.0F, 6.0F, 0.25F, false);
	
			body = new ModelRenderer(this);
			body.func_78793_a(0.0F, -3.0F, -1.0F);
	
			torso_r1 = new ModelRenderer(this);
			torso_r1.func_78793_a(1.0F, 5.0F, 1.0F);
			body.func_78792_a(torso_r1);
			setRotationAngle(torso_r1, 0.0436F, 0.0F, 0.0F);
			torso_r1.func_78784_a(214, 240).func_228303_a_(-8.5F, -7.0F, -3.0F, 15.0F, 10.0F, 6.0F, 0.0F, false);
	
			chest_r1 = new ModelRenderer(this);
			chest_r1.func_78793_a(2.0F, -8.5F, -1.0F);
			body.func_78792_a(chest_r1);
			setRotationAngle(chest_r1, 0.3054F, 0.0F, 0.0F);
			chest_r1.func_78784_a(180, 0).func_228303_a_(-15.0F, -8.5F, -6.0F, 26.0F, 17.0F, 12.0F, 0.0F, false);
	
			// bodyOverlay at (1, 5, 1), with torsoOverlay_r1 at zero, gives the same (1, 5, 1) as
			// torso_r1. chestOverlay_r1's (1, -13.5, -2) plus (1, 5, 1) gives chest_r1's (2, -8.5,
			// -1), so the overlay cubes line up with the body cubes they copy.
			bodyOverlay = new ModelRenderer(this);
			bodyOverlay.func_78793_a(1.0F, 5.0F, 1.0F);
			body.func_78792_a(bodyOverlay);
	
			torsoOverlay_r1 = new ModelRenderer(this);
			torsoOverlay_r1.func_78793_a(0.0F, 0.0F, 0.0F);
			bodyOverlay.func_78792_a(torsoOverlay_r1);
			setRotationAngle(torsoOverlay_r1, 0.0436F, 0.0F, 0.0F);
			torsoOverlay_r1.func_78784_a(214, 223).func_228303_a_(-8.5F, -7.0F, -3.0F, 15.0F, 10.0F, 6.0F, 0.25F, false);
	
			chestOverlay_r1 = new ModelRenderer(this);
			chestOverlay_r1.func_78793_a(1.0F, -13.5F, -2.0F);
			bodyOverlay.func_78792_a(chestOverlay_r1);
			setRotationAngle(chestOverlay_r1, 0.3054F, 0.0F, 0.0F);
			chestOverlay_r1.func_78784_a(180, 30).func_228303_a_(-15.0F, -8.5F, -6.0F, 26.0F, 17.0F, 12.0F, 0.25F, false);
	
			// tail is attached to body rather than passed to func_225598_a_ itself.
			tail = new ModelRenderer(this);
			tail.func_78793_a(0.0F, 8.0F, 4.0F);
			body.func_78792_a(tail);
			tail.func_78784_a(0, 0).func_228303_a_(-8.0F, -8.0F, 0.0F, 16.0F, 16.0F, 28.0F, 0.0F, false);
			tail.func_78784_a(0, 45).func_228303_a_(-8.0F, -8.0F, 0.0F, 16.0F, 16.0F, 28.0F, 0.25F, false);
	
			leftArm = new ModelRenderer(this);
			leftArm.func_78793_a(13.0F, -13.75F, -4.5F);
			leftArm.func_78784_a(29, 129).func_228303_a_(0.0F, -4.25F, -4.0F, 6.0F, 30.0F, 8.0F, 0.0F, false);
			leftArm.func_78784_a(29, 90).func_228303_a_(0.0F, -4.25F, -4.0F, 6.0F, 30.0F, 8.0F, 0.25F, false);
	
			rightArm = new ModelRenderer(this);
			rightArm.func_78793_a(-13.0F, -13.75F, -4.5F);
			rightArm.func_78784_a(0, 90).func_228303_a_(-6.0F, -4.25F, -4.0F, 6.0F, 30.0F, 8.0F, 0.0F, false);
			rightArm.func_78784_a(0, 129).func_228303_a_(-6.0F, -4.25F, -4.0F, 6.0F, 30.0F, 8.0F, 0.25F, false);
	
			rightLeg = new ModelRenderer(this);
			rightLeg.func_78793_a(-5.0F, 3.751F, -0.2282F);
			rightLeg.func_78784_a(153, 241).func_228303_a_(-2.0F, 8.249F, -0.7718F, 4.0F, 12.0F, 3.0F, 0.0F, false);
			rightLeg.func_78784_a(132, 234).func_228303_a_(-2.0F, 18.249F, -6.7718F, 4.0F, 2.0F, 6.0F, 0.0F, false);
	
			rightThigh_r1 = new ModelRenderer(this);
			rightThigh_r1.func_78793_a(0.0F, 4.249F, -0.2718F);
			rightLeg.func_78792_a(rightThigh_r1);
			setRotationAngle(rightThigh_r1, -0.1745F, 0.0F, 0.0F);
			rightThigh_r1.func_78784_a(168, 221).func_228303_a_(-3.0F, -6.0F, -2.5F, 6.0F, 12.0F, 5.0F, 0.0F, false);
	
			// rightLegHat's offset (5, 20.249, 0.2282) plus its box corner (-7, -12, -1) gives
			// (-2, 8.249, -0.7718), the corner of rightLeg's first box. Adding rightThigh_r2's
			// (-5, -16, -0.5) to the same offset gives rightThigh_r1's (0, 4.249, -0.2718).
			rightLegHat = new ModelRenderer(this);
			rightLegHat.func_78793_a(5.0F, 20.249F, 0.2282F);
			rightLeg.func_78792_a(rightLegHat);
			rightLegHat.func_78784_a(0, 241).func_228303_a_(-7.0F, -12.0F, -1.0F, 4.0F, 12.0F, 3.0F, 0.25F, false);
			rightLegHat.func_78784_a(111, 225).func_228303_a_(-7.0F, -2.0F, -7.0F, 4.0F, 2.0F, 6.0F, 0.25F, false);
	
			rightThigh_r2 = new ModelRenderer(this);
			rightThigh_r2.func_78793_a(-5.0F, -16.0F, -0.5F);
			rightLegHat.func_78792_a(rightThigh_r2);
			setRotationAngle(rightThigh_r2, -0.1745F, 0.0F, 0.0F);
			rightThigh_r2.func_78784_a(168, 239).func_228303_a_(-3.0F, -6.0F, -2.5F, 6.0F, 12.0F, 5.0F, 0.25F, false);
	
			leftLeg = new ModelRenderer(this);
			leftLeg.func_78793_a(5.0F, 3.751F, -0.2282F);
			leftLeg.func_78784_a(153, 225).func_228303_a_(-2.0F, 8.249F, -0.7718F, 4.0F, 12.0F, 3.0F, 0.0F, false);
			leftLeg.func_78784_a(111, 234).func_228303_a_(-2.0F, 18.249F, -6.7718F, 4.0F, 2.0F, 6.0F, 0.0F, false);
	
			leftThigh_r1 = new ModelRenderer(this);
			leftThigh_r1.func_78793_a(0.0F, 4.249F, -0.2718F);
			leftLeg.func_78792_a(leftThigh_r1);
			setRotationAngle(leftThigh_r1, -0.1745F, 0.0F, 0.0F);
			leftThigh_r1.func_78784_a(191, 221).func_228303_a_(-3.0F, -6.0F, -2.5F, 6.0F, 12.0F, 5.0F, 0.0F, false);
	
			// leftLegHat reaches the same sums by another route. Its offset (0, -1, 0) cancels the
			// +1 in its box y values (9.249 to 8.249) and in leftThigh_r2's y (5.249 to 4.249),
			// which matches leftLeg and leftThigh_r1.
			leftLegHat = new ModelRenderer(this);
			leftLegHat.func_78793_a(0.0F, -1.0F, 0.0F);
			leftLeg.func_78792_a(leftLegHat);
			leftLegHat.func_78784_a(15, 241).func_228303_a_(-2.0F, 9.249F, -0.7718F, 4.0F, 12.0F, 3.0F, 0.25F, false);
			leftLegHat.func_78784_a(132, 225).func_228303_a_(-2.0F, 19.249F, -6.7718F, 4.0F, 2.0F, 6.0F, 0.25F, false);
	
			leftThigh_r2 = new ModelRenderer(this);
			leftThigh_r2.func_78793_a(0.0F, 5.249F, -0.2718F);
			leftLegHat.func_78792_a(leftThigh_r2);
			setRotationAngle(leftThigh_r2, -0.1745F, 0.0F, 0.0F);
			leftThigh_r2.func_78784_a(191, 239).func_228303_a_(-3.0F, -6.0F, -2.5F, 6.0F, 12.0F, 5.0F, 0.25F, false);

	        // Stores the six roots in inherited fields; these are the same six parts that
	        // func_225598_a_ draws.
	        this.field_78116_c = head;
			this.field_78115_e = body;
			this.field_178724_i = leftArm;
			this.field_178723_h = rightArm;
			this.field_178722_k = leftLeg;
			this.field_178721_j = rightLeg;
		}


			@Override
	    public void func_225597_a_(LivingEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	        // elytraFlying is true once func_184599_cB returns more than 4. In that case the head
	        // pitch is fixed at -PI/4, about -0.785, and headPitch is ignored.
	        boolean elytraFlying = entity.func_184599_cB() > 4;
	        boolean swimming = entity.func_213314_bj();
	        // netHeadYaw and headPitch arrive in degrees and are multiplied by PI/180.
	        // field_78795_f and field_78796_g are the first and second angles, in the order
	        // setRotationAngle writes them.
	        this.head.field_78796_g = netHeadYaw * ((float) Math.PI / 180F);
	        if (elytraFlying) {
	            this.head.field_78795_f = -((float) Math.PI / 4F);
	        } else if (this.field_205061_a > 0.0F) {
	            if (swimming) {
	                this.head.field_78795_f = this.func_205060_a(this.head.field_78795_f, -((float) Math.PI / 4F), this.field_205061_a);
	            } else {
	                this.head.field_78795_f = this.func_205060_a(this.head.field_78795_f, headPitch * ((float) Math.PI / 180F), this.field_205061_a);
	            }
	        } else {
	            this.head.field_78795_f = headPitch * ((float) Math.PI / 180F);
	            // The 0.6 cap applies only in this branch. A headPitch of 45 degrees gives about
	            // 0.785, which is cut to 0.6, while negative values pass unchanged.
	            if (this.head.field_78795_f > 0.6) {
	                this.head.field_78795_f = 0.6f;
	            }
	        }

	        // With divisor set to 1.0F the divisions leave each swing unchanged. Arms scale by 0.8
	        // times 0.5, that is 0.4, and legs by 0.7. The right arm and left leg add PI to the
	        // phase and the other two limbs do not, so the two pairs run PI apart.
	        float divisor = 1.0f;
	        this.rightArm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 0.8F * limbSwingAmount * 0.5F / divisor;
	        this.leftArm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.8F * limbSwingAmount * 0.5F / divisor;
	        this.rightLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.7F * limbSwingAmount / divisor;
	        this.leftLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 0.7F * limbSwingAmount / divisor;
	        // A non-empty main-hand result lowers the right arm's pitch by 0.15 on top of the walk
	        // swing.
	        if (!entity.func_184614_ca().func_190926_b()) {
	            this.rightArm.field_78795_f += -0.15F;
	        }
	
	        // When func_213453_ef is true, body pitch becomes 0.2, the head's field_78798_e
	        // becomes -13 and each leg's becomes 1. The remaining changes are added to or
	        // subtracted from the values those fields already hold on entry.
	        if (entity.func_213453_ef()) {
	            this.body.field_78795_f = 0.2f;
	            this.body.field_78798_e -= 2;
	            this.body.field_78797_d += 4;
	            this.rightArm.field_78795_f -= 0.3F;
	            this.rightArm.field_78798_e -= 6.5F;
	            this.rightArm.field_78797_d += 2.5F;
	            this.leftArm.field_78795_f -= 0.3F;
	            this.leftArm.field_78798_e -= 6.5F;
	            this.leftArm.field_78797_d += 2.5F;
	            this.rightLeg.field_78798_e = 1;
	            this.rightLeg.field_78797_d -= 1;
	            this.leftLeg.field_78798_e = 1;
	            this.leftLeg.field_78797_d -= 1;
	            this.head.field_78798_e = -13;
	            this.head.field_78797_d = this.head.field_78797_d + 6;
	            
	        }

	
	        // Each branch writes only one axis: the first two set pitch and the last sets yaw, so
	        // tail and mouth start from their rest pose.
	        setRotationAngle(this.tail, 0.0F, 0.0F, 0.0F);
	        setRotationAngle(this.moveableMouth, 0.0873F, 0.0F, 0.0F);
	        // Sprinting swings tail and mouth pitch around 0.1 with a 0.2 factor on
	        // limbSwingAmount. If func_213322_ci().func_189985_c() is at least 0.01, the smaller
	        // factor 0.05 is used instead. Otherwise only the yaw moves, driven by time alone.
	        if (entity.func_70051_ag()) {
	            this.tail.field_78795_f = (0.1F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.2F * limbSwingAmount);
	            this.moveableMouth.field_78795_f = (0.1F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.2F * limbSwingAmount);
	        } else if (entity.func_213322_ci().func_189985_c() >= 0.01) {
	            this.tail.field_78795_f = (0.1F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.05F * limbSwingAmount);
	            this.moveableMouth.field_78795_f = (0.1F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.05F * limbSwingAmount);
	        } else {
	            // At ageInTicks 0 both yaws are 0. Because Math.sin peaks at 1, the tail reaches
	            // at most 0.2 and the mouth at most 0.05, turning the opposite way. The motion
	            // repeats every 2*PI/0.06, roughly 105 ticks.
	            this.tail.field_78796_g = (float) (Math.sin(ageInTicks * 0.06) / 5f);
	            this.moveableMouth.field_78796_g = (float) -(Math.sin(ageInTicks * 0.06) / 20f);
	        }
	
	
	        // The block below runs only while the copied swing value is above zero. isBlackLeg
	        // chooses between a strike driven through the right leg and one driven through the
	        // arms.
	        this.field_217112_c = entity.field_70733_aJ;
	        boolean isBlackLeg = EntityStatsCapability.get(entity).isBlackLeg();

	
	        if (this.field_217112_c > 0) {
	            if (isBlackLeg) {
	                // Body yaw computed from the swing value is added to both legs' yaw. The right
	                // leg's pitch is then replaced by a value built from the right arm's current
	                // pitch, and its yaw gains twice the body yaw again.
	                this.body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float) Math.PI * 2F)) * 0.2F;
	                this.rightLeg.field_78796_g += this.body.field_78796_g;
	                this.leftLeg.field_78796_g += this.body.field_78796_g;

	                // progress becomes 1 minus (1 - swing) to the fourth power, so it rises
	                // quickly early on. A swing of 0.5 gives 1 - 0.0625 = 0.9375.
	                float progress = 1.0F - this.field_217112_c;
	                progress = progress * progress;
	                progress = progress * progress;
	                progress = 1.0F - progress;
	                float curveSin = MathHelper.func_76126_a(progress * (float) Math.PI);
	                // offset grows as the head pitch falls below 0.7. At the capped pitch of 0.6
	                // the factor is -(0.6 - 0.7) * 0.75 = 0.075, which is then multiplied by
	                // func_76126_a(swing * PI).
	                float offset = MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -(this.head.field_78795_f - 0.7F) * 0.75F;
	                this.rightLeg.field_78795_f = (float) (this.rightArm.field_78795_f - (curveSin * 1.5 + offset));
	                this.rightLeg.field_78796_g += this.body.field_78796_g * 2.0F;
	                
	            } else {


	                this.body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float) Math.PI * 2F)) * 0.2F;
	                // The right arm's offsets are placed from body yaw with radius 12, and the
	                // left arm's field_78798_e with factor 5. Body yaw is also added to both arms'
	                // yaw and to the left arm's pitch.
	                this.rightArm.field_78798_e = MathHelper.func_76126_a(this.body.field_78796_g) * 12.0F;
	                this.rightArm.field_78800_c = -MathHelper.func_76134_b(this.body.field_78796_g) * 12.0F;
	                this.rightArm.field_78796_g += this.body.field_78796_g;
	                this.leftArm.field_78798_e = -MathHelper.func_76126_a(this.body.field_78796_g) * 5F;
	                this.leftArm.field_78796_g += this.body.field_78796_g;
	                this.leftArm.field_78795_f += this.body.field_78796_g;

	                float progress = 1.0F - this.field_217112_c;
	                progress = progress * progress;
	                progress = progress * progress;
	                progress = 1.0F - progress;
	                float curveSin = MathHelper.func_76126_a(progress * (float) Math.PI);
	                float offset = MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -(this.head.field_78795_f - 0.7F) * 0.75F;
	                // This uses the same curve as the leg strike, with weight 1.2 instead of 1.5,
	                // subtracted from the right arm's own pitch. The arm also gains a third-angle
	                // turn scaled by -0.4.
	                this.rightArm.field_78795_f = (float) (this.rightArm.field_78795_f - (curveSin * 1.2 + offset));
	                this.rightArm.field_78796_g += this.body.field_78796_g * 2.0F;
	                this.rightArm.field_78808_h += MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -0.4F;
	            }
	        }
	    }


	    @Override
	    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {

	        // No other part is passed here, so every part besides these six is reached only
	        // through the func_78792_a links made in the constructor.
	        this.head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	        this.body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	        this.leftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	        this.rightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	        this.rightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	        this.leftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

	    }

		/**
		 * Writes all three angle fields together. Both the constructor tilts and the per-frame
		 * reset of tail and mouth go through this method.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}


	    /**
	     * The right arm turns by -10 and shifts by +0.5 on x, and the left arm by +10 and -0.5, so
	     * the two sides mirror each other. Both arm calls pass OverlayTexture.field_229196_a_
	     * rather than the overlay argument.
	     */
	    public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
	        if (side == HandSide.RIGHT) {
	            matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(-10f));
	            matrixStack.func_227861_a_(0.5, 1.25, 0.4);
	            this.rightArm.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, red, green, blue, alpha);
	        } else {
	            matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(10f));
	            matrixStack.func_227861_a_(-0.5, 1.25, 0.4);
	            this.leftArm.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, red, green, blue, alpha);
	        }
	    }

	    /**
	     * Legs get only a mirrored x shift of 0.15, with -0.5 and 0.15 on the other axes. Unlike
	     * the arm method, this method passes the overlay argument through.
	     */
	    public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
	        if (side == HandSide.RIGHT) {
	            matrixStack.func_227861_a_(0.15, -0.5, 0.15);
	            this.rightLeg.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
	        } else {
	            matrixStack.func_227861_a_(-0.15, -0.5, 0.15);
	            this.leftLeg.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
	        }
	    }

	    @Override
	    public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
	        // The shift is applied after the superclass transform, so it adds to it. The x shift
	        // is -0.1 for the right hand and 0.1 for the left.
	        super.func_225599_a_(side, matrixStack);
	        matrixStack.func_227861_a_((side == HandSide.RIGHT) ? -0.1 : 0.1, 0.8, -0.1);
	    }
	}
