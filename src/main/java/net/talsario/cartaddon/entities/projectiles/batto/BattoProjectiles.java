/*
 * Registers the Sonic Boom projectile entity type through CartRegistry and, on the client, binds
 * it to an ability projectile renderer. The class listens on the mod event bus, so
 * registerEntityRenderers runs during client setup, after the registry object has been filled.
 */
package net.talsario.cartaddon.entities.projectiles.batto;

import net.talsario.cartaddon.cartapi.CartRegistry;
import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import xyz.pixelatedw.mineminenomi.models.abilities.CubeModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BattoProjectiles {

    /**
     * The type is built with a 5.5 by 5.5 size and the cartaddon:sonic_boom id.
     */
    public static final RegistryObject<EntityType<SonicBoomProjectile>> SONIC_BOOM = CartRegistry.registerEntityType("Sonic Boom",
            () -> CartRegistry.createEntityType(SonicBoomProjectile::new)
            .func_220321_a(5.5F, 5.5F).func_206830_a("cartaddon:sonic_boom"));
    
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent event) {
        // With scale 0.0F the cube model is drawn at zero size, so the projectile shows no model
        // of its own.
        RenderingRegistry.registerEntityRenderingHandler(SONIC_BOOM.get(), new AbilityProjectileRenderer.Factory(new CubeModel()).setScale(0.0F) );
    }
}
