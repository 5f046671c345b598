/*
 * Renders a morphed player with AuraLayer and StealthBlackLayer on top and without the held-item
 * layer. Before drawing each frame it hides the underlying player model's body, arm and leg parts,
 * plus their overlay parts, so the morph and its layers carry the look. The nested Factory stores
 * one MorphInfo and builds a renderer from it per request.
 */
package net.talsario.cartaddon.renderers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.talsario.cartaddon.renderers.layers.morphs.StealthBlackLayer;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.layers.HeldItemLayer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.renderers.layers.AuraLayer;
import xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer;

@OnlyIn(Dist.CLIENT)
public class StealthBlackRenderer<T extends AbstractClientPlayerEntity, M extends MorphModel> extends ZoanMorphRenderer<T, M> {
    /**
     * Once the super constructor has created the layer list, the aura and then the
     * StealthBlackLayer are appended; that order is the order they are drawn in.
     */
    public StealthBlackRenderer(EntityRendererManager renderManager, MorphInfo info) {
        super(renderManager, info);

        // Keeps held items off the morph by removing the held-item layer.
        removeLayer(HeldItemLayer.class);

        func_177094_a((LayerRenderer)new AuraLayer(this));

        func_177094_a((LayerRenderer)new StealthBlackLayer(this));
    }

    /**
     * Marks ten parts invisible on each frame before rendering. The head and hat are not touched,
     * and nothing in this class shows the hidden parts again. The cast via Object assumes a
     * PlayerModel and throws ClassCastException for any other model.
     */
    public void func_225623_a_(AbstractClientPlayerEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        ((PlayerModel)(Object)func_217764_d()).field_178730_v.field_78806_j = false;
        ((PlayerModel)(Object)func_217764_d()).field_78115_e.field_78806_j = false;
        ((PlayerModel)(Object)func_217764_d()).field_178723_h.field_78806_j = false;
        ((PlayerModel)(Object)func_217764_d()).field_178732_b.field_78806_j = false;
        ((PlayerModel)(Object)func_217764_d()).field_178724_i.field_78806_j = false;
        ((PlayerModel)(Object)func_217764_d()).field_178734_a.field_78806_j = false;
        ((PlayerModel)(Object)func_217764_d()).field_178733_c.field_78806_j = false;
        ((PlayerModel)(Object)func_217764_d()).field_178722_k.field_78806_j = false;
        ((PlayerModel)(Object)func_217764_d()).field_178731_d.field_78806_j = false;
        ((PlayerModel)(Object)func_217764_d()).field_178721_j.field_78806_j = false;

        // Runs last, so that the model and layers drawn by the parent render already see the parts
        // as hidden.
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }


    /**
     * Hands out a new renderer per createRenderFor call, each built with the same stored
     * MorphInfo.
     */
    public static class Factory<T extends PlayerEntity> implements IRenderFactory<T> {
        private MorphInfo info;

        public Factory(MorphInfo info) {
            this.info = info;
        }

        public EntityRenderer<? super T> createRenderFor(EntityRendererManager manager) {
            // Unchecked cast of the raw renderer to the wildcard return type.
            return (EntityRenderer<? super T>)new StealthBlackRenderer(manager, this.info);
        }
    }
}
