/*
 * Builds a BipedModel subclass from two ModelRenderer trees, one rooted at cape and one at head,
 * and draws both with the same matrix stack, buffer, light, overlay and colour arguments. The
 * constructor creates every part once and fixes its position, angles and boxes. After that,
 * func_225597_a_ writes only field_78795_f of capeback, the two shoulders and the two arms. It
 * derives those angles from the entity's func_70092_e distance to its previous coordinates and
 * from ageInTicks. The angles are stored in the parts' fields, so they show up in func_225598_a_
 * only when func_225597_a_ has run before it.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;

/**
 * The instance holds mutable part fields, so the pose last written by func_225597_a_ stays in
 * place until the next call overwrites it.
 */
public class SeakingCapeModel<T extends LivingEntity> extends BipedModel<T> {

    /**
     * Root of the cape tree. cape carries two upright bars and a crossbar, and neck_r1 to neck_r6
     * and capeback are its direct children. Only cape and head are passed to func_228309_a_; every
     * other part is linked beneath one of them by func_78792_a.
     */
    private final ModelRenderer cape;
    private final ModelRenderer neck_r1;
    private final ModelRenderer neck_r2;
    private final ModelRenderer neck_r3;
    private final ModelRenderer neck_r4;
    private final ModelRenderer neck_r5;
    private final ModelRenderer neck_r6;
    /**
     * capeback, the two shoulders and the two arms are the only parts whose angle changes after
     * construction; all other parts keep their constructor values.
     */
    private final ModelRenderer capeback;
    private final ModelRenderer capeshoulderright;
    /**
     * capearmright is linked under capeshoulderleft, and capearmleft under capeshoulderright, so
     * arm and shoulder names are crossed. Follow the func_78792_a calls, not the names, when
     * editing one side.
     */
    private final ModelRenderer capearmright;
    private final ModelRenderer cube_r1;
    private final ModelRenderer caperight;
    private final ModelRenderer capeshoulderleft;
    private final ModelRenderer capearmleft;
    private final ModelRenderer cube_r2;
    private final ModelRenderer cube_r3;
    private final ModelRenderer capeleft;
    /**
     * Second root, not linked under cape. It is drawn by its own call in func_225598_a_ and is
     * never re-posed, so cube_r4 to cube_r25 keep the angles set in the constructor.
     */
    private final ModelRenderer head;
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
    private final ModelRenderer cube_r17;
    private final ModelRenderer cube_r18;
    private final ModelRenderer cube_r19;
    private final ModelRenderer cube_r20;
    private final ModelRenderer cube_r21;
    private final ModelRenderer cube_r22;
    private final ModelRenderer cube_r23;
    private final ModelRenderer cube_r24;
    private final ModelRenderer cube_r25;

