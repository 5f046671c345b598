/*
 * Defines the "orochi_slither_point" form of the Yamato no Orochi fruit. It supplies a client
 * model drawn 1.5 times larger, a fixed eye height, shadow and camera zoom, a hitbox per pose, and
 * a texture path built from the form name. getTexture depends on getForm, and on getDevilFruit
 * returning non-null.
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
import net.talsario.cartaddon.abilities.hebiyamatonoorochi.OrochiSlitherPointAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.OrochiSlitherPointModel;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class OrochiSlitherPointMorphInfo extends MorphInfo {
	
    /**
     * Width 1.6, height 4.5; the 4.0 eye height sits 0.5 below the top.
     */
    private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(1.6F, 4.5F);
    /**
     * Only 0.1 lower than the standing height, with the same width.
     */
    private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(1.6F, 4.4F); 

	@OnlyIn(Dist.CLIENT)
	public MorphModel getModel() {
		return new OrochiSlitherPointModel<>();
	}

	public AkumaNoMiItem getDevilFruit() {
		return CartAbilities.HEBI_HEBI_NO_MI_MODEL_YAMATO_NO_OROCHI;
	}

	public String getForm() {
		return "orochi_slither_point";
	}

	public String getDisplayName() {
		return OrochiSlitherPointAbility.INSTANCE.getUnlocalizedName();
	}

	public double getEyeHeight() {
		return 4.0D;
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime) {
		// The same factor goes on all three axes, so the model draws 1.5 times its built size.
		float scale = 1.5F;
		matrixStack.func_227862_a_(scale, scale, scale);
	}

	@Override
	public float getShadowSize() {
		return 1.0F;
	}

	@Override
	public boolean canMount() {
		return false;
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public double getCameraZoom(LivingEntity entity) {
		return 5.0D;
	}

	@Nullable
	@Override
	public Map<Pose, EntitySize> getSizes() {
        // A new immutable map is built on each call, with entries only for standing and crouching.
        return (new ImmutableMap.Builder<Pose, EntitySize>())
                .put(Pose.STANDING, STANDING_SIZE)
                .put(Pose.CROUCHING, CROUCHING_SIZE)
                .build();
	}

	@Override
	public ResourceLocation getTexture() {
		// Null when the fruit field is null; otherwise the form name, run through
		// WyHelper.getResourceName, is placed under textures/models/zoanmorph/ with a .png suffix.
		return (this.getDevilFruit() != null)
				? new ResourceLocation("cartaddon", "textures/models/zoanmorph/" + WyHelper.getResourceName(this.getForm()) + ".png")
				: null;
	}
	
}
