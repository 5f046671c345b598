/*
 * Registers the gauntlet entity type through CartRegistry and binds its renderer on the client.
 * The type is built lazily from a supplier that uses the projectile's two-argument constructor.
 * The renderer looks up that registered type during FMLClientSetupEvent, so the entry must exist
 * by then.
 */
package net.talsario.cartaddon.entities.projectiles.kote;

import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.renderers.abilities.kote.KoteGauntletRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class KoteProjectiles {

    /**
     * The 2.5 passed to func_220321_a matches the collision size set in the projectile's ability
     * constructor.
     */
    public static final RegistryObject<EntityType<KoteGauntletProjectile>> KOTE_GAUNTLET = CartRegistry.registerEntityType(
            "Kote Gauntlet",
            () -> CartRegistry.<KoteGauntletProjectile>createEntityType(KoteGauntletProjectile::new)
                    .func_220321_a(2.5F, 2.5F)
                    .func_206830_a("cartaddon:kote_gauntlet")
    );

    /**
     * Client-only, and subscribed on the MOD bus through the class annotation.
     */
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent event) {
        RenderingRegistry.registerEntityRenderingHandler(KOTE_GAUNTLET.get(), new KoteGauntletRenderer.Factory());
    }
}