    /**
     * Parts are created parent before child. Each child is passed to its parent's func_78792_a
     * right after being built, and calling that on a parent field not yet assigned would throw a
     * NullPointerException. A new part therefore goes below its parent's creation.
     */
    public SeakingCapeModel() {
        super(0.0F);
        this.field_78090_t = 128;
        this.field_78089_u = 128;

        this.cape = new ModelRenderer(this);
        this.cape.func_78793_a(0.0F, 0.0F, 0.0F);
        // The two 2-wide bars mirror each other across x = 0: one spans -6.4794 to -4.4794, the
        // other 4.4794 to 6.4794. The 16-wide bar below spans -8 to 8.
        this.cape.func_78784_a(80, 45).func_228303_a_(-6.4794F, -3.4F, -4.0794F, 2.0F, 9.0F, 2.0F, 0.0F, false);
        this.cape.func_78784_a(80, 45).func_228303_a_(4.4794F, -3.4F, -4.0794F, 2.0F, 9.0F, 2.0F, 0.0F, false);
        this.cape.func_78784_a(42, 0).func_228303_a_(-8.0F, -3.4F, 2.4F, 16.0F, 4.0F, 2.0F, 0.0F, false);

        // The six neck pieces form mirrored pairs, r1 with r6, r4 with r5 and r2 with r3, with x
        // position and y angle negated. In r1/r6 and r4/r5 the box origin moves from -4 to 0, so
        // each 4-wide box lies on the opposite side of its pivot. Changing one piece of a pair
        // needs the matching change on its partner.
        this.neck_r1 = new ModelRenderer(this);
        this.neck_r1.func_78793_a(9.2943F, -0.9F, -2.8766F);
        cape.func_78792_a(neck_r1);
        setRotationAngle(neck_r1, 0.0F, 1.5708F, 0.0F);
        neck_r1.func_78784_a(24, 83).func_228303_a_(-4.0F, -2.5F, -1.0F, 4.0F, 4.0F, 2.0F, 0.0F, false);

        this.neck_r2 = new ModelRenderer(this);
        this.neck_r2.func_78793_a(6.2008F, -0.8901F, -3.1291F);
        cape.func_78792_a(neck_r2);
        setRotationAngle(neck_r2, 0.0F, -0.3054F, 0.0F);
        neck_r2.func_78784_a(36, 83).func_228303_a_(-0.04F, -2.5299F, -0.9801F, 4.0F, 4.0F, 2.0F, 0.0F, false);

        this.neck_r3 = new ModelRenderer(this);
        this.neck_r3.func_78793_a(-6.2008F, -0.8901F, -3.1291F);
        cape.func_78792_a(neck_r3);
        setRotationAngle(neck_r3, 0.0F, 0.3054F, 0.0F);
        neck_r3.func_78784_a(0, 83).func_228303_a_(-4.0F, -2.5299F, -0.9801F, 4.0F, 4.0F, 2.0F, 0.0F, false);

        this.neck_r4 = new ModelRenderer(this);
        this.neck_r4.func_78793_a(9.4637F, -0.905F, 0.5662F);
        cape.func_78792_a(neck_r4);
        setRotationAngle(neck_r4, 0.0F, 0.9599F, 0.0F);
        neck_r4.func_78784_a(12, 83).func_228303_a_(-4.0F, -2.515F, -0.99F, 4.0F, 4.0F, 2.0F, 0.0F, false);

        this.neck_r5 = new ModelRenderer(this);
        this.neck_r5.func_78793_a(-9.4637F, -0.905F, 0.5662F);
        cape.func_78792_a(neck_r5);
        setRotationAngle(neck_r5, 0.0F, -0.9599F, 0.0F);
        neck_r5.func_78784_a(56, 34).func_228303_a_(0.0F, -2.515F, -0.99F, 4.0F, 4.0F, 2.0F, 0.0F, false);

        this.neck_r6 = new ModelRenderer(this);
        this.neck_r6.func_78793_a(-9.2943F, -0.9F, -2.8766F);
        cape.func_78792_a(neck_r6);
        setRotationAngle(neck_r6, 0.0F, -1.5708F, 0.0F);
        neck_r6.func_78784_a(80, 56).func_228303_a_(0.0F, -2.5F, -1.0F, 4.0F, 4.0F, 2.0F, 0.0F, false);

        // The four boxes stack down y without gaps: 0 to 7, 7 to 13, 13 to 19 and 19 to 22. All
        // are 17 wide from x -8, with depths 2, 4, 3 and 4. Resizing one box leaves a gap or
        // overlap unless the neighbouring start values move too.
        this.capeback = new ModelRenderer(this);
        this.capeback.func_78793_a(-0.5F, 0.0F, 2.5F);
        cape.func_78792_a(capeback);
        this.capeback.func_78784_a(0, 92).func_228303_a_(-8.0F, 7.0F, 0.501F, 17.0F, 6.0F, 4.0F, 0.0F, false);
        this.capeback.func_78784_a(0, 34).func_228303_a_(-8.0F, 19.0F, 0.501F, 17.0F, 3.0F, 4.0F, 0.0F, false);
        this.capeback.func_78784_a(40, 25).func_228303_a_(-8.0F, 0.0F, 0.501F, 17.0F, 7.0F, 2.0F, 0.0F, false);
        this.capeback.func_78784_a(0, 25).func_228303_a_(-8.0F, 13.0F, 0.501F, 17.0F, 6.0F, 3.0F, 0.0F, false);

        // The shoulders hold only a position and an angle, no boxes. func_225597_a_ sets their
        // field_78795_f to -pitch, opposite to capeback.
        this.capeshoulderleft = new ModelRenderer(this);
        this.capeshoulderleft.func_78793_a(6.4F, 0.0F, 0.0F);
        capeback.func_78792_a(capeshoulderleft);

        // Boxless link at zero offset. It carries a second angle, pitch minus 20 while moving,
        // separate from its shoulder's -pitch.
        this.capearmright = new ModelRenderer(this);
        this.capearmright.func_78793_a(0.0F, 0.0F, 0.0F);
        capeshoulderleft.func_78792_a(capearmright);

        // cube_r1 holds both arm boxes on this side with z angle -0.48. The other side splits the
        // same shapes into cube_r2 and cube_r3, with z angle 0.48 and pivots at x -4.6 and -1.6. A
        // shape change here needs edits to both of those.
        this.cube_r1 = new ModelRenderer(this);
        this.cube_r1.func_78793_a(2.6F, 6.0F, 2.5F);
        capearmright.func_78792_a(cube_r1);
        setRotationAngle(cube_r1, 0.5672F, 0.0F, -0.48F);
        cube_r1.func_78784_a(0, 41).func_228303_a_(-4.0F, 5.0F, -5.0F, 8.0F, 7.0F, 8.0F, 0.0F, false);
        cube_r1.func_78784_a(32, 54).func_228303_a_(-3.0F, -6.0F, -4.0F, 6.0F, 13.0F, 6.0F, 0.0F, false);

        this.capeshoulderright = new ModelRenderer(this);
        this.capeshoulderright.func_78793_a(-5.4F, 0.0F, 0.0F);
        capeback.func_78792_a(capeshoulderright);

        this.capearmleft = new ModelRenderer(this);
        this.capearmleft.func_78793_a(0.0F, 0.0F, 0.0F);
        capeshoulderright.func_78792_a(capearmleft);

        this.cube_r2 = new ModelRenderer(this);
        this.cube_r2.func_78793_a(-4.6F, 6.0F, 2.5F);
        capearmleft.func_78792_a(cube_r2);
        setRotationAngle(cube_r2, 0.5672F, 0.0F, 0.48F);
        cube_r2.func_78784_a(0, 56).func_228303_a_(-0.339F, -7.1683F, -3.2557F, 6.0F, 13.0F, 6.0F, 0.0F, false);

        this.cube_r3 = new ModelRenderer(this);
        this.cube_r3.func_78793_a(-1.6F, 6.0F, 2.5F);
        capearmleft.func_78792_a(cube_r3);
        setRotationAngle(cube_r3, 0.5672F, 0.0F, 0.48F);
        cube_r3.func_78784_a(36, 10).func_228303_a_(-4.0F, 5.0F, -5.0F, 8.0F, 7.0F, 8.0F, 0.0F, false);

        // Each side panel has boxes with one zero dimension (4x20x0 and 0x22x6), so they are flat
        // sheets. They sit at x 9 and -8 under capeback, and the 22-tall sheets match the 22-unit
        // column of capeback boxes.
        this.capeleft = new ModelRenderer(this);
        this.capeleft.func_78793_a(9.0F, 0.0F, 0.0F);
        capeback.func_78792_a(capeleft);
        this.capeleft.func_78784_a(80, 25).func_228303_a_(-4.0F, 0.0F, -5.5F, 4.0F, 20.0F, 0.0F, 0.0F, false);
        this.capeleft.func_78784_a(68, 34).func_228303_a_(0.0F, 0.0F, -5.5F, 0.0F, 22.0F, 6.0F, 0.0F, false);

        this.caperight = new ModelRenderer(this);
        this.caperight.func_78793_a(-8.0F, 0.0F, 0.0F);
        capeback.func_78792_a(caperight);
        this.caperight.func_78784_a(56, 54).func_228303_a_(0.0F, 0.0F, -5.5F, 0.0F, 22.0F, 6.0F, 0.0F, false);
        this.caperight.func_78784_a(50, 82).func_228303_a_(0.0F, 0.0F, -5.5F, 4.0F, 20.0F, 0.0F, 0.0F, false);

        // Angled on all three axes at construction. Every cube_r below inherits this as its parent
        // frame through func_78792_a.
        this.head = new ModelRenderer(this);
        this.head.func_78793_a(0.0F, -5.0F, 0.0F);
        setRotationAngle(head, 0.1371F, -0.3647F, 0.3621F);
        this.head.func_78784_a(68, 6).func_228303_a_(6.8366F, -3.6213F, -15.4946F, 4.0F, 2.0F, 9.0F, 0.0F, false);
        this.head.func_78784_a(78, 0).func_228303_a_(6.4915F, -4.6213F, -17.4593F, 5.0F, 3.0F, 2.0F, 0.0F, false);
        this.head.func_78784_a(42, 34).func_228303_a_(8.5268F, -7.8605F, -3.0515F, 1.0F, 1.0F, 6.0F, 0.0F, false);
        this.head.func_78784_a(0, 10).func_228303_a_(4.4562F, -7.6768F, -6.326F, 9.0F, 6.0F, 9.0F, 0.0F, false);

        // cube_r4 to cube_r7 share the y angle 0.0872 and z angle 1.527 and differ only in x angle
        // and position.
        this.cube_r4 = new ModelRenderer(this);
        this.cube_r4.func_78793_a(-8.7087F, 4.5745F, 0.1068F);
        head.func_78792_a(cube_r4);
        setRotationAngle(cube_r4, 3.0069F, 0.0872F, 1.527F);
        cube_r4.func_78784_a(0, 75).func_228303_a_(-3.0F, -1.0F, -2.0F, 6.0F, 3.0F, 5.0F, 0.0F, false);

        this.cube_r5 = new ModelRenderer(this);
        this.cube_r5.func_78793_a(-6.2483F, 4.2943F, -0.2835F);
        head.func_78792_a(cube_r5);
        setRotationAngle(cube_r5, -2.4036F, 0.0872F, 1.527F);
        cube_r5.func_78784_a(68, 17).func_228303_a_(-2.9761F, -4.917F, -3.2942F, 6.0F, 3.0F, 5.0F, 0.0F, false);

        this.cube_r6 = new ModelRenderer(this);
        this.cube_r6.func_78793_a(-1.2243F, 3.1366F, 5.7732F);
        head.func_78792_a(cube_r6);
        setRotationAngle(cube_r6, -1.2255F, 0.0872F, 1.527F);
        cube_r6.func_78784_a(72, 94).func_228303_a_(-1.4564F, -0.2021F, -0.4728F, 6.0F, 3.0F, 7.0F, 0.0F, false);

        this.cube_r7 = new ModelRenderer(this);
        this.cube_r7.func_78793_a(6.9973F, 2.7471F, 5.8944F);
        head.func_78792_a(cube_r7);
        setRotationAngle(cube_r7, -1.5746F, 0.0872F, 1.527F);
        cube_r7.func_78784_a(32, 41).func_228303_a_(-1.5018F, -0.2301F, -0.4681F, 6.0F, 3.0F, 10.0F, 0.0F, false);

        this.cube_r8 = new ModelRenderer(this);
        this.cube_r8.func_78793_a(9.5116F, -0.4429F, 6.2145F);
        head.func_78792_a(cube_r8);
        setRotationAngle(cube_r8, -1.6298F, 0.0643F, 0.8271F);
        cube_r8.func_78784_a(24, 73).func_228303_a_(-1.4564F, 0.7979F, -0.4728F, 6.0F, 3.0F, 7.0F, 0.0F, false);

        this.cube_r9 = new ModelRenderer(this);
        this.cube_r9.func_78793_a(8.9628F, -4.2356F, 3.3783F);
        head.func_78792_a(cube_r9);
        setRotationAngle(cube_r9, -1.1345F, 0.0F, 0.0F);
        cube_r9.func_78784_a(74, 117).func_228303_a_(-2.3639F, 0.6251F, -0.8556F, 6.0F, 4.0F, 7.0F, 0.0F, false);

        this.cube_r10 = new ModelRenderer(this);
        this.cube_r10.func_78793_a(8.8719F, -7.8429F, 0.5505F);
        head.func_78792_a(cube_r10);
        setRotationAngle(cube_r10, -0.5236F, 0.0F, 0.0F);
        cube_r10.func_78784_a(88, 31).func_228303_a_(0.0F, -1.7079F, -2.2921F, 0.0F, 4.0F, 4.0F, 0.0F, false);

        // cube_r11/r16, r13/r17, r12/r19 and r14/r18 are mirrored pairs with y angle negated. For
        // example, x positions 5.5974 and 12.1464 average to 8.8719, the x of cube_r10 and
        // cube_r15.
        this.cube_r11 = new ModelRenderer(this);
        this.cube_r11.func_78793_a(5.5974F, 0.3434F, -6.326F);
        head.func_78792_a(cube_r11);
        setRotationAngle(cube_r11, 0.0F, 0.6109F, 0.0F);
        cube_r11.func_78784_a(88, 48).func_228303_a_(-1.0353F, -2.5651F, -0.6549F, 3.0F, 1.0F, 2.0F, 0.0F, false);

        this.cube_r12 = new ModelRenderer(this);
        this.cube_r12.func_78793_a(8.2615F, -2.9311F, -6.326F);
        head.func_78792_a(cube_r12);
        setRotationAngle(cube_r12, 0.0F, -0.48F, 0.0F);
        cube_r12.func_78784_a(52, 6).func_228303_a_(0.2954F, -2.3478F, -2.3212F, 4.0F, 3.0F, 1.0F, 0.0F, false);

        this.cube_r13 = new ModelRenderer(this);
        this.cube_r13.func_78793_a(5.5974F, -5.5507F, -6.326F);
        head.func_78792_a(cube_r13);
        setRotationAngle(cube_r13, 0.0F, 0.3491F, 0.0F);
        cube_r13.func_78784_a(88, 45).func_228303_a_(-1.0353F, -0.3451F, -0.6549F, 3.0F, 1.0F, 2.0F, 0.0F, false);

        this.cube_r14 = new ModelRenderer(this);
        this.cube_r14.func_78793_a(7.6569F, -4.8899F, -7.5888F);
        head.func_78792_a(cube_r14);
        setRotationAngle(cube_r14, 0.0439F, 0.5956F, 0.6098F);
        cube_r14.func_78784_a(58, 88).func_228303_a_(-1.3451F, -1.3451F, -0.6549F, 2.0F, 2.0F, 2.0F, 0.0F, false);

        this.cube_r15 = new ModelRenderer(this);
        this.cube_r15.func_78793_a(8.8719F, -4.2409F, -7.6358F);
        head.func_78792_a(cube_r15);
        setRotationAngle(cube_r15, 0.0F, 0.0F, 0.7418F);
        cube_r15.func_78784_a(88, 51).func_228303_a_(-0.6902F, -0.6902F, -1.3098F, 2.0F, 2.0F, 2.0F, 0.0F, false);

        this.cube_r16 = new ModelRenderer(this);
        this.cube_r16.func_78793_a(12.1464F, 0.3434F, -6.326F);
        head.func_78792_a(cube_r16);
        setRotationAngle(cube_r16, 0.0F, -0.6109F, 0.0F);
        cube_r16.func_78784_a(88, 42).func_228303_a_(-1.6902F, -2.5651F, -0.6549F, 3.0F, 1.0F, 2.0F, 0.0F, false);

        this.cube_r17 = new ModelRenderer(this);
        this.cube_r17.func_78793_a(12.1464F, -5.5507F, -6.326F);
        head.func_78792_a(cube_r17);
        setRotationAngle(cube_r17, 0.0F, -0.3491F, 0.0F);
        cube_r17.func_78784_a(88, 39).func_228303_a_(-1.6902F, -0.3451F, -0.6549F, 3.0F, 1.0F, 2.0F, 0.0F, false);

        this.cube_r18 = new ModelRenderer(this);
        this.cube_r18.func_78793_a(10.0868F, -4.8899F, -7.5888F);
        head.func_78792_a(cube_r18);
        setRotationAngle(cube_r18, 0.0439F, -0.5956F, -0.6098F);
        cube_r18.func_78784_a(24, 67).func_228303_a_(-0.6902F, -1.3451F, -0.6549F, 2.0F, 2.0F, 2.0F, 0.0F, false);

        this.cube_r19 = new ModelRenderer(this);
        this.cube_r19.func_78793_a(6.2523F, -2.9311F, -6.326F);
        head.func_78792_a(cube_r19);
        setRotationAngle(cube_r19, 0.0F, 0.48F, 0.0F);
        cube_r19.func_78784_a(42, 6).func_228303_a_(-1.3804F, -2.3451F, -0.6549F, 4.0F, 3.0F, 1.0F, 0.0F, false);

        // cube_r20 and cube_r25 are identical apart from z position, -7.7094 versus -12.7094. That
        // makes them copies 5 apart, the depth of each of their boxes.
        this.cube_r20 = new ModelRenderer(this);
        this.cube_r20.func_78793_a(2.072F, 14.2529F, -7.7094F);
        head.func_78792_a(cube_r20);
        setRotationAngle(cube_r20, 3.1416F, 0.0F, 0.0F);
        cube_r20.func_78784_a(88, 25).func_228303_a_(4.7656F, 14.8742F, -2.2148F, 0.0F, 1.0F, 5.0F, 0.0F, false);
        cube_r20.func_78784_a(78, 83).func_228303_a_(8.7656F, 14.8742F, -2.2148F, 0.0F, 1.0F, 5.0F, 0.0F, false);

        // cube_r21/r22 differ only in x position (10.3366 versus 9.3366), as do cube_r23/r24
        // (7.7496 versus 4.7496).
        this.cube_r21 = new ModelRenderer(this);
        this.cube_r21.func_78793_a(10.3366F, -1.6213F, -15.4946F);
        head.func_78792_a(cube_r21);
        setRotationAngle(cube_r21, 0.0F, 1.5708F, 1.5708F);
        cube_r21.func_78784_a(64, 45).func_228303_a_(0.0F, 0.5F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, false);

        this.cube_r22 = new ModelRenderer(this);
        this.cube_r22.func_78793_a(9.3366F, -1.6213F, -15.4946F);
        head.func_78792_a(cube_r22);
        setRotationAngle(cube_r22, 0.0F, 1.5708F, 1.5708F);
        cube_r22.func_78784_a(64, 43).func_228303_a_(0.0F, 0.5F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, false);

        this.cube_r23 = new ModelRenderer(this);
        this.cube_r23.func_78793_a(7.7496F, -0.4801F, -17.0625F);
        head.func_78792_a(cube_r23);
        setRotationAngle(cube_r23, 0.0F, -1.5708F, -1.5708F);
        cube_r23.func_78784_a(64, 40).func_228303_a_(1.5689F, 2.087F, -1.1412F, 0.0F, 1.0F, 2.0F, 0.0F, false);

        this.cube_r24 = new ModelRenderer(this);
        this.cube_r24.func_78793_a(4.7496F, -0.4801F, -17.0625F);
        head.func_78792_a(cube_r24);
        setRotationAngle(cube_r24, 0.0F, -1.5708F, -1.5708F);
        cube_r24.func_78784_a(62, 6).func_228303_a_(1.5689F, 2.087F, -1.1412F, 0.0F, 1.0F, 2.0F, 0.0F, false);

        this.cube_r25 = new ModelRenderer(this);
        this.cube_r25.func_78793_a(2.072F, 14.2529F, -12.7094F);
        head.func_78792_a(cube_r25);
        setRotationAngle(cube_r25, 3.1416F, 0.0F, 0.0F);
        cube_r25.func_78784_a(68, 83).func_228303_a_(4.7656F, 14.8742F, -2.2148F, 0.0F, 1.0F, 5.0F, 0.0F, false);
        cube_r25.func_78784_a(58, 82).func_228303_a_(8.7656F, 14.8742F, -2.2148F, 0.0F, 1.0F, 5.0F, 0.0F, false);
    }

