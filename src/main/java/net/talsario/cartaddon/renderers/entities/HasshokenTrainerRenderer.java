/*
 * Draws HasshokenTrainerEntity with a HasshokenTrainerModel under the "hasshoken" name. It wraps
 * the inherited func_225623_a_ in paired matrixStack calls that pass 1.1F. Unlike the great blade
 * trainer, no extra layer is added. Factory creates a renderer for each manager.
 */
package net.talsario.cartaddon.renderers.entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.entities.mobs.quests.givers.HasshokenTrainerEntity;
import net.talsario.cartaddon.models.entities.mobs.humanoids.HasshokenTrainerModel;

import xyz.pixelatedw.mineminenomi.renderers.entities.HumanoidRenderer;

public class HasshokenTrainerRenderer extends HumanoidRenderer<HasshokenTrainerEntity, HasshokenTrainerModel<HasshokenTrainerEntity>> {
	public HasshokenTrainerRenderer(EntityRendererManager manager) {
        // The model is built here and owned by this renderer, so each renderer instance holds its
        // own HasshokenTrainerModel.
        super(manager, new HasshokenTrainerModel<HasshokenTrainerEntity>(), "hasshoken");
	}

	/**
	 * This overrides the superclass func_225623_a_ without the annotation. The 1.1F factor is
	 * passed three times, and func_227865_b_ must follow super to match the func_227860_a_ before
	 * it.
	 */
	public void func_225623_a_(HasshokenTrainerEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        matrixStack.func_227860_a_();
        matrixStack.func_227862_a_(1.1F, 1.1F, 1.1F);
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
        matrixStack.func_227865_b_();
	}
	
	public static class Factory implements IRenderFactory {

        @Override
        public EntityRenderer createRenderFor(EntityRendererManager manager) {
            return new HasshokenTrainerRenderer(manager);
        }
	}
}
