/*
 * Renders the AdvancedBisuHeiEntity on the client with an AdvancedBiscuitHeiEntityModel. It hands
 * that model and the name "advanced_bisu_hei_entity" to its parent renderer and keeps the entity
 * at the model's own size. The nested Factory builds a new renderer for each manager it is given.
 */
package net.talsario.cartaddon.renderers.entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.talsario.cartaddon.entities.mobs.ability.AdvancedBisuHeiEntity;
import net.talsario.cartaddon.models.abilities.AdvancedBiscuitHeiEntityModel;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;

@OnlyIn(Dist.CLIENT)
public class AdvancedBisuHeiRenderer extends CartAdvancedBisuHeiRenderer<AdvancedBisuHeiEntity, AdvancedBiscuitHeiEntityModel<AdvancedBisuHeiEntity>> {

	public AdvancedBisuHeiRenderer(EntityRendererManager renderManager) {
		super(renderManager, new AdvancedBiscuitHeiEntityModel<>(), "advanced_bisu_hei_entity");
	}
	
	/**
	 * Scaling by 1 on every axis leaves the model as built. The parent's version is not called, so
	 * no scale from the parent is applied at this step.
	 */
	@Override
	public void func_225620_a_(AdvancedBisuHeiEntity entity, MatrixStack matrixStack, float partialTickTime) 
	{
		matrixStack.func_227862_a_(1.0F, 1.0F, 1.0F);
	}
	
	public static class Factory implements IRenderFactory<AdvancedBisuHeiEntity>
	{
		@Override
        public EntityRenderer<? super AdvancedBisuHeiEntity> createRenderFor(EntityRendererManager manager)
        {
            return new AdvancedBisuHeiRenderer(manager);
        }
	}
}
