/*
 * Poses one arm of a biped model: the constructor hands `angles` to the animation base as its
 * angle callback, and each call rewrites two rotation fields of that arm from the current value
 * and the entity's tick counter.
 */
package net.talsario.cartaddon.animations.bludgeon;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

import xyz.pixelatedw.mineminenomi.api.animations.Animation;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;

public class RagnarakuLeftAnimation extends Animation<LivingEntity, BipedModel>
{
   private HandSide side = HandSide.LEFT;

   public RagnarakuLeftAnimation(AnimationId<RagnarakuLeftAnimation> animId)
   {
      super(animId);
      side = side;
      this.setAnimationAngles((player, model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch) -> this.angles(player, model, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch));

   }

   public void angles(LivingEntity player, BipedModel model, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
   {
      ModelRenderer arm = model.field_178724_i;
      // Halves the incoming rotation and subtracts pi, so a rest value of 0 becomes about -3.14, a
      // half turn.
      arm.field_78795_f = model.field_178724_i.field_78795_f * 0.5F - 3.1415927F;
      // Grows by 40 per tick with no wrap, so tick 10 gives 400.
      arm.field_78796_g = (float)player.field_70173_aa * 40;
   }
}
