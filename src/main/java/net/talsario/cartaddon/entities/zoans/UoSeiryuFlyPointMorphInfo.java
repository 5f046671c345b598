/*
 * Describes the Seiryu fly-point morph: its model, a 4x render scale, a 4-wide 3.5-tall hitbox in
 * both poses, eye height, shadow and a distant camera. The texture depends on the entity. Players
 * that UoSeiryuHelper reports as pink get a _pink variant, and a player with one fixed UUID gets a
 * _red variant. Everyone else, including non-players, gets the base texture named after the form.
 */
package net.talsario.cartaddon.entities.zoans;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.EntitySize;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.talsario.cartaddon.abilities.uoseriyu.SeiryuFlyPointAbility;
import net.talsario.cartaddon.abilities.uoseriyu.UoSeiryuHelper;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.SeiryuFlyPoint2Model;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class UoSeiryuFlyPointMorphInfo extends MorphInfo {
   /**
    * Crouching matches standing, so the hitbox does not change when crouching.
    */
   private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(4.0F, 3.5F);
   private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(4.0F, 3.5F);

   @OnlyIn(Dist.CLIENT)
   public MorphModel getModel() {
      return new SeiryuFlyPoint2Model<>();
   }

   public AkumaNoMiItem getDevilFruit() {
      return CartAbilities.UO_UO_NO_MI_MODEL_SEIRYU;
   }

   @Override
   public String getForm() {
      return "seiryu_fly_point";
   }

   public String getDisplayName() {
      return SeiryuFlyPointAbility.INSTANCE.getUnlocalizedName();
   }

   public double getEyeHeight() {
      return 2D;
   }

   @OnlyIn(Dist.CLIENT)
   public void preRenderCallback(LivingEntity entity, MatrixStack matrix, float partialTickTime) {
      // Scales the model 4x on the client; this is independent of the hitbox in getSizes.
      float scale = 4.0F;
      matrix.func_227862_a_(scale, scale, scale);
   }

   public float getShadowSize() {
      return 1.3F;
   }

   public boolean canMount() {
      return false;
   }

   @OnlyIn(Dist.CLIENT)
   public double getCameraZoom(LivingEntity entity) {
      return 13.5D;
   }

   @Nullable
   public Map<Pose, EntitySize> getSizes() {
      return (new ImmutableMap.Builder<Pose, EntitySize>())
    		  .put(Pose.STANDING, STANDING_SIZE)
    		  .put(Pose.CROUCHING, CROUCHING_SIZE)
    		  .build();
   }

   @Override
   public ResourceLocation getTexture(LivingEntity entity) {
      // Starts from the base name, so non-player entities and players that match neither check
      // keep the default texture.
      String location = WyHelper.getResourceName(this.getForm());
      // Players can get a pink variant, and one specific player gets a red one
      if (entity instanceof PlayerEntity) {
         // The entity's UUID as a string, compared below against a fixed value.
         String uuid = entity.func_189512_bd();
         // The pink check runs first, so a player who is pink and also matches the UUID gets the
         // pink texture, not the red one.
         if (UoSeiryuHelper.isPink(entity)) {
            location = WyHelper.getResourceName(this.getForm() + "_pink");
         } else if (uuid.equals("3f2a9c41-7b6e-4d58-9e10-2c8b5a7d6e93")) {
            location = WyHelper.getResourceName(this.getForm() + "_red");
         }
      }

      // For example, a pink player ends at textures/models/zoanmorph/ plus the resource name of
      // "seiryu_fly_point_pink" plus ".png", under cartaddon; the result is null if there is no
      // fruit item.
      return this.getDevilFruit() != null ? new ResourceLocation("cartaddon", "textures/models/zoanmorph/" + location + ".png") : null;
   }
}
