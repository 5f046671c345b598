/*
 * Registers the Juicy Slash entity type through CartRegistry and, on the client, attaches its
 * renderer during client setup. JUICY_SLASH is a RegistryObject, so its value is read with get()
 * only after registration has run, as the client setup handler does.
 */
package net.talsario.cartaddon.entities.projectiles.shibo;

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
public class ShiboProjectiles 
{
	
	// Projectiles
    public static final RegistryObject<EntityType<JuicySlashProjectile>> JUICY_SLASH = CartRegistry.registerEntityType("Juicy Slash", () -> 
    	CartRegistry.createEntityType(JuicySlashProjectile::new)
	    	.func_220321_a(0.5F, 4)
    		.func_206830_a("cartaddon:juicy_slash"));
    
    
    
    // Registers entity renderers on the client side
    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public static void registerEntityRenderers(FMLClientSetupEvent event)
    {
    	// It uses a crescent model tinted #5BD7FA. @OnlyIn keeps this method, and the renderer
    	// classes it touches, off the dedicated server.
    	RenderingRegistry.registerEntityRenderingHandler(JUICY_SLASH.get(),new AbilityProjectileRenderer.Factory(new CrescentModel()).setColor("#5BD7FA"));
    }
}
