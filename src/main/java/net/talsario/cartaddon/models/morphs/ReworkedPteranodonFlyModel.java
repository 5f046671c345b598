/*
 * Builds a winged, crested, beaked creature out of nested box parts, poses its wings and head on
 * every frame, and draws it. The constructor lays out six root parts: head, body, two wings and
 * two legs. Each root gets its attached child boxes, and each child is given a fixed tilt through
 * setRotationAngle. func_225597_a_ then overwrites the wing angles on every call: a folded dive
 * pose when the entity falls fast, a symmetric flap otherwise. It also resets the head and bends
 * it from the swing progress. func_225598_a_ draws the roots under nested matrix pushes and
 * stretches only the wings sideways, while func_225599_a_ places a held item relative to the head.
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
 * Implementing IHasArm is what requires the hand placement method func_225599_a_ further down.
 */
public class ReworkedPteranodonFlyModel<T extends LivingEntity> extends MorphModel<T> implements IHasArm {
	
	/**
	 * Six fields are roots that func_225598_a_ draws directly: body, head, rightarm, leftarm,
	 * leftleg and rightleg. Every other field is attached to one of them in the constructor, is
	 * drawn only through its parent and moves with whatever rotation the parent gets. Head is its
	 * own root rather than a child of body, which is why the animation copies body yaw into it by
	 * hand.
	 */
	private final ModelRenderer body;
	private final ModelRenderer torso_r1;
	private final ModelRenderer head;
	private final ModelRenderer crest1_r1;
	private final ModelRenderer beak2_r1;
	private final ModelRenderer crest4_r1;
	private final ModelRenderer head1_r1;
	private final ModelRenderer neck_r1;
	private final ModelRenderer rightarm;
	private final ModelRenderer fingers_r1;
	private final ModelRenderer finger_r1;
	private final ModelRenderer finger_r2;
	private final ModelRenderer forearm2_r1;
	private final ModelRenderer forearm_r1;
	private final ModelRenderer shoulder_r1;
	private final ModelRenderer leftarm;
	private final ModelRenderer shoulder_r2;
	private final ModelRenderer bicep_r1;
	private final ModelRenderer forearm2_r2;
	private final ModelRenderer finger_r3;
	private final ModelRenderer finger_r4;
	private final ModelRenderer fingers_r2;
	private final ModelRenderer leftleg;
	private final ModelRenderer toe_r1;
	private final ModelRenderer toe_r2;
	private final ModelRenderer toe_r3;
	private final ModelRenderer toe_r4;
	private final ModelRenderer foot_r1;
	private final ModelRenderer heel_r1;
	private final ModelRenderer thigh_r1;
	private final ModelRenderer rightleg;
	private final ModelRenderer toe_r5;
	private final ModelRenderer toe_r6;
	private final ModelRenderer toe_r7;
	private final ModelRenderer toe_r8;
	private final ModelRenderer foot_r2;
	private final ModelRenderer heel_r2;
	private final ModelRenderer thigh_r2;

