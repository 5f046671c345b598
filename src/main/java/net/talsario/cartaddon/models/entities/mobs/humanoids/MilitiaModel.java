/*
 * Builds a small humanoid model for any living entity on a 64x64 texture. The constructor makes
 * six parts from boxes, each with its own pivot, and points the inherited biped head, body, arm
 * and leg fields at them. The parent's pose method then rotates those parts from the entity's
 * movement and look angles. The render method reassigns the same fields and draws the six parts
 * with whatever angles the last pose call left.
 */
package net.talsario.cartaddon.models.entities.mobs.humanoids;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

/**
 * Smaller biped on a 64x64 texture. Its custom parts replace the inherited ones at render time.
 */
public class MilitiaModel<T extends LivingEntity> extends BipedModel<T> {
    /**
     * The six parts together take the place of the inherited biped parts. None is a child of
     * another, so each is placed from the model origin.
     */
    private final ModelRenderer body2;
    private final ModelRenderer leftArm2;
    private final ModelRenderer rightLeg2;
    private final ModelRenderer leftLeg2;
    private final ModelRenderer rightArm2;
    private final ModelRenderer head2;

    public MilitiaModel() {
        // The 0 passed up is the growth for the parent's own default parts, which this model never
        // draws.
        super(0.0F);
        // A box of w,h,d at u,v uses 2*(w+d) by h+d pixels. The 10x7x8 body box at (0,0) takes
        // 36x15, and every block must stay inside 64x64.
        this.field_78090_t = 64;
        this.field_78089_u = 64;

        body2 = new ModelRenderer(this);
        body2.func_78793_a(0.0F, 0.0F, 0.0F);
        // The two body boxes together span y 0 to 12, which puts the leg pivots at y 12 on the
        // body's lower edge.
        body2.func_78784_a(0, 0).func_228303_a_(-5.0F, 0.0F, -4.0F, 10.0F, 7.0F, 8.0F, 0.0F, false);
        body2.func_78784_a(24, 15).func_228303_a_(-3.0F, 7.0F, -3.0F, 6.0F, 5.0F, 6.0F, 0.0F, false);

        leftArm2 = new ModelRenderer(this);
        // The pivot at x 5 matches the body's half-width of 5, so the arm turns at the body's
        // side.
        leftArm2.func_78793_a(5.0F, 2.0F, 0.0F);
        // These boxes run from x 0 to 3 outward from the pivot, so the arm hangs beside the body
        // rather than inside it. The right arm repeats this at negative x with its own UVs instead
        // of the mirror flag.
        leftArm2.func_78784_a(24, 26).func_228303_a_(0.0F, -2.0F, -2.0F, 3.0F, 4.0F, 4.0F, 0.0F, false);
        leftArm2.func_78784_a(44, 0).func_228303_a_(0.5F, 2.0F, -1.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);
        leftArm2.func_78784_a(30, 46).func_228303_a_(1.0F, 7.0F, -2.0F, 1.0F, 3.0F, 1.0F, 0.0F, false);
        leftArm2.func_78784_a(46, 32).func_228303_a_(1.0F, 7.0F, 1.0F, 1.0F, 3.0F, 1.0F, 0.0F, false);

        rightLeg2 = new ModelRenderer(this);
        // The leg boxes reach from y -3 to 12 below this pivot, so with the pivot at y 12 the foot
        // bottoms out at y 24.
        rightLeg2.func_78793_a(-1.95F, 12.0F, 0.0F);
        rightLeg2.func_78784_a(8, 40).func_228303_a_(-2.05F, 3.0F, -1.5F, 3.0F, 3.0F, 3.0F, 0.0F, false);
        rightLeg2.func_78784_a(20, 40).func_228303_a_(-2.05F, -3.0F, -1.5F, 3.0F, 3.0F, 3.0F, 0.0F, false);
        rightLeg2.func_78784_a(30, 34).func_228303_a_(-2.55F, 10.0F, -2.0F, 4.0F, 2.0F, 4.0F, 0.0F, false);
        rightLeg2.func_78784_a(46, 36).func_228303_a_(-2.05F, 11.0F, -2.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        rightLeg2.func_78784_a(38, 46).func_228303_a_(-0.05F, 11.0F, -2.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        rightLeg2.func_78784_a(36, 0).func_228303_a_(-1.55F, -1.0F, -1.0F, 2.0F, 11.0F, 2.0F, 0.0F, false);

        leftLeg2 = new ModelRenderer(this);
        // This mirrors the right leg by hand rather than with the mirror flag. For example, the
        // right 3-wide box spans -1.95 - 2.05 = -4 to -1, and the matching left box spans 1.95 -
        // 0.95 = 1 to 4.
        leftLeg2.func_78793_a(1.95F, 12.0F, 0.0F);
        leftLeg2.func_78784_a(14, 34).func_228303_a_(-1.45F, 10.0F, -2.0F, 4.0F, 2.0F, 4.0F, 0.0F, false);
        leftLeg2.func_78784_a(34, 46).func_228303_a_(1.05F, 11.0F, -2.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        leftLeg2.func_78784_a(44, 11).func_228303_a_(-0.95F, 11.0F, -2.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        leftLeg2.func_78784_a(32, 40).func_228303_a_(-0.95F, -3.0F, -1.5F, 3.0F, 3.0F, 3.0F, 0.0F, false);
        leftLeg2.func_78784_a(0, 35).func_228303_a_(-0.45F, -1.0F, -1.0F, 2.0F, 11.0F, 2.0F, 0.0F, false);
        leftLeg2.func_78784_a(38, 26).func_228303_a_(-0.95F, 3.0F, -1.5F, 3.0F, 3.0F, 3.0F, 0.0F, false);

        rightArm2 = new ModelRenderer(this);
        rightArm2.func_78793_a(-5.0F, 2.0F, 0.0F);
        rightArm2.func_78784_a(0, 27).func_228303_a_(-3.0F, -2.0F, -2.0F, 3.0F, 4.0F, 4.0F, 0.0F, false);
        rightArm2.func_78784_a(44, 40).func_228303_a_(-2.5F, 2.0F, -1.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);
        rightArm2.func_78784_a(26, 46).func_228303_a_(-2.0F, 7.0F, -2.0F, 1.0F, 3.0F, 1.0F, 0.0F, false);
        rightArm2.func_78784_a(22, 46).func_228303_a_(-2.0F, 7.0F, 1.0F, 1.0F, 3.0F, 1.0F, 0.0F, false);

        head2 = new ModelRenderer(this);
        // The head box starts at z -3 with depth 6, so a pivot at z 0 centres it and the head
        // rotates about its middle.
        head2.func_78793_a(0.0F, 0.0F, 0.0F);
        // This box spans y -6 to 0 from a pivot at y 0, so it sits directly on the body's top
        // face, which is also at y 0.
        head2.func_78784_a(0, 15).func_228303_a_(-3.0F, -6.0F, -3.0F, 6.0F, 6.0F, 6.0F, 0.0F, false);
        // The side boxes begin at x 3 and x -4, one unit wide, so they sit just outside the 6-wide
        // head box on either side.
        head2.func_78784_a(14, 27).func_228303_a_(3.0F, -5.0F, -1.5F, 1.0F, 3.0F, 3.0F, 0.0F, false);
        head2.func_78784_a(16, 46).func_228303_a_(3.25F, -4.5F, -1.0F, 1.0F, 2.0F, 2.0F, 0.0F, false);
        head2.func_78784_a(38, 32).func_228303_a_(3.0F, -4.0F, 1.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        head2.func_78784_a(36, 13).func_228303_a_(-4.0F, -4.0F, 2.5F, 8.0F, 1.0F, 1.0F, 0.0F, false);
        head2.func_78784_a(8, 35).func_228303_a_(-4.25F, -4.5F, -1.0F, 1.0F, 2.0F, 2.0F, 0.0F, false);
        head2.func_78784_a(8, 46).func_228303_a_(-4.0F, -5.0F, -1.5F, 1.0F, 3.0F, 3.0F, 0.0F, false);
        head2.func_78784_a(42, 32).func_228303_a_(-4.0F, -4.0F, 1.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        // Starting at z -3.5 with depth 1, this box and the next span z -3.5 to -2.5, so they
        // stand half a unit out from the head's front face at z -3.
        head2.func_78784_a(43, 8).func_228303_a_(-2.5F, -2.0F, -3.5F, 5.0F, 2.0F, 1.0F, 0.0F, false);
        head2.func_78784_a(42, 8).func_228303_a_(-3.0F, -5.25F, -3.5F, 6.0F, 2.0F, 1.0F, 0.0F, false);

        // Pointing the inherited fields at these parts lets the parent's pose logic rotate them
        // instead of its default parts.
        this.field_78115_e = body2;
        this.field_78116_c = head2;
        this.field_178724_i = leftArm2;
        this.field_178723_h = rightArm2;
        this.field_178722_k = leftLeg2;
        this.field_178721_j = rightLeg2;
    }

    @Override
    public void func_225597_a_(T livingEntity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // This adds nothing to the parent, which sets the rotations of the parts held in the
        // inherited fields. Those angles stay on the parts and are used by the next render call.
        super.func_225597_a_(livingEntity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // The constructor makes the same assignments, so the parent's pose logic targets these
        // parts from the first frame.
        this.field_78115_e = body2;
        this.field_78116_c = head2;
        this.field_178724_i = leftArm2;
        this.field_178723_h = rightArm2;
        this.field_178722_k = leftLeg2;
        this.field_178721_j = rightLeg2;
        // Each part is drawn separately, and only the parts listed here are drawn.
        head2.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        body2.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        rightArm2.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        leftArm2.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        rightLeg2.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        leftLeg2.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        // All three angles are overwritten, in radians, rather than added to the current pose. A
        // later parent pose call can replace them again.
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
