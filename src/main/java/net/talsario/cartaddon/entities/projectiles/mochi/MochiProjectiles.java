/*
 * Declares the mochi entity types, their client renderers and the one attribute set needed among
 * them. Each public static field registers a type through CartRegistry when the class loads,
 * handing over a supplier that builds the type from an entity constructor, two floats and an id in
 * the cartaddon namespace. On the mod event bus, the client setup handler looks each type up
 * through get() and binds a renderer factory to it, while the attribute handler attaches
 * attributes to KURI_MOCHI. PastryRiverProjectile and YakiMochiProjectile pass their own type from
 * these fields to their super constructors.
 */
package net.talsario.cartaddon.entities.projectiles.mochi;

import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.entities.mobs.ability.KuriMochiEntity;
import net.talsario.cartaddon.models.abilities.ChikaraMochiModel;
import net.talsario.cartaddon.models.abilities.KakuMochiLeftProjectileModel;
import net.talsario.cartaddon.models.abilities.KakuMochiRightProjectileModel;
import net.talsario.cartaddon.models.abilities.MochiBarrageModel;
import net.talsario.cartaddon.models.abilities.MochiDonutModel;
import net.talsario.cartaddon.models.abilities.PastryRiverModel;
import net.talsario.cartaddon.models.abilities.YakiMochiProjectileModel;
import net.talsario.cartaddon.renderers.abilities.MochiProjectileRenderer;
import net.talsario.cartaddon.renderers.entities.KuriMochiOtherRenderer;
import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import xyz.pixelatedw.mineminenomi.models.abilities.CubeModel;
import xyz.pixelatedw.mineminenomi.models.abilities.EntityArmModel;
import xyz.pixelatedw.mineminenomi.models.abilities.SphereModel;
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.PillarModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;
import xyz.pixelatedw.mineminenomi.renderers.abilities.StretchingProjectileRenderer;

