/*
 * Registers six ability projectile entity types through WyRegistry and, on client setup, binds
 * each one to an AbilityProjectileRenderer factory. Each RegistryObject wraps a supplier, so the
 * EntityType is only built when the registry runs it; the builder chain sets a float pair and the
 * id string. NewHikenProjectile's world-and-thrower constructor reads NEW_HIKEN.get(), so that
 * type must be registered before such a projectile is created. The renderer method then reads
 * every RegistryObject, which pairs each type with a model, colour and scale.
 */
package net.talsario.cartaddon.entities.projectiles.meraextra;

import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.talsario.cartaddon.entities.projectiles.meraextra.Crimszs.BlackDaiEnkaiEnteiProjectile;
import net.talsario.cartaddon.entities.projectiles.meraextra.Crimszs.BlackDaiEnkaiOnibiProjectile;
import net.talsario.cartaddon.entities.projectiles.meraextra.Crimszs.BlueHiganProjectile;
import net.talsario.cartaddon.entities.projectiles.meraextra.Crimszs.BlueHikenProjectile;
import net.talsario.cartaddon.entities.projectiles.meraextra.Crimszs.BlueJujikaProjectile;

import xyz.pixelatedw.mineminenomi.models.abilities.CubeModel;
import xyz.pixelatedw.mineminenomi.models.abilities.SphereModel;
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.FistModel;
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.OnibiModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

/**
 * MOD-bus subscription, so registerEntityRenderers receives FMLClientSetupEvent.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class NewMeraProjectiles
{	
	
	
	/**
	 * Each id string passed to func_206830_a must stay unique. The float pair differs per type,
	 * e.g. 8 for the Hiken fists and 0.5 for Blue Higan.
	 */
	public static final RegistryObject<EntityType<NewHikenProjectile>> NEW_HIKEN = WyRegistry.registerEntityType("New Hiken", 
			() -> WyRegistry.createEntityType(NewHikenProjectile::new)
            .func_220320_c()
			.func_220321_a(8F, 8F)
            .func_206830_a("cartaddon:new_hiken"));

	/**
	 * Shares the 8F pair with NEW_HIKEN, and its renderer below also uses FistModel at scale 10.
	 * The two fists therefore differ on screen only in texture, colour and glow.
	 */
	public static final RegistryObject<EntityType<BlueHikenProjectile>> BLUE_HIKEN = WyRegistry.registerEntityType("Blue Hiken", 
			() -> WyRegistry.createEntityType(BlueHikenProjectile::new)
            .func_220320_c()
			.func_220321_a(8F, 8F)
            .func_206830_a("cartaddon:hiken_blue"));	
	
	/**
	 * The 1F pair lines up with the scale 1 given to its SphereModel renderer.
	 */
	public static final RegistryObject<EntityType<BlueJujikaProjectile>> BLUE_JUJIKA = WyRegistry.registerEntityType("Blue Jujika",  
			() -> WyRegistry.createEntityType(BlueJujikaProjectile::new)
            .func_220320_c()
			.func_220321_a(1F, 1F)
            .func_206830_a("cartaddon:jujika_blue"));
	
	/**
	 * Smallest pair here, 0.5F, matched by its CubeModel renderer scale of .5.
	 */
	public static final RegistryObject<EntityType<BlueHiganProjectile>> BLUE_HIGAN = WyRegistry.registerEntityType("Blue Higan",
			() -> WyRegistry.createEntityType(BlueHiganProjectile::new)
            .func_220320_c()
            .func_220321_a(.5F, .5F)
            .func_206830_a("cartaddon:higan_blue"));	
	
	/**
	 * Pair of 3F, while its renderer uses scale 15, five times that value.
	 */
	public static final RegistryObject<EntityType<BlackDaiEnkaiEnteiProjectile>> BLACK_DAI_ENKAI_ENTEI = WyRegistry.registerEntityType("Black Dai Enkai Entei", 
			() -> WyRegistry.createEntityType(BlackDaiEnkaiEnteiProjectile::new)
            .func_220320_c()
			.func_220321_a(3F, 3F)
            .func_206830_a("cartaddon:black_dai_enkai_entei"));
     
	/**
	 * Pair of 7.5F; the renderer's x and y scale of 3.75 is half of this.
	 */
	public static final RegistryObject<EntityType<BlackDaiEnkaiOnibiProjectile>> BLACK_DAI_ENKAI_ONIBI = WyRegistry.registerEntityType("Black Dai Enkai Onibi", 
			() -> WyRegistry.createEntityType(BlackDaiEnkaiOnibiProjectile::new)
            .func_220320_c()
			.func_220321_a(7.5F, 7.5F)
            .func_206830_a("cartaddon:black_dai_enkai_onibi"));
	
	/**
	 * OnlyIn(CLIENT) keeps this method off a dedicated server, where the rendering classes do not
	 * exist.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public static void registerEntityRenderers(final FMLClientSetupEvent evt)
	{
		// The get() calls are valid here because client setup runs after the entity registry is
		// filled.
		RenderingRegistry.registerEntityRenderingHandler(NEW_HIKEN.get(), new AbilityProjectileRenderer.Factory(new FistModel())
				.setTexture("hiken")
				.setScale(10)
				.setGlowing());				
		// Unlike NEW_HIKEN, this sets no texture and no glow, and instead gets the colour
		// arguments (0, 0, 0, 1).
		RenderingRegistry.registerEntityRenderingHandler(BLUE_HIKEN.get(), new AbilityProjectileRenderer.Factory(new FistModel())
				.setColor(0, 0, 0, 1)
				.setScale(10));
		// Scale 1 on a SphereModel, the same figure as this type's 1F pair.
		RenderingRegistry.registerEntityRenderingHandler(BLUE_JUJIKA.get(), new AbilityProjectileRenderer.Factory(new SphereModel())
				.setColor(0, 0, 0, 1)
				.setScale(1));
		// CubeModel at scale .5, matching the .5F pair.
		RenderingRegistry.registerEntityRenderingHandler(BLUE_HIGAN.get(), new AbilityProjectileRenderer.Factory(new CubeModel())
				.setColor(0, 0, 0, 1)
				.setScale(.5));
		// Scale 15 on a SphereModel gives the largest render in this method.
		RenderingRegistry.registerEntityRenderingHandler(BLACK_DAI_ENKAI_ENTEI.get(), new AbilityProjectileRenderer.Factory(new SphereModel())
				.setColor(0, 0, 0, 1)
				.setScale(15));
		// The z scale 1.875 is half of 3.75. The translate y is -3./2 * 5./8 = -1.5 * 0.625 =
		// -0.9375. The double literals matter: with int literals, 3/2 gives 1 and 5/8 gives 0, so
		// the offset would be 0.
		RenderingRegistry.registerEntityRenderingHandler(BLACK_DAI_ENKAI_ONIBI.get(), new AbilityProjectileRenderer.Factory(new OnibiModel())
				.setColor(0, 0, 0, 1)
				.setScale(3.75, 3.75, 1.875)
				.setTranslate(0, -3./2 * 5./8, 0));
	}
}
