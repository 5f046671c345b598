/*
 * Animates a horizontal spear slash on a biped in three timed phases: wind-up over ticks 0–3, the
 * cut over ticks 3–7 and recovery over ticks 7–10. The constructor registers setup, angles and
 * heldItem on the Animation base. Each method turns time into per-phase progress values clamped to
 * 0–1, so the crouch, the body yaw, the limb angles and the item transform share one timeline.
 * angles and heldItem ease those values and blend the wind, cut and recovery poses by them, while
 * setup uses the raw values.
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

public class WideSlashAnimation extends Animation<LivingEntity, BipedModel>
{
	// Phases: wind-up 0..3, cut 3..7, recovery 7..10 //
	public WideSlashAnimation(AnimationId<WideSlashAnimation> animId)
	{
		super(animId);
        this.setAnimationSetup(this::setup);
        this.setAnimationAngles((entity, model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch) -> this.angles(entity, (BipedModel)model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch));
        this.setAnimationHeldItem(this::heldItem);
	}

    private void setup(LivingEntity entity, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, float rotationYaw, float partialTicks) 
    {
        // Adding partialTicks gives sub-tick time here, whereas angles and heldItem use getTime()
        // alone. setup has no recovery term, so from tick 7 its crouch and yaw hold at -0.08 and
        // 20°.
        float t = this.getTime() + partialTicks;
        
        // Phase boundaries //
        float WIND = 3.0F;
        float CUT = (4.0F + WIND);
        
        float windP = MathHelper.func_76131_a(t / WIND, 0.0F, 1.0F);
        float cutP = MathHelper.func_76131_a((t - WIND) / (CUT - WIND), 0.0F, 1.0F);
        
        // The Crouch //
        float crouch = MathHelper.func_219799_g(windP, 0.0F, -0.08F) + (MathHelper.func_76126_a(cutP * (float)Math.PI) * -0.06F);
        matrixStack.func_227861_a_(0.0D, crouch, 0.0D);
        
        // The Sweep //
        float yaw = MathHelper.func_219799_g(windP, -18.0F, -28.0F) + MathHelper.func_219799_g(cutP, 0.0F, 48.0F);
        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(yaw));
    }

    private void angles(LivingEntity entity, BipedModel model, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
    {
        float t = this.getTime();

        // Phase boundaries //
        float WIND = 3.0F;      
        float CUT = (4.0F + WIND);    
        float end = 10.0F;         

        float windP = MathHelper.func_76131_a(t / WIND, 0.0F, 1.0F);
        float cutP = MathHelper.func_76131_a((t - WIND) / (CUT - WIND), 0.0F, 1.0F);
        float recP = MathHelper.func_76131_a((t - CUT) / (end - CUT), 0.0F, 1.0F);

        // Ease into/out of poses (so there's no snap)
        float wind = windP * windP * (2.0F - windP);
        float cut  = cutP  * cutP  * (3.0F - 2.0F * cutP);
        float rec  = recP  * recP  * (2.0F - recP);

        // The body angles sum the three phase terms. At t = 10 every weight is 1, so the body
        // rests at (0.16, 0.05, 0.00).
        float bodyX = 0.06F + 0.16F * wind - 0.06F * rec;
        float bodyY = 0.55F * wind - 0.95F * cut + 0.45F * rec;
        float bodyZ = -0.12F * wind + 0.22F * cut - 0.10F * rec;

        model.field_78115_e.field_78795_f = bodyX;
        model.field_78115_e.field_78796_g = bodyY;
        model.field_78115_e.field_78808_h = bodyZ;

        // Arms //
        float armXBase = (float) Math.toRadians(-35.0D);
        float armXWind = armXBase - (0.55F * wind);
        float armXCut  = (float) Math.toRadians(55.0D) + (1.35F * cut);
        float armXRec  = (float) Math.toRadians(-15.0D) + (0.35F * rec);

        // armX is blended twice: the wind pose fades into the cut pose by cut, then that result
        // fades into the recovery pose by rec. At t = 10 only armXRec remains, about -0.26 + 0.35
        // = 0.09 rad. armY and armZ follow the same two-step blend.
        float armX = armXWind * (1.0F - cut) + armXCut * cut;
        armX = armX * (1.0F - rec) + armXRec * rec;

        float armYWind = (float) Math.toRadians(-85.0D);
        float armYCut  = (float) Math.toRadians(40.0D);
        float armYRec  = (float) Math.toRadians(-10.0D);
        float armY = MathHelper.func_219799_g(cut, armYWind, armYCut);
        armY = MathHelper.func_219799_g(rec, armY, armYRec);

        float armZWind = (float) Math.toRadians(-35.0D);
        float armZCut  = (float) Math.toRadians(28.0D);
        float armZRec  = (float) Math.toRadians(-8.0D);
        float armZ = MathHelper.func_219799_g(cut, armZWind, armZCut);
        armZ = MathHelper.func_219799_g(rec, armZ, armZRec);

        // Arms follow the body's yaw and roll //
        model.field_178723_h.field_78795_f = armX;
        model.field_178723_h.field_78796_g = armY + (bodyY * 0.35F);
        model.field_178723_h.field_78808_h = armZ + (bodyZ * 0.25F);

        // The left arm copies the right arm's pitch plus 0.18 and takes reduced, sign-flipped yaw
        // and roll. It gets none of the body terms that the right arm adds.
        model.field_178724_i.field_78795_f = armX + (0.18F);
        model.field_178724_i.field_78796_g = -armY * 0.40F;
        model.field_178724_i.field_78808_h = -armZ * 0.45F;
        
        // Shift the arm pivots along Z //
        model.field_178723_h.field_78798_e -= 2.25F;
        model.field_178724_i.field_78798_e -= 1.90F;

        // Legs //
        float leadLeg0 = (0.22F + 0.15F * wind) - 0.10F * cut;
        float leadLeg1 = (-0.25F + 0.85F * wind) - 0.25F * cut;

        // Stance shift //
        model.field_178721_j.field_78795_f  = leadLeg0;
        model.field_178722_k.field_78795_f = leadLeg1;

        model.field_178721_j.field_78796_g  = (-0.10F * wind) + (0.18F * cut);
        model.field_178722_k.field_78796_g = (+0.10F * wind) - (0.18F * cut);
        
        model.field_178721_j.field_78798_e  = 0.10F * wind;
        model.field_178722_k.field_78798_e = -0.22F * wind;
        
        // This check runs after the stance is written, so whenever the distance exceeds 1.20 it
        // overwrites all six leg values.
        final double groundDist = DevilFruitHelper.getDifferenceToFloor(entity);
        
        // In the air the legs hang straight instead of taking the stance
        if (groundDist > 1.20D)
        {
            model.field_178721_j.field_78795_f  = -0.30F;
            model.field_178722_k.field_78795_f = -0.30F;

            model.field_178721_j.field_78796_g  = 0.0F;
            model.field_178722_k.field_78796_g = 0.0F;

            model.field_178721_j.field_78798_e  = 0.0F;
            model.field_178722_k.field_78798_e = 0.0F;
        }
    }

    @SuppressWarnings("unused")
    private void heldItem(LivingEntity entity, ItemStack stack, ItemCameraTransforms.TransformType transformType, HandSide handSide, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) 
    {
        // Uses the same phases and easing as angles, so the item follows the arm.
        float t = this.getTime();
        
        float WIND = 3.0F;
        float CUT = (4.0F + WIND);
        float end = 10.0F;
        
        float windP = MathHelper.func_76131_a(t / WIND, 0.0F, 1.0F);
        float cutP = MathHelper.func_76131_a((t - WIND) / (CUT - WIND), 0.0F, 1.0F);
        float recP = MathHelper.func_76131_a((t - CUT) / (end - CUT), 0.0F, 1.0F);
        
        float wind = windP * windP * (2.0F - windP);
        float cut = cutP * cutP * (3.0F - 2.0F * cutP);
        float rec = recP * recP * (2.0F - recP);
        
        float reach = (0.10F + 0.35F * wind + 0.25F * cut - 0.20F * rec);
        float down = (-0.12F - 0.08F * wind + 0.06F * cut);

        // At t = 0 the item is pitched -92°, turned 95° on Y and rolled -25°, with a reach of
        // 0.10. At t = 10 it ends at a pitch of -88°, a Y turn of 195°, a roll of 10°, a reach of
        // 0.50 and a down offset of -0.14.
        float yaw = -85.0F + 135.0F * cut - 35.0F * rec;
        float pitch = -92.0F + 12.0F * wind - 18.0F * cut + 10.0F * rec;
        float roll = -25.0F + 55.0F * cut - 20.0F * rec;

        // A larger reach pushes the item further toward negative Z, ending at -0.70 at t = 10. The
        // 180° added to yaw turns the item around on Y before the roll.
        matrixStack.func_227861_a_(0.0D, down, -0.20D - reach);
        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(pitch));
        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180.0F + yaw));
        matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(roll));
    }
}
