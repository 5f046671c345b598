// Stand-in for xyz.pixelatedw.mineminenomi.models.abilities.EntityArmModel (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.Entity;

public class EntityArmModel<T extends Entity> extends EntityModel<T>
{
    public EntityArmModel()
    {
    }

    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
    {
    }

    /**
     * Draws nothing in this stub, unlike the host mod's model, which renders its arm parts.
     */
    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha)
    {
    }
}
