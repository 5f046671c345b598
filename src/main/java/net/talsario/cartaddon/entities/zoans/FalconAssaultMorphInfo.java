/*
 * Describes a tall falcon morph form for the mod's morph system. It is tied to the falcon fruit
 * constant and to its assault-point ability. It supplies a client-side model scaled up by 1.3, a
 * wider camera zoom, and sizes for the standing and crouching poses. The texture path is built
 * from getForm() and is dropped when the fruit constant is null. Mounting is refused while in this
 * form.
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
import net.talsario.cartaddon.abilities.torifalcon.FalconAssaultPointAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.FalconAssaultModel;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class FalconAssaultMorphInfo extends MorphInfo
{
	/**
	 * Shared by getSizes(); the crouching value is 0.2 lower than the standing one in the second
	 * argument.
	 */
	private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(1.0F, 3.0F);
	private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(1.0F, 2.8F);
    
    @OnlyIn(Dist.CLIENT)
    @Override
	public MorphModel getModel() 
    {
		return new FalconAssaultModel<>();
	}
    
    @OnlyIn(Dist.CLIENT)
    @Override
    public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime)
    {
    	// The same 1.3 factor goes to all three arguments.
    	float scale = 1.3F;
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
    	return "falcon_assault";
    }
    
    @Override
    public String getDisplayName() 
    {
    	return FalconAssaultPointAbility.INSTANCE.getUnlocalizedName();
    }
	
    @Override
	public double getEyeHeight() 
    {
		// 2.9 lies between the 2.8 and 3.0 used as second arguments for the two sizes.
		return 2.9D;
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
    	// Client-only; the fixed 4.0 is returned whatever the entity.
    	return 4.0D;
    }
    
    @Override
    @Nullable
    public Map<Pose, EntitySize> getSizes() 
    {
    	// build() throws on duplicate keys; only two poses are mapped, and null is never returned.
    	ImmutableMap.Builder<Pose, EntitySize> builder = new ImmutableMap.Builder<>();
    	return builder
    			.put(Pose.STANDING, STANDING_SIZE)
    			.put(Pose.CROUCHING, CROUCHING_SIZE)
    			.build();
    }
    
	@Override
	public ResourceLocation getTexture() 
	{
        // Null when the fruit constant is null; otherwise the name comes from
        // WyHelper.getResourceName(getForm()).
        return (this.getDevilFruit() != null) ? 
        		new ResourceLocation("cartaddon", "textures/models/zoanmorph/" + WyHelper.getResourceName(this.getForm()) + ".png") : null;
	}
}
