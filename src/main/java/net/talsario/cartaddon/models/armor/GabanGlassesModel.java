/*
 * Builds a head-only glasses model on top of the biped model. A Head part carries five boxes
 * directly and four rotated child pieces. render passes the biped's head field to func_217177_a on
 * Head, then draws Head only when the slot given at construction is HEAD.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

public class GabanGlassesModel<T extends LivingEntity> extends BipedModel<T> {

	private final ModelRenderer Head;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;

	private final EquipmentSlotType slotType;

	public GabanGlassesModel(EquipmentSlotType slotType) {
		super(0.0F);
		this.slotType = slotType;
		// Set before the parts below are created. Offsets used here reach 62 and 71, which is
		// beyond 64.
		this.field_78090_t = 128;
		this.field_78089_u = 128;

		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, 0.0F, 0.0F);
		// The two 2 by 2 by 1 boxes span x 1..3 and -3..-1. The 2-wide piece spans -1..1 between
		// them, and the 1-wide pieces span -4..-3 and 3..4 on the outer sides.
		Head.func_78784_a(60, 10).func_228303_a_(1.0F, -5.5F, -5.0F, 2.0F, 2.0F, 1.0F, 0.0F, false);
		Head.func_78784_a(16, 61).func_228303_a_(-1.0F, -5.0F, -4.5F, 2.0F, 1.0F, 0.0F, 0.0F, false);
		Head.func_78784_a(44, 71).func_228303_a_(-3.0F, -5.5F, -5.0F, 2.0F, 2.0F, 1.0F, 0.0F, false);
		Head.func_78784_a(18, 62).func_228303_a_(-4.0F, -5.0F, -4.5F, 1.0F, 1.0F, 0.0F, 0.0F, false);
		Head.func_78784_a(54, 62).func_228303_a_(3.0F, -5.0F, -4.5F, 1.0F, 1.0F, 0.0F, 0.0F, false);

		// cube_r1 and cube_r4 sit at x ±4.7373 with opposite quarter-turn y angles. cube_r4's box
		// starts at -5, so its 5-long span mirrors cube_r1's span of 0..5.
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(-4.7373F, -4.5F, -3.8244F);
		Head.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, 0.0F, -1.5708F, 0.0F);
		cube_r1.func_78784_a(62, 55).func_228303_a_(0.0F, -0.5F, 0.0F, 5.0F, 1.0F, 0.0F, 0.0F, false);

		// cube_r2 and cube_r3 share those two positions but use angles of ±0.7418, with 1-long
		// boxes spanning 0..1 and -1..0.
		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(-4.7373F, -4.5F, -3.8244F);
		Head.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.0F, 0.7418F, 0.0F);
		cube_r2.func_78784_a(52, 62).func_228303_a_(0.0F, -0.5F, 0.0F, 1.0F, 1.0F, 0.0F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(4.7373F, -4.5F, -3.8244F);
		Head.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.0F, -0.7418F, 0.0F);
		cube_r3.func_78784_a(16, 63).func_228303_a_(-1.0F, -0.5F, 0.0F, 1.0F, 1.0F, 0.0F, 0.0F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(4.7373F, -4.5F, -3.8244F);
		Head.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.0F, 1.5708F, 0.0F);
		cube_r4.func_78784_a(62, 54).func_228303_a_(-5.0F, -0.5F, 0.0F, 5.0F, 1.0F, 0.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue,float alpha) {
		// This call runs for every slot before the check. render never draws Head's four children
		// directly; they are reached only through Head.
		Head.func_217177_a(field_78116_c);

		if (slotType == EquipmentSlotType.HEAD) {
			Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		}
		else if (slotType == EquipmentSlotType.CHEST || slotType == EquipmentSlotType.LEGS || slotType == EquipmentSlotType.FEET) {
		}
	}

	/**
	 * Overwrites all three angles at once. Every child in this model has only its y angle nonzero.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
