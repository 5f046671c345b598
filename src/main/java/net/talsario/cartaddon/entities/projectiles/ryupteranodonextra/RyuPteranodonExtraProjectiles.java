/*
 * Registers one ability projectile entity type and, on the client, gives it a renderer. BARIZODON
 * is created when the class loads. registerEntityRenderers runs on the mod event bus during client
 * setup and reads the registered type through BARIZODON.get(), which needs the entity registration
 * to have finished first.
 */
package net.talsario.cartaddon.entities.projectiles.ryupteranodonextra;

import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.talsario.cartaddon.cartapi.CartRegistry;

import xyz.pixelatedw.mineminenomi.models.entities.projectiles.CrescentModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class RyuPteranodonExtraProjectiles
{
    public static final RegistryObject<EntityType<ReworkedBarizodonProjectile>> BARIZODON = CartRegistry.registerEntityType("New Barizodon", () -> CartRegistry.createEntityType(ReworkedBarizodonProjectile::new).func_220321_a(1.5F, 1.5F).func_206830_a("cartaddon:new_barizodon"));


    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent event)
    {
        // The crescent model gets one fixed color, a scale of 1.0 by 0.3 by 2.0 and a rotation of
        // 90 on the third component.
        RenderingRegistry.registerEntityRenderingHandler(BARIZODON.get(), new AbilityProjectileRenderer.Factory(new CrescentModel()).setColor("#6d4608").setScale(1.0d, 0.3d, 2.0d).setRotation(0f, 0f, 90f));
    }
}
