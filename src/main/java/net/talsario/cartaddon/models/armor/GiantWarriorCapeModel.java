/*
 * Builds a cape on a 128 by 128 texture: a collar of angled pieces and a hanging back panel with
 * two side flaps. Render pins the whole cape to the body pose and sets its pivot Z to 0.2. The
 * angle update does not call the inherited biped logic. Instead it swings only the back panel
 * outward according to how far the wearer moved since the last tick, and adds a small walking
 * sway.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;

public class GiantWarriorCapeModel<T extends LivingEntity> extends BipedModel<T> {
    /**
     * Root of the hierarchy: the neck pieces and capeback hang from it, and both flaps hang from
     * capeback, so tilting capeback tilts the flaps too.
     */
    private final ModelRenderer cape;
    private final ModelRenderer neck_r1;
    private final ModelRenderer neck_r2;
    private final ModelRenderer neck_r3;
    private final ModelRenderer neck_r4;
    private final ModelRenderer neck_r5;
    private final ModelRenderer neck_r6;
    private final ModelRenderer capeback;
    private final ModelRenderer caperight;
    private final ModelRenderer capeleft;

    public GiantWarriorCapeModel() {
        super(0.0F);
        field_78090_t = 128;
        field_78089_u = 128;

        cape = new ModelRenderer(this);
        cape.func_78793_a(0.0F, 0.0F, 0.0F);
        cape.func_78784_a(36, 32).func_228303_a_(-6.4794F, -0.4F, -4.0794F, 13.0F, 6.0F, 2.0F, 0.0F, false);
        cape.func_78784_a(0, 32).func_228303_a_(-8.0F, -3.4F, 2.8F, 16.0F, 4.0F, 2.0F, 0.0F, false);

        neck_r1 = new ModelRenderer(this);
        neck_r1.func_78793_a(9.2943F, 0.1F, -2.8766F);
        cape.func_78792_a(neck_r1);
        // The neck pieces form pairs turned 90, 17.5 and 55 degrees about Y, which is 1.5708,
        // 0.3054 and 0.9599 radians, with the pivot X negated on the opposite side.
        setRotationAngle(neck_r1, 0.0F, 1.5708F, 0.0F);
        neck_r1.func_78784_a(44, 49).func_228303_a_(-4.0F, -2.5F, -1.0F, 4.0F, 4.0F, 2.0F, 0.0F, false);

        neck_r2 = new ModelRenderer(this);
        neck_r2.func_78793_a(6.2008F, 1.6099F, -3.1291F);
        cape.func_78792_a(neck_r2);
        setRotationAngle(neck_r2, 0.0F, -0.3054F, 0.0F);
        neck_r2.func_78784_a(48, 0).func_228303_a_(-0.04F, -2.5299F, -0.9801F, 4.0F, 4.0F, 2.0F, 0.0F, false);

        neck_r3 = new ModelRenderer(this);
        neck_r3.func_78793_a(-6.2008F, 1.6099F, -3.1291F);
        cape.func_78792_a(neck_r3);
        setRotationAngle(neck_r3, 0.0F, 0.3054F, 0.0F);
        neck_r3.func_78784_a(44, 43).func_228303_a_(-4.0F, -2.5299F, -0.9801F, 4.0F, 4.0F, 2.0F, 0.0F, false);

        neck_r4 = new ModelRenderer(this);
        neck_r4.func_78793_a(9.4637F, -0.305F, 0.9662F);
        cape.func_78792_a(neck_r4);
        setRotationAngle(neck_r4, 0.0F, 0.9599F, 0.0F);
        neck_r4.func_78784_a(44, 17).func_228303_a_(-4.0F, -2.515F, -0.99F, 4.0F, 4.0F, 2.0F, 0.0F, false);

        neck_r5 = new ModelRenderer(this);
        neck_r5.func_78793_a(-9.4637F, -0.305F, 0.9662F);
        cape.func_78792_a(neck_r5);
        setRotationAngle(neck_r5, 0.0F, -0.9599F, 0.0F);
        neck_r5.func_78784_a(44, 11).func_228303_a_(0.0F, -2.515F, -0.99F, 4.0F, 4.0F, 2.0F, 0.0F, false);

        neck_r6 = new ModelRenderer(this);
        neck_r6.func_78793_a(-9.2943F, 0.1F, -2.5766F);
        cape.func_78792_a(neck_r6);
        setRotationAngle(neck_r6, 0.0F, -1.5708F, 0.0F);
        neck_r6.func_78784_a(42, 25).func_228303_a_(0.0F, -2.5F, -1.0F, 4.0F, 4.0F, 2.0F, 0.0F, false);

        capeback = new ModelRenderer(this);
        capeback.func_78793_a(-0.5F, 0.5F, 1.5F);
        cape.func_78792_a(capeback);
        capeback.func_78784_a(0, 11).func_228303_a_(-9.0F, 4.5F, 1.501F, 19.0F, 11.0F, 3.0F, 0.0F, false);
        capeback.func_78784_a(2, 2).func_228303_a_(-9.0F, 15.5F, 1.501F, 19.0F, 6.0F, 3.0F, 0.0F, false);
        capeback.func_78784_a(0, 25).func_228303_a_(-9.0F, -0.5F, 1.501F, 19.0F, 5.0F, 2.0F, 0.0F, false);

        caperight = new ModelRenderer(this);
        caperight.func_78793_a(-8.0F, -0.5F, 1.0F);
        capeback.func_78792_a(caperight);
        // Each flap joins a zero-depth face to a zero-width face, making an L-shaped edge that
        // wraps toward the front.
        caperight.func_78784_a(24, 38).func_228303_a_(13.0F, 0.0F, -5.5F, 5.0F, 20.0F, 0.0F, 0.0F, false);
        caperight.func_78784_a(0, 38).func_228303_a_(18.0F, 0.0F, -5.5F, 0.0F, 22.0F, 6.0F, 0.0F, false);

        capeleft = new ModelRenderer(this);
        capeleft.func_78793_a(9.0F, -0.5F, 1.0F);
        capeback.func_78792_a(capeleft);
        capeleft.func_78784_a(12, 38).func_228303_a_(-18.0F, 0.0F, -5.5F, 0.0F, 22.0F, 6.0F, 0.0F, false);
        capeleft.func_78784_a(34, 43).func_228303_a_(-18.0F, 0.0F, -5.5F, 5.0F, 20.0F, 0.0F, 0.0F, false);
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // The pose is copied first because the copy also sets the pivot; Z is then forced to 0.2
        // whatever value was copied.
        cape.func_217177_a(field_78115_e);
        cape.field_78798_e = 0.2F;
        cape.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Squared distance from the previous position, so it grows with the square of per-tick
        // speed.
        double dist = entity.func_70092_e(entity.field_70169_q, entity.field_70167_r, entity.field_70166_s);
        // Small nonzero movement is pushed past 0.02 so it counts as moving: 0.01 becomes 0.03,
        // which gives 29 degrees, while exactly 0 stays still.
        if (dist > 0.0 && dist <= 0.02) dist += 0.02;
        // Angle in degrees is dist times 1000 minus 1, held between 0 and 70; dist 0.05 gives 49,
        // and from 0.071 up it reaches the 70 cap.
        double angle = MathHelper.func_151237_a(dist * 1000 - 1, 0, 70);
        boolean isMoving = dist > 0.02;
        if (isMoving) {
            // The fractional part of the age picks a point between the previous and current walked
            // distance, and its sine adds up to 6 degrees either way.
            angle += MathHelper.func_76126_a((float) MathHelper.func_219803_d(ageInTicks % 1.0F, entity.field_70141_P, entity.field_70140_Q)) * 6;
        }
        // Only the back panel's X angle changes per frame, converted to radians; the collar keeps
        // its constructor angles.
        capeback.field_78795_f = (float) Math.toRadians(angle);
    }

    public void setRotationAngle(ModelRenderer model, float x, float y, float z) {
        model.field_78795_f = x;
        model.field_78796_g = y;
        model.field_78808_h = z;
    }
}
