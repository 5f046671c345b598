/*
 * Builds a textured armor model on top of the biped model and draws one piece of it per equipment
 * slot. The constructor assembles its parts on a 128 by 128 texture: a hat of five panels hanging
 * under Head, a torso carrying fifteen small attached panels, two arm pieces, two leg pieces and
 * two boots. The only state render consults is the slot given at construction. After the parent
 * biped model has posed its own parts, render copies those poses onto the matching pieces and
 * draws just the group for that slot, so one instance serves one slot.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

public class GabanModel<T extends LivingEntity> extends BipedModel<T> {
  /**
   * Body, Head, the arms, the legs and the boots are roots that render poses and draws; each
   * cube_r field is a child that exists only to give its boxes their own pivot and tilt,
   * positioned in its parent's space.
   */
  private final ModelRenderer Body;
  private final ModelRenderer cube_r1;
  private final ModelRenderer cube_r2;
  private final ModelRenderer cube_r3;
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
  private final ModelRenderer LeftLeg;
  private final ModelRenderer LeftArm;
  private final ModelRenderer RightArm;
  private final ModelRenderer RightLeg;
  private final ModelRenderer Head;
  private final ModelRenderer cube_r16;
  private final ModelRenderer cube_r17;
  private final ModelRenderer cube_r18;
  private final ModelRenderer cube_r19;
  private final ModelRenderer cube_r20;
  private final ModelRenderer LeftBoot;
  private final ModelRenderer RightBoot;

  /**
   * Fixed per instance and the only input that decides which group render draws; any slot other
   * than HEAD, CHEST, LEGS or FEET draws nothing.
   */
  private final EquipmentSlotType slotType;

  public GabanModel(EquipmentSlotType slotType) {
    super(0.0f);
    this.slotType = slotType;
    // Every texture offset below must fit this size; the highest, (70, 70) for the 2-pixel crown
    // box, stays inside 128 by 128.
    field_78090_t = 128;
    field_78089_u = 128;

    Body = new ModelRenderer(this);
    Body.func_78793_a(0.0F, 0.0F, 0.0F);
    // Each box call takes an origin (x, y, z), a size (w, h, d), an inflation and a mirror flag;
    // 0.25 grows the 8 by 12 by 4 torso so it sits over the skin, while the small panels use 0 and
    // several are zero-thick planes.
    Body.func_78784_a(44, 29).func_228303_a_(-4.0F, -1.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.25F, false);

    cube_r1 = new ModelRenderer(this);
    cube_r1.func_78793_a(3.9465F, 0.9187F, 2.1381F);
    // Attached as a child, so cube_r1 moves with whatever pose Body receives in render.
    Body.func_78792_a(cube_r1);
    // 1.5708 is a quarter turn in radians, so the 10-deep z extent of these boxes runs along x
    // instead.
    setRotationAngle(cube_r1, 0.0F, -1.5708F, 0.0F);
    cube_r1.func_78784_a(16, 62).func_228303_a_(0.0F, -2.0F, 8.9619F, 1.0F, 1.0F, 0.0F, 0.0F, false);
    cube_r1.func_78784_a(42, 45).func_228303_a_(1.0F, -2.0F, -1.0381F, 0.0F, 1.0F, 10.0F, 0.0F, false);

    cube_r2 = new ModelRenderer(this);
    cube_r2.func_78793_a(-4.9222F, -1.0585F, 0.3993F);
    Body.func_78792_a(cube_r2);
    // Side panels come in mirrored pairs: cube_r2 at x = -4.9222 with y and z angles 0.1744 and
    // -0.0443 matches cube_r14 at x = +4.9222 with both signs flipped, so changing one side means
    // changing its partner the same way.
    setRotationAngle(cube_r2, -0.0077F, 0.1744F, -0.0443F);
    cube_r2.func_78784_a(68, 4).func_228303_a_(-1.5F, 0.0F, -2.0F, 2.0F, 0.0F, 4.0F, 0.0F, false);

    cube_r3 = new ModelRenderer(this);
    cube_r3.func_78793_a(-6.7037F, 1.1555F, -3.7744F);
    Body.func_78792_a(cube_r3);
    // 0.4324 rad is about 24.8 degrees about x; cube_r7 shares these angles on this side, and
    // cube_r5 and cube_r6 use them with y and z negated on the other side.
    setRotationAngle(cube_r3, 0.4324F, 0.0159F, -0.2863F);
    cube_r3.func_78784_a(38, 71).func_228303_a_(0.3909F, -0.5F, -1.0F, 0.0F, 1.0F, 3.0F, 0.0F, false);

    cube_r4 = new ModelRenderer(this);
    cube_r4.func_78793_a(4.2619F, -0.6115F, 0.2829F);
    Body.func_78792_a(cube_r4);
    setRotationAngle(cube_r4, -0.0602F, -0.1639F, 0.354F);
    cube_r4.func_78784_a(6, 70).func_228303_a_(0.0F, -0.5F, -2.0F, 0.0F, 2.0F, 4.0F, 0.0F, false);

    cube_r5 = new ModelRenderer(this);
    cube_r5.func_78793_a(6.7044F, 1.1567F, -3.774F);
    Body.func_78792_a(cube_r5);
    setRotationAngle(cube_r5, 0.4324F, -0.0159F, 0.2863F);
    cube_r5.func_78784_a(32, 71).func_228303_a_(-0.3909F, -0.5F, -1.0F, 0.0F, 1.0F, 3.0F, 0.0F, false);

    cube_r6 = new ModelRenderer(this);
    cube_r6.func_78793_a(5.8498F, 0.4682F, -2.8821F);
    Body.func_78792_a(cube_r6);
    setRotationAngle(cube_r6, 0.4324F, -0.0159F, 0.2863F);
    cube_r6.func_78784_a(68, 0).func_228303_a_(-1.3909F, -0.5F, -2.0F, 2.0F, 0.0F, 4.0F, 0.0F, false);

    cube_r7 = new ModelRenderer(this);
    cube_r7.func_78793_a(-5.8498F, 0.4682F, -2.8821F);
    Body.func_78792_a(cube_r7);
    setRotationAngle(cube_r7, 0.4324F, 0.0159F, -0.2863F);
    cube_r7.func_78784_a(64, 66).func_228303_a_(-0.6091F, -0.5F, -2.0F, 2.0F, 0.0F, 4.0F, 0.0F, false);

    cube_r8 = new ModelRenderer(this);
    cube_r8.func_78793_a(-4.786F, 0.2111F, -2.8747F);
    Body.func_78792_a(cube_r8);
    setRotationAngle(cube_r8, 0.4241F, 0.0886F, -0.4453F);
    // Zero width in x makes this a flat 5 by 3 plane; cube_r15 is its mirror at x = +4.786.
    cube_r8.func_78784_a(0, 70).func_228303_a_(0.3909F, -0.5F, -1.0F, 0.0F, 5.0F, 3.0F, 0.0F, false);

    cube_r9 = new ModelRenderer(this);
    cube_r9.func_78793_a(-5.9052F, -1.0159F, 0.5726F);
    Body.func_78792_a(cube_r9);
    setRotationAngle(cube_r9, -0.0077F, 0.1744F, -0.0443F);
    cube_r9.func_78784_a(52, 70).func_228303_a_(-0.5F, 0.0F, -2.0F, 0.0F, 1.0F, 4.0F, 0.0F, false);

    cube_r10 = new ModelRenderer(this);
    cube_r10.func_78793_a(-4.2619F, -0.6115F, 0.2829F);
    Body.func_78792_a(cube_r10);
    setRotationAngle(cube_r10, -0.0602F, 0.1639F, -0.354F);
    cube_r10.func_78784_a(68, 37).func_228303_a_(0.0F, -0.5F, -2.0F, 0.0F, 2.0F, 4.0F, 0.0F, false);

    cube_r11 = new ModelRenderer(this);
    cube_r11.func_78793_a(-3.9465F, 0.9187F, 2.1381F);
    Body.func_78792_a(cube_r11);
    setRotationAngle(cube_r11, 0.0F, 1.5708F, 0.0F);
    // Shares one pivot and quarter turn with the next two boxes; cube_r1 on the other side has the
    // vertical plane and the 1 by 1 end piece, but not the flat 1 by 0 by 10 plane taken from
    // offset (0, 45).
    cube_r11.func_78784_a(22, 45).func_228303_a_(-1.0F, -2.0F, -1.0381F, 0.0F, 1.0F, 10.0F, 0.0F, false);
    cube_r11.func_78784_a(0, 45).func_228303_a_(-1.0F, -2.0F, -1.0381F, 1.0F, 0.0F, 10.0F, 0.0F, false);
    cube_r11.func_78784_a(20, 55).func_228303_a_(-1.0F, -2.0F, 8.9619F, 1.0F, 1.0F, 0.0F, 0.0F, false);

    cube_r12 = new ModelRenderer(this);
    cube_r12.func_78793_a(-2.9465F, 0.9187F, 2.1381F);
    Body.func_78792_a(cube_r12);
    setRotationAngle(cube_r12, 0.0F, 1.5708F, 0.0F);
    cube_r12.func_78784_a(50, 0).func_228303_a_(0.0F, -2.0F, -1.5F, 0.0F, 1.0F, 9.0F, 0.0F, false);

    cube_r13 = new ModelRenderer(this);
    cube_r13.func_78793_a(5.9061F, -1.0159F, 0.5728F);
    Body.func_78792_a(cube_r13);
    setRotationAngle(cube_r13, -0.0077F, -0.1744F, 0.0443F);
    cube_r13.func_78784_a(68, 8).func_228303_a_(0.5F, 0.0F, -2.0F, 0.0F, 1.0F, 4.0F, 0.0F, false);

    cube_r14 = new ModelRenderer(this);
    cube_r14.func_78793_a(4.9222F, -1.0585F, 0.3993F);
    Body.func_78792_a(cube_r14);
    setRotationAngle(cube_r14, -0.0077F, -0.1744F, 0.0443F);
    cube_r14.func_78784_a(52, 66).func_228303_a_(-0.5F, 0.0F, -2.0F, 2.0F, 0.0F, 4.0F, 0.0F, false);

    cube_r15 = new ModelRenderer(this);
    cube_r15.func_78793_a(4.786F, 0.2111F, -2.8747F);
    Body.func_78792_a(cube_r15);
    setRotationAngle(cube_r15, 0.4241F, -0.0886F, 0.4453F);
    cube_r15.func_78784_a(68, 29).func_228303_a_(-0.3909F, -0.5F, -1.0F, 0.0F, 5.0F, 3.0F, 0.0F, false);

    LeftLeg = new ModelRenderer(this);
    LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
    // From the hip pivot at y 12 this box spans y -1 to 4, the upper leg; the boots cover y 7 to
    // 12 from the same pivot.
    LeftLeg.func_78784_a(36, 62).func_228303_a_(-2.0F, -1.0F, -2.0F, 4.0F, 5.0F, 4.0F, 0.25F, false);

    LeftArm = new ModelRenderer(this);
    LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
    // Relative to the pivot at x 5 this spans x 4 to 8; RightArm's box at -3 from pivot -5 mirrors
    // it at x -8 to -4.
    LeftArm.func_78784_a(56, 56).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.25F, false);

    RightArm = new ModelRenderer(this);
    RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
    RightArm.func_78784_a(20, 56).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.25F, false);

    RightLeg = new ModelRenderer(this);
    RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
    RightLeg.func_78784_a(62, 45).func_228303_a_(-2.0F, -1.0F, -2.0F, 4.0F, 5.0F, 4.0F, 0.25F, false);

    Head = new ModelRenderer(this);
    // Head pivots at the neck like the biped head, whose pose render copies; the brim sits at
    // (0, -7.5, 0) above it.
    Head.func_78793_a(0.0F, 0.0F, 0.0F);
    // A 2 by 2 by 2 crown box from y -11.5 to -9.5 above the neck pivot.
    Head.func_78784_a(70, 70).func_228303_a_(-1.0F, -11.5F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);

    cube_r16 = new ModelRenderer(this);
    cube_r16.func_78793_a(0.0F, -7.5F, 0.0F);
    Head.func_78792_a(cube_r16);
    setRotationAngle(cube_r16, 0.0F, -1.5708F, 0.0F);
    // The -0.2 inflation shrinks the 13 by 1 by 12 brim slightly, and the quarter turn swaps its
    // extents so it spans 12 along x and 13 along z.
    cube_r16.func_78784_a(0, 0).func_228303_a_(-6.5F, 0.0F, -6.0F, 13.0F, 1.0F, 12.0F, -0.2F, false);

    cube_r17 = new ModelRenderer(this);
    cube_r17.func_78793_a(-3.5F, -7.8466F, 5.7595F);
    Head.func_78792_a(cube_r17);
    // 0.6545 rad is 37.5 degrees; cube_r17 and cube_r18 tilt by it in opposite directions about x,
    // and cube_r19 and cube_r20 by the same amount about z after opposite quarter turns, giving
    // four sloped 14 by 8 planes.
    setRotationAngle(cube_r17, -0.6545F, 0.0F, 0.0F);
    cube_r17.func_78784_a(0, 29).func_228303_a_(-3.5F, 0.0F, -6.0F, 14.0F, 0.0F, 8.0F, 0.0F, false);

    cube_r18 = new ModelRenderer(this);
    cube_r18.func_78793_a(3.5F, -12.108F, -0.206F);
    Head.func_78792_a(cube_r18);
    setRotationAngle(cube_r18, 0.6545F, 0.0F, 0.0F);
    cube_r18.func_78784_a(0, 37).func_228303_a_(-10.5F, 0.0F, -9.0F, 14.0F, 0.0F, 8.0F, 0.0F, false);

    cube_r19 = new ModelRenderer(this);
    cube_r19.func_78793_a(-2.9828F, -9.9773F, 0.0F);
    Head.func_78792_a(cube_r19);
    setRotationAngle(cube_r19, 0.0F, 1.5708F, -0.6545F);
    cube_r19.func_78784_a(0, 21).func_228303_a_(-7.0F, 0.0F, -5.5F, 14.0F, 0.0F, 8.0F, 0.0F, false);

    cube_r20 = new ModelRenderer(this);
    cube_r20.func_78793_a(2.9828F, -9.9773F, 0.0F);
    Head.func_78792_a(cube_r20);
    setRotationAngle(cube_r20, 0.0F, -1.5708F, 0.6545F);
    cube_r20.func_78784_a(0, 13).func_228303_a_(-7.0F, 0.0F, -5.5F, 14.0F, 0.0F, 8.0F, 0.0F, false);

    LeftBoot = new ModelRenderer(this);
    LeftBoot.func_78793_a(1.9F, 12.0F, 0.0F);
    // Boots share the leg pivots (±1.9, 12, 0) and copy the leg poses in render, so they swing
    // with the legs while being drawn only for FEET.
    LeftBoot.func_78784_a(0, 61).func_228303_a_(-2.0F, 7.0F, -2.0F, 4.0F, 5.0F, 4.0F, 0.25F, false);
    // A 4 by 2 by 1 cap at z -3.5 to -2.5, just in front of the 4-deep boot box at z -2 to 2.
    LeftBoot.func_78784_a(50, 10).func_228303_a_(-2.0F, 10.0F, -3.5F, 4.0F, 2.0F, 1.0F, 0.25F, false);

    RightBoot = new ModelRenderer(this);
    RightBoot.func_78793_a(-1.9F, 12.0F, 0.0F);
    RightBoot.func_78784_a(16, 66).func_228303_a_(-2.0F, 7.0F, -2.0F, 4.0F, 5.0F, 4.0F, 0.25F, false);
    RightBoot.func_78784_a(60, 70).func_228303_a_(-2.0F, 10.0F, -3.5F, 4.0F, 2.0F, 1.0F, 0.25F, false);
  }
  
  @Override
  public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float HeadPitch){
    // Passes every argument to the biped version, which poses the inherited parts; render copies
    // those poses, so the armor follows the wearer only after this has run.
    super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, HeadPitch);
  }

  @Override
  public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
    // Copying keeps each piece aligned with the biped part it covers; the right and left leg poses
    // each feed both the leg piece and the boot on that side.
    this.RightArm.func_217177_a(this.field_178723_h);
    this.LeftArm.func_217177_a(this.field_178724_i);
    this.RightLeg.func_217177_a(this.field_178721_j);
    this.LeftLeg.func_217177_a(this.field_178722_k);
    this.RightBoot.func_217177_a(this.field_178721_j);
    this.LeftBoot.func_217177_a(this.field_178722_k);
    this.Body.func_217177_a(this.field_78115_e);
    this.Head.func_217177_a(this.field_78116_c);

    // Only one group is drawn per call, and children are drawn through their root, so the five hat
    // panels come along with Head and the fifteen torso panels with Body.
    if(slotType == EquipmentSlotType.HEAD) this.Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    else if(slotType == EquipmentSlotType.CHEST) {
      this.Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
      this.RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
      this.LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
    else if(slotType == EquipmentSlotType.LEGS) {
      this.RightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
      this.LeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
    else if(slotType == EquipmentSlotType.FEET) {
      this.RightBoot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
      this.LeftBoot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
  }

  public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
    // Angles are radians applied about the part's pivot; render overwrites the root parts' poses
    // by copying, so this is used only on the cube_r children, whose tilts nothing else changes.
    modelRenderer.field_78795_f = x;
    modelRenderer.field_78796_g = y;
    modelRenderer.field_78808_h = z;
  }
}
