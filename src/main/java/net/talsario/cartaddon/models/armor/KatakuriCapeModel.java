/*
 * Builds an armor model of a two-layer scarf and a three-panel cape on a BipedModel, and swings
 * the cape according to how far the wearer moved. The constructor builds three roots, ScarfTop,
 * ScarfBottom and cape, and hangs child ModelRenderers from them. Each child gets its pivot, angle
 * and boxes once, and no method here changes them later except capeback's X angle. func_225597_a_
 * recomputes that one angle in degrees and stores it as radians. func_225598_a_ then copies angles
 * from inherited biped parts onto the roots and draws the three roots, which carry every child and
 * the stored cape angle with them.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;

/**
 * Adds its own parts instead of reusing the inherited biped boxes. Only the three roots below are
 * drawn, so the inherited parts matter only through the angles copied from them.
 */
public class KatakuriCapeModel<T extends LivingEntity> extends BipedModel<T> {

	/**
	 * Root of the upper scarf ring, with cube_r1 to cube_r14 as children. Unlike the other two
	 * roots, it takes its angles from field_78116_c.
	 */
	private final ModelRenderer ScarfTop;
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
	/**
	 * Root of the wide lower scarf band, with cube_r15 to cube_r28 as children.
	 */
	private final ModelRenderer ScarfBottom;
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
	private final ModelRenderer cube_r26;
	private final ModelRenderer cube_r27;
	private final ModelRenderer cube_r28;
	/**
	 * Root with no boxes whose only child is capeback. capeleft and caperight hang from capeback,
	 * so one rotation of capeback swings all three cape panels.
	 */
	private final ModelRenderer cape;
	private final ModelRenderer capeback;
	private final ModelRenderer cube_r29;
	private final ModelRenderer capeleft;
	private final ModelRenderer cube_r30;
	private final ModelRenderer cube_r31;
	private final ModelRenderer caperight;
	private final ModelRenderer cube_r32;
	private final ModelRenderer cube_r33;

