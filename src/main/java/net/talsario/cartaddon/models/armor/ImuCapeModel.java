/*
 * Builds a cape-and-collar armor model out of boxes grouped under one root part, and animates it.
 * The constructor fixes every box's pivot, texture offset and rest rotation once. After that, the
 * pose method rewrites only the back panel's X tilt, using how far the wearer moved since the last
 * tick plus a wobble driven by walking. Rendering copies the body part's angles onto the root so
 * the whole tree follows the torso, then draws that tree alone.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;

/**
 * Generic over the wearer so the inherited biped posing can read entity state; passing 0 to the
 * parent gives the inherited parts no size inflation.
 */
public class ImuCapeModel<T extends LivingEntity> extends BipedModel<T> {
	private final ModelRenderer cape;
	/**
	 * Back panel with its side and hem pieces; it is the only part whose rotation changes after
	 * construction, so every piece parented here tilts with it.
	 */
	private final ModelRenderer capeback;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	private final ModelRenderer cube_r9;
	private final ModelRenderer cube_r10;
	private final ModelRenderer cube_r11;
	private final ModelRenderer cube_r12;
	private final ModelRenderer cube_r13;
	private final ModelRenderer cube_r14;
	private final ModelRenderer cube_r15;
	private final ModelRenderer cube_r16;
	/**
	 * Collar group; neither it nor its children change angle after construction, so they stay
	 * fixed relative to the root.
	 */
	private final ModelRenderer capecollar;
	private final ModelRenderer cube_r17;
	private final ModelRenderer cube_r18;
	private final ModelRenderer cube_r19;
	private final ModelRenderer cube_r20;
	private final ModelRenderer cube_r21;
	private final ModelRenderer cube_r22;
	private final ModelRenderer cube_r23;

