/*
 * Registers the addon's boss challenges with the mineminenomi challenge registry by passing each
 * challenge class's shared INSTANCE to ModChallenges.registerChallenge inside static field
 * initializers. Because this happens during class initialization, it runs once, top to bottom, the
 * first time the class is touched, for example by a call to register. Every challenge comes as a
 * normal and a hard variant, and each variant gets its own typed RegistryObject field that other
 * code reads to reach the registered challenge.
 */
package net.talsario.cartaddon.init;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.talsario.cartaddon.challenges.arlongpirates.ArlongPiratesChallenge;
import net.talsario.cartaddon.challenges.arlongpirates.ArlongPiratesHardChallenge;
import net.talsario.cartaddon.challenges.baroqueworks.BaroqueWorksChallenge;
import net.talsario.cartaddon.challenges.baroqueworks.BaroqueWorksHardChallenge;
import net.talsario.cartaddon.challenges.blackcatpirates.BlackCatPiratesChallenge;
import net.talsario.cartaddon.challenges.blackcatpirates.BlackCatPiratesHardChallenge;
import net.talsario.cartaddon.challenges.buggypirates.BuggyPiratesChallenge;
import net.talsario.cartaddon.challenges.buggypirates.BuggyPiratesHardChallenge;
import net.talsario.cartaddon.challenges.crossguild.CroccodileHardChallenge;
import net.talsario.cartaddon.challenges.crossguild.CrocodileChallenge;
import net.talsario.cartaddon.challenges.crossguild.MihawkChallenge;
import net.talsario.cartaddon.challenges.crossguild.MihawkHardChallenge;
import net.talsario.cartaddon.challenges.kriegpirates.KriegPiratesChallenge;
import net.talsario.cartaddon.challenges.kriegpirates.KriegPiratesHardChallenge;
import net.talsario.cartaddon.challenges.marines.G5Challenge;
import net.talsario.cartaddon.challenges.marines.G5HardChallenge;
import net.talsario.cartaddon.challenges.marines.GarpChallenge;
import net.talsario.cartaddon.challenges.marines.GarpHardChallenge;
import net.talsario.cartaddon.challenges.marines.SBearChallenge;
import net.talsario.cartaddon.challenges.marines.SBearHardChallenge;
import net.talsario.cartaddon.challenges.marines.SHawkChallenge;
import net.talsario.cartaddon.challenges.marines.SHawkHardChallenge;
import net.talsario.cartaddon.challenges.marines.SSharkChallenge;
import net.talsario.cartaddon.challenges.marines.SSharkHardChallenge;
import net.talsario.cartaddon.challenges.marines.SSnakeChallenge;
import net.talsario.cartaddon.challenges.marines.SSnakeHardChallenge;
import net.talsario.cartaddon.challenges.marines.SeraphimsChallenge;
import net.talsario.cartaddon.challenges.marines.SeraphimsHardChallenge;
import net.talsario.cartaddon.challenges.marines.SmokerChallenge;
import net.talsario.cartaddon.challenges.marines.SmokerHardChallenge;
import net.talsario.cartaddon.challenges.marines.TashigiChallenge;
import net.talsario.cartaddon.challenges.marines.TashigiHardChallenge;
import net.talsario.cartaddon.challenges.revs.SaboChallenge;
import net.talsario.cartaddon.challenges.revs.SaboHardChallenge;
import net.talsario.cartaddon.challenges.skypiea.EnelChallenge;
import net.talsario.cartaddon.challenges.skypiea.EnelHardChallenge;
import net.talsario.cartaddon.challenges.thrillerbarkpirates.PeronaChallenge;
import net.talsario.cartaddon.challenges.thrillerbarkpirates.PeronaHardChallenge;

import xyz.pixelatedw.mineminenomi.api.challenges.ChallengeCore;
import xyz.pixelatedw.mineminenomi.init.ModChallenges;

public class CartChallenges
{
	/**
	 * The body is empty and the bus is not used; the call still matters because invoking a static
	 * method makes the JVM initialize the class if it has not been already, which runs every field
	 * initializer below and so registers every challenge. Calls after the first do nothing.
	 */
	public static void register(IEventBus bus)
	{
		
	}
	
