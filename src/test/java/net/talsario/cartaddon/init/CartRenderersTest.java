package net.talsario.cartaddon.init;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.EntityType;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.entities.projectiles.santoryu.SantoryuProjectiles;
import net.talsario.cartaddon.entities.projectiles.swordsmenextra.SwordsmenExtraProjectiles;

class CartRenderersTest
{
    @Test
    void theClientSetupGivesTheseTypesARenderer()
    {
        TestServer.start();
        FMLClientSetupEvent event = new FMLClientSetupEvent();

        CartRenderers.registerRenderers();
        SantoryuProjectiles.registerEntityRenderers(event);
        SwordsmenExtraProjectiles.registerEntityRenderers(event);

        for (EntityType<?> type : Arrays.<EntityType<?>>asList(CartEntities.MARKSMEN_TRAINER.get(), CartEntities.CARNIVOROUS_PLANT.get(), CartEntities.ISLAND_ARM.get(),
                SantoryuProjectiles.MERCIES_TRAIL.get(), SantoryuProjectiles.KOKUJO_O_TATSUMAKI.get(), SwordsmenExtraProjectiles.PANDEMONIUM.get()))
            assertNotNull(RenderingRegistry.getEntityRenderFactory(type), type.toString());
    }
}
