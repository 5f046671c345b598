/*
 * Describes a smaller morph form of the same fruit for the mod's morph system. It gives a
 * client-side model, a render hook, a form key, a display name and sizes for the standing and
 * crouching poses. Like the other forms, it builds its texture path from getForm() and returns no
 * texture when getDevilFruit() is null. canMount() refuses mounting while in this form.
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
import net.talsario.cartaddon.abilities.inudanuki.InuDanukiWalkPointAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.DanukiWalkPointModel;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class DanukiWalkPointInfo extends MorphInfo
{
	/**
	 * Shared by getSizes() and getEyeHeight(); CROUCHING_SIZE feeds both methods.
	 */
	private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(0.65F, 0.75F);
	private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(0.65F, 0.6F);
    
    @OnlyIn(Dist.CLIENT)
    @Override
	public MorphModel getModel() 
    {
		return new DanukiWalkPointModel<>();
	}
    
    @Override
    public AkumaNoMiItem getDevilFruit() 
    {
		return CartAbilities.INU_INU_NO_MI_MODEL_BAKE_DANUKI;
	}
    
	@Override
	public String getForm() 
	{
    	return "danuki_walk_point";
    }
    
    @Override
    public String getDisplayName() 
    {
    	return InuDanukiWalkPointAbility.INSTANCE.getUnlocalizedName();
    }
    
    @Override
	public double getEyeHeight() 
    {
		// Derived from CROUCHING_SIZE rather than STANDING_SIZE, so editing the crouching size
		// also changes the value returned here.
		return CROUCHING_SIZE.field_220316_b * 0.85D;
	}
    
    @OnlyIn(Dist.CLIENT)
    @Override
    public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime)
    {
    	// The same value is passed as all three arguments to the matrix call.
    	float scale = 1F;
    	matrixStack.func_227862_a_(scale, scale, scale);
    }
    
    @Override
	public float getShadowSize()
	{
		return 0.25F;
	}
	
    @Override
    public boolean canMount() 
    {
    	// Returning false keeps the morphed entity from mounting.
    	return false;
    }
    
    @Override
    @Nullable
    public Map<Pose, EntitySize> getSizes() 
    {
    	// Guava's build() throws on duplicate keys; poses not put here get no entry, and the
    	// method never returns null despite @Nullable.
    	ImmutableMap.Builder<Pose, EntitySize> builder = new ImmutableMap.Builder<>();
    	return builder
    			.put(Pose.STANDING, STANDING_SIZE)
    			.put(Pose.CROUCHING, CROUCHING_SIZE)
    			.build();
    }
    
	@Override
	public ResourceLocation getTexture() 
	{
        // Returns null when the fruit constant is null; otherwise the file name comes from
        // WyHelper.getResourceName(getForm()).
        return (this.getDevilFruit() != null) ? 
        		new ResourceLocation("cartaddon", "textures/models/zoanmorph/" + WyHelper.getResourceName(this.getForm()) + ".png") : null;
	}
}
