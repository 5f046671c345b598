/*
 * Holds the entity-type registry objects for this package's two projectiles and, on the client,
 * binds each type to a renderer. Each type is registered through CartRegistry with a display name,
 * a constructor reference and a namespaced id. The renderer setup reads them back with get()
 * during client setup, which Forge runs after registration has filled them.
 */
package net.talsario.cartaddon.entities.projectiles.modifiedhuman;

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
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.ArrowModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModifiedHumanProjectiles {
	/**
	 * The ::new reference matches the (EntityType, World) constructor each projectile class
	 * declares.
	 */
	public static final RegistryObject<EntityType<SparkingValkyrieProjectile>> SPARKLING_VALKYRIE = CartRegistry.registerEntityType("Sparkling Valkyrie", ()
			-> CartRegistry.createEntityType(SparkingValkyrieProjectile::new).func_220321_a(0.2F, 0.2F).func_206830_a("cartaddon:sparkling_valkyrie"));
	public static final RegistryObject<EntityType<PinkHornetProjectile>> PINK_HORNET = CartRegistry.registerEntityType("Pink Hornet", ()
			-> CartRegistry.createEntityType(PinkHornetProjectile::new).func_220321_a(1.0F, 1.0F).func_206830_a("cartaddon:pink_hornet"));

	/**
	 * OnlyIn keeps this client-side setup, with RenderingRegistry and the models, out of
	 * dedicated-server use.
	 */
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void registerEntityRenderers(FMLClientSetupEvent event) {
		// Sphere model tinted with the four given channel values, halved on every axis and drawn
		// glowing.
		RenderingRegistry.registerEntityRenderingHandler((EntityType)SPARKLING_VALKYRIE.get(),
				new AbilityProjectileRenderer.Factory(new SphereModel()).setColor(1f, 0f, 0f, 1f).setScale(0.5D, 0.5D, 0.5D).setGlowing());
		RenderingRegistry.registerEntityRenderingHandler((EntityType)PINK_HORNET.get(), new AbilityProjectileRenderer.Factory(new ArrowModel()).setColor("#ff4cf3"));
	}

}