    /**
     * Draws cape, then head, with identical arguments. head is not linked under cape, so it needs
     * its own func_228309_a_ call here.
     */
    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.cape.func_217177_a(this.field_78115_e);
        // This assignment follows func_217177_a, so 0.2 is the field_78798_e value cape has when
        // drawn, whatever that call left there.
        this.cape.field_78798_e = 0.2F;
        this.cape.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Poses the cape from the entity's movement. Only the five field_78795_f fields written at the
     * end change; limbSwing, limbSwingAmount, netHeadYaw and headPitch are not read.
     */
    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Swing the cape according to how far the entity moved since the previous tick
        double deltaMovement = entity.func_70092_e(entity.field_70169_q, entity.field_70167_r, entity.field_70166_s);
        // Distances in (0, 0.02] get 0.02 added and land in (0.02, 0.04]. So any positive distance
        // counts as moving below; for example, 0.01 becomes 0.03. A distance of 0 or less is left
        // unchanged and means not moving.
        if (deltaMovement > 0.0D && deltaMovement <= 0.02D) {
            deltaMovement += 0.02;
        }

        // Pitch in degrees: distance times 1000, minus 1, bounded to 0 to 70. A distance of 0.03
        // gives 29. A distance of 0.1 gives 99, held at 70. A non-moving value gives -1 or less,
        // held at 0.
        double pitch = MathHelper.func_151237_a(deltaMovement * 1000.0D - 1.0D, 0.0D, 70.0D);

