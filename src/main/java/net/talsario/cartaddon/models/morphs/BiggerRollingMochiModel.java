/*
 * Builds a rolling, ring-shaped morph model and spins it while the entity moves. The constructor
 * assembles a tree of ModelRenderer parts under the single root biggerRolling: a hollow core, two
 * side plates, four corner blocks and sixteen spikes. It then stores that root in the inherited
 * field_78115_e. The per-frame method rotates that inherited field on one axis, and the render
 * method draws only the root, so every part inherits its spin.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class BiggerRollingMochiModel<T extends LivingEntity> extends MorphModel<T> {
    /**
     * Root of the part tree: every other renderer is attached below it, and only this one is drawn
     * and rotated.
     */
    private final ModelRenderer biggerRolling;
    /**
     * Grouping pivot for the sixteen spike parts; it is offset from the root so their positions
     * are measured from it.
     */
    private final ModelRenderer spikes;
    /**
     * Each of cube_r1 through cube_r16 holds one spike box, so its own tilt can be set apart from
     * the box coordinates.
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
    private final ModelRenderer cube_r10;
    private final ModelRenderer cube_r11;
    private final ModelRenderer cube_r12;
    private final ModelRenderer cube_r13;
    private final ModelRenderer cube_r14;
    private final ModelRenderer cube_r15;
    private final ModelRenderer cube_r16;
    /**
     * Core of the ring, built from six boxes that leave the middle open.
     */
    private final ModelRenderer main;
    /**
     * Side plates: left sits at x -7 and right at x 7, each with width-1 boxes spanning -0.5..0.5,
     * so they cover x -7.5..-6.5 and 6.5..7.5, just outside the core's ±6.5 faces.
     */
    private final ModelRenderer left;
    private final ModelRenderer right;
    /**
     * Four blocks that fill the gaps between the core's arms.
     */
    private final ModelRenderer corner;

    public BiggerRollingMochiModel() {
        super(0.0f);
        // The 256 by 256 texture fits the largest offsets used: the spike boxes at v 242 with
        // depth 5 and height 9 reach 242 + 5 + 9 = 256.
        this.field_78090_t = 256;
        this.field_78089_u = 256;
        this.biggerRolling = new ModelRenderer(this);
        this.biggerRolling.func_78793_a(0.0f, 4.0f, 0.0f);
        this.spikes = new ModelRenderer(this);
        // Spike offsets are relative to this y of 20. For example, the bottom spikes at y -1 land
        // at 19 and the top spikes at y -39 land at -19, just inside the core's ±20 faces.
        this.spikes.func_78793_a(0.0f, 20.0f, 0.0f);
        this.biggerRolling.func_78792_a(this.spikes);
        this.cube_r1 = new ModelRenderer(this);
        this.cube_r1.func_78793_a(-6.0f, -12.5f, -19.0f);
        this.spikes.func_78792_a(this.cube_r1);
        // All sixteen spikes share -0.48 on the first angle and 0 on the third; only the sign of
        // the second angle (±0.1745) differs between spikes.
        this.setRotationAngle(this.cube_r1, -0.48f, 0.1745f, 0.0f);
        // Spikes r1–r4 sit at z -19 and span -9..0, pointing out past the front face at z -20.
        // Spikes r5–r8 sit at z 19 and span 0..9, pointing out the back.
        this.cube_r1.func_78784_a(87, 212).func_228303_a_(-2.5f, -2.5f, -9.0f, 5.0f, 5.0f, 9.0f, 0.0f, false);
        this.cube_r2 = new ModelRenderer(this);
        this.cube_r2.func_78793_a(-6.0f, -25.5f, -19.0f);
        this.spikes.func_78792_a(this.cube_r2);
        this.setRotationAngle(this.cube_r2, -0.48f, 0.1745f, 0.0f);
        this.cube_r2.func_78784_a(87, 227).func_228303_a_(-2.5f, -2.5f, -9.0f, 5.0f, 5.0f, 9.0f, 0.0f, false);
        this.cube_r3 = new ModelRenderer(this);
        this.cube_r3.func_78793_a(6.0f, -25.5f, -19.0f);
        this.spikes.func_78792_a(this.cube_r3);
        this.setRotationAngle(this.cube_r3, -0.48f, -0.1745f, 0.0f);
        this.cube_r3.func_78784_a(58, 227).func_228303_a_(-2.5f, -2.5f, -9.0f, 5.0f, 5.0f, 9.0f, 0.0f, false);
        this.cube_r4 = new ModelRenderer(this);
        this.cube_r4.func_78793_a(6.0f, -12.5f, -19.0f);
        this.spikes.func_78792_a(this.cube_r4);
        this.setRotationAngle(this.cube_r4, -0.48f, -0.1745f, 0.0f);
        this.cube_r4.func_78784_a(29, 227).func_228303_a_(-2.5f, -2.5f, -9.0f, 5.0f, 5.0f, 9.0f, 0.0f, false);
        this.cube_r5 = new ModelRenderer(this);
        this.cube_r5.func_78793_a(6.0f, -14.5f, 19.0f);
        this.spikes.func_78792_a(this.cube_r5);
        this.setRotationAngle(this.cube_r5, -0.48f, 0.1745f, 0.0f);
        this.cube_r5.func_78784_a(58, 212).func_228303_a_(-2.5f, -2.5f, 0.0f, 5.0f, 5.0f, 9.0f, 0.0f, false);
        this.cube_r6 = new ModelRenderer(this);
        this.cube_r6.func_78793_a(-6.0f, -14.5f, 19.0f);
        this.spikes.func_78792_a(this.cube_r6);
        this.setRotationAngle(this.cube_r6, -0.48f, -0.1745f, 0.0f);
        this.cube_r6.func_78784_a(0, 227).func_228303_a_(-2.5f, -2.5f, 0.0f, 5.0f, 5.0f, 9.0f, 0.0f, false);
        this.cube_r7 = new ModelRenderer(this);
        this.cube_r7.func_78793_a(-6.0f, -27.5f, 19.0f);
        this.spikes.func_78792_a(this.cube_r7);
        this.setRotationAngle(this.cube_r7, -0.48f, -0.1745f, 0.0f);
        this.cube_r7.func_78784_a(0, 212).func_228303_a_(-2.5f, -2.5f, 0.0f, 5.0f, 5.0f, 9.0f, 0.0f, false);
        this.cube_r8 = new ModelRenderer(this);
        this.cube_r8.func_78793_a(6.0f, -27.5f, 19.0f);
        this.spikes.func_78792_a(this.cube_r8);
        this.setRotationAngle(this.cube_r8, -0.48f, 0.1745f, 0.0f);
        this.cube_r8.func_78784_a(29, 212).func_228303_a_(-2.5f, -2.5f, 0.0f, 5.0f, 5.0f, 9.0f, 0.0f, false);
        this.cube_r9 = new ModelRenderer(this);
        this.cube_r9.func_78793_a(6.0f, -1.0f, 7.5f);
        this.spikes.func_78792_a(this.cube_r9);
        this.setRotationAngle(this.cube_r9, -0.48f, -0.1745f, 0.0f);
        // Spikes r9–r12 start at y -1 and span 0..9 downward, sticking out of the bottom face.
        this.cube_r9.func_78784_a(0, 242).func_228303_a_(-2.5f, 0.0f, -2.5f, 5.0f, 9.0f, 5.0f, 0.0f, false);
        this.cube_r10 = new ModelRenderer(this);
        this.cube_r10.func_78793_a(-6.0f, -1.0f, 7.5f);
        this.spikes.func_78792_a(this.cube_r10);
        this.setRotationAngle(this.cube_r10, -0.48f, 0.1745f, 0.0f);
        this.cube_r10.func_78784_a(21, 242).func_228303_a_(-2.5f, 0.0f, -2.5f, 5.0f, 9.0f, 5.0f, 0.0f, false);
        this.cube_r11 = new ModelRenderer(this);
        this.cube_r11.func_78793_a(6.0f, -1.0f, -5.5f);
        this.spikes.func_78792_a(this.cube_r11);
        this.setRotationAngle(this.cube_r11, -0.48f, -0.1745f, 0.0f);
        this.cube_r11.func_78784_a(105, 242).func_228303_a_(-2.5f, 0.0f, -2.5f, 5.0f, 9.0f, 5.0f, 0.0f, false);
        this.cube_r12 = new ModelRenderer(this);
        this.cube_r12.func_78793_a(-6.0f, -1.0f, -5.5f);
        this.spikes.func_78792_a(this.cube_r12);
        this.setRotationAngle(this.cube_r12, -0.48f, 0.1745f, 0.0f);
        this.cube_r12.func_78784_a(42, 242).func_228303_a_(-2.5f, 0.0f, -2.5f, 5.0f, 9.0f, 5.0f, 0.0f, false);
        this.cube_r13 = new ModelRenderer(this);
        this.cube_r13.func_78793_a(6.0f, -39.0f, 5.5f);
        this.spikes.func_78792_a(this.cube_r13);
        this.setRotationAngle(this.cube_r13, -0.48f, 0.1745f, 0.0f);
        // Spikes r13–r16 start at y -39 and span -9..0 upward, sticking out of the top face.
        this.cube_r13.func_78784_a(84, 242).func_228303_a_(-2.5f, -9.0f, -2.5f, 5.0f, 9.0f, 5.0f, 0.0f, false);
        this.cube_r14 = new ModelRenderer(this);
        this.cube_r14.func_78793_a(6.0f, -39.0f, -7.5f);
        this.spikes.func_78792_a(this.cube_r14);
        this.setRotationAngle(this.cube_r14, -0.48f, 0.1745f, 0.0f);
        this.cube_r14.func_78784_a(63, 242).func_228303_a_(-2.5f, -9.0f, -2.5f, 5.0f, 9.0f, 5.0f, 0.0f, false);
        this.cube_r15 = new ModelRenderer(this);
        this.cube_r15.func_78793_a(-6.0f, -39.0f, 5.5f);
        this.spikes.func_78792_a(this.cube_r15);
        this.setRotationAngle(this.cube_r15, -0.48f, -0.1745f, 0.0f);
        this.cube_r15.func_78784_a(126, 242).func_228303_a_(-2.5f, -9.0f, -2.5f, 5.0f, 9.0f, 5.0f, 0.0f, false);
        this.cube_r16 = new ModelRenderer(this);
        this.cube_r16.func_78793_a(-6.0f, -39.0f, -7.5f);
        this.spikes.func_78792_a(this.cube_r16);
        this.setRotationAngle(this.cube_r16, -0.48f, -0.1745f, 0.0f);
        this.cube_r16.func_78784_a(147, 242).func_228303_a_(-2.5f, -9.0f, -2.5f, 5.0f, 9.0f, 5.0f, 0.0f, false);
        this.main = new ModelRenderer(this);
        this.main.func_78793_a(0.0f, 0.0f, 0.0f);
        this.biggerRolling.func_78792_a(this.main);
        // The six boxes form a cross in y and z with their 4-thick caps, leaving y -6..6, z -6..6
        // empty. The top and bottom slabs cover y ±10..20, the front and back cover z ±6..20, and
        // the caps cover y ±6..10.
        this.main.func_78784_a(67, 0).func_228303_a_(-6.5f, -10.0f, -6.0f, 13.0f, 4.0f, 12.0f, 0.0f, false);
        this.main.func_78784_a(67, 17).func_228303_a_(-6.5f, 6.0f, -6.0f, 13.0f, 4.0f, 12.0f, 0.0f, false);
        this.main.func_78784_a(0, 0).func_228303_a_(-6.5f, 10.0f, -10.0f, 13.0f, 10.0f, 20.0f, 0.0f, false);
        this.main.func_78784_a(0, 62).func_228303_a_(-6.5f, -10.0f, -20.0f, 13.0f, 20.0f, 14.0f, 0.0f, false);
        this.main.func_78784_a(55, 61).func_228303_a_(-6.5f, -10.0f, 6.0f, 13.0f, 20.0f, 14.0f, 0.0f, false);
        this.main.func_78784_a(0, 31).func_228303_a_(-6.5f, -20.0f, -10.0f, 13.0f, 10.0f, 20.0f, 0.0f, false);
        this.left = new ModelRenderer(this);
        this.left.func_78793_a(-7.0f, 7.0f, -2.0f);
        this.biggerRolling.func_78792_a(this.left);
        // Both side plates use the same box coordinates and differ only in texture offsets, so
        // they mirror each other across x.
        this.left.func_78784_a(116, 60).func_228303_a_(-0.5f, -16.0f, -15.0f, 1.0f, 18.0f, 11.0f, 0.0f, false);
        this.left.func_78784_a(39, 97).func_228303_a_(-0.5f, -24.0f, -7.0f, 1.0f, 8.0f, 18.0f, 0.0f, false);
        this.left.func_78784_a(209, 0).func_228303_a_(-0.5f, -16.0f, -4.0f, 1.0f, 3.0f, 12.0f, 0.0f, false);
        this.left.func_78784_a(209, 16).func_228303_a_(-0.5f, -1.0f, -4.0f, 1.0f, 3.0f, 12.0f, 0.0f, false);
        this.left.func_78784_a(0, 97).func_228303_a_(-0.5f, 2.0f, -7.0f, 1.0f, 8.0f, 18.0f, 0.0f, false);
        this.left.func_78784_a(118, 0).func_228303_a_(-0.5f, -16.0f, 8.0f, 1.0f, 18.0f, 11.0f, 0.0f, false);
        this.right = new ModelRenderer(this);
        this.right.func_78793_a(7.0f, 7.0f, -2.0f);
        this.biggerRolling.func_78792_a(this.right);
        this.right.func_78784_a(143, 0).func_228303_a_(-0.5f, -16.0f, -15.0f, 1.0f, 18.0f, 11.0f, 0.0f, false);
        this.right.func_78784_a(67, 34).func_228303_a_(-0.5f, -24.0f, -7.0f, 1.0f, 8.0f, 18.0f, 0.0f, false);
        this.right.func_78784_a(209, 32).func_228303_a_(-0.5f, -16.0f, -4.0f, 1.0f, 3.0f, 12.0f, 0.0f, false);
        this.right.func_78784_a(209, 48).func_228303_a_(-0.5f, -1.0f, -4.0f, 1.0f, 3.0f, 12.0f, 0.0f, false);
        this.right.func_78784_a(78, 97).func_228303_a_(-0.5f, 2.0f, -7.0f, 1.0f, 8.0f, 18.0f, 0.0f, false);
        this.right.func_78784_a(117, 30).func_228303_a_(-0.5f, -16.0f, 8.0f, 1.0f, 18.0f, 11.0f, 0.0f, false);
        this.corner = new ModelRenderer(this);
        // With the pivot at (0, -20, 30), the boxes at z -47 and -20 span -17..-10 and 10..17, and
        // those at y 3 and 30 span -17..-10 and 10..17. That places one 7×7 block in each corner
        // between the arms.
        this.corner.func_78793_a(0.0f, -20.0f, 30.0f);
        this.biggerRolling.func_78792_a(this.corner);
        this.corner.func_78784_a(168, 0).func_228303_a_(-6.5f, 3.0f, -47.0f, 13.0f, 7.0f, 7.0f, 0.0f, false);
        this.corner.func_78784_a(168, 15).func_228303_a_(-6.5f, 30.0f, -47.0f, 13.0f, 7.0f, 7.0f, 0.0f, false);
        this.corner.func_78784_a(168, 30).func_228303_a_(-6.5f, 30.0f, -20.0f, 13.0f, 7.0f, 7.0f, 0.0f, false);
        this.corner.func_78784_a(168, 45).func_228303_a_(-6.5f, 3.0f, -20.0f, 13.0f, 7.0f, 7.0f, 0.0f, false);
        // This must come after biggerRolling is built, because the rotation method writes through
        // this inherited field, so the whole tree spins.
        super.field_78115_e = this.biggerRolling;
    }

    /**
     * Picks a spin rate from the entity state and wraps the angle by 2π so it stays within [0, 2π)
     * for non-negative ageInTicks.
     */
    @Override
    public void func_225597_a_(final LivingEntity entity, final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch) {
        // The first true test wins: the func_70051_ag branch gives the fastest rate, the
        // func_213322_ci test gives the middle rate, and the slowest is used otherwise.
        if (entity.func_70051_ag()) {
            // At ageInTicks 10, 10 × 0.85 = 8.5, and 8.5 % 6.2831855 = 2.2168145.
            super.field_78115_e.field_78795_f = ageInTicks * 0.85f % 6.2831855f;
        }
        else if (entity.func_213322_ci().func_189985_c() > 0.1) {
            super.field_78115_e.field_78795_f = ageInTicks * 0.65f % 6.2831855f;
        }
        else {
            // At ageInTicks 10 this gives 4.5, which is below 2π, so the modulo leaves it
            // unchanged.
            super.field_78115_e.field_78795_f = ageInTicks * 0.45f % 6.2831855f;
        }
    }

    /**
     * Passes every argument unchanged to the root, so the light, overlay and colour tint apply
     * equally to every attached part.
     */
    public void func_225598_a_(final MatrixStack matrixStack, final IVertexBuilder buffer, final int packedLight, final int packedOverlay, final float red, final float green, final float blue, final float alpha) {
        this.biggerRolling.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Writes x, y and z into the renderer's three angle fields; the constructor calls this on each
     * spike before adding its box.
     */
    public void setRotationAngle(final ModelRenderer modelRenderer, final float x, final float y, final float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }

    /**
     * The body is empty, so no geometry is drawn for either side.
     */
    public void renderFirstPersonArm(final MatrixStack matrixStack, final IVertexBuilder buffer, final int packedLight, final int packedOverlay, final float red, final float green, final float blue, final float alpha, final HandSide side) {
    }

    /**
     * Also empty, so the side argument has no effect here.
     */
    public void renderFirstPersonLeg(final MatrixStack matrixStack, final IVertexBuilder buffer, final int packedLight, final int packedOverlay, final float red, final float green, final float blue, final float alpha, final HandSide side) {
    }
}
