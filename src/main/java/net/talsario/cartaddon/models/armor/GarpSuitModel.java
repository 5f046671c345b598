/*
 * Builds an armor model that draws only a torso piece with attached decorations and two arms,
 * using a 64 by 64 texture. The constructor lays out every box once. At render time the three
 * top-level parts copy their pose from the inherited biped body and arm parts and are then drawn,
 * so the suit follows the wearer's torso and arms. Head and legs are not drawn here.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

public class GarpSuitModel<T extends LivingEntity> extends BipedModel<T> {
    /**
     * Root for the torso; every cube_r part is added to it as a child, so they all follow its
     * copied pose.
     */
    private final ModelRenderer Body;
    /**
     * Each cube_r part has its own pivot and a fixed tilt set once in the constructor; most come
     * in left/right pairs with the pivot X negated and the Y and Z angles negated, such as cube_r3
     * and cube_r7.
     */
    private final ModelRenderer cube_r1;
    private final ModelRenderer cube_r2;
    private final ModelRenderer cube_r3;
    private final ModelRenderer cube_r4;
    private final ModelRenderer cube_r5;
    private final ModelRenderer cube_r6;
    private final ModelRenderer cube_r7;
    private final ModelRenderer cube_r8;
    private final ModelRenderer cube_r9;
    private final ModelRenderer LeftArm;
    private final ModelRenderer RightArm;

    public GarpSuitModel() {
        super(0.0F);
        // Texture offsets below are measured in pixels of a 64 by 64 sheet, so the texture image
        // must have this size.
        field_78090_t = 64;
        field_78089_u = 64;

        Body = new ModelRenderer(this);
        Body.func_78793_a(0.0F, 0.0F, 0.0F);
        // The 8x12x4 torso box grows by 0.25 on every side so it encloses a normal body part; the
        // second box has zero depth and forms a flat plate on the front.
        Body.func_78784_a(0, 0).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.25F, false);
        Body.func_78784_a(39, 14).func_228303_a_(-1.0F, 4.0F, -2.5F, 2.0F, 6.0F, 0.0F, 0.0F, false);

        cube_r1 = new ModelRenderer(this);
        cube_r1.func_78793_a(0.0F, 5.0F, -2.5F);
        Body.func_78792_a(cube_r1);
        // 0.7854 radians is 45 degrees; cube_r2 uses the same pivot and texture with the opposite
        // sign, giving a crossed pair.
        setRotationAngle(cube_r1, 0.0F, 0.0F, -0.7854F);
        cube_r1.func_78784_a(14, 32).func_228303_a_(-0.5F, -1.5F, -0.5F, 2.0F, 2.0F, 1.0F, 0.0F, true);

        cube_r2 = new ModelRenderer(this);
        cube_r2.func_78793_a(0.0F, 5.0F, -2.5F);
        Body.func_78792_a(cube_r2);
        setRotationAngle(cube_r2, 0.0F, 0.0F, 0.7854F);
        cube_r2.func_78784_a(14, 32).func_228303_a_(-1.5F, -1.5F, -0.5F, 2.0F, 2.0F, 1.0F, 0.0F, false);

        cube_r3 = new ModelRenderer(this);
        cube_r3.func_78793_a(1.2425F, 2.7962F, -1.6743F);
        Body.func_78792_a(cube_r3);
        setRotationAngle(cube_r3, 0.4265F, -0.4915F, 0.6112F);
        cube_r3.func_78784_a(8, 32).func_228303_a_(0.0F, -2.5F, -1.5F, 0.0F, 5.0F, 3.0F, 0.0F, true);

        cube_r4 = new ModelRenderer(this);
        cube_r4.func_78793_a(4.344F, 0.4074F, -3.0232F);
        Body.func_78792_a(cube_r4);
        setRotationAngle(cube_r4, 0.3801F, -0.4208F, 0.3484F);
        cube_r4.func_78784_a(20, -3).func_228303_a_(-0.3908F, -0.5F, -1.0F, 0.0F, 2.0F, 3.0F, 0.0F, true);

        cube_r5 = new ModelRenderer(this);
        cube_r5.func_78793_a(2.4465F, 1.9187F, 0.1391F);
        Body.func_78792_a(cube_r5);
        setRotationAngle(cube_r5, 0.0F, -0.1745F, 0.0F);
        cube_r5.func_78784_a(0, 37).func_228303_a_(1.0F, -3.0F, -2.0F, 0.0F, 1.0F, 4.0F, 0.0F, true);

        cube_r6 = new ModelRenderer(this);
        cube_r6.func_78793_a(-4.344F, 0.4074F, -3.0232F);
        Body.func_78792_a(cube_r6);
        setRotationAngle(cube_r6, 0.3801F, 0.4208F, -0.3484F);
        cube_r6.func_78784_a(32, 11).func_228303_a_(0.3908F, -0.5F, -1.0F, 0.0F, 2.0F, 3.0F, 0.0F, false);

        cube_r7 = new ModelRenderer(this);
        cube_r7.func_78793_a(-1.2425F, 2.7962F, -1.6743F);
        Body.func_78792_a(cube_r7);
        setRotationAngle(cube_r7, 0.4265F, 0.4915F, -0.6112F);
        cube_r7.func_78784_a(8, 32).func_228303_a_(0.0F, -2.5F, -1.5F, 0.0F, 5.0F, 3.0F, 0.0F, false);

        cube_r8 = new ModelRenderer(this);
        cube_r8.func_78793_a(-2.9465F, 0.9187F, 2.1381F);
        Body.func_78792_a(cube_r8);
        // 1.5708 radians turns this flat strip 90 degrees about Y, so its 7-unit depth runs along
        // X instead.
        setRotationAngle(cube_r8, 0.0F, 1.5708F, 0.0F);
        cube_r8.func_78784_a(24, 0).func_228303_a_(0.0F, -2.0F, -0.5F, 0.0F, 1.0F, 7.0F, 0.0F, false);

        cube_r9 = new ModelRenderer(this);
        cube_r9.func_78793_a(-2.4465F, 1.9187F, 0.1391F);
        Body.func_78792_a(cube_r9);
        setRotationAngle(cube_r9, 0.0F, 0.1745F, 0.0F);
        cube_r9.func_78784_a(0, 32).func_228303_a_(-1.0F, -3.0F, -2.0F, 0.0F, 1.0F, 4.0F, 0.0F, false);

        LeftArm = new ModelRenderer(this);
        // The pivots sit 5 units to either side at shoulder height, and the boxes are offset
        // outward: left spans X 4 to 8 and right spans X -8 to -4.
        LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
        LeftArm.func_78784_a(48, 48).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

        RightArm = new ModelRenderer(this);
        RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
        RightArm.func_78784_a(0, 16).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);
    }

    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // The angles must be copied before drawing, or each part would render in its constructor
        // pose.
        RightArm.func_217177_a(field_178723_h);
        LeftArm.func_217177_a(field_178724_i);
        Body.func_217177_a(field_78115_e);
        // Drawing Body also draws its nine children with the same light, overlay and tint.
        Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Writes X, Y and Z rotations in radians straight onto the part; the constructor uses it for
     * the fixed tilts.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
