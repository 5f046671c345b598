/*
 * Draws a Kote gauntlet projectile with the left or right gauntlet model, chosen by its side. The
 * render method orients the model from interpolated yaw and pitch, using the thrower's yaw for
 * ride platforms. It then lifts the model to mid-height, scales it, and shifts it so a per-side
 * fist pivot, or a separate pivot while blocking, lands at the rotation origin. Electric gauntlets
 * get a pulsing green tint. Stationary, ride-platform and visual-only gauntlets skip the view
 * culling test.
 */
package net.talsario.cartaddon.renderers.abilities.kote;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.ClippingHelper;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.entities.projectiles.kote.KoteGauntletProjectile;
import net.talsario.cartaddon.entities.projectiles.kote.KoteGauntletSide;
import net.talsario.cartaddon.models.projectiles.LeftKoteGauntletModel;
import net.talsario.cartaddon.models.projectiles.RightKoteGauntletModel;

public class KoteGauntletRenderer extends EntityRenderer<KoteGauntletProjectile> {

	private static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/projectiles/kote_gauntlet.png");

	/**
	 * Multiplied by the entity's own model scale in render.
	 */
	private static final float BASE_SCALE = 1.65F;
	/**
	 * Extra half-turn about X, applied after yaw and pitch.
	 */
	private static final float MODEL_ORIENTATION_FIX = 180.0F;
	private static final double MODEL_DOWN_NUDGE = -0.20D;

	// Left gauntlet fist center
	private static final float LEFT_FIST_CENTER_X = -1.4819F;
	/**
	 * Centre coordinates are in model pixels and are divided by 16 when applied. For example,
	 * -1.4819 shifts the stack by about 0.093 scaled units.
	 */
	private static final float LEFT_FIST_CENTER_Y = -2.369727F;
	private static final float LEFT_FIST_CENTER_Z = 2.227136F;

	// Right gauntlet fist center
	private static final float RIGHT_FIST_CENTER_X = 1.467291F;
	private static final float RIGHT_FIST_CENTER_Y = -2.058493F;
	private static final float RIGHT_FIST_CENTER_Z = 2.227136F;

	// Pivot points used during the blocking animation.
	// Left gauntlet
	private static final float LEFT_BLOCK_CENTER_X = -2.88909F;
	private static final float LEFT_BLOCK_CENTER_Y = -12.510532F;
	private static final float LEFT_BLOCK_CENTER_Z = 3.354158F;

	// Right gauntlet
	private static final float RIGHT_BLOCK_CENTER_X = 2.776026F;
	private static final float RIGHT_BLOCK_CENTER_Y = -12.501776F;
	private static final float RIGHT_BLOCK_CENTER_Z = 3.364573F;

	private final LeftKoteGauntletModel leftModel = new LeftKoteGauntletModel();
	private final RightKoteGauntletModel rightModel = new RightKoteGauntletModel();

	public KoteGauntletRenderer(EntityRendererManager renderManager) {
		super(renderManager);
		// A shadow size of 0 means no shadow is drawn under the gauntlet.
		this.field_76989_e = 0;
	}

	@Override
	public boolean func_225626_a_(KoteGauntletProjectile entity, ClippingHelper camera, double camX, double camY, double camZ) {
		// These kinds always render, bypassing the base frustum test on the entity's box.
		if (entity.isStationary() || entity.isRidePlatform() || entity.isVisualOnly()) {
			return true;
		}
		return super.func_225626_a_(entity, camera, camX, camY, camZ);
	}

