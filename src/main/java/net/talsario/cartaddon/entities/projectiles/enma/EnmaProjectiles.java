/*
 * Registers the slash entity type and, on the client only, its renderer. The annotation subscribes
 * the class to the mod event bus, so the static method receives the client setup event. That event
 * fires after the RegistryObject has been filled, which is why get() is safe to call there.
 */
package net.talsario.cartaddon.entities.projectiles.enma;

import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.talsario.cartaddon.cartapi.CartRegistry;

import xyz.pixelatedw.mineminenomi.models.entities.projectiles.CrescentModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class EnmaProjectiles 
{
	public static final RegistryObject<EntityType<BlackBladeHellSlashProjectile>> BLACK_BLADE_HELL_SLASH = CartRegistry.registerEntityType("Black Blade Hell Slash",
			() -> CartRegistry.createEntityType(BlackBladeHellSlashProjectile::new).func_220321_a(5F, 0.5F).func_206830_a("cartaddon:black_blade_hell_slash"));


	
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void registerEntityRenderers(FMLClientSetupEvent event)
	{
		// A crescent model is tinted purple (#ab52d3), stretched unevenly and rolled 90 degrees,
		// so the slash is drawn as an upright crescent.
		RenderingRegistry.registerEntityRenderingHandler(BLACK_BLADE_HELL_SLASH.get(), new AbilityProjectileRenderer.Factory(new CrescentModel()).setColor("#ab52d3").setScale(0.5, 1.5, 1.25).setRotation(0, 0, 90));
	}
}
