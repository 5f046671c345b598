/*
 * Client-only renderer that draws a MajinEntity through CartHumanoidRenderer with a MajinModel,
 * and a factory that builds it when the renderer is registered.
 */
package net.talsario.cartaddon.renderers.entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.talsario.cartaddon.entities.mobs.ability.MajinEntity;
import net.talsario.cartaddon.models.abilities.MajinModel;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;

@OnlyIn(Dist.CLIENT)
public class MajinRenderer extends CartHumanoidRenderer<MajinEntity, MajinModel<MajinEntity>> {
    public MajinRenderer(EntityRendererManager renderManager) {
        // Each renderer gets its own new MajinModel, and "majin" is the name handed to the parent
        // constructor.
        super(renderManager, new MajinModel<>(), "majin");
    }

    @Override
    public void func_225620_a_(MajinEntity entity, MatrixStack matrixStack, float partialTickTime) {
       
        // A scale of 1 on every axis leaves the entity at its model size.
        matrixStack.func_227862_a_(1.0F, 1.0F, 1.0F);
    }

    public static class Factory implements IRenderFactory<MajinEntity> {
        @Override
        public EntityRenderer<? super MajinEntity> createRenderFor(EntityRendererManager manager) {
            // Builds a new renderer on each call, with the manager that was passed in.
            return new MajinRenderer(manager);
        }
    }
}
