/*
 * Holds the entity type registry objects for the Santoryu projectiles and pairs each with a
 * renderer during client setup. Projectile constructors such as RengokuTwoProjectile's fetch their
 * type with get(), so these fields must be registered before those projectiles are built. Three
 * types are drawn as crescents in one shared color. The visual type uses a textured beam model,
 * and the trail and tornado use a cube scaled to zero.
 */
package net.talsario.cartaddon.entities.projectiles.santoryu;

import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.renderers.abilities.MochiProjectileRenderer;

import xyz.pixelatedw.mineminenomi.entities.projectiles.rokushiki.RankyakuProjectile;
import xyz.pixelatedw.mineminenomi.models.abilities.CubeModel;
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.CrescentModel;
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.NoroNoroBeamModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SantoryuProjectiles
{

    /**
     * MERCIES_VISUAL takes the small arguments 0.025F, 0.025F and also calls func_220320_c, as
     * MERCIES_TRAIL and DRAGONS_WRATH do.
     */
    public static final RegistryObject<EntityType<MerciesVisualProjectile>> MERCIES_VISUAL = CartRegistry.registerEntityType("Mercies Visual", () -> CartRegistry.createEntityType(MerciesVisualProjectile::new).func_220321_a(0.025F, 0.025F).func_220320_c().func_206830_a("cartaddon:mercies_visual"));
	/**
	 * Takes the same 8.0F, 8.0F arguments as DRAGONS_WRATH but does not call func_220320_c.
	 */
	public static final RegistryObject<EntityType<SanzenDaisenSekaiProjectile>> SANZEN_DAISEN_SEKAI = CartRegistry.registerEntityType("Sanzen Daisen Sekai", () -> CartRegistry.createEntityType(SanzenDaisenSekaiProjectile::new).func_220321_a(8.0F, 8.0F).func_206830_a("cartaddon:sanzen_daisen_sekai"));
	public static final RegistryObject<EntityType<RankyakuProjectile>> RENGOKU = CartRegistry.registerEntityType("Rengoku Oni Giri", () -> CartRegistry.createEntityType(RankyakuProjectile::new).func_220321_a(5.25F, 0.5F).func_206830_a("cartaddon:rengoku_oni_giri"));
	/**
	 * RengokuTwoProjectile and HyakuhachiTwoProjectile both use RENGOKU_TWO, and its factory
	 * builds RengokuTwoProjectile.
	 */
	public static final RegistryObject<EntityType<RengokuTwoProjectile>> RENGOKU_TWO = CartRegistry.registerEntityType("Rengoku Two", () -> CartRegistry.createEntityType(RengokuTwoProjectile::new).func_220321_a(0.5F, 4.0F).func_206830_a("cartaddon:rengoku_two"));
	/**
	 * The trail the Hundred and Three Mercies dash leaves behind; it passes through entities.
	 */
	public static final RegistryObject<EntityType<MerciesTrailProjectile>> MERCIES_TRAIL = CartRegistry.registerEntityType("Mercies Trail", () -> CartRegistry.<MerciesTrailProjectile>createEntityType(MerciesTrailProjectile::new).func_220321_a(1.0F, 1.0F).func_220320_c().func_206830_a("cartaddon:mercies_trail"));
	/**
	 * The tornado of Kokujo O Tatsumaki.
	 */
	public static final RegistryObject<EntityType<KokujoOtatsumakiProjectile>> KOKUJO_O_TATSUMAKI = CartRegistry.registerEntityType("Kokujo O Tatsumaki", () -> CartRegistry.<KokujoOtatsumakiProjectile>createEntityType(KokujoOtatsumakiProjectile::new).func_220321_a(3.0F, 3.0F).func_206830_a("cartaddon:kokujo_o_tatsumaki"));

	/**
	 * Texture for the MERCIES_VISUAL beam model, under the cartaddon namespace.
	 */
	public static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/projectiles/three_mercies_visual.png");

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent event)
    {
		// The visual uses MochiProjectileRenderer with NoroNoroBeamModel, and TEXTURE takes the
		// place of a color.
		RenderingRegistry.registerEntityRenderingHandler(MERCIES_VISUAL.get(), new MochiProjectileRenderer.Factory(new NoroNoroBeamModel()).setTexture(TEXTURE));
		// The three crescents share one color and differ in scale. SANZEN_DAISEN_SEKAI is 0.5 by
		// 3.5 by 2.95 and glows, RENGOKU is 1.0 by 1.5 by 1.0, and RENGOKU_TWO keeps the factory's
		// default scale and rotation.
		RenderingRegistry.registerEntityRenderingHandler(SANZEN_DAISEN_SEKAI.get(), new AbilityProjectileRenderer.Factory(new CrescentModel()).setColor("#0d6f00").setScale(0.5d, 3.5d, 2.95d).setGlowing().setRotation(0f, 0f, 90f));
		RenderingRegistry.registerEntityRenderingHandler(RENGOKU.get(), new AbilityProjectileRenderer.Factory(new CrescentModel()).setColor("#0d6f00").setScale(1.0d, 1.5d, 1.0d).setRotation(0f, 0f, 90f));
		RenderingRegistry.registerEntityRenderingHandler(RENGOKU_TWO.get(), new AbilityProjectileRenderer.Factory(new CrescentModel()).setColor("#0d6f00"));
		// Scale 0 hides the cube: the trail is a marker and the tornado is seen through its particles.
		RenderingRegistry.registerEntityRenderingHandler(MERCIES_TRAIL.get(), new AbilityProjectileRenderer.Factory(new CubeModel()).setScale(0D));
		RenderingRegistry.registerEntityRenderingHandler(KOKUJO_O_TATSUMAKI.get(), new AbilityProjectileRenderer.Factory(new CubeModel()).setScale(0D));

	}
	
}
