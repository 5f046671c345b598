/*
 * Registers the axe dial projectile's entity type through CartRegistry. On the client, during mod
 * setup, it binds that type to a tinted crescent-model renderer. CartAxeDialProjectile's thrower
 * constructor reads AXE_DIAL, so the entity class and this holder depend on each other.
 * Subscribing the class to the mod event bus is what lets the setup method run.
 */
package net.talsario.cartaddon.entities.projectiles.skyfolk;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.talsario.cartaddon.cartapi.CartRegistry;

import xyz.pixelatedw.mineminenomi.models.entities.projectiles.CrescentModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SkyFolkProjectiles {
	
	/**
	 * The builder gives the hitbox a width of 5.25 and a height of 0.5, and the built type carries
	 * the id cartaddon:axe_dial.
	 */
	public static final RegistryObject<EntityType<CartAxeDialProjectile>> AXE_DIAL = CartRegistry.registerEntityType("Axe Dial", 
			() -> CartRegistry.createEntityType(CartAxeDialProjectile::new)
			.func_220321_a(5.25F, 0.5F).func_206830_a("cartaddon:axe_dial"));

	
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void registerEntityRenderers(final FMLClientSetupEvent event) {
		// The model is tinted with the given hex color, scaled by 1.5 on the y axis and rotated 90
		// on the third axis. AXE_DIAL.get() must already be filled by registration when client
		// setup fires.
		RenderingRegistry.registerEntityRenderingHandler((EntityType)AXE_DIAL.get(), 
				(IRenderFactory) ((new AbilityProjectileRenderer.Factory((EntityModel)new CrescentModel())
					.setColor("#69E3FF")
					.setScale(1.0D, 1.5D, 1.0D))
					.setRotation(0.0F, 0.0F, 90.0F)));
	}
}
