/*
 * Builds a cape worn over a biped and animates it. The constructor assembles a tree of parts under
 * the root `cape`, and `func_225597_a_` tilts only `capeback` by how far the entity moved since
 * the previous tick. The side panels are children of `capeback`, so they swing with it.
 * `func_225598_a_` then fits the root onto the body's pose and draws the cape tree alone; the
 * inherited biped parts are not drawn here.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;

public class RoyaltyCapeModel<T extends LivingEntity> extends BipedModel<T> {
	private final ModelRenderer cape;
	private final ModelRenderer neckpad_r1;
	private final ModelRenderer capeback;
	private final ModelRenderer capeleftsholderpad2;
	private final ModelRenderer capeleftsholderpad1;
	private final ModelRenderer capeleftarm;
	private final ModelRenderer capeleft;
	private final ModelRenderer capefrontleft;
	private final ModelRenderer caperightsholderpad2;
	private final ModelRenderer caperightarm;
	private final ModelRenderer caperightsholderpad1;
	private final ModelRenderer caperight;
	private final ModelRenderer capefrontright;

	public RoyaltyCapeModel() {
		super(0.0F);
		// The texture sheet is 128x128. The first box has UV origin (86,117) and is 16 wide, 6
		// tall and 5 deep, so its unwrapped footprint spans 2*(5+16)=42 by 5+6=11 texels and ends
		// exactly at 128,128. A smaller sheet would cut it off.
		field_78090_t = 128;
		field_78089_u = 128;

		cape = new ModelRenderer(this);
		cape.func_78793_a(0.0F, 0.5F, 0.0F);
		cape.func_78784_a(86, 117).func_228303_a_(-8.0F, -0.5F, -2.5F, 16.0F, 6.0F, 5.0F, 0.51F, false);
		cape.func_78784_a(0, 0).func_228303_a_(-6.0F, -2.9F, 2.4F, 12.0F, 3.0F, 2.0F, 0.0F, true);
		cape.func_78784_a(0, 0).func_228303_a_(-6.0F, -2.9F, -3.6F, 2.0F, 3.0F, 6.0F, 0.0F, true);

		neckpad_r1 = new ModelRenderer(this);
		neckpad_r1.func_78793_a(5.0F, -1.4F, -0.6F);
		cape.func_78792_a(neckpad_r1);
		// 3.1416 radians is about half a turn around Y. The 2-wide pad around pivot x 5 spans x 4
		// to 6, mirroring the root's box at x -6 to -4.
		setRotationAngle(neckpad_r1, 0.0F, 3.1416F, 0.0F);
		neckpad_r1.func_78784_a(0, 0).func_228303_a_(-1.0F, -1.5F, -3.0F, 2.0F, 3.0F, 6.0F, 0.0F, true);

		capeback = new ModelRenderer(this);
		// The pivot sits at the top back edge. The box runs from x -8 to 9 with zero depth, so it
		// is a flat 17x22 sheet, and rotating this part is what swings the cape.
		capeback.func_78793_a(-0.5F, -0.5F, 2.5F);
		cape.func_78792_a(capeback);
		capeback.func_78784_a(5, 75).func_228303_a_(-8.0F, 0.0F, 0.0F, 17.0F, 22.0F, 0.0F, 0.0F, false);

		capeleftsholderpad2 = new ModelRenderer(this);
		capeleftsholderpad2.func_78793_a(6.4F, 0.0F, 0.0F);
		capeback.func_78792_a(capeleftsholderpad2);

		capeleftsholderpad1 = new ModelRenderer(this);
		capeleftsholderpad1.func_78793_a(0.0F, 0.0F, 0.0F);
		capeleftsholderpad2.func_78792_a(capeleftsholderpad1);

		capeleftarm = new ModelRenderer(this);
		capeleftarm.func_78793_a(0.0F, 0.0F, 0.0F);
		capeleftsholderpad2.func_78792_a(capeleftarm);

		capeleft = new ModelRenderer(this);
		// The side sheets hang from the back sheet's ends (x 9 here, -8 for `caperight`). Each is
		// zero-width and reaches 5 units forward, so it follows the back panel's tilt.
		capeleft.func_78793_a(9.0F, 0.0F, 0.0F);
		capeback.func_78792_a(capeleft);
		capeleft.func_78784_a(40, 70).func_228303_a_(0.0F, 0.0F, -5.0F, 0.0F, 22.0F, 5.0F, 0.0F, false);

		capefrontleft = new ModelRenderer(this);
		capefrontleft.func_78793_a(0.0F, 0.0F, -5.0F);
		capeleft.func_78792_a(capefrontleft);

		caperightsholderpad2 = new ModelRenderer(this);
		caperightsholderpad2.func_78793_a(-5.4F, 0.0F, 0.0F);
		capeback.func_78792_a(caperightsholderpad2);

		caperightarm = new ModelRenderer(this);
		caperightarm.func_78793_a(-0.5F, 0.0F, -2.5F);
		caperightsholderpad2.func_78792_a(caperightarm);

		caperightsholderpad1 = new ModelRenderer(this);
		caperightsholderpad1.func_78793_a(-0.5F, 0.0F, -2.5F);
		caperightsholderpad2.func_78792_a(caperightsholderpad1);

		caperight = new ModelRenderer(this);
		caperight.func_78793_a(-8.0F, 0.0F, 0.0F);
		capeback.func_78792_a(caperight);
		caperight.func_78784_a(40, 70).func_228303_a_(0.0F, 0.0F, -5.0F, 0.0F, 22.0F, 5.0F, 0.0F, false);

		capefrontright = new ModelRenderer(this);
		capefrontright.func_78793_a(0.0F, 0.0F, -5.0F);
		caperight.func_78792_a(capefrontright);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// tilt the cape back according to how far the entity moved since the last tick
		double dist = entity.func_70092_e(entity.field_70169_q, entity.field_70167_r, entity.field_70166_s);
		// Lifts any small nonzero movement above the 0.02 threshold so it still counts as moving:
		// 0.01 becomes 0.03, which gives 0.03*1000-1 = 29 degrees.
		if (dist > 0 && dist <= 0.02) {
			dist += 0.02;
		}
		// Converts squared distance to degrees, clamped to 0..70. Standing still gives -1, which
		// clamps to 0; 0.05 gives 49; anything from about 0.071 upward reaches 70.
		double angle = MathHelper.func_151237_a(dist * 1000 - 1, 0, 70);
		boolean isMoving = dist > 0.02;

		if(isMoving) {
			// Adds up to ±6 degrees of sway: the sine of the walked distance, interpolated between
			// the last and current tick by the fractional part of `ageInTicks`. The final angle
			// therefore spans about -6 to 76 degrees.
			angle += (MathHelper.func_76126_a((float) MathHelper.func_219803_d(ageInTicks % 1.0F, entity.field_70141_P, entity.field_70140_Q)) * 6.0f);
		}
		capeback.field_78795_f = (float)Math.toRadians(angle);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red2, float green2, float blue2, float alpha2) {
		// Copies the body's angles and pivot onto the root so the cape follows the torso. The Z
		// pivot is set after this copy because the copy would otherwise overwrite it.
		this.cape.func_217177_a(this.field_78115_e);
		this.cape.field_78798_e = 0.2F;
		// This draw passes the caller's color and alpha through to every box in the tree.
		cape.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red2, green2, blue2, alpha2);
	}

	/**
	 * Replaces all three rotation angles of a part, in radians; within this class it is used only
	 * for the neck pad.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
