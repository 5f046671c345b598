/*
 * Registers the entity type for the Punc Bala projectile through CartRegistry and, on the client,
 * binds a sphere renderer to it. PuncBalaProjectile's constructor and the renderer hook both read
 * the PUNC_BALA RegistryObject, so both depend on registration having run first.
 */
package net.talsario.cartaddon.entities.projectiles.pamu;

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
public class PamuProjectiles {   
    
	/**
	 * The entry is built lazily from the supplier, and func_206830_a receives the namespaced id
	 * "cartaddon:punc_bala", which is kept apart from the display name passed to
	 * registerEntityType.
	 */
	public static final RegistryObject<EntityType<PuncBalaProjectile>> PUNC_BALA = CartRegistry.registerEntityType("Punc Bala", 
			() -> CartRegistry.createEntityType(PuncBalaProjectile::new)
			.func_206830_a("cartaddon:punc_bala")
			);
	
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent event)
    {
        // Runs on the MOD bus during client setup, which comes after entity registration, so
        // PUNC_BALA.get() resolves here; the sphere is drawn at scale 2.5 in grey.
        RenderingRegistry.registerEntityRenderingHandler(PUNC_BALA.get(), 
        		new AbilityProjectileRenderer.Factory(new SphereModel()).setScale(2.5).setColor("#878787")
        		);
    }

}
