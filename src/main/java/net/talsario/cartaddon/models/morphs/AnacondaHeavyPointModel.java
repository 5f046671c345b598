/*
 * Builds a morph model with a humanoid head, body and two arms above a snake tail of six nested
 * boxes, and sways the tail while the entity sprints. The constructor lays out every part and
 * hands head, body and arms to the inherited biped slots. The tail_3 to tail_6 boxes go into
 * segments, the list the sprint animation walks. func_225597_a_ writes the part angles that
 * func_225598_a_ then draws with, and the tail root carries all its children.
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

public class AnacondaHeavyPointModel<T extends LivingEntity> extends MorphModel<T> implements IHasArm
{
	private final ModelRenderer Head;
	private final ModelRenderer Body;
	private final ModelRenderer RightArm;
	private final ModelRenderer LeftArm;
	private final ModelRenderer tail;
	private final ModelRenderer tail_1;
	private final ModelRenderer tail_2;
	private final ModelRenderer tail_3;
	private final ModelRenderer tail_4;
	private final ModelRenderer tail_5;
	private final ModelRenderer tail_6;

	/**
	 * Tail boxes that sway while sprinting, ordered from nearest the body to the tip; each is a
	 * child of the one before, so a yaw on one also turns every box after it.
	 */
	public final ArrayList<ModelRenderer> segments = new ArrayList<>();

	public AnacondaHeavyPointModel()
	{
		super(1.0f);
		// Texture sheet is 64 by 64, and every texture offset below indexes into it.
		this.field_78090_t = 64;
		this.field_78089_u = 64;

		this.Head = new ModelRenderer(this);
		this.Head.func_78793_a(0.0F, -4.0F, 0.0F);
		this.Head.func_78784_a(0, 0).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.0F, false);

		this.Body = new ModelRenderer(this);
		this.Body.func_78793_a(0.0F, -4.0F, 0.0F);
		this.Body.func_78784_a(0, 16).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.0F, false);

		this.RightArm = new ModelRenderer(this);
		this.RightArm.func_78793_a(-5.0F, -2.0F, 0.0F);
		this.RightArm.func_78784_a(48, 15).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);

		this.LeftArm = new ModelRenderer(this);
		this.LeftArm.func_78793_a(5.0F, -2.0F, 0.0F);
		this.LeftArm.func_78784_a(48, 31).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);

		// The tail root has no box of its own, only the pivot at y 20 that the chain hangs from,
		// so drawing it draws every tail box.
		tail = new ModelRenderer(this);
		tail.func_78793_a(0.0F, 20.0F, 0.0F);

		// Pivots are relative to the parent, so tail_1 sits at y 20 - 13 = 7; tail_1 and tail_2
		// keep their fixed pitch because they are not in segments.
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
		// tail_3 tilts a further 1.2217 rad (70 degrees); tail_4 to tail_6 set no rotation of
		// their own and follow it.
		this.setRotationAngle(tail_3, 1.2217F, 0.0F, 0.0F);
		tail_3.func_78784_a(32, 0).func_228303_a_(-4.0F, -3.0F, -2.0F, 8.0F, 11.0F, 4.0F, 0.2F, false);

		tail_4 = new ModelRenderer(this);
		tail_4.func_78793_a(0.0F, 9.1042F, -0.1237F);
		tail_3.func_78792_a(tail_4);
		tail_4.func_78784_a(24, 16).func_228303_a_(-4.0F, -1.1F, -2.0762F, 8.0F, 11.0F, 4.0F, 0.0F, false);

		tail_5 = new ModelRenderer(this);
		tail_5.func_78793_a(0.0F, 8.0F, -0.2F);
		tail_4.func_78792_a(tail_5);
		// The last value is box inflation, falling from 0.4 on tail_1 to -0.4 on tail_6 so the
		// tail narrows toward the tip.
		tail_5.func_78784_a(24, 31).func_228303_a_(-4.0F, 0.9F, -2.0761F, 8.0F, 11.0F, 4.0F, -0.2F, false);

		tail_6 = new ModelRenderer(this);
		tail_6.func_78793_a(0.0F, 9.5F, 0.0F);
		tail_5.func_78792_a(tail_6);
		tail_6.func_78784_a(0, 32).func_228303_a_(-4.0F, 0.9F, -2.276F, 8.0F, 11.0F, 4.0F, -0.4F, false);

		segments.add(tail_3);
		segments.add(tail_4);
		segments.add(tail_5);
		segments.add(tail_6);

		// Filling the inherited slots lets func_225597_a_ reach the arms through field_178723_h
		// and field_178724_i.
		this.field_78116_c = Head;
		this.field_78115_e = Body;
		this.field_178723_h = RightArm;
		this.field_178724_i = LeftArm;
	}

	@Override
	public void func_225597_a_(LivingEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		// Yaw restarts from zero each frame because the sprint wave adds to it with +=; without
		// this reset the angles would keep growing frame after frame, and arms would keep their
		// sprint pitch after sprinting stops.
		for (ModelRenderer segment : this.segments)
		{
			segment.field_78796_g = 0.0F;
		}
		this.field_178723_h.field_78795_f = 0.0F;
		this.field_178724_i.field_78795_f = 0.0F;

		if (entity.func_70051_ag())
		{
			// Sway the tail segments in a wave while sprinting
			for (int i = 0; i < this.segments.size(); i++)
			{
				// animPos advances 7 degrees per tick, so the wave repeats about every 51 ticks,
				// and each index shifts the phase by one radian. At ageInTicks 0, segment 0 gets
				// cos(0)/3 ≈ 0.333 and segment 1 gets cos(1)/3 - cos(0)/7 ≈ 0.180 - 0.143 = 0.037.
				double animPos = Math.toRadians(ageInTicks) * 7;

				ModelRenderer segment = this.segments.get(i);
				segment.field_78796_g += (float) Math.cos(i - animPos) / 3f;

				// Each later segment subtracts 1/7 of the previous index's wave, offsetting part
				// of the 1/3 share it already inherits through the chain from that segment.
				if (i > 0)
				{
					segment = this.segments.get(i);
					segment.field_78796_g -= (float) Math.cos((i - 1) - animPos) / 7f;
				}
			}

			// Both arms and both inherited leg slots take the right arm's pitch, so all four share
			// one angle.
			this.field_178723_h.field_78795_f = 20.0F;
			this.field_178724_i.field_78795_f = this.field_178723_h.field_78795_f;
			this.field_178721_j.field_78795_f = this.field_178723_h.field_78795_f;
			this.field_178722_k.field_78795_f = this.field_178723_h.field_78795_f;
		}
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha)
	{
		// All parts get the same light, overlay and colour; the tail root draws its whole chain,
		// and the leg slots are not drawn here.
		Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		tail.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side)
	{
		// Draws nothing; it only shifts the matrix stack 0.3 on y and 0.2 on x, positive for RIGHT
		// and negative for the other side.
		if (side == HandSide.RIGHT)
		{
			matrixStack.func_227861_a_(0.2, 0.3, 0.0);
		}
		else
		{
			matrixStack.func_227861_a_(-0.2, 0.3, 0.0);
		}
	}

	@Override
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side)
	{
	}

	/**
	 * Overwrites all three angles at once; used at build time for the fixed tilt of the angled
	 * tail parts.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
	{
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
