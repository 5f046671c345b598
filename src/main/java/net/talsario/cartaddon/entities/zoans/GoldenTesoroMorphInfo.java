/*
 * Describes the golden_tesoro giant form tied to CartAbilities.GORU_GORU_NO_MI. It uses a
 * GoldenTesoroModel scaled 1.5 times, a 9 by 14 standing box, eyes at 13, a shadow of 5 and a
 * camera distance of 20, and it refuses mounting. The display name comes from GoldenTesoroAbility.
 * getTexture builds the texture path from getForm, but only while getDevilFruit returns a non-null
 * fruit.
 */
package net.talsario.cartaddon.entities.zoans;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Map;

import javax.annotation.Nullable;

import net.talsario.cartaddon.abilities.goru.GoldenTesoroAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.GoldenTesoroModel;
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

public class GoldenTesoroMorphInfo extends MorphInfo {

	/**
	 * Width 9 then height 14; the crouching size below keeps the width and lowers the height by
	 * one, to 13.
	 */
	private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(9f, 14f);
	private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(9f, 13f);

	@OnlyIn(Dist.CLIENT)
	public MorphModel getModel() {
		return new GoldenTesoroModel<>();
	}

	public AkumaNoMiItem getDevilFruit() {
		return CartAbilities.GORU_GORU_NO_MI;
	}

	@Override
	public String getForm() {
		return "golden_tesoro";
	}

	@Override
	public String getDisplayName() {
		return GoldenTesoroAbility.INSTANCE.getUnlocalizedName();
	}

	@Override
	public double getEyeHeight() {
		// At 13 the eyes sit one unit below the top of the 14-high standing box and level with the
		// crouching top.
		return 13d;
	}

	@OnlyIn(Dist.CLIENT)
    @Override
	public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime) {
		// The same factor on all three axes keeps the proportions, drawing the model at 1.5 times
		// its built size.
		float scale = 1.5f;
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
		// At 20 this sits far above the 3.25 to 5 used by the Inu and Majin forms, matching this
		// form's much larger box.
		return 20D;
	}

	@Nullable
	@Override
	public Map<Pose, EntitySize> getSizes() {
		// Builds a fresh immutable map on every call, with entries for STANDING and CROUCHING
		// only.
		return new ImmutableMap.Builder<Pose, EntitySize>().put(Pose.STANDING, STANDING_SIZE).put(Pose.CROUCHING, CROUCHING_SIZE).build();
	}

	@Override
	public ResourceLocation getTexture() {
		// Yields cartaddon:textures/models/zoanmorph/ plus
		// WyHelper.getResourceName("golden_tesoro") plus .png, or null whenever
		// CartAbilities.GORU_GORU_NO_MI is null.
		return this.getDevilFruit() != null ? new ResourceLocation("cartaddon", "textures/models/zoanmorph/" + WyHelper.getResourceName(this.getForm()) + ".png") : null;
	}

}
