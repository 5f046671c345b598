/*
 * Draws a player-shaped morph by running the player renderer with every body part of its model
 * hidden, so what appears on screen comes from the ten layers added in the constructor. The render
 * method saves the twelve part visibility flags, clears them, renders, then writes the saved
 * values back, so the flags on the model are the same before and after each frame. Factory holds
 * one MorphInfo and hands it to every renderer it builds.
 */
package net.talsario.cartaddon.renderers.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.PlayerRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.renderers.layers.CyborgFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.FishmanFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.LunarianFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.OniFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.SantoryuFeatureLayer;
import net.talsario.cartaddon.renderers.layers.SkyFolkFeaturesLayer;
import net.talsario.cartaddon.renderers.layers.morphs.NewYomiLayer;

import top.theillusivec4.curios.client.render.CuriosLayer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.renderers.layers.AuraLayer;
import xyz.pixelatedw.mineminenomi.renderers.layers.MinkFeaturesLayer;

@OnlyIn(Dist.CLIENT)
public class NewYomiMorphRenderer extends PlayerRenderer {
	
	private final MorphInfo info;

	public NewYomiMorphRenderer(EntityRendererManager renderManager, MorphInfo info) {
		// The false argument is the player renderer's slim-arms option, so the model built here
		// has standard-width arms, and every layer below is attached to that model.
		super(renderManager, false);
		this.info = info;
		// Layers are kept in the order they are added and drawn in that order, so the aura comes
		// first, the morph's own layer next, the feature layers after it and the Curios layer
		// last; moving a line changes what is drawn over what.
		this.func_177094_a((LayerRenderer)new AuraLayer(this));
		this.func_177094_a(new NewYomiLayer<>(this));
		this.func_177094_a(new OniFeaturesLayer<>(this));
		this.func_177094_a(new LunarianFeaturesLayer<>(this));
		this.func_177094_a((LayerRenderer)new MinkFeaturesLayer(this));
		this.func_177094_a(new SkyFolkFeaturesLayer<>(this));
		this.func_177094_a(new FishmanFeaturesLayer<>(this));
		this.func_177094_a(new CyborgFeaturesLayer<>(this));
		this.func_177094_a(new SantoryuFeatureLayer<>(this));
		this.func_177094_a((LayerRenderer)new CuriosLayer(this));
	}

	/**
	 * Every flag is captured before any is cleared, because clearing first would lose the values;
	 * for example a part that was already hidden before the call is written back as hidden rather
	 * than forced visible.
	 */
	public void func_225623_a_(AbstractClientPlayerEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
		PlayerModel<AbstractClientPlayerEntity> model = this.func_217764_d();
        boolean head = model.field_78116_c.field_78806_j;
        boolean hat = model.field_178720_f.field_78806_j;
        boolean body = model.field_78115_e.field_78806_j;
        boolean jade = model.field_178730_v.field_78806_j;
        boolean right = model.field_178723_h.field_78806_j;
        boolean left = model.field_178724_i.field_78806_j;
        boolean rightSleeve = model.field_178732_b.field_78806_j;
        boolean leftSleeve = model.field_178734_a.field_78806_j;
        boolean rightleg = model.field_178721_j.field_78806_j;
        boolean leftleg = model.field_178722_k.field_78806_j;
        boolean rightPants = model.field_178731_d.field_78806_j;
        boolean leftPants = model.field_178733_c.field_78806_j;
		// All twelve parts are hidden for the duration of the parent call, the overlay parts as
		// well as the head, body, arms and legs.
		model.field_78116_c.field_78806_j = false;
		model.field_178720_f.field_78806_j = false;
		model.field_78115_e.field_78806_j = false;
		model.field_178730_v.field_78806_j = false;
		model.field_178723_h.field_78806_j = false;
		model.field_178724_i.field_78806_j = false;
		model.field_178732_b.field_78806_j = false;
		model.field_178734_a.field_78806_j = false;
		model.field_178721_j.field_78806_j = false;
		model.field_178722_k.field_78806_j = false;
		model.field_178731_d.field_78806_j = false;
		model.field_178733_c.field_78806_j = false;
		// The parent render runs here with nothing visible on the base model, and the added layers
		// are invoked from within this call.
		super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
		// Restoring after the call leaves the model exactly as this method found it, so anything
		// reading the same model outside this render sees its earlier flags rather than every part
		// hidden.
		model.field_78116_c.field_78806_j = head;
		model.field_178720_f.field_78806_j = hat;
		model.field_78115_e.field_78806_j = body;
		model.field_178730_v.field_78806_j = jade;
		model.field_178723_h.field_78806_j = right;
		model.field_178724_i.field_78806_j = left;
		model.field_178732_b.field_78806_j = rightSleeve;
		model.field_178734_a.field_78806_j = leftSleeve;
		model.field_178721_j.field_78806_j = rightleg;
		model.field_178722_k.field_78806_j = leftleg;
		model.field_178731_d.field_78806_j = rightPants;
		model.field_178733_c.field_78806_j = leftPants;
	}

	// The player renderer resets part visibility from skin settings before drawing, so the base
	// model pass is skipped here and only the layers put anything on screen.
	protected RenderType func_230496_a_(AbstractClientPlayerEntity entity, boolean visible, boolean translucent, boolean glowing) {
		return null;
	}
	
	/**
	 * Each createRenderFor call returns a new renderer that shares the MorphInfo given to this
	 * factory.
	 */
	public static class Factory implements IRenderFactory<AbstractClientPlayerEntity>{
		
		private final MorphInfo info;
		
		public Factory(MorphInfo info){ 
			this.info = info;
		}
		
		@Override
		public EntityRenderer<? super AbstractClientPlayerEntity> createRenderFor(EntityRendererManager manager) {
			return new NewYomiMorphRenderer(manager, this.info);
		}
	}
}
