/*
 * Registers two entity types through CartRegistry, the thrown item and the Bulwark Gekishin wave,
 * and attaches a renderer to each during client setup. Both fields are RegistryObjects whose get()
 * is called in the client handler, after registration. BulwarkGekishinProjectile's constructor
 * reads BULWARK_GEKKISHIN through get() as well, so renaming this field means changing that
 * constructor too.
 */
package net.talsario.cartaddon.entities.projectiles.shield;

import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.renderers.abilities.ShieldProjectileRenderer;

import xyz.pixelatedw.mineminenomi.models.abilities.SphereModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ShieldProjectiles
{

    /**
     * The type is built lazily with sizes 0.75 by 0.75 and the id cartaddon:thrown_item, using
     * ShieldThrowProjectile::new as its factory.
     */
    public static final RegistryObject<EntityType<ShieldThrowProjectile>> THROWN_ITEM = CartRegistry.registerEntityType("Thrown Item", () ->
            CartRegistry.createEntityType(ShieldThrowProjectile::new)
                    .func_220321_a(0.75F, 0.75F)
                    .func_206830_a("cartaddon:thrown_item"));
    
    /**
     * Its sizes are 8 by 8, far larger than the thrown item's 0.75.
     */
    public static final RegistryObject<EntityType<BulwarkGekishinProjectile>> BULWARK_GEKKISHIN = CartRegistry.registerEntityType("Bulwark Gekishin", () ->
         CartRegistry.createEntityType(BulwarkGekishinProjectile::new)
                .func_220321_a(8F, 8F)
                .func_206830_a("cartaddon:bulwark_gekishin"));

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent event)
    {
        RenderingRegistry.registerEntityRenderingHandler(THROWN_ITEM.get(), ShieldProjectileRenderer::new);
        // The sphere model is scaled to 30 on every axis, coloured white and made glowing. The
        // thrown item uses its own ShieldProjectileRenderer factory instead.
        RenderingRegistry.registerEntityRenderingHandler(BULWARK_GEKKISHIN.get(), (new AbilityProjectileRenderer.Factory(new SphereModel()).setScale(30, 30, 30).setColor("#ffffff").setGlowing()));
    }
}
