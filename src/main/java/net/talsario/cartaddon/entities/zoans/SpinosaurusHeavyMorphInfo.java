/*
 * Describes the Spinosaurus heavy point morph with a narrow, tall hitbox, a 1.4 draw scale, an eye
 * height of 3.0 and a camera zoom of 5. getDevilFruit returns the Spinosaurus fruit field from
 * CartAbilities, and getTexture checks that value before returning a fixed texture path, so the
 * texture is null whenever the field is null.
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
import net.talsario.cartaddon.abilities.ryuspinosaurus.SpinosaurusHeavyPointAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.SpinosaurusHeavyPointModel;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

public class SpinosaurusHeavyMorphInfo extends MorphInfo
{
	/**
	 * The hitbox is 1.0 wide and 3.5 tall standing, and crouching takes 0.2 off the height,
	 * leaving 3.3.
	 */
	private static final EntitySize		STANDING_SIZE	= EntitySize.func_220314_b(1.0F, 3.5F);
	private static final EntitySize		CROUCHING_SIZE	= EntitySize.func_220314_b(1.0F, 3.3F);

	@OnlyIn(Dist.CLIENT)
	@Override
	public MorphModel getModel()
	{
		return new SpinosaurusHeavyPointModel<>();
	}

	@Nullable
	public AkumaNoMiItem getDevilFruit()
	{
		return CartAbilities.RYU_RYU_NO_MI_MODEL_SPINOSAURUS;
	}
	
	@OnlyIn(Dist.CLIENT)
	public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime) 
	{
		// Draws the model 40% larger on every axis; this affects only rendering, and the hitbox
		// sizes above are set separately.
		float scale = 1.4F;
		matrixStack.func_227862_a_(scale, scale, scale);
	}
	
	@Override
	public String getForm()
	{
		return "spinosaurus_heavy_point";
	}

	@Override
	public String getDisplayName()
	{
		return SpinosaurusHeavyPointAbility.INSTANCE.getUnlocalizedName();
	}

	@Override
	public double getEyeHeight()
	{
		// Eye height 3.0 is 0.5 below the 3.5 standing top and still under the 3.3 crouching top.
		return 3.0F;
	}

	@Override
	public float getShadowSize()
	{
		return 0.8F;
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public double getCameraZoom(LivingEntity entity)
	{
		return 5F;
	}

	@Override
	public Map<Pose, EntitySize> getSizes()
	{
		return new ImmutableMap.Builder<Pose, EntitySize>().put(Pose.STANDING, STANDING_SIZE).put(Pose.CROUCHING, CROUCHING_SIZE).build();
	}
	
	@Override
	 public ResourceLocation getTexture() 
	{
		// The path is written out rather than built from getForm, and it is returned only when
		// getDevilFruit is non-null; otherwise the result is null.
		return getDevilFruit() != null ? new ResourceLocation("cartaddon", "textures/models/zoanmorph/" + "spinosaurus_heavy_point" + ".png") : null;
	}
}
