// Stand-in for xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.renderers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.registry.IRenderFactory;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * Draws a player in a zoan form with the form's model and texture. Draws nothing in the stand-in.
 * Its model is a player model (the form's MorphModel), so the player layers fit it.
 */
public class ZoanMorphRenderer<T extends AbstractClientPlayerEntity, M extends MorphModel> extends LivingRenderer<AbstractClientPlayerEntity, PlayerModel<AbstractClientPlayerEntity>> implements IRenderFactory<T>
{
    protected final MorphInfo info;
    /**
     * Only kept here and handed on by createRenderFor; since renderModel is empty in this stub,
     * nothing reads it for drawing.
     */
    protected final boolean hasSmallHands;

    public ZoanMorphRenderer(EntityRendererManager manager, MorphInfo info)
    {
        this(manager, info, false);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ZoanMorphRenderer(EntityRendererManager manager, MorphInfo info, boolean hasSmallHands)
    {
        super(manager, (PlayerModel) (EntityModel) info.getModel(), info.getShadowSize());
        this.info = info;
        this.hasSmallHands = hasSmallHands;
    }

    public void removeLayer(Class<?> layerClass)
    {
        this.field_177097_h.removeIf(layer -> layerClass.isInstance(layer));
    }

    protected void renderModel(AbstractClientPlayerEntity entity, MatrixStack matrixStack, int packedLight, IRenderTypeBuffer buffer, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
    {
    }

    @Override
    public ResourceLocation func_110775_a(AbstractClientPlayerEntity entity)
    {
        return this.info.getTexture(entity);
    }

    @Override
    public EntityRenderer<? super T> createRenderFor(EntityRendererManager manager)
    {
        return new ZoanMorphRenderer<>(manager, this.info, this.hasSmallHands);
    }
}
