/*
 * Registers the three Uta projectile entity types with CartRegistry and, on the client, binds each
 * one to an AbilityProjectileRenderer. The projectile classes read these RegistryObjects through
 * get() in their ability constructors. The factories given here build entities through their
 * EntityType constructors instead. Renderers are registered during FMLClientSetupEvent, which
 * reaches this class because it subscribes to the mod event bus.
 */
package net.talsario.cartaddon.entities.projectiles.uta;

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
import net.talsario.cartaddon.models.projectiles.EightNoteModel;
import net.talsario.cartaddon.models.projectiles.PetalSonataModel;

import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class UtaProjectiles 
{
	
	public static final RegistryObject<EntityType<MissedCueProjectile>> MISSED_CUE = CartRegistry.registerEntityType("Missed Cue", () -> CartRegistry.createEntityType(MissedCueProjectile::new).func_220321_a(.75f, .75f).func_206830_a("cartaddon:missed_cue"));
	/**
	 * Only Petal Sonata calls func_220320_c. It also has the largest func_220321_a values, 6 by 6,
	 * against .75 for Missed Cue and .2 for Crescendo Volley.
	 */
	public static final RegistryObject<EntityType<PetalSonataProjectile>> PETAL_SONATA = CartRegistry.registerEntityType("Petal Sonata", () -> CartRegistry.createEntityType(PetalSonataProjectile::new).func_220320_c().func_220321_a(6f, 6f).func_206830_a("cartaddon:petal_sonata"));
	public static final RegistryObject<EntityType<CrescendoVolleyProjectile>> CRESCENDO_VOLLEY = CartRegistry.registerEntityType("Crescendo Volley", () -> CartRegistry.createEntityType(CrescendoVolleyProjectile::new).func_220321_a(.2F, .2F).func_206830_a("cartaddon:crescendo_volley"));
	
    /**
     * This texture is applied only to the Petal Sonata renderer below.
     */
    public static final ResourceLocation PETAL = new ResourceLocation("cartaddon", "textures/models/projectiles/petal_sonata.png");

    
    @OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void registerEntityRenderers(FMLClientSetupEvent event)
	{
		
		// Missed Cue and Crescendo Volley share EightNoteModel and differ only by colour string
		// and scale. Petal Sonata uses its own model with the PETAL texture.
		RenderingRegistry.registerEntityRenderingHandler((EntityType) MISSED_CUE.get(), (IRenderFactory) new AbilityProjectileRenderer.Factory(new EightNoteModel()).setColor("#81ec7a").setGlowing().setScale(3.0));
		RenderingRegistry.registerEntityRenderingHandler((EntityType) PETAL_SONATA.get(), (IRenderFactory) new AbilityProjectileRenderer.Factory(new PetalSonataModel()).setTexture(PETAL).setScale(8.0));
		RenderingRegistry.registerEntityRenderingHandler((EntityType) CRESCENDO_VOLLEY.get(), (IRenderFactory) new AbilityProjectileRenderer.Factory(new EightNoteModel()).setColor("#e1b82b").setScale(0.5, 0.5, 0.5).setScale(3.0).setGlowing());
	}
}
