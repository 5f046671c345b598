/*
 * Models a cape on the body whose back panel lifts further the faster the wearer moved over the
 * last tick. One root part holds two children, a five-box back panel and a seven-box collar, so
 * drawing the root draws the whole cape. Each animation pass writes an X tilt to the back panel
 * from the entity's squared movement plus a walk-driven sway, and each render pass copies the body
 * pose onto the root before drawing, so the tilt shown is whatever the last animation pass stored.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;

public class DrakeCapeArmor<T extends LivingEntity> extends BipedModel<T> {
    /**
     * Root part and the only one drawn directly; capeback and capecollar come along as its
     * children.
     */
    private final ModelRenderer cape;
    private final ModelRenderer capeback;
    private final ModelRenderer cube_r1;
    private final ModelRenderer cube_r2;
    private final ModelRenderer cube_r3;
    private final ModelRenderer cube_r4;
    private final ModelRenderer cube_r5;
    private final ModelRenderer capecollar;
    private final ModelRenderer cube_r6;
    private final ModelRenderer cube_r7;
    private final ModelRenderer cube_r8;
    private final ModelRenderer cube_r9;
    private final ModelRenderer cube_r10;
    private final ModelRenderer cube_r11;
    private final ModelRenderer cube_r12;

    public DrakeCapeArmor() {
        super(0.0f);
        // The largest box, 19x2x22 at offset (0, 0), needs 2*(22+19)=82 by 22+2=24 pixels of this
        // sheet.
        this.field_78090_t = 128;
        this.field_78089_u = 128;
        this.cape = new ModelRenderer(this);
        this.cape.func_78793_a(0.0f, 0.0f, 0.0f);
        this.capeback = new ModelRenderer(this);
        this.capeback.func_78793_a(0.0f, 0.0f, 0.0f);
        this.cape.func_78792_a(this.capeback);
        (this.cube_r1 = new ModelRenderer(this)).func_78793_a(4.306f, 1.7751f, 3.7054f);
        this.capeback.func_78792_a(this.cube_r1);
        this.setRotationAngle(this.cube_r1, -1.5708f, 0.0f, 0.0f);
        // The -1.5708 rad (-90 degree) X turn maps this box's 22-unit depth onto the y axis, so
        // the slab hangs down as the main sheet.
        this.cube_r1.func_78784_a(0, 0).func_228303_a_(-14.0f, -1.0f, -2.0f, 19.0f, 2.0f, 22.0f, 0.0f, false);
        (this.cube_r2 = new ModelRenderer(this)).func_78793_a(-8.8223f, 10.7751f, 3.3765f);
        this.capeback.func_78792_a(this.cube_r2);
        // Edge strips keep the -90 degree X turn and add Y turns of about 65 (1.1345) or 85
        // (1.4835) degrees; cube_r4 and cube_r5 mirror cube_r2 and cube_r3 with x and Y negated.
        this.setRotationAngle(this.cube_r2, -1.5708f, -1.1345f, 0.0f);
        this.cube_r2.func_78784_a(0, 24).func_228303_a_(-2.0f, -1.0051f, -11.0065f, 3.0f, 2.0f, 22.0f, 0.0f, false);
        (this.cube_r3 = new ModelRenderer(this)).func_78793_a(-9.6648f, 10.7751f, 0.9032f);
        this.capeback.func_78792_a(this.cube_r3);
        this.setRotationAngle(this.cube_r3, -1.5708f, -1.4835f, 0.0f);
        this.cube_r3.func_78784_a(0, 48).func_228303_a_(-2.0f, -1.0f, -11.0f, 3.0f, 2.0f, 22.0f, 0.0f, false);
        (this.cube_r4 = new ModelRenderer(this)).func_78793_a(8.8223f, 10.7751f, 3.3765f);
        this.capeback.func_78792_a(this.cube_r4);
        this.setRotationAngle(this.cube_r4, -1.5708f, 1.1345f, 0.0f);
        this.cube_r4.func_78784_a(50, 24).func_228303_a_(-1.0f, -1.0f, -11.0065f, 3.0f, 2.0f, 22.0f, 0.0f, false);
        (this.cube_r5 = new ModelRenderer(this)).func_78793_a(9.6648f, 10.7751f, 0.9032f);
        this.capeback.func_78792_a(this.cube_r5);
        this.setRotationAngle(this.cube_r5, -1.5708f, 1.4835f, 0.0f);
        this.cube_r5.func_78784_a(50, 48).func_228303_a_(-1.0f, -1.0f, -11.0f, 3.0f, 2.0f, 22.0f, 0.0f, false);
        this.capecollar = new ModelRenderer(this);
        // The collar is lowered 24 units and each collar piece's pivot raised by 24 to 25, so the
        // offsets cancel and the collar sits near y 0.
        this.capecollar.func_78793_a(0.0f, 24.0f, 0.0f);
        this.cape.func_78792_a(this.capecollar);
        (this.cube_r6 = new ModelRenderer(this)).func_78793_a(-7.0f, -24.0f, 0.0f);
        this.capecollar.func_78792_a(this.cube_r6);
        this.setRotationAngle(this.cube_r6, 0.2618f, -0.1745f, -0.2182f);
        this.cube_r6.func_78784_a(24, 72).func_228303_a_(-4.0f, -2.0f, -2.0f, 7.0f, 2.0f, 5.0f, 0.0f, false);
        (this.cube_r7 = new ModelRenderer(this)).func_78793_a(-6.5451f, -24.7469f, 2.9121f);
        this.capecollar.func_78792_a(this.cube_r7);
        this.setRotationAngle(this.cube_r7, -0.4478f, -0.1237f, -0.1456f);
        this.cube_r7.func_78784_a(70, 72).func_228303_a_(-5.0f, -1.0f, -1.0f, 8.0f, 2.0f, 3.0f, 0.0f, false);
        (this.cube_r8 = new ModelRenderer(this)).func_78793_a(-7.1496f, -25.0597f, -0.4726f);
        this.capecollar.func_78792_a(this.cube_r8);
        this.setRotationAngle(this.cube_r8, 1.3963f, -0.1745f, -0.2182f);
        this.cube_r8.func_78784_a(68, 77).func_228303_a_(-3.9704f, -2.0f, -3.0f, 7.0f, 2.0f, 3.0f, 0.0f, false);
        (this.cube_r9 = new ModelRenderer(this)).func_78793_a(6.5451f, -24.7469f, 2.9121f);
        this.capecollar.func_78792_a(this.cube_r9);
        this.setRotationAngle(this.cube_r9, -0.4478f, 0.1237f, 0.1456f);
        this.cube_r9.func_78784_a(48, 72).func_228303_a_(-3.0f, -1.0f, -1.0f, 8.0f, 2.0f, 3.0f, 0.0f, false);
        (this.cube_r10 = new ModelRenderer(this)).func_78793_a(7.0f, -24.0f, 0.0f);
        this.capecollar.func_78792_a(this.cube_r10);
        this.setRotationAngle(this.cube_r10, 0.2618f, 0.1745f, 0.2182f);
        this.cube_r10.func_78784_a(0, 72).func_228303_a_(-3.0f, -2.0f, -2.0f, 7.0f, 2.0f, 5.0f, 0.0f, false);
        (this.cube_r11 = new ModelRenderer(this)).func_78793_a(7.1496f, -25.0597f, -0.4726f);
        this.capecollar.func_78792_a(this.cube_r11);
        this.setRotationAngle(this.cube_r11, 1.3963f, 0.1745f, 0.2182f);
        this.cube_r11.func_78784_a(48, 77).func_228303_a_(-3.0296f, -2.0f, -3.0f, 7.0f, 2.0f, 3.0f, 0.0f, false);
        (this.cube_r12 = new ModelRenderer(this)).func_78793_a(-0.1223f, -24.5208f, 4.2467f);
        this.capecollar.func_78792_a(this.cube_r12);
        this.setRotationAngle(this.cube_r12, -1.8762f, 0.0f, 0.0f);
        this.cube_r12.func_78784_a(0, 79).func_228303_a_(-3.8777f, -1.0f, -1.0f, 8.0f, 2.0f, 2.0f, 0.0f, false);
    }

    @Override
    public void func_225597_a_(final T entity, final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch) {
        super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // Squared distance from the previous position to the current one, the squared movement of
        // the last tick.
        double dist = entity.func_70092_e(entity.field_70169_q, entity.field_70167_r, entity.field_70166_s);
        // Nonzero movement up to 0.02 is pushed past 0.02, so isMoving is true for every dist
        // above zero while a still entity stays at 0.
        if (dist > 0.0 && dist <= 0.02) {
            dist += 0.02;
        }
        // Scales movement into degrees within 0 to 70: dist 0 gives -1, clamped to 0; 0.01, raised
        // to 0.03, gives 29; 0.1 gives 99, clamped to 70.
        double angle = MathHelper.func_151237_a(dist * 1000.0 - 1.0, 0.0, 70.0);
        final boolean isMoving = dist > 0.02;
        if (isMoving) {
            // Sway of up to ±6 degrees from the sine of a value interpolated from field_70141_P to
            // field_70140_Q by the fractional part of ageInTicks; added after the clamp, so a
            // moving entity's angle runs from just over 13 to 76.
            angle += MathHelper.func_76126_a((float)MathHelper.func_219803_d(ageInTicks % 1.0F, entity.field_70141_P, entity.field_70140_Q)) * 6.0f;
        }
        // The 5 degree base gives a still wearer 5 degrees; only capeback is tilted, so the collar
        // keeps its angles.
        this.capeback.field_78795_f = (float)Math.toRadians(5.0 + angle);
    }

    @Override
    public void func_225598_a_(final MatrixStack matrixStack, final IVertexBuilder buffer, final int packedLight, final int packedOverlay, final float red, final float green, final float blue, final float alpha) {
        // The copy replaces the pivot as well as the angles, so the 0.2 Z pivot must be set after
        // it, on every frame.
        this.cape.func_217177_a(this.field_78115_e);
        this.cape.field_78798_e = 0.2f;
        this.cape.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Writes the X, Y and Z angles in radians onto the part; used for the fixed construction
     * angles, while the animation writes capeback's X angle directly.
     */
    public void setRotationAngle(final ModelRenderer modelRenderer, final float x, final float y, final float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
