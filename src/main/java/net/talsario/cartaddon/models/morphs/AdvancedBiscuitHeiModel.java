/*
 * Builds a large multi-part morph model out of textured boxes and animates a few of its parts each
 * frame. The constructor creates every part, hangs most of them as children under eight root parts
 * (head, body, two arm groups and four legs), sets their rest angles through setRotationAngle, and
 * finally hands the head, body and arm roots to the base model's fields. func_225598_a_ draws
 * those eight roots, and each root draws its children with it, so a part not reachable from a root
 * is not drawn. func_225597_a_ recomputes the cape angle, head angles, arm and leg swing, and two
 * state-based adjustments from the entity on each call; later steps read values written by earlier
 * ones, so their order matters. The hand transform and the two first-person methods are fixed
 * overrides that draw nothing themselves.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * The type parameter only narrows the entity class for the base type; func_225597_a_ itself takes
 * a plain LivingEntity, so the animation relies on no subclass members.
 */
public class AdvancedBiscuitHeiModel<T extends LivingEntity> extends MorphModel<T> {
    /**
     * Every field is final and assigned once in the constructor; the animation later changes
     * angles and pivots on these objects, never the references. Parts created without a parent
     * (head, body, rightArm, leftArm and the four legs) are the roots drawn by func_225598_a_; all
     * others hang under one of them through func_78792_a.
     */
    private final ModelRenderer head;
    private final ModelRenderer headHat;
    private final ModelRenderer helmet;
    private final ModelRenderer helmetHat;
    private final ModelRenderer horns;
    private final ModelRenderer leftHorns;
    private final ModelRenderer leftHorn_r1;
    private final ModelRenderer rightHorns;
    private final ModelRenderer rightHorn_r1;
    private final ModelRenderer beard;
    private final ModelRenderer moveBeard;
    private final ModelRenderer body;
    private final ModelRenderer bodyHat;
    private final ModelRenderer rightShield;
    private final ModelRenderer rightShieldForeArm_r1;
    private final ModelRenderer rightShieldArm_r1;
    private final ModelRenderer rightShieldHats;
    private final ModelRenderer rightShieldArm_r2;
    private final ModelRenderer rightShieldForeArm_r2;
    private final ModelRenderer shield;
    private final ModelRenderer mainHat;
    private final ModelRenderer edges;
    private final ModelRenderer leftShield;
    private final ModelRenderer leftShieldArm_r1;
    private final ModelRenderer leftShieldForeArm_r1;
    private final ModelRenderer leftShieldHats;
    private final ModelRenderer leftShieldArm_r2;
    private final ModelRenderer leftShieldForeArm_r2;
    private final ModelRenderer shield2;
    private final ModelRenderer mainHat2;
    private final ModelRenderer edges2;
    private final ModelRenderer rightChestplatePiece;
    private final ModelRenderer rightBackPiece_r1;
    private final ModelRenderer rightFrontPiece_r1;
    private final ModelRenderer rightChestplatePieceHat;
    private final ModelRenderer rightBackPiece_r2;
    private final ModelRenderer rightFrontPiece_r2;
    private final ModelRenderer leftChestplatePiece;
    private final ModelRenderer leftBackPiece_r1;
    private final ModelRenderer leftFrontPiece_r1;
    private final ModelRenderer leftChestplatePieceHat;
    private final ModelRenderer leftBackPiece_r2;
    private final ModelRenderer leftFrontPiece_r2;
    /**
     * movingCape is the one child part whose angle func_225597_a_ rewrites; the other children
     * keep their constructor angles and move only as their roots move.
     */
    private final ModelRenderer movingCape;
    private final ModelRenderer rightArm;
    private final ModelRenderer rightUpperFrontArm;
    private final ModelRenderer rightUpperForeArm;
    private final ModelRenderer sword;
    private final ModelRenderer hilt;
    private final ModelRenderer guard;
    private final ModelRenderer guardHat;
    private final ModelRenderer blade;
    private final ModelRenderer rightUpperFrontArm2;
    private final ModelRenderer rightFrontExtra;
    private final ModelRenderer rightUpperExtra_r1;
    private final ModelRenderer rightUpperForeArm2;
    private final ModelRenderer sword2;
    private final ModelRenderer hilt2;
    private final ModelRenderer guard2;
    private final ModelRenderer guardHat2;
    private final ModelRenderer blade2;
    private final ModelRenderer rightUpperFrontArm3;
    private final ModelRenderer rightUpperForeArm3;
    private final ModelRenderer sword3;
    private final ModelRenderer hilt3;
    private final ModelRenderer guard3;
    private final ModelRenderer guardHat3;
    private final ModelRenderer blade3;
    private final ModelRenderer leftArm;
    private final ModelRenderer leftUpperFrontArm;
    private final ModelRenderer leftUpperForeArm;
    private final ModelRenderer sword4;
    private final ModelRenderer hilt4;
    private final ModelRenderer guard4;
    private final ModelRenderer guardHat4;
    private final ModelRenderer blade4;
    private final ModelRenderer leftUpperFrontArm2;
    private final ModelRenderer leftUpperExtra;
    private final ModelRenderer leftUpperExtra_r1;
    private final ModelRenderer leftUpperForeArm2;
    private final ModelRenderer sword5;
    private final ModelRenderer hilt5;
    private final ModelRenderer guard5;
    private final ModelRenderer guardHat5;
    private final ModelRenderer blade5;
    private final ModelRenderer leftUpperFrontArm3;
    private final ModelRenderer leftUpperForeArm3;
    private final ModelRenderer sword6;
    private final ModelRenderer hilt6;
    private final ModelRenderer guard6;
    private final ModelRenderer guardHat6;
    private final ModelRenderer blade6;
    private final ModelRenderer rightFrontLeg;
    private final ModelRenderer rightBackLeg;
    private final ModelRenderer leftFrontLeg;
    private final ModelRenderer leftBackLeg;

