/*
 * Declares one projectile type and seven entity types through CartRegistry, each given as a
 * supplier so its EntityType is built only when the registry asks for it. Two static handlers then
 * finish them. On the client at setup, each type is bound to a renderer factory. On both sides,
 * every type except the beam gets its attribute set. Both handlers call get() on these
 * RegistryObjects, so they rely on entity registration having run before their events fire; the
 * three lists (types, renderers, attribute puts) must be kept in step by hand.
 */
package net.talsario.cartaddon.entities.projectiles.ryukirin;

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
import net.talsario.cartaddon.entities.mobs.ability.NightmareHoleEntity;
import net.talsario.cartaddon.entities.mobs.ability.kirin.AllosaurMMAEntity;
import net.talsario.cartaddon.entities.mobs.ability.kirin.AxolotlMMAEntity;
import net.talsario.cartaddon.entities.mobs.ability.kirin.BisonMMAEntity;
import net.talsario.cartaddon.entities.mobs.ability.kirin.BrachiosaurMMAEntity;
import net.talsario.cartaddon.entities.mobs.ability.kirin.VenomDemonMMAEntity;
import net.talsario.cartaddon.entities.mobs.ability.kirin.ZouMMAEntity;
import net.talsario.cartaddon.renderers.abilities.MochiProjectileRenderer;
import net.talsario.cartaddon.renderers.abilities.NightmareHoleRenderer;
import net.talsario.cartaddon.renderers.entities.kirinmma.AllosaurMMARenderer;
import net.talsario.cartaddon.renderers.entities.kirinmma.AxolotlMMARenderer;
import net.talsario.cartaddon.renderers.entities.kirinmma.BisonMMARenderer;
import net.talsario.cartaddon.renderers.entities.kirinmma.BrachiosaurMMARenderer;
import net.talsario.cartaddon.renderers.entities.kirinmma.VenomDemonMMARenderer;
import net.talsario.cartaddon.renderers.entities.kirinmma.ZouMMARenderer;

import xyz.pixelatedw.mineminenomi.models.entities.projectiles.NoroNoroBeamModel;

