/*
 * Describes the slither-point king cobra morph: its fruit, form key, display name, model, texture,
 * pose sizes, eye height, shadow and camera distance. Unlike the heavy point it defines no
 * renderer factory, reports that it cannot mount, draws the model at twice its size and sets the
 * camera zoom to 10. Its collision sizes are the same pairs as the heavy point's.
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
import net.talsario.cartaddon.abilities.hebikingcobra.KingCobraSlitherPointAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.KingCobraSlitherPointModel;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

public class HebiKingCobraSlitherMorphInfo extends MorphInfo 
{
	private static final EntitySize STANDING_SIZE	= EntitySize.func_220314_b(1.8F, 1.8F);
	private static final EntitySize CROUCHING_SIZE	= EntitySize.func_220314_b(1.8F, 1.7F);
	
	public HebiKingCobraSlitherMorphInfo() 
	{
		
	}
	
	@OnlyIn(Dist.CLIENT)
	@Override
	public MorphModel getModel() 
	{
		return new KingCobraSlitherPointModel<>();
	}

	@Override
	public AkumaNoMiItem getDevilFruit() 
	{
		return CartAbilities.HEBI_HEBI_NO_MI_MODEL_KING_COBRA;
	}

	@Override
	public String getForm() 
	{
		// Other code sees this string as the key for this form, while the texture path below is
		// spelled out on its own rather than derived from it.
		return "anaconda_slither_point";
	}

	@Override
	public String getDisplayName() 
	{
		return KingCobraSlitherPointAbility.INSTANCE.getUnlocalizedName();
	}

	@Override
	public double getEyeHeight() 
	{
		return 1.53F;
	}
	
	@OnlyIn(Dist.CLIENT)
	public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime) 
	{
		// Doubles the drawn size on every axis, more than the heavy point's 1.5, although the
		// collision sizes match that form.
		float scale = 2.0F;
	    matrixStack.func_227862_a_(scale, scale, scale); //--- scale
	}

	@Override
	public float getShadowSize() 
	{
		return 1.5F;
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
		// The same value comes back for any entity, since the argument is never read.
		return 10D;
	}
	
	@Nullable
	@Override
	public Map<Pose, EntitySize> getSizes() 
	{
    	return new ImmutableMap.Builder<Pose, EntitySize>().put(Pose.STANDING, STANDING_SIZE).put(Pose.CROUCHING, CROUCHING_SIZE).build();
    }
	
	@Override
	public ResourceLocation getTexture() 
	{
		// Returns null while the fruit field is null, otherwise the fixed king_cobra_slither_point
		// texture.
		return getDevilFruit() != null ? new ResourceLocation("cartaddon", "textures/models/zoanmorph/king_cobra_slither_point.png") : null;
	}
	
}
