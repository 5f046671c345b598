/*
 * Registers two entity types through CartRegistry, a clone entity and a Divine Cut projectile that
 * reuses DesertSpadaProjectile, then hooks them into client rendering and attribute creation. Both
 * event handlers read the types through RegistryObject.get(), so they depend on entity
 * registration having already run when those mod-bus events fire.
 */
package net.talsario.cartaddon.entities.projectiles.pikaclone;

import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.entities.mobs.ability.PikaCloneEntity;
import net.talsario.cartaddon.renderers.entities.PikaCloneRenderer;

import xyz.pixelatedw.mineminenomi.entities.projectiles.suna.DesertSpadaProjectile;
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.CrescentModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

/**
 * Registered on the MOD bus, so these static methods receive the setup and attribute events.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class PikaExtraProjectiles {
	
    /**
     * The type is built inside a supplier lambda, so construction waits until CartRegistry calls
     * it. The cast picks the IFactory form of the constructor reference, and the id is
     * cartaddon:pika_clone.
     */
    public static final RegistryObject<EntityType<PikaCloneEntity>> PIKA_CLONE = CartRegistry.registerEntityType("Pika Clone", 
            () -> CartRegistry.createEntityType((EntityType.IFactory<PikaCloneEntity>)PikaCloneEntity::new).func_220320_c().func_206830_a("cartaddon:pika_clone"));
    
    /**
     * DivineCutProjectile takes its entity type from this object; the registered id is
     * cartaddon:divine_cut.
     */
    public static final RegistryObject<EntityType<DesertSpadaProjectile>> DIVINE_CUT = CartRegistry.registerEntityType("Divine Cut", 
            () -> CartRegistry.createEntityType((EntityType.IFactory<DesertSpadaProjectile>)DesertSpadaProjectile::new).func_220321_a(2.0F, 9.0F).func_206830_a("cartaddon:divine_cut"));

    
    @OnlyIn(value = Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent event) {
		// The clone gets its own renderer factory, unlike the Divine Cut, which uses the shared
		// ability projectile renderer.
		RenderingRegistry.registerEntityRenderingHandler(PIKA_CLONE.get(), 
				new PikaCloneRenderer.Factory());
		
		// Crescent model, tinted #FFE51A and scaled 1.25, 6 and 3.
		RenderingRegistry.registerEntityRenderingHandler(DIVINE_CUT.get(), 
				new AbilityProjectileRenderer.Factory(new CrescentModel()).setColor("#FFE51A").setScale(1.25D, 6D, 3D));

    }
    
    /**
     * Only PIKA_CLONE gets attributes here; DIVINE_CUT gets none.
     */
    @SubscribeEvent
    public static void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
        // The attribute set comes from PikaCloneEntity.createAttributes and is finished by
        // func_233813_a_ before it is stored for the clone type.
        event.put(PIKA_CLONE.get(), PikaCloneEntity.createAttributes().func_233813_a_());
    }


}
