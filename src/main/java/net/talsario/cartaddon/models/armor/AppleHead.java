/*
 * Builds a fixed 3D apple from boxes hung under one root renderer, apple, and draws it on a biped
 * model. The constructor lays out every box and child renderer once, giving tilted children their
 * angles through setRotationAngle. At draw time the root first copies state from the inherited
 * field_78116_c and then renders, so the whole apple moves as one unit. Pose updates are left
 * entirely to the superclass.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

/**
 * Extends BipedModel so it can be used wherever a biped model is expected, yet its render override
 * draws only the apple tree.
 */
public class AppleHead<T extends LivingEntity> extends BipedModel<T> {
	
	/**
	 * Root of the tree: it holds the stem and the outer shell boxes directly, and every boneN
	 * below is passed to its func_78792_a. Offsets given to those children are therefore measured
	 * from apple, not from the model origin.
	 */
	private final ModelRenderer apple;
	/**
	 * The remaining renderers are children of apple, most of them in mirrored pairs. Their
	 * numbering follows no spatial order, so find a piece by its offsets rather than its number.
	 */
	private final ModelRenderer bone11;
	private final ModelRenderer bone14;
	private final ModelRenderer bone17;
	private final ModelRenderer bone18;
	private final ModelRenderer bone2;
	private final ModelRenderer bone;
	private final ModelRenderer bone3;
	private final ModelRenderer bone5;
	private final ModelRenderer bone4;
	private final ModelRenderer bone6;
	private final ModelRenderer bone7;
	private final ModelRenderer bone10;
	private final ModelRenderer bone12;
	private final ModelRenderer bone9;
	private final ModelRenderer bone8;
	private final ModelRenderer bone13;
	private final ModelRenderer bone15;
	private final ModelRenderer bone16;
	private final ModelRenderer bone19;
	private final ModelRenderer bone20;
	private final ModelRenderer bone21;
	private final ModelRenderer bone22;

