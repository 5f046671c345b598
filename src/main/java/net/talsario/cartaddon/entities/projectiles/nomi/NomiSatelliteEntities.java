/*
 * Declares six satellite entity types through CartRegistry and connects each one to client
 * rendering and to an attribute map. The fields hold deferred registry handles, and the two
 * mod-bus handlers later resolve them with get(), one line per type, so the field list and both
 * handler lists must stay in step. The renderer handler is limited to the client by OnlyIn. The
 * attribute handler has no such limit and runs wherever the event is posted.
 */
package net.talsario.cartaddon.entities.projectiles.nomi;

import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.entities.mobs.ability.nomi.AtlasEntity;
import net.talsario.cartaddon.entities.mobs.ability.nomi.EdisonEntity;
import net.talsario.cartaddon.entities.mobs.ability.nomi.LilithEntity;
import net.talsario.cartaddon.entities.mobs.ability.nomi.NomiSatelliteBaseEntity;
import net.talsario.cartaddon.entities.mobs.ability.nomi.PythagoreasEntity;
import net.talsario.cartaddon.entities.mobs.ability.nomi.ShakaEntity;
import net.talsario.cartaddon.entities.mobs.ability.nomi.YorkEntity;
import net.talsario.cartaddon.renderers.entities.NomiSatelliteRenderer;

/**
 * Both client setup and attribute creation are posted on the mod bus.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)

public class NomiSatelliteEntities {
	
	/**
	 * All six satellites share a 0.6 by 1.8 hitbox. Each supplier is deferred until registration,
	 * so the types are read through get() only in the handlers below.
	 */
	public static final RegistryObject<EntityType<ShakaEntity>>SHAKA = CartRegistry.registerEntityType("Shaka", () -> (EntityType<ShakaEntity>)CartRegistry.createEntityType(ShakaEntity::new).func_220321_a(0.6F, 1.8F).func_206830_a("cartaddon:shaka"));
	/**
	 * The final builder call receives the namespaced id, written in lower case while the first
	 * argument keeps its capital, e.g. "Lilith" beside "cartaddon:lilith"; new entries follow the
	 * same pairing.
	 */
	public static final RegistryObject<EntityType<LilithEntity>>LILITH = CartRegistry.registerEntityType("Lilith", () -> (EntityType<LilithEntity>)CartRegistry.createEntityType(LilithEntity::new).func_220321_a(0.6F, 1.8F).func_206830_a("cartaddon:lilith"));
	/**
	 * Unlike its neighbours, this line names the type argument of createEntityType explicitly; the
	 * result is the same EntityType cast as on the other lines.
	 */
	public static final RegistryObject<EntityType<EdisonEntity>>EDISON = CartRegistry.registerEntityType("Edison", () -> (EntityType<EdisonEntity>)CartRegistry.<EdisonEntity>createEntityType(EdisonEntity::new).func_220321_a(0.6F, 1.8F).func_206830_a("cartaddon:edison"));
	public static final RegistryObject<EntityType<PythagoreasEntity>>PYTHAGOREAS = CartRegistry.registerEntityType("Pythagoreas", () -> (EntityType<PythagoreasEntity>)CartRegistry.createEntityType(PythagoreasEntity::new).func_220321_a(0.6F, 1.8F).func_206830_a("cartaddon:pythagoreas"));
	public static final RegistryObject<EntityType<AtlasEntity>>ATLAS = CartRegistry.registerEntityType("Atlas", () -> (EntityType<AtlasEntity>)CartRegistry.createEntityType(AtlasEntity::new).func_220321_a(0.6F, 1.8F).func_206830_a("cartaddon:atlas"));
	public static final RegistryObject<EntityType<YorkEntity>>YORK = CartRegistry.registerEntityType("York", () -> (EntityType<YorkEntity>)CartRegistry.createEntityType(YorkEntity::new).func_220321_a(0.6F, 1.8F).func_206830_a("cartaddon:york"));
	
	/**
	 * Every satellite uses the same renderer factory. A type added above must also be added here
	 * and in the attribute handler.
	 */
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void registerEntityRenderers(FMLClientSetupEvent event) {
	
		// get() is called here, during client setup, after the deferred types have been
		// registered; each line builds its own factory instance rather than sharing one.
		RenderingRegistry.registerEntityRenderingHandler((EntityType<?>) (SHAKA.get()), (IRenderFactory) new NomiSatelliteRenderer.Factory());
		RenderingRegistry.registerEntityRenderingHandler((EntityType<?>) (LILITH.get()), (IRenderFactory) new NomiSatelliteRenderer.Factory());
		RenderingRegistry.registerEntityRenderingHandler((EntityType<?>) (EDISON.get()), (IRenderFactory) new NomiSatelliteRenderer.Factory());
		RenderingRegistry.registerEntityRenderingHandler((EntityType<?>) (PYTHAGOREAS.get()), (IRenderFactory) new NomiSatelliteRenderer.Factory());
		RenderingRegistry.registerEntityRenderingHandler((EntityType<?>) (ATLAS.get()), (IRenderFactory) new NomiSatelliteRenderer.Factory());
		RenderingRegistry.registerEntityRenderingHandler((EntityType<?>) (YORK.get()), (IRenderFactory) new NomiSatelliteRenderer.Factory());
	}
	
	/**
	 * Each living entity type needs attributes registered through this event before it can be
	 * spawned. All six take the same base set from NomiSatelliteBaseEntity.
	 */
	@SubscribeEvent
	public static void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
		// createAttributes() is called afresh for each type, so no builder is shared between
		// types, and func_233813_a_ turns that builder into the finished map that the event stores
		// for the type.
		event.put(SHAKA.get(), NomiSatelliteBaseEntity.createAttributes().func_233813_a_());
		event.put(LILITH.get(), NomiSatelliteBaseEntity.createAttributes().func_233813_a_());
		event.put(EDISON.get(), NomiSatelliteBaseEntity.createAttributes().func_233813_a_());
		event.put(PYTHAGOREAS.get(), NomiSatelliteBaseEntity.createAttributes().func_233813_a_());
		event.put(ATLAS.get(), NomiSatelliteBaseEntity.createAttributes().func_233813_a_());
		event.put(YORK.get(), NomiSatelliteBaseEntity.createAttributes().func_233813_a_());
	}
}
