/*
 * Builds a rolling spiked-ball morph model. The constructor hangs fourteen identical spike boxes
 * off one ball part, each at its own fixed angle, and hands the ball to the inherited model. Each
 * frame func_225597_a_ sets only the ball's two angles, so the spikes turn with it, and
 * func_225598_a_ draws the whole tree through the ball.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * Spike ball: the user curled into a ball of 14 spikes (six on the axes, eight on the diagonals) that rolls as it moves.
 */
public class spikeball<T extends LivingEntity> extends MorphModel<T> {
	/**
	 * Root of the model and the only part drawn directly; all fourteen spikes are its children, so
	 * its angles apply to every spike.
	 */
	private final ModelRenderer ball;
	/**
	 * Spikes 1 to 6 face the six axis directions: unturned, a spike points up (negative y), 3.1416
	 * about x flips it down, and ±1.5708 about x or z lays it toward the front, back or sides.
	 */
	private final ModelRenderer spike1;
	private final ModelRenderer spike2;
	private final ModelRenderer spike3;
	private final ModelRenderer spike4;
	private final ModelRenderer spike5;
	private final ModelRenderer spike6;
	/**
	 * Spikes 7 to 14 lean 45° from straight up (x ±0.7854) or from straight down (x ±2.3562), and
	 * ±0.7854 about y swings each into one of the four quadrants between the axes, so every upper
	 * diagonal spike has a lower one beneath it.
	 */
	private final ModelRenderer spike7;
	private final ModelRenderer spike8;
	private final ModelRenderer spike9;
	private final ModelRenderer spike10;
	private final ModelRenderer spike11;
	private final ModelRenderer spike12;
	private final ModelRenderer spike13;
	private final ModelRenderer spike14;

