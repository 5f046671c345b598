/*
 * Registers the Black Blade Wild Slash entity type. On the client, it gives that type a green
 * crescent renderer, rotated by 90 in its third rotation component.
 */
package net.talsario.cartaddon.entities.projectiles.yoru;

import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.talsario.cartaddon.cartapi.CartRegistry;

import xyz.pixelatedw.mineminenomi.models.entities.projectiles.CrescentModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class YoruProjectiles
{
	/**
	 * Built lazily through a supplier, as in YomiProjectiles, and the factory resolves to the
	 * (EntityType, World) constructor.
	 */
	public static final RegistryObject<EntityType<BlackBladeWildSlashProjectile>> BLACK_BLADE_WILD_SLASH = 
			CartRegistry.registerEntityType("Black Blade Wild Slash", () -> CartRegistry.createEntityType(BlackBladeWildSlashProjectile::new).func_220321_a(3.0F, 0.5F).func_206830_a("cartaddon:black_blade_wild_slash"));
	
	@OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent event) {
        // The colour is given as the hex string #30df44. No texture is set, unlike the G Clef
        // renderer, and the scale is left at the renderer's default.
        RenderingRegistry.registerEntityRenderingHandler(BLACK_BLADE_WILD_SLASH.get(), new AbilityProjectileRenderer.Factory<>(new CrescentModel<>()).setColor("#30df44").setRotation(0F,0F,90F));

    }

}
