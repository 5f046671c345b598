/*
 * Animates one part of a BipedModel, chosen from the entity's func_184591_cq() result, and shifts
 * the held item's matrix stack. The constructor registers angles and heldItem with the Animation
 * base class. angles reads getTime(), so field_78796_g changes as time advances, while heldItem
 * applies constant values.
 */
package net.talsario.cartaddon.animations.pole;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.api.animations.Animation;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;

public class WhirlingStanceAnimation extends Animation<LivingEntity, BipedModel> {
	public WhirlingStanceAnimation(AnimationId<WhirlingStanceAnimation> animId) {
		super(animId);		
		this.setAnimationAngles((entity, model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch) ->
				angles(entity, (BipedModel) model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch));
		this.setAnimationHeldItem(this::heldItem);
	}
	
	public void angles(LivingEntity player, BipedModel model, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// A result equal to HandSide.LEFT picks field_178724_i. Any other result, including RIGHT,
		// picks field_178723_h.
		ModelRenderer arm = player.func_184591_cq() == HandSide.LEFT ? model.field_178724_i : model.field_178723_h;
		// This scales the incoming field_78795_f by half and then subtracts about π. An entry
		// value of 0.4 gives 0.2 - 3.1416 = -2.9416. The result therefore depends on whatever
		// value the field held before this call.
		arm.field_78795_f = arm.field_78795_f * 0.5F - 3.14159265F;
		// The value grows with the square of the time and is not wrapped. Time 2 gives 1.4, and
		// time 10 gives 35.
		arm.field_78796_g = this.getTime() * this.getTime() * 0.35F;
		arm.field_78808_h = 0.0F;
	}
	
    /**
     * It is private, yet still usable as a callback, because the constructor passes it as a method
     * reference. It applies func_227861_a_ with (0, -0.3, 0) and then func_227863_a_ with
     * field_229179_b_ and -45.
     */
    private void heldItem(LivingEntity entity, ItemStack stack, ItemCameraTransforms.TransformType transformType, HandSide handSide, MatrixStack matrixStack, IRenderTypeBuffer renderBuffer, int packedLight) {
    	matrixStack.func_227861_a_(0.0D, -0.3D, 0.0D);
    	matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-45.0F));
    }
}
