/*
 * Builds a snake-shaped morph model from two part trees, a tail chain and a neck tree, and moves
 * the lower tail in a travelling wave. The constructor creates every ModelRenderer and links each
 * one under its parent with func_78792_a. It sets fixed angles through setRotationAngle and stores
 * tail_3 to tail_6 in segments. func_225597_a_ then adds wave offsets to the y rotation of those
 * segments, func_225598_a_ draws the two roots, and func_225599_a_ changes matrixStack starting
 * from head.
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

public class KingCobraSlitherPointModel<T extends LivingEntity> extends MorphModel<T> implements IHasArm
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
	private final ModelRenderer Body_r4;
	private final ModelRenderer Body_r5;
	private final ModelRenderer head;
	private final ModelRenderer Body_r6;
	private final ModelRenderer Body_r7;
	private final ModelRenderer Body_r8;

	/**
	 * Parts moved by func_225597_a_, in tail order. A part's index is its phase offset in the
	 * wave, so reordering the adds shifts the animation. func_225597_a_ never touches tail, tail_1
	 * or tail_2, because they are not in this list.
	 */
	public final ArrayList<ModelRenderer> segments = new ArrayList<>();
	
	public KingCobraSlitherPointModel() {
		super(1F);
		this.field_78090_t = 100;
		this.field_78089_u = 64;

		tail = new ModelRenderer(this);
		tail.func_78793_a(0.0F, 20.0F, 0.0F);


		tail_1 = new ModelRenderer(this);
		tail_1.func_78793_a(0.0F, -13.0F, 0.1F);
		// Each tail part is added under the one before it, forming one chain from tail down to
		// tail_6. func_225598_a_ reaches tail_1 to tail_6 only through this chain.
		tail.func_78792_a(tail_1);
		setRotationAngle(tail_1, -0.0873F, 0.0F, 0.0F);
		tail_1.func_78784_a(24, 46).func_228303_a_(-4.0F, 1.0F, -2.0F, 8.0F, 8.0F, 4.0F, 0.4F, false);
		tail_1.func_78784_a(24, 46).func_228303_a_(-4.0F, -7.6F, -2.0F, 8.0F, 8.0F, 4.0F, 0.4F, false);

		tail_2 = new ModelRenderer(this);
		tail_2.func_78793_a(0.0F, 7.2F,-1.3F);
		tail_1.func_78792_a(tail_2);
		setRotationAngle(tail_2, 0.4363F, 0.0F, 0.0F);
		tail_2.func_78784_a(0, 47).func_228303_a_(-4.0F, 1.6F, -1.4F, 8.0F, 8.0F, 4.0F, 0.3F, false);

		tail_3 = new ModelRenderer(this);
		tail_3.func_78793_a(0.0F, 8.9681F, 2.2588F);
		tail_2.func_78792_a(tail_3);
		setRotationAngle(tail_3, 1.2217F, 0.0F, 0.0F);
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

		neck = new ModelRenderer(this);
		neck.func_78793_a(0.0F, -0.3382F, -1.2442F);

		Body_r1 = new ModelRenderer(this);
		Body_r1.func_78793_a(-1.0F, -16.521F, -4.0043F);
		// Body_r1 to Body_r5 and head hang off neck, and Body_r6 to Body_r8 hang off head, so the
		// whole upper tree is reached through neck alone.
		neck.func_78792_a(Body_r1);
		setRotationAngle(Body_r1, -2.4435F, 0.0F, 0.0F);
		Body_r1.func_78784_a(37, 35).func_228303_a_(-4.0F, -5.0F, 0.0F, 1.0F, 13.0F, 1.0F, 0.39F, false);
		Body_r1.func_78784_a(37, 35).func_228303_a_(5.0F, -5.0F, 0.0F, 1.0F, 13.0F, 1.0F, 0.39F, true);

		Body_r2 = new ModelRenderer(this);
		Body_r2.func_78793_a(-0.99F, -12.8942F, -0.1787F);
		neck.func_78792_a(Body_r2);
		setRotationAngle(Body_r2, -3.0107F, 0.0F, 0.0F);
		Body_r2.func_78784_a(37, 36).func_228303_a_(-4.0F, -9.5943F, 0.5712F, 1.0F, 9.0F, 1.0F, 0.39F, false);
		Body_r2.func_78784_a(37, 36).func_228303_a_(4.98F, -9.5943F, 0.5712F, 1.0F, 9.0F, 1.0F, 0.39F, true);

		Body_r3 = new ModelRenderer(this);
		Body_r3.func_78793_a(0.0F, -22.1299F, -11.3214F);
		neck.func_78792_a(Body_r3);
		setRotationAngle(Body_r3, 0.6981F, 0.0F, 0.0F);
		Body_r3.func_78784_a(24, 46).func_228303_a_(-4.0F, 1.0F, -2.0F, 8.0F, 8.0F, 4.0F, 0.4F, false);

		Body_r4 = new ModelRenderer(this);
		Body_r4.func_78793_a(-0.02F, -15.3911F, -5.6931F);
		neck.func_78792_a(Body_r4);
		setRotationAngle(Body_r4, 0.6981F, 0.0F, 0.0F);
		Body_r4.func_78784_a(24, 46).func_228303_a_(-4.0F, 1.0F, -2.0F, 8.0F, 8.0F, 4.0F, 0.38F, false);

		Body_r5 = new ModelRenderer(this);
		Body_r5.func_78793_a(0.0F, -9.2618F, -0.1558F);
		neck.func_78792_a(Body_r5);
		setRotationAngle(Body_r5, 0.2618F, 0.0F, 0.0F);
		Body_r5.func_78784_a(24, 46).func_228303_a_(-4.0F, 1.0F, -2.0F, 8.0F, 8.0F, 4.0F, 0.39F, false);

		head = new ModelRenderer(this);
		head.func_78793_a(0.1333F, -22.8642F, -9.014F);
		neck.func_78792_a(head);


		Body_r6 = new ModelRenderer(this);
		Body_r6.func_78793_a(-0.1333F, 4.4024F, -8.5418F);
		head.func_78792_a(Body_r6);
		setRotationAngle(Body_r6, 1.8326F, 0.0F, 0.0F);
		Body_r6.func_78784_a(56, 3).func_228303_a_(-5.0F, 1.0F, -2.0F, 10.0F, 8.0F, 4.0F, 0.4F, false);

		Body_r7 = new ModelRenderer(this);
		Body_r7.func_78793_a(-0.1333F, 5.7024F, -16.8418F);
		head.func_78792_a(Body_r7);
		setRotationAngle(Body_r7, 1.8326F, 0.0F, 0.0F);
		Body_r7.func_78784_a(50, 20).func_228303_a_(-3.0F, 0.0F, -2.0F, 6.0F, 9.0F, 3.0F, 0.4F, false);

		Body_r8 = new ModelRenderer(this);
		Body_r8.func_78793_a(6.5667F, 2.5024F, -8.5418F);
		head.func_78792_a(Body_r8);
		setRotationAngle(Body_r8, 1.8326F, 0.0F, 0.0F);
		Body_r8.func_78784_a(37, 36).func_228303_a_(-4.0F, -4.0F, -1.0F, 3.0F, 12.0F, 1.0F, 0.4F, false);
		Body_r8.func_78784_a(38, 36).func_228303_a_(-0.2F, -2.0F, -1.0F, 2.0F, 8.0F, 1.0F, 0.4F, false);
		Body_r8.func_78784_a(38, 36).func_228303_a_(-14.8F, -2.0F, -1.0F, 2.0F, 8.0F, 1.0F, 0.4F, false);
		Body_r8.func_78784_a(37, 36).func_228303_a_(-12.0F, -4.0F, -1.0F, 3.0F, 12.0F, 1.0F, 0.4F, false);

        segments.add(tail_3);
        segments.add(tail_4);
        segments.add(tail_5);
        segments.add(tail_6);
		// The inherited field_78116_c gets neck and field_78115_e gets tail, the same two roots
		// that func_225598_a_ draws.
		this.field_78116_c = neck;
		this.field_78115_e = tail;
	}

	@Override
	public void func_225597_a_(LivingEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Nothing changes unless entity.func_70051_ag() is true; otherwise every rotation is left
		// as it was.
		if (entity.func_70051_ag()) {
			for (int i = 0; i < segments.size(); i++) {
				// animPos equals ageInTicks × 7π/180 ≈ ageInTicks × 0.122, which completes a 2π
				// cycle every 360 / 7 ≈ 51.4 ticks. It is the same for every i, so only the index
				// i shifts each segment's phase.
				double animPos = ((Math.toRadians(ageInTicks)) * 7);

				ModelRenderer segment = this.segments.get(i);
				// Adds to the current value rather than setting it, by at most 1/3 per call. At
				// animPos 0, segment 0 gets +0.333 and segment 1 gets cos(1)/3 ≈ +0.180.
				segment.field_78796_g += ((float) Math.cos(i - animPos)) / 3F;


				// From the second segment on, subtracts the previous index's cosine divided by 7.
				// At animPos 0, segment 1 nets 0.180 − cos(0)/7 ≈ 0.180 − 0.143 = 0.037.
				if (i > 0) {
					segment = this.segments.get(i);
					segment.field_78796_g -= ((float) Math.cos((i - 1) - animPos)) / 7F;
				}
			}
			// The four inherited parts all end with the same x rotation, 20, copied from
			// field_178723_h.
			this.field_178723_h.field_78795_f = 20F;
			this.field_178724_i.field_78795_f = this.field_178723_h.field_78795_f;
			this.field_178721_j.field_78795_f = this.field_178723_h.field_78795_f;
			this.field_178722_k.field_78795_f = this.field_178723_h.field_78795_f;
		}
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only neck and tail are passed to func_228309_a_ here. A part not linked under one of
		// them through func_78792_a reaches no draw call.
		this.neck.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.tail.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}


	/**
	 * Stores x, y and z into field_78795_f, field_78796_g and field_78808_h. func_225597_a_ later
	 * writes field_78796_g and field_78795_f directly, without going through this method.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	/**
	 * side is never read, so both hand sides get the same stack changes. Those changes start from
	 * head's func_228307_a_, then apply rotations of 90 and 260, then an offset of (0.35, 0.65,
	 * 0.1).
	 */
	@Override 
	public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
		this.head.func_228307_a_(matrixStack);
		matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(90));
		matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(260));
		matrixStack.func_227861_a_(0.35D, 0.65D, 0.1F);
	}


    
    
    public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide) {}

	
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha, HandSide handSide) {
	}

}
