/*
 * Builds a 128×128-textured armor mesh whose pieces match the biped's head, body, arms, legs and
 * feet, and draws only the pieces for the slot passed to the constructor. The constructor lays out
 * every box once. The inherited animation step then poses the base biped parts, and each render
 * call copies those rotations onto the armor pieces before drawing, so the armor follows the
 * wearer's limbs. The robe and its six angled panels are children of the chestplate, so they draw
 * and turn with it.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

public class ZoroArmorModel<T extends LivingEntity> extends BipedModel<T> {
	private final ModelRenderer Helmet;
	private final ModelRenderer Chestplate;
	private final ModelRenderer robe;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer RightArm;
	private final ModelRenderer LeftArm;
	private final ModelRenderer RightLeg;
	private final ModelRenderer LeftLeg;
	private final ModelRenderer RightBoot;
	private final ModelRenderer LeftBoot;
	/**
	 * Fixed per instance and read on every render, so one model instance serves exactly one slot.
	 */
	private final EquipmentSlotType slotType;

	public ZoroArmorModel(EquipmentSlotType slotType) {
		super(1.0F);
		this.slotType = slotType;
		// Texture sheet size; offsets such as (91, 69) on a robe panel reach past 64, so the sheet
		// must be 128 for their UVs to land on the image.
		field_78090_t = 128;
		field_78089_u = 128;

		Helmet = new ModelRenderer(this);
		Helmet.func_78793_a(0.0F, 0.0F, 0.0F);
		// The last float inflates the box on every side: this 8×3×8 cap grows by 0.55 each way to
		// 9.1×4.1×9.1, so it sits just outside the head it covers.
		Helmet.func_78784_a(31, 28).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 3.0F, 8.0F, 0.55F, false);

		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		RightArm.func_78784_a(64, 27).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.29F, false);
		// The shorter cuff box overlaps the sleeve's lower part, and its slightly larger inflation
		// (0.31 against 0.29) keeps its faces just outside the sleeve rather than at the same
		// depth.
		RightArm.func_78784_a(79, 56).func_228303_a_(-3.0F, 4.0F, -2.0F, 4.0F, 2.0F, 4.0F, 0.31F, false);

		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		LeftArm.func_78784_a(51, 71).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.29F, false);
		LeftArm.func_78784_a(77, 49).func_228303_a_(-1.0F, 4.0F, -2.0F, 4.0F, 2.0F, 4.0F, 0.31F, false);

		Chestplate = new ModelRenderer(this);
		Chestplate.func_78793_a(0.0F, 0.0F, 0.0F);
		Chestplate.func_78784_a(52, 40).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.3F, false);
		Chestplate.func_78784_a(58, 0).func_228303_a_(-4.0F, 7.0F, -2.0F, 8.0F, 3.0F, 4.0F, 0.27F, false);

		robe = new ModelRenderer(this);
		// Child pivots are relative to the parent: with the robe's pivot at y −12.2, the belt box
		// at y 21.5 lands at 9.3 in chestplate space, inside the 12-tall torso box.
		robe.func_78793_a(0.0F, -12.2F, 0.0F);
		Chestplate.func_78792_a(robe);
		robe.func_78784_a(0, 17).func_228303_a_(-5.5F, 21.5F, -3.5F, 11.0F, 3.0F, 7.0F, -0.3F, false);

		cube_r1 = new ModelRenderer(this);
		// Offsets add up the same way, so this pivot at y 25.7197 ends up at 13.52 relative to the
		// chestplate.
		cube_r1.func_78793_a(1.4281F, 25.7197F, -4.9F);
		robe.func_78792_a(cube_r1);
		// Angles are in radians: −0.4363 tilts about 25° around X and 0.3927 about 22.5° around Z;
		// cube_r2 uses the opposite Z angle.
		setRotationAngle(cube_r1, -0.4363F, 0.0F, 0.3927F);
		cube_r1.func_78784_a(37, 23).func_228303_a_(-1.0F, -3.0F, -0.49F, 2.0F, 3.0F, 1.0F, 0.0F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(3.7242F, 24.9543F, -4.6F);
		robe.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, -0.4363F, 0.0F, -0.3927F);
		cube_r2.func_78784_a(17, 80).func_228303_a_(-1.0F, -3.0F, -0.5F, 2.0F, 6.0F, 1.0F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(0.0F, 24.2422F, 4.0013F);
		robe.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.2182F, 0.0F, 0.0F);
		// Negative inflation shrinks the panel: 12×12×1 with −0.45 draws about 11.1×11.1×0.1, a
		// thin sheet. This panel and cube_r4 mirror each other at z ±4.0013 with tilts of ±0.2182
		// rad.
		cube_r3.func_78784_a(91, 69).func_228303_a_(-6.0F, -0.9062F, -1.2309F, 12.0F, 12.0F, 1.0F, -0.45F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(0.0F, 24.2422F, -4.0013F);
		robe.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, -0.2182F, 0.0F, 0.0F);
		cube_r4.func_78784_a(52, 57).func_228303_a_(-6.0F, -0.9062F, 0.2309F, 12.0F, 12.0F, 1.0F, -0.45F, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(-5.5567F, 24.0097F, -0.6F);
		robe.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, 0.0F, 0.0F, 0.2182F);
		// The mirror flag flips the texture horizontally, so this left side panel can share UV
		// (37, 0) with cube_r6 on the right and still look symmetric.
		cube_r5.func_78784_a(37, 0).func_228303_a_(-0.1585F, -1.2696F, -4.0F, 1.0F, 13.0F, 9.0F, -0.45F, true);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(5.5567F, 24.0097F, -0.6F);
		robe.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 0.0F, 0.0F, -0.2182F);
		cube_r6.func_78784_a(37, 0).func_228303_a_(-0.8415F, -1.2696F, -4.0F, 1.0F, 13.0F, 9.0F, -0.45F, false);

		LeftBoot = new ModelRenderer(this);
		LeftBoot.func_78793_a(1.9F, 12.0F, 0.0F);
		// Boots share the legs' pivot (±1.9, 12) but start 8 below it, so the leg box covers 0 to
		// 8 and the boot 8 to 12 of the leg's span, one per slot.
		LeftBoot.func_78784_a(0, 77).func_228303_a_(-2.0F, 8.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.3F, false);

		RightBoot = new ModelRenderer(this);
		RightBoot.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightBoot.func_78784_a(77, 40).func_228303_a_(-2.0F, 8.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.3F, false);

		RightLeg = new ModelRenderer(this);
		RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightLeg.func_78784_a(68, 71).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.27F, false);

		LeftLeg = new ModelRenderer(this);
		LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftLeg.func_78784_a(75, 10).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.27F, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		// Only delegates: the biped parent works out the head and limb angles for the entity,
		// which render later copies onto the armor pieces.
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	@Override
	public void func_225598_a_( MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red,
			float green, float blue, float alpha) {
		// These copies run on every render call before drawing, so each piece takes the current
		// pose of its biped part; without them the armor would stay at its build-time angles.
		Helmet.func_217177_a(field_78116_c);
		RightArm.func_217177_a(field_178723_h);
		LeftArm.func_217177_a(field_178724_i);
		RightLeg.func_217177_a(field_178721_j);
		LeftLeg.func_217177_a(field_178722_k);
		Chestplate.func_217177_a(field_78115_e);
		// Boots copy the leg parts, so they swing in step with the legs.
		LeftBoot.func_217177_a(field_178722_k);
		RightBoot.func_217177_a(field_178721_j);


		// Draws only the pieces for the constructor's slot; any other slot, such as a hand slot,
		// draws nothing. Drawing the chestplate also draws the robe and its panels as its
		// children.
		if (slotType == EquipmentSlotType.CHEST) {
			Chestplate.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

		} else if (slotType == EquipmentSlotType.LEGS) {
			LeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			RightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

		} else if (slotType == EquipmentSlotType.FEET) {
			LeftBoot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			RightBoot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    	
		} else if (slotType == EquipmentSlotType.HEAD) {
			Helmet.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

		}
	}

	/**
	 * Writes the X, Y and Z rotation in radians directly. Render's copies touch only the top-level
	 * pieces, so the child tilts set here stay fixed.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
