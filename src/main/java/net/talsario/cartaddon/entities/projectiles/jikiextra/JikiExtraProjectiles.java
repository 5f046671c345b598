/*
 * Registers the Damned Punk entity type through CartRegistry and, during client setup on the mod
 * bus, binds it to a projectile renderer built on a cube model. ExplosiveDamnedPunkProjectile
 * reads DAMNED_PUNK in its constructor, so this registration must exist before that projectile is
 * created.
 */
package net.talsario.cartaddon.entities.projectiles.jikiextra;

import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.talsario.cartaddon.cartapi.CartRegistry;

import xyz.pixelatedw.mineminenomi.models.abilities.CubeModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class JikiExtraProjectiles 
{
	/**
	 * The type is built from the ExplosiveDamnedPunkProjectile constructor with the arguments 3F,
	 * 3F and the id cartaddon:damned_punk.
	 */
	public static final RegistryObject<EntityType<ExplosiveDamnedPunkProjectile>> DAMNED_PUNK = CartRegistry.registerEntityType("Damned Punk", 
			() -> CartRegistry.createEntityType(ExplosiveDamnedPunkProjectile::new).func_220321_a(3F, 3F).func_220320_c().func_206830_a("cartaddon:damned_punk"));
    
	@OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent evt) 
    {
        RenderingRegistry.registerEntityRenderingHandler(DAMNED_PUNK.get(), (IRenderFactory) new AbilityProjectileRenderer.Factory(new CubeModel()).setScale(0));
    }
}
