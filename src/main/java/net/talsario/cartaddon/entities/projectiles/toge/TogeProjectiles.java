/*
 * Registers the double stringer projectile entity type and, on the client, attaches its renderer.
 * DoubleStringerProjectile reads the DOUBLE_STRINGER field when it is spawned, so its type comes
 * from here. The renderer handler runs on the mod event bus during client setup.
 */
package net.talsario.cartaddon.entities.projectiles.toge;

import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.talsario.cartaddon.cartapi.CartRegistry;

import xyz.pixelatedw.mineminenomi.models.entities.projectiles.PillarModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.StretchingProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TogeProjectiles {
	
    /**
     * The supplier is called only when the registry builds the type. The constructor reference is
     * the two-argument one, which recreates the projectile from its type and world.
     */
    public static final RegistryObject<EntityType<DoubleStringerProjectile>> DOUBLE_STRINGER = CartRegistry
            .registerEntityType("Double Stinger", () -> CartRegistry.createEntityType(DoubleStringerProjectile::new)
                    .func_220321_a(0.5F, 0.5F).func_206830_a("cartaddon:double_stringer"));


    @SubscribeEvent
    @OnlyIn(value = Dist.CLIENT)
    public static void registerEntityRenderers(final FMLClientSetupEvent event) {
        
        // Draws the pillar model with the stretching renderer in black. It is scaled 1, 1, 3, so
        // the last axis is three times the others, and it is shifted down by 0.15.
        RenderingRegistry.registerEntityRenderingHandler(DOUBLE_STRINGER.get(),
                new StretchingProjectileRenderer.Factory(new PillarModel()).setStretchScale(1, 1).setColor("#000000").setScale(1, 1, 3)
                .setTranslate(0, -0.15, 0));

    }

}
