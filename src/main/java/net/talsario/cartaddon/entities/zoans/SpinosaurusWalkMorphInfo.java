/*
 * Describes the Spinosaurus walk point morph with a 1.8-wide hitbox, a threefold draw scale, an
 * eye height of 2.75, a camera zoom of 8 and mounting disabled. getTexture returns a fixed path
 * only when the Spinosaurus fruit field from CartAbilities is non-null; otherwise it returns null.
 */
package net.talsario.cartaddon.entities.zoans;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Map;

import net.minecraft.entity.EntitySize;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.talsario.cartaddon.abilities.ryuspinosaurus.SpinosaurusWalkPointAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.SpinosaurusWalkPointModel;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

public class SpinosaurusWalkMorphInfo extends MorphInfo
{
	/**
	 * The hitbox is 1.8 wide and 3.5 tall standing, and crouching takes 0.1 off the height,
	 * leaving 3.4.
	 */
	private static final EntitySize		STANDING_SIZE	= EntitySize.func_220314_b(1.8F, 3.5F);
	private static final EntitySize		CROUCHING_SIZE	= EntitySize.func_220314_b(1.8F, 3.4F);

	@OnlyIn(Dist.CLIENT)
	@Override
	public MorphModel getModel()
	{
		return new SpinosaurusWalkPointModel<>();
	}
	
	@OnlyIn(Dist.CLIENT)
	@Override
	public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime) 
	{
		// Triples the model on every axis, so a part 1 unit long is drawn 3 units long; the hitbox
		// from getSizes is separate.
		float scale = 3.0F;
		matrixStack.func_227862_a_(scale, scale, scale);
	}

	public AkumaNoMiItem getDevilFruit()
	{
		return CartAbilities.RYU_RYU_NO_MI_MODEL_SPINOSAURUS;
	}

	@Override
	public String getForm()
	{
		// The key starts with a capital S, but this does not affect the texture, because
		// getTexture uses its own lowercase literal instead of this value.
		return "Spinosaurus_walk_point";
	}

	@Override
	public String getDisplayName()
	{
		return SpinosaurusWalkPointAbility.INSTANCE.getUnlocalizedName();
	}

	@Override
	public double getEyeHeight()
	{
		// Eye height 2.75 is 0.75 below the 3.5 standing top and 0.65 below the 3.4 crouching top.
		return 2.75;
	}

	@Override
	public float getShadowSize()
	{
		return 1.5F;
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public double getCameraZoom(LivingEntity entity)
	{
		return 8.0F;
	}

	@Override
	public boolean canMount()
	{
		return false;
	}

	@Override
	 public Map<Pose, EntitySize> getSizes() 
	{
		// A new immutable map is built on each call, with entries only for standing and crouching.
		return new ImmutableMap.Builder<Pose, EntitySize>()
				.put(Pose.STANDING, STANDING_SIZE)
				.put(Pose.CROUCHING, CROUCHING_SIZE)
				.build();
	}
	
	@Override
	 public ResourceLocation getTexture() 
	{
		// The path is fixed rather than built from getForm, and it is null whenever getDevilFruit
		// returns null.
		return getDevilFruit() != null ? new ResourceLocation("cartaddon", "textures/models/zoanmorph/" + "spinosaurus_walk_point" + ".png") : null;
	}

}
