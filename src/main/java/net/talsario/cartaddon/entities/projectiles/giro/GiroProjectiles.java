/*
 * Registers a single projectile entity type through CartRegistry and, during client setup,
 * attaches a renderer to it. The RegistryObject is only resolved with get() inside the client
 * setup handler. Forge fires that event after registry events, so the entity type already exists
 * by then.
 */
package net.talsario.cartaddon.entities.projectiles.giro;

import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.talsario.cartaddon.cartapi.CartRegistry;

import xyz.pixelatedw.mineminenomi.models.entities.projectiles.SharkModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class GiroProjectiles
{
	/**
	 * The builder gives the entity a 1.5 by 1.5 hitbox and the cartaddon id string that the entity
	 * type is registered under.
	 */
	public static final RegistryObject<EntityType<HierroLagrimaMekujiraProjectile>> HIERRO_LAGRIMA_MEKUJIRA = CartRegistry.registerEntityType("Hierro Lagrima Mekujira", () ->
			CartRegistry.createEntityType(HierroLagrimaMekujiraProjectile::new)
					.func_220321_a(1.5F, 1.5F)
					.func_206830_a("cartaddon:hierro_lagrima_mekujira")
	);
	
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void registerEntityRenderers(FMLClientSetupEvent event)
	{
		// The shark model is scaled 1.6 along one axis against 1.2 on the others, so the rendered
		// body is longer than it is wide, and it is drawn glowing with the zouskin texture.
		RenderingRegistry.registerEntityRenderingHandler(HIERRO_LAGRIMA_MEKUJIRA.get(), new AbilityProjectileRenderer.Factory<>(new SharkModel()).setTexture("zouskin").setGlowing().setScale(1.2, 1.2, 1.6));
	}
}
