/*
 * Builds a static, mirrored pair of box-built limbs for any Entity as two trees of ModelRenderer
 * nodes, rooted at basicRight and basicLeft. Each root holds a ring-shaped cluster (a donut plus
 * an overlay copy of the same shapes) and a three-segment arm reaching outward along x. The
 * constructor does all the work: it places every node relative to the node it is added to, then
 * hangs textured boxes on it. Drawing starts only from the two roots, so every other node is
 * reached through its parent. The pose hook is empty, so parts keep their constructor placement
 * unless a caller sets angles through setRotationAngle before drawing.
 */
package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * Every node is kept in a public final field, so outside code can reach any single part after
 * construction, for example to turn one arm segment.
 */
public class MochiGuardModel extends EntityModel<Entity> {
	/**
	 * Root of the right side, placed at x -23; basicLeft mirrors it at x 23 with the same y 2 and
	 * z 18.
	 */
	public final ModelRenderer basicRight;
	public final ModelRenderer rightDonut;
	public final ModelRenderer outer;
	public final ModelRenderer inner;
	public final ModelRenderer longest;
	public final ModelRenderer front;
	public final ModelRenderer back;
	/**
	 * Child of rightDonut whose subtree repeats the donut's five groups at the same positions,
	 * with different texture offsets and 0.1 in place of 0.0.
	 */
	public final ModelRenderer overlay;
	public final ModelRenderer outer2;
	public final ModelRenderer inner2;
	public final ModelRenderer longest2;
	public final ModelRenderer front2;
	public final ModelRenderer back2;
	/**
	 * Groups the right arm chain under basicRight at zero offset, so the arm and the donut share
	 * the root's origin.
	 */
	public final ModelRenderer armRight;
	public final ModelRenderer baseRight;
	public final ModelRenderer extendoRight;
	public final ModelRenderer foreArmRight;
	public final ModelRenderer basicLeft;
	public final ModelRenderer leftDonut;
	public final ModelRenderer outer3;
	public final ModelRenderer inner3;
	public final ModelRenderer longest3;
	public final ModelRenderer front3;
	public final ModelRenderer back3;
	public final ModelRenderer leftOverlay;
	public final ModelRenderer outer4;
	public final ModelRenderer inner4;
	public final ModelRenderer longest4;
	public final ModelRenderer front4;
	public final ModelRenderer back4;
	public final ModelRenderer armLeft;
	public final ModelRenderer baseLeft;
	public final ModelRenderer extendoLeft;
	public final ModelRenderer foreArmLeft;

