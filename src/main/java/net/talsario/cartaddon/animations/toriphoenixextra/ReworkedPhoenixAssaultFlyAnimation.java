/*
 * Tilts a biped model and raises its render matrix in two steps, chosen by how far the entity has
 * moved along two axes: the absolute differences between field_70169_q and func_226277_ct_() and
 * between field_70166_s and func_226281_cx_(). angles and setup each recompute these differences
 * and compare them to THRESHOLD_1 and THRESHOLD_2, so pose and lift change at the same points.
 * angles picks a body tilt of ±45 or ±60 degrees by the sign of a dot product against the look
 * vector, and copies it to the arms unless field_70733_aJ is above zero. For a
 * ReworkedPhoenixAssaultModel it also moves the tail bones and legs.
 */
package net.talsario.cartaddon.animations.toriphoenixextra;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.talsario.cartaddon.models.morphs.ReworkedPhoenixAssaultModel;

import xyz.pixelatedw.mineminenomi.api.animations.Animation;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;

public class ReworkedPhoenixAssaultFlyAnimation extends Animation<LivingEntity, BipedModel> 
{
    /**
     * Either axis reaching a threshold is enough; for example a difference of 0.3 on one axis and
     * 0 on the other selects the first tier.
     */
    private static final double THRESHOLD_1 = .2D;
    private static final double THRESHOLD_2 = .6D;
    
