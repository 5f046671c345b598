// Stand-in for xyz.pixelatedw.mineminenomi.renderers.layers.armor.BuggyHairLayer (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.renderers.layers.armor;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.LivingEntity;

public class BuggyHairLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M>
{
    public BuggyHairLayer(IEntityRenderer<T, M> renderer)
    {
        super(renderer);
    }

    /**
     * Draws nothing in this stub, while the host mod's layer renders its extra part onto the
     * entity's model.
     */
    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
    {
    }
}
