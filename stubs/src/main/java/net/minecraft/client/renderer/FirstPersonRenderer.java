// Stand-in for net.minecraft.client.renderer.FirstPersonRenderer (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;

public class FirstPersonRenderer
{
    /** Draws an item held by an entity; the stand-in draws nothing. */
    public void func_228397_a_(LivingEntity entity, ItemStack stack, ItemCameraTransforms.TransformType transformType, boolean leftHand, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight)
    {
    }
}