    public ReworkedPhoenixAssaultFlyAnimation(AnimationId<ReworkedPhoenixAssaultFlyAnimation> animId)
    {
        super(animId);
        // Both callbacks are registered here, and they share only the two constants, no per-call
        // state.
        this.setAnimationSetup(this::setup);
        this.setAnimationAngles((entity, rawModel, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch) -> {
            this.angles(entity, (BipedModel) rawModel, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        });
    }

    public void angles(LivingEntity entity, BipedModel model, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) 
    {
        // The absolute value drops the sign, so the direction used below comes only from dot.
        double posXDiff = Math.abs(entity.field_70169_q - entity.func_226277_ct_());
        double posZDiff = Math.abs(entity.field_70166_s - entity.func_226281_cx_());
        Vector3d look = entity.func_70040_Z();
        Vector3d old = new Vector3d(entity.field_70169_q, entity.field_70167_r, entity.field_70166_s);
        // positive when moving towards where the entity looks, negative when moving away
        double dot = entity.func_213303_ch().func_178788_d(old).func_72432_b().func_72430_b(look);
        // Tilt stays 0 when neither threshold is reached, so the body is written back to level
        // each call.
        float tilt = 0.0F;

        // The second check runs after the first and overwrites it: a difference of 0.7 with dot >
        // 0 gives 45, then 60 degrees. A dot of zero or below takes the negative angle.
        if (posXDiff >= THRESHOLD_1 || posZDiff >= THRESHOLD_1) tilt = (float) Math.toRadians(dot > 0 ? 45.0D : -45.0D);
        if (posXDiff >= THRESHOLD_2 || posZDiff >= THRESHOLD_2) tilt = (float) Math.toRadians(dot > 0 ? 60.0D : -60.0D);

        model.field_78115_e.field_78795_f = tilt;

        // arms only follow the body while not swinging
        if(entity.field_70733_aJ <= 0.0F)
        {
            model.field_178723_h.field_78795_f = tilt;
            model.field_178724_i.field_78795_f = tilt;
        }

        // Other models get only the body and arm tilt.
        if(model instanceof ReworkedPhoenixAssaultModel)
        {
            final ReworkedPhoenixAssaultModel morph = (ReworkedPhoenixAssaultModel) model;
            // A dot of exactly zero matches neither branch, so tail and legs keep whatever values
            // they already had.
            if (dot > 0)
            {
                if (posXDiff >= THRESHOLD_1 || posZDiff >= THRESHOLD_1)
                {
                    // When the second tier also holds, the block below overwrites these values in
                    // the same call, so at 0.7 the tails end at 4.0, not 6.2.
                    ModelRenderer bone = morph.tail1, bone2 = morph.tail2, bone3 = morph.tail3;
                    bone3.field_78797_d = bone2.field_78797_d = bone.field_78797_d = 6.2F;
                    bone3.field_78798_e = bone2.field_78798_e = bone.field_78798_e = 8F;
                    // Reusing the variables lets one chained assignment set rightLeg and
                    // field_178722_k together.
                    bone = morph.rightLeg;
                    bone2 = model.field_178722_k;
                    bone2.field_78797_d = bone.field_78797_d = 8F;
                    bone2.field_78798_e = bone.field_78798_e = 8F;
                    // At 60 degrees, tilt is about 1.047, so the legs get about 1.447 radians.
                    bone.field_78795_f = bone2.field_78795_f = tilt + 0.4F;
                }
                if (posXDiff >= THRESHOLD_2 || posZDiff >= THRESHOLD_2)
                {
                    ModelRenderer bone = morph.tail1, bone2 = morph.tail2, bone3 = morph.tail3;
                    bone3.field_78797_d = bone2.field_78797_d = bone.field_78797_d = 4.0F;
                    bone3.field_78798_e = bone2.field_78798_e = bone.field_78798_e = 8F;
                    bone = morph.rightLeg;
                    bone2 = model.field_178722_k;
                    bone2.field_78797_d = bone.field_78797_d = 5.6F;
                    bone2.field_78798_e = bone.field_78798_e = 10F;
                    bone.field_78795_f = bone2.field_78795_f = tilt + 0.4F;
                }
            }
            else if (dot < 0)
            {
                // Mirrors the forward case with negative z offsets and 0.4 subtracted from the
                // tilt.
                if (posXDiff >= THRESHOLD_1 || posZDiff >= THRESHOLD_1)
                {
                    ModelRenderer bone = morph.tail1, bone2 = morph.tail2, bone3 = morph.tail3;
                    bone3.field_78797_d = bone2.field_78797_d = bone.field_78797_d = 11.5F;
                    bone3.field_78798_e = bone2.field_78798_e = bone.field_78798_e = -8F;
                    bone = morph.rightLeg;
                    bone2 = model.field_178722_k;
                    bone2.field_78797_d = bone.field_78797_d = 8F;
                    bone2.field_78798_e = bone.field_78798_e = -8F;
                    // At -45 degrees the tilt is about -0.785, so the legs get about -1.185
                    // radians.
                    bone.field_78795_f = bone2.field_78795_f = tilt - 0.4F;
                }
                if (posXDiff >= THRESHOLD_2 || posZDiff >= THRESHOLD_2)
                {
                    ModelRenderer bone = morph.tail1, bone2 = morph.tail2, bone3 = morph.tail3;
                    bone3.field_78797_d = bone2.field_78797_d = bone.field_78797_d = 9.3F;
                    bone3.field_78798_e = bone2.field_78798_e = bone.field_78798_e = -8F;
                    bone = morph.rightLeg;
                    bone2 = model.field_178722_k;
                    bone2.field_78797_d = bone.field_78797_d = 5.6F;
                    bone2.field_78798_e = bone.field_78798_e = -10F;
                    bone.field_78795_f = bone2.field_78795_f = tilt - 0.4F;
                }
            }
        }
    }
    public void setup(LivingEntity entity, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, float rotationYaw, float partialTicks)
    {
        double posXDiff = Math.abs(entity.field_70169_q - entity.func_226277_ct_());
        double posZDiff = Math.abs(entity.field_70166_s - entity.func_226281_cx_());
        double lift = 0.0D;
        if (posXDiff >= THRESHOLD_1 || posZDiff >= THRESHOLD_1) lift = 0.3D;
        if (posXDiff >= THRESHOLD_2 || posZDiff >= THRESHOLD_2) lift = 0.4D;
        // Lift is 0, 0.3 or 0.4 along y, following the same tiers as the tilt.
        matrixStack.func_227861_a_(0.0D, lift, 0.0D);
    }
}
