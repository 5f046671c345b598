/*
 * Builds armor whose visible parts depend on the slot passed to the constructor. CHEST draws the
 * torso piece with its robe and both arms, HEAD draws the helmet, FEET draws both boots, and any
 * other slot draws nothing. Every render first copies the pose of each matching inherited biped
 * part onto the custom parts, then draws the chosen slot's parts. `func_225597_a_` leaves posing
 * to the superclass, which sets the inherited parts that render later copies from.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

public class RyumaArmorModel<T extends LivingEntity> extends BipedModel<T> {
	private final ModelRenderer Helmet;
	private final ModelRenderer Chestplate;
	private final ModelRenderer robe;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer RightArm;
	private final ModelRenderer LeftArm;
	private final ModelRenderer LeftBoot;
	private final ModelRenderer RightBoot;
	private final EquipmentSlotType slotType;

	public RyumaArmorModel(EquipmentSlotType slot) {
		// The 1.0 inflation applies to the inherited biped parts only; each custom box below sets
		// its own inflation.
		super(1.0f);
		slotType = slot;
		
		this.field_78090_t = 128;
		this.field_78089_u = 128;

		this.Helmet = new ModelRenderer(this);
		this.Helmet.func_78793_a(0.0F, 0.0F, 0.0F);
		// Same size and place as the 8x8x8 biped head, inflated by 0.53 so it sits just outside
		// it.
		this.Helmet.func_78784_a(0, 16).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.53F, false);

		this.RightArm = new ModelRenderer(this);
		this.RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		this.RightArm.func_78784_a(48, 67).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 10.0F, 4.0F, 0.29F, false);

		this.LeftArm = new ModelRenderer(this);
		this.LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		this.LeftArm.func_78784_a(64, 67).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 10.0F, 4.0F, 0.29F, false);

		this.Chestplate = new ModelRenderer(this);
		this.Chestplate.func_78793_a(0.0F, 0.0F, 0.0F);
		// Three boxes: a torso shell of body size inflated 0.3, a wider 12-unit shoulder band, and
		// a small 4x5x1 front plate.
		this.Chestplate.func_78784_a(52, 10).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.3F, false);
		this.Chestplate.func_78784_a(32, 0).func_228303_a_(-6.0F, -1.0F, -3.0F, 12.0F, 4.0F, 6.0F, 0.0F, false);
		this.Chestplate.func_78784_a(24, 43).func_228303_a_(1.0F, 3.0F, -3.0F, 4.0F, 5.0F, 1.0F, 0.0F, false);

		this.robe = new ModelRenderer(this);
		// The -12.2 pivot offsets the robe's boxes, so the belt at y 20.5 lands 8.3 below the
		// chest pivot, near the waist of the 12-tall torso.
		this.robe.func_78793_a(0.0F, -12.2F, 0.0F);
		this.Chestplate.func_78792_a(robe);
		this.robe.func_78784_a(0, 32).func_228303_a_(-5.5F, 20.5F, -3.5F, 11.0F, 4.0F, 7.0F, -0.3F, false);
		this.robe.func_78784_a(12, 96).func_228303_a_(-5.5F, 22.1F, -3.5F, 11.0F, 1.0F, 7.0F, -0.2F, false);

		this.cube_r1 = new ModelRenderer(this);
		this.cube_r1.func_78793_a(0.0F, 24.2422F, 4.0013F);
		this.robe.func_78792_a(cube_r1);
		// The front and back skirt panels pivot at z ±4.0013 and tilt ±0.2182 radians (about 12.5
		// degrees) around X so they flare out below the belt. `cube_r3` and `cube_r4` do the same
		// around Z for the sides.
		setRotationAngle(cube_r1, 0.2182F, 0.0F, 0.0F);
		// Negative inflation of -0.45 shrinks the 12x12x1 panel on every side.
		this.cube_r1.func_78784_a(24, 54).func_228303_a_(-6.0F, -0.9062F, -1.2309F, 12.0F, 12.0F, 1.0F, -0.45F, false);

		this.cube_r2 = new ModelRenderer(this);
		this.cube_r2.func_78793_a(0.0F, 24.2422F, -4.0013F);
		this.robe.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, -0.2182F, 0.0F, 0.0F);
		this.cube_r2.func_78784_a(24, 54).func_228303_a_(-6.0F, -0.9062F, 0.2309F, 12.0F, 12.0F, 1.0F, -0.45F, false);

		this.cube_r3 = new ModelRenderer(this);
		this.cube_r3.func_78793_a(5.5567F, 24.0097F, -0.6F);
		this.robe.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.0F, 0.0F, -0.2182F);
		this.cube_r3.func_78784_a(32, 10).func_228303_a_(-0.8415F, -1.2696F, -4.0F, 1.0F, 13.0F, 9.0F, -0.45F, false);

		this.cube_r4 = new ModelRenderer(this);
		this.cube_r4.func_78793_a(-5.5567F, 24.0097F, -0.6F);
		this.robe.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.0F, 0.0F, 0.2182F);
		// The mirror flag lets this side panel reuse UV region (32,10) from `cube_r3` on the
		// opposite side.
		this.cube_r4.func_78784_a(32, 10).func_228303_a_(-0.1585F, -1.2696F, -4.0F, 1.0F, 13.0F, 9.0F, -0.45F, true);

		this.LeftBoot = new ModelRenderer(this);
		// Boots pivot at the hip points (±1.9, 12), so copying leg angles in render swings each
		// boot around the hip. Their boxes sit 9.8 to 13 below that pivot, at the foot.
		this.LeftBoot.func_78793_a(1.9F, 12.0F, 0.0F);
		this.LeftBoot.func_78784_a(68, 0).func_228303_a_(-2.0F, 11.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.1F, false);
		this.LeftBoot.func_78784_a(72, 26).func_228303_a_(-2.0F, 9.8F, -2.0F, 4.0F, 1.0F, 3.0F, 0.1F, false);
		this.LeftBoot.func_78784_a(24, 49).func_228303_a_(-2.0F, 12.0F, -1.5F, 4.0F, 1.0F, 1.0F, 0.0F, false);
		this.LeftBoot.func_78784_a(24, 51).func_228303_a_(-2.0F, 12.0F, 0.5F, 4.0F, 1.0F, 1.0F, 0.0F, false);

		this.RightBoot = new ModelRenderer(this);
		this.RightBoot.func_78793_a(-1.9F, 12.0F, 0.0F);
		this.RightBoot.func_78784_a(68, 5).func_228303_a_(-2.0F, 11.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.1F, false);
		this.RightBoot.func_78784_a(72, 30).func_228303_a_(-2.0F, 9.8F, -2.0F, 4.0F, 1.0F, 3.0F, 0.1F, false);
		this.RightBoot.func_78784_a(66, 51).func_228303_a_(-2.0F, 12.0F, -1.5F, 4.0F, 1.0F, 1.0F, 0.0F, false);
		this.RightBoot.func_78784_a(56, 51).func_228303_a_(-2.0F, 12.0F, 0.5F, 4.0F, 1.0F, 1.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Poses the inherited head, body, arms and legs; render copies these angles, so they must
		// be set before it runs.
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red2, float green2, float blue2, float alpha2) {
		// All six copies run on every render, before the slot check, including for parts that will
		// not be drawn.
		this.Helmet.func_217177_a(this.field_78116_c);
		this.RightArm.func_217177_a(this.field_178723_h);
		this.LeftArm.func_217177_a(this.field_178724_i);
		this.Chestplate.func_217177_a(this.field_78115_e);
		this.LeftBoot.func_217177_a(this.field_178722_k);
		this.RightBoot.func_217177_a(this.field_178721_j);
		// Branches on the constructor's slot; this draw overload takes no color or alpha, so those
		// arguments go unused.
		if(slotType == EquipmentSlotType.CHEST) {
			// The robe and its four tilted panels are children of `Chestplate`, so this one call
			// draws them too.
			this.Chestplate.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			this.RightArm.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			this.LeftArm.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);	
		} else if (slotType == EquipmentSlotType.HEAD) {
			this.Helmet.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		} else if (slotType == EquipmentSlotType.FEET) {
			this.LeftBoot.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			this.RightBoot.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}
	}

	/**
	 * Replaces all three rotation angles of a part, in radians; used in the constructor for the
	 * four robe panels.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
