/*
 * Registers the two entity types that GonBombaProjectile spawns as, and on client setup gives each
 * one a renderer. GonBombaProjectile's constructors read these RegistryObject fields through
 * get(), so those constructors can only run once entity registration has completed.
 */
package net.talsario.cartaddon.entities.projectiles.goru;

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

/**
 * Subscribes the class's static methods to the mod event bus, which is where FMLClientSetupEvent
 * is posted; without it registerEntityRenderers would never be called.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class GoruProjectiles {

    public static final RegistryObject<EntityType<GonBombaProjectile>> GON_BOMBA =CartRegistry.registerEntityType("Gon Bomba",
            ()-> CartRegistry.createEntityType(GonBombaProjectile::new)
                    .func_220321_a(5.5F,5.5F).func_206830_a("cartaddon:gon_bomba"));
    /**
     * GON_BLAST also builds GonBombaProjectile, with 8.5F in place of 5.5F. Which constructor runs
     * decides gonBlast and the stats.
     */
    public static final RegistryObject<EntityType<GonBombaProjectile>> GON_BLAST =CartRegistry.registerEntityType("Gon Blast",
            ()-> CartRegistry.createEntityType(GonBombaProjectile::new)
                    .func_220321_a(8.5F,8.5F).func_206830_a("cartaddon:gon_blast"));

    /**
     * Limited to the client because RenderingRegistry and the renderer classes exist only there;
     * client setup runs after registry events, so get() has a value here.
     */
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent event){
        // Both types draw a zero-scale cube, so only the particles spawned in
        // GonBombaProjectile.onTickEvent are visible.
        RenderingRegistry.registerEntityRenderingHandler(GON_BOMBA.get(),
                new AbilityProjectileRenderer.Factory(new CubeModel()).setScale(0.0F) );
        RenderingRegistry.registerEntityRenderingHandler(GON_BLAST.get(),
                new AbilityProjectileRenderer.Factory(new CubeModel()).setScale(0.0F) );
    }
}
