/*
 * Sets a fixed pose on five parts of a BipedModel and turns the held item by an amount that grows
 * with the entity's field_70173_aa counter. Both hooks are registered in the constructor. angles
 * writes its float values into the part fields as given, with no degree conversion. heldItem takes
 * the sign of its turn from the HandSide it receives.
 */
package net.talsario.cartaddon.animations.axestyle;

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

public class MountainEaterAnimation extends Animation<LivingEntity, BipedModel> {

    public MountainEaterAnimation(AnimationId<MountainEaterAnimation> animId) {
        super(animId);
        this.setAnimationAngles((entity, model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch) -> this.angles(entity, (BipedModel) model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch));
        this.setAnimationHeldItem(this::heldItem);
    }

    public void angles(LivingEntity player, BipedModel model, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // This one value feeds the field_78795_f of field_178721_j, field_178722_k and
        // field_78115_e, so changing it moves all three together.
        float angles = 45F;
        model.field_178721_j.field_78797_d = 10F; // y
        model.field_178721_j.field_78798_e = 8F; // z
        model.field_178721_j.field_78795_f = angles; // x

        model.field_178722_k.field_78798_e = 1F;
        model.field_178722_k.field_78795_f = angles;

        model.field_78115_e.field_78795_f = angles;

        model.field_178724_i.field_78795_f = 45F;
        model.field_178724_i.field_78808_h = -45F;

        model.field_178723_h.field_78795_f = 45F;
        model.field_178723_h.field_78808_h = 45F;

    }

    public void heldItem(LivingEntity entity, ItemStack stack, ItemCameraTransforms.TransformType transformType, HandSide handSide, MatrixStack matrixStack, IRenderTypeBuffer renderBuffer, int packedLight) {
        // % binds before *, so the counter is first reduced to 0..359 and then scaled. A counter
        // of 365 gives 5 * 300 = 1500, and for a non-negative counter the result stays between 0
        // and 107700.
        float rotationAngle = entity.field_70173_aa % 360 * 300F;
        matrixStack.func_227861_a_(0d, 0d, 0d);
        // HandSide.RIGHT gets the positive angle and any other side gets its negation, so the two
        // hands turn in opposite directions.
        if (handSide == HandSide.RIGHT)
            matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(rotationAngle));
        else
            matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(-rotationAngle));
        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90F));
    }
}
