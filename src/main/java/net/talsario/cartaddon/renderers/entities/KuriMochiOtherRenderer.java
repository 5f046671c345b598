/*
 * Renders the KuriMochiEntity on the client with a KuriMochiNewModel through KuriMochiRenderer.
 * Its three-argument constructor turns "kuri_mochi" into cartaddon:textures/models/kuri_mochi.png
 * with a scale of 1 on each axis. The nested Factory makes a fresh renderer for each manager.
 */
package net.talsario.cartaddon.renderers.entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.talsario.cartaddon.entities.mobs.ability.KuriMochiEntity;
import net.talsario.cartaddon.models.abilities.KuriMochiNewModel;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;

@OnlyIn(Dist.CLIENT)
public class KuriMochiOtherRenderer extends KuriMochiRenderer<KuriMochiEntity, KuriMochiNewModel<KuriMochiEntity>> {

	public KuriMochiOtherRenderer(EntityRendererManager renderManager) {
		super(renderManager, new KuriMochiNewModel<>(), "kuri_mochi");
	}
	
	/**
	 * Fixes the scale at 1 on every axis instead of reading the parent's scale array, which for
	 * this renderer also holds 1s.
	 */
	@Override
	public void func_225620_a_(KuriMochiEntity entity, MatrixStack matrixStack, float partialTickTime) 
	{
		matrixStack.func_227862_a_(1.0F, 1.0F, 1.0F);
	}
	
	public static class Factory implements IRenderFactory<KuriMochiEntity>
	{
		@Override
        public EntityRenderer<? super KuriMochiEntity> createRenderFor(EntityRendererManager manager)
        {
            return new KuriMochiOtherRenderer(manager);
        }
	}
}
