/*
 * Describes a rolling mochi morph tied to the Mochi devil fruit. Its box is 1.7 wide, 1.5 tall
 * standing and 2 tall crouching, with eye height 1.4 and shadow 1, and the model is drawn at its
 * own size. It takes its display name from CarvedMochiAbility, as the carved mochi form does, and
 * builds its texture path from the form id carved_rolling_mochi.
 */
package net.talsario.cartaddon.entities.zoans;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Map;

import javax.annotation.Nullable;

import net.talsario.cartaddon.abilities.mochi2.CarvedMochiAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.CarvedRollingMochiModel;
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

public class CarvedRollingMochiMorphInfo extends MorphInfo {

	private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(1.7f, 1.5f);
	/**
	 * Crouching is taller here, 2 against 1.5 standing, the reverse of the other sized morphs in
	 * this package.
	 */
	private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(1.7f, 2f);

	@OnlyIn(Dist.CLIENT)
	public MorphModel getModel() {
		return new CarvedRollingMochiModel<>();
	}

	public AkumaNoMiItem getDevilFruit() {
		return CartAbilities.MOCHI_MOCHI_NO_MI;
	}

	@Override
	public String getForm() {
		return "carved_rolling_mochi";
	}

	@Override
	public String getDisplayName() {
		return CarvedMochiAbility.INSTANCE.getUnlocalizedName();
	}

	@Override
	public double getEyeHeight() {
		// 1.4 sits just under the 1.5 standing top and 0.6 under the 2 crouching top.
		return 1.4d;
	}

	@OnlyIn(Dist.CLIENT)
    @Override
	public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime) {
		// Scale 1 keeps the model at its modelled size.
		float scale = 1f;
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
		// Zoom 2 sets the camera a little back to frame the 1.7-wide body.
		return 2D;
	}

	@Nullable
	@Override
	public Map<Pose, EntitySize> getSizes() {
		// Uses a typed builder and makes a fresh two-entry map on each call.
		return new ImmutableMap.Builder<Pose, EntitySize>().put(Pose.STANDING, STANDING_SIZE).put(Pose.CROUCHING, CROUCHING_SIZE).build();
	}

	@Override
	public ResourceLocation getTexture() {
		// With form id carved_rolling_mochi the file is looked up under
		// textures/models/zoanmorph/, named through WyHelper.getResourceName, and null comes back
		// only if the fruit field is null.
		return this.getDevilFruit() != null ? new ResourceLocation("cartaddon", "textures/models/zoanmorph/" + WyHelper.getResourceName(this.getForm()) + ".png") : null;
	}

}
