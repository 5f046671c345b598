/*
 * Holds a fixed stance made of two hooks registered in the constructor. angles clears and then
 * sets fields on field_178721_j and field_178722_k, and it zeroes field_78795_f, field_78796_g and
 * field_78808_h on field_178724_i and field_178723_h. setup makes three matrix stack calls.
 * Neither hook reads its entity, time or limb inputs, so every call gives the same result.
 */
package net.talsario.cartaddon.animations.blackleg;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.api.animations.Animation;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;

public class HachisAnimation extends Animation<LivingEntity, BipedModel> {

    public HachisAnimation(AnimationId<HachisAnimation> animId) {
        super(animId);

        this.setAnimationSetup(this::setup);

        this.setAnimationAngles((entity, model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch) -> this.angles(entity, (BipedModel) model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch));
    }

    public void angles(LivingEntity entity, BipedModel model, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

        ModelRenderer leg = model.field_178721_j;
        // The chained assignment zeroes all three fields of the part before the lines below set
        // new values. Fields left untouched afterwards, such as field_78808_h here, stay at zero
        // rather than keeping an earlier pose.
        leg.field_78808_h = model.field_178721_j.field_78796_g = model.field_178721_j.field_78795_f = 0.0F;
        leg = model.field_178722_k;
        leg.field_78808_h = model.field_178722_k.field_78796_g = model.field_178722_k.field_78795_f = 0.0F;

        // Because field_78795_f was just zeroed, the 0.5 factor has no effect and the result is
        // 2.3 - PI, about -0.842. The next line likewise gives -PI - 2.2, about -5.342.
        model.field_178721_j.field_78795_f = model.field_178721_j.field_78795_f * 0.5F - (float)Math.PI + 2.3f;
        model.field_178721_j.field_78796_g = model.field_178721_j.field_78796_g * 0.5F - (float)Math.PI - 2.2f;
        model.field_78116_c.field_78796_g = 20f;
        model.field_178721_j.field_78806_j = false;
        model.field_178722_k.field_78795_f = 120f;
        model.field_178722_k.field_78796_g = -75f;

        model.field_178724_i.field_78795_f = 0;
        model.field_178724_i.field_78796_g = 0;
        model.field_178724_i.field_78808_h = 0;

        model.field_178723_h.field_78795_f = 0;
        model.field_178723_h.field_78796_g = 0;
        model.field_178723_h.field_78808_h = 0;


    }

    public void setup(LivingEntity entity, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, float rotationYaw, float partialTicks) {
        // MatrixStack calls compose in order, so the 0.3 offset below acts in the frame left by
        // the two earlier calls. Reordering them would move the model differently.
        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-45f));
        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-45f));
        matrixStack.func_227861_a_(0.0D, 0.3D, 0.0D);
    }
}
