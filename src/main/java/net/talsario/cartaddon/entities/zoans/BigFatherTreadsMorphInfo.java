/*
 * Describes the treads variant of the Shiro giant morph. It has the same model, boxes, eye height,
 * scale, shadow and camera as BigFatherMorphInfo and differs only in its form id,
 * big_father_treads. The texture path is built from that id, so this form looks up its own texture
 * file while reusing BigFatherModel.
 */
package net.talsario.cartaddon.entities.zoans;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Map;

import javax.annotation.Nullable;

import net.talsario.cartaddon.abilities.shiro.BigFatherAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.BigFatherModel;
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

public class BigFatherTreadsMorphInfo extends MorphInfo {

	private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(18f, 22f);
	private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(18f, 21f);

	/**
	 * This overrides MorphInfo's getModel, as the annotated version in BigFatherMorphInfo does,
	 * and returns the same BigFatherModel.
	 */
	@OnlyIn(Dist.CLIENT)
	public MorphModel getModel() {
		return new BigFatherModel<>();
	}

	public AkumaNoMiItem getDevilFruit() {
		return CartAbilities.SHIRO_SHIRO_NO_MI;
	}

	@Override
	public String getForm() {
		// Changing this id also changes the texture path built in getTexture.
		return "big_father_treads";
	}

	@Override
	public String getDisplayName() {
		return BigFatherAbility.INSTANCE.getUnlocalizedName();
	}

	@Override
	public double getEyeHeight() {
		return 13d;
	}

	@OnlyIn(Dist.CLIENT)
    @Override
	public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime) {
		float scale = 2f;
		// Doubles the model on each axis, matching the base big father form.
		matrixStack.func_227862_a_(scale, scale, scale);
	}

    @Override
    public float getShadowSize() {
        return 5f;
    }

    @Override
    public boolean canMount() {
        return false;
    }
	
	@OnlyIn(Dist.CLIENT)
	@Override
	public double getCameraZoom(LivingEntity entity) {
		// 27, the same as the base big father form, frames the 22-tall box.
		return 27D;
	}

	@Nullable
	@Override
	public Map<Pose, EntitySize> getSizes() {
		// Uses a typed builder and makes a fresh map of the two poses on each call.
		return new ImmutableMap.Builder<Pose, EntitySize>().put(Pose.STANDING, STANDING_SIZE).put(Pose.CROUCHING, CROUCHING_SIZE).build();
	}

	@Override
	public ResourceLocation getTexture() {
		// Uses the same path rule as BigFatherMorphInfo, so only the form id tells the two texture
		// files apart.
		return this.getDevilFruit() != null ? new ResourceLocation("cartaddon", "textures/models/zoanmorph/" + WyHelper.getResourceName(this.getForm()) + ".png") : null;
	}

}
