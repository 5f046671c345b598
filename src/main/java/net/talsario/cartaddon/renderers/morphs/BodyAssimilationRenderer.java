/*
 * Renders the body-assimilation morph for any living entity, not only players, on top of
 * ZoanMorphRenderer2. The Factory keeps a MorphInfo and creates one typed renderer per call. The
 * constructor adds body coating, an assimilation face layer and cyborg features, in that draw
 * order. The texture is taken from the MorphInfo, so every entity drawn by this renderer uses the
 * same skin, whatever entity it is.
 */
package net.talsario.cartaddon.renderers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.renderers.layers.CyborgFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.morphs.BodyAssimilationFaceLayer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.renderers.layers.BodyCoatingLayer;
import xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer2;

@OnlyIn(Dist.CLIENT)
public class BodyAssimilationRenderer<T extends LivingEntity, M extends MorphModel<T>> extends ZoanMorphRenderer2<T, M>
{

	/**
	 * Unlike the player-only factories, this one accepts any LivingEntity, so the morph can be
	 * registered for non-player entities.
	 */
	public static class Factory<T extends LivingEntity> implements IRenderFactory<T>
	{
		private MorphInfo info;

		public Factory(MorphInfo info)
		{
			this.info = info;
		}

		@Override
		public EntityRenderer<? super T> createRenderFor(EntityRendererManager manager)
		{
			return new BodyAssimilationRenderer<>(manager, this.info);
		}
	}

	public BodyAssimilationRenderer(EntityRendererManager renderManager, MorphInfo info)
	{
		super(renderManager, info);

		this.func_177094_a(new BodyCoatingLayer(this));
		// The face layer is added after body coating, so it draws after the coating.
		this.func_177094_a(new BodyAssimilationFaceLayer<>(this));
		this.func_177094_a(new CyborgFeaturesLayer<>(this));
	}

	@Override
    public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight)
    {
        // Delegates unchanged; all visible additions come from the three layers.
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }
	
	
	@Override
    public ResourceLocation func_110775_a(T entity)
    {
        // Returns the morph's single texture rather than a texture looked up per entity, so the
        // entity argument is not used.
        return this.info.getTexture();
    }
}
