/*
 * Describes the Pegasus guard-point morph, a partial form tied to the same CartAbilities fruit
 * field as UmaPegasusFlyMorphInfo. Rendering goes through UmaPegasusGuardPointMorphRenderer, whose
 * factory gets a slim flag from the entity, with PegasusGuardPointModel drawn at unchanged scale.
 * Neither the first-person hand nor the leg is drawn. The hitbox is 1.8 square and 1.7 tall when
 * crouching, and getTexture returns a fixed pegasus_guard path only while getDevilFruit is
 * non-null.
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
import net.talsario.cartaddon.abilities.umapegasus.PegasusGuardPointAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.PegasusGuardPointModel;
import net.talsario.cartaddon.renderers.morphs.UmaPegasusGuardPointMorphRenderer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

public class UmaPegasusGuardMorphInfo extends MorphInfo
{

	/**
	 * These match UmaGuardMorphInfo and UmaPegasusFlyMorphInfo, so all three forms share one box;
	 * the eye height of 1.53 is 0.17 under the crouching top.
	 */
	private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(1.8F, 1.8F);
	private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(1.8F, 1.7F);
	
	public UmaPegasusGuardMorphInfo() {}
	
	@Override
	@OnlyIn(Dist.CLIENT)
	public IRenderFactory<?> getRendererFactory(LivingEntity entity) 
	{
		// Defaults to false for anything that is not a client player; only a func_175154_l value
		// of exactly "slim" selects the slim variant.
		boolean isSlim = false;
		if(entity instanceof AbstractClientPlayerEntity)
			isSlim = ((AbstractClientPlayerEntity) entity).func_175154_l().equals("slim");
		return new UmaPegasusGuardPointMorphRenderer.Factory<>(this, isSlim);
	}
	
	@Override
	@OnlyIn(Dist.CLIENT)
	public MorphModel getModel() 
	{
		return new PegasusGuardPointModel<>();
	}
	
	@Override
	@Nullable
	public AkumaNoMiItem getDevilFruit()
	{
		return CartAbilities.UMA_UMA_NO_MI_MODEL_PEGASUS;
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
		// A 1.0 scale on all axes keeps the model at its base size.
		matrixStack.func_227862_a_(scale, scale, scale);
	}
	
	@Override
	public String getForm() 
	{
		return "pegasus_guard_point";
	}
	
	@Override
	public String getDisplayName() 
	{
		return PegasusGuardPointAbility.INSTANCE.getUnlocalizedName();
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
		// Poses other than STANDING and CROUCHING get no entry, and each call builds a new
		// immutable map from the shared static sizes.
		return new ImmutableMap.Builder<Pose, EntitySize>()
		.put(Pose.STANDING, STANDING_SIZE).put(Pose.CROUCHING, CROUCHING_SIZE).build();
	}
	
	@Override
	public ResourceLocation getTexture() 
	{
		// The file name pegasus_guard is not built from the form id pegasus_guard_point, so
		// changing one does not change the other.
		return (this.getDevilFruit() != null) ?
				new ResourceLocation("cartaddon", "textures/models/zoanmorph/pegasus_guard.png") : null;
	}
	
}
