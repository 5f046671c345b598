/*
 * Holds a BipedModel in one fixed pose. The constructor registers angles with the base Animation
 * and casts the model to BipedModel. Every value in angles is a constant set with =, and none
 * reads getTime() or the callback arguments, so each call produces the same pose.
 */
package net.talsario.cartaddon.animations.santoryu;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.animations.Animation;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;

public class OniGiriChargeAnimation extends Animation<LivingEntity, BipedModel>
{

	public OniGiriChargeAnimation(AnimationId<OniGiriChargeAnimation> animId)
	{
		super(animId);
		this.setAnimationAngles((entity, ent, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch) -> angles(entity, (BipedModel) ent, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch));
	}

	public void angles(LivingEntity player, BipedModel model, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		// Angles are written in degrees and converted, so 30 becomes about 0.524 rad.
		model.field_78115_e.field_78795_f = (float) Math.toRadians(30);
		// field_178723_h and field_178724_i mirror each other. Both get a -90 field_78795_f, their
		// field_78796_g values are -85 and 85, and their field_78800_c values are -2 and 2, with
		// equal field_78797_d and field_78798_e.
		model.field_178723_h.field_78795_f = (float) Math.toRadians(-90);
		model.field_178723_h.field_78796_g = (float) Math.toRadians(-85);
		model.field_178724_i.field_78795_f = (float) Math.toRadians(-90);
		model.field_178724_i.field_78796_g = (float) Math.toRadians(85);
		model.field_178724_i.field_78797_d = 4.5F;
		model.field_178724_i.field_78800_c = 2;
		model.field_178724_i.field_78798_e = -3;
		model.field_178723_h.field_78797_d = 4.5F;
		model.field_178723_h.field_78800_c = -2;
		model.field_178723_h.field_78798_e = -3;
		model.field_78115_e.field_78798_e = -3;
		model.field_78115_e.field_78797_d = 0.75F;
		model.field_78116_c.field_78798_e = -2;
		model.field_78116_c.field_78797_d = 1;
	}

}
