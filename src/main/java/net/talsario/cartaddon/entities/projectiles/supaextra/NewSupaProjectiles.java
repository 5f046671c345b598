/*
 * Registers one entity type for the sparkling daisy aftereffect and, on the client only, binds a
 * renderer to it. The RegistryObject is filled when Forge fires its registry events, and
 * registerEntityRenderers reads it with get() during client setup, which comes after those events,
 * so the renderer always finds a built type.
 */
package net.talsario.cartaddon.entities.projectiles.supaextra;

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

/**
 * Must be on the MOD bus, or FMLClientSetupEvent never reaches registerEntityRenderers.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class NewSupaProjectiles
{
	/**
	 * The two 1.0f values size the entity's hit box at one block wide and one block tall, and the
	 * string passed last is the namespaced id the type is built with.
	 */
	public static final RegistryObject<EntityType<NewSparklingDaisyAftereffectProjectile>> SPARKLING_DAISY_AFTER = CartRegistry.registerEntityType("New Sparkling Daisy Aftereffect", () -> CartRegistry.<NewSparklingDaisyAftereffectProjectile>createEntityType(NewSparklingDaisyAftereffectProjectile::new).func_220321_a(1.0f, 1.0f).func_206830_a("cartaddon:new_sparkling_daisy_after"));
	
	/**
	 * The renderer and model classes exist only on the client, so this annotation keeps the method
	 * off a dedicated server.
	 */
	@OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent event)
    {
        // Scale 0 on every axis makes the fist model invisible, so only the explosion particles
        // show.
        RenderingRegistry.registerEntityRenderingHandler(SPARKLING_DAISY_AFTER.get(), new AbilityProjectileRenderer.Factory(new FistModel()).setScale(0D, 0D, 0D));
    }
}
