/*
 * Client-side checks that setup gives this addon's entities their renderers. One test asks the
 * rendering registry for factories of six entity types; another draws a marksmen trainer through
 * its renderer and expects the addon's potion layer to remove an effect of duration zero; the last
 * checks the cloned player's entry in the client's renderer map.
 */
package net.talsario.cartaddon.init;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityType;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.entities.mobs.quests.givers.MarksmenTrainerEntity;
import net.talsario.cartaddon.entities.projectiles.santoryu.SantoryuProjectiles;
import net.talsario.cartaddon.entities.projectiles.swordsmenextra.SwordsmenExtraProjectiles;
import net.talsario.cartaddon.renderers.morphs.ClonedPlayerRenderer;

/**
 * The client tag lets these tests be selected or skipped apart from the others, since they use the
 * client instance.
 */
@Tag("client")
class CartRenderersTest
{
    @Test
    void theClientSetupGivesTheseTypesARenderer()
    {
        TestServer.start();

        // The type's string is the failure message, so a failing run names the type that has no
        // renderer.
        for (EntityType<?> type : Arrays.<EntityType<?>>asList(CartEntities.MARKSMEN_TRAINER.get(), CartEntities.CARNIVOROUS_PLANT.get(), CartEntities.ISLAND_ARM.get(),
                SantoryuProjectiles.MERCIES_TRAIL.get(), SantoryuProjectiles.KOKUJO_O_TATSUMAKI.get(), SwordsmenExtraProjectiles.PANDEMONIUM.get()))
            assertNotNull(RenderingRegistry.getEntityRenderFactory(type), type.toString());
    }

    @Test
    void theClientSetupPutsTheModsPotionLayerOnAnEntityRenderer()
    {
        TestServer.start();
        MarksmenTrainerEntity trainer = CartEntities.MARKSMEN_TRAINER.get().func_200721_a(TestServer.WORLD);
        // Duration 0 means the effect has already run out by the time the layer draws.
        trainer.func_195064_c(new EffectInstance(Effects.field_76424_c, 0));

        // The potion layer drops the effects that have run out as it draws the entity.
        Minecraft.func_71410_x().func_175598_ae().func_78713_a(trainer).func_225623_a_(trainer, 0.0F, 0.0F, new MatrixStack(), type -> new IVertexBuilder() {}, 0);

        // The effect is gone only if the layer ran during the render call; the vertex builder
        // passed in is empty, so no drawn output is checked.
        assertFalse(trainer.func_70644_a(Effects.field_76424_c));
    }

    @Test
    void theClonedPlayerHasItsRendererInTheClientsMap()
    {
        TestServer.start();

        // instanceof is also false on null, so a missing map entry fails this test.
        assertTrue(Minecraft.func_71410_x().func_175598_ae().field_78729_o.get(CartEntities.CLONED_PLAYER.get()) instanceof ClonedPlayerRenderer);
    }
}
