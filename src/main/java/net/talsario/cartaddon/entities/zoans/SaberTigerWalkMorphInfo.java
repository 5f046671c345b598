/*
 * Describes the Saber Tiger walk-point morph, a low four-legged form of the same fruit as the
 * heavy point. It supplies a 1.2 by 1.2 hitbox, eye height, an unscaled model, shadow, camera
 * zoom, and a texture named after the form id. The framework reads these values, and the
 * client-only members are missing from server builds.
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
import net.talsario.cartaddon.abilities.nekosabertiger.SaberTigerWalkPointAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.SaberTigerWalkPointModel;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SaberTigerWalkMorphInfo extends MorphInfo
{
    
    /**
     * Standing hitbox is a 1.2 by 1.2 square. Crouching lowers the height by 0.1, to 1.1.
     */
    private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(1.2F, 1.2F);
    private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(1.2F, 1.1F);
    
    @OnlyIn(Dist.CLIENT)
    public MorphModel getModel()
    {
        return new SaberTigerWalkPointModel<>();
    }
    
    public AkumaNoMiItem getDevilFruit()
    {
        return CartAbilities.NEKO_NEKO_NO_MI_MODEL_SABER_TIGER;
    }

    public String getForm()
    {
        return "saber_tiger_walk_point";
    }

    public String getDisplayName()
    {
        return SaberTigerWalkPointAbility.INSTANCE.getUnlocalizedName();
    }
    
    @Override
    public double getEyeHeight()
    {
        // Equal to the full 1.2 standing height, so the eyes sit at the top of the box. Crouching
        // does not lower them.
        return 1.2D;
    }
    
    @OnlyIn(Dist.CLIENT)
    public void preRenderCallback(LivingEntity entityToRender, MatrixStack matrixStackIn, float partialTickTime)
    {
        float scale = 1.0F;
        // A scale of 1.0 leaves the model at its built size.
        matrixStackIn.func_227862_a_(scale, scale, scale);
    }
    
    @Override
    public float getShadowSize()
    {
        // The shadow is 0.9, smaller than the heavy point's 1.0, to suit the lower body.
        return 0.9F;
    }
    
    @Override
    public boolean canMount()
    {
        return false;
    }

    @OnlyIn(Dist.CLIENT)
    public double getCameraZoom(LivingEntity entityToRender)
    {
        // The float literal is widened to the double return type.
        return 3.5F;
    }

    @Override
    @Nullable
    public Map<Pose, EntitySize> getSizes()
    {
        // Builds a new immutable map on every call. Only standing and crouching are listed.
        return new ImmutableMap.Builder<Pose, EntitySize>().put(Pose.STANDING, STANDING_SIZE).put(Pose.CROUCHING, CROUCHING_SIZE).build();
    }

    public ResourceLocation getTexture()
    {
        // Produces cartaddon:textures/models/zoanmorph/<name>.png from the form id
        // "saber_tiger_walk_point" via WyHelper.getResourceName. It returns null when
        // getDevilFruit is null.
        return this.getDevilFruit() != null ? new ResourceLocation("cartaddon", "textures/models/zoanmorph/" + WyHelper.getResourceName(this.getForm()) + ".png") : null;
    }

}
