/*
 * Declares the three projectile entity types of this group and, on the client, binds each one to a
 * renderer. Each RegistryObject is made through CartRegistry.registerEntityType with a supplier,
 * so the EntityType is built only when the registry resolves it. The projectile classes'
 * world-and-player constructors and the renderer method below call get() on these fields, so they
 * depend on that registration having run first. The class listens on the mod event bus, which is
 * where FMLClientSetupEvent is posted.
 */
package net.talsario.cartaddon.entities.projectiles.brawlerextra;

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
import xyz.pixelatedw.mineminenomi.models.abilities.SphereModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;
import xyz.pixelatedw.mineminenomi.renderers.abilities.StretchingProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BrawlerExtraProjectiles
{
	
	/**
	 * The three builders differ only in the factory, the two floats given to func_220321_a (0.5F
	 * here, 1F and 4F below) and the id string under the cartaddon namespace.
	 */
	public static final RegistryObject<EntityType<QueenPunchProjectile>> QUEEN_PUNCH = CartRegistry.registerEntityType("Queen Punch", 
			() -> CartRegistry.createEntityType(QueenPunchProjectile::new).func_220321_a(0.5F, 0.5F).func_220320_c().func_206830_a("cartaddon:queen_punch"));
	
	
	public static final RegistryObject<EntityType<GalaxyImpactProjectile>> GALAXY_IMPACT = CartRegistry.registerEntityType("Galaxy Impact", 
			() -> CartRegistry.createEntityType(GalaxyImpactProjectile::new).func_220321_a(1F, 1F).func_220320_c().func_206830_a("cartaddon:galaxy_impact"));
	
	public static final RegistryObject<EntityType<GalaxyDivideProjectile>> GALAXY_DIVIDE = CartRegistry.registerEntityType("Galaxy Divide", 
			() -> CartRegistry.createEntityType(GalaxyDivideProjectile::new).func_220321_a(4F, 4F).func_220320_c().func_206830_a("cartaddon:galaxy_divide"));
	

	/**
	 * Runs on the client only, during setup, after the entity types above can be resolved through
	 * get().
	 */
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void registerEntityRenderers(FMLClientSetupEvent event) 
	{
        RenderingRegistry.registerEntityRenderingHandler(QUEEN_PUNCH.get(), new AbilityProjectileRenderer.Factory(new SphereModel()).setColor("#271c1d").setScale(0D));
        RenderingRegistry.registerEntityRenderingHandler(GALAXY_IMPACT.get(), new AbilityProjectileRenderer.Factory(new SphereModel()).setColor("#b380fa").setGlowing().setScale(120D));
        // GALAXY_DIVIDE uses the stretching renderer with a cube model rather than a sphere, and
        // shares GALAXY_IMPACT's colour and glow.
        RenderingRegistry.registerEntityRenderingHandler(GALAXY_DIVIDE.get(), new StretchingProjectileRenderer.Factory(new CubeModel()).setStretchScale(5, 5).setGlowing().setColor("#b380fa").setScale(3D, 3D, 3D));
	}
	
}
