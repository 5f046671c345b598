package net.talsario.cartaddon.renderers.sheath;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.talsario.cartaddon.init.CartSheathModels;

/**
 * Registra los modelos de sheath al Forge ModelLoader.
 * Agrega cada modelo registrado a través de {@link SheathModelRegistry}.
 */
@Mod.EventBusSubscriber(modid = "cartaddon", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class SheathModelLoader {

	/**
	 * Runs once models are being registered, so sword registrations from other mods must already
	 * be in the registry by then or their models are never added.
	 */
	@SubscribeEvent
	public static void registerModels(ModelRegistryEvent event) {
		// Asegurar que CartSheathModels registre sus entradas primero
		CartSheathModels.register();

		// Registrar dinámicamente todos los modelos desde el sistema de registro
		for (SheathModelRegistry.SheathModelData data : SheathModelRegistry.getAllModels()) {
			// Both models of every entry are added as special models, since no item points at them
			// and they would otherwise not be loaded.
			ModelLoader.addSpecialModel(data.getSheathedModel());
			ModelLoader.addSpecialModel(data.getEmptySheathModel());
		}
	}

}
