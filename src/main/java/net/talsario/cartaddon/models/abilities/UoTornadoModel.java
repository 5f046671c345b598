/*
 * Builds a 10-texel-tall funnel of five square rings, each 2 tall and 1 wider than the one below,
 * with a fixed 0.3 rad twist between neighbours. All ring fields are private and the pose call is
 * empty. The shape therefore stays exactly as the constructor builds it, and one draw of the root
 * renders the whole funnel.
 */
package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * Seiryu's tornado: five stacked rings widening upwards, scaled up tall by its renderer.
 */
public class UoTornadoModel extends EntityModel<Entity> {
	private final ModelRenderer tornado;
	private final ModelRenderer layer1;
	private final ModelRenderer layer2;
	private final ModelRenderer layer3;
	private final ModelRenderer layer4;
	private final ModelRenderer layer5;

	public UoTornadoModel() {
		this.field_78090_t = 32;
		// A 32-square sheet is enough: the top ring's 6 by 2 by 6 box unfolds to 24 by 8 and
		// starts at v 18, so it ends at v 25.
		this.field_78089_u = 32;

		this.tornado = new ModelRenderer(this);
		// The root pivot is at the origin, and the ring pivots are at 0, -2, -4, -6 and -8 with
		// boxes from -2 to 0. The rings therefore stack without gaps from y 0 up to y -10.
		this.tornado.func_78793_a(0.0F, 0.0F, 0.0F);

		this.layer1 = new ModelRenderer(this);
		this.layer1.func_78793_a(0.0F, 0.0F, 0.0F);
		this.tornado.func_78792_a(this.layer1);
		this.layer1.func_78784_a(0, 0).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		this.layer2 = new ModelRenderer(this);
		this.layer2.func_78793_a(0.0F, -2.0F, 0.0F);
		this.tornado.func_78792_a(this.layer2);
		// The twist grows by 0.3 rad per ring, reaching 1.2 rad (about 69°) on the top ring.
		// Nothing updates these angles, so they stay for the life of the model.
		this.setRotationAngle(this.layer2, 0.0F, 0.3F, 0.0F);
		this.layer2.func_78784_a(8, 0).func_228303_a_(-1.5F, -2.0F, -1.5F, 3.0F, 2.0F, 3.0F, 0.0F, false);

		this.layer3 = new ModelRenderer(this);
		this.layer3.func_78793_a(0.0F, -4.0F, 0.0F);
		this.tornado.func_78792_a(this.layer3);
		this.setRotationAngle(this.layer3, 0.0F, 0.6F, 0.0F);
		this.layer3.func_78784_a(0, 5).func_228303_a_(-2.0F, -2.0F, -2.0F, 4.0F, 2.0F, 4.0F, 0.0F, false);

		this.layer4 = new ModelRenderer(this);
		this.layer4.func_78793_a(0.0F, -6.0F, 0.0F);
		this.tornado.func_78792_a(this.layer4);
		this.setRotationAngle(this.layer4, 0.0F, 0.9F, 0.0F);
		this.layer4.func_78784_a(0, 11).func_228303_a_(-2.5F, -2.0F, -2.5F, 5.0F, 2.0F, 5.0F, 0.0F, false);

		this.layer5 = new ModelRenderer(this);
		this.layer5.func_78793_a(0.0F, -8.0F, 0.0F);
		this.tornado.func_78792_a(this.layer5);
		this.setRotationAngle(this.layer5, 0.0F, 1.2F, 0.0F);
		this.layer5.func_78784_a(0, 18).func_228303_a_(-3.0F, -2.0F, -3.0F, 6.0F, 2.0F, 6.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// The rings are children of the root, so this single call draws all five.
		this.tornado.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Writes all three angles in radians, replacing any earlier ones.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
