/*
 * Registers the dragon fireball entity type and, on the client, its renderer. FIREBALL is built
 * through CartRegistry with a 6 by 6 size and the cartaddon:dragon_fireball id, and
 * DragonFireballProjectile looks it up when firing.
 */
package net.talsario.cartaddon.entities.projectiles.dragonthirteen;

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

import xyz.pixelatedw.mineminenomi.models.abilities.SphereModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class DragonThirteenProjectiles
{

    public static final RegistryObject<EntityType<DragonFireballProjectile>> FIREBALL = CartRegistry.registerEntityType("Dragon Fireball", 
    		() -> CartRegistry.createEntityType(DragonFireballProjectile::new).func_220321_a(6f, 6f).func_206830_a("cartaddon:dragon_fireball"));

    /**
     * Runs only on the client, during setup on the mod event bus. It draws the fireball as a
     * glowing sphere in the given color at scale 6, in line with its 6 by 6 size.
     */
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent event)
    {
    	RenderingRegistry.registerEntityRenderingHandler((EntityType)FIREBALL.get(),
    			(IRenderFactory)((new AbilityProjectileRenderer.Factory((EntityModel)new SphereModel())).setGlowing()).setColor("#f28c28").setScale(6.0));
    }
}
