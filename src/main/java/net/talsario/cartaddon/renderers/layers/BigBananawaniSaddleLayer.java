package net.talsario.cartaddon.renderers.layers;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.talsario.cartaddon.entities.mobs.animals.BigBananawaniEntity;
import net.talsario.cartaddon.models.entities.mobs.animals.BigBananawaniModel;

/**
 * Draws the saddle over a Big Bananawani: the parent's model again with the saddle texture, only
 * while the entity is saddled. The renderer's own scale is already on the stack.
 *
 * The superclass is raw so that BigBananawaniRenderer, whose model type is its own M, can add this
 * layer typed with BigBananawaniModel; the render method therefore takes a plain Entity.
 */
@SuppressWarnings("rawtypes")
public class BigBananawaniSaddleLayer<T extends BigBananawaniEntity, M extends BigBananawaniModel<T>> extends LayerRenderer {

    private static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/entities/animals/big_bananawani_saddle.png");

    @SuppressWarnings("unchecked")
    public BigBananawaniSaddleLayer(IEntityRenderer renderer) {
        super(renderer);
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, Entity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        if (entity.func_82150_aj() || !(entity instanceof BigBananawaniEntity) || !((BigBananawaniEntity) entity).isSaddled())
            return;

        // The parent model already holds this entity's pose, so it is drawn again as it is.
        this.func_215332_c().func_225598_a_(matrixStack, buffer.getBuffer(RenderType.func_228644_e_(TEXTURE)), packedLight, LivingRenderer.func_229117_c_((BigBananawaniEntity) entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
    }
}
