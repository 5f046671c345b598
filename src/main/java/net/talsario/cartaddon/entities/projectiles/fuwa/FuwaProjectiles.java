/*
 * Registers the two fuwa projectile entity types through CartRegistry, each built from its class
 * constructor with a display name and a cartaddon id. On the client it binds each type to a
 * projectile renderer during setup. The static RegistryObject fields are the handles other code
 * uses; FunjinSpikeProjectile, for example, passes FUNJIN.get() to its parent constructor. So
 * get() must not be called before the entity registry has been filled.
 */
package net.talsario.cartaddon.entities.projectiles.fuwa;

import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.talsario.cartaddon.cartapi.CartRegistry;

import xyz.pixelatedw.mineminenomi.models.abilities.SphereModel;
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.PillarModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

/**
 * Subscribing on the mod event bus lets the static registerEntityRenderers method receive
 * FMLClientSetupEvent without being registered by hand.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class FuwaProjectiles {

    public static final RegistryObject<EntityType<ItemKaitenProjectile>> ITEM_KAITEN
            = CartRegistry.registerEntityType("Item Kaiten", () -> CartRegistry.createEntityType(ItemKaitenProjectile::new)
                    .func_220321_a(6, 6)
                    .func_206830_a("cartaddon:item_kaiten"));
    public static final RegistryObject<EntityType<FunjinSpikeProjectile>> FUNJIN
            = CartRegistry.registerEntityType("Shi Shi Funjin", () -> CartRegistry.createEntityType(FunjinSpikeProjectile::new)
                    .func_220321_a(.4f, .4f)
                    .func_206830_a("cartaddon:shi_shi_funjin"));

    /**
     * This one dirt texture is shared by both renderers below.
     */
    public static final ResourceLocation TAKT_DIRT = new ResourceLocation("cartaddon",
            "textures/models/zoanmorph/takt_dirt.png");

    /**
     * OnlyIn(Dist.CLIENT) removes this method on a dedicated server, where the rendering classes
     * it refers to are absent.
     */
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent event)
    {
        RenderingRegistry.registerEntityRenderingHandler(ITEM_KAITEN.get(), new AbilityProjectileRenderer.Factory(new SphereModel())
                .setTexture(TAKT_DIRT)
                .setScale(24));

        // The spike uses a pillar model scaled 6 by 6 by 8, while the kaiten above uses a sphere
        // with a single scale of 24.
        RenderingRegistry.registerEntityRenderingHandler(FUNJIN.get(), new AbilityProjectileRenderer.Factory(new PillarModel())
                .setTexture(TAKT_DIRT)
                .setScale(6, 6, 8));
    }

}
