/*
 * Builds a posed entity model as a tree of ModelRenderer parts rooted at MainBody and animates
 * three of them from the entity on each call. The constructor fixes each part's boxes and starting
 * angles through setRotationAngle, nesting parts with func_78792_a. func_225597_a_ then changes
 * Wheel, AxlePaddles and Rudder2 in place. The wheel and paddle angles are added to rather than
 * set, so they carry over from one call to the next. func_225598_a_ hands only MainBody to
 * drawing, which uses whatever angles the last func_225597_a_ call left.
 */
package net.talsario.cartaddon.models.entities.vehicles;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.MathHelper;

/**
 * The type parameter is plain Entity, so any entity can be passed to func_225597_a_; the rider
 * test there is the only place a narrower type is checked.
 */
public class MiniMerryModel extends EntityModel<Entity> {
	private final ModelRenderer MainBody;
	private final ModelRenderer bottom_r1;
	private final ModelRenderer Side_r1;
	private final ModelRenderer Side_r2;
	private final ModelRenderer Side_r3;
	private final ModelRenderer Side_r4;
	private final ModelRenderer Arch_r1;
	private final ModelRenderer seat_r1;
	private final ModelRenderer seat_r2;
	private final ModelRenderer engine_r1;
	private final ModelRenderer number_r1;
	private final ModelRenderer horns_r1;
	private final ModelRenderer horns_r2;
	private final ModelRenderer Hull_r1;
	private final ModelRenderer Hull_r2;
	private final ModelRenderer Bottom_r2;
	private final ModelRenderer Bottom_r3;
	private final ModelRenderer Rudder;
	/**
	 * Rudder2, Wheel and AxlePaddles are the public parts and exactly the ones func_225597_a_
	 * changes; the private parts keep the angles set in the constructor.
	 */
	public final ModelRenderer Rudder2;
	public final ModelRenderer Wheel;
	private final ModelRenderer wheel_r1;
	private final ModelRenderer SteamPipe;
	private final ModelRenderer Tube_r1;
	public final ModelRenderer AxlePaddles;
	private final ModelRenderer Paddle_r1;
	
