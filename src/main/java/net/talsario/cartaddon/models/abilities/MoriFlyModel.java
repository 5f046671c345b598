/*
 * Builds a fixed model of a thin vertical stalk topped by a flat, zero-thickness square plane,
 * plus a second copy of that plane turned half a turn about X. Rendering draws only the root part,
 * which carries the other parts with it as children. The pose callback is empty, so the shape
 * never animates.
 */
package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

//Moridashi' flight model
public class MoriFlyModel extends EntityModel<Entity> {
	private final ModelRenderer main;
	public final ModelRenderer flower;
	private final ModelRenderer cube_r1;

	public MoriFlyModel() {
		field_78090_t = 256;
		field_78089_u = 256;

		main = new ModelRenderer(this);
		main.func_78793_a(0.0F, 20.0F, 0.0F);
		// The stalk box runs from y -15 to y 4 around the pivot, so its top sits at -15.
		main.func_78784_a(0, 42).func_228303_a_(-1.0F, -15.0F, -1.0F, 2.0F, 19.0F, 2.0F, 0.0F, false);

		flower = new ModelRenderer(this);
		// This pivot at y -15 places the flower exactly on the stalk's top.
		flower.func_78793_a(0.0F, -15.0F, 0.0F);
		main.func_78792_a(flower);
		flower.func_78784_a(-41, 0).func_228303_a_(-20.5F, 0.0F, -20.5F, 41.0F, 0.0F, 41.0F, 0.0F, false);

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(0.0F, -1.0F, 0.0F);
		flower.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, 3.1416F, 0.0F, 0.0F);
		// The pivot's y of -1 and the box's y of -1, turned by pi about X, give -1 + 1 = 0, so
		// this flipped plane lands at the flower's own height.
		cube_r1.func_78784_a(-41, 0).func_228303_a_(-20.5F, -1.0F, -20.5F, 41.0F, 0.0F, 41.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha){
		// Only the root is drawn, and its children follow through the parent chain.
		main.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
	/**
	 * Rotation values are in radians, as the 3.1416 half turn above shows.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
