/*
 * Declares the entity types for the Susu projectiles, the soot cloud and the pillar. Each type is
 * built lazily through a supplier and registered under a display name. On the client, each type is
 * bound to a shared projectile renderer around a model with its own scale, color or texture.
 * GOKURO spawns SOOT_CLOUD entities when it hits a block, so both types must be registered before
 * a Gokuro can land. registerEntityRenderers calls get() on every RegistryObject, so it relies on
 * registration having finished before client setup runs.
 */
package net.talsario.cartaddon.entities.projectiles.susu;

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
import net.talsario.cartaddon.models.projectiles.CrowModel;

import xyz.pixelatedw.mineminenomi.models.abilities.SphereModel;
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.CrescentModel;
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.PillarModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

/**
 * Needs the MOD bus so FMLClientSetupEvent reaches registerEntityRenderers.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SusuProjectiles
{
	/**
	 * The hit box is 0.5 by 0.5 blocks, the same as the 0.5 render scale given to its sphere in
	 * registerEntityRenderers.
	 */
	public static final RegistryObject<EntityType<GokuroProjectile>> GOKURO = CartRegistry.registerEntityType("Gokuro", () -> CartRegistry.<GokuroProjectile>createEntityType(GokuroProjectile::new).func_220321_a(0.5F, 0.5F).func_206830_a("cartaddon:gokuro"));
	/**
	 * No size is set here, unlike the other entries.
	 */
	public static final RegistryObject<EntityType<GokuroProjectile.SootCloudEntity>> SOOT_CLOUD = CartRegistry.registerEntityType("Soot Cloud", () -> CartRegistry.createEntityType(GokuroProjectile.SootCloudEntity::new).func_206830_a("cartaddon:soot_cloud_entity"));
	/**
	 * At 2 by 2 blocks, this is the largest hit box set among these builders.
	 */
	public static final RegistryObject<EntityType<ShokuroProjectile>> SHOKURO = CartRegistry.registerEntityType("Shokuro", () -> CartRegistry.<ShokuroProjectile>createEntityType(ShokuroProjectile::new).func_220321_a(2.0F, 2.0F).func_206830_a("cartaddon:shokuro"));
	/**
	 * Unlike the other entries, the builder here comes from WyRegistry, while the registration
	 * itself still goes through CartRegistry.
	 */
	public static final RegistryObject<EntityType<HijonnaKukuuProjectile>> HIJONNA_KUKUU = CartRegistry.registerEntityType("Hijona Kukuu", () -> WyRegistry.<HijonnaKukuuProjectile>createEntityType(HijonnaKukuuProjectile::new).func_220321_a(0.5F, 0.5F).func_206830_a("cartaddon:hijonna_kukuu"));
	/**
	 * The size given here is 0.4 by 0.4 blocks at build time.
	 */
	public static final RegistryObject<EntityType<SusuPillarEntity>> SUSU_PILLAR = CartRegistry.registerEntityType("Obelisusu", () -> CartRegistry.<SusuPillarEntity>createEntityType(SusuPillarEntity::new).func_220321_a(0.4F, 0.4F).func_206830_a("cartaddon:obelisusu"));

	/**
	 * Used only by the HIJONNA_KUKUU crow model.
	 */
	public static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon",
			"textures/models/projectiles/crow.png");
	/**
	 * This handler runs once on the client during setup. An entity type left out here has no
	 * renderer bound by this method.
	 */
	@OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent event)
    {
		// The Gokuro is drawn as a black sphere at half scale.
		RenderingRegistry.registerEntityRenderingHandler(GOKURO.get(), new AbilityProjectileRenderer.Factory(new SphereModel()).setScale(0.5D).setColor("#000000"));
		// The crescent is drawn black at 1.5 on every axis, which is smaller than the entity's
		// 2-block hit box.
		RenderingRegistry.registerEntityRenderingHandler(SHOKURO.get(), new AbilityProjectileRenderer.Factory(new CrescentModel()).setScale(1.5D, 1.5D, 1.5D).setColor("#000000"));
		// No color or scale is set, so the crow is drawn with TEXTURE at the renderer's own
		// settings.
		RenderingRegistry.registerEntityRenderingHandler(HIJONNA_KUKUU.get(), new AbilityProjectileRenderer.Factory(new CrowModel()).setTexture(TEXTURE));
		// The visual scale of 8/8/10 is separate from the 3x22x3 hit box set in SusuPillarEntity.
		RenderingRegistry.registerEntityRenderingHandler(SUSU_PILLAR.get(), new AbilityProjectileRenderer.Factory(new PillarModel()).setColor("#000000").setScale(8.0D, 8.0D, 10.0D));
		
		// Scale 0 hides the cloud model. Its only visible part is the particles spawned in
		// SootCloudEntity's tick.
		RenderingRegistry.registerEntityRenderingHandler(SOOT_CLOUD.get(), new AbilityProjectileRenderer.Factory(new SphereModel()).setScale(0D));
    }
}
