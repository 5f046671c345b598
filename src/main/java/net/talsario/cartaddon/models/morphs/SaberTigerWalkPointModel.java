/*
 * Builds a four-legged morph model as a tree of boxed parts and animates it each frame. The
 * constructor creates every part once and attaches the tail, ear, mouth, whisker and cube pieces
 * under six root parts: Body, Head and the four legs. It stores fixed rest angles on those pieces
 * through setRotationAngle. func_225597_a_ then rewrites rotation fields on the head, legs and
 * tail from the entity's motion, swing and age. func_225598_a_ passes only the six roots, so every
 * other part is reached through its parent.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * The cube_r, ears_r and whiskers_r fields are read only in the constructor, where they get fixed
 * angles and boxes. Body, Head, Tail and the four legs are also rotated again each frame by
 * func_225597_a_.
 */
public class SaberTigerWalkPointModel<T extends LivingEntity> extends MorphModel<T> {
   private final ModelRenderer Body;
   private final ModelRenderer cube_r1;
   private final ModelRenderer Tail;
   private final ModelRenderer tail2;
   private final ModelRenderer tail3;
   private final ModelRenderer Head;
   private final ModelRenderer ears_r1;
   private final ModelRenderer ears_r2;
   private final ModelRenderer MouthTop;
   private final ModelRenderer whiskers_r1;
   private final ModelRenderer whiskers_r2;
   private final ModelRenderer MouthBottom;
   private final ModelRenderer LeftBackLeg;
   private final ModelRenderer cube_r2;
   private final ModelRenderer cube_r3;
   private final ModelRenderer cube_r4;
   private final ModelRenderer RightBackLeg;
   private final ModelRenderer cube_r5;
   private final ModelRenderer cube_r6;
   private final ModelRenderer cube_r7;
   private final ModelRenderer LeftFrontLeg;
   private final ModelRenderer cube_r8;
   private final ModelRenderer cube_r9;
   private final ModelRenderer RightFrontLeg;
   private final ModelRenderer cube_r10;
   private final ModelRenderer cube_r11;

