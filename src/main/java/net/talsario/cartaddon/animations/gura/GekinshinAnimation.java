/*
 * Rotates one arm part of a biped model by an angle that depends on time, choosing field_178723_h
 * or field_178724_i from the result of func_184591_cq on the entity. The pose is applied only when
 * the entity is non-null and func_70089_S returns true; otherwise the model is left untouched.
 */
package net.talsario.cartaddon.animations.gura;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;

import xyz.pixelatedw.mineminenomi.api.animations.Animation;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;

public class GekinshinAnimation extends Animation<LivingEntity, BipedModel> {

	/**
	 * Degrees per unit of getTime. At 20, the angle crosses its whole range of 130 degrees in 6.5
	 * time units.
	 */
	private static final double SPEED = 20D;

	public GekinshinAnimation(AnimationId<GekinshinAnimation> animId) {
		super(animId);
		
		this.setAnimationAngles((entity, model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch) -> this.angles(entity, (BipedModel) model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch));
	}
	
	public void angles(LivingEntity player, BipedModel model, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		
	    	// Worked values: at time 0 the raw value is 1600, which is held at 80. Up to time 76
	    	// it stays 80, at time 80 it is 0, and from time 82.5 on it is held at -50.
	    	double angle = MathHelper.func_151237_a((80L - this.getTime()) * SPEED, -50, 80);
	    	if (player != null && player.func_70089_S()) {
	            // If the result matches neither RIGHT nor LEFT, neither branch runs and no part
	            // changes.
	            if (player.func_184591_cq() == HandSide.RIGHT) {
	                // The sign is negated on this side, so the two branches turn their parts in
	                // opposite directions by the same amount.
	                model.field_178723_h.field_78808_h = (float) Math.toRadians(-angle);
	                model.field_178723_h.field_78795_f = (float) Math.toRadians(-10);
	            }
	            else if (player.func_184591_cq() == HandSide.LEFT) {
	                model.field_178724_i.field_78808_h = (float) Math.toRadians(angle);
	                model.field_178724_i.field_78795_f = (float) Math.toRadians(-10);
	            }
	    	}
	    
	}
}
