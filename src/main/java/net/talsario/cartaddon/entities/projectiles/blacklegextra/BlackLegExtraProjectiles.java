/*
 * Registers the Ifrit Poele a Frire projectile type and, on the client at mod setup, gives it a
 * leg-model renderer drawn with the thrower's player texture. CartRegistry creates the type
 * lazily, so IFRIT_POELE_A_FRIRE.get() may only be called after registration, as
 * IfritPoeleAFrireProjectile's firing constructor and the renderer hook both do.
 */
package net.talsario.cartaddon.entities.projectiles.blacklegextra;

import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.talsario.cartaddon.cartapi.CartRegistry;

import xyz.pixelatedw.mineminenomi.models.abilities.EntityLegModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BlackLegExtraProjectiles
{
    /**
     * A small 0.5 by 0.5 box, half the size of the 1 by 1 boxes used elsewhere in this set.
     */
    public static final RegistryObject<EntityType<IfritPoeleAFrireProjectile>> IFRIT_POELE_A_FRIRE = CartRegistry.registerEntityType("Ifrite Poele a Frire",
            () -> CartRegistry.createEntityType(IfritPoeleAFrireProjectile::new).func_220321_a(0.5F, 0.5F)
                    .func_206830_a("cartaddon:ifrite_poele_a_frire"));
    
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent event)
    {
        // The leg model is doubled on every axis and shifted down by 0.75, and setPlayerTexture
        // makes it draw with a player skin instead of a fixed texture.
        RenderingRegistry.registerEntityRenderingHandler(IFRIT_POELE_A_FRIRE.get(), new AbilityProjectileRenderer.Factory
                (new EntityLegModel()).setScale(2D, 2D, 2D).setPlayerTexture().setTranslate(0D, -0.75D, 0D));
    }

}
