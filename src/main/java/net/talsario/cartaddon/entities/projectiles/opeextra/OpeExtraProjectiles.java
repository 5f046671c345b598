/*
 * Declares five entity types for the Ope extra abilities through CartRegistry, each built lazily
 * in a supplier. On the client, a renderer is bound to each type at FMLClientSetupEvent. That
 * method calls get() on all five, so the types must already be registered. Both Takt types share
 * the TAKT_DIRT texture. Spatial Slash, K Room and the Anesthesia Blade are drawn glowing in the
 * same cyan tint.
 */
package net.talsario.cartaddon.entities.projectiles.opeextra;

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

import xyz.pixelatedw.mineminenomi.models.abilities.CubeModel;
import xyz.pixelatedw.mineminenomi.models.abilities.SphereModel;
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.CrescentModel;
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.PillarModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;
import xyz.pixelatedw.mineminenomi.renderers.abilities.StretchingProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class OpeExtraProjectiles
{
	
	/**
	 * The hitbox is 14 wide by 0.75 tall, a flat broad shape that suits the sideways crescent
	 * drawn below.
	 */
	public static final RegistryObject<EntityType<ReworkedSpatialSlashProjectile>> SPATIAL_SLASH = CartRegistry.registerEntityType("Reworked Spatial Slash",
			() -> CartRegistry.createEntityType(ReworkedSpatialSlashProjectile::new).func_220321_a(14F, 0.75F).func_220320_c().func_206830_a("cartaddon:reworked_spatial_slash"));
	
	/**
	 * Small 0.4 hitbox, even though the pillar renderer below draws it scaled to 6 by 6 by 8.
	 */
	public static final RegistryObject<EntityType<TaktEmergenceProjectile>> TAKT_EMERGENCE = CartRegistry.registerEntityType("Takt Emergence",
			() -> CartRegistry.createEntityType(TaktEmergenceProjectile::new).func_220321_a(0.4F, 0.4F).func_206830_a("cartaddon:takt_emergence"));
	
	/**
	 * A 6 by 6 hitbox for the thrown clump, which is drawn as a sphere scaled by 24.
	 */
	public static final RegistryObject<EntityType<TaktTossProjectile>> TAKT_TOSS = CartRegistry.registerEntityType("Takt Toss",
			() -> CartRegistry.createEntityType(TaktTossProjectile::new).func_220321_a(6F, 6F).func_206830_a("cartaddon:takt_toss"));

	/**
	 * This registry id is the one KRoomProjectile passes to its base constructor.
	 */
	public static final RegistryObject<EntityType<KRoomProjectile>> K_ROOM = CartRegistry.registerEntityType("K Room",
			() -> CartRegistry.createEntityType(KRoomProjectile::new).func_220321_a(1f, 1f).func_206830_a("cartaddon:k_room"));

	/**
	 * Its registry object is named KROOM_ANESTHESIA_BLADE, with no underscore between K and ROOM,
	 * and the blade constructor refers to it by that name.
	 */
	public static final RegistryObject<EntityType<KRoomAnesthesiaBladeProjectile>> KROOM_ANESTHESIA_BLADE = CartRegistry.registerEntityType("K-Room Anesthesia Blade",
			() -> CartRegistry.createEntityType(KRoomAnesthesiaBladeProjectile::new).func_220321_a(1.0F, 1.0F).func_220320_c().func_206830_a("cartaddon:kroom_anesthesia_blade"));

	/**
	 * A texture under the zoanmorph models folder, used here for both Takt projectiles.
	 */
	public static final ResourceLocation TAKT_DIRT = new ResourceLocation("cartaddon", "textures/models/zoanmorph/takt_dirt.png");
	
	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public static void registerEntityRenderers(FMLClientSetupEvent event)
	{
		// The crescent is rotated 90 degrees about the z axis and stretched mainly on y and z,
		// which stands it upright.
		RenderingRegistry.registerEntityRenderingHandler(SPATIAL_SLASH.get(), (new AbilityProjectileRenderer.Factory(new CrescentModel())).setColor("#76eee5").setScale(0.5D, 3.50D, 2.95D).setGlowing().setRotation(0.0F, 0.0F, 90.0F));
		RenderingRegistry.registerEntityRenderingHandler(TAKT_EMERGENCE.get(), (new AbilityProjectileRenderer.Factory(new PillarModel())).setTexture(TAKT_DIRT).setScale(6, 6, 8));
		RenderingRegistry.registerEntityRenderingHandler(TAKT_TOSS.get(), (new AbilityProjectileRenderer.Factory(new SphereModel())).setTexture(TAKT_DIRT).setScale(24));
		// StretchingProjectileRenderer is given one cube model and only a color and glow, leaving
		// its scale at the factory's default.
		RenderingRegistry.registerEntityRenderingHandler(K_ROOM.get(), (new StretchingProjectileRenderer.Factory(new CubeModel())).setColor("#76eee5").setGlowing());
		// The blade uses two cube models with stretch scale 0.2 and 1.25 and a thin 0.35 by 0.35
		// by 8 body. Its color string is written without the leading '#' that the other entries
		// include.
		RenderingRegistry.registerEntityRenderingHandler(KROOM_ANESTHESIA_BLADE.get(), (new StretchingProjectileRenderer.Factory(new CubeModel(), new CubeModel())).setStretchScale(0.2, 1.25).setGlowing().setColor("76eee5").setScale(0.35, 0.35, 8));
	}
}
