/*
 * Registers the summon's entity type with a 5 by 7.5 size that matches HITBOX_WIDTH and
 * HITBOX_HEIGHT, and hooks it into two mod-bus events: a client-only renderer binding and the
 * attribute map built by createAttributes. Both handlers call STRAWMAN_CARD.get(), so they need
 * the registry entry to be filled by then.
 */
package net.talsario.cartaddon.entities.projectiles.waraextra;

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
import net.talsario.cartaddon.renderers.entities.StrawmansCardRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class WaraExtraProjectiles 
{
	//Entity
	public static final RegistryObject<EntityType<StrawmansCardEntity>> STRAWMAN_CARD = CartRegistry.registerEntityType("Strawmans Card", () -> CartRegistry.createEntityType(StrawmansCardEntity::new).func_220321_a(5.0F, 7.5F)
			.func_206830_a("cartaddon:strawmans_card")
			);
	
	
	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public static void registerEntityRenderers(FMLClientSetupEvent event)
	{
		RenderingRegistry.registerEntityRenderingHandler(STRAWMAN_CARD.get(), StrawmansCardRenderer::new);
	}

	/**
	 * Without this attribute map the type has no attributes, so the constructor's safeSetAttribute
	 * calls would find no instances to set.
	 */
	@SubscribeEvent
    public static void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
        event.put(STRAWMAN_CARD.get(), StrawmansCardEntity.createAttributes().func_233813_a_());
    }
}
