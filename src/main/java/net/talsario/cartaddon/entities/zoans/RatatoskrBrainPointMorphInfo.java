/*
 * Defines the "ratatoskr_brain" form of the Ratatoskr fruit. It supplies a client model drawn at
 * triple size, eye height 3.0, shadow 1.25, camera zoom 5.0, no mounting, a hitbox per pose and a
 * texture path built from the form name. The texture is returned only while getDevilFruit is
 * non-null.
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
import net.talsario.cartaddon.abilities.risuratatoskr.RatatoskrBrainPointAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.RatatoskrBrainPointModel;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class RatatoskrBrainPointMorphInfo extends MorphInfo {

    /**
     * Width 1.8, height 3.8; the 3.0 eye height sits 0.8 below the top.
     */
    private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(1.8F, 3.8F);
    /**
     * 0.2 lower than the standing height, which is still above the eye height.
     */
    private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(1.8F, 3.6F); 

    @OnlyIn(Dist.CLIENT)
    public MorphModel getModel() {
        return new RatatoskrBrainPointModel<>();
    }
    
    public AkumaNoMiItem getDevilFruit() {
        return CartAbilities.RISU_RISU_NO_MI_MODEL_RATATOSKR;
    }

    @Override
    public String getForm() {
        // Also feeds getTexture, so after WyHelper.getResourceName it must match the texture file
        // name.
        return "ratatoskr_brain";
    }

    @Override
    public String getDisplayName() {
        return RatatoskrBrainPointAbility.INSTANCE.getUnlocalizedName();
    }

    @Override
    public double getEyeHeight() {
        return 3.0D;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime) {
        // Applied to all three axes, so the model draws three times its built size.
        float scale = 3.0F;
        matrixStack.func_227862_a_(scale, scale, scale);
    }

    @Override
    public float getShadowSize() {
        return 1.25F;
    }

    @Override
    public boolean canMount() {
        return false;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public double getCameraZoom(LivingEntity entity) {
        return 5.0D;
    }

    @Nullable
    @Override
    public Map<Pose, EntitySize> getSizes() {
        // A new immutable map is built on each call, for standing and crouching only.
        return (new ImmutableMap.Builder<Pose, EntitySize>())
                .put(Pose.STANDING, STANDING_SIZE)
                .put(Pose.CROUCHING, CROUCHING_SIZE)
                .build();
    }

    @Override
    public ResourceLocation getTexture() {
        // Null when the fruit field is null; otherwise the "cartaddon" namespace, with the
        // converted form name under textures/models/zoanmorph/ and a .png suffix.
        return (this.getDevilFruit() != null)
                ? new ResourceLocation("cartaddon", "textures/models/zoanmorph/" + WyHelper.getResourceName(this.getForm()) + ".png")
                : null;
    }

}
