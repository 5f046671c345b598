/*
 * Defines the "punk_rotten" form for the Punk Rotten ability. The PunkRottenRenderer factory draws
 * its model, the player keeps a 2.0 by 2.5 hitbox and cannot mount, and the camera zoom is 5.0.
 * The texture path is derived from the form name with no fruit check, and no scale, eye height or
 * shadow is set.
 */
package net.talsario.cartaddon.entities.zoans;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.EntitySize;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.abilities.jikiextra.PunkRottenAbility;
import net.talsario.cartaddon.models.morphs.PunkRottenModel;
import net.talsario.cartaddon.renderers.morphs.PunkRottenRenderer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class PunkRottenMorphInfo extends MorphInfo
{

    private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(2.0F, 2.5F);
    /**
     * Same as the standing size, so crouching does not shrink the hitbox.
     */
    private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(2.0F, 2.5F);

    @OnlyIn(Dist.CLIENT)
    public IRenderFactory getRendererFactory()
    {
        return new PunkRottenRenderer.Factory<>(this);
    }

    @OnlyIn(Dist.CLIENT)
    public MorphModel getModel()
    {
        return new PunkRottenModel<>();
    }

    @Override
    public String getForm()
    {
        return "punk_rotten";
    }

    @Override
    public String getDisplayName()
    {
        // The label comes from the ability's unlocalized name.
        return PunkRottenAbility.INSTANCE.getUnlocalizedName();
    }

    @Override
    public boolean canMount()
    {
        return false;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public double getCameraZoom(LivingEntity entity)
    {
        return 5.0D;
    }

    @Nullable
    @Override
    public Map<Pose, EntitySize> getSizes()
    {
        // A fresh immutable map is built on each call; only standing and crouching are keyed.
        return new ImmutableMap.Builder<Pose, EntitySize>().put(Pose.STANDING, STANDING_SIZE)
                .put(Pose.CROUCHING, CROUCHING_SIZE).build();
    }

    @Override
    public ResourceLocation getTexture()
    {
        // Never null: the form name goes through WyHelper.getResourceName, under
        // textures/models/zoanmorph/, and ends in .png.
        return new ResourceLocation("cartaddon", "textures/models/zoanmorph/" + WyHelper.getResourceName(this.getForm()) + ".png");
    }
}
