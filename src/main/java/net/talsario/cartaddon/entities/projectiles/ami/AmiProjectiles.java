/*
 * Registers the Ami net entity type through CartRegistry, and on client setup binds its renderer.
 */
package net.talsario.cartaddon.entities.projectiles.ami;

import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.renderers.entities.AmiNetRenderer;

/**
 * Listens on the mod bus, where FMLClientSetupEvent is posted.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class AmiProjectiles {

    /**
     * The factory uses the (EntityType, World) constructor, so nets made this way start as NORMAL
     * until spawn data sets their type.
     */
    public static final RegistryObject<EntityType<AmiNetProjectile>> AMI_NET = CartRegistry.registerEntityType("Ami Net", () -> CartRegistry.createEntityType(AmiNetProjectile::new).func_220321_a(1.2F, 0.5F).func_206830_a("cartaddon:ami_net"));

    /**
     * Client-only, so the renderer classes are not loaded on a dedicated server.
     */
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent event) {
        RenderingRegistry.registerEntityRenderingHandler(AMI_NET.get(), new AmiNetRenderer.Factory());
    }
}
