/*
 * Holds the head, legs and arms at zero x and y rotation, and turns the whole render matrix in
 * setup. When func_213322_ci().func_82617_b() is zero or above, the matrix is rotated 90 around
 * field_229183_f_ and then by an angle that grows with getTime() around field_229179_b_; otherwise
 * it gets a fixed 90 around field_229179_b_.
 */
package net.talsario.cartaddon.animations.toriphoenixextra;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.api.animations.Animation;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;

public class ReworkedTenseiNoSoenAnimation extends Animation<LivingEntity, BipedModel> 
{
    public ReworkedTenseiNoSoenAnimation(AnimationId<ReworkedTenseiNoSoenAnimation> animId)
    {
        super(animId);
        this.setAnimationSetup(this::setup);
        this.setAnimationAngles((entity, rawModel, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch) -> {
            this.angles(entity, (BipedModel) rawModel, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        });
    }

    /**
     * Only the x and y rotations are reset here, each call, so z rotations set elsewhere are left
     * as they were.
     */
    public void angles(LivingEntity entity, BipedModel entityModel, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) 
    {
        entityModel.field_78116_c.field_78795_f = (float) Math.toRadians(0);
        entityModel.field_78116_c.field_78796_g = (float) Math.toRadians(0);
        entityModel.field_178722_k.field_78796_g = 0F;
        entityModel.field_178722_k.field_78795_f = 0F;
        entityModel.field_178721_j.field_78795_f = 0F;
        entityModel.field_178721_j.field_78796_g = 0F;
        entityModel.field_178724_i.field_78796_g = 0F;
        entityModel.field_178724_i.field_78795_f = 0F;
        entityModel.field_178723_h.field_78795_f = 0F;
        entityModel.field_178723_h.field_78796_g = 0F;
    }
    public void setup(LivingEntity entity, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, float rotationYaw, float partialTicks)
    {
        double time = this.getTime();
        // The angle grows linearly and negatively with time: a time of 1 gives -15π, about -47.12.
        float rot = (float) (time * Math.PI * -15D);

        // A value of exactly zero takes the spinning branch.
        if (entity.func_213322_ci().func_82617_b() >= 0) 
        {
            // Matrix rotations compose, so the spin below is applied in the frame already turned
            // by this first rotation.
            matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(90));
            matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(rot));
        }
        else matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(90));
    }

}
