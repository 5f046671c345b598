/*
 * Declares the Thundering Roar entity type and, on the client, its renderer. The type is created
 * lazily by CartRegistry.createEntityType with a large 5.5 by 5.5 size. Client setup attaches a
 * MochiProjectileRenderer that draws a NoroNoroBeamModel with this file's texture, scaled by 10.
 */
package net.talsario.cartaddon.entities.projectiles.oni;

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
import net.talsario.cartaddon.renderers.abilities.MochiProjectileRenderer;

import xyz.pixelatedw.mineminenomi.models.entities.projectiles.NoroNoroBeamModel;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class OniProjectiles 
{
	/**
	 * The extra builder call between sizing and building is the same one the Spatial Slash and
	 * Anesthesia Blade types use.
	 */
	public static final RegistryObject<EntityType<ThunderingRoarProjectile>> THUNDERING_ROAR = CartRegistry.registerEntityType("Thundering Roar", 
			() -> CartRegistry.createEntityType(ThunderingRoarProjectile::new).func_220321_a(5.5F, 5.5F).func_220320_c().func_206830_a("cartaddon:thundering_roar"));
	
	/**
	 * Texture under the cartaddon namespace, used only by the renderer registered below.
	 */
	public static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/projectiles/thundering_roar.png");
	
	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public static void registerEntityRenderers(FMLClientSetupEvent event)
	{
		// get() requires the entity type to be registered already, which holds by the time
		// FMLClientSetupEvent fires.
		RenderingRegistry.registerEntityRenderingHandler(THUNDERING_ROAR.get(), 
				(new MochiProjectileRenderer.Factory(new NoroNoroBeamModel())).setTexture(TEXTURE).setScale(10D));
	}
}
