/*
 * Registers one entity type for the Hebigami Tsuki Yamato No Orochi projectile through WyRegistry,
 * built from the projectile's world constructor and passed the string
 * cartaddon:hebigami_tsuki_yamato_no_orochi. It then binds a stretching arm renderer to that type
 * on the mod event bus during client setup. The static field is filled when the class loads, and
 * the renderer method resolves it with get(), so the registry entry must exist by client setup.
 */
package net.talsario.cartaddon.entities.projectiles.hebianaconda;

import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import xyz.pixelatedw.mineminenomi.models.abilities.EntityArmModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.StretchingProjectileRenderer;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class HebiAnacondaProjectiles
{
	public static final RegistryObject<EntityType<HebigamiTsukiYamatoNoOrochiProjectile>> HEBIGAMI_TSUKI_YAMATO_NO_OROCHI = WyRegistry.registerEntityType("Hebigami Tsuki Yamato No Orochi", () -> WyRegistry.createEntityType(HebigamiTsukiYamatoNoOrochiProjectile::new).func_220321_a(1, 1).func_206830_a("cartaddon:hebigami_tsuki_yamato_no_orochi"));

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void registerEntityRenderers(FMLClientSetupEvent evt)
	{
		// Draws the projectile as an arm model with the player's texture, stretched by 1.5 on both
		// stretch axes and scaled by 3 on each axis.
		RenderingRegistry.registerEntityRenderingHandler(HEBIGAMI_TSUKI_YAMATO_NO_OROCHI.get(), new StretchingProjectileRenderer.Factory(new EntityArmModel()).setStretchScale(1.5D, 1.5D).setPlayerTexture().setScale(3, 3, 3));
	}
}
