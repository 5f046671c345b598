/*
 * Describes the Kirin flying morph that belongs to the Ryu Ryu no Mi Model Kirin fruit item: a
 * small 1.8 hitbox, eye height, a 1.2 render scale, shadow, camera zoom, and a texture named after
 * the form id. MorphInfo callers read these values. getModel, the render hook and the zoom exist
 * only on the client.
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
import net.talsario.cartaddon.abilities.ryukirin.KirinFlyPointAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.RyuKirinFlyModel;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class RyuKirinFlyMorphInfo extends MorphInfo
{

    /**
     * Standing hitbox is a 1.8 by 1.8 square. Crouching lowers the height by 0.1.
     */
    private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(1.8F, 1.8F);
    private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(1.8F, 1.7F);
    
    public RyuKirinFlyMorphInfo()
    {
        super();
    }
    
    @OnlyIn(Dist.CLIENT)
    public MorphModel getModel()
    {
        return new RyuKirinFlyModel<>();
    }

    public AkumaNoMiItem getDevilFruit()
    {
        // getTexture also checks this value and returns null when it is null.
        return CartAbilities.RYU_RYU_NO_MI_MODEL_KIRIN;
    }
    
    public String getForm()
    {
        return "kirin_fly";
    }

    public String getDisplayName()
    {
        return KirinFlyPointAbility.INSTANCE.getUnlocalizedName();
    }
    
    @Override
    public double getEyeHeight()
    {
        // This is 85% of the 1.8 standing height: 1.8 × 0.85 = 1.53.
        return 1.53D;
    }
    
    @OnlyIn(Dist.CLIENT)
    public void preRenderCallback(LivingEntity entityToRender, MatrixStack matrixStackIn, float partialTickTime)
    {
        float scale = 1.2F;
        // Draws the model 1.2 times larger on each axis than its built size. The hitbox stays as
        // set in getSizes.
        matrixStackIn.func_227862_a_(scale, scale, scale);
    }
    
    @Override
    public float getShadowSize()
    {
        return 1.25F;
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

    @Nullable
    @Override
    public Map<Pose, EntitySize> getSizes()
    {
        return new ImmutableMap.Builder<Pose, EntitySize>().put(Pose.STANDING, STANDING_SIZE).put(Pose.CROUCHING, CROUCHING_SIZE).build();
    }

    public ResourceLocation getTexture()
    {
        // Produces cartaddon:textures/models/zoanmorph/<name>.png, where name is the form id
        // "kirin_fly" after WyHelper.getResourceName.
        return this.getDevilFruit() != null ? new ResourceLocation("cartaddon", "textures/models/zoanmorph/" + WyHelper.getResourceName(this.getForm()) + ".png") : null;
    }

}
