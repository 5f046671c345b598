/*
 * Mirror of the left-hand White Serpent pose, with field_178723_h and field_178724_i swapped. The
 * sideways offset and the two last rotations have flipped signs. The pose has no time input, and
 * no held-item callback is registered.
 */
package net.talsario.cartaddon.animations.bludgeon;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.animations.Animation;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;

public class WhiteSerpentRightAnimation extends Animation<LivingEntity, BipedModel> {

	public WhiteSerpentRightAnimation(AnimationId<WhiteSerpentRightAnimation> animId) {
		super(animId);
		
		this.setAnimationAngles((entity, model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch) -> this.angles(entity, (BipedModel) model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch));
	}
	
	public void angles(LivingEntity entity, BipedModel model, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		
		model.field_178724_i.field_78795_f = (float) Math.toRadians(30);
		
		// This offset and the +1 below keep the left variant's signs. Only the third offset, +2,
		// is mirrored.
		model.field_178723_h.field_78798_e -= 2;
		model.field_178723_h.field_78797_d += 1;
		model.field_178723_h.field_78800_c += 2;
		model.field_178723_h.field_78795_f = (float) Math.toRadians(-40);
		model.field_178723_h.field_78808_h = (float) Math.toRadians(20);
		model.field_178723_h.field_78796_g = (float) Math.toRadians(40);
	
	}	
}
