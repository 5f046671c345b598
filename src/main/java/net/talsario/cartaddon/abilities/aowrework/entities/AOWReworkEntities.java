/*
 * Registers five entity types through CartRegistry and, on the client, binds a renderer to each.
 * Each RegistryObject field holds a supplier that builds its type from a constructor reference and
 * an ID string. The projectile classes read these fields back in their own constructors, so a type
 * must be registered before its projectile is spawned. Because the class is subscribed to the mod
 * event bus, registerEntityRenderers runs on FMLClientSetupEvent, after registration has filled
 * the fields, which is why its get() calls resolve. The Weather Cloud gets a renderer that draws
 * nothing; the others use the library's projectile renderer with sphere or shark models.
 */
package net.talsario.cartaddon.abilities.aowrework.entities;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.talsario.cartaddon.abilities.aowrework.entities.projectiles.CloudSharkProjectile;
import net.talsario.cartaddon.abilities.aowrework.entities.projectiles.CoolBallReworkProjectile;
import net.talsario.cartaddon.abilities.aowrework.entities.projectiles.HeatBallReworkProjectile;
import net.talsario.cartaddon.abilities.aowrework.entities.projectiles.LightningBallReworkProjectile;
import net.talsario.cartaddon.abilities.aowrework.entities.projectiles.WeatherCloudReworkEntity;
import net.talsario.cartaddon.cartapi.CartRegistry;

import xyz.pixelatedw.mineminenomi.models.abilities.SphereModel;
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.SharkModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

/**
 * AOW Rework - entity type registrations and client renderers.
 * <p>
 * Namespace: "cartaddon" (all AOW Rework entity IDs).
 */
@Mod.EventBusSubscriber(modid = "cartaddon", bus = Mod.EventBusSubscriber.Bus.MOD)
public class AOWReworkEntities
{
    // -------------------------------------------------------------------------
    // Entity Type registrations
    // -------------------------------------------------------------------------

    // Elemental ball projectiles
    public static final RegistryObject<EntityType<HeatBallReworkProjectile>> HEAT_BALL_REWORK =
            CartRegistry.registerEntityType("Heat Ball Redo", () ->
                    CartRegistry.createEntityType(HeatBallReworkProjectile::new)
                            .func_220321_a(0.25f, 0.25f).func_233606_a_(64).func_233608_b_(1)
                            .setShouldReceiveVelocityUpdates(true)
                            .func_206830_a("cartaddon:heat_ball_redo"));

    /**
     * Built with the same builder arguments as the heat ball; only the constructor reference,
     * display name and ID string differ, so changing one ball's settings leaves the other two as
     * they were.
     */
    public static final RegistryObject<EntityType<CoolBallReworkProjectile>> COOL_BALL_REWORK =
            CartRegistry.registerEntityType("Cool Ball Redo", () ->
                    CartRegistry.createEntityType(CoolBallReworkProjectile::new)
                            .func_220321_a(0.25f, 0.25f).func_233606_a_(64).func_233608_b_(1)
                            .setShouldReceiveVelocityUpdates(true)
                            .func_206830_a("cartaddon:cool_ball_redo"));

    /**
     * Third ball with identical builder settings; its paralysis-on-hit behavior lives in the
     * projectile class, not in anything configured here.
     */
    public static final RegistryObject<EntityType<LightningBallReworkProjectile>> LIGHTNING_BALL_REWORK =
            CartRegistry.registerEntityType("Lightning Ball Redo", () ->
                    CartRegistry.createEntityType(LightningBallReworkProjectile::new)
                            .func_220321_a(0.25f, 0.25f).func_233606_a_(64).func_233608_b_(1)
                            .setShouldReceiveVelocityUpdates(true)
                            .func_206830_a("cartaddon:lightning_ball_redo"));

