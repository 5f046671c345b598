/*
 * Registers the three Uo Seiryu projectile entity types and binds their client renderers. The
 * types are Bolo Breath, Kaifu and Uo Tornado. Each field wraps a builder created lazily through
 * CartRegistry. The firing constructors of the three projectile classes read these fields, so
 * registration must complete before any of them is fired. The renderer handler runs on the mod
 * event bus during client setup. It pairs each type with a model. Bolo Breath is hidden, Kaifu is
 * a cyan crescent, and the tornado is textured.
 */
package net.talsario.cartaddon.entities.projectiles.uoseiryu;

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
import net.talsario.cartaddon.models.abilities.UoTornadoModel;

import xyz.pixelatedw.mineminenomi.models.abilities.CubeModel;
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.CrescentModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SeiryuProjectiles
{
	/**
	 * Uses BoloBreathProjectile's two-argument constructor. Unlike the other two entries here,
	 * this builder carries the extra builder call also used for the twin-barrel bullets.
	 */
	public static final RegistryObject<EntityType<BoloBreathProjectile>> BOLO_BREATH = CartRegistry.registerEntityType("Bolo Breath", 
			() -> CartRegistry.createEntityType(BoloBreathProjectile::new).func_220321_a(3, 3).func_220320_c().func_206830_a("cartaddon:bolo_breath"));
	
	/**
	 * Kaifu is given a narrow, tall box of 0.5 by 4 to match its crescent shape.
	 */
	public static final RegistryObject<EntityType<KaifuProjectile>> KAIFU = CartRegistry.registerEntityType("Kaifu", 
			() -> CartRegistry.createEntityType(KaifuProjectile::new).func_220321_a(0.5f, 4f).func_206830_a("cartaddon:kaifu"));
	
	/**
	 * The tornado gets the largest dimensions, 8 by 20, in keeping with its render scale of 15 by
	 * 35 by 15.
	 */
	public static final RegistryObject<EntityType<UoTornadoProjectile>> UO_TORNADO = CartRegistry.registerEntityType("Uo Tornado", 
			() -> CartRegistry.createEntityType(UoTornadoProjectile::new).func_220321_a(8, 20).func_206830_a("cartaddon:uo_tornado"));
	
	/**
	 * Only the Uo Tornado renderer reads this texture.
	 */
	public static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/projectiles/tornado.png");
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public static void registerEntityRenderers(FMLClientSetupEvent event)
	{
		// Scale 0 collapses the cube model. The breath is then seen only through the particles
		// BoloBreathProjectile spawns each tick.
		RenderingRegistry.registerEntityRenderingHandler(BOLO_BREATH.get(), new AbilityProjectileRenderer.Factory(new CubeModel()).setScale(0D));
		// Glowing cyan, #2dfad1, marks the Kaifu crescent.
		RenderingRegistry.registerEntityRenderingHandler(KAIFU.get(), new AbilityProjectileRenderer.Factory(new CrescentModel()).setColor("#2dfad1").setGlowing());
		// A custom tornado model stretched to 15 by 35 by 15 and drawn with TEXTURE.
		RenderingRegistry.registerEntityRenderingHandler(UO_TORNADO.get(), new AbilityProjectileRenderer.Factory(new UoTornadoModel()).setScale(15, 35, 15).setTexture(TEXTURE));
	}
}
