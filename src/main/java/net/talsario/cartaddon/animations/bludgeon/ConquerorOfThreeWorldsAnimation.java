/*
 * Plays a three-phase overhead slam, with each of the three hooks registered in the constructor
 * choosing its phase from the base Animation's getTime value. Time below 6 is a wind-up, 6 up to
 * 28 is a spin, and 28 onward is a slam. setup, angles and heldItem each keep their own copies of
 * these two bounds, so all three must be changed together to stay in step. In the slam phase,
 * angles and heldItem also choose between two poses using DevilFruitHelper.getDifferenceToFloor,
 * split at a distance greater than 2.
 */
package net.talsario.cartaddon.animations.bludgeon;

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

public class ConquerorOfThreeWorldsAnimation extends Animation <LivingEntity, BipedModel> {
    
    public ConquerorOfThreeWorldsAnimation(AnimationId<ConquerorOfThreeWorldsAnimation> animId)
    {
        super(animId);
        this.setAnimationSetup(this::setup);
        this.setAnimationAngles((entity, model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch) -> this.angles(entity, (BipedModel) model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch));
        this.setAnimationHeldItem(this::heldItem);
    }

    /**
     * Before time 6 neither branch runs, so this method makes no matrix stack call.
     */
    private void setup(LivingEntity entity, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, float rotationYaw, float partialTicks)
    {
        float time = this.getTime();

        float ascendStart = 6F;
        float slamStart = 28F;

        if (time >= ascendStart && time < slamStart)
        {
            // t runs from 0 at time 6 to 1 at time 28; time 17 gives (17 - 6) / 22 = 0.5. The
            // value is bounded to 0..1 by func_76131_a before the lift is derived from it and
            // scaled by 0.22.
            float t = (time - ascendStart) / (slamStart - ascendStart);
            t = MathHelper.func_76131_a(t, 0F, 1F);
            float lift = MathHelper.func_76126_a(t * (float)Math.PI) * 0.22F;
            matrixStack.func_227861_a_(0d, lift, 0d);
        }

        if (time >= slamStart)
        {
            // slamT runs from 0 at time 28 to 1 at time 34, and time 31 gives 0.5, so (int)(25) -
            // 20 = 5. The int cast truncates, and the value moves from -20 at the start to 30 from
            // time 34 on, which match the bounds given to func_76125_a.
            float slamT = MathHelper.func_76131_a((time - slamStart) / 6.0F, 0F, 1F);
            int animTime = (int)(slamT * 50F) - 20;
            animTime = MathHelper.func_76125_a(animTime, -20, 30);
            matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(animTime));
        }
    }

    private void angles(LivingEntity entity, BipedModel model, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
    {
        float time = this.getTime();
        float windupEnd = 6F;
        float spinEnd = 28F;
        
        model.field_178723_h.field_78808_h = 0F;
        model.field_178724_i.field_78808_h = 0F;

        model.field_178723_h.field_78796_g = 0F;
        model.field_178724_i.field_78796_g = 0F;

        if (time < windupEnd)
        {
            // t goes from 0 at time 0 toward 1 at time 6 and is passed to func_219799_g with a
            // start and end value for each field; time 3 gives t = 0.5.
            float t = time / windupEnd;

            model.field_78115_e.field_78795_f = MathHelper.func_219799_g(t, 0F, 0.12F);

            // Both parts receive the same field_78795_f, but field_178724_i gets the negated
            // field_78796_g and field_78808_h angles, making the pose a mirror image.
            model.field_178723_h.field_78795_f = MathHelper.func_219799_g(t, (float)Math.toRadians(-20), (float)Math.toRadians(-85));
            model.field_178724_i.field_78795_f = MathHelper.func_219799_g(t, (float)Math.toRadians(-20), (float)Math.toRadians(-85));

            model.field_178723_h.field_78796_g = MathHelper.func_219799_g(t, (float)Math.toRadians(10), (float)Math.toRadians(18));
            model.field_178724_i.field_78796_g = MathHelper.func_219799_g(t, (float)Math.toRadians(-10), (float)Math.toRadians(-18));

            model.field_178723_h.field_78808_h = MathHelper.func_219799_g(t, 0F, (float)Math.toRadians(6));
            model.field_178724_i.field_78808_h = MathHelper.func_219799_g(t, 0F, (float)Math.toRadians(-6));

            model.field_178721_j.field_78795_f = MathHelper.func_219799_g(t, 0F, 0.35F);
            model.field_178722_k.field_78795_f = MathHelper.func_219799_g(t, 0F, 0.35F);
            return;
        }

        if (time >= windupEnd && time < spinEnd)
        {
            // t is the spin's progress, from 0 at time 6 to 1 at time 28, and drives the raise and
            // close values. spinT is the raw time since 6; it feeds the periodic offsets and is
            // left unbounded.
            float t = (time - windupEnd) / (spinEnd - windupEnd);
            t = MathHelper.func_76131_a(t, 0F, 1F);

            float spinT = time - windupEnd;

            model.field_78115_e.field_78795_f = 0.14F + MathHelper.func_76126_a(time * 0.25F) * 0.02F;
            model.field_78115_e.field_78796_g = MathHelper.func_76126_a(spinT * 0.25F) * 0.03F;

            float raise = MathHelper.func_219799_g(t, (float)Math.toRadians(-85), (float)Math.toRadians(-175));
            model.field_178723_h.field_78795_f = raise + MathHelper.func_76126_a(time * 0.35F) * 0.05F;
            model.field_178724_i.field_78795_f = raise + MathHelper.func_76126_a(time * 0.35F) * 0.05F;

            float close = MathHelper.func_219799_g(t, (float)Math.toRadians(22), (float)Math.toRadians(4));
            model.field_178723_h.field_78796_g = close + MathHelper.func_76126_a(time * 0.4F) * 0.03F;
            // The same periodic term is added on field_178723_h and subtracted on field_178724_i,
            // so the two parts move as mirror images.
            model.field_178724_i.field_78796_g = -close - MathHelper.func_76126_a(time * 0.4F) * 0.03F;

            float roll = MathHelper.func_76126_a(spinT * 0.6F) * 0.1F;
            model.field_178723_h.field_78808_h = (float)Math.toRadians(10) + roll;
            model.field_178724_i.field_78808_h = (float)Math.toRadians(-10) - roll;

            model.field_178721_j.field_78795_f = 0.55F;
            model.field_178722_k.field_78795_f = 0.55F;
            return;
        }

        // Reached only from time 28 on, because both earlier branches return.
        double groundDistance = DevilFruitHelper.getDifferenceToFloor(entity);

        // A distance above 2 selects the first pose, and anything up to 2 selects the second.
        // heldItem uses the same test, which keeps the body and the item matched.
        if (groundDistance > 2.0D)
        {
            model.field_178723_h.field_78795_f = (float)Math.toRadians(150);
            model.field_178724_i.field_78795_f = (float)Math.toRadians(150);
            model.field_178723_h.field_78808_h = (float)Math.toRadians(20);
            model.field_178724_i.field_78808_h = (float)Math.toRadians(-20);
            model.field_178723_h.field_78796_g = (float)Math.toRadians(6);
            model.field_178724_i.field_78796_g = (float)Math.toRadians(-6);

            model.field_178721_j.field_78795_f = 1.2F;
            model.field_178721_j.field_78796_g = -0.1F;
            model.field_178721_j.field_78798_e = -1.0F;

            model.field_178722_k.field_78795_f = 1.2F;
            model.field_178722_k.field_78796_g = 0.1F;
            model.field_178722_k.field_78798_e = -1.0F;

            model.field_78115_e.field_78795_f = 0.1F;
        }
        else
        {
            model.field_178723_h.field_78795_f = (float)Math.toRadians(-50);
            model.field_178724_i.field_78795_f = (float)Math.toRadians(-50);
            model.field_178723_h.field_78808_h = (float)Math.toRadians(-20);
            model.field_178724_i.field_78808_h = (float)Math.toRadians(20);
            model.field_178723_h.field_78796_g = (float)Math.toRadians(10);
            model.field_178724_i.field_78796_g = (float)Math.toRadians(-10);

            model.field_178721_j.field_78795_f = -1.2F;
            model.field_178721_j.field_78796_g = 0.3F;
            model.field_178721_j.field_78798_e = 1.0F;

            model.field_178722_k.field_78795_f = -1.2F;
            model.field_178722_k.field_78796_g = -0.3F;
            model.field_178722_k.field_78798_e = 1.0F;

            model.field_78115_e.field_78795_f = (float)Math.toRadians(20);
        }
    }

    /**
     * Checks run in the same order as angles: spin first, then slam, and the fallback at the end
     * runs for time below 6.
     */
    private void heldItem(LivingEntity entity, ItemStack stack, ItemCameraTransforms.TransformType transformType, HandSide side, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight)
    {
        float time = this.getTime();
        double groundDist = DevilFruitHelper.getDifferenceToFloor(entity);

        float windupEnd = 6F;
        float slamStart = 28F;

        boolean inSpin = time >= windupEnd && time < slamStart;
        boolean inSlam = time >= slamStart;

        if (inSpin)
        {
            float spinT = time - windupEnd;

            matrixStack.func_227861_a_(0D, -0.02D, 0.22D);
            matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-90F));

            // The yaw keeps growing through the spin at 85 per time unit; at time 8, spinT is 2
            // and the yaw is 170.
            float yaw = spinT * 85F;
            matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(yaw));
            matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(MathHelper.func_76126_a(spinT * 0.35F) * 8F));

            float bob = MathHelper.func_76126_a(spinT * 0.5F) * 0.05F;
            matrixStack.func_227861_a_(0D, bob, 0D);
            return;
        }

        if (inSlam)
        {
            // The threshold matches the one in angles. The two branches differ only in the angle
            // passed for Vector3f.field_229179_b_, -55 against -75.
            if (groundDist > 2)
            {
                matrixStack.func_227861_a_(-0.15D, -0.2D, -0.2D);
                matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-55F));
            }
            else
            {
                matrixStack.func_227861_a_(-0.15D, -0.2D, -0.2D);
                matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-75F));
            }

            matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-20F));
            matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(-7F));
            return;
        }

        // t = time / 6, bounded to 0..1, is passed with 0 and -0.1 to func_219799_g; time 3 gives
        // t = 0.5.
        float t = MathHelper.func_76131_a(time / windupEnd, 0F, 1F);
        matrixStack.func_227861_a_(0D, MathHelper.func_219799_g(t, 0F, -0.1F), 0D);
    }
}
