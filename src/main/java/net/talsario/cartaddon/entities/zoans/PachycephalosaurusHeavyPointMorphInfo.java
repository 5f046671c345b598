/*
 * Defines the "pachycephalosaurus_heavy_point" form as a partial morph. A separate renderer
 * factory, chosen by the entity's arm model, draws the Pachycephalosaurus model at 1.4 scale; in
 * first person it hides the hand but keeps the leg. Eye height, shadow, per-pose hitboxes and a
 * fixed texture path complete the form. The texture is returned only while getDevilFruit is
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
import net.talsario.cartaddon.abilities.ryupachycephalosaurus.PachycephalosaurusHeavyPointAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.PachycephalosaurusHeavyModel;
import net.talsario.cartaddon.renderers.morphs.PachycephalosaurusHeavyPartialMorphRenderer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

public class PachycephalosaurusHeavyPointMorphInfo extends MorphInfo {
	
	/**
	 * Width 0.9, height 2.8; the 2.5 eye height sits 0.3 below the top.
	 */
	private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(0.9F, 2.8F);
	/**
	 * Crouching drops the top to 2.6, which is still above the 2.5 eye height.
	 */
	private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(0.9F, 2.6F);

	@OnlyIn(Dist.CLIENT)
	public IRenderFactory getRendererFactory(LivingEntity ent) {
		boolean isSlim = false;
		if (ent instanceof AbstractClientPlayerEntity)
			isSlim = ((AbstractClientPlayerEntity) ent).func_175154_l().equals("slim");
		return new PachycephalosaurusHeavyPartialMorphRenderer.Factory<>(this, isSlim);
	}
	
	@OnlyIn(Dist.CLIENT)
	public MorphModel getModel() {
		return new PachycephalosaurusHeavyModel<>();
	}

	@Nullable
	public AkumaNoMiItem getDevilFruit() {
		return CartAbilities.RYU_RYU_NO_MI_MODEL_PACHYCEPHALOSAURUS;
	}
	
	@Override
    public boolean isPartial()
    {
      return true;
    }

	@OnlyIn(Dist.CLIENT)
	public boolean shouldRenderFirstPersonHand() {
		return false;
	}

	@OnlyIn(Dist.CLIENT)
	public boolean shouldRenderFirstPersonLeg() {
		return true;
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime) {
		// A uniform 1.4 scale on all three axes.
		float scale = 1.4F;
		matrixStack.func_227862_a_(scale, scale, scale);
	}

	@Override
	public String getForm() {
		return "pachycephalosaurus_heavy_point";
	}

	@Override
	public String getDisplayName() {
		return PachycephalosaurusHeavyPointAbility.INSTANCE.getUnlocalizedName();
	}
	
    @Override
    public double getEyeHeight() {
        return 2.5D;
    }

    @Override
    public float getShadowSize() {
        return 0.8F;
    }

	@Override
	public Map<Pose, EntitySize> getSizes() {
        // A new map is built on each call, keyed only by standing and crouching.
        return (new ImmutableMap.Builder<Pose, EntitySize>())
                .put(Pose.STANDING, STANDING_SIZE)
                .put(Pose.CROUCHING, CROUCHING_SIZE)
                .build();
	}
	
	@Override
	public ResourceLocation getTexture() {
		return (this.getDevilFruit() != null)
				? new ResourceLocation("cartaddon", "textures/models/zoanmorph/pachycephalosaurus_heavy_point.png")
				: null;
	}
	
}
