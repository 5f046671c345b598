/*
 * Registers three projectile entity types and binds their client renderers. Each projectile's
 * ability-facing constructor reads its field here with get(), so these types must be registered
 * before any of them spawns. Each registration goes through CartRegistry with a display name, a
 * constructor reference and a cartaddon id. The renderer method, subscribed on the mod bus for
 * client setup, resolves the same registry objects.
 */
package net.talsario.cartaddon.entities.projectiles.torinue;

import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.talsario.cartaddon.cartapi.CartRegistry;

import xyz.pixelatedw.mineminenomi.models.abilities.CubeModel;
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.OnibiModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class NueProjectiles {
	
    public static final RegistryObject<EntityType<ClawedPalmedBurstProjectile>> CLAWED_PALMED_BURST = CartRegistry
            .registerEntityType("Clawed Palmed Burst", () -> CartRegistry.createEntityType(ClawedPalmedBurstProjectile::new)
                    .func_220321_a(3f, 3f).func_206830_a("cartaddon:clawed_palmed_burst"));
    
    /**
     * Both serpent types add one more builder call than the burst before their id is set.
     */
    public static final RegistryObject<EntityType<ImperialVenomSerpentProjectile>> IMPERIAL_VENOM_SERPENT = CartRegistry
            .registerEntityType("Imperial Venom Serpent", () -> CartRegistry.createEntityType(ImperialVenomSerpentProjectile::new)
                    .func_220321_a(3f, 3f).func_220320_c().func_206830_a("cartaddon:imperial_venom_serpent"));
    
    /**
     * The field name and id keep the flaiming spelling, so other code must use them exactly as
     * written.
     */
    public static final RegistryObject<EntityType<ImperialFlamingSerpentProjectile>> IMPERIAL_FLAIMING_SERPENT = CartRegistry
    .registerEntityType("Imperial Flaming Serpent", () -> CartRegistry.createEntityType(ImperialFlamingSerpentProjectile::new)
            .func_220321_a(3f, 3f).func_220320_c().func_206830_a("cartaddon:imperial_flaiming_serpent"));

    @SubscribeEvent
    @OnlyIn(value = Dist.CLIENT)
    public static void registerEntityRenderers(final FMLClientSetupEvent event) {
        // Scale 0 shrinks the cube to nothing, which leaves the particles from
        // ClawedPalmedBurstProjectile's tick as its visible form.
        RenderingRegistry.registerEntityRenderingHandler(CLAWED_PALMED_BURST.get(),
                new AbilityProjectileRenderer.Factory(new CubeModel()).setScale(0));
        // Both serpents share the glowing onibi model, scale 2, 2, 1.2 and a downward shift of
        // 0.9375, and differ only in their colour string.
        RenderingRegistry.registerEntityRenderingHandler(IMPERIAL_FLAIMING_SERPENT.get(),
                new AbilityProjectileRenderer.Factory(new OnibiModel()).setColor("#ff9966").setScale(2, 2, 1.2).setGlowing().setTranslate(0, -0.9375, 0));
        RenderingRegistry.registerEntityRenderingHandler(IMPERIAL_VENOM_SERPENT.get(),
                new AbilityProjectileRenderer.Factory(new OnibiModel()).setColor("#BF40BF").setScale(2, 2, 1.2).setGlowing().setTranslate(0, -0.9375, 0));
    }

}
