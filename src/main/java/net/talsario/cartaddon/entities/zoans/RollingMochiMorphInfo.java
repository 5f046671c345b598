/*
 * Describes the "rolling_mochi_haki" form of the mochi fruit as a large BiggerRollingMochiModel.
 * It keeps a fixed 1.7 by 2.0 hitbox whether standing or crouching, with a unit-shadow and a
 * camera pulled back. It cannot mount, and its texture path is built from the form key.
 */
package net.talsario.cartaddon.entities.zoans;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Map;

import javax.annotation.Nullable;

import net.talsario.cartaddon.abilities.mochi2.RollingMochiAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.BiggerRollingMochiModel;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class RollingMochiMorphInfo extends MorphInfo
{
	/**
	 * 1.7 wide and 2.0 tall, larger than a player's 0.6 by 1.8.
	 */
	private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(1.7F, 2.0F);
	/**
	 * Same as standing, so crouching does not shrink the hitbox.
	 */
	private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(1.7F, 2.0F);

	
	@OnlyIn(Dist.CLIENT)
	public MorphModel getModel()
	{
		return new BiggerRollingMochiModel<>();
	}

	@Override
	public AkumaNoMiItem getDevilFruit()
	{
		return CartAbilities.MOCHI_MOCHI_NO_MI;
	}

	@Override
	public String getForm()
	{
		return "rolling_mochi_haki";
	}

	@Override
	public String getDisplayName()
	{
		return RollingMochiAbility.INSTANCE.getUnlocalizedName();
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime)
	{
		// A scale of 1 draws the model at its own size; the bigger body comes from the model, not
		// from scaling.
		float scale = 1F;
		matrixStack.func_227862_a_(scale, scale, scale);
	}

	@Override
	public float getShadowSize()
	{
		return 1.0f;
	}

	@Override
	public boolean canMount()
	{
		return false;
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public double getCameraZoom(LivingEntity entity)
	{
		// Camera zoom of 5 keeps the large body in view.
		return 5D;
	}

	@Override
	@Nullable
	public Map<Pose, EntitySize> getSizes()
	{
		// Only STANDING and CROUCHING are mapped; both give the same size.
		return new ImmutableMap.Builder().put(Pose.STANDING, STANDING_SIZE).put(Pose.CROUCHING, CROUCHING_SIZE).build();
	}

	@Override
	public ResourceLocation getTexture()
	{
		// The texture is null only while getDevilFruit() is null. Otherwise the path is
		// "cartaddon:textures/models/zoanmorph/" plus WyHelper's resource name of
		// "rolling_mochi_haki" plus ".png".
		return this.getDevilFruit() != null ? new ResourceLocation("cartaddon", "textures/models/zoanmorph/" + WyHelper.getResourceName(this.getForm()) + ".png") : null;
	}
}