/**
 * Listening on the MOD bus is what delivers FMLClientSetupEvent and EntityAttributeCreationEvent
 * to the static handlers below.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MochiProjectiles 
{
	
	/**
	 * Every field follows one pattern: a name for CartRegistry, then a supplier that runs
	 * createEntityType on the constructor reference, passes two floats to func_220321_a and the
	 * namespaced id to func_206830_a. Nothing inside the lambda runs until CartRegistry calls the
	 * supplier.
	 */
	public static final RegistryObject<EntityType<MochiHadanProjectile>> MOCHI_HADAN = CartRegistry.registerEntityType("Mochi Hadan", () -> CartRegistry.createEntityType(MochiHadanProjectile::new).func_220321_a(1f, 1f).func_206830_a("cartaddon:mochi_hadan"));
	public static final RegistryObject<EntityType<GatlingMochiProjectile>> GATLING_MOCHI = CartRegistry.registerEntityType("Gatling Mochi", () -> CartRegistry.createEntityType(GatlingMochiProjectile::new).func_220321_a(0.5f, 0.5f).func_206830_a("cartaddon:gatling_mochi"));
	public static final RegistryObject<EntityType<MochiBetterElephantGunProjectile>> MOCHI_BETTER_ELEPHANT = CartRegistry.registerEntityType("Mochi Better Elephant Gun", () -> CartRegistry.createEntityType(MochiBetterElephantGunProjectile::new).func_220321_a(5f, 5f).func_206830_a("cartaddon:mochi_better_elephant_gun"));
	public static final RegistryObject<EntityType<YakiMochiProjectile>> YAKI_MOCHI = CartRegistry.registerEntityType("Yaki Mochi", () -> CartRegistry.createEntityType(YakiMochiProjectile::new).func_220321_a(2.5f, 2.5f).func_206830_a("cartaddon:yaki_mochi"));
	/**
	 * KURI_MOCHI holds KuriMochiEntity from the mobs package rather than a projectile class, and
	 * it is the only type that gets an entry in onEntityAttributeCreation. Its pair 0.1 and 4.0 is
	 * one of only four unequal pairs, along with PASTRY_RIVER, MOCHI_BARRAGE and DOWN_SLAM.
	 */
	public static final RegistryObject<EntityType<KuriMochiEntity>> KURI_MOCHI = CartRegistry.registerEntityType("Kuri Mochi New", () -> CartRegistry.createEntityType(KuriMochiEntity::new).func_220321_a(0.1F, 4.0f).func_206830_a("cartaddon:kuri_mochi_new"));
	public static final RegistryObject<EntityType<KuriMochiProjectile>> KURI_MOCHI_PROJECTILE = CartRegistry.registerEntityType("Kuri Mochi Projectile", () -> CartRegistry.createEntityType(KuriMochiProjectile::new).func_220321_a(1f, 1f).func_206830_a("cartaddon:kuri_mochi_projectile"));
	public static final RegistryObject<EntityType<MochiGrabProjectile>> MOCHI_GRAB = CartRegistry.registerEntityType("Mochi Grab", () -> CartRegistry.createEntityType(MochiGrabProjectile::new).func_220321_a(1f, 1f).func_206830_a("cartaddon:mochi_grab"));
	/**
	 * The 14 and 32 here are the same figures PastryRiverProjectile passes to
	 * setEntityCollisionSize as 14, 32, 14.
	 */
	public static final RegistryObject<EntityType<PastryRiverProjectile>> PASTRY_RIVER = CartRegistry.registerEntityType("Pastry River", () -> CartRegistry.createEntityType(PastryRiverProjectile::new).func_220321_a(14f, 32f).func_206830_a("cartaddon:pastry_river"));
	public static final RegistryObject<EntityType<MochiBarrageProjectile>> MOCHI_BARRAGE = CartRegistry.registerEntityType("Mochi Barrage", () -> CartRegistry.createEntityType(MochiBarrageProjectile::new).func_220321_a(2f, 5f).func_206830_a("cartaddon:mochi_barrage"));
	public static final RegistryObject<EntityType<DownSlamMochiProjectile>> DOWN_SLAM = CartRegistry.registerEntityType("Down Slam", () -> CartRegistry.createEntityType(DownSlamMochiProjectile::new).func_220321_a(2f, 5f).func_206830_a("cartaddon:down_slam"));
	public static final RegistryObject<EntityType<ChikaraMochiProjectile>> CHIKARA_MOCHI = CartRegistry.registerEntityType("Chikara Mochi", () -> CartRegistry.createEntityType(ChikaraMochiProjectile::new).func_220321_a(5f, 5f).func_206830_a("cartaddon:chikara_mochi"));
	/**
	 * KAKU_MOCHI_RIGHT, KAKU_MOCHI_LEFT and ANEMONE all construct ChikaraMochiProjectile, as
	 * CHIKARA_MOCHI does. Because they are separate types, each can be bound to its own model and
	 * scale in registerEntityRenderers while sharing the behaviour of that one entity class.
	 */
	public static final RegistryObject<EntityType<ChikaraMochiProjectile>> KAKU_MOCHI_RIGHT = CartRegistry.registerEntityType("Kaku Mochi Right", () -> CartRegistry.createEntityType(ChikaraMochiProjectile::new).func_220321_a(1f, 1f).func_206830_a("cartaddon:kaku_mochi_right"));
	public static final RegistryObject<EntityType<ChikaraMochiProjectile>> KAKU_MOCHI_LEFT = CartRegistry.registerEntityType("Kaku Mochi Left", () -> CartRegistry.createEntityType(ChikaraMochiProjectile::new).func_220321_a(1f, 1f).func_206830_a("cartaddon:kaku_mochi_left"));
	public static final RegistryObject<EntityType<DonutProjectile>> DONUT = CartRegistry.registerEntityType("Donut", () -> CartRegistry.createEntityType(DonutProjectile::new).func_220321_a(1f, 1f).func_206830_a("cartaddon:donut"));
	public static final RegistryObject<EntityType<ChikaraMochiProjectile>> ANEMONE = CartRegistry.registerEntityType("Anemone", () -> CartRegistry.createEntityType(ChikaraMochiProjectile::new).func_220321_a(1f, 1f).func_206830_a("cartaddon:anemone"));
	
	/**
	 * Textures for the model-based renderers below. All of them except KAKU_TEXTURE sit under the
	 * cartaddon namespace in textures/models/projectiles.
	 */
	public static final ResourceLocation YAKI_TEXTURE = new ResourceLocation("cartaddon", "textures/models/projectiles/yaki_mochi_fist.png");
	public static final ResourceLocation RIVER_TEXTURE = new ResourceLocation("cartaddon", "textures/models/projectiles/pastry_river.png");
	public static final ResourceLocation BARRAGE_TEXTURE = new ResourceLocation("cartaddon", "textures/models/projectiles/mochi_barrage.png");
	public static final ResourceLocation CHIKARA_TEXTURE = new ResourceLocation("cartaddon", "textures/models/projectiles/chikara_mochi.png");
	/**
	 * KAKU_TEXTURE resolves against the mineminenomi namespace rather than cartaddon, and both
	 * Kaku Mochi models use it.
	 */
	public static final ResourceLocation KAKU_TEXTURE = new ResourceLocation("mineminenomi", "textures/models/zoanmorph/buso.png");
	public static final ResourceLocation MOCHI_DONUT = new ResourceLocation("cartaddon", "textures/models/projectiles/mochi_donut.png");
	
	/**
	 * Runs only on the client. Every get() call here needs the entity types to be registered
	 * already, which is the case by the time client setup fires. The factories come from three
	 * shared renderer classes, each given a model and either a hex colour or a texture; KURI_MOCHI
	 * instead uses KuriMochiOtherRenderer.
	 */
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void registerEntityRenderers(FMLClientSetupEvent event)
	{
		RenderingRegistry.registerEntityRenderingHandler(MOCHI_HADAN.get(), new AbilityProjectileRenderer.Factory(new SphereModel()).setColor("#ffffff").setScale(0.5D));
		// GATLING_MOCHI and MOCHI_GRAB share the arm model setup and differ only in stretch scale,
		// 1.45 against 1.65. MOCHI_BETTER_ELEPHANT uses the same model with stretch 10 and scale
		// 13 on each axis.
		RenderingRegistry.registerEntityRenderingHandler(GATLING_MOCHI.get(), new StretchingProjectileRenderer.Factory(new EntityArmModel()).setStretchScale(1.45D, 1.45D).setColor("#ffffff").setScale(3D, 3D, 3D));
		RenderingRegistry.registerEntityRenderingHandler(MOCHI_BETTER_ELEPHANT.get(), new StretchingProjectileRenderer.Factory(new EntityArmModel()).setStretchScale(10D, 10D, 10D).setColor("#ffffff").setScale(13D, 13D, 13D));
		RenderingRegistry.registerEntityRenderingHandler(YAKI_MOCHI.get(), new AbilityProjectileRenderer.Factory(new YakiMochiProjectileModel<>()).setTexture(YAKI_TEXTURE));
		// KuriMochiOtherRenderer's factory takes no model or settings here, so whatever it draws
		// is fixed inside that renderer.
		RenderingRegistry.registerEntityRenderingHandler(KURI_MOCHI.get(), new KuriMochiOtherRenderer.Factory());
		// A white pillar scaled 0.55 on its first two axes and 0.40 on the third.
		RenderingRegistry.registerEntityRenderingHandler(KURI_MOCHI_PROJECTILE.get(), new AbilityProjectileRenderer.Factory(new PillarModel()).setColor("#ffffff").setScale(0.55D, 0.55F, 0.40D));
		RenderingRegistry.registerEntityRenderingHandler(MOCHI_GRAB.get(), new StretchingProjectileRenderer.Factory(new EntityArmModel()).setStretchScale(1.65D, 1.65D).setColor("#ffffff").setScale(3D, 3D, 3D));
		RenderingRegistry.registerEntityRenderingHandler(PASTRY_RIVER.get(), new AbilityProjectileRenderer.Factory(new PastryRiverModel()).setTexture(RIVER_TEXTURE).setScale(1D));
		RenderingRegistry.registerEntityRenderingHandler(MOCHI_BARRAGE.get(), new MochiProjectileRenderer.Factory(new MochiBarrageModel()).setTexture(BARRAGE_TEXTURE));
		// DOWN_SLAM reuses the barrage model and texture at scale 5, so the two types differ on
		// screen only in size.
		RenderingRegistry.registerEntityRenderingHandler(DOWN_SLAM.get(), new MochiProjectileRenderer.Factory(new MochiBarrageModel()).setTexture(BARRAGE_TEXTURE).setScale(5D));
		RenderingRegistry.registerEntityRenderingHandler(CHIKARA_MOCHI.get(), new MochiProjectileRenderer.Factory(new ChikaraMochiModel()).setTexture(CHIKARA_TEXTURE).setScale(3D));
		RenderingRegistry.registerEntityRenderingHandler(KAKU_MOCHI_RIGHT.get(), new MochiProjectileRenderer.Factory(new KakuMochiRightProjectileModel()).setTexture(KAKU_TEXTURE).setScale(1.5D));
		RenderingRegistry.registerEntityRenderingHandler(KAKU_MOCHI_LEFT.get(), new MochiProjectileRenderer.Factory(new KakuMochiLeftProjectileModel()).setTexture(KAKU_TEXTURE).setScale(1.5D));
		RenderingRegistry.registerEntityRenderingHandler(DONUT.get(), new MochiProjectileRenderer.Factory(new MochiDonutModel()).setTexture(MOCHI_DONUT).setScale(2D));
		// ANEMONE stretches a cube model but flattens it to 0.1 on the third scale axis, against 3
		// on the other two.
		RenderingRegistry.registerEntityRenderingHandler(ANEMONE.get(), new StretchingProjectileRenderer.Factory(new CubeModel()).setStretchScale(3D, 3D).setColor("#ffffff").setScale(3D, 3D, 0.1D));
	}

	/**
	 * KuriMochiEntity.createAttributes supplies the builder, and func_233813_a_ is applied to it
	 * before the result is stored against the KURI_MOCHI type.
	 */
	@SubscribeEvent
	public static void onEntityAttributeCreation(EntityAttributeCreationEvent event)
	{
		event.put(KURI_MOCHI.get(), KuriMochiEntity.createAttributes().func_233813_a_());
	}
	
}
