/*
 * Registers the three projectile entity types and binds each one to a renderer on the client only,
 * during client setup on the mod event bus. The projectile classes' spawning constructors read
 * these RegistryObjects, so registration must be complete before those constructors run. The flood
 * and wave types are built through CartRegistry's helper, while the splatter shot is built through
 * WyRegistry's helper.
 */
package net.talsario.cartaddon.entities.projectiles.toro;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.Entity;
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

import xyz.pixelatedw.mineminenomi.models.abilities.CubeModel;
import xyz.pixelatedw.mineminenomi.models.abilities.SphereModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;
import xyz.pixelatedw.mineminenomi.renderers.abilities.StretchingProjectileRenderer;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ToroProjectiles 
{
	
	/**
	 * The type is declared as EntityType<Entity>, so the projectile constructors cast it to a raw
	 * EntityType before handing it to the base class.
	 */
	public static final RegistryObject<EntityType<Entity>> TORO_FLOOD = CartRegistry.<Entity>registerEntityType("Toro Flood", 
			() -> CartRegistry.<Entity>createEntityType(ToroFloodProjectile::new).func_220321_a(5.0F, 5.0F).func_206830_a("cartaddon:toro_flood"));
	public static final RegistryObject<EntityType<Entity>> TORO_WAVE = CartRegistry.<Entity>registerEntityType("Toro Wave", 
			() -> CartRegistry.<Entity>createEntityType(ToroWaveProjectile::new).func_220321_a(4.0F, 5.0F).func_206830_a("cartaddon:toro_wave"));
	public static final RegistryObject<EntityType<SplatterShotProjectile>> SPLATTER_SHOT = CartRegistry.<SplatterShotProjectile>registerEntityType("Splatter Shot",
			() -> WyRegistry.createEntityType(SplatterShotProjectile::new).func_206830_a("cartaddon:splatter_shot"));
	
	/**
	 * OnlyIn(CLIENT) keeps this method and the renderer classes it uses off the dedicated server.
	 * All three renderers share the colour #ebbfce.
	 */
	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public static void registerEntityRenderers(FMLClientSetupEvent event) 
	{
		// The wave's scale of 8 by 10 by 0.5 draws a wide, thin slab from a single cube model.
		RenderingRegistry.registerEntityRenderingHandler((EntityType)TORO_WAVE.get(), (IRenderFactory)new AbilityProjectileRenderer.Factory((EntityModel)new CubeModel())
				.setColor("#ebbfce").setScale(8.0, 10.0, 0.5));
		// The flood uses a stretching renderer built from two cube models, with a stretch scale of
		// 3.45 by 3.45 by 1 on top of its 10 by 10 by 5 scale.
		RenderingRegistry.registerEntityRenderingHandler((EntityType)TORO_FLOOD.get(), (IRenderFactory)new StretchingProjectileRenderer.Factory((EntityModel)new CubeModel(), (EntityModel)new CubeModel())
				.setStretchScale(3.45, 3.45, 1.0).setColor("#ebbfce").setScale(10.0, 10.0, 5.0));
		RenderingRegistry.registerEntityRenderingHandler((EntityType)SPLATTER_SHOT.get(), (IRenderFactory)new AbilityProjectileRenderer.Factory((EntityModel)new SphereModel())
				.setScale(2.5).setColor("#ebbfce"));
	}
}
