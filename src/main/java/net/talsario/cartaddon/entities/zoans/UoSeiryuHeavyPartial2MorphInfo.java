/*
 * Describes a partial form of the Seiryu heavy point that draws with its own renderer factory. It
 * scales the model by 1.65, hides the first-person hand but keeps the leg, and allows mounting. It
 * shares its form and display name with the full heavy-point morph, while its texture and its 0.9
 * by 3.4 hitbox are its own. Eye height, shadow and camera are not overridden here, so those come
 * from MorphInfo.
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
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.abilities.uoseriyu.SeiryuHeavyPointAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.SeiryuHeavyPartial2Model;
import net.talsario.cartaddon.renderers.morphs.SeiryuHeavyPartial2MorphRenderer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

public class UoSeiryuHeavyPartial2MorphInfo extends MorphInfo {
	/**
	 * Width 0.9, with height 3.4 standing and 3.2 crouching.
	 */
	private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(0.9F, 3.4F);
	private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(0.9F, 3.2F);

	@OnlyIn(Dist.CLIENT)
	public IRenderFactory getRendererFactory() {
	    // Passes this instance to the factory; unlike the other partial morph, no slim-skin flag
	    // is computed or passed.
	    return new SeiryuHeavyPartial2MorphRenderer.Factory<>(this);
	}

	@OnlyIn(Dist.CLIENT)
	public MorphModel getModel() {
		return new SeiryuHeavyPartial2Model<>();
	}

	@OnlyIn(Dist.CLIENT)
	public void preRenderCallback(LivingEntity entity, MatrixStack matrix, float partialTickTime) {
		float scale = 1.65F;
		matrix.func_227862_a_(scale, scale, scale);
	}

	@Nullable
	public AkumaNoMiItem getDevilFruit() {
		return CartAbilities.UO_UO_NO_MI_MODEL_SEIRYU;
	}

	/**
	 * Marks the morph as partial, which goes with the first-person hand and leg flags below.
	 */
	public boolean isPartial() {
		return true;
	}

	@OnlyIn(Dist.CLIENT)
	public boolean shouldRenderFirstPersonHand() {
		return false;
	}

	@OnlyIn(Dist.CLIENT)
	public boolean shouldRenderFirstPersonLeg() {
		return true;
	}

	@Override
	public String getForm() {
		return "seiryu_heavy_point";
	}

	public String getDisplayName() {
		return SeiryuHeavyPointAbility.INSTANCE.getUnlocalizedName();
	}

	/**
	 * Unlike the full-body morphs in this package, this form allows mounting.
	 */
	public boolean canMount() {
		return true;
	}

	@Override
	public ResourceLocation getTexture() {
		// The texture is fixed and is returned without the fruit null check used by the other
		// morphs.
		return new ResourceLocation("cartaddon", "textures/models/zoanmorph/seiryu_heavy_partial2.png");
	}

	public Map<Pose, EntitySize> getSizes() {
		return (new ImmutableMap.Builder<Pose, EntitySize>())
			.put(Pose.STANDING, STANDING_SIZE)
			.put(Pose.CROUCHING, CROUCHING_SIZE)
			.build();
	}
}