	/**
	 * Builds the whole part tree once. All geometry and fixed angles are set here, and the only
	 * value that changes per entity is capeback's angle.
	 */
	public KatakuriCapeModel() {
		super(1f);
		// The sheet must be 128 square. cube_r29's 21x2x11 box at offset (64, 115) needs
		// 2*(11+21)=64 columns and 11+2=13 rows, which end exactly at 128 in both directions.
		this.field_78090_t = 128;
		this.field_78089_u = 128;
	    
      ScarfTop = new ModelRenderer(this);
      ScarfTop.func_78793_a(0.0F, 0.0F, 0.0F);
      // After the texture offset come the box corner, its three sizes, a grow amount of 0 and a
      // mirror flag. This 10x4x10 box spans x and z from -5 to 5.
      ScarfTop.func_78784_a(0, 10).func_228303_a_(-5.0F, -3.0F, -5.0F, 10.0F, 4.0F, 10.0F, 0.0F, false);

      cube_r1 = new ModelRenderer(this);
      // Every cube_r part follows the same steps: create it, set its pivot, attach it to its
      // parent, set its rotation, then add boxes. Rotations are in radians, so 3.1416 turns a part
      // half a turn and 1.5708 a quarter turn.
      cube_r1.func_78793_a(0.0F, -3.2164F, -5.9763F);
      ScarfTop.func_78792_a(cube_r1);
      setRotationAngle(cube_r1, 1.789F, 0.0F, -3.1416F);
      // A depth of zero makes this a flat 10x1 plane. Most scarf pieces are such planes, tilted
      // about their pivot.
      cube_r1.func_78784_a(61, 22).func_228303_a_(-5.0F, 0.0F, 0.0F, 10.0F, 1.0F, 0.0F, 0.0F, true);

      cube_r2 = new ModelRenderer(this);
      cube_r2.func_78793_a(-1.0F, -1.383F, -5.0358F);
      ScarfTop.func_78792_a(cube_r2);
      setRotationAngle(cube_r2, 2.4435F, 0.0F, 3.1416F);
      cube_r2.func_78784_a(28, 51).func_228303_a_(-2.0F, -0.5F, 0.3358F, 2.0F, 1.0F, 0.0F, 0.0F, true);

      cube_r3 = new ModelRenderer(this);
      cube_r3.func_78793_a(0.0F, -3.2164F, -5.9763F);
      ScarfTop.func_78792_a(cube_r3);
      setRotationAngle(cube_r3, 1.789F, 0.0F, 3.1416F);
      cube_r3.func_78784_a(61, 22).func_228303_a_(-5.0F, 0.0F, 0.0F, 10.0F, 1.0F, 0.0F, 0.0F, false);

      cube_r4 = new ModelRenderer(this);
      // Sits at x 5.001 while cube_r5 sits at -4.999, each just off one of the ScarfTop box's side
      // faces at x=±5.
      cube_r4.func_78793_a(5.001F, 2.0F, 0.0F);
      ScarfTop.func_78792_a(cube_r4);
      setRotationAngle(cube_r4, 0.0F, -1.5708F, 0.0F);
      cube_r4.func_78784_a(32, 47).func_228303_a_(-5.0F, -1.0F, 0.0F, 10.0F, 1.0F, 0.0F, 0.0F, false);

      cube_r5 = new ModelRenderer(this);
      cube_r5.func_78793_a(-4.999F, 2.0F, 0.0F);
      ScarfTop.func_78792_a(cube_r5);
      setRotationAngle(cube_r5, 0.0F, -1.5708F, 0.0F);
      cube_r5.func_78784_a(39, 31).func_228303_a_(-5.0F, -1.0F, 0.0F, 10.0F, 1.0F, 0.0F, 0.0F, true);

      cube_r6 = new ModelRenderer(this);
      cube_r6.func_78793_a(-5.4536F, -3.2104F, 0.0F);
      ScarfTop.func_78792_a(cube_r6);
      setRotationAngle(cube_r6, 0.0F, -1.5708F, -1.1345F);
      cube_r6.func_78784_a(48, 59).func_228303_a_(-5.0F, -0.5F, 0.0F, 10.0F, 1.0F, 0.0F, 0.0F, true);

      cube_r7 = new ModelRenderer(this);
      cube_r7.func_78793_a(3.0F, -1.383F, -5.0358F);
      ScarfTop.func_78792_a(cube_r7);
      setRotationAngle(cube_r7, 2.4435F, 0.0F, -3.1416F);
      cube_r7.func_78784_a(58, 56).func_228303_a_(-2.0F, -0.5F, 0.3358F, 4.0F, 1.0F, 0.0F, 0.0F, false);

      cube_r8 = new ModelRenderer(this);
      cube_r8.func_78793_a(-6.0F, -1.766F, 5.6428F);
      ScarfTop.func_78792_a(cube_r8);
      setRotationAngle(cube_r8, -0.6981F, 0.0F, 0.0F);
      cube_r8.func_78784_a(0, 11).func_228303_a_(1.0F, 0.0F, 0.0F, 4.0F, 1.0F, 0.0F, 0.0F, true);
      // Two boxes on one renderer share its pivot and tilt. These start 6 units apart along x (at
      // 1 and 7); the first is mirrored and the second is not.
      cube_r8.func_78784_a(30, 58).func_228303_a_(7.0F, 0.0F, 0.0F, 4.0F, 1.0F, 0.0F, 0.0F, false);

      cube_r9 = new ModelRenderer(this);
      cube_r9.func_78793_a(0.0F, -3.3007F, 5.9537F);
      ScarfTop.func_78792_a(cube_r9);
      setRotationAngle(cube_r9, -1.2654F, 0.0F, 0.0F);
      cube_r9.func_78784_a(20, 71).func_228303_a_(-5.0F, 0.0F, 0.0F, 10.0F, 1.0F, 0.0F, 0.0F, false);

      cube_r10 = new ModelRenderer(this);
      cube_r10.func_78793_a(0.0F, 1.9914F, -5.1305F);
      ScarfTop.func_78792_a(cube_r10);
      setRotationAngle(cube_r10, -0.1309F, 0.0F, 0.0F);
      cube_r10.func_78784_a(32, 44).func_228303_a_(-5.0F, -1.0F, 0.0F, 10.0F, 1.0F, 0.0F, 0.0F, false);

      cube_r11 = new ModelRenderer(this);
      cube_r11.func_78793_a(11.0F, 2.4647F, 5.3237F);
      ScarfTop.func_78792_a(cube_r11);
      setRotationAngle(cube_r11, 0.2182F, 0.0F, 0.0F);
      // The box starts at -16 to offset the pivot's x of 11, so it covers x from -5 to 5 like its
      // neighbours. The rotation is about X only, so x is unchanged.
      cube_r11.func_78784_a(40, 23).func_228303_a_(-16.0F, -1.5F, 0.0F, 10.0F, 1.0F, 0.0F, 0.0F, false);

      cube_r12 = new ModelRenderer(this);
      cube_r12.func_78793_a(5.4536F, -3.2104F, 0.0F);
      ScarfTop.func_78792_a(cube_r12);
      setRotationAngle(cube_r12, 0.0F, 1.5708F, 1.1345F);
      cube_r12.func_78784_a(40, 22).func_228303_a_(-5.0F, -0.5F, 0.0F, 10.0F, 1.0F, 0.0F, 0.0F, false);

      cube_r13 = new ModelRenderer(this);
      cube_r13.func_78793_a(0.0F, -1.383F, 5.3214F);
      ScarfTop.func_78792_a(cube_r13);
      setRotationAngle(cube_r13, -0.6981F, 0.0F, 0.0F);
      cube_r13.func_78784_a(28, 50).func_228303_a_(-1.0F, -0.5F, 0.0F, 2.0F, 1.0F, 0.0F, 0.0F, false);

      cube_r14 = new ModelRenderer(this);
      cube_r14.func_78793_a(-3.0F, -1.383F, -5.0358F);
      ScarfTop.func_78792_a(cube_r14);
      setRotationAngle(cube_r14, 2.4435F, 0.0F, 3.1416F);
      cube_r14.func_78784_a(0, 11).func_228303_a_(-2.0F, -0.5F, 0.3358F, 4.0F, 1.0F, 0.0F, 0.0F, false);

      ScarfBottom = new ModelRenderer(this);
      ScarfBottom.func_78793_a(0.0F, 0.0F, 0.0F);
      // An 18x4x6 band spanning x from -9 to 9, wider than ScarfTop's 10 but only 6 deep.
      ScarfBottom.func_78784_a(0, 0).func_228303_a_(-9.0F, -1.0F, -3.0F, 18.0F, 4.0F, 6.0F, 0.0F, false);

      cube_r15 = new ModelRenderer(this);
      cube_r15.func_78793_a(0.0F, 3.4217F, -3.2687F);
      ScarfBottom.func_78792_a(cube_r15);
      setRotationAngle(cube_r15, -2.5744F, 0.0F, -3.1416F);
      cube_r15.func_78784_a(24, 26).func_228303_a_(-9.0F, -0.5F, 0.0F, 18.0F, 2.0F, 0.0F, 0.0F, true);

      cube_r16 = new ModelRenderer(this);
      cube_r16.func_78793_a(0.0F, 3.4217F, 3.2687F);
      ScarfBottom.func_78792_a(cube_r16);
      setRotationAngle(cube_r16, 2.5744F, 0.0F, -3.1416F);
      cube_r16.func_78784_a(24, 24).func_228303_a_(-9.0F, -0.5F, 0.0F, 18.0F, 2.0F, 0.0F, 0.0F, true);

      cube_r17 = new ModelRenderer(this);
      cube_r17.func_78793_a(9.4527F, -1.2122F, -2.0F);
      ScarfBottom.func_78792_a(cube_r17);
      setRotationAngle(cube_r17, 0.0F, 1.5708F, 1.1345F);
      cube_r17.func_78784_a(52, 44).func_228303_a_(-5.0F, -1.5F, 0.0F, 6.0F, 2.0F, 0.0F, 0.0F, true);

      cube_r18 = new ModelRenderer(this);
      cube_r18.func_78793_a(-15.0F, 2.2651F, -3.806F);
      ScarfBottom.func_78792_a(cube_r18);
      setRotationAngle(cube_r18, -0.5672F, 0.0F, 0.0F);
      // The pivot x of -15 plus box starts of 20 and 6 places these strips at x 5 to 9 and -9 to
      // -5, the two ends of the band.
      cube_r18.func_78784_a(58, 57).func_228303_a_(20.0F, -1.5F, 0.0F, 4.0F, 1.0F, 0.0F, 0.0F, false);
      cube_r18.func_78784_a(30, 15).func_228303_a_(6.0F, -1.5F, 0.0F, 4.0F, 1.0F, 0.0F, 0.0F, false);

      cube_r19 = new ModelRenderer(this);
      cube_r19.func_78793_a(-7.0F, 1.4222F, 3.2678F);
      ScarfBottom.func_78792_a(cube_r19);
      setRotationAngle(cube_r19, 0.5672F, 0.0F, 0.0F);
      // The same offset trick from pivot x -7: boxes starting at -2 and 12 land at x -9 to -5 and
      // 5 to 9.
      cube_r19.func_78784_a(49, 66).func_228303_a_(-2.0F, -0.5F, 0.0F, 4.0F, 1.0F, 0.0F, 0.0F, true);
      cube_r19.func_78784_a(56, 43).func_228303_a_(12.0F, -0.5F, 0.0F, 4.0F, 1.0F, 0.0F, 0.0F, false);

      cube_r20 = new ModelRenderer(this);
      cube_r20.func_78793_a(0.0F, 3.4217F, 3.2687F);
      ScarfBottom.func_78792_a(cube_r20);
      setRotationAngle(cube_r20, 2.5744F, 0.0F, 3.1416F);
      cube_r20.func_78784_a(24, 24).func_228303_a_(-9.0F, -0.5F, 0.0F, 18.0F, 2.0F, 0.0F, 0.0F, false);

      cube_r21 = new ModelRenderer(this);
      cube_r21.func_78793_a(9.342F, 3.9397F, 0.0F);
      ScarfBottom.func_78792_a(cube_r21);
      setRotationAngle(cube_r21, 3.1416F, 0.0F, 2.7925F);
      // A box of zero width makes a 2x6 plane facing along x. It sits at the band's end and is
      // turned about X and Z.
      cube_r21.func_78784_a(48, 48).func_228303_a_(0.0F, -1.0F, -3.0F, 0.0F, 2.0F, 6.0F, 0.0F, false);

      cube_r22 = new ModelRenderer(this);
      cube_r22.func_78793_a(4.0F, -1.3007F, -3.9537F);
      ScarfBottom.func_78792_a(cube_r22);
      setRotationAngle(cube_r22, 1.8762F, 0.0F, 3.1416F);
      cube_r22.func_78784_a(16, 42).func_228303_a_(-5.0F, -1.0F, 0.0F, 4.0F, 2.0F, 0.0F, 0.0F, false);

      cube_r23 = new ModelRenderer(this);
      cube_r23.func_78793_a(10.0F, -1.3007F, 3.9537F);
      ScarfBottom.func_78792_a(cube_r23);
      setRotationAngle(cube_r23, -1.2654F, 0.0F, 0.0F);
      cube_r23.func_78784_a(16, 40).func_228303_a_(-5.0F, -1.0F, 0.0F, 4.0F, 2.0F, 0.0F, 0.0F, false);
      // From pivot x 10, boxes starting at -5 and -19 cover x 5 to 9 and -9 to -5.
      cube_r23.func_78784_a(0, 13).func_228303_a_(-19.0F, -1.0F, 0.0F, 4.0F, 2.0F, 0.0F, 0.0F, false);

      cube_r24 = new ModelRenderer(this);
      cube_r24.func_78793_a(-9.2509F, 1.4325F, 0.0F);
      ScarfBottom.func_78792_a(cube_r24);
      setRotationAngle(cube_r24, 0.0F, -1.5708F, -2.618F);
      cube_r24.func_78784_a(42, 0).func_228303_a_(-3.0F, -0.5F, 0.0F, 6.0F, 1.0F, 0.0F, 0.0F, true);

      cube_r25 = new ModelRenderer(this);
      cube_r25.func_78793_a(-4.0F, -1.3007F, -3.9537F);
      ScarfBottom.func_78792_a(cube_r25);
      setRotationAngle(cube_r25, 1.8762F, 0.0F, -3.1416F);
      cube_r25.func_78784_a(50, 62).func_228303_a_(1.0F, -1.0F, 0.0F, 4.0F, 2.0F, 0.0F, 0.0F, false);

      cube_r26 = new ModelRenderer(this);
      cube_r26.func_78793_a(9.2509F, 1.4325F, 0.0F);
      ScarfBottom.func_78792_a(cube_r26);
      setRotationAngle(cube_r26, 0.0F, 1.5708F, 2.618F);
      cube_r26.func_78784_a(56, 42).func_228303_a_(-3.0F, -0.5F, 0.0F, 6.0F, 1.0F, 0.0F, 0.0F, false);

      cube_r27 = new ModelRenderer(this);
      cube_r27.func_78793_a(-9.4527F, -1.2122F, -2.0F);
      ScarfBottom.func_78792_a(cube_r27);
      setRotationAngle(cube_r27, 0.0F, -1.5708F, -1.1345F);
      cube_r27.func_78784_a(52, 44).func_228303_a_(-1.0F, -1.5F, 0.0F, 6.0F, 2.0F, 0.0F, 0.0F, false);

      cube_r28 = new ModelRenderer(this);
      cube_r28.func_78793_a(-9.342F, 3.9397F, 0.0F);
      ScarfBottom.func_78792_a(cube_r28);
      setRotationAngle(cube_r28, 3.1416F, 0.0F, -2.7925F);
      cube_r28.func_78784_a(61, 19).func_228303_a_(0.0F, -1.0F, -3.0F, 0.0F, 2.0F, 6.0F, 0.0F, false);

      cape = new ModelRenderer(this);
      // Pivot at the origin with no boxes. It exists so a single renderer can take copied angles
      // and be drawn.
      cape.func_78793_a(0.0F, 0.0F, 0.0F);
      
      
      capeback = new ModelRenderer(this);
      // The pivot (0, 1, 3) is the hinge that func_225597_a_ rotates about. Its X angle is not set
      // here, only in that method.
      capeback.func_78793_a(0.0F, 1.0F, 3.0F);
      cape.func_78792_a(capeback);
      
      cube_r29 = new ModelRenderer(this);
      cube_r29.func_78793_a(4.306F, 0.7751F, 0.7054F);
      capeback.func_78792_a(cube_r29);
      setRotationAngle(cube_r29, -1.4835F, 0.0F, 0.0F);
      // All five back boxes hang from one pivot tilted -1.4835 about X, so the whole back panel
      // moves as one with capeback.
      cube_r29.func_78784_a(64, 115).func_228303_a_(-15.0F, -1.0F, 9.0F, 21.0F, 2.0F, 11.0F, 0.0F, false);
      cube_r29.func_78784_a(79, 45).func_228303_a_(3.0F, -1.0051F, 1.9846F, 2.0F, 2.0F, 7.0F, 0.0F, false);
      cube_r29.func_78784_a(64, 115).func_228303_a_(-14.612F, -1.0F, 9.0F, 21.0F, 2.0F, 11.0F, 0.0F, true);
      cube_r29.func_78784_a(79, 45).func_228303_a_(-13.612F, -1.0051F, 1.9846F, 2.0F, 2.0F, 7.0F, 0.0F, true);
      cube_r29.func_78784_a(0, 115).func_228303_a_(-11.612F, -1.0F, -2.0F, 15.0F, 2.0F, 11.0F, 0.0F, true);

      capeleft = new ModelRenderer(this);
      // capeleft and caperight are pivots with no boxes, mirrored in x (±6.5451). Their children
      // have negated x offsets and negated Y and Z rotations, which makes the side panels
      // symmetric.
      capeleft.func_78793_a(-6.5451F, -1.7469F, -0.0879F);
      capeback.func_78792_a(capeleft);
      

      cube_r30 = new ModelRenderer(this);
      cube_r30.func_78793_a(-3.1633F, 11.522F, -2.5071F);
      capeleft.func_78792_a(cube_r30);
      setRotationAngle(cube_r30, -1.309F, -1.4835F, 0.0F);
      cube_r30.func_78784_a(37, 79).func_228303_a_(-1.5F, -1.0F, -11.0F, 3.0F, 2.0F, 22.0F, 0.0F, false);

      cube_r31 = new ModelRenderer(this);
      cube_r31.func_78793_a(-2.2772F, 11.522F, 0.4644F);
      capeleft.func_78792_a(cube_r31);
      setRotationAngle(cube_r31, -1.5414F, -1.1453F, 0.2076F);
      cube_r31.func_78784_a(78, 76).func_228303_a_(-2.0F, -1.0051F, -11.0065F, 3.0F, 2.0F, 22.0F, 0.0F, false);

      caperight = new ModelRenderer(this);
      caperight.func_78793_a(6.5451F, -1.7469F, -0.0879F);
      capeback.func_78792_a(caperight);
      

      cube_r32 = new ModelRenderer(this);
      cube_r32.func_78793_a(3.1633F, 11.522F, -2.5071F);
      caperight.func_78792_a(cube_r32);
      setRotationAngle(cube_r32, -1.309F, 1.4835F, 0.0F);
      cube_r32.func_78784_a(78, 45).func_228303_a_(-1.5F, -1.0F, -11.0F, 3.0F, 2.0F, 22.0F, 0.0F, true);

      cube_r33 = new ModelRenderer(this);
      cube_r33.func_78793_a(2.2772F, 11.522F, 0.4644F);
      caperight.func_78792_a(cube_r33);
      setRotationAngle(cube_r33, -1.5414F, 1.1453F, -0.2076F);
      cube_r33.func_78784_a(9, 72).func_228303_a_(-1.0F, -1.0051F, -11.0065F, 3.0F, 2.0F, 22.0F, 0.0F, true);

		}

