// Stand-in for top.theillusivec4.curios.client.render.CuriosLayer (Curios): holds only what this mod calls.
package top.theillusivec4.curios.client.render;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;

/** Draws the worn curios of an entity; the stand-in draws nothing. */
public class CuriosLayer<T extends LivingEntity, M extends BipedModel<T>> extends LayerRenderer<T, M>
{
    public CuriosLayer(IEntityRenderer<T, M> renderer)
    {
        super(renderer);
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
    {
    }
}
