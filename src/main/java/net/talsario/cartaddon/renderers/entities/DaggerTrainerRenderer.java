/*
 * Draws the dagger trainer quest giver as a standard humanoid model, passing the name "buggy" to
 * the base renderer. It adds a big-nose layer and a hair layer on top. The render override only
 * delegates to the base, so all drawing, scaling and texturing is inherited.
 */
package net.talsario.cartaddon.renderers.entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.entities.mobs.quests.givers.DaggerTrainerEntity;

import xyz.pixelatedw.mineminenomi.models.entities.mobs.humanoids.HumanoidModel;
import xyz.pixelatedw.mineminenomi.renderers.entities.HumanoidRenderer;
import xyz.pixelatedw.mineminenomi.renderers.layers.armor.BigNoseLayer;
import xyz.pixelatedw.mineminenomi.renderers.layers.armor.BuggyHairLayer;

public class DaggerTrainerRenderer extends HumanoidRenderer<DaggerTrainerEntity, HumanoidModel<DaggerTrainerEntity>> {

	private ItemStack headStack;
	private ItemStack chestStack;

	public DaggerTrainerRenderer(EntityRendererManager renderManager) {
		super(renderManager, (HumanoidModel) new HumanoidModel<DaggerTrainerEntity>(), "buggy");
		// Both stacks start as the shared empty stack rather than null.
		this.headStack = ItemStack.field_190927_a;
		this.chestStack = ItemStack.field_190927_a;
		this.bullshitFlag = true;
		// Layers are drawn in the order added: nose first, then hair.
		this.func_177094_a((LayerRenderer) new BigNoseLayer(this));
		this.func_177094_a((LayerRenderer) new BuggyHairLayer(this));
	}

	public void func_225623_a_(DaggerTrainerEntity entity, float entityYaw, float partialRenderingTick, MatrixStack matrixStack, IRenderTypeBuffer bufferIn, int packedLightIn)
	{

		// Plain pass-through to the base render; a pose change added here would apply to the model
		// and both layers.
		super.func_225623_a_(entity, entityYaw, partialRenderingTick, matrixStack, bufferIn, packedLightIn);
	}

	/**
	 * Forge obtains the renderer for this entity type through createRenderFor.
	 */
	public static class Factory implements IRenderFactory {
		@Override
		public EntityRenderer createRenderFor(EntityRendererManager renderManager) {
			return new DaggerTrainerRenderer(renderManager);
		}
	}
	
}