	/**
	 * Ignores limbSwing, limbSwingAmount, netHeadYaw and headPitch, and does not call super. The
	 * only thing it changes is capeback's angle, driven by the wearer's movement and ageInTicks.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// dist is what func_70092_e returns for field_70169_q, field_70167_r and
			// field_70166_s. A value of zero leaves the cape hanging at rest.
			double dist = entity.func_70092_e(entity.field_70169_q, entity.field_70167_r, entity.field_70166_s);
	      // Any positive value up to 0.02 is pushed just above 0.02, so isMoving is true for every
	      // dist above zero. For example, a small move of 0.01 becomes 0.03.
	      if (dist > 0 && dist <= 0.02D) {
	         dist += 0.02D;
	      }
	      
	      //0 - 70
	      double angle = MathHelper.func_151237_a(dist * 1000D - 1D, 0D, 70D);
	      
	      // Tracing the clamp: dist 0.03 gives 0.03*1000-1=29 degrees, 0.05 gives 49, and 0.1
	      // gives 99, capped at 70. A dist of 0 gives -1, raised to 0, and skips the wobble below.
	      boolean isMoving = dist > 0.02D;
	      if (isMoving) {
	         // Adds a wobble scaled by 6 degrees, built from func_76126_a of
	         // MathHelper.func_219803_d. Its inputs are the fractional part of ageInTicks and the
	         // wearer's field_70141_P and field_70140_Q.
	         angle += (double)(MathHelper.func_76126_a((float) MathHelper.func_219803_d(ageInTicks % 1.0F, entity.field_70141_P, entity.field_70140_Q)) * 6.0F);
	      }
	      // Only capeback is rotated, on the axis that setRotationAngle's x argument writes. The
	      // degree value is converted to radians, so 70 degrees becomes about 1.22.
	      this.capeback.field_78795_f = (float) Math.toRadians(angle);
		}
	
	/**
	 * Does not call super, so none of the inherited biped boxes are drawn by this model.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Angles are copied before any drawing so that every root uses the current pose. The scarf
		// top takes field_78116_c, while the scarf bottom and cape both take field_78115_e.
		ScarfTop.func_217177_a(field_78116_c);
		ScarfBottom.func_217177_a(field_78115_e);
		cape.func_217177_a(field_78115_e);
		// Only the three roots are drawn; their children, including capeback's swing, are drawn
		// through them. All parts use the same colour, light and overlay values.
		cape.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		ScarfBottom.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		ScarfTop.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Writes all three angles at once, overwriting any earlier values. The constructor uses it for
	 * fixed poses, while func_225597_a_ writes capeback's field_78795_f directly.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

}
