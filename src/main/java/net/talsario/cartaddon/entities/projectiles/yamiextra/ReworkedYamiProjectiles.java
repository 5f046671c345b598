/*
 * Registers three ability projectile entity types through WyRegistry and attaches their client
 * renderers. The class listens on the mod event bus. Each type gets a 1×1 hitbox and is built
 * under a cartaddon id. Once client setup runs, the registered types are fetched and each one is
 * given an AbilityProjectileRenderer with its own model, colour and scale.
 */
package net.talsario.cartaddon.entities.projectiles.yamiextra;

import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import xyz.pixelatedw.mineminenomi.models.abilities.CubeModel;
import xyz.pixelatedw.mineminenomi.models.abilities.SphereModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ReworkedYamiProjectiles
{

   /**
    * The RegistryObjects are read with get() only during client setup, once registration has run.
    */
   public static final RegistryObject<EntityType<ReworkedLiberationProjectile>> REWORKED_LIBERATION = WyRegistry.registerEntityType("Reworked Liberation", 
         () -> WyRegistry.createEntityType(ReworkedLiberationProjectile::new)
         .func_220321_a(1.0F, 1.0F)
         .func_206830_a("cartaddon:reworked_liberation")
         );
   
   public static final RegistryObject<EntityType<ReworkedDarkMatterProjectile>> REWORKED_DARK_MATTER = WyRegistry.registerEntityType("Reworked Dark Matter", 
         () -> WyRegistry.createEntityType((type, world) -> new ReworkedDarkMatterProjectile(type, world))
         .func_220321_a(1.0F, 1.0F)
         .func_206830_a("cartaddon:reworked_dark_matter")
         );
   
   public static final RegistryObject<EntityType<ReworkedBlackRoadProjectile>> REWORKED_BLACK_ROAD = WyRegistry.registerEntityType("Reworked Black Road",
         () -> WyRegistry.createEntityType((ReworkedBlackRoadProjectile::new))
         .func_220321_a(1.0F, 1.0F)
         .func_206830_a("cartaddon:reworked_black_road")
         );
   
   
   
   
   /**
    * The method is limited to the client because the rendering classes it uses exist only there.
    */
   @OnlyIn(Dist.CLIENT)
   @SubscribeEvent
   public static void registerEntityRenderers(final FMLClientSetupEvent event)
   {
      // Liberation is drawn as a black cube at 1.5 scale.
      RenderingRegistry.registerEntityRenderingHandler(REWORKED_LIBERATION.get(), new AbilityProjectileRenderer.Factory(new CubeModel<>()).setColor("#000000").setScale(1.5D));
      // Dark matter is drawn as a black sphere at 12 times scale.
      RenderingRegistry.registerEntityRenderingHandler(REWORKED_DARK_MATTER.get(), new AbilityProjectileRenderer.Factory(new SphereModel<>()).setColor("#000000").setScale(12.0D));
      // A zero scale on all three axes makes the black road projectile invisible, leaving only its
      // block effects and particles to be seen.
      RenderingRegistry.registerEntityRenderingHandler(REWORKED_BLACK_ROAD.get(), new AbilityProjectileRenderer.Factory(new CubeModel<>()).setScale(0.0D, 0.0D, 0.0D));
   }
   
}
