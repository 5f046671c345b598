/*
 * Registers the two marksmen bullet entity types through CartRegistry and, on the client, gives
 * each one a sphere renderer. Both types are 1 by 1 in size and are built from their classes'
 * type-only constructors. The renderers look the types up through get() during client setup, so
 * registration must have completed before that event fires.
 */
package net.talsario.cartaddon.entities.projectiles.marksmen;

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
public class MarksmenProjectiles
{
    public static final RegistryObject<EntityType<CapturingBulletProjectile>> CAPTURING_BULLET = CartRegistry.registerEntityType("Capturing Bullet", () -> CartRegistry.createEntityType(CapturingBulletProjectile::new).func_220321_a(1.0F, 1.0F).func_206830_a("cartaddon:capturing_bullet"));
    public static final RegistryObject<EntityType<DeathsPayloadProjectile>> DEATHS_PAYLOAD = CartRegistry.registerEntityType("Deaths Payload", () -> CartRegistry.createEntityType(DeathsPayloadProjectile::new).func_220321_a(1.0F, 1.0F).func_206830_a("cartaddon:deaths_payload"));

    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public static void registerEntityRenderers(FMLClientSetupEvent e)
    {
        // The capturing bullet draws at scale 2.5 and the death's payload at 1.5, each with its
        // own fixed hex colour string.
        RenderingRegistry.registerEntityRenderingHandler(CAPTURING_BULLET.get(), new AbilityProjectileRenderer.Factory(new SphereModel()).setScale(2.5D).setColor("#6d3e1f"));
        RenderingRegistry.registerEntityRenderingHandler(DEATHS_PAYLOAD.get(), new AbilityProjectileRenderer.Factory(new SphereModel()).setScale(1.5D).setColor("#1d1d1d"));
    }
}
