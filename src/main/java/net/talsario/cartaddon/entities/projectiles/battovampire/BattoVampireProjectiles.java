/*
 * Registers the Blood Burst projectile's entity type through CartRegistry and, on the client
 * during mod setup, binds it to a dark-red scaled cube renderer. The type is supplied lazily, so
 * BLOOD_BURST.get() works only after registration has run; both the renderer hook below and
 * BloodBurstProjectile's firing constructor rely on that.
 */
package net.talsario.cartaddon.entities.projectiles.battovampire;

import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.talsario.cartaddon.cartapi.CartRegistry;

import xyz.pixelatedw.mineminenomi.models.abilities.CubeModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BattoVampireProjectiles
{
	/**
	 * The builder lambda runs only when the registry resolves this entry, not when the class
	 * loads, and gives the type a 1 by 1 box.
	 */
	public static final RegistryObject<EntityType<BloodBurstProjectile>> BLOOD_BURST = CartRegistry.registerEntityType("Blood Burst",
					() -> CartRegistry.createEntityType(BloodBurstProjectile::new).func_220321_a(1.0F, 1.0F)
							.func_206830_a("cartaddon:bood_burst"));
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void registerEntityRenderers(FMLClientSetupEvent event) 
	{
		// Scale 5, 5, 6 stretches the cube along its third axis compared with the other two.
		RenderingRegistry.registerEntityRenderingHandler(BLOOD_BURST.get(), new AbilityProjectileRenderer.Factory(new CubeModel()).setColor("#9c0109").setScale(5D, 5D, 6D));
	}
}
