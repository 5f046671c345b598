/*
 * Draws satellite entities of any NomiSatelliteBaseEntity subtype with a player-shaped model whose
 * size and skin come from each entity. On each frame the render method forces six model parts
 * visible, applies the entity's own scale, then hands off to the mob renderer. The texture comes
 * straight from the entity. The nested factory builds one renderer per manager for registration.
 */
package net.talsario.cartaddon.renderers.entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.entities.mobs.ability.nomi.NomiSatelliteBaseEntity;

public class NomiSatelliteRenderer<T extends NomiSatelliteBaseEntity> extends MobRenderer<T, PlayerModel<T>> {

    public NomiSatelliteRenderer(EntityRendererManager manager) {
        // The shadow radius is 0.5. One model instance is created here and shared by every entity
        // this renderer draws, which is why part visibility is set again on each call.
        super(manager, new PlayerModel<>(0.0F, true), 0.5F);
    }

    @Override
    public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack matrixStack,
            IRenderTypeBuffer buffer, int packedLight) {

        ((PlayerModel<T>)this.field_77045_g).field_178720_f.field_78806_j = true;
        ((PlayerModel<T>)this.field_77045_g).field_178730_v.field_78806_j = true;
        ((PlayerModel<T>)this.field_77045_g).field_178734_a.field_78806_j = true;
        ((PlayerModel<T>)this.field_77045_g).field_178732_b.field_78806_j = true;
        ((PlayerModel<T>)this.field_77045_g).field_178733_c.field_78806_j = true;
        ((PlayerModel<T>)this.field_77045_g).field_178731_d.field_78806_j = true;

        // The entity's scale is applied between these two stack calls. A scale of 2.0, for
        // example, doubles the drawn size. It covers this entity's draw, including the layers
        // drawn by super, and is undone before the next entity.
        matrixStack.func_227860_a_();
        float scale = entity.getModelScale();
        matrixStack.func_227862_a_(scale, scale, scale);
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
        matrixStack.func_227865_b_();
    }

    @Override
    public ResourceLocation func_110775_a(T entity) {
        // There is no fallback here, so whatever resource the entity returns is the texture used.
        return entity.getTexture();
    }

    public static class Factory<T extends NomiSatelliteBaseEntity> implements IRenderFactory<T> {
        @Override
        public EntityRenderer<? super T> createRenderFor(final EntityRendererManager manager) {
            return new NomiSatelliteRenderer<>(manager);
        }
    }
    
}
