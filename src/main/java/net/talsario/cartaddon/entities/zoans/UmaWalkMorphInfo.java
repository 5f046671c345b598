/*
 * Describes the uma walk morph: it ties the morph to its devil fruit item and supplies the client
 * model and a 1.2x render scale. It also gives the hitbox for each pose, the eye height, the
 * shadow and the camera distance. The texture path is built from the form name, so renaming the
 * form also changes which texture file is loaded.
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
import net.talsario.cartaddon.abilities.uma.UmaWalkPointAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.UmaWalkPointModel;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class UmaWalkMorphInfo extends MorphInfo {

	/**
	 * Standing hitbox is 1.8 wide and 1.8 tall; crouching keeps the width and drops the height to
	 * 1.7.
	 */
	private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(1.8F, 1.8F);
	private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(1.8F, 1.7F);

	@OnlyIn(Dist.CLIENT)
	public MorphModel getModel() {
		return new UmaWalkPointModel<>();
	}

	public AkumaNoMiItem getDevilFruit() {
		return CartAbilities.UMA_UMA_NO_MI;
	}

	@Override
	public String getForm() {
		return "uma_walk";
	}

	public String getDisplayName() {
		return UmaWalkPointAbility.INSTANCE.getUnlocalizedName();
	}

	public double getEyeHeight() {
		return 1.53D;
	}

	@OnlyIn(Dist.CLIENT)
	public void preRenderCallback(LivingEntity entity, MatrixStack matrix, float partialTickTime) {
		// Uniform scale applied to the model on the client before drawing; changing it does not
		// resize the hitbox set in getSizes.
		float scale = 1.2F;
		matrix.func_227862_a_(scale, scale, scale);
	}

	public float getShadowSize() {
		return 0.75F;
	}

	public boolean canMount() {
		return false;
	}

	@OnlyIn(Dist.CLIENT)
	public double getCameraZoom(LivingEntity entity) {
		return 4.5D;
	}

	@Nullable
	public Map<Pose, EntitySize> getSizes() {
		// Only STANDING and CROUCHING get entries; no other pose is mapped here.
		return new ImmutableMap.Builder<Pose, EntitySize>()
			.put(Pose.STANDING, STANDING_SIZE).put(Pose.CROUCHING, CROUCHING_SIZE)
			.build();
	}

	@Override
	public ResourceLocation getTexture() {
		// With the form "uma_walk" the path is textures/models/zoanmorph/ plus the WyHelper
		// resource name of that form plus ".png", under the cartaddon namespace; it returns null
		// if there is no fruit item.
		return this.getDevilFruit() != null ? new ResourceLocation("cartaddon", "textures/models/zoanmorph/" + WyHelper.getResourceName(this.getForm()) + ".png") : null;
	}

}
