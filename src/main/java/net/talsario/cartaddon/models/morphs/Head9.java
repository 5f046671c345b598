/*
 * Draws a morph head as ten axis-aligned boxes stacked along negative Y, emitting each box
 * directly as six textured quads rather than using ModelRenderer cubes. The head ModelRenderer has
 * no cubes and acts only as a pivot: render applies its transform to the matrix stack, renderBox
 * scales pixel coordinates to block units, quad emits each face and vertex writes each corner.
 * Every face of every box samples the same texture patch, and setupAnim copies the entity's swing
 * progress before the parent's pose logic runs.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.vector.Matrix3f;
import net.minecraft.util.math.vector.Matrix4f;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class Head9<T extends LivingEntity> extends MorphModel<T> {
    private final ModelRenderer head;
    /**
     * Texture coordinates shared by all faces; on the 64 by 64 texture they span pixels 8 to 16
     * across and 0 to 8 down, so every face stretches that one 8 by 8 patch to its own size.
     */
    private static final float U0 = 0.125F;
    private static final float V0 = 0.0F;
    private static final float U1 = 0.25F;
    private static final float V1 = 0.125F;

    public Head9() {
        super(0f);
        // Declares a 64 by 64 texture, which is the size at which the UV fractions above select
        // the 8 by 8 patch.
        this.field_78090_t = 64;
        this.field_78089_u = 64;
        this.head = new ModelRenderer(this);
        this.head.func_78793_a(0f, 0f, 0f);
        // Registered as the parent's head part, so inherited pose code that moves the head moves
        // this pivot, and render picks that movement up through head.
        this.field_78116_c = this.head;
    }

    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Copied before the parent call so any swing animation the parent computes sees this
        // tick's value.
        this.field_217112_c = entity.field_70733_aJ;
        super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // The push isolates the head transform to the boxes below, and the matching pop restores
        // the stack for whatever the caller draws next.
        matrixStack.func_227860_a_();
        this.head.func_228307_a_(matrixStack);
        // Inflates every box by 0.06 pixel on each side, so faces sit slightly outside the listed
        // sizes.
        float grow = 0.06F;
        // Layers rise in 4-pixel steps from y -4, widening from 10 to 16 pixels across and then
        // tapering to a 1-pixel-high 8 by 7 cap at y -45.
        renderBox(matrixStack, buffer, packedLight, packedOverlay, -5 ,-12 ,-4 ,5 ,-4.0F ,4 , grow, red, green, blue, alpha);
        renderBox(matrixStack, buffer, packedLight, packedOverlay, -5.5F ,-16.0F ,-4 ,5.5F ,-12 ,4 , grow, red, green, blue, alpha);
        renderBox(matrixStack, buffer, packedLight, packedOverlay, -6 ,-20 ,-4 ,6 ,-16 ,4 , grow, red, green, blue, alpha);
        renderBox(matrixStack, buffer, packedLight, packedOverlay, -6.5F ,-24 ,-4 ,6.5F ,-20 ,4 , grow, red, green, blue, alpha);
        renderBox(matrixStack, buffer, packedLight, packedOverlay, -7 ,-28 ,-4.5F ,7 ,-24 ,4.5F , grow, red, green, blue, alpha);
        renderBox(matrixStack, buffer, packedLight, packedOverlay, -7.5F ,-32 ,-5 ,7.5F ,-28 ,5 , grow, red, green, blue, alpha);
        renderBox(matrixStack, buffer, packedLight, packedOverlay, -8 ,-36 ,-5.5F ,8 ,-32 ,5.5F , grow, red, green, blue, alpha);
        renderBox(matrixStack, buffer, packedLight, packedOverlay, -7.5F ,-40 ,-5 ,7.5F ,-36 ,5 , grow, red, green, blue, alpha);
        renderBox(matrixStack, buffer, packedLight, packedOverlay, -6.5F ,-44 ,-4.5F ,6.5F ,-40 ,4.5F , grow, red, green, blue, alpha);
        renderBox(matrixStack, buffer, packedLight, packedOverlay, -4 ,-45 ,-3.5F ,4 ,-44 ,3.5F , grow, red, green, blue, alpha);
        matrixStack.func_227865_b_();
    }
    private static void renderBox(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
                                  float fromX, float fromY, float fromZ, float toX, float toY, float toZ,
                                  float grow, float red, float green, float blue, float alpha) {
        // Growth is applied in pixels before dividing by 16; for the first box fromX -5 becomes
        // -5.06 and then -0.31625.
        float x0 = fromX - grow;
        float y0 = fromY - grow;
        float z0 = fromZ - grow;
        float x1 = toX + grow;
        float y1 = toY + grow;
        float z1 = toZ + grow;
        x0 /= 16f;
        y0 /= 16f;
        z0 /= 16f;
        x1 /= 16f;
        y1 /= 16f;
        z1 /= 16f;
        // Read from the top of the stack after render's push, so the vertices carry the head's
        // pose.
        Matrix4f pose = matrixStack.func_227866_c_().func_227870_a_();
        Matrix3f normal = matrixStack.func_227866_c_().func_227872_b_();
        // Faces follow in the order -Z, +Z, -X, +X, -Y and +Y, each with four corners and the unit
        // normal pointing out of that side.
        quad(buffer, pose, normal, packedLight, packedOverlay,
                x0, y1, z0, x1, y1, z0, x1, y0, z0, x0, y0, z0,
                0.0F, 0.0F, -1.0F, red, green, blue, alpha);
        quad(buffer, pose, normal, packedLight, packedOverlay,
                x1, y1, z1, x0, y1, z1, x0, y0, z1, x1, y0, z1,
                0.0F, 0.0F, 1.0F, red, green, blue, alpha);
        quad(buffer, pose, normal, packedLight, packedOverlay,
                x0, y1, z1, x0, y1, z0, x0, y0, z0, x0, y0, z1,
                -1.0F, 0.0F, 0.0F, red, green, blue, alpha);
        quad(buffer, pose, normal, packedLight, packedOverlay,
                x1, y1, z0, x1, y1, z1, x1, y0, z1, x1, y0, z0,
                1.0F, 0.0F, 0.0F, red, green, blue, alpha);
        quad(buffer, pose, normal, packedLight, packedOverlay,
                x0, y0, z0, x1, y0, z0, x1, y0, z1, x0, y0, z1,
                0.0F, -1.0F, 0.0F, red, green, blue, alpha);
        quad(buffer, pose, normal, packedLight, packedOverlay,
                x0, y1, z1, x1, y1, z1, x1, y1, z0, x0, y1, z0,
                0.0F, 1.0F, 0.0F, red, green, blue, alpha);
    }

    private static void quad(IVertexBuilder buffer, Matrix4f pose, Matrix3f normal, int packedLight, int packedOverlay,
                             float x0, float y0, float z0, float x1, float y1, float z1,
                             float x2, float y2, float z2, float x3, float y3, float z3,
                             float nx, float ny, float nz, float red, float green, float blue, float alpha) {
        // The first two corners take V1 and the last two V0, so on side faces the corners at y1
        // map to the patch's lower edge.
        vertex(buffer, pose, normal, packedLight, packedOverlay, x0, y0, z0, U0, V1, nx, ny, nz, red, green, blue, alpha);
        vertex(buffer, pose, normal, packedLight, packedOverlay, x1, y1, z1, U1, V1, nx, ny, nz, red, green, blue, alpha);
        vertex(buffer, pose, normal, packedLight, packedOverlay, x2, y2, z2, U1, V0, nx, ny, nz, red, green, blue, alpha);
        vertex(buffer, pose, normal, packedLight, packedOverlay, x3, y3, z3, U0, V0, nx, ny, nz, red, green, blue, alpha);
    }

    private static void vertex(IVertexBuilder buffer, Matrix4f pose, Matrix3f normal, int packedLight, int packedOverlay,
                               float x, float y, float z, float u, float v, float nx, float ny, float nz,
                               float red, float green, float blue, float alpha) {
        // Elements go in the order position, color, texture, overlay, light and normal before the
        // vertex is ended, with the pose and normal matrices transforming the model-space values.
        buffer.func_227888_a_(pose, x, y, z)
                .func_227885_a_(red, green, blue, alpha)
                .func_225583_a_(u, v)
                .func_227891_b_(packedOverlay)
                .func_227886_a_(packedLight)
                .func_227887_a_(normal, nx, ny, nz)
                .func_181675_d();
    }

    /**
     * Overwrites all three rotation angles of the given part with the values passed.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }

    @Override
    public ModelRenderer func_205072_a() {
        return this.head;
    }

    @Override
    public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide side) {
    }

    @Override
    public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide side) {
    }
}
