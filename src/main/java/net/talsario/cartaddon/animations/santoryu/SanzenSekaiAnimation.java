package net.talsario.cartaddon.animations.santoryu;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.animations.Animation;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;

/**
 * The charge of Santoryu Ogi: Sanzen Sekai. The user hangs still in the air, leaning forward with
 * both blades crossed in front of the body, before the dash.
 */
public class SanzenSekaiAnimation extends Animation<LivingEntity, BipedModel>
{
	public SanzenSekaiAnimation(AnimationId<SanzenSekaiAnimation> animId)
	{
		super(animId);
		this.setAnimationAngles((entity, ent, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch) -> angles(entity, (BipedModel) ent, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch));
	}

	/**
	 * A fixed pose: the arms point forward and cross (yaw -30 against 30), the body leans 25
	 * degrees and the head tilts back up to look ahead.
	 */
	public void angles(LivingEntity player, BipedModel model, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		model.field_78115_e.field_78795_f = (float) Math.toRadians(25);
		model.field_78116_c.field_78795_f = (float) Math.toRadians(-20);
		model.field_178723_h.field_78795_f = (float) Math.toRadians(-80);
		model.field_178723_h.field_78796_g = (float) Math.toRadians(-30);
		model.field_178724_i.field_78795_f = (float) Math.toRadians(-80);
		model.field_178724_i.field_78796_g = (float) Math.toRadians(30);
		model.field_178723_h.field_78798_e = -2;
		model.field_178724_i.field_78798_e = -2;
		model.field_78115_e.field_78798_e = -2;
		model.field_78116_c.field_78798_e = -2;
	}
}
