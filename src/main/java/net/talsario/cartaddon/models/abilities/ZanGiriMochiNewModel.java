/*
 * Builds a fixed model that stretches far along the negative x axis and draws it. The constructor
 * sets up each part once: it creates the part against this model, places it, turns some through
 * setRotationAngle, passes it to func_78792_a on the part it hangs from, and gives it boxes with
 * func_228303_a_. func_225598_a_ renders only wholeArm, so every other part shows up only through
 * the chain of func_78792_a calls leading back to it. func_225597_a_ is empty, so the pose set in
 * the constructor holds unless code elsewhere changes the public wholeArm or rightArm.
 */
package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ZanGiriMochiNewModel extends EntityModel<Entity> {
	/**
	 * wholeArm and rightArm are public, unlike the other parts, so code outside this class can
	 * reach them; nothing in this class changes them after construction.
	 */
	public final ModelRenderer wholeArm;
	public final ModelRenderer rightArm;
	private final ModelRenderer rightArm_r1;
	private final ModelRenderer end;
	private final ModelRenderer fist_r1;
	private final ModelRenderer spikes;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer bot;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	private final ModelRenderer left;
	private final ModelRenderer cube_r9;
	private final ModelRenderer cube_r10;
	private final ModelRenderer cube_r11;
	private final ModelRenderer cube_r12;
	private final ModelRenderer right;
	private final ModelRenderer cube_r13;
	private final ModelRenderer cube_r14;
	private final ModelRenderer cube_r15;
	private final ModelRenderer cube_r16;
	private final ModelRenderer top;
	private final ModelRenderer cube_r17;
	private final ModelRenderer cube_r18;
	private final ModelRenderer cube_r19;
	private final ModelRenderer cube_r20;

	public ZanGiriMochiNewModel() {
		// Sets the 256 by 256 sheet size that the func_78784_a offsets below are laid out against,
		// such as 232, 150 for the long rod.
		field_78090_t = 256;
		field_78089_u = 256;

		wholeArm = new ModelRenderer(this);
		wholeArm.func_78793_a(15.0F, -2.0F, 0.0F);
		// wholeArm's box starts at x -18 and is 18 long, so it ends at 0; rightArm below is placed
		// at -18, exactly where this box stops.
		wholeArm.func_78784_a(108, 187).func_228303_a_(-18.0F, -4.0F, -4.0F, 18.0F, 8.0F, 8.0F, 0.0F, false);

		rightArm = new ModelRenderer(this);
		rightArm.func_78793_a(-18.0F, 0.0F, 0.0F);
		wholeArm.func_78792_a(rightArm);
		// Read as start and length, these boxes run end to end along negative x: -8 to 0, -56 to
		// -8 and -118 to -56. The 8-long box at -226 reaches -218, which leaves a gap from -118 to
		// -218 for rightArm_r1 to fill.
		rightArm.func_78784_a(106, 206).func_228303_a_(-8.0F, -2.0F, -2.0F, 8.0F, 4.0F, 4.0F, 0.0F, false);
		rightArm.func_78784_a(0, 67).func_228303_a_(-56.0F, -1.5F, -1.5F, 48.0F, 3.0F, 3.0F, 0.0F, false);
		rightArm.func_78784_a(0, 56).func_228303_a_(-118.0F, -2.5F, -2.5F, 62.0F, 5.0F, 5.0F, 0.0F, false);
		rightArm.func_78784_a(123, 219).func_228303_a_(-226.0F, -4.5F, -4.5F, 8.0F, 9.0F, 9.0F, 0.0F, false);

		rightArm_r1 = new ModelRenderer(this);
		rightArm_r1.func_78793_a(-118.0F, 0.0F, 0.0F);
		rightArm.func_78792_a(rightArm_r1);
		// The -1.5708 turn (about -π/2) about z lays rightArm_r1's 100-long box, drawn along y
		// from -100 to 0, across the x axis. The gap from -118 to -218 is exactly that 100.
		setRotationAngle(rightArm_r1, 0.0F, 0.0F, -1.5708F);
		rightArm_r1.func_78784_a(232, 150).func_228303_a_(-3.0F, -100.0F, -3.0F, 6.0F, 100.0F, 6.0F, 0.0F, false);

		end = new ModelRenderer(this);
		// end is at -255. Its boxes span -17 to 17, then 17 to 26 and 26 to 29 on one side, with
		// -26 to -17 and -29 to -26 on the other. Within rightArm it therefore covers -284 to
		// -226, touching the 8-long box that ends at -226.
		end.func_78793_a(-255.0F, 0.0F, 0.0F);
		rightArm.func_78792_a(end);
		end.func_78784_a(0, 0).func_228303_a_(-17.0F, -13.5F, -13.5F, 34.0F, 27.0F, 27.0F, 0.0F, false);
		end.func_78784_a(0, 214).func_228303_a_(17.0F, -10.5F, -10.5F, 9.0F, 21.0F, 21.0F, 0.0F, false);
		end.func_78784_a(42, 178).func_228303_a_(26.0F, -8.5F, -8.5F, 3.0F, 17.0F, 17.0F, 0.0F, false);
		end.func_78784_a(62, 214).func_228303_a_(-26.0F, -10.5F, -10.5F, 9.0F, 21.0F, 21.0F, 0.0F, false);
		end.func_78784_a(0, 178).func_228303_a_(-29.0F, -8.5F, -8.5F, 3.0F, 17.0F, 17.0F, 0.0F, false);

		fist_r1 = new ModelRenderer(this);
		fist_r1.func_78793_a(-34.5F, 0.0F, 1.0F);
		end.func_78792_a(fist_r1);
		// fist_r1 is tipped -0.7854 (about -π/4) about x, so its 9-unit cube sits diagonally. It
		// hangs at -34.5 inside end, beyond end's outer face at -29.
		setRotationAngle(fist_r1, -0.7854F, 0.0F, 0.0F);
		fist_r1.func_78784_a(123, 238).func_228303_a_(-3.5F, -3.5F, -5.5F, 9.0F, 9.0F, 9.0F, 0.0F, false);

		spikes = new ModelRenderer(this);
		// spikes is at -101.5, and each group under it centres its parts on x -154. They therefore
		// land at -255.5 in rightArm's frame, half a unit from end's centre at -255.
		spikes.func_78793_a(-101.5F, 0.0F, 0.0F);
		rightArm.func_78792_a(spikes);

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(-154.0F, 11.5F, 11.5F);
		spikes.func_78792_a(cube_r1);
		// cube_r1 to cube_r4 sit at the four diagonal corners, about ±12 in y and z, and are
		// tilted ±0.7854 about x. Each holds three spikes starting at x -13.5, -1.5 and 10.5; with
		// width 3 these centre on -12, 0 and 12.
		setRotationAngle(cube_r1, 0.7854F, 0.0F, 0.0F);
		cube_r1.func_78784_a(162, 9).func_228303_a_(10.5F, 1.0F, -1.5F, 3.0F, 5.0F, 3.0F, 0.0F, false);
		cube_r1.func_78784_a(188, 49).func_228303_a_(-1.5F, 1.0F, -1.5F, 3.0F, 5.0F, 3.0F, 0.0F, false);
		cube_r1.func_78784_a(149, 9).func_228303_a_(-13.5F, 1.0F, -1.5F, 3.0F, 5.0F, 3.0F, 0.0F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(-154.0F, 12.5F, -12.5F);
		spikes.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, -0.7854F, 0.0F, 0.0F);
		cube_r2.func_78784_a(162, 48).func_228303_a_(-13.5F, 0.0F, -1.5F, 3.0F, 5.0F, 3.0F, 0.0F, false);
		cube_r2.func_78784_a(162, 0).func_228303_a_(-1.5F, 0.0F, -1.5F, 3.0F, 5.0F, 3.0F, 0.0F, false);
		cube_r2.func_78784_a(149, 0).func_228303_a_(10.5F, 0.0F, -1.5F, 3.0F, 5.0F, 3.0F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(-154.0F, -12.5F, -12.5F);
		spikes.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.7854F, 0.0F, 0.0F);
		cube_r3.func_78784_a(162, 39).func_228303_a_(-13.5F, -5.0F, -1.5F, 3.0F, 5.0F, 3.0F, 0.0F, false);
		cube_r3.func_78784_a(201, 18).func_228303_a_(-1.5F, -5.0F, -1.5F, 3.0F, 5.0F, 3.0F, 0.0F, false);
		cube_r3.func_78784_a(201, 0).func_228303_a_(10.5F, -5.0F, -1.5F, 3.0F, 5.0F, 3.0F, 0.0F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(-154.0F, -12.5F, 12.5F);
		spikes.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, -0.7854F, 0.0F, 0.0F);
		cube_r4.func_78784_a(201, 9).func_228303_a_(-13.5F, -5.0F, -1.5F, 3.0F, 5.0F, 3.0F, 0.0F, false);
		cube_r4.func_78784_a(149, 42).func_228303_a_(10.5F, -5.0F, -1.5F, 3.0F, 5.0F, 3.0F, 0.0F, false);
		cube_r4.func_78784_a(162, 30).func_228303_a_(-1.5F, -5.0F, -1.5F, 3.0F, 5.0F, 3.0F, 0.0F, false);

		bot = new ModelRenderer(this);
		// bot is lowered by 37 but its centre spike uses the same -23.5 start and 10 height as
		// top's. Top's spike spans -23.5 to -13.5 and bot's spans 13.5 to 23.5, mirror images
		// about the axis.
		bot.func_78793_a(0.0F, 37.0F, 0.0F);
		spikes.func_78792_a(bot);
		bot.func_78784_a(175, 0).func_228303_a_(-155.5F, -23.5F, -1.5F, 3.0F, 10.0F, 3.0F, 0.0F, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(-154.0F, -18.75F, 0.0F);
		bot.func_78792_a(cube_r5);
		// bot, left, right and top each repeat one pattern: a straight centre spike, two spikes
		// tilted ±0.2182 about z at x ±12, and two pairs tilted ±0.1745 about x at x ±6 and z ±6.
		setRotationAngle(cube_r5, 0.0F, 0.0F, -0.2182F);
		cube_r5.func_78784_a(123, 27).func_228303_a_(10.5F, -4.75F, -1.5F, 3.0F, 9.0F, 3.0F, 0.0F, false);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(-154.0F, -19.5F, 0.0F);
		bot.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, -0.1745F, 0.0F, 0.0F);
		cube_r6.func_78784_a(136, 0).func_228303_a_(4.5F, -4.0F, -7.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);
		cube_r6.func_78784_a(188, 24).func_228303_a_(-7.5F, -4.0F, -7.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(-154.0F, -19.5F, 0.0F);
		bot.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 0.1745F, 0.0F, 0.0F);
		cube_r7.func_78784_a(188, 12).func_228303_a_(4.5F, -4.0F, 4.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);
		cube_r7.func_78784_a(188, 0).func_228303_a_(-7.5F, -4.0F, 4.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(-154.0F, -18.75F, 0.0F);
		bot.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.0F, 0.0F, 0.2182F);
		cube_r8.func_78784_a(123, 14).func_228303_a_(-13.5F, -4.75F, -1.5F, 3.0F, 9.0F, 3.0F, 0.0F, false);

		left = new ModelRenderer(this);
		left.func_78793_a(-154.0F, -0.2143F, 18.0F);
		spikes.func_78792_a(left);
		// left is at z 18 and turned 1.5708 (about π/2) about x, so its spikes, built along y like
		// top's, point along z instead.
		setRotationAngle(left, 1.5708F, 0.0F, 0.0F);
		left.func_78784_a(175, 14).func_228303_a_(-1.5F, -4.2857F, -1.5F, 3.0F, 10.0F, 3.0F, 0.0F, false);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(0.0F, 0.4643F, 0.0F);
		left.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, 0.0F, 0.0F, -0.2182F);
		cube_r9.func_78784_a(175, 42).func_228303_a_(10.5F, -4.75F, -1.5F, 3.0F, 9.0F, 3.0F, 0.0F, false);

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(0.0F, -0.2857F, 0.0F);
		left.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, -0.1745F, 0.0F, 0.0F);
		cube_r10.func_78784_a(162, 18).func_228303_a_(4.5F, -4.0F, -7.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);
		cube_r10.func_78784_a(149, 18).func_228303_a_(-7.5F, -4.0F, -7.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);

		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(0.0F, -0.2857F, 0.0F);
		left.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, 0.1745F, 0.0F, 0.0F);
		cube_r11.func_78784_a(136, 24).func_228303_a_(4.5F, -4.0F, 4.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);
		cube_r11.func_78784_a(136, 12).func_228303_a_(-7.5F, -4.0F, 4.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);

		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(0.0F, 0.4643F, 0.0F);
		left.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, 0.0F, 0.0F, 0.2182F);
		cube_r12.func_78784_a(136, 36).func_228303_a_(-13.5F, -4.75F, -1.5F, 3.0F, 9.0F, 3.0F, 0.0F, false);

		right = new ModelRenderer(this);
		// right sits at z -19 rather than left's 18 and has the same 1.5708 turn. Its children are
		// at y 0.9643 and 1.7143, and both its x tilts and its z tilts have the opposite signs to
		// left's for the same box offsets.
		right.func_78793_a(-154.0F, -0.2143F, -19.0F);
		spikes.func_78792_a(right);
		setRotationAngle(right, 1.5708F, 0.0F, 0.0F);
		right.func_78784_a(175, 28).func_228303_a_(-1.5F, -4.2857F, -1.5F, 3.0F, 10.0F, 3.0F, 0.0F, false);

		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(0.0F, 0.9643F, 0.0F);
		right.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, 0.0F, 0.0F, 0.2182F);
		cube_r13.func_78784_a(227, 24).func_228303_a_(10.5F, -4.25F, -1.5F, 3.0F, 9.0F, 3.0F, 0.0F, false);

		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(0.0F, 1.7143F, 0.0F);
		right.func_78792_a(cube_r14);
		setRotationAngle(cube_r14, 0.1745F, 0.0F, 0.0F);
		cube_r14.func_78784_a(201, 39).func_228303_a_(4.5F, -4.0F, -7.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);
		cube_r14.func_78784_a(227, 37).func_228303_a_(-7.5F, -4.0F, -7.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);

		cube_r15 = new ModelRenderer(this);
		cube_r15.func_78793_a(0.0F, 1.7143F, 0.0F);
		right.func_78792_a(cube_r15);
		setRotationAngle(cube_r15, -0.1745F, 0.0F, 0.0F);
		cube_r15.func_78784_a(227, 12).func_228303_a_(4.5F, -4.0F, 4.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);
		cube_r15.func_78784_a(227, 0).func_228303_a_(-7.5F, -4.0F, 4.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);

		cube_r16 = new ModelRenderer(this);
		cube_r16.func_78793_a(0.0F, 0.9643F, 0.0F);
		right.func_78792_a(cube_r16);
		setRotationAngle(cube_r16, 0.0F, 0.0F, -0.2182F);
		cube_r16.func_78784_a(188, 36).func_228303_a_(-13.5F, -4.25F, -1.5F, 3.0F, 9.0F, 3.0F, 0.0F, false);

		top = new ModelRenderer(this);
		// top stays at the spikes origin, so its centre spike spans y -23.5 to -13.5 with no extra
		// shift.
		top.func_78793_a(0.0F, 0.0F, 0.0F);
		spikes.func_78792_a(top);
		top.func_78784_a(123, 0).func_228303_a_(-155.5F, -23.5F, -1.5F, 3.0F, 10.0F, 3.0F, 0.0F, false);

		cube_r17 = new ModelRenderer(this);
		cube_r17.func_78793_a(-154.0F, -18.0F, 0.0F);
		top.func_78792_a(cube_r17);
		setRotationAngle(cube_r17, 0.0F, 0.0F, 0.2182F);
		cube_r17.func_78784_a(214, 13).func_228303_a_(10.5F, -4.5F, -1.5F, 3.0F, 9.0F, 3.0F, 0.0F, false);

		cube_r18 = new ModelRenderer(this);
		cube_r18.func_78793_a(-154.0F, -17.5F, 0.0F);
		top.func_78792_a(cube_r18);
		setRotationAngle(cube_r18, 0.1745F, 0.0F, 0.0F);
		cube_r18.func_78784_a(149, 30).func_228303_a_(4.5F, -4.0F, -7.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);
		cube_r18.func_78784_a(201, 27).func_228303_a_(-7.5F, -4.0F, -7.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);

		cube_r19 = new ModelRenderer(this);
		cube_r19.func_78793_a(-154.0F, -17.5F, 0.0F);
		top.func_78792_a(cube_r19);
		setRotationAngle(cube_r19, -0.1745F, 0.0F, 0.0F);
		cube_r19.func_78784_a(214, 26).func_228303_a_(4.5F, -4.0F, 4.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);
		cube_r19.func_78784_a(214, 38).func_228303_a_(-7.5F, -4.0F, 4.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);

		cube_r20 = new ModelRenderer(this);
		cube_r20.func_78793_a(-154.0F, -18.0F, 0.0F);
		top.func_78792_a(cube_r20);
		setRotationAngle(cube_r20, 0.0F, 0.0F, -0.2182F);
		cube_r20.func_78784_a(214, 0).func_228303_a_(-13.5F, -4.5F, -1.5F, 3.0F, 9.0F, 3.0F, 0.0F, false);
	}

	/**
	 * Nothing here reads the entity or timing arguments, so the model keeps the angles set in the
	 * constructor on every frame unless they are changed elsewhere.
	 */
	@Override
	public void func_225597_a_(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only wholeArm is drawn directly; every other part is reached through the func_78792_a
		// links made in the constructor, so a part never linked there would not appear. The
		// colour, light and overlay values pass through unchanged.
		wholeArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Overwrites all three angle fields instead of adding to them, so a second call keeps only its
	 * own values, and 0.0F on an axis clears any earlier turn on it. The constructor calls it on
	 * each turned part.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
