/*
 * Registers three Hasshoken projectile entity types and, during client setup, binds a renderer to
 * each. Buto and Buto Fists register through WyRegistry and Kiryu Kirikugi through CartRegistry,
 * while the Buto Fists builder comes from CartRegistry.createEntityType. Each field holds a
 * supplier-built entry, so the get() calls in registerEntityRenderers depend on registration
 * having finished before client setup fires.
 */
package net.talsario.cartaddon.entities.projectiles.hasshoken;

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
import xyz.pixelatedw.mineminenomi.models.abilities.EntityArmModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class HasshokenProjectiles 
{
    /**
     * A large 5.5 by 5.5 hitbox with the "cartaddon:buto" id.
     */
    public static final RegistryObject<EntityType<ButoProjectile>> BUTO = WyRegistry.registerEntityType("Buto", () ->
    WyRegistry.createEntityType(ButoProjectile::new).func_220321_a(5.5F, 5.5F).func_206830_a("cartaddon:buto"));
    
    /**
     * 3.0 by 3.0 hitbox; its projectile also widens its entity collision size itself.
     */
    public static final RegistryObject<EntityType<KiryuKirikugiProjectile>> KIRYU_KIRIKUGI = CartRegistry.registerEntityType("Kiryu Kirikugi", () ->
    CartRegistry.createEntityType(KiryuKirikugiProjectile::new).func_220321_a(3.0F, 3.0F).func_206830_a("cartaddon:kiryu_kirikugi"));
    
    /**
     * Small 0.5 by 0.5 hitbox matching a single fist.
     */
    public static final RegistryObject<EntityType<ButoFistsProjectile>> BUTO_FISTS = WyRegistry.registerEntityType("Buto Fists", () ->
    CartRegistry.createEntityType(ButoFistsProjectile::new).func_220321_a(0.5F, 0.5F).func_206830_a("cartaddon:buto_fists"));

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent event)
    {
        // Buto and Kiryu Kirikugi both use a zero-scale cube, so their visuals come from the
        // particles and effects their entities produce.
        RenderingRegistry.registerEntityRenderingHandler(BUTO.get(), new AbilityProjectileRenderer.Factory(new CubeModel()).setScale(0.0));
        RenderingRegistry.registerEntityRenderingHandler(KIRYU_KIRIKUGI.get(), new AbilityProjectileRenderer.Factory(new CubeModel()).setScale(0.0));
        // The fist renders as an arm model in the player texture, doubled on every axis and
        // shifted 0.75 down to line up with the hitbox.
        RenderingRegistry.registerEntityRenderingHandler(BUTO_FISTS.get(), new AbilityProjectileRenderer.Factory(new EntityArmModel())
                .setScale(2, 2, 2).setPlayerTexture().setTranslate(0,-0.75,0));
    }
}