	public spikeball() {
		super(0.0F);
		// The cube's layout takes 2×(14+14)=56 by 14+14=28 of this 64 by 64 sheet, so the spike
		// layouts begin at v=28.
		this.field_78090_t = 64;
		this.field_78089_u = 64;

		this.ball = new ModelRenderer(this);
		this.ball.func_78793_a(0.0F, 14.0F, 0.0F);
		// A 14-unit cube centred on the pivot, spanning -7 to 7 on each axis.
		this.ball.func_78784_a(0, 0).func_228303_a_(-7.0F, -7.0F, -7.0F, 14.0F, 14.0F, 14.0F, 0.0F, false);

		this.spike1 = new ModelRenderer(this);
		this.spike1.func_78793_a(0.0F, 0.0F, 0.0F);
		this.ball.func_78792_a(this.spike1);
		// All fourteen spikes share this 3×6×3 box from y -13 to -7, pivoted at the ball's centre.
		// It starts on the cube's top face and sticks out 6 units, and only the angle set before
		// it differs from spike to spike. Each layout is 2×(3+3)=12 wide and 3+6=9 tall, which
		// gives u steps of 12 and rows at 28, 37 and 46.
		this.spike1.func_78784_a(0, 28).func_228303_a_(-1.5F, -13.0F, -1.5F, 3.0F, 6.0F, 3.0F, 0.0F, false);

		this.spike2 = new ModelRenderer(this);
		this.spike2.func_78793_a(0.0F, 0.0F, 0.0F);
		this.ball.func_78792_a(this.spike2);
		this.setRotationAngle(this.spike2, 3.1416F, 0.0F, 0.0F);
		this.spike2.func_78784_a(12, 28).func_228303_a_(-1.5F, -13.0F, -1.5F, 3.0F, 6.0F, 3.0F, 0.0F, false);

		this.spike3 = new ModelRenderer(this);
		this.spike3.func_78793_a(0.0F, 0.0F, 0.0F);
		this.ball.func_78792_a(this.spike3);
		this.setRotationAngle(this.spike3, 1.5708F, 0.0F, 0.0F);
		this.spike3.func_78784_a(24, 28).func_228303_a_(-1.5F, -13.0F, -1.5F, 3.0F, 6.0F, 3.0F, 0.0F, false);

		this.spike4 = new ModelRenderer(this);
		this.spike4.func_78793_a(0.0F, 0.0F, 0.0F);
		this.ball.func_78792_a(this.spike4);
		this.setRotationAngle(this.spike4, -1.5708F, 0.0F, 0.0F);
		this.spike4.func_78784_a(36, 28).func_228303_a_(-1.5F, -13.0F, -1.5F, 3.0F, 6.0F, 3.0F, 0.0F, false);

		this.spike5 = new ModelRenderer(this);
		this.spike5.func_78793_a(0.0F, 0.0F, 0.0F);
		this.ball.func_78792_a(this.spike5);
		this.setRotationAngle(this.spike5, 0.0F, 0.0F, 1.5708F);
		this.spike5.func_78784_a(48, 28).func_228303_a_(-1.5F, -13.0F, -1.5F, 3.0F, 6.0F, 3.0F, 0.0F, false);

		this.spike6 = new ModelRenderer(this);
		this.spike6.func_78793_a(0.0F, 0.0F, 0.0F);
		this.ball.func_78792_a(this.spike6);
		this.setRotationAngle(this.spike6, 0.0F, 0.0F, -1.5708F);
		this.spike6.func_78784_a(0, 37).func_228303_a_(-1.5F, -13.0F, -1.5F, 3.0F, 6.0F, 3.0F, 0.0F, false);

		this.spike7 = new ModelRenderer(this);
		this.spike7.func_78793_a(0.0F, 0.0F, 0.0F);
		this.ball.func_78792_a(this.spike7);
		this.setRotationAngle(this.spike7, 0.7854F, 0.7854F, 0.0F);
		this.spike7.func_78784_a(12, 37).func_228303_a_(-1.5F, -13.0F, -1.5F, 3.0F, 6.0F, 3.0F, 0.0F, false);

		this.spike8 = new ModelRenderer(this);
		this.spike8.func_78793_a(0.0F, 0.0F, 0.0F);
		this.ball.func_78792_a(this.spike8);
		this.setRotationAngle(this.spike8, 0.7854F, -0.7854F, 0.0F);
		this.spike8.func_78784_a(24, 37).func_228303_a_(-1.5F, -13.0F, -1.5F, 3.0F, 6.0F, 3.0F, 0.0F, false);

		this.spike9 = new ModelRenderer(this);
		this.spike9.func_78793_a(0.0F, 0.0F, 0.0F);
		this.ball.func_78792_a(this.spike9);
		this.setRotationAngle(this.spike9, -0.7854F, 0.7854F, 0.0F);
		this.spike9.func_78784_a(36, 37).func_228303_a_(-1.5F, -13.0F, -1.5F, 3.0F, 6.0F, 3.0F, 0.0F, false);

		this.spike10 = new ModelRenderer(this);
		this.spike10.func_78793_a(0.0F, 0.0F, 0.0F);
		this.ball.func_78792_a(this.spike10);
		this.setRotationAngle(this.spike10, -0.7854F, -0.7854F, 0.0F);
		this.spike10.func_78784_a(48, 37).func_228303_a_(-1.5F, -13.0F, -1.5F, 3.0F, 6.0F, 3.0F, 0.0F, false);

		this.spike11 = new ModelRenderer(this);
		this.spike11.func_78793_a(0.0F, 0.0F, 0.0F);
		this.ball.func_78792_a(this.spike11);
		this.setRotationAngle(this.spike11, 2.3562F, 0.7854F, 0.0F);
		this.spike11.func_78784_a(0, 46).func_228303_a_(-1.5F, -13.0F, -1.5F, 3.0F, 6.0F, 3.0F, 0.0F, false);

		this.spike12 = new ModelRenderer(this);
		this.spike12.func_78793_a(0.0F, 0.0F, 0.0F);
		this.ball.func_78792_a(this.spike12);
		this.setRotationAngle(this.spike12, 2.3562F, -0.7854F, 0.0F);
		this.spike12.func_78784_a(12, 46).func_228303_a_(-1.5F, -13.0F, -1.5F, 3.0F, 6.0F, 3.0F, 0.0F, false);

		this.spike13 = new ModelRenderer(this);
		this.spike13.func_78793_a(0.0F, 0.0F, 0.0F);
		this.ball.func_78792_a(this.spike13);
		this.setRotationAngle(this.spike13, -2.3562F, 0.7854F, 0.0F);
		this.spike13.func_78784_a(24, 46).func_228303_a_(-1.5F, -13.0F, -1.5F, 3.0F, 6.0F, 3.0F, 0.0F, false);

		this.spike14 = new ModelRenderer(this);
		this.spike14.func_78793_a(0.0F, 0.0F, 0.0F);
		this.ball.func_78792_a(this.spike14);
		this.setRotationAngle(this.spike14, -2.3562F, -0.7854F, 0.0F);
		this.spike14.func_78784_a(36, 46).func_228303_a_(-1.5F, -13.0F, -1.5F, 3.0F, 6.0F, 3.0F, 0.0F, false);

		// Puts the finished ball into the inherited field_78115_e, replacing whatever super(0.0F)
		// stored there.
		super.field_78115_e = this.ball;
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Rolls with the walk cycle at half a radian per unit of limbSwing, and % keeps the angle
		// under one turn: limbSwing 20 gives 10 rad, which becomes 10−6.2832≈3.72. A negative
		// limbSwing stays negative, because Java's % keeps the sign.
		this.ball.field_78795_f = limbSwing * 0.5F % ((float) Math.PI * 2F);
		// Turns the ball to the head's yaw, converting degrees to radians: 90° gives 1.5708.
		this.ball.field_78796_g = netHeadYaw * ((float) Math.PI / 180F);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.ball.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Overwrites all three angles, in radians. In this class only the constructor calls it, and
	 * only on spikes, whose angles func_225597_a_ never changes.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	/**
	 * Empty: no arm is drawn in first-person view.
	 */
	@Override
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide side) {
	}

	/**
	 * Empty: likewise, no leg is drawn.
	 */
	@Override
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide side) {
	}
}
