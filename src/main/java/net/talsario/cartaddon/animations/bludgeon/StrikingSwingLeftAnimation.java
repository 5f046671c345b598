/*
 * Poses a biped model for a timed swing. The constructor registers angles as the pose callback and
 * heldItem as the held-item callback on the Animation base. angles reads getTime and keeps a fixed
 * starting pose until time 5. After that it moves three degree values toward their range ends,
 * converts them to radians and adds them onto the model's current part values rather than
 * replacing them. heldItem makes two fixed matrixStack calls and ignores its other arguments.
 */
package net.talsario.cartaddon.animations.bludgeon;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.api.animations.Animation;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;

public class StrikingSwingLeftAnimation extends Animation<LivingEntity, BipedModel> {

	public StrikingSwingLeftAnimation(AnimationId<StrikingSwingLeftAnimation> animId) {
		super(animId);
		
		// The lambda casts the model argument to BipedModel so angles can reach its part fields,
		// so a model of another type would throw ClassCastException here.
		this.setAnimationAngles((entity, model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch) -> this.angles(entity, (BipedModel) model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch));
		this.setAnimationHeldItem(this::heldItem);
	}
	
	public void angles(LivingEntity player, BipedModel model, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		
		float multiplier = 50;
		float time = this.getTime();
		
		float waitTime = 5;
		
		// All four values are in degrees. rightArmY has no time-based update, so it stays at -110
		// for the whole animation.
		double leftArmX = -200;
		double leftArmY = -20;
		double rightArmX = -130;
		double rightArmY = -110;
		
		
		// Up to time 5 the starting values hold. After that, t2 grows by 50 per unit of time. At
		// time 6, t2 = 50, giving leftArmX -150, leftArmY about -3.3 and rightArmX -105. The range
		// ends -20, 10 and -50 are reached at times 8.6, 6.8 and 8.2.
		if (time > waitTime) {
			double t2 = (time - waitTime) * multiplier;			
			leftArmX = MathHelper.func_151237_a(-200 + t2, -200, -20);
			leftArmY = MathHelper.func_151237_a(-20 + (t2 / 3), -20, 10);
			rightArmX = MathHelper.func_151237_a(-130 + (t2 / 2), -130, -50);
		}

		model.field_178724_i.field_78798_e += 0;
		// Angles are added with += rather than assigned, so they stack on whatever the model
		// already holds when the callback runs.
		model.field_178724_i.field_78795_f += Math.toRadians(leftArmX);
		model.field_178724_i.field_78796_g += Math.toRadians(leftArmY);
		
		// field_178723_h also gets fixed offsets of +2 and -2 on two fields, independent of time.
		model.field_178723_h.field_78800_c += 2;
		model.field_178723_h.field_78798_e -= 2;
		model.field_178723_h.field_78795_f += Math.toRadians(rightArmX);
		model.field_178723_h.field_78796_g += Math.toRadians(rightArmY);
		
		// A constant -30 degrees is added here for the whole animation. The right-hand variant
		// adds +30 instead.
		model.field_78115_e.field_78796_g += Math.toRadians(-30);
	
	}
	
	public void heldItem(LivingEntity entity, ItemStack stack, ItemCameraTransforms.TransformType transformType, HandSide handSide, MatrixStack matrixStack, IRenderTypeBuffer renderBuffer, int packedLight) {
		
		// The two calls run in order on the same stack, so the second works on the stack as left
		// by the first.
		matrixStack.func_227861_a_(-0.1D, -0.2D, -0.05D);
		matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-75.0F));
		
	}
}
