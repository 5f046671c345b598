/*
 * Builds a bulky humanoid model on top of the parent biped model: the constructor assembles six
 * top-level parts from boxes and hands them to the parent's part fields, so the parent's pose
 * logic moves them. Eight extra pieces hang under Head as rotated children, so they follow every
 * head turn. Each frame the pose override runs the parent logic first and then moves the arms,
 * body and head to fit the wider frame. The draw method then renders the six parts with one shared
 * matrix stack, light and color.
 */
package net.talsario.cartaddon.models.entities.mobs.humanoids;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.CreatureEntity;

public class HasshokenTrainerModel<T extends CreatureEntity> extends BipedModel<T> {
    /**
     * Head_r1 to Head_r8 are never drawn on their own; they are attached to Head below and drawn
     * through it.
     */
    private final ModelRenderer Head;
    private final ModelRenderer Head_r1;
    private final ModelRenderer Head_r2;
    private final ModelRenderer Head_r3;
    private final ModelRenderer Head_r4;
    private final ModelRenderer Head_r5;
    private final ModelRenderer Head_r6;
    private final ModelRenderer Head_r7;
    private final ModelRenderer Head_r8;
    private final ModelRenderer Body;
    private final ModelRenderer Rightleg;
    private final ModelRenderer Leftleg;
    private final ModelRenderer Rightarm;
    private final ModelRenderer Leftarm;

