/*
 * Describes the Cerberus guard point form of the dog fruit: its client model, texture, per-pose
 * hitbox, eye height, render scale, shadow, camera distance, and that mounting is not allowed. All
 * values are constants, so calls can come in any order. The fruit and form name feed getTexture,
 * which builds the texture path from the form string. The display name comes from the guard point
 * ability's unlocalized name.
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
import net.talsario.cartaddon.abilities.inucerberus.InuCerberusGuardPointAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.InuCerberusGuardPointModel;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class CerberusGuardPointMorphInfo extends MorphInfo
{
    /**
     * Standing hitbox is 5.5 wide by 5.5 tall; crouching keeps the width and lowers the height to
     * 5.
     */
    private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(5.5F, 5.5F);
    private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(5.5F, 5F);

	@OnlyIn(Dist.CLIENT)
	public MorphModel getModel()
	{
		return new InuCerberusGuardPointModel<>();
	}

	@Override
	public AkumaNoMiItem getDevilFruit() {
		return CartAbilities.INU_INU_NO_MI_MODEL_CERBERUS;
	}
	
	@Override
	public String getForm()
	{
		// getTexture also builds the texture file name from this string, so renaming it needs a
		// matching texture.
		return "cerberus_guard_point";
	}

	@Override
	public String getDisplayName()
	{
	    return InuCerberusGuardPointAbility.INSTANCE.getUnlocalizedName();
	}
	
	@Override
	public double getEyeHeight()
	{
		// Equals the standing hitbox height of 5.5, so the eyes sit at the top of the box.
		return 5.5;
	}
	
	@Override
	@OnlyIn(Dist.CLIENT)
	public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime)
	{
		// Multiplies the drawn model by 4.5 on each axis; collision size comes from getSizes, not
		// from this scale.
		float scale = 4.5F;
		matrixStack.func_227862_a_(scale, scale, scale);
	}
	
	@Override
	public float getShadowSize()
	{
		return 2.5F;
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
		return 9.0;
	}
	
	@Nullable
	@Override
	public Map<Pose, EntitySize> getSizes()
	{
		// Builds a new immutable map on every call, holding only the standing and crouching
		// entries.
		return new ImmutableMap.Builder<Pose, EntitySize>().put(Pose.STANDING, STANDING_SIZE).put(Pose.CROUCHING, CROUCHING_SIZE).build();
	}
	
	@Override
	public ResourceLocation getTexture()
	{
		// Null only when the fruit constant is null; otherwise the path is
		// cartaddon:textures/models/zoanmorph/ plus the form name run through
		// WyHelper.getResourceName, plus .png.
		return this.getDevilFruit() != null ? new ResourceLocation("cartaddon", "textures/models/zoanmorph/" + WyHelper.getResourceName(this.getForm()) + ".png"): null;
	}
}