	public ReworkedPteranodonFlyModel() {
		super(1.0f);
		// Set before any ModelRenderer is built from this model, so the parts below are made with
		// this sheet size. Every func_78784_a offset is a position on this 128 by 128 sheet.
		field_78090_t = 128;
		field_78089_u = 128;

		this.body = new ModelRenderer(this);
		this.body.func_78793_a(0.0F, 11.7347F, -2.203F);
		// Each func_78784_a and func_228303_a_ pair picks a texture offset and then adds a box.
		// The box arguments are corner x, y and z, size x, y and z, an inflation amount and a
		// mirror flag.
		this.body.func_78784_a(0, 24).func_228303_a_(-3.0F, -1.7347F, -3.797F, 6.0F, 5.0F, 8.0F, 0.0F, false);
		// Boxes with a zero size, like the 4 by 0 by 3 and 8 by 0 by 6 ones here, are flat planes.
		// Matching halves at plus and minus x share one texture region, and the mirror flag is set
		// on the plus-x copy so its texture is flipped.
		this.body.func_78784_a(34, 52).func_228303_a_(0.0F, 0.7653F, 11.203F, 4.0F, 0.0F, 3.0F, 0.0F, true);
		this.body.func_78784_a(34, 52).func_228303_a_(0.0F, 0.7653F, 10.203F, 0.0F, 0.0F, 3.0F, 0.0F, false);
		this.body.func_78784_a(34, 52).func_228303_a_(-4.0F, 0.7653F, 11.203F, 4.0F, 0.0F, 3.0F, 0.0F, false);
		this.body.func_78784_a(0, 18).func_228303_a_(0.0F, 0.7653F, 5.203F, 8.0F, 0.0F, 6.0F, 0.0F, true);
		this.body.func_78784_a(0, 18).func_228303_a_(-8.0F, 0.7653F, 5.203F, 8.0F, 0.0F, 6.0F, 0.0F, false);
		this.body.func_78784_a(52, 63).func_228303_a_(-1.0F, 0.2653F, 8.203F, 2.0F, 2.0F, 3.0F, 0.0F, false);

		this.torso_r1 = new ModelRenderer(this);
		this.torso_r1.func_78793_a(0.0F, 1.2653F, 5.203F);
		this.body.func_78792_a(torso_r1);
		// 0.1745 rad is about 10 degrees. Child tilts set in the constructor are never touched by
		// the animation code, so they stay fixed relative to their parent.
		this.setRotationAngle(torso_r1, -0.1745F, 0.0F, 0.0F);
		this.torso_r1.func_78784_a(28, 24).func_228303_a_(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 6.0F, 0.0F, false);

		this.head = new ModelRenderer(this);
		this.head.func_78793_a(0.0F, 12.7573F, -6.1691F);
		this.head.func_78784_a(18, 52).func_228303_a_(-0.5F, -1.7573F, -12.8309F, 1.0F, 2.0F, 7.0F, 0.0F, false);

		this.crest1_r1 = new ModelRenderer(this);
		this.crest1_r1.func_78793_a(-1.0F, -5.7573F, -3.8309F);
		this.head.func_78792_a(crest1_r1);
		this.setRotationAngle(crest1_r1, -0.6545F, 0.0F, 0.0F);
		// The three crest strips share this child's -0.6545 rad tilt (about 37.5 degrees). The
		// negative inflation value shrinks each of them by 0.01 on every side.
		this.crest1_r1.func_78784_a(10, 62).func_228303_a_(0.5F, -9.0F, -1.0F, 1.0F, 10.0F, 1.0F, -0.01F, false);
		this.crest1_r1.func_78784_a(38, 66).func_228303_a_(0.5F, -4.0F, 0.0F, 1.0F, 4.0F, 1.0F, -0.01F, false);
		this.crest1_r1.func_78784_a(66, 10).func_228303_a_(0.5F, -6.0F, 1.0F, 1.0F, 6.0F, 1.0F, -0.01F, false);

		this.beak2_r1 = new ModelRenderer(this);
		this.beak2_r1.func_78793_a(0.0F, 0.2427F, -8.8309F);
		this.head.func_78792_a(beak2_r1);
		this.setRotationAngle(beak2_r1, 0.0873F, 0.0F, 0.0F);
		this.beak2_r1.func_78784_a(0, 37).func_228303_a_(-1.0F, -3.0F, -4.0F, 2.0F, 2.0F, 7.0F, 0.0F, false);

		this.crest4_r1 = new ModelRenderer(this);
		this.crest4_r1.func_78793_a(0.0F, -3.7573F, -3.8309F);
		this.head.func_78792_a(crest4_r1);
		this.setRotationAngle(crest4_r1, -0.1309F, 0.0F, 0.0F);
		this.crest4_r1.func_78784_a(66, 0).func_228303_a_(-0.5F, -2.0F, -1.0F, 1.0F, 3.0F, 3.0F, 0.0F, false);

		this.head1_r1 = new ModelRenderer(this);
		this.head1_r1.func_78793_a(0.0F, -0.7573F, -2.8309F);
		this.head.func_78792_a(head1_r1);
		this.setRotationAngle(head1_r1, 0.0873F, 0.0F, 0.0F);
		this.head1_r1.func_78784_a(28, 34).func_228303_a_(-2.0F, -3.0F, -4.0F, 4.0F, 4.0F, 5.0F, 0.0F, false);

		this.neck_r1 = new ModelRenderer(this);
		this.neck_r1.func_78793_a(0.0F, 0.2427F, -0.8309F);
		this.head.func_78792_a(neck_r1);
		this.setRotationAngle(neck_r1, -0.3491F, 0.0F, 0.0F);
		this.neck_r1.func_78784_a(46, 55).func_228303_a_(-1.0F, -2.0F, -2.0F, 2.0F, 3.0F, 4.0F, 0.0F, false);

		this.rightarm = new ModelRenderer(this);
		this.rightarm.func_78793_a(-3.2937F, 12.5535F, -3.4051F);
		// The wing membrane is a 24 by 0 by 9 flat plane running from x = -22.7063 to 1.2937
		// around the pivot at -3.2937. Its tip therefore sits 26 pixels from the centre, matching
		// the left wing's tip at 3.2937 + 22.7063 = 26 on the other side.
		this.rightarm.func_78784_a(0, 9).func_228303_a_(-22.7063F, -0.0535F, -2.5949F, 24.0F, 0.0F, 9.0F, 0.0F, false);

		this.fingers_r1 = new ModelRenderer(this);
		this.fingers_r1.func_78793_a(-12.7063F, 1.4465F, -3.5949F);
		this.rightarm.func_78792_a(fingers_r1);
		this.setRotationAngle(fingers_r1, -0.1745F, 0.0F, 0.0F);
		this.fingers_r1.func_78784_a(14, 67).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 1.0F, 0.0F, false);

