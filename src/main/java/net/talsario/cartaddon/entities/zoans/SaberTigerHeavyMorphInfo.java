/*
 * Describes the Saber Tiger heavy-point morph for the Neko Neko no Mi Model Saber Tiger fruit: a
 * narrow, tall hitbox, fixed eye height, unscaled model, shadow, camera zoom, and a texture named
 * after the form id. MorphInfo callers read these values. getModel, the render hook and the zoom
 * are client-only.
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
import net.talsario.cartaddon.abilities.nekosabertiger.SaberTigerHeavyPointAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.SaberTigerHeavyModel;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SaberTigerHeavyMorphInfo extends MorphInfo
{
    
    /**
     * Standing hitbox is 1.0 wide and 3.4 tall. Crouching keeps the width and lowers the height to
     * 3.3.
     */
    private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(1.0F, 3.4F);
    private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(1.0F, 3.3F);
    
    @Override
    @OnlyIn(Dist.CLIENT)
    public MorphModel getModel()
    {
        return new SaberTigerHeavyModel<>();
    }
    
    public AkumaNoMiItem getDevilFruit()
    {
        return CartAbilities.NEKO_NEKO_NO_MI_MODEL_SABER_TIGER;
    }

    public String getForm()
    {
        return "saber_tiger_heavy_point";
    }

    public String getDisplayName()
    {
        return SaberTigerHeavyPointAbility.INSTANCE.getUnlocalizedName();
    }
    
    @Override
    public double getEyeHeight()
    {
        // Fixed at 3.0, which is 0.4 below the top of the standing box. It is not derived from
        // STANDING_SIZE, so resizing the box does not move it.
        return 3.0D;
    }
    
    @OnlyIn(Dist.CLIENT)
    public void preRenderCallback(LivingEntity entityToRender, MatrixStack matrixStackIn, float partialTickTime)
    {
        float scale = 1.0F;
        // A scale of 1.0 draws the model at its built size.
        matrixStackIn.func_227862_a_(scale, scale, scale);
    }
    
    @Override
    public float getShadowSize()
    {
        return 1.0F;
    }
    
    @Override
    public boolean canMount()
    {
        return false;
    }

    @OnlyIn(Dist.CLIENT)
    public double getCameraZoom(LivingEntity entityToRender)
    {
        // The camera zoom is 4.0, a little wider than the 3.5 used by the walk-point form. The
        // float is widened to double.
        return 4.0F;
    }

    @Nullable
    @Override
    public Map<Pose, EntitySize> getSizes()
    {
        // Builds a new immutable map on every call. Only the standing and crouching poses have
        // sizes.
        return new ImmutableMap.Builder<Pose, EntitySize>().put(Pose.STANDING, STANDING_SIZE).put(Pose.CROUCHING, CROUCHING_SIZE).build();
    }

    public ResourceLocation getTexture()
    {
        // Produces cartaddon:textures/models/zoanmorph/<name>.png from the form id
        // "saber_tiger_heavy_point" after WyHelper.getResourceName. It returns null when
        // getDevilFruit is null.
        return this.getDevilFruit() != null ? new ResourceLocation("cartaddon", "textures/models/zoanmorph/" + WyHelper.getResourceName(this.getForm()) + ".png") : null;
    }

}
