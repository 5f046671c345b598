/*
 * Builds a hat on a 128 by 128 texture: a wide two-layer crown with two small tilted front pieces.
 * Render copies the head pose onto the hat root and draws it, so the hat turns with the head.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

public class HeadJailerHatModel<T extends LivingEntity> extends BipedModel<T> {
    private final ModelRenderer Helmet;
    private final ModelRenderer Hat_r1;
    private final ModelRenderer Hat_r2;

    public HeadJailerHatModel() {
        super(0.0F);
        field_78090_t = 128;
        field_78089_u = 128;

        Helmet = new ModelRenderer(this);
        Helmet.func_78793_a(0.0F, 0.0F, 0.0F);
        // Both layers are 10 units wide against an 8-unit head and sit 5.7 to 10.7 units above the
        // pivot; the upper layer grows by 0.2.
        Helmet.func_78784_a(0, 14).func_228303_a_(-5.0F, -7.7F, -5.0F, 10.0F, 2.0F, 10.0F, 0.0F, false);
        Helmet.func_78784_a(0, 0).func_228303_a_(-5.0F, -10.7F, -5.0F, 10.0F, 3.0F, 10.0F, 0.2F, false);

        Hat_r1 = new ModelRenderer(this);
        Hat_r1.func_78793_a(0.0F, -6.8778F, -3.6674F);
        Helmet.func_78792_a(Hat_r1);
        // 0.4363 radians tilts both front pieces 25 degrees about X.
        setRotationAngle(Hat_r1, 0.4363F, 0.0F, 0.0F);
        Hat_r1.func_78784_a(58, 8).func_228303_a_(-4.0F, 0.0425F, -2.3581F, 8.0F, 1.0F, 2.0F, 0.0F, false);

        Hat_r2 = new ModelRenderer(this);
        Hat_r2.func_78793_a(0.0F, -7.3004F, -2.7611F);
        Helmet.func_78792_a(Hat_r2);
        setRotationAngle(Hat_r2, 0.4363F, 0.0F, 0.0F);
        Hat_r2.func_78784_a(61, 52).func_228303_a_(-3.0F, 0.0425F, -4.3581F, 6.0F, 1.0F, 1.0F, 0.0F, false);
    }

    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Without this copy the hat would stay upright as the head turns.
        Helmet.func_217177_a(field_78116_c);
        // This draw call takes no colour, so the red, green, blue and alpha arguments go unused.
        Helmet.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
    }

    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
