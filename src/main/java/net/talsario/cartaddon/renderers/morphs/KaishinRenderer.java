/*
 * Renders a Zoan morph for a player by stacking layers on the base morph renderer: aura, armor,
 * cape, elytra, the morph's own KaishinLayer, race feature layers and Curios accessories. The
 * constructor's layer list is the only behaviour added; rendering is delegated unchanged. The
 * Factory builds a renderer from a stored MorphInfo when Forge asks for one.
 */
package net.talsario.cartaddon.renderers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.layers.BipedArmorLayer;
import net.minecraft.client.renderer.entity.layers.CapeLayer;
import net.minecraft.client.renderer.entity.layers.ElytraLayer;
import net.minecraft.client.renderer.entity.layers.HeldItemLayer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.renderers.layers.CyborgFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.FishmanFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.GiantRaceLayer;
import net.talsario.cartaddon.renderers.layers.LunarianFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.OniFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.SantoryuFeatureLayer;
import net.talsario.cartaddon.renderers.layers.SkyFolkFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.morphs.KaishinLayer;

import top.theillusivec4.curios.client.render.CuriosLayer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.renderers.layers.AuraLayer;
import xyz.pixelatedw.mineminenomi.renderers.layers.MinkFeaturesLayer;
import xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer;

@OnlyIn(Dist.CLIENT)
public class KaishinRenderer<T extends AbstractClientPlayerEntity, M extends MorphModel> extends ZoanMorphRenderer<T, M>
{

    public KaishinRenderer(EntityRendererManager renderManager, MorphInfo info)
    {
        // Uses the two-argument base constructor, so no hand-size flag is passed on.
        super(renderManager, info);
        // HeldItemLayer is removed and not added back, so this morph draws no held items through
        // that layer.
        this.removeLayer(HeldItemLayer.class);

        // Layers run in insertion order: aura and equipment first, then the morph layer, then the
        // race features, with Curios last.
        this.func_177094_a(new AuraLayer<>(this));
        // The armor models are inflated by 0.5 and 1.0 so inner and outer armor pieces sit just
        // outside the body.
        this.func_177094_a(new BipedArmorLayer<>(this, new BipedModel(0.5F), new BipedModel(1.0F)));
        this.func_177094_a(new CapeLayer(this));
        this.func_177094_a(new ElytraLayer<>(this));

        // The morph's own layer is added after cape and elytra and before every race feature
        // layer, so it is drawn between them.
        this.func_177094_a(new KaishinLayer<>(this));
        this.func_177094_a(new OniFeaturesLayer<>(this));
        this.func_177094_a(new LunarianFeaturesLayer<>(this));

        this.func_177094_a(new MinkFeaturesLayer<>(this));
        this.func_177094_a(new SkyFolkFeaturesLayer<>(this));
        this.func_177094_a(new FishmanFeaturesLayer<>(this));
        this.func_177094_a(new CyborgFeaturesLayer<>(this));
        this.func_177094_a(new SantoryuFeatureLayer<>(this));
        this.func_177094_a(new GiantRaceLayer<>(this));
        this.func_177094_a(new CuriosLayer<>(this));
    }

    @Override
    public void func_225623_a_(AbstractClientPlayerEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight)
    {
        // Adds nothing; every visible part and layer comes from the base renderer and the list
        // built in the constructor.
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }



    /**
     * Stores only the MorphInfo. Each createRenderFor call builds a new KaishinRenderer with the
     * manager Forge supplies.
     */
    public static class Factory<T extends PlayerEntity> implements IRenderFactory<T> 
    {
        private MorphInfo info;
      
        public Factory(MorphInfo info) 
        {
            this.info = info;

        }

        @Override
        public EntityRenderer<? super T> createRenderFor(EntityRendererManager manager) 
        {
            return new KaishinRenderer(manager, this.info);
        }
    }
}
