/*
 * Builds a static, flat model from boxes with zero width in x, so every piece is a single plane in
 * the y-z plane. A shaft 18 pixels long runs from z -10 to 8, and three short pieces behind it
 * span z 8.5 to 11.85. At the front, two upright pieces and two child parts, tilted by opposite
 * pi/4 angles at z -11, form the head. The entity hook is empty, and render draws the root along
 * with its children.
 */
package net.talsario.cartaddon.models.projectiles;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class LongAroModel extends EntityModel<Entity> {
    private final ModelRenderer Aro;
    private final ModelRenderer cube_r1;
    private final ModelRenderer cube_r2;

    public LongAroModel() {
        // 32 by 32 texture sheet.
        field_78090_t = 32;
        field_78089_u = 32;

        Aro = new ModelRenderer(this);
        Aro.func_78793_a(0.0F, 0.0F, 0.0F);
        Aro.func_78784_a(-9, -9).func_228303_a_(0.0F, -2.0F, -10.0F, 0.0F, 2.0F, 18.0F, 0.0F, false);
        Aro.func_78784_a(8, 8).func_228303_a_(0.0F, -2.0F, 8.5F, 0.0F, 2.0F, 1.0F, 0.0F, false);
        Aro.func_78784_a(9, 8).func_228303_a_(0.0F, -2.0F, 9.95F, 0.0F, 2.0F, 1.0F, 0.0F, false);
        Aro.func_78784_a(11, 8).func_228303_a_(0.0F, -2.0F, 10.85F, 0.0F, 2.0F, 1.0F, 0.0F, false);
        Aro.func_78784_a(0, 17).func_228303_a_(0.0F, -3.75F, -10.925F, 0.0F, 4.0F, 1.0F, 0.0F, false);
        Aro.func_78784_a(17, 11).func_228303_a_(0.0F, -2.15F, -10.925F, 0.0F, 4.0F, 1.0F, 0.0F, false);

        cube_r1 = new ModelRenderer(this);
        // Both tilted parts pivot at z -11, just ahead of the upright front pieces. They turn by
        // +0.7854 and -0.7854 radians about x, so they open out in opposite directions.
        cube_r1.func_78793_a(0.0F, -2.0F, -11.0F);
        Aro.func_78792_a(cube_r1);
        setRotationAngle(cube_r1, 0.7854F, 0.0F, 0.0F);
        cube_r1.func_78784_a(8, 11).func_228303_a_(0.0F, -0.5F, -2.0F, 0.0F, 2.0F, 4.0F, 0.0F, false);

        cube_r2 = new ModelRenderer(this);
        cube_r2.func_78793_a(0.0F, 0.1F, -11.0F);
        Aro.func_78792_a(cube_r2);
        setRotationAngle(cube_r2, -0.7854F, 0.0F, 0.0F);
        cube_r2.func_78784_a(0, 11).func_228303_a_(0.0F, -1.5F, -2.0F, 0.0F, 2.0F, 4.0F, 0.0F, false);
    }

	@Override
    public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

	@Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Drawing the root draws both tilted children as well.
        Aro.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
