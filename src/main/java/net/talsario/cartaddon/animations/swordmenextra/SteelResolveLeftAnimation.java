package net.talsario.cartaddon.animations.swordmenextra;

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

/**
 * Holds a fixed pose. It is lower than DivineDeparture, but the held-item offset and turn are
 * identical.
 */
public class SteelResolveLeftAnimation extends Animation<LivingEntity, BipedModel> 
{

	public SteelResolveLeftAnimation(AnimationId<SteelResolveLeftAnimation> animId)
	{
        super(animId);
        // The cast throws ClassCastException if a model that is not a BipedModel is passed in.
        this.setAnimationAngles((entity, rawModel, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch) -> {
            this.angles(entity, (BipedModel) rawModel, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        });
        this.setAnimationHeldItem(this::heldItem);
	}

    public void angles(LivingEntity entity, BipedModel model, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) 
    {
    	// -65 degrees is about -1.13 radians and -45 is about -0.785. Only these two angles are
    	// set.
    	model.field_178724_i.field_78795_f = (float) Math.toRadians(-65); // this adjusts how much your arm is pointing forwards
    	model.field_178724_i.field_78808_h = (float) Math.toRadians(-45);  // this adjusts how much your arm is pointing sideways, 90 degrees is fully sideways
    }

    public void heldItem(LivingEntity entity, ItemStack stack, ItemCameraTransforms.TransformType transformType, HandSide handSide, MatrixStack matrixStack, IRenderTypeBuffer renderBuffer, int packedLight)
    {
        // The translate comes before the rotate, so the sword turns about the shifted point;
        // swapping the two lines moves it differently.
        matrixStack.func_227861_a_(0, -0.2, -0.01); // this moves the sword along its own local xyz axes in blocks
        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(30)); // this adjusts how much your sword is pointing forwards/back
    }
}
