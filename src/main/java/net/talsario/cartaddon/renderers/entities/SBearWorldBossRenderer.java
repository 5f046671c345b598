/*
 * Draws the world-boss S-Bear with the same model, string key and wings layer as the regular
 * S-Bear. Like the regular mob, it is drawn at 1.1 times size. The constructor attaches the layer
 * once, and each render scales the whole humanoid draw inside a matching pair of stack calls. A
 * nested factory creates instances for registration.
 */
package net.talsario.cartaddon.renderers.entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.entities.mobs.marines.worldboss.SBearWorldBossEntity;
import net.talsario.cartaddon.models.entities.mobs.humanoids.SBearModel;
import net.talsario.cartaddon.renderers.layers.entities.SBearWingsLayer;

import xyz.pixelatedw.mineminenomi.renderers.entities.HumanoidRenderer;

public class SBearWorldBossRenderer extends HumanoidRenderer<SBearWorldBossEntity, SBearModel<SBearWorldBossEntity>> {

    public SBearWorldBossRenderer(EntityRendererManager manager) {
        // Same model class and key as the regular S-Bear renderer, so the boss differs from it
        // only in entity type.
        super(manager, new SBearModel<>(), "s_bear");
        this.func_177094_a(new SBearWingsLayer<>(this));
    }

    @Override
    public void func_225623_a_(SBearWorldBossEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        // A 1.1 factor on every axis turns a 2-block-tall figure into about 2.2 blocks. The
        // surrounding calls stop that growth from carrying into later draws.
        matrixStack.func_227860_a_();
        matrixStack.func_227862_a_(1.1f, 1.1f, 1.1f);
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
        matrixStack.func_227865_b_();
    }

    public static class Factory implements IRenderFactory {
        @Override
        public EntityRenderer createRenderFor(final EntityRendererManager manager) {
            return new SBearWorldBossRenderer(manager);
        }
    }
    
}
