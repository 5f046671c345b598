/*
 * Builds an armor model on top of BipedModel that, when drawn, shows only the group of parts
 * belonging to the equipment slot it was built for. The constructor creates every part once and
 * nests the five cube_r parts under Head, giving each its own rotation through setRotationAngle.
 * The draw override first hands each top-level part a value from an inherited field. It then draws
 * the HEAD, CHEST, LEGS or FEET group chosen by slotType. Because slotType is fixed per instance,
 * showing every group takes one instance per slot.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

public class LawphArmorModel<T extends LivingEntity> extends BipedModel<T> {
    private final ModelRenderer Head;
    private final ModelRenderer cube_r1;
    private final ModelRenderer cube_r2;
    private final ModelRenderer cube_r3;
    private final ModelRenderer cube_r4;
    private final ModelRenderer cube_r5;
    private final ModelRenderer LeftArm;
    private final ModelRenderer RightArm;
    private final ModelRenderer RightBoot;
    private final ModelRenderer LawTop;
    private final ModelRenderer Body;
    private final ModelRenderer RightLeg;
    private final ModelRenderer LeftLeg;
    private final ModelRenderer LeftBoot;
    /**
     * Final and set once in the constructor. Any value other than HEAD, CHEST, LEGS or FEET,
     * including null, matches no branch of the draw override, so nothing is drawn.
     */
    private final EquipmentSlotType slotType;

    public LawphArmorModel(EquipmentSlotType slotType) {
        super(0);
        this.slotType = slotType;
        field_78090_t = 128;
        field_78089_u = 128;
        // Used only as a multiplier for the last float argument of several boxes. With 0.5, LawTop
        // gets 0.5; the arms, boots and first Body box get 0.5 * 0.5 = 0.25; the legs get 0.5 *
        // 0.49 = 0.245.
        float scale = 0.5F;
        Head = new ModelRenderer(this);
        Head.func_78793_a(0.0F, -2.0F, 0.0F);

        // All five cube_r parts use the same pivot (0.0484, -7.1917, -1.825) and are attached
        // under Head, so they differ only in rotation and boxes and are drawn only through Head.
        cube_r1 = new ModelRenderer(this);
        cube_r1.func_78793_a(0.0484F, -7.1917F, -1.825F);
        Head.func_78792_a(cube_r1);
        setRotationAngle(cube_r1, -0.0873F, 0.0F, 0.0F);
        cube_r1.func_78784_a(48, 56).func_228303_a_(-4.5484F, 2.1417F, 4.825F, 9.0F, 1.0F, 2.0F, 0.0F, false);
        cube_r1.func_78784_a(48, 59).func_228303_a_(-3.0F, 1.3583F, -6.325F, 6.0F, 1.0F, 3.0F, 0.0F, false);
        cube_r1.func_78784_a(0, 13).func_228303_a_(-4.6809F, -1.6417F, -3.3184F, 9.0F, 4.0F, 10.0F, 0.0F, false);
        cube_r1.func_78784_a(38, 13).func_228303_a_(-2.6984F, -3.6417F, -3.3184F, 5.0F, 2.0F, 10.0F, 0.0F, false);

        // cube_r2 and cube_r4 form a mirrored pair: the same x rotation of -0.0669, with y (0.0561
        // / -0.0561) and z (0.6963 / -0.6963) negated.
        cube_r2 = new ModelRenderer(this);
        cube_r2.func_78793_a(0.0484F, -7.1917F, -1.825F);
        Head.func_78792_a(cube_r2);
        setRotationAngle(cube_r2, -0.0669F, 0.0561F, 0.6963F);
        cube_r2.func_78784_a(0, 27).func_228303_a_(-0.5777F, -4.2692F, -3.2411F, 5.0F, 3.0F, 10.0F, 0.0F, false);

        // Mirrors cube_r5 across x. This box runs from 3.2882 to 3.2882 + 2 = 5.2882, while
        // cube_r5's runs from -5.2882 to -3.2882, and their y and z rotations have opposite signs.
        cube_r3 = new ModelRenderer(this);
        cube_r3.func_78793_a(0.0484F, -7.1917F, -1.825F);
        Head.func_78792_a(cube_r3);
        setRotationAngle(cube_r3, -0.0774F, 0.0403F, 0.4784F);
        cube_r3.func_78784_a(40, 0).func_228303_a_(3.2882F, -0.1804F, -6.305F, 2.0F, 1.0F, 12.0F, 0.0F, false);

        cube_r4 = new ModelRenderer(this);
        cube_r4.func_78793_a(0.0484F, -7.1917F, -1.825F);
        Head.func_78792_a(cube_r4);
        setRotationAngle(cube_r4, -0.0669F, -0.0561F, -0.6963F);
        cube_r4.func_78784_a(30, 27).func_228303_a_(-4.7262F, -4.5242F, -3.2411F, 5.0F, 3.0F, 10.0F, 0.0F, false);

        cube_r5 = new ModelRenderer(this);
        cube_r5.func_78793_a(0.0484F, -7.1917F, -1.825F);
        Head.func_78792_a(cube_r5);
        setRotationAngle(cube_r5, -0.0774F, -0.0403F, -0.4784F);
        cube_r5.func_78784_a(0, 40).func_228303_a_(-5.2882F, -0.1804F, -6.305F, 2.0F, 1.0F, 12.0F, 0.0F, false);

        // LeftArm's box spans x -1..3 on pivot 5, and RightArm's spans -3..1 on pivot -5. The arms
        // therefore sit at 4..8 and -8..-4, exact mirrors of each other.
        LeftArm = new ModelRenderer(this);
        LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
        LeftArm.func_78784_a(0, 53).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, scale * 0.5F, false);

        RightArm = new ModelRenderer(this);
        RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
        RightArm.func_78784_a(52, 40).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, scale * 0.5F, false);

        // Shares RightLeg's pivot (-1.9, 12, 0). Its boxes start at y 9 and 10, just where the
        // 9-high leg box (y 0..9) ends, so boot and leg stack without overlapping even though they
        // belong to different slots.
        RightBoot = new ModelRenderer(this);
        RightBoot.func_78793_a(-1.9F, 12.0F, 0.0F);
        RightBoot.func_78784_a(87, 65).func_228303_a_(-2.0F, 9.0F, -2.0F, 4.0F, 3.0F, 4.0F, scale * 0.5F, true);
        RightBoot.func_78784_a(16, 53).func_228303_a_(-2.0F, 10.0F, -3.5F, 4.0F, 2.0F, 1.0F, scale * 0.5F, false);

        LawTop = new ModelRenderer(this);
        LawTop.func_78793_a(0.0F, 0.0F, 0.0F);
        LawTop.func_78784_a(0, 0).func_228303_a_(-5.0F, -3.0F, -5.0F, 10.0F, 3.0F, 10.0F, scale, false);

        Body = new ModelRenderer(this);
        Body.func_78793_a(0.0F, 0.0F, 0.0F);
        Body.func_78784_a(28, 40).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, scale * 0.5F, false);
        // These two boxes hang below the first one, from y 12 to 18, and mirror each other: x
        // -0.1..3.9 and -3.9..0.1, overlapping 0.2 at the centre. They use a fixed 0.35 instead of
        // a multiple of scale.
        Body.func_78784_a(32, 56).func_228303_a_(-0.1F, 12.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.35F, false);
        Body.func_78784_a(16, 56).func_228303_a_(-3.9F, 12.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.35F, false);

        RightLeg = new ModelRenderer(this);
        RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
        // Both legs use texture offset (66, 66) and an identical box; only the final boolean
        // differs.
        RightLeg.func_78784_a(66, 66).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 9.0F, 4.0F, scale * 0.49F, true);

        LeftLeg = new ModelRenderer(this);
        LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
        LeftLeg.func_78784_a(66, 66).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 9.0F, 4.0F, scale * 0.49F, false);

        LeftBoot = new ModelRenderer(this);
        LeftBoot.func_78793_a(1.9F, 12.0F, 0.0F);
        LeftBoot.func_78784_a(87, 65).func_228303_a_(-2.0F, 9.0F, -2.0F, 4.0F, 3.0F, 4.0F, scale * 0.5F, false);
        LeftBoot.func_78784_a(60, 25).func_228303_a_(-2.0F, 10.0F, -3.5F, 4.0F, 2.0F, 1.0F, scale * 0.5F, false);
    }

    /**
     * Passes all six arguments to BipedModel unchanged and adds no per-part posing.
     */
    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Runs for every part whatever slotType is. Each boot receives the same inherited field as
        // the leg on its side, and LawTop the same as Head, so paired parts always get identical
        // values.
        RightArm.func_217177_a(field_178723_h);
        LeftArm.func_217177_a(field_178724_i);
        RightLeg.func_217177_a(field_178721_j);
        LeftLeg.func_217177_a(field_178722_k);
        RightBoot.func_217177_a(field_178721_j);
        LeftBoot.func_217177_a(field_178722_k);
        Body.func_217177_a(field_78115_e);
        LawTop.func_217177_a(field_78116_c);
        Head.func_217177_a(field_78116_c);
        // Exactly one branch runs per call. LawTop is drawn with the CHEST group rather than with
        // Head, even though it takes Head's field.
        if (slotType == EquipmentSlotType.HEAD) {
            Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        } else if (slotType == EquipmentSlotType.CHEST) {
            LawTop.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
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
     * Overwrites the three fields of the given part with x, y and z and keeps no earlier value.
     * The constructor calls it once for each cube_r part, after attaching that part to Head and
     * before adding its boxes.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
