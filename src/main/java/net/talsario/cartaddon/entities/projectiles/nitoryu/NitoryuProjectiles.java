/*
 * Declares entity types for five projectiles through CartRegistry and, during client setup, binds
 * a renderer to each. Each type is built from its class's (EntityType, World) constructor, given
 * two float values through func_220321_a, and given an id in the cartaddon namespace. The
 * projectile classes' firing constructors look their types up here through get(). A new projectile
 * therefore needs both a registry entry and a renderer binding.
 */
package net.talsario.cartaddon.entities.projectiles.nitoryu;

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

import xyz.pixelatedw.mineminenomi.models.abilities.CubeModel;
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.CrescentModel;
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.PheasantModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class NitoryuProjectiles
{
	
	/**
	 * The supplier runs only when CartRegistry invokes it, and the id string must stay unique
	 * within cartaddon.
	 */
	public static final RegistryObject<EntityType<NanahyakunijuPoundHoProjectile>> NANAHYAKUNIJU_POUND_HO = CartRegistry.registerEntityType("Nanahyakuniju Pound Ho",
			() -> CartRegistry.createEntityType(NanahyakunijuPoundHoProjectile::new).func_220321_a(0.5F,4F)
			.func_206830_a("cartaddon:nanahyakuniju_pound_ho"));
	
	public static final RegistryObject<EntityType<OtoroProjectile>> OTORO = CartRegistry.registerEntityType("Otoro",
			() -> CartRegistry.createEntityType(OtoroProjectile::new).func_220321_a(5.5F,5.5F)
			.func_206830_a("cartaddon:otoro"));
	
	public static final RegistryObject<EntityType<TakaNamiProjectile>> TAKA_NAMI = CartRegistry.registerEntityType("Takanami",
			() -> CartRegistry.createEntityType(TakaNamiProjectile::new).func_220321_a(12F,2.5F)
			.func_206830_a("cartaddon:taka_nami"));
	
	public static final RegistryObject<EntityType<NitoryuCounterStrikeProjectile>> NITORYU_COUNTER_STRIKE = CartRegistry.registerEntityType("Nitoryu Counter Strike",
			() -> CartRegistry.createEntityType(NitoryuCounterStrikeProjectile::new).func_220321_a(4F,0.5F)
			.func_206830_a("cartaddon:nitoryu_counter_strike"));
	
	public static final RegistryObject<EntityType<MixedBumakiProjectile>> MIXED_BUMAKI = CartRegistry.registerEntityType("Mixed Bumaki",
			() -> CartRegistry.createEntityType(MixedBumakiProjectile::new).func_220321_a(8F,2F)
			.func_206830_a("cartaddon:mixed_bumaki"));
	
	public static final ResourceLocation TAKA_NAMI_TEXTURE = new ResourceLocation("cartaddon", "textures/models/projectiles/taka_nami.png");
	
	/**
	 * Client-only and posted on the mod bus after registration, so each get() below resolves to a
	 * registered type.
	 */
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void registerEntityRenderers(FMLClientSetupEvent event)
	{
		// Otoro reuses the same purple crescent model and color as Nanahyakuniju Pound Ho.
		RenderingRegistry.registerEntityRenderingHandler((EntityType) NANAHYAKUNIJU_POUND_HO.get(),
                new AbilityProjectileRenderer.Factory(new CrescentModel()).setColor("#8A03A1"));	
		
		RenderingRegistry.registerEntityRenderingHandler((EntityType) OTORO.get(),
                new AbilityProjectileRenderer.Factory(new CrescentModel()).setColor("#8A03A1"));
		
		// The pheasant model is scaled by 5 to match the wide Takanami type.
		RenderingRegistry.registerEntityRenderingHandler((EntityType) TAKA_NAMI.get(),
                new AbilityProjectileRenderer.Factory(new PheasantModel()).setColor("#8A03A1").setScale(5D));
		
		// Same crescent and color as above, with 90 passed as the third setRotation argument, so
		// it is drawn turned relative to the other crescents.
		RenderingRegistry.registerEntityRenderingHandler(NITORYU_COUNTER_STRIKE.get(),
                new AbilityProjectileRenderer.Factory(new CrescentModel()).setRotation(0F, 0F, 90F).setColor("#8A03A1"));
		
		// A scale of 0 is passed, so the cube gives no visible size. The projectile's look comes
		// from the particles it spawns on each tick.
		RenderingRegistry.registerEntityRenderingHandler(MIXED_BUMAKI.get(),
                new AbilityProjectileRenderer.Factory(new CubeModel()).setScale(0D));
	}
}
