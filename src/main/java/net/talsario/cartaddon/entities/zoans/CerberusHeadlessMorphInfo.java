/*
 * Describes the headless Cerberus form of the dog fruit, with the same hitbox, eye height, scale,
 * shadow and camera values as the guard point form. It differs in the headless model, the
 * "cerberus_headless" form string and the display name. That display name comes from the hell head
 * motor ability, not from a form ability. getTexture derives the texture path from the form
 * string, so the texture file follows that name.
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
import net.talsario.cartaddon.abilities.inucerberus.HellHeadMotorAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.InuCerberusGuardPointHeadlessModel;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class CerberusHeadlessMorphInfo extends MorphInfo
{
    /**
     * Standing hitbox is 5.5 wide by 5.5 tall; crouching lowers the height to 5 and keeps the
     * width.
     */
    private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(5.5F, 5.5F);
    private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(5.5F, 5F);

	@OnlyIn(Dist.CLIENT)
	public MorphModel getModel()
	{
		// Uses the headless variant of the guard point model, which is why the sizes and scale
		// match that form.
		return new InuCerberusGuardPointHeadlessModel<>();
	}

	@Override
	public AkumaNoMiItem getDevilFruit() {
		return CartAbilities.INU_INU_NO_MI_MODEL_CERBERUS;
	}
	
	@Override
	public String getForm()
	{
		return "cerberus_headless";
	}

	@Override
	public String getDisplayName()
	{
	    // The name is taken from the hell head motor ability rather than from an ability named
	    // after this form.
	    return HellHeadMotorAbility.INSTANCE.getUnlocalizedName();
	}
	
	@Override
	public double getEyeHeight()
	{
		return 5.5;
	}
	
	@Override
	@OnlyIn(Dist.CLIENT)
	public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime)
	{
		float scale = 4.5F;
		// Scales the drawn model by 4.5 on each axis; this scale does not change collision.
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
		// A fresh immutable map each call with only standing and crouching sizes.
		return new ImmutableMap.Builder<Pose, EntitySize>().put(Pose.STANDING, STANDING_SIZE).put(Pose.CROUCHING, CROUCHING_SIZE).build();
	}
	
	@Override
	public ResourceLocation getTexture()
	{
		// Yields cartaddon:textures/models/zoanmorph/ plus the resource name of
		// "cerberus_headless" plus .png, or null if the fruit constant is null.
		return this.getDevilFruit() != null ? new ResourceLocation("cartaddon", "textures/models/zoanmorph/" + WyHelper.getResourceName(this.getForm()) + ".png"): null;
	}
}
