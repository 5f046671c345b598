/*
 * Describes the "snakeman" morph to the morph framework by supplying its renderer factory, model,
 * draw scale, form key, display name and texture. getTexture builds its path from getForm, which
 * ties the form key to the texture file name. The display name reuses RaidSuitAbility's
 * unlocalized name.
 */
package net.talsario.cartaddon.entities.zoans;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.abilities.modifiedhuman.RaidSuitAbility;
import net.talsario.cartaddon.models.morphs.SnakemanModel;
import net.talsario.cartaddon.renderers.morphs.SnakemanRenderer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SnakemanMorphInfo extends MorphInfo 
{
	@OnlyIn(Dist.CLIENT)
	@Override
	public IRenderFactory getRendererFactory()
	{
		return new SnakemanRenderer.Factory(this);
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public MorphModel getModel()
	{
		return new SnakemanModel<>();
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime) 
	{
		// Scales the model up by a quarter on all three axes before drawing; a part 2 units long
		// is drawn 2.5 units long.
		float scale = 1.25F;
		matrixStack.func_227862_a_(scale, scale, scale);
	}

	@Override
	public String getForm() 
	{
		return "snakeman";
	}
	
	@Override
	public String getDisplayName() 
	{
		return RaidSuitAbility.INSTANCE.getUnlocalizedName();
	}

	
	@Override
	public boolean canMount() 
	{
		return true;
	}
	
	@Override
	public ResourceLocation getTexture() 
	{
		// The file name comes from getForm through WyHelper.getResourceName, so changing the form
		// key also changes which png under textures/models/zoanmorph is loaded.
		return new ResourceLocation("cartaddon", "textures/models/zoanmorph/" + WyHelper.getResourceName(getForm()) + ".png");
	}
}
