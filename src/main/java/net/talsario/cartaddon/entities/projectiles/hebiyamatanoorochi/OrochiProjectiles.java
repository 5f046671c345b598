/*
 * Registers the Venomous Breathe projectile's entity type through CartRegistry and gives it a
 * cube-model renderer on the mod event bus at client setup. The renderer method resolves the
 * registered type with get(), so it depends on registration having already run.
 */
package net.talsario.cartaddon.entities.projectiles.hebiyamatanoorochi;

import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.talsario.cartaddon.cartapi.CartRegistry;

import xyz.pixelatedw.mineminenomi.models.abilities.CubeModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class OrochiProjectiles
{
	public static final RegistryObject<EntityType<VenomousBreatheProjectile>> VENOMOUS_BREATHE = CartRegistry.registerEntityType("Venomous Breathe", () -> CartRegistry.createEntityType(VenomousBreatheProjectile::new).func_220321_a(0.5F, 0.5F).func_220320_c().func_206830_a("cartaddon:venomous_breathe"));

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void registerEntityRenderers(FMLClientSetupEvent evt)
	{
		// The scale of 0 on all three axes draws the cube model at zero size, so the projectile's
		// visible trail comes from the particles it spawns each tick.
		RenderingRegistry.registerEntityRenderingHandler(VENOMOUS_BREATHE.get(), new AbilityProjectileRenderer.Factory(new CubeModel()).setScale(0, 0, 0));
	}
}
