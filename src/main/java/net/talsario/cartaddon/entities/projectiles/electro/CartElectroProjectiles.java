/*
 * Registers two electric projectile entity types through CartRegistry and, on the client, a
 * renderer for each. ELECTRICAL_LUNA builds CartElectricalLunaProjectile at a 2 by 2 size.
 * ELECTRICAL_SHOWER builds the library's ElectricalShowerProjectile at a 1 by 1 size, and
 * CartElectricalShowerProjectile is fired under this same type.
 */
package net.talsario.cartaddon.entities.projectiles.electro;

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

import xyz.pixelatedw.mineminenomi.entities.projectiles.electro.ElectricalShowerProjectile;
import xyz.pixelatedw.mineminenomi.models.abilities.SphereModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CartElectroProjectiles
{

    public static final RegistryObject<EntityType<CartElectricalLunaProjectile>> ELECTRICAL_LUNA = CartRegistry.registerEntityType("Cart Electrical Luna", 
    		() -> CartRegistry.createEntityType(CartElectricalLunaProjectile::new).func_220321_a(2f, 2f).func_206830_a("cartaddon:cart_electrical_luna"));
    public static final RegistryObject<EntityType<ElectricalShowerProjectile>> ELECTRICAL_SHOWER = CartRegistry.registerEntityType("Cart Electrical Shower", 
    		() -> CartRegistry.createEntityType(ElectricalShowerProjectile::new).func_220321_a(1f, 1f).func_206830_a("cartaddon:cart_electrical_shower"));


    /**
     * Client-only setup on the mod event bus. Both types render as glowing spheres in the same
     * color, the luna at scale 7 and the shower at scale 4 on each axis. The render scale is set
     * apart from the entity size, so changing one does not change the other.
     */
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent event)
    {
        RenderingRegistry.registerEntityRenderingHandler((EntityType)ELECTRICAL_LUNA.get(), (IRenderFactory)(new AbilityProjectileRenderer.Factory((EntityModel)new SphereModel())).setColor("#71A3F055").setScale(7.0).setGlowing());

        RenderingRegistry.registerEntityRenderingHandler((EntityType)ELECTRICAL_SHOWER.get(), (IRenderFactory)(new AbilityProjectileRenderer.Factory((EntityModel)new SphereModel())).setColor("#71A3F055").setScale(4.0,4.0,4.0).setGlowing());
    }
}
