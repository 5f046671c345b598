/*
 * Describes the Volt Amaru morph for the MorphInfo framework: a hitbox for each pose, eye height,
 * shadow, render scale and camera zoom, a glowing renderer, and a texture picked from a client
 * colour setting. The framework calls these getters. Methods marked @OnlyIn(Dist.CLIENT) exist
 * only in the client build, so server-side code must not call them.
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
import net.talsario.cartaddon.models.morphs.ReworkedVoltAmaruModel;
import net.talsario.cartaddon.renderers.morphs.CartGlowingModelRenderer;

import xyz.pixelatedw.mineminenomi.abilities.goro.VoltAmaruAbility;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.config.ClientConfig;

public class ReworkedVoltAmaruMorphInfo extends MorphInfo
{

    /**
     * Standing hitbox is 2.4 wide and 6.5 tall. The crouching box keeps the width and lowers only
     * the height, to 6.2.
     */
    private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(2.4F, 6.5F);
    private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(2.4F, 6.2F);
    
    public ReworkedVoltAmaruMorphInfo() {}

    @OnlyIn(Dist.CLIENT)
    public IRenderFactory<?> getRendererFactory()
    {
        // Uses the shared glowing renderer in its AMARU mode and passes this info so the renderer
        // can reach getModel and getTexture.
        return new CartGlowingModelRenderer.Factory(this, CartGlowingModelRenderer.Type.AMARU);
    }
    
    public String getForm() {
    	return "volt_amaru";
    }
    
    public String getDisplayName() {
    	return VoltAmaruAbility.INSTANCE.getUnlocalizedName();
    }
    
    @OnlyIn(Dist.CLIENT)
    public MorphModel getModel()
    {
        return new ReworkedVoltAmaruModel();
    }
    
    public double getEyeHeight()
    {
        // The eyes sit 0.2 below the top of the 6.5-tall standing box.
        return 6.3F;
    }
    
    public float getShadowSize()
    {
        return 1.9F;
    }
    
    @OnlyIn(Dist.CLIENT)
    public void preRenderCallback(LivingEntity entityToRender, MatrixStack matrixStackIn, float partialTickTime)
    {
        // Scales the drawn model by 2.3 on every axis. This changes only how the model looks;
        // collision still comes from getSizes.
        matrixStackIn.func_227862_a_(2.3F, 2.3F, 2.3F);
    }
    
    @OnlyIn(Dist.CLIENT)
    public double getCameraZoom(LivingEntity entityToRender)
    {
        return 12.0D;
    }

    @Override
    public boolean canMount()
    {
        return false;
    }

    @Nullable
    @Override
    public Map<Pose, EntitySize> getSizes()
    {
        // Builds a new immutable map on every call. Only the standing and crouching poses get an
        // entry.
        return new ImmutableMap.Builder<Pose, EntitySize>().put(Pose.STANDING, STANDING_SIZE).put(Pose.CROUCHING, CROUCHING_SIZE).build();
    }

    @Override
    @Nullable
    public ResourceLocation getTexture(LivingEntity entity)
    {
    	// The colour option is read on every call, so a change to it takes effect on the next
    	// lookup. True selects the blue texture and false selects the yellow one.
    	return (ClientConfig.INSTANCE.isGoroBlue()) ? new ResourceLocation("cartaddon", "textures/models/zoanmorph/voltamaru_blue.png") : new ResourceLocation("cartaddon", "textures/models/zoanmorph/voltamaru_yellow.png") ;
    }
}