    /**
     * Each part follows the same steps: create it, place its pivot with func_78793_a, attach it to
     * its parent, set rest angles, then add boxes. Texture offsets plus box sizes have to fit the
     * 512 by 512 texture size set below, since every box reads its faces from its offset.
     */
    public AdvancedBiscuitHeiModel() {
        super(0);
        field_78090_t = 512; // Texture size in pixels used by the model.
        field_78089_u = 512; // Set these after the "super(0);" call.

        // The head is a root with its pivot at Y -51 (negative Y is upward here, since the legs
        // reach down to Y 24) and Z -9. headHat, helmet, horns and beard all hang from it, so
        // turning the head in func_225597_a_ turns all of them with it.
        this.head = new ModelRenderer(this);
        this.head.func_78793_a(0F, -51F, -9F);
        this.head.func_78784_a(119, 0) // func_78784_a() sets the texture offsets for the ModelRenderer
                .func_228303_a_(-5.5F, -15F, -5F, 11, 14, 14 // and func_228303_a_() creates the actual cube
                , 0F, false);
        this.head.func_78784_a(122, 39) // Additional boxes are added the same way
                .func_228303_a_(-9F, -6F, -6F, 18, 7, 13
                , 0F, false);

        this.headHat = new ModelRenderer(this);
        // The pivot cancels the box offsets so the overlay lands on the head boxes: (-3.5, 1, 3)
        // plus the corner (-2, -16, -8) gives (-5.5, -15, -5), the first head box corner, and plus
        // (-5.5, -7, -9) gives (-9, -6, -6), the second. Moving this pivot without changing the
        // box corners would pull the overlay off the base layer.
        this.headHat.func_78793_a(-3.5F, 1F, 3F);
        this.head.func_78792_a(headHat);
        this.headHat.func_78784_a(172, 0)
                .func_228303_a_(-2F, -16F, -8F, 11, 14, 14
                , 0.25F, false); // Grow value, so the hat layer doesn't overlap the base layer
        this.headHat.func_78784_a(174, 30)
                .func_228303_a_(-5.5F, -7F, -9F, 18, 7, 13
                , 0.25F, false);

        this.helmet = new ModelRenderer(this);
        // The helmet pivot (-5.5, -20, 4) centres its boxes on the head: the 14-wide brim starting
        // at X -1.5 spans -7 to 7 about the head pivot, and its Y of -20 + 3 = -17 puts it just
        // above the head box top at -15.
        this.helmet.func_78793_a(-5.5F, -20F, 4F);
        this.head.func_78792_a(helmet);
        this.helmet.func_78784_a(226, 0)
                .func_228303_a_(-1.5F, 3F, -10F, 14, 2, 14
                , 0F, false);
        this.helmet.func_78784_a(283, 18)
                .func_228303_a_(-0.5F, -1F, -9F, 12, 4, 12
                , 0F, false);
        // A box with a zero dimension, here 0 wide by 42 by 32, is a flat sheet instead of a
        // solid; the 58 by 23 body sheet, the cape and the moving beard use the same trick.
        this.helmet.func_78784_a(0, 62)
                .func_228303_a_(5.5F, -22F, -9F, 0, 42, 32
                , 0F, false);

        this.helmetHat = new ModelRenderer(this);
        // With a zero pivot helmetHat shares the helmet's coordinates, so its first two boxes
        // repeat the helmet's corners and sizes and differ only in grow value and texture offset.
        // The third box uses grow 0 and has no matching helmet box.
        this.helmetHat.func_78793_a(0F, 0F, 0F);
        this.helmet.func_78792_a(helmetHat);
        this.helmetHat.func_78784_a(226, 17)
                .func_228303_a_(-1.5F, 3F, -10F, 14, 2, 14
                , 0.25F, false);
        this.helmetHat.func_78784_a(283, 0)
                .func_228303_a_(-0.5F, -1F, -9F, 12, 4, 12
                , 0.25F, false);
        this.helmetHat.func_78784_a(332, 0)
                .func_228303_a_(5F, -3F, -9F, 1, 2, 12
                , 0F, false);

        this.horns = new ModelRenderer(this);
        // The horns pivot is pushed down 76 and the box corners up by about the same, so they end
        // near the head top: the first box's Y corner -91 plus 76 is -15 about the head pivot,
        // level with the top of the head box.
        this.horns.func_78793_a(0F, 76F, 6F);
        this.head.func_78792_a(horns);
        this.horns.func_78784_a(259, 35)
                .func_228303_a_(-7F, -91F, -9F, 2, 8, 8
                , 0F, false);
        this.horns.func_78784_a(238, 35)
                .func_228303_a_(5F, -91F, -8.5F, 2, 8, 8
                , 0F, false);
        this.horns.func_78784_a(297, 36)
                .func_228303_a_(7F, -89F, -6.5F, 2, 4, 4
                , 0F, false);
        this.horns.func_78784_a(284, 36)
                .func_228303_a_(-9F, -89F, -7F, 2, 4, 4
                , 0F, false);


        this.leftHorns = new ModelRenderer(this);
        // Each side is a two-segment chain: leftHorns is rolled about -5 degrees (-0.0873 radians)
        // and leftHorn_r1, pivoted 7 units further out, adds another -7.5 degrees (-0.1309), so
        // the outer segment bends on top of the inner one. The right side repeats this with
        // negated X values and opposite roll signs.
        this.leftHorns.func_78793_a(9F, -86F, -4F);
        this.horns.func_78792_a(leftHorns);
        this.setRotationAngle(leftHorns, 0.0F, 0.0F, -0.0873F);
        this.leftHorns.func_78784_a(169, 79)
                .func_228303_a_(-0.909F, -2.5834F, -2F, 8, 3, 3
                , 0F, false);

        this.leftHorn_r1 = new ModelRenderer(this);
        this.leftHorn_r1.func_78793_a(7F, 0F, 0F);
        this.leftHorns.func_78792_a(leftHorn_r1);
        this.setRotationAngle(leftHorn_r1, 0.0F, 0.0F, -0.1309F);
        this.leftHorn_r1.func_78784_a(146, 79)
                .func_228303_a_(-0.7599F, -2.6927F, -2F, 8, 3, 3
                , 0F, false);

        this.rightHorns = new ModelRenderer(this);
        this.rightHorns.func_78793_a(-9F, -86F, -4F);
        this.horns.func_78792_a(rightHorns);
        this.setRotationAngle(rightHorns, 0.0F, 0.0F, 0.0873F);
        this.rightHorns.func_78784_a(146, 72)
                .func_228303_a_(-7.091F, -2.5834F, -2.5F, 8, 3, 3
                , 0F, false);

        this.rightHorn_r1 = new ModelRenderer(this);
        this.rightHorn_r1.func_78793_a(-7F, 0F, 0F);
        this.rightHorns.func_78792_a(rightHorn_r1);
        this.setRotationAngle(rightHorn_r1, 0.0F, 0.0F, 0.1309F);
        this.rightHorn_r1.func_78784_a(169, 72)
                .func_228303_a_(-7.2401F, -2.6927F, -2.5F, 8, 3, 3
                , 0F, false);

        this.beard = new ModelRenderer(this);
        // The beard holds eight separate 2x2x2 cubes at X -10, -5, 3 and 8, so moving this pivot
        // moves all of them and the sheet below together.
        this.beard.func_78793_a(0F, 1F, -5F);
        this.head.func_78792_a(beard);
        this.beard.func_78784_a(293, 55)
                .func_228303_a_(8F, -4F, -1F, 2, 2, 2
                , 0F, false);
        this.beard.func_78784_a(293, 45)
                .func_228303_a_(8F, -7F, -1F, 2, 2, 2
                , 0F, false);
        this.beard.func_78784_a(302, 50)
                .func_228303_a_(8F, -1F, -1F, 2, 2, 2
                , 0F, false);
        this.beard.func_78784_a(284, 55)
                .func_228303_a_(3F, -1F, -1F, 2, 2, 2
                , 0F, false);
        this.beard.func_78784_a(293, 50)
                .func_228303_a_(-10F, -1F, -1F, 2, 2, 2
                , 0F, false);
        this.beard.func_78784_a(284, 50)
                .func_228303_a_(-5F, -1F, -1F, 2, 2, 2
                , 0F, false);
        this.beard.func_78784_a(302, 55)
                .func_228303_a_(-10F, -4F, -1F, 2, 2, 2
                , 0F, false);
        this.beard.func_78784_a(284, 45)
                .func_228303_a_(-10F, -7F, -1F, 2, 2, 2
                , 0F, false);

        this.moveBeard = new ModelRenderer(this);
        // moveBeard is an 18 by 31 flat sheet tilted about -2.5 degrees on X (-0.0436 radians),
        // hung 0.5 below and 1 in front of the beard pivot.
        this.moveBeard.func_78793_a(0F, 0.5F, -1F);
        this.beard.func_78792_a(moveBeard);
        this.setRotationAngle(moveBeard, -0.0436F, 0.0F, 0.0F);
        this.moveBeard.func_78784_a(284, 61)
                .func_228303_a_(-9F, -0.5F, 0F, 18, 31, 0
                , 0F, false);

        this.body = new ModelRenderer(this);
        // The body root sits at Y -26.3; its boxes stack from the 52x12x32 block starting at Y
        // 11.3, through the 50x26x30 torso from -14.7 to 11.3 and the 42x10x22 block from -24.7 to
        // -14.7, up to the 18x1x18 plate and flat 58 by 23 sheet at -25.7.
        this.body.func_78793_a(0F, -26.3F, 0.1F);
        this.body.func_78784_a(0, 291)
                .func_228303_a_(-25F, -14.7F, -15.1F, 50, 26, 30
                , 0F, false);
        this.body.func_78784_a(0, 140)
                .func_228303_a_(-26F, 11.3F, -16.1F, 52, 12, 32
                , 0F, false);
        this.body.func_78784_a(171, 81)
                .func_228303_a_(-21F, -24.7F, -12.1F, 42, 10, 22
                , 0F, false);
        this.body.func_78784_a(78, 92)
                .func_228303_a_(-9F, -25.7F, -10.1F, 18, 1, 18
                , 0F, false);
        this.body.func_78784_a(332, 15)
                .func_228303_a_(-5.5F, 4.3F, -17.1F, 11, 11, 2
                , 0F, false);
        this.body.func_78784_a(-23, 68)
                .func_228303_a_(-29F, -25.7F, -9.1F, 58, 0, 23
                , 0F, false);


        this.bodyHat = new ModelRenderer(this);
        // The pivot (0, 51.3, -0.1) cancels the offset written into the overlay corners: the torso
        // overlay corner (-25, -66, -15) plus the pivot is (-25, -14.7, -15.1), exactly the torso
        // corner, so with the same 50x26x30 size and grow 0.25 it wraps the torso. The same sum
        // works for the 42x10x22 block, -76 + 51.3 = -24.7.
        this.bodyHat.func_78793_a(0F, 51.3F, -0.1F);
        this.body.func_78792_a(bodyHat);
        this.bodyHat.func_78784_a(0, 232)
                .func_228303_a_(-25F, -66F, -15F, 50, 26, 30
                , 0.25F, false);
        this.bodyHat.func_78784_a(0, 184)
                .func_228303_a_(-26F, -39F, -16F, 52, 12, 32
                , 0.25F, false);
        this.bodyHat.func_78784_a(171, 115)
                .func_228303_a_(-21F, -76F, -12F, 42, 10, 22
                , 0.25F, false);
        this.bodyHat.func_78784_a(332, 29)
                .func_228303_a_(-5.5F, -47F, -17F, 11, 11, 2
                , 0.25F, false);

        this.rightShield = new ModelRenderer(this);
        // The right shield group sits at (-27, -9.7, -18.1) from the body pivot and is turned
        // about 7.5 degrees on X and 12.5 on Y; the holding pieces, their overlay group and the
        // shield plate all inherit that turn.
        this.rightShield.func_78793_a(-27F, -9.7F, -18.1F);
        this.body.func_78792_a(rightShield);
        this.setRotationAngle(rightShield, 0.1309F, 0.2182F, 0.0F);

        this.rightShieldForeArm_r1 = new ModelRenderer(this);
        this.rightShieldForeArm_r1.func_78793_a(2F, 0F, 0F);
        this.rightShield.func_78792_a(rightShieldForeArm_r1);
        // -1.5708 is a quarter turn (π/2). A quarter turn on X lays a box that is long on Y along
        // the Z axis instead, as rightShieldArm_r1 below does; this forearm piece adds a quarter
        // turn on Y as well.
        this.setRotationAngle(rightShieldForeArm_r1, -1.5708F, -1.5708F, 0.0F);
        this.rightShieldForeArm_r1.func_78784_a(488, 189)
                .func_228303_a_(-3F, -4F, -3F, 6, 14, 6
                , 0F, false);

        this.rightShieldArm_r1 = new ModelRenderer(this);
        this.rightShieldArm_r1.func_78793_a(-5F, 0F, 7F);
        this.rightShield.func_78792_a(rightShieldArm_r1);
        this.setRotationAngle(rightShieldArm_r1, -1.5708F, 0.0F, 0.0F);
        this.rightShieldArm_r1.func_78784_a(488, 162)
                .func_228303_a_(-3F, -10F, -3F, 6, 20, 6
                , 0F, false);

        this.rightShieldHats = new ModelRenderer(this);
        // rightShieldHats has a zero pivot and no rotation, so it only groups: its two children
        // repeat the pivots, angles and box sizes of rightShieldArm_r1 and rightShieldForeArm_r1
        // with grow 0.25 and their own texture offsets.
        this.rightShieldHats.func_78793_a(0F, 0F, 0F);
        this.rightShield.func_78792_a(rightShieldHats);

        this.rightShieldArm_r2 = new ModelRenderer(this);
        this.rightShieldArm_r2.func_78793_a(-5F, 0F, 7F);
        this.rightShieldHats.func_78792_a(rightShieldArm_r2);
        this.setRotationAngle(rightShieldArm_r2, -1.5708F, 0.0F, 0.0F);
        this.rightShieldArm_r2.func_78784_a(463, 162)
                .func_228303_a_(-3F, -10F, -3F, 6, 20, 6
                , 0.25F, false);

        this.rightShieldForeArm_r2 = new ModelRenderer(this);
        this.rightShieldForeArm_r2.func_78793_a(2F, 0F, 0F);
        this.rightShieldHats.func_78792_a(rightShieldForeArm_r2);
        this.setRotationAngle(rightShieldForeArm_r2, -1.5708F, -1.5708F, 0.0F);
        this.rightShieldForeArm_r2.func_78784_a(463, 189)
                .func_228303_a_(-3F, -4F, -3F, 6, 14, 6
                , 0.25F, false);

        this.shield = new ModelRenderer(this);
        this.shield.func_78793_a(-2.5F, 1F, -5F);
        this.rightShield.func_78792_a(shield);
        this.shield.func_78784_a(46, 441)
                .func_228303_a_(-5.5F, -16F, -2F, 18, 32, 4
                , 0F, false);

        this.mainHat = new ModelRenderer(this); // Overlay layer of the shield.
        // The 0.5 X pivot turns the -6 X corner into -5.5, the plate's own corner, so this 18x32x4
        // box with grow 0.25 lies over the plate rather than beside it.
        this.mainHat.func_78793_a(0.5F, 0F, 0F);
        this.shield.func_78792_a(mainHat);
        this.mainHat.func_78784_a(0, 441)
                .func_228303_a_(-6F, -16F, -2F, 18, 32, 4
                , 0.25F, false);

        this.edges = new ModelRenderer(this); // This is another piece of the shield.
        // edges holds twelve 6x6x4 blocks: five down each side at X 7 and -7, on rows 7 units
        // apart from Y -17 to 11, plus one at X 0 on the top row and one on the bottom row.
        this.edges.func_78793_a(0.5F, 0F, 0F);
        this.shield.func_78792_a(edges);
        this.edges.func_78784_a(177, 500)
                .func_228303_a_(7F, -17F, -2F, 6, 6, 4
                , 0F, false);
        this.edges.func_78784_a(198, 478)
                .func_228303_a_(7F, -10F, -2F, 6, 6, 4
                , 0F, false);
        this.edges.func_78784_a(198, 489)
                .func_228303_a_(7F, -3F, -2F, 6, 6, 4
                , 0F, false);
        this.edges.func_78784_a(51, 478)
                .func_228303_a_(7F, 4F, -2F, 6, 6, 4
                , 0F, false);
        this.edges.func_78784_a(93, 478)
                .func_228303_a_(-7F, -10F, -2F, 6, 6, 4
                , 0F, false);
        this.edges.func_78784_a(93, 489)
                .func_228303_a_(-7F, -3F, -2F, 6, 6, 4
                , 0F, false);
        this.edges.func_78784_a(51, 500)
                .func_228303_a_(-7F, 4F, -2F, 6, 6, 4
                , 0F, false);
        this.edges.func_78784_a(93, 500)
                .func_228303_a_(7F, 11F, -2F, 6, 6, 4
                , 0F, false);
        this.edges.func_78784_a(177, 489)
                .func_228303_a_(-7F, -17F, -2F, 6, 6, 4
                , 0F, false);
        this.edges.func_78784_a(198, 500)
                .func_228303_a_(0F, -17F, -2F, 6, 6, 4
                , 0F, false);
        this.edges.func_78784_a(72, 500)
                .func_228303_a_(-7F, 11F, -2F, 6, 6, 4
                , 0F, false);
        this.edges.func_78784_a(135, 500)
                .func_228303_a_(0F, 11F, -2F, 6, 6, 4
                , 0F, false);

        this.leftShield = new ModelRenderer(this);
        // The left shield uses its own numbers rather than mirrored ones: pivot (31, -8.7, -9.6),
        // about 20 degrees on X and -7.5 on Y, and arm pieces at (-3, 0, -5.5) and (-16, 0, -12.5)
        // where the right side has (-5, 0, 7) and (2, 0, 0).
        this.leftShield.func_78793_a(31F, -8.7F, -9.6F);
        this.body.func_78792_a(leftShield);
        this.setRotationAngle(leftShield, 0.3491F, -0.1309F, 0.0F);

        this.leftShieldArm_r1 = new ModelRenderer(this);
        this.leftShieldArm_r1.func_78793_a(-3F, 0F, -5.5F);
        this.leftShield.func_78792_a(leftShieldArm_r1);
        this.setRotationAngle(leftShieldArm_r1, -1.5708F, 0.0F, 0.0F);
        this.leftShieldArm_r1.func_78784_a(488, 210)
                .func_228303_a_(-3F, -10F, -3F, 6, 20, 6
                , 0F, false);

        this.leftShieldForeArm_r1 = new ModelRenderer(this);
        this.leftShieldForeArm_r1.func_78793_a(-16F, 0F, -12.5F);
        this.leftShield.func_78792_a(leftShieldForeArm_r1);
        this.setRotationAngle(leftShieldForeArm_r1, -1.5708F, -1.5708F, 0.0F);
        this.leftShieldForeArm_r1.func_78784_a(488, 237)
                .func_228303_a_(-3F, -4F, -3F, 6, 14, 6
                , 0F, false);

        this.leftShieldHats = new ModelRenderer(this);
        this.leftShieldHats.func_78793_a(0F, 0F, 0F);
        this.leftShield.func_78792_a(leftShieldHats);

        this.leftShieldArm_r2 = new ModelRenderer(this);
        this.leftShieldArm_r2.func_78793_a(-3F, 0F, -5.5F);
        this.leftShieldHats.func_78792_a(leftShieldArm_r2);
        this.setRotationAngle(leftShieldArm_r2, -1.5708F, 0.0F, 0.0F);
        this.leftShieldArm_r2.func_78784_a(463, 210)
                .func_228303_a_(-3F, -10F, -3F, 6, 20, 6
                , 0.25F, false);

        this.leftShieldForeArm_r2 = new ModelRenderer(this);
        this.leftShieldForeArm_r2.func_78793_a(-16F, 0F, -12.5F);
        this.leftShieldHats.func_78792_a(leftShieldForeArm_r2);
        this.setRotationAngle(leftShieldForeArm_r2, -1.5708F, -1.5708F, 0.0F);
        this.leftShieldForeArm_r2.func_78784_a(463, 237)
                .func_228303_a_(-3F, -4F, -3F, 6, 14, 6
                , 0.25F, false);

        this.shield2 = new ModelRenderer(this);
        // shield2 uses the right plate's size and texture offset, but its boxes start at Y -1
        // instead of -16 and its pivot is (-12.5, -14, -17.5), so its edge rows run from Y -2 to
        // 26 rather than -17 to 11.
        this.shield2.func_78793_a(-12.5F, -14F, -17.5F);
        this.leftShield.func_78792_a(shield2);
        this.shield2.func_78784_a(46, 441)
                .func_228303_a_(-5.5F, -1F, -2F, 18, 32, 4
                , 0F, false);

        this.mainHat2 = new ModelRenderer(this);
        this.mainHat2.func_78793_a(0.5F, 0F, 0F);
        this.shield2.func_78792_a(mainHat2);
        this.mainHat2.func_78784_a(0, 441)
                .func_228303_a_(-6F, -1F, -2F, 18, 32, 4
                , 0.25F, false);

        this.edges2 = new ModelRenderer(this);
        this.edges2.func_78793_a(0.5F, 0F, 0F);
        this.shield2.func_78792_a(edges2);
        this.edges2.func_78784_a(114, 489)
                .func_228303_a_(7F, -2F, -2F, 6, 6, 4
                , 0F, false);
        this.edges2.func_78784_a(156, 478)
                .func_228303_a_(7F, 5F, -2F, 6, 6, 4
                , 0F, false);
        this.edges2.func_78784_a(114, 500)
                .func_228303_a_(7F, 12F, -2F, 6, 6, 4
                , 0F, false);
        this.edges2.func_78784_a(156, 489)
                .func_228303_a_(7F, 19F, -2F, 6, 6, 4
                , 0F, false);
        this.edges2.func_78784_a(72, 478)
                .func_228303_a_(-7F, 5F, -2F, 6, 6, 4
                , 0F, false);
        this.edges2.func_78784_a(135, 478)
                .func_228303_a_(-7F, 12F, -2F, 6, 6, 4
                , 0F, false);
        this.edges2.func_78784_a(156, 500)
                .func_228303_a_(-7F, 19F, -2F, 6, 6, 4
                , 0F, false);
        this.edges2.func_78784_a(114, 478)
                .func_228303_a_(7F, 26F, -2F, 6, 6, 4
                , 0F, false);
        this.edges2.func_78784_a(135, 489)
                .func_228303_a_(-7F, -2F, -2F, 6, 6, 4
                , 0F, false);
        this.edges2.func_78784_a(51, 489)
                .func_228303_a_(0F, -2F, -2F, 6, 6, 4
                , 0F, false);
        this.edges2.func_78784_a(72, 489)
                .func_228303_a_(-7F, 26F, -2F, 6, 6, 4
                , 0F, false);
        this.edges2.func_78784_a(177, 478)
                .func_228303_a_(0F, 26F, -2F, 6, 6, 4
                , 0F, false);

        this.rightChestplatePiece = new ModelRenderer(this);
        // Each chestplate piece is a pivot at X ±20, Y -26.7 rolled about 5 degrees with opposite
        // signs on the two sides, carrying a front and a back 20x4x15 plate pivoted 7.5 units
        // before and behind it and tilted 10 degrees (0.1745 radians) in opposite X directions.
        this.rightChestplatePiece.func_78793_a(-20F, -26.7F, -1.1F);
        this.body.func_78792_a(rightChestplatePiece);
        this.setRotationAngle(rightChestplatePiece, 0.0F, 0.0F, -0.0873F);

        this.rightBackPiece_r1 = new ModelRenderer(this);
        this.rightBackPiece_r1.func_78793_a(0F, 0F, 7.5F);
        this.rightChestplatePiece.func_78792_a(rightBackPiece_r1);
        this.setRotationAngle(rightBackPiece_r1, -0.1745F, 0.0F, 0.0F);
        this.rightBackPiece_r1.func_78784_a(442, 368)
                .func_228303_a_(-10F, -2F, -7.5F, 20, 4, 15
                , 0F, false);

        this.rightFrontPiece_r1 = new ModelRenderer(this);
        this.rightFrontPiece_r1.func_78793_a(0F, 0F, -7.5F);
        this.rightChestplatePiece.func_78792_a(rightFrontPiece_r1);
        this.setRotationAngle(rightFrontPiece_r1, 0.1745F, 0.0F, 0.0F);
        this.rightFrontPiece_r1.func_78784_a(442, 409)
                .func_228303_a_(-10F, -2F, -7.5F, 20, 4, 15
                , 0F, false);

        this.rightChestplatePieceHat = new ModelRenderer(this);
        // The hat node is pivoted 7.5 back, so its children use shifted Z pivots to land on the
        // base plates: 7.5 + 0 = 7.5 for the back overlay and 7.5 - 15 = -7.5 for the front,
        // matching rightBackPiece_r1 and rightFrontPiece_r1. Changing this pivot means changing
        // both child pivots too.
        this.rightChestplatePieceHat.func_78793_a(0F, 0F, 7.5F);
        this.rightChestplatePiece.func_78792_a(rightChestplatePieceHat);

        this.rightBackPiece_r2 = new ModelRenderer(this);
        this.rightBackPiece_r2.func_78793_a(0F, 0F, 0F);
        this.rightChestplatePieceHat.func_78792_a(rightBackPiece_r2);
        this.setRotationAngle(rightBackPiece_r2, -0.1745F, 0.0F, 0.0F);
        this.rightBackPiece_r2.func_78784_a(442, 348)
                .func_228303_a_(-10F, -2F, -7.5F, 20, 4, 15
                , 0.25F, false);

        this.rightFrontPiece_r2 = new ModelRenderer(this);
        this.rightFrontPiece_r2.func_78793_a(0F, 0F, -15F);
        this.rightChestplatePieceHat.func_78792_a(rightFrontPiece_r2);
        this.setRotationAngle(rightFrontPiece_r2, 0.1745F, 0.0F, 0.0F);
        this.rightFrontPiece_r2.func_78784_a(442, 389)
                .func_228303_a_(-10F, -2F, -7.5F, 20, 4, 15
                , 0.25F, false);

        this.leftChestplatePiece = new ModelRenderer(this);
        // The left piece repeats the right one with X +20 and a positive roll; its hat node and
        // children use the same Z pivots, so the same 7.5 and -7.5 sums hold.
        this.leftChestplatePiece.func_78793_a(20F, -26.7F, -1.1F);
        this.body.func_78792_a(leftChestplatePiece);
        this.setRotationAngle(leftChestplatePiece, 0.0F, 0.0F, 0.0873F);

        this.leftBackPiece_r1 = new ModelRenderer(this);
        this.leftBackPiece_r1.func_78793_a(0F, 0F, 7.5F);
        this.leftChestplatePiece.func_78792_a(leftBackPiece_r1);
        this.setRotationAngle(leftBackPiece_r1, -0.1745F, 0.0F, 0.0F);
        this.leftBackPiece_r1.func_78784_a(442, 368)
                .func_228303_a_(-10F, -2F, -7.5F, 20, 4, 15
                , 0F, false);

        this.leftFrontPiece_r1 = new ModelRenderer(this);
        this.leftFrontPiece_r1.func_78793_a(0F, 0F, -7.5F);
        this.leftChestplatePiece.func_78792_a(leftFrontPiece_r1);
        this.setRotationAngle(leftFrontPiece_r1, 0.1745F, 0.0F, 0.0F);
        this.leftFrontPiece_r1.func_78784_a(442, 409)
                .func_228303_a_(-10F, -2F, -7.5F, 20, 4, 15
                , 0F, false);

        this.leftChestplatePieceHat = new ModelRenderer(this);
        this.leftChestplatePieceHat.func_78793_a(0F, 0F, 7.5F);
        this.leftChestplatePiece.func_78792_a(leftChestplatePieceHat);

        this.leftBackPiece_r2 = new ModelRenderer(this);
        this.leftBackPiece_r2.func_78793_a(0F, 0F, 0F);
        this.leftChestplatePieceHat.func_78792_a(leftBackPiece_r2);
        this.setRotationAngle(leftBackPiece_r2, -0.1745F, 0.0F, 0.0F);
        this.leftBackPiece_r2.func_78784_a(442, 348)
                .func_228303_a_(-10F, -2F, -7.5F, 20, 4, 15
                , 0.25F, false);

        this.leftFrontPiece_r2 = new ModelRenderer(this);
        this.leftFrontPiece_r2.func_78793_a(0F, 0F, -15F);
        this.leftChestplatePieceHat.func_78792_a(leftFrontPiece_r2);
        this.setRotationAngle(leftFrontPiece_r2, 0.1745F, 0.0F, 0.0F);
        this.leftFrontPiece_r2.func_78784_a(442, 389)
                .func_228303_a_(-10F, -2F, -7.5F, 20, 4, 15
                , 0.25F, false);

        this.movingCape = new ModelRenderer(this);
        // The cape hangs from the back of the top plate at Z 13.9. func_225597_a_ overwrites its X
        // angle on each call, so the 0.1309 radian (about 7.5 degree) angle here only shows before
        // the first animation call.
        this.movingCape.func_78793_a(0F, -25.7F, 13.9F);
        this.body.func_78792_a(movingCape);
        this.setRotationAngle(movingCape, 0.1309F, 0.0F, 0.0F);
        this.movingCape.func_78784_a(0, 0)
                .func_228303_a_(-29F, 0F, 0F, 58, 66, 0
                , 0F, false);

        this.rightArm = new ModelRenderer(this);
        // rightArm is a root with no boxes of its own; it groups three upper-arm chains, each
        // ending in a sword, so the pitch, yaw and pivot changes func_225597_a_ makes to rightArm
        // carry all three together.
        this.rightArm.func_78793_a(-22F, -38F, 0F);


        this.rightUpperFrontArm = new ModelRenderer(this);
        // The three upper arms on this side are rolled about 45, 105 and 35 degrees (0.7854,
        // 1.8326 and 0.6109 radians) and pivoted at Y -8, 0 and 11, fanning them out at different
        // heights from the same root.
        this.rightUpperFrontArm.func_78793_a(-2F, -8F, -1F);
        this.rightArm.func_78792_a(rightUpperFrontArm);
        this.setRotationAngle(rightUpperFrontArm, 0.0F, 0.0F, 0.7854F);
        // Each arm segment holds two boxes of identical geometry, one with grow 0 and one with
        // grow 0.25 on its own texture offset, so its overlay lives on the same part instead of a
        // separate hat part.
        this.rightUpperFrontArm.func_78784_a(488, 108)
                .func_228303_a_(-3F, -3F, -3F, 6, 20, 6
                , 0F, false);
        this.rightUpperFrontArm.func_78784_a(463, 108)
                .func_228303_a_(-3F, -3F, -3F, 6, 20, 6
                , 0.25F, false);

        this.rightUpperForeArm = new ModelRenderer(this);
        // The upper box spans Y -3 to 17, so a forearm pivot at Y 17 puts the joint at its end;
        // the forearm box then runs 0 to 20 from that joint and is bent about -15 degrees on X
        // (-0.2618 radians).
        this.rightUpperForeArm.func_78793_a(0F, 17F, 0F);
        this.rightUpperFrontArm.func_78792_a(rightUpperForeArm);
        this.setRotationAngle(rightUpperForeArm, -0.2618F, 0.0F, 0.0F);
        this.rightUpperForeArm.func_78784_a(463, 27)
                .func_228303_a_(-3F, 0F, -3F, 6, 20, 6
                , 0.25F, false);
        this.rightUpperForeArm.func_78784_a(488, 27)
                .func_228303_a_(-3F, 0F, -3F, 6, 20, 6
                , 0F, false);

        this.sword = new ModelRenderer(this);
        // The sword pivot sits on the forearm's X -3 face at Y 17, three units short of the
        // forearm box's end, and the two quarter turns (-1.5708) on X and Y reorient the sword's
        // Y-long blade relative to the forearm.
        this.sword.func_78793_a(-3F, 17F, 0F);
        this.rightUpperForeArm.func_78792_a(sword);
        this.setRotationAngle(sword, -1.5708F, -1.5708F, 0.0F);

        this.hilt = new ModelRenderer(this);
        // hilt pivots at X -50 while its boxes start at X 49, so the 2-wide box lands at X -1 to 1
        // about the sword pivot; its Y runs from 6 - 8 = -2 to 6 + 1 = 7. Changing only one of
        // these two numbers would throw the hilt 50 units off the blade.
        this.hilt.func_78793_a(-50F, 6F, 0F);
        this.sword.func_78792_a(hilt);
        this.hilt.func_78784_a(504, 452)
                .func_228303_a_(49F, -8F, -1F, 2, 9, 2
                , 0F, false);
        this.hilt.func_78784_a(504, 440)
                .func_228303_a_(49F, -8F, -1F, 2, 9, 2
                , 0.1F, false);

        this.guard = new ModelRenderer(this);
        // The guard is three flat 1-unit plates of 7x13, 13x7 and 11x11 at one height, Y -2.5
        // about the sword pivot; guardHat repeats the same three with grow 0.1.
        this.guard.func_78793_a(1F, -2.5F, -1F);
        this.sword.func_78792_a(guard);
        this.guard.func_78784_a(454, 483)
                .func_228303_a_(-4.5F, -0.5F, -5.5F, 7, 1, 13
                , 0F, false);
        this.guard.func_78784_a(454, 465)
                .func_228303_a_(-7.5F, -0.5F, -2.5F, 13, 1, 7
                , 0F, false);
        this.guard.func_78784_a(409, 487)
                .func_228303_a_(-6.5F, -0.5F, -4.5F, 11, 1, 11
                , 0F, false);

        this.guardHat = new ModelRenderer(this);
        this.guardHat.func_78793_a(0F, 0F, 0F);
        this.guard.func_78792_a(guardHat);
        this.guardHat.func_78784_a(454, 498)
                .func_228303_a_(-4.5F, -0.5F, -5.5F, 7, 1, 13
                , 0.1F, false);
        this.guardHat.func_78784_a(409, 500)
                .func_228303_a_(-6.5F, -0.5F, -4.5F, 11, 1, 11
                , 0.1F, false);
        this.guardHat.func_78784_a(454, 474)
                .func_228303_a_(-7.5F, -0.5F, -2.5F, 13, 1, 7
                , 0.1F, false);

        this.blade = new ModelRenderer(this);
        // The blade pivot is (-1, -3, 0) and its main box spans Y -42 to 0, so about the sword
        // pivot the blade runs from -3 to -45; the 1x6x2 and 1x1x1 tip pieces extend it to -51 and
        // -52. The 1x42x3 box appears twice, once grown by 0.25.
        this.blade.func_78793_a(-1F, -3F, 0F);
        this.sword.func_78792_a(blade);
        this.blade.func_78784_a(495, 467)
                .func_228303_a_(0.5F, -42F, -1.5F, 1, 42, 3
                , 0F, false);
        this.blade.func_78784_a(504, 467)
                .func_228303_a_(0.5F, -42F, -1.5F, 1, 42, 3
                , 0.25F, false);
        this.blade.func_78784_a(496, 458)
                .func_228303_a_(0.5F, -48F, -1F, 1, 6, 2
                , 0F, false);
        this.blade.func_78784_a(506, 464)
                .func_228303_a_(0.5F, -49F, -0.5F, 1, 1, 1
                , 0F, false);

        this.rightUpperFrontArm2 = new ModelRenderer(this);
        // The second upper arm is rolled about 105 degrees, past horizontal, and its forearm adds
        // a -22.5 degree X bend and a 15 degree roll (-0.3927 and 0.2618 radians).
        this.rightUpperFrontArm2.func_78793_a(-4F, 0F, 5F);
        this.rightArm.func_78792_a(rightUpperFrontArm2);
        this.setRotationAngle(rightUpperFrontArm2, 0.0F, 0.0F, 1.8326F);
        this.rightUpperFrontArm2.func_78784_a(488, 81)
                .func_228303_a_(-3F, -3F, -3F, 6, 20, 6
                , 0F, false);
        this.rightUpperFrontArm2.func_78784_a(463, 81)
                .func_228303_a_(-3F, -3F, -3F, 6, 20, 6
                , 0.25F, false);

        this.rightFrontExtra = new ModelRenderer(this);
        // rightFrontExtra at (4, 0, -5) plus rightUpperExtra_r1 at (-4, -12, 0) places the extra
        // 6x20x6 box at (0, -12, -5) about this upper arm, tilted about 27.5 degrees on X (0.48
        // radians); the left side reaches the same (0, -12, -5) through (0, -13, 0) plus (0, 1,
        // -5).
        this.rightFrontExtra.func_78793_a(4.0F, 0.0F, -5.0F);
        this.rightUpperFrontArm2.func_78792_a(rightFrontExtra);


        this.rightUpperExtra_r1 = new ModelRenderer(this);
        this.rightUpperExtra_r1.func_78793_a(-4F, -12F, 0F);
        this.rightFrontExtra.func_78792_a(rightUpperExtra_r1);
        this.setRotationAngle(rightUpperExtra_r1, 0.4800F, 0.0F, 0.0F);
        this.rightUpperExtra_r1.func_78784_a(388, 0)
                .func_228303_a_(-3F, -10F, -3F, 6, 20, 6
                , 0F, false);

        this.rightUpperForeArm2 = new ModelRenderer(this);
        this.rightUpperForeArm2.func_78793_a(0F, 17F, 0F);
        this.rightUpperFrontArm2.func_78792_a(rightUpperForeArm2);
        this.setRotationAngle(rightUpperForeArm2, -0.3927F, 0.0F, 0.2618F);
        this.rightUpperForeArm2.func_78784_a(488, 0)
                .func_228303_a_(-3F, 0F, -3F, 6, 20, 6
                , 0F, false);
        this.rightUpperForeArm2.func_78784_a(463, 0)
                .func_228303_a_(-3F, 0F, -3F, 6, 20, 6
                , 0.25F, false);

        this.sword2 = new ModelRenderer(this);
        this.sword2.func_78793_a(-3F, 17F, 0F);
        this.rightUpperForeArm2.func_78792_a(sword2);
        this.setRotationAngle(sword2, -1.5708F, -1.5708F, 0.0F);

        this.hilt2 = new ModelRenderer(this);
        this.hilt2.func_78793_a(-50F, 6F, 0F);
        this.sword2.func_78792_a(hilt2);
        this.hilt2.func_78784_a(504, 452)
                .func_228303_a_(49F, -8F, -1F, 2, 9, 2
                , 0F, false);
        this.hilt2.func_78784_a(504, 440)
                .func_228303_a_(49F, -8F, -1F, 2, 9, 2
                , 0.1F, false);

        this.guard2 = new ModelRenderer(this);
        this.guard2.func_78793_a(1F, -2.5F, -1F);
        this.sword2.func_78792_a(guard2);
        this.guard2.func_78784_a(454, 483)
                .func_228303_a_(-4.5F, -0.5F, -5.5F, 7, 1, 13
                , 0F, false);
        this.guard2.func_78784_a(454, 465)
                .func_228303_a_(-7.5F, -0.5F, -2.5F, 13, 1, 7
                , 0F, false);
        this.guard2.func_78784_a(409, 487)
                .func_228303_a_(-6.5F, -0.5F, -4.5F, 11, 1, 11
                , 0F, false);

        this.guardHat2 = new ModelRenderer(this);
        this.guardHat2.func_78793_a(0F, 0F, 0F);
        this.guard2.func_78792_a(guardHat2);
        this.guardHat2.func_78784_a(454, 498)
                .func_228303_a_(-4.5F, -0.5F, -5.5F, 7, 1, 13
                , 0.1F, false);
        this.guardHat2.func_78784_a(409, 500)
                .func_228303_a_(-6.5F, -0.5F, -4.5F, 11, 1, 11
                , 0.1F, false);
        this.guardHat2.func_78784_a(454, 474)
                .func_228303_a_(-7.5F, -0.5F, -2.5F, 13, 1, 7
                , 0.1F, false);

        this.blade2 = new ModelRenderer(this);
        this.blade2.func_78793_a(-1F, -3F, 0F);
        this.sword2.func_78792_a(blade2);
        this.blade2.func_78784_a(495, 467)
                .func_228303_a_(0.5F, -42F, -1.5F, 1, 42, 3
                , 0F, false);
        this.blade2.func_78784_a(504, 467)
                .func_228303_a_(0.5F, -42F, -1.5F, 1, 42, 3
                , 0.25F, false);
        this.blade2.func_78784_a(496, 458)
                .func_228303_a_(0.5F, -48F, -1F, 1, 6, 2
                , 0F, false);
        this.blade2.func_78784_a(506, 464)
                .func_228303_a_(0.5F, -49F, -0.5F, 1, 1, 1
                , 0F, false);

        this.rightUpperFrontArm3 = new ModelRenderer(this);
        // The third upper arm sits lowest, at Y 11, with a 35 degree roll and a -25 degree forearm
        // bend (0.6109 and -0.4363 radians); its sword chain repeats the first one's pivots and
        // boxes.
        this.rightUpperFrontArm3.func_78793_a(-4F, 11F, 0F);
        this.rightArm.func_78792_a(rightUpperFrontArm3);
        this.setRotationAngle(rightUpperFrontArm3, 0.0F, 0.0F, 0.6109F);
        this.rightUpperFrontArm3.func_78784_a(488, 135)
                .func_228303_a_(-3F, -3F, -3F, 6, 20, 6
                , 0F, false);
        this.rightUpperFrontArm3.func_78784_a(463, 135)
                .func_228303_a_(-3F, -3F, -3F, 6, 20, 6
                , 0.25F, false);

        this.rightUpperForeArm3 = new ModelRenderer(this);
        this.rightUpperForeArm3.func_78793_a(0F, 17F, 0F);
        this.rightUpperFrontArm3.func_78792_a(rightUpperForeArm3);
        this.setRotationAngle(rightUpperForeArm3, -0.4363F, 0.0F, 0.0F);
        this.rightUpperForeArm3.func_78784_a(463, 54)
                .func_228303_a_(-3F, 0F, -3F, 6, 20, 6
                , 0.25F, false);
        this.rightUpperForeArm3.func_78784_a(488, 54)
                .func_228303_a_(-3F, 0F, -3F, 6, 20, 6
                , 0F, false);

        this.sword3 = new ModelRenderer(this);
        this.sword3.func_78793_a(-3F, 17F, 0F);
        this.rightUpperForeArm3.func_78792_a(sword3);
        this.setRotationAngle(sword3, -1.5708F, -1.5708F, 0.0F);

        this.hilt3 = new ModelRenderer(this);
        this.hilt3.func_78793_a(-50F, 6F, 0F);
        this.sword3.func_78792_a(hilt3);
        this.hilt3.func_78784_a(504, 452)
                .func_228303_a_(49F, -8F, -1F, 2, 9, 2
                , 0F, false);
        this.hilt3.func_78784_a(504, 440)
                .func_228303_a_(49F, -8F, -1F, 2, 9, 2
                , 0.1F, false);

        this.guard3 = new ModelRenderer(this);
        this.guard3.func_78793_a(1F, -2.5F, -1F);
        this.sword3.func_78792_a(guard3);
        this.guard3.func_78784_a(454, 483)
                .func_228303_a_(-4.5F, -0.5F, -5.5F, 7, 1, 13
                , 0F, false);
        this.guard3.func_78784_a(454, 465)
                .func_228303_a_(-7.5F, -0.5F, -2.5F, 13, 1, 7
                , 0F, false);
        this.guard3.func_78784_a(409, 487)
                .func_228303_a_(-6.5F, -0.5F, -4.5F, 11, 1, 11
                , 0F, false);

        this.guardHat3 = new ModelRenderer(this);
        this.guardHat3.func_78793_a(0F, 0F, 0F);
        this.guard3.func_78792_a(guardHat3);
        this.guardHat3.func_78784_a(454, 498)
                .func_228303_a_(-4.5F, -0.5F, -5.5F, 7, 1, 13
                , 0.1F, false);
        this.guardHat3.func_78784_a(409, 500)
                .func_228303_a_(-6.5F, -0.5F, -4.5F, 11, 1, 11
                , 0.1F, false);
        this.guardHat3.func_78784_a(454, 474)
                .func_228303_a_(-7.5F, -0.5F, -2.5F, 13, 1, 7
                , 0.1F, false);

        this.blade3 = new ModelRenderer(this);
        this.blade3.func_78793_a(-1F, -3F, 0F);
        this.sword3.func_78792_a(blade3);
        this.blade3.func_78784_a(495, 467)
                .func_228303_a_(0.5F, -42F, -1.5F, 1, 42, 3
                , 0F, false);
        this.blade3.func_78784_a(504, 467)
                .func_228303_a_(0.5F, -42F, -1.5F, 1, 42, 3
                , 0.25F, false);
        this.blade3.func_78784_a(496, 458)
                .func_228303_a_(0.5F, -48F, -1F, 1, 6, 2
                , 0F, false);
        this.blade3.func_78784_a(506, 464)
                .func_228303_a_(0.5F, -49F, -0.5F, 1, 1, 1
                , 0F, false);

        this.leftArm = new ModelRenderer(this);
        // leftArm sits at X 22 opposite rightArm; its upper arms use the same angle sizes with
        // negated rolls and positive X pivots, though the second sits at Z 6 instead of 5 and the
        // third at Y 16 instead of 11.
        this.leftArm.func_78793_a(22F, -38F, 0F);

        this.leftUpperFrontArm = new ModelRenderer(this);
        this.leftUpperFrontArm.func_78793_a(2F, -8F, -1F);
        this.leftArm.func_78792_a(leftUpperFrontArm);
        this.setRotationAngle(leftUpperFrontArm, 0.0F, 0.0F, -0.7854F);
        this.leftUpperFrontArm.func_78784_a(438, 108)
                .func_228303_a_(-3F, -3F, -3F, 6, 20, 6
                , 0F, false);
        this.leftUpperFrontArm.func_78784_a(413, 108)
                .func_228303_a_(-3F, -3F, -3F, 6, 20, 6
                , 0.25F, false);

        this.leftUpperForeArm = new ModelRenderer(this);
        this.leftUpperForeArm.func_78793_a(0F, 17F, 0F);
        this.leftUpperFrontArm.func_78792_a(leftUpperForeArm);
        this.setRotationAngle(leftUpperForeArm, -0.2618F, 0.0F, 0.0F);
        this.leftUpperForeArm.func_78784_a(413, 27)
                .func_228303_a_(-3F, 0F, -3F, 6, 20, 6
                , 0.25F, false);
        this.leftUpperForeArm.func_78784_a(438, 27)
                .func_228303_a_(-3F, 0F, -3F, 6, 20, 6
                , 0F, false);

        this.sword4 = new ModelRenderer(this);
        // Left swords pivot at X +3 and take +1.5708 on X instead of -1.5708, keeping the -1.5708
        // Y turn and the same hilt, guard and blade offsets as the right side.
        this.sword4.func_78793_a(3F, 17F, 0F);
        this.leftUpperForeArm.func_78792_a(sword4);
        this.setRotationAngle(sword4, 1.5708F, -1.5708F, 0.0F);

        this.hilt4 = new ModelRenderer(this);
        this.hilt4.func_78793_a(-50F, 6F, 0F);
        this.sword4.func_78792_a(hilt4);
        this.hilt4.func_78784_a(504, 452)
                .func_228303_a_(49F, -8F, -1F, 2, 9, 2
                , 0F, false);
        this.hilt4.func_78784_a(504, 440)
                .func_228303_a_(49F, -8F, -1F, 2, 9, 2
                , 0.1F, false);

        this.guard4 = new ModelRenderer(this);
        this.guard4.func_78793_a(1F, -2.5F, -1F);
        this.sword4.func_78792_a(guard4);
        this.guard4.func_78784_a(454, 483)
                .func_228303_a_(-4.5F, -0.5F, -5.5F, 7, 1, 13
                , 0F, false);
        this.guard4.func_78784_a(454, 465)
                .func_228303_a_(-7.5F, -0.5F, -2.5F, 13, 1, 7
                , 0F, false);
        this.guard4.func_78784_a(409, 487)
                .func_228303_a_(-6.5F, -0.5F, -4.5F, 11, 1, 11
                , 0F, false);

        this.guardHat4 = new ModelRenderer(this);
        this.guardHat4.func_78793_a(0F, 0F, 0F);
        this.guard4.func_78792_a(guardHat4);
        this.guardHat4.func_78784_a(454, 498)
                .func_228303_a_(-4.5F, -0.5F, -5.5F, 7, 1, 13
                , 0.1F, false);
        this.guardHat4.func_78784_a(409, 500)
                .func_228303_a_(-6.5F, -0.5F, -4.5F, 11, 1, 11
                , 0.1F, false);
        this.guardHat4.func_78784_a(454, 474)
                .func_228303_a_(-7.5F, -0.5F, -2.5F, 13, 1, 7
                , 0.1F, false);

        this.blade4 = new ModelRenderer(this);
        this.blade4.func_78793_a(-1F, -3F, 0F);
        this.sword4.func_78792_a(blade4);
        this.blade4.func_78784_a(495, 467)
                .func_228303_a_(0.5F, -42F, -1.5F, 1, 42, 3
                , 0F, false);
        this.blade4.func_78784_a(504, 467)
                .func_228303_a_(0.5F, -42F, -1.5F, 1, 42, 3
                , 0.25F, false);
        this.blade4.func_78784_a(496, 458)
                .func_228303_a_(0.5F, -48F, -1F, 1, 6, 2
                , 0F, false);
        this.blade4.func_78784_a(506, 464)
                .func_228303_a_(0.5F, -49F, -0.5F, 1, 1, 1
                , 0F, false);

        this.leftUpperFrontArm2 = new ModelRenderer(this);
        this.leftUpperFrontArm2.func_78793_a(4F, 0F, 6F);
        this.leftArm.func_78792_a(leftUpperFrontArm2);
        this.setRotationAngle(leftUpperFrontArm2, 0.0F, 0.0F, -1.8326F);
        this.leftUpperFrontArm2.func_78784_a(438, 81)
                .func_228303_a_(-3F, -3F, -3F, 6, 20, 6
                , 0F, false);
        this.leftUpperFrontArm2.func_78784_a(413, 81)
                .func_228303_a_(-3F, -3F, -3F, 6, 20, 6
                , 0.25F, false);

        this.leftUpperExtra = new ModelRenderer(this);
        this.leftUpperExtra.func_78793_a(0F, -13F, 0F);
        this.leftUpperFrontArm2.func_78792_a(leftUpperExtra);

        this.leftUpperExtra_r1 = new ModelRenderer(this);
        this.leftUpperExtra_r1.func_78793_a(0F, 1F, -5F);
        this.leftUpperExtra.func_78792_a(leftUpperExtra_r1);
        this.setRotationAngle(leftUpperExtra_r1, 0.48F, 0.0F, 0.0F);
        this.leftUpperExtra_r1.func_78784_a(388, 0)
                .func_228303_a_(-3F, -10F, -3F, 6, 20, 6
                , 0F, false);

        this.leftUpperForeArm2 = new ModelRenderer(this);
        this.leftUpperForeArm2.func_78793_a(0F, 17F, 0F);
        this.leftUpperFrontArm2.func_78792_a(leftUpperForeArm2);
        this.setRotationAngle(leftUpperForeArm2, -0.3927F, 0.0F, -0.2618F);
        this.leftUpperForeArm2.func_78784_a(413, 0)
                .func_228303_a_(-3F, 0F, -3F, 6, 20, 6
                , 0.25F, false);
        this.leftUpperForeArm2.func_78784_a(438, 0)
                .func_228303_a_(-3F, 0F, -3F, 6, 20, 6
                , 0F, false);

        this.sword5 = new ModelRenderer(this);
        this.sword5.func_78793_a(3F, 17F, 0F);
        this.leftUpperForeArm2.func_78792_a(sword5);
        this.setRotationAngle(sword5, 1.5708F, -1.5708F, 0.0F);

        this.hilt5 = new ModelRenderer(this);
        this.hilt5.func_78793_a(-50F, 6F, 0F);
        this.sword5.func_78792_a(hilt5);
        this.hilt5.func_78784_a(504, 452)
                .func_228303_a_(49F, -8F, -1F, 2, 9, 2
                , 0F, false);
        this.hilt5.func_78784_a(504, 440)
                .func_228303_a_(49F, -8F, -1F, 2, 9, 2
                , 0.1F, false);

        this.guard5 = new ModelRenderer(this);
        this.guard5.func_78793_a(1F, -2.5F, -1F);
        this.sword5.func_78792_a(guard5);
        this.guard5.func_78784_a(454, 483)
                .func_228303_a_(-4.5F, -0.5F, -5.5F, 7, 1, 13
                , 0F, false);
        this.guard5.func_78784_a(454, 465)
                .func_228303_a_(-7.5F, -0.5F, -2.5F, 13, 1, 7
                , 0F, false);
        this.guard5.func_78784_a(409, 487)
                .func_228303_a_(-6.5F, -0.5F, -4.5F, 11, 1, 11
                , 0F, false);

        this.guardHat5 = new ModelRenderer(this);
        this.guardHat5.func_78793_a(0F, 0F, 0F);
        this.guard5.func_78792_a(guardHat5);
        this.guardHat5.func_78784_a(454, 498)
                .func_228303_a_(-4.5F, -0.5F, -5.5F, 7, 1, 13
                , 0.1F, false);
        this.guardHat5.func_78784_a(409, 500)
                .func_228303_a_(-6.5F, -0.5F, -4.5F, 11, 1, 11
                , 0.1F, false);
        this.guardHat5.func_78784_a(454, 474)
                .func_228303_a_(-7.5F, -0.5F, -2.5F, 13, 1, 7
                , 0.1F, false);

        this.blade5 = new ModelRenderer(this);
        this.blade5.func_78793_a(-1F, -3F, 0F);
        this.sword5.func_78792_a(blade5);
        this.blade5.func_78784_a(495, 467)
                .func_228303_a_(0.5F, -42F, -1.5F, 1, 42, 3
                , 0F, false);
        this.blade5.func_78784_a(504, 467)
                .func_228303_a_(0.5F, -42F, -1.5F, 1, 42, 3
                , 0.25F, false);
        this.blade5.func_78784_a(496, 458)
                .func_228303_a_(0.5F, -48F, -1F, 1, 6, 2
                , 0F, false);
        this.blade5.func_78784_a(506, 464)
                .func_228303_a_(0.5F, -49F, -0.5F, 1, 1, 1
                , 0F, false);

        this.leftUpperFrontArm3 = new ModelRenderer(this);
        this.leftUpperFrontArm3.func_78793_a(4F, 16F, 0F);
        this.leftArm.func_78792_a(leftUpperFrontArm3);
        this.setRotationAngle(leftUpperFrontArm3, 0.0F, 0.0F, -0.6109F);
        this.leftUpperFrontArm3.func_78784_a(438, 135)
                .func_228303_a_(-3F, -3F, -3F, 6, 20, 6
                , 0F, false);
        this.leftUpperFrontArm3.func_78784_a(413, 135)
                .func_228303_a_(-3F, -3F, -3F, 6, 20, 6
                , 0.25F, false);

        this.leftUpperForeArm3 = new ModelRenderer(this);
        this.leftUpperForeArm3.func_78793_a(0F, 17F, 0F);
        this.leftUpperFrontArm3.func_78792_a(leftUpperForeArm3);
        this.setRotationAngle(leftUpperForeArm3, -0.4363F, 0.0F, 0.0F);
        this.leftUpperForeArm3.func_78784_a(413, 54)
                .func_228303_a_(-3F, 0F, -3F, 6, 20, 6
                , 0.25F, false);
        this.leftUpperForeArm3.func_78784_a(438, 54)
                .func_228303_a_(-3F, 0F, -3F, 6, 20, 6
                , 0F, false);

        this.sword6 = new ModelRenderer(this);
        this.sword6.func_78793_a(3F, 17F, 0F);
        this.leftUpperForeArm3.func_78792_a(sword6);
        this.setRotationAngle(sword6, 1.5708F, -1.5708F, 0.0F);

        this.hilt6 = new ModelRenderer(this);
        this.hilt6.func_78793_a(-50F, 6F, 0F);
        this.sword6.func_78792_a(hilt6);
        this.hilt6.func_78784_a(504, 452)
                .func_228303_a_(49F, -8F, -1F, 2, 9, 2
                , 0F, false);
        this.hilt6.func_78784_a(504, 440)
                .func_228303_a_(49F, -8F, -1F, 2, 9, 2
                , 0.1F, false);

        this.guard6 = new ModelRenderer(this);
        this.guard6.func_78793_a(1F, -2.5F, -1F);
        this.sword6.func_78792_a(guard6);
        this.guard6.func_78784_a(454, 483)
                .func_228303_a_(-4.5F, -0.5F, -5.5F, 7, 1, 13
                , 0F, false);
        this.guard6.func_78784_a(454, 465)
                .func_228303_a_(-7.5F, -0.5F, -2.5F, 13, 1, 7
                , 0F, false);
        this.guard6.func_78784_a(409, 487)
                .func_228303_a_(-6.5F, -0.5F, -4.5F, 11, 1, 11
                , 0F, false);

        this.guardHat6 = new ModelRenderer(this);
        this.guardHat6.func_78793_a(0F, 0F, 0F);
        this.guard6.func_78792_a(guardHat6);
        this.guardHat6.func_78784_a(454, 498)
                .func_228303_a_(-4.5F, -0.5F, -5.5F, 7, 1, 13
                , 0.1F, false);
        this.guardHat6.func_78784_a(409, 500)
                .func_228303_a_(-6.5F, -0.5F, -4.5F, 11, 1, 11
                , 0.1F, false);
        this.guardHat6.func_78784_a(454, 474)
                .func_228303_a_(-7.5F, -0.5F, -2.5F, 13, 1, 7
                , 0.1F, false);

        this.blade6 = new ModelRenderer(this);
        this.blade6.func_78793_a(-1F, -3F, 0F);
        this.sword6.func_78792_a(blade6);
        this.blade6.func_78784_a(495, 467)
                .func_228303_a_(0.5F, -42F, -1.5F, 1, 42, 3
                , 0F, false);
        this.blade6.func_78784_a(504, 467)
                .func_228303_a_(0.5F, -42F, -1.5F, 1, 42, 3
                , 0.25F, false);
        this.blade6.func_78784_a(496, 458)
                .func_228303_a_(0.5F, -48F, -1F, 1, 6, 2
                , 0F, false);
        this.blade6.func_78784_a(506, 464)
                .func_228303_a_(0.5F, -49F, -0.5F, 1, 1, 1
                , 0F, false);

        this.rightFrontLeg = new ModelRenderer(this);
        // The four legs are roots at X ±10 and Z ±8 with pivots at Y -3.5; each 27-tall box starts
        // 0.5 below the pivot, so the feet reach -3.5 + 0.5 + 27 = 24. Each leg carries a base box
        // and a grow-0.25 overlay.
        this.rightFrontLeg.func_78793_a(-10F, -3.5F, -8F);
        this.rightFrontLeg.func_78784_a(0, 479)
                .func_228303_a_(-3F, 0.5F, -3F, 6, 27, 6
                , 0F, false);
        this.rightFrontLeg.func_78784_a(25, 479)
                .func_228303_a_(-3F, 0.5F, -3F, 6, 27, 6
                , 0.25F, false);

        this.rightBackLeg = new ModelRenderer(this);
        this.rightBackLeg.func_78793_a(-10F, -3.5F, 8F);
        this.rightBackLeg.func_78784_a(0, 479)
                .func_228303_a_(-3F, 0.5F, -3F, 6, 27, 6
                , 0F, false);
        this.rightBackLeg.func_78784_a(25, 479)
                .func_228303_a_(-3F, 0.5F, -3F, 6, 27, 6
                , 0.25F, false);

        this.leftFrontLeg = new ModelRenderer(this);
        this.leftFrontLeg.func_78793_a(10F, -3.5F, -8F);
        this.leftFrontLeg.func_78784_a(0, 479)
                .func_228303_a_(-3F, 0.5F, -3F, 6, 27, 6
                , 0F, false);
        this.leftFrontLeg.func_78784_a(25, 479)
                .func_228303_a_(-3F, 0.5F, -3F, 6, 27, 6
                , 0.25F, false);

        this.leftBackLeg = new ModelRenderer(this);
        this.leftBackLeg.func_78793_a(10F, -3.5F, 8F);
        this.leftBackLeg.func_78784_a(0, 479)
                .func_228303_a_(-3F, 0.5F, -3F, 6, 27, 6
                , 0F, false);
        this.leftBackLeg.func_78784_a(25, 479)
                .func_228303_a_(-3F, 0.5F, -3F, 6, 27, 6
                , 0.25F, false);

        // Link the parts to the base model's head, body and arms, which the animations use.
        super.field_78116_c = this.head;
        // These assignments read the final part fields, so they have to follow the part
        // construction; reading them earlier in the constructor would not compile. The legs are
        // not assigned to any base field here.
        super.field_78115_e = this.body;
        super.field_178724_i = this.leftArm;
        super.field_178723_h = this.rightArm;
    }

