/*
 * Describes a giant morph tied to the Shiro devil fruit. Its box is 18 wide, 22 tall standing and
 * 21 tall crouching, with eye height 13, shadow 5 and camera zoom 27, and the model is drawn at
 * double scale. The texture name comes from the form id big_father. BigFatherTreadsMorphInfo
 * shares this model, these sizes and this display name but uses a different form id.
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

public class BigFatherMorphInfo extends MorphInfo {

	private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(18.0F, 22.0F);
	private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(18.0F, 21.0F);

	@OnlyIn(Dist.CLIENT)
	@Override
	public MorphModel getModel() {
		return new BigFatherModel<>();
	}


	@Override
	public AkumaNoMiItem getDevilFruit() {
		return CartAbilities.SHIRO_SHIRO_NO_MI;
	}

	@Override
	public String getForm() {
		return "big_father";
	}

	@Override
	public String getDisplayName() {
		// Both big father forms take their display name from BigFatherAbility, so they show the
		// same name.
		return BigFatherAbility.INSTANCE.getUnlocalizedName();
	}

	@Override
	public double getEyeHeight() {
		return 13.0;
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime) {
		// A scale of 2 doubles the drawn model on each axis, so a part one block tall is drawn two
		// blocks tall.
		float scale = 2;
		matrixStack.func_227862_a_(scale, scale, scale);
	}

	@Override
	public float getShadowSize() {
		return 5.0F;
	}

	@Override
	public boolean canMount() {
		return false;
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public double getCameraZoom(LivingEntity entity) {
		// Zoom 27 pulls the camera far back to frame a body 22 blocks tall.
		return 27.0D;
	}

	@Nullable
	@Override
	public Map<Pose, EntitySize> getSizes() {
		return new ImmutableMap.Builder().put(Pose.STANDING, STANDING_SIZE).put(Pose.CROUCHING, CROUCHING_SIZE).build();
	}

	@Override
	public ResourceLocation getTexture() {
		// With form id big_father the texture file is looked up under textures/models/zoanmorph/,
		// named through WyHelper.getResourceName.
		return this.getDevilFruit() != null ? new ResourceLocation("cartaddon", "textures/models/zoanmorph/" + WyHelper.getResourceName(this.getForm()) + ".png") : null;
	}

}
