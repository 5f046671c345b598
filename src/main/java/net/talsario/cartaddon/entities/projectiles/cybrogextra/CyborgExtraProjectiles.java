/*
 * Declares the entity types for this package's projectiles through CartRegistry, each as a
 * RegistryObject built from a builder supplier. On the client, it registers a renderer for each
 * type during client setup. The projectile constructors fetch their types from these fields with
 * get(), so registration must finish before any of them is constructed. The renderer factories
 * differ in model, color and scale, and the radical beam uses a stretching renderer instead of the
 * plain projectile renderer.
 */
package net.talsario.cartaddon.entities.projectiles.cybrogextra;

import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.talsario.cartaddon.cartapi.CartRegistry;

import xyz.pixelatedw.mineminenomi.entities.projectiles.cyborg.StrongRightProjectile;
import xyz.pixelatedw.mineminenomi.models.abilities.CubeModel;
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.FistModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;
import xyz.pixelatedw.mineminenomi.renderers.abilities.StretchingProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CyborgExtraProjectiles {

    public static final RegistryObject<EntityType<StrongRightProjectile>> STRONG_RIGHT = CartRegistry.registerEntityType("Cart Strong Right",
            () -> CartRegistry.createEntityType(StrongRightProjectile::new).func_220321_a(0.5f, 0.5f)
                    .func_206830_a("cartaddon:cart_strong_right"));

    /**
     * This builder chain calls func_220320_c, as the one for IMPACTFUL_RIGHT does, while the
     * chains for STRONG_RIGHT and COUP_DE_VENT do not.
     */
    public static final RegistryObject<EntityType<CartRadicalBeamProjectile>> CART_RADICAL_BEAM = CartRegistry.registerEntityType("Cart Radical Beam",
            () -> CartRegistry.createEntityType(CartRadicalBeamProjectile::new).func_220320_c()
                    .func_220321_a(4, 4).func_206830_a("cartaddon:cart_radical_beam"));

    public static final RegistryObject<EntityType<ImpactfulRightProjectile>> IMPACTFUL_RIGHT = CartRegistry.registerEntityType("Impactful Right",
            () -> CartRegistry.createEntityType(ImpactfulRightProjectile::new).func_220320_c()
                    .func_220321_a(2, 2).func_206830_a("cartaddon:impactful_right"));

    public static final RegistryObject<EntityType<CartCoupDeVentProjectile>> COUP_DE_VENT = CartRegistry.registerEntityType("Coup De Vent",
            () -> CartRegistry.createEntityType(CartCoupDeVentProjectile::new).func_220321_a(0.5f, 0.5f)
                    .func_206830_a("cartaddon:coup_de_vent"));

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent event)
    {
        // Each call pairs a registered type with a renderer factory, so get() here relies on the
        // types being registered before the client setup event fires.
        RenderingRegistry.registerEntityRenderingHandler(STRONG_RIGHT.get(), new AbilityProjectileRenderer.Factory(new FistModel()).setColor("#336666").setScale(1.5, 1.5, 1.7));
        // Uses cube models for both parts, stretched by 5.0, glowing, colored #FFFF55 and scaled
        // by 3 on every axis.
        RenderingRegistry.registerEntityRenderingHandler(CART_RADICAL_BEAM.get(), new StretchingProjectileRenderer.Factory(new CubeModel(), new CubeModel()).setStretchScale(5.0, 5.0).setGlowing().setColor("#FFFF55").setScale(3.0, 3.0, 3.0));
        // Uses the same fist model and color as STRONG_RIGHT at four times its scale on each axis:
        // 6.0, 6.0 and 6.8 against 1.5, 1.5 and 1.7.
        RenderingRegistry.registerEntityRenderingHandler(IMPACTFUL_RIGHT.get(), new AbilityProjectileRenderer.Factory(new FistModel()).setColor("#336666").setScale(6.0, 6.0, 6.8));
        // Uses a cube model colored #ddedfa, scaled 5, 5 and 6, with the SPIRAL effect added on
        // top.
        RenderingRegistry.registerEntityRenderingHandler(COUP_DE_VENT.get(), new AbilityProjectileRenderer.Factory(new CubeModel()).setColor("#ddedfa").setScale(5, 5, 6).addEffect(AbilityProjectileRenderer.Effect.SPIRAL));
    }
}
