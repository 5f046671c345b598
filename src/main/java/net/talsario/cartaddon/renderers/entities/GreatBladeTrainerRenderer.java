/*
 * Draws GreatBladeTrainerEntity with an SHawkModel under the "s_hawk" name and registers an
 * SHawkWingsLayer when the renderer is built. Each frame the inherited func_225623_a_ runs between
 * paired matrixStack calls that pass 1.1F. Factory returns a new renderer for each manager.
 */
package net.talsario.cartaddon.renderers.entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.entities.mobs.quests.givers.GreatBladeTrainerEntity;
import net.talsario.cartaddon.models.entities.mobs.humanoids.SHawkModel;
import net.talsario.cartaddon.renderers.layers.entities.SHawkWingsLayer;

import xyz.pixelatedw.mineminenomi.renderers.entities.HumanoidRenderer;

public class GreatBladeTrainerRenderer extends HumanoidRenderer<GreatBladeTrainerEntity, SHawkModel<GreatBladeTrainerEntity>> {
	public GreatBladeTrainerRenderer(EntityRendererManager manager) {
        super(manager, new SHawkModel<GreatBladeTrainerEntity>(), "s_hawk");
        // The layer is given this renderer itself and is added through func_177094_a once per
        // renderer instance, right after super has taken the model.
        this.func_177094_a(new SHawkWingsLayer<GreatBladeTrainerEntity>(this));
	}

	public void func_225623_a_(GreatBladeTrainerEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        matrixStack.func_227860_a_();
        matrixStack.func_227862_a_(1.1F, 1.1F, 1.1F);
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
        matrixStack.func_227865_b_();
	}
	
	public static class Factory implements IRenderFactory {

        @Override
        public EntityRenderer createRenderFor(EntityRendererManager manager) {
            return new GreatBladeTrainerRenderer(manager);
        }
	}
}