/**
 * Bus MOD subscribes the static handlers below to the mod-specific event bus, which is where
 * FMLClientSetupEvent and EntityAttributeCreationEvent are posted; on the general Forge bus
 * neither handler would be called.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class KirinProjectiles
{	
	/**
	 * A 5.5 by 5.5 box for the beam.
	 */
	public static final RegistryObject<EntityType<KnockoutBeamProjectile>> KNOCKOUT_BEAM = CartRegistry.registerEntityType
			(
					"Knockout Beam",
					() -> CartRegistry.createEntityType(KnockoutBeamProjectile::new).
					func_220321_a(5.5F, 5.5F).func_220320_c().func_206830_a("cartaddon:knockout_beam")
			);
	/**
	 * Unlike the beam, this is a living entity, so it also needs an entry in
	 * onEntityAttributeCreation.
	 */
	public static final RegistryObject<EntityType<NightmareHoleEntity>> NIGHTMARE_HOLES = CartRegistry.registerEntityType
			(
					"Nightmare Holes",
					() -> CartRegistry.<NightmareHoleEntity>createEntityType(NightmareHoleEntity::new).
					func_220321_a(3, 5.5F).func_206830_a("cartaddon:nightmare_holes")
			);
	
	// Allosaur
	public static final RegistryObject<EntityType<AllosaurMMAEntity>> ALLOSAUR_MMA = CartRegistry.registerEntityType
			(
					"Allosaur MMA",
					() -> CartRegistry.<AllosaurMMAEntity>createEntityType(AllosaurMMAEntity::new).
					func_220321_a(3, 5.5F).func_206830_a("cartaddon:allosaur_mma")
			);
	// Axolotl
	public static final RegistryObject<EntityType<AxolotlMMAEntity>> AXOLOTL_MMA = CartRegistry.registerEntityType
			(
					"Axolotl MMA",
					() -> CartRegistry.<AxolotlMMAEntity>createEntityType(AxolotlMMAEntity::new).
					func_220321_a(3, 5.5F).func_206830_a("cartaddon:axolotl_mma")
			);
	// Bison
	public static final RegistryObject<EntityType<BisonMMAEntity>> BISON_MMA = CartRegistry.registerEntityType
			(
					"Bison MMA",
					() -> CartRegistry.<BisonMMAEntity>createEntityType(BisonMMAEntity::new).
					func_220321_a(3, 5.5F).func_206830_a("cartaddon:bison_mma")
			);
	// Brachiosaur
	public static final RegistryObject<EntityType<BrachiosaurMMAEntity>> BRACHIOSAUR_MMA = CartRegistry.registerEntityType
			(
					"Brachiosaur MMA",
					() -> CartRegistry.<BrachiosaurMMAEntity>createEntityType(BrachiosaurMMAEntity::new).
					func_220321_a(3, 5.5F).func_206830_a("cartaddon:brachiosaur_mma")
			);
	// Venom Demon
	public static final RegistryObject<EntityType<VenomDemonMMAEntity>> VENOM_DEMON_MMA = CartRegistry.registerEntityType
			(
					"Venom Demon MMA",
					() -> CartRegistry.<VenomDemonMMAEntity>createEntityType(VenomDemonMMAEntity::new).
					func_220321_a(3, 5.5F).func_206830_a("cartaddon:venom_demon_mma")
			);
	// Zou
	public static final RegistryObject<EntityType<ZouMMAEntity>> ZOU_MMA = CartRegistry.registerEntityType
			(
					"Zou MMA",
					() -> CartRegistry.<ZouMMAEntity>createEntityType(ZouMMAEntity::new).
					func_220321_a(3, 5.5F).func_206830_a("cartaddon:zou_mma")
			);
	
	/**
	 * Only the knockout beam renderer uses this texture.
	 */
	public static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/projectiles/knockout_beam.png");
	
	/**
	 * Client-only. Every type registered above gets its renderer here; a type left out would have
	 * nothing to draw it.
	 */
	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public static void registerEntityRenderers(final FMLClientSetupEvent event)
	{
		// The beam reuses an external beam model, drawn at 6 times scale.
		RenderingRegistry.registerEntityRenderingHandler
		(
				KNOCKOUT_BEAM.get(), 
				new MochiProjectileRenderer.Factory(new NoroNoroBeamModel()).setTexture(TEXTURE).setScale(6.0)
		);
		// The nightmare hole factory is built with no arguments, unlike the beam's, so nothing
		// here sets its model, texture or scale.
		RenderingRegistry.registerEntityRenderingHandler
		(
				NIGHTMARE_HOLES.get(), 
				new NightmareHoleRenderer.Factory()
		);
		// Each of the six MMA types maps to its own renderer factory class. A type registered
		// above but missing here would have nothing to draw it on the client, even though it still
		// exists and ticks on the server.
		RenderingRegistry.registerEntityRenderingHandler
		(
				ALLOSAUR_MMA.get(), 
				new AllosaurMMARenderer.Factory()
		);
		// The axolotl shares the 3 by 5.5 size of the other MMA types, but its look comes only
		// from its own renderer factory.
		RenderingRegistry.registerEntityRenderingHandler
		(
				AXOLOTL_MMA.get(), 
				new AxolotlMMARenderer.Factory()
		);
		RenderingRegistry.registerEntityRenderingHandler
		(
				BISON_MMA.get(), 
				new BisonMMARenderer.Factory()
		);
		// Types are bound one by one, so swapping two factories here would draw one creature with
		// another's renderer without any error.
		RenderingRegistry.registerEntityRenderingHandler
		(
				BRACHIOSAUR_MMA.get(), 
				new BrachiosaurMMARenderer.Factory()
		);
		RenderingRegistry.registerEntityRenderingHandler
		(
				VENOM_DEMON_MMA.get(), 
				new VenomDemonMMARenderer.Factory()
		);
		// Zou is the last type bound. A new type registered above needs its own call added after
		// this one.
		RenderingRegistry.registerEntityRenderingHandler
		(
				ZOU_MMA.get(), 
				new ZouMMARenderer.Factory()
		);
	}
	
	/**
	 * Living entity types cannot spawn without attributes, so any new living type added above
	 * needs a matching put here. The beam is not living and is left out.
	 */
	@SubscribeEvent
    public static void onEntityAttributeCreation(final EntityAttributeCreationEvent event)
	{
        // Each living entity type above with its attributes
        event.put(NIGHTMARE_HOLES.get(), NightmareHoleEntity.createAttributes().func_233813_a_());
        // Each MMA type takes attributes from its own class's createAttributes, not from a shared
        // builder. func_233813_a_ turns that builder into the finished attribute map that the
        // event stores for the type.
        event.put(ALLOSAUR_MMA.get(), AllosaurMMAEntity.createAttributes().func_233813_a_());
        event.put(AXOLOTL_MMA.get(), AxolotlMMAEntity.createAttributes().func_233813_a_());
        // Each put is keyed by the resolved EntityType, so the bison's attributes apply only to
        // entities of the BISON_MMA type.
        event.put(BISON_MMA.get(), BisonMMAEntity.createAttributes().func_233813_a_());
        event.put(BRACHIOSAUR_MMA.get(), BrachiosaurMMAEntity.createAttributes().func_233813_a_());
        event.put(VENOM_DEMON_MMA.get(), VenomDemonMMAEntity.createAttributes().func_233813_a_());
        // Zou is the last living type. A living type registered above but left out of this handler
        // would have no attribute map, and spawning it would fail.
        event.put(ZOU_MMA.get(), ZouMMAEntity.createAttributes().func_233813_a_());
    }
}
