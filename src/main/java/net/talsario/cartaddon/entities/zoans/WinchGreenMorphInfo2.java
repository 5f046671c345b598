/*
 * Defines a suit morph that has its own renderer factory and model, is drawn slightly shrunk,
 * takes its display name from the raid suit ability and allows mounting. Unlike forms that check
 * for a linked fruit, its texture path is always built from the form string.
 */
package net.talsario.cartaddon.entities.zoans;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.abilities.modifiedhuman.RaidSuitAbility;
import net.talsario.cartaddon.models.morphs.WinchGreenSuitModel2;
import net.talsario.cartaddon.renderers.morphs.RaidSuitRenderer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class WinchGreenMorphInfo2 extends MorphInfo
{	
	@OnlyIn(Dist.CLIENT)
	public IRenderFactory getRendererFactory()
	{
		// Hands this info object to the factory, which gives the renderer access to the model,
		// texture and scale defined here.
		return new RaidSuitRenderer.Factory<>(this);
	}
	
    @OnlyIn(Dist.CLIENT)
    public MorphModel getModel()
    {
        return new WinchGreenSuitModel2<>();
    }
	
    @OnlyIn(Dist.CLIENT)
    public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime)
    {
        // 0.925 shrinks each axis by 7.5 percent.
        float scale = 0.925F;
        matrixStack.func_227862_a_(scale, scale, scale);
    }
    
	@Override
	public String getForm()
	{
		return "winch_green";
	}
	
	public String getDisplayName()
	{
		return RaidSuitAbility.INSTANCE.getUnlocalizedName();
	}
	
	public boolean canMount()
	{
		return true;
	}

	@Override
	public ResourceLocation getTexture()
	{
        return new ResourceLocation("cartaddon", "textures/models/zoanmorph/"+WyHelper.getResourceName(getForm())+".png");
	}
}
