/*
 * Registers the two candy projectile entity types and, on the client, their renderers. Each
 * RegistryObject gets a supplier that builds the EntityType from the projectile's (EntityType,
 * World) constructor. The client-setup handler later resolves both with get(), which relies on
 * Forge finishing registry events before client setup fires.
 */
package net.talsario.cartaddon.entities.projectiles.peroextra;

import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.talsario.cartaddon.models.projectiles.CandyMaidenModel;

import xyz.pixelatedw.mineminenomi.models.entities.projectiles.ArrowModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class PeroExtraProjectiles
{

	// Candy Maiden Projectile
	public static final RegistryObject<EntityType<CandyMaidenProjectile>> CANDY_MAIDEN = WyRegistry.registerEntityType("New Candy Maiden",
		() -> WyRegistry.createEntityType(CandyMaidenProjectile::new).func_220321_a(5.0F, 5.0F).func_206830_a("mineminenomi:new_candy_maiden"));

	// Candy Arrow projectile
	public static final RegistryObject<EntityType<CandyArrowProjectile>> CANDY_ARROW = WyRegistry.registerEntityType("Candy Arrow",
			() -> WyRegistry.createEntityType(CandyArrowProjectile::new).func_220321_a(0.5F, 0.5F).func_206830_a("mineminenomi:candy_arrow"));

	// Texture
	public static final ResourceLocation TEXTURE = new ResourceLocation("cartaddon", "textures/models/projectiles/candy_maiden.png");


	@OnlyIn(Dist.CLIENT)
    @SubscribeEvent
	public static void registerEntityRenderers(FMLClientSetupEvent event)
	{
        // The maiden is drawn with CandyMaidenModel and TEXTURE, scaled by 2 on two axes and 0.5
        // on the third.
        RenderingRegistry.registerEntityRenderingHandler(CANDY_MAIDEN.get(), new AbilityProjectileRenderer.Factory(new CandyMaidenModel()).setTexture(TEXTURE).setScale(2.0D, 2.0D, 0.5D));
        // The arrow reuses the library's ArrowModel, tinted with a hex color rather than given a
        // texture.
        RenderingRegistry.registerEntityRenderingHandler(CANDY_ARROW.get(), new AbilityProjectileRenderer.Factory(new ArrowModel()).setColor("#FF69B4"));
	}





}
