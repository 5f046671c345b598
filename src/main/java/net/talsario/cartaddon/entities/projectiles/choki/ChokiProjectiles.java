/*
 * Registers the bridge projectile's entity type through CartRegistry and, during client setup,
 * gives it a renderer. CHOKI_BRIDGE.get() is called both here and in ChokiBridgeProjectile's
 * spawning constructor, so both need registration to have finished first.
 */
package net.talsario.cartaddon.entities.projectiles.choki;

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
public class ChokiProjectiles
{

    /**
     * ChokiBridgeProjectile::new resolves to the (type, world) constructor, which acts as the
     * factory.
     */
    public static final RegistryObject<EntityType<ChokiBridgeProjectile>> CHOKI_BRIDGE =
            CartRegistry.registerEntityType("Choki Bridge", () ->
                    CartRegistry.createEntityType(ChokiBridgeProjectile::new)
                            .func_220321_a(0.5f, 0.5f)
                            .func_206830_a("cartaddon:choki_bridge"));

    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public static void registerEntityRenderers(FMLClientSetupEvent event)
    {
        // The cube model is drawn at scale 0.0.
        RenderingRegistry.registerEntityRenderingHandler(CHOKI_BRIDGE.get(), new AbilityProjectileRenderer.Factory(new CubeModel())
        		.setScale(0.0));
    }

}
