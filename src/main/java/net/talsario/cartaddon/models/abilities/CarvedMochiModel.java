/*
 * Builds a fixed 3D arm model out of nested ModelRenderer parts and draws it through one call. The
 * constructor creates every part, gives each a position, an optional rotation and one or more
 * boxes, and hangs it under a parent with func_78792_a, so everything ends up in a tree rooted at
 * wholeArm. The tree runs wholeArm, rightArm, then end (the large block with its fist) and spikes
 * (the rings of small boxes around end). The render method draws only wholeArm, and the pose
 * method does nothing, so the shape never changes after construction.
 */
package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class CarvedMochiModel extends EntityModel<Entity> {
    /**
     * The root of the part tree and the only part visible outside this class.
     */
    public final ModelRenderer wholeArm;
    /**
     * Its box spans x -70 to -62 around a pivot of 44, so it sits at -26 to -18 from wholeArm's
     * pivot. That is flush against wholeArm's own box at -18 to 0.
     */
    private final ModelRenderer rightArm;
    private final ModelRenderer end;
    private final ModelRenderer fist_r1;
    /**
     * Has no box of its own; it only groups the four corner rows and the top, bot, left and right
     * clusters under one parent.
     */
    private final ModelRenderer spikes;
    private final ModelRenderer cube_r1;
    private final ModelRenderer cube_r2;
    private final ModelRenderer cube_r3;
    private final ModelRenderer cube_r4;
    private final ModelRenderer bot;
    private final ModelRenderer cube_r5;
    private final ModelRenderer cube_r6;
    private final ModelRenderer cube_r7;
    private final ModelRenderer cube_r8;
    private final ModelRenderer left;
    private final ModelRenderer cube_r9;
    private final ModelRenderer cube_r10;
    private final ModelRenderer cube_r11;
    private final ModelRenderer cube_r12;
    private final ModelRenderer right;
    private final ModelRenderer cube_r13;
    private final ModelRenderer cube_r14;
    private final ModelRenderer cube_r15;
    private final ModelRenderer cube_r16;
    private final ModelRenderer top;
    private final ModelRenderer cube_r17;
    private final ModelRenderer cube_r18;
    private final ModelRenderer cube_r19;
    private final ModelRenderer cube_r20;

    /**
     * Parts must be created in parent-first order, since each one is attached right after it is
     * built.
     */
    public CarvedMochiModel() {
        // Both sizes are set before the first ModelRenderer(this) is built, because each part
        // reads the model's texture size when it is constructed.
        field_78090_t = 256;
        field_78089_u = 256;

        wholeArm = new ModelRenderer(this);
        wholeArm.func_78793_a(15.0F, -2.0F, 0.0F);
        // The box runs from x -18 to 0, so with the pivot at 15 the arm extends toward negative x.
        wholeArm.func_78784_a(108, 187).func_228303_a_(-18.0F, -4.0F, -4.0F, 18.0F, 8.0F, 8.0F, 0.0F, false);

        rightArm = new ModelRenderer(this);
        rightArm.func_78793_a(44.0F, 0.0F, 0.0F);
        wholeArm.func_78792_a(rightArm);
        rightArm.func_78784_a(123, 219).func_228303_a_(-70.0F, -4.5F, -4.5F, 8.0F, 9.0F, 9.0F, 0.0F, false);

        end = new ModelRenderer(this);
        end.func_78793_a(-101.5F, -1.0F, 0.0F);
        rightArm.func_78792_a(end);
        // The five boxes step outward on both sides of x 2.5: the middle box runs -14.5 to 19.5,
        // then come tiers 9 wide and 3 wide. Depths shrink from 27 to 21 to 17, which keeps the
        // shape symmetric along the arm.
        end.func_78784_a(0, 0).func_228303_a_(-14.5F, -12.5F, -13.5F, 34.0F, 27.0F, 27.0F, 0.0F, false);
        end.func_78784_a(0, 214).func_228303_a_(19.5F, -9.5F, -10.5F, 9.0F, 21.0F, 21.0F, 0.0F, false);
        end.func_78784_a(42, 178).func_228303_a_(28.5F, -7.5F, -8.5F, 3.0F, 17.0F, 17.0F, 0.0F, false);
        end.func_78784_a(62, 214).func_228303_a_(-23.5F, -9.5F, -10.5F, 9.0F, 21.0F, 21.0F, 0.0F, false);
        end.func_78784_a(0, 178).func_228303_a_(-26.5F, -7.5F, -8.5F, 3.0F, 17.0F, 17.0F, 0.0F, false);

        fist_r1 = new ModelRenderer(this);
        // The pivot at -188 plus the box start at 152.5 puts the fist at x -35.5 to -26.5, just
        // past end's outer face at -26.5. The rotation is about x only, so these x values add
        // directly.
        fist_r1.func_78793_a(-188.0F, 1.0F, 1.0F);
        end.func_78792_a(fist_r1);
        setRotationAngle(fist_r1, -0.7854F, 0.0F, 0.0F);
        fist_r1.func_78784_a(123, 238).func_228303_a_(152.5F, -3.5F, -5.5F, 9.0F, 9.0F, 9.0F, 0.0F, false);

        spikes = new ModelRenderer(this);
        // Shares end's x of -101.5, so the spikes line up with end. Both sit 15 + 44 - 101.5 =
        // -42.5 from wholeArm's pivot.
        spikes.func_78793_a(-101.5F, 0.0F, 0.0F);
        rightArm.func_78792_a(spikes);


        cube_r1 = new ModelRenderer(this);
        // The -154 pivot x is cancelled by the box x values. For example, 142.5, 154.5 and 166.5
        // become -11.5, 0.5 and 12.5: three spikes 12 apart along the arm. The y and z of the
        // pivot place the row on one corner of end.
        cube_r1.func_78793_a(-154.0F, 11.5F, 11.5F);
        spikes.func_78792_a(cube_r1);
        setRotationAngle(cube_r1, 0.7854F, 0.0F, 0.0F);
        cube_r1.func_78784_a(162, 9).func_228303_a_(166.5F, 1.0F, -1.5F, 3.0F, 5.0F, 3.0F, 0.0F, false);
        cube_r1.func_78784_a(188, 49).func_228303_a_(154.5F, 1.0F, -1.5F, 3.0F, 5.0F, 3.0F, 0.0F, false);
        cube_r1.func_78784_a(149, 9).func_228303_a_(142.5F, 1.0F, -1.5F, 3.0F, 5.0F, 3.0F, 0.0F, false);

        cube_r2 = new ModelRenderer(this);
        // The other corner rows use the same three x offsets. The pivot y and z signs move each
        // row to another corner, and the sign of the 0.7854 tilt flips to match.
        cube_r2.func_78793_a(-154.0F, 12.5F, -12.5F);
        spikes.func_78792_a(cube_r2);
        setRotationAngle(cube_r2, -0.7854F, 0.0F, 0.0F);
        cube_r2.func_78784_a(162, 48).func_228303_a_(142.5F, 0.0F, -1.5F, 3.0F, 5.0F, 3.0F, 0.0F, false);
        cube_r2.func_78784_a(162, 0).func_228303_a_(154.5F, 0.0F, -1.5F, 3.0F, 5.0F, 3.0F, 0.0F, false);
        cube_r2.func_78784_a(149, 0).func_228303_a_(166.5F, 0.0F, -1.5F, 3.0F, 5.0F, 3.0F, 0.0F, false);

        cube_r3 = new ModelRenderer(this);
        cube_r3.func_78793_a(-154.0F, -12.5F, -12.5F);
        spikes.func_78792_a(cube_r3);
        setRotationAngle(cube_r3, 0.7854F, 0.0F, 0.0F);
        cube_r3.func_78784_a(162, 39).func_228303_a_(142.5F, -5.0F, -1.5F, 3.0F, 5.0F, 3.0F, 0.0F, false);
        cube_r3.func_78784_a(201, 18).func_228303_a_(154.5F, -5.0F, -1.5F, 3.0F, 5.0F, 3.0F, 0.0F, false);
        cube_r3.func_78784_a(201, 0).func_228303_a_(166.5F, -5.0F, -1.5F, 3.0F, 5.0F, 3.0F, 0.0F, false);

        cube_r4 = new ModelRenderer(this);
        cube_r4.func_78793_a(-154.0F, -12.5F, 12.5F);
        spikes.func_78792_a(cube_r4);
        setRotationAngle(cube_r4, -0.7854F, 0.0F, 0.0F);
        cube_r4.func_78784_a(201, 9).func_228303_a_(142.5F, -5.0F, -1.5F, 3.0F, 5.0F, 3.0F, 0.0F, false);
        cube_r4.func_78784_a(149, 42).func_228303_a_(166.5F, -5.0F, -1.5F, 3.0F, 5.0F, 3.0F, 0.0F, false);
        cube_r4.func_78784_a(162, 30).func_228303_a_(154.5F, -5.0F, -1.5F, 3.0F, 5.0F, 3.0F, 0.0F, false);

        bot = new ModelRenderer(this);
        // Sits 37 units below top, whose pivot is at 0. Their identical boxes at y -23.5 therefore
        // land at -23.5 and 13.5, on opposite sides of the spikes' origin.
        bot.func_78793_a(0.0F, 37.0F, 0.0F);
        spikes.func_78792_a(bot);
        bot.func_78784_a(175, 0).func_228303_a_(0.5F, -23.5F, -1.5F, 3.0F, 10.0F, 3.0F, 0.0F, false);

        cube_r5 = new ModelRenderer(this);
        // This child carries its own -154 x, unlike those under left and right, because bot's
        // pivot x is 0.
        cube_r5.func_78793_a(-154.0F, -18.75F, 0.0F);
        bot.func_78792_a(cube_r5);
        // Here the rotation is about z, which mixes x and y. The large box offsets such as 162.801
        // and 29.0197 therefore do not cancel against the pivot the way x-axis ones do. Changing
        // the pivot or angle here moves the box along both axes.
        setRotationAngle(cube_r5, 0.0F, 0.0F, -0.2182F);
        cube_r5.func_78784_a(123, 27).func_228303_a_(162.801F, 29.0197F, -1.5F, 3.0F, 9.0F, 3.0F, 0.0F, false);

        cube_r6 = new ModelRenderer(this);
        cube_r6.func_78793_a(-154.0F, -19.5F, 0.0F);
        bot.func_78792_a(cube_r6);
        // The boxes sit at z -7.5 with a negative x tilt, while cube_r7 mirrors them at z 4.5 with
        // a positive tilt, so the pair leans apart. After the -154 shift, their x positions are
        // 6.5 and -5.5.
        setRotationAngle(cube_r6, -0.1745F, 0.0F, 0.0F);
        cube_r6.func_78784_a(136, 0).func_228303_a_(160.5F, -4.0F, -7.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);
        cube_r6.func_78784_a(188, 24).func_228303_a_(148.5F, -4.0F, -7.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);

        cube_r7 = new ModelRenderer(this);
        cube_r7.func_78793_a(-154.0F, -19.5F, 0.0F);
        bot.func_78792_a(cube_r7);
        setRotationAngle(cube_r7, 0.1745F, 0.0F, 0.0F);
        cube_r7.func_78784_a(188, 12).func_228303_a_(160.5F, -4.0F, 4.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);
        cube_r7.func_78784_a(188, 0).func_228303_a_(148.5F, -4.0F, 4.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);

        cube_r8 = new ModelRenderer(this);
        cube_r8.func_78793_a(-154.0F, -18.75F, 0.0F);
        bot.func_78792_a(cube_r8);
        setRotationAngle(cube_r8, 0.0F, 0.0F, 0.2182F);
        cube_r8.func_78784_a(123, 14).func_228303_a_(138.801F, -38.5197F, -1.5F, 3.0F, 9.0F, 3.0F, 0.0F, false);

        left = new ModelRenderer(this);
        // The pivot z of 18 and the 1.5708 turn about x lay this cluster on its side. Because the
        // turn is about x, the -154 pivot x and the 154.5 box still sum to 0.5.
        left.func_78793_a(-154.0F, -0.2143F, 18.0F);
        spikes.func_78792_a(left);
        setRotationAngle(left, 1.5708F, 0.0F, 0.0F);
        left.func_78784_a(175, 14).func_228303_a_(154.5F, -4.2857F, -1.5F, 3.0F, 10.0F, 3.0F, 0.0F, false);

        cube_r9 = new ModelRenderer(this);
        // Children of left use pivot x 0, since they inherit left's -154 shift. Their 160.5 and
        // 148.5 boxes therefore also land at 6.5 and -5.5.
        cube_r9.func_78793_a(0.0F, 0.4643F, 0.0F);
        left.func_78792_a(cube_r9);
        setRotationAngle(cube_r9, 0.0F, 0.0F, -0.2182F);
        cube_r9.func_78784_a(175, 42).func_228303_a_(162.801F, 29.0197F, -1.5F, 3.0F, 9.0F, 3.0F, 0.0F, false);

        cube_r10 = new ModelRenderer(this);
        cube_r10.func_78793_a(0.0F, -0.2857F, 0.0F);
        left.func_78792_a(cube_r10);
        setRotationAngle(cube_r10, -0.1745F, 0.0F, 0.0F);
        cube_r10.func_78784_a(162, 18).func_228303_a_(160.5F, -4.0F, -7.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);
        cube_r10.func_78784_a(149, 18).func_228303_a_(148.5F, -4.0F, -7.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);

        cube_r11 = new ModelRenderer(this);
        cube_r11.func_78793_a(0.0F, -0.2857F, 0.0F);
        left.func_78792_a(cube_r11);
        setRotationAngle(cube_r11, 0.1745F, 0.0F, 0.0F);
        cube_r11.func_78784_a(136, 24).func_228303_a_(160.5F, -4.0F, 4.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);
        cube_r11.func_78784_a(136, 12).func_228303_a_(148.5F, -4.0F, 4.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);

        cube_r12 = new ModelRenderer(this);
        cube_r12.func_78793_a(0.0F, 0.4643F, 0.0F);
        left.func_78792_a(cube_r12);
        setRotationAngle(cube_r12, 0.0F, 0.0F, 0.2182F);
        cube_r12.func_78784_a(136, 36).func_228303_a_(138.801F, -38.5197F, -1.5F, 3.0F, 9.0F, 3.0F, 0.0F, false);

        right = new ModelRenderer(this);
        // Built like left but at pivot z -19. Its children reverse the signs of left's tilts and
        // use slightly different pivot y values: 0.9643 and 1.7143.
        right.func_78793_a(-154.0F, -0.2143F, -19.0F);
        spikes.func_78792_a(right);
        setRotationAngle(right, 1.5708F, 0.0F, 0.0F);
        right.func_78784_a(175, 28).func_228303_a_(154.5F, -4.2857F, -1.5F, 3.0F, 10.0F, 3.0F, 0.0F, false);

        cube_r13 = new ModelRenderer(this);
        cube_r13.func_78793_a(0.0F, 0.9643F, 0.0F);
        right.func_78792_a(cube_r13);
        setRotationAngle(cube_r13, 0.0F, 0.0F, 0.2182F);
        cube_r13.func_78784_a(227, 24).func_228303_a_(162.801F, -38.0197F, -1.5F, 3.0F, 9.0F, 3.0F, 0.0F, false);

        cube_r14 = new ModelRenderer(this);
        cube_r14.func_78793_a(0.0F, 1.7143F, 0.0F);
        right.func_78792_a(cube_r14);
        setRotationAngle(cube_r14, 0.1745F, 0.0F, 0.0F);
        cube_r14.func_78784_a(201, 39).func_228303_a_(160.5F, -4.0F, -7.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);
        cube_r14.func_78784_a(227, 37).func_228303_a_(148.5F, -4.0F, -7.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);

        cube_r15 = new ModelRenderer(this);
        cube_r15.func_78793_a(0.0F, 1.7143F, 0.0F);
        right.func_78792_a(cube_r15);
        setRotationAngle(cube_r15, -0.1745F, 0.0F, 0.0F);
        cube_r15.func_78784_a(227, 12).func_228303_a_(160.5F, -4.0F, 4.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);
        cube_r15.func_78784_a(227, 0).func_228303_a_(148.5F, -4.0F, 4.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);

        cube_r16 = new ModelRenderer(this);
        cube_r16.func_78793_a(0.0F, 0.9643F, 0.0F);
        right.func_78792_a(cube_r16);
        setRotationAngle(cube_r16, 0.0F, 0.0F, -0.2182F);
        cube_r16.func_78784_a(188, 36).func_228303_a_(138.801F, 29.5197F, -1.5F, 3.0F, 9.0F, 3.0F, 0.0F, false);

        top = new ModelRenderer(this);
        // A pivot at the origin means the stub box is placed directly in spikes' space. The
        // children add the -154 x themselves.
        top.func_78793_a(0.0F, 0.0F, 0.0F);
        spikes.func_78792_a(top);
        top.func_78784_a(123, 0).func_228303_a_(0.5F, -23.5F, -1.5F, 3.0F, 10.0F, 3.0F, 0.0F, false);

        cube_r17 = new ModelRenderer(this);
        cube_r17.func_78793_a(-154.0F, -18.0F, 0.0F);
        top.func_78792_a(cube_r17);
        setRotationAngle(cube_r17, 0.0F, 0.0F, 0.2182F);
        cube_r17.func_78784_a(214, 13).func_228303_a_(162.801F, -38.2697F, -1.5F, 3.0F, 9.0F, 3.0F, 0.0F, false);

        cube_r18 = new ModelRenderer(this);
        cube_r18.func_78793_a(-154.0F, -17.5F, 0.0F);
        top.func_78792_a(cube_r18);
        setRotationAngle(cube_r18, 0.1745F, 0.0F, 0.0F);
        cube_r18.func_78784_a(149, 30).func_228303_a_(160.5F, -4.0F, -7.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);
        cube_r18.func_78784_a(201, 27).func_228303_a_(148.5F, -4.0F, -7.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);

        cube_r19 = new ModelRenderer(this);
        cube_r19.func_78793_a(-154.0F, -17.5F, 0.0F);
        top.func_78792_a(cube_r19);
        setRotationAngle(cube_r19, -0.1745F, 0.0F, 0.0F);
        cube_r19.func_78784_a(214, 26).func_228303_a_(160.5F, -4.0F, 4.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);
        cube_r19.func_78784_a(214, 38).func_228303_a_(148.5F, -4.0F, 4.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);

        cube_r20 = new ModelRenderer(this);
        cube_r20.func_78793_a(-154.0F, -18.0F, 0.0F);
        top.func_78792_a(cube_r20);
        setRotationAngle(cube_r20, 0.0F, 0.0F, -0.2182F);
        cube_r20.func_78784_a(214, 0).func_228303_a_(138.801F, 29.2697F, -1.5F, 3.0F, 9.0F, 3.0F, 0.0F, false);
    }

    /**
     * Left empty, so entity movement and age have no effect. Every angle stays as the constructor
     * set it.
     */
    @Override
    public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStackIn, IVertexBuilder bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        wholeArm.func_228309_a_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
    }

    /**
     * Writes the three values straight into the part's three angle fields and replaces any earlier
     * values. The constructor uses it for every part it tilts.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
