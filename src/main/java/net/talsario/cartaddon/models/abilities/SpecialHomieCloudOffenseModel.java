/*
 * Defines a larger animated cloud built from the same kind of part tree, drawn at its native size.
 * The core and five puff groups are children of one root. Each animation call recomputes every
 * offset and rotation from the age in ticks alone. The lift and wiggle amplitudes are larger than
 * in the smaller cloud, and the top puff rests lower. Rendering passes the caller's stack straight
 * to the root, with no scale or shift.
 */
package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

/**
 * Rendering draws only bb_main and its children; the biped parts inherited from the superclass are
 * built but not drawn.
 */
public class SpecialHomieCloudOffenseModel<T extends LivingEntity> extends BipedModel<T> {

	private final ModelRenderer bb_main;
	private final ModelRenderer core;
	private final ModelRenderer puffFront;
	private final ModelRenderer puffLeft;
	private final ModelRenderer puffRight;
	private final ModelRenderer puffTop;
	private final ModelRenderer puffBack;

	public SpecialHomieCloudOffenseModel() {
		super(1.0F);
		// The sheet is 512 by 512 so it can hold the bigger boxes' faces, for example the one at
		// (176, 209).
		field_78090_t = 512;
		field_78089_u = 512;

		bb_main = new ModelRenderer(this);
		// The animation call replaces this Y of 24 with 6 plus the bob before normal drawing.
		bb_main.func_78793_a(0.0F, 24.0F, 0.0F);


		core = new ModelRenderer(this);
		bb_main.func_78792_a(core);
		// The core is 48 by 18 by 30, three times the smaller cloud's core in each dimension, and
		// it is centred on X and Z.
		core.func_78784_a(0, 0).func_228303_a_(-24.0F, -12.0F, -15.0F, 48.0F, 18.0F, 30.0F, 0.0F, false);

		puffRight = new ModelRenderer(this);
		bb_main.func_78792_a(puffRight);
		puffRight.func_78784_a(109, 144).func_228303_a_(9.3F, -3.0F, -3.0F, 24.0F, 12.0F, 24.0F, 0.0F, false);
		// A grow of 0.1 here, against -0.1 on neighbouring boxes, keeps overlapping faces apart.
		puffRight.func_78784_a(0, 101).func_228303_a_(9.2F, -17.8F, -18.2F, 21.0F, 15.0F, 33.0F, 0.1F, false);
		puffRight.func_78784_a(157, 0).func_228303_a_(5.8F, -11.9F, 2.0F, 21.0F, 12.0F, 24.0F, -0.1F, false);

		puffLeft = new ModelRenderer(this);
		bb_main.func_78792_a(puffLeft);
		puffLeft.func_78784_a(91, 181).func_228303_a_(-31.5F, -4.5F, -18.0F, 18.0F, 12.0F, 24.0F, 0.0F, false);
		puffLeft.func_78784_a(0, 190).func_228303_a_(-34.2F, -13.5F, -12.0F, 12.0F, 12.0F, 24.0F, 0.0F, false);
		puffLeft.func_78784_a(109, 101).func_228303_a_(-32.4F, -18.6F, -6.0F, 24.0F, 12.0F, 30.0F, 0.0F, false);

		puffFront = new ModelRenderer(this);
		bb_main.func_78792_a(puffFront);
		puffFront.func_78784_a(0, 49).func_228303_a_(-15.2F, -15.5F, -23.8F, 27.0F, 21.0F, 30.0F, -0.1F, false);

		puffBack = new ModelRenderer(this);
		bb_main.func_78792_a(puffBack);
		puffBack.func_78784_a(176, 181).func_228303_a_(-35.6F, -7.7F, 12.2F, 27.0F, 12.0F, 15.0F, -0.1F, false);
		puffBack.func_78784_a(206, 144).func_228303_a_(-11.6F, -9.8F, 13.7F, 21.0F, 12.0F, 15.0F, -0.1F, false);
		puffBack.func_78784_a(176, 209).func_228303_a_(-6.8F, 1.6F, 11.9F, 15.0F, 6.0F, 15.0F, -0.1F, false);

		puffTop = new ModelRenderer(this);
		bb_main.func_78792_a(puffTop);
		puffTop.func_78784_a(0, 150).func_228303_a_(-12.2F, -24.2F, -20.8F, 21.0F, 15.0F, 24.0F, -0.1F, false);
		puffTop.func_78784_a(115, 49).func_228303_a_(-15.2F, -27.2F, 0.2F, 27.0F, 18.0F, 24.0F, -0.1F, false);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// With no push, scale or pop, the size comes entirely from the box dimensions and the
		// caller's current transform.
		this.bb_main.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Writes the X, Y and Z rotation angles, in radians, onto the given part in one call.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

		// At 0.18 per tick, the main bob repeats about every 35 ticks.
		float t = ageInTicks * 0.18F;

		float mainBob = (float) Math.sin(t) * 0.5F;
		float mainDriftX = (float) Math.sin(t * 0.6F) * 0.25F;
		float mainDriftZ = (float) Math.cos(t * 0.6F) * 0.25F;
		bb_main.field_78800_c = mainDriftX;
		// With an amplitude of 0.5, the root's Y swings between 5.5 and 6.5.
		bb_main.field_78797_d = 6.0F + mainBob;
		bb_main.field_78798_e = mainDriftZ;

		// The five puffs are offset by 0, 1/4, 1/2, 3/4 and 3/8 of a cycle, each with an amplitude
		// of 0.8.
		float puff1 = (float)Math.sin(t * 1.7F) * 0.8F;
		float puff2 = (float)Math.sin(t * 1.7F + (float)Math.PI / 2F) * 0.8F;
		float puff3 = (float)Math.sin(t * 1.7F + (float)Math.PI) * 0.8F;
		float puff4 = (float)Math.sin(t * 1.7F + 1.5F * (float)Math.PI) * 0.8F;
		float puff5 = (float)Math.sin(t * 1.7F + 0.75F * (float)Math.PI) * 0.8F;

		// Each wiggle peaks at 0.18 radians; the core's factor of 0.4 limits its tilt to 0.072.
		float wiggle1 = (float)Math.sin(t * 2.3F) * 0.18F;
		float wiggle2 = (float)Math.cos(t * 2.5F) * 0.18F;
		float wiggle3 = (float)Math.sin(t * 2.9F) * 0.18F;

		this.core.field_78800_c = 0.0F;
		this.core.field_78797_d = 0.0F;
		this.core.field_78798_e = 0.0F;
		this.core.field_78795_f = wiggle1 * 0.4F;
		this.core.field_78796_g = wiggle2 * 0.4F;
		this.core.field_78808_h = wiggle3 * 0.4F;

		this.puffFront.field_78800_c = 0.0F;
		this.puffFront.field_78797_d = puff1 * 0.8F;
		this.puffFront.field_78798_e = puff1 * 0.6F;
		this.puffFront.field_78795_f = wiggle1 * 0.7F;
		this.puffFront.field_78796_g = wiggle2 * 0.2F;
		this.puffFront.field_78808_h = wiggle3 * 0.4F;

		// X and the two turning angles are negated relative to puffRight, and this puff's lift is
		// half a cycle ahead of puffRight's.
		this.puffLeft.field_78800_c = -puff2 * 0.9F;
		this.puffLeft.field_78797_d = puff2 * 0.6F;
		this.puffLeft.field_78798_e = 0.0F;
		this.puffLeft.field_78795_f = 0.0F;
		this.puffLeft.field_78796_g = -wiggle3 * 0.7F;
		this.puffLeft.field_78808_h = -wiggle1 * 0.6F;

		this.puffRight.field_78800_c = puff3 * 0.9F;
		this.puffRight.field_78797_d = puff3 * 0.6F;
		this.puffRight.field_78798_e = 0.0F;
		this.puffRight.field_78795_f = 0.0F;
		this.puffRight.field_78796_g = wiggle3 * 0.7F;
		this.puffRight.field_78808_h = wiggle1 * 0.6F;

		this.puffTop.field_78800_c = 0.0F;
		// The -1 offset keeps the top puff higher: its Y runs from -1.72 to -0.28 instead of
		// centring on zero.
		this.puffTop.field_78797_d = puff4 * 0.9F - 1.0F;
		this.puffTop.field_78798_e = 0.0F;
		this.puffTop.field_78795_f = -wiggle2 * 0.8F;
		this.puffTop.field_78796_g = wiggle1 * 0.3F;
		this.puffTop.field_78808_h = 0.0F;

		this.puffBack.field_78800_c = 0.0F;
		this.puffBack.field_78797_d = puff5 * 0.7F;
		// Y and Z move opposite each other: when puff5 is 0.8, Y is 0.56 and Z is -0.72.
		this.puffBack.field_78798_e = -puff5 * 0.9F;
		this.puffBack.field_78795_f = -wiggle2 * 0.7F;
		this.puffBack.field_78796_g = wiggle1 * 0.3F;
		this.puffBack.field_78808_h = wiggle3 * 0.4F;
	}

	/**
	 * Empty, so no hand transform is applied for either side.
	 */
	@Override
	public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
	}

}
