/*
 * Describes a large biscuit-soldier morph tied to the Bisu devil fruit: its model, form id,
 * display name, eye height, shadow, camera distance and per-pose hitboxes. The standing and
 * crouching boxes share a width of 3.6 and differ only in height, 6.0 against 5.8. The eye sits at
 * 5.0, inside both boxes. Its texture path is a fixed string rather than one built from the form
 * id.
 */
package net.talsario.cartaddon.entities.zoans;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Map;

import javax.annotation.Nullable;

import net.talsario.cartaddon.abilities.bisu.AdvancedBisuHeiAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.AdvancedBiscuitHeiModel;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

public class AdvancedBisuHeiMorphInfo extends MorphInfo {

	/**
	 * Width 3.6 and height 6.0, so the eye height of 5.0 sits one block below the top.
	 */
	private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(3.6F, 6.0F);
	private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(3.6F, 5.8F);

	@OnlyIn(Dist.CLIENT)
	@Override
	public MorphModel getModel() {
		return new AdvancedBiscuitHeiModel<>();
	}


	@Override
	public AkumaNoMiItem getDevilFruit() {
		return CartAbilities.BISU_BISU_NO_MI;
	}

	@Override
	public String getForm() {
		return "advanced_bisu_hei";
	}

	@Override
	public String getDisplayName() {
		return AdvancedBisuHeiAbility.INSTANCE.getUnlocalizedName();
	}

	@Override
	public double getEyeHeight() {
		return 5.0;
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime) {
		float scale = 1;
		// A scale of 1 leaves the model at its own modelled size, so this morph's bulk comes from
		// the model, not from scaling.
		matrixStack.func_227862_a_(scale, scale, scale);
	}

	@Override
	public float getShadowSize() {
		return 1.5F;
	}

	@Override
	public boolean canMount() {
		return false;
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public double getCameraZoom(LivingEntity entity) {
		return 8.0D;
	}

	@Nullable
	@Override
	public Map<Pose, EntitySize> getSizes() {
		// Builds a new two-entry map on each call; poses other than standing and crouching have no
		// entry here.
		return new ImmutableMap.Builder().put(Pose.STANDING, STANDING_SIZE).put(Pose.CROUCHING, CROUCHING_SIZE).build();
	}

	@Override
	public ResourceLocation getTexture() {
		// The texture depends only on the fruit field being non-null; it does not use getForm.
		return this.getDevilFruit() != null ? new ResourceLocation("cartaddon", "textures/models/bisu_hei.png") : null;
	}

}
