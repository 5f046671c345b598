/*
 * Builds an armor model on BipedModel whose draw override shows only the part group for the slot
 * given at construction, and has no part at all for HEAD. The constructor gives Body four rotated
 * children and each arm and leg one rotated child, and gives each boot four boxes; every rotation
 * is set through setRotationAngle. At draw time each top-level part first receives an inherited
 * field value. The slotType branch then draws the CHEST, LEGS or FEET parts.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

public class OdenModel<T extends LivingEntity> extends BipedModel<T> {
    private final ModelRenderer Body;
    private final ModelRenderer cube_r1;
    private final ModelRenderer cube_r2;
    private final ModelRenderer cube_r3;
    private final ModelRenderer cube_r4;
    private final ModelRenderer LeftLeg;
    private final ModelRenderer cube_r5;
    private final ModelRenderer RightArm;
    private final ModelRenderer cube_r6;
    private final ModelRenderer LeftArm;
    private final ModelRenderer cube_r7;
    private final ModelRenderer RightLeg;
    private final ModelRenderer cube_r8;
    private final ModelRenderer RightBoot;
    private final ModelRenderer LeftBoot;
    /**
     * Final and fixed per instance; it alone decides which parts the draw override draws.
     */
    private final EquipmentSlotType slotType;

    public OdenModel(EquipmentSlotType slotType) {
        super(0);
        this.slotType = slotType;
        field_78090_t = 64;
        field_78089_u = 64;
        // Only a multiplier for the last float box argument. It gives 0.25 for the first Body box
        // and both boots, 0.33 and 0.3 for the other Body boxes, and 0.31 for cube_r5. The arms,
        // cube_r6, cube_r7 and cube_r8 use literal 0.35 or 0.3 instead.
        float scale = 0.5F;

        Body = new ModelRenderer(this);
        Body.func_78793_a(0.0F, 0.0F, 0.0F);
        Body.func_78784_a(0, 11).func_228303_a_(-4.0F, 7.0F, -2.0F, 8.0F, 3.0F, 4.0F, scale * 0.5F, false);
        Body.func_78784_a(0, 18).func_228303_a_(-4.0F, 10.0F, -2.0F, 8.0F, 2.0F, 4.0F, scale * 0.66F, false);
        Body.func_78784_a(0, 0).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 7.0F, 4.0F, scale * 0.6F, false);

        // cube_r1 and cube_r2 mirror each other: pivots at x -4.0992 and 4.0992, the same x
        // rotation, and y and z rotations negated. Their boxes have a first size argument of 0.
        cube_r1 = new ModelRenderer(this);
        cube_r1.func_78793_a(-4.0992F, 2.0034F, -4.0738F);
        Body.func_78792_a(cube_r1);
        setRotationAngle(cube_r1, -1.0938F, -0.3693F, 0.623F);
        cube_r1.func_78784_a(18, 33).func_228303_a_(0.0F, -3.0F, -1.0F, 0.0F, 1.0F, 1.0F, 0.0F, false);

        cube_r2 = new ModelRenderer(this);
        cube_r2.func_78793_a(4.0992F, 2.0034F, -4.0738F);
        Body.func_78792_a(cube_r2);
        setRotationAngle(cube_r2, -1.0938F, 0.3693F, -0.623F);
        cube_r2.func_78784_a(16, 33).func_228303_a_(0.0F, -3.0F, -1.0F, 0.0F, 1.0F, 1.0F, 0.0F, false);

        // cube_r3 and cube_r4 are mirrored the same way: pivots at x ±2.2888, with y (±0.8918) and
        // z (±0.6338) rotations of opposite sign.
        cube_r3 = new ModelRenderer(this);
        cube_r3.func_78793_a(-2.2888F, 3.1386F, -2.2116F);
        Body.func_78792_a(cube_r3);
        setRotationAngle(cube_r3, 0.0028F, -0.8918F, -0.6338F);
        cube_r3.func_78784_a(32, 39).func_228303_a_(0.0F, -3.0F, -1.0F, 0.0F, 7.0F, 1.0F, 0.0F, false);

        cube_r4 = new ModelRenderer(this);
        cube_r4.func_78793_a(2.2888F, 3.1386F, -2.2116F);
        Body.func_78792_a(cube_r4);
        setRotationAngle(cube_r4, 0.0028F, 0.8918F, 0.6338F);
        cube_r4.func_78784_a(30, 39).func_228303_a_(0.0F, -3.0F, -1.0F, 0.0F, 7.0F, 1.0F, 0.0F, false);

        // LeftLeg gets no box of its own, so drawing it shows only its child cube_r5. The same
        // holds for RightLeg and cube_r8.
        LeftLeg = new ModelRenderer(this);
        LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);


        cube_r5 = new ModelRenderer(this);
        cube_r5.func_78793_a(1.4F, 2.5F, 0.0F);
        LeftLeg.func_78792_a(cube_r5);
        setRotationAngle(cube_r5, 0.0F, 0.0F, 0.0087F);
        cube_r5.func_78784_a(1, 24).func_228303_a_(-3.5F, -2.5F, -2.0F, 5.0F, 5.0F, 4.0F, scale * 0.62F, false);

        // RightArm's box spans x -3..1 on pivot -5 and LeftArm's spans -1..3 on pivot 5. The two
        // meet at ±4..±8, and both run from y 1 to 4.
        RightArm = new ModelRenderer(this);
        RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
        RightArm.func_78784_a(20, 32).func_228303_a_(-3.0F, 1.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.35F, true);

        // Child parts cube_r6 and cube_r7 sit at x -1.2 and 1.2 with z rotations -0.0873 and
        // 0.0873, mirroring each other inside their arms.
        cube_r6 = new ModelRenderer(this);
        cube_r6.func_78793_a(-1.2F, 0.4F, 0.0F);
        RightArm.func_78792_a(cube_r6);
        setRotationAngle(cube_r6, 0.0F, 0.0F, -0.0873F);
        cube_r6.func_78784_a(24, 17).func_228303_a_(-2.0F, -2.5F, -2.0F, 4.0F, 4.0F, 4.0F, 0.3F, true);

        LeftArm = new ModelRenderer(this);
        LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
        LeftArm.func_78784_a(20, 32).func_228303_a_(-1.0F, 1.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.35F, false);

        cube_r7 = new ModelRenderer(this);
        cube_r7.func_78793_a(1.2F, 0.4F, 0.0F);
        LeftArm.func_78792_a(cube_r7);
        setRotationAngle(cube_r7, 0.0F, 0.0F, 0.0873F);
        cube_r7.func_78784_a(24, 17).func_228303_a_(-2.0F, -2.5F, -2.0F, 4.0F, 4.0F, 4.0F, 0.3F, false);

        RightLeg = new ModelRenderer(this);
        RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);


        cube_r8 = new ModelRenderer(this);
        cube_r8.func_78793_a(-0.7F, 2.5F, 0.0F);
        RightLeg.func_78792_a(cube_r8);
        setRotationAngle(cube_r8, 0.0F, 0.0F, -0.0087F);
        cube_r8.func_78784_a(24, 0).func_228303_a_(-2.5F, -2.5F, -2.0F, 6.0F, 5.0F, 4.0F, 0.3F, false);

        // Shares RightLeg's pivot. Each boot stacks two layers: one from y 9.5 to 10.5 and one
        // from 11 to 12. Each layer pairs a 4x1x4 box at z -2..2 with a 4x1x1 box at z -3.5..-2.5
        // in front of it. LeftBoot builds the same four boxes in a different order with different
        // texture offsets.
        RightBoot = new ModelRenderer(this);
        RightBoot.func_78793_a(-1.9F, 12.0F, 0.0F);
        RightBoot.func_78784_a(20, 39).func_228303_a_(-2.0F, 11.0F, -3.5F, 4.0F, 1.0F, 1.0F, scale * 0.5F, false);
        RightBoot.func_78784_a(0, 33).func_228303_a_(-2.0F, 9.5F, -2.0F, 4.0F, 1.0F, 4.0F, scale * 0.5F, false);
        RightBoot.func_78784_a(36, 30).func_228303_a_(-2.0F, 11.0F, -2.0F, 4.0F, 1.0F, 4.0F, scale * 0.5F, false);
        RightBoot.func_78784_a(0, 38).func_228303_a_(-2.0F, 9.5F, -3.5F, 4.0F, 1.0F, 1.0F, scale * 0.5F, false);

        LeftBoot = new ModelRenderer(this);
        LeftBoot.func_78793_a(1.9F, 12.0F, 0.0F);
        LeftBoot.func_78784_a(0, 40).func_228303_a_(-2.0F, 11.0F, -3.5F, 4.0F, 1.0F, 1.0F, scale * 0.5F, false);
        LeftBoot.func_78784_a(10, 38).func_228303_a_(-2.0F, 9.5F, -3.5F, 4.0F, 1.0F, 1.0F, scale * 0.5F, false);
        LeftBoot.func_78784_a(36, 25).func_228303_a_(-2.0F, 9.5F, -2.0F, 4.0F, 1.0F, 4.0F, scale * 0.5F, false);
        LeftBoot.func_78784_a(36, 35).func_228303_a_(-2.0F, 11.0F, -2.0F, 4.0F, 1.0F, 4.0F, scale * 0.5F, false);
    }

    /**
     * Passes all six arguments to BipedModel unchanged and adds no per-part posing.
     */
    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float HeadPitch) {
        super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, HeadPitch);
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Runs for every part whatever slotType is. Each boot takes the same inherited field as
        // the leg on its side. No part takes a head field, because this model defines no head
        // part.
        RightArm.func_217177_a(field_178723_h);
        LeftArm.func_217177_a(field_178724_i);
        RightLeg.func_217177_a(field_178721_j);
        LeftLeg.func_217177_a(field_178722_k);
        RightBoot.func_217177_a(field_178721_j);
        LeftBoot.func_217177_a(field_178722_k);
        Body.func_217177_a(field_78115_e);
        // Slots other than the four listed, and null, fall through every branch and, like HEAD,
        // draw nothing.
        if (slotType == EquipmentSlotType.HEAD) {
            // this set has no helmet part
        } else if (slotType == EquipmentSlotType.CHEST) {
            Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
            RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
            LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        } else if (slotType == EquipmentSlotType.LEGS) {
            RightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
            LeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        } else if (slotType == EquipmentSlotType.FEET) {
            RightBoot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
            LeftBoot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        }
    }

    /**
     * Overwrites the given part's three fields with x, y and z. The constructor calls it once for
     * each cube_r part, after attaching that part to its parent and before adding its boxes.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
