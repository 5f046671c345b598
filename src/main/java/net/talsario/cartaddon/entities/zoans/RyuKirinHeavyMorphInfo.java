/*
 * Describes the full Kirin heavy-point morph: a 2.0 by 3.5 hitbox, an eye height taken from that
 * box, a 1.4 render scale, shadow, camera zoom, and a fixed texture. Its form id is "kirin_heavy",
 * but its texture is the file kirin_heavy_point.png, not a file named after the form id. MorphInfo
 * reads these values, and the client-only members exist only on the client.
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
import net.talsario.cartaddon.abilities.ryukirin.KirinHeavyPointAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.RyuKirinHeavyModel;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

public class RyuKirinHeavyMorphInfo extends MorphInfo
{
    
    /**
     * Standing hitbox is 2.0 wide and 3.5 tall. Crouching keeps the width and lowers the height to
     * 3.4.
     */
    private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(2.0F, 3.5F);
    private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(2.0F, 3.4F);
    
    @Override
    @OnlyIn(Dist.CLIENT)
    public MorphModel getModel()
    {
        return new RyuKirinHeavyModel<>();
    }

    public RyuKirinHeavyMorphInfo()
    {
        super();
    }
    
    public AkumaNoMiItem getDevilFruit()
    {
        return CartAbilities.RYU_RYU_NO_MI_MODEL_KIRIN;
    }

    public String getForm()
    {
        return "kirin_heavy";
    }

    public String getDisplayName()
    {
        return KirinHeavyPointAbility.INSTANCE.getUnlocalizedName();
    }
    
    @Override
    public double getEyeHeight()
    {
        // The eye height follows the standing box: 3.5 × 0.85 ≈ 2.975, computed as a float and
        // widened to double. Resizing STANDING_SIZE moves the eyes with it.
        return STANDING_SIZE.field_220316_b * 0.85F;
    }
    
    @OnlyIn(Dist.CLIENT)
    public void preRenderCallback(LivingEntity entityToRender, MatrixStack matrixStackIn, float partialTickTime)
    {
        float scale = 1.4F;
        // Draws the model 1.4 times its built size on every axis. Collision still uses getSizes.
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
        // Returns null only when getDevilFruit is null. Otherwise it returns the fixed heavy-point
        // texture.
        return this.getDevilFruit() != null ? new ResourceLocation("cartaddon", "textures/models/zoanmorph/kirin_heavy_point.png") : null;
    }

}
