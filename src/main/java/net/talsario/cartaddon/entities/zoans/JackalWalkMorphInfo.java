/*
 * Describes the four-legged jackal morph form, tied to the same devil fruit constant as the
 * partial jackal form. It supplies its own model, applies no extra scaling, and returns constant
 * values for eye height, shadow, camera zoom and per-pose hitboxes. Mounting is turned off while
 * the form is active. getTexture combines getDevilFruit and getForm, so its path follows the form
 * key "jackal_walk_point".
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
import net.talsario.cartaddon.abilities.inujackal.JackalWalkPointAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.JackalWalkPointModel;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class JackalWalkMorphInfo extends MorphInfo 
{
	/**
	 * The box is 1.2 wide; height drops from 1.3 when standing to 1.1 when crouching.
	 */
	private final static EntitySize STANDING_SIZE = EntitySize.func_220314_b(1.2F, 1.3F);
	private final static EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(1.2F, 1.1F);
	
	@OnlyIn(Dist.CLIENT)
	@Override public MorphModel getModel() { return new JackalWalkPointModel<>(); }
	
	@SuppressWarnings("deprecation")
	@OnlyIn(Dist.CLIENT)
	@Override
	public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime)
    {
		// A factor of 1.0 leaves the model at its built size; changing this value resizes the
		// whole render without touching the model.
		float scale = 1.0F;
		matrixStack.func_227862_a_(scale, scale, scale);
    }
	
	@Override public AkumaNoMiItem getDevilFruit() { return CartAbilities.INU_INU_NO_MI_MODEL_JACKAL; }
	@Override public String getForm() { return "jackal_walk_point"; }
	@Override public String getDisplayName() { return JackalWalkPointAbility.INSTANCE.getUnlocalizedName(); }
	/**
	 * The eye sits at 1.0, below both the 1.3 standing and 1.1 crouching box heights.
	 */
	@Override public double getEyeHeight() { return 1.0; }
	@Override public float getShadowSize() { return 1.0F; }

	@Override public boolean canMount() { return false; }

	@OnlyIn(Dist.CLIENT)
	@Override public double getCameraZoom(LivingEntity entity) { return 3.25; }
	@Nullable
	@Override public Map<Pose, EntitySize> getSizes() {
		return new ImmutableMap.Builder<Pose, EntitySize>().put(Pose.STANDING, STANDING_SIZE)
				.put(Pose.CROUCHING, CROUCHING_SIZE).build();
	}
	@Override public ResourceLocation getTexture() {
		// Produces cartaddon:textures/models/zoanmorph/ plus
		// WyHelper.getResourceName("jackal_walk_point") plus ".png", or null when the fruit
		// constant is null.
		return getDevilFruit() != null
				? new ResourceLocation("cartaddon", "textures/models/zoanmorph/" + WyHelper.getResourceName(getForm()) + ".png")
				: null;
	}
}
