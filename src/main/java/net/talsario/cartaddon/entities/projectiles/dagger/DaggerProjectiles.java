/*
 * Registers three projectile entity types through CartRegistry and, on the client, gives each one
 * a renderer factory. Each static field holds a RegistryObject whose supplier builds the
 * EntityType from the projectile's constructor. Code may call get() on a field only once the
 * registry has run that supplier. The client setup handler reads all three fields this way.
 */
package net.talsario.cartaddon.entities.projectiles.dagger;

import net.talsario.cartaddon.renderers.abilities.Dagger.TriangleShotProjectileRenderer;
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
import net.talsario.cartaddon.renderers.abilities.Dagger.BlinkProjectileRenderer;
import net.talsario.cartaddon.renderers.abilities.Dagger.VenomNeedleRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class DaggerProjectiles 
{
	/**
	 * All three fields follow one pattern: the constructor reference, then func_220321_a(1,1) and
	 * func_206830_a with a "cartaddon:" id. They differ only in projectile class, display name and
	 * id.
	 */
	public static final RegistryObject<EntityType<VenomNeedleProjectile>> VENOMNEEDLE		= CartRegistry.registerEntityType(  "Venom Needle", 
	  		() -> CartRegistry.createEntityType(VenomNeedleProjectile::new)
	   		.func_220321_a	(1,1)
	   		.func_206830_a	("cartaddon:venom_needle"));
	
	/**
	 * BlinkDaggerProjectile's constructor calls BLINK.get(), so a dagger can only be created after
	 * this entity type is registered.
	 */
	public static final RegistryObject<EntityType<BlinkDaggerProjectile>> BLINK		= CartRegistry.registerEntityType(  "Blink", 
	  		() -> CartRegistry.createEntityType(BlinkDaggerProjectile::new)
	   		.func_220321_a	(1,1)
	   		.func_206830_a	("cartaddon:blink"));
	
	/**
	 * The explicit <TriangleShotProjectile> type witness fixes the generic type of
	 * createEntityType, which the other two fields leave to inference.
	 */
	public static final RegistryObject<EntityType<TriangleShotProjectile>> TRIANGLESHOT		= CartRegistry.registerEntityType(  "Triangle Shot", 
	  		() -> CartRegistry.<TriangleShotProjectile>createEntityType(TriangleShotProjectile::new)
	   		.func_220321_a	(1,1)
	   		.func_206830_a	("cartaddon:triangle_shot"));
	
	/**
	 * Runs only on the client, so dedicated servers never load the renderer classes. Both get()
	 * calls need the entity types to be registered, and they are by client setup.
	 */
	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public static void registerEntityRenderers(FMLClientSetupEvent event)
	{
		// Each get() returns the registered type that the factory is bound to.
		RenderingRegistry.registerEntityRenderingHandler(VENOMNEEDLE.get(), new VenomNeedleRenderer.Factory());
		RenderingRegistry.registerEntityRenderingHandler(BLINK.get(), new BlinkProjectileRenderer.Factory());
		RenderingRegistry.registerEntityRenderingHandler(TRIANGLESHOT.get(), new TriangleShotProjectileRenderer.Factory());
	}
	
	@SubscribeEvent
	public static void onEntityAttributeCreation(EntityAttributeCreationEvent event){
		
	}
	
	
}
