// Stand-in for net.minecraft.client.renderer.entity.EntityRenderer (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.culling.ClippingHelper;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

public abstract class EntityRenderer<T extends Entity>
{
    protected final EntityRendererManager field_76990_c;
    protected float field_76989_e;
    protected float field_76987_f = 1.0F;

    protected EntityRenderer(EntityRendererManager renderManager)
    {
        this.field_76990_c = renderManager;
    }

    /**
     * Always true; Minecraft checks the entity against the camera's view.
     */
    public boolean func_225626_a_(T entity, ClippingHelper camera, double camX, double camY, double camZ)
    {
        return true;
    }

    /** Draws nothing in the stand-in; subclasses walk their models here. */
    public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight)
    {
    }

    public abstract ResourceLocation func_110775_a(T entity);

    /**
     * Always 0; Minecraft reads the world's block light there.
     */
    protected int func_225624_a_(T entity, BlockPos pos)
    {
        return 0;
    }
}