        boolean isMoving = deltaMovement > 0.02;

        // The wave term is added after the 0 to 70 bounds, so a moving pitch can end up above 70
        // or below 0.
        if (isMoving) {
            pitch += MathHelper.func_76126_a((float) MathHelper.func_219803_d(ageInTicks - entity.field_70173_aa, entity.field_70141_P, entity.field_70140_Q)) * 6.0F;
        }

        // pitch is in degrees up to here. Math.toRadians converts it to the same unit the
        // constructor writes into field_78795_f through setRotationAngle. For example, pitch 29
        // while moving gives capeback 29°, both shoulders -29° and both arms 9°; when not moving,
        // all five are 0.
        this.capeback.field_78795_f = (float) Math.toRadians(pitch);
        this.capeshoulderright.field_78795_f = (float) Math.toRadians(-pitch);
        this.capeshoulderleft.field_78795_f = (float) Math.toRadians(-pitch);
        // The 20-degree offset applies only while moving. At rest the arms take the same angle as
        // capeback.
        this.capearmright.field_78795_f = (float) Math.toRadians(pitch - (!isMoving ? 0 : 20));
        this.capearmleft.field_78795_f = (float) Math.toRadians(pitch - (!isMoving ? 0 : 20));
    }


    /**
     * Overwrites all three angle fields at once; the constructor passes radian values. A part
     * never passed here keeps whatever angles ModelRenderer starts with, as cape, capeback and the
     * side panels do.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
