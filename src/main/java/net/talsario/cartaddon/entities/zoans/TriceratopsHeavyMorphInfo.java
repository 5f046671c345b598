/*
 * Describes the Triceratops heavy-point morph as a partial form drawn through
 * TriceratopsHeavyPartialMorphRenderer with TriceratopsHeavyPartialModel2, scaled by 1.4.
 * getRendererFactory inspects the entity to choose a slim or default variant, and getTexture
 * depends on getDevilFruit returning non-null. In first person the legs are drawn but not the
 * hand. The hitbox is 0.9 wide, 2.8 tall standing and 2.6 crouching.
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
import net.talsario.cartaddon.abilities.ryutriceratops.TriceratopsHeavyPointAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.TriceratopsHeavyPartialModel2;
import net.talsario.cartaddon.renderers.morphs.TriceratopsHeavyPartialMorphRenderer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

public class TriceratopsHeavyMorphInfo extends MorphInfo
{
	
	/**
	 * Narrow and tall at 0.9 by 2.8; the eye height of 2.5 sits 0.3 under the standing top and 0.1
	 * under the 2.6 crouching top.
	 */
	private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(0.9F, 2.8F);
	private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(0.9F, 2.6F);

	public TriceratopsHeavyMorphInfo() {}

	@Override
	@OnlyIn(Dist.CLIENT)
	public IRenderFactory<?> getRendererFactory(LivingEntity entity) 
	{
		// Starts false, so any entity that is not a client player, such as a mob, gets the
		// non-slim factory; a player counts as slim only when func_175154_l returns exactly
		// "slim".
		boolean isSlim = false;
		if(entity instanceof AbstractClientPlayerEntity)
			isSlim = ((AbstractClientPlayerEntity) entity).func_175154_l().equals("slim");
		return new TriceratopsHeavyPartialMorphRenderer.Factory<>(this, isSlim);
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public MorphModel getModel() 
	{
		return new TriceratopsHeavyPartialModel2<>();
	}
	
	@Override
	@Nullable
	public AkumaNoMiItem getDevilFruit()
	{
		// Marked nullable; getTexture below treats a null fruit as having no texture.
		return CartAbilities.RYU_RYU_NO_MI_MODEL_TRICERATOPS;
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
		return true;
	}
	
	@Override
	@OnlyIn(Dist.CLIENT)
	public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime) 
	{
		float scale = 1.4F;
		// Scales x, y and z alike by 1.4 before the model is drawn.
		matrixStack.func_227862_a_(scale, scale, scale);
	}
	
	@Override
	public String getForm() 
	{
		return "triceratops_heavy_point";
	}
	
	@Override
	public String getDisplayName() 
	{
		return TriceratopsHeavyPointAbility.INSTANCE.getUnlocalizedName();
	}
	
	@Override
	public double getEyeHeight()
	{
		return 2.5D;
	}
	
	@Override
	public float getShadowSize() {
		return 0.8f;
	}

	@Override
	public Map<Pose, EntitySize> getSizes() 
	{
		// Only the two poses are mapped, and each call builds a new immutable map around the
		// shared static sizes.
		return new ImmutableMap.Builder<Pose, EntitySize>()
		.put(Pose.STANDING, STANDING_SIZE).put(Pose.CROUCHING, CROUCHING_SIZE).build();
	}
	
	@Override
	public ResourceLocation getTexture() 
	{
		return (this.getDevilFruit() != null) ? 
				new ResourceLocation("cartaddon", "textures/models/zoanmorph/triceratops_heavy_point.png") : null;
	}

}
