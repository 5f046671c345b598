/*
 * Holds a BipedModel in one fixed pose and adjusts the held item's matrix stack, through callbacks
 * handed to the Animation base class. The constructor registers angles and heldItem with the base
 * class, which calls them with the model or the MatrixStack. Neither callback reads the entity,
 * time or movement arguments, so each call gives the same result.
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

public class CopyParadiseTotsukaAnimation extends Animation<LivingEntity, BipedModel> {
	public CopyParadiseTotsukaAnimation(AnimationId<CopyParadiseTotsukaAnimation> animId) {
		super(animId);
		// The lambda casts the model to BipedModel before delegating, so angles can write
		// field_178723_h and field_178724_i directly.
		this.setAnimationAngles((entity, model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch) -> angles(entity, (BipedModel) model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch));
		this.setAnimationHeldItem(this::heldItem);
	}
	
	/**
	 * Both parts get field_78795_f = toRadians(-65), about -1.134. field_78796_g takes the same
	 * magnitude with opposite signs (-1.134 and +1.134), so the two parts mirror each other.
	 */
	public void angles(LivingEntity entity, BipedModel model, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		model.field_178723_h.field_78795_f = (float) Math.toRadians(-65.0F);
		model.field_178723_h.field_78796_g = (float) Math.toRadians(-65.0F);
		model.field_178724_i.field_78795_f = (float) Math.toRadians(-65.0F);
		model.field_178724_i.field_78796_g = (float) Math.toRadians(65.0F);
	}

	/**
	 * On the stack it is given, this calls func_227861_a_ with (0, -0.2, -0.01) and then
	 * func_227863_a_ with the value built from field_229179_b_ and 30.
	 */
	public void heldItem(LivingEntity entity, ItemStack stack, ItemCameraTransforms.TransformType transformType, HandSide handSide, MatrixStack matrixStack, IRenderTypeBuffer renderBuffer, int packedLight) {
		matrixStack.func_227861_a_(0.0D, -0.2D, -0.01D);
		matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(30.0F));
	}	
}
