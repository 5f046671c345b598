/*
 * Describes a partial morph of the anaconda fruit, with isPartial returning true. On the client, a
 * HebiAnacondaHeavyPointMorphRenderer factory is created per entity with a slim-arm flag, next to
 * an AnacondaHeavyPointModel drawn at 1.5 scale. First-person hand and leg rendering are both
 * switched off. Hitboxes, an eye height of 1.53 and a fixed texture path complete the form.
 */
package net.talsario.cartaddon.entities.zoans;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.abilities.hebianaconda.AnacondaHeavyPointAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.AnacondaHeavyPointModel;
import net.talsario.cartaddon.renderers.morphs.HebiAnacondaHeavyPointMorphRenderer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

public class HebiAnacondaHeavyMorphInfo extends MorphInfo {

    /**
     * Standing hitbox is 1.8 by 1.8; crouching is 0.1 lower at 1.7, and the 1.53 eye height sits
     * below both.
     */
    private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(1.8F, 1.8F);
    private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(1.8F, 1.7F);
	
    @OnlyIn(Dist.CLIENT)
    public IRenderFactory getRendererFactory(LivingEntity entity) {
        // Non-player entities, and players whose skin model type string is anything other than
        // "slim", get the default arm width; the result goes straight into the renderer factory.
        boolean isSlim = false;
        if (entity instanceof AbstractClientPlayerEntity) {
            isSlim = ((AbstractClientPlayerEntity) entity).func_175154_l().equals("slim");
        }
        return new HebiAnacondaHeavyPointMorphRenderer.Factory<>(this, isSlim);
    }

    @OnlyIn(Dist.CLIENT)
    public MorphModel getModel() {
        return new AnacondaHeavyPointModel<>();
    }

    @Nullable
    public AkumaNoMiItem getDevilFruit() {
        return CartAbilities.HEBI_HEBI_NO_MI_MODEL_ANACONDA;
    }

    public boolean isPartial() {
        return true;
    }

    @OnlyIn(Dist.CLIENT)
    public boolean shouldRenderFirstPersonHand() {
        return false;
    }
    
    @OnlyIn(Dist.CLIENT)
    public boolean shouldRenderFirstPersonLeg() {
        return false;
    }

    @OnlyIn(Dist.CLIENT)
    public void preRenderCallback(LivingEntity ent, MatrixStack mStack, float pticks) 
    {
        // A factor of 1.5 on every axis enlarges the drawn model without touching the 1.8 hitbox.
        float scale = 1.5F;
        mStack.func_227862_a_(scale, scale, scale);
    }
    
    @Override
    public String getForm() {
        return "anaconda_heavy_point";
    }
    
    public String getDisplayName()
    {
        return AnacondaHeavyPointAbility.INSTANCE.getUnlocalizedName();
    }
    
    public double getEyeHeight() {
        return 1.53D;
    }

    public float getShadowSize() 
    {
        return 1.0F;
    }

    public Map<Pose, EntitySize> getSizes() {
        return new ImmutableMap.Builder<Pose, EntitySize>()
				.put(Pose.STANDING, STANDING_SIZE)
				.put(Pose.CROUCHING, CROUCHING_SIZE)
				.build();
    }

	@Override
	public ResourceLocation getTexture() {
		// The file name here is a fixed literal rather than being derived from getForm(), so
		// renaming the form key leaves the texture unchanged; null is returned when
		// getDevilFruit() is null.
		return this.getDevilFruit() != null? new ResourceLocation("cartaddon", "textures/models/zoanmorph/" + "anaconda_heavy.png"): null;
	}
}
