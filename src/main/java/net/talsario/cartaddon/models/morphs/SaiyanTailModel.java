/*
 * Draws an animated five-segment tail without any model boxes: the five ModelRenderer fields only
 * carry a pivot and angles, func_225597_a_ writes those angles each frame from age and walking,
 * and func_225598_a_ stacks their transforms on the matrix stack and emits one cuboid per segment
 * through renderCube. Because each segment's transform is applied on top of the previous one,
 * every segment bends relative to the one before it, and each later segment lags in phase so the
 * wave runs toward the tip.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Matrix3f;
import net.minecraft.util.math.vector.Matrix4f;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class SaiyanTailModel<T extends LivingEntity> extends MorphModel<T> {
    /**
     * These renderers have no boxes; only their pivots and angles are used, through func_228307_a_
     * in func_225598_a_.
     */
    public final ModelRenderer tail1;
    public final ModelRenderer tail2;
    public final ModelRenderer tail3;
    public final ModelRenderer tail4;
    public final ModelRenderer tail5;

    // Constants
    private static final float DEG = 0.0174532924f;
    /**
     * Four corner indices per face; bit 4 of a corner picks the high x, bit 2 the high y and bit 1
     * the high z, as decoded in renderCube.
     */
    private static final int[][] FACES = {
            {0, 4, 6, 2}, {4, 5, 7, 6}, {5, 1, 3, 7},
            {1, 0, 2, 3}, {1, 5, 4, 0}, {2, 6, 7, 3}
    };
    /**
     * Matched to FACES by index: face 0 lies at low z and faces -z, face 1 at high x faces +x, and
     * so on.
     */
    private static final int[][] NORMALS = {
            {0, 0, -1}, {1, 0, 0}, {0, 0, 1},
            {-1, 0, 0}, {0, -1, 0}, {0, 1, 0}
    };

    public SaiyanTailModel() {
        super(0f);
        // renderCube divides UVs by a hard-coded 64, so it must stay in step with this texture
        // size.
        field_78090_t = 64;
        field_78089_u = 64;

        tail1 = new ModelRenderer(this);
        tail1.func_78793_a(0.15f, 10.25f, 2.2f);
        tail2 = new ModelRenderer(this);
        // Offsets are relative to the previous segment only because func_225598_a_ applies tail1
        // before tail2 without popping; nothing here links the renderers to each other.
        tail2.func_78793_a(-0.05f, 0, 3.3f);
        tail3 = new ModelRenderer(this);
        tail3.func_78793_a(0, 0, 4);
        tail4 = new ModelRenderer(this);
        tail4.func_78793_a(0, 0, 4.25f);
        tail5 = new ModelRenderer(this);
        tail5.func_78793_a(0, 0, 4.25f);
    }

    @Override
    public void func_225597_a_(final T entity, final float limbSwing, final float limbSwingAmount,
                               final float ageInTicks, final float netHeadYaw, final float headPitch) {
        // Time is in seconds: curve has a period of 2 s (40 ticks), and sway turns 100° per
        // second, giving a period of 3.6 s (72 ticks).
        final float time = ageInTicks / 20.0f;
        final float curve = time * (float) Math.PI;
        final float sway = time * 100 * DEG;
        // Clamping keeps a large limbSwingAmount from adding more than 0.05 to 0.10 rad of walking
        // yaw per segment.
        final float speed = MathHelper.func_76131_a(limbSwingAmount, 0f, 1f);
        final float movement = MathHelper.func_76126_a(limbSwing * 0.6662f) * speed;

        // At ageInTicks 0, pitch is (10 + sin(π/6)) = 10.5°, which is about 0.183 rad, and yaw is
        // 22° (about 0.384 rad) plus movement·0.05.
        tail1.field_78795_f = (10 + MathHelper.func_76126_a(curve + 0.5235988f)) * DEG;
        tail1.field_78796_g = MathHelper.func_76134_b(sway) * 22 * DEG + movement * 0.05f;

        // Further along the tail the pitch swing grows (8, 10, 12, 14°) and the phase falls
        // further behind (π/6 up to 2π/3); the yaw does the same, from 22° to 34° with lags up to
        // 5π/6.
        tail2.field_78795_f = (10 - MathHelper.func_76126_a(curve - 0.5235988f) * 8) * DEG;
        tail2.field_78796_g = MathHelper.func_76134_b(sway - 1.0471976f) * 25 * DEG + movement * 0.07f;

        tail3.field_78795_f = (10 - MathHelper.func_76126_a(curve - 1.0471976f) * 10) * DEG;
        tail3.field_78796_g = MathHelper.func_76134_b(sway - 1.5707964f) * 28 * DEG + movement * 0.08f;

        tail4.field_78795_f = (10 - MathHelper.func_76126_a(curve - 1.5707964f) * 12) * DEG;
        tail4.field_78796_g = MathHelper.func_76134_b(sway - 2.0943952f) * 31 * DEG + movement * 0.09f;

        tail5.field_78795_f = (10 - MathHelper.func_76126_a(curve - 2.0943952f) * 14) * DEG;
        tail5.field_78796_g = MathHelper.func_76134_b(sway - 2.6179938f) * 34 * DEG + movement * 0.10f;
    }

    @Override
    public void func_225598_a_(final MatrixStack stack, final IVertexBuilder buffer,
                               final int light, final int overlay, final float red, final float green,
                               final float blue, final float alpha) {
        // Each push is left open so the next segment inherits this transform; the five pops at the
        // end must match these five pushes, or the caller's stack is left deeper than it was.
        stack.func_227860_a_();
        tail1.func_228307_a_(stack);
        renderCube(stack, buffer, light, overlay, red, green, blue, alpha,
                -1f, -1f, -1f, 1.75f, 1.75f, 4.5f);

        stack.func_227860_a_();
        tail2.func_228307_a_(stack);
        renderCube(stack, buffer, light, overlay, red, green, blue, alpha,
                -0.95f, -1f, -0.05f, 1.75f, 1.75f, 4.5f);

        stack.func_227860_a_();
        tail3.func_228307_a_(stack);
        renderCube(stack, buffer, light, overlay, red, green, blue, alpha,
                -0.95f, -1f, 0.15f, 1.75f, 1.75f, 4.5f);

        stack.func_227860_a_();
        tail4.func_228307_a_(stack);
        renderCube(stack, buffer, light, overlay, red, green, blue, alpha,
                -0.95f, -1f, 0.15f, 1.75f, 1.75f, 4.5f);

        stack.func_227860_a_();
        tail5.func_228307_a_(stack);
        renderCube(stack, buffer, light, overlay, red, green, blue, alpha,
                -0.95f, -1f, 0.15f, 1.75f, 1.75f, 5f);

        stack.func_227865_b_();
        stack.func_227865_b_();
        stack.func_227865_b_();
        stack.func_227865_b_();
        stack.func_227865_b_();
    }

    private static void renderCube(MatrixStack stack, IVertexBuilder buffer,
                                   int light, int overlay, float r, float g, float b, float a,
                                   float x, float y, float z, float w, float h, float d) {
        // Converts pixel units to block units: x -1 with w 1.75 spans -0.0625 to 0.046875.
        float x1 = x / 16f;
        float x2 = (x + w) / 16f;
        float y1 = y / 16f;
        float y2 = (y + h) / 16f;
        float z1 = z / 16f;
        float z2 = (z + d) / 16f;

        // Taken from the top of the stack, so the vertices include every tail transform pushed so
        // far.
        Matrix4f pose = stack.func_227866_c_().func_227870_a_();
        Matrix3f normal = stack.func_227866_c_().func_227872_b_();

        for (int face = 0; face < 6; face++) {
            for (int v = 0; v < 4; v++) {
                int corner = FACES[face][v];

                // Decodes the corner bits; for example, corner 6 (binary 110) gives high x, high y
                // and low z.
                float px = (corner & 4) == 0 ? x1 : x2;
                float py = (corner & 2) == 0 ? y1 : y2;
                float pz = (corner & 1) == 0 ? z1 : z2;

                boolean flip = face >= 4;
                // Every vertex samples the single texel at 12..13, 18..19, which is u 0.1875 to
                // 0.203125 and v 0.28125 to 0.296875, so each cube shows one flat colour; flip
                // only reverses the UV order on the two y faces.
                float u = ((v == 0 || v == 3) ^ flip) ? 12.0f : 13.0f;
                float v2 = (v < 2 ^ flip) ? 18.0f : 19.0f;

                // Vertex attributes are given in the order position, colour, texture, overlay,
                // light, normal, and then the vertex is ended.
                buffer.func_227888_a_(pose, px, py, pz)
                        .func_227885_a_(r, g, b, a)
                        .func_225583_a_(u / 64f, v2 / 64f)
                        .func_227891_b_(overlay)
                        .func_227886_a_(light)
                        .func_227887_a_(normal, NORMALS[face][0], NORMALS[face][1], NORMALS[face][2])
                        .func_181675_d();
            }
        }
    }

    /**
     * Draws nothing, so this morph shows no first-person arm.
     */
    public void renderFirstPersonArm(final MatrixStack stack, final IVertexBuilder buffer,
                                     final int light, final int overlay, final float r, final float g,
                                     final float b, final float a, final HandSide side) {
    }

    /**
     * Draws nothing, so this morph shows no first-person leg.
     */
    public void renderFirstPersonLeg(final MatrixStack stack, final IVertexBuilder buffer,
                                     final int light, final int overlay, final float r, final float g,
                                     final float b, final float a, final HandSide side) {
    }
}
