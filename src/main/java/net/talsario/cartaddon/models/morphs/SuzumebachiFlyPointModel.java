/*
 * Builds a tree of textured box parts, fixes their offsets and rest angles once in the
 * constructor, rewrites some angles in func_225597_a_, and draws the tree from its root parts in
 * func_225598_a_. func_225597_a_ picks a wing pose and a leg pose from one boolean call on the
 * entity. Then, when the entity's field_70733_aJ is above zero, it adds an extra turn to the right
 * front leg root. Angles live in the part fields and persist between calls. The leg branches set
 * every angle of each leg root, and the wing branches set both wing angles they use, so no earlier
 * value carries over. func_225599_a_ applies a fixed sequence of calls to a given stack, starting
 * from the head part.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.IHasArm;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * Morph model built as trees of parts. Only the ten parts drawn in func_225598_a_ are roots. Every
 * other part is passed to another part's func_78792_a and is never drawn directly, so a new part
 * must be attached under one of those roots or added to that list.
 */
public class SuzumebachiFlyPointModel<T extends LivingEntity> extends MorphModel<T> implements IHasArm {
    /**
     * Each field is created and linked once in the constructor and, being final, keeps the same
     * part. Only the angles inside the parts change later. The cube_rN fields are parts that get a
     * fixed angle and one or two boxes and are never given children, so their angle tilts only
     * their own boxes.
     */
    private final ModelRenderer torso;
    private final ModelRenderer abdomen;
    private final ModelRenderer stinger;
    private final ModelRenderer head;
    private final ModelRenderer cube_r1;
    private final ModelRenderer cube_r2;
    private final ModelRenderer mandibles;
    private final ModelRenderer left_mandible;
    private final ModelRenderer cube_r3;
    private final ModelRenderer cube_r4;
    private final ModelRenderer right_mandible;
    private final ModelRenderer cube_r5;
    private final ModelRenderer cube_r6;
    private final ModelRenderer antennae;
    private final ModelRenderer right_antenna;
    private final ModelRenderer right_antenna_joint;
    private final ModelRenderer cube_r7;
    private final ModelRenderer right_antenna_mid;
    private final ModelRenderer cube_r8;
    private final ModelRenderer right_antenna_end;
    private final ModelRenderer left_antenna;
    private final ModelRenderer left_antenna_joint;
    private final ModelRenderer cube_r9;
    private final ModelRenderer left_antenna_mid;
    private final ModelRenderer cube_r10;
    private final ModelRenderer left_antenna_end;
    /**
     * Each wing is a chain of four parts: the root, a joint under it, a large piece under the
     * joint and a small piece under the large piece. A boxed cube_rN hangs off each of the last
     * three, and none of the four chain parts carries a box of its own.
     */
    private final ModelRenderer left_wing;
    private final ModelRenderer left_wingjoint;
    private final ModelRenderer cube_r11;
    private final ModelRenderer left_winglarge;
    private final ModelRenderer cube_r12;
    private final ModelRenderer left_wingsmall;
    private final ModelRenderer cube_r13;
    private final ModelRenderer right_wing;
    private final ModelRenderer right_wingjoint;
    private final ModelRenderer cube_r14;
    private final ModelRenderer right_winglarge;
    private final ModelRenderer cube_r15;
    private final ModelRenderer right_wingsmall;
    private final ModelRenderer cube_r16;
    /**
     * Each leg is a chain of five parts, root, joint, first middle, second middle and end, each
     * attached to the one before. The root has no box and holds the angles that func_225597_a_
     * rewrites. The four lower parts each get one box and keep their constructor angles, since
     * func_225597_a_ touches only the roots.
     */
    private final ModelRenderer right_hindleg;
    private final ModelRenderer right_hindleg_joint;
    private final ModelRenderer right_hindleg_mid1;
    private final ModelRenderer right_hindleg_mid2;
    private final ModelRenderer right_hindleg_end;
    private final ModelRenderer left_hindleg;
    private final ModelRenderer left_hindleg_joint;
    private final ModelRenderer left_hindleg_mid1;
    private final ModelRenderer left_hindleg_mid2;
    private final ModelRenderer left_hindleg_end;
    private final ModelRenderer right_frontleg;
    private final ModelRenderer right_frontleg_joint;
    private final ModelRenderer right_frontleg_mid;
    private final ModelRenderer right_frontleg_mid2;
    private final ModelRenderer right_frontleg_end;
    private final ModelRenderer right_midleg;
    private final ModelRenderer right_midleg_joint;
    private final ModelRenderer right_midleg_mid;
    private final ModelRenderer right_midleg_mid2;
    private final ModelRenderer right_midleg_end;
    private final ModelRenderer left_midleg;
    private final ModelRenderer left_midleg_joint;
    private final ModelRenderer left_midleg_mid;
    private final ModelRenderer left_midleg_mid2;
    private final ModelRenderer left_midleg_end;
    private final ModelRenderer left_frontleg;
    private final ModelRenderer left_frontleg_joint;
    private final ModelRenderer left_frontleg_mid;
    private final ModelRenderer left_frontleg_mid2;
    private final ModelRenderer left_frontleg_end;

