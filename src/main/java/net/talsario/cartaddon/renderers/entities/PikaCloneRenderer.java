/*
 * Renders Pika clone entities with the humanoid model, wearing the skin of the player who owns
 * them. The texture is looked up on every frame, so the clone shows the owner's current skin. A
 * nested factory creates renderers for registration.
 */
package net.talsario.cartaddon.renderers.entities;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.entities.mobs.ability.PikaCloneEntity;

import xyz.pixelatedw.mineminenomi.models.entities.mobs.humanoids.HumanoidModel;
import xyz.pixelatedw.mineminenomi.renderers.entities.HumanoidRenderer;

/**
 * Renderer for {@link PikaCloneEntity}
 * 
 */
public class PikaCloneRenderer extends HumanoidRenderer<PikaCloneEntity, BipedModel<PikaCloneEntity>> {

    public PikaCloneRenderer(EntityRendererManager manager) {
        super(manager, new HumanoidModel<PikaCloneEntity>());
    }

    @Override
    public ResourceLocation func_110775_a(PikaCloneEntity entity) {
        // With no owner available, the skin falls back to the default one derived from the stored
        // owner UUID. A clone therefore keeps a stable look tied to that UUID even while its owner
        // is absent.
        AbstractClientPlayerEntity player = (AbstractClientPlayerEntity)entity.getOwner();
        return player != null ? player.func_110306_p() : DefaultPlayerSkin.func_177334_a(entity.getOwnerUUID());
    }

    public static class Factory implements IRenderFactory<PikaCloneEntity> {
        @Override
        public EntityRenderer<? super PikaCloneEntity> createRenderFor(EntityRendererManager manager) {
            return new PikaCloneRenderer(manager);
        }
    }
    
}
