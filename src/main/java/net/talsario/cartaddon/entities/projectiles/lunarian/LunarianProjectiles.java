/*
 * Registers the entity types for this package's projectiles through CartRegistry and attaches a
 * client renderer to each during FMLClientSetupEvent on the mod event bus. AndonProjectile,
 * FlamingSlashProjectile and KaryudonProjectile fetch their own type from these fields in their
 * ability constructors, so the registry objects must be populated before those abilities fire. The
 * TEXTURE constant feeds the OMORI_VISUAL renderer.
 */
package net.talsario.cartaddon.entities.projectiles.lunarian;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.renderers.abilities.MochiProjectileRenderer;

import xyz.pixelatedw.mineminenomi.models.abilities.CubeModel;
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.CrescentModel;
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.NoroNoroBeamModel;
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.OnibiModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class LunarianProjectiles 
{
    /**
     * FlamingSlashProjectile looks up its type through this field name, FLAMING_FLASH. Its 8 by
     * 0.5 box is the widest and flattest here, and every builder in this class also calls
     * func_220320_c.
     */
    public static final RegistryObject<EntityType<FlamingSlashProjectile>>   FLAMING_FLASH    = CartRegistry.registerEntityType("Flaming Slash", () -> CartRegistry.<FlamingSlashProjectile>createEntityType(FlamingSlashProjectile::new).func_220321_a(8.0F, 0.5F).func_220320_c().func_206830_a("cartaddon:flaming_flash"));
    /**
     * The 2.5 by 2.5 box for AndonProjectile, which is drawn at zero scale and shown only through
     * its particles.
     */
    public static final RegistryObject<EntityType<AndonProjectile>>          ANDON           = CartRegistry.registerEntityType("Andon", () -> CartRegistry.<AndonProjectile>createEntityType(AndonProjectile::new).func_220321_a(2.5F, 2.5F).func_220320_c().func_206830_a("cartaddon:andon"));
    /**
     * OMORI_KARYUDON gets the largest box, 5.5 by 5.5, while OMORI_VISUAL is only 0.025 across.
     * Both rely on type inference for createEntityType instead of an explicit type argument.
     */
    public static final RegistryObject<EntityType<OmoriKayrudonProjectile>>  OMORI_KARYUDON  = CartRegistry.registerEntityType("Omori Karyudon", () -> CartRegistry.createEntityType(OmoriKayrudonProjectile::new).func_220321_a(5.5F, 5.5F).func_220320_c().func_206830_a("cartaddon:omori_karyudon"));
    public static final RegistryObject<EntityType<OmoriVisualProjectile>>    OMORI_VISUAL    = CartRegistry.registerEntityType("Omori Visual", () -> CartRegistry.createEntityType(OmoriVisualProjectile::new).func_220321_a(0.025F, 0.025F).func_220320_c().func_206830_a("cartaddon:omori_visual"));
    public static final RegistryObject<EntityType<KaryudonProjectile>>       KARYUDON        = CartRegistry.registerEntityType("Karyudon", () -> CartRegistry.<KaryudonProjectile>createEntityType(KaryudonProjectile::new).func_220321_a(3.0F, 3.0F).func_220320_c().func_206830_a("cartaddon:karyudon"));
    /**
     * Texture under the cartaddon namespace, used by the OMORI_VISUAL renderer below.
     */
    public static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/projectiles/omori_kayrudon.png");
    
    /**
     * Client-only and called once by the mod bus at client setup. Reading these RegistryObjects
     * assumes entity registration has already completed.
     */
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent event) 
    {
        // Glowing orange crescent rotated by (0, 0, 90) and scaled to (1, 2, 4).
        RenderingRegistry.registerEntityRenderingHandler((EntityType)FLAMING_FLASH.get(),
                (IRenderFactory)new AbilityProjectileRenderer.Factory((EntityModel)new CrescentModel())
                        .setColor("#fe5400")
                        .setGlowing()
                        .setRotation(0, 0, 90)
                        .setScale(1, 2, 4)
        );
        // A scale of 0 makes the cube vanish, so Andon is seen only through the MERA particles its
        // tick handler spawns.
        RenderingRegistry.registerEntityRenderingHandler((EntityType)ANDON.get(),
                (IRenderFactory)new AbilityProjectileRenderer.Factory((EntityModel)new CubeModel())
                        .setScale(0.0)
        );
        // Glowing orange onibi model scaled to 3.75 by 3.75 by 1.875 and shifted down by 0.9375.
        RenderingRegistry.registerEntityRenderingHandler((EntityType)OMORI_KARYUDON.get(),
                (IRenderFactory)new AbilityProjectileRenderer.Factory((EntityModel)new OnibiModel())
                        .setColor("#fe5400")
                        .setScale(3.75, 3.75, 1.875)
                        .setGlowing()
                        .setTranslate(0, -0.9375D, 0)
        );
        // The only renderer built from MochiProjectileRenderer and the only factory passed without
        // an IRenderFactory cast. It draws NoroNoroBeamModel with TEXTURE instead of a flat color.
        RenderingRegistry.registerEntityRenderingHandler((EntityType)OMORI_VISUAL.get(),
                new MochiProjectileRenderer.Factory((EntityModel)new NoroNoroBeamModel())
                        .setTexture(TEXTURE)
        );
        // Same onibi model and downward shift as OMORI_KARYUDON, but in a lighter orange and
        // smaller at 2 by 2 by 1.2, to suit its 3 by 3 box.
        RenderingRegistry.registerEntityRenderingHandler((EntityType)KARYUDON.get(),
                (IRenderFactory)new AbilityProjectileRenderer.Factory((EntityModel)new OnibiModel())
                        .setColor("#ff9966")
                        .setScale(2.0, 2.0, 1.2)
                        .setGlowing()
                        .setTranslate(0, -0.9375D, 0)
        );
    }
}
