/*
 * Describes the nue_fly_point morph, which shares CartAbilities.TORI_TORI_NO_MI_MODEL_NUE with
 * NueAssaultPointMorphInfo and is told apart from it by the form key "nue_fly_point". On the
 * client it supplies NueFlyPointModel, a 2.5 scale and a camera zoom of 9.0. The shared methods
 * return constants for eye height, shadow and mounting, a per-pose size map, and a texture path
 * built from the form key.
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
import net.talsario.cartaddon.abilities.torinue.NueFlyPointAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.NueFlyPointModel;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class NueFlyPointMorphInfo extends MorphInfo
{
	private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(4.5F, 4.5F);
	/**
	 * Both values are 4.5 when standing, and crouching lowers only the second, to 4.0.
	 */
	private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(4.5F, 4.0F);

    @OnlyIn(Dist.CLIENT)
	@Override
	public MorphModel getModel() 
    {
        return new NueFlyPointModel<>();
    }

	@Override
	public AkumaNoMiItem getDevilFruit() 
	{
		return CartAbilities.TORI_TORI_NO_MI_MODEL_NUE;
	}

	@Override
	public String getForm() 
	{
		return "nue_fly_point";
	}

	@Override
	public String getDisplayName() 
	{
		return NueFlyPointAbility.INSTANCE.getUnlocalizedName();
	}

	@Override
	public double getEyeHeight() 
	{
		// An eye height of 3.5 lies below both the standing 4.5 and the crouching 4.0, so one
		// constant fits either pose.
		return 3.5F;
	}
	
	@Override
	@OnlyIn(Dist.CLIENT)
	public void preRenderCallback(LivingEntity entity, MatrixStack mStack, float partialTicks) 
	{
		// A single 2.5 factor on all three axes keeps the model's proportions.
		mStack.func_227862_a_(2.5F, 2.5F, 2.5F);
	}

	@Override
	public float getShadowSize() 
	{
		return 2.5F;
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
		// Returns 9.0 regardless of the entity passed in.
		return 9.0;
	}
	
	@Nullable
	@Override
	public Map<Pose, EntitySize> getSizes()
	{
		// Builds a fresh immutable map holding only STANDING and CROUCHING; it never returns null
		// even though it is marked @Nullable.
		return new ImmutableMap.Builder<Pose, EntitySize>()
				.put(Pose.STANDING, STANDING_SIZE)
				.put(Pose.CROUCHING, CROUCHING_SIZE)
				.build();
	}
	
	@Override
    public ResourceLocation getTexture()
    {
    	// The form key is passed through WyHelper.getResourceName and placed under
    	// cartaddon:textures/models/zoanmorph/ with .png added; this returns null when
    	// getDevilFruit is null.
    	return this.getDevilFruit() != null ? new ResourceLocation("cartaddon","textures/models/zoanmorph/" + WyHelper.getResourceName(getForm()) + ".png") : null;
    }
}
