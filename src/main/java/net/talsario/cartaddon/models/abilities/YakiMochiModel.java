/*
 * Builds a mochi-covered right arm as one part tree rooted at rightArm: a 5x10x5 sleeve, a 7x7x7
 * fist below it, and two flame boxes hung inside the fist. Nothing animates here; the pose arrives
 * from outside through the public rightArm, and render draws that one root, which carries both
 * flames with it.
 */
package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * Yaki mochi: the right arm coated in grilled mochi, a fist with flame tongues at the knuckles.
 * The layer copies the wearer's right arm pose onto rightArm before drawing.
 */
public class YakiMochiModel extends EntityModel<Entity> {
	public final ModelRenderer rightArm;
	private final ModelRenderer flame1;
	private final ModelRenderer flame2;

	public YakiMochiModel() {
		this.field_78090_t = 32;
		this.field_78089_u = 64;

		this.rightArm = new ModelRenderer(this);
		this.rightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		this.rightArm.func_78784_a(0, 0).func_228303_a_(-3.5F, -2.5F, -2.5F, 5.0F, 10.0F, 5.0F, 0.0F, false);
		// Box UVs take 2*(w+d) by d+h texels: the 5x10x5 sleeve at (0,0) fills 20x15, so the fist
		// starts at v=15 and fills 28x14, ending at v=29 where the flames begin.
		this.rightArm.func_78784_a(0, 15).func_228303_a_(-4.5F, 8.0F, -3.5F, 7.0F, 7.0F, 7.0F, 0.0F, false);

		this.flame1 = new ModelRenderer(this);
		this.flame1.func_78793_a(-1.0F, 12.0F, 0.0F);
		this.rightArm.func_78792_a(this.flame1);
		// Both flames share the pivot (-1,12,0) inside the fist and tilt by opposite 0.2618 rad
		// (about 15 degrees) on X and Z, so they splay apart.
		this.setRotationAngle(this.flame1, 0.2618F, 0.0F, 0.2618F);
		this.flame1.func_78784_a(0, 29).func_228303_a_(-1.5F, 0.0F, -1.5F, 3.0F, 5.0F, 3.0F, 0.0F, false);

		this.flame2 = new ModelRenderer(this);
		this.flame2.func_78793_a(-1.0F, 12.0F, 0.0F);
		this.rightArm.func_78792_a(this.flame2);
		this.setRotationAngle(this.flame2, -0.2618F, 0.0F, -0.2618F);
		this.flame2.func_78784_a(12, 29).func_228303_a_(-1.0F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.rightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
