// Stand-in for xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer2 (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.renderers.morphs;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.registry.IRenderFactory;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * Draws any living entity in a zoan form with the form's model and texture. Draws nothing in the
 * stand-in.
 */
public class ZoanMorphRenderer2<T extends LivingEntity, M extends MorphModel<T>> extends LivingRenderer<T, M> implements IRenderFactory<T>
{
    protected final MorphInfo info;

    @SuppressWarnings("unchecked")
    public ZoanMorphRenderer2(EntityRendererManager manager, MorphInfo info)
    {
        super(manager, (M) info.getModel(), info.getShadowSize());
        this.info = info;
    }

    public void removeLayer(Class<?> layerClass)
    {
        this.field_177097_h.removeIf(layer -> layerClass.isInstance(layer));
    }

    /**
     * The renderer the entity had before its morph; none in the stand-in.
     */
    public LivingRenderer<T, BipedModel<T>> getOriginalRenderer()
    {
        return null;
    }

    @Override
    public ResourceLocation func_110775_a(T entity)
    {
        return this.info.getTexture(entity);
    }

    @Override
    public EntityRenderer<? super T> createRenderFor(EntityRendererManager manager)
    {
        return new ZoanMorphRenderer2<>(manager, this.info);
    }
}
