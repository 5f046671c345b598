/*
 * Registers the five Mori entity types through CartRegistry and, on client setup, binds each one
 * to a renderer built from a base-library model. Each field's supplier pairs an entity constructor
 * with two floats and a cartaddon id, and the projectile classes pass these fields' get() results
 * to their super constructors. Every renderer except ROOT_ROAD's uses the colour #2e280b.
 */
package net.talsario.cartaddon.entities.projectiles.mori;

import net.talsario.cartaddon.cartapi.CartRegistry;
import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import xyz.pixelatedw.mineminenomi.models.abilities.CubeModel;
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.FistModel;
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.PillarModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;
import xyz.pixelatedw.mineminenomi.renderers.abilities.StretchingProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MoriProjectiles
{
	/**
	 * Nothing in the supplier runs until CartRegistry calls it, so the MoriSkewerProjectile::new
	 * reference is only turned into a type at that point.
	 */
	public static final RegistryObject<EntityType<MoriSkewerProjectile>> MORI_SKEWER = CartRegistry.registerEntityType("Mori Skewer",
			() -> CartRegistry.createEntityType(MoriSkewerProjectile::new).func_220321_a(0.4F, 0.4F).func_206830_a("cartaddon:mori_skewer"));
	/**
	 * The field name and the registered name differ here: MORI_PILLAR registers as Mori Groves,
	 * with id cartaddon:mori_groves.
	 */
	public static final RegistryObject<EntityType<MoriPillarEntity>> MORI_PILLAR = CartRegistry.registerEntityType("Mori Groves",
			() -> CartRegistry.createEntityType(MoriPillarEntity::new).func_220321_a(0.4F, 0.4F).func_206830_a("cartaddon:mori_groves"));
	public static final RegistryObject<EntityType<PiercingBlowsProjectile>> PIERCING_BLOWS = CartRegistry.registerEntityType("Piercing Blows",
			() -> CartRegistry.createEntityType(PiercingBlowsProjectile::new).func_220321_a(0.5F, 0.5F).func_206830_a("cartaddon:piercing_blows"));
	/**
	 * KINNIKU_GATLING is the only large type at 5 by 5; the other four use 0.4 or 0.5.
	 */
	public static final RegistryObject<EntityType<KinnikuGatlingProjectile>> KINNIKU_GATLING = CartRegistry.registerEntityType("Kinniku Gatling",
			() -> CartRegistry.createEntityType(KinnikuGatlingProjectile::new).func_220321_a(5F, 5F).func_206830_a("cartaddon:kinniku_gatling"));
	public static final RegistryObject<EntityType<RootRoadProjectile>> ROOT_ROAD = CartRegistry.registerEntityType("Root Road",
			() -> CartRegistry.createEntityType(RootRoadProjectile::new).func_220321_a(0.5F, 0.5F).func_206830_a("cartaddon:root_road"));

	/**
	 * Client-only. Each call casts the type to a raw EntityType before registering it, and every
	 * get() call needs registration to be done already, as it is by client setup.
	 */
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void registerEntityRenderers(FMLClientSetupEvent event)
	{
		// MORI_SKEWER and PIERCING_BLOWS both stretch a pillar model. The skewer uses scale 1, 1,
		// 3 with stretch 1, while the blows use 3 on every axis with stretch 1.45.
		RenderingRegistry.registerEntityRenderingHandler((EntityType) MORI_SKEWER.get(), 
				(new StretchingProjectileRenderer.Factory(new PillarModel())).setStretchScale(1D, 1D).setColor("#2e280b").setScale(1D, 1D, 3D));
		// MORI_PILLAR draws a pillar that does not stretch, scaled 6, 6, 8.
		RenderingRegistry.registerEntityRenderingHandler((EntityType) MORI_PILLAR.get(),
				(new AbilityProjectileRenderer.Factory(new PillarModel())).setColor("#2e280b").setScale(6D, 6D, 8D));
		RenderingRegistry.registerEntityRenderingHandler((EntityType) PIERCING_BLOWS.get(),
				(new StretchingProjectileRenderer.Factory(new PillarModel())).setStretchScale(1.45D, 1.45D).setColor("#2e280b").setScale(3D, 3D, 3D));
		RenderingRegistry.registerEntityRenderingHandler((EntityType) KINNIKU_GATLING.get(),
				(new AbilityProjectileRenderer.Factory(new FistModel())).setColor("#2e280b").setScale(13D, 13D, 13D));
		// Unlike the others, ROOT_ROAD gets a cube model at scale 0 and no colour.
		RenderingRegistry.registerEntityRenderingHandler((EntityType) ROOT_ROAD.get(),
				(new AbilityProjectileRenderer.Factory(new CubeModel())).setScale(0D));

	}
}
