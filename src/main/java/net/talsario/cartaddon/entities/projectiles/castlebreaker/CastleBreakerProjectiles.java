/*
 * Registers the entity type for CartKingPunchProjectile through CartRegistry. On the client, it
 * also attaches a renderer during client setup. KING_PUNCH must be registered before the
 * projectile's constructor calls KING_PUNCH.get().
 */
package net.talsario.cartaddon.entities.projectiles.castlebreaker;

import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.talsario.cartaddon.cartapi.CartRegistry;

import xyz.pixelatedw.mineminenomi.models.abilities.SphereModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CastleBreakerProjectiles {
    /**
     * The builder lambda runs only when CartRegistry calls the supplier, not when the class loads,
     * and it passes the id cartaddon:cart_king_punch to func_206830_a.
     */
    public static final RegistryObject<EntityType<CartKingPunchProjectile>> KING_PUNCH = CartRegistry.registerEntityType("Cart King Punch",
            () -> CartRegistry.createEntityType(CartKingPunchProjectile::new).func_220321_a(10, 10)
                    .func_220320_c().func_206830_a("cartaddon:cart_king_punch"));

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent event) {
        // Renders the projectile with a sphere model colored #271c1d and a scale of 0.0.
        RenderingRegistry.registerEntityRenderingHandler(KING_PUNCH.get(), new AbilityProjectileRenderer.Factory(new SphereModel()).setColor("#271c1d").setScale(0.0));
    }
}
