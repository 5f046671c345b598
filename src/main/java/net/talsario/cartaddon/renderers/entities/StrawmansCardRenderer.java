/*
 * Draws the strawman's card projectile as a humanoid model enlarged fivefold, with a fixed texture
 * and full block light regardless of surroundings. The size and vertical offset live in two
 * constants that scale reads each frame, and the nested Factory creates the renderer for Forge.
 */
package net.talsario.cartaddon.renderers.entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.entities.projectiles.waraextra.StrawmansCardEntity;
import net.talsario.cartaddon.models.morphs.StrawmansCardModel;

import xyz.pixelatedw.mineminenomi.renderers.entities.HumanoidRenderer;

@OnlyIn(Dist.CLIENT)
public class StrawmansCardRenderer extends HumanoidRenderer<StrawmansCardEntity, StrawmansCardModel<StrawmansCardEntity>> 
{

    private static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/strawmans_card.png");

    /**
     * Uniform enlargement on all three axes, so a model one block tall is drawn five blocks tall.
     */
    private static final float VISUAL_SCALE = 5.0f;
    /**
     * Zero leaves the model at the entity's origin. Because scale translates after scaling, a
     * non-zero value here would be multiplied by VISUAL_SCALE, so 0.2 would lift the model by 1.0.
     */
    private static final double VISUAL_Y_OFFSET = 0.0;

    public StrawmansCardRenderer(EntityRendererManager renderManager)
    {
        super(renderManager, new StrawmansCardModel<>(), "strawmans_card");
    }

    @Override
    public ResourceLocation func_110775_a(StrawmansCardEntity entity)
    {
        return TEXTURE;
    }

    @Override
    public void scale(StrawmansCardEntity entity, MatrixStack matrixStack, float partialTickTime)
    {
        // The scale must come before the translate for the offset to be measured in scaled units.
        matrixStack.func_227862_a_(VISUAL_SCALE, VISUAL_SCALE, VISUAL_SCALE);
        matrixStack.func_227861_a_(0.0, VISUAL_Y_OFFSET, 0.0);
    }

    @Override
    protected int func_225624_a_(StrawmansCardEntity entity, BlockPos pos)
    {
        // Maximum block light, so the card stays fully bright even in dark places.
        return 15;
    }

    public static class Factory implements IRenderFactory<StrawmansCardEntity>
    {
        @Override
        public EntityRenderer<? super StrawmansCardEntity> createRenderFor(EntityRendererManager manager)
        {
            return new StrawmansCardRenderer(manager);
        }
    }
}
