/*
 * Declares the mod's particle types and, on the client, binds each one to a renderer factory.
 * Every field passes CartRegistry.registerParticleType a display name and SimpleParticleData::new,
 * so all types carry the same data class and differ only by name and by the texture bound to them.
 * registerParticleFactories, picked up on the mod bus, resolves each RegistryObject with get(). It
 * passes each type, with a SimpleParticle.Factory built from a CartResources texture, to
 * manager.func_199283_a. register attaches CartRegistry.PARTICLE_TYPES to the bus, and the effects
 * in CartParticleEffects hold some of these fields directly.
 */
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
	/**
	 * GORU2 and GORU3 are distinct types, not variants of GORU. Each gets its own registry name
	 * and, in registerParticleFactories, its own CartResources texture.
	 */
	public static final RegistryObject<ParticleType<SimpleParticleData>> GORU2 = CartRegistry.registerParticleType("Goru2 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> GORU3 = CartRegistry.registerParticleType("Goru3 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> MORI = CartRegistry.registerParticleType("Mori Particle", SimpleParticleData::new);
	/**
	 * MORI, MORI2 and MORI3 are registered separately. Of the three, MORI and MORI2 are the ones
	 * CartParticleEffects passes to effect constructors, for MORI_LOGIA and ROOT_RAMPAGE.
	 */
	public static final RegistryObject<ParticleType<SimpleParticleData>> MORI2 = CartRegistry.registerParticleType("Mori2 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> MORI3 = CartRegistry.registerParticleType("Mori3 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> BATTO = CartRegistry.registerParticleType("Batto Particle", SimpleParticleData::new);
	
	/**
	 * HOYA is the type that MAJIN_PUFF in CartParticleEffects wraps in MajinPuffEffect.
	 */
	public static final RegistryObject<ParticleType<SimpleParticleData>> HOYA = CartRegistry.registerParticleType("Hoya Particle", SimpleParticleData::new);
	
	/**
	 * The four Bisu types are declared from BISU to BISU4 and bound in the same order below, each
	 * to the CartResources constant of the same name.
	 */
	public static final RegistryObject<ParticleType<SimpleParticleData>> BISU = CartRegistry.registerParticleType("Bisu Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> BISU2 = CartRegistry.registerParticleType("Bisu2 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> BISU3 = CartRegistry.registerParticleType("Bisu3 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> BISU4 = CartRegistry.registerParticleType("Bisu4 Particle", SimpleParticleData::new);
	
	/**
	 * MOCHI4 is the Mochi type that CartParticleEffects hands to PASTRY_RIVER, MOCHI_LOGIA and
	 * MOCHI_BARRAGE, so its texture appears in all three of those effects.
	 */
	public static final RegistryObject<ParticleType<SimpleParticleData>> MOCHI = CartRegistry.registerParticleType("Mochi Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> MOCHI2 = CartRegistry.registerParticleType("Mochi2 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> MOCHI3 = CartRegistry.registerParticleType("Mochi3 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> MOCHI4 = CartRegistry.registerParticleType("Mochi4 Particle", SimpleParticleData::new);
	
	public static final RegistryObject<ParticleType<SimpleParticleData>> WOLF = CartRegistry.registerParticleType("Wolf Particle", SimpleParticleData::new);
	
	/**
	 * From ARIA_AEGIS on, fields are in alphabetical order, with numbered families in numeric
	 * order. The factory lines in registerParticleFactories follow the same order, so the two
	 * lists can be checked against each other line by line.
	 */
	public static final RegistryObject<ParticleType<SimpleParticleData>> ARIA_AEGIS = CartRegistry.registerParticleType("Aria Aegis Particle", SimpleParticleData::new);
	/**
	 * The left and right slash types are separate registrations with separate textures. An effect
	 * that shows both sides needs both fields, and the same holds for GREEN_SLASH_LEFT and RIGHT
	 * and RADIO_LEFT and RIGHT.
	 */
	public static final RegistryObject<ParticleType<SimpleParticleData>> BASIC_SLASH_LEFT = CartRegistry.registerParticleType("Basic Slash Left Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> BASIC_SLASH_RIGHT = CartRegistry.registerParticleType("Basic Slash Right Particle", SimpleParticleData::new);
	/**
	 * BLUE_FIRE and BLUE_FIRE2, like MERA_BLUE and MERA_BLUE2, are independent types. The 2 suffix
	 * links them only by name, since each is bound to its own texture.
	 */
	public static final RegistryObject<ParticleType<SimpleParticleData>> BLUE_FIRE = CartRegistry.registerParticleType("Blue Fire Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> BLUE_FIRE2 = CartRegistry.registerParticleType("Blue Fire2 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> BLUE_GRILL = CartRegistry.registerParticleType("Blue Grill Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> BLUE_HOLE = CartRegistry.registerParticleType("Blue Hole Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> BOLO_BREATH = CartRegistry.registerParticleType("Bolo Breath Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> BOLT = CartRegistry.registerParticleType("Bolt Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> BRICK_BAT = CartRegistry.registerParticleType("Brick Bat Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> BURN_BAZOOKA = CartRegistry.registerParticleType("Burn Bazooka Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> COUNTER_SHIFT = CartRegistry.registerParticleType("Counter Shift Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> CURTAIN = CartRegistry.registerParticleType("Curtain Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> DIVINE_BLESSING = CartRegistry.registerParticleType("Divine Blessing Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> FALLEN_HIT = CartRegistry.registerParticleType("Fallen Hit Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> FINAL_EXECUTION = CartRegistry.registerParticleType("Final Execution Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> FIST = CartRegistry.registerParticleType("Fist Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> GALAXY_IMPACT = CartRegistry.registerParticleType("Galaxy Impact Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> GASHA = CartRegistry.registerParticleType("Gasha Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> GOLDEN_SHOCKWAVE = CartRegistry.registerParticleType("Golden Shockwave Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> GREEN_SLASH_LEFT = CartRegistry.registerParticleType("Green Slash Left Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> GREEN_SLASH_RIGHT = CartRegistry.registerParticleType("Green Slash Right Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> GROUND_CRACK = CartRegistry.registerParticleType("Ground Crack Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> GURA = CartRegistry.registerParticleType("Gura Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> HEAL = CartRegistry.registerParticleType("Heal Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> IBUKI = CartRegistry.registerParticleType("Ibuki Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> IKIDOMARIA = CartRegistry.registerParticleType("Ikidomaria Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> INJECTION = CartRegistry.registerParticleType("Injection Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> JEWEL = CartRegistry.registerParticleType("Jewel Particle", SimpleParticleData::new);
	/**
	 * LUNARIAN is bound below to CartResources.LUNARIAN_PARTICLE, not to a constant named
	 * LUNARIAN. ONI and SHADOWS_ASGARD follow the same pattern with ONI_PARTICLE and
	 * SHADOWS_ASGARD_PARTICLE, so these three break the same-name pairing used everywhere else.
	 */
	public static final RegistryObject<ParticleType<SimpleParticleData>> LUNARIAN = CartRegistry.registerParticleType("Lunarian Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> MERA_BLUE = CartRegistry.registerParticleType("Mera Blue Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> MERA_BLUE2 = CartRegistry.registerParticleType("Mera Blue2 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> MERCIES = CartRegistry.registerParticleType("Mercies Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> MERCIES_FLAME = CartRegistry.registerParticleType("Mercies Flame Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> NOKO = CartRegistry.registerParticleType("Noko Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> NOKO2 = CartRegistry.registerParticleType("Noko2 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> NOKO3 = CartRegistry.registerParticleType("Noko3 Particle", SimpleParticleData::new);
	/**
	 * NUMA is the type wrapped by NUMA_LOGIA in CartParticleEffects.
	 */
	public static final RegistryObject<ParticleType<SimpleParticleData>> NUMA = CartRegistry.registerParticleType("Numa Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> ONI = CartRegistry.registerParticleType("Oni Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> ONI2 = CartRegistry.registerParticleType("Oni2 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> ONI3 = CartRegistry.registerParticleType("Oni3 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> OPE = CartRegistry.registerParticleType("Ope Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> PAMU = CartRegistry.registerParticleType("Pamu Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> PARADISE_TOTSUKA = CartRegistry.registerParticleType("Paradise Totsuka Particle", SimpleParticleData::new);
	/**
	 * PASA is passed to both PASA_LOGIA and PASA_FLY in CartParticleEffects, so its texture shows
	 * in both effects.
	 */
	public static final RegistryObject<ParticleType<SimpleParticleData>> PASA = CartRegistry.registerParticleType("Pasa Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> POISON_PINK = CartRegistry.registerParticleType("Poison Pink Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> RADIO_LEFT = CartRegistry.registerParticleType("Radio Left Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> RADIO_RIGHT = CartRegistry.registerParticleType("Radio Right Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> RYUSOKEN_IMPACT = CartRegistry.registerParticleType("Ryusoken Impact Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> SHADOWS_ASGARD = CartRegistry.registerParticleType("Shadows Asgard Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> SKULL_BASHER = CartRegistry.registerParticleType("Skull Basher Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> SPARKLING_RED_PUNCH = CartRegistry.registerParticleType("Sparkling Red Punch Particle", SimpleParticleData::new);
	/**
	 * The four String types differ only by the colour in their name and texture, and each is bound
	 * to the CartResources constant of the same name.
	 */
	public static final RegistryObject<ParticleType<SimpleParticleData>> STRING_BLUE = CartRegistry.registerParticleType("String Blue Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> STRING_GREEN = CartRegistry.registerParticleType("String Green Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> STRING_RED = CartRegistry.registerParticleType("String Red Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> STRING_YELLOW = CartRegistry.registerParticleType("String Yellow Particle", SimpleParticleData::new);
	/**
	 * SUSU1 feeds SUSU_LOGIA and SUSU_FLY, while SUSU2 feeds GOKURO and SHOKURO. Editing one of
	 * these types does not touch the effects built on the other.
	 */
	public static final RegistryObject<ParticleType<SimpleParticleData>> SUSU1 = CartRegistry.registerParticleType("Susu1 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> SUSU2 = CartRegistry.registerParticleType("Susu2 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> TALON_STRIKE = CartRegistry.registerParticleType("Talon Strike Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> TATSUMAKI = CartRegistry.registerParticleType("Tatsumaki Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> THOUSAND_SLICES = CartRegistry.registerParticleType("Thousand Slices Particle", SimpleParticleData::new);
	/**
	 * The body particle of the Toro logia (CartParticleEffects.TORO_LOGIA).
	 */
	public static final RegistryObject<ParticleType<SimpleParticleData>> TORO = CartRegistry.registerParticleType("Toro Particle", SimpleParticleData::new);
	/**
	 * UTA1 to UTA15 are fifteen separate types, bound in numeric order to UTA1 to UTA15 of
	 * CartResources. Adding UTA16 would need a field here, a constant in CartResources and a
	 * factory line below.
	 */
	public static final RegistryObject<ParticleType<SimpleParticleData>> UTA1 = CartRegistry.registerParticleType("Uta1 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> UTA2 = CartRegistry.registerParticleType("Uta2 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> UTA3 = CartRegistry.registerParticleType("Uta3 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> UTA4 = CartRegistry.registerParticleType("Uta4 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> UTA5 = CartRegistry.registerParticleType("Uta5 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> UTA6 = CartRegistry.registerParticleType("Uta6 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> UTA7 = CartRegistry.registerParticleType("Uta7 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> UTA8 = CartRegistry.registerParticleType("Uta8 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> UTA9 = CartRegistry.registerParticleType("Uta9 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> UTA10 = CartRegistry.registerParticleType("Uta10 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> UTA11 = CartRegistry.registerParticleType("Uta11 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> UTA12 = CartRegistry.registerParticleType("Uta12 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> UTA13 = CartRegistry.registerParticleType("Uta13 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> UTA14 = CartRegistry.registerParticleType("Uta14 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> UTA15 = CartRegistry.registerParticleType("Uta15 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> VAJRA = CartRegistry.registerParticleType("Vajra Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> WARRIORS_SPIRIT = CartRegistry.registerParticleType("Warriors Spirit Particle", SimpleParticleData::new);
	/**
	 * WHITE_SERPENT to WHITE_SERPENT3 form a numbered family like the Uta types, each bound to its
	 * own texture.
	 */
	public static final RegistryObject<ParticleType<SimpleParticleData>> WHITE_SERPENT = CartRegistry.registerParticleType("White Serpent Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> WHITE_SERPENT2 = CartRegistry.registerParticleType("White Serpent2 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> WHITE_SERPENT3 = CartRegistry.registerParticleType("White Serpent3 Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> WRATH = CartRegistry.registerParticleType("Wrath Particle", SimpleParticleData::new);
	public static final RegistryObject<ParticleType<SimpleParticleData>> WRATH3 = CartRegistry.registerParticleType("Wrath3 Particle", SimpleParticleData::new);
	
	/**
	 * Client-only because it touches Minecraft and ParticleManager, which a dedicated server
	 * lacks. The particle types must already be registered when this runs, since it calls get() on
	 * each RegistryObject.
	 */
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void registerParticleFactories(ParticleFactoryRegisterEvent event)
	{
		// The ParticleManager comes from the running Minecraft client instance. It is fetched once
		// and reused for every binding below.
		ParticleManager manager = Minecraft.func_71410_x().field_71452_i;
		// Each line follows one pattern: get() turns the RegistryObject into the registered
		// ParticleType, and a new SimpleParticle.Factory wraps the matching texture constant from
		// CartResources. Here GORU gets CartResources.GORU and no second argument.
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
		// MOCHI4's single factory serves all three CartParticleEffects entries built on MOCHI4,
		// because they share this one type.
		manager.func_199283_a(MOCHI4.get(), new SimpleParticle.Factory(CartResources.MOCHI4));
		
		manager.func_199283_a(WOLF.get(), new SimpleParticle.Factory(CartResources.WOLF));
		
		manager.func_199283_a(ARIA_AEGIS.get(), new SimpleParticle.Factory(CartResources.ARIA_AEGIS));
		manager.func_199283_a(BASIC_SLASH_LEFT.get(), new SimpleParticle.Factory(CartResources.BASIC_SLASH_LEFT));
		manager.func_199283_a(BASIC_SLASH_RIGHT.get(), new SimpleParticle.Factory(CartResources.BASIC_SLASH_RIGHT));
		manager.func_199283_a(BLUE_FIRE.get(), new SimpleParticle.Factory(CartResources.BLUE_FIRE));
		manager.func_199283_a(BLUE_FIRE2.get(), new SimpleParticle.Factory(CartResources.BLUE_FIRE2));
		manager.func_199283_a(BLUE_GRILL.get(), new SimpleParticle.Factory(CartResources.BLUE_GRILL));
		manager.func_199283_a(BLUE_HOLE.get(), new SimpleParticle.Factory(CartResources.BLUE_HOLE));
		manager.func_199283_a(BOLO_BREATH.get(), new SimpleParticle.Factory(CartResources.BOLO_BREATH));
		manager.func_199283_a(BOLT.get(), new SimpleParticle.Factory(CartResources.BOLT));
		manager.func_199283_a(BRICK_BAT.get(), new SimpleParticle.Factory(CartResources.BRICK_BAT));
		manager.func_199283_a(BURN_BAZOOKA.get(), new SimpleParticle.Factory(CartResources.BURN_BAZOOKA));
		manager.func_199283_a(COUNTER_SHIFT.get(), new SimpleParticle.Factory(CartResources.COUNTER_SHIFT));
		manager.func_199283_a(CURTAIN.get(), new SimpleParticle.Factory(CartResources.CURTAIN));
		manager.func_199283_a(DIVINE_BLESSING.get(), new SimpleParticle.Factory(CartResources.DIVINE_BLESSING));
		manager.func_199283_a(FALLEN_HIT.get(), new SimpleParticle.Factory(CartResources.FALLEN_HIT));
		manager.func_199283_a(FINAL_EXECUTION.get(), new SimpleParticle.Factory(CartResources.FINAL_EXECUTION));
		manager.func_199283_a(FIST.get(), new SimpleParticle.Factory(CartResources.FIST));
		manager.func_199283_a(GALAXY_IMPACT.get(), new SimpleParticle.Factory(CartResources.GALAXY_IMPACT));
		manager.func_199283_a(GASHA.get(), new SimpleParticle.Factory(CartResources.GASHA));
		manager.func_199283_a(GOLDEN_SHOCKWAVE.get(), new SimpleParticle.Factory(CartResources.GOLDEN_SHOCKWAVE));
		manager.func_199283_a(GREEN_SLASH_LEFT.get(), new SimpleParticle.Factory(CartResources.GREEN_SLASH_LEFT));
		manager.func_199283_a(GREEN_SLASH_RIGHT.get(), new SimpleParticle.Factory(CartResources.GREEN_SLASH_RIGHT));
		manager.func_199283_a(GROUND_CRACK.get(), new SimpleParticle.Factory(CartResources.GROUND_CRACK));
		manager.func_199283_a(GURA.get(), new SimpleParticle.Factory(CartResources.GURA));
		manager.func_199283_a(HEAL.get(), new SimpleParticle.Factory(CartResources.HEAL));
		manager.func_199283_a(IBUKI.get(), new SimpleParticle.Factory(CartResources.IBUKI));
		manager.func_199283_a(IKIDOMARIA.get(), new SimpleParticle.Factory(CartResources.IKIDOMARIA));
		manager.func_199283_a(INJECTION.get(), new SimpleParticle.Factory(CartResources.INJECTION));
		manager.func_199283_a(JEWEL.get(), new SimpleParticle.Factory(CartResources.JEWEL));
		manager.func_199283_a(LUNARIAN.get(), new SimpleParticle.Factory(CartResources.LUNARIAN_PARTICLE));
		manager.func_199283_a(MERA_BLUE.get(), new SimpleParticle.Factory(CartResources.MERA_BLUE));
		manager.func_199283_a(MERA_BLUE2.get(), new SimpleParticle.Factory(CartResources.MERA_BLUE2));
		manager.func_199283_a(MERCIES.get(), new SimpleParticle.Factory(CartResources.MERCIES));
		manager.func_199283_a(MERCIES_FLAME.get(), new SimpleParticle.Factory(CartResources.MERCIES_FLAME));
		manager.func_199283_a(NOKO.get(), new SimpleParticle.Factory(CartResources.NOKO));
		manager.func_199283_a(NOKO2.get(), new SimpleParticle.Factory(CartResources.NOKO2));
		manager.func_199283_a(NOKO3.get(), new SimpleParticle.Factory(CartResources.NOKO3));
		manager.func_199283_a(NUMA.get(), new SimpleParticle.Factory(CartResources.NUMA));
		manager.func_199283_a(ONI.get(), new SimpleParticle.Factory(CartResources.ONI_PARTICLE));
		manager.func_199283_a(ONI2.get(), new SimpleParticle.Factory(CartResources.ONI2));
		manager.func_199283_a(ONI3.get(), new SimpleParticle.Factory(CartResources.ONI3));
		manager.func_199283_a(OPE.get(), new SimpleParticle.Factory(CartResources.OPE));
		manager.func_199283_a(PAMU.get(), new SimpleParticle.Factory(CartResources.PAMU));
		manager.func_199283_a(PARADISE_TOTSUKA.get(), new SimpleParticle.Factory(CartResources.PARADISE_TOTSUKA));
		manager.func_199283_a(PASA.get(), new SimpleParticle.Factory(CartResources.PASA));
		manager.func_199283_a(POISON_PINK.get(), new SimpleParticle.Factory(CartResources.POISON_PINK));
		manager.func_199283_a(RADIO_LEFT.get(), new SimpleParticle.Factory(CartResources.RADIO_LEFT));
		manager.func_199283_a(RADIO_RIGHT.get(), new SimpleParticle.Factory(CartResources.RADIO_RIGHT));
		manager.func_199283_a(RYUSOKEN_IMPACT.get(), new SimpleParticle.Factory(CartResources.RYUSOKEN_IMPACT));
		manager.func_199283_a(SHADOWS_ASGARD.get(), new SimpleParticle.Factory(CartResources.SHADOWS_ASGARD_PARTICLE));
		manager.func_199283_a(SKULL_BASHER.get(), new SimpleParticle.Factory(CartResources.SKULL_BASHER));
		manager.func_199283_a(SPARKLING_RED_PUNCH.get(), new SimpleParticle.Factory(CartResources.SPARKLING_RED_PUNCH));
		manager.func_199283_a(STRING_BLUE.get(), new SimpleParticle.Factory(CartResources.STRING_BLUE));
		manager.func_199283_a(STRING_GREEN.get(), new SimpleParticle.Factory(CartResources.STRING_GREEN));
		manager.func_199283_a(STRING_RED.get(), new SimpleParticle.Factory(CartResources.STRING_RED));
		manager.func_199283_a(STRING_YELLOW.get(), new SimpleParticle.Factory(CartResources.STRING_YELLOW));
		manager.func_199283_a(SUSU1.get(), new SimpleParticle.Factory(CartResources.SUSU1));
		manager.func_199283_a(SUSU2.get(), new SimpleParticle.Factory(CartResources.SUSU2));
		manager.func_199283_a(TALON_STRIKE.get(), new SimpleParticle.Factory(CartResources.TALON_STRIKE));
		manager.func_199283_a(TATSUMAKI.get(), new SimpleParticle.Factory(CartResources.TATSUMAKI));
		manager.func_199283_a(THOUSAND_SLICES.get(), new SimpleParticle.Factory(CartResources.THOUSAND_SLICES));
		manager.func_199283_a(TORO.get(), new SimpleParticle.Factory(CartResources.TORO));
		// Every field and every texture constant here is accepted by the same calls, so the
		// compiler cannot catch a line that pairs UTA7 with UTA8's texture. Only the matching
		// names keep each type tied to its own image.
		manager.func_199283_a(UTA1.get(), new SimpleParticle.Factory(CartResources.UTA1));
		manager.func_199283_a(UTA2.get(), new SimpleParticle.Factory(CartResources.UTA2));
		manager.func_199283_a(UTA3.get(), new SimpleParticle.Factory(CartResources.UTA3));
		manager.func_199283_a(UTA4.get(), new SimpleParticle.Factory(CartResources.UTA4));
		manager.func_199283_a(UTA5.get(), new SimpleParticle.Factory(CartResources.UTA5));
		manager.func_199283_a(UTA6.get(), new SimpleParticle.Factory(CartResources.UTA6));
		manager.func_199283_a(UTA7.get(), new SimpleParticle.Factory(CartResources.UTA7));
		manager.func_199283_a(UTA8.get(), new SimpleParticle.Factory(CartResources.UTA8));
		manager.func_199283_a(UTA9.get(), new SimpleParticle.Factory(CartResources.UTA9));
		manager.func_199283_a(UTA10.get(), new SimpleParticle.Factory(CartResources.UTA10));
		manager.func_199283_a(UTA11.get(), new SimpleParticle.Factory(CartResources.UTA11));
		manager.func_199283_a(UTA12.get(), new SimpleParticle.Factory(CartResources.UTA12));
		manager.func_199283_a(UTA13.get(), new SimpleParticle.Factory(CartResources.UTA13));
		manager.func_199283_a(UTA14.get(), new SimpleParticle.Factory(CartResources.UTA14));
		manager.func_199283_a(UTA15.get(), new SimpleParticle.Factory(CartResources.UTA15));
		manager.func_199283_a(VAJRA.get(), new SimpleParticle.Factory(CartResources.VAJRA));
		manager.func_199283_a(WARRIORS_SPIRIT.get(), new SimpleParticle.Factory(CartResources.WARRIORS_SPIRIT));
		manager.func_199283_a(WHITE_SERPENT.get(), new SimpleParticle.Factory(CartResources.WHITE_SERPENT));
		manager.func_199283_a(WHITE_SERPENT2.get(), new SimpleParticle.Factory(CartResources.WHITE_SERPENT2));
		manager.func_199283_a(WHITE_SERPENT3.get(), new SimpleParticle.Factory(CartResources.WHITE_SERPENT3));
		manager.func_199283_a(WRATH.get(), new SimpleParticle.Factory(CartResources.WRATH));
		// WRATH3 is bound last, matching its place as the last field. A type added at the end of
		// the field list should get its line after this one to keep the two lists aligned.
		manager.func_199283_a(WRATH3.get(), new SimpleParticle.Factory(CartResources.WRATH3));
	}
	
	/**
	 * Calling this initialises the class, so all types are added to CartRegistry.PARTICLE_TYPES
	 * before it is attached to the mod bus.
	 */
	public static void register(IEventBus eventBus)
	{
		// PARTICLE_TYPES is held by CartRegistry; this method only attaches it to the caller's
		// bus. registerParticleFactories is found separately, through the class's
		// EventBusSubscriber annotation, not through this call.
		CartRegistry.PARTICLE_TYPES.register(eventBus);
	}
}
