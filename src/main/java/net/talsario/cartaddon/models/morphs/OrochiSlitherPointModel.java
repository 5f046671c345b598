/*
 * Builds the Orochi serpent morph as one tree rooted at body. The body carries a two-segment tail,
 * a nine-segment neck chain ending in head and jaw, and four limb pivots. The constructor hands
 * head, body and the limb pivots to the base class fields. The pose update runs the inherited
 * pose, then assigns a lagging sway to both tail segments. Rendering draws only body and reaches
 * every other part through it.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * Orochi slither point: a coiled serpent body and tail with a long neck of nine parts,
 * Neck1 to Neck9, each hanging off the one before, ending in the jawed head. LashOutAnimation drives the necks.
 * The arm and leg parts are empty pivots, kept so the inherited pose code has parts to move.
 */
public class OrochiSlitherPointModel<T extends LivingEntity> extends MorphModel<T> {
	private final ModelRenderer body;
	private final ModelRenderer tail1;
	private final ModelRenderer tail2;
	/**
	 * Public so that code outside this class can set their angles. Each neck's angles are relative
	 * to the neck before it, so a turn near the base carries every later neck and the head with
	 * it.
	 */
	public final ModelRenderer Neck1;
	public final ModelRenderer Neck2;
	public final ModelRenderer Neck3;
	public final ModelRenderer Neck4;
	public final ModelRenderer Neck5;
	public final ModelRenderer Neck6;
	public final ModelRenderer Neck7;
	public final ModelRenderer Neck8;
	public final ModelRenderer Neck9;
	private final ModelRenderer head;
	private final ModelRenderer jaw;
	private final ModelRenderer rightArm;
	private final ModelRenderer leftArm;
	private final ModelRenderer rightLeg;
	private final ModelRenderer leftLeg;