   /**
    * Each part is created, then passed to its parent's func_78792_a, and only then given its
    * angles and boxes. Every child's parent is built before it, so the attach calls never see an
    * unset field.
    */
   public SaberTigerWalkPointModel() {
      super(1.0F);
      this.field_78090_t = 128;
      this.field_78089_u = 128;

      this.Body = new ModelRenderer(this);
      this.Body.func_78793_a(0.0F, 8.0F, -14.0F);
      this.Body.func_78784_a(0, 0).func_228303_a_(-5.0F, -2.0F, -1.0F, 10.0F, 10.0F, 16.0F, 0.1F, false);

      this.cube_r1 = new ModelRenderer(this);
      this.cube_r1.func_78793_a(0.0F, 3.0F, 15.4F);
      this.Body.func_78792_a(this.cube_r1);
      this.setRotationAngle(this.cube_r1, -0.0436F, 0.0F, 0.0F);
      this.cube_r1.func_78784_a(0, 27).func_228303_a_(-5.0F, -5.0F, -1.0F, 10.0F, 9.0F, 16.0F, 0.0F, false);

      this.Tail = new ModelRenderer(this);
      // The Tail pivot is given relative to Body, so z 30.6 places it behind the body's front
      // pivot at z -14. Its start angle of 0.6545 rad (37.5 degrees) is the same value the idle
      // branch of func_225597_a_ writes back.
      this.Tail.func_78793_a(0.0F, 0.1F, 30.6F);
      this.Body.func_78792_a(this.Tail);
      this.setRotationAngle(this.Tail, 0.6545F, 0.0F, 0.0F);
      this.Tail.func_78784_a(19, 88).func_228303_a_(-1.5F, -0.5F, -1.5F, 3.0F, 6.0F, 3.0F, 0.0F, false);

      this.tail2 = new ModelRenderer(this);
      // tail2 and tail3 get no angles of their own, so they only follow Tail's rotation. tail3's
      // pivot is all zeros, so it sits at tail2's pivot and is offset only by its box.
      this.tail2.func_78793_a(0.5F, 9.5F, -0.5F);
      this.Tail.func_78792_a(this.tail2);
      this.tail2.func_78784_a(32, 88).func_228303_a_(-2.0F, -4.0F, -1.0F, 3.0F, 6.0F, 3.0F, 0.0F, false);

      this.tail3 = new ModelRenderer(this);
      this.tail3.func_78793_a(0.0F, 0.0F, 0.0F);
      this.tail2.func_78792_a(this.tail3);
      this.tail3.func_78784_a(84, 90).func_228303_a_(-2.0F, 2.0F, -1.0F, 3.0F, 6.0F, 3.0F, 0.0F, false);

      this.Head = new ModelRenderer(this);
      // Head uses the same pivot as Body, (0, 8, -14), so head yaw and pitch turn about that
      // shared point rather than about the head's centre.
      this.Head.func_78793_a(0.0F, 8.0F, -14.0F);
      this.Head.func_78784_a(0, 53).func_228303_a_(-4.0F, -2.6F, -10.2F, 8.0F, 8.0F, 8.0F, 0.1F, false);
      this.Head.func_78784_a(76, 0).func_228303_a_(-3.0F, -1.9137F, -3.5082F, 6.0F, 6.0F, 4.0F, 0.1F, false);

      this.ears_r1 = new ModelRenderer(this);
      this.ears_r1.func_78793_a(-2.9F, -2.7F, -5.5F);
      this.Head.func_78792_a(this.ears_r1);
      // The two ears mirror each other: the x angle is shared while y and z are negated
      // (-0.1586/-0.4549 versus 0.1586/0.4549), and the pivots sit at x -2.9 and 2.9. The whiskers
      // below follow the same scheme with y angles of ±0.0698.
      this.setRotationAngle(this.ears_r1, -0.3123F, -0.1586F, -0.4549F);
      this.ears_r1.func_78784_a(69, 91).func_228303_a_(-2.0F, -2.0F, -1.0F, 3.0F, 3.0F, 2.0F, 0.0F, false);

      this.ears_r2 = new ModelRenderer(this);
      this.ears_r2.func_78793_a(2.9F, -2.7F, -5.5F);
      this.Head.func_78792_a(this.ears_r2);
      this.setRotationAngle(this.ears_r2, -0.3123F, 0.1586F, 0.4549F);
      this.ears_r2.func_78784_a(58, 91).func_228303_a_(-1.0F, -2.0F, -1.0F, 3.0F, 3.0F, 2.0F, 0.0F, false);

      this.MouthTop = new ModelRenderer(this);
      this.MouthTop.func_78793_a(0.0F, 3.55F, -9.9F);
      this.Head.func_78792_a(this.MouthTop);
      this.MouthTop.func_78784_a(19, 80).func_228303_a_(-2.5F, -2.65F, -4.4F, 5.0F, 3.0F, 4.0F, 0.1F, false);
      this.MouthTop.func_78784_a(65, 83).func_228303_a_(-2.5F, 0.35F, -4.5F, 5.0F, 3.0F, 4.0F, -0.1F, false);
      this.MouthTop.func_78784_a(92, 77).func_228303_a_(-1.5F, -2.95F, -4.2F, 3.0F, 1.0F, 1.0F, 0.1F, false);
      this.MouthTop.func_78784_a(45, 91).func_228303_a_(-1.5F, -2.85F, -3.0F, 3.0F, 1.0F, 3.0F, 0.1F, false);

      this.whiskers_r1 = new ModelRenderer(this);
      this.whiskers_r1.func_78793_a(-3.0F, -1.15F, -4.6F);
      this.MouthTop.func_78792_a(this.whiskers_r1);
      this.setRotationAngle(this.whiskers_r1, 0.0F, -0.0698F, 0.0F);
      this.whiskers_r1.func_78784_a(92, 73).func_228303_a_(-2.5F, -1.5F, 0.0F, 4.0F, 3.0F, 0.0F, 0.0F, false);

      this.whiskers_r2 = new ModelRenderer(this);
      this.whiskers_r2.func_78793_a(3.0F, -1.15F, -4.6F);
      this.MouthTop.func_78792_a(this.whiskers_r2);
      this.setRotationAngle(this.whiskers_r2, 0.0F, 0.0698F, 0.0F);
      this.whiskers_r2.func_78784_a(92, 69).func_228303_a_(-1.5F, -1.5F, 0.0F, 4.0F, 3.0F, 0.0F, 0.0F, false);

      this.MouthBottom = new ModelRenderer(this);
      this.MouthBottom.func_78793_a(0.0F, 3.75F, -10.2F);
      this.Head.func_78792_a(this.MouthBottom);
      this.MouthBottom.func_78784_a(84, 83).func_228303_a_(-2.0F, 0.25F, -4.0F, 4.0F, 2.0F, 4.0F, 0.0F, false);
      this.MouthBottom.func_78784_a(0, 91).func_228303_a_(-2.0F, -0.65F, -4.0F, 4.0F, 1.0F, 4.0F, -0.1F, false);
      this.MouthBottom.func_78784_a(92, 80).func_228303_a_(-2.0F, 2.25F, -4.0F, 4.0F, 2.0F, 0.0F, 0.0F, false);

      this.LeftBackLeg = new ModelRenderer(this);
      // Whole legs rotate about these root pivots in func_225597_a_, carrying their cube children
      // with them. The back legs sit at x ±5.5 and z 9.9726, the front legs at x ±5.5 and z
      // -9.4854.
      this.LeftBackLeg.func_78793_a(5.5F, 11.8208F, 9.9726F);
      this.LeftBackLeg.func_78784_a(73, 49).func_228303_a_(-2.5F, 9.1792F, -3.2605F, 5.0F, 3.0F, 6.0F, 0.0F, false);
      this.LeftBackLeg.func_78784_a(46, 68).func_228303_a_(1.6F, 9.1792F, -4.2605F, 1.0F, 3.0F, 1.0F, 0.0F, false);
      this.LeftBackLeg.func_78784_a(46, 73).func_228303_a_(-2.6F, 9.1792F, -4.2605F, 1.0F, 3.0F, 1.0F, 0.0F, false);
      this.LeftBackLeg.func_78784_a(95, 21).func_228303_a_(-1.2F, 9.1792F, -4.2605F, 1.0F, 3.0F, 1.0F, 0.0F, false);
      this.LeftBackLeg.func_78784_a(95, 26).func_228303_a_(0.2F, 9.1792F, -4.2605F, 1.0F, 3.0F, 1.0F, 0.0F, false);

      this.cube_r2 = new ModelRenderer(this);
      this.cube_r2.func_78793_a(0.0F, 4.0837F, 0.8395F);
      this.LeftBackLeg.func_78792_a(this.cube_r2);
      // These fixed child angles are 0.9599 rad (about 55 degrees), -0.3491 (about -20) and
      // -0.1745 (about -10). The right back leg repeats them on cube_r5 to cube_r7, with cube_r7's
      // pivot x of -4 and box x of 2 mirroring cube_r4's 4 and -6.
      this.setRotationAngle(this.cube_r2, 0.9599F, 0.0F, 0.0F);
      this.cube_r2.func_78784_a(54, 49).func_228303_a_(-2.0F, -4.5F, -1.5F, 4.0F, 9.0F, 5.0F, -0.1F, false);

      this.cube_r3 = new ModelRenderer(this);
      this.cube_r3.func_78793_a(0.0F, 7.3837F, 0.8395F);
      this.LeftBackLeg.func_78792_a(this.cube_r3);
      this.setRotationAngle(this.cube_r3, -0.3491F, 0.0F, 0.0F);
      this.cube_r3.func_78784_a(73, 69).func_228303_a_(-2.0F, -4.5F, -1.5F, 4.0F, 8.0F, 5.0F, -0.2F, false);

      this.cube_r4 = new ModelRenderer(this);
      this.cube_r4.func_78793_a(4.0F, -1.4208F, -11.4726F);
      this.LeftBackLeg.func_78792_a(this.cube_r4);
      this.setRotationAngle(this.cube_r4, -0.1745F, 0.0F, 0.0F);
      this.cube_r4.func_78784_a(53, 0).func_228303_a_(-6.0F, -5.0F, 8.0F, 4.0F, 9.0F, 7.0F, 0.0F, false);

      this.RightBackLeg = new ModelRenderer(this);
      this.RightBackLeg.func_78793_a(-5.5F, 11.8208F, 9.9726F);
      this.RightBackLeg.func_78784_a(73, 59).func_228303_a_(-2.5F, 9.1792F, -3.2605F, 5.0F, 3.0F, 6.0F, 0.0F, false);
      this.RightBackLeg.func_78784_a(38, 80).func_228303_a_(-2.6F, 9.1792F, -4.2605F, 1.0F, 3.0F, 1.0F, 0.0F, false);
      this.RightBackLeg.func_78784_a(93, 34).func_228303_a_(1.6F, 9.1792F, -4.2605F, 1.0F, 3.0F, 1.0F, 0.0F, false);
      this.RightBackLeg.func_78784_a(45, 96).func_228303_a_(0.2F, 9.1792F, -4.2605F, 1.0F, 3.0F, 1.0F, 0.0F, false);
      this.RightBackLeg.func_78784_a(96, 49).func_228303_a_(-1.2F, 9.1792F, -4.2605F, 1.0F, 3.0F, 1.0F, 0.0F, false);

      this.cube_r5 = new ModelRenderer(this);
      this.cube_r5.func_78793_a(0.0F, 4.0837F, 0.8395F);
      this.RightBackLeg.func_78792_a(this.cube_r5);
      this.setRotationAngle(this.cube_r5, 0.9599F, 0.0F, 0.0F);
      this.cube_r5.func_78784_a(54, 64).func_228303_a_(-2.0F, -4.5F, -1.5F, 4.0F, 9.0F, 5.0F, -0.1F, false);

      this.cube_r6 = new ModelRenderer(this);
      this.cube_r6.func_78793_a(0.0F, 7.3837F, 0.8395F);
      this.RightBackLeg.func_78792_a(this.cube_r6);
      this.setRotationAngle(this.cube_r6, -0.3491F, 0.0F, 0.0F);
      this.cube_r6.func_78784_a(74, 34).func_228303_a_(-2.0F, -4.5F, -1.5F, 4.0F, 8.0F, 5.0F, -0.2F, false);

      this.cube_r7 = new ModelRenderer(this);
      this.cube_r7.func_78793_a(-4.0F, -1.4208F, -11.4726F);
      this.RightBackLeg.func_78792_a(this.cube_r7);
      this.setRotationAngle(this.cube_r7, -0.1745F, 0.0F, 0.0F);
      this.cube_r7.func_78784_a(53, 17).func_228303_a_(2.0F, -5.0F, 8.0F, 4.0F, 9.0F, 7.0F, 0.0F, false);

      this.LeftFrontLeg = new ModelRenderer(this);
      this.LeftFrontLeg.func_78793_a(5.5F, 10.9975F, -9.4854F);
      this.LeftFrontLeg.func_78784_a(76, 11).func_228303_a_(-2.0F, 2.0025F, -1.5146F, 4.0F, 6.0F, 5.0F, -0.1F, false);
      this.LeftFrontLeg.func_78784_a(0, 70).func_228303_a_(-2.5F, 10.0025F, -2.9025F, 5.0F, 3.0F, 6.0F, 0.0F, false);
      this.LeftFrontLeg.func_78784_a(93, 44).func_228303_a_(1.6F, 10.0025F, -3.9025F, 1.0F, 3.0F, 1.0F, 0.0F, false);
      this.LeftFrontLeg.func_78784_a(93, 39).func_228303_a_(-2.6F, 10.0025F, -3.9025F, 1.0F, 3.0F, 1.0F, 0.0F, false);
      this.LeftFrontLeg.func_78784_a(96, 54).func_228303_a_(-1.2F, 10.0025F, -3.9025F, 1.0F, 3.0F, 1.0F, 0.0F, false);
      this.LeftFrontLeg.func_78784_a(50, 96).func_228303_a_(0.2F, 10.0025F, -3.9025F, 1.0F, 3.0F, 1.0F, 0.0F, false);

      this.cube_r8 = new ModelRenderer(this);
      this.cube_r8.func_78793_a(0.0F, 10.3637F, 1.2225F);
      this.LeftFrontLeg.func_78792_a(this.cube_r8);
      this.setRotationAngle(this.cube_r8, -0.0873F, 0.0F, 0.0F);
      this.cube_r8.func_78784_a(76, 23).func_228303_a_(-2.0F, -3.5F, -3.0F, 4.0F, 5.0F, 5.0F, -0.2F, false);

      this.cube_r9 = new ModelRenderer(this);
      this.cube_r9.func_78793_a(3.0F, 0.0025F, -2.5146F);
      this.LeftFrontLeg.func_78792_a(this.cube_r9);
      // 0.3927 rad is 22.5 degrees. cube_r11 on the right front leg repeats it, with pivot x and
      // box x mirrored (-3 and 1 against 3 and -5).
      this.setRotationAngle(this.cube_r9, 0.3927F, 0.0F, 0.0F);
      this.cube_r9.func_78784_a(33, 53).func_228303_a_(-5.0F, -3.0F, -1.0F, 4.0F, 8.0F, 6.0F, 0.0F, false);

      this.RightFrontLeg = new ModelRenderer(this);
      this.RightFrontLeg.func_78793_a(-5.5F, 10.9975F, -9.4854F);
      this.RightFrontLeg.func_78784_a(46, 79).func_228303_a_(-2.0F, 2.0025F, -1.5146F, 4.0F, 6.0F, 5.0F, -0.1F, false);
      this.RightFrontLeg.func_78784_a(23, 70).func_228303_a_(-2.5F, 10.0025F, -2.9025F, 5.0F, 3.0F, 6.0F, 0.0F, false);
      this.RightFrontLeg.func_78784_a(95, 11).func_228303_a_(-2.6F, 10.0025F, -3.9025F, 1.0F, 3.0F, 1.0F, 0.0F, false);
      this.RightFrontLeg.func_78784_a(95, 16).func_228303_a_(1.6F, 10.0025F, -3.9025F, 1.0F, 3.0F, 1.0F, 0.0F, false);
      this.RightFrontLeg.func_78784_a(96, 59).func_228303_a_(0.2F, 10.0025F, -3.9025F, 1.0F, 3.0F, 1.0F, 0.0F, false);
      this.RightFrontLeg.func_78784_a(96, 64).func_228303_a_(-1.2F, 10.0025F, -3.9025F, 1.0F, 3.0F, 1.0F, 0.0F, false);

      this.cube_r10 = new ModelRenderer(this);
      this.cube_r10.func_78793_a(0.0F, 10.3637F, 1.2225F);
      this.RightFrontLeg.func_78792_a(this.cube_r10);
      this.setRotationAngle(this.cube_r10, -0.0873F, 0.0F, 0.0F);
      this.cube_r10.func_78784_a(0, 80).func_228303_a_(-2.0F, -3.5F, -3.0F, 4.0F, 5.0F, 5.0F, -0.2F, false);

      this.cube_r11 = new ModelRenderer(this);
      this.cube_r11.func_78793_a(-3.0F, 0.0025F, -2.5146F);
      this.RightFrontLeg.func_78792_a(this.cube_r11);
      this.setRotationAngle(this.cube_r11, 0.3927F, 0.0F, 0.0F);
      this.cube_r11.func_78784_a(53, 34).func_228303_a_(1.0F, -3.0F, -1.0F, 4.0F, 8.0F, 6.0F, 0.0F, false);

      // Storing the parts in these inherited fields makes inherited code act on these same
      // objects. func_225597_a_ depends on this, since its writes through field_78116_c land on
      // Head.
      this.field_78115_e = this.Body;
      this.field_78116_c = this.Head;
      this.field_178723_h = this.RightFrontLeg;
      this.field_178724_i = this.LeftFrontLeg;
   }

