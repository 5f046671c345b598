/*
 * Declares three projectile entity types for the Cerberus abilities and, on the client only, binds
 * a renderer to each. The static fields are built when the class loads: each hands CartRegistry a
 * name and a supplier that makes the type from an entity constructor and a resource id.
 * registerEntityRenderers then reads them back through get() during client setup, so it relies on
 * registration having already filled those RegistryObjects.
 */
package net.talsario.cartaddon.entities.projectiles.inucerberus;

import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.entities.projectiles.inuwolf.BigBadScratchProjectile;
import net.talsario.cartaddon.models.abilities.HellHeadMotorModel;

import xyz.pixelatedw.mineminenomi.models.abilities.CubeModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;
import xyz.pixelatedw.mineminenomi.renderers.abilities.StretchingProjectileRenderer;

/**
 * Subscribing on the MOD bus is what lets the FMLClientSetupEvent handler below receive that
 * lifecycle event.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CerberusProjectiles {

	   public static final RegistryObject<EntityType<GatesOfHellProjectile>> GATES_OF_HELL 
	   = CartRegistry.registerEntityType("Gates Of Hell", () -> CartRegistry.createEntityType(GatesOfHellProjectile::new).func_220321_a(1.5F, 1.5F).func_206830_a("cartaddon:gates_of_hell"));
	   
	   /**
	    * Under the Hades Cross name this entry builds BigBadScratchProjectile instances, so its
	    * renderer below is typed to that class.
	    */
	   public static final RegistryObject<EntityType<BigBadScratchProjectile>> HADES_CROSS 
	   = CartRegistry.registerEntityType("Hades Cross", () -> CartRegistry.createEntityType(BigBadScratchProjectile::new).func_220321_a(9.5F, 9.5F).func_206830_a("cartaddon:hades_cross"));

	   public static final RegistryObject<EntityType<HellHeadMotorProjectile>> HELL_HEAD_MOTOR 
	   = CartRegistry.registerEntityType("Hell Head Motor", () -> CartRegistry.createEntityType(HellHeadMotorProjectile::new).func_220321_a(2.5F, 2.5F).func_206830_a("cartaddon:hell_head_motor"));

	    /**
	     * Only the Hell Head Motor renderer uses this texture; the other two draw the library
	     * CubeModel.
	     */
	    public static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/projectiles/hell_head_motor.png");

	   /**
	    * Being client-only keeps the RenderingRegistry calls from loading on a dedicated server.
	    */
	   @OnlyIn(Dist.CLIENT)
	   @SubscribeEvent
	   public static void registerEntityRenderers(FMLClientSetupEvent event)
	   {
	      RenderingRegistry.registerEntityRenderingHandler(GATES_OF_HELL.get(), 
	    		  new StretchingProjectileRenderer.Factory<GatesOfHellProjectile>(new CubeModel<>(), new CubeModel<>()).setStretchScale(3.75, 3.75).setGlowing().setColor("#ff972f").setScale(3.75D, 3.75D, 3.0D));
			
			RenderingRegistry.registerEntityRenderingHandler(HADES_CROSS.get(), new AbilityProjectileRenderer.Factory<BigBadScratchProjectile>(new CubeModel<>()).setScale(0));
			
			RenderingRegistry.registerEntityRenderingHandler(HELL_HEAD_MOTOR.get(), 
					new AbilityProjectileRenderer.Factory<HellHeadMotorProjectile>(new HellHeadMotorModel()).setScale(7).setTexture(TEXTURE));
	   }
	
}
