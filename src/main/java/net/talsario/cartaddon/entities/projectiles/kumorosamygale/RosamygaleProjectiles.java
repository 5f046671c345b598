/*
 * Registers the entity types for the three projectiles of this package and, on the client, binds a
 * renderer to each. OshizumariaProjectile, SilkShotProjectile and MarianetteProjectile fetch their
 * type through these RegistryObject fields in their ability constructors, so registration must
 * finish before any of them is cast. Renderers are attached during FMLClientSetupEvent on the mod
 * event bus.
 */
package net.talsario.cartaddon.entities.projectiles.kumorosamygale;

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
import net.talsario.cartaddon.cartapi.CartRegistry;

import xyz.pixelatedw.mineminenomi.models.abilities.CubeModel;
import xyz.pixelatedw.mineminenomi.models.abilities.EntityArmModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.StretchingProjectileRenderer;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class RosamygaleProjectiles 
{
    /**
     * The first two types go through WyRegistry and the third through CartRegistry. Each builder
     * sets a hit box, 0.5 by 0.5 for the first two and 1 by 1 for Marianette, along with the id
     * passed to func_206830_a.
     */
    public static final RegistryObject<EntityType<OshizumariaProjectile>> OSHIZUMARIA = WyRegistry.registerEntityType("Oshizumaria", () -> WyRegistry.<OshizumariaProjectile>createEntityType(OshizumariaProjectile::new).func_220321_a(0.5F, 0.5F).func_206830_a("cartaddon:oshizumaria"));
    public static final RegistryObject<EntityType<SilkShotProjectile>>  SILK_SHOT    = WyRegistry.registerEntityType("Silk Shot",   () -> WyRegistry.<SilkShotProjectile>createEntityType(SilkShotProjectile::new).func_220321_a(0.5F, 0.5F).func_206830_a("cartaddon:silk_shot"));
    public static final RegistryObject<EntityType<MarianetteProjectile>> MARIANETTE = CartRegistry.registerEntityType("Marianette", () -> CartRegistry.<MarianetteProjectile>createEntityType(MarianetteProjectile::new).func_220321_a(1.0F, 1.0F).func_206830_a("cartaddon:marianette"));

    /**
     * Client-only, because the rendering classes exist only on the client. The mod bus calls it
     * once at client setup.
     */
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent event) 
    {
    	// Oshizumaria and Marianette share one look: a white arm model scaled threefold and
    	// stretched by 1.65.
    	RenderingRegistry.registerEntityRenderingHandler((EntityType)OSHIZUMARIA.get(),
    	        (IRenderFactory)new StretchingProjectileRenderer.Factory((EntityModel)new EntityArmModel())
                .setStretchScale(1.65, 1.65)
                .setColor("#ffffff")
                .setScale(3.0, 3.0, 3.0)
    	);
    	RenderingRegistry.registerEntityRenderingHandler((EntityType)MARIANETTE.get(),
    	        (IRenderFactory)new StretchingProjectileRenderer.Factory((EntityModel)new EntityArmModel())
                .setStretchScale(1.65, 1.65)
                .setColor("#ffffff")
                .setScale(3.0, 3.0, 3.0)
    	        );
        // Silk Shot draws two cube models stretched by 10 along their third axis at normal scale,
        // giving a long, thin, white shape.
        RenderingRegistry.registerEntityRenderingHandler((EntityType)SILK_SHOT.get(),
                (IRenderFactory)new StretchingProjectileRenderer.Factory((EntityModel)new CubeModel(), (EntityModel)new CubeModel())
                .setStretchScale(1.4, 1.4, 10.0)
                .setColor("#ffffff")
                .setScale(1.0, 1.0, 1.0)
        );
    }

}