   @Override
   public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
      // Elytra flight is taken as func_184599_cB returning more than 4; it takes priority over the
      // swimming branches below.
      boolean elytraFlying = entity.func_184599_cB() > 4;
      boolean swimming = entity.func_213314_bj();
      // 0.017453292 is pi/180, turning degrees into radians. The result is clamped to ±0.1 rad, so
      // a netHeadYaw of 30 degrees (0.5236 rad) yields 0.1 and the head turns only slightly.
      this.Head.field_78796_g = MathHelper.func_76131_a(netHeadYaw * 0.017453292F, -0.1F, 0.1F);
      if (elytraFlying) {
         // -0.7853982 is -pi/4, a fixed 45-degree pitch that ignores headPitch.
         this.Head.field_78795_f = -0.7853982F;
      } else if (this.field_205061_a > 0.0F) {
         if (swimming) {
            this.Head.field_78795_f = this.func_205060_a(this.Head.field_78795_f, -0.7853982F, this.field_205061_a);
         } else {
            this.Head.field_78795_f = this.func_205060_a(this.Head.field_78795_f, headPitch * 0.017453292F, this.field_205061_a);
         }
      } else {
         // Outside flight and swimming, pitch is clamped to ±0.1 rad. A headPitch of -20 degrees
         // gives -0.349 rad, which becomes -0.1.
         this.field_78116_c.field_78795_f = headPitch * 0.017453292F;
         if (this.field_78116_c.field_78795_f > 0.1) {
            this.field_78116_c.field_78795_f = 0.1F;
         } else if (this.field_78116_c.field_78795_f < -0.1) {
            this.field_78116_c.field_78795_f = -0.1F;
         }
      }