    public HasshokenTrainerModel() {
        super(0.0F);
        this.field_78090_t = 256;
        this.field_78089_u = 256;

        Head = new ModelRenderer(this);
        Head.func_78793_a(0.0F, -8.5F, 0.0F);


        // The main head box spans x -4 to 4, y -9.2 to -0.2 and z -3.8684 to 5.1316; the boxes
        // that follow are placed against these faces.
        Head.func_78784_a(29, 76).func_228303_a_(-4.0F, -9.2F, -3.8684F, 8.0F, 9.0F, 9.0F, 0.0F, false);
        // Its z runs from -5.8684 to -3.8684, so this 2-unit cube sits flush on the front face of
        // the main box.
        Head.func_78784_a(84, 118).func_228303_a_(-1.0F, -6.2F, -5.8684F, 2.0F, 2.0F, 2.0F, 0.0F, false);
        Head.func_78784_a(120, 18).func_228303_a_(-4.0F, -3.2F, -4.8684F, 8.0F, 1.0F, 1.0F, 0.0F, false);
        Head.func_78784_a(120, 24).func_228303_a_(-2.0F, -2.2F, -4.8684F, 4.0F, 1.0F, 1.0F, 0.0F, false);
        Head.func_78784_a(120, 21).func_228303_a_(-3.0F, -4.2F, -4.8684F, 6.0F, 1.0F, 1.0F, 0.0F, false);
        // This box spans y -22.2 to -14.2, and the next one spans -14.2 to -9.2, so the two stack
        // without a gap on top of the main box.
        Head.func_78784_a(27, 117).func_228303_a_(-2.0F, -22.2F, -1.8684F, 4.0F, 8.0F, 5.0F, 0.0F, false);
        Head.func_78784_a(93, 114).func_228303_a_(-3.0F, -14.2F, -2.8684F, 6.0F, 5.0F, 7.0F, 0.0F, false);

        Head_r1 = new ModelRenderer(this);
        Head_r1.func_78793_a(0.0F, 10.3759F, -6.064F);
        Head.func_78792_a(Head_r1);
        // 1.5708 is π/2 rounded, so this child turns a quarter turn about x; later children use
        // π/3 (1.0472), π/12 (0.2618) and about -10° (-0.1745).
        setRotationAngle(Head_r1, 1.5708F, 0.0F, 0.0F);
        // The negative last argument (-0.2) shrinks this box a little on every side.
        Head_r1.func_78784_a(0, 118).func_228303_a_(-4.0F, -1.5176F, -2.9319F, 8.0F, 2.0F, 3.0F, -0.2F, false);

        Head_r2 = new ModelRenderer(this);
        Head_r2.func_78793_a(0.0F, 3.7759F, -6.064F);
        Head.func_78792_a(Head_r2);
        setRotationAngle(Head_r2, 1.5708F, 0.0F, 0.0F);
        Head_r2.func_78784_a(98, 65).func_228303_a_(-5.0F, -1.5176F, -6.9319F, 10.0F, 2.0F, 7.0F, -0.2F, false);

        Head_r3 = new ModelRenderer(this);
        Head_r3.func_78793_a(0.0F, -0.4471F, -3.264F);
        Head.func_78792_a(Head_r3);
        setRotationAngle(Head_r3, 1.0472F, 0.0F, 0.0F);
        Head_r3.func_78784_a(27, 108).func_228303_a_(-5.0F, -1.5176F, -5.9318F, 10.0F, 2.0F, 6.0F, -0.1F, false);

        Head_r4 = new ModelRenderer(this);
        Head_r4.func_78793_a(0.0F, -3.1319F, -0.886F);
        Head.func_78792_a(Head_r4);
        setRotationAngle(Head_r4, 0.2618F, 0.0F, 0.0F);
        Head_r4.func_78784_a(116, 56).func_228303_a_(-5.0F, -1.0F, 0.0F, 10.0F, 2.0F, 2.0F, 0.0F, false);

        Head_r5 = new ModelRenderer(this);
        Head_r5.func_78793_a(0.0F, -3.7188F, 5.1683F);
        Head.func_78792_a(Head_r5);
        setRotationAngle(Head_r5, 0.2618F, 0.0F, 0.0F);
        Head_r5.func_78784_a(116, 61).func_228303_a_(-5.0F, 0.0F, -4.0F, 10.0F, 1.0F, 2.0F, 0.0F, false);

        Head_r6 = new ModelRenderer(this);
        Head_r6.func_78793_a(0.0F, -2.7529F, 5.4272F);
        Head.func_78792_a(Head_r6);
        setRotationAngle(Head_r6, 0.2618F, 0.0F, 0.0F);
        Head_r6.func_78784_a(120, 15).func_228303_a_(-5.0F, 0.0F, -4.0F, 10.0F, 1.0F, 1.0F, 0.0F, false);

        Head_r7 = new ModelRenderer(this);
        Head_r7.func_78793_a(0.0F, -1.2F, -0.3684F);
        Head.func_78792_a(Head_r7);
        setRotationAngle(Head_r7, 0.2618F, 0.0F, 0.0F);
        Head_r7.func_78784_a(93, 105).func_228303_a_(-5.0F, -1.0F, -4.0F, 10.0F, 2.0F, 6.0F, 0.0F, false);

        Head_r8 = new ModelRenderer(this);
        Head_r8.func_78793_a(0.0F, -1.2F, -4.5684F);
        Head.func_78792_a(Head_r8);
        setRotationAngle(Head_r8, -0.1745F, 0.0F, 0.0F);
        // This box and the next are mirror images across x = 0 (2 to 4 and -4 to -2), and both
        // take Head_r8's tilt.
        Head_r8.func_78784_a(126, 89).func_228303_a_(2.0F, -1.0F, -0.5F, 2.0F, 3.0F, 1.0F, 0.0F, false);
        Head_r8.func_78784_a(20, 124).func_228303_a_(-4.0F, -1.0F, -0.5F, 2.0F, 3.0F, 1.0F, 0.0F, false);

        Body = new ModelRenderer(this);
        Body.func_78793_a(0.0F, -8.5F, 0.0F);


        // These three 21-wide boxes overlap in space. Their last arguments differ (0.1, 0.25,
        // -0.3), so their faces lie at slightly different depths.
        Body.func_78784_a(0, 31).func_228303_a_(-10.55F, 8.05F, -4.9184F, 21.0F, 11.0F, 12.0F, 0.1F, false);
        Body.func_78784_a(0, 0).func_228303_a_(-10.55F, 1.05F, -4.9184F, 21.0F, 18.0F, 12.0F, 0.25F, false);
        Body.func_78784_a(0, 55).func_228303_a_(-10.55F, 1.25F, -5.4184F, 21.0F, 7.0F, 13.0F, -0.3F, false);
        Body.func_78784_a(23, 154).func_228303_a_(6.35F, -1.2F, -5.17F, 3.0F, 2.0F, 1.0F, 0.0F, false);
        Body.func_78784_a(22, 154).func_228303_a_(-9.45F, -1.2F, -5.17F, 3.0F, 2.0F, 1.0F, 0.0F, true);
        Body.func_78784_a(11, 143).func_228303_a_(-9.45F, -1.2F, -5.17F, 1.0F, 2.0F, 12.0F, 0.0F, true);
        Body.func_78784_a(11, 143).func_228303_a_(8.35F, -1.2F, -5.17F, 1.0F, 2.0F, 12.0F, 0.0F, false);
        Body.func_78784_a(22, 154).func_228303_a_(-8.45F, -1.2F, 5.83F, 17.0F, 2.0F, 1.0F, 0.0F, true);
        Body.func_78784_a(67, 0).func_228303_a_(-10.45F, 17.15F, -5.0184F, 21.0F, 2.0F, 12.0F, 0.5F, false);
        Body.func_78784_a(67, 15).func_228303_a_(-8.0F, -0.2F, -3.8684F, 16.0F, 3.0F, 10.0F, 0.0F, false);
        // These five small boxes sit 3 apart down the front, at y 1.7, 4.7, 7.7, 10.7 and 13.7,
        // and their x moves from -6.5 to -7.4.
        Body.func_78784_a(2, 1).func_228303_a_(-6.5F, 1.7F, -6.0F, 2.0F, 1.0F, 1.0F, -0.3F, false);
        Body.func_78784_a(2, 1).func_228303_a_(-6.5F, 4.7F, -6.0F, 2.0F, 1.0F, 1.0F, -0.3F, false);
        Body.func_78784_a(2, 1).func_228303_a_(-6.8F, 7.7F, -6.0F, 2.0F, 1.0F, 1.0F, -0.3F, false);
        Body.func_78784_a(2, 1).func_228303_a_(-6.9F, 10.7F, -6.0F, 2.0F, 1.0F, 1.0F, -0.3F, false);
        Body.func_78784_a(2, 1).func_228303_a_(-7.4F, 13.7F, -6.0F, 2.0F, 1.0F, 1.0F, -0.3F, false);

        Rightleg = new ModelRenderer(this);
        Rightleg.func_78793_a(-5.0F, 10.0F, 1.0F);


        Rightleg.func_78784_a(0, 124).func_228303_a_(-1.5F, 6.0F, -1.3684F, 3.0F, 8.0F, 3.0F, 0.0F, false);
        Rightleg.func_78784_a(46, 118).func_228303_a_(-1.5F, 11.0F, -4.3684F, 3.0F, 3.0F, 6.0F, 0.2F, false);
        Rightleg.func_78784_a(69, 47).func_228303_a_(-5.0F, 0.0F, -5.8684F, 10.0F, 5.0F, 12.0F, 0.0F, false);
        Rightleg.func_78784_a(29, 95).func_228303_a_(-4.0F, 5.0F, -4.3684F, 8.0F, 3.0F, 9.0F, 0.0F, false);

        Leftleg = new ModelRenderer(this);
        Leftleg.func_78793_a(5.0F, 10.0F, 1.0F);


        // Same boxes as the right leg, pivoted at +5 instead of -5, with the true flag so the
        // texture is mirrored.
        Leftleg.func_78784_a(0, 124).func_228303_a_(-1.5F, 6.0F, -1.3684F, 3.0F, 8.0F, 3.0F, 0.0F, true);
        Leftleg.func_78784_a(46, 118).func_228303_a_(-1.5F, 11.0F, -4.3684F, 3.0F, 3.0F, 6.0F, 0.2F, true);
        Leftleg.func_78784_a(69, 47).func_228303_a_(-5.0F, 0.0F, -5.8684F, 10.0F, 5.0F, 12.0F, 0.0F, true);
        Leftleg.func_78784_a(29, 95).func_228303_a_(-4.0F, 5.0F, -4.3684F, 8.0F, 3.0F, 9.0F, 0.0F, true);

        Rightarm = new ModelRenderer(this);
        Rightarm.func_78793_a(-11.0F, -5.0F, 1.1316F);


        Rightarm.func_78784_a(0, 76).func_228303_a_(-4.7F, -1.5F, -4.0F, 6.0F, 17.0F, 8.0F, 0.0F, false);
        Rightarm.func_78784_a(116, 45).func_228303_a_(-4.7F, 3.5F, -4.0F, 6.0F, 2.0F, 8.0F, 0.5F, false);
        Rightarm.func_78784_a(64, 104).func_228303_a_(-4.7F, -1.5F, -4.0F, 6.0F, 5.0F, 8.0F, 0.25F, false);

        Leftarm = new ModelRenderer(this);
        Leftarm.func_78793_a(11.0F, -5.0F, 1.1316F);


        Leftarm.func_78784_a(69, 65).func_228303_a_(-1.3F, -1.5F, -4.0F, 6.0F, 17.0F, 8.0F, 0.0F, false);
        Leftarm.func_78784_a(98, 75).func_228303_a_(-1.3F, -1.5F, -4.0F, 6.0F, 5.0F, 8.0F, 0.25F, false);
        Leftarm.func_78784_a(114, 34).func_228303_a_(-1.3F, 3.5F, -4.0F, 6.0F, 2.0F, 8.0F, 0.5F, false);

        // From here on, the parent's pose code moves these parts instead of its default ones.
        this.field_78115_e = Body;
        this.field_78116_c = Head;
        this.field_178724_i = Leftarm;
        this.field_178723_h = Rightarm;
        this.field_178722_k = Leftleg;
        this.field_178721_j = Rightleg;
    }

