/*
 * Describes the majin form tied to CartAbilities.HOYA_HOYA_NO_MI. It uses a MajinMorphModel at its
 * built size, a 3 by 5.5 box in both poses, eyes at 4, a 1.5 shadow and a camera distance of 5,
 * and it refuses mounting. The display name comes from MajinControlAbility. getTexture builds the
 * path from the form id while the fruit field is non-null, using a different folder from the other
 * sized forms.
 */
package net.talsario.cartaddon.entities.zoans;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Map;

import javax.annotation.Nullable;

import net.talsario.cartaddon.abilities.hoya.MajinControlAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.MajinMorphModel;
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

public class MajinMorphInfo extends MorphInfo
{
	/**
	 * Width 3, height 5.5; the crouching entry below has identical dimensions, so both poses map
	 * to the same box.
	 */
	private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(3, 5.5F);
	private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(3, 5.5F);

	
	@OnlyIn(Dist.CLIENT)
	public MorphModel getModel()
	{
		return new MajinMorphModel<>();
	}

	@Override
	public AkumaNoMiItem getDevilFruit()
	{
		return CartAbilities.HOYA_HOYA_NO_MI;
		
	}

	@Override
	public String getForm()
	{
		return "majin";
	}

	@Override
	public String getDisplayName()
	{
		return MajinControlAbility.INSTANCE.getUnlocalizedName();
	}

	@Override
	public double getEyeHeight()
	{
		// At 4 the eyes sit 1.5 below the 5.5 top, whichever pose is in use.
		return 4;
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime)
	{
		float scale = 1F;
		matrixStack.func_227862_a_(scale, scale, scale);
	}

	@Override
	public float getShadowSize()
	{
		return 1.5f;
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
		// At 5 this is the farthest camera among the non-giant forms, whose distances run from
		// 3.25 to 3.5.
		return 5D;
	}

	@Override
	@Nullable
	public Map<Pose, EntitySize> getSizes()
	{
		// Builds a new immutable map on every call, keyed only by STANDING and CROUCHING.
		return new ImmutableMap.Builder().put(Pose.STANDING, STANDING_SIZE).put(Pose.CROUCHING, CROUCHING_SIZE).build();
	}

	@Override
	public ResourceLocation getTexture()
	{
		// Yields cartaddon:textures/models/ plus WyHelper.getResourceName("majin") plus .png,
		// without the zoanmorph folder that GoldenTesoroMorphInfo and the Inu forms use; returns
		// null when CartAbilities.HOYA_HOYA_NO_MI is null.
		return this.getDevilFruit() != null ? new ResourceLocation("cartaddon", "textures/models/" + WyHelper.getResourceName(this.getForm()) + ".png") : null;
	}
}