	public MiniMerryModel() {
		// Both are set before the first part is built with new ModelRenderer(this); across the
		// func_778784_a pairs below the first number reaches at most 226 and the second at most
		// 230, both under 512.
		field_78090_t = 512;
		field_78089_u = 512;

		MainBody = new ModelRenderer(this);
		MainBody.func_78793_a(0.0F, 14.0218F, -7.5402F);
		// The fractions pair up with the numbers passed to func_78793_a just above, so each sum is
		// whole: y 8.9782 + 14.0218 = 23 and z -22.4598 + (-7.5402) = -30.
		MainBody.func_78784_a(0, 49).func_228303_a_(-2.0F, 8.9782F, -22.4598F, 4.0F, 1.0F, 55.0F, 0.0F, false);
		MainBody.func_78784_a(0, 0).func_228303_a_(-14.0F, 5.9782F, -11.4598F, 28.0F, 3.0F, 46.0F, 0.0F, false);
		MainBody.func_78784_a(212, 89).func_228303_a_(-6.0F, 5.9782F, -18.4598F, 12.0F, 3.0F, 7.0F, 0.0F, false);
		MainBody.func_78784_a(164, 210).func_228303_a_(-4.0F, -12.0218F, -35.4598F, 8.0F, 8.0F, 8.0F, 0.0F, false);
		MainBody.func_78784_a(148, 38).func_228303_a_(-13.0F, 2.9782F, -9.4598F, 26.0F, 2.0F, 9.0F, 0.0F, false);
		MainBody.func_78784_a(196, 198).func_228303_a_(-13.0F, 2.9782F, 5.5402F, 26.0F, 2.0F, 9.0F, 0.0F, false);
		MainBody.func_78784_a(42, 212).func_228303_a_(13.0F, -4.0218F, 20.5402F, 5.0F, 12.0F, 12.0F, 0.0F, false);
		MainBody.func_78784_a(212, 49).func_228303_a_(-18.0F, -4.0218F, 20.5402F, 5.0F, 12.0F, 12.0F, 0.0F, false);
		MainBody.func_78784_a(116, 105).func_228303_a_(14.0F, -2.0218F, -10.4598F, 2.0F, 8.0F, 45.0F, 0.0F, false);
		MainBody.func_78784_a(148, 6).func_228303_a_(13.5F, -3.0218F, -10.4598F, 3.0F, 1.0F, 31.0F, 0.0F, false);
		MainBody.func_78784_a(82, 158).func_228303_a_(-16.5F, -3.0218F, -10.4598F, 3.0F, 1.0F, 31.0F, 0.0F, false);
		MainBody.func_78784_a(118, 49).func_228303_a_(-16.0F, -2.0218F, -10.4598F, 2.0F, 8.0F, 45.0F, 0.0F, false);
		MainBody.func_78784_a(56, 202).func_228303_a_(-15.0F, -2.0218F, 34.5402F, 30.0F, 8.0F, 2.0F, 0.0F, false);
		MainBody.func_78784_a(206, 172).func_228303_a_(-15.5F, -3.0218F, 34.5402F, 31.0F, 1.0F, 3.0F, 0.0F, false);
		MainBody.func_78784_a(0, 105).func_228303_a_(-13.0F, 4.9782F, -12.4598F, 26.0F, 1.0F, 32.0F, 0.0F, false);

		bottom_r1 = new ModelRenderer(this);
		bottom_r1.func_78793_a(7.0F, 5.9782F, -14.4598F);
		MainBody.func_78792_a(bottom_r1);
		setRotationAngle(bottom_r1, 0.2618F, 0.0F, 0.0F);
		bottom_r1.func_78784_a(112, 230).func_228303_a_(-8.0F, -11.0F, -2.0F, 2.0F, 3.0F, 5.0F, 0.0F, false);
		bottom_r1.func_78784_a(216, 6).func_228303_a_(-10.0F, -10.0F, -6.0F, 6.0F, 11.0F, 7.0F, 0.0F, false);

		// Side_r1 and Side_r4 sit at mirrored x (-8.7331 and 8.7331) with opposite y angles
		// (-0.7854 and 0.7854), forming a left-right pair; Side_r2 and Side_r3 repeat the pattern
		// one unit further along z.
		Side_r1 = new ModelRenderer(this);
		Side_r1.func_78793_a(-8.7331F, 4.9782F, -16.2023F);
		MainBody.func_78792_a(Side_r1);
		setRotationAngle(Side_r1, 0.0F, -0.7854F, 0.0F);
		Side_r1.func_78784_a(0, 210).func_228303_a_(-1.0F, -7.0F, -9.5F, 2.0F, 8.0F, 19.0F, 0.0F, false);

		Side_r2 = new ModelRenderer(this);
		Side_r2.func_78793_a(-8.7331F, 4.9782F, -15.2023F);
		MainBody.func_78792_a(Side_r2);
		setRotationAngle(Side_r2, 0.0F, -0.7854F, 0.0F);
		Side_r2.func_78784_a(120, 210).func_228303_a_(-2.0F, -8.0F, -10.5F, 3.0F, 1.0F, 19.0F, 0.0F, false);

		Side_r3 = new ModelRenderer(this);
		Side_r3.func_78793_a(8.7331F, 4.9782F, -15.2023F);
		MainBody.func_78792_a(Side_r3);
		setRotationAngle(Side_r3, 0.0F, 0.7854F, 0.0F);
		Side_r3.func_78784_a(210, 102).func_228303_a_(-1.0F, -8.0F, -10.5F, 3.0F, 1.0F, 19.0F, 0.0F, false);

		Side_r4 = new ModelRenderer(this);
		Side_r4.func_78793_a(8.7331F, 4.9782F, -16.2023F);
		MainBody.func_78792_a(Side_r4);
		setRotationAngle(Side_r4, 0.0F, 0.7854F, 0.0F);
		Side_r4.func_78784_a(196, 209).func_228303_a_(-1.0F, -7.0F, -9.5F, 2.0F, 8.0F, 19.0F, 0.0F, false);

		Arch_r1 = new ModelRenderer(this);
		Arch_r1.func_78793_a(-17.0F, -3.0218F, 25.5402F);
		MainBody.func_78792_a(Arch_r1);
		setRotationAngle(Arch_r1, 0.1745F, 0.0F, 0.0F);
		Arch_r1.func_78784_a(0, 184).func_228303_a_(-7.0F, -4.0F, -8.0F, 11.0F, 9.0F, 17.0F, 0.0F, false);
		// This box is the previous one moved 37 along x, which mirrors it about the -17 pivot: the
		// first spans -24 to -13, this one 13 to 24, both under Arch_r1's single angle.
		Arch_r1.func_78784_a(150, 172).func_228303_a_(30.0F, -4.0F, -8.0F, 11.0F, 9.0F, 17.0F, 0.0F, false);

		seat_r1 = new ModelRenderer(this);
		seat_r1.func_78793_a(0.0F, -2.1645F, 16.6052F);
		MainBody.func_78792_a(seat_r1);
		setRotationAngle(seat_r1, 1.3963F, 0.0F, 0.0F);
		seat_r1.func_78784_a(0, 170).func_228303_a_(-13.0F, -0.25F, -5.75F, 26.0F, 2.0F, 12.0F, 0.0F, false);
		seat_r1.func_78784_a(126, 198).func_228303_a_(-12.0F, -1.25F, -5.75F, 24.0F, 1.0F, 11.0F, 0.0F, false);

		// seat_r2 repeats seat_r1's two boxes and angle exactly, shifted 15 units in z (1.6052
		// against 16.6052).
		seat_r2 = new ModelRenderer(this);
		seat_r2.func_78793_a(0.0F, -2.1645F, 1.6052F);
		MainBody.func_78792_a(seat_r2);
		setRotationAngle(seat_r2, 1.3963F, 0.0F, 0.0F);
		seat_r2.func_78784_a(150, 158).func_228303_a_(-13.0F, -0.25F, -5.75F, 26.0F, 2.0F, 12.0F, 0.0F, false);
		seat_r2.func_78784_a(56, 190).func_228303_a_(-12.0F, -1.25F, -5.75F, 24.0F, 1.0F, 11.0F, 0.0F, false);

		engine_r1 = new ModelRenderer(this);
		engine_r1.func_78793_a(0.0F, 4.9782F, 23.5402F);
		MainBody.func_78792_a(engine_r1);
		setRotationAngle(engine_r1, -0.0873F, 0.0F, 0.0F);
		engine_r1.func_78784_a(0, 138).func_228303_a_(-13.0F, -16.0F, -4.0F, 26.0F, 17.0F, 15.0F, 0.0F, false);

		number_r1 = new ModelRenderer(this);
		number_r1.func_78793_a(0.0F, 6.9782F, -29.4598F);
		MainBody.func_78792_a(number_r1);
		setRotationAngle(number_r1, -1.309F, 0.0F, 0.0F);
		number_r1.func_78784_a(126, 190).func_228303_a_(-3.0F, -6.0F, -8.0F, 6.0F, 1.0F, 6.0F, 0.0F, false);

		horns_r1 = new ModelRenderer(this);
		horns_r1.func_78793_a(-3.0F, -11.0218F, -27.4598F);
		MainBody.func_78792_a(horns_r1);
		setRotationAngle(horns_r1, 0.5357F, -0.2947F, -0.0814F);
		horns_r1.func_78784_a(76, 228).func_228303_a_(-1.0F, -2.0F, -1.0F, 3.0F, 4.0F, 6.0F, 0.0F, false);

		// horns_r2 mirrors horns_r1: the x pivot flips from -3 to 3 and the y and z angles change
		// sign while the x angle stays 0.5357.
		horns_r2 = new ModelRenderer(this);
		horns_r2.func_78793_a(3.0F, -11.0218F, -27.4598F);
		MainBody.func_78792_a(horns_r2);
		setRotationAngle(horns_r2, 0.5357F, 0.2947F, 0.0814F);
		horns_r2.func_78784_a(164, 226).func_228303_a_(-2.0F, -2.0F, -1.0F, 3.0F, 4.0F, 6.0F, 0.0F, false);

		// Hull_r1 and Hull_r2 form a mirrored pair with pivots at x -4 and 4, y angles 0.7418 and
		// -0.7418, and the same box size.
		Hull_r1 = new ModelRenderer(this);
		Hull_r1.func_78793_a(-4.0F, 7.4782F, -12.9598F);
		MainBody.func_78792_a(Hull_r1);
		setRotationAngle(Hull_r1, 0.0F, 0.7418F, 0.0F);
		Hull_r1.func_78784_a(210, 146).func_228303_a_(-8.0F, -1.5F, -5.5F, 16.0F, 3.0F, 6.0F, 0.0F, false);

		Hull_r2 = new ModelRenderer(this);
		Hull_r2.func_78793_a(4.0F, 7.4782F, -12.9598F);
		MainBody.func_78792_a(Hull_r2);
		setRotationAngle(Hull_r2, 0.0F, -0.7418F, 0.0F);
		Hull_r2.func_78784_a(210, 137).func_228303_a_(-8.0F, -1.5F, -5.5F, 16.0F, 3.0F, 6.0F, 0.0F, false);

		Bottom_r2 = new ModelRenderer(this);
		Bottom_r2.func_78793_a(0.0F, -7.0453F, -26.8971F);
		MainBody.func_78792_a(Bottom_r2);
		setRotationAngle(Bottom_r2, -0.3927F, 0.0F, 0.0F);
		Bottom_r2.func_78784_a(218, 34).func_228303_a_(-2.0F, -2.5F, -2.0F, 4.0F, 5.0F, 6.0F, 0.0F, false);

		Bottom_r3 = new ModelRenderer(this);
		Bottom_r3.func_78793_a(0.0F, 5.4782F, -23.5938F);
		MainBody.func_78792_a(Bottom_r3);
		setRotationAngle(Bottom_r3, -1.309F, 0.0F, 0.0F);
		Bottom_r3.func_78784_a(206, 176).func_228303_a_(-2.0F, -5.0F, -12.366F, 4.0F, 5.0F, 17.0F, 0.0F, false);

		// Rudder gets no angle here or in func_225597_a_; it only carries Rudder2, which is the
		// part that turns.
		Rudder = new ModelRenderer(this);
		Rudder.func_78793_a(0.0F, 3.4782F, 38.5402F);
		MainBody.func_78792_a(Rudder);
		Rudder.func_78784_a(94, 228).func_228303_a_(-4.0F, -4.5F, -2.0F, 8.0F, 6.0F, 1.0F, 0.0F, false);

		// Rudder2 is offset -1 in z from Rudder, and only its y field is rewritten on each
		// func_225597_a_ call.
		Rudder2 = new ModelRenderer(this);
		Rudder2.func_78793_a(0.0F, 0.0F, -1.0F);
		Rudder.func_78792_a(Rudder2);
		Rudder2.func_78784_a(226, 155).func_228303_a_(-1.0F, -3.5F, 0.0F, 2.0F, 10.0F, 5.0F, 0.0F, false);

		// Wheel holds no boxes itself and only carries wheel_r1; its x angle of -0.2618 stays
		// fixed while func_225597_a_ adds to its z field.
		Wheel = new ModelRenderer(this);
		Wheel.func_78793_a(0.0F, -4.0218F, -13.4598F);
		MainBody.func_78792_a(Wheel);
		setRotationAngle(Wheel, -0.2618F, 0.0F, 0.0F);


		wheel_r1 = new ModelRenderer(this);
		wheel_r1.func_78793_a(0.0F, 0.0F, 0.0F);
		Wheel.func_78792_a(wheel_r1);
		// This +0.2618 is the negative of Wheel's x angle at the same 0,0,0 offset, so while
		// Wheel's z angle is still zero the two tilts cancel.
		setRotationAngle(wheel_r1, 0.2618F, 0.0F, 0.0F);
		wheel_r1.func_78784_a(118, 102).func_228303_a_(-3.5F, -0.5F, -0.5F, 7.0F, 1.0F, 1.0F, 0.0F, false);
		wheel_r1.func_78784_a(192, 226).func_228303_a_(-0.5F, -4.0F, -0.5F, 1.0F, 8.0F, 1.0F, 0.0F, false);
		wheel_r1.func_78784_a(146, 102).func_228303_a_(-2.0F, 2.0F, -1.0F, 4.0F, 1.0F, 2.0F, 0.0F, false);
		wheel_r1.func_78784_a(134, 102).func_228303_a_(-2.0F, -3.0F, -1.0F, 4.0F, 1.0F, 2.0F, 0.0F, false);
		wheel_r1.func_78784_a(76, 178).func_228303_a_(2.0F, -3.0F, -1.0F, 1.0F, 6.0F, 2.0F, 0.0F, false);
		wheel_r1.func_78784_a(76, 170).func_228303_a_(-3.0F, -3.0F, -1.0F, 1.0F, 6.0F, 2.0F, 0.0F, false);
		wheel_r1.func_78784_a(56, 184).func_228303_a_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		// Like Wheel and AxlePaddles, SteamPipe is an empty holder; all three of Tube_r1's boxes
		// turn together under its one angle.
		SteamPipe = new ModelRenderer(this);
		SteamPipe.func_78793_a(0.0F, -17.2872F, 31.4194F);
		MainBody.func_78792_a(SteamPipe);


		Tube_r1 = new ModelRenderer(this);
		Tube_r1.func_78793_a(0.0F, -0.4619F, 0.1913F);
		SteamPipe.func_78792_a(Tube_r1);
		setRotationAngle(Tube_r1, -0.3927F, 0.0F, 0.0F);
		Tube_r1.func_78784_a(210, 122).func_228303_a_(-6.0F, 0.0F, -6.0F, 12.0F, 3.0F, 12.0F, 0.0F, false);
		Tube_r1.func_78784_a(216, 24).func_228303_a_(-3.0F, -6.0F, -3.0F, 6.0F, 4.0F, 6.0F, 0.0F, false);
		Tube_r1.func_78784_a(82, 138).func_228303_a_(-4.0F, -2.0F, -4.0F, 8.0F, 12.0F, 8.0F, 0.0F, false);

		// AxlePaddles has no boxes and no starting angle; func_225597_a_ adds to its x field, and
		// Paddle_r1's fixed 0.7854 sits on top of that.
		AxlePaddles = new ModelRenderer(this);
		AxlePaddles.func_78793_a(0.0F, 1.9782F, 26.5402F);
		MainBody.func_78792_a(AxlePaddles);


		Paddle_r1 = new ModelRenderer(this);
		Paddle_r1.func_78793_a(0.0F, 0.0F, 0.0F);
		AxlePaddles.func_78792_a(Paddle_r1);
		setRotationAngle(Paddle_r1, 0.7854F, 0.0F, 0.0F);
		Paddle_r1.func_78784_a(76, 212).func_228303_a_(-22.0F, -1.0F, -7.0F, 3.0F, 2.0F, 14.0F, 0.0F, false);
		Paddle_r1.func_78784_a(182, 226).func_228303_a_(-22.0F, -7.0F, -1.0F, 3.0F, 14.0F, 2.0F, 0.0F, false);
		Paddle_r1.func_78784_a(212, 73).func_228303_a_(19.0F, -1.0F, -7.0F, 3.0F, 2.0F, 14.0F, 0.0F, false);
		Paddle_r1.func_78784_a(110, 212).func_228303_a_(19.0F, -7.0F, -1.0F, 3.0F, 14.0F, 2.0F, 0.0F, false);
		// The 46-wide bar from x -23 to 23 runs through both crosses above, at -22 to -19 and 19
		// to 22, so all five boxes turn as one piece.
		Paddle_r1.func_78784_a(148, 0).func_228303_a_(-23.0F, -1.5F, -1.5F, 46.0F, 3.0F, 3.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// yaw2 comes from the difference between field_70177_z and field_70126_B passed through
		// MathHelper.func_76142_g; it is zero when the two are equal.
		float yaw2 = MathHelper.func_76142_g(entity.field_70177_z - entity.field_70126_B);
		// Adds 15 percent of yaw2 to the wheel's existing z angle, so the value builds up across
		// calls: a yaw2 of 20 adds 3.0.
		this.Wheel.field_78808_h += yaw2 * .15f;

		// Only a PlayerEntity rider drives paddles and rudder. With no rider, or any other kind,
		// the rudder is set straight and the paddles keep their last angle.
		if(entity.func_184179_bs() instanceof PlayerEntity){
			PlayerEntity player = ((PlayerEntity) entity.func_184179_bs());
			// Only the sign of field_191988_bg matters: any positive value adds 0.1 to the
			// paddles' x angle per call, any negative one subtracts 0.1, and zero leaves it
			// unchanged.
			if(player.field_191988_bg > 0)
				this.AxlePaddles.field_78795_f += .1f;
			else if (player.field_191988_bg < 0)
				this.AxlePaddles.field_78795_f -= .1f;

			// Unlike the paddles, the rudder angle is replaced rather than added to: a
			// field_70702_br of 1 gives 0.5 and -1 gives -0.5.
			this.Rudder2.field_78796_g = player.field_70702_br * .5f;
		} else {
			// Every cart shares this model, so the rudder is reset here rather than keeping the
			// angle of the last ridden cart drawn.
			this.Rudder2.field_78796_g = 0.0F;
		}
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only MainBody is handed to drawing, with the given light, overlay and colour values;
		// each other part hangs beneath it through the func_78792_a links built in the
		// constructor.
		MainBody.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Overwrites all three angle fields at once, in x, y, z order, so a call replaces any earlier
	 * angles on that part rather than adding to them.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
