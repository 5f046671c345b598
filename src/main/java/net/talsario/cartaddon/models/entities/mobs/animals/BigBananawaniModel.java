/*
 * Draws a crocodile through a QuadrupedParts helper whose body, head, legs and tail are configured
 * through parts.part. Snout and crest hang on parts.head and a tip segment hangs on parts.tail, so
 * each follows its parent. Each frame parts.pose receives the walk and look inputs, then the tail
 * and its tip get lagged cosine yaws, and render hands all drawing to the helper.
 */
package net.talsario.cartaddon.models.entities.mobs.animals;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;
import net.talsario.cartaddon.models.abilities.QuadrupedParts;

/**
 * Giant crocodile with a banana-shaped crest, long snout and a two-piece tail on four short legs.
 * It extends BipedModel because HumanoidRenderer draws it; its own pose code replaces the biped one.
 */
public class BigBananawaniModel<T extends LivingEntity> extends BipedModel<T> {
    public final QuadrupedParts parts;
    private final ModelRenderer snout;
    private final ModelRenderer crest;
    private final ModelRenderer tailTip;

    public BigBananawaniModel() {
        super(0.0F);
        this.field_78090_t = 128;
        this.field_78089_u = 128;

        this.parts = new QuadrupedParts(this, 1.0F);
        this.parts.part(this.parts.body, 0.0F, 11.0F, 0.0F, 0, 0, -6.0F, 0.0F, -14.0F, 12.0F, 8.0F, 28.0F, false);
        this.parts.part(this.parts.legFrontRight, -3.5F, 19.0F, -10.5F, 80, 0, -2.5F, 0.0F, -2.5F, 5.0F, 5.0F, 5.0F, false);
        this.parts.part(this.parts.legFrontLeft, 3.5F, 19.0F, -10.5F, 100, 0, -2.5F, 0.0F, -2.5F, 5.0F, 5.0F, 5.0F, true);
        this.parts.part(this.parts.legBackRight, -3.5F, 19.0F, 10.5F, 0, 36, -2.5F, 0.0F, -2.5F, 5.0F, 5.0F, 5.0F, false);
        this.parts.part(this.parts.legBackLeft, 3.5F, 19.0F, 10.5F, 20, 36, -2.5F, 0.0F, -2.5F, 5.0F, 5.0F, 5.0F, true);
        this.parts.part(this.parts.head, 0.0F, 13.0F, -14.0F, 40, 36, -5.0F, -3.0F, -8.0F, 10.0F, 6.0F, 8.0F, false);
        this.parts.part(this.parts.tail, 0.0F, 13.0F, 14.0F, 76, 36, -3.0F, -3.0F, 0.0F, 6.0F, 6.0F, 18.0F, false);
        this.setRotationAngle(this.parts.tail, -0.1F, 0.0F, 0.0F);

        this.snout = new ModelRenderer(this);
        // z -8 is the front face of the head box, so the 12-long snout extends straight forward
        // from it; y 1 keeps its 4-high box (y -1 to 3) inside the head's -3 to 3 height.
        this.snout.func_78793_a(0.0F, 1.0F, -8.0F);
        this.parts.head.func_78792_a(this.snout);
        this.snout.func_78784_a(0, 60).func_228303_a_(-4.0F, -2.0F, -12.0F, 8.0F, 4.0F, 12.0F, 0.0F, false);

        this.crest = new ModelRenderer(this);
        this.crest.func_78793_a(0.0F, -3.0F, -4.0F);
        this.parts.head.func_78792_a(this.crest);
        this.setRotationAngle(this.crest, -0.3491F, 0.0F, 0.0F);
        this.crest.func_78784_a(40, 60).func_228303_a_(-2.0F, -7.0F, -2.0F, 4.0F, 7.0F, 4.0F, 0.0F, false);

        this.tailTip = new ModelRenderer(this);
        // z 18 is the end of the 18-long tail box, so the tip hinges at the joint and its yaw adds
        // to the tail's.
        this.tailTip.func_78793_a(0.0F, 0.0F, 18.0F);
        this.parts.tail.func_78792_a(this.tailTip);
        this.setRotationAngle(this.tailTip, 0.1F, 0.0F, 0.0F);
        this.tailTip.func_78784_a(56, 60).func_228303_a_(-2.0F, -2.0F, 0.0F, 4.0F, 4.0F, 14.0F, 0.0F, false);
    }

    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.parts.pose(limbSwing, limbSwingAmount, netHeadYaw, headPitch);
        // Both yaws advance 0.1 rad per tick (period about 63 ticks), but the tip lags by 0.5 rad,
        // or 5 ticks; at tick 5 the tail is at cos(0.5)*0.15 ≈ 0.13 rad and the tip adds 0.2,
        // about 0.33 rad in all, so the tail whips instead of swinging rigidly. These writes
        // follow parts.pose, so they are the tail yaws that get drawn.
        this.parts.tail.field_78796_g = MathHelper.func_76134_b(ageInTicks * 0.1F) * 0.15F;
        this.tailTip.field_78796_g = MathHelper.func_76134_b(ageInTicks * 0.1F - 0.5F) * 0.2F;
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.parts.render(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