    /**
     * Left and right sides are built as mirror pairs. Each right part repeats its left twin with x
     * positions and y/z angles negated, and the wing pieces also flip the last func_228303_a_
     * argument from false to true. Edit both sides together or the two halves will no longer
     * match.
     */
    public SuzumebachiFlyPointModel() {
        super(1.0F);

        // Both inherited fields are set to 64. Every pair passed to func_78784_a below stays under
        // that, the largest being 38 in the first position and 37 in the second.
        this.field_78090_t = 64;
        this.field_78089_u = 64;

        this.torso = new ModelRenderer(this);
        // The torso and the six leg roots are separate roots at the same y of 21.0. The legs are
        // not children of the torso, so nothing done to the torso moves them.
        this.torso.func_78793_a(0.0F, 21.0F, 1.325F);
        // The larger torso box spans z -2.825 to 0.175, and the smaller one starts at 0.025, so
        // the two overlap. The abdomen's first boxes, shifted by its 0.6583, begin at 0.975 in the
        // torso's frame.
        this.torso.func_78784_a(28, 0).func_228303_a_(-0.85F, -0.85F, 0.025F, 2.0F, 1.0F, 1.0F, 0.0F, false);
        this.torso.func_78784_a(15, 0).func_228303_a_(-1.5F, -2.8F, -2.825F, 3.0F, 3.0F, 3.0F, 0.0F, false);

        // The abdomen is a child of the torso, so its offset of (0, -0.0375, 0.6583) is measured
        // from the torso rather than from the model origin. The stinger in turn hangs from the
        // abdomen and inherits both offsets.
        this.abdomen = new ModelRenderer(this);
        this.abdomen.func_78793_a(0.0F, -0.0375F, 0.6583F);
        this.torso.func_78792_a(this.abdomen);
        // The three boxes with 0 as their seventh argument start at z 0.3167, 2.3167 and 4.3167,
        // each step equal to their last size of 2, so they meet end to end over 0.3167 to 6.3167.
        // The three with -0.01 follow the same steps, except that 0.3367 and 4.2967 are each
        // shifted by 0.02.
        this.abdomen.func_78784_a(15, 7).func_228303_a_(-1.5F, -2.8625F, 2.3167F, 3.0F, 2.0F, 2.0F, 0.0F, false);
        this.abdomen.func_78784_a(15, 12).func_228303_a_(-1.5F, -2.8875F, 4.3167F, 3.0F, 2.0F, 2.0F, 0.0F, false);
        this.abdomen.func_78784_a(0, 19).func_228303_a_(-1.5F, -0.9125F, 2.3167F, 3.0F, 1.0F, 2.0F, -0.01F, false);
        this.abdomen.func_78784_a(11, 22).func_228303_a_(-1.5F, -0.9125F, 4.2967F, 3.0F, 1.0F, 2.0F, -0.01F, false);
        this.abdomen.func_78784_a(15, 17).func_228303_a_(-1.5F, -2.8875F, 0.3167F, 3.0F, 2.0F, 2.0F, 0.0F, false);
        this.abdomen.func_78784_a(22, 22).func_228303_a_(-1.5F, -0.9125F, 0.3367F, 3.0F, 1.0F, 2.0F, -0.01F, false);

        this.stinger = new ModelRenderer(this);
        // In the abdomen's frame the first stinger box begins at z -5.7333 + 11.95 = 6.2167, just
        // before the 6.3167 where the abdomen boxes end. The large negative offset and the large
        // box z cancel, so changing either alone moves the stinger away from the body. The x of
        // 0.5 with a box from -1.0 of size 1 centres it at 0.
        this.stinger.func_78793_a(0.5F, -0.9625F, -5.7333F);
        this.abdomen.func_78792_a(this.stinger);
        this.stinger.func_78784_a(38, 17).func_228303_a_(-1.0F, -0.8F, 11.95F, 1.0F, 1.0F, 1.0F, 0.0F, false);
        this.stinger.func_78784_a(9, 26).func_228303_a_(-1.0F, -0.8F, 12.725F, 1.0F, 1.0F, 2.0F, -0.1F, false);

        this.head = new ModelRenderer(this);
        // The head is a root of its own at y 18.6378 rather than a child of the torso, so its
        // offset is measured from the model origin, like the torso's 21.0.
        this.head.func_78793_a(0.0F, 18.6378F, -1.4082F);

        this.cube_r1 = new ModelRenderer(this);
        this.cube_r1.func_78793_a(0.25F, 1.5601F, -1.4642F);
        this.head.func_78792_a(this.cube_r1);
        // -0.3927 is π/8 to four places. The same tilt is repeated on cube_r1 to cube_r6, so
        // changing the head's tilt means changing all six.
        setRotationAngle(this.cube_r1, -0.3927F, 0.0F, 0.0F);
        // The box runs from x -1.75 with size 3, so its centre is -0.25. The part's x of 0.25
        // moves that centre to 0 in the head's frame.
        this.cube_r1.func_78784_a(0, 23).func_228303_a_(-1.75F, -2.3649F, -0.3898F, 3.0F, 3.0F, 1.0F, 0.0F, false);

        this.cube_r2 = new ModelRenderer(this);
        this.cube_r2.func_78793_a(0.8F, 1.0622F, -1.7418F);
        this.head.func_78792_a(this.cube_r2);
        setRotationAngle(this.cube_r2, -0.3927F, 0.0F, 0.0F);
        // The two boxes have centres -0.05 and -1.55. The part's x of 0.8 moves them to 0.75 and
        // -0.75, one on each side of the head's centre line.
        this.cube_r2.func_78784_a(38, 4).func_228303_a_(-0.55F, -0.55F, 0.0F, 1.0F, 1.0F, 1.0F, 0.05F, false);
        this.cube_r2.func_78784_a(37, 36).func_228303_a_(-2.05F, -0.55F, 0.0F, 1.0F, 1.0F, 1.0F, 0.05F, false);

        this.mandibles = new ModelRenderer(this);
        this.mandibles.func_78793_a(0.5F, 1.3622F, -1.6418F);
        this.head.func_78792_a(this.mandibles);

        this.left_mandible = new ModelRenderer(this);
        this.left_mandible.func_78793_a(0.0F, 0.0F, 0.0F);
        this.mandibles.func_78792_a(this.left_mandible);

        this.cube_r3 = new ModelRenderer(this);
        // The box centre of -0.25 + 0.5 = 0.25 plus this part's -0.175 gives 0.075 in the left
        // mandible. cube_r5 mirrors it with 0.175 - 0.25 = -0.075. With the mandible offsets of
        // 0.5 and -0.5 from the mandibles part, the pair lands at 0.575 and -0.575.
        this.cube_r3.func_78793_a(-0.175F, 0.1979F, -0.0224F);
        this.left_mandible.func_78792_a(this.cube_r3);
        setRotationAngle(this.cube_r3, -0.3927F, 0.0F, 0.0F);
        // A box from -0.25 with size 1 spans -0.25 to 0.75, so its mirror spans -0.75 to 0.25 and
        // starts at -0.75, as on cube_r5. A mirrored start is minus the sum of start and size, not
        // just minus the start.
        this.cube_r3.func_78784_a(38, 7).func_228303_a_(-0.25F, 1.1139F, -0.2196F, 1.0F, 1.0F, 1.0F, -0.1F, false);

        this.cube_r4 = new ModelRenderer(this);
        // cube_r4's box centre of 0.75 with the part at -0.575 gives 0.175. cube_r6 gives 0.575 -
        // 0.75 = -0.175, so the second pair of mandible boxes is mirrored as well.
        this.cube_r4.func_78793_a(-0.575F, 0.1979F, 0.0776F);
        this.left_mandible.func_78792_a(this.cube_r4);
        setRotationAngle(this.cube_r4, -0.3927F, 0.0F, 0.0F);
        this.cube_r4.func_78784_a(37, 30).func_228303_a_(0.25F, 0.3851F, -0.2238F, 1.0F, 1.0F, 1.0F, 0.0F, false);

        this.right_mandible = new ModelRenderer(this);
        this.right_mandible.func_78793_a(-1.0F, 0.0F, 0.0F);
        this.mandibles.func_78792_a(this.right_mandible);

        this.cube_r5 = new ModelRenderer(this);
        this.cube_r5.func_78793_a(0.175F, 0.1979F, -0.0224F);
        this.right_mandible.func_78792_a(this.cube_r5);
        setRotationAngle(this.cube_r5, -0.3927F, 0.0F, 0.0F);
        this.cube_r5.func_78784_a(38, 14).func_228303_a_(-0.75F, 1.1139F, -0.2196F, 1.0F, 1.0F, 1.0F, -0.1F, false);

        this.cube_r6 = new ModelRenderer(this);
        this.cube_r6.func_78793_a(0.575F, 0.1979F, 0.0776F);
        this.right_mandible.func_78792_a(this.cube_r6);
        setRotationAngle(this.cube_r6, -0.3927F, 0.0F, 0.0F);
        this.cube_r6.func_78784_a(37, 33).func_228303_a_(-1.25F, 0.3851F, -0.2238F, 1.0F, 1.0F, 1.0F, 0.0F, false);

        this.antennae = new ModelRenderer(this);
        // antennae sits at x 1.5, so the children at -1.7 and -1.3 land at -0.2 and 0.2, symmetric
        // about the head's centre. The mandibles do the same: 0.5 plus 0 and 0.5 minus 1 give 0.5
        // and -0.5.
        this.antennae.func_78793_a(1.5F, -0.1059F, -1.394F);
        this.head.func_78792_a(this.antennae);

        this.right_antenna = new ModelRenderer(this);
        this.right_antenna.func_78793_a(-1.7F, 0.9681F, 0.0022F);
        this.antennae.func_78792_a(this.right_antenna);
        // The antenna turns by -0.576 and its joint turns back by 0.3927. The left antenna uses
        // the same two values with opposite signs.
        setRotationAngle(this.right_antenna, 0.0F, -0.576F, 0.0F);

        this.right_antenna_joint = new ModelRenderer(this);
        this.right_antenna_joint.func_78793_a(0.0148F, -0.0409F, -0.0022F);
        this.right_antenna.func_78792_a(this.right_antenna_joint);
        setRotationAngle(this.right_antenna_joint, 0.0F, 0.3927F, 0.0F);

        this.cube_r7 = new ModelRenderer(this);
        this.cube_r7.func_78793_a(-0.4573F, -0.5894F, 0.15F);
        this.right_antenna_joint.func_78792_a(this.cube_r7);
        // The x angle 0.1309 is one third of 0.3927 and is shared unchanged by cube_r7 to
        // cube_r10. Only this z angle changes sign on the left side.
        setRotationAngle(this.cube_r7, 0.1309F, 0.0F, -0.3927F);
        this.cube_r7.func_78784_a(5, 35).func_228303_a_(-0.5F, -1.0F, -0.5F, 1.0F, 2.0F, 1.0F, -0.32F, false);

        this.right_antenna_mid = new ModelRenderer(this);
        // Because mid is a child of the joint, which is a child of the turned antenna, the -0.576
        // and 0.3927 turns also carry mid, its boxes and the end part with them.
        this.right_antenna_mid.func_78793_a(-0.3648F, -0.9272F, 0.0F);
        this.right_antenna_joint.func_78792_a(this.right_antenna_mid);

        this.cube_r8 = new ModelRenderer(this);
        this.cube_r8.func_78793_a(-1.6333F, -0.275F, 0.0572F);
        this.right_antenna_mid.func_78792_a(this.cube_r8);
        setRotationAngle(this.cube_r8, 0.1309F, 0.0F, 0.0F);
        // The two boxes overlap: one spans x -1.6 to 0.4 and the other -0.3 to 1.7, with seventh
        // arguments -0.35 and -0.34. cube_r10 holds their mirrors, -0.4 to 1.6 and -1.7 to 0.3, in
        // the same order and with the same values.
        this.cube_r8.func_78784_a(31, 16).func_228303_a_(-1.6F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, -0.35F, false);
        this.cube_r8.func_78784_a(28, 3).func_228303_a_(-0.3F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, -0.34F, false);

        this.right_antenna_end = new ModelRenderer(this);
        this.right_antenna_end.func_78793_a(-1.175F, 0.0F, 0.0F);
        this.right_antenna_mid.func_78792_a(this.right_antenna_end);

        this.left_antenna = new ModelRenderer(this);
        this.left_antenna.func_78793_a(-1.3F, 0.9681F, 0.0022F);
        this.antennae.func_78792_a(this.left_antenna);
        setRotationAngle(this.left_antenna, 0.0F, 0.576F, 0.0F);

        this.left_antenna_joint = new ModelRenderer(this);
        this.left_antenna_joint.func_78793_a(-0.0148F, -0.0409F, -0.0022F);
        this.left_antenna.func_78792_a(this.left_antenna_joint);
        setRotationAngle(this.left_antenna_joint, 0.0F, -0.3927F, 0.0F);

        this.cube_r9 = new ModelRenderer(this);
        this.cube_r9.func_78793_a(0.4573F, -0.5894F, 0.15F);
        this.left_antenna_joint.func_78792_a(this.cube_r9);
        setRotationAngle(this.cube_r9, 0.1309F, 0.0F, 0.3927F);
        this.cube_r9.func_78784_a(10, 35).func_228303_a_(-0.5F, -1.0F, -0.5F, 1.0F, 2.0F, 1.0F, -0.32F, false);

        this.left_antenna_mid = new ModelRenderer(this);
        this.left_antenna_mid.func_78793_a(0.3648F, -0.9272F, 0.0F);
        this.left_antenna_joint.func_78792_a(this.left_antenna_mid);

        this.cube_r10 = new ModelRenderer(this);
        this.cube_r10.func_78793_a(1.6333F, -0.275F, 0.0572F);
        this.left_antenna_mid.func_78792_a(this.cube_r10);
        setRotationAngle(this.cube_r10, 0.1309F, 0.0F, 0.0F);
        this.cube_r10.func_78784_a(20, 31).func_228303_a_(-0.4F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, -0.35F, false);
        this.cube_r10.func_78784_a(31, 19).func_228303_a_(-1.7F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, -0.34F, false);

        this.left_antenna_end = new ModelRenderer(this);
        this.left_antenna_end.func_78793_a(1.175F, 0.0F, 0.0F);
        this.left_antenna_mid.func_78792_a(this.left_antenna_end);

        this.left_wing = new ModelRenderer(this);
        // The wing roots sit at y 18.5 and x ±0.7 and carry no boxes. Turning a root in
        // func_225597_a_ therefore turns its joint and every piece below it.
        this.left_wing.func_78793_a(0.7F, 18.5F, 0.0F);

        this.left_wingjoint = new ModelRenderer(this);
        // The joint's -0.2 added to the root's 0.7 puts it at x 0.5, and the right side's 0.2 and
        // -0.7 give -0.5.
        this.left_wingjoint.func_78793_a(-0.2F, 1.5F, -3.75F);
        this.left_wing.func_78792_a(this.left_wingjoint);

        this.cube_r11 = new ModelRenderer(this);
        this.cube_r11.func_78793_a(0.905F, -2.05F, 5.7F);
        this.left_wingjoint.func_78792_a(this.cube_r11);
        // 1.5708 is π/2 to four places. Every left wing piece carries -1.5708 about z and every
        // right piece +1.5708, so the wings stay mirrored.
        setRotationAngle(this.cube_r11, 0.0F, 0.0F, -1.5708F);
        // This box from -0.755 with size 1 spans -0.755 to 0.245, so by the mirror rule cube_r14's
        // copy starts at -0.245.
        this.cube_r11.func_78784_a(26, 7).func_228303_a_(-0.755F, -1.075F, -2.75F, 1.0F, 1.0F, 2.0F, 0.0F, false);

        this.left_winglarge = new ModelRenderer(this);
        this.left_winglarge.func_78793_a(0.26F, -2.225F, 4.45F);
        this.left_wingjoint.func_78792_a(this.left_winglarge);

        this.cube_r12 = new ModelRenderer(this);
        this.cube_r12.func_78793_a(0.645F, 0.175F, 1.25F);
        this.left_winglarge.func_78792_a(this.cube_r12);
        setRotationAngle(this.cube_r12, 0.0F, 0.0F, -1.5708F);
        // The first size is 0 here and on cube_r13, cube_r15 and cube_r16, so start plus size
        // equals start, and the mirrored start on cube_r15 is simply -0.255.
        this.cube_r12.func_78784_a(0, 0).func_228303_a_(0.255F, -1.075F, -1.85F, 0.0F, 2.0F, 7.0F, 0.001F, false);

        this.left_wingsmall = new ModelRenderer(this);
        this.left_wingsmall.func_78793_a(0.5F, 0.0F, 0.0F);
        // The small piece is a child of the large piece, which is a child of the joint, so an
        // angle put on winglarge or the joint would also move wingsmall. func_225597_a_ sets
        // angles only on the two wing roots.
        this.left_winglarge.func_78792_a(this.left_wingsmall);

        this.cube_r13 = new ModelRenderer(this);
        this.cube_r13.func_78793_a(0.145F, 0.175F, 1.25F);
        this.left_wingsmall.func_78792_a(this.cube_r13);
        setRotationAngle(this.cube_r13, 0.0F, 0.0F, -1.5708F);
        this.cube_r13.func_78784_a(0, 10).func_228303_a_(0.245F, 0.075F, -1.75F, 0.0F, 1.0F, 7.0F, 0.001F, false);

        this.right_wing = new ModelRenderer(this);
        this.right_wing.func_78793_a(-0.7F, 18.5F, 0.0F);

        this.right_wingjoint = new ModelRenderer(this);
        this.right_wingjoint.func_78793_a(0.2F, 1.5F, -3.75F);
        this.right_wing.func_78792_a(this.right_wingjoint);

        this.cube_r14 = new ModelRenderer(this);
        this.cube_r14.func_78793_a(-0.905F, -2.05F, 5.7F);
        this.right_wingjoint.func_78792_a(this.cube_r14);
        setRotationAngle(this.cube_r14, 0.0F, 0.0F, 1.5708F);
        this.cube_r14.func_78784_a(26, 7).func_228303_a_(-0.245F, -1.075F, -2.75F, 1.0F, 1.0F, 2.0F, 0.0F, true);

        this.right_winglarge = new ModelRenderer(this);
        this.right_winglarge.func_78793_a(-0.26F, -2.225F, 4.45F);
        this.right_wingjoint.func_78792_a(this.right_winglarge);

        this.cube_r15 = new ModelRenderer(this);
        this.cube_r15.func_78793_a(-0.645F, 0.175F, 1.25F);
        this.right_winglarge.func_78792_a(this.cube_r15);
        setRotationAngle(this.cube_r15, 0.0F, 0.0F, 1.5708F);
        this.cube_r15.func_78784_a(0, 0).func_228303_a_(-0.255F, -1.075F, -1.85F, 0.0F, 2.0F, 7.0F, 0.001F, true);

        this.right_wingsmall = new ModelRenderer(this);
        this.right_wingsmall.func_78793_a(-0.5F, 0.0F, 0.0F);
        this.right_winglarge.func_78792_a(this.right_wingsmall);

        this.cube_r16 = new ModelRenderer(this);
        this.cube_r16.func_78793_a(-0.145F, 0.175F, 1.25F);
        this.right_wingsmall.func_78792_a(this.cube_r16);
        setRotationAngle(this.cube_r16, 0.0F, 0.0F, 1.5708F);
        this.cube_r16.func_78784_a(0, 10).func_228303_a_(-0.245F, 0.075F, -1.75F, 0.0F, 1.0F, 7.0F, 0.001F, true);

        this.right_hindleg = new ModelRenderer(this);
        // The leg roots sit at x ±1.0 and y 21.0, with z 1.1 for the hind pair, 0.1 for the mid
        // pair and -0.9 for the front pair, one unit apart.
        this.right_hindleg.func_78793_a(-1.0F, 21.0F, 1.1F);
        setRotationAngle(this.right_hindleg, 0.5474F, 0.7894F, 0.8248F);

        this.right_hindleg_joint = new ModelRenderer(this);
        // The joint at 0.075 holds a box centred at -0.475 + 0.5 = 0.025, giving 0.1 in the root's
        // frame. Each left joint uses -0.075 and a box from -0.525, giving -0.1. All six legs
        // repeat these offsets.
        this.right_hindleg_joint.func_78793_a(0.075F, 0.45F, -0.025F);
        this.right_hindleg.func_78792_a(this.right_hindleg_joint);
        this.right_hindleg_joint.func_78784_a(36, 10).func_228303_a_(-0.475F, -0.55F, -0.55F, 1.0F, 2.0F, 1.0F, 0.0F, false);

        this.right_hindleg_mid1 = new ModelRenderer(this);
        this.right_hindleg_mid1.func_78793_a(0.0F, 1.4F, 0.0F);
        this.right_hindleg_joint.func_78792_a(this.right_hindleg_mid1);
        // mid1 turns 1.6144 about z and mid2 turns back -1.2217, so the two bends net to 0.3927
        // (π/8). The front and mid leg ends add a further 0.3054, while the hind leg ends add
        // nothing.
        setRotationAngle(this.right_hindleg_mid1, 0.0F, 0.0F, 1.6144F);
        this.right_hindleg_mid1.func_78784_a(10, 30).func_228303_a_(-0.475F, -0.05F, -0.575F, 1.0F, 3.0F, 1.0F, -0.05F, false);

        this.right_hindleg_mid2 = new ModelRenderer(this);
        // Each bend turns about a point inside the segment above it. The joint's box runs from y
        // -0.55 to 1.45 and holds mid1's pivot at 1.4. Mid1's box runs from -0.05 to 2.95 and
        // holds this pivot at 2.45. Mid2's box runs from 0.3 to 2.3 and holds the end's pivot at
        // 2.05.
        this.right_hindleg_mid2.func_78793_a(0.0F, 2.45F, 0.0F);
        this.right_hindleg_mid1.func_78792_a(this.right_hindleg_mid2);
        setRotationAngle(this.right_hindleg_mid2, 0.0F, 0.0F, -1.2217F);
        this.right_hindleg_mid2.func_78784_a(0, 33).func_228303_a_(-0.475F, 0.3F, -0.575F, 1.0F, 2.0F, 1.0F, -0.1F, false);

        this.right_hindleg_end = new ModelRenderer(this);
        this.right_hindleg_end.func_78793_a(0.0F, 2.05F, 0.0F);
        this.right_hindleg_mid2.func_78792_a(this.right_hindleg_end);
        this.right_hindleg_end.func_78784_a(16, 26).func_228303_a_(-0.475F, -0.05F, -0.575F, 1.0F, 3.0F, 1.0F, -0.2F, false);

        this.left_hindleg = new ModelRenderer(this);
        this.left_hindleg.func_78793_a(1.0F, 21.0F, 1.1F);
        // The same x angle 0.5474 as the right hind leg, with y and z negated. The front and mid
        // legs follow the same rule.
        setRotationAngle(this.left_hindleg, 0.5474F, -0.7894F, -0.8248F);

        this.left_hindleg_joint = new ModelRenderer(this);
        this.left_hindleg_joint.func_78793_a(-0.075F, 0.45F, -0.025F);
        this.left_hindleg.func_78792_a(this.left_hindleg_joint);
        this.left_hindleg_joint.func_78784_a(32, 35).func_228303_a_(-0.525F, -0.55F, -0.55F, 1.0F, 2.0F, 1.0F, 0.0F, false);

        this.left_hindleg_mid1 = new ModelRenderer(this);
        this.left_hindleg_mid1.func_78793_a(0.0F, 1.4F, 0.0F);
        this.left_hindleg_joint.func_78792_a(this.left_hindleg_mid1);
        setRotationAngle(this.left_hindleg_mid1, 0.0F, 0.0F, -1.6144F);
        this.left_hindleg_mid1.func_78784_a(5, 30).func_228303_a_(-0.525F, -0.05F, -0.575F, 1.0F, 3.0F, 1.0F, -0.05F, false);

        this.left_hindleg_mid2 = new ModelRenderer(this);
        this.left_hindleg_mid2.func_78793_a(0.0F, 2.45F, 0.0F);
        this.left_hindleg_mid1.func_78792_a(this.left_hindleg_mid2);
        setRotationAngle(this.left_hindleg_mid2, 0.0F, 0.0F, 1.2217F);
        this.left_hindleg_mid2.func_78784_a(32, 31).func_228303_a_(-0.525F, 0.3F, -0.575F, 1.0F, 2.0F, 1.0F, -0.1F, false);

        this.left_hindleg_end = new ModelRenderer(this);
        this.left_hindleg_end.func_78793_a(0.0F, 2.05F, 0.0F);
        this.left_hindleg_mid2.func_78792_a(this.left_hindleg_end);
        this.left_hindleg_end.func_78784_a(26, 11).func_228303_a_(-0.525F, -0.05F, -0.575F, 1.0F, 3.0F, 1.0F, -0.2F, false);

        this.right_frontleg = new ModelRenderer(this);
        this.right_frontleg.func_78793_a(-1.0F, 21.0F, -0.9F);
        // The front roots tilt by -0.5636 about x, while the hind roots use +0.5474 and the mid
        // roots 0. The mid roots carry only a z angle of ±0.4844.
        setRotationAngle(this.right_frontleg, -0.5636F, -0.8051F, 0.7454F);

        this.right_frontleg_joint = new ModelRenderer(this);
        this.right_frontleg_joint.func_78793_a(0.075F, 0.45F, -0.025F);
        this.right_frontleg.func_78792_a(this.right_frontleg_joint);
        this.right_frontleg_joint.func_78784_a(25, 36).func_228303_a_(-0.475F, -0.55F, -0.55F, 1.0F, 2.0F, 1.0F, 0.0F, false);

        this.right_frontleg_mid = new ModelRenderer(this);
        this.right_frontleg_mid.func_78793_a(0.0F, 1.4F, 0.0F);
        this.right_frontleg_joint.func_78792_a(this.right_frontleg_mid);
        setRotationAngle(this.right_frontleg_mid, 0.0F, 0.0F, 1.6144F);
        this.right_frontleg_mid.func_78784_a(15, 31).func_228303_a_(-0.475F, -0.05F, -0.575F, 1.0F, 3.0F, 1.0F, -0.05F, false);

        this.right_frontleg_mid2 = new ModelRenderer(this);
        this.right_frontleg_mid2.func_78793_a(0.0F, 2.45F, 0.0F);
        this.right_frontleg_mid.func_78792_a(this.right_frontleg_mid2);
        setRotationAngle(this.right_frontleg_mid2, 0.0F, 0.0F, -1.2217F);
        this.right_frontleg_mid2.func_78784_a(33, 22).func_228303_a_(-0.475F, 0.3F, -0.575F, 1.0F, 2.0F, 1.0F, -0.1F, false);

        this.right_frontleg_end = new ModelRenderer(this);
        this.right_frontleg_end.func_78793_a(0.0F, 2.05F, 0.0F);
        this.right_frontleg_mid2.func_78792_a(this.right_frontleg_end);
        setRotationAngle(this.right_frontleg_end, 0.0F, 0.0F, 0.3054F);
        this.right_frontleg_end.func_78784_a(21, 26).func_228303_a_(-0.475F, -0.05F, -0.575F, 1.0F, 3.0F, 1.0F, -0.2F, false);

        this.right_midleg = new ModelRenderer(this);
        this.right_midleg.func_78793_a(-1.0F, 21.0F, 0.1F);
        setRotationAngle(this.right_midleg, 0.0F, 0.0F, 0.4844F);

        this.right_midleg_joint = new ModelRenderer(this);
        this.right_midleg_joint.func_78793_a(0.075F, 0.45F, -0.025F);
        this.right_midleg.func_78792_a(this.right_midleg_joint);
        this.right_midleg_joint.func_78784_a(0, 37).func_228303_a_(-0.475F, -0.55F, -0.55F, 1.0F, 2.0F, 1.0F, 0.0F, false);

        this.right_midleg_mid = new ModelRenderer(this);
        this.right_midleg_mid.func_78793_a(0.0F, 1.4F, 0.0F);
        this.right_midleg_joint.func_78792_a(this.right_midleg_mid);
        setRotationAngle(this.right_midleg_mid, 0.0F, 0.0F, 1.6144F);
        this.right_midleg_mid.func_78784_a(27, 31).func_228303_a_(-0.475F, -0.05F, -0.575F, 1.0F, 3.0F, 1.0F, -0.05F, false);

        this.right_midleg_mid2 = new ModelRenderer(this);
        this.right_midleg_mid2.func_78793_a(0.0F, 2.45F, 0.0F);
        this.right_midleg_mid.func_78792_a(this.right_midleg_mid2);
        setRotationAngle(this.right_midleg_mid2, 0.0F, 0.0F, -1.2217F);
        this.right_midleg_mid2.func_78784_a(35, 0).func_228303_a_(-0.475F, 0.3F, -0.575F, 1.0F, 2.0F, 1.0F, -0.1F, false);

        this.right_midleg_end = new ModelRenderer(this);
        this.right_midleg_end.func_78793_a(0.0F, 2.05F, 0.0F);
        this.right_midleg_mid2.func_78792_a(this.right_midleg_end);
        setRotationAngle(this.right_midleg_end, 0.0F, 0.0F, 0.3054F);
        this.right_midleg_end.func_78784_a(0, 28).func_228303_a_(-0.475F, -0.05F, -0.575F, 1.0F, 3.0F, 1.0F, -0.2F, false);

        this.left_midleg = new ModelRenderer(this);
        this.left_midleg.func_78793_a(1.0F, 21.0F, 0.1F);
        setRotationAngle(this.left_midleg, 0.0F, 0.0F, -0.4844F);

        this.left_midleg_joint = new ModelRenderer(this);
        this.left_midleg_joint.func_78793_a(-0.075F, 0.45F, -0.025F);
        this.left_midleg.func_78792_a(this.left_midleg_joint);
        this.left_midleg_joint.func_78784_a(36, 26).func_228303_a_(-0.525F, -0.55F, -0.55F, 1.0F, 2.0F, 1.0F, 0.0F, false);

        this.left_midleg_mid = new ModelRenderer(this);
        this.left_midleg_mid.func_78793_a(0.0F, 1.4F, 0.0F);
        this.left_midleg_joint.func_78792_a(this.left_midleg_mid);
        setRotationAngle(this.left_midleg_mid, 0.0F, 0.0F, -1.6144F);
        this.left_midleg_mid.func_78784_a(31, 26).func_228303_a_(-0.525F, -0.05F, -0.575F, 1.0F, 3.0F, 1.0F, -0.05F, false);

        this.left_midleg_mid2 = new ModelRenderer(this);
        this.left_midleg_mid2.func_78793_a(0.0F, 2.45F, 0.0F);
        this.left_midleg_mid.func_78792_a(this.left_midleg_mid2);
        setRotationAngle(this.left_midleg_mid2, 0.0F, 0.0F, 1.2217F);
        this.left_midleg_mid2.func_78784_a(20, 34).func_228303_a_(-0.525F, 0.3F, -0.575F, 1.0F, 2.0F, 1.0F, -0.1F, false);

        this.left_midleg_end = new ModelRenderer(this);
        this.left_midleg_end.func_78793_a(0.0F, 2.05F, 0.0F);
        this.left_midleg_mid2.func_78792_a(this.left_midleg_end);
        setRotationAngle(this.left_midleg_end, 0.0F, 0.0F, -0.3054F);
        this.left_midleg_end.func_78784_a(26, 26).func_228303_a_(-0.525F, -0.05F, -0.575F, 1.0F, 3.0F, 1.0F, -0.2F, false);

        this.left_frontleg = new ModelRenderer(this);
        this.left_frontleg.func_78793_a(1.0F, 21.0F, -0.9F);
        setRotationAngle(this.left_frontleg, -0.5636F, 0.8051F, -0.7454F);

        this.left_frontleg_joint = new ModelRenderer(this);
        this.left_frontleg_joint.func_78793_a(-0.075F, 0.45F, -0.025F);
        this.left_frontleg.func_78792_a(this.left_frontleg_joint);
        this.left_frontleg_joint.func_78784_a(15, 36).func_228303_a_(-0.525F, -0.55F, -0.55F, 1.0F, 2.0F, 1.0F, 0.0F, false);

        this.left_frontleg_mid = new ModelRenderer(this);
        this.left_frontleg_mid.func_78793_a(0.0F, 1.4F, 0.0F);
        this.left_frontleg_joint.func_78792_a(this.left_frontleg_mid);
        setRotationAngle(this.left_frontleg_mid, 0.0F, 0.0F, -1.6144F);
        this.left_frontleg_mid.func_78784_a(31, 11).func_228303_a_(-0.525F, -0.05F, -0.575F, 1.0F, 3.0F, 1.0F, -0.05F, false);

        this.left_frontleg_mid2 = new ModelRenderer(this);
        this.left_frontleg_mid2.func_78793_a(0.0F, 2.45F, 0.0F);
        this.left_frontleg_mid.func_78792_a(this.left_frontleg_mid2);
        setRotationAngle(this.left_frontleg_mid2, 0.0F, 0.0F, 1.2217F);
        this.left_frontleg_mid2.func_78784_a(33, 6).func_228303_a_(-0.525F, 0.3F, -0.575F, 1.0F, 2.0F, 1.0F, -0.1F, false);

        this.left_frontleg_end = new ModelRenderer(this);
        this.left_frontleg_end.func_78793_a(0.0F, 2.05F, 0.0F);
        this.left_frontleg_mid2.func_78792_a(this.left_frontleg_end);
        setRotationAngle(this.left_frontleg_end, 0.0F, 0.0F, -0.3054F);
        this.left_frontleg_end.func_78784_a(26, 16).func_228303_a_(-0.525F, -0.05F, -0.575F, 1.0F, 3F, 1.0F, -0.2F, false);

        // Only the torso, head, front legs and hind legs are assigned to inherited fields. The mid
        // legs and wings are not, and are posed only in func_225597_a_.
        this.field_78115_e = this.torso;
        this.field_78116_c = this.head;
        this.field_178723_h = this.right_frontleg;
        this.field_178724_i = this.left_frontleg;
        this.field_178721_j = this.right_hindleg;
        // These are the same part objects as the fields above, so an angle written through an
        // inherited field or through this class's own field changes the same part.
        this.field_178722_k = this.left_hindleg;
    }

