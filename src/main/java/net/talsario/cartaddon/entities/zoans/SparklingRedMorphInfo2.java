/*
 * Describes the "sparkling_red" morph, which uses RaidSuitRenderer and takes its display name from
 * RaidSuitAbility, while supplying its own model, draw scale and form key. getTexture builds the
 * texture path from getForm, so the form key and the png name stay linked.
 */
package net.talsario.cartaddon.entities.zoans;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.abilities.modifiedhuman.RaidSuitAbility;
import net.talsario.cartaddon.models.morphs.SparklingRedModel2;
import net.talsario.cartaddon.renderers.morphs.RaidSuitRenderer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SparklingRedMorphInfo2 extends MorphInfo 
{
	@OnlyIn(Dist.CLIENT)
	@Override
	public IRenderFactory getRendererFactory()
	{
		return new RaidSuitRenderer.Factory(this);
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public MorphModel getModel()
	{
		return new SparklingRedModel2<>();
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime) 
	{
		// Shrinks the model by 7.5% on every axis; a part 2.0 units long is drawn 1.85 units long.
		float scale = 0.925F;
		matrixStack.func_227862_a_(scale, scale, scale);
	}

	@Override
	public String getForm() 
	{
		return "sparkling_red";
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
		// The path is derived from getForm, so "sparkling_red" resolves to
		// textures/models/zoanmorph/ plus the form's resource name plus ".png".
		return new ResourceLocation("cartaddon", "textures/models/zoanmorph/" + WyHelper.getResourceName(getForm()) + ".png");
	}
}
