/*
 * Puts a BipedModel into a constant pose and changes the held item's matrix stack, using callbacks
 * registered with the Animation base class. The constructor hands angles and heldItem to the base
 * class, which supplies the model or the MatrixStack on each call. Neither method uses time,
 * movement or entity data, so the output never varies.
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

public class MagumaAnimation extends Animation<LivingEntity, BipedModel> {
	public MagumaAnimation(AnimationId<MagumaAnimation> animId) {
		super(animId);	
		this.setAnimationAngles((entity, model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch) -> angles(entity, (BipedModel) model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch));
		this.setAnimationHeldItem(this::heldItem);
	}
	
	/**
	 * toRadians(180) gives about 3.1416 for field_78795_f on both parts. field_78796_g is
	 * toRadians(45), about 0.785, with its sign flipped between model.field_178723_h and
	 * model.field_178724_i. Other rotation fields are left as they were on entry.
	 */
	public void angles(LivingEntity player, BipedModel model, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		model.field_178723_h.field_78795_f = (float) Math.toRadians(180.0F);
		model.field_178723_h.field_78796_g = (float) Math.toRadians(45.0F);
		model.field_178724_i.field_78795_f = (float) Math.toRadians(180.0F);
		model.field_178724_i.field_78796_g = (float) Math.toRadians(-45.0F);
	}

	/**
	 * Only one call is made here, func_227863_a_ with field_229179_b_ and 30. There is no
	 * func_227861_a_ step, unlike the sibling animations.
	 */
	public void heldItem(LivingEntity entity, ItemStack stack, ItemCameraTransforms.TransformType transformType, HandSide handSide, MatrixStack matrixStack, IRenderTypeBuffer renderBuffer, int packedLight) {
		matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(30.0F));
	}
}
