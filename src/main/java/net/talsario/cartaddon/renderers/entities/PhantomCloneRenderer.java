/*
 * Renders phantom clone entities with the humanoid model, choosing between a fixed phantom texture
 * and the owner's player skin. That choice is made on each frame from the clone's flag and its
 * owner. Rotations and the rest of the drawing come from the humanoid base renderer. A nested
 * factory supplies instances for registration.
 */
package net.talsario.cartaddon.renderers.entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.entities.mobs.ability.PhantomCloneEntity;

import xyz.pixelatedw.mineminenomi.models.entities.mobs.humanoids.HumanoidModel;
import xyz.pixelatedw.mineminenomi.renderers.entities.HumanoidRenderer;

/**
 * Renderer for {@link PhantomCloneEntity}
 * 
 */
public class PhantomCloneRenderer extends HumanoidRenderer<PhantomCloneEntity, BipedModel<PhantomCloneEntity>> {
    /**
     * Texture used whenever the clone is not set to copy its owner, or its owner is not a player.
     */
    public static final ResourceLocation PHANTOM_LOCATION = new ResourceLocation("cartaddon", "textures/models/zoanmorph/phantom_clone.png");
    
    public PhantomCloneRenderer(EntityRendererManager manager) {
        super(manager, new HumanoidModel<PhantomCloneEntity>());
    }
    
    @Override
    public ResourceLocation func_110775_a(PhantomCloneEntity entity) {
    	// Both conditions must hold. A clone flagged to use its owner's texture but owned by a
    	// non-player still gets the phantom texture.
    	if (entity.isUsingOwnerTexture() && entity.getOwner() instanceof PlayerEntity) {
    		PlayerEntity player = (PlayerEntity)entity.getOwner();
    		// The owner is cast to the client player type to read its current skin. The other
    		// branch picks a default skin from the stored owner UUID.
    		return player != null ? ((AbstractClientPlayerEntity)player).func_110306_p() : DefaultPlayerSkin.func_177334_a(entity.getOwnerUUID());
    	}
    	return PHANTOM_LOCATION;
    }
    
    @Override
    protected void setupRotations(PhantomCloneEntity entityLiving, MatrixStack matrixStack, float ageInTicks, float rotationYaw, float partialTicks) {
        // Adds no behaviour of its own, so rotations are exactly those of the humanoid renderer.
        super.setupRotations(entityLiving, matrixStack, ageInTicks, rotationYaw, partialTicks);
    }

    public static class Factory implements IRenderFactory<PhantomCloneEntity> {
        @Override
        public EntityRenderer<? super PhantomCloneEntity> createRenderFor(EntityRendererManager manager) {
            return new PhantomCloneRenderer(manager);
        }
    }
    
}
