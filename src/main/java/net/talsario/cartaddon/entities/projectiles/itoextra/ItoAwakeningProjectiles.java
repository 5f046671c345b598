/*
 * Registers the three Ito awakening entity types and, during client setup, binds renderers to
 * them, all textured with the mod's string image. The two thread types share FlapThreadProjectile
 * and differ in box size and in how their renderers stretch and scale them. The Off White pillar
 * uses its own entity class and a plain projectile renderer. The renderer method runs only on the
 * client, on the mod event bus, after the types exist.
 */
package net.talsario.cartaddon.entities.projectiles.itoextra;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.talsario.cartaddon.cartapi.CartRegistry;

import xyz.pixelatedw.mineminenomi.models.entities.projectiles.PillarModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;
import xyz.pixelatedw.mineminenomi.renderers.abilities.StretchingProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ItoAwakeningProjectiles
{
	/**
	 * Its 0.3 by 0.3 box is smaller than FLAP_THREAD's 0.5 by 0.5.
	 */
	public static final RegistryObject<EntityType<FlapThreadProjectile>> GOD_THREAD = CartRegistry.registerEntityType("God Thread", () -> CartRegistry.createEntityType(FlapThreadProjectile::new).func_220321_a(0.3f, 0.3f).func_206830_a("cartaddon:god_thread"));
	public static final RegistryObject<EntityType<FlapThreadProjectile>> FLAP_THREAD = CartRegistry.registerEntityType("Flap Thread", () -> CartRegistry.createEntityType(FlapThreadProjectile::new).func_220321_a(0.5f, 0.5f).func_206830_a("cartaddon:flap_thread"));
	
	/**
	 * The type's box is 1.5 by 1.5; OffWhitePillarEntity widens its collision to 2 by 5 by 2 when
	 * spawned by a shooter.
	 */
	public static final RegistryObject<EntityType<OffWhitePillarEntity>> OFF_WHITE = CartRegistry.registerEntityType("Off White", () -> CartRegistry.createEntityType(OffWhitePillarEntity::new).func_220321_a(1.5f, 1.5f).func_206830_a("cartaddon:off_white"));

	public static final ResourceLocation STRING_TEXTURE = new ResourceLocation("cartaddon", "textures/models/projectiles/string.png");
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void registerEntityRenderers(FMLClientSetupEvent event)
	{
		// The god thread uses stretch 1.1 and scale 1.7, the flap thread stretch 1.45 and scale 3,
		// so the flap thread is drawn thicker.
		RenderingRegistry.registerEntityRenderingHandler((EntityType) GOD_THREAD.get(), (IRenderFactory) new StretchingProjectileRenderer.Factory((EntityModel) new PillarModel()).setStretchScale(1.1, 1.1).setTexture(STRING_TEXTURE).setScale(1.7f, 1.7f, 1.7f));
		RenderingRegistry.registerEntityRenderingHandler((EntityType) FLAP_THREAD.get(), (IRenderFactory) new StretchingProjectileRenderer.Factory((EntityModel) new PillarModel()).setStretchScale(1.45, 1.45).setTexture(STRING_TEXTURE).setScale(3, 3, 3));
		// Off White is drawn as a pillar at a fixed scale of 5, with no stretching.
		RenderingRegistry.registerEntityRenderingHandler((EntityType) OFF_WHITE.get(), (IRenderFactory) new AbilityProjectileRenderer.Factory((EntityModel) new PillarModel()).setTexture(STRING_TEXTURE).setScale(5, 5, 5));

	}

}
