/*
 * Renders the BisuHeiEntity on the client with a BiscuitHeiEntityModel and the name
 * "bisu_hei_entity", both handed to its parent renderer, at the model's own size. The nested
 * Factory returns a new renderer for each manager passed to it.
 */
package net.talsario.cartaddon.renderers.entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.talsario.cartaddon.entities.mobs.ability.BisuHeiEntity;
import net.talsario.cartaddon.models.abilities.BiscuitHeiEntityModel;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;

@OnlyIn(Dist.CLIENT)
public class BisuHeiRenderer extends CartBisuHeiRenderer<BisuHeiEntity, BiscuitHeiEntityModel<BisuHeiEntity>>{

	public BisuHeiRenderer(EntityRendererManager renderManager) {
		super(renderManager, new BiscuitHeiEntityModel<>(), "bisu_hei_entity");
	}
	
	/**
	 * A uniform scale of 1 keeps the model at its built size. Because super is not called, no
	 * scale from the parent applies here.
	 */
	@Override
	public void func_225620_a_(BisuHeiEntity entity, MatrixStack matrixStack, float partialTickTime) 
	{
		matrixStack.func_227862_a_(1.0F, 1.0F, 1.0F);
	}
	
	public static class Factory implements IRenderFactory<BisuHeiEntity>
	{
		@Override
        public EntityRenderer<? super BisuHeiEntity> createRenderFor(EntityRendererManager manager)
        {
            return new BisuHeiRenderer(manager);
        }
	}
}
