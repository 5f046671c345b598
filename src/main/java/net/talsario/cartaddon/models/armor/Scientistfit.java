/*
 * Builds a wearable outfit model out of box parts on top of BipedModel and draws only the parts
 * that belong to one equipment slot. The constructor creates every part once: detail boxes cube_r1
 * to cube_r3 are added to Head, cube_r4 to cube_r19 to Body, and waist, the arms and the legs
 * stand on their own. On each draw, func_225598_a_ first hands every part the inherited field
 * paired with it, then chooses what to draw from the slot fixed at construction. setRotationAngle
 * is the helper the constructor uses to tilt each detail box.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

/**
 * Generic over the wearer type so it fits BipedModel<T>; one instance serves one slot, so each
 * slot that uses this outfit needs its own instance.
 */
public class Scientistfit<T extends LivingEntity> extends BipedModel<T> {
	/**
	 * Head gets no box of its own, so under the HEAD slot only the boxes of cube_r1 to cube_r3
	 * appear.
	 */
	private final ModelRenderer Head;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer LeftArm;
	private final ModelRenderer RightArm;
	private final ModelRenderer Body;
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
	private final ModelRenderer waist;
	private final ModelRenderer LeftLeg;
	private final ModelRenderer RightLeg;
	/**
	 * Final and set only in the constructor; the render branch reads it on every draw, so a model
	 * never switches slot.
	 */
	private final EquipmentSlotType slotType;

