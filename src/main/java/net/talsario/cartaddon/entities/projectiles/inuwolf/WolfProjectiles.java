/*
 * Registers the two wolf projectile entity types through CartRegistry. On the client only, it
 * binds a renderer to each during FMLClientSetupEvent on the mod event bus. Both projectile
 * classes call get() on these RegistryObjects in their player constructors, so registration has to
 * finish before either projectile is created.
 */
package net.talsario.cartaddon.entities.projectiles.inuwolf;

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
import xyz.pixelatedw.mineminenomi.renderers.abilities.StretchingProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class WolfProjectiles
{
	/**
	 * The lambda is a supplier, so the entity type is only built when the registry asks for it,
	 * not when this class loads.
	 */
	public static final RegistryObject<EntityType<BlowYourHouseDownProjectile>>	BLOW_YOUR_HOUSE_DOWN	= CartRegistry.registerEntityType("Blow Your House Down",	() -> CartRegistry.createEntityType(BlowYourHouseDownProjectile::new).func_220321_a(1.5F, 1.5F).func_206830_a("cartaddon:blow_your_house_down"));
	public static final RegistryObject<EntityType<BigBadScratchProjectile>> 	BIG_BAD_SCRATCH			= CartRegistry.registerEntityType("Big Bad Scratch", 		() -> CartRegistry.createEntityType(BigBadScratchProjectile::new).func_220321_a(5.5F, 5.5F).func_206830_a("cartaddon:big_bad_scratch"));
	
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent event)
    {
		// Calling get() works here because Forge fires registry events before client setup. The
		// house-down projectile is drawn as a glowing, stretched, #e7e7e7 cube.
		RenderingRegistry.registerEntityRenderingHandler(BLOW_YOUR_HOUSE_DOWN.get(), new StretchingProjectileRenderer.Factory(new CubeModel(), new CubeModel()).setStretchScale(3.75, 3.75).setGlowing().setColor("#e7e7e7").setScale(3.75, 3.75, 3));
        // The scratch uses the plain projectile renderer at scale 0; what players see of it is the
        // WOLF particles its tick hook spawns.
        RenderingRegistry.registerEntityRenderingHandler(BIG_BAD_SCRATCH.get(),	new AbilityProjectileRenderer.Factory(new CubeModel()).setScale(0));
    }
}
