/*
 * Holds a repeating stance with a constantly turning held item, through setup, angles and heldItem
 * registered in the constructor. setup rocks the entity's matrix stack, angles mixes three waves
 * of different speeds with fixed limb angles, and heldItem turns the item at a steady rate. No
 * value is clamped, so the motion keeps cycling for as long as getTime() grows.
 */
package net.talsario.cartaddon.animations.spear;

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

public class SpinStanceAnimation extends Animation<LivingEntity, BipedModel> {

    public SpinStanceAnimation(AnimationId<SpinStanceAnimation> animId) {
        super(animId);
        this.setAnimationSetup(this::setup);
        this.setAnimationAngles((entity, ent, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch) -> angles(entity, (BipedModel) ent, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch));
        this.setAnimationHeldItem(this::heldItem);
    }

    private void setup(LivingEntity entity, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, float rotationYaw, float partialTicks) {
        // Adding partialTicks keeps the rock smooth between steps. The rotation swings between -2
        // and 2, with one cycle about every 34.9 units of age.
        float age = this.getTime() + partialTicks;
        float lean = MathHelper.func_76126_a(age * 0.18F) * 2.0F;
        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(lean));
    }

    private void angles(LivingEntity entity, BipedModel model, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        float time = this.getTime();
        // The waves run at rates 0.22, 0.18 and 0.12, so they drift in and out of step. The body's
        // field_78795_f, crouch + coil, stays between 0.13 and 0.27 rad.
        float coil = MathHelper.func_76126_a(time * 0.22F) * 0.04F;
        float twist = MathHelper.func_76126_a(time * 0.18F) * 0.10F;
        float crouch = 0.20F + MathHelper.func_76126_a(time * 0.12F) * 0.03F;
        model.field_78115_e.field_78795_f = crouch + coil;
        model.field_78115_e.field_78796_g = twist;

        // Only the first two rotations of each of these two parts follow the waves. Their
        // field_78808_h values of -95 and 35 degrees and every leg angle below are constants, and
        // the field_78798_e values shift with -=.
        model.field_178723_h.field_78795_f = (float) Math.toRadians(-20.0D) + coil;
        model.field_178723_h.field_78796_g = (float) Math.toRadians(-8.0D) + (twist * 0.6F);
        model.field_178723_h.field_78808_h = (float) Math.toRadians(-95.0D);
        model.field_178724_i.field_78795_f = (float) Math.toRadians(-55.0D) + (coil * 0.5F);
        model.field_178724_i.field_78796_g = (float) Math.toRadians(55.0D) - (twist * 0.4F);
        model.field_178724_i.field_78808_h = (float) Math.toRadians(35.0D);
        model.field_178723_h.field_78798_e -= 1.8F;
        model.field_178724_i.field_78798_e -= 1.0F;

        model.field_178721_j.field_78795_f = (float) Math.toRadians(18.0D);
        model.field_178721_j.field_78796_g = (float) Math.toRadians(-8.0D);
        model.field_178721_j.field_78808_h = (float) Math.toRadians(2.0D);
        model.field_178722_k.field_78795_f = (float) Math.toRadians(28.0D);
        model.field_178722_k.field_78796_g = (float) Math.toRadians(12.0D);
        model.field_178722_k.field_78808_h = (float) Math.toRadians(-2.0D);
    }

    private void heldItem(LivingEntity entity, ItemStack stack, ItemCameraTransforms.TransformType transformType, HandSide side, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        float time = this.getTime();
        // The item turns 80 per unit of getTime(), completing one full turn every 4.5 units. This
        // rotation comes after the -75 and -20 turns, so it acts about the axis as already tilted.
        float spin = time * 80.0F;
        matrixStack.func_227861_a_(-0.10D, -0.20D, -0.25D);
        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-75.0F));
        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-20.0F));
        matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(spin));
    }
}
