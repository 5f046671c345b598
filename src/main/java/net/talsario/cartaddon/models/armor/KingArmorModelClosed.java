/*
 * Builds a biped armor model for a crowned helmet and for a chestplate with arm pieces. Each
 * instance is fixed at construction to one equipment slot. The constructor lays out boxes against
 * a 128 by 128 texture on four root parts, and hangs four tilted child parts off the hat. At draw
 * time each root part first copies the angles and pivot of its matching biped part (head, body,
 * right arm or left arm). Only the parts for the stored slot are then rendered, so any slot other
 * than HEAD or CHEST draws nothing.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

@SuppressWarnings("ALL")
public class KingArmorModelClosed<T extends LivingEntity> extends BipedModel<T> {
	/**
	 * Root part for the helmet; the four Head_r parts are attached to it as children, so they turn
	 * and render with it and need no copy or render call of their own.
	 */
	private final ModelRenderer Hat;
	private final ModelRenderer Head_r1;
	private final ModelRenderer Head_r2;
	private final ModelRenderer Head_r3;
	private final ModelRenderer Head_r4;
	private final ModelRenderer Chestplate;
	private final ModelRenderer RightArm;
	private final ModelRenderer LeftArm;
	/**
	 * Set once in the constructor; it alone decides which root parts the render method draws.
	 */
	private final EquipmentSlotType slotType;

	public KingArmorModelClosed(EquipmentSlotType Slot) {
		// The inherited biped parts are never drawn by this class; they serve only as pose sources
		// that the render method copies from.
		super(1);
		slotType = Slot;

		// Texture size that all box UVs are laid out against; e.g. the 8x5x8 box at offset (72,
		// 109) spans u 72 to 72+2*(8+8)=104 and v 109 to 109+8+5=122, inside 128.
		field_78090_t = 128;
		field_78089_u = 128;

		Hat = new ModelRenderer(this);
		Hat.func_78793_a(0.0F, 0.0F, 0.0F);
		// The last float grows a box on every side; the stacked 8-wide head boxes use 0.51, 0.52
		// and 0.53 so their faces sit 0.01 apart rather than in one plane.
		Hat.func_78784_a(32, 111).func_228303_a_(-4.0F, -6.0F, -4.0F, 8.0F, 1.0F, 8.0F, 0.52F, false);
		Hat.func_78784_a(0, 20).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.51F, false);
		Hat.func_78784_a(10, 76).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 1.0F, 8.0F, 0.53F, false);
		Hat.func_78784_a(4, 112).func_228303_a_(-0.5F, -8.0F, -4.0F, 1.0F, 1.0F, 8.0F, 0.52F, false);
		Hat.func_78784_a(6, 17).func_228303_a_(-4.0F, -8.0F, -0.5F, 8.0F, 1.0F, 1.0F, 0.53F, false);
		Hat.func_78784_a(33, 5).func_228303_a_(-1.0F, -9.3F, -1.0F, 2.0F, 1.0F, 2.0F, -0.2F, false);
		Hat.func_78784_a(21, 5).func_228303_a_(-1.0F, -10.8F, -1.0F, 2.0F, 2.0F, 2.0F, -0.3F, false);
		Hat.func_78784_a(6, 4).func_228303_a_(-1.0F, -12.1F, -1.0F, 2.0F, 2.0F, 2.0F, -0.4F, false);
		Hat.func_78784_a(30, 96).func_228303_a_(4.3F, -6.0F, -2.0F, 1.0F, 4.0F, 4.0F, -0.2F, false);
		Hat.func_78784_a(48, 95).func_228303_a_(4.4F, -5.0F, -1.0F, 1.0F, 2.0F, 2.0F, 0.2F, false);
		Hat.func_78784_a(4, 47).func_228303_a_(5.5F, -5.0F, -1.0F, 3.0F, 2.0F, 2.0F, -0.1F, false);
		Hat.func_78784_a(4, 40).func_228303_a_(8.2F, -5.0F, -1.0F, 3.0F, 2.0F, 2.0F, -0.2F, false);
		// Mirrored copies of the two boxes above, flipped in x with the texture mirrored: 8.2 to
		// 11.2 becomes -11.2 to -8.2, and 5.5 to 8.5 becomes -8.5 to -5.5.
		Hat.func_78784_a(4, 40).func_228303_a_(-11.2F, -5.0F, -1.0F, 3.0F, 2.0F, 2.0F, -0.2F, true);
		Hat.func_78784_a(4, 47).func_228303_a_(-8.5F, -5.0F, -1.0F, 3.0F, 2.0F, 2.0F, -0.1F, true);
		Hat.func_78784_a(48, 95).func_228303_a_(-5.4F, -5.0F, -1.0F, 1.0F, 2.0F, 2.0F, 0.2F, true);
		Hat.func_78784_a(30, 96).func_228303_a_(-5.3F, -6.0F, -2.0F, 1.0F, 4.0F, 4.0F, -0.2F, true);
		Hat.func_78784_a(72, 109).func_228303_a_(-4.0F, -5.0F, -4.0F, 8.0F, 5.0F, 8.0F, 0.52F, true);
		Hat.func_78784_a(60, 103).func_228303_a_(-2.0F, -0.2F, -4.7F, 4.0F, 1.0F, 1.0F, 0.0F, true);

		Head_r1 = new ModelRenderer(this);
		// A child's rotation point is measured from the Hat's point, so this pivot sits near the
		// top edge of the helmet at x 4.85 and moves with the head.
		Head_r1.func_78793_a(4.8488F, -8.51F, 0.036F);
		Hat.func_78792_a(Head_r1);
		// Angles are in radians: 0.9599 about z is about 55 degrees, and Head_r2 uses -0.9599 to
		// lean the matching piece the opposite way.
		setRotationAngle(Head_r1, 0.0F, 0.0F, 0.9599F);
		Head_r1.func_78784_a(43, 11).func_228303_a_(-1.004F, -1.79F, -1.036F, 2.0F, 2.0F, 2.0F, -0.4F, false);
		Head_r1.func_78784_a(24, 14).func_228303_a_(-1.0F, -0.994F, -1.036F, 2.0F, 2.0F, 2.0F, -0.3F, false);
		Head_r1.func_78784_a(9, 12).func_228303_a_(-0.996F, 0.29F, -1.036F, 2.0F, 1.0F, 2.0F, -0.2F, false);

		Head_r2 = new ModelRenderer(this);
		Head_r2.func_78793_a(-4.7F, -8.44F, -0.252F);
		Hat.func_78792_a(Head_r2);
		setRotationAngle(Head_r2, 0.0F, 0.0F, -0.9599F);
		Head_r2.func_78784_a(24, 14).func_228303_a_(-1.028F, -1.156F, -0.748F, 2.0F, 2.0F, 2.0F, -0.3F, true);
		Head_r2.func_78784_a(43, 11).func_228303_a_(-1.024F, -1.952F, -0.748F, 2.0F, 2.0F, 2.0F, -0.4F, true);
		Head_r2.func_78784_a(9, 12).func_228303_a_(-1.032F, 0.128F, -0.748F, 2.0F, 1.0F, 2.0F, -0.2F, true);

		Head_r3 = new ModelRenderer(this);
		Head_r3.func_78793_a(-2.5F, -9.3F, -0.16F);
		Hat.func_78792_a(Head_r3);
		// 0.2182 radians is about 12.5 degrees; Head_r4 uses the same angle with opposite sign and
		// opposite x position to mirror this piece.
		setRotationAngle(Head_r3, 0.0F, 0.0F, -0.2182F);
		Head_r3.func_78784_a(46, 6).func_228303_a_(-0.84F, 0.36F, -0.84F, 2.0F, 1.0F, 2.0F, -0.2F, true);
		Head_r3.func_78784_a(57, 13).func_228303_a_(-0.86F, -1.02F, -0.84F, 2.0F, 2.0F, 2.0F, -0.3F, true);
		Head_r3.func_78784_a(58, 5).func_228303_a_(-0.88F, -2.04F, -0.84F, 2.0F, 2.0F, 2.0F, -0.4F, true);

		Head_r4 = new ModelRenderer(this);
		Head_r4.func_78793_a(2.5F, -9.3F, -0.12F);
		Hat.func_78792_a(Head_r4);
		setRotationAngle(Head_r4, 0.0F, 0.0F, 0.2182F);
		Head_r4.func_78784_a(58, 5).func_228303_a_(-1.12F, -2.04F, -0.88F, 2.0F, 2.0F, 2.0F, -0.4F, false);
		Head_r4.func_78784_a(57, 13).func_228303_a_(-1.14F, -1.02F, -0.88F, 2.0F, 2.0F, 2.0F, -0.3F, false);
		Head_r4.func_78784_a(46, 6).func_228303_a_(-1.16F, 0.36F, -0.88F, 2.0F, 1.0F, 2.0F, -0.2F, false);

		Chestplate = new ModelRenderer(this);
		Chestplate.func_78793_a(0.0F, 0.0F, 0.0F);
		Chestplate.func_78784_a(33, 17).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.32F, false);
		Chestplate.func_78784_a(33, 34).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.29F, false);

		RightArm = new ModelRenderer(this);
		// The render method overwrites this point and the angles with those of the biped right arm
		// on every frame, so the boxes are placed relative to the shoulder pivot.
		RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		RightArm.func_78784_a(17, 51).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.3F, false);
		RightArm.func_78784_a(51, 68).func_228303_a_(-3.0F, 5.0F, -2.0F, 4.0F, 5.0F, 4.0F, 0.33F, false);
		RightArm.func_78784_a(75, 17).func_228303_a_(-3.0F, 5.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.34F, false);
		RightArm.func_78784_a(75, 0).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 2.0F, 4.0F, 0.33F, false);
		RightArm.func_78784_a(62, 83).func_228303_a_(-3.0F, 0.66F, -2.0F, 1.0F, 2.0F, 4.0F, 0.33F, false);
		// Zero depth makes a flat plane; the 0.01 grow gives it a thickness of 0.02 instead of
		// none.
		RightArm.func_78784_a(17, 46).func_228303_a_(-3.3F, -6.3F, 0.0F, 4.0F, 4.0F, 0.0F, 0.01F, false);
		RightArm.func_78784_a(16, 94).func_228303_a_(-5.3F, 6.3F, 0.0F, 2.0F, 4.0F, 0.0F, 0.01F, false);

		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		LeftArm.func_78784_a(51, 51).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.3F, false);
		LeftArm.func_78784_a(68, 47).func_228303_a_(-1.0F, 5.0F, -2.0F, 4.0F, 5.0F, 4.0F, 0.33F, false);
		LeftArm.func_78784_a(82, 83).func_228303_a_(3.3F, 6.3F, 0.0F, 2.0F, 4.0F, 0.0F, 0.01F, false);
		LeftArm.func_78784_a(75, 7).func_228303_a_(-1.0F, 5.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.34F, false);
		LeftArm.func_78784_a(68, 71).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 2.0F, 4.0F, 0.33F, false);
		LeftArm.func_78784_a(51, 83).func_228303_a_(2.0F, 0.66F, -2.0F, 1.0F, 2.0F, 4.0F, 0.33F, false);
		LeftArm.func_78784_a(73, 83).func_228303_a_(-0.7F, -6.3F, 0.0F, 4.0F, 4.0F, 0.0F, 0.01F, false);
	}

	@Override
	public void func_225597_a_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		super.func_225597_a_(entityIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// The copies must come before rendering on each frame, or the armor would not follow the
		// entity's current head, arm and body pose.
		Hat.func_217177_a(this.field_78116_c);
		RightArm.func_217177_a(this.field_178723_h);
		LeftArm.func_217177_a(this.field_178724_i);
		Chestplate.func_217177_a(this.field_78115_e);

		// Only the parts for the slot this model was built for are drawn
		if (slotType == EquipmentSlotType.CHEST) {
			Chestplate.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			RightArm.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			LeftArm.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		} else if (slotType == EquipmentSlotType.HEAD) {
			Hat.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}
	}

	/**
	 * Sets a part's x, y and z rotation in radians; in this class it tilts only the four Head_r
	 * children.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
