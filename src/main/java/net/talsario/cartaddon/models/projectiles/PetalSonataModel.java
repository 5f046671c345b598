/*
 * Defines a still flower model: a 2-unit core part with eight petal children. All petals are
 * pivoted at the core's centre and given the same flat box, so only their angles set them apart,
 * and drawing the core draws every petal.
 */
package net.talsario.cartaddon.models.projectiles;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * Petal sonata: a flower of four crossed flat petals around a small core.
 */
public class PetalSonataModel extends EntityModel<Entity> {
	/**
	 * Root part; the eight petals hang off it and are drawn through it.
	 */
	private final ModelRenderer flower;
	private final ModelRenderer petal1;
	private final ModelRenderer petal2;
	private final ModelRenderer petal3;
	private final ModelRenderer petal4;
	private final ModelRenderer petal5;
	private final ModelRenderer petal6;
	private final ModelRenderer petal7;
	private final ModelRenderer petal8;

	public PetalSonataModel() {
		this.field_78090_t = 32;
		this.field_78089_u = 32;

		this.flower = new ModelRenderer(this);
		this.flower.func_78793_a(0.0F, 0.0F, 0.0F);
		// Core cube, -1 to 1 on each axis. Its layout is 2×(2+2)=8 wide and 4 tall, so the first
		// petal's layout starts at u=8.
		this.flower.func_78784_a(0, 0).func_228303_a_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		this.petal1 = new ModelRenderer(this);
		this.petal1.func_78793_a(0.0F, 0.0F, 0.0F);
		this.flower.func_78792_a(this.petal1);
		// Every petal carries the same 0.2618 (15°) z angle. The y angle steps by 0.7854 (45°) per
		// petal, from 0 here up to 7×0.7854=5.4978 for petal8; for example, petal5 at 3.1416 faces
		// the opposite way to this one.
		this.setRotationAngle(this.petal1, 0.0F, 0.0F, 0.2618F);
		// A zero-height 5×3 sheet from x 1 to 6, so it starts at the core's surface. Its layout is
		// 2×(5+3)=16 wide and 3 tall, so later petals take rows 3 apart at v 4, 7, 10 and 13.
		this.petal1.func_78784_a(8, 0).func_228303_a_(1.0F, 0.0F, -1.5F, 5.0F, 0.0F, 3.0F, 0.0F, false);

		this.petal2 = new ModelRenderer(this);
		this.petal2.func_78793_a(0.0F, 0.0F, 0.0F);
		this.flower.func_78792_a(this.petal2);
		this.setRotationAngle(this.petal2, 0.0F, 0.7854F, 0.2618F);
		this.petal2.func_78784_a(0, 4).func_228303_a_(1.0F, 0.0F, -1.5F, 5.0F, 0.0F, 3.0F, 0.0F, false);

		this.petal3 = new ModelRenderer(this);
		this.petal3.func_78793_a(0.0F, 0.0F, 0.0F);
		this.flower.func_78792_a(this.petal3);
		this.setRotationAngle(this.petal3, 0.0F, 1.5708F, 0.2618F);
		this.petal3.func_78784_a(16, 4).func_228303_a_(1.0F, 0.0F, -1.5F, 5.0F, 0.0F, 3.0F, 0.0F, false);

		this.petal4 = new ModelRenderer(this);
		this.petal4.func_78793_a(0.0F, 0.0F, 0.0F);
		this.flower.func_78792_a(this.petal4);
		this.setRotationAngle(this.petal4, 0.0F, 2.3562F, 0.2618F);
		this.petal4.func_78784_a(0, 7).func_228303_a_(1.0F, 0.0F, -1.5F, 5.0F, 0.0F, 3.0F, 0.0F, false);

		this.petal5 = new ModelRenderer(this);
		this.petal5.func_78793_a(0.0F, 0.0F, 0.0F);
		this.flower.func_78792_a(this.petal5);
		this.setRotationAngle(this.petal5, 0.0F, 3.1416F, 0.2618F);
		this.petal5.func_78784_a(16, 7).func_228303_a_(1.0F, 0.0F, -1.5F, 5.0F, 0.0F, 3.0F, 0.0F, false);

		this.petal6 = new ModelRenderer(this);
		this.petal6.func_78793_a(0.0F, 0.0F, 0.0F);
		this.flower.func_78792_a(this.petal6);
		this.setRotationAngle(this.petal6, 0.0F, 3.927F, 0.2618F);
		this.petal6.func_78784_a(0, 10).func_228303_a_(1.0F, 0.0F, -1.5F, 5.0F, 0.0F, 3.0F, 0.0F, false);

		this.petal7 = new ModelRenderer(this);
		this.petal7.func_78793_a(0.0F, 0.0F, 0.0F);
		this.flower.func_78792_a(this.petal7);
		this.setRotationAngle(this.petal7, 0.0F, 4.7124F, 0.2618F);
		this.petal7.func_78784_a(16, 10).func_228303_a_(1.0F, 0.0F, -1.5F, 5.0F, 0.0F, 3.0F, 0.0F, false);

		this.petal8 = new ModelRenderer(this);
		this.petal8.func_78793_a(0.0F, 0.0F, 0.0F);
		this.flower.func_78792_a(this.petal8);
		this.setRotationAngle(this.petal8, 0.0F, 5.4978F, 0.2618F);
		this.petal8.func_78784_a(0, 13).func_228303_a_(1.0F, 0.0F, -1.5F, 5.0F, 0.0F, 3.0F, 0.0F, false);
	}

	/**
	 * Empty, so the petals keep their constructed angles every frame.
	 */
	@Override
	public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.flower.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Overwrites all three angles, in radians. It is called before each box is added, but the
	 * angles only take effect when the part is drawn.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
