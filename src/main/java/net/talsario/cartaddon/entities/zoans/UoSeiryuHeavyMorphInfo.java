/*
 * Describes the Seiryu heavy-point morph: the full model at scale 1, and a 3.1-wide hitbox whose
 * height drops from 5.5 to 5.35 when crouching. It also sets eye height 5.25, the shadow and the
 * camera distance. The texture normally follows the form name, but when CartHelper.isApril() is
 * true a separate _art texture is used instead.
 */
package net.talsario.cartaddon.entities.zoans;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.EntitySize;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.talsario.cartaddon.abilities.uoseriyu.SeiryuHeavyPointAbility;
import net.talsario.cartaddon.cartapi.CartHelper;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.SeiryuHeavyPointModel;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class UoSeiryuHeavyMorphInfo extends MorphInfo {
   /**
    * Width 3.1, with height 5.5 standing and 5.35 crouching; eye height 5.25 stays below both.
    */
   private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(3.1F, 5.5F);
   private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(3.1F, 5.35F);

   @OnlyIn(Dist.CLIENT)
   public MorphModel getModel() {
      return new SeiryuHeavyPointModel<>();
   }

   public AkumaNoMiItem getDevilFruit() {
      return CartAbilities.UO_UO_NO_MI_MODEL_SEIRYU;
   }

   @Override
   public String getForm() {
      return "seiryu_heavy_point";
   }

   public String getDisplayName() {
      return SeiryuHeavyPointAbility.INSTANCE.getUnlocalizedName();
   }

   public double getEyeHeight() {
      return 5.25D;
   }

   @OnlyIn(Dist.CLIENT)
   public void preRenderCallback(LivingEntity entity, MatrixStack matrix, float partialTickTime) {
      // A scale of 1 leaves the matrix unchanged, so the drawn size comes from the model's own
      // geometry.
      float scale = 1.0F;
      matrix.func_227862_a_(scale, scale, scale);
   }

   public float getShadowSize() {
      return 1.2F;
   }

   public boolean canMount() {
      return false;
   }

   @OnlyIn(Dist.CLIENT)
   public double getCameraZoom(LivingEntity entity) {
      return 5.5D;
   }

   @Nullable
   public Map<Pose, EntitySize> getSizes() {
      return (new ImmutableMap.Builder<Pose, EntitySize>())
    		  .put(Pose.STANDING, STANDING_SIZE)
    		  .put(Pose.CROUCHING, CROUCHING_SIZE)
    		  .build();
   }

	@Override
	public ResourceLocation getTexture() {
		// This check comes before the fruit null check, so while it is true a texture is returned
		// even if getDevilFruit() gave null.
		if (CartHelper.isApril())
			return new ResourceLocation("cartaddon", "textures/models/zoanmorph/seiryu_heavy_point_art.png");
		// Otherwise the path is built from the form "seiryu_heavy_point", or null when there is no
		// fruit item.
		return this.getDevilFruit() != null ? new ResourceLocation("cartaddon", "textures/models/zoanmorph/" + WyHelper.getResourceName(this.getForm()) + ".png") : null;
	}

}
