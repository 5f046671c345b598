/*
 * Describes the Triceratops guard-point morph, which does not override getRendererFactory. It uses
 * TriceratopsGuardModel2, scaled by 1.8 before rendering, with a hitbox 1.7 wide that is 2.3 tall
 * standing and 2.2 tall crouching. getTexture depends on getDevilFruit, which in turn reads a
 * static CartAbilities field.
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
import net.talsario.cartaddon.abilities.ryutriceratops.TriceratopsGuardPointAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.TriceratopsGuardModel2;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

public class TriceratopsGuardMorphInfo extends MorphInfo
{

	/**
	 * Width 1.7 and height 2.3; the eye height of 2.1 sits 0.2 below the top when standing and 0.1
	 * below it when crouching.
	 */
	private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(1.7F, 2.3F);
	private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(1.7F, 2.2F);

	public TriceratopsGuardMorphInfo() {}

	@Override
	@OnlyIn(Dist.CLIENT)
	public MorphModel getModel() 
	{
		return new TriceratopsGuardModel2<>();
	}
	
	@Override
	@OnlyIn(Dist.CLIENT)
	public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime) 
	{
		float scale = 1.8F;
		// Scales x, y and z alike by 1.8, so a model part 1 unit long is drawn 1.8 long.
		matrixStack.func_227862_a_(scale, scale, scale);
	}
	
	@Override
	public AkumaNoMiItem getDevilFruit()
	{
		return CartAbilities.RYU_RYU_NO_MI_MODEL_TRICERATOPS;
	}
	
	@Override
	public String getForm() 
	{
		return "triceratops_guard_point";
	}
	
	@Override
	public String getDisplayName() 
	{
		return TriceratopsGuardPointAbility.INSTANCE.getUnlocalizedName();
	}
	
	@Override
	public double getEyeHeight()
	{
		return 2.1D;
	}
	
	@Override
	public float getShadowSize() {
		return 1.5f;
	}

	@Override
	public boolean canMount() 
	{
		// Takes no argument and returns false every time.
		return false;
	}
	
	@Override
	public Map<Pose, EntitySize> getSizes() 
	{
		// Only STANDING and CROUCHING get entries; a repeated Pose key would make the Guava
		// builder throw on build().
		return new ImmutableMap.Builder<Pose, EntitySize>()
		.put(Pose.STANDING, STANDING_SIZE).put(Pose.CROUCHING, CROUCHING_SIZE).build();
	}
	
	public static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/triceratops_guard_point.png");
	
	@Override
	public ResourceLocation getTexture() 
	{
		// Gives the texture only while getDevilFruit is non-null, otherwise null; the path equals
		// the TEXTURE constant's, but a new ResourceLocation is built on each call.
		return (this.getDevilFruit() != null) ? 
				new ResourceLocation("cartaddon", "textures/models/zoanmorph/triceratops_guard_point.png") : null;
	}
	
}
