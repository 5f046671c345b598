/*
 * Builds a fixed outfit model on top of BipedModel and draws only the slice picked by the
 * equipment slot given at construction. The constructor creates eight top-level ModelRenderer
 * parts and adds boxes to each. It hangs 26 angled pieces under Head and Body through
 * func_78792_a, setting their angles with setRotationAngle. On each draw, func_225598_a_ first
 * calls func_217177_a on every top-level part with the matching inherited field, then draws only
 * the parts for slotType. Nothing in the part tree is rebuilt after construction, so every draw of
 * an instance uses the same parts.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

/**
 * The type parameter only narrows which entities the inherited model accepts; the class keeps no
 * per-entity state, and each instance stays fixed to one slot.
 */
public class MihawkFitModel<T extends LivingEntity> extends BipedModel<T> {
	/**
	 * Root of the head slice; cube_r1 to cube_r12 are attached under it in the constructor.
	 */
	private final ModelRenderer Head;
	/**
	 * No cube_r field is drawn directly by func_225598_a_; each is passed to Head's or Body's
	 * func_78792_a and is reached only through that parent.
	 */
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
	/**
	 * Root of the chest slice; cube_r13 to cube_r26 are attached under it.
	 */
	private final ModelRenderer Body;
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
	private final ModelRenderer cube_r26;
	/**
	 * Arms, legs and boots carry only their own boxes and get no attached pieces.
	 */
	private final ModelRenderer LeftArm;
	private final ModelRenderer RightArm;
	private final ModelRenderer RightLeg;
	private final ModelRenderer LeftLeg;
	/**
	 * Boots are separate parts from the legs, so the FEET slot draws a different set of boxes than
	 * LEGS, even though both follow the same leg fields in func_225598_a_.
	 */
	private final ModelRenderer LeftBoot;
	private final ModelRenderer RightBoot;
	/**
	 * Set once at construction and never reassigned; it alone decides which branch of
	 * func_225598_a_ draws, so each slot needs its own instance.
	 */
	private final EquipmentSlotType slotType;

