/*
 * Builds a morph model that is all snake: an upright chained tail and a separate neck chain
 * arching forward to a two-box head, with no arm parts. The constructor places both chains, puts
 * tail_3 to tail_6 in segments for the sprint sway, and fills the inherited head and body slots
 * with the neck and tail. func_225597_a_ sets the tail and limb angles that rendering uses.
 * Rendering draws only the two chain roots, and func_225599_a_ places held items at the head.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.ArrayList;

import net.minecraft.client.renderer.entity.model.IHasArm;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class AnacondaSlitherPointModel<T extends LivingEntity> extends MorphModel<T> implements IHasArm
{
	private final ModelRenderer tail;
	private final ModelRenderer tail_1;
	private final ModelRenderer tail_2;
	private final ModelRenderer tail_3;
	private final ModelRenderer tail_4;
	private final ModelRenderer tail_5;
	private final ModelRenderer tail_6;
	private final ModelRenderer neck;
	private final ModelRenderer Body_r1;
	private final ModelRenderer Body_r2;
	private final ModelRenderer Body_r3;
	private final ModelRenderer head;

	/**
	 * Tail boxes swayed while sprinting, nearest the ground first; nested, so each yaw also turns
	 * the boxes after it.
	 */
	public final ArrayList<ModelRenderer> segments = new ArrayList<>();

	public AnacondaSlitherPointModel()
	{
		super(1.0f);
		this.field_78090_t = 64;
		// The sheet is 100 tall because the head boxes take texture rows starting at 63 and 82.
		this.field_78089_u = 100;

		tail = new ModelRenderer(this);
		tail.func_78793_a(0.0F, 20.0F, 0.0F);

		tail_1 = new ModelRenderer(this);
		tail_1.func_78793_a(0.0F, -13.0F, 0.1F);
		tail.func_78792_a(tail_1);
		this.setRotationAngle(tail_1, -0.0873F, 0.0F, 0.0F);
		tail_1.func_78784_a(24, 46).func_228303_a_(-4.0F, 1.0F, -2.0F, 8.0F, 8.0F, 4.0F, 0.4F, false);
		// A second box on tail_1 reaches above its pivot, its top near y 20 - 13 - 7.6 - 0.4 = -1
		// before the slight pitch, raising the upright part of the tail.
		tail_1.func_78784_a(24, 46).func_228303_a_(-4.0F, -7.6F, -2.0F, 8.0F, 8.0F, 4.0F, 0.4F, false);

		tail_2 = new ModelRenderer(this);
		tail_2.func_78793_a(0.0F, 7.2F, -1.3F);
		tail_1.func_78792_a(tail_2);
		this.setRotationAngle(tail_2, 0.4363F, 0.0F, 0.0F);
		tail_2.func_78784_a(0, 47).func_228303_a_(-4.0F, 1.6F, -1.4F, 8.0F, 8.0F, 4.0F, 0.3F, false);

		tail_3 = new ModelRenderer(this);
		tail_3.func_78793_a(0.0F, 8.9681F, 2.2588F);
		tail_2.func_78792_a(tail_3);
		this.setRotationAngle(tail_3, 1.2217F, 0.0F, 0.0F);
		tail_3.func_78784_a(32, 0).func_228303_a_(-4.0F, -3.0F, -2.0F, 8.0F, 11.0F, 4.0F, 0.2F, false);

		tail_4 = new ModelRenderer(this);
		tail_4.func_78793_a(0.0F, 9.1042F, -0.1237F);
		tail_3.func_78792_a(tail_4);
		tail_4.func_78784_a(24, 16).func_228303_a_(-4.0F, -1.1F, -2.0762F, 8.0F, 11.0F, 4.0F, 0.0F, false);

		tail_5 = new ModelRenderer(this);
		tail_5.func_78793_a(0.0F, 8.0F, -0.2F);
		tail_4.func_78792_a(tail_5);
		tail_5.func_78784_a(24, 31).func_228303_a_(-4.0F, 0.9F, -2.0761F, 8.0F, 11.0F, 4.0F, -0.2F, false);

		tail_6 = new ModelRenderer(this);
		tail_6.func_78793_a(0.0F, 9.5F, 0.0F);
		tail_5.func_78792_a(tail_6);
		tail_6.func_78784_a(0, 32).func_228303_a_(-4.0F, 0.9F, -2.276F, 8.0F, 11.0F, 4.0F, -0.4F, false);

		// The neck root is its own chain; the three angled boxes and the head are direct children
		// placed by their own pivots, not nested, so none turns with another.
		neck = new ModelRenderer(this);
		neck.func_78793_a(0.0F, 1.0F, 1.0F);

		Body_r1 = new ModelRenderer(this);
		Body_r1.func_78793_a(0.0F, -14.9F, -15.1F);
		neck.func_78792_a(Body_r1);
		// Pitches grow toward the head (Body_r3 0.2618, Body_r2 0.6981, Body_r1 1.6144 rad) so the
		// neck curls forward, while inflation shrinks 0.39, 0.38, 0.37 in that order.
		this.setRotationAngle(Body_r1, 1.6144F, 0.0F, 0.0F);
		Body_r1.func_78784_a(24, 46).func_228303_a_(-4.0F, 1.0F, -2.0F, 8.0F, 8.0F, 4.0F, 0.37F, false);

		Body_r2 = new ModelRenderer(this);
		Body_r2.func_78793_a(0.0F, -16.6F, -7.9F);
		neck.func_78792_a(Body_r2);
		this.setRotationAngle(Body_r2, 0.6981F, 0.0F, 0.0F);
		Body_r2.func_78784_a(24, 46).func_228303_a_(-4.0F, 1.0F, -2.0F, 8.0F, 8.0F, 4.0F, 0.38F, false);

		Body_r3 = new ModelRenderer(this);
		Body_r3.func_78793_a(0.0F, -10.6F, -2.4F);
		neck.func_78792_a(Body_r3);
		this.setRotationAngle(Body_r3, 0.2618F, 0.0F, 0.0F);
		Body_r3.func_78784_a(24, 46).func_228303_a_(-4.0F, 1.0F, -2.0F, 8.0F, 8.0F, 4.0F, 0.39F, false);

		head = new ModelRenderer(this);
		head.func_78793_a(0.0F, -14.55F, -14.4F);
		neck.func_78792_a(head);
		// A 10x6x7 skull box, then a narrower 6x4x7 snout reaching forward to z -13.9.
		head.func_78784_a(0, 63).func_228303_a_(-5.0F, -3.05F, -6.9F, 10.0F, 6.0F, 7.0F, 0.0F, false);
		head.func_78784_a(1, 82).func_228303_a_(-3.0F, -1.45F, -13.9F, 6.0F, 4.0F, 7.0F, 0.0F, false);

		segments.add(tail_3);
		segments.add(tail_4);
		segments.add(tail_5);
		segments.add(tail_6);

		// Anything using the inherited head or body slot moves these chains; the arm and leg slots
		// are not assigned in this constructor.
		this.field_78116_c = neck;
		this.field_78115_e = tail;
	}

	@Override
	public void func_225597_a_(LivingEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		// Yaw restarts from zero because the wave below adds with +=; without it the sway would
		// build up frame after frame.
		for (ModelRenderer tailSegment : this.segments)
		{
			tailSegment.field_78796_g = 0.0F;
		}

		if (entity.func_70051_ag())
		{
			// Sway the tail segments in a wave while sprinting
			for (int i = 0; i < this.segments.size(); i++)
			{
				// One full wave takes about 51 ticks (7 degrees per tick), and the index shifts
				// the phase by one radian; at age 0 segment 0 yaws cos(0)/3 ≈ 0.333 and segment 1
				// yaws 0.180 - 0.143 = 0.037.
				double animPos = Math.toRadians(ageInTicks) * 7;

				ModelRenderer segment = this.segments.get(i);
				segment.field_78796_g += (float) Math.cos(i - animPos) / 3f;

				// Later segments subtract 1/7 of the previous index's wave to offset part of the
				// yaw they inherit from their parent.
				if (i > 0)
				{
					segment = this.segments.get(i);
					segment.field_78796_g -= (float) Math.cos((i - 1) - animPos) / 7f;
				}
			}

			// These arm and leg slots come from the parent class, and all four get the right arm's
			// pitch.
			this.field_178723_h.field_78795_f = 20.0F;
			this.field_178724_i.field_78795_f = this.field_178723_h.field_78795_f;
			this.field_178721_j.field_78795_f = this.field_178723_h.field_78795_f;
			this.field_178722_k.field_78795_f = this.field_178723_h.field_78795_f;
		}
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha)
	{
		// Only the two chain roots are drawn; each draws its nested children, which covers every
		// box built above.
		neck.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		tail.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Draws nothing, since this model has no arm part.
	 */
	@Override
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side)
	{
	}

	@Override
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side)
	{
	}

	/**
	 * Overwrites all three angles; used at build time for the fixed tilt of tail and neck parts.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
	{
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	@Override
	public void func_225599_a_(HandSide side, MatrixStack matrixStack)
	{
		// The side is ignored: items for either hand take the head's pivot and rotation, turn 90
		// degrees about Z and 260 about X, then shift by 0.15, 0.3, 0.1, so both hands hold at one
		// spot on the head.
		this.head.func_228307_a_(matrixStack);
		matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(90f));
		matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(260f));
		matrixStack.func_227861_a_(0.15d, 0.3d, 0.1f);
	}
}
