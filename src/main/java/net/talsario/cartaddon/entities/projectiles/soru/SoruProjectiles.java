/*
 * Registers the entity types for this group of abilities and, on the mod event bus, wires up their
 * client renderers and the attribute sets of the living mobs among them. Each static
 * RegistryObject gets a display name and a supplier that builds the type from its constructor
 * reference, with a size from func_220321_a and an id in the cartaddon namespace. The two event
 * handlers then read those objects with get(), so they depend on registration having finished
 * before the events fire.
 */
package net.talsario.cartaddon.entities.projectiles.soru;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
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
import net.talsario.cartaddon.entities.mobs.ability.MiseryEntity;
import net.talsario.cartaddon.entities.mobs.ability.SpecialHomieCloudEntity;
import net.talsario.cartaddon.entities.mobs.ability.SpecialHomieSunEntity;
import net.talsario.cartaddon.renderers.entities.MiseryRenderer;
import net.talsario.cartaddon.renderers.entities.SpecialHomieCloudOffenseRenderer;
import net.talsario.cartaddon.renderers.entities.SpecialHomieCloudRenderer;
import net.talsario.cartaddon.renderers.entities.SpecialHomieSunOffenseRenderer;
import net.talsario.cartaddon.renderers.entities.SpecialHomieSunRenderer;

