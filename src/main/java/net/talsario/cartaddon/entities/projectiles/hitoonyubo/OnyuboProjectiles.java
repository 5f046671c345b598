/*
 * Registers the Shockwave Palm projectile's entity type through CartRegistry and, on the client,
 * binds a cube-model projectile renderer to it. SHOCKWAVE_PALM is a deferred RegistryObject, so
 * its get() is only valid after registration has run, which is why it is read inside the client
 * setup event.
 */
package net.talsario.cartaddon.entities.projectiles.hitoonyubo;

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

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class OnyuboProjectiles {

	/**
	 * The builder sizes the entity 0.5 by 0.5 and builds it with the id cartaddon:shockwave_palm;
	 * the supplier runs at registration time, not at class load.
	 */
	public static final RegistryObject<EntityType<ShockwavePalmProjectile>> SHOCKWAVE_PALM = CartRegistry.registerEntityType("Shockwave Palm", () -> CartRegistry.createEntityType(ShockwavePalmProjectile::new).func_220321_a(0.5F, 0.5F).func_206830_a("cartaddon:shockwave_palm"));
	
	/**
	 * Stripped from dedicated-server builds, so nothing on the server side may call this method.
	 */
	@OnlyIn(Dist.CLIENT)
    @SubscribeEvent
	public static void registerEntityRenderers(FMLClientSetupEvent event)
	{
		// The renderer scale is 0, so the cube model is drawn at zero size.
		RenderingRegistry.registerEntityRenderingHandler(SHOCKWAVE_PALM.get(), new AbilityProjectileRenderer.Factory(new CubeModel()).setScale(0));
	}
	
}