	public OrochiSlitherPointModel() {
		super(0.0F);
		this.field_78090_t = 128;
		this.field_78089_u = 128;

		this.body = new ModelRenderer(this);
		// Pivot y 18 plus the box bottom at 6 puts the underside of the body 24 units down.
		this.body.func_78793_a(0.0F, 18.0F, 0.0F);
		this.body.func_78784_a(0, 0).func_228303_a_(-8.0F, -4.0F, -8.0F, 16.0F, 10.0F, 16.0F, 0.0F, false);

		this.tail1 = new ModelRenderer(this);
		this.tail1.func_78793_a(0.0F, 3.0F, 8.0F);
		this.body.func_78792_a(this.tail1);
		// 0.5236 rad (30°) here and 0.6981 rad (40°) on tail2 are the same base values the pose
		// method restates on every update.
		this.setRotationAngle(this.tail1, 0.0F, 0.5236F, 0.0F);
		this.tail1.func_78784_a(64, 0).func_228303_a_(-3.0F, -3.0F, 0.0F, 6.0F, 6.0F, 12.0F, 0.0F, false);

		this.tail2 = new ModelRenderer(this);
		// z 12 is the far end of tail1's box, which runs from 0 to 12, so tail2 continues straight
		// on from it.
		this.tail2.func_78793_a(0.0F, 0.0F, 12.0F);
		this.tail1.func_78792_a(this.tail2);
		this.setRotationAngle(this.tail2, 0.0F, 0.6981F, 0.0F);
		this.tail2.func_78784_a(0, 26).func_228303_a_(-2.0F, -2.0F, 0.0F, 4.0F, 4.0F, 12.0F, 0.0F, false);

		this.Neck1 = new ModelRenderer(this);
		this.Neck1.func_78793_a(0.0F, 0.0F, -4.0F);
		this.body.func_78792_a(this.Neck1);
		// Neck1 tips 0.2618 rad (about 15°). Every later neck tips a further −0.0873 rad (about
		// 5°), and after eight joints that adds up to about −0.70. Neck9 therefore ends near −0.44
		// rad overall.
		this.setRotationAngle(this.Neck1, 0.2618F, 0.0F, 0.0F);
		this.Neck1.func_78784_a(32, 26).func_228303_a_(-3.0F, -4.0F, -3.0F, 6.0F, 4.0F, 6.0F, 0.0F, false);

		this.Neck2 = new ModelRenderer(this);
		// −3.9 sits 0.1 inside the parent box top at −4, so the necks overlap. Each neck box
		// narrows by 0.3, from 6.0 down to 3.6.
		this.Neck2.func_78793_a(0.0F, -3.9F, 0.0F);
		this.Neck1.func_78792_a(this.Neck2);
		this.setRotationAngle(this.Neck2, -0.0873F, 0.0F, 0.0F);
		this.Neck2.func_78784_a(56, 26).func_228303_a_(-2.85F, -4.0F, -2.85F, 5.7F, 4.0F, 5.7F, 0.0F, false);

		this.Neck3 = new ModelRenderer(this);
		this.Neck3.func_78793_a(0.0F, -3.9F, 0.0F);
		this.Neck2.func_78792_a(this.Neck3);
		this.setRotationAngle(this.Neck3, -0.0873F, 0.0F, 0.0F);
		this.Neck3.func_78784_a(79, 26).func_228303_a_(-2.7F, -4.0F, -2.7F, 5.4F, 4.0F, 5.4F, 0.0F, false);

		this.Neck4 = new ModelRenderer(this);
		this.Neck4.func_78793_a(0.0F, -3.9F, 0.0F);
		this.Neck3.func_78792_a(this.Neck4);
		this.setRotationAngle(this.Neck4, -0.0873F, 0.0F, 0.0F);
		this.Neck4.func_78784_a(101, 26).func_228303_a_(-2.55F, -4.0F, -2.55F, 5.1F, 4.0F, 5.1F, 0.0F, false);

		this.Neck5 = new ModelRenderer(this);
		this.Neck5.func_78793_a(0.0F, -3.9F, 0.0F);
		this.Neck4.func_78792_a(this.Neck5);
		this.setRotationAngle(this.Neck5, -0.0873F, 0.0F, 0.0F);
		this.Neck5.func_78784_a(0, 42).func_228303_a_(-2.4F, -4.0F, -2.4F, 4.8F, 4.0F, 4.8F, 0.0F, false);

		this.Neck6 = new ModelRenderer(this);
		this.Neck6.func_78793_a(0.0F, -3.9F, 0.0F);
		this.Neck5.func_78792_a(this.Neck6);
		this.setRotationAngle(this.Neck6, -0.0873F, 0.0F, 0.0F);
		this.Neck6.func_78784_a(20, 42).func_228303_a_(-2.25F, -4.0F, -2.25F, 4.5F, 4.0F, 4.5F, 0.0F, false);

		this.Neck7 = new ModelRenderer(this);
		this.Neck7.func_78793_a(0.0F, -3.9F, 0.0F);
		this.Neck6.func_78792_a(this.Neck7);
		this.setRotationAngle(this.Neck7, -0.0873F, 0.0F, 0.0F);
		this.Neck7.func_78784_a(38, 42).func_228303_a_(-2.1F, -4.0F, -2.1F, 4.2F, 4.0F, 4.2F, 0.0F, false);

		this.Neck8 = new ModelRenderer(this);
		this.Neck8.func_78793_a(0.0F, -3.9F, 0.0F);
		this.Neck7.func_78792_a(this.Neck8);
		this.setRotationAngle(this.Neck8, -0.0873F, 0.0F, 0.0F);
		this.Neck8.func_78784_a(55, 42).func_228303_a_(-1.95F, -4.0F, -1.95F, 3.9F, 4.0F, 3.9F, 0.0F, false);

		this.Neck9 = new ModelRenderer(this);
		this.Neck9.func_78793_a(0.0F, -3.9F, 0.0F);
		this.Neck8.func_78792_a(this.Neck9);
		this.setRotationAngle(this.Neck9, -0.0873F, 0.0F, 0.0F);
		this.Neck9.func_78784_a(71, 42).func_228303_a_(-1.8F, -4.0F, -1.8F, 3.6F, 4.0F, 3.6F, 0.0F, false);

		this.head = new ModelRenderer(this);
		// The head pivots at −4, the exact top of Neck9, rather than −3.9. Its box reaches from y
		// −4 to 1, so it overlaps the neck.
		this.head.func_78793_a(0.0F, -4.0F, 0.0F);
		this.Neck9.func_78792_a(this.head);
		this.head.func_78784_a(86, 42).func_228303_a_(-4.0F, -4.0F, -7.0F, 8.0F, 5.0F, 9.0F, 0.0F, false);

		this.jaw = new ModelRenderer(this);
		this.jaw.func_78793_a(0.0F, 1.0F, 1.0F);
		this.head.func_78792_a(this.jaw);
		// The jaw hangs open 0.1745 rad (about 10°) below the head.
		this.setRotationAngle(this.jaw, 0.1745F, 0.0F, 0.0F);
		this.jaw.func_78784_a(0, 56).func_228303_a_(-3.5F, 0.0F, -8.0F, 7.0F, 2.0F, 8.0F, 0.0F, false);

		this.rightArm = new ModelRenderer(this);
		this.rightArm.func_78793_a(-8.0F, -2.0F, 0.0F);
		this.body.func_78792_a(this.rightArm);

		this.leftArm = new ModelRenderer(this);
		this.leftArm.func_78793_a(8.0F, -2.0F, 0.0F);
		this.body.func_78792_a(this.leftArm);

		this.rightLeg = new ModelRenderer(this);
		this.rightLeg.func_78793_a(-4.0F, 4.0F, 0.0F);
		this.body.func_78792_a(this.rightLeg);

		this.leftLeg = new ModelRenderer(this);
		this.leftLeg.func_78793_a(4.0F, 4.0F, 0.0F);
		this.body.func_78792_a(this.leftLeg);

		// head is the tip of the neck chain, so any angle written to it through the base field is
		// applied on top of all nine neck turns.
		super.field_78116_c = this.head;
		super.field_78115_e = this.body;
		super.field_178723_h = this.rightArm;
		super.field_178724_i = this.leftArm;
		super.field_178721_j = this.rightLeg;
		super.field_178722_k = this.leftLeg;
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		// Yaw is assigned as the rest value plus a wave, so it never accumulates. tail2 uses the
		// same rate with a phase 0.6 behind and a larger 0.3 scale, so the tip swings after the
		// base.
		this.tail1.field_78796_g = 0.5236F + MathHelper.func_76134_b(ageInTicks * 0.08F) * 0.2F;
		this.tail2.field_78796_g = 0.6981F + MathHelper.func_76134_b(ageInTicks * 0.08F - 0.6F) * 0.3F;
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Every other part hangs somewhere under body, so a new part is drawn only if it is
		// attached beneath it.
		this.body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Overwrites all three angles in x, y, z order. It does not add to them.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	@Override
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide side) {
	}

	@Override
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide side) {
	}
}
