/*
 * Describes a suit-style morph form with no size map and no fruit override. It pairs the raid-suit
 * renderer factory with its own suit model and shrinks the render through preRenderCallback.
 * Unlike the other forms, it always builds a texture path and allows mounting.
 */
package net.talsario.cartaddon.entities.zoans;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.abilities.modifiedhuman.RaidSuitAbility;
import net.talsario.cartaddon.models.morphs.ElectricShockBlueSuitModel2;
import net.talsario.cartaddon.renderers.morphs.RaidSuitRenderer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ElectricShockBlueMorphInfo2 extends MorphInfo 
{
	@OnlyIn(Dist.CLIENT)
    @Override
    public IRenderFactory getRendererFactory() 
	{
		// Client-only; the factory is handed this info object.
		return new RaidSuitRenderer.Factory<>(this);
	}
	
	@OnlyIn(Dist.CLIENT)
	@Override
	public MorphModel getModel() 
	{
		return new ElectricShockBlueSuitModel2<>();
	}
	
	@OnlyIn(Dist.CLIENT)
	@Override
	public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime)
	{
		// 0.925 is passed as all three arguments, so the model is scaled by the same factor on
		// every axis.
		float scale = 0.925F;
		matrixStack.func_227862_a_(scale, scale, scale);
	}
	
	@Override
	public String getForm() 
	{
		return "electric_shock_blue";
	}
	
    @Override
    public String getDisplayName() 
    {
    	return RaidSuitAbility.INSTANCE.getUnlocalizedName();
    }
    
    @Override
    public boolean canMount() 
    {
    	// Returning true allows the morphed entity to mount.
    	return true;
    }

    @Override
	public ResourceLocation getTexture() 
	{
        // There is no null check, so a ResourceLocation is returned on every call, built from
        // WyHelper.getResourceName(getForm()).
        return new ResourceLocation("cartaddon", "textures/models/zoanmorph/" + WyHelper.getResourceName(this.getForm()) + ".png");
	}
}
