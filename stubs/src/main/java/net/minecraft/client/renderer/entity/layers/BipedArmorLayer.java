// Stand-in for net.minecraft.client.renderer.entity.layers.BipedArmorLayer (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;

/**
 * Keeps an inner (leggings) and an outer armor model, posed like the wearer's model; draws nothing.
 */
public class BipedArmorLayer<T extends LivingEntity, M extends BipedModel<T>, A extends BipedModel<T>> extends LayerRenderer<T, M>
{
    private final A modelLeggings;
    private final A modelArmor;

    public BipedArmorLayer(IEntityRenderer<T, M> entityRenderer, A modelLeggings, A modelArmor)
    {
        super(entityRenderer);
        this.modelLeggings = modelLeggings;
        this.modelArmor = modelArmor;
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
    {
        this.func_215332_c().func_217148_a(this.modelLeggings);
        this.func_215332_c().func_217148_a(this.modelArmor);
    }
}
