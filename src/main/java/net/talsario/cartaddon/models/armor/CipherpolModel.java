/*
 * Builds an armor model on top of BipedModel and draws only the group of parts that belongs to one
 * equipment slot. The constructor creates every ModelRenderer once, hangs the small cube_r pieces
 * under Head or Body, and fixes the slot for the life of the instance. On each draw,
 * func_225598_a_ first copies the base model's head, body, arm and leg fields onto the matching
 * top-level parts, then draws the subset chosen by slotType. Those inherited fields are the state
 * shared with BipedModel, so the values they hold at draw time are what the parts take on.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

public class CipherpolModel<T extends LivingEntity> extends BipedModel<T> {
    /**
     * Head and Body are the roots for the cube_r pieces. cube_r1 to cube_r14 are passed to
     * Head.func_78792_a and cube_r15 to cube_r24 to Body.func_78792_a, and func_225598_a_ draws
     * none of them directly.
     */
    private final ModelRenderer Head;
    private final ModelRenderer cube_r1;
    private final ModelRenderer cube_r2;
    private final ModelRenderer cube_r3;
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
    private final ModelRenderer Body;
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
    /**
     * The seven parts from LeftArm to Belt get no children. Each one receives only its own pivot
     * and boxes in the constructor.
     */
    private final ModelRenderer LeftArm;
    private final ModelRenderer RightArm;
    private final ModelRenderer RightBoot;
    private final ModelRenderer LeftBoot;
    private final ModelRenderer LeftLeg;
    private final ModelRenderer RightLeg;
    private final ModelRenderer Belt;
    /**
     * Set once in the constructor. func_225598_a_ compares it against four slot constants, so a
     * model built for any other slot value draws nothing.
     */
    private final EquipmentSlotType slotType;

    /**
     * Every part is created here and never replaced, since all the fields are final. super
     * receives 0.0F before slotType is stored.
     */
    public CipherpolModel(EquipmentSlotType slotType) {
        super(0.0F);

        this.slotType = slotType;
        // Both values are set to 64. Every texture pair passed to func_78784_a below stays within
        // 0 to 56 on the first value and 0 to 62 on the second, so all of them fall inside this 64
        // by 64 range.
        this.field_78090_t = 64;
        this.field_78089_u = 64;

        Head = new ModelRenderer(this);
        Head.func_78793_a(0.0F, 0.0F, 0.0F);
        // Head boxes come in left and right copies. This box spans x -3.5 to -0.5 with texture
        // (54, 62) and false. The box with true further down spans x 0.5 to 3.5 with the same
        // texture, so the two are symmetric about x = 0.
        Head.func_78784_a(54, 62).func_228303_a_(-3.5F, -4.2F, -5.0F, 3.0F, 1.0F, 1.0F, -0.25F, false);
        Head.func_78784_a(19, 62).func_228303_a_(-1.0F, -4.7F, -5.0F, 2.0F, 1.0F, 1.0F, -0.3F, false);
        Head.func_78784_a(21, 57).func_228303_a_(-1.2586F, -5.3117F, -4.99F, 1.0F, 1.0F, 1.0F, -0.249F, false);
        Head.func_78784_a(25, 57).func_228303_a_(-3.7586F, -5.3117F, -4.99F, 3.0F, 1.0F, 1.0F, -0.249F, false);
        Head.func_78784_a(43, 58).func_228303_a_(-4.7F, -5.2F, -5.0F, 2.0F, 1.0F, 1.0F, -0.3F, false);
        Head.func_78784_a(27, 60).func_228303_a_(0.2586F, -5.3117F, -4.99F, 1.0F, 1.0F, 1.0F, -0.249F, false);
        Head.func_78784_a(43, 58).func_228303_a_(2.7F, -5.2F, -5.0F, 2.0F, 1.0F, 1.0F, -0.3F, false);
        Head.func_78784_a(47, 53).func_228303_a_(0.5F, -5.3F, -4.5F, 3.0F, 2.0F, 0.0F, 0.03F, false);
        Head.func_78784_a(56, 47).func_228303_a_(-3.5F, -5.3F, -4.5F, 3.0F, 2.0F, 0.0F, 0.03F, true);
        Head.func_78784_a(54, 62).func_228303_a_(0.5F, -4.2F, -5.0F, 3.0F, 1.0F, 1.0F, -0.25F, true);
        Head.func_78784_a(19, 60).func_228303_a_(0.7586F, -5.3117F, -4.99F, 3.0F, 1.0F, 1.0F, -0.249F, true);

        // Each cube_r piece is a child with its own pivot and three angles, set before its box is
        // added. The pieces form mirror pairs across x = 0. cube_r1 here, at x 3.2687 with 1.5708
        // as its third angle, matches cube_r12 at -3.2687 with -1.5708, whose box starts at 0.5
        // instead of -1.5. The values 1.5708 and 0.7854 equal pi/2 and pi/4 to four places.
        cube_r1 = new ModelRenderer(this);
        cube_r1.func_78793_a(3.2687F, -3.5217F, -4.5F);
        Head.func_78792_a(cube_r1);
        setRotationAngle(cube_r1, 0.0F, 0.0F, 1.5708F);
        cube_r1.func_78784_a(32, 60).func_228303_a_(-1.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, -0.26F, true);

        cube_r2 = new ModelRenderer(this);
        cube_r2.func_78793_a(3.2687F, -3.0417F, -4.5F);
        Head.func_78792_a(cube_r2);
        setRotationAngle(cube_r2, 0.0F, 0.0F, 1.5708F);
        cube_r2.func_78784_a(26, 62).func_228303_a_(-1.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, -0.26F, true);

        cube_r3 = new ModelRenderer(this);
        cube_r3.func_78793_a(0.7486F, -3.0417F, -4.5F);
        Head.func_78792_a(cube_r3);
        setRotationAngle(cube_r3, 0.0F, 0.0F, 1.5708F);
        cube_r3.func_78784_a(32, 62).func_228303_a_(-1.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, -0.26F, true);

        cube_r4 = new ModelRenderer(this);
        cube_r4.func_78793_a(0.7486F, -3.5217F, -4.5F);
        Head.func_78792_a(cube_r4);
        setRotationAngle(cube_r4, 0.0F, 0.0F, 1.5708F);
        cube_r4.func_78784_a(32, 60).func_228303_a_(-1.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, -0.26F, true);

        cube_r5 = new ModelRenderer(this);
        cube_r5.func_78793_a(3.1735F, -3.7952F, -4.5F);
        Head.func_78792_a(cube_r5);
        setRotationAngle(cube_r5, 0.0F, 0.0F, -1.0036F);
        cube_r5.func_78784_a(53, 56).func_228303_a_(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, -0.263F, true);

        cube_r6 = new ModelRenderer(this);
        cube_r6.func_78793_a(0.2892F, -4.6386F, -4.5F);
        Head.func_78792_a(cube_r6);
        setRotationAngle(cube_r6, 0.0F, 0.0F, 1.0036F);
        cube_r6.func_78784_a(47, 62).func_228303_a_(0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, -0.265F, true);

        // cube_r7 and cube_r8 are the only Head pair set on the second angle instead of the third.
        // Their pivots are at x 4.2 and -4.2 with angles 1.5708 and -1.5708, and their boxes are
        // five long, starting at -4.0 and -1.0 respectively.
        cube_r7 = new ModelRenderer(this);
        cube_r7.func_78793_a(4.2F, -4.7F, -3.6F);
        Head.func_78792_a(cube_r7);
        setRotationAngle(cube_r7, 0.0F, 1.5708F, 0.0F);
        cube_r7.func_78784_a(50, 59).func_228303_a_(-4.0F, -0.5F, -0.5F, 5.0F, 1.0F, 1.0F, -0.3F, false);

        cube_r8 = new ModelRenderer(this);
        cube_r8.func_78793_a(-4.2F, -4.7F, -3.6F);
        Head.func_78792_a(cube_r8);
        setRotationAngle(cube_r8, 0.0F, -1.5708F, 0.0F);
        cube_r8.func_78784_a(50, 50).func_228303_a_(-1.0F, -0.5F, -0.5F, 5.0F, 1.0F, 1.0F, -0.3F, false);

        cube_r9 = new ModelRenderer(this);
        cube_r9.func_78793_a(-0.7486F, -3.5217F, -4.5F);
        Head.func_78792_a(cube_r9);
        setRotationAngle(cube_r9, 0.0F, 0.0F, -1.5708F);
        cube_r9.func_78784_a(32, 60).func_228303_a_(0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, -0.26F, false);

        cube_r10 = new ModelRenderer(this);
        cube_r10.func_78793_a(-0.7486F, -3.0417F, -4.5F);
        Head.func_78792_a(cube_r10);
        setRotationAngle(cube_r10, 0.0F, 0.0F, -1.5708F);
        cube_r10.func_78784_a(32, 62).func_228303_a_(0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, -0.26F, false);

        cube_r11 = new ModelRenderer(this);
        cube_r11.func_78793_a(-0.2892F, -4.6386F, -4.5F);
        Head.func_78792_a(cube_r11);
        setRotationAngle(cube_r11, 0.0F, 0.0F, -1.0036F);
        cube_r11.func_78784_a(47, 62).func_228303_a_(-1.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, -0.265F, false);

        cube_r12 = new ModelRenderer(this);
        cube_r12.func_78793_a(-3.2687F, -3.5217F, -4.5F);
        Head.func_78792_a(cube_r12);
        setRotationAngle(cube_r12, 0.0F, 0.0F, -1.5708F);
        cube_r12.func_78784_a(32, 60).func_228303_a_(0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, -0.26F, false);

        cube_r13 = new ModelRenderer(this);
        cube_r13.func_78793_a(-3.2687F, -3.0417F, -4.5F);
        Head.func_78792_a(cube_r13);
        setRotationAngle(cube_r13, 0.0F, 0.0F, -1.5708F);
        cube_r13.func_78784_a(26, 62).func_228303_a_(0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, -0.26F, false);

        cube_r14 = new ModelRenderer(this);
        cube_r14.func_78793_a(-3.1735F, -3.7952F, -4.5F);
        Head.func_78792_a(cube_r14);
        setRotationAngle(cube_r14, 0.0F, 0.0F, 1.0036F);
        cube_r14.func_78784_a(53, 56).func_228303_a_(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, -0.263F, false);

        // Body pivots at the origin, the same point as Belt, which also copies the same base field
        // during drawing.
        Body = new ModelRenderer(this);
        Body.func_78793_a(0.0F, 0.0F, 0.0F);
        // This base box is 8 by 12 by 4, runs from y 0 to 12 and has 0.25 as its seventh value.
        // The three 13-high boxes below it use 0.3 instead.
        Body.func_78784_a(0, 0).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.25F, false);
        Body.func_78784_a(44, 45).func_228303_a_(-1.0F, 2.0F, -2.5F, 2.0F, 4.0F, 1.0F, 0.0F, false);
        Body.func_78784_a(48, 7).func_228303_a_(-1.0F, 6.0F, -2.5F, 2.0F, 2.0F, 0.0F, 0.0F, false);
        Body.func_78784_a(32, 17).func_228303_a_(3.0F, 0.0F, -2.0F, 1.0F, 13.0F, 4.0F, 0.3F, false);
        Body.func_78784_a(0, 32).func_228303_a_(-2.6F, 0.01F, 0.001F, 5.0F, 13.0F, 2.0F, 0.3F, false);
        Body.func_78784_a(30, 34).func_228303_a_(-4.0F, 0.0F, -2.0F, 1.0F, 13.0F, 4.0F, 0.3F, false);

        // Body's children pair up across x = 0 in the same way: cube_r15 with cube_r18, cube_r16
        // with cube_r22, cube_r17 with cube_r19, and cube_r21 with cube_r23. Within each pair the
        // pivot x and the second and third angles change sign, while the first angle stays equal.
        cube_r15 = new ModelRenderer(this);
        cube_r15.func_78793_a(3.3497F, 1.2682F, -2.6821F);
        Body.func_78792_a(cube_r15);
        setRotationAngle(cube_r15, 0.4324F, -0.0159F, 0.2863F);
        cube_r15.func_78784_a(18, 47).func_228303_a_(-0.3908F, -0.5F, -1.0F, 0.0F, 1.0F, 3.0F, 0.0F, false);
        cube_r15.func_78784_a(48, 5).func_228303_a_(-1.3908F, -0.5F, -1.0F, 1.0F, 0.0F, 2.0F, 0.0F, false);

        cube_r16 = new ModelRenderer(this);
        cube_r16.func_78793_a(2.286F, 1.0111F, -2.6747F);
        Body.func_78792_a(cube_r16);
        setRotationAngle(cube_r16, 0.4241F, -0.0886F, 0.4453F);
        cube_r16.func_78784_a(40, 45).func_228303_a_(-0.3908F, -0.5F, -1.0F, 0.0F, 6.0F, 2.0F, 0.0F, false);

        cube_r17 = new ModelRenderer(this);
        cube_r17.func_78793_a(2.3465F, 1.9187F, 0.1391F);
        Body.func_78792_a(cube_r17);
        setRotationAngle(cube_r17, 0.0F, -0.1745F, 0.0F);
        cube_r17.func_78784_a(24, 10).func_228303_a_(1.0F, -3.0F, -2.0F, 0.0F, 1.0F, 4.0F, 0.0F, false);

        cube_r18 = new ModelRenderer(this);
        cube_r18.func_78793_a(-3.3497F, 1.2682F, -2.6821F);
        Body.func_78792_a(cube_r18);
        setRotationAngle(cube_r18, 0.4324F, 0.0159F, -0.2863F);
        cube_r18.func_78784_a(12, 47).func_228303_a_(0.3908F, -0.5F, -1.0F, 0.0F, 1.0F, 3.0F, 0.0F, false);
        cube_r18.func_78784_a(48, 3).func_228303_a_(0.3908F, -0.5F, -1.0F, 1.0F, 0.0F, 2.0F, 0.0F, false);

        cube_r19 = new ModelRenderer(this);
        cube_r19.func_78793_a(-2.3465F, 1.9187F, 0.1391F);
        Body.func_78792_a(cube_r19);
        setRotationAngle(cube_r19, 0.0F, 0.1745F, 0.0F);
        cube_r19.func_78784_a(24, 5).func_228303_a_(-1.0F, -3.0F, -2.0F, 0.0F, 1.0F, 4.0F, 0.0F, false);

        // cube_r20 sits on the centre line at x 0, so it has no mirror twin. Its third angle is
        // 0.7854.
        cube_r20 = new ModelRenderer(this);
        cube_r20.func_78793_a(0.0F, 3.0F, -2.5F);
        Body.func_78792_a(cube_r20);
        setRotationAngle(cube_r20, 0.0F, 0.0F, 0.7854F);
        cube_r20.func_78784_a(48, 0).func_228303_a_(-1.5F, -1.5F, -0.5F, 2.0F, 2.0F, 1.0F, 0.0F, false);

        cube_r21 = new ModelRenderer(this);
        cube_r21.func_78793_a(3.7498F, 0.4682F, -2.8821F);
        Body.func_78792_a(cube_r21);
        setRotationAngle(cube_r21, 0.4324F, -0.0159F, 0.2863F);
        cube_r21.func_78784_a(6, 47).func_228303_a_(-0.3908F, -0.5F, -1.0F, 0.0F, 1.0F, 3.0F, 0.0F, false);

        cube_r22 = new ModelRenderer(this);
        cube_r22.func_78793_a(-2.286F, 1.0111F, -2.6747F);
        Body.func_78792_a(cube_r22);
        setRotationAngle(cube_r22, 0.4241F, 0.0886F, -0.4453F);
        cube_r22.func_78784_a(24, 44).func_228303_a_(0.3908F, -0.5F, -1.0F, 0.0F, 6.0F, 2.0F, 0.0F, false);

        cube_r23 = new ModelRenderer(this);
        cube_r23.func_78793_a(-3.7498F, 0.4682F, -2.8821F);
        Body.func_78792_a(cube_r23);
        setRotationAngle(cube_r23, 0.4324F, 0.0159F, -0.2863F);
        cube_r23.func_78784_a(0, 47).func_228303_a_(0.3908F, -0.5F, -1.0F, 0.0F, 1.0F, 3.0F, 0.0F, false);

        // cube_r24 also has no twin on the positive x side. Its box is 0 wide on the first axis
        // and 6 long on the third.
        cube_r24 = new ModelRenderer(this);
        cube_r24.func_78793_a(-2.938F, 0.9624F, 0.4471F);
        Body.func_78792_a(cube_r24);
        setRotationAngle(cube_r24, 0.0F, 1.5708F, 0.0F);
        cube_r24.func_78784_a(42, 25).func_228303_a_(-1.762F, -2.0F, -0.0381F, 0.0F, 1.0F, 6.0F, 0.0F, false);

        // The arm pivots sit 5 units either side of the centre at y 2, and each box starts 2 above
        // its pivot. Both arms therefore span y 0 to 12, like Body's base box. The right arm's box
        // runs x -3 to 1 from its pivot and the left arm's runs -1 to 3, so the two mirror each
        // other.
        LeftArm = new ModelRenderer(this);
        LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
        LeftArm.func_78784_a(0, 16).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

        RightArm = new ModelRenderer(this);
        RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
        RightArm.func_78784_a(16, 16).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

        // The boots share the legs' pivots (x ±1.9, y 12) and copy the same leg fields in
        // func_225598_a_, so each boot follows its leg. The main boot box runs y 8 to 12 from the
        // pivot, directly under the leg box's y 0 to 8, and a 4 by 2 by 1 box at z -3.5 sticks out
        // in front.
        RightBoot = new ModelRenderer(this);
        RightBoot.func_78793_a(-1.9F, 12.0F, 0.0F);
        RightBoot.func_78784_a(40, 34).func_228303_a_(-2.0F, 8.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.25F, false);
        RightBoot.func_78784_a(40, 42).func_228303_a_(-2.0F, 10.0F, -3.5F, 4.0F, 2.0F, 1.0F, 0.25F, false);

        LeftBoot = new ModelRenderer(this);
        LeftBoot.func_78793_a(1.9F, 12.0F, 0.0F);
        LeftBoot.func_78784_a(14, 44).func_228303_a_(-2.0F, 10.0F, -3.5F, 4.0F, 2.0F, 1.0F, 0.25F, false);
        LeftBoot.func_78784_a(42, 17).func_228303_a_(-2.0F, 8.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.25F, false);

        // The leg boxes use 0.255, slightly above the 0.25 used on the boots, the arms and Body's
        // base box.
        LeftLeg = new ModelRenderer(this);
        LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
        LeftLeg.func_78784_a(32, 5).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.255F, false);

        RightLeg = new ModelRenderer(this);
        RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
        RightLeg.func_78784_a(14, 32).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.255F, false);

        // Belt's band runs y 10.52 to 11.52 across Body's full 8 by 4 footprint with 0.26. A 3 by
        // 2 by 1 box with -0.3 sits in front of it at z -2.8.
        Belt = new ModelRenderer(this);
        Belt.func_78793_a(0.0F, 0.0F, 0.0F);
        Belt.func_78784_a(24, 0).func_228303_a_(-4.0F, 10.52F, -2.0F, 8.0F, 1.0F, 4.0F, 0.26F, false);
        Belt.func_78784_a(50, 43).func_228303_a_(-1.5F, 10.02F, -2.8F, 3.0F, 2.0F, 1.0F, -0.3F, false);
    }

    /**
     * Passes all six values to BipedModel unchanged and adds no behaviour of its own.
     */
    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float HeadPitch) {
        super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, HeadPitch);
    }

    /**
     * The eight arguments reach the chosen parts unchanged. Copying runs for all nine top-level
     * parts before the slot check, so every part's pose is refreshed even on draws where that part
     * is skipped.
     */
    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        RightArm.func_217177_a(field_178723_h);
        LeftArm.func_217177_a(field_178724_i);

        // Each boot copies the same field as the leg on its side: right with field_178721_j and
        // left with field_178722_k. Together with the shared pivot, this keeps each boot and its
        // leg moving as one.
        RightLeg.func_217177_a(field_178721_j);
        LeftLeg.func_217177_a(field_178722_k);
        RightBoot.func_217177_a(field_178721_j);
        LeftBoot.func_217177_a(field_178722_k);

        // Belt takes the body field, not a leg field. Under LEGS it therefore moves with the torso
        // while the two legs beside it take their own poses.
        Body.func_217177_a(field_78115_e);
        Belt.func_217177_a(field_78115_e);

        // The cube_r pieces get no copy of their own. They keep their fixed constructor angles
        // relative to the root they hang from.
        Head.func_217177_a(field_78116_c);
        if (this.slotType == EquipmentSlotType.HEAD) {
            Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        } else if (this.slotType == EquipmentSlotType.CHEST) {
            // CHEST draws Body with its ten cube_r children, plus both arms. Belt is left out here
            // and drawn only under LEGS.
            Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
            RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
            LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        } else if (this.slotType == EquipmentSlotType.LEGS) {
            // LEGS draws both legs and Belt but not the boots, which appear only under FEET. A
            // wearer with both pieces gets leg boxes from y 0 to 8 and boot boxes from y 8 to 12
            // below each pivot.
            RightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
            LeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
            Belt.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        } else if (this.slotType == EquipmentSlotType.FEET) {
            RightBoot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
            LeftBoot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        }
    }

    /**
     * Writes the three values straight into the part's three fields, replacing whatever was there,
     * with no unit conversion. The constructor calls this once for each of the 24 cube_r pieces.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
