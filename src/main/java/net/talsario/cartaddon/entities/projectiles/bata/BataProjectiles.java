/*
 * Registers the Bata bullet entity type and, on the client, its renderer. The registry supplier
 * builds the type lazily, and the renderer is bound during client setup, once the type exists.
 */
package net.talsario.cartaddon.entities.projectiles.bata;

import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.talsario.cartaddon.cartapi.CartRegistry;

import xyz.pixelatedw.mineminenomi.models.abilities.CubeModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

/**
 * Subscribing on the MOD bus is what delivers FMLClientSetupEvent to the static method below.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BataProjectiles {

	/**
	 * Entity size is 0.5 by 0.5, and the type is built with the cartaddon:bata_bullet id.
	 */
	public static final RegistryObject<EntityType<BataBulletProjectile>> BATA_BULLET = CartRegistry.registerEntityType("Bata Bullet",
			() -> CartRegistry.createEntityType(BataBulletProjectile::new)
			.func_220321_a(0.5F, 0.5F) // size: width, height
			.func_206830_a("cartaddon:bata_bullet"));	

	/**
	 * OnlyIn keeps this method and its renderer classes off a dedicated server.
	 */
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void registerEntityRenderers(FMLClientSetupEvent event) {
		// Draws the bullet as a white cube stretched five times along Z.
		RenderingRegistry.registerEntityRenderingHandler(BATA_BULLET.get(),
				(new AbilityProjectileRenderer.Factory(new CubeModel()).setColor("#FFFFFF").setScale(1.0D, 1.0D, 5.0D)));
	}

}
