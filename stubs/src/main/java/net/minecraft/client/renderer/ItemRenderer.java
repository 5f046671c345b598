// Stand-in for net.minecraft.client.renderer.ItemRenderer (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** Item drawing calls; the stand-in draws nothing. */
public class ItemRenderer
{
    public void func_229109_a_(LivingEntity entity, ItemStack stack, ItemCameraTransforms.TransformType transformType, boolean leftHand, MatrixStack matrixStack, IRenderTypeBuffer buffer, World world, int packedLight, int packedOverlay)
    {
    }

    public void func_229110_a_(ItemStack stack, ItemCameraTransforms.TransformType transformType, int packedLight, int packedOverlay, MatrixStack matrixStack, IRenderTypeBuffer buffer)
    {
    }

    /**
     * The model argument is ignored too; Minecraft applies its camera transform and draws it.
     */
    public void func_229111_a_(ItemStack stack, ItemCameraTransforms.TransformType transformType, boolean leftHand, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, int packedOverlay, IBakedModel model)
    {
    }
}
