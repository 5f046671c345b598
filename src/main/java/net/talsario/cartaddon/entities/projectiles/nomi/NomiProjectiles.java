/*
 * Registers the bubble projectile's entity type and, on the client, the renderer that draws it.
 * The type is created through the shared registry helper, and the renderer is attached during
 * client setup once the registered type can be read.
 */
package net.talsario.cartaddon.entities.projectiles.nomi;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.talsario.cartaddon.entities.projectiles.horoextra.NewTokuHollowProjectile;

import xyz.pixelatedw.mineminenomi.models.abilities.CubeModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class NomiProjectiles {
	
	/**
	 * A 3 by 3 entity type built with the hollow projectile's constructor and the
	 * "cartaddon:bubble" id.
	 */
	public static final RegistryObject<EntityType<NewTokuHollowProjectile>> BUBBLE = WyRegistry.registerEntityType("Bubble", () -> WyRegistry.createEntityType(NewTokuHollowProjectile::new).func_220321_a(3.0F, 3.0F).func_206830_a("cartaddon:bubble"));
	
	/**
	 * Client-only, so the dedicated server never loads the rendering classes; the mod event bus
	 * calls it during client setup.
	 */
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void registerEntityRenderers(FMLClientSetupEvent event) {
		// Draws the bubble as a translucent cube model at double scale with alpha 120.
		RenderingRegistry.registerEntityRenderingHandler(BUBBLE.get(), (IRenderFactory) new AbilityProjectileRenderer.Factory((EntityModel)new CubeModel()).setColor("#33FFFFFF").setAlpha(120).setScale(2.0D));
	}
	
}
