/*
 * Builds a static two-part pose. angles repositions field_178723_h and field_178724_i of a
 * BipedModel, and heldItem adjusts the matrix stack used for the held item. Both are registered in
 * the constructor, and neither reads a time value.
 */
package net.talsario.cartaddon.animations.mochi;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.api.animations.Animation;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;

public class MochiTsukiAnimation extends Animation<LivingEntity, BipedModel> {

    public MochiTsukiAnimation(AnimationId<MochiTsukiAnimation> animId) {
        super(animId);

        this.setAnimationAngles(((entity, entityModel, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch) -> {
            this.angles(entity, (BipedModel) entityModel, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        }));
        this.setAnimationHeldItem(this::heldItem);
    }
    public void angles(LivingEntity player, BipedModel model, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        ModelRenderer arm = model.field_178723_h;
        // These two steps use += and so shift the part from the value it holds on entry, unlike
        // the later lines that assign outright. The compound assignment narrows the double from
        // Math.toRadians to float.
        arm.field_78798_e += 3;
        arm = model.field_178723_h;
        arm.field_78795_f += Math.toRadians(-70D);
        model.field_178723_h.field_78796_g = 0;
        arm = model.field_178724_i;
        // field_178724_i gets absolute values: -80 degrees (about -1.396 radians) and 15 degrees.
        model.field_178724_i.field_78795_f = (float) Math.toRadians(-80D);
        model.field_178724_i.field_78796_g = (float) Math.toRadians(15D);
    }
    public void heldItem(LivingEntity entity, ItemStack stack, ItemCameraTransforms.TransformType transformType, HandSide handSide, MatrixStack matrixStack, IRenderTypeBuffer renderBuffer, int packedLight) {
        // The call with (0.2, -0.2, -0.05) comes before the -75F rotation on the same stack, so
        // the two compose in that order; swapping them changes where the item ends up.
        matrixStack.func_227861_a_(0.2F, -0.2, -0.05D);
        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-75F));
    }
}
