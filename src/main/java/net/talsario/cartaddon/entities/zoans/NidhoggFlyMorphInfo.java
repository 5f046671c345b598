/*
 * Describes the nidhogg_fly_point morph for CartAbilities.RYU_RYU_NO_MI_MODEL_NIDHOGG. The
 * standing and crouching sizes are identical. Eye height is computed from the standing size rather
 * than written as a literal, and rendering scales the model by 4 on each axis. getTexture here
 * receives the entity and uses it to choose between the base texture and a "_red" variant by
 * comparing a player's UUID string.
 */
package net.talsario.cartaddon.entities.zoans;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.EntitySize;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.talsario.cartaddon.abilities.ryunidhogg.NidhoggFlyPointAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.NidhoggFlyPointModel;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class NidhoggFlyMorphInfo extends MorphInfo
{
	private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(6.0F, 6.5F);
	/**
	 * Holds the same values as standing, so switching to crouch gives this form no different size.
	 */
	private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(6.0F, 6.5F);

    @OnlyIn(Dist.CLIENT)
	@Override
	public MorphModel getModel() 
    {
        return new NidhoggFlyPointModel<>();
    }

	@Override
	public AkumaNoMiItem getDevilFruit() 
	{
		return CartAbilities.RYU_RYU_NO_MI_MODEL_NIDHOGG;
	}

	@Override
	public String getForm() 
	{
		return "nidhogg_fly_point";
	}

	@Override
	public String getDisplayName() 
	{
		return NidhoggFlyPointAbility.INSTANCE.getUnlocalizedName();
	}

	@Override
	public double getEyeHeight() 
	{
		// The eye sits at the usual 0.85 share of the 6.5-high hitbox, so it stays inside it.
		return STANDING_SIZE.field_220316_b * 0.85F;
	}
	
	@Override
	@OnlyIn(Dist.CLIENT)
	public void preRenderCallback(LivingEntity entity, MatrixStack mStack, float partialTicks) 
	{
		// One factor, 4, on all three axes keeps the proportions while enlarging the model.
		mStack.func_227862_a_(4F, 4F, 4F);
	}

	@Override
	public float getShadowSize() 
	{
		return 1.3F;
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
		// Returns 18.5 whatever entity is passed; the argument is not read.
		return 18.5;
	}
	
	@Nullable
	@Override
	public Map<Pose, EntitySize> getSizes()
	{
		// A new immutable two-entry map is built on every call; poses other than STANDING and
		// CROUCHING have no entry, and the result is never null.
		return new ImmutableMap.Builder<Pose, EntitySize>()
				.put(Pose.STANDING, STANDING_SIZE)
				.put(Pose.CROUCHING, CROUCHING_SIZE)
				.build();
	}
	
	@Override
    public ResourceLocation getTexture(LivingEntity entity)
    {
		// Starts from the base name, so every non-player entity, and every player not matched
		// below, uses the plain texture.
		String text = WyHelper.getResourceName(getForm());
		
		if (entity instanceof PlayerEntity)
		{
			// The UUID string is compared with equals, so only an exact, case-sensitive match
			// selects the variant.
			String uuid = entity.func_189512_bd();

			// One specific player gets the red texture variant
			if (uuid.equals("00000000-0000-4000-8000-000000000001"))
				text =  WyHelper.getResourceName(getForm() + "_red");
		}
    	// Whichever name was chosen is placed in cartaddon:textures/models/zoanmorph/<name>.png;
    	// if getDevilFruit gives null, the result is null even for the variant.
    	return this.getDevilFruit() != null ? new ResourceLocation("cartaddon","textures/models/zoanmorph/" + text + ".png") : null;
    }
	
}
