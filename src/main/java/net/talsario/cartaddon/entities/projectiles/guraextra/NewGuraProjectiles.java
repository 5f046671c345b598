/*
 * Registers the New Gekishin entity type through CartRegistry and, during client setup on the mod
 * bus, binds it to a glowing white sphere renderer. Both gura projectile constructors read
 * NEW_GEKISHIN with get(), so registration must complete before either projectile is created.
 */
package net.talsario.cartaddon.entities.projectiles.guraextra;

import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.talsario.cartaddon.cartapi.CartRegistry;

import xyz.pixelatedw.mineminenomi.models.abilities.SphereModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class NewGuraProjectiles
{
	/**
	 * Built with equal dimensions of 8 by 8 under the cartaddon new_gekishin id.
	 */
	public static final RegistryObject<EntityType<NewGekishinProjectile>>NEW_GEKISHIN = CartRegistry.registerEntityType("New Gekishin", () -> CartRegistry.createEntityType(NewGekishinProjectile::new).func_220321_a(8F, 8F).func_206830_a("cartaddon:new_gekishin"));
	
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent event)
    {
    	// The sphere model is scaled 30 on each axis, coloured white and set to glow. The method
    	// is client-only, so servers never touch these renderer classes.
    	RenderingRegistry.registerEntityRenderingHandler(NEW_GEKISHIN.get(), new AbilityProjectileRenderer.Factory(new SphereModel()).setScale(30D, 30D, 30D).setColor("#ffffff").setGlowing());
    }
}