    /**
     * The parent call comes first, so the assignments after it are the values in force when the
     * parts are drawn. If they came first, any write the parent makes to the same fields would
     * win. The legs are not touched here, so they keep whatever the parent sets.
     */
    @Override
    public void func_225597_a_(T livingEntity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        super.func_225597_a_(livingEntity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // Overrides the constructor's arm y of -5.0 on every call.
        Rightarm.field_78797_d = -3.5F;
        Leftarm.field_78797_d = -3.5F;
        // These are relative moves: each arm goes 7 units outward from whatever x holds after the
        // parent call. With a parent x of -5, for example, the right arm ends at -12.
        Rightarm.field_78800_c -= 7;
        Leftarm.field_78800_c += 7;
        // Body and Head get the same y (-7, up from the constructor's -8.5), so the head stays
        // seated on the body.
        Body.field_78797_d = -7f;
        Head.field_78797_d = -7f;
        Body.field_78798_e = -0.5F;
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // These assignments come before drawing so that later parent setRotationAngles calls act
        // on these parts. The constructor makes the same assignments, so that logic acts on these
        // parts from the first call.
        this.field_78115_e = Body;
        this.field_78116_c = Head;
        this.field_178724_i = Leftarm;
        this.field_178723_h = Rightarm;
        this.field_178722_k = Leftleg;
        this.field_178721_j = Rightleg;
        // Head_r1 to Head_r8 are drawn here as children of Head, using Head's transform.
        Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        Rightarm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        Leftarm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        Leftleg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        Rightleg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Writes the three angles directly, with no checks on their range. In this file it is called
     * only in the constructor, once for each Head child.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
