/*
 * Declares six entity types through CartRegistry, each built lazily by a supplier and held in a
 * static RegistryObject. On the mod event bus it then binds a renderer factory to each type during
 * client setup and gives the clone type its attributes. Both handlers read the types through
 * get(), so they rely on the types being registered before those events fire. The renderer handler
 * and the attribute handler share nothing but these static fields.
 */
package net.talsario.cartaddon.entities.projectiles.noko;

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
import net.talsario.cartaddon.entities.mobs.ability.LotStiffenCloneEntity;
import net.talsario.cartaddon.entities.projectiles.hasshoken.KiryuKirikugiProjectile;
import net.talsario.cartaddon.entities.projectiles.susu.GokuroProjectile.SootCloudEntity;
import net.talsario.cartaddon.renderers.entities.LotStiffenCloneRenderer;

import xyz.pixelatedw.mineminenomi.models.abilities.CubeModel;
import xyz.pixelatedw.mineminenomi.models.abilities.SphereModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

/**
 * Registers the Noko entity types on the mod bus, plus their renderers and the clone's attributes.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class NokoProjectiles {

	/**
	 * The first argument is a display name. The string passed in the builder chain is the
	 * namespaced id, and ids must stay unique.
	 */
	public static final RegistryObject<EntityType<ShadeDanceProjectile>> SHADE_DANCE = CartRegistry.registerEntityType("Shade Dance",
			() -> CartRegistry.createEntityType(ShadeDanceProjectile::new).func_220321_a(0.2F, 0.2F).func_206830_a("cartaddon:shade_dance"));

	/**
	 * Unlike the projectile types, this living entity is given an attribute map in
	 * onEntityAttributeCreation and has its own renderer rather than an ability projectile
	 * renderer.
	 */
	public static final RegistryObject<EntityType<LotStiffenCloneEntity>> LOT_STIFFEN_CLONE = CartRegistry.registerEntityType("Lot Stiffen Clone",
			() -> CartRegistry.createEntityType(LotStiffenCloneEntity::new).func_206830_a("cartaddon:lot_stiffen"));

	public static final RegistryObject<EntityType<KiryuKirikugiProjectile>> RUN_HYPHA = CartRegistry.registerEntityType("Run Hypha",
			() -> CartRegistry.createEntityType(KiryuKirikugiProjectile::new).func_220321_a(3.0F, 3.0F).func_206830_a("cartaddon:run_hypha"));
	
	public static final RegistryObject<EntityType<SnowSporeProjectile>> SNOW_SPORE = CartRegistry.registerEntityType("Snow Spore",
			() -> CartRegistry.createEntityType(SnowSporeProjectile::new).func_220321_a(0.5F, 0.5F).func_220320_c().func_206830_a("cartaddon:venomous_breathe"));

	/**
	 * The builder calls run in a different order here than for Snow Spore, but each call sets a
	 * separate property of the builder.
	 */
	public static final RegistryObject<EntityType<SporeBombProjectile>> SPORE_BOMB = CartRegistry.registerEntityType("Spore Bomb",
			() -> CartRegistry.createEntityType(SporeBombProjectile::new).func_220320_c().func_220321_a(3.0f, 3.0f).func_206830_a("cartaddon:spore_bomb"));
	
	public static final RegistryObject<EntityType<SootCloudEntity>> SPORE_CLOUD = CartRegistry.registerEntityType("Spore Cloud",
			() -> CartRegistry.createEntityType(SootCloudEntity::new).func_206830_a("cartaddon:soot_cloud_entity"));

	/**
	 * Renderer classes exist only on the client, so this handler must stay client-only.
	 */
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void registerEntityRenderers(FMLClientSetupEvent event) {
		// The four colour values are red, green, blue and alpha, so an alpha of 0.85 draws a
		// slightly see-through violet sphere at half size on each axis.
		RenderingRegistry.registerEntityRenderingHandler(SHADE_DANCE.get(),
				new AbilityProjectileRenderer.Factory(new SphereModel<>()).setColor(0.9f, 0.3f, 1f, 0.85f).setScale(0.5D, 0.5D, 0.5D).setGlowing());

		// The clone is drawn by its own renderer, not by a projectile model.
		RenderingRegistry.registerEntityRenderingHandler(LOT_STIFFEN_CLONE.get(), new LotStiffenCloneRenderer.Factory());
		
		// A scale of 0 gives the cube model no visible size.
		RenderingRegistry.registerEntityRenderingHandler(RUN_HYPHA.get(),
				new AbilityProjectileRenderer.Factory(new CubeModel<>()).setScale(0.0D));
		
		// Same zero-size model, with the three axes given separately.
		RenderingRegistry.registerEntityRenderingHandler(SNOW_SPORE.get(),
				new AbilityProjectileRenderer.Factory(new CubeModel<>()).setScale(0.0D, 0.0D, 0.0D));
		
		// The colour is given as a hex string here, not as float components. The single scale
		// value of 16 makes this the largest model in the set.
		RenderingRegistry.registerEntityRenderingHandler(SPORE_BOMB.get(),
				new AbilityProjectileRenderer.Factory(new SphereModel<>()).setColor("#800080").setScale(16.0D).setGlowing());
		
		// A zero scale, as with Run Hypha, leaves the sphere with no visible size.
		RenderingRegistry.registerEntityRenderingHandler(SPORE_CLOUD.get(),
				new AbilityProjectileRenderer.Factory(new SphereModel<>()).setScale(0.0D));
	}

	/**
	 * The clone is the only entry here that is given attributes.
	 */
	@SubscribeEvent
	public static void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
		// Builds the map from the clone's own attribute builder and stores it for the clone's
		// type. A living entity type needs these attributes registered before it can be spawned.
		event.put(LOT_STIFFEN_CLONE.get(), LotStiffenCloneEntity.createAttributes().func_233813_a_());
	}

}
