/*
 * Draws the S-Shark marine mob with its humanoid model plus a wings layer, at normal size. The
 * constructor attaches the layer. The render method applies a unit scale and then passes straight
 * through to the base humanoid renderer. A nested factory creates instances for registration.
 */
package net.talsario.cartaddon.renderers.entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.entities.mobs.marines.SSharkEntity;
import net.talsario.cartaddon.models.entities.mobs.humanoids.SSharkModel;
import net.talsario.cartaddon.renderers.layers.entities.SSharkWingsLayer;

import xyz.pixelatedw.mineminenomi.renderers.entities.HumanoidRenderer;

public class SSharkRenderer extends HumanoidRenderer<SSharkEntity, SSharkModel<SSharkEntity>> {

    public SSharkRenderer(EntityRendererManager manager) {
        super(manager, new SSharkModel<>(), "s_shark");
        // The wings layer gets this renderer as its parent and is attached once, here.
        this.func_177094_a(new SSharkWingsLayer<>(this));
    }

    @Override
    public void func_225623_a_(SSharkEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        // A factor of 1 on each axis leaves sizes unchanged, which is why no save and restore pair
        // surrounds this call, unlike in the other marine renderers. Raising the factor without
        // adding that pair would let the growth carry into later draws.
        matrixStack.func_227862_a_(1f, 1f, 1f);
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    public static class Factory implements IRenderFactory {
        @Override
        public EntityRenderer createRenderFor(final EntityRendererManager manager) {
            return new SSharkRenderer(manager);
        }
    }
    
}
