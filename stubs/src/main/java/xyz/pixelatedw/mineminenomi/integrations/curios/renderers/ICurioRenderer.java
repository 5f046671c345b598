// Stand-in for xyz.pixelatedw.mineminenomi.integrations.curios.renderers.ICurioRenderer (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.integrations.curios.renderers;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;

public interface ICurioRenderer
{
    void render(String identifier, int index, MatrixStack matrixStack, IRenderTypeBuffer buffer, int light, LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, ItemStack stack);
}
