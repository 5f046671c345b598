/*
 * Defines a left gauntlet model: a cuff and fist on one part, with fingers and a knuckle spike as
 * its children. Only the fingers move, by a slow cosine swing on their x angle, and the whole tree
 * is drawn through the gauntlet part.
 */
package net.talsario.cartaddon.models.projectiles;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;

/**
 * Left kote gauntlet: a plated forearm cuff, a heavy fist, curling fingers and a knuckle spike.
 */
public class LeftKoteGauntletModel extends EntityModel<Entity> {
	private final ModelRenderer gauntlet;
	private final ModelRenderer fingers;
	private final ModelRenderer spike;

	public LeftKoteGauntletModel() {
		this.field_78090_t = 32;
		this.field_78089_u = 64;

		this.gauntlet = new ModelRenderer(this);
		this.gauntlet.func_78793_a(0.0F, 0.0F, 0.0F);
		// Cuff: 4×8×5 from x -1 to 3, grown 0.25 on every side by the second-to-last argument. The
		// fist below it is 5×6×6, from y 6 to 12.
		this.gauntlet.func_78784_a(0, 0).func_228303_a_(-1.0F, -2.0F, -2.5F, 4.0F, 8.0F, 5.0F, 0.25F, false);
		this.gauntlet.func_78784_a(0, 13).func_228303_a_(-1.5F, 6.0F, -3.0F, 5.0F, 6.0F, 6.0F, 0.0F, false);

		this.fingers = new ModelRenderer(this);
		// The fingers pivot at the fist's bottom face (y 12), so they swing from there.
		this.fingers.func_78793_a(0.0F, 12.0F, 0.0F);
		this.gauntlet.func_78792_a(this.fingers);
		this.fingers.func_78784_a(0, 25).func_228303_a_(-1.5F, 0.0F, -3.0F, 5.0F, 2.0F, 6.0F, 0.0F, false);

		this.spike = new ModelRenderer(this);
		// The spike pivots at the middle of the fist's front face (x 1, y 9, z -3), points 3 units
		// forward and is tilted 0.5236 (30°) about x.
		this.spike.func_78793_a(1.0F, 9.0F, -3.0F);
		this.gauntlet.func_78792_a(this.spike);
		this.setRotationAngle(this.spike, 0.5236F, 0.0F, 0.0F);
		this.spike.func_78784_a(22, 25).func_228303_a_(-0.5F, -0.5F, -3.0F, 1.0F, 1.0F, 3.0F, 0.0F, false);
	}

	/**
	 * cos(ageInTicks×0.2)×0.15 keeps the angle between -0.15 and 0.15 rad: 0.15 at tick 0, 0 near
	 * tick 7.85 and -0.15 near tick 15.7, coming back round after about 31.4 ticks.
	 */
	@Override
	public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// The fingers curl a little in and out over time.
		this.fingers.field_78795_f = MathHelper.func_76134_b(ageInTicks * 0.2F) * 0.15F;
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.gauntlet.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
