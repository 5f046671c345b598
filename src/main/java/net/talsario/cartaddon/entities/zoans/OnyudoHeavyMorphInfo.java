/*
 * Describes the onyudo_heavy morph bound to CartAbilities.HITO_HITO_NO_MI_MODEL_ONYUDO, with its
 * display key from OnyudoHeavyPointAbility. The client methods give OnyudoHeavyPointModel, a scale
 * of 1.0 that leaves the model at its own size, and a camera zoom of 5.0. Standing and crouching
 * share one size, the other values are constants, and the texture name follows the form key.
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
import net.talsario.cartaddon.abilities.hitoonyudo.OnyudoHeavyPointAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.OnyudoHeavyPointModel;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class OnyudoHeavyMorphInfo extends MorphInfo
{
	private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(3, 5.0F);
	/**
	 * Identical to standing: crouching does not change this form's size.
	 */
	private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(3, 5.0F);

    @OnlyIn(Dist.CLIENT)
	@Override
	public MorphModel getModel() 
    {
        return new OnyudoHeavyPointModel<>();
    }

	@Override
	public AkumaNoMiItem getDevilFruit() 
	{
		return CartAbilities.HITO_HITO_NO_MI_MODEL_ONYUDO;
	}

	@Override
	public String getForm() 
	{
		return "onyudo_heavy";
	}

	@Override
	public String getDisplayName() 
	{
		return OnyudoHeavyPointAbility.INSTANCE.getUnlocalizedName();
	}

	@Override
	public double getEyeHeight() 
	{
		// At 4.2, the eye height stays below the second size value of 5.0 that both poses share.
		return 4.2;
	}
	
	@Override
	@OnlyIn(Dist.CLIENT)
	public void preRenderCallback(LivingEntity entity, MatrixStack mStack, float partialTicks) 
	{
		// A factor of 1.0 on every axis leaves the model unscaled.
		mStack.func_227862_a_(1.0F, 1.0F, 1.0F);
	}

	@Override
	public float getShadowSize() 
	{
		return 2F;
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
		// Returns 5.0 for any entity; the argument is not read.
		return 5.0;
	}
	
	@Nullable
	@Override
	public Map<Pose, EntitySize> getSizes()
	{
		// A new immutable map is built per call, and both entries point at equal sizes; the result
		// is never null.
		return new ImmutableMap.Builder<Pose, EntitySize>()
				.put(Pose.STANDING, STANDING_SIZE)
				.put(Pose.CROUCHING, CROUCHING_SIZE)
				.build();
	}
	
	@Override
    public ResourceLocation getTexture()
    {
    	// The form key "onyudo_heavy", passed through WyHelper.getResourceName, names the .png
    	// under cartaddon:textures/models/zoanmorph/; if getDevilFruit gives null, the method
    	// returns null.
    	return this.getDevilFruit() != null ? new ResourceLocation("cartaddon","textures/models/zoanmorph/" + WyHelper.getResourceName(getForm()) + ".png") : null;
    }
}
