/*
 * Builds a humanoid creature model on top of the biped base class. The constructor creates six
 * main parts (head, body, two arms, two legs), gives each its boxes, and hangs angled child pieces
 * on the head and body so that they move with them. The six main parts are then stored in the base
 * class's part fields, so the inherited pose step moves exactly these objects. Rendering draws the
 * same six parts with the caller's matrix stack, buffer, light, overlay and colour. All parts are
 * built once in the constructor, and later calls only reposition or draw them.
 */
package net.talsario.cartaddon.models.entities.mobs.humanoids;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.CreatureEntity;

/**
 * T only bounds the entity type that the pose method receives, and that method passes it on
 * unchanged to the base class.
 */
public class GabanModel<T extends CreatureEntity> extends BipedModel<T> {
	/**
	 * Main head part. The seven cube_r, four glasses_r and five Hat_r children are attached to it,
	 * so any turn the pose step gives Head also carries them.
	 */
	private final ModelRenderer Head;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer glasses_r1;
	private final ModelRenderer glasses_r2;
	private final ModelRenderer glasses_r3;
	private final ModelRenderer glasses_r4;
	private final ModelRenderer Hat_r1;
	private final ModelRenderer Hat_r2;
	private final ModelRenderer Hat_r3;
	private final ModelRenderer Hat_r4;
	private final ModelRenderer Hat_r5;
	/**
	 * Main body part. The fourteen Shirt_r parts and cube_r8 are attached to it, so they follow
	 * the body's pose.
	 */
	private final ModelRenderer Body;
	private final ModelRenderer Shirt_r1;
	private final ModelRenderer Shirt_r2;
	private final ModelRenderer Shirt_r3;
	private final ModelRenderer Shirt_r4;
	private final ModelRenderer Shirt_r5;
	private final ModelRenderer Shirt_r6;
	private final ModelRenderer Shirt_r7;
	private final ModelRenderer Shirt_r8;
	private final ModelRenderer Shirt_r9;
	private final ModelRenderer Shirt_r10;
	private final ModelRenderer Shirt_r11;
	private final ModelRenderer cube_r8;
	private final ModelRenderer Shirt_r12;
	private final ModelRenderer Shirt_r13;
	private final ModelRenderer Shirt_r14;
	/**
	 * The four limb parts hold only their own boxes and have no children. Their pivots put the
	 * legs at y 12, 1.9 to either side of centre, and the arms at y 2, 5 to either side.
	 */
	private final ModelRenderer LeftLeg;
	private final ModelRenderer LeftArm;
	private final ModelRenderer RightArm;
	private final ModelRenderer RightLeg;

