/*
 * Poses a BipedModel in two phases, split by the base class's getTime(). angles and heldItem both
 * ask timeCheck, so the arm pose and the item's matrix stack switch together once the time reaches
 * 33. The constructor registers setup, angles and heldItem with the Animation base class, which
 * calls each of them on its own schedule.
 */
package net.talsario.cartaddon.animations.pika;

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

public class DivineCutAnimation extends Animation<LivingEntity, BipedModel> {
	public DivineCutAnimation(AnimationId<DivineCutAnimation> animId) {
		super(animId);
        this.setAnimationSetup(this::setup);
        this.setAnimationAngles((entity, model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch) -> angles(entity, (BipedModel) model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch));
        this.setAnimationHeldItem(this::heldItem);
	}
	
	public void setup(LivingEntity entity, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, float rotationYaw, float partialTicks) {
	}
	
	/**
	 * Both branches write only field_78795_f and field_78808_h. The second branch flips the sign
	 * of field_78808_h relative to the first. For example, getTime() of 32 gives toRadians(150),
	 * about 2.618, and ±20, about 0.349. getTime() of 33 gives toRadians(-50), about -0.873, and
	 * ∓0.349.
	 */
	public void angles(LivingEntity entity, BipedModel model, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		if (this.timeCheck()) {
			model.field_178723_h.field_78795_f = (float) Math.toRadians(150.0F);
            model.field_178723_h.field_78808_h = (float) Math.toRadians(20.0F);
            model.field_178724_i.field_78795_f = (float) Math.toRadians(150.0F);
			model.field_178724_i.field_78808_h = (float) Math.toRadians(-20.0F); 
		} else {
			model.field_178723_h.field_78795_f = (float) Math.toRadians(-50.0F);
            model.field_178723_h.field_78808_h = (float) Math.toRadians(-20.0F);
            model.field_178724_i.field_78795_f = (float) Math.toRadians(-50.0F);
			model.field_178724_i.field_78808_h = (float) Math.toRadians(20.0F);
		}
	}

	/**
	 * Only the first func_227863_a_ value depends on the phase: -55 before time 33 and -75 from
	 * then on. The field_229181_d_ (-20) and field_229183_f_ (-7) calls follow in both phases.
	 */
	public void heldItem(LivingEntity entity, ItemStack stack, ItemCameraTransforms.TransformType transformType, HandSide handSide, MatrixStack matrixStack, IRenderTypeBuffer renderBuffer, int packedLight) {
		if (this.timeCheck()) {
			matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-55.0F));			
		} else {
			matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-75.0F));		
		}
		matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-20.0F));
		matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(-7.0F));
	}

	/**
	 * This is true while getTime() is below 33. Time 32 is still the first phase, and 33 and above
	 * is the second.
	 */
	public boolean timeCheck() {
		return this.getTime() < 33;
	}
}
