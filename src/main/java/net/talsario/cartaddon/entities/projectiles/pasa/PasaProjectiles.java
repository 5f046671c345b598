/*
 * Registers four Sefer projectile types through CartRegistry, each built by passing 1F and 1F to
 * func_220321_a and given its own namespaced id. On the client, one cube renderer is bound per
 * type during client setup. The projectile constructors also read these RegistryObject fields, so
 * registration has to come before both.
 */
package net.talsario.cartaddon.entities.projectiles.pasa;

import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.talsario.cartaddon.cartapi.CartRegistry;

import xyz.pixelatedw.mineminenomi.models.abilities.CubeModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class PasaProjectiles {   
    
	public static final RegistryObject<EntityType<SeferHaBahirProjectile>> SEFER_HA_BAHIR = CartRegistry.registerEntityType("Sefer Ha Bahir", 
			() -> CartRegistry.createEntityType(SeferHaBahirProjectile::new)
			.func_220321_a(1F, 1F)
			.func_206830_a("cartaddon:sefer_ha_bahir")
			);
	
	public static final RegistryObject<EntityType<SeferHaZoharProjectile>> SEFER_HA_ZOHAR = CartRegistry.registerEntityType("Sefer Ha Zohar", 
			() -> CartRegistry.createEntityType(SeferHaZoharProjectile::new)
			.func_220321_a(1F, 1F)
			.func_206830_a("cartaddon:sefer_ha_zohar")
			);
	
	/**
	 * Unlike its display name, this id contains "sefer_ha_", and the same holds for SEFER_ASSIAH
	 * below, so these ids cannot be derived from the display names.
	 */
	public static final RegistryObject<EntityType<SeferAtziluthProjectile>> SEFER_ATZILUTH = CartRegistry.registerEntityType("Sefer Atziluth", 
			() -> CartRegistry.createEntityType(SeferAtziluthProjectile::new)
			.func_220321_a(1F, 1F)
			.func_206830_a("cartaddon:sefer_ha_atziluth")
			);
	
	public static final RegistryObject<EntityType<SeferAssiahProjectile>> SEFER_ASSIAH = CartRegistry.registerEntityType("Sefer Assiah", 
			() -> CartRegistry.createEntityType(SeferAssiahProjectile::new)
			.func_220321_a(1F, 1F)
			.func_206830_a("cartaddon:sefer_ha_assiah")
			);
	
    /**
     * Runs during client setup, after entity registration, so each .get() below resolves to a
     * registered type.
     */
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent event)
    {
        // All four renderers are the same white CubeModel scaled 0.4 on each axis. The types
        // therefore look the same in flight and differ only in their projectile classes' behaviour
        // and particles.
        RenderingRegistry.registerEntityRenderingHandler(SEFER_HA_BAHIR.get(), 
        		new AbilityProjectileRenderer.Factory(new CubeModel()).setColor("ffffff").setScale(0.4D, 0.4D, 0.4D)
        		);
        RenderingRegistry.registerEntityRenderingHandler(SEFER_HA_ZOHAR.get(), 
        		new AbilityProjectileRenderer.Factory(new CubeModel()).setColor("ffffff").setScale(0.4D, 0.4D, 0.4D)
        		);
        RenderingRegistry.registerEntityRenderingHandler(SEFER_ATZILUTH.get(), 
        		new AbilityProjectileRenderer.Factory(new CubeModel()).setColor("ffffff").setScale(0.4D, 0.4D, 0.4D)
        		);
        RenderingRegistry.registerEntityRenderingHandler(SEFER_ASSIAH.get(), 
        		new AbilityProjectileRenderer.Factory(new CubeModel()).setColor("ffffff").setScale(0.4D, 0.4D, 0.4D)
        		);
    }

}
