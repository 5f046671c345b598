/*
 * Registers the Mountain Toss entity type through CartRegistry. On the client it binds that type
 * to a renderer that draws MountainModel with a fixed texture. The projectile's constructor and
 * this renderer setup both read MOUNTAIN_TOSS, so both depend on this one registry object.
 */
package net.talsario.cartaddon.entities.projectiles.riki;

import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.models.abilities.MountainModel;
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

import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class RikiProjectiles {

	/**
	 * The lambda builds the type lazily. The 0.4 by 0.4 size given here is the type's base box;
	 * the projectile's constructor sets a far larger entity collision box of 21 by 20 by 21.
	 */
	public static final RegistryObject<EntityType<MountatinTossProjectile>> MOUNTAIN_TOSS = CartRegistry.registerEntityType("Mountain Toss",
			() -> CartRegistry.createEntityType(MountatinTossProjectile::new).func_220321_a(0.4F, 0.4F)
					.func_206830_a("cartaddon:mountatin_toss"));

	public static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/projectiles/mountain_toss.png");

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void registerEntityRenderers(FMLClientSetupEvent event) {
		// Scale 7 enlarges the drawn model. The raw casts let the generic factory and registry
		// object fit the handler's parameter types.
		RenderingRegistry.registerEntityRenderingHandler((EntityType) MOUNTAIN_TOSS.get(),
				(IRenderFactory) new AbilityProjectileRenderer.Factory(new MountainModel()).setScale(7).setTexture(TEXTURE));
	}

}
