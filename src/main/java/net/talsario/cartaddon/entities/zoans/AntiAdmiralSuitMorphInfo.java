/*
 * The "anti_admiral_suit" morph form tied to the Baku Baku no Mi. It gives the client its model
 * and a texture path built from the form name, and renders the model at 1.5 times its size. It
 * sets an eye height of 3.4, hitboxes for three poses, shadow size and camera zoom, and it does
 * not allow mounting. The display name comes from the matching ability's unlocalized name.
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
import net.talsario.cartaddon.abilities.kagero.AntiAdmiralSuitAbility;
import net.talsario.cartaddon.models.morphs.AntiAdmiralSuitModel;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.init.ModAbilities;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class AntiAdmiralSuitMorphInfo extends MorphInfo {

	/**
	 * Hitboxes are 1.5 wide; crouching is only 0.1 lower than standing, and swimming shrinks to a
	 * 1.5 cube.
	 */
	private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(1.5F, 3.6F);
	private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(1.5F, 3.5F);
	private static final EntitySize SWIMMING_SIZE = EntitySize.func_220314_b(1.5F, 1.5F);

	public AntiAdmiralSuitMorphInfo() {
		
	}

	@OnlyIn(Dist.CLIENT)
	public MorphModel getModel() {
		return new AntiAdmiralSuitModel();
	}

	public AkumaNoMiItem getDevilFruit() {
		return ModAbilities.BAKU_BAKU_NO_MI;
	}

	@Override
	public String getForm() {
		return "anti_admiral_suit";
	}

	public String getDisplayName() {
		return AntiAdmiralSuitAbility.INSTANCE.getUnlocalizedName();
	}

	public double getEyeHeight() {
		// 3.4 sits 0.2 below the 3.6 standing height.
		return 3.4D;
	}

	@OnlyIn(Dist.CLIENT)
	public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime) {
		// The same 1.5 factor applies on all three axes, so the model grows without changing its
		// proportions.
		float scale = 1.5F;
		matrixStack.func_227862_a_(scale, scale, scale);
	}

	public float getShadowSize() {
		return 1.0F;
	}

	public boolean canMount() {
		return false;
	}

	@OnlyIn(Dist.CLIENT)
	public double getCameraZoom(LivingEntity entity) {
		return 5.0D;
	}

	@Nullable
	public Map<Pose, EntitySize> getSizes() {
		// A new immutable map is built on every call, and poses other than standing, crouching and
		// swimming get no entry.
		return new ImmutableMap.Builder().put(Pose.STANDING, STANDING_SIZE).put(Pose.CROUCHING, CROUCHING_SIZE).put(Pose.SWIMMING, SWIMMING_SIZE).build();
	}
	
	@Override
	public ResourceLocation getTexture() {
		// The path is the form name passed through WyHelper.getResourceName, under the cartaddon
		// namespace.
		return new ResourceLocation("cartaddon", "textures/models/zoanmorph/" + WyHelper.getResourceName(this.getForm()) + ".png");
	}
	
}
