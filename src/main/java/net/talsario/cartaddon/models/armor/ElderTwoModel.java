/*
 * Builds a chest-only armor model on top of the biped model. The constructor assembles a Body part
 * that carries eleven rotated child pieces, and adds two separate arm parts. Before drawing,
 * render passes the biped's own body and arm fields to func_217177_a on the matching parts. The
 * slot given at construction decides what render draws, and only CHEST draws anything.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

public class ElderTwoModel<T extends LivingEntity> extends BipedModel<T> {

	private final ModelRenderer Body;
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
	private final ModelRenderer LeftArm;
	private final ModelRenderer RightArm;

	/**
	 * Fixed at construction. render compares it against EquipmentSlotType constants, so the class
	 * can be built for any slot but draws only for CHEST.
	 */
	private final EquipmentSlotType slotType;

	public ElderTwoModel(EquipmentSlotType slotType) {
		super(0.0F);
		this.slotType = slotType;
		// Both values are set to 64 before any ModelRenderer(this) below is created. Every texture
		// offset pair used below lies between 0 and 45.
		this.field_78090_t = 64;
		this.field_78089_u = 64;

		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, 0.0F, 0.0F);
		// Body's box and both arm boxes pass 0.25 as the last float, while every child piece
		// passes 0.0F.
		Body.func_78784_a(0, 0).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.25F, false);

		// Each child follows the same steps: create it, place it, attach it to Body with
		// func_78792_a, rotate it, then add one or two boxes. render never draws a child directly;
		// children are reached only through Body.
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(3.3497F, 1.2682F, -2.6821F);
		Body.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, 0.4324F, -0.0159F, 0.2863F);
		cube_r1.func_78784_a(34, 43).func_228303_a_(-0.3908F, -0.5F, -1.0F, 0.0F, 1.0F, 3.0F, 0.0F, false);
		cube_r1.func_78784_a(4, 45).func_228303_a_(-1.3908F, -0.5F, -1.0F, 1.0F, 0.0F, 2.0F, 0.0F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(2.286F, 1.0111F, -2.6747F);
		Body.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.4241F, -0.0886F, 0.4453F);
		cube_r2.func_78784_a(0, 45).func_228303_a_(-0.3908F, -0.5F, -1.0F, 0.0F, 6.0F, 2.0F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(1.9F, 1.7F, -2.0F);
		Body.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.393F, -0.416F, 0.5396F);
		cube_r3.func_78784_a(40, 27).func_228303_a_(0.7F, -1.0F, -2.0F, 0.0F, 5.0F, 3.0F, 0.0F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(2.3465F, 1.9187F, 0.1391F);
		Body.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.0F, -0.1745F, 0.0F);
		cube_r4.func_78784_a(32, 35).func_228303_a_(1.0F, -3.0F, -2.0F, 0.0F, 1.0F, 4.0F, 0.0F, false);

		cube_r5 = new ModelRenderer(this);
		// cube_r5 mirrors cube_r1 across x. The x position and the y and z angles are negated, and
		// each box's x span is flipped. For example, cube_r1's second box spans -1.3908 to
		// -0.3908, and the matching box here spans 0.3908 to 1.3908.
		cube_r5.func_78793_a(-3.3497F, 1.2682F, -2.6821F);
		Body.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, 0.4324F, 0.0159F, -0.2863F);
		cube_r5.func_78784_a(16, 42).func_228303_a_(0.3908F, -0.5F, -1.0F, 0.0F, 1.0F, 3.0F, 0.0F, false);
		cube_r5.func_78784_a(26, 11).func_228303_a_(0.3908F, -0.5F, -1.0F, 1.0F, 0.0F, 2.0F, 0.0F, false);

		// cube_r6, cube_r7, cube_r9 and cube_r10 mirror cube_r3, cube_r4, cube_r2 and cube_r8 in
		// the same way, so changing one side of a pair means editing its partner too.
		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(-1.9F, 1.7F, -2.0F);
		Body.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 0.393F, 0.416F, -0.5396F);
		cube_r6.func_78784_a(40, 0).func_228303_a_(-0.7F, -1.0F, -2.0F, 0.0F, 5.0F, 3.0F, 0.0F, false);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(-2.3465F, 1.9187F, 0.1391F);
		Body.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 0.0F, 0.1745F, 0.0F);
		cube_r7.func_78784_a(32, 27).func_228303_a_(-1.0F, -3.0F, -2.0F, 0.0F, 1.0F, 4.0F, 0.0F, false);

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(3.7498F, 0.4682F, -2.8821F);
		Body.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.4324F, -0.0159F, 0.2863F);
		cube_r8.func_78784_a(22, 42).func_228303_a_(-0.3908F, -0.5F, -1.0F, 0.0F, 1.0F, 3.0F, 0.0F, false);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(-2.286F, 1.0111F, -2.6747F);
		Body.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, 0.4241F, 0.0886F, -0.4453F);
		cube_r9.func_78784_a(44, 22).func_228303_a_(0.3908F, -0.5F, -1.0F, 0.0F, 6.0F, 2.0F, 0.0F, false);

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(-3.7498F, 0.4682F, -2.8821F);
		Body.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, 0.4324F, 0.0159F, -0.2863F);
		cube_r10.func_78784_a(28, 43).func_228303_a_(0.3908F, -0.5F, -1.0F, 0.0F, 1.0F, 3.0F, 0.0F, false);

		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(-2.938F, 0.9624F, 0.4471F);
		Body.func_78792_a(cube_r11);
		// cube_r11 has no mirrored partner. Its y angle of 1.5708 is about π/2, a quarter turn,
		// which swings its 6-long z extent toward x.
		setRotationAngle(cube_r11, 0.0F, 1.5708F, 0.0F);
		cube_r11.func_78784_a(32, 20).func_228303_a_(-1.762F, -2.0F, -0.0381F, 0.0F, 1.0F, 6.0F, 0.0F, false);

		// The arms are not attached to Body, so render passes them separate fields and draws them
		// on their own.
		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		LeftArm.func_78784_a(0, 16).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		RightArm.func_78784_a(16, 16).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue,float alpha) {
		// These three calls come before the slot check, so they run for every slot, including the
		// slots that then draw nothing.
		RightArm.func_217177_a(field_178723_h);
		LeftArm.func_217177_a(field_178724_i);
		Body.func_217177_a(field_78115_e);

		if (slotType == EquipmentSlotType.HEAD) {
		}
		else if (slotType == EquipmentSlotType.CHEST){
			// Parts are drawn in the order Body, right arm, left arm. All three receive the same
			// matrix stack, buffer, light, overlay and colour arguments unchanged.
			Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		}
		else if (slotType == EquipmentSlotType.LEGS || slotType == EquipmentSlotType.FEET) {
		}
	}

	/**
	 * Overwrites all three angles of the part at once. An axis passed as 0.0F is reset to zero, as
	 * with cube_r4's x and z.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
