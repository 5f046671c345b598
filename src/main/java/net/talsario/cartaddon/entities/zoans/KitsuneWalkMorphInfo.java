/*
 * Describes the four-legged kitsune morph form, tied to the kyubi no kitsune devil fruit constant.
 * It builds the walking model, renders at 1.0 scale, and gives constant shadow, eye height, camera
 * zoom and per-pose hitboxes, with mounting turned off. getTexture points to a fixed file whose
 * name is not the form key "kitsune_walk". Renaming either the form key or the file needs a
 * matching edit in the other place.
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
import net.talsario.cartaddon.abilities.inukitsune.InuKitsuneWalkPointAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.InuKitsuneWalkModel;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

public class KitsuneWalkMorphInfo extends MorphInfo 
{
	/**
	 * The box is 1.8 wide, 1.8 tall when standing and 1.7 when crouching.
	 */
	private final static EntitySize STANDING_SIZE = EntitySize.func_220314_b(1.8F, 1.8F);
	private final static EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(1.8F, 1.7F);
	
	@OnlyIn(Dist.CLIENT)
	@Override public MorphModel getModel() { return new InuKitsuneWalkModel<>(); }
	
	@SuppressWarnings("deprecation")
	@OnlyIn(Dist.CLIENT)
	@Override
	public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime)
    {
		float scale = 1.0F;
		matrixStack.func_227862_a_(scale, scale, scale);
    }
	
	/**
	 * The shadow radius of 1.25 is larger than the 1.0 used by the other forms in this package.
	 */
	@Override public float getShadowSize() { return 1.25F; }
	@Override public AkumaNoMiItem getDevilFruit() { return CartAbilities.INU_INU_NO_MI_MODEL_KYUBI_NO_KITSUNE; }
	@Override public String getForm() { return "kitsune_walk"; }
	@Override public String getDisplayName() { return InuKitsuneWalkPointAbility.INSTANCE.getUnlocalizedName(); }
	/**
	 * The eye height of 1.2 stays well below both box heights.
	 */
	@Override public double getEyeHeight() { return 1.2; }

	@Override public boolean canMount() { return false; }

	@OnlyIn(Dist.CLIENT)
	@Override public double getCameraZoom(LivingEntity entity) { return 3.5; }
	@Nullable
	@Override public Map<Pose, EntitySize> getSizes() {
		return new ImmutableMap.Builder<Pose, EntitySize>().put(Pose.STANDING, STANDING_SIZE)
				.put(Pose.CROUCHING, CROUCHING_SIZE).build();
	}
	@Override public ResourceLocation getTexture() {
		// The texture is looked up under the fixed name inu_kitsune_walk.png, not under getForm,
		// so changing the form key does not change which file is loaded.
		return getDevilFruit() != null
				? new ResourceLocation("cartaddon", "textures/models/zoanmorph/inu_kitsune_walk.png")
				: null;
	}
}
