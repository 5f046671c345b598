/*
 * Builds two flat wing parts, each from two matching boxes, poses them each frame from the
 * entity's state and draws both. func_225597_a_ must run before func_225598_a_, because the draw
 * step only reads the angles left on rightWing and leftWing. The left wing's y angle is always the
 * negated right one.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class LunarianWingModel<T extends LivingEntity> extends MorphModel<T>
{

	private final ModelRenderer rightWing;
	private final ModelRenderer leftWing;

	public LunarianWingModel()
	{
		super(0);

		field_78090_t = 256;
		field_78089_u = 256;

		rightWing = new ModelRenderer(this);
		rightWing.func_78793_a(-1.0F, 2.0F, 2.0F);
		// The two boxes differ only in texture offset and the 0.2F argument; the left wing repeats
		// them over the mirrored x range 0..48.
		rightWing.func_78784_a(0, 0).func_228303_a_(-48.0F, -26.0F, 0.0F, 48.0F, 48.0F, 0.0F, 0.0F, false);
		rightWing.func_78784_a(0, 49).func_228303_a_(-48.0F, -26.0F, 0.0F, 48.0F, 48.0F, 0.0F, 0.2F, false);

		leftWing = new ModelRenderer(this);
		leftWing.func_78793_a(1.0F, 2.0F, 2.0F);
		leftWing.func_78784_a(160, 0).func_228303_a_(0.0F, -26.0F, 0.0F, 48.0F, 48.0F, 0.0F, 0.0F, false);
		leftWing.func_78784_a(160, 50).func_228303_a_(0.0F, -26.0F, 0.0F, 48.0F, 48.0F, 0.0F, 0.2F, false);
	}

	@Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{

		if (entity.func_213453_ef())
		{
			// Both wings are set in both branches, so the x angle never carries over from an
			// earlier frame.
			this.rightWing.field_78795_f = 0.4F;
			this.leftWing.field_78795_f = 0.4F;
		}
		else
		{
			this.rightWing.field_78795_f = 0.0F;
			this.leftWing.field_78795_f = 0.0F;
		}

		if (entity.func_70051_ag())
		{
			this.rightWing.field_78796_g = 1.0F;
			this.leftWing.field_78796_g = -this.rightWing.field_78796_g;
		}
		else if (entity.func_213322_ci().func_189985_c() > 0.01)
		{
			// ageInTicks is treated as degrees, giving one cycle per 360 / 4.48451 ≈ 80.3 ticks;
			// the amplitude 1.5415927 × 0.095 ≈ 0.146 keeps the angle between about 0.504 and
			// 0.796.
			this.rightWing.field_78796_g = 0.65F + (float) Math.cos(ageInTicks * 4.48451F * ((float) Math.PI / 180F)) * 1.5415927F * 0.095F;
			this.leftWing.field_78796_g = -this.rightWing.field_78796_g;
		}
		else
		{
			// This is slower and smaller: about 103.3 ticks per cycle with an amplitude of about
			// 0.074, so the angle stays between about 0.426 and 0.574.
			this.rightWing.field_78796_g = 0.5F + (float) Math.cos(ageInTicks * 3.48451F * ((float) Math.PI / 180F)) * 1.1415927F * 0.065F;
			this.leftWing.field_78796_g = -this.rightWing.field_78796_g;
		}
	}

	@Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha)
	{
		this.rightWing.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.leftWing.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

    @Override
    public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide side) {

    }

    @Override
    public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide side) {
    }

    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
	{
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
