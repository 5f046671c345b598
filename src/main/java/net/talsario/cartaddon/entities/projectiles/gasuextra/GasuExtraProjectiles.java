/*
 * Registers two reworked gas projectile entity types through CartRegistry and gives each a
 * renderer during client setup. GAS_ROBE reuses the library's own GasRobeProjectile class under a
 * new cartaddon id. BIG_GASTILLE uses ReworkedBigGastilleProjectile, whose constructor reads
 * BIG_GASTILLE.get(), so this field must be registered before any such projectile is spawned.
 */
package net.talsario.cartaddon.entities.projectiles.gasuextra;

import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.talsario.cartaddon.cartapi.CartRegistry;

import xyz.pixelatedw.mineminenomi.entities.projectiles.gasu.GasRobeProjectile;
import xyz.pixelatedw.mineminenomi.models.abilities.CubeModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;
import xyz.pixelatedw.mineminenomi.renderers.abilities.StretchingProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class GasuExtraProjectiles {

    public static final RegistryObject<EntityType<GasRobeProjectile>> GAS_ROBE
            = CartRegistry.registerEntityType("Reworked Gas Robe", () -> CartRegistry.createEntityType(GasRobeProjectile::new)
            .func_220321_a(1.0f, 1.0f)
            .func_206830_a("cartaddon:reworked_gas_robe"));
    public static final RegistryObject<EntityType<ReworkedBigGastilleProjectile>> BIG_GASTILLE
            = CartRegistry.registerEntityType("Reworked Big Gastille", () -> CartRegistry.createEntityType(ReworkedBigGastilleProjectile::new)
            .func_220321_a(1.5f, 1.5f)
            .func_206830_a("cartaddon:reworked_big_gastille"));

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent event) {
        // The robe renderer gets a cube model scaled to zero on every axis, and no texture is set
        // for it.
        RenderingRegistry.registerEntityRenderingHandler(GAS_ROBE.get(), new AbilityProjectileRenderer.Factory(new CubeModel())
                .setScale(0, 0, 0));
        // The big gastille renderer takes two cube models, a stretch scale of 3 by 3, glowing, a
        // fixed hex colour and an overall 3 by 3 by 9 scale, all chained onto one factory before
        // it is registered.
        RenderingRegistry.registerEntityRenderingHandler(BIG_GASTILLE.get(), new StretchingProjectileRenderer.Factory(new CubeModel(), new CubeModel())
                .setStretchScale(3, 3)
                .setGlowing()
                .setColor("#300061")
                .setScale(3, 3, 9));
    }

}
