/*
 * Builds a 128x128-textured armor model from boxes grouped under seven root parts: two boots, two
 * legs, two arms and a body, some with rotated child planes. The constructor fixes all the
 * geometry once. Each frame, the setup override lets the inherited biped compute its pose, and the
 * render override copies that pose onto the roots. It then draws only the roots that match the
 * slot passed at construction: chest draws body and arms, legs draws both legs, feet draws both
 * boots, and any other slot draws nothing.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

public class KatakuriArmorModel<T extends LivingEntity> extends BipedModel<T> {
	private final ModelRenderer rightboot;
	private final ModelRenderer RightLegLayer_r1;
	private final ModelRenderer cube_r1;
	private final ModelRenderer RightLeg;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer RightArm;
	private final ModelRenderer LeftArm;
	private final ModelRenderer leftboot;
	private final ModelRenderer cube_r4;
	private final ModelRenderer LeftLegLayer_r1;
	private final ModelRenderer LeftLeg;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer Body;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	private final ModelRenderer cube_r9;
	private final ModelRenderer cube_r10;
	private final ModelRenderer cube_r11;
	/**
	 * Fixed at construction and the only input that decides what render draws, so each slot needs
	 * its own instance of this model.
	 */
	private final EquipmentSlotType slotType;

	public KatakuriArmorModel(EquipmentSlotType slot) {
		// The inherited biped parts built here are never drawn by this class; render only reads
		// their rotations.
		super(1.0F);

		this.slotType = slot;

		this.field_78090_t = 128; //Texture Width
		this.field_78089_u = 128; //Texture Height

		rightboot = new ModelRenderer(this);
		// Render later copies the base leg part's angles and pivot over this root, so the pivot
		// set here mainly matters for placing its children during construction.
		rightboot.func_78793_a(-1.9F, 12.0F, 0.0F);
		// Arguments are box origin x,y,z relative to the pivot, size w,h,d, an inflation, and a
		// texture-mirror flag; 0.25 grows each face outward so the box sits just outside the
		// default body layer.
		rightboot.func_78784_a(29, 60).func_228303_a_(-2.0F, 9.0F, 2.5F, 4.0F, 2.0F, 1.0F, 0.25F, false);
		rightboot.func_78784_a(112, 22).func_228303_a_(-2.0F, 6.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.25F, true);
		rightboot.func_78784_a(80, 2).func_228303_a_(-2.0F, 9.0F, -4.5F, 4.0F, 3.0F, 2.0F, 0.25F, true);

		RightLegLayer_r1 = new ModelRenderer(this);
		RightLegLayer_r1.func_78793_a(0.0F, 9.5F, 0.0F);
		rightboot.func_78792_a(RightLegLayer_r1);
		// -0.2182 radians is about -12.5 degrees about x; as a child of rightboot it keeps this
		// tilt relative to the boot whatever pose the boot takes.
		setRotationAngle(RightLegLayer_r1, -0.2182F, 0.0F, 0.0F);
		RightLegLayer_r1.func_78784_a(0, 65).func_228303_a_(-2.0F, -0.3F, -2.8F, 4.0F, 1.0F, 5.0F, 0.5F, true);

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(0.0F, 9.0F, 4.0F);
		rightboot.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, -0.5672F, 0.0F, 0.0F);
		// A zero width makes this a flat plane in the y-z plane, tilted about -32.5 degrees by the
		// rotation above.
		cube_r1.func_78784_a(40, 53).func_228303_a_(0.0F, -2.0F, -2.0F, 0.0F, 4.0F, 4.0F, 0.0F, false);

		RightLeg = new ModelRenderer(this);
		RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
		// Zero-height boxes here are flat horizontal plates at y 6.5 arranged around the leg,
		// while the inflated boxes wrap the leg itself.
		RightLeg.func_78784_a(58, 19).func_228303_a_(-4.0F, 6.5F, -1.5F, 2.0F, 0.0F, 3.0F, 0.0F, true);
		RightLeg.func_78784_a(10, 57).func_228303_a_(-1.0F, 6.5F, -5.0F, 2.0F, 0.0F, 3.0F, 0.0F, true);
		RightLeg.func_78784_a(32, 48).func_228303_a_(-2.0F, 6.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.5F, true);
		RightLeg.func_78784_a(20, 58).func_228303_a_(-1.0F, 6.5F, 2.0F, 2.0F, 0.0F, 3.0F, 0.0F, true);
		RightLeg.func_78784_a(40, 38).func_228303_a_(-2.0F, 2.0F, -2.0F, 4.0F, 2.0F, 4.0F, 0.6F, true);
		RightLeg.func_78784_a(112, 16).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.25F, true);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.0F, 3.0F, -3.5F);
		RightLeg.func_78792_a(cube_r2);
		// cube_r2 and cube_r3 share pivot, UV and box and differ only in rotation about z (-pi/2
		// versus pi), so one texture patch appears twice at different angles.
		setRotationAngle(cube_r2, 0.0F, 0.0F, -1.5708F);
		cube_r2.func_78784_a(58, 16).func_228303_a_(-1.0F, 0.0F, -1.5F, 2.0F, 0.0F, 3.0F, 0.0F, true);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(0.0F, 3.0F, -3.5F);
		RightLeg.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.0F, 0.0F, 3.1416F);
		cube_r3.func_78784_a(58, 16).func_228303_a_(-1.0F, 0.0F, -1.5F, 2.0F, 0.0F, 3.0F, 0.0F, true);

		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		RightArm.func_78784_a(64, 0).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, true);
		// These trim boxes reuse the left arm's UVs; the true mirror flag flips the texture so the
		// two sides face opposite ways.
		RightArm.func_78784_a(48, 1).func_228303_a_(-3.0F, 5.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.5F, true);
		RightArm.func_78784_a(56, 38).func_228303_a_(-3.2F, 5.5F, -4.0F, 4.0F, 0.0F, 2.0F, 0.0F, true);
		RightArm.func_78784_a(56, 40).func_228303_a_(-3.2F, 5.5F, 2.0F, 4.0F, 0.0F, 2.0F, 0.0F, true);
		RightArm.func_78784_a(48, 6).func_228303_a_(-5.2F, 5.5F, -2.0F, 2.0F, 0.0F, 4.0F, 0.0F, true);

		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		LeftArm.func_78784_a(24, 28).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);
		LeftArm.func_78784_a(48, 1).func_228303_a_(-1.0F, 5.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.5F, false);
		LeftArm.func_78784_a(56, 38).func_228303_a_(-0.8F, 5.5F, -4.0F, 4.0F, 0.0F, 2.0F, 0.0F, false);
		LeftArm.func_78784_a(48, 6).func_228303_a_(3.2F, 5.5F, -2.0F, 2.0F, 0.0F, 4.0F, 0.0F, false);
		LeftArm.func_78784_a(56, 40).func_228303_a_(-0.8F, 5.5F, 2.0F, 4.0F, 0.0F, 2.0F, 0.0F, false);

		leftboot = new ModelRenderer(this);
		leftboot.func_78793_a(1.9F, 12.0F, 0.0F);
		leftboot.func_78784_a(48, 56).func_228303_a_(-2.0F, 9.0F, 2.5F, 4.0F, 2.0F, 1.0F, 0.25F, false);
		leftboot.func_78784_a(28, 53).func_228303_a_(-2.0F, 9.0F, -4.5F, 4.0F, 3.0F, 2.0F, 0.25F, false);
		leftboot.func_78784_a(112, 22).func_228303_a_(-2.0F, 6.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.25F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(0.0F, 9.0F, 4.0F);
		leftboot.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, -0.5672F, 0.0F, 0.0F);
		cube_r4.func_78784_a(40, 53).func_228303_a_(0.0F, -2.0F, -2.0F, 0.0F, 4.0F, 4.0F, 0.0F, false);

		LeftLegLayer_r1 = new ModelRenderer(this);
		LeftLegLayer_r1.func_78793_a(0.0F, 9.5F, 0.0F);
		leftboot.func_78792_a(LeftLegLayer_r1);
		setRotationAngle(LeftLegLayer_r1, -0.2182F, 0.0F, 0.0F);
		LeftLegLayer_r1.func_78784_a(40, 16).func_228303_a_(-2.0F, -0.3F, -2.8F, 4.0F, 1.0F, 5.0F, 0.5F, false);

		LeftLeg = new ModelRenderer(this);
		LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftLeg.func_78784_a(20, 65).func_228303_a_(-2.0F, 2.0F, -2.0F, 4.0F, 2.0F, 4.0F, 0.6F, false);
		LeftLeg.func_78784_a(20, 58).func_228303_a_(-1.0F, 6.5F, 2.0F, 2.0F, 0.0F, 3.0F, 0.0F, false);
		LeftLeg.func_78784_a(112, 16).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.25F, false);
		LeftLeg.func_78784_a(58, 19).func_228303_a_(2.0F, 6.5F, -1.5F, 2.0F, 0.0F, 3.0F, 0.0F, false);
		LeftLeg.func_78784_a(10, 57).func_228303_a_(-1.0F, 6.5F, -5.0F, 2.0F, 0.0F, 3.0F, 0.0F, false);
		LeftLeg.func_78784_a(32, 48).func_228303_a_(-2.0F, 6.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.5F, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(0.0F, 3.0F, -3.5F);
		LeftLeg.func_78792_a(cube_r5);
		// Mirrors the right leg's pair: -pi here matches pi there as an orientation, and pi/2 here
		// is the counterpart of -pi/2 on cube_r2.
		setRotationAngle(cube_r5, 0.0F, 0.0F, -3.1416F);
		cube_r5.func_78784_a(58, 16).func_228303_a_(-1.0F, 0.0F, -1.5F, 2.0F, 0.0F, 3.0F, 0.0F, false);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(0.0F, 3.0F, -3.5F);
		LeftLeg.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 0.0F, 0.0F, 1.5708F);
		cube_r6.func_78784_a(58, 16).func_228303_a_(-1.0F, 0.0F, -1.5F, 2.0F, 0.0F, 3.0F, 0.0F, false);

		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, 0.0F, 0.0F);
		Body.func_78784_a(40, 10).func_228303_a_(-4.0F, 10.0F, -2.0F, 8.0F, 2.0F, 4.0F, 0.5F, false);
		Body.func_78784_a(0, 24).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.25F, false);

		cube_r7 = new ModelRenderer(this);
		// cube_r7 and cube_r8 mirror each other across x, with x position and the y and z angles
		// sign-flipped; cube_r9 and cube_r11 follow the same pattern.
		cube_r7.func_78793_a(-3.2888F, 5.7386F, -2.7116F);
		Body.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, -0.0059F, -1.1077F, -0.0058F);
		cube_r7.func_78784_a(0, 69).func_228303_a_(0.0F, -6.0F, -1.0F, 0.0F, 9.0F, 2.0F, 0.0F, false);

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(3.2888F, 5.7386F, -2.7116F);
		Body.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, -0.0059F, 1.1077F, 0.0058F);
		cube_r8.func_78784_a(59, 27).func_228303_a_(0.0F, -6.0F, -1.0F, 0.0F, 9.0F, 2.0F, 0.0F, false);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(-4.2619F, -0.6115F, 0.2829F);
		Body.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, -0.1065F, -0.1626F, -0.0682F);
		cube_r9.func_78784_a(0, 79).func_228303_a_(0.0F, -0.5F, -3.0F, 0.0F, 2.0F, 5.0F, 0.0F, false);

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(2.9465F, 0.9187F, 2.1381F);
		Body.func_78792_a(cube_r10);
		// cube_r10 has no mirrored partner; the quarter turn about y swings its 9-pixel-deep plane
		// sideways across the back of the body.
		setRotationAngle(cube_r10, 0.0F, -1.5708F, 0.0F);
		cube_r10.func_78784_a(40, 28).func_228303_a_(0.0F, -2.0F, -1.5F, 0.0F, 1.0F, 9.0F, 0.0F, false);

		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(4.2619F, -0.6115F, 0.2829F);
		Body.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, -0.1065F, 0.1626F, 0.0682F);
		cube_r11.func_78784_a(0, 56).func_228303_a_(0.0F, -0.5F, -3.0F, 0.0F, 2.0F, 5.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Only delegates, so the base biped parts get their limb rotations from swing, age and
		// head angles, and render copies them from there.
		super.func_225597_a_(entityIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStackIn, IVertexBuilder bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
		// Without these copies the separate roots would stay in their rest pose while the wearer
		// moves; each boot copies the matching leg so it follows that leg.
		RightArm.func_217177_a(this.field_178723_h);
		LeftArm.func_217177_a(this.field_178724_i);
		RightLeg.func_217177_a(this.field_178721_j);
		LeftLeg.func_217177_a(this.field_178722_k);
		Body.func_217177_a(this.field_78115_e);
		leftboot.func_217177_a(this.field_178722_k);
		rightboot.func_217177_a(this.field_178721_j);

		// Enum identity comparison; head and hand slots match no branch, so the model draws
		// nothing for them.
		if(this.slotType == EquipmentSlotType.CHEST) {
			// Rendering a root also draws its child planes, each placed by its own pivot and
			// angles relative to that root.
			Body.func_228308_a_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn);
			RightArm.func_228308_a_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn);
			LeftArm.func_228308_a_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn);
		}
		else if(this.slotType == EquipmentSlotType.LEGS) {
			LeftLeg.func_228308_a_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn);
			RightLeg.func_228308_a_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn);
		}
		else if(this.slotType == EquipmentSlotType.FEET) {
			leftboot.func_228308_a_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn);
			rightboot.func_228308_a_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn);
		}
	}


	// Used to rotate bends in specific body parts
	
	public void setRotationAngle(ModelRenderer ModelRenderer, float x, float y, float z) {
		// Angles are in radians; children set through here are never overwritten by render's pose
		// copying, so they keep these fixed angles relative to their parent.
		ModelRenderer.field_78795_f = x;
		ModelRenderer.field_78796_g = y;
		ModelRenderer.field_78808_h = z;
	}
}
