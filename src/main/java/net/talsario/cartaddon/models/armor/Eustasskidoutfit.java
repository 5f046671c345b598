/*
 * Builds a four-slot outfit on a 128×128 texture and draws only the group for the slot given at
 * construction. The constructor lays out plain boxes and also attaches tilted child panels under
 * Body and Head. Each render call copies the inherited biped pose onto the top-level parts, and
 * the children follow their parent's transform. Light, overlay and colour values are passed
 * straight through to the chosen group.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

public class Eustasskidoutfit<T extends LivingEntity> extends BipedModel<T> {

    private final ModelRenderer RightArm;
    private final ModelRenderer LeftArm;
    private final ModelRenderer Body;
    private final ModelRenderer cube_r1;
    private final ModelRenderer cube_r2;
    private final ModelRenderer cube_r3;
    private final ModelRenderer cube_r4;
    private final ModelRenderer Head;
    private final ModelRenderer cube_r5;
    private final ModelRenderer cube_r6;
    private final ModelRenderer cube_r7;
    private final ModelRenderer cube_r8;
    private final ModelRenderer RightLeg;
    private final ModelRenderer LeftLeg;
    private final ModelRenderer rightboot;
    private final ModelRenderer leftboot;
    /**
     * Decides once which group render draws. A slot other than HEAD, CHEST, LEGS or FEET draws
     * nothing.
     */
    private final EquipmentSlotType slotType;

    public Eustasskidoutfit(EquipmentSlotType pSlot) {
        // Zero inflation for the inherited biped boxes, which serve only as the source of angles
        // and are not drawn here.
        super(0.0f);
        slotType = pSlot;
        field_78090_t = 128;
        field_78089_u = 128;

         RightArm = new ModelRenderer(this);
         RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
         // Full sleeve the size of the biped arm (4×12×4 down from the shoulder pivot), grown 0.25
         // per side so it covers the arm surface.
         RightArm.func_78784_a(24, 26).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

         LeftArm = new ModelRenderer(this);
         LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
         LeftArm.func_78784_a(0, 32).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

         Body = new ModelRenderer(this);
         Body.func_78793_a(0.0F, 0.0F, 0.0F);
         Body.func_78784_a(0, 16).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.25F, false);
         // Waist box 9×4×6 at y 7.5..11.5 with z −2.99..3.01. It is wider and deeper than the 8×4
         // torso so it wraps around it.
         Body.func_78784_a(24, 16).func_228303_a_(-4.5F, 7.5F, -2.99F, 9.0F, 4.0F, 6.0F, 0.0F, false);

         // Four zero-depth panels hang at y ≈ 13.45, below the torso's base at y 12, one on each
         // side. Because they are children of Body, their pivots are relative to Body and they
         // move with the torso.
         cube_r1 = new ModelRenderer(this);
         cube_r1.func_78793_a(0.0F, 13.4524F, -3.4239F);
         Body.func_78792_a(cube_r1);
         // −0.2182 rad is about −12.5° about x. cube_r4 uses +0.2182, so the front and back panels
         // lean by equal and opposite amounts.
         setRotationAngle(cube_r1, -0.2182F, 0.0F, 0.0F);
         cube_r1.func_78784_a(52, 42).func_228303_a_(-5.0F, -2.0F, 0.0F, 10.0F, 3.0F, 0.0F, 0.0F, false);

         cube_r2 = new ModelRenderer(this);
         cube_r2.func_78793_a(-4.9329F, 13.4526F, 1.51F);
         Body.func_78792_a(cube_r2);
         // 1.5708 rad is a quarter turn about y, turning this panel to face sideways. The 0.2182 z
         // tilt then gives it the same lean as the front and back. cube_r3 negates both angles for
         // the opposite side.
         setRotationAngle(cube_r2, 0.0F, 1.5708F, 0.2182F);
         cube_r2.func_78784_a(52, 45).func_228303_a_(-2.0671F, -2.0F, 0.0F, 7.0F, 3.0F, 0.0F, 0.0F, false);

         cube_r3 = new ModelRenderer(this);
         cube_r3.func_78793_a(4.9329F, 13.4526F, 1.51F);
         Body.func_78792_a(cube_r3);
         setRotationAngle(cube_r3, 0.0F, -1.5708F, -0.2182F);
         cube_r3.func_78784_a(0, 51).func_228303_a_(-4.9329F, -2.0F, 0.0F, 7.0F, 3.0F, 0.0F, 0.0F, false);

         cube_r4 = new ModelRenderer(this);
         cube_r4.func_78793_a(0.0F, 13.4528F, 3.4419F);
         Body.func_78792_a(cube_r4);
         setRotationAngle(cube_r4, 0.2182F, 0.0F, 0.0F);
         cube_r4.func_78784_a(48, 11).func_228303_a_(-5.0F, -2.0F, 0.0F, 10.0F, 3.0F, 0.0F, 0.0F, false);

         Head = new ModelRenderer(this);
         // Head has no boxes of its own. It exists so that cube_r5..cube_r8 can all be posed by
         // copying the head angles onto this one part.
         Head.func_78793_a(0.0F, 0.0F, 0.0F);

         cube_r5 = new ModelRenderer(this);
         cube_r5.func_78793_a(0.0F, -6.3972F, -4.0218F);
         Head.func_78792_a(cube_r5);
         setRotationAngle(cube_r5, -0.3054F, 0.0F, 0.0F);
         // Two 1×2×9 rails at x −4.45 and 3.45, joined by a 7×2×1 bar near their far end at z ≈
         // 7.5, all sharing one frame tilted −0.3054 rad (about −17.5°).
         cube_r5.func_78784_a(48, 0).func_228303_a_(-4.45F, -2.1028F, -0.5F, 1.0F, 2.0F, 9.0F, 0.0F, false);
         cube_r5.func_78784_a(0, 48).func_228303_a_(-3.5F, -2.1428F, 7.4939F, 7.0F, 2.0F, 1.0F, 0.0F, false);
         cube_r5.func_78784_a(32, 42).func_228303_a_(3.45F, -2.1028F, -0.5F, 1.0F, 2.0F, 9.0F, 0.0F, false);

         cube_r6 = new ModelRenderer(this);
         cube_r6.func_78793_a(0.0F, -7.842F, -5.4397F);
         Head.func_78792_a(cube_r6);
         setRotationAngle(cube_r6, -0.3491F, 0.0F, 0.0F);
         cube_r6.func_78784_a(20, 41).func_228303_a_(-3.5F, -0.5F, 0.6397F, 2.0F, 1.0F, 0.0F, 0.0F, false);
         cube_r6.func_78784_a(20, 40).func_228303_a_(1.5F, -0.5F, 0.6397F, 2.0F, 1.0F, 0.0F, 0.0F, false);

         cube_r7 = new ModelRenderer(this);
         cube_r7.func_78793_a(0.0F, -7.5F, -4.5F);
         Head.func_78792_a(cube_r7);
         setRotationAngle(cube_r7, -0.3491F, 0.0F, 0.0F);
         // Eight boxes in one frame tilted −0.3491 rad (about −20°), set in three rows at y
         // −1.5..−0.5, −0.5..0.5 and 0.5..1.5 around the pivot.
         cube_r7.func_78784_a(20, 38).func_228303_a_(-4.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
         cube_r7.func_78784_a(0, 54).func_228303_a_(-4.5F, -1.5F, -0.5F, 4.0F, 1.0F, 1.0F, 0.0F, false);
         cube_r7.func_78784_a(42, 53).func_228303_a_(-4.5F, 0.5F, -0.5F, 4.0F, 1.0F, 1.0F, 0.0F, false);
         cube_r7.func_78784_a(16, 36).func_228303_a_(-1.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
         cube_r7.func_78784_a(16, 38).func_228303_a_(0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
         cube_r7.func_78784_a(20, 36).func_228303_a_(3.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
         cube_r7.func_78784_a(32, 53).func_228303_a_(0.5F, -1.5F, -0.5F, 4.0F, 1.0F, 1.0F, 0.0F, false);
         cube_r7.func_78784_a(48, 14).func_228303_a_(0.5F, 0.5F, -0.5F, 4.0F, 1.0F, 1.0F, 0.0F, false);

         cube_r8 = new ModelRenderer(this);
         cube_r8.func_78793_a(0.0F, -7.2012F, -5.1409F);
         Head.func_78792_a(cube_r8);
         setRotationAngle(cube_r8, -1.2654F, 0.0F, 0.0F);
         cube_r8.func_78784_a(16, 32).func_228303_a_(-0.5F, -1.4988F, -1.0F, 1.0F, 2.0F, 2.0F, 0.0F, false);

         RightLeg = new ModelRenderer(this);
         RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
         RightLeg.func_78784_a(40, 26).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 10.0F, 4.0F, 0.35F, false);

         LeftLeg = new ModelRenderer(this);
         LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
         LeftLeg.func_78784_a(16, 42).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 10.0F, 4.0F, 0.35F, false);

         rightboot = new ModelRenderer(this);
         rightboot.func_78793_a(-1.9F, 12.0F, 0.0F);
         // The true mirror flag flips the texture across this box only. The matching left boot box
         // is unmirrored and uses its own offset (17, 62).
         rightboot.func_78784_a(77, 43).func_228303_a_(-2.0F, 9.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.3F, true);
         // Toe piece at z −3.5..−2.5, sticking out 1.5 past the boot box's −2 face before the 0.25
         // growth.
         rightboot.func_78784_a(52, 48).func_228303_a_(-2.0F, 10.0F, -3.5F, 4.0F, 2.0F, 1.0F, 0.25F, false);

         leftboot = new ModelRenderer(this);
         leftboot.func_78793_a(1.9F, 12.0F, 0.0F);
         leftboot.func_78784_a(17, 62).func_228303_a_(-2.0F, 9.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.3F, false);
         leftboot.func_78784_a(52, 51).func_228303_a_(-2.0F, 10.0F, -3.5F, 4.0F, 2.0F, 1.0F, 0.25F, false);
    }

    @Override
    public void func_225597_a_(T pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        super.func_225597_a_(pEntity, pLimbSwing, pLimbSwingAmount, pAgeInTicks, pNetHeadYaw, pHeadPitch);
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha){
        // Pose copying must come before drawing. Copying onto Body and Head also repositions their
        // child panels, since children are drawn inside the parent's transform.
        RightArm.func_217177_a(this.field_178723_h);
        LeftArm.func_217177_a(this.field_178724_i);
        RightLeg.func_217177_a(this.field_178721_j);
        LeftLeg.func_217177_a(this.field_178722_k);
        rightboot.func_217177_a(this.field_178721_j);
        leftboot.func_217177_a(this.field_178722_k);
        Body.func_217177_a(this.field_78115_e);
        Head.func_217177_a(this.field_78116_c);

        // Colour arguments are forwarded, so any tint the caller supplies reaches every box in the
        // drawn group.
        if(slotType == EquipmentSlotType.HEAD) {
            Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        } else if(slotType == EquipmentSlotType.CHEST) {
            Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
            RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
            LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        } else if(slotType == EquipmentSlotType.LEGS) {
            RightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
            LeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        } else if(slotType == EquipmentSlotType.FEET) {
            rightboot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
            leftboot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        }
    }

    /**
     * Angles are in radians and are written directly to the part. They take effect only when the
     * part is drawn, so calling this before boxes are added still works.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
