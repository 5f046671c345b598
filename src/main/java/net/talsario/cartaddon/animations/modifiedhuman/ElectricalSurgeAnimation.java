/*
 * Poses a BipedModel with one side raised straight up, choosing the side from the entity's
 * func_184591_cq() result, and tilts the whole render by a fixed 15.0F through setup. The
 * constructor registers both callbacks by method reference. angles takes an EntityModel and does
 * nothing for models that are not a BipedModel. No value depends on ticks, so the pose is static.
 */
package net.talsario.cartaddon.animations.modifiedhuman;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.api.animations.Animation;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;

public class ElectricalSurgeAnimation extends Animation<LivingEntity, EntityModel<LivingEntity>> {

    public ElectricalSurgeAnimation(AnimationId<ElectricalSurgeAnimation> animId) {
        super(animId);

        this.setAnimationSetup(this::setup);
        this.setAnimationAngles(this::angles);
    }

    public void setup(LivingEntity entity, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, float rotationYaw, float partialTicks) {
        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(15.0F));
    }

    public void angles(LivingEntity entity, EntityModel<LivingEntity> model, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        if (model instanceof BipedModel) {
            BipedModel<LivingEntity> bipedModel = (BipedModel) model;
            // The three field_78116_c values are zeroed first, and field_178720_f.func_217177_a
            // receives field_78116_c only afterwards, so that call sees the zeroed values; moving
            // it above would pass on the earlier pose instead.
            bipedModel.field_78116_c.field_78795_f = 0.0F;
            bipedModel.field_78116_c.field_78796_g = 0.0F;
            bipedModel.field_78116_c.field_78808_h = 0.0F;
            bipedModel.field_178720_f.func_217177_a(bipedModel.field_78116_c);
            // HandSide.RIGHT sets field_178723_h to 180 degrees (π, about 3.14 radians) and angles
            // field_178724_i. Any other value mirrors this, but the lowered part then gets 3
            // degrees instead of 5.
            if (entity.func_184591_cq() == HandSide.RIGHT) {
                bipedModel.field_178724_i.field_78808_h = (float) Math.toRadians(-15D);
                bipedModel.field_178724_i.field_78795_f = (float) Math.toRadians(5D);
                bipedModel.field_178723_h.field_78795_f = (float) Math.toRadians(180D);
            } else {
                bipedModel.field_178723_h.field_78808_h = (float) Math.toRadians(15D);
                bipedModel.field_178723_h.field_78795_f = (float) Math.toRadians(3D);
                bipedModel.field_178724_i.field_78795_f = (float) Math.toRadians(180D);
            }
            bipedModel.field_178721_j.field_78808_h = (float) Math.toRadians(3D);
            bipedModel.field_178721_j.field_78795_f = (float) Math.toRadians(-5D);
            // This is the only relative step: it subtracts 2 from the value field_178721_j holds
            // on entry, while every other field here is assigned.
            bipedModel.field_178721_j.field_78798_e -= 2;
            bipedModel.field_178722_k.field_78808_h = (float) Math.toRadians(-3D);
            bipedModel.field_178722_k.field_78795_f = (float) Math.toRadians(3D);
        }
    }
}
