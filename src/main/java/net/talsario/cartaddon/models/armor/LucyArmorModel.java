/*
 * Defines an armour model with a helmet, a torso piece carrying a cape, arm caps and legs, and
 * draws only the group for the equipment slot given at construction. Rendering copies the biped
 * poses onto the root parts and then draws them with the four-argument draw call. The pose
 * override sets only the cape's tilt, based on how far the wearer moved since the last tick, and
 * adds a walk-driven swing while moving.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.math.MathHelper;

public class LucyArmorModel<T extends LivingEntity> extends BipedModel<T> {
	private final ModelRenderer Helmet;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer Chestplate;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cape;
	private final ModelRenderer Leftarm;
	private final ModelRenderer Rightarm;
	private final ModelRenderer RightLeg;
	private final ModelRenderer LeftLeg;

	/**
	 * render has branches for HEAD, CHEST and LEGS only, so any other slot, FEET included, draws
	 * nothing.
	 */
	private final EquipmentSlotType slotType;

	public LucyArmorModel(EquipmentSlotType slotType) {
		super(1f);

		this.slotType = slotType;

		field_78090_t = 128;
		field_78089_u = 128;

		Helmet = new ModelRenderer(this);
		Helmet.func_78793_a(0.0F, 0.0F, 0.0F);
		Helmet.func_78784_a(0, 20).func_228303_a_(-4.5F, -8.1F, -4.5F, 9.0F, 2.0F, 9.0F, 0.0F, false);
		Helmet.func_78784_a(51, 59).func_228303_a_(-3.5F, -6.1F, 3.5F, 7.0F, 4.0F, 1.0F, 0.0F, false);
		Helmet.func_78784_a(17, 56).func_228303_a_(-1.0F, -6.1F, -4.5F, 2.0F, 3.0F, 1.0F, 0.0F, false);
		Helmet.func_78784_a(46, 31).func_228303_a_(3.5F, -6.1F, -4.5F, 1.0F, 4.0F, 9.0F, 0.0F, false);
		Helmet.func_78784_a(46, 45).func_228303_a_(-4.5F, -6.1F, -4.5F, 1.0F, 4.0F, 9.0F, 0.0F, false);
		Helmet.func_78784_a(37, 17).func_228303_a_(-1.0F, -10.1F, -2.5F, 2.0F, 5.0F, 8.0F, 0.0F, false);
		Helmet.func_78784_a(25, 32).func_228303_a_(-0.5F, -15.6F, -2.0F, 1.0F, 10.0F, 9.0F, 0.0F, false);
		// A negative inflation of -0.4 draws this 8 by 7 by 1 box slightly smaller than its stated
		// size.
		Helmet.func_78784_a(57, 21).func_228303_a_(-4.0F, -3.1F, -4.8F, 8.0F, 7.0F, 1.0F, -0.4F, false);

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(-7.2F, -9.4F, 0.5F);
		Helmet.func_78792_a(cube_r1);
		// 0.48 rad is about 27.5 degrees. The right-hand pair cube_r3 and cube_r4 reuse these
		// texture offsets with the opposite angle at mirrored pivots.
		setRotationAngle(cube_r1, 0.0F, 0.0F, 0.48F);
		cube_r1.func_78784_a(26, 65).func_228303_a_(0.5F, -0.5F, -1.5F, 2.0F, 2.0F, 2.0F, 0.0F, true);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(-5.1F, -7.7F, 0.0F);
		Helmet.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.0F, 0.0F, 0.48F);
		cube_r2.func_78784_a(0, 65).func_228303_a_(-0.5F, -1.5F, -1.5F, 3.0F, 3.0F, 3.0F, 0.0F, true);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(7.2F, -9.4F, 0.5F);
		Helmet.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.0F, 0.0F, -0.48F);
		cube_r3.func_78784_a(26, 65).func_228303_a_(-2.5F, -0.5F, -1.5F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(5.1F, -7.7F, 0.0F);
		Helmet.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.0F, 0.0F, -0.48F);
		cube_r4.func_78784_a(0, 65).func_228303_a_(-2.5F, -1.5F, -1.5F, 3.0F, 3.0F, 3.0F, 0.0F, false);

		Chestplate = new ModelRenderer(this);
		Chestplate.func_78793_a(0.0F, 0.0F, 0.0F);
		Chestplate.func_78784_a(29, 0).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.3F, false);
		Chestplate.func_78784_a(0, 49).func_228303_a_(-4.0F, 10.1F, -2.0F, 8.0F, 2.0F, 4.0F, 0.4F, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(4.5F, 12.3F, 0.0F);
		Chestplate.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, 0.0F, 0.0F, -0.0175F);
		cube_r5.func_78784_a(42, 59).func_228303_a_(0.0F, -2.5F, -2.0F, 0.0F, 10.0F, 4.0F, 0.0F, false);

		cape = new ModelRenderer(this);
		cape.func_78793_a(0.0F, -0.2F, 2.4F);
		// The cape is a child of Chestplate, so it inherits the torso pose and then adds its own X
		// tilt, which is set in the pose method.
		Chestplate.func_78792_a(cape);
		// At 14 wide and 19 tall the cape is larger than the 8 by 12 torso box, and its pivot at z
		// 2.4 places it behind the back.
		cape.func_78784_a(-1, -1).func_228303_a_(-7.0F, -0.5F, -0.5F, 14.0F, 19.0F, 1.0F, -0.4F, false);

		LeftLeg = new ModelRenderer(this);
		LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftLeg.func_78784_a(25, 52).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.26F, false);

		Leftarm = new ModelRenderer(this);
		Leftarm.func_78793_a(5.0F, 2.0F, 0.0F);
		Leftarm.func_78784_a(0, 56).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.3F, false);

		Rightarm = new ModelRenderer(this);
		Rightarm.func_78793_a(-5.0F, 2.0F, 0.0F);
		Rightarm.func_78784_a(58, 13).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.3F, false);

		RightLeg = new ModelRenderer(this);
		RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightLeg.func_78784_a(54, 0).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.26F, false);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {

		// Only the root parts copy a biped pose. The cape keeps the tilt set in the pose method
		// and is carried along as a child of Chestplate.
		Rightarm.func_217177_a(field_178723_h);
		Leftarm.func_217177_a(field_178724_i);
		RightLeg.func_217177_a(field_178721_j);
		LeftLeg.func_217177_a(field_178722_k);
		Chestplate.func_217177_a(field_78115_e);
		Helmet.func_217177_a(field_78116_c);



		if (slotType == EquipmentSlotType.HEAD) {
			// This overload takes no colour values, so the red, green, blue and alpha parameters
			// have no effect on what is drawn.
			Helmet.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		} else if (slotType == EquipmentSlotType.CHEST) {
			Chestplate.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Rightarm.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Leftarm.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		} else if (slotType == EquipmentSlotType.LEGS) {
			LeftLeg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			RightLeg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}

	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		// dist is measured against the entity's previous-tick coordinates, so it is zero while the
		// wearer stands still.
		double dist = entity.func_70092_e(entity.field_70169_q, entity.field_70167_r, entity.field_70166_s);
		// Any move at or below 0.02 is pushed above 0.02, so isMoving below is true for every
		// positive dist; for example, 0.01 becomes 0.03.
		if (dist > 0 && dist <= 0.02D) {
			// push small movements over the moving threshold
			dist += 0.02D;
		}
		// This maps dist to a tilt of 0 to 70 degrees. Standing still gives clamp(-1) = 0, a dist
		// of 0.03 gives 29, and anything from 0.071 upward is capped at 70.
		double angle = MathHelper.func_151237_a(dist * 1000 - 1, 0, 70);
		boolean isMoving = dist > 0.02D;
		if (isMoving)
			angle += MathHelper.func_76126_a((float) MathHelper.func_219803_d(ageInTicks - entity.field_70173_aa, entity.field_70141_P, entity.field_70140_Q)) * 6;
		// A 5 degree base is added before converting to radians. Standing still gives 5 degrees,
		// and a dist of 0.03 gives 34 degrees plus the swing.
		cape.field_78795_f = (float) Math.toRadians(5 + angle);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}


}
