/*
 * Draws a flat, roughly round disc made of one square plate and stepped edge strips. It extends
 * the biped model, but its render override draws only the part built here. Its pose override
 * changes nothing, so the disc stays fixed.
 */
package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

public class NightmareHoleModel<T extends LivingEntity> extends BipedModel<T> {

	private final ModelRenderer bb_main;

	public NightmareHoleModel() {
		super(1.0F);

		this.field_78090_t = 256;
		this.field_78089_u = 256;

		bb_main = new ModelRenderer(this);
		// A pivot at y 24 with boxes spanning y -2 to 0 places the disc between y 22 and 24.
		bb_main.func_78793_a(0.0F, 24.0F, 0.0F);


		bb_main.func_78784_a(0, 0).func_228303_a_(-24.0F, -2.0F, -24.0F, 48.0F, 2.0F, 48.0F, 0.0F, false);

		// Each strip steps 2 units further out and 4 units shorter than the one inside it. The
		// plate is 48 wide, then come strips of 44, 40 and 36 reaching out to 30, which
		// approximates a circle on all four sides.
		bb_main.func_78784_a(-42, -42).func_228303_a_(-26.0F, -2.0F, -22.0F, 2.0F, 2.0F, 44.0F, 0.0F, false);

		bb_main.func_78784_a(-37, -37).func_228303_a_(-28.0F, -2.0F, -20.0F, 2.0F, 2.0F, 40.0F, 0.0F, false);

		bb_main.func_78784_a(48, 46).func_228303_a_(-22.0F, -2.0F, -26.0F, 44.0F, 2.0F, 2.0F, 0.0F, false);

		bb_main.func_78784_a(50, 46).func_228303_a_(-20.0F, -2.0F, -28.0F, 40.0F, 2.0F, 2.0F, 0.0F, false);

		bb_main.func_78784_a(52, 46).func_228303_a_(-18.0F, -2.0F, -30.0F, 36.0F, 2.0F, 2.0F, 0.0F, false);

		bb_main.func_78784_a(-33, -33).func_228303_a_(-30.0F, -2.0F, -18.0F, 2.0F, 2.0F, 36.0F, 0.0F, false);

		bb_main.func_78784_a(48, 46).func_228303_a_(-22.0F, -2.0F, 24.0F, 44.0F, 2.0F, 2.0F, 0.0F, false);

		bb_main.func_78784_a(4, 4).func_228303_a_(24.0F, -2.0F, -22.0F, 2.0F, 2.0F, 44.0F, 0.0F, false);

		bb_main.func_78784_a(50, 46).func_228303_a_(-20.0F, -2.0F, 26.0F, 40.0F, 2.0F, 2.0F, 0.0F, false);

		bb_main.func_78784_a(52, 46).func_228303_a_(-18.0F, -2.0F, 28.0F, 36.0F, 2.0F, 2.0F, 0.0F, false);

		bb_main.func_78784_a(8, 8).func_228303_a_(26.0F, -2.0F, -20.0F, 2.0F, 2.0F, 40.0F, 0.0F, false);

		bb_main.func_78784_a(12, 12).func_228303_a_(28.0F, -2.0F, -18.0F, 2.0F, 2.0F, 36.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {

	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		bb_main.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Overwrites all three angles, in radians.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