		this.finger_r1 = new ModelRenderer(this);
		this.finger_r1.func_78793_a(-22.2927F, -0.0535F, 2.254F);
		this.rightarm.func_78792_a(finger_r1);
		this.setRotationAngle(finger_r1, 0.0F, 2.7489F, 0.0F);
		this.finger_r1.func_78784_a(54, 42).func_228303_a_(-1.5F, -0.5F, -3.5F, 1.0F, 1.0F, 7.0F, 0.0F, false);

		this.finger_r2 = new ModelRenderer(this);
		this.finger_r2.func_78793_a(-16.4954F, -0.0535F, -1.9156F);
		this.rightarm.func_78792_a(finger_r2);
		this.setRotationAngle(finger_r2, 0.0F, 2.0071F, 0.0F);
		this.finger_r2.func_78784_a(36, 43).func_228303_a_(-0.5F, -0.5F, -4.0F, 1.0F, 1.0F, 8.0F, 0.0F, false);

		this.forearm2_r1 = new ModelRenderer(this);
		this.forearm2_r1.func_78793_a(-10.7936F, -0.0535F, -1.2297F);
		this.rightarm.func_78792_a(forearm2_r1);
		this.setRotationAngle(forearm2_r1, 0.0F, 1.2654F, 0.0F);
		this.forearm2_r1.func_78784_a(48, 18).func_228303_a_(0.0F, -0.5F, -3.5F, 2.0F, 1.0F, 7.0F, 0.0F, false);

		this.forearm_r1 = new ModelRenderer(this);
		this.forearm_r1.func_78793_a(-2.7063F, 0.4465F, 2.4051F);
		this.rightarm.func_78792_a(forearm_r1);
		this.setRotationAngle(forearm_r1, 0.0F, 0.6109F, 0.0F);
		this.forearm_r1.func_78784_a(48, 26).func_228303_a_(-3.0F, -1.0F, -6.0F, 2.0F, 1.0F, 7.0F, 0.0F, false);
		this.forearm_r1.func_78784_a(40, 62).func_228303_a_(-1.0F, -1.5F, -1.0F, 4.0F, 2.0F, 2.0F, 0.0F, false);

