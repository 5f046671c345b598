/*
 * Registers three entity types through CartRegistry and, on the mod event bus, attaches a renderer
 * and an attribute set to each one. The RegistryObject fields hold deferred builders. The two
 * static handlers call get() on them, so the types must already be registered when client setup
 * and attribute creation fire. Only the renderer handler is limited to the client.
 */
package net.talsario.cartaddon.entities.projectiles.bisu;

import net.talsario.cartaddon.renderers.entities.BisuSteedRenderer;
import net.talsario.cartaddon.entities.mobs.ability.BisuSteedEntity;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.entities.mobs.ability.AdvancedBisuHeiEntity;
import net.talsario.cartaddon.entities.mobs.ability.BisuHeiEntity;
import net.talsario.cartaddon.renderers.entities.AdvancedBisuHeiRenderer;
import net.talsario.cartaddon.renderers.entities.BisuHeiRenderer;
import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BisuProjectiles {

    /**
     * Each builder is made lazily inside its supplier. ADVANCED_BISU_HEI and BISU_HEI pass the
     * same 3.0 and 5.5 to func_220321_a and differ only in entity class and id string.
     */
    public static final RegistryObject<EntityType<AdvancedBisuHeiEntity>> ADVANCED_BISU_HEI = CartRegistry.registerEntityType("Advanced Bisu Hei",
            () -> CartRegistry.createEntityType(AdvancedBisuHeiEntity::new)
            .func_220321_a(3.0F, 5.5F).func_206830_a("cartaddon:advanced_bisu_hei"));
    public static final RegistryObject<EntityType<BisuHeiEntity>> BISU_HEI = CartRegistry.registerEntityType("Bisu Hei",
            () -> CartRegistry.createEntityType(BisuHeiEntity::new)
            .func_220321_a(3.0F, 5.5F).func_206830_a("cartaddon:bisu_hei"));
    /**
     * The steed is a living mob that carries its rider, with about the box of a horse.
     */
    public static final RegistryObject<EntityType<BisuSteedEntity>> BISU_STEED = CartRegistry.registerEntityType("Bisu Steed",
            () -> CartRegistry.<BisuSteedEntity>createEntityType(BisuSteedEntity::new)
            .func_220321_a(1.4F, 1.6F).func_206830_a("cartaddon:bisu_steed"));

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent event) {
        RenderingRegistry.registerEntityRenderingHandler(ADVANCED_BISU_HEI.get(), new AdvancedBisuHeiRenderer.Factory());
        RenderingRegistry.registerEntityRenderingHandler(BISU_HEI.get(), new BisuHeiRenderer.Factory());
        // The steed passes a constructor reference as its renderer factory, where the other two
        // pass a Factory instance.
        RenderingRegistry.registerEntityRenderingHandler(BISU_STEED.get(), BisuSteedRenderer::new);
    }

    @SubscribeEvent
    public static void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
        // Each of the three types gets the attribute set built from its own class's
        // createAttributes(), finished with func_233813_a_().
        event.put(ADVANCED_BISU_HEI.get(), AdvancedBisuHeiEntity.createAttributes().func_233813_a_());
        event.put(BISU_HEI.get(), BisuHeiEntity.createAttributes().func_233813_a_());
        event.put(BISU_STEED.get(), BisuSteedEntity.createAttributes().func_233813_a_());
    }
    
}
