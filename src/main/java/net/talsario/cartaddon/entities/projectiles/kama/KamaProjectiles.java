/*
 * Registers the two slash projectile entity types through WyRegistry and, on the client, binds
 * each to a crescent-model ability projectile renderer. The projectile constructors and the
 * renderer setup both read these registry objects, so each type must be registered before either
 * uses it. The render handler runs once during client setup on the mod event bus.
 */
package net.talsario.cartaddon.entities.projectiles.kama;

import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import xyz.pixelatedw.mineminenomi.models.entities.projectiles.CrescentModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class KamaProjectiles
{  
    /**
     * The factory call here takes 0.5 and 4.0. The side slash below passes 3 and 0.5 instead, and
     * its renderer is turned 90 degrees in the setup handler.
     */
    public static final RegistryObject<EntityType<KamaSliceUpProjectile>> KAMA_SLICE_UP = WyRegistry.registerEntityType("Kama Kama Slice",
            () -> WyRegistry.createEntityType(KamaSliceUpProjectile::new).func_220321_a(0.5F, 4.0F).func_206830_a("cartaddon:kama_kama_slice"));

    /**
     * The id string for this type sits under the mineminenomi namespace, unlike the upward slice's
     * cartaddon id.
     */
    public static final RegistryObject<EntityType<KamaSliceSideProjectile>> KAMA_SLICE_SIDE = WyRegistry.registerEntityType("Kama Kama Cross Slash",
            () -> WyRegistry.createEntityType(KamaSliceSideProjectile::new).func_220321_a(3F, 0.5F).func_206830_a("mineminenomi:kama_kama_cross_slash"));

        
    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public static void registerEntityRenderers(FMLClientSetupEvent evt)
    {
        // Calling get() needs both types already registered. Both renderers share the same model
        // and color string, and the side slash only adds a 90 degree turn on the third rotation
        // axis.
        RenderingRegistry.registerEntityRenderingHandler(KAMA_SLICE_UP.get(), new AbilityProjectileRenderer.Factory<>(new CrescentModel()).setColor("#5BD7FA"));
        RenderingRegistry.registerEntityRenderingHandler(KAMA_SLICE_SIDE.get(), new AbilityProjectileRenderer.Factory<>(new CrescentModel()).setColor("#5BD7FA").setRotation(0F, 0F, 90F));
    }
    
}
