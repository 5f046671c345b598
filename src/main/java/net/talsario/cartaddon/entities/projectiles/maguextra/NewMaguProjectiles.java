/*
 * Registers two 4.5 by 4.5 projectile entity types through CartRegistry and, on the client, binds
 * each to a fist-model renderer. The registry fills the RegistryObject fields during mod loading,
 * and the renderer method reads them with get() during client setup, which Forge fires after
 * registration. NEW_DAI_FUNKA reuses the base mod's DaiFunkaProjectile class, while
 * NEW_RYUSEI_KAZAN uses this package's own projectile class.
 */
package net.talsario.cartaddon.entities.projectiles.maguextra;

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

import xyz.pixelatedw.mineminenomi.entities.projectiles.magu.DaiFunkaProjectile;
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.FistModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class NewMaguProjectiles {

    /**
     * The type is built inside a supplier, so it is only created when the registry asks for it.
     */
    public static final RegistryObject<EntityType<DaiFunkaProjectile>> NEW_DAI_FUNKA = CartRegistry.registerEntityType("New Dai Funka",
            () -> CartRegistry.createEntityType(DaiFunkaProjectile::new).func_220321_a(4.5F, 4.5F).func_206830_a("cartaddon:" + "new_dai_funka"));

    public static final RegistryObject<EntityType<NewRyuseiKazanProjectile>> NEW_RYUSEI_KAZAN = CartRegistry.registerEntityType("New Ryusei Kazan",
            () -> CartRegistry.createEntityType(NewRyuseiKazanProjectile::new).func_220321_a(4.5F, 4.5F).func_206830_a("cartaddon:" + "new_ryusei_kazan"));

    /**
     * Client-only, so this method is stripped on a dedicated server. Both types share FistModel
     * and the daifunka texture, with the same upward shift of 0.125, and differ only in scale: 20
     * against 15.
     */
    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public static void registerEntityRenderers(FMLClientSetupEvent event) {
        RenderingRegistry.registerEntityRenderingHandler((EntityType) NEW_DAI_FUNKA.get(),
                (IRenderFactory) new AbilityProjectileRenderer.Factory((EntityModel) new FistModel()).setTexture("daifunka").setScale(20D).setTranslate(0D, 0.125D, 0D));
        RenderingRegistry.registerEntityRenderingHandler((EntityType) NEW_RYUSEI_KAZAN.get(),
                (IRenderFactory) new AbilityProjectileRenderer.Factory((EntityModel) new FistModel()).setTexture("daifunka").setScale(15D).setTranslate(0D, 0.125D, 0D));
    }

}
