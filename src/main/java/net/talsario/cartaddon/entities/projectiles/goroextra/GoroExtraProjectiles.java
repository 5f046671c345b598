/*
 * Declares the entity types for six lightning projectiles and, on the client, pairs each one with
 * a renderer. Each constant gives CartRegistry.registerEntityType a display name and a supplier.
 * The supplier builds the type from a projectile constructor, a hitbox size and a namespaced id,
 * so the builder chain runs only when the supplier is called. The projectile classes read these
 * constants through get() in their own constructors, and registerEntityRenderers reads them the
 * same way during client setup, so both rely on the types being registered first.
 */
package net.talsario.cartaddon.entities.projectiles.goroextra;

import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.init.CartResources;
import net.talsario.cartaddon.models.projectiles.ImpactWolfModel;

import xyz.pixelatedw.mineminenomi.models.abilities.SphereModel;
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.OnibiModel;
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.PheasantModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

/**
 * Subscribing on the MOD bus is what lets the static registerEntityRenderers method receive
 * FMLClientSetupEvent, and without it no renderer would be bound.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class GoroExtraProjectiles {
	
	public static final RegistryObject<EntityType<LowVoltageBirdProjectile>> LOW_VOLTAGE_BIRD = CartRegistry.registerEntityType("Low Voltage Bird", ()
		-> CartRegistry.createEntityType(LowVoltageBirdProjectile::new)
		.func_220320_c() // make this entity non-Persistent (doesn't save on the world)
		.func_220321_a(6F, 2.5F) // size
		.func_206830_a("cartaddon:low_voltage_bird")
	);
	
	public static final RegistryObject<EntityType<MediumVoltageWolfProjectile>> MEDIUM_VOLTAGE_WOLF = CartRegistry.registerEntityType("Medium Voltage Wolf", ()
		-> CartRegistry.createEntityType(MediumVoltageWolfProjectile::new)
		.func_220320_c() // make this entity non-Persistent (doesn't save on the world)
		.func_220321_a(4F, 4F) // size
		.func_206830_a("cartaddon:medium_voltage_wolf")
	);
	
	public static final RegistryObject<EntityType<HighVoltageDragonProjectile>> HIGH_VOLTAGE_DRAGON = CartRegistry.registerEntityType("High Voltage Dragon", ()
		-> CartRegistry.createEntityType(HighVoltageDragonProjectile::new)
		.func_220320_c() // make this entity non-Persistent (doesn't save on the world)
		.func_220321_a(4F, 4F) // size
		.func_206830_a("cartaddon:high_voltage_dragon")
	);
	
	/**
	 * Unlike the other five builders, this one does not call func_220320_c. Its display name and
	 * id say volt ball while the constant is LIGHTNING_BALL, so search by both when tracing it.
	 */
	public static final RegistryObject<EntityType<LightningBallProjectile>> LIGHTNING_BALL = CartRegistry.registerEntityType("Volt Ball", ()
		-> CartRegistry.createEntityType(LightningBallProjectile::new)
		.func_220321_a(2F, 2F)
		.func_206830_a("cartaddon:volt_ball")
	);
	
	/**
	 * The raigo types use a 15 by 15 box and the Forge builder settings for a tracking range of
	 * 1024 and an update interval of 1, so clients far away still track them and get updates every
	 * tick. RAIGO and ENEL_RAIGO differ only in the class they build and their ids.
	 */
	public static final RegistryObject<EntityType<ReworkedRaigoProjectile>> RAIGO = CartRegistry.registerEntityType("Reworked Raigo", ()
			-> CartRegistry.createEntityType(ReworkedRaigoProjectile::new)
			.func_220320_c()
			.func_220321_a(15F, 15F)
			.setUpdateInterval(1)
			.setTrackingRange(1024)
			.func_206830_a("cartaddon:raigo")
			);
	
	public static final RegistryObject<EntityType<EnelRaigoProjectile>> ENEL_RAIGO = CartRegistry.registerEntityType("Enel Raigo", ()
			-> CartRegistry.createEntityType(EnelRaigoProjectile::new)
			.func_220320_c()
			.func_220321_a(15F, 15F)
			.setUpdateInterval(1)
			.setTrackingRange(1024)
			.func_206830_a("cartaddon:enel_raigo")
			);
	
	/**
	 * Runs only on the client, during client setup. Scales are set per type and are not derived
	 * from the hitbox, so the 6 by 2.5 bird box is drawn at scale 5.
	 */
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void registerEntityRenderers(final FMLClientSetupEvent event) {
		
		RenderingRegistry.registerEntityRenderingHandler(LIGHTNING_BALL.get(), new AbilityProjectileRenderer.Factory(new SphereModel())
				.setTexture(CartResources.LIGHTNING_PROJECTILE_TEXTURE)
				.setScale(5D)
				);
		
		RenderingRegistry.registerEntityRenderingHandler(LOW_VOLTAGE_BIRD.get(), new AbilityProjectileRenderer.Factory(new PheasantModel())
				.setScale(5D)
				.setTexture(CartResources.LIGHTNING_PROJECTILE_TEXTURE)
				);
		
		RenderingRegistry.registerEntityRenderingHandler(MEDIUM_VOLTAGE_WOLF.get(), new AbilityProjectileRenderer.Factory(new ImpactWolfModel())
				.setScale(4.5D)
				.setTexture(CartResources.LIGHTNING_PROJECTILE_TEXTURE)
				);
		
		RenderingRegistry.registerEntityRenderingHandler(HIGH_VOLTAGE_DRAGON.get(), new AbilityProjectileRenderer.Factory(new OnibiModel())
				.setScale(2D)
				.setTexture(CartResources.LIGHTNING_PROJECTILE_TEXTURE)
				.setTranslate(0D, -15D / 16D, 0D)
				);
		
		// Both raigo spheres skip setTexture and are drawn with the flat RGBA color 87, 85, 73,
		// 255 at scale 60.
		RenderingRegistry.registerEntityRenderingHandler(RAIGO.get(), new AbilityProjectileRenderer.Factory(new SphereModel())
				.setColor(87, 85, 73, 255)
				.setScale(60D)
				);
		
		RenderingRegistry.registerEntityRenderingHandler(ENEL_RAIGO.get(), new AbilityProjectileRenderer.Factory(new SphereModel())
				.setColor(87, 85, 73, 255)
				.setScale(60D)
				);
		
	}
}
