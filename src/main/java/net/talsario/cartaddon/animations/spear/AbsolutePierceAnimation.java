/*
 * Drives a thrust pose through three callbacks registered in the constructor. setup tilts and
 * lowers the entity's matrix stack, angles poses the body and limb parts of the BipedModel, and
 * heldItem places the held item. Each one splits getTime() into ramps held between 0 and 1: a
 * wind-up over 0 to 2, the thrust over 2 to 5 and a pull-back over 6 to 10. Between 5 and 6 the
 * pose holds fully extended. angles and heldItem use identical thrust and recoil formulas, so a
 * timing change must be made in both to keep the item with the limb.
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
import xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper;

public class AbsolutePierceAnimation extends Animation<LivingEntity, BipedModel> {
    public AbsolutePierceAnimation(AnimationId<AbsolutePierceAnimation> animId) {
        super(animId);
        this.setAnimationSetup(this::setup);
        this.setAnimationAngles((entity, ent, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch) -> angles(entity, (BipedModel) ent, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch));
        this.setAnimationHeldItem(this::heldItem);
    }

    private void setup(LivingEntity entity, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, float rotationYaw, float partialTicks) {
        // Adding partialTicks makes the tilt move smoothly between whole steps. At age 1.5,
        // chargeIn is 0.5, which gives a rotation of 5 and a shift of -0.05. From age 3 on, it
        // stays at 18 and -0.1.
        float age = this.getTime() + partialTicks;
        float chargeIn = MathHelper.func_76131_a(age / 3.0F, 0.0F, 1.0F);
        float pitchAngle = MathHelper.func_219799_g(chargeIn, -8.0F, 18.0F);
        float translateY = MathHelper.func_219799_g(chargeIn, 0.0F, -0.1F);
        // The translation comes before the rotation, so the shift happens in the untilted frame.
        matrixStack.func_227861_a_(0.0D, (double) translateY, 0.0D);
        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(pitchAngle));
    }

    private void angles(LivingEntity entity, BipedModel model, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        float time = this.getTime();
        float lunge = MathHelper.func_76131_a(time / 2.0F, 0.0F, 1.0F);
        float thrust = MathHelper.func_76131_a((time - 2.0F) / 3.0F, 0.0F, 1.0F);
        float recoil = MathHelper.func_76131_a((time - 6.0F) / 4.0F, 0.0F, 1.0F);

        // At time 5, with lunge and thrust at 1 and recoil at 0, the body gets 0.50, 0.08 and
        // -0.08. By time 10, recoil has brought the first value back to 0.38.
        float torsoLean = 0.10F + (0.40F * thrust) - (0.12F * recoil);
        float torsoTwist = (0.14F * lunge) - (0.06F * thrust);
        float torsoRoll = -0.08F * thrust;
        model.field_78115_e.field_78795_f = torsoLean;
        model.field_78115_e.field_78796_g = torsoTwist;
        model.field_78115_e.field_78808_h = torsoRoll;

        // At time 5 this is about -0.524 - 1.25 = -1.774 rad, easing to -1.524 once recoil reaches
        // 1. The next two values follow the torso at 0.7 and 0.6 of its twist and roll.
        float armPitch = (float) Math.toRadians(-30.0D) - (1.25F * thrust) + (0.25F * recoil);
        float armYaw = (float) Math.toRadians(-10.0D) + (torsoTwist * 0.7F);
        float armRoll = (float) Math.toRadians(-8.0D) + (torsoRoll * 0.6F);
        model.field_178723_h.field_78795_f = armPitch;
        model.field_178723_h.field_78796_g = armYaw;
        model.field_178723_h.field_78808_h = armRoll;
        // field_178724_i reuses the computed values, negating the last two and offsetting the
        // first by 0.12.
        model.field_178724_i.field_78795_f = armPitch + 0.12F;
        model.field_178724_i.field_78796_g = -armYaw;
        model.field_178724_i.field_78808_h = -armRoll;
        model.field_178723_h.field_78798_e -= 2.3F;
        model.field_178724_i.field_78798_e -= 2.1F;

        // With thrust and lunge both at 1, field_178722_k reaches 0.85 and field_178721_j reaches
        // -0.70.
        float hindLegPitch = (0.65F * thrust) + (0.20F * lunge);
        float frontLegPitch = (-0.85F * thrust) + (0.15F * lunge);
        model.field_178721_j.field_78795_f = frontLegPitch;
        model.field_178722_k.field_78795_f = hindLegPitch;
        model.field_178721_j.field_78796_g = -0.08F * thrust;
        model.field_178722_k.field_78796_g = 0.08F * thrust;
        model.field_178721_j.field_78798_e = 0.25F * thrust;
        model.field_178722_k.field_78798_e = -0.30F * thrust;

        // This block runs after the leg values are set. When getDifferenceToFloor exceeds 1.2, it
        // overwrites all six leg values with one fixed pose.
        if (DevilFruitHelper.getDifferenceToFloor(entity) > 1.2D) {
            model.field_178721_j.field_78795_f = -0.35F;
            model.field_178722_k.field_78795_f = -0.35F;
            model.field_178721_j.field_78796_g = 0.0F;
            model.field_178722_k.field_78796_g = 0.0F;
            model.field_178721_j.field_78798_e = 0.0F;
            model.field_178722_k.field_78798_e = 0.0F;
        }
    }

    private void heldItem(LivingEntity entity, ItemStack stack, ItemCameraTransforms.TransformType transformType, HandSide side, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        // Uses getTime() without partialTicks, so it matches angles rather than setup.
        float thrust = MathHelper.func_76131_a((this.getTime() - 2.0F) / 3.0F, 0.0F, 1.0F);
        float recoil = MathHelper.func_76131_a((this.getTime() - 6.0F) / 4.0F, 0.0F, 1.0F);
        // length goes from 0.10 to 0.55 during the thrust and falls to 0.45 after recoil. With the
        // -0.25 base, the last translation runs -0.35, -0.80, then -0.70, while drop runs -0.10,
        // -0.18, then -0.14.
        float length = MathHelper.func_219799_g(thrust, 0.10F, 0.55F) - (0.10F * recoil);
        float drop = MathHelper.func_219799_g(thrust, -0.10F, -0.18F) + (0.04F * recoil);
        matrixStack.func_227861_a_(0.0D, drop, -0.25D - length);
        // The three fixed rotations follow the translation in this order. Reordering them changes
        // the final orientation, because rotations about different axes do not commute.
        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-92.0F));
        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180.0F));
        matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(-6.0F));
    }
}