      // Both front legs share one phase and both back legs take the opposite phase by adding pi.
      // With limbSwing 0 and limbSwingAmount 1, the front legs get cos(0)·1.1 = 1.1 and the back
      // legs cos(pi)·1.1 = -1.1. Left and right therefore move together, and a limbSwingAmount of
      // 0 leaves every leg at 0.
      this.RightFrontLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6F) * 1.1F * limbSwingAmount;
      this.LeftFrontLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6F) * 1.1F * limbSwingAmount;
      this.RightBackLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6F + (float)Math.PI) * 1.1F * limbSwingAmount;
      this.LeftBackLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6F + (float)Math.PI) * 1.1F * limbSwingAmount;
      // Tail yaw is reset every frame, so only the idle branch leaves it nonzero.
      this.Tail.field_78796_g = 0.0F;
      // When func_70051_ag is true, the tail pitch swings about 0.1 with an amplitude of
      // 0.2·limbSwingAmount. With an amount of 1 it ranges from -0.1 to 0.3.
      if (entity.func_70051_ag()) {
         this.Tail.field_78795_f = 0.1F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.2F * limbSwingAmount;
      } else if (entity.func_213322_ci().func_189985_c() >= 1.0E-2D) {
         this.Tail.field_78795_f = 0.1F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.05F * limbSwingAmount;
      } else {
         // At rest the tail returns to its 0.6545 construction angle and sways sideways by
         // sin(ageInTicks·0.06)/5. The sway peaks at ±0.2 rad and repeats about every 2pi/0.06 ≈
         // 105 ticks.
         this.Tail.field_78795_f = 0.6545F;
         this.Tail.field_78796_g = (float)(Math.sin((ageInTicks * 0.06D)) / 5.0D);
      }

      // This runs after the yaw clamp near the top of the method, so while field_217112_c is above
      // zero its result replaces that head yaw.
      this.field_217112_c = entity.field_70733_aJ;
      if (this.field_217112_c > 0.0F) {
         // The yaw follows sin(sqrt(p)·2pi)·0.2. For example, p = 0.0625 gives sqrt 0.25,
         // sin(pi/2) = 1 and yaw 0.2, while p = 0.25 gives sqrt 0.5, sin(pi) ≈ 0 and yaw ≈ 0.
         this.field_78116_c.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float)Math.PI * 2F)) * 0.2F;
         this.field_78116_c.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float)Math.PI * 2F)) * 0.2F;
      }

   }

   @Override
   public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
      // Only the six roots are drawn here. Tail, tail2 and tail3 come with Body, and the ear,
      // mouth, whisker and cube parts come with Head or their leg. A part left unattached in the
      // constructor would not appear.
      this.Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
      this.Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
      this.LeftBackLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
      this.RightBackLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
      this.LeftFrontLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
      this.RightFrontLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
   }

   @Override
   public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
	   // side is never read, so both sides receive the same transform. It starts from Head's
	   // transform, so it follows the head's current yaw and pitch.
	   this.Head.func_228307_a_(matrixStack);
      // The steps compose onto the matrix stack in order: 90 degrees about one axis, then 260
      // about another, then the small translate. Reordering them changes where the result lands.
      matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(90.0F));
      matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(260.0F));
      matrixStack.func_227861_a_(0.3D, 0.0D, -0.03D);
   }

   public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
   }

   public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
   }

   /**
    * Overwrites all three angle fields at once, so any earlier value on any axis is lost. The
    * constructor relies on this to give each part its fixed rest angles.
    */
   public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
      modelRenderer.field_78795_f = x;
      modelRenderer.field_78796_g = y;
      modelRenderer.field_78808_h = z;
   }
}
