/*
 * Describes the other partial Seiryu heavy-point form. It differs from the Partial2 variant mainly
 * in choosing its renderer per entity: client players whose skin model is "slim" get a factory
 * built with isSlim true. It also scales the model by 1.65, hides the first-person hand but keeps
 * the leg, and sets eye height, shadow and camera. Its fixed partial texture is guarded by the
 * fruit check. Mounting is not overridden, so MorphInfo's default applies.
 */
package net.talsario.cartaddon.entities.zoans;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.abilities.uoseriyu.SeiryuHeavyPointAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.SeiryuHeavyPartialModel;
import net.talsario.cartaddon.renderers.morphs.SeiryuHeavyPartialMorphRenderer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

public class UoSeiryuHeavyPartialMorphInfo extends MorphInfo {
   /**
    * Same 0.9 by 3.4 (3.2 crouching) hitbox as the Partial2 form.
    */
   private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(0.9F, 3.4F);
   private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(0.9F, 3.2F);

   @OnlyIn(Dist.CLIENT)
   public IRenderFactory getRendererFactory(LivingEntity entity) {
      // Defaults to false, so any entity that is not a client player keeps the non-slim factory.
      boolean isSlim = false;
      if (entity instanceof AbstractClientPlayerEntity) {
         // isSlim is true only when the skin model type string equals "slim"; any other value
         // leaves it false.
         isSlim = ((AbstractClientPlayerEntity)entity).func_175154_l().equals("slim");
      }

      // A new factory is built on every call, carrying this instance and the flag worked out
      // above.
      return new SeiryuHeavyPartialMorphRenderer.Factory<>(this, isSlim);
   }

   @OnlyIn(Dist.CLIENT)
   public MorphModel getModel() {
      return new SeiryuHeavyPartialModel<>();
   }

   @Nullable
   public AkumaNoMiItem getDevilFruit() {
      return CartAbilities.UO_UO_NO_MI_MODEL_SEIRYU;
   }

   public boolean isPartial() {
      return true;
   }

   @OnlyIn(Dist.CLIENT)
   public boolean shouldRenderFirstPersonHand() {
      return false;
   }

   @OnlyIn(Dist.CLIENT)
   public boolean shouldRenderFirstPersonLeg() {
      return true;
   }

   @OnlyIn(Dist.CLIENT)
   public void preRenderCallback(LivingEntity entity, MatrixStack matrix, float partialTickTime) {
	   float scale = 1.65F;
	   matrix.func_227862_a_(scale, scale, scale);
   }

   @Override
   public String getForm() {
      return "seiryu_heavy_point";
   }

   public String getDisplayName() {
      return SeiryuHeavyPointAbility.INSTANCE.getUnlocalizedName();
   }

   public double getEyeHeight() {
      // A float 3.2 widened to double gives the nearest float value rather than exactly 3.2D; it
      // also equals the crouching height.
      return (double)3.2F;
   }

   public float getShadowSize() {
      return 0.8F;
   }

   @OnlyIn(Dist.CLIENT)
   public double getCameraZoom(LivingEntity entity) {
      return 4.0D;
   }

   public Map<Pose, EntitySize> getSizes() {
      return (new ImmutableMap.Builder<Pose, EntitySize>())
    		  .put(Pose.STANDING, STANDING_SIZE)
    		  .put(Pose.CROUCHING, CROUCHING_SIZE)
    		  .build();
   }

   @Override
   public ResourceLocation getTexture() {
      // Returns null when there is no fruit item, unlike Partial2, which always returns its
      // texture.
      return this.getDevilFruit() != null ? new ResourceLocation("cartaddon", "textures/models/zoanmorph/seiryu_heavy_partial.png") : null;
   }
}
