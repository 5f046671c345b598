/*
 * Registers the G Clef projectile entity type. On the client, it also binds that type to a
 * renderer that draws GClefModel with the gclef texture at eight times its scale.
 */
package net.talsario.cartaddon.entities.projectiles.yomiextra;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraft.entity.EntityType;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.models.projectiles.GClefModel;

import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class YomiProjectiles
{
	/**
	 * The builder sits inside a supplier, so the entity type is built only when the registry runs
	 * it. GClefProjectile's thrower constructor reads this object.
	 */
	public static final RegistryObject<EntityType<GClefProjectile>> GCLEF = CartRegistry.registerEntityType("G Clef",
	        () -> CartRegistry.createEntityType(GClefProjectile::new).func_220320_c().func_220321_a(6F, 9F).func_206830_a("cartaddon:gclef"));
	
	public static final ResourceLocation CLEF = new ResourceLocation("cartaddon", "textures/models/projectiles/gclef.png");
	
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void registerEntityRenderers(FMLClientSetupEvent event) {
		// Runs on the mod bus during client setup, which comes after registration, so GCLEF.get()
		// already has a value; it is client-only because the renderer classes exist only there.
		RenderingRegistry.registerEntityRenderingHandler(GCLEF.get(),new AbilityProjectileRenderer.Factory<>(new GClefModel()).setTexture(CLEF).setScale(8F));
	}
	
}
