/*
 * Draws a VineTrappedModel with the vine_trap texture over every living entity this layer is
 * attached to, except those where func_82150_aj holds. No ability or effect is checked. The model
 * is posed from the host renderer's limb and head values and drawn through the render type that
 * ModRenderTypes.getZoanWithCullingRenderType builds for TEXTURE. getPartialModel hands out the
 * same model instance.
 */
package net.talsario.cartaddon.renderers.layers.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.talsario.cartaddon.models.abilities.VineTrappedModel;

import xyz.pixelatedw.mineminenomi.init.ModRenderTypes;

public class MosaDefenseLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M> {

    /**
     * A single instance is shared by all entities drawn, and its pose is overwritten on each call.
     */
    private final VineTrappedModel model = new VineTrappedModel();

    /**
     * Public, and the same texture path that VineTrappedRenderEvents uses.
     */
    public static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/vine_trap.png");

    public MosaDefenseLayer(IEntityRenderer renderer) {
        super(renderer);
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity,
                       float limbSwing, float limbSwingAmount, float partialTicks,
                       float ageInTicks, float netHeadYaw, float headPitch) {

        if (entity.func_82150_aj())
            return;

        // Paired with func_227865_b_ at the end of this method.
        matrixStack.func_227860_a_();

        this.model.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        RenderType renderType = ModRenderTypes.getZoanWithCullingRenderType(TEXTURE);
        IVertexBuilder vertexBuilder = buffer.getBuffer(renderType);

        model.func_225598_a_(matrixStack, vertexBuilder, packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);

        matrixStack.func_227865_b_();
    }

    /**
     * Returns the field itself, so changes made through it affect what this layer draws next.
     */
    public VineTrappedModel getPartialModel() {
        return model;
    }
}
