/*
 * Builds an armor model for a living entity from boxes on four part trees: two arm pieces and two
 * boot pieces, each with angled child pieces. The constructor lays out all four trees once, and
 * the slot given at construction decides at draw time which pair is shown. Each frame the
 * inherited biped code poses the vanilla arm and leg parts, and the draw method copies that pose
 * onto the matching pieces before drawing, so the armor follows the wearer's limbs.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

public class Kagerogauntlets<T extends LivingEntity> extends BipedModel<T> {

    /**
     * Arm and boot roots; each cube_r child exists to carry a fixed tilt, because a tilt belongs
     * to a part rather than to a single box.
     */
    private final ModelRenderer RightArm;
    private final ModelRenderer cube_r1;
    private final ModelRenderer cube_r2;
    private final ModelRenderer LeftArm;
    private final ModelRenderer cube_r3;
    private final ModelRenderer cube_r4;
    private final ModelRenderer rightboot;
    private final ModelRenderer cube_r5;
    private final ModelRenderer leftboot;
    private final ModelRenderer cube_r6;

    /**
     * Fixed at construction; only CHEST and FEET draw anything, and any other slot draws nothing.
     */
    private final EquipmentSlotType slotType;

    public Kagerogauntlets(EquipmentSlotType slotIn) {
        // Zero grow for the inherited biped parts, which are never drawn here and only serve as
        // the pose source.
        super(0.0f);
        this.slotType = slotIn;


        // The texture is 64 by 64 texels, and every box's unwrapped faces must fit inside it: for
        // example, offset (42, 40) with a 4x2x1 box spans 2*(1+4)=10 wide and 1+2=3 tall, ending
        // at (52, 43).
        field_78090_t = 64;
        field_78089_u = 64;

        RightArm = new ModelRenderer(this);
        RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
        // Each box is given as a corner x, y, z, a size, and a grow amount added on every side, so
        // this 4x5x4 box with 0.25 becomes 4.5x5.5x4.5; the overlapping bands use different grow
        // amounts, which keeps their faces at distinct depths.
        RightArm.func_78784_a(0, 0).func_228303_a_(-3.0F, 5.0F, -2.0F, 4.0F, 5.0F, 4.0F, 0.25F, false);
        RightArm.func_78784_a(0, 25).func_228303_a_(-3.0F, 1.0F, -2.0F, 4.0F, 2.0F, 4.0F, 0.6F, false);
        RightArm.func_78784_a(32, 27).func_228303_a_(-3.0F, 7.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.4F, false);
        RightArm.func_78784_a(32, 0).func_228303_a_(-3.0F, 4.0F, -2.0F, 4.0F, 2.0F, 4.0F, 0.4F, false);
        RightArm.func_78784_a(16, 27).func_228303_a_(-3.0F, 6.5F, -2.0F, 4.0F, 2.0F, 4.0F, 0.3F, false);

        cube_r1 = new ModelRenderer(this);
        // A child's pivot is relative to its parent's, so this piece hangs 4.5 units outward and
        // 6.5 along the arm from the shoulder pivot.
        cube_r1.func_78793_a(-4.5F, 6.5F, 0.0F);
        RightArm.func_78792_a(cube_r1);
        // Angles are in radians: -2.2253 is about -127.5 degrees about Z, and 1.5708 below is a
        // quarter turn.
        setRotationAngle(cube_r1, 0.0F, 0.0F, -2.2253F);
        // A negative grow shrinks the box, so this 2x4x2 box with -0.499 ends up about 1x3x1.
        cube_r1.func_78784_a(0, 37).func_228303_a_(-0.1143F, -0.6902F, -1.0F, 2.0F, 4.0F, 2.0F, -0.499F, false);

        cube_r2 = new ModelRenderer(this);
        cube_r2.func_78793_a(-4.5F, 6.5F, 0.0F);
        RightArm.func_78792_a(cube_r2);
        setRotationAngle(cube_r2, 0.0F, 0.0F, -1.5708F);
        cube_r2.func_78784_a(32, 37).func_228303_a_(-1.5F, -1.5F, -1.0F, 3.0F, 2.0F, 2.0F, -0.5F, false);
        cube_r2.func_78784_a(8, 37).func_228303_a_(-2.5F, -1.5F, -1.0F, 2.0F, 4.0F, 2.0F, -0.5F, false);

        LeftArm = new ModelRenderer(this);
        // Mirrors the right arm on X, with the pivot at +5 instead of -5 and the boxes starting at
        // -1 instead of -3.
        LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
        LeftArm.func_78784_a(16, 21).func_228303_a_(-1.0F, 6.5F, -2.0F, 4.0F, 2.0F, 4.0F, 0.3F, false);
        LeftArm.func_78784_a(0, 9).func_228303_a_(-1.0F, 5.0F, -2.0F, 4.0F, 5.0F, 4.0F, 0.25F, false);
        LeftArm.func_78784_a(32, 22).func_228303_a_(-1.0F, 7.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.4F, false);
        LeftArm.func_78784_a(32, 6).func_228303_a_(-1.0F, 4.0F, -2.0F, 4.0F, 2.0F, 4.0F, 0.4F, false);
        LeftArm.func_78784_a(0, 31).func_228303_a_(-1.0F, 1.0F, -2.0F, 4.0F, 2.0F, 4.0F, 0.6F, false);

        cube_r3 = new ModelRenderer(this);
        cube_r3.func_78793_a(4.5F, 6.5F, 0.0F);
        LeftArm.func_78792_a(cube_r3);
        setRotationAngle(cube_r3, 0.0F, 0.0F, 1.5708F);
        cube_r3.func_78784_a(34, 41).func_228303_a_(0.5F, -1.5F, -1.0F, 2.0F, 4.0F, 2.0F, -0.5F, false);
        cube_r3.func_78784_a(24, 41).func_228303_a_(-1.5F, -1.5F, -1.0F, 3.0F, 2.0F, 2.0F, -0.5F, false);

        cube_r4 = new ModelRenderer(this);
        cube_r4.func_78793_a(4.5F, 6.5F, 0.0F);
        LeftArm.func_78792_a(cube_r4);
        setRotationAngle(cube_r4, 0.0F, 0.0F, 2.2253F);
        cube_r4.func_78784_a(16, 38).func_228303_a_(-1.8857F, -0.6902F, -1.0F, 2.0F, 4.0F, 2.0F, -0.499F, false);

        rightboot = new ModelRenderer(this);
        rightboot.func_78793_a(-1.9F, 12.0F, 0.0F);
        rightboot.func_78784_a(16, 0).func_228303_a_(-2.0F, 5.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.51F, false);
        rightboot.func_78784_a(16, 14).func_228303_a_(-2.0F, 9.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.51F, false);
        rightboot.func_78784_a(16, 33).func_228303_a_(-2.0F, 4.3909F, -2.0F, 4.0F, 1.0F, 4.0F, 0.55F, false);
        rightboot.func_78784_a(42, 37).func_228303_a_(-2.0F, 10.0F, -3.5F, 4.0F, 2.0F, 1.0F, 0.5F, false);

        cube_r5 = new ModelRenderer(this);
        cube_r5.func_78793_a(0.0F, 7.8909F, 0.0F);
        rightboot.func_78792_a(cube_r5);
        // A half turn about Z flips this band around its pivot at y 7.8909, which is 3.5 below the
        // rim box at 4.3909.
        setRotationAngle(cube_r5, 0.0F, 0.0F, -3.1416F);
        cube_r5.func_78784_a(32, 17).func_228303_a_(-2.0F, -0.5F, -2.0F, 4.0F, 1.0F, 4.0F, 0.55F, false);

        leftboot = new ModelRenderer(this);
        leftboot.func_78793_a(1.9F, 12.0F, 0.0F);
        leftboot.func_78784_a(32, 12).func_228303_a_(-2.0F, 4.3909F, -2.0F, 4.0F, 1.0F, 4.0F, 0.55F, false);
        leftboot.func_78784_a(16, 7).func_228303_a_(-2.0F, 5.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.51F, false);
        leftboot.func_78784_a(0, 18).func_228303_a_(-2.0F, 9.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.51F, false);
        leftboot.func_78784_a(42, 40).func_228303_a_(-2.0F, 10.0F, -3.5F, 4.0F, 2.0F, 1.0F, 0.5F, false);

        cube_r6 = new ModelRenderer(this);
        cube_r6.func_78793_a(-0.04F, 7.8909F, 0.0F);
        leftboot.func_78792_a(cube_r6);
        setRotationAngle(cube_r6, 0.0F, 0.0F, -3.1416F);
        cube_r6.func_78784_a(32, 32).func_228303_a_(-2.06F, -0.5F, -2.0F, 4.0F, 1.0F, 4.0F, 0.55F, false);
    }

    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Only delegates, so the vanilla biped animation sets the arm and leg poses that the draw
        // method copies.
        super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
    }

    /**
     * Each frame, the pose must be copied before drawing; without the copy the pieces would keep
     * their constructor pivots and never follow the limbs.
     */
    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Copy the vanilla arm positions onto the new arm models
        RightArm.func_217177_a(field_178723_h);
        LeftArm.func_217177_a(field_178724_i);
        // Copy the vanilla leg positions onto the new leg models
        rightboot.func_217177_a(field_178721_j);
        leftboot.func_217177_a(field_178722_k);
        // Render arm models or leg models depending on the slot
        if (slotType == EquipmentSlotType.CHEST) {
            // A root draws its children along with itself, so the tilted cube_r pieces appear
            // without separate calls.
            RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
            LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        } else if (slotType == EquipmentSlotType.FEET) {
            rightboot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
            leftboot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        }
    }

    /**
     * Overwrites, rather than adds to, the part's rotation about X, Y and Z, in radians, around
     * its pivot.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
