/*
 * Defines the "pachycephalosaurus_guard_point" form of the Pachycephalosaurus fruit. It supplies a
 * client model drawn 1.25 times larger, an eye height, shadow and camera zoom, a 2.0-wide hitbox
 * per pose and a fixed texture path. The texture is returned only while getDevilFruit is non-null,
 * and the display name is taken from the matching ability.
 */
package net.talsario.cartaddon.entities.zoans;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Map;

import net.minecraft.entity.EntitySize;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.talsario.cartaddon.abilities.ryupachycephalosaurus.PachycephalosaurusGuardPointAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.PachycephalosaurusGuardModel;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

public class PachycephalosaurusGuardPointMorphInfo extends MorphInfo {
	
    /**
     * Width 2.0, height 2.3; the 1.25 eye height sits just over halfway up the box.
     */
    private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(2.0F, 2.3F);
    /**
     * 0.1 lower than the standing height, with the same width.
     */
    private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(2.0F, 2.2F);
    public static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/pachycephalosaurus_guard_point.png");

	@OnlyIn(Dist.CLIENT)
	public MorphModel getModel() {
		return new PachycephalosaurusGuardModel<>();
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime) {
		// A uniform scale on all three axes, applied before the model is drawn.
		float scale = 1.25F;
		matrixStack.func_227862_a_(scale, scale, scale);
	}
	
	public AkumaNoMiItem getDevilFruit() {
		return CartAbilities.RYU_RYU_NO_MI_MODEL_PACHYCEPHALOSAURUS;
	}

	@Override
	public String getForm() {
		return "pachycephalosaurus_guard_point";
	}

	@Override
	public String getDisplayName() {
		// Reuses the ability's unlocalized name, so the form is labelled like the ability.
		return PachycephalosaurusGuardPointAbility.INSTANCE.getUnlocalizedName();
	}

    @Override
    public double getEyeHeight() {
        return 1.25D;
    }

    @Override
    public float getShadowSize() {
        return 1.5F;
    }

	@Override
	@OnlyIn(Dist.CLIENT)
	public double getCameraZoom(LivingEntity entity) {
		return 2.25D;
	}
	
	@Override
	public boolean canMount() {
		return false;
	}

	@Override
	public Map<Pose, EntitySize> getSizes() {
		// Rebuilt on every call; poses other than standing and crouching have no entry.
		return (new ImmutableMap.Builder<Pose, EntitySize>())
				.put(Pose.STANDING, STANDING_SIZE)
				.put(Pose.CROUCHING, CROUCHING_SIZE)
				.build();
	}

    @Override
    public ResourceLocation getTexture()
    {
        // Null when the fruit field is null; otherwise a fresh location with the same path as
        // TEXTURE.
        return (this.getDevilFruit() != null)
        		? new ResourceLocation("cartaddon", "textures/models/zoanmorph/pachycephalosaurus_guard_point.png")
                : null;
    }
	
}
