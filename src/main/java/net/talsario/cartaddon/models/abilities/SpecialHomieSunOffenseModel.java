/*
 * Builds a simpler sun figure: one root part holding an 18-unit cube and a flat panel, drawn alone
 * in place of the biped parts. The per-frame angle method moves only the root's Y pivot, bobbing
 * it between 5.7 and 6.3 about every 63 ticks; once that runs, the 24 set at construction no
 * longer applies.
 */
package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

public class SpecialHomieSunOffenseModel<T extends LivingEntity> extends BipedModel<T> {
	private final ModelRenderer bb_main;

	public SpecialHomieSunOffenseModel() {
		super(1f);
		this.field_78090_t = 128;
		this.field_78089_u = 128;

		bb_main = new ModelRenderer(this);
		bb_main.func_78793_a(0.0F, 24.0F, 0.0F);
		bb_main.func_78784_a(0, 0).func_228303_a_(-9.0F, -10.0F, -9.0F, 18.0F, 18.0F, 18.0F, 0.0F, false);
		// Zero depth makes this a single plane through the pivot, spanning X -19 to 19 and Y -33
		// to 17.
		bb_main.func_78784_a(0, 60).func_228303_a_(-19.0F, -33.0F, 0.0F, 38.0F, 50.0F, 0.0F, 0.0F, false);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		bb_main.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	@Override
    public void func_225597_a_(T animatable, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        float bobbleSpeed = ageInTicks * 0.1F;
        float bobbleAmount = (float) Math.sin(bobbleSpeed) * 0.3F;

        bb_main.field_78797_d = 6.0F + bobbleAmount;
    }

    @Override
    public void func_225599_a_(HandSide handSide, MatrixStack matrixStack) {
        // No arm rendering
    }
}
