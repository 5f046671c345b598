/*
 * Draws GeckoMoriaDoppelmanEntity through the shared HumanoidRenderer with a fresh GeckoMoriaModel
 * and the "gecko_moria_shadow" name. The inherited func_225623_a_ runs between paired matrixStack
 * calls that are passed a factor of 2.0F. The nested Factory returns one new renderer for each
 * EntityRendererManager it is given.
 */
package net.talsario.cartaddon.renderers.entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.entities.mobs.ability.GeckoMoriaDoppelmanEntity;
import net.talsario.cartaddon.models.entities.mobs.humanoids.GeckoMoriaModel;

import xyz.pixelatedw.mineminenomi.renderers.entities.HumanoidRenderer;

public class GeckoMoriaDopplemanRenderer extends HumanoidRenderer<GeckoMoriaDoppelmanEntity, GeckoMoriaModel<GeckoMoriaDoppelmanEntity>> {
	
    public GeckoMoriaDopplemanRenderer(EntityRendererManager manager) {
        super(manager, new GeckoMoriaModel<>(), "gecko_moria_shadow");
    }

    @Override
    public void func_225623_a_(GeckoMoriaDoppelmanEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
    	// The one local value goes to all three arguments of func_227862_a_, so the three stay
    	// equal; 2.0F here means 2.0F, 2.0F, 2.0F.
    	float scale = 2.0F;
    	// func_227860_a_ before the super call and func_227865_b_ after it form a pair on
    	// matrixStack, so the stack leaves this method with one of each; dropping either would
    	// leave the calls unmatched for whatever uses matrixStack next.
    	matrixStack.func_227860_a_();
    	matrixStack.func_227862_a_(scale, scale, scale);
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
        matrixStack.func_227865_b_();
    }

    public static class Factory implements IRenderFactory {

        @Override
        public EntityRenderer createRenderFor(EntityRendererManager manager) {
            return new GeckoMoriaDopplemanRenderer(manager);
        }
    }
}
