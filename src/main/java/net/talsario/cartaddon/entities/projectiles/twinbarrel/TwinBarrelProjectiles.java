/*
 * Registers two bullet entity types that reuse the library's NormalBulletProjectile and
 * KairosekiBulletProjectile classes under this addon's own names and ids. Both builders are
 * configured the same way, with identical size settings. The two types differ only in their id and
 * in the colour their renderer draws. Renderers are bound on the client during FML client setup on
 * the mod event bus. Both use a sphere model scaled by 2.5. No new projectile class is defined, so
 * each bullet's flight and impact behaviour comes from the library classes passed in as factories.
 */
package net.talsario.cartaddon.entities.projectiles.twinbarrel;

import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.talsario.cartaddon.cartapi.CartRegistry;

import xyz.pixelatedw.mineminenomi.entities.projectiles.extra.KairosekiBulletProjectile;
import xyz.pixelatedw.mineminenomi.entities.projectiles.extra.NormalBulletProjectile;
import xyz.pixelatedw.mineminenomi.models.abilities.SphereModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TwinBarrelProjectiles
{
	/**
	 * Uses the library's normal bullet class as the factory. The bullet therefore keeps that
	 * class's behaviour, and only its registered type and id belong to this addon.
	 */
	public static final RegistryObject<EntityType<NormalBulletProjectile>> DANGIRIGAN_NORMAL_BULLET = CartRegistry.registerEntityType("Dangirigan Normal Bullet", 
			() -> CartRegistry.createEntityType(NormalBulletProjectile::new).func_220320_c().func_220321_a(1.25f, 1.25f).func_206830_a("cartadddon:dangirigan_normal_bullet"));

	/**
	 * Built with the same builder calls as the normal bullet. Only the factory class, the display
	 * name and the id change.
	 */
	public static final RegistryObject<EntityType<KairosekiBulletProjectile>> DANGIRIGAN_KAIROSEKI_BULLET = CartRegistry.registerEntityType("Dangirigan Kairoseki Bullet", 
			() -> CartRegistry.createEntityType(KairosekiBulletProjectile::new).func_220320_c().func_220321_a(1.25f, 1.25f).func_206830_a("cartadddon:dangirigan_kairoseki_bullet"));
	
	/**
	 * The raw renderer factory needs the unchecked and raw-type warnings suppressed.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public static void registerEntityRenderers(FMLClientSetupEvent event)
	{
		// Dark grey, #7b7b7b, marks the normal bullet.
		RenderingRegistry.registerEntityRenderingHandler(DANGIRIGAN_NORMAL_BULLET.get(), new AbilityProjectileRenderer.Factory(new SphereModel()).setScale(2.5D).setColor("#7b7b7b"));
		// Same model and scale as the normal bullet, but light grey, #dcdcdc, so the two can be
		// told apart in flight.
		RenderingRegistry.registerEntityRenderingHandler(DANGIRIGAN_KAIROSEKI_BULLET.get(), new AbilityProjectileRenderer.Factory(new SphereModel()).setScale(2.5D).setColor("#dcdcdc"));
	}
}
