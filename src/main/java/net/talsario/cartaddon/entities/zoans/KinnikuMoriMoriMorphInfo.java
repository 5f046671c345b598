/*
 * Describes the kinniku_mori_mori giant form tied to CartAbilities.MORI_MORI_NO_MI. It uses a
 * KinnikuMoriMoriModel scaled 1.5 times, a 12 by 16 standing box, eyes at 13, a shadow of 5 and a
 * camera distance of 27, and it refuses mounting. The display name comes from
 * KinnikuMoriMoriAbility. getTexture builds the path from the form id while the fruit field is
 * non-null.
 */
package net.talsario.cartaddon.entities.zoans;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Map;

import javax.annotation.Nullable;

import net.talsario.cartaddon.abilities.mori.KinnikuMoriMoriAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.KinnikuMoriMoriModel;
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

public class KinnikuMoriMoriMorphInfo extends MorphInfo
{
	private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(12.0F, 16.0F);
	/**
	 * Crouching narrows the width from 12 to 9 and lowers the height from 16 to 13;
	 * GoldenTesoroMorphInfo, by contrast, keeps width 9 in both poses.
	 */
	private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(9.0F, 13.0F);

	@OnlyIn(Dist.CLIENT)
	public MorphModel getModel()
	{
		return new KinnikuMoriMoriModel<>();
	}

	@Override
	public AkumaNoMiItem getDevilFruit()
	{
		return CartAbilities.MORI_MORI_NO_MI;
	}

	@Override
	public String getForm()
	{
		return "kinniku_mori_mori";
	}

	@Override
	public String getDisplayName()
	{
		return KinnikuMoriMoriAbility.INSTANCE.getUnlocalizedName();
	}

	@Override
	public double getEyeHeight()
	{
		// At 13 the eyes are level with the crouching top and sit 3 below the 16 standing top.
		return 13;
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime)
	{
		// Applied equally on all three axes, so the model draws at 1.5 times its built size with
		// unchanged proportions.
		float scale = 1.5F;
		matrixStack.func_227862_a_(scale, scale, scale);
	}

	@Override
	public float getShadowSize()
	{
		return 5.0f;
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
		// At 27 this is further back than GoldenTesoroMorphInfo's 20, in line with the larger 12
		// by 16 box.
		return 27D;
	}

	@Override
	@Nullable
	public Map<Pose, EntitySize> getSizes()
	{
		// Builds a fresh immutable map per call, with entries for STANDING and CROUCHING only.
		return new ImmutableMap.Builder().put(Pose.STANDING, STANDING_SIZE).put(Pose.CROUCHING, CROUCHING_SIZE).build();
	}

	@Override
	public ResourceLocation getTexture()
	{
		// Yields cartaddon:textures/models/zoanmorph/ plus
		// WyHelper.getResourceName("kinniku_mori_mori") plus .png, or null when
		// CartAbilities.MORI_MORI_NO_MI is null.
		return this.getDevilFruit() != null ? new ResourceLocation("cartaddon", "textures/models/zoanmorph/" + WyHelper.getResourceName(this.getForm()) + ".png") : null;
	}
}
