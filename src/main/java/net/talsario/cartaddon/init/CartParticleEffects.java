package net.talsario.cartaddon.init;

import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.particles.effects.bisu.AdvancedBisuHeiParticleEffect;
import net.talsario.cartaddon.particles.effects.bisu.BisuCreationParticleEffect;
import net.talsario.cartaddon.particles.effects.bisu.BisuGaurdParticleEffect;
import net.talsario.cartaddon.particles.effects.bisu.BisuHeiParticleEffect;
import net.talsario.cartaddon.particles.effects.goru.GoldenAgeParticleEffect;
import net.talsario.cartaddon.particles.effects.goru.GoldenGuardParticleEffect;
import net.talsario.cartaddon.particles.effects.goru.GoldenGuardParticleEffect2;
import net.talsario.cartaddon.particles.effects.goru.GonBlastParticleEffect;
import net.talsario.cartaddon.particles.effects.goru.GonBombaParticleEffect;
import net.talsario.cartaddon.particles.effects.hoya.MajinPuffEffect;
import net.talsario.cartaddon.particles.effects.inuokuchi.HimorogiriParticleEffect;
import net.talsario.cartaddon.particles.effects.inuokuchi.NamujiHyogaParticleEffect;
import net.talsario.cartaddon.particles.effects.mochi.MochiBarrageParticleEffect;
import net.talsario.cartaddon.particles.effects.mochi.MochiGrabbedParticleEffect;
import net.talsario.cartaddon.particles.effects.mochi.MochiParticleEffect;
import net.talsario.cartaddon.particles.effects.mochi.NagareMochiParticleEffect;
import net.talsario.cartaddon.particles.effects.mochi.PastryRiverParticleEffect;
import net.talsario.cartaddon.particles.effects.mochi.ZanGiriMochiParticleEffect;
import net.talsario.cartaddon.particles.effects.mori.ChargeMoriSkewerParticleEffect;
import net.talsario.cartaddon.particles.effects.mori.FlowerFieldParticleEffect;
import net.talsario.cartaddon.particles.effects.mori.MoriDrainParticleEffect;
import net.talsario.cartaddon.particles.effects.mori.MoriGrowthParticleEffect;
import net.talsario.cartaddon.particles.effects.mori.RootRampageParticleEffect;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;

import xyz.pixelatedw.mineminenomi.particles.effects.LogiaParticleEffect;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class CartParticleEffects {
	
	/**
	 * Each initializer adds one entry to CartRegistry when this class first loads. The
	 * RegistryObject holds no value until the registry event has run, and calling get() earlier
	 * fails.
	 */
	public static final RegistryObject<ParticleEffect<?>> GOLDEN_GUARD = CartRegistry.registerParticleEffect("Golden Guard", GoldenGuardParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> GOLDEN_GUARD2 = CartRegistry.registerParticleEffect("Golden Guard2", GoldenGuardParticleEffect2::new);
	public static final RegistryObject<ParticleEffect<?>> GOLDEN_AGE = CartRegistry.registerParticleEffect("Golden Age", GoldenAgeParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> GON_BOMBA = CartRegistry.registerParticleEffect("Gon Bomba", GonBombaParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> GON_BLAST = CartRegistry.registerParticleEffect("Gon Blast", GonBlastParticleEffect::new);
	
	/**
	 * These constructors get the CartParticleTypes RegistryObject itself, not its get() result, so
	 * building the effect does not need that type resolved here. The lambda runs only when the
	 * effect is constructed, not when this class loads.
	 */
	public static final RegistryObject<ParticleEffect<?>> MORI_LOGIA = CartRegistry.registerParticleEffect("Mori Logia", () -> new LogiaParticleEffect(CartParticleTypes.MORI));
	public static final RegistryObject<ParticleEffect<?>> FLOWER_FIELD = CartRegistry.registerParticleEffect("Flower Field", FlowerFieldParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> MORI_DRAIN = CartRegistry.registerParticleEffect("Mori Drain", MoriDrainParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> CHARGE_MORI_SKEWER = CartRegistry.registerParticleEffect("Charge Mori Skewer", ChargeMoriSkewerParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> MORI_GROWTH = CartRegistry.registerParticleEffect("Mori Growth", MoriGrowthParticleEffect::new);
	/**
	 * ROOT_RAMPAGE uses MORI2, while MORI_LOGIA uses MORI. Editing one of those types changes only
	 * its own effect's particles.
	 */
	public static final RegistryObject<ParticleEffect<?>> ROOT_RAMPAGE = CartRegistry.registerParticleEffect("Root Rampage", () -> new RootRampageParticleEffect(CartParticleTypes.MORI2));
	
	public static final RegistryObject<ParticleEffect<?>> MAJIN_PUFF = CartRegistry.registerParticleEffect("Majin Puff", () -> new MajinPuffEffect(CartParticleTypes.HOYA));
	
	public static final RegistryObject<ParticleEffect<?>> HIMOROGIRI = CartRegistry.registerParticleEffect("Himorogiri", HimorogiriParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> NAMUJI_HYOGA = CartRegistry.registerParticleEffect("Namuji Hyoga", NamujiHyogaParticleEffect::new);
	
	public static final RegistryObject<ParticleEffect<?>> BISU_GUARD = CartRegistry.registerParticleEffect("Bisu Guard", BisuGaurdParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> BISU_HEI = CartRegistry.registerParticleEffect("Bisu Hei", BisuHeiParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> ADVANCED_BISU_HEI = CartRegistry.registerParticleEffect("Advanced Bisu Hei", AdvancedBisuHeiParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> BISU_CREATION = CartRegistry.registerParticleEffect("Bisu Creation", BisuCreationParticleEffect::new);
	
	public static final RegistryObject<ParticleEffect<?>> NAGARE_MOCHI = CartRegistry.registerParticleEffect("Nagare Mochi", NagareMochiParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> ZAN_GIRI = CartRegistry.registerParticleEffect("Zan Giri", ZanGiriMochiParticleEffect::new);
	/**
	 * PASTRY_RIVER, MOCHI_LOGIA and MOCHI_BARRAGE all share MOCHI4, so any change to that type or
	 * its texture shows up in all three effects.
	 */
	public static final RegistryObject<ParticleEffect<?>> PASTRY_RIVER = CartRegistry.registerParticleEffect("Pastry River", () -> new PastryRiverParticleEffect(CartParticleTypes.MOCHI4));
	public static final RegistryObject<ParticleEffect<?>> MOCHI_GRAB = CartRegistry.registerParticleEffect("Mochi Grab", MochiGrabbedParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> MOCHI_LOGIA = CartRegistry.registerParticleEffect("Mochi Logia", () -> new MochiParticleEffect(CartParticleTypes.MOCHI4));
	public static final RegistryObject<ParticleEffect<?>> MOCHI_BARRAGE = CartRegistry.registerParticleEffect("Mochi Barrage", () -> new MochiBarrageParticleEffect(CartParticleTypes.MOCHI4));
	
	/**
	 * Pass the mod event bus, since registry events are posted there. Calling this static method
	 * first initialises the class, so every entry above is already in
	 * CartRegistry.PARTICLE_EFFECTS before it is attached to the bus.
	 */
	public static void register(IEventBus eventBus)
	{
		CartRegistry.PARTICLE_EFFECTS.register(eventBus);
	}
}
