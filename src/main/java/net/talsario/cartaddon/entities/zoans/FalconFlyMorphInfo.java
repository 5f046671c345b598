/*
 * Describes a flying falcon morph form of the same fruit as the assault form. It uses a model
 * scaled by 1.8, a low fixed eye height and the equal-depth-test flag. Its size map has one entry,
 * for the standing pose only. The texture path follows the form key unless the fruit constant is
 * null, and mounting is refused.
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
import net.talsario.cartaddon.abilities.torifalcon.FalconFlyPointAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.FalconFlyModel;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class FalconFlyMorphInfo extends MorphInfo
{
	/**
	 * Only one size exists; getSizes() maps just the standing pose to it.
	 */
	private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(1.2F, 1.3F);
    
    @OnlyIn(Dist.CLIENT)
    @Override
	public MorphModel getModel() 
    {
		return new FalconFlyModel<>();
	}
    
    @OnlyIn(Dist.CLIENT)
    @Override
    public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime)
    {
    	// 1.8 is passed to all three arguments, so the model grows evenly.
    	float scale = 1.8F;
    	matrixStack.func_227862_a_(scale, scale, scale);
    }
    
    @Override
    public AkumaNoMiItem getDevilFruit() 
    {
		return CartAbilities.TORI_TORI_NO_MI_MODEL_FALCON;
	}

    @Override
    public String getForm() 
    {
    	return "falcon_fly";
    }
    
    @Override
    public String getDisplayName() 
    {
    	return FalconFlyPointAbility.INSTANCE.getUnlocalizedName();
    }
	
    @Override
	public double getEyeHeight() 
    {
		return 0.8D;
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
    
    @OnlyIn(Dist.CLIENT)
    @Override
    public boolean hasEqualDepthTest() 
    {
    	// Client-only per @OnlyIn; returns true for every entity.
    	return true;
    }
    
    @Override
    @Nullable
    public Map<Pose, EntitySize> getSizes() 
    {
    	// Crouching and every other pose get no entry; build() would throw if a key were added
    	// twice.
    	ImmutableMap.Builder<Pose, EntitySize> builder = new ImmutableMap.Builder<>();
    	return builder
    			.put(Pose.STANDING, STANDING_SIZE)
    			.build();
    }
    
	@Override
	public ResourceLocation getTexture() 
	{
		// Returns null when the fruit constant is null; otherwise a cartaddon texture named from
		// getForm().
		return (this.getDevilFruit() != null) ?
				new ResourceLocation("cartaddon", "textures/models/zoanmorph/" + WyHelper.getResourceName(this.getForm()) + ".png") : null;
	}
}
