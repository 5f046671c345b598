/*
 * Defines a humanoid BipedModel for creature entities, whose six main parts are built from layered
 * boxes in the constructor. The constructor sets two size fields to 128 and builds Head with two
 * rotated ear-ring children, Body, both arms and both legs. It then stores the parts in the
 * inherited part fields. Posing is left to the superclass, and rendering re-stores those fields
 * and draws each of the six parts in turn with the caller's light, overlay and colour.
 */
package net.talsario.cartaddon.models.entities.mobs.humanoids;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.CreatureEntity;

public class EnelModel<T extends CreatureEntity> extends BipedModel<T> {
	/**
	 * Each part is created once in the constructor. EarRings_r1 and EarRings_r2 are never drawn
	 * directly by this class; they are only passed to Head.func_78792_a.
	 */
	private final ModelRenderer Head;
	private final ModelRenderer EarRings_r1;
	private final ModelRenderer EarRings_r2;
	private final ModelRenderer Body;
	private final ModelRenderer RightArm;
	private final ModelRenderer LeftArm;
	private final ModelRenderer RightLeg;
	private final ModelRenderer LeftLeg;

	public EnelModel() {
		super(0.0f);

		// Both fields are set to 128 before any part is constructed.
		field_78090_t = 128;
		field_78089_u = 128;

		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, 0.0F, 0.0F);
		Head.func_78784_a(0, 0).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.0F, false);
		Head.func_78784_a(14, 75).func_228303_a_(4.0F, -4.5F, -3.0F, 1.0F, 3.0F, 2.0F, 0.0F, false);
		Head.func_78784_a(43, 71).func_228303_a_(-5.1F, -1.7F, -3.2F, 1.0F, 8.0F, 1.0F, -0.2F, false);
		Head.func_78784_a(72, 37).func_228303_a_(4.1F, -1.7F, -3.2F, 1.0F, 8.0F, 1.0F, -0.2F, false);
		Head.func_78784_a(75, 19).func_228303_a_(-5.0F, -4.5F, -3.0F, 1.0F, 3.0F, 2.0F, 0.0F, false);
		Head.func_78784_a(33, 0).func_228303_a_(-4.0F, -8.2F, -4.0F, 8.0F, 3.0F, 8.0F, 0.52F, false);
		// This box repeats the first head box's position and size exactly. It differs only in its
		// texture offset (0,17) and its last float, 0.25F instead of 0.0F. Most overlapping boxes
		// below follow the same pattern with 0.2F to 0.52F.
		Head.func_78784_a(0, 17).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.25F, false);

		EarRings_r1 = new ModelRenderer(this);
		// The two ear-ring pivots mirror each other across x (4.6 and -4.6) and get opposite z
		// angles of ±0.7854, about π/4. The boolean on each side's two boxes is swapped between
		// sides as well.
		EarRings_r1.func_78793_a(4.6F, 7.2F, -2.7F);
		Head.func_78792_a(EarRings_r1);
		setRotationAngle(EarRings_r1, 0.0F, 0.0F, 0.7854F);
		EarRings_r1.func_78784_a(28, 75).func_228303_a_(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
		EarRings_r1.func_78784_a(72, 54).func_228303_a_(-1.0F, -1.0F, -0.5F, 2.0F, 2.0F, 1.0F, 0.0F, true);

		EarRings_r2 = new ModelRenderer(this);
		EarRings_r2.func_78793_a(-4.6F, 7.2F, -2.7F);
		Head.func_78792_a(EarRings_r2);
		setRotationAngle(EarRings_r2, 0.0F, 0.0F, -0.7854F);
		EarRings_r2.func_78784_a(28, 75).func_228303_a_(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, 0.0F, true);
		EarRings_r2.func_78784_a(72, 54).func_228303_a_(-1.0F, -1.0F, -0.5F, 2.0F, 2.0F, 1.0F, 0.0F, false);

		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, 0.0F, 0.0F);
		Body.func_78784_a(33, 12).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.0F, false);
		// The waist box overlaps the bottom of the body, spanning y 9.4..12.4 inside 0..12, and
		// uses a larger last float of 0.35F.
		Body.func_78784_a(50, 29).func_228303_a_(-4.0F, 9.4F, -2.0F, 8.0F, 3.0F, 4.0F, 0.35F, false);

		RightArm = new ModelRenderer(this);
		// Arm pivots sit at x ±5 and y 2. Their boxes start at -3 on the right and -1 on the left,
		// so each 4-wide arm spans -8..-4 or 4..8 around the 8-wide body.
		RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		RightArm.func_78784_a(33, 29).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);
		RightArm.func_78784_a(58, 21).func_228303_a_(-3.0F, 5.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.3F, false);

		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		LeftArm.func_78784_a(0, 34).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);
		LeftArm.func_78784_a(17, 63).func_228303_a_(-1.0F, 5.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.3F, false);

		RightLeg = new ModelRenderer(this);
		RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightLeg.func_78784_a(17, 46).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);
		RightLeg.func_78784_a(34, 63).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.3F, false);
		RightLeg.func_78784_a(0, 69).func_228303_a_(-2.0F, 10.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.3F, false);
		RightLeg.func_78784_a(51, 48).func_228303_a_(-2.5F, 3.0F, -2.5F, 5.0F, 5.0F, 5.0F, 0.2F, false);
		RightLeg.func_78784_a(68, 59).func_228303_a_(-2.0F, 8.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.3F, false);

		LeftLeg = new ModelRenderer(this);
		LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftLeg.func_78784_a(34, 46).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);
		LeftLeg.func_78784_a(66, 0).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.3F, false);
		LeftLeg.func_78784_a(51, 68).func_228303_a_(-2.0F, 8.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.3F, false);
		LeftLeg.func_78784_a(68, 65).func_228303_a_(-2.0F, 10.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.3F, false);
		// Both legs use texture offset (51,48) for their 5×5×5 box, so they sample the same
		// texture region.
		LeftLeg.func_78784_a(51, 48).func_228303_a_(-2.5F, 3.0F, -2.5F, 5.0F, 5.0F, 5.0F, 0.2F, false);

		// These six inherited fields must refer to the parts built here. The render method assigns
		// the same values again before drawing.
		super.field_78115_e = Body;
		super.field_78116_c = Head;
		super.field_178724_i = LeftArm;
		super.field_178723_h = RightArm;
		super.field_178722_k = LeftLeg;
		super.field_178721_j = RightLeg;
	}

	/**
	 * Delegates unchanged to BipedModel, so only inherited code poses the parts.
	 */
	@Override
	public void func_225597_a_(T pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
		super.func_225597_a_(pEntity, pLimbSwing, pLimbSwingAmount, pAgeInTicks, pNetHeadYaw, pHeadPitch);
	}

	@Override
	public void func_225598_a_(MatrixStack pMatrixStack, IVertexBuilder pBuffer, int pPackedLight, int pPackedOverlay, float pRed, float pGreen, float pBlue, float pAlpha) {
		// Reassigning here means the inherited fields refer to this model's own parts at draw
		// time, even if they were replaced after construction.
		super.field_78115_e = Body;
		super.field_78116_c = Head;
		super.field_178724_i = LeftArm;
		super.field_178723_h = RightArm;
		super.field_178722_k = LeftLeg;
		super.field_178721_j = RightLeg;

		// Exactly six parts are drawn, in a fixed order, with identical light, overlay and colour
		// arguments.
		Head.func_228309_a_(pMatrixStack, pBuffer, pPackedLight, pPackedOverlay, pRed, pGreen, pBlue, pAlpha);
		Body.func_228309_a_(pMatrixStack, pBuffer, pPackedLight, pPackedOverlay, pRed, pGreen, pBlue, pAlpha);
		RightArm.func_228309_a_(pMatrixStack, pBuffer, pPackedLight, pPackedOverlay, pRed, pGreen, pBlue, pAlpha);
		LeftArm.func_228309_a_(pMatrixStack, pBuffer, pPackedLight, pPackedOverlay, pRed, pGreen, pBlue, pAlpha);
		RightLeg.func_228309_a_(pMatrixStack, pBuffer, pPackedLight, pPackedOverlay, pRed, pGreen, pBlue, pAlpha);
		LeftLeg.func_228309_a_(pMatrixStack, pBuffer, pPackedLight, pPackedOverlay, pRed, pGreen, pBlue, pAlpha);
	}

	/**
	 * Overwrites all three angle fields of the given part, so any earlier values are lost. The
	 * constructor uses it only for the two ear rings.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