	@Override
	public void func_225623_a_(KoteGauntletProjectile entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
		matrixStack.func_227860_a_();

		// Ride platforms follow the thrower's negated yaw, falling back to their own yaw, with
		// pitch held at 0. Stationary gauntlets negate their own yaw; moving ones use it as is.
		final float yaw;
		final float pitch;
		if (entity.isRidePlatform()) {
			LivingEntity owner = entity.getThrower();
			if (owner != null) {
				yaw = -lerpDegrees(partialTicks, owner.field_70126_B, owner.field_70177_z);
			} else {
				yaw = -lerpDegrees(partialTicks, entity.field_70126_B, entity.field_70177_z);
			}
			pitch = 0.0F;
		} else if (entity.isStationary()) {
			yaw = -lerpDegrees(partialTicks, entity.field_70126_B, entity.field_70177_z);
			pitch = lerpDegrees(partialTicks, entity.field_70127_C, entity.field_70125_A);
		} else {
			yaw = lerpDegrees(partialTicks, entity.field_70126_B, entity.field_70177_z);
			pitch = lerpDegrees(partialTicks, entity.field_70127_C, entity.field_70125_A);
		}

		// Fine tune this if the fist floats above or sinks into the actual swing hitbox.
		matrixStack.func_227861_a_(0.0D, entity.func_213302_cg() * 0.5D + MODEL_DOWN_NUDGE, 0.0D);
		matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(yaw));
		matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-pitch));
		matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(MODEL_ORIENTATION_FIX));

		float scale = BASE_SCALE * entity.getModelScale();
		matrixStack.func_227862_a_(scale, scale, scale);

		// Model-specific pivot/centering so the model rotates around the fist.
		final float centerX;
		final float centerY;
		final float centerZ;
		if (entity.isBlockAnimation()) {
			if (entity.getGauntletSide() == KoteGauntletSide.LEFT) {
				centerX = LEFT_BLOCK_CENTER_X;
				centerY = LEFT_BLOCK_CENTER_Y;
				centerZ = LEFT_BLOCK_CENTER_Z;
			} else {
				centerX = RIGHT_BLOCK_CENTER_X;
				centerY = RIGHT_BLOCK_CENTER_Y;
				centerZ = RIGHT_BLOCK_CENTER_Z;
			}
		} else {
			if (entity.getGauntletSide() == KoteGauntletSide.LEFT) {
				centerX = LEFT_FIST_CENTER_X;
				centerY = LEFT_FIST_CENTER_Y;
				centerZ = LEFT_FIST_CENTER_Z;
			} else {
				centerX = RIGHT_FIST_CENTER_X;
				centerY = RIGHT_FIST_CENTER_Y;
				centerZ = RIGHT_FIST_CENTER_Z;
			}
		}
		// This translate comes after the rotations and scale, so it is measured in the rotated,
		// scaled model frame. It moves the chosen pivot onto the origin the rotations turn around.
		matrixStack.func_227861_a_(-centerX / 16.0F, -centerY / 16.0F, -centerZ / 16.0F);

		// Subtle pulsing green tint while electric; plain colors otherwise.
		float pulse = 0.08F * (float) Math.sin((entity.field_70173_aa + partialTicks) * 0.45F);
		float red = 0.35F + pulse;
		float green = 1.00F;
		float blue = 0.86F + pulse;
		float alpha = 0.88F;
		if (!entity.isElectric()) {
			// Without electricity, the texture is drawn in its own colours at full alpha.
			red = green = blue = alpha = 1.0F;
		}

		if (entity.getGauntletSide() == KoteGauntletSide.LEFT) {
			// The tick age plus partial tick is passed as the age, so model animation advances
			// smoothly between ticks; the other pose arguments are zero.
			this.leftModel.func_225597_a_(entity, 0.0F, 0.0F, entity.field_70173_aa + partialTicks, 0.0F, 0.0F);
			this.leftModel.func_225598_a_(matrixStack, buffer.getBuffer(RenderType.func_228644_e_(this.func_110775_a(entity))), packedLight, OverlayTexture.field_229196_a_,
				red, green, blue, alpha);
		} else {
			this.rightModel.func_225597_a_(entity, 0.0F, 0.0F, entity.field_70173_aa + partialTicks, 0.0F, 0.0F);
			this.rightModel.func_225598_a_(matrixStack, buffer.getBuffer(RenderType.func_228644_e_(this.func_110775_a(entity))), packedLight, OverlayTexture.field_229196_a_,
				red, green, blue, alpha);
		}

		// Popped before the base render, so the base class draws with the stack exactly as it was
		// passed in.
		matrixStack.func_227865_b_();
		super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
	}

	@Override
	public ResourceLocation func_110775_a(KoteGauntletProjectile entity) {
		return TEXTURE;
	}

	private static float lerpDegrees(float partialTicks, float start, float end) {
		// The difference is wrapped to -180..180 first. For example, start 350 and end 10 give a
		// wrapped difference of 20, so at partialTicks 0.5 the result is 360 instead of swinging
		// back through 180.
		return start + partialTicks * MathHelper.func_76142_g(end - start);
	}

	/**
	 * Lets a renderer registry build this renderer from the manager it is given.
	 */
	public static class Factory implements IRenderFactory<KoteGauntletProjectile> {
		@Override
		public EntityRenderer<? super KoteGauntletProjectile> createRenderFor(EntityRendererManager manager) {
			return new KoteGauntletRenderer(manager);
		}
	}

}
