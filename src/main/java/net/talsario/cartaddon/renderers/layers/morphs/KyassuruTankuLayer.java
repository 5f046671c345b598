/*
 * Draws KyassuruTankuModel with TEXTURE through the culling zoan render type, and draws nothing
 * when entity.func_82150_aj() is true. Unlike the other morph layers, it sets no part angles,
 * applies no translation and has no haki texture, so the animation arguments go unused.
 */
package net.talsario.cartaddon.renderers.layers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.talsario.cartaddon.models.abilities.KyassuruTankuModel;

import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;

/**
 * Draws the castle tank (its treads) under the player while Kyassuru Tanku is active. One model
 * instance is shared by every entity this layer draws.
 */
public class KyassuruTankuLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M>
{

    private KyassuruTankuModel model;
    public static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/zoanmorph/kyassuru_tanku.png");

    public KyassuruTankuLayer(IEntityRenderer renderer)
    {
        super(renderer);

        // The model is built here rather than at the field, so it is ready before the first render
        // call.
        this.model = new KyassuruTankuModel();
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
    {

        if (!entity.func_82150_aj())
        {
            // Opens a matrix-stack entry that func_227865_b_ closes after drawing; keep the two
            // paired if an exit or transform is added between them.
            matrixStack.func_227860_a_();
            RenderType renderType = ModRenderTypes.getZoanWithCullingRenderType(TEXTURE);
            // Colour and alpha of 1 draw the texture untinted, in whatever pose the model already
            // holds.
            this.model.func_225598_a_(matrixStack, buffer.getBuffer(renderType), packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
            matrixStack.func_227865_b_();
        }
    }
}
