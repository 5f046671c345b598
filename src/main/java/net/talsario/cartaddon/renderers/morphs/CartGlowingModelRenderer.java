package net.talsario.cartaddon.renderers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.renderers.layers.AuraLayer;
import xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer2;

/**
 * Draws a morph with its own model and texture, then the same model again at full brightness with
 * the glow texture of its Type, so those parts shine in the dark (Daibutsu's golden body, Amaru's
 * lightning).
 */
@OnlyIn(Dist.CLIENT)
public class CartGlowingModelRenderer<T extends LivingEntity, M extends MorphModel<T>> extends ZoanMorphRenderer2<T, M>
{

    /**
     * Full block and sky light, packed as the renderer expects.
     */
    private static final int FULL_BRIGHT = 15728880;


    public CartGlowingModelRenderer(EntityRendererManager renderManager, MorphInfo info, Type type)
    {
        super(renderManager, info);
        this.func_177094_a((LayerRenderer) new AuraLayer(this));
        this.func_177094_a(new GlowLayer<>(this, type));
    }

    public enum Type
    {
        DAIBUTSU(new ResourceLocation("cartaddon", "textures/models/zoanmorph/hito_daibutsu_glow.png")),
        AMARU(new ResourceLocation("cartaddon", "textures/models/zoanmorph/voltamaru_glow.png"));

        private final ResourceLocation glowTexture;

        Type(ResourceLocation glowTexture)
        {
            this.glowTexture = glowTexture;
        }

        public ResourceLocation getGlowTexture()
        {
            return this.glowTexture;
        }
    }

    /**
     * Redraws the parent's model, already posed for this frame, with the glow texture and full
     * light.
     */
    private static class GlowLayer<T extends LivingEntity, M extends MorphModel<T>> extends LayerRenderer<T, M>
    {

        private final Type type;

        public GlowLayer(IEntityRenderer<T, M> renderer, Type type)
        {
            super(renderer);
            this.type = type;
        }

        @Override
        public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
        {
            if (entity.func_82150_aj())
                return;
            this.func_215332_c().func_225598_a_(matrixStack, buffer.getBuffer(RenderType.func_228644_e_(this.type.getGlowTexture())), FULL_BRIGHT, LivingRenderer.func_229117_c_(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }

    /**
     * Holds the morph info and the glow type and hands both to every renderer it creates.
     */
    public static class Factory<T extends LivingEntity> implements IRenderFactory<T>
    {

        private MorphInfo info;
        private Type type;

        public Factory(MorphInfo info, Type type)
        {
            this.info = info;
            this.type = type;
        }

        @Override
        public EntityRenderer<? super T> createRenderFor(EntityRendererManager manager)
        {
            return new CartGlowingModelRenderer<>(manager, this.info, this.type);
        }
    }
}
