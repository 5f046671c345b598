// Stand-in for xyz.pixelatedw.mineminenomi.api.morph.MorphInfo (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.morph;

import java.util.Map;

import javax.annotation.Nullable;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.entity.EntitySize;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

public abstract class MorphInfo
{
    public abstract String getForm();

    public String getDisplayName()
    {
        return this.getForm();
    }

    @Nullable
    public MorphModel getModel()
    {
        return null;
    }

    @Nullable
    public ResourceLocation getTexture()
    {
        return null;
    }

    @Nullable
    public ResourceLocation getTexture(LivingEntity entity)
    {
        return this.getTexture();
    }

    @Nullable
    public AkumaNoMiItem getDevilFruit()
    {
        return null;
    }

    @Nullable
    public IRenderFactory getRendererFactory()
    {
        return null;
    }

    @Nullable
    public IRenderFactory getRendererFactory(LivingEntity entity)
    {
        return this.getRendererFactory();
    }

    public double getEyeHeight()
    {
        return 1.62D;
    }

    public float getShadowSize()
    {
        return 0.5F;
    }

    public boolean canMount()
    {
        return true;
    }

    public boolean isPartial()
    {
        return false;
    }

    public boolean shouldRenderFirstPersonHand()
    {
        return true;
    }

    public boolean shouldRenderFirstPersonLeg()
    {
        return true;
    }

    public boolean hasEqualDepthTest()
    {
        return false;
    }

    @Nullable
    public Map<Pose, EntitySize> getSizes()
    {
        return null;
    }

    public void preRenderCallback(LivingEntity entity, MatrixStack matrixStack, float partialTickTime)
    {
    }

    public double getCameraZoom(LivingEntity entity)
    {
        return 0.0D;
    }

    public boolean isActive(LivingEntity entity)
    {
        String zoanPoint = DevilFruitCapability.get(entity).getZoanPoint();
        return zoanPoint != null && !zoanPoint.isEmpty() && zoanPoint.equals(this.getForm());
    }
}
