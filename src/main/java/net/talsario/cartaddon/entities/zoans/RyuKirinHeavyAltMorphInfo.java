/*
 * Describes an alternate Kirin heavy-point morph that reports itself as partial and answers false
 * to both first-person hand and leg rendering. Its renderer factory looks at the player's skin
 * model so that slim-armed skins get thin arms. It also supplies a 1.8 hitbox, eye height, shadow
 * and a fixed texture path. The client-only members are missing from server builds.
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
import net.talsario.cartaddon.abilities.ryukirin.KirinHeavyPointAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.RyuKirinHeavyAltModel;
import net.talsario.cartaddon.renderers.morphs.RyuKirinHeavyPointMorphRenderer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

public class RyuKirinHeavyAltMorphInfo extends MorphInfo
{
    
    private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(1.8F, 1.8F);
    private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(1.8F, 1.7F);
    
    @OnlyIn(Dist.CLIENT)
    public IRenderFactory<?> getRendererFactory(LivingEntity entity)
    {
        // Wide arms are the default. Only a client-side player entity has a skin model to inspect,
        // so any other entity keeps wide arms.
        boolean thinArms = false;
        if (entity instanceof AbstractClientPlayerEntity) 
        	thinArms = ((AbstractClientPlayerEntity)entity).func_175154_l().equals("slim");
        return new RyuKirinHeavyPointMorphRenderer.Factory<>(this, thinArms);
    }
    
    @Override
    @OnlyIn(Dist.CLIENT)
    public MorphModel getModel()
    {
        return new RyuKirinHeavyAltModel<>();
    }

    @Nullable
    public AkumaNoMiItem getDevilFruit()
    {
        return CartAbilities.RYU_RYU_NO_MI_MODEL_KIRIN;
    }
    
    @Override
    public boolean isPartial()
    {
        // Reports this form to MorphInfo as partial. The full heavy form does not override this
        // method.
        return true;
    }
    
    @OnlyIn(Dist.CLIENT)
    public boolean shouldRenderFirstPersonHand()
    {
        // Answers false for the first-person hand. The leg hook below also answers false, for the
        // leg.
        return false;
    }

    @OnlyIn(Dist.CLIENT)
    public boolean shouldRenderFirstPersonLeg()
    {
        return false;
    }

    @OnlyIn(Dist.CLIENT)
    public void preRenderCallback(LivingEntity entityToRender, MatrixStack matrixStackIn, float partialTickTime)
    {
        float scale = 1.0F;
        // A scale of 1.0 leaves the model at its built size.
        matrixStackIn.func_227862_a_(scale, scale, scale);
    }

    public RyuKirinHeavyAltMorphInfo()
    {
        super();
    }

    public String getForm()
    {
        return "kirin_heavy_point_alt";
    }

    public String getDisplayName()
    {
        return KirinHeavyPointAbility.INSTANCE.getUnlocalizedName();
    }
    
    @Override
    public double getEyeHeight()
    {
        // This is 85% of the 1.8 standing height: 1.8 × 0.85 = 1.53.
        return 1.53D;
    }
    
    @Override
    public float getShadowSize()
    {
        return 1.0F;
    }

    @Nullable
    @Override
    public Map<Pose, EntitySize> getSizes()
    {
        return new ImmutableMap.Builder<Pose, EntitySize>().put(Pose.STANDING, STANDING_SIZE).put(Pose.CROUCHING, CROUCHING_SIZE).build();
    }

    @Override
    public ResourceLocation getTexture()
    {
        // The path is a literal rather than being built from getForm, although it matches the form
        // id. The method returns null only when getDevilFruit returns null.
        return this.getDevilFruit() != null ? new ResourceLocation("cartaddon", "textures/models/zoanmorph/kirin_heavy_point_alt.png") : null;
    }

}
