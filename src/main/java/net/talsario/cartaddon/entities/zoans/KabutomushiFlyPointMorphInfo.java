/*
 * Describes the flying beetle morph form, tied to the kabutomushi devil fruit constant. It builds
 * the beetle fly model, renders at 1.0 scale, and gives constant eye height, shadow, camera zoom
 * and per-pose hitboxes, with mounting turned off. Unlike the jackal forms, getTexture uses a
 * fixed file name rather than one derived from getForm. Renaming the form key therefore leaves the
 * texture path unchanged.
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
import net.talsario.cartaddon.abilities.mushikabumushi.KabutomushiFlyPointAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.BeetleFlyPointModel;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

public class KabutomushiFlyPointMorphInfo extends MorphInfo 
{
	/**
	 * The box is 1.8 wide and 1.8 tall standing, and 0.1 shorter (1.7) when crouching.
	 */
	private final static EntitySize STANDING_SIZE = EntitySize.func_220314_b(1.8F, 1.8F);
	private final static EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(1.8F, 1.7F);
	
	@OnlyIn(Dist.CLIENT)
	@Override public MorphModel getModel() { return new BeetleFlyPointModel<>(); }
	
	@SuppressWarnings("deprecation")
	@OnlyIn(Dist.CLIENT)
	@Override
	public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime)
    {
		float scale = 1.0F;
		matrixStack.func_227862_a_(scale, scale, scale);
    }
	
	@Override public AkumaNoMiItem getDevilFruit() { return CartAbilities.MUSHI_MUSHI_NO_MI_MODEL_KABUTOMUSHI; }
	@Override public String getForm() { return "kabutomushi_fly_point"; }
	@Override public String getDisplayName() { return KabutomushiFlyPointAbility.INSTANCE.getUnlocalizedName(); }
	/**
	 * The eye height of 1.53 sits below both box heights, 1.8 and 1.7.
	 */
	@Override public double getEyeHeight() { return 1.53; }
	@Override public float getShadowSize() { return 1.0F; }
	@Override public boolean canMount() { return false; }
	
	@OnlyIn(Dist.CLIENT)
	@Override public double getCameraZoom(LivingEntity entity) { return 5.0; }
	@Nullable
	@Override public Map<Pose, EntitySize> getSizes() {
		return new ImmutableMap.Builder<Pose, EntitySize>().put(Pose.STANDING, STANDING_SIZE)
				.put(Pose.CROUCHING, CROUCHING_SIZE).build();
	}
	@Override public ResourceLocation getTexture() {
		// The path is hard-coded to kabutomushi_fly_point.png, so it only matches getForm while
		// the two strings are kept the same by hand.
		return getDevilFruit() != null
				? new ResourceLocation("cartaddon", "textures/models/zoanmorph/kabutomushi_fly_point.png")
				: null;
	}
}