	/**
	 * Each child must be created before it is attached and turned, and every part must exist
	 * before the assignments to the base-class fields at the end of this constructor.
	 */
	public GabanModel() {
		super(0.0F);
		// Both values are set to 128 before the first part is created, since each new part takes
		// its sheet size from the model when it is constructed. The offsets used below fit inside
		// that size. For example, the 4x12x4 box at (96, 112) unwraps to 2*(4+4)=16 wide and
		// 4+12=16 tall, so it ends exactly at 112, 128.
		this.field_78090_t = 128;
		this.field_78089_u = 128;

		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, 0.0F, 0.0F);
		// Each box takes a texture offset, a corner (x, y, z), a size (w, h, d), an inflation
		// amount and a mirror flag. This 2x2x2 box spans y -11.5 to -9.5, which is above the
		// 8-high head box that runs from y -8 to 0.
		Head.func_78784_a(70, 70).func_228303_a_(-1.0F, -11.5F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		Head.func_78784_a(0, 112).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.0F, false);
		// The same 8x8x8 box as the line above, inflated by 0.5 and textured from (32, 112), so it
		// forms a shell drawn just outside the base head.
		Head.func_78784_a(32, 112).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.5F, false);
		// Boxes with a depth of 0 are flat quads. Placed at z -4.1, they sit just in front of the
		// head's front face at z -4.
		Head.func_78784_a(54, 62).func_228303_a_(3.0F, -5.4F, -4.1F, 1.0F, 1.0F, 0.0F, 0.0F, false);
		Head.func_78784_a(18, 62).func_228303_a_(-4.0F, -5.4F, -4.1F, 1.0F, 1.0F, 0.0F, 0.0F, false);
		Head.func_78784_a(44, 71).func_228303_a_(-3.0F, -5.9F, -4.6F, 2.0F, 2.0F, 1.0F, 0.0F, false);
		Head.func_78784_a(16, 61).func_228303_a_(-1.0F, -5.4F, -4.1F, 2.0F, 1.0F, 0.0F, 0.0F, false);
		Head.func_78784_a(60, 10).func_228303_a_(1.0F, -5.9F, -4.6F, 2.0F, 2.0F, 1.0F, 0.0F, false);

		cube_r1 = new ModelRenderer(this);
		// The child's pivot is given relative to Head's pivot. Because Head pivots at the origin,
		// these numbers are also model coordinates.
		cube_r1.func_78793_a(0.0F, 2.0128F, 5.3492F);
		Head.func_78792_a(cube_r1);
		// The angle is about -0.0873 rad, roughly -5 degrees about x, so this piece tilts
		// slightly. The other head children use the same order: pivot, attach, angle, box.
		setRotationAngle(cube_r1, -0.0873F, 0.0F, 0.0F);
		cube_r1.func_78784_a(95, 37).func_228303_a_(-5.0F, -2.0F, -2.0F, 10.0F, 7.0F, 3.0F, 0.3F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.0F, -3.0F, 3.9F);
		Head.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.3927F, 0.0F, 0.0F);
		cube_r2.func_78784_a(97, 37).func_228303_a_(-4.0F, -2.0F, -2.0F, 8.0F, 6.0F, 3.0F, 0.2F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(0.0F, 5.3362F, -4.1293F);
		Head.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, -0.1745F, 0.0F, 0.0F);
		cube_r3.func_78784_a(98, 57).func_228303_a_(-3.0F, -2.0F, -1.0F, 6.0F, 2.0F, 1.0F, 0.1F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(1.0F, -1.0F, -3.4F);
		Head.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, -0.384F, 0.0F, 0.0F);
		// cube_r4, cube_r5 and cube_r6 share the same 2x2x1 box and texture offset (101, 57). They
		// differ only in pivot, tilt (-0.384, -0.0698, -0.1745) and a negative inflation that
		// shrinks each box.
		cube_r4.func_78784_a(101, 57).func_228303_a_(-2.0F, 0.0F, -1.0F, 2.0F, 2.0F, 1.0F, -0.2F, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(1.0F, 1.6F, -4.3F);
		Head.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, -0.0698F, 0.0F, 0.0F);
		cube_r5.func_78784_a(101, 57).func_228303_a_(-2.0F, 0.0F, -1.0F, 2.0F, 2.0F, 1.0F, -0.3F, false);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(1.0F, 0.3F, -4.0F);
		Head.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, -0.1745F, 0.0F, 0.0F);
		cube_r6.func_78784_a(101, 57).func_228303_a_(-2.0F, 0.0F, -1.0F, 2.0F, 2.0F, 1.0F, -0.25F, false);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(0.0F, 1.2F, -3.4F);
		Head.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, -0.1745F, 0.0F, 0.0F);
		cube_r7.func_78784_a(96, 57).func_228303_a_(-4.0F, -2.0F, -1.0F, 8.0F, 4.0F, 1.0F, 0.1F, false);

		glasses_r1 = new ModelRenderer(this);
		// glasses_r1 and glasses_r4 mirror each other: the pivot x is ±4.7373 and the y turn is
		// ±1.5708, a quarter turn. That turns each 5-wide flat strip to run along one side of the
		// head.
		glasses_r1.func_78793_a(4.7373F, -4.9F, -3.4244F);
		Head.func_78792_a(glasses_r1);
		setRotationAngle(glasses_r1, 0.0F, 1.5708F, 0.0F);
		glasses_r1.func_78784_a(62, 54).func_228303_a_(-5.0F, -0.5F, 0.0F, 5.0F, 1.0F, 0.0F, 0.0F, false);

		glasses_r2 = new ModelRenderer(this);
		// glasses_r2 and glasses_r3 reuse the pivots of glasses_r1 and glasses_r4 but turn by
		// ±0.7418 instead. This angles a 1-wide piece at each front corner.
		glasses_r2.func_78793_a(4.7373F, -4.9F, -3.4244F);
		Head.func_78792_a(glasses_r2);
		setRotationAngle(glasses_r2, 0.0F, -0.7418F, 0.0F);
		glasses_r2.func_78784_a(16, 63).func_228303_a_(-1.0F, -0.5F, 0.0F, 1.0F, 1.0F, 0.0F, 0.0F, false);

		glasses_r3 = new ModelRenderer(this);
		glasses_r3.func_78793_a(-4.7373F, -4.9F, -3.4244F);
		Head.func_78792_a(glasses_r3);
		setRotationAngle(glasses_r3, 0.0F, 0.7418F, 0.0F);
		glasses_r3.func_78784_a(52, 62).func_228303_a_(0.0F, -0.5F, 0.0F, 1.0F, 1.0F, 0.0F, 0.0F, false);

		glasses_r4 = new ModelRenderer(this);
		glasses_r4.func_78793_a(-4.7373F, -4.9F, -3.4244F);
		Head.func_78792_a(glasses_r4);
		setRotationAngle(glasses_r4, 0.0F, -1.5708F, 0.0F);
		glasses_r4.func_78784_a(62, 55).func_228303_a_(0.0F, -0.5F, 0.0F, 5.0F, 1.0F, 0.0F, 0.0F, false);

		Hat_r1 = new ModelRenderer(this);
		Hat_r1.func_78793_a(0.0F, -7.5F, 0.0F);
		Head.func_78792_a(Hat_r1);
		// After this quarter turn about y, the 13-wide, 12-deep box lies with its 13 along z,
		// giving a 12 by 13 flat slab at y -7.5.
		setRotationAngle(Hat_r1, 0.0F, -1.5708F, 0.0F);
		Hat_r1.func_78784_a(0, 0).func_228303_a_(-6.5F, 0.0F, -6.0F, 13.0F, 1.0F, 12.0F, -0.2F, false);

		Hat_r2 = new ModelRenderer(this);
		Hat_r2.func_78793_a(-3.5F, -7.8466F, 5.7595F);
		Head.func_78792_a(Hat_r2);
		// Hat_r2 and Hat_r3 tilt by -0.6545 and +0.6545 about x. Hat_r4 and Hat_r5 combine a
		// ±quarter turn about y with ±0.6545 about z and sit at x ±2.9828. All four are flat 14x8
		// panels.
		setRotationAngle(Hat_r2, -0.6545F, 0.0F, 0.0F);
		Hat_r2.func_78784_a(0, 29).func_228303_a_(-3.5F, 0.0F, -6.0F, 14.0F, 0.0F, 8.0F, 0.0F, false);

		Hat_r3 = new ModelRenderer(this);
		Hat_r3.func_78793_a(3.5F, -12.108F, -0.206F);
		Head.func_78792_a(Hat_r3);
		setRotationAngle(Hat_r3, 0.6545F, 0.0F, 0.0F);
		Hat_r3.func_78784_a(0, 37).func_228303_a_(-10.5F, 0.0F, -9.0F, 14.0F, 0.0F, 8.0F, 0.0F, false);

		Hat_r4 = new ModelRenderer(this);
		Hat_r4.func_78793_a(-2.9828F, -9.9773F, 0.0F);
		Head.func_78792_a(Hat_r4);
		setRotationAngle(Hat_r4, 0.0F, 1.5708F, -0.6545F);
		Hat_r4.func_78784_a(0, 21).func_228303_a_(-7.0F, 0.0F, -5.5F, 14.0F, 0.0F, 8.0F, 0.0F, false);

		Hat_r5 = new ModelRenderer(this);
		Hat_r5.func_78793_a(2.9828F, -9.9773F, 0.0F);
		Head.func_78792_a(Hat_r5);
		setRotationAngle(Hat_r5, 0.0F, -1.5708F, 0.6545F);
		Hat_r5.func_78784_a(0, 13).func_228303_a_(-7.0F, 0.0F, -5.5F, 14.0F, 0.0F, 8.0F, 0.0F, false);

		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, 0.0F, 0.0F);
		// Two 8x12x4 body boxes share one position. The one inflated by 0.3 with texture (44, 29)
		// is a layer over the plain one at (16, 96).
		Body.func_78784_a(44, 29).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.3F, false);
		Body.func_78784_a(16, 96).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.0F, false);

		Shirt_r1 = new ModelRenderer(this);
		// Shirt_r1 and Shirt_r11 are a mirrored pair with pivot x ±3.9465 and a ±1.5708 y turn.
		// After that turn, their 10-deep strips run across x at the back of the body.
		Shirt_r1.func_78793_a(3.9465F, 0.9187F, 2.1381F);
		Body.func_78792_a(Shirt_r1);
		setRotationAngle(Shirt_r1, 0.0F, -1.5708F, 0.0F);
		Shirt_r1.func_78784_a(16, 62).func_228303_a_(0.0F, -2.0F, 8.9619F, 1.0F, 1.0F, 0.0F, 0.0F, false);
		Shirt_r1.func_78784_a(42, 45).func_228303_a_(1.0F, -2.0F, -1.0381F, 0.0F, 1.0F, 10.0F, 0.0F, false);

		Shirt_r2 = new ModelRenderer(this);
		Shirt_r2.func_78793_a(-4.9222F, -1.0585F, 0.3993F);
		Body.func_78792_a(Shirt_r2);
		// Most Shirt parts come in mirrored pairs where the pivot x and the y and z angles change
		// sign: r2 with r13, r3 with r5, r4 with r10, r6 with r7, r8 with r14, and r9 with r12. A
		// change to one side usually needs the matching change on the other.
		setRotationAngle(Shirt_r2, -0.0077F, 0.1744F, -0.0443F);
		Shirt_r2.func_78784_a(68, 4).func_228303_a_(-1.5F, 0.0F, -2.0F, 2.0F, 0.0F, 4.0F, 0.0F, false);

		Shirt_r3 = new ModelRenderer(this);
		Shirt_r3.func_78793_a(-6.7037F, 1.1555F, -3.7744F);
		Body.func_78792_a(Shirt_r3);
		setRotationAngle(Shirt_r3, 0.4324F, 0.0159F, -0.2863F);
		Shirt_r3.func_78784_a(38, 71).func_228303_a_(0.3909F, -0.5F, -1.0F, 0.0F, 1.0F, 3.0F, 0.0F, false);

		Shirt_r4 = new ModelRenderer(this);
		Shirt_r4.func_78793_a(4.2619F, -0.6115F, 0.2829F);
		Body.func_78792_a(Shirt_r4);
		setRotationAngle(Shirt_r4, -0.0602F, -0.1639F, 0.354F);
		Shirt_r4.func_78784_a(6, 70).func_228303_a_(0.0F, -0.5F, -2.0F, 0.0F, 2.0F, 4.0F, 0.0F, false);

		Shirt_r5 = new ModelRenderer(this);
		Shirt_r5.func_78793_a(6.7044F, 1.1567F, -3.774F);
		Body.func_78792_a(Shirt_r5);
		setRotationAngle(Shirt_r5, 0.4324F, -0.0159F, 0.2863F);
		Shirt_r5.func_78784_a(32, 71).func_228303_a_(-0.3909F, -0.5F, -1.0F, 0.0F, 1.0F, 3.0F, 0.0F, false);

		Shirt_r6 = new ModelRenderer(this);
		Shirt_r6.func_78793_a(5.8498F, 0.4682F, -2.8821F);
		Body.func_78792_a(Shirt_r6);
		setRotationAngle(Shirt_r6, 0.4324F, -0.0159F, 0.2863F);
		Shirt_r6.func_78784_a(68, 0).func_228303_a_(-1.3909F, -0.5F, -2.0F, 2.0F, 0.0F, 4.0F, 0.0F, false);

		Shirt_r7 = new ModelRenderer(this);
		Shirt_r7.func_78793_a(-5.8498F, 0.4682F, -2.8821F);
		Body.func_78792_a(Shirt_r7);
		setRotationAngle(Shirt_r7, 0.4324F, 0.0159F, -0.2863F);
		Shirt_r7.func_78784_a(64, 66).func_228303_a_(-0.6091F, -0.5F, -2.0F, 2.0F, 0.0F, 4.0F, 0.0F, false);

		Shirt_r8 = new ModelRenderer(this);
		Shirt_r8.func_78793_a(-4.786F, 0.2111F, -2.8747F);
		Body.func_78792_a(Shirt_r8);
		setRotationAngle(Shirt_r8, 0.4241F, 0.0886F, -0.4453F);
		Shirt_r8.func_78784_a(0, 70).func_228303_a_(0.3909F, -0.5F, -1.0F, 0.0F, 5.0F, 3.0F, 0.0F, false);

		Shirt_r9 = new ModelRenderer(this);
		Shirt_r9.func_78793_a(-5.9052F, -1.0159F, 0.5726F);
		Body.func_78792_a(Shirt_r9);
		setRotationAngle(Shirt_r9, -0.0077F, 0.1744F, -0.0443F);
		Shirt_r9.func_78784_a(52, 70).func_228303_a_(-0.5F, 0.0F, -2.0F, 0.0F, 1.0F, 4.0F, 0.0F, false);

		Shirt_r10 = new ModelRenderer(this);
		Shirt_r10.func_78793_a(-4.2619F, -0.6115F, 0.2829F);
		Body.func_78792_a(Shirt_r10);
		setRotationAngle(Shirt_r10, -0.0602F, 0.1639F, -0.354F);
		Shirt_r10.func_78784_a(68, 37).func_228303_a_(0.0F, -0.5F, -2.0F, 0.0F, 2.0F, 4.0F, 0.0F, false);

		Shirt_r11 = new ModelRenderer(this);
		Shirt_r11.func_78793_a(-3.9465F, 0.9187F, 2.1381F);
		Body.func_78792_a(Shirt_r11);
		setRotationAngle(Shirt_r11, 0.0F, 1.5708F, 0.0F);
		Shirt_r11.func_78784_a(22, 45).func_228303_a_(-1.0F, -2.0F, -1.0381F, 0.0F, 1.0F, 10.0F, 0.0F, false);
		Shirt_r11.func_78784_a(0, 45).func_228303_a_(-1.0F, -2.0F, -1.0381F, 1.0F, 0.0F, 10.0F, 0.0F, false);
		Shirt_r11.func_78784_a(20, 55).func_228303_a_(-1.0F, -2.0F, 8.9619F, 1.0F, 1.0F, 0.0F, 0.0F, false);

		cube_r8 = new ModelRenderer(this);
		// Despite its name, cube_r8 is attached to Body, not Head. It uses the same quarter turn
		// as Shirt_r11.
		cube_r8.func_78793_a(-2.9465F, 0.9187F, 2.1381F);
		Body.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.0F, 1.5708F, 0.0F);
		cube_r8.func_78784_a(50, 0).func_228303_a_(0.0F, -2.0F, -1.5F, 0.0F, 1.0F, 9.0F, 0.0F, false);

		Shirt_r12 = new ModelRenderer(this);
		Shirt_r12.func_78793_a(5.9061F, -1.0159F, 0.5728F);
		Body.func_78792_a(Shirt_r12);
		setRotationAngle(Shirt_r12, -0.0077F, -0.1744F, 0.0443F);
		Shirt_r12.func_78784_a(68, 8).func_228303_a_(0.5F, 0.0F, -2.0F, 0.0F, 1.0F, 4.0F, 0.0F, false);

		Shirt_r13 = new ModelRenderer(this);
		Shirt_r13.func_78793_a(4.9222F, -1.0585F, 0.3993F);
		Body.func_78792_a(Shirt_r13);
		setRotationAngle(Shirt_r13, -0.0077F, -0.1744F, 0.0443F);
		Shirt_r13.func_78784_a(52, 66).func_228303_a_(-0.5F, 0.0F, -2.0F, 2.0F, 0.0F, 4.0F, 0.0F, false);

		Shirt_r14 = new ModelRenderer(this);
		Shirt_r14.func_78793_a(4.786F, 0.2111F, -2.8747F);
		Body.func_78792_a(Shirt_r14);
		setRotationAngle(Shirt_r14, 0.4241F, -0.0886F, 0.4453F);
		Shirt_r14.func_78784_a(68, 29).func_228303_a_(-0.3909F, -0.5F, -1.0F, 0.0F, 5.0F, 3.0F, 0.0F, false);

		LeftLeg = new ModelRenderer(this);
		LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
		// The leg has a plain 4x12x4 box plus three inflated boxes: an upper one (y -1 to 4,
		// inflated 0.26), a lower one (y 7 to 12, inflated 0.25), and a 1-deep box at z -3.5 that
		// sticks out in front of the leg's front face at z -2.
		LeftLeg.func_78784_a(36, 62).func_228303_a_(-2.0F, -1.0F, -2.0F, 4.0F, 5.0F, 4.0F, 0.26F, false);
		LeftLeg.func_78784_a(50, 10).func_228303_a_(-2.0F, 10.0F, -3.5F, 4.0F, 2.0F, 1.0F, 0.25F, false);
		LeftLeg.func_78784_a(80, 112).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);
		LeftLeg.func_78784_a(0, 61).func_228303_a_(-2.0F, 7.0F, -2.0F, 4.0F, 5.0F, 4.0F, 0.25F, false);

		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		// As on the right arm, a 4x6x4 box inflated by 0.3 covers the top half of the 12-high arm
		// box.
		LeftArm.func_78784_a(56, 56).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.3F, false);
		LeftArm.func_78784_a(96, 112).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);

		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		RightArm.func_78784_a(80, 96).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);
		RightArm.func_78784_a(20, 56).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.3F, false);

		RightLeg = new ModelRenderer(this);
		RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightLeg.func_78784_a(0, 96).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);
		RightLeg.func_78784_a(60, 70).func_228303_a_(-2.0F, 10.0F, -3.5F, 4.0F, 2.0F, 1.0F, 0.25F, false);
		RightLeg.func_78784_a(16, 66).func_228303_a_(-2.0F, 7.0F, -2.0F, 4.0F, 5.0F, 4.0F, 0.25F, false);
		RightLeg.func_78784_a(62, 45).func_228303_a_(-2.0F, -1.0F, -2.0F, 4.0F, 5.0F, 4.0F, 0.26F, false);

		// Assigning the base class's six part fields here means the inherited pose code turns
		// these parts. Without these assignments, those fields would keep the base class's own
		// parts and this model would stay unposed.
		super.field_78115_e = Body;
		super.field_78116_c = Head;
		super.field_178724_i = LeftArm;
		super.field_178723_h = RightArm;
		super.field_178722_k = LeftLeg;
		super.field_178721_j = RightLeg;
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Only forwards to the superclass. Any per-frame pose therefore comes from there and lands
		// on whichever parts the superclass fields point at, which the constructor sets.
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// These superclass fields are pointed at this model's parts in the constructor and again
		// here, on every render, so superclass code that reads them works on the same objects as
		// the ones drawn below.
		super.field_78115_e = Body;
		super.field_78116_c = Head;
		super.field_178724_i = LeftArm;
		super.field_178723_h = RightArm;
		super.field_178722_k = LeftLeg;
		super.field_178721_j = RightLeg;
		
		// Each main part draws its own boxes and then its children, so Head and Body also draw the
		// glasses, hat and shirt pieces. This method draws only these six parts and no other
		// base-class part.
		Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		RightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * All three angle fields are overwritten, not added to, so only the last call counts. The
	 * constructor uses it only on child parts, whose angles the base pose step never resets.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
