/*
 * Builds a cobra morph model: a head, body and two arms at fixed pivots, plus a tail built as a
 * chain in which each piece is the child of the one before, so rotations add up toward the tip.
 * The constructor lists the last four tail pieces in segments and points the parent's head, body
 * and arm fields at its own parts. While func_70051_ag returns true, the per-frame method sways
 * those segments from ageInTicks and sets one x rotation on the parent's arms and legs. Rendering
 * draws the head, body, arms and the whole tail.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.ArrayList;

import net.minecraft.client.renderer.entity.model.IHasArm;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class KingCobraHeavyModel<T extends LivingEntity> extends MorphModel<T> implements IHasArm 
{

	private final ModelRenderer Head;
	private final ModelRenderer Body;
	private final ModelRenderer RightArm;
	private final ModelRenderer LeftArm;
	/**
	 * Root of the tail chain; drawing it also draws tail_1 through tail_6.
	 */
	public final ModelRenderer tail;
	private final ModelRenderer tail_1;
	private final ModelRenderer tail_2;
	private final ModelRenderer tail_3;
	private final ModelRenderer tail_4;
	private final ModelRenderer tail_5;
	private final ModelRenderer tail_6;
	/**
	 * Holds tail_3 to tail_6 in chain order, with index 0 nearest the body. The sway uses each
	 * index as its phase step.
	 */
	public final ArrayList<ModelRenderer> segments = new ArrayList<>();

	public KingCobraHeavyModel() 
	{
		super(1F);
		field_78090_t = 64;
		field_78089_u = 64;

		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, -4.0F, 0.0F);
		Head.func_78784_a(0, 0).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.0F, false);

		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, -4.0F, 0.0F);
		Body.func_78784_a(0, 16).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.0F, false);

		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-5.0F, -2.0F, 0.0F);
		RightArm.func_78784_a(48, 15).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);

		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(5.0F, -2.0F, 0.0F);
		LeftArm.func_78784_a(48, 31).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);

		tail = new ModelRenderer(this);
		// tail sits at y 20 and tail_1 at -13 relative to it, so the chain starts at y 7. Each
		// later pivot is given in its parent's rotated frame.
		tail.func_78793_a(0.0F, 20.0F, 0.0F);


		tail_1 = new ModelRenderer(this);
		tail_1.func_78793_a(0.0F, -13.0F, 0.1F);
		tail.func_78792_a(tail_1);
		this.setRotationAngle(tail_1, -0.0873F, 0.0F, 0.0F);
		tail_1.func_78784_a(24, 46).func_228303_a_(-4.0F, 1.0F, -2.0F, 8.0F, 8.0F, 4.0F, 0.4F, false);

		tail_2 = new ModelRenderer(this);
		tail_2.func_78793_a(0.0F, 7.2F, -1.3F);
		tail_1.func_78792_a(tail_2);
		this.setRotationAngle(tail_2, 0.4363F, 0.0F, 0.0F);
		tail_2.func_78784_a(0, 47).func_228303_a_(-4.0F, 1.6F, -1.4F, 8.0F, 8.0F, 4.0F, 0.3F, false);

		tail_3 = new ModelRenderer(this);
		tail_3.func_78793_a(0.0F, 8.9681F, 2.2588F);
		tail_2.func_78792_a(tail_3);
		// The starting tilts of tail_1 to tail_3 (-0.0873, 0.4363 and 1.2217) add up along the
		// chain to about 1.5707 by tail_3, roughly a quarter turn from the body's axis.
		this.setRotationAngle(tail_3, 1.2217F, 0.0F, 0.0F);
		tail_3.func_78784_a(32, 0).func_228303_a_(-4.0F, -3.0F, -2.0F, 8.0F, 11.0F, 4.0F, 0.2F, false);

		tail_4 = new ModelRenderer(this);
		tail_4.func_78793_a(0.0F, 9.1042F, -0.1237F);
		tail_3.func_78792_a(tail_4);


		// tail_4 to tail_6 get no starting rotation. Box inflation falls along the chain from 0.4
		// on tail_1 to -0.4 on tail_6, so the tail narrows toward the tip.
		tail_4.func_78784_a(24, 16).func_228303_a_(-4.0F, -1.1F, -2.0762F, 8.0F, 11.0F, 4.0F, 0.0F, false);

		tail_5 = new ModelRenderer(this);
		tail_5.func_78793_a(0.0F, 8.0F, -0.2F);
		tail_4.func_78792_a(tail_5);


		tail_5.func_78784_a(24, 31).func_228303_a_(-4.0F, 0.9F, -2.0761F, 8.0F, 11.0F, 4.0F, -0.2F, false);

		tail_6 = new ModelRenderer(this);
		tail_6.func_78793_a(0.0F, 9.5F, 0.0F);
		tail_5.func_78792_a(tail_6);
		tail_6.func_78784_a(0, 32).func_228303_a_(-4.0F, 0.9F, -2.276F, 8.0F, 11.0F, 4.0F, -0.4F, false);

		segments.add(tail_3);
		segments.add(tail_4);
		segments.add(tail_5);
		segments.add(tail_6);

		// expose the parts through the parent model's fields
		super.field_78116_c = Head;
		super.field_78115_e = Body;
		super.field_178723_h = RightArm;
		super.field_178724_i = LeftArm;
	}

	@Override
	public void func_225597_a_(LivingEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks,  float netHeadYaw, float headPitch)
	{
		// Nothing is written unless func_70051_ag returns true. Otherwise every part keeps
		// whatever angles it already holds.
		if(entity.func_70051_ag())
		{
			for(int i = 0; i < segments.size(); i++)
			{
				// animPos is ageInTicks in radians times 7. It is the same for every i, so only
				// the index shifts the phase.
				double animPos = Math.toRadians(ageInTicks) * 7;
				ModelRenderer segment = segments.get(i);
				
				// Adds to the segment's existing y rotation instead of replacing it. At ageInTicks
				// 0, segment 0 gains cos(0)/3 ≈ 0.333, and segment 1 gains cos(1)/3 ≈ 0.180 minus
				// cos(0)/7 ≈ 0.143, a net of about 0.037.
				segment.field_78796_g += (float) Math.cos(i - animPos) / 3F;
				// Each segment after the first subtracts a smaller copy of the previous index's
				// wave. This partly offsets the sway it already inherits from its parent in the
				// chain.
				if(i > 0)
				{
					segment = segments.get(i);
					segment.field_78796_g -= (float) Math.cos(i - 1 - animPos) / 7F;
				}
			}
			// Sets the parent's right arm x rotation to 20.0 and copies it to the left arm and
			// both legs. Because the constructor stored RightArm and LeftArm in those arm fields,
			// the drawn arms take this angle.
			field_178723_h.field_78795_f = 20.0F;
			field_178724_i.field_78795_f = field_178723_h.field_78795_f;
			field_178722_k.field_78795_f = field_178723_h.field_78795_f;
			field_178721_j.field_78795_f = field_178723_h.field_78795_f;
		}
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) 
	{
		// Draws the head, body, both arms and the tail root, which carries the rest of the chain.
		// The parent's leg fields are not drawn here.
		Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		tail.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Only shifts the caller's pose stack and draws nothing itself: +0.2 on x for the right side,
	 * -0.2 for the left, and 0.3 on y for both.
	 */
	public void renderFirstPersonArm(MatrixStack poseStack, IVertexBuilder vertex, int packedLight, int overlay,
			float red, float green, float blue, float alpha, HandSide side) 
	{
		if (side == HandSide.RIGHT)
		{
			poseStack.func_227861_a_(0.2, 0.3, 0.0);
		}
		else
		{
			poseStack.func_227861_a_(-0.2, 0.3, 0.0);
		}
	}

	public void renderFirstPersonLeg(MatrixStack poseStack, IVertexBuilder vertex, int packedLight, int overlay,
			float red, float green, float blue, float alpha, HandSide side)
	{
	}

	/**
	 * Writes the x, y and z rotation fields in that order. The constructor uses it for the
	 * starting angles of tail_1 to tail_3.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
	{
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
