/*
 * Registers the Kibi Dan Boshi projectile type through CartRegistry and, during client setup on
 * the mod bus, binds it to a sphere-model renderer. KibiDanBoshiProjectile's constructor reads
 * KIBI_DAN_BOSHI, so the type must be registered before any projectile is built.
 */
package net.talsario.cartaddon.entities.projectiles.kibi;

import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.talsario.cartaddon.cartapi.CartRegistry;

import xyz.pixelatedw.mineminenomi.models.abilities.SphereModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class KibiProjectiles
{
	/**
	 * Both factory arguments are 0.5, and the id uses the cartaddon namespace.
	 */
	public static final RegistryObject<EntityType<KibiDanBoshiProjectile>> KIBI_DAN_BOSHI = CartRegistry.registerEntityType("Kibi Dan Boshi", 
			() -> CartRegistry.createEntityType(KibiDanBoshiProjectile::new).func_220321_a(0.5F, 0.5F).func_206830_a("cartaddon:kibi_dan_boshi"));
	
	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public static void registerEntityRenderers(FMLClientSetupEvent evt)
	{
		// The sphere is drawn at half scale with the white color string, and get() requires the
		// type to be registered already.
		RenderingRegistry.registerEntityRenderingHandler(KIBI_DAN_BOSHI.get(), new AbilityProjectileRenderer.Factory<>(new SphereModel()).setScale(0.5D).setColor("#FFFFFF"));
	}
}
