package net.talsario.cartaddon.animations.santoryu;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.api.animations.Animation;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;

/**
 * Santoryu Ogi: Ichidai Sanzen Daisen Sekai. The Sanzen Sekai pose, with the whole body spinning
 * around its vertical axis like the blades it swings.
 */
public class SanzenDaisenSekaiAnimation extends Animation<LivingEntity, BipedModel>
{
	public SanzenDaisenSekaiAnimation(AnimationId<SanzenDaisenSekaiAnimation> animId)
	{
		super(animId);
		this.setAnimationAngles((entity, ent, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch) -> angles(entity, (BipedModel) ent, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch));
		this.setAnimationSetup(this::setup);
	}

	/**
	 * Arms spread out to both sides with the blades held level, body upright.
	 */
	public void angles(LivingEntity player, BipedModel model, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		model.field_178723_h.field_78795_f = (float) Math.toRadians(-90);
		model.field_178723_h.field_78808_h = (float) Math.toRadians(80);
		model.field_178724_i.field_78795_f = (float) Math.toRadians(-90);
		model.field_178724_i.field_78808_h = (float) Math.toRadians(-80);
	}

	/**
	 * The spin grows 45 degrees per tick, smoothed between frames by partialTicks.
	 */
	public void setup(LivingEntity player, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, float rotationYaw, float partialTicks)
	{
		matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_((player.field_70173_aa + partialTicks) * 45.0F));
	}
}
