/*
 * Declares the Ishi projectile entity types and, during client setup, binds each type to a
 * renderer that draws it with the vanilla stone texture. The class listens on the mod event bus,
 * so registerEntityRenderers runs after the registry objects are filled; calling get() on them
 * before registration would fail. Both projectile constructors look up their entity type through
 * these fields.
 */
package net.talsario.cartaddon.entities.projectiles.ishi;

import net.minecraft.client.renderer.entity.model.EntityModel;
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

import xyz.pixelatedw.mineminenomi.models.abilities.SphereModel;
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.PillarModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class IshiProjectiles
{
	/**
	 * Registered through WyRegistry, while CHARLESTONE below goes through CartRegistry; each
	 * supplier runs only when the registry builds the type.
	 */
	public static final RegistryObject<EntityType<StoneTossProjectile>> STONE_TOSS = WyRegistry.registerEntityType("Stone Toss", () -> WyRegistry.createEntityType(StoneTossProjectile::new).func_220320_c().func_220321_a(3, 3).func_206830_a("cartaddon:stone_toss"));
	public static final RegistryObject<EntityType<CharlestoneProjectile>> CHARLESTONE = CartRegistry.registerEntityType("charlestone", () -> CartRegistry.createEntityType(CharlestoneProjectile::new).func_220321_a(0.4f, 0.4f).func_206830_a("cartaddon:charlestone"));

	
	public static final ResourceLocation STONE = new ResourceLocation("minecraft", "textures/block/stone.png");
	
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void registerEntityRenderers(FMLClientSetupEvent event)
	{
		// The stone toss is drawn as a glowing sphere scaled 15 times, the charlestone as a pillar
		// scaled 6 by 6 by 8, so it is longer along one axis.
		RenderingRegistry.registerEntityRenderingHandler((EntityType) STONE_TOSS.get(), new AbilityProjectileRenderer.Factory((EntityModel) new SphereModel()).setTexture(STONE).setScale(15).setGlowing());
		RenderingRegistry.registerEntityRenderingHandler((EntityType) CHARLESTONE.get(), new AbilityProjectileRenderer.Factory((EntityModel) new PillarModel()).setTexture(STONE).setScale(6, 6, 8));
	}
}