	public MochiGuardModel() {
		// Both size fields are set before the first ModelRenderer below is created from this
		// model; the texture offsets used later reach 164 on either axis, inside the 256 set here.
		this.field_78090_t = 256;
		this.field_78089_u = 256;

		this.basicRight = new ModelRenderer(this);
		this.basicRight.func_78793_a(-23.0F, 2.0F, 18.0F);

		// Zero offset, so the donut groups below are placed directly in basicRight's frame.
		this.rightDonut = new ModelRenderer(this);
		this.rightDonut.func_78793_a(0.0F, 0.0F, 0.0F);
		this.basicRight.func_78792_a(this.rightDonut);

		this.outer = new ModelRenderer(this);
		// The odd decimals cancel against the box corners to give whole numbers: y 14.7836 -
		// 8.7836 = 6 and -0.2164 - 8.7836 = -9, z -3.9763 - 5.0237 = -9 and 11.0237 - 5.0237 = 6.
		// The four 3-unit blocks therefore sit at the ring's corners, spanning y and z -9..-6 and
		// 6..9.
		this.outer.func_78793_a(-0.5F, -8.7836F, -5.0237F);
		this.rightDonut.func_78792_a(this.outer);
		this.outer.func_78784_a(156, 112).func_228303_a_(-2.0F, 14.7836F, -3.9763F, 5.0F, 3.0F, 3.0F, 0.0F, false);
		this.outer.func_78784_a(156, 154).func_228303_a_(-2.0F, 14.7836F, 11.0237F, 5.0F, 3.0F, 3.0F, 0.0F, false);
		this.outer.func_78784_a(0, 157).func_228303_a_(-2.0F, -0.2164F, 11.0237F, 5.0F, 3.0F, 3.0F, 0.0F, false);
		this.outer.func_78784_a(156, 106).func_228303_a_(-2.0F, -0.2164F, -3.9763F, 5.0F, 3.0F, 3.0F, 0.0F, false);

		this.inner = new ModelRenderer(this);
		// With this offset the plates land at y -5..5 and z -6..-5 and 5..6 (4.0237 + 0.9763 = 5).
		// The 2-unit bars land at y -5..-3 and 3..5 and z -5..-3 and 3..5 (2.0237 + 0.9763 = 3).
		this.inner.func_78793_a(0.0F, 0.2164F, 0.9763F);
		this.rightDonut.func_78792_a(this.inner);
		this.inner.func_78784_a(86, 18).func_228303_a_(-3.5F, -5.2164F, 4.0237F, 7.0F, 10.0F, 1.0F, 0.0F, false);
		this.inner.func_78784_a(68, 52).func_228303_a_(-3.5F, -5.2164F, -6.9763F, 7.0F, 10.0F, 1.0F, 0.0F, false);
		this.inner.func_78784_a(68, 63).func_228303_a_(-3.0F, -5.2164F, 2.0237F, 6.0F, 2.0F, 2.0F, 0.0F, false);
		this.inner.func_78784_a(0, 163).func_228303_a_(-3.0F, 2.7836F, 2.0237F, 6.0F, 2.0F, 2.0F, 0.0F, false);
		this.inner.func_78784_a(34, 99).func_228303_a_(-3.0F, -5.2164F, -5.9763F, 6.0F, 2.0F, 2.0F, 0.0F, false);
		this.inner.func_78784_a(160, 86).func_228303_a_(-3.0F, 2.7836F, -5.9763F, 6.0F, 2.0F, 2.0F, 0.0F, false);

		this.longest = new ModelRenderer(this);
		// Traced through this offset, the 5x12x5 boxes span y -6..6 at z -11..-6 and 6..11, and
		// the 5x6x12 boxes span z -6..6 at y -11..-5 and 5..11, giving the outermost ring of
		// half-size 11 and x -2.5..2.5.
		this.longest.func_78793_a(0.5F, -0.7419F, 0.9763F);
		this.rightDonut.func_78792_a(this.longest);
		this.longest.func_78784_a(130, 137).func_228303_a_(-3.0F, -5.2581F, -11.9763F, 5.0F, 12.0F, 5.0F, 0.0F, false);
		this.longest.func_78784_a(26, 139).func_228303_a_(-3.0F, -5.2581F, 5.0237F, 5.0F, 12.0F, 5.0F, 0.0F, false);
		this.longest.func_78784_a(50, 68).func_228303_a_(-3.0F, -10.2581F, -6.9763F, 5.0F, 6.0F, 12.0F, 0.0F, false);
		this.longest.func_78784_a(84, 52).func_228303_a_(-3.0F, 5.7419F, -6.9763F, 5.0F, 6.0F, 12.0F, 0.0F, false);

		this.front = new ModelRenderer(this);
		// Offset x 3 puts these 1-unit-thick pieces at x -3.5..-2.5, one side face of the ring.
		// The y/z decimals cancel the same way as above: -6.2164 + 11.2164 = 5, -7.9763 + 1.9763 =
		// -6.
		this.front.func_78793_a(3.0F, 11.2164F, 1.9763F);
		this.rightDonut.func_78792_a(this.front);
		this.front.func_78784_a(0, 106).func_228303_a_(-6.5F, -6.2164F, -7.9763F, 1.0F, 5.0F, 12.0F, 0.0F, false);
		this.front.func_78784_a(146, 0).func_228303_a_(-6.5F, -17.2164F, -11.9763F, 1.0F, 12.0F, 4.0F, 0.0F, false);
		this.front.func_78784_a(146, 90).func_228303_a_(-6.5F, -17.2164F, 4.0237F, 1.0F, 12.0F, 4.0F, 0.0F, false);
		this.front.func_78784_a(68, 106).func_228303_a_(-6.5F, -21.2164F, -7.9763F, 1.0F, 5.0F, 12.0F, 0.0F, false);

		this.back = new ModelRenderer(this);
		// Identical boxes to front, but offset x 9 instead of 3, so this face sits at x 2.5..3.5
		// on the opposite side.
		this.back.func_78793_a(9.0F, 11.2164F, 1.9763F);
		this.rightDonut.func_78792_a(this.back);
		this.back.func_78784_a(94, 106).func_228303_a_(-6.5F, -6.2164F, -7.9763F, 1.0F, 5.0F, 12.0F, 0.0F, false);
		this.back.func_78784_a(146, 106).func_228303_a_(-6.5F, -17.2164F, -11.9763F, 1.0F, 12.0F, 4.0F, 0.0F, false);
		this.back.func_78784_a(150, 122).func_228303_a_(-6.5F, -17.2164F, 4.0237F, 1.0F, 12.0F, 4.0F, 0.0F, false);
		this.back.func_78784_a(118, 18).func_228303_a_(-6.5F, -21.2164F, -7.9763F, 1.0F, 5.0F, 12.0F, 0.0F, false);

		// Offset (0, 0.2164, 0.9763) is folded into each child's own offset below, so the children
		// use rounder numbers yet land where the matching donut groups do.
		this.overlay = new ModelRenderer(this);
		this.overlay.func_78793_a(0.0F, 0.2164F, 0.9763F);
		this.rightDonut.func_78792_a(this.overlay);

		this.outer2 = new ModelRenderer(this);
		// Combined with overlay's offset: -9 + 0.2164 = -8.7836 and -6 + 0.9763 = -5.0237, the
		// same position as outer.
		this.outer2.func_78793_a(-0.5F, -9.0F, -6.0F);
		this.overlay.func_78792_a(this.outer2);
		// Same corners and sizes as outer; the only change in each box call is 0.1 where outer
		// passes 0.0, plus its own texture offset.
		this.outer2.func_78784_a(40, 157).func_228303_a_(-2.0F, 14.7836F, -3.9763F, 5.0F, 3.0F, 3.0F, 0.1F, false);
		this.outer2.func_78784_a(56, 157).func_228303_a_(-2.0F, 14.7836F, 11.0237F, 5.0F, 3.0F, 3.0F, 0.1F, false);
		this.outer2.func_78784_a(160, 68).func_228303_a_(-2.0F, -0.2164F, 11.0237F, 5.0F, 3.0F, 3.0F, 0.1F, false);
		this.outer2.func_78784_a(160, 74).func_228303_a_(-2.0F, -0.2164F, -3.9763F, 5.0F, 3.0F, 3.0F, 0.1F, false);

		this.inner2 = new ModelRenderer(this);
		// Zero here plus overlay's offset equals inner's offset exactly, so the box corners are
		// copied unchanged.
		this.inner2.func_78793_a(0.0F, 0.0F, 0.0F);
		this.overlay.func_78792_a(this.inner2);
		this.inner2.func_78784_a(34, 88).func_228303_a_(-3.5F, -5.2164F, 4.0237F, 7.0F, 10.0F, 1.0F, 0.1F, false);
		this.inner2.func_78784_a(102, 18).func_228303_a_(-3.5F, -5.2164F, -6.9763F, 7.0F, 10.0F, 1.0F, 0.1F, false);
		this.inner2.func_78784_a(40, 163).func_228303_a_(-3.0F, -5.2164F, 2.0237F, 6.0F, 2.0F, 2.0F, 0.1F, false);
		this.inner2.func_78784_a(56, 163).func_228303_a_(-3.0F, 2.7836F, 2.0237F, 6.0F, 2.0F, 2.0F, 0.1F, false);
		this.inner2.func_78784_a(164, 16).func_228303_a_(-3.0F, -5.2164F, -5.9763F, 6.0F, 2.0F, 2.0F, 0.1F, false);
		this.inner2.func_78784_a(164, 20).func_228303_a_(-3.0F, 2.7836F, -5.9763F, 6.0F, 2.0F, 2.0F, 0.1F, false);

		this.longest2 = new ModelRenderer(this);
		// -0.9583 + 0.2164 = -0.7419 and 0 + 0.9763 = 0.9763, matching longest's offset.
		this.longest2.func_78793_a(0.5F, -0.9583F, 0.0F);
		this.overlay.func_78792_a(this.longest2);
		this.longest2.func_78784_a(0, 140).func_228303_a_(-3.0F, -5.2581F, -11.9763F, 5.0F, 12.0F, 5.0F, 0.1F, false);
		this.longest2.func_78784_a(46, 140).func_228303_a_(-3.0F, -5.2581F, 5.0237F, 5.0F, 12.0F, 5.0F, 0.1F, false);
		this.longest2.func_78784_a(84, 70).func_228303_a_(-3.0F, -10.2581F, -6.9763F, 5.0F, 6.0F, 12.0F, 0.1F, false);
		this.longest2.func_78784_a(86, 0).func_228303_a_(-3.0F, 5.7419F, -6.9763F, 5.0F, 6.0F, 12.0F, 0.1F, false);

		this.front2 = new ModelRenderer(this);
		// 11 + 0.2164 = 11.2164 and 1 + 0.9763 = 1.9763, matching front; back2 likewise matches
		// back with x 9.
		this.front2.func_78793_a(3.0F, 11.0F, 1.0F);
		this.overlay.func_78792_a(this.front2);
		this.front2.func_78784_a(118, 35).func_228303_a_(-6.5F, -6.2164F, -7.9763F, 1.0F, 5.0F, 12.0F, 0.1F, false);
		this.front2.func_78784_a(150, 138).func_228303_a_(-6.5F, -17.2164F, -11.9763F, 1.0F, 12.0F, 4.0F, 0.1F, false);
		this.front2.func_78784_a(86, 151).func_228303_a_(-6.5F, -17.2164F, 4.0237F, 1.0F, 12.0F, 4.0F, 0.1F, false);
		this.front2.func_78784_a(118, 52).func_228303_a_(-6.5F, -21.2164F, -7.9763F, 1.0F, 5.0F, 12.0F, 0.1F, false);

		this.back2 = new ModelRenderer(this);
		this.back2.func_78793_a(9.0F, 11.0F, 1.0F);
		this.overlay.func_78792_a(this.back2);
		this.back2.func_78784_a(118, 69).func_228303_a_(-6.5F, -6.2164F, -7.9763F, 1.0F, 5.0F, 12.0F, 0.1F, false);
		this.back2.func_78784_a(96, 154).func_228303_a_(-6.5F, -17.2164F, -11.9763F, 1.0F, 12.0F, 4.0F, 0.1F, false);
		this.back2.func_78784_a(106, 154).func_228303_a_(-6.5F, -17.2164F, 4.0237F, 1.0F, 12.0F, 4.0F, 0.1F, false);
		this.back2.func_78784_a(118, 86).func_228303_a_(-6.5F, -21.2164F, -7.9763F, 1.0F, 5.0F, 12.0F, 0.1F, false);

		this.armRight = new ModelRenderer(this);
		this.armRight.func_78793_a(0.0F, 0.0F, 0.0F);
		this.basicRight.func_78792_a(this.armRight);


		this.baseRight = new ModelRenderer(this);
		this.baseRight.func_78793_a(0.0F, 0.0F, 0.0F);
		this.armRight.func_78792_a(this.baseRight);
		// Box runs x -14..1 from its zero pivot, extending 1 unit toward the centre and 14
		// outward.
		this.baseRight.func_78784_a(0, 68).func_228303_a_(-14.0F, -5.0F, -5.0F, 15.0F, 10.0F, 10.0F, 0.0F, false);

		this.extendoRight = new ModelRenderer(this);
		// Offset -14 moves this pivot to the outer end of baseRight's box; its own box runs
		// -25..0, so it covers x -39..-14 in baseRight's frame.
		this.extendoRight.func_78793_a(-14.0F, 0.0F, 0.0F);
		this.baseRight.func_78792_a(this.extendoRight);
		this.extendoRight.func_78784_a(0, 32).func_228303_a_(-25.0F, -4.5F, -4.5F, 25.0F, 9.0F, 9.0F, 0.0F, false);

		this.foreArmRight = new ModelRenderer(this);
		// Offset -25 moves the pivot to the end of extendoRight. The box -35..0 then covers x
		// -74..-39 in baseRight's frame. With the root at -23, the arm tip lies at x -97 from the
		// model origin.
		this.foreArmRight.func_78793_a(-25.0F, 0.0F, 0.0F);
		this.extendoRight.func_78792_a(this.foreArmRight);
		this.foreArmRight.func_78784_a(0, 0).func_228303_a_(-35.0F, -4.0F, -4.0F, 35.0F, 8.0F, 8.0F, 0.0F, false);

		// Left root. Its donut subtree below repeats the right side's offsets and box corners
		// exactly, changing only texture offsets, so both rings face the same way rather than
		// being mirrored.
		this.basicLeft = new ModelRenderer(this);
		this.basicLeft.func_78793_a(23.0F, 2.0F, 18.0F);

		this.leftDonut = new ModelRenderer(this);
		this.leftDonut.func_78793_a(0.0F, 0.0F, 0.0F);
		this.basicLeft.func_78792_a(this.leftDonut);

		this.outer3 = new ModelRenderer(this);
		this.outer3.func_78793_a(-0.5F, -8.7836F, -5.0237F);
		this.leftDonut.func_78792_a(this.outer3);
		this.outer3.func_78784_a(160, 80).func_228303_a_(-2.0F, 14.7836F, -3.9763F, 5.0F, 3.0F, 3.0F, 0.0F, false);
		this.outer3.func_78784_a(160, 118).func_228303_a_(-2.0F, 14.7836F, 11.0237F, 5.0F, 3.0F, 3.0F, 0.0F, false);
		this.outer3.func_78784_a(160, 124).func_228303_a_(-2.0F, -0.2164F, 11.0237F, 5.0F, 3.0F, 3.0F, 0.0F, false);
		this.outer3.func_78784_a(160, 130).func_228303_a_(-2.0F, -0.2164F, -3.9763F, 5.0F, 3.0F, 3.0F, 0.0F, false);

		this.inner3 = new ModelRenderer(this);
		this.inner3.func_78793_a(0.0F, 0.2164F, 0.9763F);
		this.leftDonut.func_78792_a(this.inner3);
		this.inner3.func_78784_a(104, 123).func_228303_a_(-3.5F, -5.2164F, 4.0237F, 7.0F, 10.0F, 1.0F, 0.0F, false);
		this.inner3.func_78784_a(86, 140).func_228303_a_(-3.5F, -5.2164F, -6.9763F, 7.0F, 10.0F, 1.0F, 0.0F, false);
		this.inner3.func_78784_a(164, 24).func_228303_a_(-3.0F, -5.2164F, 2.0237F, 6.0F, 2.0F, 2.0F, 0.0F, false);
		this.inner3.func_78784_a(164, 28).func_228303_a_(-3.0F, 2.7836F, 2.0237F, 6.0F, 2.0F, 2.0F, 0.0F, false);
		this.inner3.func_78784_a(164, 32).func_228303_a_(-3.0F, -5.2164F, -5.9763F, 6.0F, 2.0F, 2.0F, 0.0F, false);
		this.inner3.func_78784_a(164, 36).func_228303_a_(-3.0F, 2.7836F, -5.9763F, 6.0F, 2.0F, 2.0F, 0.0F, false);

		this.longest3 = new ModelRenderer(this);
		this.longest3.func_78793_a(0.5F, -0.7419F, 0.9763F);
		this.leftDonut.func_78792_a(this.longest3);
		this.longest3.func_78784_a(66, 140).func_228303_a_(-3.0F, -5.2581F, -11.9763F, 5.0F, 12.0F, 5.0F, 0.0F, false);
		this.longest3.func_78784_a(144, 17).func_228303_a_(-3.0F, -5.2581F, 5.0237F, 5.0F, 12.0F, 5.0F, 0.0F, false);
		this.longest3.func_78784_a(50, 86).func_228303_a_(-3.0F, -10.2581F, -6.9763F, 5.0F, 6.0F, 12.0F, 0.0F, false);
		this.longest3.func_78784_a(0, 88).func_228303_a_(-3.0F, 5.7419F, -6.9763F, 5.0F, 6.0F, 12.0F, 0.0F, false);

		this.front3 = new ModelRenderer(this);
		this.front3.func_78793_a(3.0F, 11.2164F, 1.9763F);
		this.leftDonut.func_78792_a(this.front3);
		this.front3.func_78784_a(120, 0).func_228303_a_(-6.5F, -6.2164F, -7.9763F, 1.0F, 5.0F, 12.0F, 0.0F, false);
		this.front3.func_78784_a(116, 154).func_228303_a_(-6.5F, -17.2164F, -11.9763F, 1.0F, 12.0F, 4.0F, 0.0F, false);
		this.front3.func_78784_a(126, 154).func_228303_a_(-6.5F, -17.2164F, 4.0237F, 1.0F, 12.0F, 4.0F, 0.0F, false);
		this.front3.func_78784_a(120, 103).func_228303_a_(-6.5F, -21.2164F, -7.9763F, 1.0F, 5.0F, 12.0F, 0.0F, false);

		this.back3 = new ModelRenderer(this);
		this.back3.func_78793_a(9.0F, 11.2164F, 1.9763F);
		this.leftDonut.func_78792_a(this.back3);
		this.back3.func_78784_a(120, 120).func_228303_a_(-6.5F, -6.2164F, -7.9763F, 1.0F, 5.0F, 12.0F, 0.0F, false);
		this.back3.func_78784_a(136, 154).func_228303_a_(-6.5F, -17.2164F, -11.9763F, 1.0F, 12.0F, 4.0F, 0.0F, false);
		this.back3.func_78784_a(146, 154).func_228303_a_(-6.5F, -17.2164F, 4.0237F, 1.0F, 12.0F, 4.0F, 0.0F, false);
		this.back3.func_78784_a(26, 122).func_228303_a_(-6.5F, -21.2164F, -7.9763F, 1.0F, 5.0F, 12.0F, 0.0F, false);

		// Plays the same role for the left donut as overlay does for the right, with the same
		// offset and child offsets.
		this.leftOverlay = new ModelRenderer(this);
		this.leftOverlay.func_78793_a(0.0F, 0.2164F, 0.9763F);
		this.leftDonut.func_78792_a(this.leftOverlay);

		this.outer4 = new ModelRenderer(this);
		this.outer4.func_78793_a(-0.5F, -9.0F, -6.0F);
		this.leftOverlay.func_78792_a(this.outer4);
		this.outer4.func_78784_a(160, 136).func_228303_a_(-2.0F, 14.7836F, -3.9763F, 5.0F, 3.0F, 3.0F, 0.1F, false);
		this.outer4.func_78784_a(160, 142).func_228303_a_(-2.0F, 14.7836F, 11.0237F, 5.0F, 3.0F, 3.0F, 0.1F, false);
		this.outer4.func_78784_a(160, 148).func_228303_a_(-2.0F, -0.2164F, 11.0237F, 5.0F, 3.0F, 3.0F, 0.1F, false);
		this.outer4.func_78784_a(156, 160).func_228303_a_(-2.0F, -0.2164F, -3.9763F, 5.0F, 3.0F, 3.0F, 0.1F, false);

		this.inner4 = new ModelRenderer(this);
		this.inner4.func_78793_a(0.0F, 0.0F, 0.0F);
		this.leftOverlay.func_78792_a(this.inner4);
		this.inner4.func_78784_a(144, 68).func_228303_a_(-3.5F, -5.2164F, 4.0237F, 7.0F, 10.0F, 1.0F, 0.1F, false);
		this.inner4.func_78784_a(144, 79).func_228303_a_(-3.5F, -5.2164F, -6.9763F, 7.0F, 10.0F, 1.0F, 0.1F, false);
		this.inner4.func_78784_a(164, 40).func_228303_a_(-3.0F, -5.2164F, 2.0237F, 6.0F, 2.0F, 2.0F, 0.1F, false);
		this.inner4.func_78784_a(164, 44).func_228303_a_(-3.0F, 2.7836F, 2.0237F, 6.0F, 2.0F, 2.0F, 0.1F, false);
		this.inner4.func_78784_a(164, 48).func_228303_a_(-3.0F, -5.2164F, -5.9763F, 6.0F, 2.0F, 2.0F, 0.1F, false);
		this.inner4.func_78784_a(164, 52).func_228303_a_(-3.0F, 2.7836F, -5.9763F, 6.0F, 2.0F, 2.0F, 0.1F, false);

		this.longest4 = new ModelRenderer(this);
		this.longest4.func_78793_a(0.5F, -0.9583F, 0.0F);
		this.leftOverlay.func_78792_a(this.longest4);
		this.longest4.func_78784_a(144, 34).func_228303_a_(-3.0F, -5.2581F, -11.9763F, 5.0F, 12.0F, 5.0F, 0.1F, false);
		this.longest4.func_78784_a(144, 51).func_228303_a_(-3.0F, -5.2581F, 5.0237F, 5.0F, 12.0F, 5.0F, 0.1F, false);
		this.longest4.func_78784_a(84, 88).func_228303_a_(-3.0F, -10.2581F, -6.9763F, 5.0F, 6.0F, 12.0F, 0.1F, false);
		this.longest4.func_78784_a(34, 104).func_228303_a_(-3.0F, 5.7419F, -6.9763F, 5.0F, 6.0F, 12.0F, 0.1F, false);

		this.front4 = new ModelRenderer(this);
		this.front4.func_78793_a(3.0F, 11.0F, 1.0F);
		this.leftOverlay.func_78792_a(this.front4);
		this.front4.func_78784_a(0, 123).func_228303_a_(-6.5F, -6.2164F, -7.9763F, 1.0F, 5.0F, 12.0F, 0.1F, false);
		this.front4.func_78784_a(156, 0).func_228303_a_(-6.5F, -17.2164F, -11.9763F, 1.0F, 12.0F, 4.0F, 0.1F, false);
		this.front4.func_78784_a(20, 156).func_228303_a_(-6.5F, -17.2164F, 4.0237F, 1.0F, 12.0F, 4.0F, 0.1F, false);
		this.front4.func_78784_a(52, 123).func_228303_a_(-6.5F, -21.2164F, -7.9763F, 1.0F, 5.0F, 12.0F, 0.1F, false);

		this.back4 = new ModelRenderer(this);
		this.back4.func_78793_a(9.0F, 11.0F, 1.0F);
		this.leftOverlay.func_78792_a(this.back4);
		this.back4.func_78784_a(78, 123).func_228303_a_(-6.5F, -6.2164F, -7.9763F, 1.0F, 5.0F, 12.0F, 0.1F, false);
		this.back4.func_78784_a(30, 156).func_228303_a_(-6.5F, -17.2164F, -11.9763F, 1.0F, 12.0F, 4.0F, 0.1F, false);
		this.back4.func_78784_a(156, 90).func_228303_a_(-6.5F, -17.2164F, 4.0237F, 1.0F, 12.0F, 4.0F, 0.1F, false);
		this.back4.func_78784_a(104, 137).func_228303_a_(-6.5F, -21.2164F, -7.9763F, 1.0F, 5.0F, 12.0F, 0.1F, false);

		this.armLeft = new ModelRenderer(this);
		this.armLeft.func_78793_a(0.0F, 0.0F, 0.0F);
		this.basicLeft.func_78792_a(this.armLeft);

		this.baseLeft = new ModelRenderer(this);
		this.baseLeft.func_78793_a(0.0F, 0.0F, 0.0F);
		this.armLeft.func_78792_a(this.baseLeft);
		// Mirror of baseRight: x -1..14, again 1 unit past the pivot toward the centre.
		this.baseLeft.func_78784_a(68, 32).func_228303_a_(-1.0F, -5.0F, -5.0F, 15.0F, 10.0F, 10.0F, 0.0F, false);

		this.extendoLeft = new ModelRenderer(this);
		// Positive offsets from here on, so each segment starts at x 0 and grows outward. Traced
		// the same way as the right arm, the tip reaches x 74 in baseLeft's frame and 97 from the
		// origin.
		this.extendoLeft.func_78793_a(14.0F, 0.0F, 0.0F);
		this.baseLeft.func_78792_a(this.extendoLeft);
		this.extendoLeft.func_78784_a(0, 50).func_228303_a_(0.0F, -4.5F, -4.5F, 25.0F, 9.0F, 9.0F, 0.0F, false);

		this.foreArmLeft = new ModelRenderer(this);
		this.foreArmLeft.func_78793_a(25.0F, 0.0F, 0.0F);
		this.extendoLeft.func_78792_a(this.foreArmLeft);
		this.foreArmLeft.func_78784_a(0, 16).func_228303_a_(0.0F, -4.0F, -4.0F, 35.0F, 8.0F, 8.0F, 0.0F, false);
	}

	/**
	 * Left empty, so entity movement and age never change any part; every angle stays at whatever
	 * was last written to the nodes.
	 */
	@Override
	public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) { }

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only the two roots are drawn here; each donut, overlay and arm node is reached through
		// its parent, so a new node that is never added to one of these trees will not appear.
		basicRight.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		basicLeft.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Writes x, y and z straight into the three angle fields of the given part, overwriting any
	 * earlier values. No other code here calls it, so angles stay at the part's initial values
	 * unless outside code calls it before drawing.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
