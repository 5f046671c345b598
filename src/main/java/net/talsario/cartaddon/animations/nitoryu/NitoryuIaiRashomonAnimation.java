/*
 * Sets a static pose on a BipedModel and alters the held item's matrix stack via callbacks
 * registered with the Animation base class. The constructor passes angles and heldItem to the base
 * class, which later invokes them with the model or the MatrixStack. All angle and item values are
 * constants, so every frame looks alike.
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

public class NitoryuIaiRashomonAnimation extends Animation<LivingEntity, BipedModel> {
	
    public NitoryuIaiRashomonAnimation(AnimationId<NitoryuIaiRashomonAnimation> animId) {
    	super(animId);
        this.setAnimationAngles((entity, model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch) -> angles(entity, (BipedModel) model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch));
        this.setAnimationHeldItem(this::heldItem);
    }
    
    /**
     * Only field_78795_f is written, as toRadians(-40), about -0.698, and both parts get the same
     * value. field_78796_g and field_78808_h keep whatever values they had when this method was
     * called.
     */
    public void angles(LivingEntity entity, BipedModel model, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        model.field_178723_h.field_78795_f = (float) Math.toRadians(-40.0F);
        model.field_178724_i.field_78795_f = (float) Math.toRadians(-40.0F);
    } 
    
    /**
     * Three calls are made on the same stack in this order: func_227861_a_ with (0, -0.2, -0.01),
     * then func_227863_a_ using field_229183_f_ with -180, then func_227863_a_ using
     * field_229179_b_ with 30.
     */
    public void heldItem(LivingEntity entity, ItemStack stack, ItemCameraTransforms.TransformType transformType, HandSide handSide, MatrixStack matrixStack, IRenderTypeBuffer renderBuffer, int packedLight) {
        matrixStack.func_227861_a_(0.0D, -0.2D, -0.01D);
        matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(-180.0F));
        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(30.0F));
    }
}
