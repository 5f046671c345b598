/*
 * Registers six projectile entity types through CartRegistry and, on the client, gives each one an
 * AbilityProjectileRenderer factory set up with a model, a scale and either a texture or a tint
 * colour. The class subscribes on the mod event bus. Each RegistryObject holds a supplier, so its
 * EntityType is built only when the registry calls it. The renderer handler reads the built types
 * with get() during FMLClientSetupEvent. The projectile classes in this package look up their
 * entity type through these same fields in their constructors.
 */
package net.talsario.cartaddon.entities.projectiles.sniperextra;

import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.models.projectiles.ImpactWolfModel;
import net.talsario.cartaddon.models.projectiles.PlantusShurikenModel;
import net.talsario.cartaddon.models.projectiles.TakeJavrinModel;

import xyz.pixelatedw.mineminenomi.models.abilities.SphereModel;
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.OnibiModel;
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.PheasantModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SniperExtraProjectiles {

    /**
     * Each entry pairs a display name with a builder supplier, and the id string passed to
     * func_206830_a uses the cartaddon namespace. The float pair passed to func_220321_a is chosen
     * per projectile: 3.0 by 3.0 here, 6.0 for the wolf, 3.5 for Tenryu Boshi and 2.0 by 0.5 for
     * the shuriken.
     */
    public static final RegistryObject<EntityType<ReworkedHiNoToriBoshiProjectile>> HI_NO_TORI_BOSHI = CartRegistry.registerEntityType("Reworked Hi no Tori Boshi", () -> CartRegistry.createEntityType(ReworkedHiNoToriBoshiProjectile::new).func_220320_c().func_220321_a(3.0F, 3.0F).func_206830_a("cartaddon:hi_no_tori_boshi"));
    public static final RegistryObject<EntityType<MidoriBoshiImpactWolfProjectile>> IMPACT_WOLF = CartRegistry.registerEntityType("Impact Wolf", () -> CartRegistry.createEntityType(MidoriBoshiImpactWolfProjectile::new).func_220320_c().func_220321_a(6.0F, 6.0F).func_206830_a("cartaddon:impact_wolf"));
    public static final RegistryObject<EntityType<TenryuBoshiProjectile>> TENRYU_BOSHI = CartRegistry.registerEntityType("Tenryu Boshi", () -> CartRegistry.createEntityType(TenryuBoshiProjectile::new).func_220320_c().func_220321_a(3.5F, 3.5F).func_206830_a("cartaddon:tenryu_boshi"));
    public static final RegistryObject<EntityType<PlantusShurikenProjectile>> PLANTUS_SHURIKEN = CartRegistry.registerEntityType("Plantus Shuriken", () -> CartRegistry.createEntityType(PlantusShurikenProjectile::new).func_220320_c().func_220321_a(2.0F, 0.5F).func_206830_a("cartaddon:plantus_shuriken"));
    /**
     * Unlike the four entries above, the two Take Jave Rin builder chains leave out the
     * func_220320_c call.
     */
    public static final RegistryObject<EntityType<MidoriBoshiTakeJaverinProjectile>> TAKE_JAVE_RIN = CartRegistry.registerEntityType("Take Jave Rin", () -> CartRegistry.createEntityType(MidoriBoshiTakeJaverinProjectile::new).func_220321_a(0.4F, 0.4F).func_206830_a("cartaddon:take_jave_rin"));
    public static final RegistryObject<EntityType<MidoriBoshiTakeJaverinBulletProjectile>> TAKE_JAVE_RIN_BULLET = CartRegistry.registerEntityType("Take Jave Rin Bullet", () -> CartRegistry.createEntityType(MidoriBoshiTakeJaverinBulletProjectile::new).func_220321_a(0.9F, 0.9F).func_206830_a("cartaddon:take_jave_rin_bullet"));

    /**
     * These textures resolve inside the cartaddon namespace and are handed to the renderer
     * factories below. The models without a texture here (pheasant, onibi and sphere) are tinted
     * with setColor instead.
     */
    public static final ResourceLocation IMPACT_WOLF_TEXTURE = new ResourceLocation("cartaddon", "textures/models/projectiles/impact_wolf.png");
    public static final ResourceLocation PLANTUS_SHURIKEN_TEXTURE = new ResourceLocation("cartaddon", "textures/models/projectiles/plantus_shuriken.png");
    public static final ResourceLocation TAKE_JAV_RIN_TEXTURE = new ResourceLocation("cartaddon", "textures/models/projectiles/take_jav_rin.png");

    /**
     * Marked client-only because RenderingRegistry and the renderer and model classes are
     * client-side. It runs on FMLClientSetupEvent, so each get() call needs its entity type to be
     * registered by then.
     */
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(final FMLClientSetupEvent event) {
        RenderingRegistry.registerEntityRenderingHandler(HI_NO_TORI_BOSHI.get(), new AbilityProjectileRenderer.Factory(new PheasantModel()).setScale(2.0D).setColor("#63110E"));
        RenderingRegistry.registerEntityRenderingHandler(IMPACT_WOLF.get(), new AbilityProjectileRenderer.Factory(new ImpactWolfModel()).setScale(8.5D).setTexture(IMPACT_WOLF_TEXTURE));
        // Tenryu Boshi gets a non-uniform scale of 2.0, 2.0 and 1.2, a glow, and a shift of
        // -0.9375 on the Y axis. No other renderer here sets a translation.
        RenderingRegistry.registerEntityRenderingHandler(TENRYU_BOSHI.get(), new AbilityProjectileRenderer.Factory(new OnibiModel()).setColor("#8ef1f8").setScale(2.0D, 2.0D, 1.2D).setGlowing().setTranslate(0D, -0.9375D, 0D));
        RenderingRegistry.registerEntityRenderingHandler(PLANTUS_SHURIKEN.get(), new AbilityProjectileRenderer.Factory(new PlantusShurikenModel()).setScale(4.0D).setTexture(PLANTUS_SHURIKEN_TEXTURE));
        // The third scale axis is 8.0 against 3.0 on the other two, so the javelin model is
        // stretched along that axis.
        RenderingRegistry.registerEntityRenderingHandler(TAKE_JAVE_RIN.get(), new AbilityProjectileRenderer.Factory(new TakeJavrinModel()).setTexture(TAKE_JAV_RIN_TEXTURE).setScale(3.0D, 3.0D, 8.0D));
        // The bullet reuses a plain sphere model, coloured by a hex tint instead of a texture.
        RenderingRegistry.registerEntityRenderingHandler(TAKE_JAVE_RIN_BULLET.get(), new AbilityProjectileRenderer.Factory(new SphereModel()).setScale(1.0D).setColor("#97d155"));
    }

}
