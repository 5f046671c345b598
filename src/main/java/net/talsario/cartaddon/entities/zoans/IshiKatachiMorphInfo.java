/*
 * Describes the stone katachi morph of the Ishi fruit, a very large form whose standing size pair
 * is 12 and 22 and whose crouching pair is 8 and 18. On the client the model is scaled by 10.5 on
 * every axis, the camera is pulled back to 27 and the shadow is 5. Unlike the king cobra forms,
 * its texture path is built from getForm, so changing the form key also changes which texture file
 * is looked up.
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
import net.talsario.cartaddon.abilities.ishi.IshiKatachiAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.IshikatachiModel;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class IshiKatachiMorphInfo extends MorphInfo 
{
	private static final EntitySize STANDING_SIZE	= EntitySize.func_220314_b(12F, 22F);
	private static final EntitySize CROUCHING_SIZE	= EntitySize.func_220314_b(8F, 18F);
	
	public IshiKatachiMorphInfo() 
	{
		
	}
	
	@OnlyIn(Dist.CLIENT)
	@Override
	public MorphModel getModel() 
	{
		return new IshikatachiModel<>();
	}
	
	@Override
	public AkumaNoMiItem getDevilFruit() 
	{
		return CartAbilities.ISHI_ISHI_NO_MI;
	}
		
	@Override
	public String getForm() 
	{
		return "ishi_katachi";
	}
	
	@Override
	public String getDisplayName()
	{
		return IshiKatachiAbility.INSTANCE.getUnlocalizedName();
	}
	
	@Override
	public double getEyeHeight() 
	{	
		// Equals the second value of STANDING_SIZE, 22, and stays the same in every pose because
		// no pose is passed in.
		return 22.0D;
	}
	
	@OnlyIn(Dist.CLIENT)
	public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime) 
	{
		float scale = 10.5F;
	    matrixStack.func_227862_a_(scale, scale, scale); //--- scale
	}
	
	@Override
	public float getShadowSize() 
	{
		return 5.0F;
	}


	@Override
	public boolean canMount()
	{
		// Mounting is refused in this form, as it is in the slither point.
		return false;
	}
	
	@OnlyIn(Dist.CLIENT)
	@Override
	public double getCameraZoom(LivingEntity entity)
	{
		return 27.0D;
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
		// With getForm returning "ishi_katachi", that key goes through WyHelper.getResourceName
		// and the result is placed between the zoanmorph folder and ".png". A null fruit gives no
		// texture.
		return getDevilFruit() != null ? new ResourceLocation("cartaddon", "textures/models/zoanmorph/" + WyHelper.getResourceName(getForm()) + ".png") : null;
	}
}
