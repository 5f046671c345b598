/*
 * Registers the Fire Tank Cannon entity type through CartRegistry. On the client, during setup, it
 * binds that type to a grey sphere renderer. FireTankCannonProjectile's constructor reads
 * FIRE_TANK_CANNON, so this registration must exist before that projectile is built.
 */
package net.talsario.cartaddon.entities.projectiles.shiro;

import net.talsario.cartaddon.cartapi.CartRegistry;
import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import xyz.pixelatedw.mineminenomi.models.abilities.SphereModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ShiroProjectiles {

    /**
     * Base size 0.4 by 0.4; the projectile's own constructor widens its entity collision to 12.
     */
    public static final RegistryObject<EntityType<FireTankCannonProjectile>> FIRE_TANK_CANNON = CartRegistry.registerEntityType("Fire Tank Cannon",
            () -> CartRegistry.createEntityType(FireTankCannonProjectile::new).func_220321_a(0.4F, 0.4F).func_206830_a("cartaddon:fire_tank_cannon"));


    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent event)
    {
        // The sphere is drawn in hex grey #878787 at scale 35, and no texture is set, unlike the
        // Mountain Toss renderer.
        RenderingRegistry.registerEntityRenderingHandler((EntityType) FIRE_TANK_CANNON.get(), (IRenderFactory) new AbilityProjectileRenderer.Factory(new SphereModel()).setColor("#878787").setScale(35));
    }
}
