/*
 * Registers three projectile types for the bludgeon abilities and assigns each a client renderer
 * during mod setup. Each type is built lazily through CartRegistry with the same builder chain, so
 * its RegistryObject must be resolved only after registration; the projectile classes call get()
 * on these fields in their firing constructors. The swarm gets a custom weapon-toss renderer, the
 * arrow a glowing stretching cube, and the white serpent a textured glowing serpent model.
 */
package net.talsario.cartaddon.entities.projectiles.bludgeon;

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
import net.talsario.cartaddon.models.projectiles.WhiteSerpentModel;
import net.talsario.cartaddon.renderers.abilities.WeaponTossRenderer;

import xyz.pixelatedw.mineminenomi.models.abilities.CubeModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;
import xyz.pixelatedw.mineminenomi.renderers.abilities.StretchingProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BludgeonProjectiles 
{
	/**
	 * A 1 by 1 box.
	 */
	public static final RegistryObject<EntityType<KundaliDragonSwarmProjectile>> KUNDALI_DRAGON_SWARM = CartRegistry.registerEntityType("Kundali Dragon Swarm",
			() -> CartRegistry.createEntityType(KundaliDragonSwarmProjectile::new).func_220321_a(1.0f, 1.0f).func_220320_c()
					.func_206830_a("cartaddon:kundali_dragon_swarm"));
	/**
	 * A 4 by 4 box, the same size as the white serpent.
	 */
	public static final RegistryObject<EntityType<VajraArrowProjectile>> VAJRA_ARROW = CartRegistry.registerEntityType("Vajra Arrow",
	        () -> CartRegistry.createEntityType(VajraArrowProjectile::new).func_220321_a(4.0f, 4.0f).func_220320_c()
	                .func_206830_a("cartaddon:vajra_arrow"));
	/**
	 * ShinsokuHakujakuProjectile uses this WHITE_SERPENT entry as its type, so the field and class
	 * names differ.
	 */
	public static final RegistryObject<EntityType<ShinsokuHakujakuProjectile>> WHITE_SERPENT = CartRegistry.registerEntityType("White Serpent",
            () -> CartRegistry.createEntityType(ShinsokuHakujakuProjectile::new).func_220321_a(4.0f, 4.0f).func_220320_c()
                    .func_206830_a("cartaddon:white_serpent"));
	/**
	 * Texture in the cartaddon namespace, used only by the white serpent renderer below.
	 */
	public static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/projectiles/white_serpent.png");

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void registerEntityRenderers(FMLClientSetupEvent event) 
	{
		// This factory takes no model argument; KundaliDragonSwarmProjectile syncs its item stack
		// to clients in its spawn data and exposes it through getItem.
		RenderingRegistry.registerEntityRenderingHandler(KUNDALI_DRAGON_SWARM.get(), new WeaponTossRenderer.Factory());
		// A glowing pale-violet cube scaled 3 on each axis, with a stretch scale of 5 by 5 for the
		// stretching renderer.
		RenderingRegistry.registerEntityRenderingHandler(VAJRA_ARROW.get(), new StretchingProjectileRenderer.Factory(new CubeModel()).setStretchScale(5D, 5D).setGlowing().setColor("#e7bdf9").setScale(3D, 3D, 3D));
        // The z scale 1.875 is half of 3.75, and the -0.9375 downward shift is a quarter of 3.75.
        RenderingRegistry.registerEntityRenderingHandler(WHITE_SERPENT.get(), new AbilityProjectileRenderer.Factory(new WhiteSerpentModel()).setTexture(TEXTURE).setScale(3.75D, 3.75D, 1.875D).setGlowing().setTranslate(0D, -0.9375D, 0D));
	}
}