	/**
	 * Builds the whole part tree whatever the slot; a null or non-armour slot still builds
	 * everything but later draws nothing.
	 */
	public MihawkFitModel(EquipmentSlotType slotType) {
		super(1.0f);
		this.slotType = slotType;
		// Both values are assigned before the first new ModelRenderer(this), so every part is
		// created after them; moving these lines below the part setup would change that order.
		field_78090_t = 128;
		field_78089_u = 128;
		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, 0.0F, 0.0F);
		Head.func_78784_a(26, 29).func_228303_a_(-4.0F, -9.0F, -4.0F, 8.0F, 2.0F, 8.0F, 0.5F, false);
		Head.func_78784_a(86, 0).func_228303_a_(-1.0F, -6.5F, -8.25F, 2.0F, 0.0F, 4.0F, 0.1F, false);
		Head.func_78784_a(72, 50).func_228303_a_(-3.0183F, -12.0298F, 2.48F, 6.0F, 2.0F, 2.0F, 0.0F, false);
		Head.func_78784_a(44, 55).func_228303_a_(-5.5F, -6.5F, 4.5F, 11.0F, 0.0F, 3.0F, 0.01F, false);
		// Child pieces follow one sequence: create, give a point with func_78793_a, attach to the
		// parent, set angles, then add boxes. cube_r1 and cube_r9 mirror each other: x -4.5 versus
		// 4.5 and the second angle 0.2618 versus -0.2618.
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(-4.5F, -6.5F, -5.5F);
		Head.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, 0.0F, 0.2618F, 0.0F);
		cube_r1.func_78784_a(72, 46).func_228303_a_(0.0F, 0.0F, -2.0F, 4.0F, 0.0F, 4.0F, 0.01F, false);
		// cube_r2 and cube_r10 mirror each other: the point's x flips (5.2721 versus -5.2721) and
		// the second and third angles flip sign (0.0537, -0.3447 versus -0.0537, 0.3447). Editing
		// one side without the other makes the head uneven.
		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(5.2721F, -5.7147F, -5.5393F);
		Head.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.0F, 0.0537F, -0.3447F);
		cube_r2.func_78784_a(0, 15).func_228303_a_(-1.0F, -1.0F, -1.0F, 4.0F, 0.0F, 14.0F, 0.01F, false);
		// cube_r3 has no mirrored partner; its point sits almost on the centre line at x -0.018.
		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(-0.018F, -9.799F, -3.0F);
		Head.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.3054F, 0.0F, 0.0F);
		cube_r3.func_78784_a(80, 58).func_228303_a_(-1.0F, -2.0F, -1.5F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		// Mirrors cube_r11: x -2.5334 versus 2.5334, with the third angle 0.2618 versus -0.2618
		// and the first angle 0.1745 kept on both.
		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(-2.5334F, -9.8391F, -3.45F);
		Head.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.1745F, 0.0F, 0.2618F);
		cube_r4.func_78784_a(78, 4).func_228303_a_(-1.0F, -2.0F, -1.0F, 3.0F, 2.0F, 2.0F, 0.0F, false);
		// Mirrors cube_r12: x 2.0179 versus -2.0179 and third angle -0.5236 versus 0.5236; both
		// use the same box with a 0.45 trailing value.
		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(2.0179F, -9.799F, 0.0F);
		Head.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, 0.0F, 0.0F, -0.5236F);
		cube_r5.func_78784_a(22, 55).func_228303_a_(-1.5F, -1.0F, -4.0F, 3.0F, 2.0F, 8.0F, 0.45F, false);
		// cube_r6, cube_r7 and cube_r8 share the point (5, -9, 1) and differ only in angles and
		// boxes, so moving that point means changing all three. None of them has a copy on the
		// negative-x side.
		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(5.0F, -9.0F, 1.0F);
		Head.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 0.1306F, 0.2395F, 0.0286F);
		cube_r6.func_78784_a(52, 74).func_228303_a_(-1.0F, -2.9F, -3.9F, 2.0F, 1.0F, 5.0F, 0.5F, false);
		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(5.0F, -9.0F, 1.0F);
		Head.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 0.0271F, 0.2709F, -0.3761F);
		cube_r7.func_78784_a(72, 35).func_228303_a_(-1.0F, -1.0F, -4.0F, 3.0F, 2.0F, 5.0F, 0.5F, false);
		// cube_r8 holds four boxes, all turned by one set of angles, so changing its angles moves
		// all four together.
		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(5.0F, -9.0F, 1.0F);
		Head.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.0028F, 0.2722F, -0.4667F);
		cube_r8.func_78784_a(80, 77).func_228303_a_(4.0F, -1.0F, 3.0F, 1.0F, 2.0F, 3.0F, 0.5F, false);
		cube_r8.func_78784_a(114, 0).func_228303_a_(-2.0F, -1.0F, 7.0F, 6.0F, 2.0F, 1.0F, 0.5F, false);
		cube_r8.func_78784_a(76, 83).func_228303_a_(-1.0F, -4.0F, 1.0F, 3.0F, 1.0F, 4.0F, 0.5F, false);
		cube_r8.func_78784_a(72, 28).func_228303_a_(-2.0F, -2.0F, 2.0F, 5.0F, 3.0F, 4.0F, 0.5F, false);
		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(4.5F, -6.5F, -5.5F);
		Head.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, 0.0F, -0.2618F, 0.0F);
		cube_r9.func_78784_a(72, 42).func_228303_a_(-4.0F, 0.0F, -2.0F, 4.0F, 0.0F, 4.0F, 0.01F, false);
		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(-5.2721F, -5.7147F, -5.5393F);
		Head.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, 0.0F, -0.0537F, 0.3447F);
		cube_r10.func_78784_a(0, 0).func_228303_a_(-3.0F, -1.0F, -2.0F, 4.0F, 0.0F, 15.0F, 0.01F, false);
		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(2.5334F, -9.8391F, -3.45F);
		Head.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, 0.1745F, 0.0F, -0.2618F);
		cube_r11.func_78784_a(49, 86).func_228303_a_(-2.0F, -2.0F, -1.0F, 3.0F, 2.0F, 2.0F, 0.0F, false);
		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(-2.0179F, -9.799F, 0.0F);
		Head.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, 0.0F, 0.0F, 0.5236F);
		cube_r12.func_78784_a(0, 50).func_228303_a_(-1.5F, -1.0F, -4.0F, 3.0F, 2.0F, 8.0F, 0.45F, false);
		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, 0.0F, 0.0F);
		// The second Body box repeats the first box's width and depth over its bottom 2 units (y
		// 10 to 12), with z -2.04 and 0.24 instead of -2.0 and 0.25.
		Body.func_78784_a(38, 0).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.25F, false);
		Body.func_78784_a(56, 16).func_228303_a_(-4.0F, 10.0F, -2.04F, 8.0F, 2.0F, 4.0F, 0.24F, false);
		// Mirrors cube_r16: x 3.6599 versus -3.6599, second and third angles 0.715, 0.0088 versus
		// -0.715, -0.0088, with identical boxes.
		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(3.6599F, 6.2412F, -2.9887F);
		Body.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, -0.0035F, 0.715F, 0.0088F);
		cube_r13.func_78784_a(14, 81).func_228303_a_(0.0F, -3.0F, -1.0F, 0.0F, 4.0F, 2.0F, 0.0F, false);
		cube_r13.func_78784_a(64, 79).func_228303_a_(0.0F, 1.0F, 0.0F, 0.0F, 5.0F, 1.0F, 0.0F, false);
		// Mirrors cube_r24; here the box's own x offset flips too (-0.3909 versus 0.3909), along
		// with the second and third angles.
		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(4.786F, 0.2111F, -2.8747F);
		Body.func_78792_a(cube_r14);
		setRotationAngle(cube_r14, 0.3998F, -0.324F, 0.3427F);
		cube_r14.func_78784_a(72, 77).func_228303_a_(-0.3909F, -2.5F, -2.0F, 0.0F, 4.0F, 4.0F, 0.01F, false);
		// Mirrors cube_r22, which sits at the same y 2.2412 with x and the last two angles
		// negated.
		cube_r15 = new ModelRenderer(this);
		cube_r15.func_78793_a(-3.6599F, 2.2412F, -2.9887F);
		Body.func_78792_a(cube_r15);
		setRotationAngle(cube_r15, -0.0035F, -0.715F, -0.0088F);
		cube_r15.func_78784_a(80, 16).func_228303_a_(0.0F, -2.0F, -2.0F, 0.0F, 3.0F, 3.0F, 0.0F, false);
		cube_r16 = new ModelRenderer(this);
		cube_r16.func_78793_a(-3.6599F, 6.2412F, -2.9887F);
		Body.func_78792_a(cube_r16);
		setRotationAngle(cube_r16, -0.0035F, -0.715F, -0.0088F);
		cube_r16.func_78784_a(10, 81).func_228303_a_(0.0F, -3.0F, -1.0F, 0.0F, 4.0F, 2.0F, 0.0F, false);
		cube_r16.func_78784_a(56, 22).func_228303_a_(0.0F, 1.0F, 0.0F, 0.0F, 5.0F, 1.0F, 0.0F, false);
		// Mirrors cube_r20 at (4.1352, 13.7242, -2.9213) with angles -0.1689, 0.6379, -0.311.
		cube_r17 = new ModelRenderer(this);
		cube_r17.func_78793_a(-4.1352F, 13.7242F, -2.9213F);
		Body.func_78792_a(cube_r17);
		setRotationAngle(cube_r17, -0.1689F, -0.6379F, 0.311F);
		cube_r17.func_78784_a(34, 75).func_228303_a_(0.0F, -1.5F, -0.5F, 0.0F, 8.0F, 3.0F, 0.0F, false);
		// Mirrors cube_r21: x -5.1705 versus 5.1705 and angles -0.0281, 0.3513 versus 0.0281,
		// -0.3513.
		cube_r18 = new ModelRenderer(this);
		cube_r18.func_78793_a(-5.1705F, 15.092F, -1.7595F);
		Body.func_78792_a(cube_r18);
		setRotationAngle(cube_r18, -0.0037F, -0.0281F, 0.3513F);
		cube_r18.func_78784_a(58, 37).func_228303_a_(0.0F, -3.0F, -1.0F, 0.0F, 8.0F, 7.0F, 0.0F, false);
		// cube_r19 is unpaired and turned on all three axes; its box is only offset in z
		// (-4.8011), so its point decides where it lands.
		cube_r19 = new ModelRenderer(this);
		cube_r19.func_78793_a(1.75F, 13.6806F, 2.7011F);
		Body.func_78792_a(cube_r19);
		setRotationAngle(cube_r19, 1.5708F, -1.2654F, -1.5708F);
		cube_r19.func_78784_a(0, 29).func_228303_a_(0.0F, -1.5F, -4.8011F, 0.0F, 8.0F, 13.0F, 0.0F, false);
		cube_r20 = new ModelRenderer(this);
		cube_r20.func_78793_a(4.1352F, 13.7242F, -2.9213F);
		Body.func_78792_a(cube_r20);
		setRotationAngle(cube_r20, -0.1689F, 0.6379F, -0.311F);
		cube_r20.func_78784_a(66, 74).func_228303_a_(0.0F, -1.5F, -0.5F, 0.0F, 8.0F, 3.0F, 0.0F, false);
		cube_r21 = new ModelRenderer(this);
		cube_r21.func_78793_a(5.1705F, 15.092F, -1.7595F);
		Body.func_78792_a(cube_r21);
		setRotationAngle(cube_r21, -0.0037F, 0.0281F, -0.3513F);
		cube_r21.func_78784_a(58, 22).func_228303_a_(0.0F, -3.0F, -1.0F, 0.0F, 8.0F, 7.0F, 0.0F, false);
		cube_r22 = new ModelRenderer(this);
		cube_r22.func_78793_a(3.6599F, 2.2412F, -2.9887F);
		Body.func_78792_a(cube_r22);
		setRotationAngle(cube_r22, -0.0035F, 0.715F, 0.0088F);
		cube_r22.func_78784_a(58, 79).func_228303_a_(0.0F, -2.0F, -2.0F, 0.0F, 3.0F, 3.0F, 0.0F, false);
		// cube_r23 and cube_r25 have opposite x, but their angles are not exact negatives (0.0233,
		// -0.0367, 0.4733 versus 0.0279, 0.0333, -0.3423), so editing one by negating the other
		// would change its shape.
		cube_r23 = new ModelRenderer(this);
		cube_r23.func_78793_a(4.2619F, -0.6115F, 0.2829F);
		Body.func_78792_a(cube_r23);
		setRotationAngle(cube_r23, 0.0233F, -0.0367F, 0.4733F);
		cube_r23.func_78784_a(0, 73).func_228303_a_(0.0F, -2.5F, -3.0F, 0.0F, 4.0F, 5.0F, 0.01F, false);
		cube_r24 = new ModelRenderer(this);
		cube_r24.func_78793_a(-4.786F, 0.2111F, -2.8747F);
		Body.func_78792_a(cube_r24);
		setRotationAngle(cube_r24, 0.3998F, 0.324F, -0.3427F);
		cube_r24.func_78784_a(40, 75).func_228303_a_(0.3909F, -2.5F, -2.0F, 0.0F, 4.0F, 4.0F, 0.01F, false);
		cube_r25 = new ModelRenderer(this);
		cube_r25.func_78793_a(-4.2619F, -0.6115F, 0.2829F);
		Body.func_78792_a(cube_r25);
		setRotationAngle(cube_r25, 0.0279F, 0.0333F, -0.3423F);
		cube_r25.func_78784_a(72, 68).func_228303_a_(0.0F, -2.5F, -3.0F, 0.0F, 4.0F, 5.0F, 0.01F, false);
		// cube_r26 is unpaired, turned only by its second angle.
		cube_r26 = new ModelRenderer(this);
		cube_r26.func_78793_a(-2.9465F, 0.9187F, 2.1381F);
		Body.func_78792_a(cube_r26);
		setRotationAngle(cube_r26, 0.0F, 1.5708F, 0.0F);
		cube_r26.func_78784_a(36, 16).func_228303_a_(0.0F, -4.0F, -2.0131F, 0.0F, 3.0F, 10.0F, 0.01F, false);
		// Arm points sit at x 5 and -5, and the boxes are offset so each extends outward: LeftArm
		// spans -1 to 3, RightArm -3 to 1.
		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		LeftArm.func_78784_a(26, 39).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);
		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		RightArm.func_78784_a(42, 39).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);
		// Leg boxes are offset 0.1 from centre in opposite directions: RightLeg spans -1.9 to 2.1,
		// LeftLeg -2.1 to 1.9.
		RightLeg = new ModelRenderer(this);
		RightLeg.func_78793_a(-2.0F, 12.0F, 0.0F);
		RightLeg.func_78784_a(62, 0).func_228303_a_(-1.9F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.25F, false);
		RightLeg.func_78784_a(44, 58).func_228303_a_(-2.5F, 4.0F, -2.5F, 5.0F, 2.0F, 5.0F, 0.25F, false);
		LeftLeg = new ModelRenderer(this);
		LeftLeg.func_78793_a(2.0F, 12.0F, 0.0F);
		LeftLeg.func_78784_a(36, 65).func_228303_a_(-2.1F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.25F, false);
		LeftLeg.func_78784_a(0, 60).func_228303_a_(-2.5F, 4.0F, -2.5F, 5.0F, 2.0F, 5.0F, 0.25F, false);
		LeftBoot = new ModelRenderer(this);
		LeftBoot.func_78793_a(3.9F, 0.0F, 0.0F);
		// Boot boxes start at y 6.0 and stack downward: the 6-tall box and the 2-tall piece from y
		// 10 both end at y 12.
		LeftBoot.func_78784_a(20, 65).func_228303_a_(-2.1F, 6.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.25F, false);
		LeftBoot.func_78784_a(52, 65).func_228303_a_(-2.1F, 10.0F, -3.5F, 4.0F, 2.0F, 1.0F, 0.25F, false);
		LeftBoot.func_78784_a(72, 22).func_228303_a_(-2.5F, 6.7F, -2.5F, 5.0F, 1.0F, 5.0F, 0.05F, false);
		LeftBoot.func_78784_a(0, 67).func_228303_a_(-2.5F, 8.5F, -2.5F, 5.0F, 1.0F, 5.0F, 0.05F, false);
		RightBoot = new ModelRenderer(this);
		// RightBoot repeats LeftBoot's four boxes in a different order, with the narrow ones at x
		// -1.9 instead of -2.1 and the final flag true.
		RightBoot.func_78784_a(62, 10).func_228303_a_(-2.5F, 6.7F, -2.5F, 5.0F, 1.0F, 5.0F, 0.05F, true);
		RightBoot.func_78784_a(52, 68).func_228303_a_(-2.5F, 8.5F, -2.5F, 5.0F, 1.0F, 5.0F, 0.05F, true);
		RightBoot.func_78784_a(58, 52).func_228303_a_(-1.9F, 10.0F, -3.5F, 4.0F, 2.0F, 1.0F, 0.25F, true);
		RightBoot.func_78784_a(64, 58).func_228303_a_(-1.9F, 6.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.25F, true);
	}

	/**
	 * Only forwards to the superclass and adds nothing; func_225598_a_ later reads the inherited
	 * fields, whatever state they hold by then.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	/**
	 * Draws one slice of the model, passing the caller's matrix stack, buffer, light, overlay and
	 * colour unchanged to each drawn part.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// All eight calls run on every draw before the slot check, so parts that will not be drawn
		// are still updated. Each boot takes the same inherited field as the leg on its side.
		this.RightArm.func_217177_a(this.field_178723_h);
		this.LeftArm.func_217177_a(this.field_178724_i);
		this.RightLeg.func_217177_a(this.field_178721_j);
		this.LeftLeg.func_217177_a(this.field_178722_k);
		this.RightBoot.func_217177_a(this.field_178721_j);
		this.LeftBoot.func_217177_a(this.field_178722_k);
		this.Body.func_217177_a(this.field_78115_e);
		this.Head.func_217177_a(this.field_78116_c);
		// At most one branch runs; for a null slotType or any other slot every comparison is false
		// and nothing is drawn. Example: a CHEST instance draws Body, with cube_r13 to cube_r26
		// under it, plus both arms, and never Head.
		if (slotType == EquipmentSlotType.HEAD) {
			Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		} else if (slotType == EquipmentSlotType.CHEST) {
			Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		} else if (slotType == EquipmentSlotType.LEGS) {
			RightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			LeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		} else if (slotType == EquipmentSlotType.FEET) {
			RightBoot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			LeftBoot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		}
	}

	/**
	 * Assigns the three fields directly, with no range check or conversion, so constructor values
	 * are stored exactly as written. Because it is public, a caller can change a piece's angles
	 * after construction, which affects every later draw of that instance.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
