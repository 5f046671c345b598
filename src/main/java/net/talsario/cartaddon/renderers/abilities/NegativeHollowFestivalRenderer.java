/*
 * Renders up to six translucent negative-hollow models orbiting a HollowOrbitEntity, one for each
 * ghost the entity reports. For each hollow, the orbit function gives its position now and half a
 * tick ahead. The difference between the two sets yaw and pitch so the model faces along its path,
 * and a steady spin is added on top. The orbit is a pure function of age and slot index, so
 * nothing is stored between frames. The nested Factory builds the renderer for registration.
 */
package net.talsario.cartaddon.renderers.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.entities.projectiles.horoextra.HollowOrbitEntity;

import xyz.pixelatedw.mineminenomi.models.entities.projectiles.NegativeHollowModel;

public class NegativeHollowFestivalRenderer<T extends HollowOrbitEntity> extends EntityRenderer<T> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("mineminenomi", "textures/models/projectiles/negativehollow.png");
	private static final int TOTAL_ORBIT_SLOTS = 6;
	private final NegativeHollowModel model = new NegativeHollowModel();

	public NegativeHollowFestivalRenderer(EntityRendererManager renderManager) {
		super(renderManager);
		// A shadow size of zero means the orbiting entity casts no shadow.
		this.field_76989_e = 0.0F;
	}

	@Override
	public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
		// Adding partialTicks keeps the orbit smooth between game ticks.
		float age = entity.field_70173_aa + partialTicks;
		// The count is clamped to 0..6 to match the slot layout; for example, 9 ghosts still draws
		// only 6.
		int hollowCount = MathHelper.func_76125_a(entity.getGhostCount(), 0, TOTAL_ORBIT_SLOTS);

		// With nothing to draw, the buffer lookup and loop are skipped, but the base render still
		// runs.
		if (hollowCount <= 0) {
			super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
			return;
		}

		IVertexBuilder builder = buffer.getBuffer(RenderType.func_228644_e_(func_110775_a(entity)));

		for (int i = 0; i < hollowCount; i++) {
			double[] pos = getSphereOrbitPosition(age, i);
			// Sampling half a tick ahead gives the direction of travel without needing a
			// derivative.
			double[] next = getSphereOrbitPosition(age + 0.5F, i);
			double dx = next[0] - pos[0];
			double dy = next[1] - pos[1];
			double dz = next[2] - pos[2];
			double horizontal = Math.sqrt(dx * dx + dz * dz);
			float yaw = (float) (Math.atan2(dx, dz) * 180.0D / Math.PI) + 180.0F;
			// When motion is almost purely vertical, atan2 over a near-zero horizontal would snap
			// between extremes, so pitch is held at 0 instead.
			float pitch = horizontal < 0.001D ? 0.0F : (float) -(Math.atan2(dy, horizontal) * 180.0D / Math.PI);

			matrixStack.func_227860_a_();
			matrixStack.func_227861_a_(pos[0], pos[1], pos[2]);
			matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(yaw));
			matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(pitch));
			// The i*57 degree offset keeps the hollows from spinning in lockstep.
			matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(age * 3.0F + i * 57.0F));
			matrixStack.func_227862_a_(1.25F, 1.25F, 1.25F);
			this.model.func_225597_a_(entity, 0.0F, 0.0F, age, 0.0F, 0.0F);
			// An alpha of 0.7 renders each hollow partly see-through.
			this.model.func_225598_a_(matrixStack, builder, packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 0.7F);
			matrixStack.func_227865_b_();
		}

		super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
	}

	// Position of one hollow on its wobbling orbit around the entity, as {x, y, z}
	private double[] getSphereOrbitPosition(float age, int index) {
		// Slots are spaced 60 degrees apart, and the mod 3 and mod 2 terms vary the speeds so
		// neighbours drift apart over time. For example, index 1 starts at pi/3, orbits at 0.113
		// rad per tick and bobs at 0.062.
		double base = (Math.PI * 2.0D / TOTAL_ORBIT_SLOTS) * index;
		double orbitSpeed = 0.095D + (index % 3) * 0.018D;
		double verticalSpeed = 0.05D + (index % 2) * 0.012D;
		double theta = age * orbitSpeed + base;
		double vertical = Math.sin(age * verticalSpeed + base * 1.65D) * 0.82D;
		double radius = 2.45D + Math.sin(age * 0.035D + index) * 0.20D;
		double verticalRadius = 1.55D;
		// The flat factor shrinks the horizontal radius as a hollow rises or sinks: it is 1.0 at
		// vertical 0 and about 0.765 at the 0.82 extreme, so the path hugs a squashed sphere.
		double flat = 0.45D + 0.55D * Math.sqrt(Math.max(0.0D, 1.0D - vertical * vertical));
		double x = Math.cos(theta) * radius * flat;
		double z = Math.sin(theta) * radius * flat;
		// Orbits are centred 1.25 above the entity origin; vertical ±0.82 times 1.55 gives y from
		// about -0.02 to 2.52.
		double y = 1.25D + vertical * verticalRadius;

		return new double[] { x, y, z };
	}

	@Override
	public ResourceLocation func_110775_a(T entity) {
		return TEXTURE;
	}

	public static class Factory implements IRenderFactory<HollowOrbitEntity> {
		@Override
		public EntityRenderer<? super HollowOrbitEntity> createRenderFor(EntityRendererManager manager) {
			return new NegativeHollowFestivalRenderer<HollowOrbitEntity>(manager);
		}
	}
}