    public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {}

    public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {}

    /**
     * The arm argument is not read, so both sides get the same result. The head part is handed the
     * stack first, and the three later calls follow in a fixed order, each acting on the stack as
     * the call before left it, so reordering them changes the outcome.
     */
    @Override
    public void func_225599_a_(HandSide arm, MatrixStack stack) {
        this.head.func_228307_a_(stack);
        stack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(90));
        stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(260));
        stack.func_227861_a_(0.2, -0.4F, 0.08);
    }

    /**
     * netHeadYaw and headPitch are not read, and no angle of the head part is set here, so the
     * head keeps its constructor pose on every call.
     */
    @Override
    public void func_225597_a_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // The same call decides both if blocks below, tested in opposite senses. The airborne wing
        // branch therefore always pairs with the leg-zeroing branch.
        if(!entityIn.func_233570_aj_()) {
            // The wing z angle can swing out as far as 1.6 times the call's largest result,
            // against a resting value of ±0.2. Because ageInTicks is multiplied by speed before
            // the call, a larger speed makes the argument run through its values faster.
            float amplitude = 1.6F;
            float speed = 4.5F;
            // The argument grows by 4.5 per tick of ageInTicks, and the result is scaled by 1.6.
            // The left wing takes glide and the right takes -glide, matching the opposite-signed z
            // angles of the mirrored wings.
            float glide = MathHelper.func_76134_b(ageInTicks * speed) * amplitude;
            // The wing roots get no angle in the constructor, so these assignments are their only
            // pose. Both branches assign y and z, so neither leaves the other branch's values in
            // place for the next call.
            this.left_wing.field_78796_g = 0.6F;
            this.right_wing.field_78796_g = -0.6F;
            this.left_wing.field_78808_h = glide;
            this.right_wing.field_78808_h = -glide;
        } else {
            // A fixed resting pose: y of ±0.3, half the ±0.6 used while airborne, and z of ±0.2.
            this.left_wing.field_78796_g = 0.3F;
            this.right_wing.field_78796_g = -0.3F;
            this.left_wing.field_78808_h = 0.2F;
            this.right_wing.field_78808_h = -0.2F;
        }

        // Entering this branch, the leg roots are first reset to their constructor angles. The
        // airborne branch zeroes every leg root angle and the constructor never runs again, so
        // without these resets a leg would stay at zero after the entity switches back to this
        // branch.
        if(entityIn.func_233570_aj_()) {
            // With the π offset, the right front and left mid legs move together, opposite the
            // left front and right mid legs. Each value is scaled by limbSwingAmount. At 0 all
            // four y angles become 0, replacing the ∓0.8051 y angles the front legs got in the
            // constructor. The hind legs keep their constructor pose on this branch.
            setRotationAngle(this.right_hindleg, 0.5474F, 0.7894F, 0.8248F);
            setRotationAngle(this.left_hindleg, 0.5474F, -0.7894F, -0.8248F);
            setRotationAngle(this.right_frontleg, -0.5636F, -0.8051F, 0.7454F);
            setRotationAngle(this.left_frontleg, -0.5636F, 0.8051F, -0.7454F);
            setRotationAngle(this.right_midleg, 0.0F, 0.0F, 0.4844F);
            setRotationAngle(this.left_midleg, 0.0F, 0.0F, -0.4844F);
            // With limbSwingAmount 0.5, each y sway is 0.5 × 0.5 = 0.25 times the call's result.
            // The 0.9 factor sets how fast limbSwing advances the argument, and the same factor on
            // all four legs keeps them in step.
            this.right_frontleg.field_78796_g = MathHelper.func_76134_b(limbSwing * 0.9F) * 0.5F * limbSwingAmount;
            this.left_frontleg.field_78796_g = MathHelper.func_76134_b(limbSwing * 0.9F + 3.1415927F) * 0.5F * limbSwingAmount;
            this.right_midleg.field_78796_g = MathHelper.func_76134_b(limbSwing * 0.9F + 3.1415927F) * 0.5F * limbSwingAmount;
            this.left_midleg.field_78796_g = MathHelper.func_76134_b(limbSwing * 0.9F) * 0.5F * limbSwingAmount;
        }
        else {
            // All three angles of every leg root are set to 0, replacing the angles given in the
            // constructor.
            this.left_hindleg.field_78795_f = 0.0F;
            this.right_hindleg.field_78795_f = 0.0F;
            this.left_midleg.field_78795_f = 0.0F;
            this.right_midleg.field_78795_f = 0.0F;
            this.left_frontleg.field_78795_f = 0.0F;
            this.right_frontleg.field_78795_f = 0.0F;
            this.left_hindleg.field_78796_g = 0.0F;
            this.right_hindleg.field_78796_g = 0.0F;
            this.left_midleg.field_78796_g = 0.0F;
            this.right_midleg.field_78796_g = 0.0F;
            this.left_frontleg.field_78796_g = 0.0F;
            this.right_frontleg.field_78796_g = 0.0F;
            // Once the z angles are zeroed, each leg chain keeps only the bends of its lower parts
            // from the constructor, such as ±1.6144 and ∓1.2217 on the middle parts and ±0.3054 on
            // the front and mid ends.
            this.left_hindleg.field_78808_h = 0.0F;
            this.right_hindleg.field_78808_h = 0.0F;
            this.left_midleg.field_78808_h = 0.0F;
            this.right_midleg.field_78808_h = 0.0F;
            this.left_frontleg.field_78808_h = 0.0F;
            this.right_frontleg.field_78808_h = 0.0F;
        }

        // This block must run after the leg block, because flapAngle reads the right front leg's y
        // angle that was just written this frame. Moving it earlier would read the previous
        // frame's value. When the copied value is 0 or less, the block is skipped and the leg
        // keeps the pose set above.
        this.field_217112_c = entityIn.field_70733_aJ;
        // field_217112_c is copied from the entity on every call before this test, so a value from
        // an earlier call never decides the branch.
        if (this.field_217112_c > 0.0F) {
            // Two squarings give actionProg = 1 - (1 - p)^4. For p = 0.1 this is 1 - 0.6561 =
            // 0.3439; for p = 0.5 it is 0.9375; for p = 1 it is 1. Most of the change therefore
            // happens early in the swing.
            float actionProg = 1.0F - this.field_217112_c;
            actionProg = actionProg * actionProg;
            actionProg = actionProg * actionProg;
            actionProg = 1.0F - actionProg;
            // actionProg runs from 0 to 1 as the copied value p does, so both call arguments run
            // from 0 to π. For p = 0.5 they are 0.9375π for swingProg and 0.5π for swingSine.
            float swingProg = MathHelper.func_76126_a(actionProg * 3.1415927F);
            float swingSine = MathHelper.func_76126_a(this.field_217112_c * 3.1415927F);
            // flapAngle follows the leg's current y angle, so this term scales with the walking
            // sway. After the airborne branch the y angle is 0, flapAngle is -0.1, and sine is
            // swingSine times 0.015.
            float flapAngle = this.right_frontleg.field_78796_g - 0.1F;
            // Negating flapAngle makes the term grow as the leg's y angle drops. With y = -0.25
            // from the walking sway, flapAngle is -0.35 and sine is swingSine × 0.35 × 0.15 =
            // swingSine × 0.0525.
            float sine = swingSine * -flapAngle * 0.15F;
            // Only the right front leg is moved by the swing. The extra y offset is added on top
            // of the value set above, not a replacement for it.
            this.right_frontleg.field_78796_g -= swingProg * 1.5F + sine;
            // Subtracting a product with -0.4 raises the z angle by 0.4 times the result of the
            // call.
            this.right_frontleg.field_78808_h -= MathHelper.func_76126_a(this.field_217112_c * 3.1415927F) * -0.4F;
        }
    }

    /**
     * The ten calls pass the same stack, buffer, light, overlay and colour values unchanged.
     * Colour and alpha therefore apply alike to every part, including the children reached through
     * these roots.
     */
    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.torso.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.left_wing.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.right_wing.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.right_hindleg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.left_hindleg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.right_frontleg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.right_midleg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.left_midleg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.left_frontleg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * All three angles are overwritten with the given values, not added to what the part already
     * had.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        // This mapping, x to field_78795_f, y to field_78796_g and z to field_78808_h, is what the
        // single-angle writes in func_225597_a_ rely on. For example, a field_78796_g write there
        // changes the same value this method sets as y.
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
