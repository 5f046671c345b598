/*
 * Describes the heavy-point king cobra morph to the morph framework: its fruit, form key, display
 * name, model, renderer, texture, per-pose collision sizes, eye height and shadow. The client-only
 * methods supply the model and renderer and draw the model 1.5 times larger. The texture depends
 * on getDevilFruit, so it is null whenever that fruit field is null.
 */
package net.talsario.cartaddon.entities.zoans;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.abilities.hebikingcobra.KingCobraHeavyPointAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.KingCobraHeavyModel;
import net.talsario.cartaddon.renderers.morphs.HebiKingCobraHeavyPointMorphRenderer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

public class HebiKingCobraHeavyMorphInfo extends MorphInfo 
{
	/**
	 * Shared by every call to getSizes; the standing and crouching sizes differ only in the second
	 * value, 1.8 against 1.7.
	 */
	private static final EntitySize STANDING_SIZE	= EntitySize.func_220314_b(1.8F, 1.8F);
	private static final EntitySize CROUCHING_SIZE	= EntitySize.func_220314_b(1.8F, 1.7F);
	
	public HebiKingCobraHeavyMorphInfo() 
	{
		
	}
	
	@OnlyIn(Dist.CLIENT)
	public IRenderFactory getRendererFactory(LivingEntity entity)
	{
		// Starts out non-slim, and only a client player whose value from that call equals "slim"
		// flips it, so any other living entity gets the non-slim factory.
		boolean isSlim = false;
		if (entity instanceof AbstractClientPlayerEntity) 
		{
			isSlim = ((AbstractClientPlayerEntity) entity).func_175154_l().equals("slim");
		}
		
		return new HebiKingCobraHeavyPointMorphRenderer.Factory(this, isSlim);
	}
	
	@OnlyIn(Dist.CLIENT)
	@Override
	public MorphModel getModel() 
	{
		return new KingCobraHeavyModel<>();
	}

	@Nullable
	@Override
	public AkumaNoMiItem getDevilFruit() 
	{
		return CartAbilities.HEBI_HEBI_NO_MI_MODEL_KING_COBRA;
	}

	@Override
	public boolean isPartial() 
	{
		// The form is marked partial, and the two methods below hide both the first-person hand
		// and the first-person leg.
		return true;
	}
	
	@OnlyIn(Dist.CLIENT)
	@Override
	public boolean shouldRenderFirstPersonHand() 
	{
		return false;
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public boolean shouldRenderFirstPersonLeg()		
	{
		return false;
	}
	
	@OnlyIn(Dist.CLIENT)
	public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime) 
	{
		// The same factor goes to all three axes, so the model grows uniformly to one and a half
		// times its size.
		float scale = 1.5F;
	    matrixStack.func_227862_a_(scale, scale, scale); //--- scale
	}

	@Override
	public String getForm() 
	{
		return "king_cobra_heavy_point";
	}

	@Override
	public String getDisplayName() 
	{
		return KingCobraHeavyPointAbility.INSTANCE.getUnlocalizedName();
	}

	@Override
	public double getEyeHeight() 
	{
		return 1.53D;
	}

	public float getShadowSize()
	{
		return 1.0F;
	}

	public Map<Pose, EntitySize> getSizes()
	{
		// A new immutable map is built on each call and holds only the standing and crouching
		// entries.
		return new ImmutableMap.Builder<Pose, EntitySize>().put(Pose.STANDING, STANDING_SIZE).put(Pose.CROUCHING, CROUCHING_SIZE).build();
	}
	
	@Override
	public ResourceLocation getTexture() 
	{
		// Returns null while the fruit field is null; otherwise it returns the fixed
		// king_cobra_heavy texture.
		return getDevilFruit() != null ? new ResourceLocation("cartaddon", "textures/models/zoanmorph/king_cobra_heavy.png") : null;
	}
}
