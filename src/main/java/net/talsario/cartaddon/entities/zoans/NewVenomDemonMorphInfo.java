/*
 * Describes the new_venom_demon morph tied to DOKU_DOKU_NO_MI, with its display key taken from
 * VenomDemonAbility. The client-side methods give the NewVenomDemonModel, a 2.25 scale on each
 * axis and a camera zoom of 7.0. The remaining methods give a constant eye height and shadow, no
 * mounting, and per-pose sizes. getTexture derives the file name from getForm, so the form key and
 * the texture file must be renamed together.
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
import net.talsario.cartaddon.models.morphs.NewVenomDemonModel;

import xyz.pixelatedw.mineminenomi.abilities.doku.VenomDemonAbility;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.init.ModAbilities;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class NewVenomDemonMorphInfo extends MorphInfo
{
    private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(2F, 6F);
    /**
     * Crouching keeps the first value at 2 and lowers the second from 6 to 5.8.
     */
    private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(2F, 5.8F);
	
    @OnlyIn(Dist.CLIENT)
    @Override
    public MorphModel getModel() 
    {
        return new NewVenomDemonModel<>();
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime) 
    {
        // One factor, 2.25, on all three axes keeps the model's proportions while enlarging it.
        matrixStack.func_227862_a_(2.25F, 2.25F, 2.25F);
    }

	@Override
	public AkumaNoMiItem getDevilFruit() 
	{
		return ModAbilities.DOKU_DOKU_NO_MI;
	}

	@Override
	public String getForm() 
	{
		return "new_venom_demon";
	}

	@Override
	public String getDisplayName() 
	{
		return VenomDemonAbility.INSTANCE.getUnlocalizedName();
	}

	@Override
	public double getEyeHeight() 
	{
		// One value for both poses, equal to the crouching size's 5.8 and below the standing 6.
		return 5.8;
	}

	@Override
	public float getShadowSize() 
	{
		return 2.0F;
	}
	
	@Override
	public boolean canMount() 
	{
		return false;
	}

	@OnlyIn(Dist.CLIENT)
    public double getCameraZoom(LivingEntity entity) 
	{
        // Returns 7.0 for any entity; the argument is not read.
        return 7.0;
    }
	
	@Nullable
	@Override
	public Map<Pose, EntitySize> getSizes()
	{
		// A new immutable map with only STANDING and CROUCHING entries is built per call, and null
		// is never returned despite @Nullable.
		return new ImmutableMap.Builder<Pose, EntitySize>()
				.put(Pose.STANDING, STANDING_SIZE)
				.put(Pose.CROUCHING, CROUCHING_SIZE)
				.build();
	}

	@Override
    public ResourceLocation getTexture()
    {
    	// For example, the form "new_venom_demon" goes through WyHelper.getResourceName and is
    	// wrapped as cartaddon:textures/models/zoanmorph/<result>.png; if getDevilFruit gives
    	// null, the method returns null.
    	return this.getDevilFruit() != null ? new ResourceLocation("cartaddon","textures/models/zoanmorph/" + WyHelper.getResourceName(this.getForm()) + ".png") : null;
    }
	
}
