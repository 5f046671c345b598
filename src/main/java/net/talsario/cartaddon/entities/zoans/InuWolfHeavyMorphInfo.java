/*
 * Describes the inu_wolf_heavy form for CartAbilities.INU_INU_NO_MI_MODEL_WOLF. It uses an
 * InuWolfHeavyModel at its built size, a 1.4 by 2.8 standing box, eyes at 2.8, a shadow of 1 and a
 * camera distance of 3.5, and it refuses mounting. The display name comes from
 * InuWolfHeavyPointAbility. getTexture builds the path from the form id while the fruit field is
 * non-null. InuWolfWalkMorphInfo returns the same fruit.
 */
package net.talsario.cartaddon.entities.zoans;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Map;

import javax.annotation.Nullable;

import net.talsario.cartaddon.abilities.inuwolf.InuWolfHeavyPointAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.InuWolfHeavyModel;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class InuWolfHeavyMorphInfo extends MorphInfo {

	/**
	 * Width 1.4, height 2.8; crouching keeps the width and lowers the height by 0.2, to 2.6.
	 */
	private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(1.4F, 2.8F);
	private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(1.4F, 2.6F);

	@OnlyIn(Dist.CLIENT)
	public MorphModel getModel() {
		return new InuWolfHeavyModel<>();
	}

	public AkumaNoMiItem getDevilFruit() {
		return CartAbilities.INU_INU_NO_MI_MODEL_WOLF;
	}

	@Override
	public String getForm() {
		return "inu_wolf_heavy";
	}

	@Override
	public String getDisplayName() {
		return InuWolfHeavyPointAbility.INSTANCE.getUnlocalizedName();
	}

	@Override
	public double getEyeHeight() {
		// At 2.8 the eyes are level with the standing top and 0.2 above the crouching top of 2.6.
		return 2.8d;
	}

	@OnlyIn(Dist.CLIENT)
    @Override
	public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime) {
		float scale = 1f;
		// A factor of 1 on all three axes draws the model at its built size.
		matrixStack.func_227862_a_(scale, scale, scale);
	}

    @Override
    public float getShadowSize() {
        return 1f;
    }

    @Override
    public boolean canMount() {
        return false;
    }
    
    @OnlyIn(Dist.CLIENT)
	@Override
	public double getCameraZoom(LivingEntity entity) {
		return 3.5D;
	}

	@Nullable
	@Override
	public Map<Pose, EntitySize> getSizes() {
		// Builds a fresh immutable map per call, holding entries for STANDING and CROUCHING only.
		return new ImmutableMap.Builder<Pose, EntitySize>().put(Pose.STANDING, STANDING_SIZE).put(Pose.CROUCHING, CROUCHING_SIZE).build();
	}

	@Override
	public ResourceLocation getTexture() {
		// Yields cartaddon:textures/models/zoanmorph/ plus
		// WyHelper.getResourceName("inu_wolf_heavy") plus .png, or null while
		// CartAbilities.INU_INU_NO_MI_MODEL_WOLF is null.
		return this.getDevilFruit() != null ? new ResourceLocation("cartaddon", "textures/models/zoanmorph/" + WyHelper.getResourceName(this.getForm()) + ".png") : null;
	}

}
