/*
 * Registers the two reworked sand projectile entity types and, on the client, their renderers.
 * Each type is declared through a supplier, so it is built only when the registry asks for it,
 * with a fixed hitbox and a namespaced registry name. The class subscribes to the mod event bus,
 * so client setup calls registerEntityRenderers, which binds each type to a model-based projectile
 * renderer.
 */
package net.talsario.cartaddon.entities.projectiles.sunaextra;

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
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.PillarModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SunaExtraProjectiles {
    /**
     * The registered hitbox is 1.25 by 1.25. The projectile's constructor sets its own 3 by 22 by
     * 3 collision size for hitting entities.
     */
    public static final RegistryObject<EntityType<ReworkedDesertGrandeEspadaProjectile>> DESERT_GRANDE_ESPADA = CartRegistry.registerEntityType("New Desert Grande Spada", () ->
            CartRegistry.createEntityType(ReworkedDesertGrandeEspadaProjectile::new).func_220321_a(1.25F, 1.25F).func_206830_a("cartaddon:new_desert_grande_spada"));

    /**
     * The registered hitbox is 1.5 by 1.5; the sphere's visual growth comes from its synced size,
     * not from this hitbox.
     */
    public static final RegistryObject<EntityType<ReworkedSablesPesadoProjectile>> SABLES_PESADO = CartRegistry.registerEntityType("New Sables Pesado", () ->
            CartRegistry.createEntityType(ReworkedSablesPesadoProjectile::new).func_220321_a(1.5F, 1.5F).func_206830_a("cartaddon:new_sables_pesado"));

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent event) {
        // Both renderers use the same color string. The pillar is stretched to 6, 6, 8, while the
        // sphere glows and is scaled evenly by 6.
        RenderingRegistry.registerEntityRenderingHandler((EntityType)DESERT_GRANDE_ESPADA.get(), (IRenderFactory)(new AbilityProjectileRenderer.Factory((EntityModel)(new PillarModel())).setColor("#C2B280").setScale(6.0, 6.0, 8.0)));
        RenderingRegistry.registerEntityRenderingHandler((EntityType)SABLES_PESADO.get(), (IRenderFactory)(new AbilityProjectileRenderer.Factory((EntityModel)(new SphereModel())).setGlowing().setColor("#C2B280").setScale(6.0)));
    }
}
