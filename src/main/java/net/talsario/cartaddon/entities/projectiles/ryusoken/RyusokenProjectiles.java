/*
 * Registers the entity type that DragonsWrathProjectile's ability constructor passes to its
 * superclass, and binds a glowing sphere renderer to it on the client. DRAGONS_WRATH.get() is
 * called inside that constructor, so registration must be done before any such projectile is
 * built.
 */
package net.talsario.cartaddon.entities.projectiles.ryusoken;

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
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class RyusokenProjectiles
{
    public static final RegistryObject<EntityType<DragonsWrathProjectile>> DRAGONS_WRATH = CartRegistry.registerEntityType("Dragons Wrath", () -> CartRegistry.createEntityType(DragonsWrathProjectile::new).func_220320_c().func_220321_a(8.0F, 8.0F).func_206830_a("cartaddon:dragons_wrath"));

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent event)
    {
		// Unlike the crescent renderers, which take three axis values, the sphere gets a single
		// scale value of 30 and is drawn glowing.
		RenderingRegistry.registerEntityRenderingHandler(DRAGONS_WRATH.get(), new AbilityProjectileRenderer.Factory(new SphereModel()).setColor("#ffbf76").setGlowing().setScale(30));
    }
	
}