	public ImuCapeModel() {
		super(0.0F);
		// The texture sheet is 64 by 64; every texture offset below must leave its box's unwrapped
		// faces inside this area.
		this.field_78090_t = 64;
		this.field_78089_u = 64;

		// Root with a zero pivot; render overwrites its angles with the body's on every frame, so
		// angles set here would not last.
		cape = new ModelRenderer(this);
		cape.func_78793_a(0.0F, 0.0F, 0.0F);


		capeback = new ModelRenderer(this);
		capeback.func_78793_a(0.0F, 0.0F, 0.0F);
		cape.func_78792_a(capeback);
		// Each piece takes a texture offset and then a box given as corner, size, inflation and
		// mirror flag; the mirror flag is true on every box in this model.
		capeback.func_78784_a(52, 33).func_228303_a_(-3.024F, 18.0F, 2.3682F, 1.0F, 2.0F, 2.0F, 0.0F, true);
		capeback.func_78784_a(0, 0).func_228303_a_(-5.024F, 1.0F, 2.3682F, 10.0F, 17.0F, 2.0F, 0.0F, true);
		capeback.func_78784_a(28, 50).func_228303_a_(2.976F, 18.0F, 2.3682F, 2.0F, 3.0F, 2.0F, 0.0F, true);
		capeback.func_78784_a(14, 51).func_228303_a_(0.976F, 18.0F, 2.3682F, 2.0F, 2.0F, 2.0F, 0.0F, true);
		capeback.func_78784_a(22, 37).func_228303_a_(-2.024F, 18.0F, 2.3682F, 1.0F, 3.0F, 2.0F, 0.0F, true);
		// These two tall boxes span x from 7.5 to 9.5 and from -9.5 to -7.5, one on each side,
		// clear of the 10-wide panel that runs from -5.024 to 4.976.
		capeback.func_78784_a(0, 19).func_228303_a_(7.5F, 3.0F, -1.6F, 2.0F, 13.0F, 5.0F, 0.0F, true);
		capeback.func_78784_a(14, 19).func_228303_a_(-9.5F, 3.0F, -1.6F, 2.0F, 13.0F, 5.0F, 0.0F, true);

		// Child pivots are in the parent's space and rotations are in radians about the pivot, so
		// the corners below are relative to (8.0228, 0, 3.7605) after a 0.1745 turn about Y,
		// roughly 10 degrees.
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(8.0228F, 0.0F, 3.7605F);
		capeback.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, 0.0F, 0.1745F, 0.0F);
		cube_r1.func_78784_a(52, 29).func_228303_a_(0.5F, 17.0F, -2.0F, 1.0F, 2.0F, 2.0F, 0.0F, true);
		cube_r1.func_78784_a(54, 10).func_228303_a_(-0.5F, 17.0F, -2.0F, 1.0F, 1.0F, 2.0F, 0.0F, true);
		cube_r1.func_78784_a(28, 18).func_228303_a_(-3.5F, 3.0F, -2.0F, 5.0F, 14.0F, 2.0F, 0.0F, true);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(8.5228F, 0.0F, 3.6605F);
		capeback.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.0F, 0.1745F, 0.0F);
		cube_r2.func_78784_a(52, 25).func_228303_a_(-2.5F, 17.0F, -2.0F, 1.0F, 2.0F, 2.0F, 0.0F, true);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(5.5684F, 0.0F, 4.1814F);
		capeback.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.0F, 0.1745F, 0.0F);
		cube_r3.func_78784_a(36, 54).func_228303_a_(-0.5F, 17.0F, -2.0F, 1.0F, 1.0F, 2.0F, 0.0F, true);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(-8.0228F, 5.0F, 3.7605F);
		capeback.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.0F, -0.1745F, 0.0F);
		cube_r4.func_78784_a(28, 34).func_228303_a_(-1.5F, -2.0F, -2.0F, 5.0F, 14.0F, 2.0F, 0.0F, true);
		cube_r4.func_78784_a(52, 53).func_228303_a_(-0.5F, 12.0F, -2.0F, 1.0F, 1.0F, 2.0F, 0.0F, true);
		cube_r4.func_78784_a(22, 51).func_228303_a_(-1.5F, 12.0F, -2.0F, 1.0F, 2.0F, 2.0F, 0.0F, true);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(8.5F, 17.0F, -0.1F);
		capeback.func_78792_a(cube_r5);
		// A Y rotation of 3.1416 radians turns the piece half way round, so its front and back
		// faces swap.
		setRotationAngle(cube_r5, 0.0F, 3.1416F, 0.0F);
		cube_r5.func_78784_a(52, 56).func_228303_a_(-1.0F, -1.0F, -0.5F, 2.0F, 2.0F, 1.0F, 0.0F, true);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(8.5F, 17.5F, -1.1F);
		capeback.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 0.0F, 3.1416F, 0.0F);
		cube_r6.func_78784_a(52, 49).func_228303_a_(-1.0F, -1.5F, -0.5F, 2.0F, 3.0F, 1.0F, 0.0F, true);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(9.8018F, 17.0019F, -2.4104F);
		capeback.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, -2.994F, 0.0155F, 3.038F);
		cube_r7.func_78784_a(52, 41).func_228303_a_(-1.0F, -1.5F, -0.5F, 2.0F, 3.0F, 1.0F, -0.01F, true);

		cube_r8 = new ModelRenderer(this);
		// Right-side pieces copy left-side ones with the X pivot and the Y and Z rotations
		// negated, as this one does for cube_r7; editing one side without its partner breaks the
		// symmetry.
		cube_r8.func_78793_a(-9.8018F, 17.0019F, -2.4104F);
		capeback.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, -2.994F, -0.0155F, -3.038F);
		cube_r8.func_78784_a(52, 37).func_228303_a_(-1.0F, -1.5F, -0.5F, 2.0F, 3.0F, 1.0F, -0.01F, true);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(8.0F, 5.0F, 0.9F);
		capeback.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, -0.1476F, -0.0155F, -0.1036F);
		cube_r9.func_78784_a(42, 41).func_228303_a_(-0.5F, -2.0F, -3.0F, 2.0F, 13.0F, 3.0F, -0.01F, true);

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(-8.0F, 5.0F, 0.9F);
		capeback.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, -0.1476F, 0.0155F, 0.1036F);
		cube_r10.func_78784_a(42, 25).func_228303_a_(-1.5F, -2.0F, -3.0F, 2.0F, 13.0F, 3.0F, -0.01F, true);

		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(9.7495F, 16.3623F, -3.3259F);
		capeback.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, -2.994F, 0.0155F, 3.038F);
		cube_r11.func_78784_a(26, 55).func_228303_a_(-1.0F, -1.0F, -0.5F, 2.0F, 2.0F, 1.0F, -0.01F, true);

		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(-9.7495F, 16.3623F, -3.3259F);
		capeback.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, -2.994F, -0.0155F, -3.038F);
		cube_r12.func_78784_a(20, 55).func_228303_a_(-1.0F, -1.0F, -0.5F, 2.0F, 2.0F, 1.0F, -0.01F, true);

		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(-8.5F, 17.5F, -1.1F);
		capeback.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, 0.0F, -3.1416F, 0.0F);
		cube_r13.func_78784_a(52, 45).func_228303_a_(-1.0F, -1.5F, -0.5F, 2.0F, 3.0F, 1.0F, 0.0F, true);

		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(-8.5F, 17.0F, -0.1F);
		capeback.func_78792_a(cube_r14);
		setRotationAngle(cube_r14, 0.0F, -3.1416F, 0.0F);
		cube_r14.func_78784_a(14, 55).func_228303_a_(-1.0F, -1.0F, -0.5F, 2.0F, 2.0F, 1.0F, 0.0F, true);

		cube_r15 = new ModelRenderer(this);
		cube_r15.func_78793_a(-5.5684F, 0.0F, 4.1814F);
		capeback.func_78792_a(cube_r15);
		setRotationAngle(cube_r15, 0.0F, -0.1745F, 0.0F);
		cube_r15.func_78784_a(54, 13).func_228303_a_(-0.5F, 17.0F, -2.0F, 1.0F, 1.0F, 2.0F, 0.0F, true);

		cube_r16 = new ModelRenderer(this);
		cube_r16.func_78793_a(-8.5228F, 0.0F, 3.6605F);
		capeback.func_78792_a(cube_r16);
		setRotationAngle(cube_r16, 0.0F, -0.1745F, 0.0F);
		cube_r16.func_78784_a(36, 50).func_228303_a_(1.5F, 17.0F, -2.0F, 1.0F, 2.0F, 2.0F, 0.0F, true);

		capecollar = new ModelRenderer(this);
		// The collar pivot sits 24 units down while its children sit about 24 up, so they land
		// near the root: cube_r18 ends at y = 24 - 23.5 = 0.5.
		capecollar.func_78793_a(0.0F, 24.0F, 0.0F);
		cape.func_78792_a(capecollar);


		cube_r17 = new ModelRenderer(this);
		cube_r17.func_78793_a(-4.2456F, -24.6209F, 0.1F);
		capecollar.func_78792_a(cube_r17);
		setRotationAngle(cube_r17, 0.4756F, 0.0522F, -0.3411F);
		// Collar boxes use positive inflation, from 0.18 to 0.3, so they are drawn slightly larger
		// than their listed sizes.
		cube_r17.func_78784_a(20, 44).func_228303_a_(-0.5F, -2.5F, -3.5F, 1.0F, 4.0F, 3.0F, 0.18F, true);

		cube_r18 = new ModelRenderer(this);
		cube_r18.func_78793_a(7.0F, -23.5F, 0.8F);
		capecollar.func_78792_a(cube_r18);
		setRotationAngle(cube_r18, 0.0F, 0.0F, 0.1745F);
		cube_r18.func_78784_a(0, 37).func_228303_a_(-2.5F, 1.5F, -3.0F, 5.0F, 1.0F, 6.0F, 0.3F, true);
		cube_r18.func_78784_a(24, 0).func_228303_a_(-2.5F, -1.5F, -3.0F, 5.0F, 3.0F, 6.0F, 0.27F, true);

		cube_r19 = new ModelRenderer(this);
		cube_r19.func_78793_a(-7.0F, -23.5F, 0.8F);
		capecollar.func_78792_a(cube_r19);
		setRotationAngle(cube_r19, 0.0F, 0.0F, -0.1745F);
		cube_r19.func_78784_a(24, 9).func_228303_a_(-2.5F, -1.5F, -3.0F, 5.0F, 3.0F, 6.0F, 0.27F, true);
		cube_r19.func_78784_a(42, 18).func_228303_a_(-2.5F, 1.5F, -3.0F, 5.0F, 1.0F, 6.0F, 0.3F, true);

		cube_r20 = new ModelRenderer(this);
		cube_r20.func_78793_a(4.2456F, -24.6209F, 0.1F);
		capecollar.func_78792_a(cube_r20);
		setRotationAngle(cube_r20, 0.4756F, -0.0522F, 0.3411F);
		cube_r20.func_78784_a(46, 10).func_228303_a_(-0.5F, -2.5F, -3.5F, 1.0F, 4.0F, 3.0F, 0.18F, true);

		cube_r21 = new ModelRenderer(this);
		cube_r21.func_78793_a(3.5856F, -24.1223F, 2.2426F);
		capecollar.func_78792_a(cube_r21);
		setRotationAngle(cube_r21, -0.0873F, 0.0F, 0.0F);
		cube_r21.func_78784_a(0, 44).func_228303_a_(-7.5F, -2.5F, 0.5F, 8.0F, 4.0F, 2.0F, 0.23F, true);

		cube_r22 = new ModelRenderer(this);
		cube_r22.func_78793_a(3.9418F, -24.1023F, 2.157F);
		capecollar.func_78792_a(cube_r22);
		setRotationAngle(cube_r22, -0.048F, -0.0522F, 0.3411F);
		cube_r22.func_78784_a(0, 50).func_228303_a_(-0.5F, -2.5F, -3.5F, 1.0F, 4.0F, 6.0F, 0.2F, true);

		cube_r23 = new ModelRenderer(this);
		cube_r23.func_78793_a(-3.9418F, -24.1023F, 2.157F);
		capecollar.func_78792_a(cube_r23);
		setRotationAngle(cube_r23, -0.048F, 0.0522F, -0.3411F);
		cube_r23.func_78784_a(46, 0).func_228303_a_(-0.5F, -2.5F, -3.5F, 1.0F, 4.0F, 6.0F, 0.2F, true);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		// Squared distance moved since the last tick drives how far the cape swings back
		double dist = entity.func_70092_e(entity.field_70169_q, entity.field_70167_r, entity.field_70166_s);
		// Any positive distance up to 0.02 is raised by 0.02, which puts it in (0.02, 0.04] and
		// passes the moving test below, so only a distance of exactly zero counts as standing
		// still.
		if (dist > 0.0 && dist <= 0.02) {
			dist += 0.02D;
		}
		// Scaling and clamping turn the distance into degrees of swing: 0.05 gives 49, a bumped
		// 0.01 (now 0.03) gives 29, zero gives -1 and clamps to 0, and anything from 0.071 up hits
		// the 70 cap.
		double angle = MathHelper.func_151237_a((dist * 1000.0D) - 1.0D, 0.0D, 70.0D);
		boolean isMoving = dist > 0.02;
		if (isMoving) {
			// Adds up to 6 degrees either way from the sine of the walked distance, interpolated
			// by the partial tick (ageInTicks minus the whole tick count), so the cape sways in
			// step with the stride.
			angle += MathHelper.func_76126_a((float)MathHelper.func_219803_d(ageInTicks - entity.field_70173_aa, entity.field_70141_P, entity.field_70140_Q)) * 6.0F;
		}
		// With the 5 degree base, the tilt is exactly 5 degrees at rest; when moving it stays
		// above 18 (more than 19, minus 6, plus 5) and reaches at most 81 (70 plus 6 plus 5).
		this.capeback.field_78795_f = (float) Math.toRadians(5.0D + angle);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Copying the body's angles makes the cape turn and lean with the torso; without it the
		// root would keep its zero angles.
		this.cape.func_217177_a(this.field_78115_e);
		// Set after the copy, so this 0.2 Z offset is the root pivot that actually gets drawn on
		// each frame.
		this.cape.field_78798_e = 0.2F;
		// Only the cape tree is drawn; the inherited head, body and limb parts are not rendered
		// here, and the light, overlay and colour values pass straight through.
		this.cape.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}


	/**
	 * Writes X, Y and Z rotations in radians onto the given part; this class calls it only from
	 * the constructor.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
