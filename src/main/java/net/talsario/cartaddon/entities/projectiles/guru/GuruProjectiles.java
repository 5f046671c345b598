/*
 * Registers the Kazekiri projectile entity type through CartRegistry and, on the client, gives it
 * a renderer once the mod bus fires client setup. The registry field holds a supplier-built entry,
 * so KAZEKIRI.get() only works after registration has run, which is why the renderer lookup waits
 * for FMLClientSetupEvent.
 */
package net.talsario.cartaddon.entities.projectiles.guru;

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
public class GuruProjectiles {

    /**
     * The type is built from the KazekiriProjectile(EntityType, World) constructor, sized 8.0 wide
     * by 2.0 tall and given the "cartaddon:kazekiri" id.
     */
    public static final RegistryObject<EntityType<KazekiriProjectile>> KAZEKIRI = CartRegistry.registerEntityType("Kazekiri", () ->
    CartRegistry.createEntityType(KazekiriProjectile::new).func_220321_a(8.0F, 2.0F).func_206830_a("cartaddon:kazekiri"));
    
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent event)
    {
        // Scale 0.0 draws the cube model at zero size, so what players see of this projectile
        // comes from the particles it spawns each tick.
        RenderingRegistry.registerEntityRenderingHandler(KAZEKIRI.get(), new AbilityProjectileRenderer.Factory(new CubeModel()).setScale(0.0));
    }
}
