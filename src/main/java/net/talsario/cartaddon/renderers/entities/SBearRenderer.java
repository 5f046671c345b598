/*
 * Draws the S-Bear marine mob at 1.1 times normal size, with a wings layer on top of its humanoid
 * model. The constructor attaches the layer once. Each render wraps the base humanoid draw in a
 * scale, so the model and its layers grow together. A nested factory builds instances for
 * registration.
 */
package net.talsario.cartaddon.renderers.entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.entities.mobs.marines.SBearEntity;
import net.talsario.cartaddon.models.entities.mobs.humanoids.SBearModel;
import net.talsario.cartaddon.renderers.layers.entities.SBearWingsLayer;

import xyz.pixelatedw.mineminenomi.renderers.entities.HumanoidRenderer;

public class SBearRenderer extends HumanoidRenderer<SBearEntity, SBearModel<SBearEntity>> {

    public SBearRenderer(EntityRendererManager manager) {
        super(manager, new SBearModel<>(), "s_bear");
        // The wings layer is given this renderer as its parent and attached once, at construction.
        this.func_177094_a(new SBearWingsLayer<>(this));
    }

    @Override
    public void func_225623_a_(SBearEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        // For example, a model part one block long draws 1.1 blocks long. The stack calls on
        // either side keep the enlargement from reaching the next entity drawn.
        matrixStack.func_227860_a_();
        matrixStack.func_227862_a_(1.1f, 1.1f, 1.1f);
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
        matrixStack.func_227865_b_();
    }

    public static class Factory implements IRenderFactory {
        @Override
        public EntityRenderer createRenderFor(final EntityRendererManager manager) {
            return new SBearRenderer(manager);
        }
    }
    
}
