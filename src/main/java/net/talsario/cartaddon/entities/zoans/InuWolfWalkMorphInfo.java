/*
 * Describes the inu_wolf_walk form for CartAbilities.INU_INU_NO_MI_MODEL_WOLF, the fruit
 * InuWolfHeavyMorphInfo also returns. It uses an InuWolfWalkModel unscaled, a 1.2 by 1.3 standing
 * box, eyes at 1 and a camera distance of 3.25, and it refuses mounting. The display name comes
 * from InuWolfWalkPointAbility. The texture path is derived from the form id while the fruit field
 * is non-null.
 */
package net.talsario.cartaddon.entities.zoans;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Map;

import javax.annotation.Nullable;

import net.talsario.cartaddon.abilities.inuwolf.InuWolfWalkPointAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.InuWolfWalkModel;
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

public class InuWolfWalkMorphInfo extends MorphInfo
{
	/**
	 * Width 1.2, height 1.3; crouching keeps the width and lowers the height by 0.2, to 1.1.
	 */
	private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(1.2F, 1.3F);
	private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(1.2F, 1.1F);

	@OnlyIn(Dist.CLIENT)
	public MorphModel getModel()
	{
		return new InuWolfWalkModel<>();
	}

	public AkumaNoMiItem getDevilFruit()
	{
		return CartAbilities.INU_INU_NO_MI_MODEL_WOLF;
	}

	public String getForm()
	{
		return "inu_wolf_walk";
	}

	public String getDisplayName()
	{
		return InuWolfWalkPointAbility.INSTANCE.getUnlocalizedName();
	}

	public double getEyeHeight()
	{
		// At 1 the eyes sit 0.3 below the standing top and 0.1 below the crouching top.
		return 1;
	}

	@OnlyIn(Dist.CLIENT)
	public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime)
	{
		float scale = 1F;
		matrixStack.func_227862_a_(scale, scale, scale);
	}

	public float getShadowSize()
	{
		return 1.0F;
	}

	public boolean canMount()
	{
		return false;
	}

	@OnlyIn(Dist.CLIENT)
	public double getCameraZoom(LivingEntity entity)
	{
		// At 3.25 this is slightly closer than the 3.5 used by the other Inu forms.
		return 3.25;
	}

	@Nullable
	public Map<Pose, EntitySize> getSizes()
	{
		// Builds a new immutable map on each call, with sizes for STANDING and CROUCHING only.
		return new ImmutableMap.Builder().put(Pose.STANDING, STANDING_SIZE).put(Pose.CROUCHING, CROUCHING_SIZE).build();
	}

	@Override
	public ResourceLocation getTexture()
	{
		// Yields cartaddon:textures/models/zoanmorph/ plus
		// WyHelper.getResourceName("inu_wolf_walk") plus .png, or null when the wolf fruit field
		// is null.
		return this.getDevilFruit() != null ? new ResourceLocation("cartaddon", "textures/models/zoanmorph/" + WyHelper.getResourceName(this.getForm()) + ".png") : null;
	}
}
