/*
 * Builds a 28-texel-tall funnel of seven square rings, each 4 tall and 2 wider than the one below,
 * all hung on one root and drawn from that root. The pose call recomputes every ring's y rotation
 * from ageInTicks, giving each ring a higher speed than the one beneath. As a result the funnel
 * twists further the longer it lives. The layers array fixes which ring gets which speed.
 */
package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * Tornado: seven stacked rings widening upwards, each turned further than the one below.
 * The renderer draws it twice with opposite ages, so the two copies spin against each other.
 */
public class NewTornadoModel extends EntityModel<Entity> {
	private final ModelRenderer tornado;
	private final ModelRenderer layer1;
	private final ModelRenderer layer2;
	private final ModelRenderer layer3;
	private final ModelRenderer layer4;
	private final ModelRenderer layer5;
	private final ModelRenderer layer6;
	private final ModelRenderer layer7;
	private final ModelRenderer[] layers;

	public NewTornadoModel() {
		// Width 64 is exactly what the top ring needs, since its 16 by 4 by 16 box unfolds to
		// 2*(16+16)=64 texels. The ring patches stack down the sheet, the last one running from v
		// 70 to 89.
		this.field_78090_t = 64;
		this.field_78089_u = 128;

		this.tornado = new ModelRenderer(this);
		// The root pivot is at y 24, and the ring pivots are at 0, -4, … -24 with boxes from -4 to
		// 0. The rings therefore meet without gaps, from y 20..24 for the bottom one up to y -4..0
		// for the top.
		this.tornado.func_78793_a(0.0F, 24.0F, 0.0F);

		this.layer1 = new ModelRenderer(this);
		this.layer1.func_78793_a(0.0F, 0.0F, 0.0F);
		this.tornado.func_78792_a(this.layer1);
		this.layer1.func_78784_a(0, 0).func_228303_a_(-2.0F, -4.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.0F, false);

		this.layer2 = new ModelRenderer(this);
		this.layer2.func_78793_a(0.0F, -4.0F, 0.0F);
		this.tornado.func_78792_a(this.layer2);
		// These 0.3 rad steps last only until the first pose call, which overwrites every ring's y
		// rotation.
		this.setRotationAngle(this.layer2, 0.0F, 0.3F, 0.0F);
		this.layer2.func_78784_a(16, 0).func_228303_a_(-3.0F, -4.0F, -3.0F, 6.0F, 4.0F, 6.0F, 0.0F, false);

		this.layer3 = new ModelRenderer(this);
		this.layer3.func_78793_a(0.0F, -8.0F, 0.0F);
		this.tornado.func_78792_a(this.layer3);
		this.setRotationAngle(this.layer3, 0.0F, 0.6F, 0.0F);
		this.layer3.func_78784_a(0, 10).func_228303_a_(-4.0F, -4.0F, -4.0F, 8.0F, 4.0F, 8.0F, 0.0F, false);

		this.layer4 = new ModelRenderer(this);
		this.layer4.func_78793_a(0.0F, -12.0F, 0.0F);
		this.tornado.func_78792_a(this.layer4);
		this.setRotationAngle(this.layer4, 0.0F, 0.9F, 0.0F);
		this.layer4.func_78784_a(0, 22).func_228303_a_(-5.0F, -4.0F, -5.0F, 10.0F, 4.0F, 10.0F, 0.0F, false);

		this.layer5 = new ModelRenderer(this);
		this.layer5.func_78793_a(0.0F, -16.0F, 0.0F);
		this.tornado.func_78792_a(this.layer5);
		this.setRotationAngle(this.layer5, 0.0F, 1.2F, 0.0F);
		this.layer5.func_78784_a(0, 36).func_228303_a_(-6.0F, -4.0F, -6.0F, 12.0F, 4.0F, 12.0F, 0.0F, false);

		this.layer6 = new ModelRenderer(this);
		this.layer6.func_78793_a(0.0F, -20.0F, 0.0F);
		this.tornado.func_78792_a(this.layer6);
		this.setRotationAngle(this.layer6, 0.0F, 1.5F, 0.0F);
		this.layer6.func_78784_a(0, 52).func_228303_a_(-7.0F, -4.0F, -7.0F, 14.0F, 4.0F, 14.0F, 0.0F, false);

		this.layer7 = new ModelRenderer(this);
		this.layer7.func_78793_a(0.0F, -24.0F, 0.0F);
		this.tornado.func_78792_a(this.layer7);
		this.setRotationAngle(this.layer7, 0.0F, 1.8F, 0.0F);
		this.layer7.func_78784_a(0, 70).func_228303_a_(-8.0F, -4.0F, -8.0F, 16.0F, 4.0F, 16.0F, 0.0F, false);

		// The array index is the speed step used in the pose loop: index 0, the bottom ring, turns
		// slowest.
		this.layers = new ModelRenderer[] { this.layer1, this.layer2, this.layer3, this.layer4, this.layer5, this.layer6, this.layer7 };
	}

	@Override
	public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Ring i turns at 0.1 + 0.02·i rad per tick, from 0.1 at the bottom to 0.22 at the top. At
		// age 100 the bottom ring gets 10 mod 2π ≈ 3.717 rad and the top ring 22 mod 2π ≈ 3.150
		// rad. Java's float % keeps the sign of the dividend, so a negative age gives angles
		// between -2π and 0 and turns the rings the other way.
		for (int i = 0; i < this.layers.length; i++) {
			this.layers[i].field_78796_g = (ageInTicks * (0.1F + i * 0.02F)) % ((float) Math.PI * 2F);
		}
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// All seven rings are children of the root, so this one call draws them all.
		this.tornado.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Sets all three angles in radians at once. Here it is used only in the constructor, and the
	 * pose loop later overwrites y.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
