/*
 * Describes the okuchi_walk form for CartAbilities.INU_INU_NO_MI_MODEL_OKUCHI_NO_MAKAMI, the same
 * fruit as InuOkuchiHeavyMorphInfo. It uses an InuOkuchiWalkModel unscaled, a 1.8 by 1.8 box, eyes
 * at 1.2 and a 1.25 shadow, and it refuses mounting. The display name comes from
 * InuOkuchiWalkPointAbility. The texture path is built from the form id while the fruit field is
 * non-null.
 */
package net.talsario.cartaddon.entities.zoans;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Map;

import javax.annotation.Nullable;

import net.talsario.cartaddon.abilities.inuokuchi.InuOkuchiWalkPointAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.InuOkuchiWalkModel;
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

public class InuOkuchiWalkMorphInfo extends MorphInfo {

	/**
	 * A square 1.8 by 1.8 standing box; crouching keeps the width and lowers the height by 0.1, to
	 * 1.7.
	 */
	private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(1.8F, 1.8F);
	private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(1.8F, 1.7F);

	@OnlyIn(Dist.CLIENT)
	public MorphModel getModel() {
		return new InuOkuchiWalkModel<>();
	}

	public AkumaNoMiItem getDevilFruit() {
		return CartAbilities.INU_INU_NO_MI_MODEL_OKUCHI_NO_MAKAMI;
	}

	@Override
	public String getForm() {
		return "okuchi_walk";
	}

	@Override
	public String getDisplayName() {
		return InuOkuchiWalkPointAbility.INSTANCE.getUnlocalizedName();
	}

	@Override
	public double getEyeHeight() {
		// At 1.2 the eyes sit 0.6 below the standing top and 0.5 below the crouching top.
		return 1.2d;
	}

	@OnlyIn(Dist.CLIENT)
    @Override
	public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime) {
		float scale = 1f;
		// With every axis at 1, the model keeps its built size.
		matrixStack.func_227862_a_(scale, scale, scale);
	}

    @Override
    public float getShadowSize() {
        // At 1.25 this shadow is larger than the heavy okuchi form's 1, even though this form's
        // box is smaller.
        return 1.25f;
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
		// Builds a new immutable map per call, with STANDING and CROUCHING as the only keys.
		return new ImmutableMap.Builder<Pose, EntitySize>().put(Pose.STANDING, STANDING_SIZE).put(Pose.CROUCHING, CROUCHING_SIZE).build();
	}

	@Override
	public ResourceLocation getTexture() {
		// Yields cartaddon:textures/models/zoanmorph/ plus WyHelper.getResourceName("okuchi_walk")
		// plus .png, or null when the fruit field is null.
		return this.getDevilFruit() != null ? new ResourceLocation("cartaddon", "textures/models/zoanmorph/" + WyHelper.getResourceName(this.getForm()) + ".png") : null;
	}
}
