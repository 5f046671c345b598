/*
 * Builds a crow shape for client-side rendering from one root part, a body part turned half a turn
 * about Y, and eight child parts hung from that body. The constructor sets up every part once.
 * Each child is attached with func_78792_a and inherits its parent's placement, so drawing the
 * root draws the whole tree. The animation hook is empty, so nothing in this class moves the parts
 * after construction.
 */
package net.talsario.cartaddon.models.projectiles;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Marked client-only, so the class is stripped from a dedicated server and no server-side code may
 * reference it.
 */
@OnlyIn(Dist.CLIENT)
public class CrowModel extends EntityModel {
	private final ModelRenderer crow;
	private final ModelRenderer bro;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;

	public CrowModel() {
		field_78090_t = 32;
		field_78089_u = 32;

		crow = new ModelRenderer(this);
		crow.func_78793_a(0.0F, 24.0F, 0.0F);


		bro = new ModelRenderer(this);
		bro.func_78793_a(0.0F, -24.6328F, 0.2593F);
		crow.func_78792_a(bro);
		// Turning the body 3.1416 radians, half a turn, about Y flips the direction every child
		// faces, so the child coordinates below are laid out facing the opposite way from the
		// root.
		setRotationAngle(bro, 0.0F, 3.1416F, 0.0F);
		bro.func_78784_a(0, 12).func_228303_a_(-1.5F, -1.3672F, -1.2593F, 3.0F, 2.0F, 5.0F, 0.0F, false);
		bro.func_78784_a(18, 5).func_228303_a_(-1.0F, -1.3672F, -5.2593F, 2.0F, 1.0F, 2.0F, 0.0F, false);
		bro.func_78784_a(16, 17).func_228303_a_(-1.5F, -1.3672F, -3.2593F, 3.0F, 1.0F, 2.0F, 0.0F, false);

		cube_r1 = new ModelRenderer(this);
		// cube_r1 and cube_r2 mirror each other, with x of 3.887 versus -3.887 and Y angles of
		// -1.0908 versus 1.0908, about 62.5 degrees each way; cube_r6 and cube_r8 follow the same
		// pattern at x of 3 and -3.
		cube_r1.func_78793_a(3.887F, -0.8672F, 0.779F);
		bro.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, 0.0F, -1.0908F, 0.0F);
		cube_r1.func_78784_a(18, 8).func_228303_a_(-1.5F, 0.0F, -2.5F, 3.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(-3.887F, -0.8672F, 0.779F);
		bro.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.0F, 1.0908F, 0.0F);
		cube_r2.func_78784_a(18, 10).func_228303_a_(-1.5F, 0.0F, -2.5F, 3.0F, 1.0F, 1.0F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(-1.0F, 0.6328F, -0.7593F);
		bro.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 1.1345F, 0.0F, 0.0F);
		// Both boxes here have zero height, so they are flat sheets, and the second sits 2 units
		// beside the first on x, giving a matched pair from one pivot.
		cube_r3.func_78784_a(6, 19).func_228303_a_(-0.5F, 0.0F, -1.5F, 1.0F, 0.0F, 2.0F, 0.0F, false);
		cube_r3.func_78784_a(0, 19).func_228303_a_(1.5F, 0.0F, -1.5F, 1.0F, 0.0F, 2.0F, 0.0F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(-1.0F, 2.7431F, -0.0947F);
		bro.func_78792_a(cube_r4);
		// Tilted -0.5236 radians, 30 degrees the other way from cube_r3's 65 degrees, with the
		// same two-sheet layout but each sheet one unit deep instead of two.
		setRotationAngle(cube_r4, -0.5236F, 0.0F, 0.0F);
		cube_r4.func_78784_a(12, 19).func_228303_a_(-0.5F, 0.0F, -1.5F, 1.0F, 0.0F, 1.0F, 0.0F, false);
		cube_r4.func_78784_a(12, 20).func_228303_a_(1.5F, 0.0F, -1.5F, 1.0F, 0.0F, 1.0F, 0.0F, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(0.0F, -1.7207F, 3.0943F);
		bro.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, 1.3526F, 0.0F, 0.0F);
		cube_r5.func_78784_a(16, 12).func_228303_a_(-1.0F, -1.0F, -1.5F, 2.0F, 2.0F, 3.0F, 0.0F, false);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(3.0F, -0.8672F, 1.2407F);
		bro.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 0.0F, -1.0908F, 0.0F);
		cube_r6.func_78784_a(0, 6).func_228303_a_(-2.5F, 0.0F, -2.5F, 4.0F, 1.0F, 5.0F, 0.0F, false);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(0.0F, -1.3672F, 4.7407F);
		bro.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 1.309F, 0.0F, 0.0F);
		cube_r7.func_78784_a(18, 0).func_228303_a_(-0.5F, -1.5F, -1.0F, 1.0F, 3.0F, 2.0F, 0.0F, false);

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(-3.0F, -0.8672F, 1.2407F);
		bro.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.0F, 1.0908F, 0.0F);
		cube_r8.func_78784_a(0, 0).func_228303_a_(-1.5F, 0.0F, -2.5F, 4.0F, 1.0F, 5.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		crow.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