    /**
     * Draws the eight root parts with the same matrix stack, buffer, light, overlay and color;
     * each call also draws that part's children, so the shields, chestplates, cape, horns, beard
     * and swords appear through body, head and the arm roots. A new root-level part has to be
     * added to this list or it is not drawn.
     */
    @Override
    public void func_225598_a_(MatrixStack stack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green,
                               float blue, float alpha) {

        this.head.func_228309_a_(stack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.body.func_228309_a_(stack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.rightArm.func_228309_a_(stack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.leftArm.func_228309_a_(stack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.rightFrontLeg.func_228309_a_(stack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.rightBackLeg.func_228309_a_(stack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.leftFrontLeg.func_228309_a_(stack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.leftBackLeg.func_228309_a_(stack, buffer, packedLight, packedOverlay, red, green, blue, alpha);


    }

    /**
     * Steps run in order: cape, head, walk swing, then two state-based adjustments; the swing
     * block reads the head pitch and the arm angles set earlier in the same call, so reordering
     * them changes the pose.
     */
    @Override // Animates the morph model.
    public void func_225597_a_(LivingEntity player, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // speed is what func_70092_e returns for the entity's field_70169_q, field_70167_r and
        // field_70166_s values; the steps below only compare it with 0 and 0.02 and scale it by
        // 1000, and a value of 0 or less leaves the cape at its resting angle.
        double speed = player.func_70092_e(player.field_70169_q, player.field_70167_r, player.field_70166_s);

        // Any value in (0, 0.02] is raised into (0.02, 0.04], so after this step moving is true
        // exactly when speed was above 0; 0.01, for example, becomes 0.03, past the 0.02
        // threshold.
        if ((speed > 0) && (speed <= 0.02D)) { // Treat very slow movement as moving.
            speed = speed + 0.02D;
        }

        // speed2nd maps speed onto 0 to 70: 0.03 gives 30 - 1 = 29, 0.05 gives 49, and anything
        // from 0.071 up is clamped to 70. Since moving needs speed above 0.02, a moving entity has
        // speed2nd above 19.
        double speed2nd = MathHelper.func_151237_a((speed * 1000) - 1, 0, 70);
        boolean moving = (speed > 0.02D);
        double wingMovement = speed2nd;
        // While moving, a sine term adds up to ±6 to the angle; its input is func_219803_d given
        // the fractional part of ageInTicks and the two entity fields, so the cape sways as that
        // result changes. Without movement there is no sway.
        if (moving == true) {
            wingMovement = speed2nd + MathHelper.func_76126_a((float) MathHelper.func_219803_d(ageInTicks % 1.0F, player.field_70141_P, player.field_70140_Q)) * 6.00F;
        }

        // wingMovement is in degrees and converted here. At rest speed2nd is 0, so the cape sits
        // at 10 degrees; while moving it ranges from about 10 + 19 - 6 = 23 degrees up to 10 + 70
        // + 6 = 86 degrees.
        this.movingCape.field_78795_f = (float) Math.toRadians(10 + wingMovement);

        // Both flags are read once, before the head logic; hasArrows is true only when
        // func_184599_cB() returns more than 4, and it takes priority over the other head
        // branches.
        final boolean hasArrows = player.func_184599_cB() > 4;
        final boolean isBlocking = player.func_213314_bj();
        // Head yaw follows netHeadYaw converted from degrees by 0.017453292 (π/180), so 90 degrees
        // becomes about 1.571 radians; it is set before, and apart from, the pitch branches.
        head.field_78796_g = netHeadYaw * 0.017453292F;


        // Pitch is chosen from three cases in order: the func_184599_cB test forces -0.7853982
        // (-π/4, -45 degrees); otherwise a positive field_205061_a blends from the current pitch;
        // otherwise pitch follows headPitch with an upper clamp.
        if (hasArrows) {
            head.field_78795_f = -0.7853982F;
        } else if (field_205061_a > 0.0F) {
            if (isBlocking) {
                // func_205060_a gets the current head.field_78795_f as its first argument, so in
                // this branch the result depends on the pitch left by the previous call, not only
                // on this frame's inputs; isBlocking only chooses the target, -45 degrees or the
                // converted headPitch, with field_205061_a as the third argument.
                head.field_78795_f = func_205060_a(head.field_78795_f, -0.7853982F, field_205061_a);
            } else {
                head.field_78795_f = func_205060_a(head.field_78795_f, headPitch * 0.017453292F, field_205061_a);
            }
        } else {
            head.field_78795_f = headPitch * 0.017453292F;
            // Only this branch clamps: a headPitch of 40 degrees converts to about 0.698 radians
            // and is cut to 0.6 (about 34.4 degrees), while negative pitches pass unchanged. The
            // other two branches leave their values unclamped.
            if (head.field_78795_f > 0.6)
                head.field_78795_f = 0.6F; // Clamp the head pitch.
        }


        // extraMotion divides both arm swings; at 1 it changes nothing, and 2 would halve the
        // swing.
        float extraMotion = 1F;
        // The arms swing in opposite phase, since adding π to the cosine argument negates it: with
        // limbSwing 0 and limbSwingAmount 1 the right arm pitch is -0.8 × 0.5 = -0.4 and the left
        // is 0.4. These are plain assignments, so they reset arm pitch on each call before later
        // steps add to it.
        rightArm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 0.8F * limbSwingAmount * 0.5F / extraMotion;
        leftArm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.8F * limbSwingAmount * 0.5F / extraMotion;

        // Legs use frequency 0.4 instead of the arms' 0.6662, with amplitude 0.3 for front legs
        // and 0.4 for back legs. Both right legs share one phase and both left legs the opposite
        // one: at limbSwing 0 and limbSwingAmount 1 the values are 0.3 and 0.4 on the right, -0.3
        // and -0.4 on the left.
        rightFrontLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.4F) * 0.3F * limbSwingAmount;
        leftFrontLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.4F + (float) Math.PI) * 0.3F * limbSwingAmount;
        rightBackLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.4F) * 0.4F * limbSwingAmount;
        leftBackLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.4F + (float) Math.PI) * 0.4F * limbSwingAmount;

        // When func_213453_ef() is true the body pitch is set to 0.2 radians and the body, arms
        // and head are shifted by fixed amounts from the pivot values they hold at that moment;
        // head.field_78798_e alone is set outright, to -16.
        if (player.func_213453_ef()) {
            body.field_78795_f = 0.2F;
            body.field_78798_e -= 2.0F;
            body.field_78797_d += 4.0F;
            rightArm.field_78795_f -= 0.3F;
            rightArm.field_78798_e -= 6.5F;
            rightArm.field_78797_d += 1.5F;
            leftArm.field_78795_f -= 0.3F;
            leftArm.field_78798_e -= 6.5F;
            leftArm.field_78797_d += 1.5F;
            head.field_78798_e = -16F;
            head.field_78797_d += 8F;
        }

        // The entity's field_70733_aJ is copied into the model's field_217112_c, which the swing
        // terms below read as p; at 0 or below this block is skipped and the poses above stand.
        field_217112_c = player.field_70733_aJ;
        if (field_217112_c > 0.0F) {
            // Body yaw is sin(√p × 2π) × 0.2: p = 0.0625 gives sin(π/2) × 0.2 = 0.2, p = 0.25
            // gives sin(π) × 0.2 = 0, and p = 0.5625 gives sin(1.5π) × 0.2 = -0.2, so the body
            // turns one way and then the other across the swing.
            body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(field_217112_c) * ((float) Math.PI * 2F)) * 0.2F;
            // The right arm pivot is put on an ellipse about the body pivot, 20 wide in X and 12
            // in Z, by the body yaw, replacing its constructor values: at yaw 0 it is X -20, Z 0
            // (the constructor had X -22), and at yaw 0.2 about X -19.6, Z 2.38.
            rightArm.field_78798_e = MathHelper.func_76126_a(body.field_78796_g) * 12.0F;
            rightArm.field_78800_c = -MathHelper.func_76134_b(body.field_78796_g) * 20.0F;
            rightArm.field_78796_g += body.field_78796_g;
            // The left arm gets a smaller Z offset (5 instead of 12), no X change, and the body
            // yaw added to both its yaw and its pitch.
            leftArm.field_78798_e = -MathHelper.func_76126_a(body.field_78796_g) * 5.0F;
            leftArm.field_78796_g += body.field_78796_g;
            leftArm.field_78795_f += body.field_78796_g;
            // This computes swingEase = 1 - (1 - p)^4. For p = 0.5 it is 1 - 0.0625 = 0.9375, so
            // the value climbs fast early in the swing and flattens near the end.
            float swingEase = 1.0F - field_217112_c;
            swingEase = swingEase * swingEase;
            swingEase = swingEase * swingEase;
            swingEase = 1.0F - swingEase;
            // swingLift is sin(swingEase × π): with p = 0.5, swingEase is 0.9375 and swingLift is
            // sin(0.9375π), about 0.195; with p = 0.1, swingEase is 1 - 0.6561 = 0.3439 and
            // swingLift is about 0.88.
            float swingLift = MathHelper.func_76126_a(swingEase * (float) Math.PI);
            // swingTilt grows as the head pitch gets more negative. At pitch 0 the factor is 0.7 ×
            // 0.75 = 0.525. At -0.7 it is 1.4 × 0.75 = 1.05.
            float swingTilt = MathHelper.func_76126_a(field_217112_c * (float) Math.PI) * -(head.field_78795_f - 0.7F) * 0.75F;
            // The right arm pitch drops by swingLift × 1.2 plus swingTilt from the value left by
            // the walk swing and any adjustment above: with p = 0.5 and head pitch 0 that is 0.195
            // × 1.2 + 1 × 0.525, about 0.76 radians.
            rightArm.field_78795_f = (float) (rightArm.field_78795_f - (swingLift * 1.2D + swingTilt));
            // Together with the earlier addition at the body-yaw step, the right arm yaw gains
            // three times the body yaw in this block, for example 0.6 radians when the body yaw is
            // 0.2.
            rightArm.field_78796_g += body.field_78796_g * 2.0F;
            // Roll peaks mid-swing: sin(pπ) × -0.4 is -0.4 at p = 0.5 and 0 at p = 0 and 1.
            rightArm.field_78808_h += MathHelper.func_76126_a(field_217112_c * (float) Math.PI) * -0.4F;
        }
    }

    /**
     * Assigns all three angles outright, so any earlier rotation on the part is discarded; the
     * constructor uses it for rest angles in radians, while func_225597_a_ writes the same three
     * fields directly.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }

    // First-person arm and leg rendering is disabled.
    @Override
    public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float w, float h, float r, float g, HandSide side) {
        // Returning at once draws nothing for the arm in first person; none of the parameters are
        // read.
        return;
    }

    @Override
    public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float w, float h, float r, float g, HandSide side) {
        return;
    }

    /**
     * The same transform is applied for both hand sides, since side is not read: the stack is
     * scaled to a tenth on each axis and then moved by -3 on Y.
     */
    @Override
    public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
        matrixStack.func_227862_a_(0.1F, 0.1F, 0.1F);
        // The move comes after the scale, so it acts in the scaled space: -3 here equals -0.3 in
        // the units before the scale. Swapping the two calls would move by the full -3 and then
        // shrink.
        matrixStack.func_227861_a_(0, -3 , 0);
    }


}
