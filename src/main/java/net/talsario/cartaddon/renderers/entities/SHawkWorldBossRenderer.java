/*
 * Draws the world-boss S-Hawk using the same model, string key and wings layer as the regular
 * S-Hawk. Like the regular mob, it is drawn at 1.1 times size. The constructor attaches the layer
 * once. Each render applies the scale inside a matching pair of stack calls around the humanoid
 * draw. A nested factory creates instances for registration.
 */
package net.talsario.cartaddon.renderers.entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.entities.mobs.marines.worldboss.SHawkWorldBossEntity;
import net.talsario.cartaddon.models.entities.mobs.humanoids.SHawkModel;
import net.talsario.cartaddon.renderers.layers.entities.SHawkWingsLayer;

import xyz.pixelatedw.mineminenomi.renderers.entities.HumanoidRenderer;

public class SHawkWorldBossRenderer extends HumanoidRenderer<SHawkWorldBossEntity, SHawkModel<SHawkWorldBossEntity>> {

    public SHawkWorldBossRenderer(EntityRendererManager manager) {
        // Shares the model class and key with the regular S-Hawk renderer, so the boss draws with
        // the same model and only its entity type differs.
        super(manager, new SHawkModel<>(), "s_hawk");
        this.func_177094_a(new SHawkWingsLayer<>(this));
    }

    @Override
    public void func_225623_a_(SHawkWorldBossEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        // A 2-block-tall figure draws at about 2.2 blocks. The paired calls keep the scale from
        // leaking into later entities.
        matrixStack.func_227860_a_();
        matrixStack.func_227862_a_(1.1f, 1.1f, 1.1f);
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
        matrixStack.func_227865_b_();
    }

    public static class Factory implements IRenderFactory {
        @Override
        public EntityRenderer createRenderFor(final EntityRendererManager manager) {
            return new SHawkWorldBossRenderer(manager);
        }
    }
    
}
