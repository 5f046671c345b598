/*
 * Declares the entity types for six ability projectiles and, on the client only, binds each one to
 * a renderer. Each static field registers a supplier that builds the type from its projectile's
 * factory constructor and sets a hitbox size and registry id. The projectile classes fetch these
 * types through get() in their spawning constructors. The renderer method runs at client setup,
 * after the types are registered, so its get() calls find them.
 */
package net.talsario.cartaddon.entities.projectiles.swordsmenextra;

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
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.CrescentModel;
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.OnibiModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

/**
 * Listens on the mod-lifecycle bus, not the game bus, because FMLClientSetupEvent is posted there.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SwordsmenExtraProjectiles
{
	/**
	 * The hitbox is 14 wide and 0.75 tall, a flat wide slash, and the type is also made
	 * fire-immune.
	 */
	public static final RegistryObject<EntityType<DivineDepartureProjectile>> DIVINE_DEPARTURE = CartRegistry.registerEntityType("Divine Departure", () -> CartRegistry.createEntityType(DivineDepartureProjectile::new).func_220321_a(14F, 0.75F).func_220320_c().func_206830_a("cartaddon:divine_departure"));
	/**
	 * Width and height are the reverse of Divine Departure's: 1.5 wide and 22 tall, a vertical
	 * slash.
	 */
	public static final RegistryObject<EntityType<VoidShatteringSlashProjectile>> VOID_SHATTERING_SLASH = CartRegistry.registerEntityType("Void Shattering Slash", () -> CartRegistry.createEntityType(VoidShatteringSlashProjectile::new).func_220320_c().func_220321_a(1.5F, 22F).func_206830_a("cartaddon:void_shattering_slash"));
	public static final RegistryObject<EntityType<ReworkedYakkodoriProjectile>> YAKKODORI = CartRegistry.registerEntityType("Yakkodori", () -> CartRegistry.createEntityType(ReworkedYakkodoriProjectile::new).func_220321_a(14F, 0.75F).func_206830_a("cartaddon:yakkodori"));
	public static final RegistryObject<EntityType<ReworkedSanbyakurokujuPoundHoProjectile>> SANBYAKUROKUJU_POUND_HO = CartRegistry.registerEntityType("Sanbyakurokuju Pound Ho", () -> CartRegistry.createEntityType(ReworkedSanbyakurokujuPoundHoProjectile::new).func_220321_a(2F, 2F).func_206830_a("cartaddon:sanbyakurokuju_pound_ho"));
	/**
	 * PandemoniumProjectile takes an EntityType<Entity>, so its factory hands the type on raw.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static final RegistryObject<EntityType<PandemoniumProjectile>> PANDEMONIUM = CartRegistry.registerEntityType("Pandemonium", () -> CartRegistry.<PandemoniumProjectile>createEntityType((type, world) -> new PandemoniumProjectile((EntityType) type, world)).func_220321_a(1.0F, 1.0F).func_206830_a("cartaddon:pandemonium"));
	/**
	 * Registered through WyRegistry's helpers rather than CartRegistry, with a fire-immune 7.5 by
	 * 7.5 hitbox.
	 */
	public static final RegistryObject<EntityType<HiryuKaenProjectile>> HIRYU_KAEN = WyRegistry.registerEntityType("Hiryu Kaen", () -> WyRegistry.createEntityType(HiryuKaenProjectile::new).func_220320_c().func_220321_a(7.5F, 7.5F).func_206830_a("cartaddon:hiryu_kaen"));

	/**
	 * Client-only, so server builds never load the renderer and model classes.
	 */
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void registerEntityRenderers(FMLClientSetupEvent event)
	{
		// Divine Departure and Yakkodori share the crescent model, its scale and its 90-degree z
		// rotation. They differ in colour and in the glow set here.
		RenderingRegistry.registerEntityRenderingHandler(DIVINE_DEPARTURE.get(), new AbilityProjectileRenderer.Factory(new CrescentModel()).setColor("#e3e3e3").setScale(0.5, 3.5, 2.95).setGlowing().setRotation(0, 0, 90));
		RenderingRegistry.registerEntityRenderingHandler(VOID_SHATTERING_SLASH.get(), new AbilityProjectileRenderer.Factory(new CrescentModel()).setColor("#e3e3e3").setScale(1.25, 7, 3));
		RenderingRegistry.registerEntityRenderingHandler(YAKKODORI.get(), new AbilityProjectileRenderer.Factory(new CrescentModel()).setColor("#5BD7FA").setRotation(0, 0, 90).setScale(0.5, 3.5, 2.95));
		// A uniform scale of 3 on the cube, with a spiral effect added on top of the plain colour.
		RenderingRegistry.registerEntityRenderingHandler(SANBYAKUROKUJU_POUND_HO.get(), new AbilityProjectileRenderer.Factory(new CubeModel()).setScale(3).setColor("#5BD7FA").addEffect(AbilityProjectileRenderer.Effect.SPIRAL));
		// Scale 0 hides the cube: Pandemonium is a marker with no look of its own.
		RenderingRegistry.registerEntityRenderingHandler(PANDEMONIUM.get(), new AbilityProjectileRenderer.Factory(new CubeModel()).setScale(0D));
		// The onibi model is scaled to 3.75, 3.75 and 1.875 and shifted down by 3.75 / 4 = 0.9375.
		// Its colour is given as RGBA floats instead of a hex string.
		RenderingRegistry.registerEntityRenderingHandler(HIRYU_KAEN.get(), new AbilityProjectileRenderer.Factory(new OnibiModel()).setColor(0.4F, 0.15F, 0.4F, 1F).setScale(3.75, 3.75, 3.75 / 2).setGlowing().setTranslate(0, (-3.75) / 4, 0));
	}
}
