/*
 * Builds a fixed chain of parts and draws them all by rendering only the root, which carries every
 * attached child through the matrix stack: a two-segment bent stem topped by a flat 41-by-41
 * flower with a second, flipped plane beneath it. The pose method does nothing, so the shape never
 * animates on its own; flower is public so callers can move it before rendering.
 */
package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class MoriFlowerModel extends EntityModel<Entity>{
	private final ModelRenderer main;
	private final ModelRenderer stemOne;
	private final ModelRenderer stem2;
	public final ModelRenderer flower;
	private final ModelRenderer cube_r1;

	public MoriFlowerModel() {
		// The texture sheet is 256 square; the texture offsets below must fall inside it.
		field_78090_t = 256;
		field_78089_u = 256;

		main = new ModelRenderer(this);
		main.func_78793_a(0.0F, 0.0F, 0.0F);
		

		stemOne = new ModelRenderer(this);
		stemOne.func_78793_a(0.0F, 6.0F, 1.0F);
		main.func_78792_a(stemOne);
		setRotationAngle(stemOne, -0.6545F, 0.0F, 0.0F);
		stemOne.func_78784_a(8, 82).func_228303_a_(-1.0F, -11.0F, -1.0F, 2.0F, 11.0F, 2.0F, 0.0F, false);

		stem2 = new ModelRenderer(this);
		// Pivots are relative to the parent, so y -12 puts stem2 just above stemOne's 11-tall box.
		stem2.func_78793_a(0.0F, -12.0F, -1.0F);
		stemOne.func_78792_a(stem2);
		setRotationAngle(stem2, 0.6109F, 0.0F, 0.0F);
		stem2.func_78784_a(0, 82).func_228303_a_(-1.0F, -14.0F, -1.0F, 2.0F, 16.0F, 2.0F, 0.0F, false);

		flower = new ModelRenderer(this);
		flower.func_78793_a(0.0F, -14.0F, 0.0F);
		stem2.func_78792_a(flower);
		flower.func_78784_a(0, 0).func_228303_a_(-20.5F, 0.0F, -20.5F, 41.0F, 0.0F, 41.0F, 0.0F, false);

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(0.0F, -1.0F, 0.0F);
		flower.func_78792_a(cube_r1);
		// A half turn about x flips this zero-thickness plane so the flower also shows a face from
		// below.
		setRotationAngle(cube_r1, 3.1416F, 0.0F, 0.0F);
		cube_r1.func_78784_a(0, 41).func_228303_a_(-20.5F, -1.0F, -20.5F, 41.0F, 0.0F, 41.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(Entity entity,float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		main.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
	/**
	 * Angles are in radians, about the x, y and z axes.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
