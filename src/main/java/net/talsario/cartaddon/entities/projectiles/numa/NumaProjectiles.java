/*
 * Declares the two Numa projectile entity types through CartRegistry and, on the client, binds a
 * cube-model renderer to each. Each entity type is built lazily inside a supplier. The renderer
 * method calls get() on both registry objects, so it depends on the entity types already being
 * registered when FMLClientSetupEvent fires. The Swamp Road renderer is scaled to zero on every
 * axis, so its cube has no visible size.
 */
package net.talsario.cartaddon.entities.projectiles.numa;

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
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class NumaProjectiles
{
	/**
	 * The builder is given a 2 by 2 entity size and then built with the namespaced id; Swamp Road
	 * below uses 1 by 1.
	 */
	public static final RegistryObject<EntityType<SwampGattlingProjectile>> SWAMP_GATTLING = CartRegistry.registerEntityType("Swamp Gattling", 
			() -> WyRegistry.createEntityType(SwampGattlingProjectile::new).func_220321_a(2, 2).func_206830_a("cartaddon:swamp_gattling"));
	public static final RegistryObject<EntityType<SwampRoadProjectile>> SWAMP_ROAD = CartRegistry.registerEntityType("Swamp Road", 
			() -> WyRegistry.createEntityType(SwampRoadProjectile::new).func_220321_a(1, 1).func_206830_a("cartaddon:swamp_road"));
	
	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public static void registerEntityRenderers(FMLClientSetupEvent event)
	{
		// The brown cube is stretched to 1.5 on the horizontal axes, while its height stays at 1.
		RenderingRegistry.registerEntityRenderingHandler(SWAMP_GATTLING.get(), (new AbilityProjectileRenderer.Factory(new CubeModel())).setColor("#6c4800").setScale(1.5, 1, 1.5));
		RenderingRegistry.registerEntityRenderingHandler(SWAMP_ROAD.get(), (new AbilityProjectileRenderer.Factory(new CubeModel())).setScale(0,0,0));
	}
}
