/*
 * Registers the vine projectile's entity type and, once client setup runs, binds a renderer to it.
 * The type is built through WyRegistry with a 1024 tracking range and an update interval of 1, so
 * position updates are sent every tick. The renderer handler subscribes on the mod event bus and
 * runs only on the client.
 */
package net.talsario.cartaddon.entities.projectiles.mosa;

import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.talsario.cartaddon.renderers.entities.MosaVineEntityRenderer;

import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

@Mod.EventBusSubscriber(modid = "cartaddon", bus = Mod.EventBusSubscriber.Bus.MOD)
public class MosaProjectiles {

    public static final RegistryObject<EntityType<MosaVineEntity>> VINES = WyRegistry.registerEntityType("Mosa Vine",
            () -> WyRegistry.createEntityType(MosaVineEntity::new)
                    .func_220321_a(0.1f, 0.1f)
                    .func_220320_c()
                    .setTrackingRange(1024)
                    .setUpdateInterval(1)
                    .func_206830_a("cartaddon:mosa_vine"));

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent evt) {
        // VINES.get() only resolves after entity types are registered, which Forge finishes before
        // client setup fires, so the lookup here already has a value.
        RenderingRegistry.registerEntityRenderingHandler(MosaProjectiles.VINES.get(),
                new MosaVineEntityRenderer.Factory());
    }
}
