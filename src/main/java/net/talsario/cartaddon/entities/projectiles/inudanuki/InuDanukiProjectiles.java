/*
 * Registers two entity types through CartRegistry, a phantom clone and a will-o'-wisp projectile,
 * and hooks them into mod lifecycle events. Both handlers read the static RegistryObject fields
 * with get(), so they rely on registration having filled those fields first. Client setup binds a
 * renderer to each type, and attribute creation supplies attributes for the clone type only.
 */
package net.talsario.cartaddon.entities.projectiles.inudanuki;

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
import net.talsario.cartaddon.entities.mobs.ability.PhantomCloneEntity;
import net.talsario.cartaddon.renderers.entities.PhantomCloneRenderer;

import xyz.pixelatedw.mineminenomi.models.abilities.SphereModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

/**
 * Subscribing on the MOD bus is what delivers FMLClientSetupEvent and
 * EntityAttributeCreationEvent, both mod-bus events, to the static handlers below.
 */
@SuppressWarnings({ "rawtypes", "unused" })
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class InuDanukiProjectiles
{
	public static final RegistryObject<EntityType<PhantomCloneEntity>> PHANTOM_CLONE = CartRegistry.registerEntityType
	(
		"Phantom Clone",
		() -> CartRegistry.createEntityType(PhantomCloneEntity::new).func_206830_a("cartaddon:phantom_duplication")
	);
	
	// WillOWispProjectile's four-argument constructor builds itself with this type, so the class
	// and this registration must stay paired.
	public static final RegistryObject<EntityType<WillOWispProjectile>> WILL_O_WISP = CartRegistry.registerEntityType
 	(
		"Will O' Wisp",
 		() -> CartRegistry.createEntityType(WillOWispProjectile::new).func_220320_c().func_220321_a(0.5f, 0.5f).func_206830_a("cartaddon:will_o_wisp")
 	);
		
	// OnlyIn(Dist.CLIENT) keeps this renderer setup off dedicated servers, where rendering classes
	// are not available.
	@OnlyIn(Dist.CLIENT)
 	@SubscribeEvent
 	public static void registerEntityRenderers(FMLClientSetupEvent event)
 	{
		RenderingRegistry.registerEntityRenderingHandler(WILL_O_WISP.get(), new AbilityProjectileRenderer.Factory(new SphereModel()).setColor(0f, 0f, 1f, 1f).setScale(1.2).setGlowing());
 		RenderingRegistry.registerEntityRenderingHandler(PHANTOM_CLONE.get(), new PhantomCloneRenderer.Factory());
 	}
		
	@SubscribeEvent
	public static void onEntityAttributeCreation(EntityAttributeCreationEvent event)
	{
		// The builder from PhantomCloneEntity.createAttributes() is passed through func_233813_a_,
		// and the result is stored for the clone type.
		event.put(PHANTOM_CLONE.get(), PhantomCloneEntity.createAttributes().func_233813_a_());
	}
}
