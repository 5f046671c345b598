/*
 * Describes the Cerberus heavy point form of the dog fruit. It is narrower and shorter than the
 * guard point forms, with a 1.6-wide hitbox, eye height 4.2, model scale 2, shadow size 1 and
 * camera zoom 5. Mounting is disabled. The texture path is derived from the "cerberus_heavy_point"
 * form string. The display name is taken from the heavy point ability.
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
import net.talsario.cartaddon.abilities.inucerberus.InuCerberusHeavyPointAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.InuCerberusHeavyPointModel;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class CerberusHeavyPointMorphInfo extends MorphInfo
{
    /**
     * Standing hitbox is 1.6 wide by 4.5 tall; crouching trims the height by only 0.1, to 4.4.
     */
    private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(1.6F, 4.5F);
    private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(1.6F, 4.4F);

	@OnlyIn(Dist.CLIENT)
	public MorphModel getModel()
	{
		return new InuCerberusHeavyPointModel<>();
	}

	@Override
	public AkumaNoMiItem getDevilFruit() {
		return CartAbilities.INU_INU_NO_MI_MODEL_CERBERUS;
	}
	
	@Override
	public String getForm()
	{
		return "cerberus_heavy_point";
	}

	@Override
	public String getDisplayName()
	{
	    return InuCerberusHeavyPointAbility.INSTANCE.getUnlocalizedName();
	}
	
	@Override
	public double getEyeHeight()
	{
		// Set at 4.2, which is 0.3 below the 4.5 standing hitbox top, so the eyes stay inside the
		// box.
		return 4.2;
	}
	
	@Override
	@OnlyIn(Dist.CLIENT)
	public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime)
	{
		// Doubles the drawn model on each axis; collision still comes from the sizes in getSizes.
		float scale = 2.0F;
		matrixStack.func_227862_a_(scale, scale, scale);
	}
	
	@Override
	public float getShadowSize()
	{
		return 1.0F;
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
		// A closer camera than the 9.0 used by the larger guard point forms, matching the smaller
		// body.
		return 5.0;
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
		// Null only if the fruit constant is null; otherwise cartaddon:textures/models/zoanmorph/
		// plus the resource name of the form plus .png.
		return this.getDevilFruit() != null ? new ResourceLocation("cartaddon", "textures/models/zoanmorph/" + WyHelper.getResourceName(this.getForm()) + ".png"): null;
	}
}
