/*
 * Builds a rope-like armor piece out of small cube beads and draws it so that it follows the
 * wearer's torso. The constructor builds a tree of renderer parts under one root. The tree holds a
 * ring of beads around the waist and two slanted ropes, and each rope carries trailing loop groups
 * made of rotated bead cubes. The left side mirrors the right by negating x positions, yaw and
 * roll. At render time the body part's rotation is copied onto the root, so the whole tree moves
 * with the torso while the children keep the fixed angles set in the constructor.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

@SuppressWarnings("all")
public class YamatoDasukiropeModel<T extends LivingEntity> extends BipedModel<T> {
	/**
	 * Root of the part tree, with no boxes of its own; render overwrites its angles from the body
	 * part every time, so any angle set on it here would not last.
	 */
	private final ModelRenderer nio_dasukirope;
	private final ModelRenderer waist;
	private final ModelRenderer rightrope2;
	private final ModelRenderer loop2;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer loop4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer loop;
	private final ModelRenderer cube_r7;
	private final ModelRenderer leftrope2;
	private final ModelRenderer loop3;
	private final ModelRenderer cube_r8;
	private final ModelRenderer cube_r9;
	private final ModelRenderer cube_r10;
	private final ModelRenderer cube_r11;
	private final ModelRenderer loop5;
	private final ModelRenderer cube_r12;
	private final ModelRenderer cube_r13;
	private final ModelRenderer loop6;
	private final ModelRenderer cube_r14;

	public YamatoDasukiropeModel() {
		// Zero inflation for the inherited biped parts; the texture size set next applies only to
		// parts created after it.
		super(0F);

		// This must come before any new ModelRenderer(this) below, since each renderer takes the
		// model's texture size when it is built; 64 by 64 leaves room for the bead UVs at (24,0)
		// and (24,5).
		this.field_78090_t = 64;
		this.field_78089_u = 64;

		nio_dasukirope = new ModelRenderer(this);
		nio_dasukirope.func_78793_a(0.0F, 0.0F, 0.0F);


		waist = new ModelRenderer(this);
		waist.func_78793_a(0.0F, 23.0F, 0.0F);
		nio_dasukirope.func_78792_a(waist);
		// Waist ring: pivot y 23 plus box y -13 puts the beads at y 10 to 12. Full 2-unit beads
		// (UV 24,0) alternate with 1.8-unit beads offset by 0.1 (UV 24,5), so both share a center:
		// -12.9 + 0.9 = -13.0 + 1.0 = -12.0. A 2x2x2 box unwraps to 8 by 4 texels, so (24,0) ends
		// at row 4 and the thinner bead starts just below it.
		waist.func_78784_a(24, 5).func_228303_a_(-1.0F, -12.9F, -2.9F, 2.0F, 1.8F, 1.8F, 0.0F, false);
		waist.func_78784_a(24, 5).func_228303_a_(-1.0F, -12.9F, -2.9F, 2.0F, 1.8F, 1.8F, 0.0F, false);
		waist.func_78784_a(24, 0).func_228303_a_(1.0F, -13.0F, -3.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		waist.func_78784_a(24, 5).func_228303_a_(3.0F, -12.9F, -2.9F, 2.0F, 1.8F, 1.8F, 0.0F, false);
		waist.func_78784_a(24, 0).func_228303_a_(3.0F, -13.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		waist.func_78784_a(24, 5).func_228303_a_(3.0F, -12.9F, 1.1F, 2.0F, 1.8F, 1.8F, 0.0F, false);
		waist.func_78784_a(24, 0).func_228303_a_(1.0F, -13.0F, 1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		waist.func_78784_a(24, 0).func_228303_a_(-3.0F, -13.0F, 1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		waist.func_78784_a(24, 5).func_228303_a_(-5.0F, -12.9F, 1.1F, 2.0F, 1.8F, 1.8F, 0.0F, false);
		waist.func_78784_a(24, 0).func_228303_a_(-5.0F, -13.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		waist.func_78784_a(24, 5).func_228303_a_(-5.0F, -12.9F, -2.9F, 2.0F, 1.8F, 1.8F, 0.0F, false);
		waist.func_78784_a(24, 5).func_228303_a_(-1.0F, -12.9F, 1.1F, 2.0F, 1.8F, 1.8F, 0.0F, false);
		waist.func_78784_a(24, 0).func_228303_a_(-3.0F, -13.0F, -3.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		rightrope2 = new ModelRenderer(this);
		rightrope2.func_78793_a(-4.4F, 14.1F, 4.1F);
		nio_dasukirope.func_78792_a(rightrope2);
		// About 20 degrees of yaw (0.3491 rad) and about -46.5 degrees of roll (-0.8116 rad) slant
		// this rope; mirror=true on its boxes flips their texture to match the left rope.
		setRotationAngle(rightrope2, 0.0F, 0.3491F, -0.8116F);
		// Five beads laid end to end along x from -5 to 5, alternating thin and full.
		rightrope2.func_78784_a(24, 5).func_228303_a_(-5.0F, -0.9F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, true);
		rightrope2.func_78784_a(24, 0).func_228303_a_(-3.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, true);
		rightrope2.func_78784_a(24, 5).func_228303_a_(-1.0F, -0.9F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, true);
		rightrope2.func_78784_a(24, 0).func_228303_a_(1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, true);
		rightrope2.func_78784_a(24, 5).func_228303_a_(3.0F, -0.9F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, true);

		// loop2, loop4 and loop share one pivot and one set of angles, so their beads lie in a
		// common frame; each child cube then turns only about z around its own pivot.
		loop2 = new ModelRenderer(this);
		loop2.func_78793_a(9.8544F, 3.3529F, 4.9144F);
		rightrope2.func_78792_a(loop2);
		setRotationAngle(loop2, -0.5695F, -0.7024F, 0.7809F);
		loop2.func_78784_a(24, 5).func_228303_a_(-1.7503F, -0.2529F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, false);
		loop2.func_78784_a(24, 0).func_228303_a_(-3.7503F, -0.3529F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(1.6656F, -2.1193F, -0.0412F);
		loop2.func_78792_a(cube_r1);
		// cube_r1 to cube_r3 pivot on the same point and differ only in roll (-1.885, -0.8814,
		// -1.3439 rad), fanning the beads around that point to curve the loop.
		setRotationAngle(cube_r1, 0.0F, 0.0F, -1.885F);
		cube_r1.func_78784_a(24, 0).func_228303_a_(0.8096F, -0.3578F, -0.9588F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(1.6656F, -2.1193F, -0.0412F);
		loop2.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.0F, 0.0F, -0.8814F);
		cube_r2.func_78784_a(24, 0).func_228303_a_(-2.6781F, 0.0275F, -0.9588F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(1.6656F, -2.1193F, -0.0412F);
		loop2.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.0F, 0.0F, -1.3439F);
		cube_r3.func_78784_a(24, 5).func_228303_a_(-0.8604F, -0.3609F, -0.8588F, 2.0F, 1.8F, 1.8F, 0.0F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(0.1656F, -5.1193F, -0.0412F);
		loop2.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.0F, 0.0F, -2.4784F);
		cube_r4.func_78784_a(24, 5).func_228303_a_(-0.8604F, -0.3609F, -0.8588F, 2.0F, 1.8F, 1.8F, 0.0F, false);

		loop4 = new ModelRenderer(this);
		loop4.func_78793_a(9.8544F, 3.3529F, 4.9144F);
		rightrope2.func_78792_a(loop4);
		setRotationAngle(loop4, -0.5695F, -0.7024F, 0.7809F);
		loop4.func_78784_a(24, 5).func_228303_a_(-5.7503F, -0.2529F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(0.0656F, -4.1193F, -0.0412F);
		loop4.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, 0.0F, 0.0F, -3.0281F);
		cube_r5.func_78784_a(24, 0).func_228303_a_(0.8096F, -0.3578F, -0.9588F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(-2.9344F, -2.7193F, -0.0412F);
		loop4.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 0.0F, 0.0F, -2.9583F);
		cube_r6.func_78784_a(24, 5).func_228303_a_(-0.7604F, -0.4609F, -0.8588F, 1.8F, 2.0F, 1.8F, 0.0F, false);

		// Holds no box itself; it only gives cube_r7 the same frame as loop2 and loop4.
		loop = new ModelRenderer(this);
		loop.func_78793_a(9.8544F, 3.3529F, 4.9144F);
		rightrope2.func_78792_a(loop);
		setRotationAngle(loop, -0.5695F, -0.7024F, 0.7809F);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(-1.9344F, -0.5193F, -0.0412F);
		loop.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 0.0F, 0.0F, -3.0281F);
		cube_r7.func_78784_a(24, 0).func_228303_a_(0.8096F, -0.3578F, -0.9588F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		// Mirrors the right rope: pivot x is 4.4 instead of -4.4, yaw and roll are negated, and
		// the boxes are listed in reverse x order.
		leftrope2 = new ModelRenderer(this);
		leftrope2.func_78793_a(4.4F, 14.1F, 4.1F);
		nio_dasukirope.func_78792_a(leftrope2);
		setRotationAngle(leftrope2, 0.0F, -0.3491F, 0.8116F);
		leftrope2.func_78784_a(24, 5).func_228303_a_(3.0F, -0.9F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, false);
		leftrope2.func_78784_a(24, 0).func_228303_a_(1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		leftrope2.func_78784_a(24, 5).func_228303_a_(-1.0F, -0.9F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, false);
		leftrope2.func_78784_a(24, 0).func_228303_a_(-3.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		leftrope2.func_78784_a(24, 5).func_228303_a_(-5.0F, -0.9F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, false);

		loop3 = new ModelRenderer(this);
		// Mirror of loop2: the pivot x, yaw and roll are negated, and each box's x range is
		// flipped, so loop2's -1.7503..0.2497 becomes -0.2497..1.7503 here.
		loop3.func_78793_a(-9.8544F, 3.3529F, 4.9144F);
		leftrope2.func_78792_a(loop3);
		setRotationAngle(loop3, -0.5695F, 0.7024F, -0.7809F);
		loop3.func_78784_a(24, 5).func_228303_a_(-0.2497F, -0.2529F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, true);
		loop3.func_78784_a(24, 0).func_228303_a_(1.7503F, -0.3529F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, true);

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(-1.6656F, -2.1193F, -0.0412F);
		loop3.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.0F, 0.0F, 1.885F);
		cube_r8.func_78784_a(24, 0).func_228303_a_(-2.8096F, -0.3578F, -0.9588F, 2.0F, 2.0F, 2.0F, 0.0F, true);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(-1.6656F, -2.1193F, -0.0412F);
		loop3.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, 0.0F, 0.0F, 0.8814F);
		cube_r9.func_78784_a(24, 0).func_228303_a_(0.6781F, 0.0275F, -0.9588F, 2.0F, 2.0F, 2.0F, 0.0F, true);

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(-1.6656F, -2.1193F, -0.0412F);
		loop3.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, 0.0F, 0.0F, 1.3439F);
		cube_r10.func_78784_a(24, 5).func_228303_a_(-1.1396F, -0.3609F, -0.8588F, 2.0F, 1.8F, 1.8F, 0.0F, true);

		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(-0.1656F, -5.1193F, -0.0412F);
		loop3.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, 0.0F, 0.0F, 2.4784F);
		cube_r11.func_78784_a(24, 5).func_228303_a_(-1.1396F, -0.3609F, -0.8588F, 2.0F, 1.8F, 1.8F, 0.0F, true);

		loop5 = new ModelRenderer(this);
		loop5.func_78793_a(-9.8544F, 3.3529F, 4.9144F);
		leftrope2.func_78792_a(loop5);
		setRotationAngle(loop5, -0.5695F, 0.7024F, -0.7809F);
		loop5.func_78784_a(24, 5).func_228303_a_(3.7503F, -0.2529F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, true);

		cube_r12 = new ModelRenderer(this);
		// Mirrors cube_r5: pivot x -0.0656 and roll 3.0281 against 0.0656 and -3.0281, and box x
		// -2.8096 + 2 = -0.8096 reflects cube_r5's 0.8096.
		cube_r12.func_78793_a(-0.0656F, -4.1193F, -0.0412F);
		loop5.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, 0.0F, 0.0F, 3.0281F);
		cube_r12.func_78784_a(24, 0).func_228303_a_(-2.8096F, -0.3578F, -0.9588F, 2.0F, 2.0F, 2.0F, 0.0F, true);

		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(2.9344F, -2.7193F, -0.0412F);
		loop5.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, 0.0F, 0.0F, 2.9583F);
		cube_r13.func_78784_a(24, 5).func_228303_a_(-1.0396F, -0.4609F, -0.8588F, 1.8F, 2.0F, 1.8F, 0.0F, true);

		// The same empty holder as loop, here for cube_r14.
		loop6 = new ModelRenderer(this);
		loop6.func_78793_a(-9.8544F, 3.3529F, 4.9144F);
		leftrope2.func_78792_a(loop6);
		setRotationAngle(loop6, -0.5695F, 0.7024F, -0.7809F);

		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(1.9344F, -0.5193F, -0.0412F);
		loop6.func_78792_a(cube_r14);
		setRotationAngle(cube_r14, 0.0F, 0.0F, 3.0281F);
		cube_r14.func_78784_a(24, 0).func_228303_a_(-2.8096F, -0.3578F, -0.9588F, 2.0F, 2.0F, 2.0F, 0.0F, true);
	}

	/**
	 * Adds nothing to the biped pose update; render reads the body part angles that this leaves
	 * behind.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	// 腰モデル: 胴体の角度に合わせて描画
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Copies the body part's rotation onto the root, so the waist ring and ropes turn and lean
		// with the torso. Super's render is not called, so the inherited head, arms and legs are
		// never drawn by this model.
		nio_dasukirope.func_217177_a(this.field_78115_e);
		nio_dasukirope.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Writes x, y and z rotation in radians onto the given part; rendering applies them about the
	 * part's pivot, which is set separately through func_78793_a.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
