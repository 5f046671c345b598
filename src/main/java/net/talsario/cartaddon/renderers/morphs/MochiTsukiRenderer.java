/*
 * Renders a player in the Mochi Tsuki morph on the client only, extending the shared Zoan morph
 * renderer with its own set of layers and hiding the right arm and its sleeve on every frame.
 * Forge gets renderers through the nested Factory, which keeps the MorphInfo from registration and
 * passes it to each new renderer. All layers are added in the constructor before any render call,
 * and they are drawn in the order they were added.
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
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.PlayerModel;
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
import net.talsario.cartaddon.renderers.layers.morphs.MochiTsukiLayer;

import top.theillusivec4.curios.client.render.CuriosLayer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.renderers.layers.AuraLayer;
import xyz.pixelatedw.mineminenomi.renderers.layers.MinkFeaturesLayer;
import xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer;

@OnlyIn(Dist.CLIENT)
public class MochiTsukiRenderer<T extends AbstractClientPlayerEntity, M extends MorphModel> extends ZoanMorphRenderer<T, M>
{
	public MochiTsukiRenderer(EntityRendererManager renderManager, MorphInfo info)
	{
		super(renderManager, info);
		// Removes the held-item layer that the superclass installed, so nothing is drawn in the
		// player's hands in this form.
		this.removeLayer(HeldItemLayer.class);
		this.func_177094_a((LayerRenderer) new AuraLayer(this));
		// The leggings model is inflated by 0.5 and the other armor pieces by 1.0, so outer armor
		// sits a little further from the body than the leggings.
		this.func_177094_a((LayerRenderer) new BipedArmorLayer(this, new BipedModel(0.5F), new BipedModel(1.0F)));
		this.func_177094_a((LayerRenderer) new CapeLayer(this));
		this.func_177094_a((LayerRenderer) new ElytraLayer(this));

		/* Custom Layers */
		this.func_177094_a(new MochiTsukiLayer<>(this));

		// The race and style feature layers come after the morph's own layer, so they are drawn
		// over it.
		this.func_177094_a(new OniFeaturesLayer<>(this));
		this.func_177094_a(new LunarianFeaturesLayer<>(this));
		this.func_177094_a((LayerRenderer) new MinkFeaturesLayer(this));
		this.func_177094_a(new SkyFolkFeaturesLayer<>(this));
		this.func_177094_a(new FishmanFeaturesLayer<>(this));
		this.func_177094_a(new CyborgFeaturesLayer<>(this));
		this.func_177094_a(new SantoryuFeatureLayer<>(this));
		this.func_177094_a(new GiantRaceLayer<>(this));
		// Curios accessories are added last, so they are drawn after every other layer.
		this.func_177094_a((LayerRenderer) new CuriosLayer(this));
	}
	/**
	 * Clears the visibility flag on the right arm and its outer sleeve before the normal render.
	 * Nothing here sets the flags back to true, so they stay off on this renderer's model. The
	 * casts require the morph model to be a PlayerModel; any other model throws ClassCastException
	 * on the first frame.
	 */
	@Override
	public void func_225623_a_(AbstractClientPlayerEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
		((PlayerModel) this.func_217764_d()).field_178723_h.field_78806_j = false;
		((PlayerModel) this.func_217764_d()).field_178732_b.field_78806_j = false;
		// The superclass render has to run after the flags are set, because it reads them when it
		// draws the model.
		super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }
	
	/**
	 * Stores the MorphInfo given at registration and builds a new renderer from it on each
	 * request.
	 */
	public static class Factory<T extends PlayerEntity> implements IRenderFactory<T>
	{
		private MorphInfo info;
		
		public Factory(MorphInfo info)
		{
			this.info = info;
		}
		
		@SuppressWarnings("unchecked")
		@Override
		public EntityRenderer<? super T> createRenderFor(EntityRendererManager manager) 
		{
			// The renderer is built as a raw type because T here is not tied to the renderer's own
			// type parameters, and the unchecked suppression covers that.
			return new MochiTsukiRenderer(manager, this.info);
		}
	}
}
