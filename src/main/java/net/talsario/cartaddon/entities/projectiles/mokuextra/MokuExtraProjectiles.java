/*
 * Registers the Smoke Blast projectile entity type through CartRegistry and, on client setup,
 * binds a cube-model projectile renderer to it. The renderer setup reads the registered
 * SMOKE_BLAST type with get(), so the registration has to exist before client setup runs.
 */
package net.talsario.cartaddon.entities.projectiles.mokuextra;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraft.entity.EntityType;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.talsario.cartaddon.cartapi.CartRegistry;

import xyz.pixelatedw.mineminenomi.models.abilities.CubeModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MokuExtraProjectiles
{
	/**
	 * Registered under the display name "Smoke Blast" with the id string "cartaddon:smoke_blast".
	 * The supplier defers building the type to CartRegistry.
	 */
	public static final RegistryObject<EntityType<SmokeBlastProjectile>> SMOKE_BLAST = CartRegistry.registerEntityType("Smoke Blast", 
			() -> CartRegistry.createEntityType(SmokeBlastProjectile::new).func_220321_a(2.5f, 2.5f).func_220320_c().func_206830_a("cartaddon:smoke_blast"));
	
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void registerEntityRenderers(FMLClientSetupEvent event)
	{
		// Scale 0D is passed to the renderer factory, so the visible smoke comes from the
		// particles the projectile spawns itself.
		RenderingRegistry.registerEntityRenderingHandler(SMOKE_BLAST.get(), new AbilityProjectileRenderer.Factory(new CubeModel()).setScale(0D));
	}
}
