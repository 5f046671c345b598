/*
 * Describes the aria_knight_form morph for the client renderer. It supplies the model, a slight
 * shrink before drawing, the ability to mount, the display name, and a texture path built from the
 * form key.
 */
package net.talsario.cartaddon.entities.zoans;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.abilities.uta.AriaKnightFormAbility;
import net.talsario.cartaddon.models.morphs.AriaKnightModel;
import net.talsario.cartaddon.renderers.morphs.AriaKnightRenderer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class AriaKnightFormMorphInfo extends MorphInfo
{

	@OnlyIn(Dist.CLIENT)
    public IRenderFactory getRendererFactory()
	{
		return new AriaKnightRenderer.Factory<>(this);
	}
	
	@Override
	@OnlyIn(Dist.CLIENT)
	public MorphModel getModel()
	{
		// Makes a new model instance on every call rather than reusing one.
		return new AriaKnightModel<>();
	}
	
	@Override
	@OnlyIn(Dist.CLIENT)
	public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime) 
	{
		float scale = 0.925f;
		// Scaling all three axes by the same 0.925 draws the morph at 92.5% of normal size, with
		// its proportions unchanged.
		matrixStack.func_227862_a_(scale, scale, scale);
	}
	
	@Override
	public String getForm()
	{
		return "aria_knight_form";
	}
	
	@Override
	public String getDisplayName()
	{
		return AriaKnightFormAbility.INSTANCE.getUnlocalizedName();
	}
	
	@Override
	public boolean canMount()
	{
		return true;
	}
	
	@Override
	public ResourceLocation getTexture()
	{
		// The path depends on getForm, so changing the form string moves the texture the game
		// expects to load. The name WyHelper.getResourceName derives from "aria_knight_form" lands
		// between textures/models/zoanmorph/ and .png in the cartaddon namespace.
		return new ResourceLocation("cartaddon", "textures/models/zoanmorph/" + WyHelper.getResourceName(this.getForm()) + ".png");
	}
	
}
