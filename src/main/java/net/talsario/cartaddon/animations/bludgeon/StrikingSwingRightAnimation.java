/*
 * Mirror image of the left-hand striking swing. The roles of field_178723_h and field_178724_i are
 * swapped, and the Y-type angles and side offsets change sign. The constructor wires angles and
 * heldItem into the Animation base. angles holds a start pose until time 5, then moves the values
 * toward their range ends and adds them to the model in radians.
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

public class StrikingSwingRightAnimation extends Animation<LivingEntity, BipedModel> {

	public StrikingSwingRightAnimation(AnimationId<StrikingSwingRightAnimation> animId) {
		super(animId);
		
		this.setAnimationAngles((entity, model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch) -> this.angles(entity, (BipedModel) model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch));
		this.setAnimationHeldItem(this::heldItem);
	}
	
	public void angles(LivingEntity player, BipedModel model, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		
		float multiplier = 50;
		float time = this.getTime();
		
		float waitTime = 5;
		
		double rightArmX = -200;
		// rightArmY runs downward here, from 20 toward -10, while leftArmY stays at 110
		// throughout.
		double rightArmY =  20;
		double leftArmX = -130;
		double leftArmY =  110;
		
		
		// The check is strict, so at exactly time 5 the start values still hold. At time 6, t2 =
		// 50, which gives rightArmX -150, rightArmY about 3.3 and leftArmX -105. The ends -20, -10
		// and -50 are reached at times 8.6, 6.8 and 8.2, and the values stay there afterward.
		if (time > waitTime) {
			double t2 = (time - waitTime) * multiplier;			
			rightArmX = MathHelper.func_151237_a(-200 + t2, -200, -20);
			rightArmY = MathHelper.func_151237_a(20 - (t2 / 3), -10, 20);
			leftArmX = MathHelper.func_151237_a(-130 + (t2 / 2), -130, -50);
		}

		model.field_178723_h.field_78798_e += 0;
		model.field_178723_h.field_78795_f += Math.toRadians(rightArmX);
		model.field_178723_h.field_78796_g += Math.toRadians(rightArmY);
		
		// The sign of this side offset is opposite to the left-hand variant's +2, which mirrors
		// the pose.
		model.field_178724_i.field_78800_c -= 2;
		model.field_178724_i.field_78798_e -= 2;
		model.field_178724_i.field_78795_f += Math.toRadians(leftArmX);
		model.field_178724_i.field_78796_g += Math.toRadians(leftArmY);
		
		// The same magnitude as the left-hand variant's -30, with the sign flipped.
		model.field_78115_e.field_78796_g += Math.toRadians(30);
	
	}
	
	/**
	 * This is identical to the left-hand heldItem, so the matrix adjustment does not mirror with
	 * the side.
	 */
	public void heldItem(LivingEntity entity, ItemStack stack, ItemCameraTransforms.TransformType transformType, HandSide handSide, MatrixStack matrixStack, IRenderTypeBuffer renderBuffer, int packedLight) {
		
		matrixStack.func_227861_a_(-0.1D, -0.2D, -0.05D);
		matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-75.0F));
		
	}
}