	public AppleHead() {
		super(0);
		// Both values are set to 128. The texture offsets used below reach 123 in the second
		// coordinate, so lowering these would push those boxes past the set size.
		this.field_78090_t = 128;
		this.field_78089_u = 128;

		apple = new ModelRenderer(this);
		apple.func_78793_a(0.0F, 0.025F, 0.0F);
		// Vertical core spanning y -19 to -7, the tallest box in the model. The thin flat boxes
		// that follow sit beside it around y -18.
		apple.func_78784_a(32, 53).func_228303_a_(-0.5F, -19.0F, -0.5F, 1.0F, 12.0F, 1.0F, 0.0F, false);
		apple.func_78784_a(58, 39).func_228303_a_(0.5F, -18.0F, 0.0F, 1.0F, 1.0F, 0.0F, 0.0F, false);
		apple.func_78784_a(28, 59).func_228303_a_(3.5F, -18.0F, 0.0F, 1.0F, 1.0F, 0.0F, 0.0F, false);
		apple.func_78784_a(34, 51).func_228303_a_(1.5F, -18.5F, 0.0F, 1.0F, 2.0F, 0.0F, 0.0F, false);
		apple.func_78784_a(30, 59).func_228303_a_(2.5F, -18.5F, 0.0F, 1.0F, 2.0F, 0.0F, 0.0F, false);
		// This wall and its twin further down mirror each other in x: this one starts at -5 and is
		// 1 wide, the twin starts at 4, so together they bound the shell from -5 to 5. Edit both
		// together to keep the shape symmetric.
		apple.func_78784_a(0, 0).func_228303_a_(-5.0F, -14.0F, -5.0F, 1.0F, 5.0F, 10.0F, 0.0F, false);
		apple.func_78784_a(16, 51).func_228303_a_(-4.0F, -10.0F, -5.0F, 8.0F, 1.0F, 1.0F, 0.0F, false);
		apple.func_78784_a(18, 30).func_228303_a_(-0.5F, -13.0F, -5.0F, 1.0F, 3.0F, 1.0F, 0.0F, false);
		apple.func_78784_a(18, 34).func_228303_a_(-0.5F, -13.0F, 4.0F, 1.0F, 3.0F, 1.0F, 0.0F, false);
		apple.func_78784_a(1, 116).func_228303_a_(-4.5F, -13.0F, -6.0F, 5.0F, 4.0F, 1.0F, 0.0F, false);
		apple.func_78784_a(11, 87).func_228303_a_(0.5F, -13.0F, -6.0F, 4.0F, 4.0F, 1.0F, 0.0F, false);
		apple.func_78784_a(46, 57).func_228303_a_(-4.5F, -13.0F, 5.0F, 4.0F, 4.0F, 1.0F, 0.0F, false);
		apple.func_78784_a(1, 123).func_228303_a_(-0.5F, -13.0F, 5.0F, 5.0F, 4.0F, 1.0F, 0.0F, false);
		apple.func_78784_a(0, 69).func_228303_a_(-3.5F, -12.5F, 5.25F, 7.0F, 3.0F, 1.0F, 0.0F, false);
		apple.func_78784_a(0, 110).func_228303_a_(-3.5F, -12.5F, -6.25F, 7.0F, 3.0F, 1.0F, 0.0F, false);
		apple.func_78784_a(52, 48).func_228303_a_(-4.0F, -10.0F, 4.0F, 8.0F, 1.0F, 1.0F, 0.0F, false);
		apple.func_78784_a(0, 15).func_228303_a_(4.0F, -14.0F, -5.0F, 1.0F, 5.0F, 10.0F, 0.0F, false);
		apple.func_78784_a(22, 29).func_228303_a_(-6.0F, -13.0F, -4.0F, 1.0F, 4.0F, 8.0F, 0.0F, false);
		apple.func_78784_a(0, 99).func_228303_a_(-6.25F, -12.5F, -3.5F, 1.0F, 3.0F, 7.0F, 0.0F, false);
		apple.func_78784_a(0, 74).func_228303_a_(5.25F, -12.5F, -3.5F, 1.0F, 3.0F, 7.0F, 0.0F, false);
		apple.func_78784_a(0, 85).func_228303_a_(5.0F, -13.0F, -4.0F, 1.0F, 4.0F, 8.0F, 0.0F, false);

		// Corner pieces: bone11/bone15 and bone14/bone16 are x-mirrored, with yaw of -0.6545 and
		// +0.6545 radians (about 37.5 degrees). bone17/bone20 and bone18/bone19 do the same at the
		// back, so changing one side means changing its partner.
		bone11 = new ModelRenderer(this);
		bone11.func_78793_a(-4.7F, -11.5F, -4.9F);
		apple.func_78792_a(bone11);
		setRotationAngle(bone11, 0.0F, -0.6545F, 0.0F);
		bone11.func_78784_a(0, 60).func_228303_a_(-0.5F, -1.5F, -0.5F, 1.0F, 4.0F, 2.0F, 0.0F, false);

		bone14 = new ModelRenderer(this);
		bone14.func_78793_a(-4.4F, -11.5F, -5.3F);
		apple.func_78792_a(bone14);
		setRotationAngle(bone14, 0.0F, -0.6545F, 0.0F);
		bone14.func_78784_a(6, 60).func_228303_a_(-0.5F, -1.5F, -0.5F, 1.0F, 4.0F, 2.0F, 0.0F, false);

		bone17 = new ModelRenderer(this);
		bone17.func_78793_a(4.925F, -11.5F, 5.45F);
		apple.func_78792_a(bone17);
		setRotationAngle(bone17, 0.0F, -0.6545F, 0.0F);
		bone17.func_78784_a(24, 60).func_228303_a_(-1.0F, -1.5F, -1.3F, 1.0F, 4.0F, 2.0F, 0.0F, false);

		bone18 = new ModelRenderer(this);
		bone18.func_78793_a(5.225F, -11.5F, 5.05F);
		apple.func_78792_a(bone18);
		setRotationAngle(bone18, 0.0F, -0.6545F, 0.0F);
		bone18.func_78784_a(36, 61).func_228303_a_(-1.0F, -1.5F, -1.3F, 1.0F, 4.0F, 2.0F, 0.0F, false);

		// bone2 and bone sit at z 4.575 and -4.575 with pitch +0.7854 and -0.7854 (45 degrees), so
		// their three-box slabs lean in opposite directions at the back and front.
		bone2 = new ModelRenderer(this);
		bone2.func_78793_a(0.0F, -13.7F, 4.575F);
		apple.func_78792_a(bone2);
		setRotationAngle(bone2, 0.7854F, 0.0F, 0.0F);
		bone2.func_78784_a(58, 22).func_228303_a_(-4.5F, -1.5F, -0.5F, 4.0F, 3.0F, 1.0F, 0.0F, false);
		bone2.func_78784_a(28, 56).func_228303_a_(-0.5F, -0.5F, -0.5F, 1.0F, 2.0F, 1.0F, 0.0F, false);
		bone2.func_78784_a(58, 26).func_228303_a_(0.5F, -1.5F, -0.5F, 4.0F, 3.0F, 1.0F, 0.0F, false);

		bone = new ModelRenderer(this);
		bone.func_78793_a(0.0F, -13.7F, -4.575F);
		apple.func_78792_a(bone);
		setRotationAngle(bone, -0.7854F, 0.0F, 0.0F);
		bone.func_78784_a(58, 18).func_228303_a_(-4.5F, -1.5F, -0.5F, 4.0F, 3.0F, 1.0F, 0.0F, false);
		bone.func_78784_a(58, 36).func_228303_a_(-0.5F, -0.5F, -0.5F, 1.0F, 2.0F, 1.0F, 0.0F, false);
		bone.func_78784_a(56, 57).func_228303_a_(0.5F, -1.5F, -0.5F, 4.0F, 3.0F, 1.0F, 0.0F, false);

		// bone3 and bone4 roll ±45 degrees about points 0.2716 either side of centre. bone5 and
		// bone6 roll ±0.3316 radians (about 19 degrees) at x ±4.95. Together they slope the top on
		// both sides.
		bone3 = new ModelRenderer(this);
		bone3.func_78793_a(0.2716F, -13.7F, 0.0F);
		apple.func_78792_a(bone3);
		setRotationAngle(bone3, 0.0F, 0.0F, 0.7854F);
		bone3.func_78784_a(0, 30).func_228303_a_(-0.5F, -1.5F, -4.0F, 1.0F, 3.0F, 8.0F, 0.0F, false);

		bone5 = new ModelRenderer(this);
		bone5.func_78793_a(4.95F, -13.55F, 0.0F);
		apple.func_78792_a(bone5);
		setRotationAngle(bone5, 0.0F, 0.0F, -0.3316F);
		bone5.func_78784_a(18, 40).func_228303_a_(-0.5F, -1.5F, -4.0F, 1.0F, 3.0F, 8.0F, 0.0F, false);

		bone4 = new ModelRenderer(this);
		bone4.func_78793_a(-0.2716F, -13.7F, 0.0F);
		apple.func_78792_a(bone4);
		setRotationAngle(bone4, 0.0F, 0.0F, -0.7854F);
		bone4.func_78784_a(40, 18).func_228303_a_(-0.5F, -1.5F, -4.0F, 1.0F, 3.0F, 8.0F, 0.0F, false);

		bone6 = new ModelRenderer(this);
		bone6.func_78793_a(-4.95F, -13.55F, 0.0F);
		apple.func_78792_a(bone6);
		setRotationAngle(bone6, 0.0F, 0.0F, 0.3316F);
		bone6.func_78784_a(40, 29).func_228303_a_(-0.5F, -1.5F, -4.0F, 1.0F, 3.0F, 8.0F, 0.0F, false);

		// bone7 has no rotation, so its boxes are only shifted by its offset of 2 on y. For
		// example, the box starting at y -17.125 ends up at about -15.125 relative to apple.
		bone7 = new ModelRenderer(this);
		bone7.func_78793_a(0.0F, 2.0F, 0.0F);
		apple.func_78792_a(bone7);
		bone7.func_78784_a(22, 0).func_228303_a_(0.95F, -17.125F, -4.0F, 4.0F, 1.0F, 8.0F, 0.0F, false);
		bone7.func_78784_a(46, 0).func_228303_a_(1.45F, -17.475F, -3.5F, 3.0F, 1.0F, 7.0F, 0.0F, false);
		bone7.func_78784_a(36, 40).func_228303_a_(-4.45F, -17.65F, -3.5F, 3.0F, 1.0F, 7.0F, 0.0F, false);
		bone7.func_78784_a(22, 9).func_228303_a_(-4.95F, -17.125F, -4.0F, 4.0F, 1.0F, 8.0F, 0.0F, false);

		bone10 = new ModelRenderer(this);
		bone10.func_78793_a(-2.5F, -9.6343F, 4.9404F);
		apple.func_78792_a(bone10);
		setRotationAngle(bone10, -0.7854F, 0.0F, 0.0F);


		bone12 = new ModelRenderer(this);
		bone12.func_78793_a(-2.0F, -9.6343F, -4.9346F);
		apple.func_78792_a(bone12);
		setRotationAngle(bone12, -2.3562F, 0.0F, 0.0F);


		bone9 = new ModelRenderer(this);
		bone9.func_78793_a(2.5F, -9.6343F, -4.9346F);
		apple.func_78792_a(bone9);
		setRotationAngle(bone9, -2.3562F, 0.0F, 0.0F);


		bone8 = new ModelRenderer(this);
		bone8.func_78793_a(4.6F, -9.3F, -3.5F);
		apple.func_78792_a(bone8);
		setRotationAngle(bone8, 0.0F, 0.0F, 0.7854F);


		bone13 = new ModelRenderer(this);
		bone13.func_78793_a(-4.6F, -9.3F, -3.5F);
		apple.func_78792_a(bone13);
		setRotationAngle(bone13, 0.0F, 0.0F, -0.7854F);


		bone15 = new ModelRenderer(this);
		bone15.func_78793_a(4.7F, -11.5F, -4.9F);
		apple.func_78792_a(bone15);
		setRotationAngle(bone15, 0.0F, 0.6545F, 0.0F);
		bone15.func_78784_a(12, 60).func_228303_a_(-0.5F, -1.5F, -0.5F, 1.0F, 4.0F, 2.0F, 0.0F, false);

		bone16 = new ModelRenderer(this);
		bone16.func_78793_a(4.4F, -11.5F, -5.3F);
		apple.func_78792_a(bone16);
		setRotationAngle(bone16, 0.0F, 0.6545F, 0.0F);
		bone16.func_78784_a(18, 60).func_228303_a_(-0.5F, -1.5F, -0.5F, 1.0F, 4.0F, 2.0F, 0.0F, false);

		bone19 = new ModelRenderer(this);
		bone19.func_78793_a(-5.225F, -11.5F, 5.05F);
		apple.func_78792_a(bone19);
		setRotationAngle(bone19, 0.0F, 0.6545F, 0.0F);
		bone19.func_78784_a(42, 61).func_228303_a_(0.0F, -1.5F, -1.3F, 1.0F, 4.0F, 2.0F, 0.0F, false);

		bone20 = new ModelRenderer(this);
		bone20.func_78793_a(-4.925F, -11.5F, 5.45F);
		apple.func_78792_a(bone20);
		setRotationAngle(bone20, 0.0F, 0.6545F, 0.0F);
		bone20.func_78784_a(48, 61).func_228303_a_(0.0F, -1.5F, -1.3F, 1.0F, 4.0F, 2.0F, 0.0F, false);

		// bone21 and bone22 pitch 0.2618 radians (15 degrees) in opposite directions. Each holds
		// one unit cube, near the back and the front respectively.
		bone21 = new ModelRenderer(this);
		bone21.func_78793_a(0.0F, -13.8F, 4.225F);
		apple.func_78792_a(bone21);
		setRotationAngle(bone21, 0.2618F, 0.0F, 0.0F);
		bone21.func_78784_a(18, 38).func_228303_a_(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);

		bone22 = new ModelRenderer(this);
		bone22.func_78793_a(0.0F, -13.775F, -4.2F);
		apple.func_78792_a(bone22);
		setRotationAngle(bone22, -0.2618F, 0.0F, 0.0F);
		bone22.func_78784_a(56, 46).func_228303_a_(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		// Only forwards to BipedModel; nothing here touches apple. Its pose therefore comes solely
		// from the copy made in the render method.
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		// follow the wearer's head position and rotation
		apple.func_217177_a(field_78116_c);
		// This call must come after the copy above, because apple is drawn with whatever values it
		// holds at that moment. The bones are reached through apple, so none of them needs its own
		// render call.
		apple.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
	}

	/**
	 * Writes the three angles straight onto the renderer, in radians (0.7854 is 45 degrees), and
	 * touches no other field. It is called once per rotated child in the constructor; children
	 * that never pass through it, like bone7, keep their default angles.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
