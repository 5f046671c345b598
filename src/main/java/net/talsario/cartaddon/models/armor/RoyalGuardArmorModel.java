/*
 * Builds armour for a biped: a helmet, a chestplate with a cape, two arm pieces, two leg pieces
 * and two boots, each a separate root part. One instance serves one equipment slot fixed at
 * construction. Rendering copies the biped's pose onto every part but draws only the parts for
 * that slot. The cape hangs from the chestplate and is swung back each animation step by an angle
 * derived from how far the entity moved since its previous position.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.math.MathHelper;

public class RoyalGuardArmorModel<T extends LivingEntity> extends BipedModel<T> {
	private final ModelRenderer RightBoot;
	private final ModelRenderer LeftBoot;
	private final ModelRenderer RightLeg;
	private final ModelRenderer LeftLeg;
	private final ModelRenderer chestplate;
	private final ModelRenderer cape;
	private final ModelRenderer LeftArm;
	private final ModelRenderer RightArm;
	private final ModelRenderer helmet;
	/**
	 * Fixed at construction, this decides which parts render. Slots other than head, chest, legs
	 * and feet draw nothing.
	 */
	private final EquipmentSlotType slotType;

	public RoyalGuardArmorModel(EquipmentSlotType slotType) {
		super(1.0F);
		this.slotType = slotType;
		field_78090_t = 128;
		field_78089_u = 128;

		RightBoot = new ModelRenderer(this);
		// The boots share the legs' pivots, so copying each leg's pose at render time keeps boot
		// and leg aligned.
		RightBoot.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightBoot.func_78784_a(59, 99).func_228303_a_(-1.0F, 3.1F, -2.6F, 2.0F, 2.0F, 1.0F, 0.0F, true);
		RightBoot.func_78784_a(34, 65).func_228303_a_(-2.0F, 4.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.3F, false);

		LeftBoot = new ModelRenderer(this);
		LeftBoot.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftBoot.func_78784_a(51, 65).func_228303_a_(-2.0F, 4.0F, -2.0F, 4.0F, 8.0F, 4.0F, 0.3F, false);
		LeftBoot.func_78784_a(59, 99).func_228303_a_(-1.0F, 3.1F, -2.6F, 2.0F, 2.0F, 1.0F, 0.0F, false);

		RightLeg = new ModelRenderer(this);
		RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightLeg.func_78784_a(0, 63).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.26F, false);

		LeftLeg = new ModelRenderer(this);
		LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftLeg.func_78784_a(17, 65).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.26F, false);

		chestplate = new ModelRenderer(this);
		chestplate.func_78793_a(0.0F, 0.0F, 0.0F);
		chestplate.func_78784_a(0, 0).func_228303_a_(-5.0F, -3.0F, -5.0F, 10.0F, 4.0F, 10.0F, 0.0F, false);
		chestplate.func_78784_a(0, 91).func_228303_a_(-4.0F, -3.0F, -4.0F, 8.0F, 2.0F, 8.0F, 0.0F, false);
		chestplate.func_78784_a(25, 48).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.3F, false);

		cape = new ModelRenderer(this);
		cape.func_78793_a(0.0F, 0.0F, 2.0F);
		// As a child of the chestplate, the cape follows the chest pose copied at render time,
		// adds its own X rotation on top, and draws only when the chestplate does.
		chestplate.func_78792_a(cape);
		cape.func_78784_a(34, 27).func_228303_a_(-4.5F, -0.7F, -0.1F, 9.0F, 19.0F, 1.0F, -0.4F, false);

		helmet = new ModelRenderer(this);
		helmet.func_78793_a(0.0F, 0.0F, 0.0F);
		helmet.func_78784_a(33, 15).func_228303_a_(-4.0F, -3.0F, -4.0F, 8.0F, 3.0F, 8.0F, 0.51F, false);
		helmet.func_78784_a(0, 32).func_228303_a_(-4.0F, -10.0F, -4.0F, 8.0F, 5.0F, 8.0F, 0.51F, false);
		helmet.func_78784_a(41, 0).func_228303_a_(-3.0F, -16.0F, -4.0F, 6.0F, 5.0F, 8.0F, 0.51F, false);
		helmet.func_78784_a(97, 25).func_228303_a_(-3.0F, -6.1F, -4.5F, 6.0F, 1.0F, 1.0F, 0.51F, false);
		helmet.func_78784_a(100, 100).func_228303_a_(3.5F, -5.0F, -4.5F, 1.0F, 3.0F, 9.0F, 0.0F, false);
		helmet.func_78784_a(100, 85).func_228303_a_(-4.5F, -5.0F, -4.5F, 1.0F, 3.0F, 9.0F, 0.0F, false);
		helmet.func_78784_a(103, 116).func_228303_a_(-3.5F, -5.0F, 3.5F, 7.0F, 3.0F, 1.0F, 0.0F, false);

		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		LeftArm.func_78784_a(56, 27).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.26F, false);
		LeftArm.func_78784_a(73, 26).func_228303_a_(-1.0F, 3.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.3F, false);
		LeftArm.func_78784_a(68, 56).func_228303_a_(-0.7F, -2.5F, -2.5F, 4.0F, 4.0F, 5.0F, 0.0F, false);

		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		RightArm.func_78784_a(50, 48).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.26F, false);
		RightArm.func_78784_a(70, 0).func_228303_a_(-3.0F, 3.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.3F, false);
		RightArm.func_78784_a(68, 66).func_228303_a_(-3.3F, -2.5F, -2.5F, 4.0F, 4.0F, 5.0F, 0.0F, false);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Each part takes its pose from the matching biped part before drawing, and each boot
		// copies the same leg as its leg piece. All parts are posed whatever the slot, but only
		// the slot's parts are drawn below.
		this.RightArm.func_217177_a(field_178723_h);
		this.LeftArm.func_217177_a(field_178724_i);
		this.RightLeg.func_217177_a(field_178721_j);
		this.LeftLeg.func_217177_a(field_178722_k);
		this.chestplate.func_217177_a(field_78115_e);
		this.helmet.func_217177_a(field_78116_c);
		this.LeftBoot.func_217177_a(field_178722_k);
		this.RightBoot.func_217177_a(field_178721_j);

		// The colour arguments are not passed on; parts draw through the overload that takes none.
		if (this.slotType == EquipmentSlotType.HEAD) {
			this.helmet.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		} else if (this.slotType == EquipmentSlotType.CHEST) {
			this.chestplate.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			this.RightArm.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			this.LeftArm.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		} else if (this.slotType == EquipmentSlotType.LEGS) {
			this.LeftLeg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			this.RightLeg.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		} else if (this.slotType == EquipmentSlotType.FEET) {
			this.LeftBoot.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			this.RightBoot.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}
	}

	/**
	 * The swing depends only on the squared distance between the current and previous positions
	 * and on the walk distance; the limb and head arguments are ignored.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount,
								  float ageInTicks, float netHeadYaw, float headPitch) {
		// the cape swings back further the faster the entity moves
		double dist = entity.func_70092_e(entity.field_70169_q,
				entity.field_70167_r, entity.field_70166_s);
		// This bump puts any positive distance above 0.02, so it counts as moving; zero stays
		// zero.
		if (dist > 0 && dist <= 0.02) dist = dist + 0.02;

		// For example, a distance of 0.04 gives 39 degrees, 0 gives 0 after clamping, and 0.071 or
		// more gives the 70 cap.
		double angle = MathHelper.func_151237_a(dist * 1000 - 1, 0, 70);

		boolean isMoving = dist > 0.02;

		if (isMoving) {
			// The sway adds up to ±6 degrees, from the sine of the walk distance interpolated
			// between ticks by the tick fraction.
			angle += MathHelper.func_76126_a((float) MathHelper.func_219803_d(ageInTicks % 1.0F,
					entity.field_70141_P, entity.field_70140_Q)) * 6;
		}

		// A 5-degree base tilt means a still entity's cape leans 5 degrees; a distance of 0.04
		// with no sway gives 44 degrees.
		cape.field_78795_f = (float) Math.toRadians(5 + angle);
	}

	/**
	 * Sets a part's three rotation angles, in radians.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
