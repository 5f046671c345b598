/*
 * Describes the daibutsu morph form for the HITO_HITO_NO_MI_DAIBUTSU fruit as a fixed set of
 * values that the MorphInfo base class and its callers read. Client-only methods supply a glowing
 * renderer factory, the HitoDaibutsuModel and a 2.2 scale before rendering. The shared methods
 * give the form key, display key, eye height, shadow, camera zoom, pose sizes and texture. No
 * method keeps state: each call returns a constant or builds a new object.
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
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.abilities.hitodaibutsuextra.ReworkedHitoDaibutsuPointAbility;
import net.talsario.cartaddon.models.morphs.HitoDaibutsuModel;
import net.talsario.cartaddon.renderers.morphs.CartGlowingModelRenderer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.init.ModAbilities;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

public class NewHitoDaibutsuMorphInfo extends MorphInfo
{
	/**
	 * Standing and crouching share the first value 6.2 and differ only in the second, 13.0 against
	 * 12.8.
	 */
	private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(6.2F, 13.0F);
	private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(6.2F, 12.8F);
	
	@OnlyIn(Dist.CLIENT)
	@Override
	public IRenderFactory getRendererFactory() 
	{
		// Passes this instance, with the DAIBUTSU type constant, so the renderer can read the
		// model, scale and texture defined in this class.
		return new CartGlowingModelRenderer.Factory<>(this, CartGlowingModelRenderer.Type.DAIBUTSU);
	}
	
    @OnlyIn(Dist.CLIENT)
	@Override
	public MorphModel getModel() 
    {
        return new HitoDaibutsuModel<>();
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime) 
    {
        // The same factor goes on all three axes, so the model is enlarged without changing its
        // proportions.
        matrixStack.func_227862_a_(2.2F, 2.2F, 2.2F);
    }

	@Override
	public AkumaNoMiItem getDevilFruit() 
	{
		return ModAbilities.HITO_HITO_NO_MI_DAIBUTSU;
	}

	@Override
	public String getForm() 
	{
		return "daibutsu";
	}

	@Override
	public String getDisplayName() 
	{
		return ReworkedHitoDaibutsuPointAbility.INSTANCE.getUnlocalizedName();
	}

	@Override
	public double getEyeHeight() 
	{
		// Equal to the crouching size's second value, 12.8, and below the standing 13.0, so one
		// eye height serves both poses.
		return 12.8F;
	}

	@Override
	public float getShadowSize() 
	{
		return 3.5F;
	}
	
	@Override
	@OnlyIn(Dist.CLIENT)
    public double getCameraZoom(LivingEntity entity) 
	{
        return 12.0;
    }
	
	@Override
	public boolean canMount() 
	{
		return false;
	}
	
	@Nullable
	@Override
	public Map<Pose, EntitySize> getSizes()
	{
		// Builds a fresh two-entry map on each call, and poses other than STANDING and CROUCHING
		// have no entry; despite @Nullable it never returns null.
		return new ImmutableMap.Builder<Pose, EntitySize>()
				.put(Pose.STANDING, STANDING_SIZE)
				.put(Pose.CROUCHING, CROUCHING_SIZE)
				.build();
	}

	@Override
    public ResourceLocation getTexture()
    {
    	// The file name is fixed as hito_daibutsu rather than taken from getForm, which returns
    	// "daibutsu", so changing the form key does not move the texture; when getDevilFruit
    	// yields null the method returns null instead of a location.
    	return this.getDevilFruit() != null ? new ResourceLocation("cartaddon","textures/models/zoanmorph/" + "hito_daibutsu" + ".png") : null;
    }
	
}
