/*
 * Builds a cape and swings its long back panel according to how far the entity has moved. The
 * constructor nests cape, then capecollar, then capeback, with cube_r1 under the collar and
 * cube_r2 and cube_r3 under capeback, so each child follows its parent. func_225597_a_ recomputes
 * capeback's first angle every frame from movement and ageInTicks. func_225598_a_ then poses cape
 * from the inherited body part and draws the whole tree from that one root.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;

public class CrackerCapeModel<T extends LivingEntity> extends BipedModel<T> {
	private final ModelRenderer cape;
	private final ModelRenderer capecollar;
	private final ModelRenderer cube_r1;
	private final ModelRenderer capeback;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;

	public CrackerCapeModel() {
		super(0.0F);

		this.field_78090_t = 64;
		this.field_78089_u = 64;

		cape = new ModelRenderer(this);
		cape.func_78793_a(0.0F, 0.0F, 0.0F);

		capecollar = new ModelRenderer(this);
		capecollar.func_78793_a(0.0F, 0.0F, 0.0F);
		cape.func_78792_a(capecollar);
		capecollar.func_78784_a(28, 0).func_228303_a_(5.9F, 2.1F, -3.5F, 4.0F, 1.0F, 7.0F, 0.25F, false);
		capecollar.func_78784_a(28, 8).func_228303_a_(4.5F, -2.0F, -2.5F, 5.0F, 5.0F, 5.0F, 0.25F, false);

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(5.0F, 1.1F, -0.5F);
		capecollar.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, 0.0F, 0.0F, -1.5708F);
		cube_r1.func_78784_a(14, 20).func_228303_a_(-2.0F, -0.6F, -3.0F, 6.0F, 1.0F, 7.0F, 0.25F, false);

		capeback = new ModelRenderer(this);
		capeback.func_78793_a(0.0F, 0.0F, 0.0F);
		capecollar.func_78792_a(capeback);
		// capeback has no fixed rotation; func_225597_a_ overwrites its first angle each call,
		// carrying cube_r2 and cube_r3 with it.
		capeback.func_78784_a(0, 0).func_228303_a_(7.9F, 3.0F, -2.5F, 2.0F, 18.0F, 5.0F, -0.01F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(8.2913F, 11.8298F, 1.8738F);
		capeback.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, -3.1416F, -0.1745F, 3.1416F);
		cube_r2.func_78784_a(14, 0).func_228303_a_(-1.2073F, -8.8298F, -1.0F, 5.0F, 18.0F, 2.0F, 0.0F, true);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(4.4643F, 11.5596F, 2.4493F);
		capeback.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 3.096F, -0.1685F, -2.8759F);
		cube_r3.func_78784_a(0, 23).func_228303_a_(-2.5F, -9.0F, -1.0F, 5.0F, 18.0F, 2.0F, 0.1F, true);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		
		// This bit here is for the cape movement lol
        double dist = entity.func_70092_e(entity.field_70169_q, entity.field_70167_r, entity.field_70166_s);

        // Any dist in (0, 0.02] is raised by 0.02, which lifts it above 0.02, so every positive
        // dist counts as moving; only 0 or less leaves isMoving false. Example: 0.01 becomes 0.03.
        if (dist > 0 && dist <= 0.02) {
            dist += 0.02;
        }

        // dist is scaled by 1000 then reduced by 1 and passed with bounds 0 and 70: 0.03 gives 29,
        // 0 gives -1, 0.1 gives 99 before the call.
        double angle = MathHelper.func_151237_a(dist * 1000 - 1, 0D, 70D);
        boolean isMoving = dist > 0.020;

        if (isMoving) {
            // ageInTicks % 1.0F is the fractional part of the tick for positive values; the added
            // term is scaled by 6.
            angle += (MathHelper.func_76126_a((float) MathHelper.func_219803_d(ageInTicks % 1.0F, entity.field_70141_P, entity.field_70140_Q)) * 6F);
        }

        // angle is treated as degrees with 5 added, so an angle of 29 gives 34 degrees, stored as
        // about 0.593 radians.
        this.capeback.field_78795_f = (float) Math.toRadians(5D + angle);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.cape.func_217177_a(this.field_78115_e);
		// Set after func_217177_a, so 0.2 is what gets drawn whatever that call leaves in
		// field_78798_e.
		this.cape.field_78798_e = 0.2F;
		cape.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Same helper as the armor model; sets the fixed angles of cube_r1 to cube_r3 in the
	 * constructor.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
