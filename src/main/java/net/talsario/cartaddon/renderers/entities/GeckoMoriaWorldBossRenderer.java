/*
 * Draws GeckoMoriaWorldBossEntity with a GeckoMoriaModel under the "gecko_moria" name. The code
 * matches the doppelman renderer except for the entity type and name string, including the 2.0F
 * factor passed between paired matrixStack calls around the inherited func_225623_a_. Factory
 * supplies one new renderer for each manager.
 */
package net.talsario.cartaddon.renderers.entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.entities.mobs.pirates.thrillerbarkpirates.worldboss.GeckoMoriaWorldBossEntity;
import net.talsario.cartaddon.models.entities.mobs.humanoids.GeckoMoriaModel;

import xyz.pixelatedw.mineminenomi.renderers.entities.HumanoidRenderer;

public class GeckoMoriaWorldBossRenderer extends HumanoidRenderer<GeckoMoriaWorldBossEntity, GeckoMoriaModel<GeckoMoriaWorldBossEntity>> {
	
    public GeckoMoriaWorldBossRenderer(EntityRendererManager manager) {
        super(manager, new GeckoMoriaModel<>(), "gecko_moria");
    }

    @Override
    public void func_225623_a_(GeckoMoriaWorldBossEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
    	// A single value feeds all three arguments of func_227862_a_, so changing it changes all
    	// three together.
    	float scale = 2.0F;
    	// The super call sits inside the func_227860_a_ / func_227865_b_ pair, and both calls must
    	// stay in place to keep matrixStack balanced when the method returns.
    	matrixStack.func_227860_a_();
    	matrixStack.func_227862_a_(scale, scale, scale);
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
        matrixStack.func_227865_b_();
    }

    public static class Factory implements IRenderFactory {

        @Override
        public EntityRenderer createRenderFor(EntityRendererManager manager) {
            return new GeckoMoriaWorldBossRenderer(manager);
        }
    }
}
