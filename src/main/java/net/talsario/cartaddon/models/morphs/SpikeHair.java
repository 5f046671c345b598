/*
 * Builds a head-only morph model: an inflated 8×8×8 head box plus ten flat spike planes parented
 * to it, then hands that head to the superclass and draws only it. The constructor wires every
 * spike into Head before Head is stored in the superclass field, because drawing walks Head and
 * its children. The pose method refreshes the swing value and then defers to the superclass, whose
 * pose code acts on the stored head each frame. The first-person arm and leg hooks draw nothing.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class SpikeHair<T extends LivingEntity> extends MorphModel<T> {

    /**
     * Root part; the ten cube_r fields are its children and are reached for drawing only through
     * it.
     */
    private final ModelRenderer Head;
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

    public SpikeHair() {
        super(0.0F);
        // Texture sheet is 128 by 128; offsets used below such as (52, 60), (56, 60) and (0, 16)
        // index into it.
        field_78090_t = 128;
        field_78089_u = 128;

        Head = new ModelRenderer(this);
        Head.func_78793_a(0.0F, 0.0F, 0.0F);
        // Box spans -4..4 in x and z and -8..0 in y, grown by 0.25 on every side so it sits just
        // outside a plain 8-unit head.
        Head.func_78784_a(0, 0).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.25F, false);

        // Each spike repeats one order: create, set its pivot, attach it to Head, set its
        // rotation, then add a box with depth 0, giving a flat plane rather than a solid.
        cube_r1 = new ModelRenderer(this);
        cube_r1.func_78793_a(0.0F, -3.0F, 8.0F);
        Head.func_78792_a(cube_r1);
        // 1.5708 radians is about 90 degrees about y; later spikes use 3.1416 (180), 2.3562 (135)
        // and 0.7854 (45).
        setRotationAngle(cube_r1, 0.0F, 1.5708F, 0.0F);
        cube_r1.func_78784_a(52, 60).func_228303_a_(0.0F, -7.0F, 0.0F, 4.0F, 8.0F, 0.0F, 0.0F, false);

        cube_r2 = new ModelRenderer(this);
        cube_r2.func_78793_a(8.0F, -3.0F, 0.0F);
        Head.func_78792_a(cube_r2);
        setRotationAngle(cube_r2, 0.0F, -3.1416F, 0.0F);
        cube_r2.func_78784_a(52, 60).func_228303_a_(0.0F, -7.0F, 0.0F, 4.0F, 8.0F, 0.0F, 0.0F, false);

        cube_r3 = new ModelRenderer(this);
        cube_r3.func_78793_a(0.0F, -9.0F, 0.0F);
        Head.func_78792_a(cube_r3);
        setRotationAngle(cube_r3, 0.0F, -2.3562F, 0.0F);
        // cube_r3, cube_r4 and cube_r5 pivot above the head top (y -9 or -10.5); the two 12-wide
        // crest planes are turned -135 and -45 degrees, so they cross at right angles.
        cube_r3.func_78784_a(0, 16).func_228303_a_(-6.0F, -4.0F, 0.0F, 12.0F, 5.0F, 0.0F, 0.0F, false);

        cube_r4 = new ModelRenderer(this);
        cube_r4.func_78793_a(0.0F, -10.5F, 0.0F);
        Head.func_78792_a(cube_r4);
        setRotationAngle(cube_r4, 0.0F, -0.7854F, 0.0F);
        cube_r4.func_78784_a(0, 16).func_228303_a_(-6.0F, -2.5F, 0.0F, 12.0F, 5.0F, 0.0F, 0.0F, false);

        cube_r5 = new ModelRenderer(this);
        cube_r5.func_78793_a(0.0F, -9.0F, 0.0F);
        Head.func_78792_a(cube_r5);
        setRotationAngle(cube_r5, 0.0F, 3.1416F, 0.0F);
        cube_r5.func_78784_a(0, 16).func_228303_a_(-4.0F, -4.0F, 0.0F, 8.0F, 5.0F, 0.0F, 0.0F, false);

        cube_r6 = new ModelRenderer(this);
        cube_r6.func_78793_a(-8.0F, -3.0F, 0.0F);
        Head.func_78792_a(cube_r6);
        setRotationAngle(cube_r6, 0.0F, 3.1416F, 0.0F);
        cube_r6.func_78784_a(56, 60).func_228303_a_(-4.0F, -7.0F, 0.0F, 4.0F, 8.0F, 0.0F, 0.0F, false);

        cube_r7 = new ModelRenderer(this);
        // cube_r7 to cube_r10 pivot at the four diagonal corners, plus or minus 4.9571 in x and z,
        // each turned plus or minus 45 degrees.
        cube_r7.func_78793_a(4.9571F, -0.25F, -4.9571F);
        Head.func_78792_a(cube_r7);
        setRotationAngle(cube_r7, 0.0F, 0.7854F, 0.0F);
        cube_r7.func_78784_a(56, 60).func_228303_a_(-1.0F, -10.0F, 0.0F, 4.0F, 8.0F, 0.0F, 0.0F, false);

        cube_r8 = new ModelRenderer(this);
        cube_r8.func_78793_a(4.9571F, -0.25F, 4.9571F);
        Head.func_78792_a(cube_r8);
        setRotationAngle(cube_r8, 0.0F, -0.7854F, 0.0F);
        cube_r8.func_78784_a(56, 60).func_228303_a_(-1.0F, -10.0F, 0.0F, 4.0F, 8.0F, 0.0F, 0.0F, false);

        cube_r9 = new ModelRenderer(this);
        cube_r9.func_78793_a(-4.9571F, -1.25F, 4.9571F);
        Head.func_78792_a(cube_r9);
        setRotationAngle(cube_r9, 0.0F, 0.7854F, 0.0F);
        cube_r9.func_78784_a(52, 60).func_228303_a_(-3.0F, -9.0F, 0.0F, 4.0F, 8.0F, 0.0F, 0.0F, false);

        cube_r10 = new ModelRenderer(this);
        cube_r10.func_78793_a(-4.9571F, -0.25F, -4.9571F);
        Head.func_78792_a(cube_r10);
        setRotationAngle(cube_r10, 0.0F, -0.7854F, 0.0F);
        cube_r10.func_78784_a(52, 60).func_228303_a_(-3.0F, -10.0F, 0.0F, 4.0F, 8.0F, 0.0F, 0.0F, false);

        // Storing Head in the superclass field lets the superclass's pose code act on it; every
        // spike follows because each was attached as a child.
        super.field_78116_c = this.Head;
    }

    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Copied before calling super so the superclass's pose code reads this frame's value.
        this.field_217112_c = entity.field_70733_aJ;
        super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Only Head, and through it the ten spikes, is drawn; no other superclass part is
        // rendered.
        this.Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Writes the three rotation angles, in radians, straight onto the part; the constructor calls
     * it once per spike.
     */
    private void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }

    /**
     * Empty, so this morph draws nothing for the arm in first person; the leg hook below is empty
     * too.
     */
    public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide handSide) {
        
    }

    public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide handSide) {

    }
}
