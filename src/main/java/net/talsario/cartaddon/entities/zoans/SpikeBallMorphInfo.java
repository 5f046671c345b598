/*
 * Describes the "spike_ball" morph with its spikeball model and SpikeBallRenderer, naming it after
 * StingerHedgehogAbility. It defines a cube-shaped 3.45 hitbox shared by the standing and
 * crouching poses, a 2.2 shadow, a camera zoom of 14 and an eye height of 1.6, and it disables
 * mounting. No transform is applied before rendering.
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
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.abilities.toge.StingerHedgehogAbility;
import net.talsario.cartaddon.models.morphs.spikeball;
import net.talsario.cartaddon.renderers.morphs.SpikeBallRenderer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class SpikeBallMorphInfo extends MorphInfo {

	/**
	 * Width and height are equal, so the hitbox is a cube 3.45 on each side.
	 */
	private static final float HITBOX_WIDTH = 3.45F;
	private static final float HITBOX_HEIGHT = 3.45F;
	
	private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(HITBOX_WIDTH, HITBOX_HEIGHT);
	/**
	 * Identical to the standing size, so crouching neither lowers nor narrows the hitbox.
	 */
	private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(HITBOX_WIDTH, HITBOX_HEIGHT);
	
	@OnlyIn(Dist.CLIENT)
	public MorphModel getModel() 
	{
		return new spikeball<>();
	}
	
	@OnlyIn(Dist.CLIENT)
	@Override
	public IRenderFactory getRendererFactory(LivingEntity entity) 
	{
		return new SpikeBallRenderer.Factory(this);
	}
	
	@Override
	public String getForm() 
	{
		return "spike_ball";
	}
	
	@Override
	public String getDisplayName() 
	{
		return StingerHedgehogAbility.INSTANCE.getUnlocalizedName();
	}
	
	@Override
	public ResourceLocation getTexture(LivingEntity entity) 
	{
		return null;
	}
	
	/**
	 * Left empty, so the model is drawn at its modelled size with no extra scaling.
	 */
	@OnlyIn(Dist.CLIENT)
	@Override
	public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime) 
	{
	}
	
	@Override
	public float getShadowSize() 
	{
		return 2.2F;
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
		return 14F;
	}
	
	@Override
	 public double getEyeHeight() 
	{
		// Eye height 1.6 sits a little below the middle of the 3.45-tall hitbox, since 1.6 / 3.45
		// is about 0.46.
		return 1.6;
	}
	
	@Override
	public @Nullable Map<Pose, EntitySize> getSizes()
	{
		// A fresh immutable map is built on every call, and it holds only the standing and
		// crouching entries.
		return ImmutableMap.<Pose, EntitySize>builder()
				.put(Pose.STANDING, STANDING_SIZE)
				.put(Pose.CROUCHING, CROUCHING_SIZE)
				.build();
	}	
}
