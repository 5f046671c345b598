/*
 * Describes the Pegasus fly morph with PegasusFlyPointModel and no custom renderer factory. It
 * renders at a scale of 1.2, uses a camera zoom of 4.5 and disables mounting. Unlike the guard
 * morphs, its texture path is derived from getForm through WyHelper.getResourceName, so renaming
 * the form also changes the texture file it looks for.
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
import net.talsario.cartaddon.abilities.umapegasus.PegasusFlyPointAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.PegasusFlyPointModel;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class UmaPegasusFlyMorphInfo extends MorphInfo
{

	/**
	 * The same 1.8 by 1.8 box as the Pegasus guard form, 1.7 tall when crouching; the eye height
	 * of 1.53 sits 0.27 below the standing top.
	 */
	private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(1.8F, 1.8F);
	private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(1.8F, 1.7F);

	public UmaPegasusFlyMorphInfo() {}

	@Override
	@OnlyIn(Dist.CLIENT)
	public MorphModel getModel() 
	{
		return new PegasusFlyPointModel<>();
	}
	
	@Override
	public AkumaNoMiItem getDevilFruit()
	{
		return CartAbilities.UMA_UMA_NO_MI_MODEL_PEGASUS;
	}
	
	@Override
	public String getForm() 
	{
		return "pegasus_fly";
	}
	
	@Override
	public String getDisplayName() 
	{
		return PegasusFlyPointAbility.INSTANCE.getUnlocalizedName();
	}
	
	@Override
	public double getEyeHeight()
	{
		return 1.53D;
	}
	
	@Override
	@OnlyIn(Dist.CLIENT)
	public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime) 
	{
		float scale = 1.2F;
		// A uniform 1.2 scale draws a model part 1 unit long as 1.2 units.
		matrixStack.func_227862_a_(scale, scale, scale);
	}

	@Override
	public float getShadowSize() {
		return 0.75f;
	}

	@Override
	public boolean canMount() 
	{
		return false;
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public double getCameraZoom(LivingEntity entity)
	{
		// The same zoom is returned for every entity, since the argument is not read.
		return 4.5D;
	}
	
	@Override
	@Nullable
	public Map<Pose, EntitySize> getSizes() 
	{
		return new ImmutableMap.Builder<Pose, EntitySize>()
		.put(Pose.STANDING, STANDING_SIZE).put(Pose.CROUCHING, CROUCHING_SIZE).build();
	}
	
	@Override
	public ResourceLocation getTexture() 
	{
		// Returns null whenever getDevilFruit is null; otherwise the path is
		// textures/models/zoanmorph/, then the resource name of "pegasus_fly", then .png.
		return (this.getDevilFruit() != null) ? 
				new ResourceLocation("cartaddon", "textures/models/zoanmorph/" + WyHelper.getResourceName(this.getForm()) + ".png") : null;
	}
	
}
