/*
 * Registers four projectile entity types through CartRegistry, each built from its constructor
 * reference with its own size arguments and a registry id in the cartaddon namespace. On the
 * client setup event, registerEntityRenderers resolves each RegistryObject with get() and gives it
 * a renderer factory. Because get() is called there, the types must already be registered by the
 * time that event reaches this mod-bus subscriber.
 */
package net.talsario.cartaddon.entities.projectiles.axestyle;

import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.renderers.abilities.axestyle.AxeThrowRenderer;

import xyz.pixelatedw.mineminenomi.models.entities.projectiles.CrescentModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class AxeProjectiles
{
	/**
	 * FUTENRAKU is the only type here whose builder chain adds func_220320_c, and its size
	 * arguments of 14 and 0.75 differ from the 1 by 1 used by the next two types.
	 */
	public static final RegistryObject<EntityType<FutenrakuProjectile>> FUTENRAKU = CartRegistry.registerEntityType("Futenraku", () -> CartRegistry.<FutenrakuProjectile>createEntityType(FutenrakuProjectile::new).func_220321_a(14, 0.75f).func_220320_c().func_206830_a("cartaddon:futenraku"));
	public static final RegistryObject<EntityType<AxeThrowProjectile>> AXETHROW = CartRegistry.registerEntityType("Axe Throw", () -> CartRegistry.<AxeThrowProjectile>createEntityType(AxeThrowProjectile::new).func_220321_a(1, 1).func_206830_a("cartaddon:axe_throw"));
	public static final RegistryObject<EntityType<TyrantCleaveProjectile>> TYRANTCLEAVE = CartRegistry.registerEntityType("Tyrant Cleave", () -> CartRegistry.<TyrantCleaveProjectile>createEntityType(TyrantCleaveProjectile::new).func_220321_a(1, 1).func_206830_a("cartaddon:tyrant_cleave"));
	/**
	 * Unlike the lines above, this call gives no explicit type argument and lets Java infer it
	 * from YasotakeruProjectile::new.
	 */
	public static final RegistryObject<EntityType<YasotakeruProjectile>> YASOTAKERU = CartRegistry.registerEntityType("Yasotakeru", () -> CartRegistry.createEntityType(YasotakeruProjectile::new).func_220321_a(0.50f, 4.00f).func_206830_a("cartaddon:yasotakeru"));
	
	
	/**
	 * Renderers are only set up on the client, since the method is limited to Dist.CLIENT and
	 * listens for FMLClientSetupEvent.
	 */
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void registerEntityRenderers(FMLClientSetupEvent evt)
	{
		// Futenraku and Tyrant Cleave share the crescent model, colour, scale and glow, and differ
		// only in a z rotation of 90 versus 0.
		RenderingRegistry.registerEntityRenderingHandler(FUTENRAKU.get(), new AbilityProjectileRenderer.Factory(new CrescentModel()).setColor("#e3e3e3").setScale(0.5D, 3.5D, 2.95D).setGlowing().setRotation(0, 0, 90));
		// Axe Throw uses its own renderer factory rather than the crescent model.
		RenderingRegistry.registerEntityRenderingHandler(AXETHROW.get(), new AxeThrowRenderer.Factory());
		RenderingRegistry.registerEntityRenderingHandler(TYRANTCLEAVE.get(), new AbilityProjectileRenderer.Factory(new CrescentModel()).setColor("#e3e3e3").setScale(0.5D, 3.5D, 2.95D).setGlowing().setRotation(0, 0, 0));
		// Yasotakeru has no scale or rotation calls, so those stay at whatever the factory starts
		// with.
		RenderingRegistry.registerEntityRenderingHandler(YASOTAKERU.get(), new AbilityProjectileRenderer.Factory(new CrescentModel()).setColor("#e3e3e3").setGlowing());
	}
}
