/*
 * Registers the two entity types of Shrapnel Round on the mod event bus and, on the client, binds
 * a sphere renderer to each. The RegistryObject fields are created at class load through
 * CartRegistry, and get() is called on them only inside client setup, after registration has
 * filled them. Both renderers use SphereModel and differ only in scale and colour.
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

/**
 * The entity types of Shrapnel Round: the round itself and the fragments it bursts into. Kept
 * beside MarksmenProjectiles, in the same form.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ShrapnelProjectiles
{
    /**
     * A 1 by 1 hitbox for the round, which the renderer draws at scale 2.
     */
    public static final RegistryObject<EntityType<ShrapnelRoundProjectile>> SHRAPNEL_ROUND = CartRegistry.registerEntityType("Shrapnel Round", () -> CartRegistry.createEntityType(ShrapnelRoundProjectile::new).func_220321_a(1.0F, 1.0F).func_206830_a("cartaddon:shrapnel_round"));
    /**
     * At 0.25 wide, a fragment is a quarter of the round's 1.0 width, the same ratio as the
     * renderer scales, 0.5 against 2.0.
     */
    public static final RegistryObject<EntityType<ShrapnelProjectile>> SHRAPNEL = CartRegistry.registerEntityType("Shrapnel", () -> CartRegistry.createEntityType(ShrapnelProjectile::new).func_220321_a(0.25F, 0.25F).func_206830_a("cartaddon:shrapnel"));

    /**
     * Client only. The round is a dark shell, the fragments small grey bits.
     */
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent event)
    {
        RenderingRegistry.registerEntityRenderingHandler(SHRAPNEL_ROUND.get(), new AbilityProjectileRenderer.Factory(new SphereModel()).setScale(2.0D).setColor("#3b3b3b"));
        RenderingRegistry.registerEntityRenderingHandler(SHRAPNEL.get(), new AbilityProjectileRenderer.Factory(new SphereModel()).setScale(0.5D).setColor("#7b7b7b"));
    }
}
