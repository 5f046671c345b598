/*
 * Describes a large armoured morph form that is tied to a fruit constant from the base mod rather
 * than from this mod's registry. It supplies a client-side model scaled by 1.5 and a fixed camera
 * zoom. It is the only form here whose size map covers standing, crouching and swimming. Its
 * texture path follows getForm() and is dropped when that fruit constant is null. Mounting is
 * refused.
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
import net.talsario.cartaddon.abilities.cyborgextra.GeneralFrankyAbility;
import net.talsario.cartaddon.models.morphs.GeneralFrankyModel;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.init.ModAbilities;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class GeneralFrankyMorphInfo extends MorphInfo
{
	/**
	 * The three sizes share the same 2.8 first argument; only the second one differs by pose.
	 */
	private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(2.8F, 6.0F);
	private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(2.8F, 5.8F);
	private static final EntitySize SWIMMING_SIZE = EntitySize.func_220314_b(2.8F, 2.8F);
    
    @OnlyIn(Dist.CLIENT)
    @Override
	public MorphModel getModel() 
    {
		return new GeneralFrankyModel<>();
	}
    
    @Override
    public AkumaNoMiItem getDevilFruit() 
    {
		// Comes from the base mod's ModAbilities, so getTexture() depends on that constant being
		// non-null.
		return ModAbilities.BAKU_BAKU_NO_MI;
	}

    @Override
    public String getForm() 
    {
    	return "general_franky";
    }
    
    @Override
    public String getDisplayName() 
    {
    	return GeneralFrankyAbility.INSTANCE.getUnlocalizedName();
    }
	
    @Override
	public double getEyeHeight() 
    {
		// The same number as the 5.8 second argument of CROUCHING_SIZE.
		return 5.8D;
	}
    
    @OnlyIn(Dist.CLIENT)
    @Override
    public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime)
    {
    	// 1.5 is passed to all three arguments of the matrix call.
    	float scale = 1.5F;
    	matrixStack.func_227862_a_(scale, scale, scale);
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
    public double getCameraZoom(LivingEntity entity) 
    {
    	// Client-only; returns a fixed 6.0 whatever the entity.
    	return 6.0D;
    }
    
    @Override
    @Nullable
    public Map<Pose, EntitySize> getSizes() 
    {
    	// A third entry maps swimming to SWIMMING_SIZE; build() throws if any pose were put twice.
    	ImmutableMap.Builder<Pose, EntitySize> builder = new ImmutableMap.Builder<>();
    	return builder
    			.put(Pose.STANDING, STANDING_SIZE)
    			.put(Pose.CROUCHING, CROUCHING_SIZE)
    			.put(Pose.SWIMMING, SWIMMING_SIZE)
    			.build();
    }
    
	@Override
	public ResourceLocation getTexture() 
	{
        // Returns null when the base mod's fruit constant is null; otherwise the file name comes
        // from WyHelper.getResourceName(getForm()).
        return (this.getDevilFruit() != null) ? 
        		new ResourceLocation("cartaddon", "textures/models/zoanmorph/" + WyHelper.getResourceName(this.getForm()) + ".png") : null;
	}
}
