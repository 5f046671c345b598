package net.talsario.cartaddon.animations.oshi;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.api.animations.Animation;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;

/**
 * Ground Swirl: while the ability runs the user spins on the spot, as the ground swirls round
 * them.
 */
public class GroundSwirlAnimation extends Animation<LivingEntity, BipedModel> {

	public GroundSwirlAnimation(AnimationId<GroundSwirlAnimation> animId) {
		super(animId);
		this.setAnimationSetup(this::setup);
	}

	/**
	 * A turn of 30 degrees per tick about the vertical axis, smoothed by the partial ticks.
	 */
	public void setup(LivingEntity entity, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, float rotationYaw, float partialTicks) {
		matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_((entity.field_70173_aa + partialTicks) * 30.0F));
	}
}
