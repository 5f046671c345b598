/*
 * Registers the six entity types used by the arrow abilities, binds client renderers to five of
 * them during client setup and gives the Arrowplane type its attribute map. Each type is held as a
 * registry object that is resolved later, so its get() is only called from the event handlers
 * after registration has run. The projectile classes in this package read these objects in their
 * spawning constructors, so the types must be registered before any of those constructors runs.
 * Two textures are shared between renderers: two entity types use the short arrow image and two
 * use the long one.
 */
package net.talsario.cartaddon.entities.projectiles.aro;

import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.entities.mobs.ability.ArrowplaneEntity;
import net.talsario.cartaddon.models.projectiles.AroBulletModel;
import net.talsario.cartaddon.models.projectiles.LongAroModel;
import net.talsario.cartaddon.renderers.abilities.ArrowPathRenderer;
import net.talsario.cartaddon.renderers.entities.ArrowplaneRenderer;

import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;
import xyz.pixelatedw.mineminenomi.renderers.abilities.StretchingProjectileRenderer;

/**
 * Subscribing on the MOD bus is what delivers client setup and attribute creation here; game-bus
 * events would never reach these methods.
 */
@Mod.EventBusSubscriber(modid = "cartaddon", bus = Mod.EventBusSubscriber.Bus.MOD)
public class AroProjectiles
{
    /**
     * The builder sets the hitbox width and height, so this arrow is 0.5 wide and 0.75 tall, and
     * then builds the type under the given id.
     */
    public static final RegistryObject<EntityType<ArrowProjectile>> ARROW =
            CartRegistry.registerEntityType("Arrow", () -> CartRegistry.createEntityType(ArrowProjectile::new)
                    .func_220321_a(0.5F, 0.75F).func_206830_a("cartaddon:arrow"));

    /**
     * The path entity has a tiny 0.1 hitbox and a client tracking range of 64, so clients far from
     * the owner still receive it.
     */
    public static final RegistryObject<EntityType<ArrowPathEntity>> ARROW_PATH =
            CartRegistry.registerEntityType("Arrow Pathing", () -> CartRegistry.createEntityType(ArrowPathEntity::new)
                    .func_220321_a(0.1F, 0.1F).func_233606_a_(64).func_206830_a("cartaddon:arrow_pathing"));

    public static final RegistryObject<EntityType<ArrowGatlingProjectile>> ARROW_GATLING =
            CartRegistry.registerEntityType("Arrow Gatling", () -> CartRegistry.createEntityType(ArrowGatlingProjectile::new)
                    .func_220321_a(0.5F, 0.5F).func_206830_a("cartaddon:arrow_gatling"));

    public static final RegistryObject<EntityType<ArrowTrapProjectile>> ARROW_TRAP =
            CartRegistry.registerEntityType("Arrow Trap", () -> CartRegistry.createEntityType(ArrowTrapProjectile::new)
                    .func_220321_a(0.5F, 0.75F).func_206830_a("cartaddon:arrow_trap"));

    public static final RegistryObject<EntityType<FateVectorProjectile>> FATE_VECTOR =
            CartRegistry.registerEntityType("Fate Vector", () -> CartRegistry.createEntityType(FateVectorProjectile::new)
                    .func_220321_a(0.5F, 0.5F).func_233606_a_(64).func_206830_a("cartaddon:fate_vector"));

    /**
     * The explicit IFactory cast tells the builder which entity class the lambda produces. This
     * type also sets a short tracking range of 10 and an update interval of 1, so its position is
     * sent every tick.
     */
    public static final RegistryObject<EntityType<ArrowplaneEntity>> ARROWPLANE =
            CartRegistry.registerEntityType("Arrowplane", () -> CartRegistry.createEntityType(
                            (EntityType.IFactory<ArrowplaneEntity>) (type, world) -> new ArrowplaneEntity(type, world))
                    .func_220321_a(2.75F, 0.6F).func_233606_a_(10).func_233608_b_(1)
                    .func_206830_a("cartaddon:arrowplane"));

    /**
     * ARROW and ARROW_TRAP share this texture and the bullet model at scale 4, and ARROW_GATLING
     * and FATE_VECTOR share LONG_ARROW with a stretching renderer at scale 3 on each axis.
     */
    public static final ResourceLocation ARROW_TEXT = new ResourceLocation("cartaddon", "textures/models/projectiles/arrow.png");
    public static final ResourceLocation LONG_ARROW = new ResourceLocation("cartaddon", "textures/models/projectiles/long_arrow.png");

    /**
     * Runs only on the client. Every get() below depends on entity registration having finished
     * before client setup.
     */
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(final FMLClientSetupEvent event)
    {
        RenderingRegistry.registerEntityRenderingHandler(ARROW.get(), new AbilityProjectileRenderer.Factory(new AroBulletModel()).setTexture(ARROW_TEXT).setScale(4));
        RenderingRegistry.registerEntityRenderingHandler(ARROW_TRAP.get(), new AbilityProjectileRenderer.Factory(new AroBulletModel()).setTexture(ARROW_TEXT).setScale(4));
        RenderingRegistry.registerEntityRenderingHandler(ARROW_PATH.get(), new ArrowPathRenderer.Factory());
        RenderingRegistry.registerEntityRenderingHandler(ARROW_GATLING.get(), new StretchingProjectileRenderer.Factory(new LongAroModel()).setTexture(LONG_ARROW).setScale(3, 3, 3));
        RenderingRegistry.registerEntityRenderingHandler(FATE_VECTOR.get(), new StretchingProjectileRenderer.Factory(new LongAroModel()).setTexture(LONG_ARROW).setScale(3, 3, 3));
        RenderingRegistry.registerEntityRenderingHandler(ARROWPLANE.get(), new ArrowplaneRenderer.Factory());
    }

    @SubscribeEvent
    public static void registerAttributes(final EntityAttributeCreationEvent event)
    {
        // ARROWPLANE is the only type here given attributes. The attribute builder returned by
        // createAttributes is finished into a map and stored for that type.
        event.put(ARROWPLANE.get(), ArrowplaneEntity.createAttributes().func_233813_a_());
    }
}
