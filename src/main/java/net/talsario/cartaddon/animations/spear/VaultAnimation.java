/*
 * Animates a spear vault on a biped in three stages: a plant-and-push crouch over ticks 0–6, a
 * lift through the air over ticks 6–16, then from tick 16 either an airborne dive-and-slam or a
 * landing pose. The constructor registers three callbacks on the Animation base. setup moves and
 * tilts the whole entity's matrix, angles writes the body, arm and leg rotations, and heldItem
 * places the held item. All three read the same getTime() value and repeat the same phase
 * boundaries, so a boundary change must be made in every method to keep body, limbs and item in
 * step. From tick 16, angles and heldItem both branch on whether the floor is more than 2.0 below
 * the entity.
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

public class VaultAnimation extends Animation<LivingEntity, BipedModel>
{
    public VaultAnimation(AnimationId<VaultAnimation> animId)
    {
        super(animId);
        this.setAnimationSetup(this::setup);
        // The angles callback receives the model untyped, so the lambda casts it to BipedModel
        // before forwarding all the other arguments unchanged.
        this.setAnimationAngles((entity, model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch) -> this.angles(entity, (BipedModel) model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch));
        this.setAnimationHeldItem(this::heldItem);
    }

    /**
     * Applies whole-body transforms on top of the entity's render matrix. Between ticks 6 and 16
     * it raises and pitches the body along a half sine wave, and from tick 22 it adds a forward
     * pitch. Nothing is applied from 0 to 6 or from 16 to 22.
     */
    private void setup(LivingEntity entity, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, float rotationYaw, float partialTicks)
    {
        float time = this.getTime();
        float PLANT_END = 6.0F;
        float APEX_END = 16.0F;
        float SLAM_START = 22.0F;

        // Lift the whole body and tilt it slightly during the vault.
        if (time >= PLANT_END && time < APEX_END)
        {
            float t = MathHelper.func_76131_a((time - PLANT_END) / (APEX_END - PLANT_END), 0.0F, 1.0F);
            // At tick 11, t = (11-6)/10 = 0.5, so sin(0.5π) gives the peak lift of 0.42 and the
            // full -6° pitch. At ticks 6 and 16 both are zero, so the lift starts and ends flush
            // with the unshifted body.
            float lift = MathHelper.func_76126_a(t * (float) Math.PI) * 0.42F;
            matrixStack.func_227861_a_(0.0D, lift, 0.0D);
            matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-6.0F * MathHelper.func_76126_a(t * (float) Math.PI)));
        }

        // Pitch the body forward for the slam.
        if (time >= SLAM_START)
        {
            // Progress runs over six ticks from tick 22 and then holds at 1, so the pitch moves
            // from -10° to 35° by tick 28 and stays there. For example, tick 25 gives t = 0.5 and
            // a pitch of 12.5°.
            float t = MathHelper.func_76131_a((time - SLAM_START) / 6.0F, 0.0F, 1.0F);
            float pitch = MathHelper.func_219799_g(t, -10.0F, 35.0F);
            matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(pitch));
        }
    }

    /**
     * Recomputes the whole pose on every call. Body, arm and leg rotations and the legs' Z pivots
     * are zeroed first, then exactly one branch of the if/else chain writes the pose, and the
     * arms' Z pivots are shifted last.
     */
    private void angles(LivingEntity entity, BipedModel model, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
    {
        float time = this.getTime();
        float PLANT_END = 6.0F;
        float APEX_END = 16.0F;
        float SLAM_START = 22.0F;

        final double groundDist = DevilFruitHelper.getDifferenceToFloor(entity);
        // This is only consulted once time reaches 16; before that the pose follows time alone. A
        // vault that is still high at tick 16 gets the slam pose, and one near the floor switches
        // straight to the landing pose.
        final boolean airborne = groundDist > 2.0D;

        // ---- Core reset ----
        model.field_78115_e.field_78795_f = 0.0F;
        model.field_78115_e.field_78796_g = 0.0F;
        model.field_78115_e.field_78808_h = 0.0F;

        model.field_178723_h.field_78795_f = 0.0F;
        model.field_178723_h.field_78796_g = 0.0F;
        model.field_178723_h.field_78808_h = 0.0F;

        model.field_178724_i.field_78795_f = 0.0F;
        model.field_178724_i.field_78796_g = 0.0F;
        model.field_178724_i.field_78808_h = 0.0F;

        // Leg Z pivots are reset here because the air, slam and landing branches move them. The
        // plant branch never sets them, so it relies on this zero.
        model.field_178721_j.field_78795_f = 0.0F;
        model.field_178721_j.field_78796_g = 0.0F;
        model.field_178721_j.field_78808_h = 0.0F;
        model.field_178721_j.field_78798_e = 0.0F;

        model.field_178722_k.field_78795_f = 0.0F;
        model.field_178722_k.field_78796_g = 0.0F;
        model.field_178722_k.field_78808_h = 0.0F;
        model.field_178722_k.field_78798_e = 0.0F;

        // ---- PLANT & PUSH (0..6) ----
        if (time < PLANT_END)
        {
            // At tick 3, t = 0.5, so the torso tilts 0.20 rad, both arms sit at -80° and the legs
            // crouch 0.375 rad.
            float t = MathHelper.func_76131_a(time / PLANT_END, 0.0F, 1.0F);

            // Torso tilts forward as it pushes
            model.field_78115_e.field_78795_f = MathHelper.func_219799_g(t, 0.0F, 0.40F);

            // Slight twist
            model.field_78115_e.field_78796_g = MathHelper.func_219799_g(t, 0.0F, 0.06F);

            // Hands drive down/back like pushing off
            float armBack = MathHelper.func_219799_g(t, (float) Math.toRadians(-25), (float) Math.toRadians(-135));
            // Both arms share one pitch, while the yaw and roll below are mirrored by sign so the
            // pose stays symmetric.
            model.field_178723_h.field_78795_f = armBack;
            model.field_178724_i.field_78795_f  = armBack;

            // Slight outward flare
            float flare = MathHelper.func_219799_g(t, (float) Math.toRadians(8), (float) Math.toRadians(14));
            model.field_178723_h.field_78796_g = flare;
            model.field_178724_i.field_78796_g  = -flare;

            // Arms roll outward a little
            float sway = MathHelper.func_219799_g(t, 0.0F, (float) Math.toRadians(10));
            model.field_178723_h.field_78808_h = sway;
            model.field_178724_i.field_78808_h  = -sway;

            // Crouch to load the legs
            float crouch = MathHelper.func_219799_g(t, 0.0F, 0.75F);
            model.field_178721_j.field_78795_f = crouch;
            model.field_178722_k.field_78795_f = crouch;

            // Spread the legs a touch
            model.field_178721_j.field_78796_g = MathHelper.func_219799_g(t, 0.0F, -0.08F);
            model.field_178722_k.field_78796_g = MathHelper.func_219799_g(t, 0.0F, 0.08F);
        }
        // ---- AIR (6..16) ----
        else if (time >= PLANT_END && time < APEX_END)
        {
            // The torso, arm pitch, flare and leg tuck start from the values the plant branch ends
            // on (0.40, -135°, 14° and 0.75), so those parts continue without a jump at tick 6.
            float t = MathHelper.func_76131_a((time - PLANT_END) / (APEX_END - PLANT_END), 0.0F, 1.0F);

            // Torso straightens with a slight bob
            model.field_78115_e.field_78795_f = MathHelper.func_219799_g(t, 0.40F, 0.08F) + (MathHelper.func_76126_a((time - PLANT_END) * 0.45F) * 0.03F);
            model.field_78115_e.field_78796_g = MathHelper.func_76126_a((time - PLANT_END) * 0.25F) * 0.05F;

            // Arms raised up
            float armUp = MathHelper.func_219799_g(t, (float) Math.toRadians(-135), (float) Math.toRadians(-175));

            // Small oscillation on the raised arms
            float flutter = MathHelper.func_76126_a((time - PLANT_END) * 0.55F) * 0.05F;

            model.field_178723_h.field_78795_f = armUp + flutter;
            model.field_178724_i.field_78795_f  = armUp + flutter;

            float flare = MathHelper.func_219799_g(t, (float) Math.toRadians(14), (float) Math.toRadians(6));
            model.field_178723_h.field_78796_g = flare;
            model.field_178724_i.field_78796_g  = -flare;

            // Side-to-side wobble
            float wobble = MathHelper.func_76126_a((time - PLANT_END) * 0.65F) * 0.07F;
            model.field_178723_h.field_78808_h = (float) Math.toRadians(14) + wobble;
            model.field_178724_i.field_78808_h  = (float) Math.toRadians(-14) - wobble;

            // Legs tuck under
            float tuck = MathHelper.func_219799_g(t, 0.75F, 1.05F);
            model.field_178721_j.field_78795_f = tuck;
            model.field_178722_k.field_78795_f = tuck;

            model.field_178721_j.field_78796_g = -0.10F;
            model.field_178722_k.field_78796_g = 0.10F;

            // Pull the legs' pivots back as they tuck
            model.field_178721_j.field_78798_e  = -0.45F * t;
            model.field_178722_k.field_78798_e = -0.45F * t;
        }
        // ---- AIRBORNE / SLAM (16+, still in the air) ----
        else if (airborne)
        {
            // From tick 16 to 22, t runs from 0 to 1 over six ticks. At tick 22 it restarts at 0
            // and runs to 1 by tick 28, then holds.
            float t = (time < SLAM_START) ? MathHelper.func_76131_a((time - APEX_END) / (SLAM_START - APEX_END), 0.0F, 1.0F) : MathHelper.func_76131_a((time - SLAM_START) / 6.0F, 0.0F, 1.0F);

            // Slight airborne sway
            float sway = MathHelper.func_76126_a(time * 0.35F) * 0.02F;

            // Torso dives forward
            model.field_78115_e.field_78795_f = MathHelper.func_219799_g(t, 0.10F, 0.34F) + sway;
            model.field_78115_e.field_78796_g = MathHelper.func_76126_a(time * 0.20F) * 0.04F;

            // Arms swing from overhead down and forward
            float armX = MathHelper.func_219799_g(t, (float) Math.toRadians(-170), (float) Math.toRadians(155));

            float pinch = MathHelper.func_219799_g(t, (float) Math.toRadians(6), (float) Math.toRadians(3));
            model.field_178723_h.field_78795_f = armX;
            model.field_178724_i.field_78795_f  = armX;

            // Yaw is small, roll is big
            model.field_178723_h.field_78796_g = pinch;
            model.field_178724_i.field_78796_g  = -pinch;

            float roll = MathHelper.func_219799_g(t, (float) Math.toRadians(18), (float) Math.toRadians(22));
            model.field_178723_h.field_78808_h = roll;
            model.field_178724_i.field_78808_h  = -roll;

            // Legs trail behind
            model.field_178721_j.field_78795_f = 1.25F;
            model.field_178722_k.field_78795_f = 1.25F;

            model.field_178721_j.field_78796_g = -0.10F;
            model.field_178722_k.field_78796_g = 0.10F;
            model.field_178721_j.field_78798_e = -0.90F;
            model.field_178722_k.field_78798_e = -0.90F;
        }
        // ---- LANDING (16+, near the ground) ----
        else
        {
            // Progress starts at tick 22 and completes over four ticks. A touchdown between ticks
            // 16 and 22 leaves t at 0, so the arms hold 155° and the legs hold 1.25 until tick 22.
            // At tick 24, t = 0.5 gives arms at 45° and legs at 0.10 rad.
            float t = MathHelper.func_76131_a((time - SLAM_START) / 4.0F, 0.0F, 1.0F);

            model.field_78115_e.field_78795_f = MathHelper.func_219799_g(t, 0.34F, (float) Math.toRadians(18));
            model.field_78115_e.field_78796_g = 0.0F;

            // Bring arms back in
            float armX = MathHelper.func_219799_g(t, (float) Math.toRadians(155), (float) Math.toRadians(-65));
            model.field_178723_h.field_78795_f = armX;
            model.field_178724_i.field_78795_f  = armX;

            model.field_178723_h.field_78796_g = (float) Math.toRadians(10);
            model.field_178724_i.field_78796_g  = (float) Math.toRadians(-10);

            model.field_178723_h.field_78808_h = (float) Math.toRadians(-18);
            model.field_178724_i.field_78808_h  = (float) Math.toRadians(18);

            // Legs swing forward
            model.field_178721_j.field_78795_f = MathHelper.func_219799_g(t, 1.25F, -1.05F);
            model.field_178722_k.field_78795_f = MathHelper.func_219799_g(t, 1.25F, -1.05F);
            model.field_178721_j.field_78796_g = 0.28F;
            model.field_178722_k.field_78796_g = -0.28F;
            model.field_178721_j.field_78798_e = 0.85F;
            model.field_178722_k.field_78798_e = 0.85F;
        }

        // Shift both arm pivots along Z in every phase.
        model.field_178723_h.field_78798_e -= 2.30F;
        model.field_178724_i.field_78798_e  -= 2.30F;
    }

    /**
     * Transforms the held item's matrix using the same phase split as angles. Each branch
     * translates first and then rotates about X, Y and Z in that order. Each rotation acts in the
     * frame left by the previous one, so reordering them changes the result.
     */
    private void heldItem(LivingEntity entity, ItemStack stack, ItemCameraTransforms.TransformType transformType, HandSide handSide, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight)
    {
        float time = this.getTime();
        float PLANT_END = 6.0F;
        float APEX_END = 16.0F;
        float SLAM_START = 22.0F;

        final double groundDist = DevilFruitHelper.getDifferenceToFloor(entity);
        final boolean airborne = groundDist > 2.0D;

        // PLANT/PUSH: spear moves down and forward as it is planted.
        if (time < PLANT_END)
        {
            float t = MathHelper.func_76131_a(time / PLANT_END, 0.0F, 1.0F);

            // The translation is interpolated in double precision. At tick 3 the item sits at
            // (-0.08, -0.075, -0.15).
            matrixStack.func_227861_a_(-0.08D, MathHelper.func_219803_d(t, 0.00D, -0.15D), MathHelper.func_219803_d(t, 0.05D, -0.35D)); // drop toward ground as she plants
            matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(MathHelper.func_219799_g(t, -60.0F, -95.0F)));

            // Small twist
            matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(MathHelper.func_219799_g(t, 15.0F, 5.0F)));
            matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(MathHelper.func_219799_g(t, -8.0F, -12.0F)));
        }
        // AIR: spear held crossways with a small wobble
        else if (time >= PLANT_END && time < APEX_END)
        {
            float t = MathHelper.func_76131_a((time - PLANT_END) / (APEX_END - PLANT_END), 0.0F, 1.0F);

            // The wobble adds up to ±3° to the Y rotation, at a rate tied to elapsed ticks rather
            // than to t.
            float wobble = MathHelper.func_76126_a((time - PLANT_END) * 0.55F) * 3.0F;
            matrixStack.func_227861_a_(-0.10D, -0.10D, -0.20D);
            matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-85.0F));
            matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(MathHelper.func_219799_g(t, 5.0F, -15.0F) + wobble));
            matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(MathHelper.func_219799_g(t, -10.0F, -18.0F)));
        }
        // SLAM: diagonal blade while airborne
        else if (airborne)
        {
            // This uses the same progress as the slam branch of angles, so the item and the arms
            // restart together at tick 22.
            float t = (time < SLAM_START) ? MathHelper.func_76131_a((time - APEX_END) / (SLAM_START - APEX_END), 0.0F, 1.0F) : MathHelper.func_76131_a((time - SLAM_START) / 6.0F, 0.0F, 1.0F);

            matrixStack.func_227861_a_(-0.14D, -0.22D, -0.22D);
            matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(MathHelper.func_219799_g(t, -70.0F, -55.0F))); // diagonal blade
            matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(MathHelper.func_219799_g(t, -10.0F, -20.0F)));
            matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(MathHelper.func_219799_g(t, -12.0F, -7.0F)));
        }
        // LANDING: tilt the spear further down
        else
        {
            // Uses the same four-tick progress from tick 22 as the landing branch of angles. Its
            // translation matches the slam branch, and its starting rotations equal the slam
            // branch's end values (-55°, -20° and -7°).
            float t = MathHelper.func_76131_a((time - SLAM_START) / 4.0F, 0.0F, 1.0F);

            matrixStack.func_227861_a_(-0.14D, -0.22D, -0.22D);
            matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(MathHelper.func_219799_g(t, -55.0F, -80.0F)));
            matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-20.0F));
            matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(-7.0F));
        }
    }
}