		this.shoulder_r1 = new ModelRenderer(this);
		this.shoulder_r1.func_78793_a(-0.7063F, 1.4465F, 1.4051F);
		this.rightarm.func_78792_a(shoulder_r1);
		this.setRotationAngle(shoulder_r1, 0.0F, 0.6109F, 0.0F);
		this.shoulder_r1.func_78784_a(16, 61).func_228303_a_(0.0F, -3.0F, -2.0F, 3.0F, 3.0F, 3.0F, 0.0F, false);

		// The left wing mirrors the right: each child's pivot x and yaw are negated, with separate
		// texture offsets. An edit to one wing needs the same mirrored edit on the other to keep
		// the pair symmetric.
		this.leftarm = new ModelRenderer(this);
		this.leftarm.func_78793_a(3.2937F, 12.5535F, -3.4051F);
		this.leftarm.func_78784_a(0, 0).func_228303_a_(-1.2937F, -0.0535F, -2.5949F, 24.0F, 0.0F, 9.0F, 0.0F, false);

		this.shoulder_r2 = new ModelRenderer(this);
		this.shoulder_r2.func_78793_a(0.7063F, 1.4465F, 1.4051F);
		this.leftarm.func_78792_a(shoulder_r2);
		this.setRotationAngle(shoulder_r2, 0.0F, -0.6109F, 0.0F);
		this.shoulder_r2.func_78784_a(58, 57).func_228303_a_(-3.0F, -3.0F, -2.0F, 3.0F, 3.0F, 3.0F, 0.0F, false);

		this.bicep_r1 = new ModelRenderer(this);
		this.bicep_r1.func_78793_a(2.7063F, 1.4465F, 2.4051F);
		this.leftarm.func_78792_a(bicep_r1);
		this.setRotationAngle(bicep_r1, 0.0F, -0.6109F, 0.0F);
		this.bicep_r1.func_78784_a(28, 62).func_228303_a_(-3.0F, -2.5F, -1.0F, 4.0F, 2.0F, 2.0F, 0.0F, false);
		this.bicep_r1.func_78784_a(0, 46).func_228303_a_(1.0F, -2.0F, -6.0F, 2.0F, 1.0F, 7.0F, 0.0F, false);

		this.forearm2_r2 = new ModelRenderer(this);
		this.forearm2_r2.func_78793_a(10.7936F, -0.0535F, -1.2297F);
		this.leftarm.func_78792_a(forearm2_r2);
		this.setRotationAngle(forearm2_r2, 0.0F, -1.2654F, 0.0F);
		this.forearm2_r2.func_78784_a(46, 34).func_228303_a_(-2.0F, -0.5F, -3.5F, 2.0F, 1.0F, 7.0F, 0.0F, false);

		this.finger_r3 = new ModelRenderer(this);
		this.finger_r3.func_78793_a(16.4954F, -0.0535F, -1.9156F);
		this.leftarm.func_78792_a(finger_r3);
		this.setRotationAngle(finger_r3, 0.0F, -2.0071F, 0.0F);
		this.finger_r3.func_78784_a(18, 43).func_228303_a_(-0.5F, -0.5F, -4.0F, 1.0F, 1.0F, 8.0F, 0.0F, false);

		this.finger_r4 = new ModelRenderer(this);
		this.finger_r4.func_78793_a(22.2927F, -0.0535F, 2.2541F);
		this.leftarm.func_78792_a(finger_r4);
		this.setRotationAngle(finger_r4, 0.0F, -2.7489F, 0.0F);
		this.finger_r4.func_78784_a(0, 54).func_228303_a_(0.5F, -0.5F, -3.5F, 1.0F, 1.0F, 7.0F, 0.0F, false);

