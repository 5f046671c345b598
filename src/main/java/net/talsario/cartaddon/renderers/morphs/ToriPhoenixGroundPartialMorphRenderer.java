/*
 * Builds a client-only renderer for a ground partial phoenix form.
 * PhoenixAssaultGroundPartialMorphLayer draws the partial model, and the held-item layer is made
 * from that same layer's getPartialModel(). On every render call, field_78806_j is set to false on
 * six parts of the PlayerModel returned by func_217764_d. Control then passes to
 * ZoanMorphRenderer's render. The texture is the one the entity reports, and the Factory builds
 * one renderer per request from a single MorphInfo.
 */
package net.talsario.cartaddon.renderers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.layers.HeldItemLayer;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.renderers.layers.CyborgFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.FishmanFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.GiantRaceLayer;
import net.talsario.cartaddon.renderers.layers.OniFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.SantoryuFeatureLayer;
import net.talsario.cartaddon.renderers.layers.morphs.PhoenixAssaultGroundPartialMorphLayer;

import top.theillusivec4.curios.client.render.CuriosLayer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.renderers.layers.BodyCoatingLayer;
import xyz.pixelatedw.mineminenomi.renderers.layers.MinkFeaturesLayer;
import xyz.pixelatedw.mineminenomi.renderers.layers.morphs.PartialZoanHeldItemLayer;
import xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer;

@OnlyIn(Dist.CLIENT)
public class ToriPhoenixGroundPartialMorphRenderer<T extends AbstractClientPlayerEntity, M extends MorphModel> extends ZoanMorphRenderer<T, M> 
{

	public ToriPhoenixGroundPartialMorphRenderer(EntityRendererManager renderManager, MorphInfo info)
	{
		super(renderManager, info);
		this.removeLayer(HeldItemLayer.class);
		// The partial layer is kept in a local because the next step needs its getPartialModel().
		// It therefore has to be created before the held-item layer.
		PhoenixAssaultGroundPartialMorphLayer partialRenderer = new PhoenixAssaultGroundPartialMorphLayer(this);
		this.func_177094_a(partialRenderer);
		
		// PartialZoanHeldItemLayer is bound to the partial model rather than to this renderer's
		// model alone. It takes the place of the plain HeldItemLayer removed above.
		this.func_177094_a(new PartialZoanHeldItemLayer<T, M>(this, partialRenderer.getPartialModel()));
        
        this.func_177094_a(new MinkFeaturesLayer(this));
        this.func_177094_a(new OniFeaturesLayer(this));
        // The body coating layer is removed so that this form is drawn without it. The layers
        // added before and after this line are left alone.
        this.removeLayer(BodyCoatingLayer.class);
        this.func_177094_a(new FishmanFeaturesLayer(this));
        this.func_177094_a(new CyborgFeaturesLayer(this));
        this.func_177094_a(new SantoryuFeatureLayer(this));
        
        this.func_177094_a(new GiantRaceLayer(this));
        
        this.func_177094_a(new CuriosLayer(this));
	}

	@Override
	public void func_225623_a_(AbstractClientPlayerEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) 
	{
		// This unchecked cast requires func_217764_d to return a PlayerModel. Any other model type
		// throws ClassCastException on the first render.
		PlayerModel<T> playerModel = (PlayerModel<T>) this.func_217764_d();
		// These six assignments run on every call, right before super, so the flags are in place
		// when the parent draws the model. The six parts are field_178721_j, field_178722_k,
		// field_178734_a, field_178732_b, field_178733_c and field_178731_d.
		playerModel.field_178721_j.field_78806_j = false;
		playerModel.field_178722_k.field_78806_j = false;
		playerModel.field_178734_a.field_78806_j = false;
		playerModel.field_178732_b.field_78806_j = false;
		playerModel.field_178733_c.field_78806_j = false;
		playerModel.field_178731_d.field_78806_j = false;
		super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
	}
	
	@Override
	public ResourceLocation func_110775_a(AbstractClientPlayerEntity entity)
	{
		// The texture comes straight from the entity's func_110306_p rather than from any fixed
		// location.
		return entity.func_110306_p();
	}

	/**
	 * The factory keeps only MorphInfo and calls the two-argument constructor, so no small-hands
	 * choice is passed through.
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
			return new ToriPhoenixGroundPartialMorphRenderer(manager, this.info);
		}
	}

}
