/*
 * Builds and animates a living-entity morph model with four legs, a torso, a tail, two two-piece
 * wings, and a head, body block and two arms set above the front of the torso. The constructor
 * creates every ModelRenderer once. It also hands the head, body, arms and front legs to inherited
 * fields. func_225597_a_ rewrites the wing, leg, tail and right-arm angles on each call, using the
 * entity's vertical motion, sprint state, limb swing and swing progress. func_225598_a_ then draws
 * the parts with whatever angles were last written. The side-based methods at the end only offset
 * the matrix stack per hand.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.IHasArm;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class PegasusGuardPointModel<T extends LivingEntity> extends MorphModel<T> implements IHasArm {
   public final ModelRenderer Tail;
   public final ModelRenderer leftLegB;
   public final ModelRenderer rightLegB;
   public final ModelRenderer leftLegF;
   public final ModelRenderer rightLegF;
   public final ModelRenderer torso;
   public final ModelRenderer leftWing;
   public final ModelRenderer left_wing_end;
   public final ModelRenderer rightWing;
   public final ModelRenderer right_wing_end;
   public final ModelRenderer head;
   public final ModelRenderer body;
   public final ModelRenderer rightArm;
   public final ModelRenderer leftArm;

   /**
    * Only the Tail is given an angle here, 0.4363 rad on x. func_225597_a_ rewrites the wing, leg,
    * tail and right-arm angles each time it runs, so the constructor's angles matter only for
    * parts that method never touches.
    */
   public PegasusGuardPointModel() {
      super(1.0F);
      this.field_78090_t = 100;
      this.field_78089_u = 64;
      this.Tail = new ModelRenderer(this);
      this.Tail.func_78793_a(0.0F, 4.0F, 11.0F);
      this.setRotationAngle(this.Tail, 0.4363F, 0.0F, 0.0F);
      this.Tail.func_78784_a(42, 36).func_228303_a_(-1.5F, 0.0F, -2.0F, 3.0F, 14.0F, 4.0F, 0.0F, false);
      // The four legs share one texture offset and box. They differ only in pivot (x ±3, z ±9) and
      // in the final flag, which is true for both left legs.
      this.leftLegB = new ModelRenderer(this);
      this.leftLegB.func_78793_a(3.0F, 13.0F, 9.0F);
      this.leftLegB.func_78784_a(48, 21).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 11.0F, 4.0F, 0.0F, true);
      this.rightLegB = new ModelRenderer(this);
      this.rightLegB.func_78793_a(-3.0F, 13.0F, 9.0F);
      this.rightLegB.func_78784_a(48, 21).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 11.0F, 4.0F, 0.0F, false);
      this.leftLegF = new ModelRenderer(this);
      this.leftLegF.func_78793_a(3.0F, 13.0F, -9.0F);
      this.leftLegF.func_78784_a(48, 21).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 11.0F, 4.0F, 0.0F, true);
      this.rightLegF = new ModelRenderer(this);
      this.rightLegF.func_78793_a(-3.0F, 13.0F, -9.0F);
      this.rightLegF.func_78784_a(48, 21).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 11.0F, 4.0F, 0.0F, false);
      this.torso = new ModelRenderer(this);
      this.torso.func_78793_a(0.0F, 11.0F, 9.0F);
      this.torso.func_78784_a(0, 32).func_228303_a_(-5.0F, -8.0F, -20.0F, 10.0F, 10.0F, 22.0F, 0.0F, false);
      this.leftWing = new ModelRenderer(this);
      this.leftWing.func_78793_a(4.0F, 3.2F, -1.0F);
      this.leftWing.func_78784_a(7, 0).func_228303_a_(0.0462F, 0.0126F, -6.0F, 15.0F, 1.0F, 11.0F, 0.0F, false);
      // left_wing_end is added to leftWing through func_78792_a and is never drawn directly in
      // func_225598_a_, so it is drawn and turned through leftWing. right_wing_end is attached to
      // rightWing the same way.
      this.left_wing_end = new ModelRenderer(this);
      this.left_wing_end.func_78793_a(15.3462F, 0.1126F, -0.4F);
      this.leftWing.func_78792_a(this.left_wing_end);
      this.left_wing_end.func_78784_a(4, 0).func_228303_a_(-0.5407F, -0.0475F, -5.5949F, 18.0F, 1.0F, 11.0F, -0.1F, false);
      // The right wing mirrors the left in x: pivot -4 against 4, and end pivot -15.3462 against
      // 15.3462, with the final flag set true.
      this.rightWing = new ModelRenderer(this);
      this.rightWing.func_78793_a(-4.0F, 3.2F, -1.0F);
      this.rightWing.func_78784_a(7, 0).func_228303_a_(-15.0462F, 0.0126F, -6.0F, 15.0F, 1.0F, 11.0F, 0.0F, true);
      this.right_wing_end = new ModelRenderer(this);
      this.right_wing_end.func_78793_a(-15.3462F, 0.1126F, -0.4F);
      this.rightWing.func_78792_a(this.right_wing_end);
      this.right_wing_end.func_78784_a(4, 0).func_228303_a_(-17.4593F, -0.0475F, -5.5949F, 18.0F, 1.0F, 11.0F, -0.1F, true);
      this.head = new ModelRenderer(this);
      this.head.func_78793_a(0.0F, -9.0F, -9.0F);
      this.head.func_78784_a(68, 6).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.0F, false);
      this.body = new ModelRenderer(this);
      this.body.func_78793_a(0.0F, -9.0F, -9.0F);
      this.body.func_78784_a(76, 22).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.0F, false);
      this.rightArm = new ModelRenderer(this);
      this.rightArm.func_78793_a(-5.0F, -7.0F, -9.0F);
      this.rightArm.func_78784_a(84, 18).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);
      this.leftArm = new ModelRenderer(this);
      this.leftArm.func_78793_a(5.0F, -7.0F, -9.0F);
      this.leftArm.func_78784_a(83, 17).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);
      // Assigns this model's parts to inherited fields, so inherited code that reads them finds
      // the head, body, arms and front legs. The back legs, torso, wings and tail are reached only
      // through this class's own fields.
      this.field_78115_e = this.body;
      this.field_78116_c = this.head;
      this.field_178723_h = this.rightArm;
      this.field_178724_i = this.leftArm;
      this.field_178721_j = this.rightLegF;
      this.field_178722_k = this.leftLegF;
   }

   /**
    * Animates the wings, legs, tail and the right arm swing.
    */
   @Override
   public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
      if (entity.func_213322_ci().field_72448_b < -1.7D) { // If falling fast
         // Both wings get all three axes set, pitch -90° and yaw -85° left / +85° right, so no
         // flap roll carries over from earlier frames. The cos terms divided by 50 add a jitter of
         // at most 0.02 rad, driven by field_70173_aa.
         this.leftWing.field_78795_f = (float) Math.toRadians(-90.0D);
         this.leftWing.field_78796_g = (float) Math.toRadians(-85D);
         this.leftWing.field_78796_g += MathHelper.func_76134_b(entity.field_70173_aa * 0.9F) / 50.0F;
         this.leftWing.field_78808_h = MathHelper.func_76134_b(entity.field_70173_aa * 2.9F) / 50.0F;
         this.rightWing.field_78795_f = (float) Math.toRadians(-90.0D);
         this.rightWing.field_78796_g = (float) Math.toRadians(85D);
         this.rightWing.field_78796_g += MathHelper.func_76134_b(entity.field_70173_aa * 0.9F) / 50.0F;
         this.rightWing.field_78808_h = MathHelper.func_76134_b(entity.field_70173_aa * 2.9F) / 50.0F;
      } else { // Otherwise flap the wings
         // setRotationAngle writes all three axes, which clears the fall pose's pitch and yaw. The
         // right wing's phase is shifted by π, so the wings beat in opposition: at ageInTicks 0
         // the left roll is 0.7 rad and the right is -0.7 rad.
         this.setRotationAngle(this.leftWing, 0.0F, 0.0F, MathHelper.func_76134_b(ageInTicks * 0.4F) * 0.7F);
         this.setRotationAngle(this.rightWing, 0.0F, 0.0F, MathHelper.func_76134_b(ageInTicks * 0.4F + (float)Math.PI) * 0.7F);
      }
      // Both front legs share one phase, and the back legs run π behind them, so front and back
      // pairs swing opposite each other. Every angle is scaled by limbSwingAmount, so at 0 all
      // four legs sit at pitch 0.
      this.rightLegF.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.9F) * 0.5F * limbSwingAmount;
      this.leftLegF.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.9F) * 0.5F * limbSwingAmount;
      this.rightLegB.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.9F + (float)Math.PI) * 0.5F * limbSwingAmount;
      this.leftLegB.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.9F + (float)Math.PI) * 0.5F * limbSwingAmount;
      // Tail pitch is raised while sprinting. Otherwise it returns to the 0.4363 rest pose from
      // the constructor.
      if (entity.func_70051_ag()) {
          // While sprinting, the tail pitch centres on 1.2 rad and wobbles by up to 0.2 ×
          // limbSwingAmount. For example, with limbSwingAmount 1 it ranges from 1.0 to 1.4 rad.
          this.Tail.field_78795_f = 1.2F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.2F * limbSwingAmount;
      } else {
          this.Tail.field_78795_f = 0.4363F;
      }
      // Swing progress runs from 0 to 1. At 0 the arm stays at its rest pose.
      this.setRotationAngle(this.rightArm, 0.0F, 0.0F, 0.0F);
      // The reset just above matters because the swing steps below subtract from the arm's current
      // x and z. Without it, the offsets would build up frame after frame.
      this.field_217112_c = entity.field_70733_aJ;
       if (this.field_217112_c > 0.0F) {
           this.rightArm.field_78796_g = this.rightArm.field_78796_g + this.rightArm.field_78796_g;
           float swingEase = 1.0F - this.field_217112_c;
           swingEase = swingEase * swingEase;
           swingEase = swingEase * swingEase;
           // This eases to 1-(1-p)^4. For p = 0.5 it gives 0.9375, so swingLift = sin(0.9375π) ≈
           // 0.195.
           swingEase = 1.0F - swingEase;
           float swingLift = MathHelper.func_76126_a(swingEase * (float)Math.PI);
           // With x reset to 0, -(0 - 0.1) × 0.15 gives 0.015 × sin(pπ). At p = 0.5, swingTilt is
           // 0.015, so x becomes -(0.195 × 1.5 + 0.015) ≈ -0.3075 rad.
           float swingTilt = MathHelper.func_76126_a(this.field_217112_c * (float)Math.PI) * -(this.rightArm.field_78795_f - 0.1F) * 0.15F;
            this.rightArm.field_78795_f = (float) (this.rightArm.field_78795_f - (swingLift * 1.5D + swingTilt));
            // Subtracting a negative term raises the roll. At p = 0.5, z goes from 0 to 0.4 rad,
            // and it returns toward 0 as p nears 1, since sin(π) = 0.
            this.rightArm.field_78808_h -= MathHelper.func_76126_a(this.field_217112_c * (float)Math.PI) * -0.4F;
        }
   }

   /**
    * Renders all parts of the model
    */
   @Override
   public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
       // Head, body and arms are drawn before the stack calls. The legs, torso, wings (with their
       // ends) and tail are drawn between them.
       this.head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
       this.body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
       this.leftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
       this.rightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
       // Pairs with the call after the tail, so any transform placed between them covers only that
       // lower group and is undone before returning.
       matrixStack.func_227860_a_();
       float scale = 1.0F;
       matrixStack.func_227862_a_(scale, scale, scale);
       matrixStack.func_227861_a_(0.0D, 0.0D, 0.0D);
       this.rightLegF.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
       this.leftLegF.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
       this.leftLegB.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
       this.rightLegB.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
       this.torso.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
       this.leftWing.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
       this.rightWing.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
       this.Tail.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
       matrixStack.func_227865_b_();
   }

   @Override
   public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
       super.func_225599_a_(side, matrixStack);
       matrixStack.func_227862_a_(0.0F, 0.0F, 0.0F);
       // After the parent's hand transform, only the x offset depends on the side: -56.6 for RIGHT
       // and 56.6 for LEFT. The y and z offsets stay at -56.5 and -56.2 for both hands.
       matrixStack.func_227861_a_(side == HandSide.RIGHT ? -56.6D : 56.6D, -56.5D, -56.2D);
   }

   public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
      // Only shifts the stack, by 0.2 on x toward the given side and 0.3 on y. The stack is not
      // restored here, so the shift stays in place for whatever the caller draws next.
      if (side == HandSide.RIGHT) {
         matrixStack.func_227861_a_(0.2D, 0.3D, 0.0D);
      } else {
         matrixStack.func_227861_a_(-0.2D, 0.3D, 0.0D);
      }

   }

   /**
    * sets the rotationAnge of the given modelrenderer
    */
   public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
      // Writes all three axes rather than adding to them, so each caller replaces any earlier
      // angle outright.
      modelRenderer.field_78795_f = x;
      modelRenderer.field_78796_g = y;
      modelRenderer.field_78808_h = z;
   }

   public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
   }
}
