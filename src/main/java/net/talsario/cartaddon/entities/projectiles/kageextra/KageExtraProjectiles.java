/*
 * Registers the Gecko Moria Doppelman entity type through CartRegistry, binds its renderer during
 * client setup, and supplies its attribute set when the mod bus fires
 * EntityAttributeCreationEvent.
 */
package net.talsario.cartaddon.entities.projectiles.kageextra;

import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.entities.mobs.ability.GeckoMoriaDoppelmanEntity;
import net.talsario.cartaddon.renderers.entities.GeckoMoriaDopplemanRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class KageExtraProjectiles 
{
	/**
	 * The type is built from the GeckoMoriaDoppelmanEntity constructor with the arguments 1.0F,
	 * 4.0F and the id cartaddon:gecko_moria_doppelman.
	 */
	public static final RegistryObject<EntityType<GeckoMoriaDoppelmanEntity>> GECKO_MORIA_DOPPELMAN = CartRegistry.registerEntityType("Gecko Moria Doppelman", 
			() -> CartRegistry.createEntityType(GeckoMoriaDoppelmanEntity::new).func_220321_a(1.0F, 4.0F).func_206830_a("cartaddon:gecko_moria_doppelman"));
	
	@OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerEntityRenderers(FMLClientSetupEvent evt) 
    {
        RenderingRegistry.registerEntityRenderingHandler(GECKO_MORIA_DOPPELMAN.get(), new GeckoMoriaDopplemanRenderer.Factory());
    }
	
	@SubscribeEvent
	public static void onEntityAttributeCreation(EntityAttributeCreationEvent event) 
	{
		// The builder from createAttributes is completed with func_233813_a_ and stored under this
		// entity type.
		event.put(GECKO_MORIA_DOPPELMAN.get(), GeckoMoriaDoppelmanEntity.createAttributes().func_233813_a_());
	}
}
