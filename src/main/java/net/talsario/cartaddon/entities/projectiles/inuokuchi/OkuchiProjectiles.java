/*
 * Registers the two ice projectile types and, on client setup through the mod event bus, gives
 * each one a renderer. Both renderers share the glowing #42d3f1 tint; the stream uses a stretching
 * cube renderer and the icicle a pillar model. There is no attribute handler, as both types are
 * AbilityProjectileEntity subclasses.
 */
package net.talsario.cartaddon.entities.projectiles.inuokuchi;

import net.talsario.cartaddon.cartapi.CartRegistry;
import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import xyz.pixelatedw.mineminenomi.models.abilities.CubeModel;
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.PillarModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;
import xyz.pixelatedw.mineminenomi.renderers.abilities.StretchingProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class OkuchiProjectiles {
	/**
	 * NAMUJI_NYOGA passes 1.5 and 1.5 to func_220321_a, and ICICLE_BARRAGE passes 0.5 and 0.5.
	 */
	public static final RegistryObject<EntityType<NamujiHyogaProjectile>> NAMUJI_NYOGA = CartRegistry
			.registerEntityType("Namuji Hyoga", () -> CartRegistry.createEntityType(NamujiHyogaProjectile::new)
					.func_220321_a(1.5F, 1.5F).func_206830_a("cartaddon:namuji_hyoga"));
	public static final RegistryObject<EntityType<IcicleBarrageProjectile>> ICICLE_BARRAGE = CartRegistry
			.registerEntityType("Icicle Barrage", () -> CartRegistry.createEntityType(IcicleBarrageProjectile::new)
					.func_220321_a(.5F, .5F).func_206830_a("cartaddon:icicle_barrage"));

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void registerEntityRenderers(FMLClientSetupEvent event) {
		// The stretching renderer takes two CubeModel instances. Its stretch scale of 3.75, 3.75
		// matches the first two values of setScale(3.75, 3.75, 3).
		RenderingRegistry.registerEntityRenderingHandler(NAMUJI_NYOGA.get(),
				new StretchingProjectileRenderer.Factory(new CubeModel(), new CubeModel()).setStretchScale(3.75, 3.75)
						.setGlowing().setColor("#42d3f1").setScale(3.75, 3.75, 3));
		// The icicle renderer scales its PillarModel by a single 0.5.
		RenderingRegistry.registerEntityRenderingHandler(ICICLE_BARRAGE.get(),
				new AbilityProjectileRenderer.Factory(new PillarModel()).setColor("#42d3f1").setGlowing().setScale(.5));
	}
}