	/**
	 * Each field follows one pattern: the class's static INSTANCE goes to
	 * ModChallenges.registerChallenge and the returned RegistryObject is kept, typed as
	 * ChallengeCore of that exact class so readers get the concrete challenge type without a cast.
	 * The hard variant on the next line is a separate class with its own INSTANCE and its own
	 * registration call.
	 */
	public static final RegistryObject<ChallengeCore<SmokerChallenge>> SMOKER = ModChallenges.registerChallenge(SmokerChallenge.INSTANCE);
	public static final RegistryObject<ChallengeCore<SmokerHardChallenge>> SMOKER_HARD = ModChallenges.registerChallenge(SmokerHardChallenge.INSTANCE);
	/**
	 * Field order does not follow the packages the classes come from; marines, revs and crossguild
	 * entries are mixed, and since static initializers run in declaration order, this order is the
	 * registration order.
	 */
	public static final RegistryObject<ChallengeCore<SSnakeChallenge>> SSNAKE = ModChallenges.registerChallenge(SSnakeChallenge.INSTANCE);
	public static final RegistryObject<ChallengeCore<SSnakeHardChallenge>> SSNAKE_HARD = ModChallenges.registerChallenge(SSnakeHardChallenge.INSTANCE);
	public static final RegistryObject<ChallengeCore<SHawkChallenge>> SHAWK = ModChallenges.registerChallenge(SHawkChallenge.INSTANCE);
	public static final RegistryObject<ChallengeCore<SHawkHardChallenge>> SHAWK_HARD = ModChallenges.registerChallenge(SHawkHardChallenge.INSTANCE);
	/**
	 * SABO and SABO_HARD come from the revs package even though they sit among the marines
	 * entries; only the class passed in decides which challenge is registered, not where the field
	 * is placed.
	 */
	public static final RegistryObject<ChallengeCore<SaboChallenge>> SABO = ModChallenges.registerChallenge(SaboChallenge.INSTANCE);
	public static final RegistryObject<ChallengeCore<SaboHardChallenge>> SABO_HARD = ModChallenges.registerChallenge(SaboHardChallenge.INSTANCE);
	public static final RegistryObject<ChallengeCore<SBearChallenge>> SBEAR = ModChallenges.registerChallenge(SBearChallenge.INSTANCE);
	public static final RegistryObject<ChallengeCore<SBearHardChallenge>> SBEAR_HARD = ModChallenges.registerChallenge(SBearHardChallenge.INSTANCE);
	public static final RegistryObject<ChallengeCore<TashigiChallenge>> TASHIGI = ModChallenges.registerChallenge(TashigiChallenge.INSTANCE);
	public static final RegistryObject<ChallengeCore<TashigiHardChallenge>> TASHIGI_HARD = ModChallenges.registerChallenge(TashigiHardChallenge.INSTANCE);
	public static final RegistryObject<ChallengeCore<G5Challenge>> G5 = ModChallenges.registerChallenge(G5Challenge.INSTANCE);
	public static final RegistryObject<ChallengeCore<G5HardChallenge>> G5_HARD = ModChallenges.registerChallenge(G5HardChallenge.INSTANCE);
	/**
	 * CROCODILE and CROCODILE_HARD wrap classes from the crossguild package, as do MIHAWK and
	 * MIHAWK_HARD further down.
	 */
	public static final RegistryObject<ChallengeCore<CrocodileChallenge>> CROCODILE = ModChallenges.registerChallenge(CrocodileChallenge.INSTANCE);
	public static final RegistryObject<ChallengeCore<CroccodileHardChallenge>> CROCODILE_HARD = ModChallenges.registerChallenge(CroccodileHardChallenge.INSTANCE);
	public static final RegistryObject<ChallengeCore<GarpChallenge>> GARP = ModChallenges.registerChallenge(GarpChallenge.INSTANCE);
	public static final RegistryObject<ChallengeCore<GarpHardChallenge>> GARP_HARD = ModChallenges.registerChallenge(GarpHardChallenge.INSTANCE);
	public static final RegistryObject<ChallengeCore<SSharkChallenge>> SSHARK = ModChallenges.registerChallenge(SSharkChallenge.INSTANCE);
	public static final RegistryObject<ChallengeCore<SSharkHardChallenge>> SSHARK_HARD = ModChallenges.registerChallenge(SSharkHardChallenge.INSTANCE);
	/**
	 * An exception thrown while reading any INSTANCE or inside registerChallenge fails
	 * initialization of the whole class, so no later field is set and any further use of the class
	 * raises NoClassDefFoundError.
	 */
	public static final RegistryObject<ChallengeCore<EnelChallenge>> ENEL = ModChallenges.registerChallenge(EnelChallenge.INSTANCE);
	public static final RegistryObject<ChallengeCore<EnelHardChallenge>> ENEL_HARD = ModChallenges.registerChallenge(EnelHardChallenge.INSTANCE);
	public static final RegistryObject<ChallengeCore<BlackCatPiratesChallenge>> BLACK_CAT_PIRATES = ModChallenges.registerChallenge(BlackCatPiratesChallenge.INSTANCE);
	public static final RegistryObject<ChallengeCore<BlackCatPiratesHardChallenge>> BLACK_CAT_PIRATES_HARD = ModChallenges.registerChallenge(BlackCatPiratesHardChallenge.INSTANCE);
	public static final RegistryObject<ChallengeCore<BuggyPiratesChallenge>> BUGGY_PIRATES = ModChallenges.registerChallenge(BuggyPiratesChallenge.INSTANCE);
	public static final RegistryObject<ChallengeCore<BuggyPiratesHardChallenge>> BUGGY_PIRATES_HARD = ModChallenges.registerChallenge(BuggyPiratesHardChallenge.INSTANCE);
	public static final RegistryObject<ChallengeCore<KriegPiratesChallenge>> KRIEG_PIRATES = ModChallenges.registerChallenge(KriegPiratesChallenge.INSTANCE);
	public static final RegistryObject<ChallengeCore<KriegPiratesHardChallenge>> KRIEG_PIRATES_HARD = ModChallenges.registerChallenge(KriegPiratesHardChallenge.INSTANCE);
	/**
	 * SERAPHIMS and SERAPHIMS_HARD follow the same pattern as the single-character marines entries
	 * above, one registration per difficulty.
	 */
	public static final RegistryObject<ChallengeCore<SeraphimsChallenge>> SERAPHIMS = ModChallenges.registerChallenge(SeraphimsChallenge.INSTANCE);
	public static final RegistryObject<ChallengeCore<SeraphimsHardChallenge>> SERAPHIMS_HARD = ModChallenges.registerChallenge(SeraphimsHardChallenge.INSTANCE);
	public static final RegistryObject<ChallengeCore<ArlongPiratesChallenge>> ARLONG_PIRATES = ModChallenges.registerChallenge(ArlongPiratesChallenge.INSTANCE);
	public static final RegistryObject<ChallengeCore<ArlongPiratesHardChallenge>> ARLONG_PIRATES_HARD = ModChallenges.registerChallenge(ArlongPiratesHardChallenge.INSTANCE);
	public static final RegistryObject<ChallengeCore<BaroqueWorksChallenge>> BAROQUE_WORKS = ModChallenges.registerChallenge(BaroqueWorksChallenge.INSTANCE);
	public static final RegistryObject<ChallengeCore<BaroqueWorksHardChallenge>> BAROQUE_WORKS_HARD = ModChallenges.registerChallenge(BaroqueWorksHardChallenge.INSTANCE);
	public static final RegistryObject<ChallengeCore<MihawkChallenge>> MIHAWK = ModChallenges.registerChallenge(MihawkChallenge.INSTANCE);
	public static final RegistryObject<ChallengeCore<MihawkHardChallenge>> MIHAWK_HARD = ModChallenges.registerChallenge(MihawkHardChallenge.INSTANCE);
	public static final RegistryObject<ChallengeCore<PeronaChallenge>> PERONA = ModChallenges.registerChallenge(PeronaChallenge.INSTANCE);
	/**
	 * Adding a challenge means adding its import and a field here for each difficulty; a challenge
	 * class with no field is never passed to registerChallenge by this class.
	 */
	public static final RegistryObject<ChallengeCore<PeronaHardChallenge>> PERONA_HARD = ModChallenges.registerChallenge(PeronaHardChallenge.INSTANCE);
}
