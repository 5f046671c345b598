/*
 * Describes the vampire assault-point morph for the vampire fruit. It sets the model, a 1.75x
 * render scale, a 0.9-wide hitbox 3.6 tall standing and 3.5 crouching, eye height 3.5, the shadow
 * and the camera distance. Mounting is turned off. The texture is derived from the form name
 * "vampire_assault", so the form string and the texture file name must match.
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
import net.talsario.cartaddon.abilities.battovampire.VampireAssaultPointAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.VampireAssaultModel;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class VampireAssaultPointMorphInfo extends MorphInfo {
	/**
	 * Eye height 3.5 equals the crouching height and sits 0.1 below the standing height.
	 */
	private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(0.9F, 3.6F);
	private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(0.9F, 3.5F);

	@OnlyIn(Dist.CLIENT)
	public MorphModel getModel() {
		return new VampireAssaultModel<>();
	}

	public AkumaNoMiItem getDevilFruit() {
		return CartAbilities.BATTO_BATTO_NO_MI_MODEL_VAMPIRE;
	}

	@Override
	public String getForm() {
		return "vampire_assault";
	}

	public String getDisplayName() {
		return VampireAssaultPointAbility.INSTANCE.getUnlocalizedName();
	}

	public double getEyeHeight() {
		return 3.5D;
	}

	@OnlyIn(Dist.CLIENT)
	public void preRenderCallback(LivingEntity entity, MatrixStack matrix, float partialTickTime) {
		// Scales the model 1.75x on all three axes; the hitbox is set separately in getSizes.
		float scale = 1.75F;
		matrix.func_227862_a_(scale, scale, scale);
	}

	public float getShadowSize() {
		return 0.6F;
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
		// Only the standing and crouching poses get entries.
		return new ImmutableMap.Builder<Pose, EntitySize>()
				.put(Pose.STANDING, STANDING_SIZE).put(Pose.CROUCHING, CROUCHING_SIZE)
				.build();
	}

	@Override
	public ResourceLocation getTexture() {
		// The path is textures/models/zoanmorph/ plus the resource name of the form plus ".png",
		// under cartaddon, or null when there is no fruit item.
		return this.getDevilFruit() != null ? new ResourceLocation("cartaddon", "textures/models/zoanmorph/" + WyHelper.getResourceName(this.getForm()) + ".png") : null;
	}

}
