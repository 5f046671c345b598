/*
 * Builds an armor overlay on a 128×128 texture out of small boxes in eight part renderers. It then
 * draws only the group that matches the equipment slot given to the constructor. The boxes are
 * laid out once in the constructor. Each render call first copies the pose of the inherited biped
 * head, arms, body and legs onto the parts, then the slot branch picks which parts reach the
 * vertex buffer.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

public class EnelArmorModel<T extends LivingEntity> extends BipedModel<T> {

    private final ModelRenderer Chestplate;
    private final ModelRenderer RightArm;
    private final ModelRenderer LeftArm;
    private final ModelRenderer Helmet;
    private final ModelRenderer RightLeg;
    private final ModelRenderer LeftLeg;
    private final ModelRenderer RightBoots;
    private final ModelRenderer LeftBoots;
    /**
     * Fixed for the model's lifetime. A model built for one slot never draws another slot's parts,
     * and a slot other than the four armor slots draws nothing.
     */
    private final EquipmentSlotType slotType;

    public EnelArmorModel(EquipmentSlotType pSlot) {
        // The 1.0 inflation only affects the inherited biped boxes, which this class uses for
        // their angles and never draws.
        super(1.0f);
        slotType = pSlot;

        // Every texture offset below must fit this sheet: offset (68, 65) with a 4×1×4 box reaches
        // u 84 and v 70, which would not fit a 64-wide sheet.
        field_78090_t = 128;
        field_78089_u = 128;

        RightArm = new ModelRenderer(this);
        RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
        // Box spans x −3..1, y 5..8 and z −2..2 from the shoulder pivot. The 0.3 growth per side
        // widens x to −3.3..1.3, so the band sits just outside the arm's middle.
        RightArm.func_78784_a(58, 21).func_228303_a_(-3.0F, 5.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.3F, false);

        LeftArm = new ModelRenderer(this);
        LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
        LeftArm.func_78784_a(17, 63).func_228303_a_(-1.0F, 5.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.3F, false);

        Helmet = new ModelRenderer(this);
        Helmet.func_78793_a(0.0F, 0.0F, 0.0F);
        Helmet.func_78784_a(33, 0).func_228303_a_(-4.0F, -8.2F, -4.0F, 8.0F, 3.0F, 8.0F, 0.52F, false);

        Chestplate = new ModelRenderer(this);
        Chestplate.func_78793_a(0.0F, 0.0F, 0.0F);
        Chestplate.func_78784_a(50, 29).func_228303_a_(-4.0F, 9.4F, -2.0F, 8.0F, 3.0F, 4.0F, 0.35F, false);

        RightLeg = new ModelRenderer(this);
        RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
        RightLeg.func_78784_a(34, 63).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.3F, false);
        // Pieces stack down from the hip pivot at y 0..3, 3..8 (5 wide, grown 0.2) and 8..9.
        // LeftLeg adds the same three in another order, which gives the same shape.
        RightLeg.func_78784_a(51, 48).func_228303_a_(-2.5F, 3.0F, -2.5F, 5.0F, 5.0F, 5.0F, 0.2F, false);
        RightLeg.func_78784_a(68, 59).func_228303_a_(-2.0F, 8.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.3F, false);

        LeftLeg = new ModelRenderer(this);
        LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
        LeftLeg.func_78784_a(66, 0).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.3F, false);
        LeftLeg.func_78784_a(51, 68).func_228303_a_(-2.0F, 8.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.3F, false);
        LeftLeg.func_78784_a(51, 48).func_228303_a_(-2.5F, 3.0F, -2.5F, 5.0F, 5.0F, 5.0F, 0.2F, false);

        RightBoots = new ModelRenderer(this);
        RightBoots.func_78793_a(-1.9F, 12.0F, 0.0F);
        // y 10..11 below a pivot at y 12 puts the strip at absolute y 22..23. The boots share the
        // leg pivots (±1.9, 12, 0), so they swing about the same hip point.
        RightBoots.func_78784_a(0, 69).func_228303_a_(-2.0F, 10.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.3F, false);

        LeftBoots = new ModelRenderer(this);
        LeftBoots.func_78793_a(1.9F, 12.0F, 0.0F);
        LeftBoots.func_78784_a(68, 65).func_228303_a_(-2.0F, 10.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.3F, false);
    }

    @Override
    public void func_225597_a_(T pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        super.func_225597_a_(pEntity, pLimbSwing, pLimbSwingAmount, pAgeInTicks, pNetHeadYaw, pHeadPitch);
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha){
        // Copying angles must happen before drawing, because the parts hold no pose of their own
        // and would otherwise render in the rest pose. The boots take the leg angles since the
        // biped has no foot part.
        Helmet.func_217177_a(this.field_78116_c);
        RightArm.func_217177_a(this.field_178723_h);
        LeftArm.func_217177_a(this.field_178724_i);
        RightLeg.func_217177_a(this.field_178721_j);
        LeftLeg.func_217177_a(this.field_178722_k);
        Chestplate.func_217177_a(this.field_78115_e);
        LeftBoots.func_217177_a(this.field_178722_k);
        RightBoots.func_217177_a(this.field_178721_j);
        if(slotType == EquipmentSlotType.CHEST) {
            Chestplate.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
            RightArm.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
            LeftArm.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
        } else if(slotType == EquipmentSlotType.LEGS) {
            LeftLeg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
            RightLeg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
        } else if(slotType == EquipmentSlotType.FEET) {
            LeftBoots.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
            RightBoots.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
        } else if(slotType == EquipmentSlotType.HEAD) {
            Helmet.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
        }
    }

    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
