package net.talsario.cartaddon.init;

import net.talsario.cartaddon.cartapi.CartRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.particles.ParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.common.Mod;

import xyz.pixelatedw.mineminenomi.particles.SimpleParticle;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;

/**
 * This must be the mod bus because the particle factory event is posted there; a Forge-bus
 * subscriber would never receive it. The modid is the same "cartaddon" namespace the textures in
 * CartResources use.
 */
@Mod.EventBusSubscriber(modid = "cartaddon", bus = Mod.EventBusSubscriber.Bus.MOD)
public class CartParticleTypes 
{
	/**
	 * Every type here needs a matching factory line in registerParticleFactories. Effects in
	 * CartParticleEffects hold these fields directly, so renaming a field means updating them too.
	 */
	public static final RegistryObject<ParticleType<SimpleParticleData>> GORU = CartRegistry.registerParticleType("Goru Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> GORU2 = CartRegistry.registerParticleType("Goru2 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> GORU3 = CartRegistry.registerParticleType("Goru3 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> MORI = CartRegistry.registerParticleType("Mori Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> MORI2 = CartRegistry.registerParticleType("Mori2 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> MORI3 = CartRegistry.registerParticleType("Mori3 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> BATTO = CartRegistry.registerParticleType("Batto Particle", SimpleParticleData::new);
	
	public static final RegistryObject<ParticleType<SimpleParticleData>> HOYA = CartRegistry.registerParticleType("Hoya Particle", SimpleParticleData::new);
	
	public static final RegistryObject<ParticleType<SimpleParticleData>> BISU = CartRegistry.registerParticleType("Bisu Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> BISU2 = CartRegistry.registerParticleType("Bisu2 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> BISU3 = CartRegistry.registerParticleType("Bisu3 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> BISU4 = CartRegistry.registerParticleType("Bisu4 Particle", SimpleParticleData::new);
	
	public static final RegistryObject<ParticleType<SimpleParticleData>> MOCHI = CartRegistry.registerParticleType("Mochi Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> MOCHI2 = CartRegistry.registerParticleType("Mochi2 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> MOCHI3 = CartRegistry.registerParticleType("Mochi3 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> MOCHI4 = CartRegistry.registerParticleType("Mochi4 Particle", SimpleParticleData::new);
	
	public static final RegistryObject<ParticleType<SimpleParticleData>> WOLF = CartRegistry.registerParticleType("Wolf Particle", SimpleParticleData::new);
	
	/**
	 * Client-only because it touches Minecraft and ParticleManager, which a dedicated server
	 * lacks. The particle types must already be registered when this runs, since it calls get() on
	 * each RegistryObject.
	 */
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void registerParticleFactories(ParticleFactoryRegisterEvent event)
	{
		ParticleManager manager = Minecraft.func_71410_x().field_71452_i;
		manager.func_199283_a(GORU.get(), new SimpleParticle.Factory(CartResources.GORU));
		// GORU2, MORI2, MOCHI and BATTO pass a second argument (8, or 16 for BATTO). Keep it with
		// its texture when editing either; the rest use the one-argument constructor.
		manager.func_199283_a(GORU2.get(), new SimpleParticle.Factory(CartResources.GORU2, 8));
		manager.func_199283_a(GORU3.get(), new SimpleParticle.Factory(CartResources.GORU3));
		manager.func_199283_a(MORI.get(), new SimpleParticle.Factory(CartResources.MORI));
		manager.func_199283_a(MORI2.get(), new SimpleParticle.Factory(CartResources.MORI2, 8));
		manager.func_199283_a(MORI3.get(), new SimpleParticle.Factory(CartResources.MORI3));
		manager.func_199283_a(BATTO.get(), new SimpleParticle.Factory(CartResources.BATTO, 16));
		
		manager.func_199283_a(HOYA.get(), new SimpleParticle.Factory(CartResources.HOYA));
		
		// BISU2 to BISU4 use textures from textures/items, so these particles change whenever
		// those item images do.
		manager.func_199283_a(BISU.get(), new SimpleParticle.Factory(CartResources.BISU));
		manager.func_199283_a(BISU2.get(), new SimpleParticle.Factory(CartResources.BISU2));
		manager.func_199283_a(BISU3.get(), new SimpleParticle.Factory(CartResources.BISU3));
		manager.func_199283_a(BISU4.get(), new SimpleParticle.Factory(CartResources.BISU4));
		
		manager.func_199283_a(MOCHI.get(), new SimpleParticle.Factory(CartResources.MOCHI, 8));
		manager.func_199283_a(MOCHI2.get(), new SimpleParticle.Factory(CartResources.MOCHI2));
		manager.func_199283_a(MOCHI3.get(), new SimpleParticle.Factory(CartResources.MOCHI3));
		manager.func_199283_a(MOCHI4.get(), new SimpleParticle.Factory(CartResources.MOCHI4));
		
		manager.func_199283_a(WOLF.get(), new SimpleParticle.Factory(CartResources.WOLF));
	}
	
	/**
	 * Calling this initialises the class, so all types are added to CartRegistry.PARTICLE_TYPES
	 * before it is attached to the mod bus.
	 */
	public static void register(IEventBus eventBus)
	{
		CartRegistry.PARTICLE_TYPES.register(eventBus);
	}
}
