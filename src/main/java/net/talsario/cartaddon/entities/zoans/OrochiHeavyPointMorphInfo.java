/*
 * Describes the orochi_heavy_point morph for CartAbilities.HEBI_HEBI_NO_MI_MODEL_YAMATO_NO_OROCHI,
 * with its display key from OrochiHeavyPointAbility. The client methods give
 * OrochiHeavyPointModel, a 1.5 scale and a camera zoom of 5.0. Its sizes, eye height, shadow and
 * scale match those of NueAssaultPointMorphInfo; only the model, fruit, form key, ability and
 * texture differ. The texture file name is derived from the form key.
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
import net.talsario.cartaddon.abilities.hebiyamatonoorochi.OrochiHeavyPointAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.OrochiHeavyPointModel;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class OrochiHeavyPointMorphInfo extends MorphInfo
{
	private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(1.6F, 4.5F);
	/**
	 * Crouching keeps the first value 1.6 and lowers the second from 4.5 to 4.4.
	 */
	private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(1.6F, 4.4F);

    @OnlyIn(Dist.CLIENT)
	@Override
	public MorphModel getModel() 
    {
        return new OrochiHeavyPointModel<>();
    }

	@Override
	public AkumaNoMiItem getDevilFruit() 
	{
		return CartAbilities.HEBI_HEBI_NO_MI_MODEL_YAMATO_NO_OROCHI;
	}

	@Override
	public String getForm() 
	{
		return "orochi_heavy_point";
	}

	@Override
	public String getDisplayName() 
	{
		return OrochiHeavyPointAbility.INSTANCE.getUnlocalizedName();
	}

	@Override
	public double getEyeHeight() 
	{
		// An eye height of 4 lies under both 4.5 and 4.4, so it suits either pose.
		return 4F;
	}
	
	@Override
	@OnlyIn(Dist.CLIENT)
	public void preRenderCallback(LivingEntity entity, MatrixStack mStack, float partialTicks) 
	{
		// The same 1.5 factor on each axis scales evenly.
		mStack.func_227862_a_(1.5F, 1.5F, 1.5F);
	}

	@Override
	public float getShadowSize() 
	{
		return 1F;
	}
	
	@Override
	public boolean canMount() 
	{
		return false;
	}
	
	@Override
	@OnlyIn(Dist.CLIENT)
    public double getCameraZoom(LivingEntity entity) 
	{
		// Returns 5.0 whatever entity is passed.
		return 5.0;
	}
	
	@Nullable
	@Override
	public Map<Pose, EntitySize> getSizes()
	{
		// A fresh immutable map with only STANDING and CROUCHING entries is built per call, and it
		// is never null despite @Nullable.
		return new ImmutableMap.Builder<Pose, EntitySize>()
				.put(Pose.STANDING, STANDING_SIZE)
				.put(Pose.CROUCHING, CROUCHING_SIZE)
				.build();
	}
	
	@Override
    public ResourceLocation getTexture()
    {
    	// "orochi_heavy_point" goes through WyHelper.getResourceName and becomes
    	// cartaddon:textures/models/zoanmorph/<result>.png; a null getDevilFruit gives null.
    	return this.getDevilFruit() != null ? new ResourceLocation("cartaddon","textures/models/zoanmorph/" + WyHelper.getResourceName(getForm()) + ".png") : null;
    }
}
