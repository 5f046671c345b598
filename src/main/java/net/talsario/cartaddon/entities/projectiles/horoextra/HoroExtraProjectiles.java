/*
 * Registers two entity types, the hollow orbit through CartRegistry and the new Toku Hollow
 * projectile through WyRegistry, then binds a renderer to each during client setup. Both
 * RegistryObjects are deferred, so renderer registration reads them only once the setup event
 * fires.
 */
package net.talsario.cartaddon.entities.projectiles.horoextra;

import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.renderers.abilities.NegativeHollowFestivalRenderer;

import xyz.pixelatedw.mineminenomi.models.entities.projectiles.TokuHollowModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class HoroExtraProjectiles {

	/**
	 * The orbit's hitbox is 0.1 by 0.1 and its id is cartaddon:negative_hollow_festival.
	 */
	public static final RegistryObject<EntityType<HollowOrbitEntity>> NEGATIVE_HOLLOW_FESTIVAL = CartRegistry.registerEntityType("Negative Hollow Festival", () -> CartRegistry.createEntityType(HollowOrbitEntity::new).func_220321_a(0.1F, 0.1F).func_206830_a("cartaddon:negative_hollow_festival"));
	/**
	 * Registered through WyRegistry instead of CartRegistry, with a 6 by 6 size and an id in the
	 * mineminenomi namespace.
	 */
	public static final RegistryObject<EntityType<NewTokuHollowProjectile>> NEW_TOKU_HOLLOW = WyRegistry.registerEntityType("New Toku Hollow", () -> WyRegistry.createEntityType(NewTokuHollowProjectile::new).func_220321_a(6, 6).func_206830_a("mineminenomi:new_toku_hollow"));

	@OnlyIn(Dist.CLIENT)
    @SubscribeEvent
	public static void registerEntityRenderers(FMLClientSetupEvent event)
	{
		// Rendering of the orbit is handed to NegativeHollowFestivalRenderer.
		RenderingRegistry.registerEntityRenderingHandler(NEGATIVE_HOLLOW_FESTIVAL.get(), new NegativeHollowFestivalRenderer.Factory());
		// Draws the Toku Hollow model with the tokuhollow texture, alpha 120 and scale 4.
		RenderingRegistry.registerEntityRenderingHandler(NEW_TOKU_HOLLOW.get(), new AbilityProjectileRenderer.Factory(new TokuHollowModel()).setTexture("tokuhollow").setAlpha(120).setScale(4));
	}
	
}
