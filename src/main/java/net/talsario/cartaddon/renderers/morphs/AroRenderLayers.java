/*
 * Once client setup fires, attaches extra render layers to renderers that already exist in the
 * game's renderer manager. An ArrowViceLayer goes on every living-entity renderer in the manager's
 * renderer map. Aloe, ArrowVice and MomentumBoost layers go on each player skin renderer. The work
 * is passed to enqueueWork, so it runs on the main client thread rather than on the parallel setup
 * thread.
 */
package net.talsario.cartaddon.renderers.morphs;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.PlayerRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.talsario.cartaddon.renderers.layers.abilities.AloeLayer;
import net.talsario.cartaddon.renderers.layers.abilities.ArrowViceLayer;
import net.talsario.cartaddon.renderers.layers.abilities.MomentumBoostLayer;

@Mod.EventBusSubscriber(modid = "cartaddon", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class AroRenderLayers
{

	@SubscribeEvent
	public static void onClientSetup(FMLClientSetupEvent event)
	{
		event.enqueueWork(() ->
		{
			EntityRendererManager manager = Minecraft.func_71410_x().func_175598_ae();
			// Walks every registered entity renderer; renderers that are not living renderers are
			// skipped inside addArrowViceLayer.
			for (EntityRenderer<?> renderer : manager.field_78729_o.values())
			{
				addArrowViceLayer(renderer);
			}

			// Player renderers are reached through the skin map, which holds one renderer per skin
			// type, so each skin variant gets its own copy of the three layers.
			Map<String, PlayerRenderer> skinMap = manager.getSkinMap();
			for(PlayerRenderer renderer : skinMap.values())
			{
				// Each new layer is built around the renderer it is added to, so one layer
				// instance is never shared between renderers.
				renderer.func_177094_a(new AloeLayer<>((IEntityRenderer) renderer));
				renderer.func_177094_a(new ArrowViceLayer<>((IEntityRenderer) renderer));
				renderer.func_177094_a(new MomentumBoostLayer<>((IEntityRenderer) renderer));
			}
		});
	}
	
	private static void addArrowViceLayer(EntityRenderer<?> renderer)
	{
		// Only LivingRenderer accepts layers, so any other renderer is left unchanged.
		if (renderer instanceof LivingRenderer)
		{
			LivingRenderer livingRenderer = (LivingRenderer) renderer;
			livingRenderer.func_177094_a(new ArrowViceLayer<>(livingRenderer));
		}
	}
	
}
