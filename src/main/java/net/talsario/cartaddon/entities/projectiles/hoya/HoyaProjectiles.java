/*
 * Registers two entity types, MAJIN and MAJIN_SAIDAN, and wires them up on the mod event bus.
 * Client setup gives each type a renderer, and attribute creation gives attributes to MAJIN only.
 * Both handlers read the RegistryObjects through get(), so the types must be registered before
 * those events fire.
 */
package net.talsario.cartaddon.entities.projectiles.hoya;

import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.entities.mobs.ability.MajinEntity;
import net.talsario.cartaddon.renderers.entities.MajinRenderer;
import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import xyz.pixelatedw.mineminenomi.models.entities.projectiles.CrescentModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;

@Mod.EventBusSubscriber(bus=Mod.EventBusSubscriber.Bus.MOD)
public class HoyaProjectiles
{

	public static final RegistryObject<EntityType<MajinEntity>> MAJIN = CartRegistry.registerEntityType("Majin", () -> CartRegistry.createEntityType(MajinEntity::new).func_220321_a(3F, 5.5F).func_206830_a("cartaddon:majin"));
	/**
	 * MAJIN_SAIDAN passes 12 and 0.5 to func_220321_a, where MAJIN passes 3 and 5.5.
	 */
	public static final RegistryObject<EntityType<MajinSaidanProjectile>> MAJIN_SAIDAN = CartRegistry.registerEntityType("Majin Saidan", () -> CartRegistry.createEntityType(MajinSaidanProjectile::new).func_220321_a(12F, .5F).func_206830_a("cartaddon:majin_saidan"));

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void registerEntityRenderers(FMLClientSetupEvent event)
	{
		RenderingRegistry.registerEntityRenderingHandler(MAJIN.get(), new MajinRenderer.Factory());
		// The slash reuses the library's generic projectile renderer with a CrescentModel, tinted
		// #dedcda, scaled 3, 4, 8 and rotated 90 on the third axis.
		RenderingRegistry.registerEntityRenderingHandler(MAJIN_SAIDAN.get(), new AbilityProjectileRenderer.Factory(new CrescentModel()).setColor("#dedcda").setScale(3, 4, 8).setRotation(0, 0, 90));
	}
	
	@SubscribeEvent
	public static void onEntityAttributeCreation(final EntityAttributeCreationEvent evt) {
	   // Only MAJIN receives attributes here; MAJIN_SAIDAN is an AbilityProjectileEntity subclass
	   // and is left out.
	   evt.put(MAJIN.get(), MajinEntity.createAttributes().func_233813_a_());
	}

}
