package net.talsario.cartaddon.animations.shima;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.api.animations.Animation;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;

/**
 * Island Slam, right arm: played on the island arm entity itself, which swings down onto
 * its target over the first ticks of the animation and stays down.
 */
public class IslandSlamRightAnimation extends Animation<LivingEntity, BipedModel> {

	public IslandSlamRightAnimation(AnimationId<IslandSlamRightAnimation> animId) {
		super(animId);
		this.setAnimationSetup(this::setup);
	}

	/**
	 * The arm tips forward 12 degrees per tick of the animation, up to 90 degrees, toward the
	 * right side's slam.
	 */
	public void setup(LivingEntity entity, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, float rotationYaw, float partialTicks) {
		float angle = Math.min(90.0F, (this.getTime() + partialTicks) * 12.0F);
		matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-angle));
	}
}
