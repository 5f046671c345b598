/*
 * Describes a tiny fly morph tied to the Batto devil fruit. It uses one 0.6 cube hitbox for both
 * standing and crouching and puts the eye at half that height. The model is drawn at half scale
 * and the camera sits close. The texture path is built from the form id, so getForm and getTexture
 * must stay in step.
 */
package net.talsario.cartaddon.entities.zoans;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Map;

import javax.annotation.Nullable;

import net.talsario.cartaddon.abilities.batto.BattoFlyPointAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.BattoFlyPointModel;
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

public class BattoFlyPointMorphInfo extends MorphInfo {

	/**
	 * Both poses use the same 0.6 by 0.6 box, so crouching does not shrink the fly.
	 */
	private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(0.6F, 0.6F);
	private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(0.6F, 0.6F);

	@OnlyIn(Dist.CLIENT)
	@Override
	public MorphModel getModel() {
		return new BattoFlyPointModel<>();
	}

	@Override
	public AkumaNoMiItem getDevilFruit() {
		return CartAbilities.BATTO_BATTO_NO_MI;
	}

	@Override
	public String getForm() {
		return "batto_fly";
	}

	@Override
	public String getDisplayName() {
		return BattoFlyPointAbility.INSTANCE.getUnlocalizedName();
	}

	@Override
	public double getEyeHeight() {
		// 0.3 puts the eye halfway up the 0.6 box.
		return 0.3;
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime) {
		// 0.5 halves the model on each axis, so a part one block tall is drawn half a block tall.
		float scale = 0.5F;
		matrixStack.func_227862_a_(scale, scale, scale);
	}

	@Override
	public float getShadowSize() {
		return 0.5F;
	}

	@Override
	public boolean canMount() {
		return false;
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public double getCameraZoom(LivingEntity entity) {
		// Zoom 1 fits the small body; the big father forms use 27.
		return 1.0D;
	}

	@Nullable
	@Override
	public Map<Pose, EntitySize> getSizes() {
		return new ImmutableMap.Builder().put(Pose.STANDING, STANDING_SIZE).put(Pose.CROUCHING, CROUCHING_SIZE).build();
	}

	@Override
	public ResourceLocation getTexture() {
		// For the form id batto_fly, the file lies under textures/models/zoanmorph/ and is named
		// from the id through WyHelper.getResourceName. Null is returned only if the fruit field
		// is null.
		return this.getDevilFruit() != null ? new ResourceLocation("cartaddon", "textures/models/zoanmorph/" + WyHelper.getResourceName(this.getForm()) + ".png") : null;
	}

}