    // Weather Cloud
    public static final RegistryObject<EntityType<WeatherCloudReworkEntity>> WEATHER_CLOUD_REWORK =
            CartRegistry.registerEntityType("Weather Cloud Redo", () ->
                    CartRegistry.createEntityType(WeatherCloudReworkEntity::new)
                            .func_220321_a(1.0f, 1.0f).func_233606_a_(128).func_233608_b_(10)
                            .setShouldReceiveVelocityUpdates(true)
                            .func_206830_a("cartaddon:weather_cloud_redo"));

    // Thunder Shark Tempo projectile
    public static final RegistryObject<EntityType<CloudSharkProjectile>> CLOUD_SHARK =
            CartRegistry.registerEntityType("Thunder Shark", () ->
                    CartRegistry.createEntityType(CloudSharkProjectile::new)
                            .func_220321_a(5.5f, 5.5f)
                            .func_206830_a("cartaddon:cloud_shark"));

    // -------------------------------------------------------------------------
    // Client-side renderer setup
    // -------------------------------------------------------------------------

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent event)
    {
        // All three spheres share one model class and a uniform 1.6 scale, but each call creates
        // its own SphereModel instance; only the color string tells them apart. The get() here
        // needs HEAT_BALL_REWORK to be registered already, which the event order provides.
        RenderingRegistry.registerEntityRenderingHandler(HEAT_BALL_REWORK.get(),
                new AbilityProjectileRenderer.Factory(new SphereModel<>())
                        .setColor("#FF3A2ABB")
                        .setScale(1.6, 1.6, 1.6));

        // Same factory setup as the heat ball with a different color string; the shared scale
        // keeps the three balls the same on-screen size.
        RenderingRegistry.registerEntityRenderingHandler(COOL_BALL_REWORK.get(),
                new AbilityProjectileRenderer.Factory(new SphereModel<>())
                        .setColor("#2A6DFFBB")
                        .setScale(1.6, 1.6, 1.6));

        // Like the other two, this goes through AbilityProjectileRenderer.Factory, so the library
        // renderer draws the entity from the model, color and scale given here.
        RenderingRegistry.registerEntityRenderingHandler(LIGHTNING_BALL_REWORK.get(),
                new AbilityProjectileRenderer.Factory(new SphereModel<>())
                        .setColor("#FFD92ABB")
                        .setScale(1.6, 1.6, 1.6));

        // Weather Cloud: rendered invisibly
        RenderingRegistry.registerEntityRenderingHandler(WEATHER_CLOUD_REWORK.get(),
                InvisibleCloudRenderer::new);

        // The shark is scaled larger on its third axis (6.2 against 5.8 on the other two),
        // stretching the model along one axis instead of scaling it evenly like the spheres.
        RenderingRegistry.registerEntityRenderingHandler(CLOUD_SHARK.get(),
                new AbilityProjectileRenderer.Factory(new SharkModel<>())
                        .setColor("#5B537A")
                        .setScale(5.8, 5.8, 6.2));
    }

    /** Renderer that draws nothing for the Weather Cloud entity. */
    @OnlyIn(Dist.CLIENT)
    private static class InvisibleCloudRenderer extends EntityRenderer<WeatherCloudReworkEntity>
    {
        /**
         * Receives the manager that the InvisibleCloudRenderer::new factory is handed at
         * registration; passing it to the base is the only setup needed, since this renderer keeps
         * no state.
         */
        protected InvisibleCloudRenderer(EntityRendererManager manager)
        {
            super(manager);
        }

        /**
         * Required by the abstract base renderer; it returns a shared atlas constant, and because
         * the render override below draws nothing, this class never draws any geometry with it.
         */
        @Override
        public ResourceLocation func_110775_a(WeatherCloudReworkEntity entity)
        {
            return AtlasTexture.field_110575_b;
        }

        /**
         * Empty body with no call to the base implementation, so nothing the base renderer would
         * draw, such as a name tag, appears; the entity itself still exists and ticks, it is only
         * invisible.
         */
        @Override
        public void func_225623_a_(WeatherCloudReworkEntity entity, float yaw, float partialTicks,
                                   MatrixStack ms,
                                   IRenderTypeBuffer buffer, int light) {}
    }
}
