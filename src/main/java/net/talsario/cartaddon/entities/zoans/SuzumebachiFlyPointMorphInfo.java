/*
 * Describes the Suzumebachi fly point morph with a 1.8 square hitbox, a doubled draw scale, a
 * shadow of 1.0, a camera zoom of 5 and mounting disabled. Its eye height is computed from the
 * standing size, so it follows any change to that constant. getTexture returns a fixed path only
 * when the Suzumebachi fruit field from CartAbilities is non-null; otherwise it returns null.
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
import net.talsario.cartaddon.abilities.mushisuzumebachi.SuzumebachiFlyPointAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.SuzumebachiFlyPointModel;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

public class SuzumebachiFlyPointMorphInfo extends MorphInfo
{
	/**
	 * The standing hitbox is 1.8 by 1.8, and crouching takes 0.1 off the second dimension, leaving
	 * 1.7.
	 */
	private static final EntitySize		STANDING_SIZE	= EntitySize.func_220314_b(1.8F, 1.8F);
	private static final EntitySize		CROUCHING_SIZE	= EntitySize.func_220314_b(1.8F, 1.7F);

	@OnlyIn(Dist.CLIENT)
	@Override
	public MorphModel getModel()
	{
		return new SuzumebachiFlyPointModel<>();
	}

	public AkumaNoMiItem getDevilFruit()
	{
		return CartAbilities.MUSHI_MUSHI_NO_MI_MODEL_SUZUMEBACHI;
	}

	@Override
	public String getForm()
	{
		return "suzumebachi_fly_point";
	}

	@Override
	public String getDisplayName()
	{
		return SuzumebachiFlyPointAbility.INSTANCE.getUnlocalizedName();
	}

	@Override
	public double getEyeHeight()
	{
		// Both standing dimensions are 1.8, so this evaluates to 1.8 * 0.85 = 1.53 and tracks
		// STANDING_SIZE if it is resized.
		return STANDING_SIZE.field_220316_b * 0.85F;
	}

	@OnlyIn(Dist.CLIENT)
	public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime) 
	{
		// Doubles the model on every axis for drawing only; the hitbox is set by getSizes.
		float scale = 2.0F;
		matrixStack.func_227862_a_(scale, scale, scale);

	}

	@Override
	public float getShadowSize()
	{
		return 1.0F;
	}

	@Override
	public boolean canMount()
	{
		return  false;
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public double getCameraZoom(LivingEntity entity)
	{
		return  5F;
	}

	@Nullable
	@Override
	 public Map<Pose, EntitySize> getSizes() 
	{
		// A fresh immutable map is created per call, covering only the standing and crouching
		// poses.
		return new ImmutableMap.Builder<Pose, EntitySize>()
				.put(Pose.STANDING, STANDING_SIZE)
				.put(Pose.CROUCHING, CROUCHING_SIZE)
				.build();
	} 
	
	@Override
	 public ResourceLocation getTexture() 
	{
		// The path is a fixed literal rather than one built from getForm, and it is null whenever
		// getDevilFruit returns null.
		return getDevilFruit() != null ? new ResourceLocation("cartaddon", "textures/models/zoanmorph/" + "suzumebachi_fly_point" + ".png") : null;
	}
}
