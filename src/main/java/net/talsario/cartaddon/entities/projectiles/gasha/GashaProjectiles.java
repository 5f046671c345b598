/*
 * Registers the strong strike projectile's entity type through CartRegistry and, on the client,
 * binds that type to a fist-model ability projectile renderer. The class listens on the mod event
 * bus, so Forge calls the renderer hook when client setup fires. STRONG_STRIKE must already be
 * registered by then, because get() resolves the registry entry.
 */
package net.talsario.cartaddon.entities.projectiles.gasha;

import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.talsario.cartaddon.cartapi.CartRegistry;

import xyz.pixelatedw.mineminenomi.models.entities.projectiles.FistModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class GashaProjectiles
{

	/**
	 * The supplier defers building the type until registration runs. Instances are created through
	 * StrongStrikeProjectile's (EntityType, World) constructor under the id
	 * "cartaddon:strong_strike".
	 */
	public static final RegistryObject<EntityType<StrongStrikeProjectile>> STRONG_STRIKE = CartRegistry.registerEntityType("Strong Strike", () ->
			CartRegistry.createEntityType(StrongStrikeProjectile::new)
            .func_220321_a(5.0F, 5.0F)
        .func_206830_a("cartaddon:strong_strike"));

    /**
     * Client-only, so renderer classes are never loaded on a dedicated server.
     */
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent evt)
    {
        // The fist model is tinted with the given hex color and scaled by 13 on every axis.
        RenderingRegistry.registerEntityRenderingHandler(STRONG_STRIKE.get(), new AbilityProjectileRenderer.Factory(new FistModel()).setColor("#2A2DC9").setScale(13, 13, 13));
    }

}