		this.fingers_r2 = new ModelRenderer(this);
		this.fingers_r2.func_78793_a(12.7063F, 1.4465F, -3.5949F);
		this.leftarm.func_78792_a(fingers_r2);
		this.setRotationAngle(fingers_r2, -0.1745F, 0.0F, 0.0F);
		this.fingers_r2.func_78784_a(42, 66).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 1.0F, 0.0F, false);

		this.leftleg = new ModelRenderer(this);
		// Leg roots carry no boxes of their own, so only their children are drawn. The legs mirror
		// each other with pivot x, y angle and z angle negated while the x angle is kept. For
		// example, toe_r1 has (1.4002, 0.1996, 0.8555) and toe_r5 has (1.4002, -0.1996, -0.8555).
		this.leftleg.func_78793_a(2.4861F, 15.0682F, 5.1738F);

		this.toe_r1 = new ModelRenderer(this);
		this.toe_r1.func_78793_a(-1.4861F, 2.9318F, 6.8262F);
		this.leftleg.func_78792_a(toe_r1);
		this.setRotationAngle(toe_r1, 1.4002F, 0.1996F, 0.8555F);
		this.toe_r1.func_78784_a(66, 23).func_228303_a_(0.75F, -1.0F, -1.0F, 1.0F, 1.0F, 2.0F, 0.0F, false);

		this.toe_r2 = new ModelRenderer(this);
		this.toe_r2.func_78793_a(3.0139F, 5.9318F, 4.8262F);
		this.leftleg.func_78792_a(toe_r2);
		this.setRotationAngle(toe_r2, 1.3241F, -0.0886F, -0.3381F);
		this.toe_r2.func_78784_a(66, 20).func_228303_a_(-1.75F, -1.0F, -1.0F, 1.0F, 1.0F, 2.0F, 0.0F, false);

		this.toe_r3 = new ModelRenderer(this);
		this.toe_r3.func_78793_a(-1.4861F, 5.9318F, 4.8262F);
		this.leftleg.func_78792_a(toe_r3);
		this.setRotationAngle(toe_r3, 1.3241F, 0.0886F, 0.3381F);
		this.toe_r3.func_78784_a(66, 17).func_228303_a_(0.75F, -1.0F, -1.0F, 1.0F, 1.0F, 2.0F, 0.0F, false);

		this.toe_r4 = new ModelRenderer(this);
		this.toe_r4.func_78793_a(1.5139F, 5.4318F, 4.8262F);
		this.leftleg.func_78792_a(toe_r4);
		this.setRotationAngle(toe_r4, 1.0472F, 0.0F, 0.0F);
		this.toe_r4.func_78784_a(64, 38).func_228303_a_(-1.25F, -1.0F, -3.0F, 1.0F, 1.0F, 3.0F, 0.0F, false);

		this.foot_r1 = new ModelRenderer(this);
		this.foot_r1.func_78793_a(1.5139F, 4.9318F, 6.8262F);
		this.leftleg.func_78792_a(foot_r1);
		this.setRotationAngle(foot_r1, 0.9163F, 0.0F, 0.0F);
		this.foot_r1.func_78784_a(62, 63).func_228303_a_(-1.75F, -2.0F, -2.0F, 2.0F, 1.0F, 3.0F, 0.0F, false);

		this.heel_r1 = new ModelRenderer(this);
		this.heel_r1.func_78793_a(0.5139F, 2.9318F, 2.8262F);
		this.leftleg.func_78792_a(heel_r1);
		this.setRotationAngle(heel_r1, 0.3054F, 0.0F, 0.0F);
		this.heel_r1.func_78784_a(44, 18).func_228303_a_(-0.25F, -2.0F, 2.0F, 1.0F, 4.0F, 1.0F, 0.0F, false);
		this.heel_r1.func_78784_a(18, 37).func_228303_a_(-0.25F, -2.0F, -2.0F, 1.0F, 2.0F, 4.0F, 0.0F, false);

		this.thigh_r1 = new ModelRenderer(this);
		this.thigh_r1.func_78793_a(0.5139F, 0.9318F, -1.1738F);
		this.leftleg.func_78792_a(thigh_r1);
		this.setRotationAngle(thigh_r1, -0.8526F, 0.2046F, -0.2284F);
		this.thigh_r1.func_78784_a(58, 50).func_228303_a_(-1.75F, -3.0F, -1.0F, 2.0F, 3.0F, 4.0F, 0.0F, false);

		this.rightleg = new ModelRenderer(this);
		this.rightleg.func_78793_a(-2.4861F, 15.0682F, 5.1738F);

		this.toe_r5 = new ModelRenderer(this);
		this.toe_r5.func_78793_a(1.4861F, 2.9318F, 6.8262F);
		this.rightleg.func_78792_a(toe_r5);
		this.setRotationAngle(toe_r5, 1.4002F, -0.1996F, -0.8555F);
		this.toe_r5.func_78784_a(66, 26).func_228303_a_(-1.75F, -1.0F, -1.0F, 1.0F, 1.0F, 2.0F, 0.0F, false);

		this.toe_r6 = new ModelRenderer(this);
		this.toe_r6.func_78793_a(-3.0139F, 5.9318F, 4.8262F);
		this.rightleg.func_78792_a(toe_r6);
		this.setRotationAngle(toe_r6, 1.3241F, 0.0886F, 0.3381F);
		this.toe_r6.func_78784_a(28, 66).func_228303_a_(0.75F, -1.0F, -1.0F, 1.0F, 1.0F, 2.0F, 0.0F, false);

		this.toe_r7 = new ModelRenderer(this);
		this.toe_r7.func_78793_a(1.4861F, 5.9318F, 4.8262F);
		this.rightleg.func_78792_a(toe_r7);
		this.setRotationAngle(toe_r7, 1.3241F, -0.0886F, -0.3381F);
		this.toe_r7.func_78784_a(66, 29).func_228303_a_(-1.75F, -1.0F, -1.0F, 1.0F, 1.0F, 2.0F, 0.0F, false);

		this.toe_r8 = new ModelRenderer(this);
		this.toe_r8.func_78793_a(-1.5139F, 5.4318F, 4.8262F);
		this.rightleg.func_78792_a(toe_r8);
		this.setRotationAngle(toe_r8, 1.0472F, 0.0F, 0.0F);
		this.toe_r8.func_78784_a(66, 6).func_228303_a_(0.25F, -1.0F, -3.0F, 1.0F, 1.0F, 3.0F, 0.0F, false);

		this.foot_r2 = new ModelRenderer(this);
		this.foot_r2.func_78793_a(-1.5139F, 4.9318F, 6.8262F);
		this.rightleg.func_78792_a(foot_r2);
		this.setRotationAngle(foot_r2, 0.9163F, 0.0F, 0.0F);
		this.foot_r2.func_78784_a(64, 34).func_228303_a_(-0.25F, -2.0F, -2.0F, 2.0F, 1.0F, 3.0F, 0.0F, false);

		this.heel_r2 = new ModelRenderer(this);
		this.heel_r2.func_78793_a(-0.5139F, 2.9318F, 2.8262F);
		this.rightleg.func_78792_a(heel_r2);
		this.setRotationAngle(heel_r2, 0.3054F, 0.0F, 0.0F);
		this.heel_r2.func_78784_a(34, 66).func_228303_a_(-0.75F, -2.0F, 2.0F, 1.0F, 4.0F, 1.0F, 0.0F, false);
		this.heel_r2.func_78784_a(0, 62).func_228303_a_(-0.75F, -2.0F, -2.0F, 1.0F, 2.0F, 4.0F, 0.0F, false);

		this.thigh_r2 = new ModelRenderer(this);
		this.thigh_r2.func_78793_a(-0.5139F, 0.9318F, -1.1738F);
		this.rightleg.func_78792_a(thigh_r2);
		this.setRotationAngle(thigh_r2, -0.8526F, -0.2046F, 0.2284F);
		this.thigh_r2.func_78784_a(34, 55).func_228303_a_(-0.25F, -3.0F, -1.0F, 2.0F, 3.0F, 4.0F, 0.0F, false);
	
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		// Clears the visibility flag on the two arm parts inherited from the parent model each
		// time this model is drawn.
		super.field_178723_h.field_78806_j = false;
		super.field_178724_i.field_78806_j = false;
		// This push is matched by the last pop at the end of the method. Head, body, wings and
		// legs are all drawn in between, so all of them get the one-unit y shift, which is 16
		// model pixels.
		matrixStack.func_227860_a_();
		matrixStack.func_227861_a_(0.0, -1.0, 0.0);
		this.head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		// The inner push isolates the wing stretch. The 1.75 x scale and the sideways shifts apply
		// only to the two wings and are popped before the legs, so head, body and legs keep their
		// normal width.
		matrixStack.func_227860_a_();
		matrixStack.func_227862_a_(1.75f, 1.f, 1.f);
		// Translations made after the scale are scaled too, so this 0.1 shift moves 0.175 units.
		// The right wing pivot at -3.2937/16 ≈ -0.206 ends at 1.75 × (-0.206 + 0.1) ≈ -0.185,
		// close to its normal attachment point rather than the -0.360 the scale alone gives. The
		// 24-pixel membrane becomes 1.75 × 1.5 = 2.625 units wide.
		matrixStack.func_227861_a_(0.1F, 0.0, 0.0);
		this.rightarm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		// -0.2 undoes the earlier +0.1 and goes a further 0.1 the other way, which gives the left
		// wing the mirrored offset. Its pivot at 0.206 ends at 1.75 × (0.206 - 0.1) ≈ 0.185.
		matrixStack.func_227861_a_(-0.2F, 0.0, 0.0);
		this.leftarm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		matrixStack.func_227865_b_();
		// The legs are drawn after the inner pop, so they get only the outer y shift and not the
		// wing stretch.
		this.rightleg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.leftleg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		matrixStack.func_227865_b_();
	}

	/**
	 * Recomputes the wing and head angles from scratch on every call. The body and leg roots are
	 * never rotated here.
	 */
	@Override
	public void func_225597_a_(T livingEntity, float limbSwing, float limbSwingAmount, float ageInTicks,
			float netHeadYaw, float headPitch) {
        // Falling fast: fold the wings back into a dive pose
        if (livingEntity.func_213322_ci().field_72448_b < -1.7) {
        	// Vertical motion below -1.7 per tick selects the dive. Both wings are pitched -90
        	// degrees and yawed 85 degrees with opposite signs per side. All three angles of each
        	// wing are assigned, so nothing from the flap pose remains.
        	leftarm.field_78795_f = (float) Math.toRadians(-90.0);
            leftarm.field_78796_g = (float) Math.toRadians(-85.0);
            // The cos terms divided by 50 add a tremble of at most 0.02 rad (about 1.1 degrees),
            // driven by the entity's tick counter at rates 0.9 and 2.9. The += must come after the
            // plain assignment above, or the assignment would wipe it.
            leftarm.field_78796_g += MathHelper.func_76134_b(livingEntity.field_70173_aa * 0.9f) / 50.0f;
            leftarm.field_78808_h = MathHelper.func_76134_b(livingEntity.field_70173_aa * 2.9f) / 50.0f;
            rightarm.field_78795_f = (float) Math.toRadians(-90.0);
            rightarm.field_78796_g = (float) Math.toRadians(85.0);
            rightarm.field_78796_g += MathHelper.func_76134_b(livingEntity.field_70173_aa * 0.9f) / 50.0f;
            rightarm.field_78808_h = MathHelper.func_76134_b(livingEntity.field_70173_aa * 2.9f) / 50.0f;
        } else {
        	// In the flap, each wing only rolls about z, with amplitude 0.7 rad (about 40 degrees)
        	// and a period of 2π / 0.4 ≈ 15.7 ticks. Because x and y are reset to zero, the first
        	// call after the fall slows clears the dive pose.
        	this.setRotationAngle(leftarm, 0.0F, 0.0F, MathHelper.func_76134_b(ageInTicks * 0.4f) * 0.7f);
        	// Adding π flips the cosine's sign, so the right wing's roll is always the negative of
        	// the left's: at ageInTicks 0, left is 0.7 and right is -0.7. The wings extend in
        	// opposite x directions, so opposite rolls lift both tips together and the flap stays
        	// symmetric.
        	this.setRotationAngle(rightarm, 0.0F, 0.0F, MathHelper.func_76134_b(ageInTicks * 0.4f + (float)Math.PI) * 0.7f);
        }

		// Swing progress is copied from the entity on every call. The head is zeroed first so the
		// swing offsets below never pile up across frames.
		this.field_217112_c = livingEntity.field_110158_av;
		this.setRotationAngle(head, 0.0F, 0.0F, 0.0F);
		if (this.field_217112_c > 0.0F) {
			// The head is a separate root, so body yaw is added by hand to keep the head turned
			// with the body while swinging.
			head.field_78796_g += this.body.field_78796_g;
			// This eases the swing value p in the range 0 to 1 as swingEase = 1 - (1 - p)^4. For p
			// = 0.5, swingEase = 1 - 0.0625 = 0.9375, and sin(0.9375 * pi) is about 0.195, so the
			// forward dip peaks early and then settles.
			float swingEase = 1.0F - field_217112_c;
			swingEase *= swingEase;
			swingEase *= swingEase;
			swingEase = 1.0F - swingEase;
			float swingLift = MathHelper.func_76126_a(swingEase * (float) Math.PI);
			// The head's x angle was just set to zero, so swingTilt reduces to sin(pπ) × 0.015. At
			// p = 0.5 that is 0.015.
			float swingTilt = MathHelper.func_76126_a(field_217112_c * (float) Math.PI) * -(head.field_78795_f - 0.1F) * 0.15F;
			// At p = 0.5, swingLift ≈ 0.195, so the pitch drops by 0.195 × 0.5 + 0.015 ≈ 0.1125
			// rad. The 0.5D makes this sum a double, and the compound assignment narrows it back
			// to float.
			head.field_78795_f -= swingLift * 0.5D + swingTilt;
			// Subtracting a negative term rolls the head positive: z goes from 0 to 0.4 × sin(pπ).
			// It peaks at 0.4 rad when p = 0.5 and returns to 0 at p = 0 and p = 1.
			head.field_78808_h -= MathHelper.func_76126_a(field_217112_c * (float) Math.PI) * -0.4F;
		}
	}

	/**
	 * Overwrites all three angles instead of adding to them. That is why the flap branch and the
	 * head reset use it to clear earlier poses, and how the constructor fixes each child's tilt.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	/**
	 * Leaves the stack and buffer untouched for either side, so no first-person arm geometry comes
	 * from this model.
	 */
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay,
			float red, float green, float blue, float alpha, HandSide side) {
	}

	/**
	 * Like the arm method, this touches nothing and draws no leg for either side.
	 */
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay,
			float red, float green, float blue, float alpha, HandSide side) {
	}
	
	@Override
	public void func_225599_a_(HandSide sideIn, MatrixStack matrixStackIn) {
		// Places a held item relative to the head rather than a wing. The head's own pivot and
		// rotation go onto the stack first, so the item follows the head's yaw and swing bend.
		// sideIn is not read, so both hands get the same placement.
		this.head.func_228307_a_(matrixStackIn);
		// Each later call acts in the frame left by the previous one, so reordering the halving,
		// the two turns and the shift moves the item.
		matrixStackIn.func_227862_a_(0.5F, 0.5F, 0.5F);
		matrixStackIn.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(90F));
		// After the 90-degree turn about z, this adds 260 degrees about x. The final (0.35, -0.1,
		// -0.1) shift is then measured in that turned, halved space.
		matrixStackIn.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(260F));		
		matrixStackIn.func_227861_a_(0.35, -0.1, -0.1);
	}
}
