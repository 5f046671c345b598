/*
 * Registers the two crescent entity types through CartRegistry and, on the client only, binds each
 * one to a crescent-model renderer. The projectile constructors read these static fields with
 * get(), so registration must finish before any crescent is built. The renderer hook is subscribed
 * on the mod event bus and runs during client setup.
 */
package net.talsario.cartaddon.entities.projectiles.greatblade;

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
public class GreatBladeProjectiles
{
	/**
	 * Each builder gets two float dimensions: 10 by 0.75 for the heavier crescent and 4 by 0.5 for
	 * the lighter one. Each type is then built under its own cartaddon id string.
	 */
	public static final RegistryObject<EntityType<CrescentMoon2Projectile>>CRESCENT_MOON2 = CartRegistry.registerEntityType("Crescent Moon2", () -> CartRegistry.createEntityType(CrescentMoon2Projectile::new).func_220321_a(10F, 0.75F).func_206830_a("cartaddon:crescent_moon2"));
	public static final RegistryObject<EntityType<CrescentMoonProjectile>>CRESCENT_MOON = CartRegistry.registerEntityType("Crescent Moon", () -> CartRegistry.createEntityType(CrescentMoonProjectile::new).func_220321_a(4F, 0.5F).func_206830_a("cartaddon:crescent_moon"));
	
    /**
     * Marked client-only, so dedicated servers never load the renderer and model classes used
     * here.
     */
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent event)
    {
    	// Both crescents use the same model rotated 90 degrees on the third axis. The heavier one
    	// is black and stretched by an explicit scale, while the lighter one is green with the
    	// default scale.
    	RenderingRegistry.registerEntityRenderingHandler(CRESCENT_MOON2.get(), new AbilityProjectileRenderer.Factory(new CrescentModel()).setColor("#000000").setRotation(0.0F, 0.0F, 90.0F).setScale(0.5D, 3.5D, 2.95D));
        RenderingRegistry.registerEntityRenderingHandler(CRESCENT_MOON.get(), new AbilityProjectileRenderer.Factory(new CrescentModel()).setColor("#30df44").setRotation(0.0F, 0.0F, 90.0F));
    }
}
