/*
 * Draws LotStiffenCloneEntity with the library HumanoidModel and picks a texture for each entity.
 * The owner's player skin is used when the clone is flagged to use it and its owner is a
 * PlayerEntity; otherwise a fixed phantom texture is used. The rotation hooks only forward to the
 * superclass, and Factory builds a renderer for each manager.
 */
package net.talsario.cartaddon.renderers.entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.entities.mobs.ability.LotStiffenCloneEntity;

import xyz.pixelatedw.mineminenomi.models.entities.mobs.humanoids.HumanoidModel;
import xyz.pixelatedw.mineminenomi.renderers.entities.HumanoidRenderer;

public class LotStiffenCloneRenderer extends HumanoidRenderer<LotStiffenCloneEntity, BipedModel<LotStiffenCloneEntity>> {
	
	/**
	 * This is the texture returned whenever isUsingOwnerTexture() is false or the owner is not a
	 * PlayerEntity.
	 */
	public static final ResourceLocation PHANTOM_LOCATION = new ResourceLocation("cartaddon", "textures/models/zoanmorph/phantom_clone.png");
	
    public LotStiffenCloneRenderer(EntityRendererManager manager) {
        // Unlike the other humanoid renderers here, no name string is passed, since func_110775_a
        // below decides the texture.
        super(manager, new HumanoidModel<>());
    }

	@Override
	public ResourceLocation func_110775_a(LotStiffenCloneEntity entity) {
		// Both conditions must hold. A null owner fails the instanceof test, so it falls to the
		// else branch and gets PHANTOM_LOCATION.
		if (entity.isUsingOwnerTexture() && entity.getOwner() instanceof PlayerEntity) {
			PlayerEntity player = (PlayerEntity) entity.getOwner();
	        return ((AbstractClientPlayerEntity)player) != null ? ((AbstractClientPlayerEntity)player).func_110306_p() : DefaultPlayerSkin.func_177334_a(entity.getOwnerUUID());
		} else {
			return PHANTOM_LOCATION;
		}
	}
	
    /**
     * This passes every argument to the superclass unchanged, so clones take the rotations
     * HumanoidRenderer gives them.
     */
    protected void setupRotations(LotStiffenCloneEntity entityLiving, MatrixStack matrixStack, float ageInTicks, float rotationYaw, float partialTicks) {
        super.setupRotations(entityLiving, matrixStack, ageInTicks, rotationYaw, partialTicks);
    }

    /**
     * func_225621_a_ is routed through setupRotations, so editing setupRotations above also
     * changes this entry point.
     */
    protected void func_225621_a_(LotStiffenCloneEntity entity, MatrixStack stack, float ageInTicks, float rotationYaw, float partialTicks) {
        this.setupRotations(entity, stack, ageInTicks, rotationYaw, partialTicks);
    }

    /**
     * This factory is typed with LotStiffenCloneEntity, unlike the raw IRenderFactory factories in
     * the Gecko Moria and trainer renderers.
     */
    public static class Factory implements IRenderFactory<LotStiffenCloneEntity> {

        @Override
        public EntityRenderer<? super LotStiffenCloneEntity> createRenderFor(EntityRendererManager manager) {
            return new LotStiffenCloneRenderer(manager);
        }
    }
}