import xyz.pixelatedw.mineminenomi.models.abilities.CubeModel;
import xyz.pixelatedw.mineminenomi.models.abilities.SphereModel;
import xyz.pixelatedw.mineminenomi.models.entities.projectiles.CrescentModel;
import xyz.pixelatedw.mineminenomi.renderers.abilities.AbilityProjectileRenderer;
import xyz.pixelatedw.mineminenomi.renderers.abilities.StretchingProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SoruProjectiles 
{
	/**
	 * The two numbers given to func_220321_a differ per type, from 0.5 by 0.5 for the Heavenly
	 * projectiles up to 14 by 0.75 for MASER_SABER; the id passed to func_206830_a is "cartaddon:"
	 * plus a snake_case name.
	 */
	public static final RegistryObject<EntityType<SpecialHomieSunEntity>> SUN_HOMIE = CartRegistry.registerEntityType("Special Sun Homie",() -> CartRegistry.createEntityType(SpecialHomieSunEntity::new).func_220321_a(1.5F, 1.5F).func_206830_a("cartaddon:" + "special_sun_homie"));
	public static final RegistryObject<EntityType<SpecialHomieCloudEntity>> CLOUD_HOMIE = CartRegistry.registerEntityType("Special Homie Cloud", () -> CartRegistry.createEntityType(SpecialHomieCloudEntity::new).func_220321_a(2, 2).func_206830_a("cartaddon:" + "special_homie_cloud"));
	public static final RegistryObject<EntityType<MiseryEntity>> MISERY = CartRegistry.registerEntityType("Misery", () -> CartRegistry.createEntityType(MiseryEntity::new).func_220321_a(1.5F, 4).func_206830_a("cartaddon:" + "misery"));
	public static final RegistryObject<EntityType<HeavenlyFireBlitzProjectile>> HEAVENLY_FIRE_BLITZ = CartRegistry.registerEntityType("Heavenly Fire Blitz", () -> CartRegistry.createEntityType(HeavenlyFireBlitzProjectile::new).func_220321_a(0.5F, 0.5F).func_206830_a("cartaddon:" + "heavenly_fire_blitz"));
	public static final RegistryObject<EntityType<HeavenlyBonBonProjectile>> HEAVENLY_BON_BON = CartRegistry.registerEntityType("Heavenly Bon Bon", () -> CartRegistry.createEntityType(HeavenlyBonBonProjectile::new).func_220321_a(0.5F, 0.5F).func_206830_a("cartaddon:" + "heavenly_bon_bon"));
	/**
	 * MASER_SABER and IKOKU are the only types that also call func_220320_c, at different places
	 * in their builder chains.
	 */
	public static final RegistryObject<EntityType<MaserSaberProjectile>> MASER_SABER = CartRegistry.registerEntityType("Maser Saber", () -> CartRegistry.createEntityType(MaserSaberProjectile::new).func_220321_a(14F, 0.75F).func_220320_c().func_206830_a("cartaddon:" + "maser_saber"));
	public static final RegistryObject<EntityType<IkokuProjectile>> IKOKU = CartRegistry.registerEntityType("Ikoku", () -> CartRegistry.createEntityType(IkokuProjectile::new).func_220320_c().func_220321_a(6F, 6F).func_206830_a("cartaddon:" + "ikoku"));
	public static final RegistryObject<EntityType<RaitaiProjectile>> RAITAI = CartRegistry.registerEntityType("Raitai", () -> CartRegistry.createEntityType(RaitaiProjectile::new).func_220321_a(3, 3).func_206830_a("cartaddon:" + "raitai"));
	public static final RegistryObject<EntityType<MaserHoProjectile>> MASER_HO = CartRegistry.registerEntityType("Maser Ho", () -> CartRegistry.createEntityType(MaserHoProjectile::new).func_220321_a(3, 3).func_206830_a("cartaddon:" + "maser_ho"));
	
	/**
	 * This method is client-only because renderer and model classes exist only on the client; each
	 * call pairs a registered type with a factory cast to the raw IRenderFactory type.
	 */
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void registerEntityRenderers(FMLClientSetupEvent event) 
	{
		// RAITAI and MASER_HO draw a cube at scale 0, so the body itself shows nothing and their
		// visible effect comes from elsewhere, such as the lightning bolts RaitaiProjectile
		// spawns.
		RenderingRegistry.registerEntityRenderingHandler(RAITAI.get(), (IRenderFactory)((new AbilityProjectileRenderer.Factory(new CubeModel()).setScale(0))));
		RenderingRegistry.registerEntityRenderingHandler(IKOKU.get(), (IRenderFactory)((new StretchingProjectileRenderer.Factory(new CubeModel()).setStretchScale(6, 6).setGlowing().setColor("#8953A9").setScale(4, 4, 4))));
		// HEAVENLY_FIRE_BLITZ and HEAVENLY_BON_BON share identical settings, a glowing orange
		// sphere (RGBA 0.9, 0.4, 0.15, 1.0) at scale 20, so they look the same in flight.
		RenderingRegistry.registerEntityRenderingHandler(HEAVENLY_FIRE_BLITZ.get(), (IRenderFactory)((new AbilityProjectileRenderer.Factory(new SphereModel()).setColor(0.9F, 0.4F, 0.15F, 1.0F).setScale(20).setGlowing())));
		RenderingRegistry.registerEntityRenderingHandler(HEAVENLY_BON_BON.get(), (IRenderFactory)((new AbilityProjectileRenderer.Factory(new SphereModel()).setColor(0.9F, 0.4F, 0.15F, 1.0F).setScale(20).setGlowing())));
		// The crescent model is scaled 0.5, 3.5 and 2.95 on x, y and z and rotated 90 degrees
		// about z, separately from the 14 by 0.75 size set at registration.
		RenderingRegistry.registerEntityRenderingHandler(MASER_SABER.get(), (IRenderFactory)((new AbilityProjectileRenderer.Factory(new CrescentModel()).setColor("#00F8FFFF").setScale(0.5, 3.5, 2.95).setGlowing().setRotation(0, 0, 90))));
		RenderingRegistry.registerEntityRenderingHandler(MISERY.get(), new MiseryRenderer.Factory());
		RenderingRegistry.registerEntityRenderingHandler(MASER_HO.get(), (IRenderFactory)((new AbilityProjectileRenderer.Factory(new CubeModel()).setScale(0))));
		// Delegates to the offensive or normal renderer depending on the entity's current state
		RenderingRegistry.registerEntityRenderingHandler(SUN_HOMIE.get(), manager -> new EntityRenderer<SpecialHomieSunEntity>(manager) 
		{
			// Both sub-renderers are created once per handler with the same manager, so switching
			// between them costs nothing per frame.
			private final SpecialHomieSunRenderer normal = new SpecialHomieSunRenderer(manager);
			private final SpecialHomieSunOffenseRenderer offense = new SpecialHomieSunOffenseRenderer(manager);

			@Override
			public void func_225623_a_(SpecialHomieSunEntity entity, float yaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int light) {
				// isOffensive is read on every render call, so a sun homie that changes state is
				// drawn by the other renderer from the next frame on.
				if (entity.isOffensive()) {
					this.offense.func_225623_a_(entity, yaw, partialTicks, matrixStack, buffer, light);
				} else {
					this.normal.func_225623_a_(entity, yaw, partialTicks, matrixStack, buffer, light);
				}
			}

			@Override
			public ResourceLocation func_110775_a(SpecialHomieSunEntity entity) {
				// This uses the same isOffensive test as the render method, so the texture comes
				// from the same renderer as the model.
				return entity.isOffensive() ? this.offense.func_110775_a(entity) : this.normal.func_110775_a(entity);
			}
		});
		RenderingRegistry.registerEntityRenderingHandler(CLOUD_HOMIE.get(), manager -> new EntityRenderer<SpecialHomieCloudEntity>(manager) 
		{
			// This handler mirrors the sun homie handler step for step, but for
			// SpecialHomieCloudEntity with its own normal and offense renderers.
			private final SpecialHomieCloudRenderer normal = new SpecialHomieCloudRenderer(manager);
			private final SpecialHomieCloudOffenseRenderer offense = new SpecialHomieCloudOffenseRenderer(manager);

			@Override
			public void func_225623_a_(SpecialHomieCloudEntity entity, float yaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int light) {
				if (entity.isOffensive()) {
					this.offense.func_225623_a_(entity, yaw, partialTicks, matrixStack, buffer, light);
				} else {
					this.normal.func_225623_a_(entity, yaw, partialTicks, matrixStack, buffer, light);
				}
			}

			@Override
			public ResourceLocation func_110775_a(SpecialHomieCloudEntity entity) {
				return entity.isOffensive() ? this.offense.func_110775_a(entity) : this.normal.func_110775_a(entity);
			}
		});
	}
	
	/**
	 * This method runs on both sides. Only the three mob types SUN_HOMIE, CLOUD_HOMIE and MISERY
	 * receive attribute maps, each built from its class's createAttributes builder and finished by
	 * func_233813_a_; the projectile types get none.
	 */
	@SubscribeEvent
	public static void onEntityAttributeCreation(EntityAttributeCreationEvent event)
	{
		event.put(SUN_HOMIE.get(), SpecialHomieSunEntity.createAttributes().func_233813_a_());
		event.put(CLOUD_HOMIE.get(), SpecialHomieCloudEntity.createAttributes().func_233813_a_());
		event.put(MISERY.get(), MiseryEntity.createAttributes().func_233813_a_());
	}
}
