/*
 * Describes the Uma guard-point morph as a partial form rendered by UmaGuardPointMorphRenderer
 * with UmaGuardPointModel; neither the hand nor the leg is drawn in first person. The renderer
 * factory picks a slim or default variant from the entity. The pre-render scale of 1.0 leaves the
 * model at its base size. The hitbox is 1.8 by 1.8 and drops to 1.7 tall when crouching, and
 * getTexture returns a fixed uma_guard texture only while getDevilFruit is non-null.
 */
package net.talsario.cartaddon.entities.zoans;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.abilities.uma.UmaGuardPointAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.UmaGuardPointModel;
import net.talsario.cartaddon.renderers.morphs.UmaGuardPointMorphRenderer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

public class UmaGuardMorphInfo extends MorphInfo
{

	/**
	 * Width equals height at 1.8; the eye height of 1.53 lies 0.27 below the standing top and 0.17
	 * below the crouching top.
	 */
	private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(1.8F, 1.8F);
	private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(1.8F, 1.7F);
	
	public UmaGuardMorphInfo() {}
	
	@Override
	@OnlyIn(Dist.CLIENT)
	public IRenderFactory<?> getRendererFactory(LivingEntity entity) 
	{
		// Non-player entities keep false and get the default variant; only a client player whose
		// func_175154_l string is exactly "slim" flips it.
		boolean isSlim = false;
		if(entity instanceof AbstractClientPlayerEntity)
			isSlim = ((AbstractClientPlayerEntity) entity).func_175154_l().equals("slim");
		return new UmaGuardPointMorphRenderer.Factory<>(this, isSlim);
	}
	
	@Override
	@OnlyIn(Dist.CLIENT)
	public MorphModel getModel() 
	{
		return new UmaGuardPointModel<>();
	}
	
	@Override
	@Nullable
	public AkumaNoMiItem getDevilFruit()
	{
		return CartAbilities.UMA_UMA_NO_MI;
	}
	
	@Override
	public boolean isPartial() 
	{
		return true;
	}
	
	@Override
	@OnlyIn(Dist.CLIENT)
	public boolean shouldRenderFirstPersonHand()
	{
		return false;
	}
	
	@Override
	@OnlyIn(Dist.CLIENT)
	public boolean shouldRenderFirstPersonLeg()
	{
		return false;
	}
	
	@Override
	@OnlyIn(Dist.CLIENT)
	public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime) 
	{
		float scale = 1.0F;
		// Multiplying each axis by 1.0 leaves every vertex where the model put it.
		matrixStack.func_227862_a_(scale, scale, scale);
	}
	
	@Override
	public String getForm() 
	{
		return "uma_guard_point";
	}
	
	@Override
	public String getDisplayName() 
	{
		return UmaGuardPointAbility.INSTANCE.getUnlocalizedName();
	}
	
	@Override
	public double getEyeHeight()
	{
		return 1.53D;
	}
	
	@Override
	public float getShadowSize() {
		return 1.0f;
	}

	@Override
	public Map<Pose, EntitySize> getSizes() 
	{
		return new ImmutableMap.Builder<Pose, EntitySize>()
		.put(Pose.STANDING, STANDING_SIZE).put(Pose.CROUCHING, CROUCHING_SIZE).build();
	}
	
	@Override
	public ResourceLocation getTexture() 
	{
		// The file name uma_guard differs from the form id uma_guard_point, so the path is not
		// derived from getForm and must be kept in step by hand.
		return (this.getDevilFruit() != null) ?
				new ResourceLocation("cartaddon", "textures/models/zoanmorph/uma_guard.png") : null;
	}
	
}
