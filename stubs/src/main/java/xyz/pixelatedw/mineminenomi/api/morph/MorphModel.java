// Stand-in for xyz.pixelatedw.mineminenomi.api.morph.MorphModel (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.morph;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

public class MorphModel<T extends LivingEntity> extends PlayerModel<T>
{
    public MorphModel(float modelSize)
    {
        super(modelSize, false);
    }

    public boolean renderItemInHand(T entity, HandSide side, MatrixStack matrixStack)
    {
        return true;
    }

    public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side)
    {
    }

    public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side)
    {
    }
}