	public Scientistfit(EquipmentSlotType slotType) {
		super(0.0F);
		this.slotType = slotType;
		// Both ints are set before any part is constructed, and every offset pair passed to
		// func_78784_a below stays under 128 (the largest is 60).
		this.field_78090_t = 128;
		this.field_78089_u = 128;

		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, 0.0F, 0.0F);


		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(0.0F, -6.3972F, -4.0218F);
		Head.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, -0.3054F, 0.0F, 0.0F);
		// First two boxes mirror each other across x = 0: 3.45 to 4.45 and -4.45 to -3.45, each 1
		// wide and 9 deep; the third is a 7-wide bar from -3.5 to 3.5 at the far z end (7.4939).
		cube_r1.func_78784_a(40, 34).func_228303_a_(3.45F, -2.1028F, -0.5F, 1.0F, 2.0F, 9.0F, 0.0F, false);
		cube_r1.func_78784_a(0, 37).func_228303_a_(-4.45F, -2.1028F, -0.5F, 1.0F, 2.0F, 9.0F, 0.0F, false);
		cube_r1.func_78784_a(26, 16).func_228303_a_(-3.5F, -2.1428F, 7.4939F, 7.0F, 2.0F, 1.0F, 0.0F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.0F, -7.5F, -4.5F);
		Head.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, -0.3491F, 0.0F, 0.0F);
		// Four 4x1x1 bars, at y -2.5 and 0.5, over x 0.5 to 4.5 and -4.5 to -0.5. The 1x2x1 posts
		// that follow sit at x -4.5, -1.5, -0.5, 0.5 and 3.5. Together they close two outlines
		// side by side, joined by the middle post spanning -0.5 to 0.5.
		cube_r2.func_78784_a(60, 32).func_228303_a_(0.5F, -2.5F, -0.5F, 4.0F, 1.0F, 1.0F, 0.0F, false);
		cube_r2.func_78784_a(60, 30).func_228303_a_(0.5F, 0.5F, -0.5F, 4.0F, 1.0F, 1.0F, 0.0F, false);
		cube_r2.func_78784_a(60, 34).func_228303_a_(-4.5F, -2.5F, -0.5F, 4.0F, 1.0F, 1.0F, 0.0F, false);
		cube_r2.func_78784_a(26, 19).func_228303_a_(-4.5F, 0.5F, -0.5F, 4.0F, 1.0F, 1.0F, 0.0F, false);
		cube_r2.func_78784_a(37, 53).func_228303_a_(-4.5F, -1.5F, -0.5F, 1.0F, 2.0F, 1.0F, 0.0F, false);
		cube_r2.func_78784_a(36, 50).func_228303_a_(-1.5F, -1.5F, -0.5F, 1.0F, 2.0F, 1.0F, 0.0F, false);
		cube_r2.func_78784_a(56, 18).func_228303_a_(-0.5F, -1.5F, -0.5F, 1.0F, 2.0F, 1.0F, 0.0F, false);
		cube_r2.func_78784_a(20, 46).func_228303_a_(0.5F, -1.5F, -0.5F, 1.0F, 2.0F, 1.0F, 0.0F, false);
		cube_r2.func_78784_a(20, 43).func_228303_a_(3.5F, -1.5F, -0.5F, 1.0F, 2.0F, 1.0F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(0.0F, -7.842F, -5.4397F);
		Head.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, -0.3491F, 0.0F, 0.0F);
		// Depth 0 makes these flat 2x2 panels at x -3.5 to -1.5 and 1.5 to 3.5. They use the same
		// -0.3491 tilt as cube_r2, so changing one tilt misaligns them.
		cube_r3.func_78784_a(16, 48).func_228303_a_(-3.5F, -1.5F, 0.6397F, 2.0F, 2.0F, 0.0F, 0.0F, false);
		cube_r3.func_78784_a(36, 19).func_228303_a_(1.5F, -1.5F, 0.6397F, 2.0F, 2.0F, 0.0F, 0.0F, false);

		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		// The box spans -1 to 3 from a pivot at x 5, giving 4 to 8. RightArm spans -3 to 1 from
		// -5, giving -8 to -4, an exact mirror. Both use 0.25F as the last float, like Body and
		// the legs.
		LeftArm.func_78784_a(26, 0).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		RightArm.func_78784_a(24, 34).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, 0.0F, 0.0F);
		// z starts at -1.97 rather than -2, while waist uses -2.04 with 0.24F, so the two
		// overlapping boxes differ slightly in depth.
		Body.func_78784_a(0, 21).func_228303_a_(-4.0F, 0.0F, -1.97F, 8.0F, 12.0F, 4.0F, 0.25F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(4.2239F, 9.7496F, -2.7172F);
		Body.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.0F, 0.1041F, 0.0108F);
		// Most Body details have a first size of 0, making them flat panels. They come in mirror
		// pairs that negate the pivot x and the y and z angles: r4/r8, r5/r15, r6/r18, r7/r17,
		// r9/r12 and r10/r13. Edit both sides of a pair together.
		cube_r4.func_78784_a(22, 37).func_228303_a_(0.0F, -2.5F, -0.5F, 0.0F, 5.0F, 1.0F, 0.0F, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(4.786F, 0.2111F, -2.8747F);
		Body.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, 0.3998F, -0.324F, 0.3427F);
		cube_r5.func_78784_a(16, 59).func_228303_a_(-0.3909F, -2.5F, -2.0F, 0.0F, 4.0F, 4.0F, 0.01F, false);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(-4.145F, 1.7444F, -3.6762F);
		Body.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, -0.0026F, -0.0605F, -0.0109F);
		cube_r6.func_78784_a(60, 18).func_228303_a_(0.0F, -1.5F, -1.5F, 0.0F, 3.0F, 3.0F, 0.0F, false);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(-4.1064F, 5.2441F, -3.6853F);
		Body.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, -0.0026F, -0.0605F, -0.0109F);
		cube_r7.func_78784_a(24, 59).func_228303_a_(0.0F, -2.0F, -1.5F, 0.0F, 4.0F, 3.0F, 0.0F, false);

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(-4.2239F, 9.7496F, -2.7172F);
		Body.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.0F, -0.1041F, -0.0108F);
		cube_r8.func_78784_a(20, 37).func_228303_a_(0.0F, -2.5F, -0.5F, 0.0F, 5.0F, 1.0F, 0.0F, false);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(-4.5651F, 13.7214F, -2.9448F);
		Body.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, -0.1459F, -0.3793F, 0.2641F);
		cube_r9.func_78784_a(56, 6).func_228303_a_(0.0F, -2.5F, -0.5F, 0.0F, 9.0F, 3.0F, 0.0F, false);

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(-5.5835F, 16.0155F, 0.7358F);
		Body.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, -0.0037F, 0.0156F, 0.3511F);
		cube_r10.func_78784_a(42, 6).func_228303_a_(0.0F, -4.0F, -3.5F, 0.0F, 8.0F, 7.0F, 0.0F, false);

		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(1.75F, 13.6806F, 2.7011F);
		Body.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, 1.5708F, -1.2654F, -1.5708F);
		// cube_r11 has no mirror partner. Its pivot sits off-centre at x 1.75, and it is the
		// widest panel at 13 deep.
		cube_r11.func_78784_a(0, 0).func_228303_a_(0.0F, -1.5F, -4.8011F, 0.0F, 8.0F, 13.0F, 0.0F, false);

		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(4.5651F, 13.7214F, -2.9448F);
		Body.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, -0.1459F, 0.3793F, -0.2641F);
		cube_r12.func_78784_a(54, 45).func_228303_a_(0.0F, -2.5F, -0.5F, 0.0F, 9.0F, 3.0F, 0.0F, false);

		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(5.5835F, 16.0155F, 0.7358F);
		Body.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, -0.0037F, -0.0156F, -0.3511F);
		cube_r13.func_78784_a(39, 60).func_228303_a_(0.0F, -4.0F, -3.5F, 0.0F, 8.0F, 7.0F, 0.0F, false);

		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(4.2619F, -0.6115F, 0.2829F);
		Body.func_78792_a(cube_r14);
		setRotationAngle(cube_r14, 0.0233F, -0.0367F, 0.4733F);
		// cube_r14 and cube_r16 have mirrored pivots, but their angles are not negations: z is
		// 0.4733 here and -0.3423 there. Flipping one side does not reproduce the other.
		cube_r14.func_78784_a(26, 50).func_228303_a_(0.0F, -2.5F, -3.0F, 0.0F, 4.0F, 5.0F, 0.01F, false);

		cube_r15 = new ModelRenderer(this);
		cube_r15.func_78793_a(-4.786F, 0.2111F, -2.8747F);
		Body.func_78792_a(cube_r15);
		setRotationAngle(cube_r15, 0.3998F, 0.324F, -0.3427F);
		cube_r15.func_78784_a(54, 57).func_228303_a_(0.3909F, -2.5F, -2.0F, 0.0F, 4.0F, 4.0F, 0.01F, false);

		cube_r16 = new ModelRenderer(this);
		cube_r16.func_78793_a(-4.2619F, -0.6115F, 0.2829F);
		Body.func_78792_a(cube_r16);
		setRotationAngle(cube_r16, 0.0279F, 0.0333F, -0.3423F);
		cube_r16.func_78784_a(16, 50).func_228303_a_(0.0F, -2.5F, -3.0F, 0.0F, 4.0F, 5.0F, 0.01F, false);

		cube_r17 = new ModelRenderer(this);
		cube_r17.func_78793_a(4.1064F, 5.2441F, -3.6853F);
		Body.func_78792_a(cube_r17);
		setRotationAngle(cube_r17, -0.0026F, 0.0605F, 0.0109F);
		cube_r17.func_78784_a(30, 59).func_228303_a_(0.0F, -2.0F, -1.5F, 0.0F, 4.0F, 3.0F, 0.0F, false);

		cube_r18 = new ModelRenderer(this);
		cube_r18.func_78793_a(4.145F, 1.7444F, -3.6762F);
		Body.func_78792_a(cube_r18);
		setRotationAngle(cube_r18, -0.0026F, 0.0605F, 0.0109F);
		cube_r18.func_78784_a(60, 24).func_228303_a_(0.0F, -1.5F, -1.5F, 0.0F, 3.0F, 3.0F, 0.0F, false);

		cube_r19 = new ModelRenderer(this);
		cube_r19.func_78793_a(-2.9465F, 0.9187F, 2.1381F);
		Body.func_78792_a(cube_r19);
		setRotationAngle(cube_r19, 0.0F, 1.5708F, 0.0F);
		// cube_r19 also has no partner. Only its y angle is set, to 1.5708, with a 10-long panel
		// at 0.01F.
		cube_r19.func_78784_a(24, 21).func_228303_a_(0.0F, -4.0F, -2.0131F, 0.0F, 3.0F, 10.0F, 0.01F, false);

		waist = new ModelRenderer(this);
		waist.func_78793_a(0.0F, 0.0F, 0.0F);
		// Box covers y 10 to 12, inside Body's 0 to 12, but waist is a separate part so the LEGS
		// branch can draw it without Body.
		waist.func_78784_a(42, 0).func_228303_a_(-4.0F, 10.0F, -2.04F, 8.0F, 2.0F, 4.0F, 0.24F, false);

		LeftLeg = new ModelRenderer(this);
		LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
		// Both legs use the same 4x9x4 box, placed only by their pivots at x 1.9 and -1.9, y 12.
		LeftLeg.func_78784_a(44, 21).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 9.0F, 4.0F, 0.25F, false);

		RightLeg = new ModelRenderer(this);
		RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightLeg.func_78784_a(0, 48).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 9.0F, 4.0F, 0.25F, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Adds nothing to the inherited behaviour, so any pose the parent computes is what
		// func_225598_a_ later passes on.
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// This must happen before the slot branch. All seven parts receive their inherited field
		// on every call, even those the branch will not draw.
		RightArm.func_217177_a(field_178723_h);
		LeftArm.func_217177_a(field_178724_i);
		RightLeg.func_217177_a(field_178721_j);
		LeftLeg.func_217177_a(field_178722_k);

		// waist and Body take the same inherited field, so they keep the same state even though
		// they are drawn under different slots.
		waist.func_217177_a(field_78115_e);
		Body.func_217177_a(field_78115_e);
		Head.func_217177_a(field_78116_c);

		// HEAD draws Head, CHEST draws Body and both arms, and LEGS draws both legs and waist.
		// FEET or any other slot draws nothing from this model.
		if (slotType == EquipmentSlotType.HEAD) {
			Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		} else if (slotType == EquipmentSlotType.CHEST) {
			Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		} else if (slotType == EquipmentSlotType.LEGS) {
			RightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			LeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			waist.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		}
	}

	/**
	 * Writes the three values as given, with no range checks. Each call replaces earlier values
	 * rather than adding to them, and it is public, so a part can be re-tilted after construction.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
