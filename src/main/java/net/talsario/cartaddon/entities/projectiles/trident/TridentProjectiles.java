/*
 * Registers the Absolute Pierce entity type with CartRegistry and binds its renderer during client
 * setup. The static field is created when the class loads and is resolved later through get().
 * AbsolutePierceProjectile depends on that resolution in its firing constructor. The renderer
 * handler subscribes on the mod event bus and exists only on the client. The projectile is drawn
 * as a large, pale, spiralling fist.
 */
package net.talsario.cartaddon.entities.projectiles.trident;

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

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TridentProjectiles
{
	/**
	 * The factory is the two-argument AbsolutePierceProjectile constructor. The id passed to the
	 * builder must match the registry entry so that the type resolves.
	 */
	public static final RegistryObject<EntityType<AbsolutePierceProjectile>> ABS_PIERCE = CartRegistry.registerEntityType("Absolute Pierce",
			() -> CartRegistry.createEntityType(AbsolutePierceProjectile::new).func_220321_a(1, 1).func_206830_a("cartaddon:absolute_pierce"));
	
	/**
	 * The renderer factory is used as a raw type, so the unchecked and raw-type warnings are
	 * silenced rather than the type being parameterised.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public static void registerEntityRenderers(FMLClientSetupEvent event)
	{
		// A fist model tinted #f6f8fa and scaled 5 by 5 by 6, with a spiral effect around it, is
		// what players see as the pierce.
		RenderingRegistry.registerEntityRenderingHandler(ABS_PIERCE.get(), new AbilityProjectileRenderer.Factory(new FistModel()).setColor("#f6f8fa").setScale(5, 5, 6).addEffect(AbilityProjectileRenderer.Effect.SPIRAL));
	}
}
