/*
 * Builds an armor model on a 128x128 texture out of textured box parts: a helmet with two tilted
 * brim pieces, a chestplate with two arm pieces, two leg pieces and two boot pieces. The equipment
 * slot passed to the constructor is fixed for the model's life. At each draw, every custom part
 * first takes the pose of the biped part it covers. Then only the group for that slot is drawn, so
 * one class serves all four armor pieces.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

public class ImpelGuardArmorModel<T extends LivingEntity> extends BipedModel<T> {
	private final ModelRenderer Helmet;
	private final ModelRenderer Hat_r1;
	private final ModelRenderer Hat_r2;
	private final ModelRenderer Chestplate;
	private final ModelRenderer LeftArm;
	private final ModelRenderer RightArm;
	private final ModelRenderer RightLeg;
	private final ModelRenderer LeftLeg;
	private final ModelRenderer LeftBoot;
	private final ModelRenderer RightBoot;
	
	/**
	 * Picks which part group render draws. It is compared by identity, so any slot other than
	 * HEAD, CHEST, LEGS or FEET draws nothing.
	 */
	private final EquipmentSlotType slotType;
	public ImpelGuardArmorModel(EquipmentSlotType slotType) {
		// The standard biped parts are built with size 1.0, but render draws only the custom parts
		// below, and each of their boxes passes its own grow amount.
		super(1.0F);
		this.slotType = slotType;
		// The texture size has to be set before any part is created, because each part reads the
		// model's texture size when it is constructed. Every texture offset below must fit within
		// 128 by 128.
		field_78090_t = 128;
		field_78089_u = 128;

		Helmet = new ModelRenderer(this);
		Helmet.func_78793_a(0.0F, 0.0F, 0.0F);
		// Each box call takes x, y, z offsets from the pivot, then width, height and depth, then a
		// grow amount that inflates the box on every side. The three helmet boxes grow by 0, 0.2
		// and 0.4.
		Helmet.func_78784_a(0, 14).func_228303_a_(-5.0F, -7.7F, -5.0F, 10.0F, 2.0F, 10.0F, 0.0F, false);
		Helmet.func_78784_a(0, 0).func_228303_a_(-5.0F, -10.7F, -5.0F, 10.0F, 3.0F, 10.0F, 0.2F, false);
		Helmet.func_78784_a(0, 27).func_228303_a_(-4.0F, -5.5F, -4.0F, 8.0F, 3.0F, 8.0F, 0.4F, false);

		Hat_r1 = new ModelRenderer(this);
		// The brim pivots sit away from the helmet origin, so the 0.4363 rad (about 25 degree)
		// tilt about X turns each strip around that point rather than the head centre. As children
		// of Helmet, they move and draw with it.
		Hat_r1.func_78793_a(0.0F, -6.8778F, -3.6674F);
		Helmet.func_78792_a(Hat_r1);
		setRotationAngle(Hat_r1, 0.4363F, 0.0F, 0.0F);
		Hat_r1.func_78784_a(51, 54).func_228303_a_(-4.0F, 0.0425F, -2.3581F, 8.0F, 1.0F, 2.0F, 0.0F, false);

		Hat_r2 = new ModelRenderer(this);
		Hat_r2.func_78793_a(0.0F, -7.3004F, -2.7611F);
		Helmet.func_78792_a(Hat_r2);
		setRotationAngle(Hat_r2, 0.4363F, 0.0F, 0.0F);
		Hat_r2.func_78784_a(17, 39).func_228303_a_(-3.0F, 0.0425F, -4.3581F, 6.0F, 1.0F, 1.0F, 0.0F, false);

		// Left Arm
		LeftArm = new ModelRenderer(this);
		// The arm pivots at x ±5, y 2 are overwritten by the pose copy in render. The left box
		// starts at x -1 and the right at -3, so each arm piece reaches outward from the body.
		LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		LeftArm.func_78784_a(0, 39).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.32F, false);
		LeftArm.func_78784_a(17, 56).func_228303_a_(-1.0F, 1.0F, -2.0F, 4.0F, 2.0F, 4.0F, 0.35F, false);
		// A small 1x2x3 plate on the outer side of the left arm, from x 2.5 to 3.5. The right arm
		// has no matching plate.
		LeftArm.func_78784_a(58, 0).func_228303_a_(2.5F, 1.0F, -1.5F, 1.0F, 2.0F, 3.0F, 0.0F, false);
		LeftArm.func_78784_a(0, 52).func_228303_a_(-1.0F, 6.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.35F, false);

		// Right Arm
		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		RightArm.func_78784_a(34, 54).func_228303_a_(-3.0F, 6.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.35F, false);
		RightArm.func_78784_a(41, 0).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.32F, false);

		Chestplate = new ModelRenderer(this);
		Chestplate.func_78793_a(0.0F, 0.0F, 0.0F);
		Chestplate.func_78784_a(33, 27).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.33F, false);

		// Right Leg
		{
			RightLeg = new ModelRenderer(this);
			// The legs span y 0 to 7 below the hip pivot at y 12, and the boots continue from 7 to
			// 12, so together they cover the 12-unit leg.
			RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
			RightLeg.func_78784_a(41, 13).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 7.0F, 4.0F, 0.3F, false);
		}

		// Left pair
		{
			LeftLeg = new ModelRenderer(this);
			LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
			LeftLeg.func_78784_a(17, 44).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 7.0F, 4.0F, 0.3F, false);

			// The boot is its own part with the same pivot as the leg, not a child of it, so the
			// LEGS slot can draw the leg without the boot.
			LeftBoot = new ModelRenderer(this);
			LeftBoot.func_78793_a(1.9F, 12.0F, 0.0F);
			LeftBoot.func_78784_a(34, 44).func_228303_a_(-2.0F, 7.0F, -2.0F, 4.0F, 5.0F, 4.0F, 0.26F, false);
		}

		// Right Boot
		{
			RightBoot = new ModelRenderer(this);
			RightBoot.func_78793_a(-1.9F, 12.0F, 0.0F);
			RightBoot.func_78784_a(51, 44).func_228303_a_(-2.0F, 7.0F, -2.0F, 4.0F, 5.0F, 4.0F, 0.26F, false);
		}
	}
	
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		// The biped part angles set here from limb swing and head angles are what render copies
		// onto the custom parts.
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		// Every custom part is synced, even those this slot won't draw. The boots take the leg
		// poses because they hang from the same hip pivots.
		this.RightArm.func_217177_a(this.field_178723_h);
		this.LeftArm.func_217177_a(this.field_178724_i);
        this.RightLeg.func_217177_a(this.field_178721_j);
        this.LeftLeg.func_217177_a(this.field_178722_k);
        this.RightBoot.func_217177_a(this.field_178721_j);
        this.LeftBoot.func_217177_a(this.field_178722_k);
        this.Chestplate.func_217177_a(field_78115_e);
        this.Helmet.func_217177_a(field_78116_c);
		// Drawing a parent also draws its children, so HEAD draws both brim pieces too, and the
		// arms belong to CHEST.
		if(slotType == EquipmentSlotType.HEAD) {
			this.Helmet.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		} else if(slotType == EquipmentSlotType.CHEST) {
			this.Chestplate.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			this.RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			this.LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		} else if(slotType == EquipmentSlotType.LEGS) {
			this.RightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	        this.LeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		} else if(slotType == EquipmentSlotType.FEET) {
			this.RightBoot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	        this.LeftBoot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		}
	}
	/**
	 * Writes the rotations about X, Y and Z, in radians, directly onto the part. The brim tilts
	 * set this way survive render, because only Helmet, their parent, is synced.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
