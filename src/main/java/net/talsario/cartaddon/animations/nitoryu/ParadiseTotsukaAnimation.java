/*
 * Fixes a BipedModel in a constant pose and modifies the held item's matrix stack, via callbacks
 * passed to the Animation base class. The constructor registers angles and heldItem, and the base
 * class then calls them with the model or the MatrixStack. No argument other than the model or
 * stack affects the output.
 */
package net.talsario.cartaddon.animations.nitoryu;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.api.animations.Animation;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;

public class ParadiseTotsukaAnimation extends Animation<LivingEntity, BipedModel> {
	public ParadiseTotsukaAnimation(AnimationId<ParadiseTotsukaAnimation> animId) {
		super(animId);
		this.setAnimationAngles((entity, model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch) -> angles(entity, (BipedModel) model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch));
		this.setAnimationHeldItem(this::heldItem);
	}
	
	/**
	 * field_78795_f is toRadians(-65), about -1.134, on both parts. field_78808_h is
	 * toRadians(45), about 0.785, with its sign flipped between the parts. field_78796_g is left
	 * unchanged.
	 */
	public void angles(LivingEntity entity, BipedModel model, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		model.field_178723_h.field_78795_f = (float) Math.toRadians(-65.0F);
		model.field_178723_h.field_78808_h = (float) Math.toRadians(45.0F);
		model.field_178724_i.field_78795_f = (float) Math.toRadians(-65.0F);
		model.field_178724_i.field_78808_h = (float) Math.toRadians(-45.0F);
	}

	/**
	 * This is the same stack sequence as CopyParadiseTotsukaAnimation: func_227861_a_ with (0,
	 * -0.2, -0.01), then func_227863_a_ with field_229179_b_ and 30.
	 */
	public void heldItem(LivingEntity entity, ItemStack stack, ItemCameraTransforms.TransformType transformType, HandSide handSide, MatrixStack matrixStack, IRenderTypeBuffer renderBuffer, int packedLight) {
		matrixStack.func_227861_a_(0.0D, -0.2D, -0.01D);
		matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(30.0F));
	}	
}
