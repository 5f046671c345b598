/*
 * Sways a BipedModel pose over time. The constructor registers angles with the base Animation, and
 * angles shifts the pivots of field_178723_h and field_178724_i and sets their rotations from one
 * wave phase taken from getTime().
 */
package net.talsario.cartaddon.animations.ryusoken;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;

import xyz.pixelatedw.mineminenomi.api.animations.Animation;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;

public class DragonsWrathAnimation extends Animation<LivingEntity, BipedModel>
{

	public DragonsWrathAnimation(AnimationId<DragonsWrathAnimation> animId)
	{
		super(animId);
		// The lambda casts the model to BipedModel, so a model of any other type throws
		// ClassCastException here.
		this.setAnimationAngles((entity, ent, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch) -> angles(entity, (BipedModel) ent, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch));
	}

	public void angles(LivingEntity player, BipedModel model, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		// The wave argument partialTick * π * 1.8 equals getTime() * 0.18π, so one full cycle
		// takes about 11.1 units of getTime().
		float partialTick = this.getTime() * 0.1F;
		// These four pivot shifts use += and -=, so they add to whatever values the parts already
		// hold rather than setting them.
		model.field_178723_h.field_78797_d += 2;
		model.field_178724_i.field_78797_d -= 2;
		model.field_178723_h.field_78798_e -= 2;
		model.field_178724_i.field_78798_e -= 2;
		// The two field_78795_f values swing in opposite directions by func_76126_a / 7, which is
		// at most about 0.143 rad. At getTime() near 2.78 the wave is at 1, so this line gives
		// -1.920 + 0.143 = -1.777 rad.
		model.field_178724_i.field_78795_f = (float) Math.toRadians(-110) + (MathHelper.func_76126_a((float) (partialTick * Math.PI * 1.8)) / 7F);
		model.field_178723_h.field_78795_f = (float) Math.toRadians(-70) - (MathHelper.func_76126_a((float) (partialTick * Math.PI * 1.8)) / 7F);
		model.field_178724_i.field_78796_g = (float) Math.toRadians(25);
		model.field_178723_h.field_78796_g = (float) Math.toRadians(-25);

		model.field_178723_h.field_78808_h = (MathHelper.func_76134_b((float) (partialTick * Math.PI * 1.8)) / 7F);
		model.field_178724_i.field_78808_h = (MathHelper.func_76134_b((float) (partialTick * Math.PI * 1.8)) / 7F);
	}

}
