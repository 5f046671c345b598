/*
 * Declares the mod's particle effects as static RegistryObject fields, each made by passing
 * CartRegistry.registerParticleEffect a display name and a supplier that builds the effect. Java
 * runs these field initialisers top to bottom the first time the class is initialised. So the
 * registration calls happen in field order, and none happens until something touches the class,
 * usually the static register method. Most suppliers are no-argument constructor references. The
 * lambdas pass a particle type from CartParticleTypes or the host's ModParticleTypes, or a
 * boolean, into an effect class that several entries may share. register then attaches
 * CartRegistry.PARTICLE_EFFECTS to the event bus it is given.
 */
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
import net.talsario.cartaddon.particles.effects.BurnBazookaParticleEffect;
import net.talsario.cartaddon.particles.effects.HealParticleEffect;
import net.talsario.cartaddon.particles.effects.blackleg.BeoufBurstParticleEffect;
import net.talsario.cartaddon.particles.effects.blackleg.ConcasseIfritParticleEffect;
import net.talsario.cartaddon.particles.effects.blackleg.ExtraHachiIfritParticleEffect;
import net.talsario.cartaddon.particles.effects.blackleg.IfritBienCuitGrillShotParticleEffect;
import net.talsario.cartaddon.particles.effects.blackleg.IfritJambeParticleEffect;
import net.talsario.cartaddon.particles.effects.blackleg.IfritPartyTableKickCourseParticleEffect;
import net.talsario.cartaddon.particles.effects.dagger.FinalExecutionParticleEffect;
import net.talsario.cartaddon.particles.effects.gasha.DisassembleParticleEffect;
import net.talsario.cartaddon.particles.effects.greatblade.ThousandSlicesParticleEffect;
import net.talsario.cartaddon.particles.effects.hitodiabutsuextra.DivineBlessingParticleEffect;
import net.talsario.cartaddon.particles.effects.kage.ShadowsAsgardParticleEffect;
import net.talsario.cartaddon.particles.effects.kagero.FrostBeamChargingParticleEffect;
import net.talsario.cartaddon.particles.effects.kagero.MagmaSlamParticleEffect;
import net.talsario.cartaddon.particles.effects.kumorosamygale.IkidomariaParticleEffect;
import net.talsario.cartaddon.particles.effects.lunarian.BigFlamingTwisterParticleEffect;
import net.talsario.cartaddon.particles.effects.lunarian.FlameOnBlueParticleEffect;
import net.talsario.cartaddon.particles.effects.lunarian.FlameOnParticleEffect;
import net.talsario.cartaddon.particles.effects.lunarian.OmoriChargingParticleEffect;
import net.talsario.cartaddon.particles.effects.lunarian.OmoriFlashParticleEffect;
import net.talsario.cartaddon.particles.effects.mihawk.FallenHitParticleEffect;
import net.talsario.cartaddon.particles.effects.modifiedhuman.ShockingPunchParticleEffect;
import net.talsario.cartaddon.particles.effects.modifiedhuman.SparklingPunchParticleEffect;
import net.talsario.cartaddon.particles.effects.modifiedhuman.SparklingRedParticleEffect;
import net.talsario.cartaddon.particles.effects.modifiedhuman.WinchPunchParticleEffect;
import net.talsario.cartaddon.particles.effects.nitoryu.ParadiseTotsukaParticleEffect;
import net.talsario.cartaddon.particles.effects.numa.NumaChargingParticleEffect;
import net.talsario.cartaddon.particles.effects.numa.SwampWorldParticleEffect;
import net.talsario.cartaddon.particles.effects.oni.OniAwakeningParticleEffect;
import net.talsario.cartaddon.particles.effects.opeextra.CurtainParticleEffect;
import net.talsario.cartaddon.particles.effects.opeextra.InjectionParticleEffect;
import net.talsario.cartaddon.particles.effects.opeextra.TaktEmergenceParticleEffect;
import net.talsario.cartaddon.particles.effects.pasa.PaperFlurryParticleEffect;
import net.talsario.cartaddon.particles.effects.pikaextra.DivineCutProjectileParticleEffect;
import net.talsario.cartaddon.particles.effects.ryusoken.TalonStrikeParticleEffect;
import net.talsario.cartaddon.particles.effects.ryusoken.WrathParticleEffect;
import net.talsario.cartaddon.particles.effects.saber.HiNoKagNoEisuParticleEffect;
import net.talsario.cartaddon.particles.effects.santoryu.KokujoOTatsumakiParticleEffect;
import net.talsario.cartaddon.particles.effects.santoryu.MerciesChargingParticleEffect;
import net.talsario.cartaddon.particles.effects.skyfolk.WarriorsSpiritParticleEffect;
import net.talsario.cartaddon.particles.effects.soru.CloudHomieSpawningParticleEffect;
import net.talsario.cartaddon.particles.effects.soru.SunHomieSpawningParticleEffect;
import net.talsario.cartaddon.particles.effects.soru.SupernovaParticleEffect;
import net.talsario.cartaddon.particles.effects.soru.ThunderDomainGroundParticleEffect;
import net.talsario.cartaddon.particles.effects.torinue.NueFlamesChargingParticleEffect;
import net.talsario.cartaddon.particles.effects.torinue.NueFlamesEffect;
import net.talsario.cartaddon.particles.effects.toriphoenixextra.NewTenseiNoSoenParticleEffect;
import net.talsario.cartaddon.particles.effects.twinbarrel.BulletRushParticleEffect;
import net.talsario.cartaddon.particles.effects.twinbarrel.JumpShotsParticleEffect;
import net.talsario.cartaddon.particles.effects.twinbarrel.SpinningBarrelShotsParticleEffect;
import net.talsario.cartaddon.particles.effects.uoseriyu.BoloBreathChargeParticleEffect;
import net.talsario.cartaddon.particles.effects.uoseriyu.KaenDaikoParticleEffect;
import net.talsario.cartaddon.particles.effects.uta.AriaAegisParticleEffect;
import net.talsario.cartaddon.particles.effects.uta.MaelstromSonataParticleEffect;
import net.talsario.cartaddon.particles.effects.uta.PetalSonataParticleEffect;
import net.talsario.cartaddon.particles.effects.wapu.CounterShiftParticleEffect;
import net.talsario.cartaddon.particles.effects.yamiextra.LiberationParticleEffect;
import net.talsario.cartaddon.particles.effects.yoru.BlackBladeWildSlashParticleEffect;
import net.talsario.cartaddon.particles.effects.yukiextra.NadareYukiParticleEffect;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.talsario.cartaddon.particles.effects.kage.TsunoTokageParticleEffect;
import net.talsario.cartaddon.particles.effects.modifiedhuman.CapeGuardParticleEffect;
import net.talsario.cartaddon.particles.effects.modifiedhuman.ElectricAtmosphereParticleEffect;
import net.talsario.cartaddon.particles.effects.modifiedhuman.ElectricFieldParticleEffect;
import net.talsario.cartaddon.particles.effects.modifiedhuman.ElectricalSurgeParticleEffect;
import net.talsario.cartaddon.particles.effects.modifiedhuman.LightningBoltChargeParticleEffect;
import net.talsario.cartaddon.particles.effects.modifiedhuman.PinkHornetParticleEffect;
import net.talsario.cartaddon.particles.effects.modifiedhuman.PoisonAuraParticleEffect;
import net.talsario.cartaddon.particles.effects.modifiedhuman.PoisonGuardParticleEffect;
import net.talsario.cartaddon.particles.effects.modifiedhuman.PoisonPunchParticleEffect;
import net.talsario.cartaddon.particles.effects.modifiedhuman.PoisonTwisterParticleEffect;
import net.talsario.cartaddon.particles.effects.modifiedhuman.SelfDestructParticleEffect;
import net.talsario.cartaddon.particles.effects.modifiedhuman.ShockingDashParticleEffect;
import net.talsario.cartaddon.particles.effects.modifiedhuman.WinchGrabParticleEffect;
import net.talsario.cartaddon.particles.effects.nitoryu.ScalingOTatsumakiParticleEffect;
import net.talsario.cartaddon.particles.effects.noko.NokoPulseCloudParticleEffect;
import net.talsario.cartaddon.particles.effects.santoryu.MerciesDashParticleEffect;
import net.talsario.cartaddon.particles.effects.santoryu.MerciesFlameParticleEffect;
import net.talsario.cartaddon.particles.effects.supaextra.BladeParticleEffect;
import net.talsario.cartaddon.particles.effects.waraextra.WaraSpiritEffect;

import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.effects.LogiaParticleEffect;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

/**
 * Has no instance state: every member is static, so the RegistryObject fields are shared
 * process-wide and are all created together when the class is first initialised.
 */
public class CartParticleEffects {
	
	/**
	 * Each initializer adds one entry to CartRegistry when this class first loads. The
	 * RegistryObject holds no value until the registry event has run, and calling get() earlier
	 * fails.
	 */
	public static final RegistryObject<ParticleEffect<?>> GOLDEN_GUARD = CartRegistry.registerParticleEffect("Golden Guard", GoldenGuardParticleEffect::new);
	/**
	 * GOLDEN_GUARD2 is a second registration built from its own class, GoldenGuardParticleEffect2,
	 * not a second instance of GoldenGuardParticleEffect, so the two entries can be changed
	 * independently.
	 */
	public static final RegistryObject<ParticleEffect<?>> GOLDEN_GUARD2 = CartRegistry.registerParticleEffect("Golden Guard2", GoldenGuardParticleEffect2::new);
	/**
	 * A constructor reference such as GoldenAgeParticleEffect::new is not a call. After this line
	 * runs, no effect object exists yet, only the supplier that CartRegistry receives; the effect
	 * is built whenever that supplier is invoked.
	 */
	public static final RegistryObject<ParticleEffect<?>> GOLDEN_AGE = CartRegistry.registerParticleEffect("Golden Age", GoldenAgeParticleEffect::new);
	/**
	 * The Goru entries from GOLDEN_GUARD to GON_BLAST get no particle type on these lines, so
	 * nothing in this file decides what they draw; look in their classes in the goru effects
	 * package.
	 */
	public static final RegistryObject<ParticleEffect<?>> GON_BOMBA = CartRegistry.registerParticleEffect("Gon Bomba", GonBombaParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> GON_BLAST = CartRegistry.registerParticleEffect("Gon Blast", GonBlastParticleEffect::new);
	
	/**
	 * These constructors get the CartParticleTypes RegistryObject itself, not its get() result, so
	 * building the effect does not need that type resolved here. The lambda runs only when the
	 * effect is constructed, not when this class loads.
	 */
	public static final RegistryObject<ParticleEffect<?>> MORI_LOGIA = CartRegistry.registerParticleEffect("Mori Logia", () -> new LogiaParticleEffect(CartParticleTypes.MORI));
	/**
	 * FLOWER_FIELD, MORI_DRAIN, CHARGE_MORI_SKEWER and MORI_GROWTH use no-argument constructors,
	 * unlike MORI_LOGIA and ROOT_RAMPAGE beside them, which get MORI and MORI2 passed in. Changing
	 * those two types therefore does not reach these four through this file.
	 */
	public static final RegistryObject<ParticleEffect<?>> FLOWER_FIELD = CartRegistry.registerParticleEffect("Flower Field", FlowerFieldParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> MORI_DRAIN = CartRegistry.registerParticleEffect("Mori Drain", MoriDrainParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> CHARGE_MORI_SKEWER = CartRegistry.registerParticleEffect("Charge Mori Skewer", ChargeMoriSkewerParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> MORI_GROWTH = CartRegistry.registerParticleEffect("Mori Growth", MoriGrowthParticleEffect::new);
	/**
	 * ROOT_RAMPAGE uses MORI2, while MORI_LOGIA uses MORI. Editing one of those types changes only
	 * its own effect's particles.
	 */
	public static final RegistryObject<ParticleEffect<?>> ROOT_RAMPAGE = CartRegistry.registerParticleEffect("Root Rampage", () -> new RootRampageParticleEffect(CartParticleTypes.MORI2));
	
	/**
	 * MAJIN_PUFF is the first of four entries built from MajinPuffEffect. GOKURO and SHOKURO use
	 * it with SUSU2, and HOMIE_CLOUD_PUFF uses it with the host's MOKU. An edit to MajinPuffEffect
	 * itself reaches all four, while an edit to the HOYA type given here reaches only this one.
	 */
	public static final RegistryObject<ParticleEffect<?>> MAJIN_PUFF = CartRegistry.registerParticleEffect("Majin Puff", () -> new MajinPuffEffect(CartParticleTypes.HOYA));
	
	public static final RegistryObject<ParticleEffect<?>> HIMOROGIRI = CartRegistry.registerParticleEffect("Himorogiri", HimorogiriParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> NAMUJI_HYOGA = CartRegistry.registerParticleEffect("Namuji Hyoga", NamujiHyogaParticleEffect::new);
	
	public static final RegistryObject<ParticleEffect<?>> BISU_GUARD = CartRegistry.registerParticleEffect("Bisu Guard", BisuGaurdParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> BISU_HEI = CartRegistry.registerParticleEffect("Bisu Hei", BisuHeiParticleEffect::new);
	/**
	 * ADVANCED_BISU_HEI has its own class rather than being a BisuHeiParticleEffect built with
	 * other arguments, so the two Hei entries share no construction code through this file.
	 */
	public static final RegistryObject<ParticleEffect<?>> ADVANCED_BISU_HEI = CartRegistry.registerParticleEffect("Advanced Bisu Hei", AdvancedBisuHeiParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> BISU_CREATION = CartRegistry.registerParticleEffect("Bisu Creation", BisuCreationParticleEffect::new);
	
	/**
	 * NAGARE_MOCHI and ZAN_GIRI take no particle type here, unlike the three MOCHI4 entries below.
	 * The class behind ZAN_GIRI is ZanGiriMochiParticleEffect, which is the name to search for
	 * when tracing it.
	 */
	public static final RegistryObject<ParticleEffect<?>> NAGARE_MOCHI = CartRegistry.registerParticleEffect("Nagare Mochi", NagareMochiParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> ZAN_GIRI = CartRegistry.registerParticleEffect("Zan Giri", ZanGiriMochiParticleEffect::new);
	/**
	 * PASTRY_RIVER, MOCHI_LOGIA and MOCHI_BARRAGE all share MOCHI4, so any change to that type or
	 * its texture shows up in all three effects.
	 */
	public static final RegistryObject<ParticleEffect<?>> PASTRY_RIVER = CartRegistry.registerParticleEffect("Pastry River", () -> new PastryRiverParticleEffect(CartParticleTypes.MOCHI4));
	/**
	 * MOCHI_GRAB sits among the MOCHI4 entries but is built from MochiGrabbedParticleEffect with
	 * no type, so a change to MOCHI4 does not reach it through this line.
	 */
	public static final RegistryObject<ParticleEffect<?>> MOCHI_GRAB = CartRegistry.registerParticleEffect("Mochi Grab", MochiGrabbedParticleEffect::new);
	/**
	 * MOCHI_LOGIA is built from MochiParticleEffect, not from the LogiaParticleEffect class that
	 * MORI_LOGIA and the later *_LOGIA and *_FLY entries construct. Its behaviour is therefore set
	 * in MochiParticleEffect.
	 */
	public static final RegistryObject<ParticleEffect<?>> MOCHI_LOGIA = CartRegistry.registerParticleEffect("Mochi Logia", () -> new MochiParticleEffect(CartParticleTypes.MOCHI4));
	public static final RegistryObject<ParticleEffect<?>> MOCHI_BARRAGE = CartRegistry.registerParticleEffect("Mochi Barrage", () -> new MochiBarrageParticleEffect(CartParticleTypes.MOCHI4));

	/**
	 * Every line from here to NUE_FLAMES_CHARGING passes a no-argument constructor reference.
	 * Whatever these effects draw is decided inside their classes, not by an argument in this
	 * file.
	 */
	public static final RegistryObject<ParticleEffect<?>> ARIA_AEGIS = CartRegistry.registerParticleEffect("Aria Aegis", AriaAegisParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> BEOUF_BURST = CartRegistry.registerParticleEffect("Beouf Burst", BeoufBurstParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> BIG_FLAMING_TWISTER = CartRegistry.registerParticleEffect("Big Flaming Twister", BigFlamingTwisterParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> BLACK_BLADE_WILD_SLASH = CartRegistry.registerParticleEffect("Black Blade Wild Slash", BlackBladeWildSlashParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> BULLET_RUSH = CartRegistry.registerParticleEffect("Bullet Rush", BulletRushParticleEffect::new);
	/**
	 * Several fields here share their names with fields of CartParticleTypes, among them
	 * BURN_BAZOOKA, HEAL, CURTAIN, COUNTER_SHIFT, INJECTION and WRATH, and BURN_BAZOOKA is also a
	 * field of CartWeapons. These are separate registry entries, so always qualify the name with
	 * its class. No link between an effect and its same-named type is made here, since these
	 * constructors get no argument.
	 */
	public static final RegistryObject<ParticleEffect<?>> BURN_BAZOOKA = CartRegistry.registerParticleEffect("Burn Bazooka", BurnBazookaParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> COUNTER_SHIFT = CartRegistry.registerParticleEffect("Counter Shift", CounterShiftParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> CURTAIN = CartRegistry.registerParticleEffect("Curtain", CurtainParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> DISASSEMBLE = CartRegistry.registerParticleEffect("Disassemble", DisassembleParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> DIVINE_BLESSING = CartRegistry.registerParticleEffect("Divine Blessing", DivineBlessingParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> DIVINE_CUT_PROJECTILE = CartRegistry.registerParticleEffect("Divine Cut Projectile", DivineCutProjectileParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> FALLEN_HIT = CartRegistry.registerParticleEffect("Fallen Hit", FallenHitParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> FINAL_EXECUTION = CartRegistry.registerParticleEffect("Final Execution", FinalExecutionParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> FLAME_ON = CartRegistry.registerParticleEffect("Flame On", FlameOnParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> FLAME_ON_BLUE = CartRegistry.registerParticleEffect("Flame On Blue", FlameOnBlueParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> HEAL = CartRegistry.registerParticleEffect("Heal", HealParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> IFRIT_JAMBE = CartRegistry.registerParticleEffect("Ifrit Jambe", IfritJambeParticleEffect::new);
	/**
	 * These Ifrit field names do not follow their class names word for word. IFRIT_EXTRA_HACHI
	 * builds ExtraHachiIfritParticleEffect, and PARTYTABLE_IFRIT on the next line builds
	 * IfritPartyTableKickCourseParticleEffect.
	 */
	public static final RegistryObject<ParticleEffect<?>> IFRIT_EXTRA_HACHI = CartRegistry.registerParticleEffect("Ifrit Extra Hachi", ExtraHachiIfritParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> PARTYTABLE_IFRIT = CartRegistry.registerParticleEffect("Partytable Ifrit", IfritPartyTableKickCourseParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> CONCASSE_IFRIT = CartRegistry.registerParticleEffect("Concasse Ifrit", ConcasseIfritParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> IFRIT_BIEN_CUIT_GRILL_SHOT = CartRegistry.registerParticleEffect("Ifrit Bien Cuit Grill Shot", IfritBienCuitGrillShotParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> IKIDOMARIA = CartRegistry.registerParticleEffect("Ikidomaria", IkidomariaParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> INJECTION = CartRegistry.registerParticleEffect("Injection", InjectionParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> JUMP_SHOTS = CartRegistry.registerParticleEffect("Jump Shots", JumpShotsParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> KAEN_DAIKO = CartRegistry.registerParticleEffect("Kaen Daiko", KaenDaikoParticleEffect::new);
	/**
	 * BOLO_BREATH builds BoloBreathChargeParticleEffect, and FROST_BEAM below builds
	 * FrostBeamChargingParticleEffect. In both, the field and registry name leave out the charging
	 * part of the class name.
	 */
	public static final RegistryObject<ParticleEffect<?>> BOLO_BREATH = CartRegistry.registerParticleEffect("Bolo Breath", BoloBreathChargeParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> KOKUJO_O_TATSUMAKI = CartRegistry.registerParticleEffect("Kokujo O Tatsumaki", KokujoOTatsumakiParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> LIBERATION = CartRegistry.registerParticleEffect("Liberation", LiberationParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> MAELSTROM_SONATA = CartRegistry.registerParticleEffect("Maelstrom Sonata", MaelstromSonataParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> MAGMA_SLAM = CartRegistry.registerParticleEffect("Magma Slam", MagmaSlamParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> FROST_BEAM = CartRegistry.registerParticleEffect("Frost Beam", FrostBeamChargingParticleEffect::new);
	/**
	 * MERCIES_CHARGING is one of three Mercies entries. MERCIES_FLASH and MERCIES_DASH are near
	 * the end of the class, and MERCIES_FLASH is built from MerciesFlameParticleEffect.
	 */
	public static final RegistryObject<ParticleEffect<?>> MERCIES_CHARGING = CartRegistry.registerParticleEffect("Mercies Charging", MerciesChargingParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> NADARE_YUKI = CartRegistry.registerParticleEffect("Nadare Yuki", NadareYukiParticleEffect::new);
	/**
	 * NUE_FLAMES_CHARGING is built with no particle type on this line. NUE_FLAME, just below, is
	 * the Nue entry that has one passed in here.
	 */
	public static final RegistryObject<ParticleEffect<?>> NUE_FLAMES_CHARGING = CartRegistry.registerParticleEffect("Nue Flames Charging", NueFlamesChargingParticleEffect::new);
	/**
	 * The Nue flames use the host's MERA type, like the charging and ring effects of the same
	 * fruit.
	 */
	public static final RegistryObject<ParticleEffect<?>> NUE_FLAME = CartRegistry.registerParticleEffect("Nue Flame", () -> new NueFlamesEffect(ModParticleTypes.MERA));
	/**
	 * NUMA_CHARGING is argument-free. The NUMA type from CartParticleTypes enters this class only
	 * through NUMA_LOGIA on the next line.
	 */
	public static final RegistryObject<ParticleEffect<?>> NUMA_CHARGING = CartRegistry.registerParticleEffect("Numa Charging", NumaChargingParticleEffect::new);
	/**
	 * These four lines each wrap one CartParticleTypes entry in a LogiaParticleEffect: NUMA, PASA,
	 * SUSU1 and TORO. PASA and SUSU1 are wrapped again in the same way by PASA_FLY and SUSU_FLY,
	 * so a change to either type shows in both its logia entry and its fly entry.
	 */
	public static final RegistryObject<ParticleEffect<?>> NUMA_LOGIA = CartRegistry.registerParticleEffect("Numa Logia", () -> new LogiaParticleEffect(CartParticleTypes.NUMA));
	public static final RegistryObject<ParticleEffect<?>> PASA_LOGIA = CartRegistry.registerParticleEffect("Pasa Logia", () -> new LogiaParticleEffect(CartParticleTypes.PASA));
	/**
	 * SUSU_LOGIA uses SUSU1. SUSU2 is a different type, the one handed to GOKURO and SHOKURO, so
	 * the two Susu groups can be changed apart.
	 */
	public static final RegistryObject<ParticleEffect<?>> SUSU_LOGIA = CartRegistry.registerParticleEffect("Susu Logia", () -> new LogiaParticleEffect(CartParticleTypes.SUSU1));
	public static final RegistryObject<ParticleEffect<?>> TORO_LOGIA = CartRegistry.registerParticleEffect("Toro Logia", () -> new LogiaParticleEffect(CartParticleTypes.TORO));
	/**
	 * OMORI_CHARGING and OMORI_FLASH come from the lunarian effects package, like FLAME_ON,
	 * FLAME_ON_BLUE and BIG_FLAMING_TWISTER. None of these five gets a particle type passed here.
	 */
	public static final RegistryObject<ParticleEffect<?>> OMORI_CHARGING = CartRegistry.registerParticleEffect("Omori Charging", OmoriChargingParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> OMORI_FLASH = CartRegistry.registerParticleEffect("Omori Flash", OmoriFlashParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> ONI_AWAKENING = CartRegistry.registerParticleEffect("Oni Awakening", OniAwakeningParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> PAPER_FLURRY = CartRegistry.registerParticleEffect("Paper Flurry", PaperFlurryParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> PARADISE_TOTSUKA = CartRegistry.registerParticleEffect("Paradise Totsuka", ParadiseTotsukaParticleEffect::new);
	/**
	 * PETAL_SONATA, MAELSTROM_SONATA and ARIA_AEGIS are the uta package's entries.
	 * CartParticleTypes declares UTA1 to UTA15 and an ARIA_AEGIS type, but none is passed to these
	 * constructors on these lines.
	 */
	public static final RegistryObject<ParticleEffect<?>> PETAL_SONATA = CartRegistry.registerParticleEffect("Petal Sonata", PetalSonataParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> SHADOWS_ASGARD = CartRegistry.registerParticleEffect("Shadows Asgard", ShadowsAsgardParticleEffect::new);
	/**
	 * SHOCK_PUNCH is registered as "Shock Punch" but built from ShockingPunchParticleEffect, so
	 * searching for the class name will not turn up this field's name.
	 */
	public static final RegistryObject<ParticleEffect<?>> SHOCK_PUNCH = CartRegistry.registerParticleEffect("Shock Punch", ShockingPunchParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> SPARKLING_PUNCH = CartRegistry.registerParticleEffect("Sparkling Punch", SparklingPunchParticleEffect::new);
	/**
	 * SPARKLING_RED builds SparklingRedParticleEffect with no argument. The related type in
	 * CartParticleTypes, SPARKLING_RED_PUNCH, is not passed in here.
	 */
	public static final RegistryObject<ParticleEffect<?>> SPARKLING_RED = CartRegistry.registerParticleEffect("Sparkling Red", SparklingRedParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> WINCH_PUNCH = CartRegistry.registerParticleEffect("Winch Punch", WinchPunchParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> SPINNING_BARREL_SHOTS = CartRegistry.registerParticleEffect("Spinning Barrel Shots", SpinningBarrelShotsParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> SUPERNOVA = CartRegistry.registerParticleEffect("Supernova", SupernovaParticleEffect::new);
	/**
	 * The homie spawning fields put the kind after HOMIE, as in HOMIE_CLOUD_SPAWNING, while their
	 * classes put it first, as in CloudHomieSpawningParticleEffect. HOMIE_CLOUD_PUFF near the end
	 * is a separate entry with a different class.
	 */
	public static final RegistryObject<ParticleEffect<?>> HOMIE_CLOUD_SPAWNING = CartRegistry.registerParticleEffect("Homie Cloud Spawning", CloudHomieSpawningParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> HOMIE_SUN_SPAWNING = CartRegistry.registerParticleEffect("Homie Sun Spawning", SunHomieSpawningParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> THUNDER_DOMAIN_GROUND = CartRegistry.registerParticleEffect("Thunder Domain Ground", ThunderDomainGroundParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> SWAMP_WORLD = CartRegistry.registerParticleEffect("Swamp World", SwampWorldParticleEffect::new);
	/**
	 * The idle form of the Takt Emergence particles: the effect built with isActive false.
	 */
	public static final RegistryObject<ParticleEffect<?>> TAKT_EMERGENCE_IDLE = CartRegistry.registerParticleEffect("Takt Emergence Idle", () -> new TaktEmergenceParticleEffect(false));
	public static final RegistryObject<ParticleEffect<?>> TALON_STRIKE = CartRegistry.registerParticleEffect("Talon Strike", TalonStrikeParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> WRATH = CartRegistry.registerParticleEffect("Wrath", WrathParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> THOUSAND_SLICES = CartRegistry.registerParticleEffect("Thousand Slices", ThousandSlicesParticleEffect::new);
	/**
	 * The field HI_NO_KAG_EISU and the name "Hi No Kag Eisu" map to the class
	 * HiNoKagNoEisuParticleEffect; search by that exact class name.
	 */
	public static final RegistryObject<ParticleEffect<?>> HI_NO_KAG_EISU = CartRegistry.registerParticleEffect("Hi No Kag Eisu", HiNoKagNoEisuParticleEffect::new);
	/**
	 * TENSEI_NO_SOEN is built from NewTenseiNoSoenParticleEffect, taken from the toriphoenixextra
	 * package.
	 */
	public static final RegistryObject<ParticleEffect<?>> TENSEI_NO_SOEN = CartRegistry.registerParticleEffect("Tensei No Soen", NewTenseiNoSoenParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> WARRIORS_SPIRIT = CartRegistry.registerParticleEffect("Warriors Spirit", WarriorsSpiritParticleEffect::new);

	// Modified-human suits
	public static final RegistryObject<ParticleEffect<?>> CAPE_GUARD = CartRegistry.registerParticleEffect("Cape Guard", CapeGuardParticleEffect::new);
	/**
	 * From CAPE_GUARD to WINCH_GRAB, every class comes from the modifiedhuman effects package and
	 * takes no argument. The other modifiedhuman entries, SHOCK_PUNCH, SPARKLING_PUNCH,
	 * SPARKLING_RED and WINCH_PUNCH, are registered higher up in the alphabetical block.
	 */
	public static final RegistryObject<ParticleEffect<?>> ELECTRICAL_SURGE = CartRegistry.registerParticleEffect("Electrical Surge", ElectricalSurgeParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> ELECTRIC_ATMOSPHERE = CartRegistry.registerParticleEffect("Electric Atmosphere", ElectricAtmosphereParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> ELECTRIC_FIELD = CartRegistry.registerParticleEffect("Electric Field", ElectricFieldParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> LIGHTNING_BOLT_CHARGE = CartRegistry.registerParticleEffect("Lightning Bolt Charge", LightningBoltChargeParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> SHOCKING_DASH = CartRegistry.registerParticleEffect("Shocking Dash", ShockingDashParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> PINK_HORNET = CartRegistry.registerParticleEffect("Pink Hornet", PinkHornetParticleEffect::new);
	/**
	 * POISON_AURA, POISON_GUARD, POISON_PUNCH and POISON_TWISTER are four separate classes.
	 * CartParticleTypes has a POISON_PINK type, but none of these lines passes it in.
	 */
	public static final RegistryObject<ParticleEffect<?>> POISON_AURA = CartRegistry.registerParticleEffect("Poison Aura", PoisonAuraParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> POISON_GUARD = CartRegistry.registerParticleEffect("Poison Guard", PoisonGuardParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> POISON_PUNCH = CartRegistry.registerParticleEffect("Poison Punch", PoisonPunchParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> POISON_TWISTER = CartRegistry.registerParticleEffect("Poison Twister", PoisonTwisterParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> SELF_DESTRUCT = CartRegistry.registerParticleEffect("Self Destruct", SelfDestructParticleEffect::new);
	public static final RegistryObject<ParticleEffect<?>> WINCH_GRAB = CartRegistry.registerParticleEffect("Winch Grab", WinchGrabParticleEffect::new);
	/**
	 * The two slashes of a pair of blade arms (Stinger Finger, Atomic Spar): one class, built for
	 * the left or the right texture.
	 */
	public static final RegistryObject<ParticleEffect<?>> BLADE_LEFT = CartRegistry.registerParticleEffect("Blade Left", () -> new BladeParticleEffect(true));
	/**
	 * Only the boolean differs between BLADE_LEFT and BLADE_RIGHT: true for the left entry and
	 * false for the right. That literal alone decides which of the two this registered effect is.
	 */
	public static final RegistryObject<ParticleEffect<?>> BLADE_RIGHT = CartRegistry.registerParticleEffect("Blade Right", () -> new BladeParticleEffect(false));
	/**
	 * The fly abilities leave the body particles of their logia behind them, as the logia
	 * effects above do.
	 */
	public static final RegistryObject<ParticleEffect<?>> MERA_FLY = CartRegistry.registerParticleEffect("Mera Fly", () -> new LogiaParticleEffect(ModParticleTypes.MERA));
	/**
	 * PASA_FLY and PASA_LOGIA build identical suppliers, and so do SUSU_FLY and SUSU_LOGIA. They
	 * are still separate registry entries, each with its own name and RegistryObject. MERA_FLY
	 * differs by taking the host's MERA type instead of one of this mod's.
	 */
	public static final RegistryObject<ParticleEffect<?>> PASA_FLY = CartRegistry.registerParticleEffect("Pasa Fly", () -> new LogiaParticleEffect(CartParticleTypes.PASA));
	public static final RegistryObject<ParticleEffect<?>> SUSU_FLY = CartRegistry.registerParticleEffect("Susu Fly", () -> new LogiaParticleEffect(CartParticleTypes.SUSU1));
	/**
	 * Puffs: the soot of the Susu projectiles, the cloud of the homie and the strawman's smoke.
	 */
	public static final RegistryObject<ParticleEffect<?>> GOKURO = CartRegistry.registerParticleEffect("Gokuro", () -> new MajinPuffEffect(CartParticleTypes.SUSU2));
	/**
	 * GOKURO and SHOKURO have identical suppliers, MajinPuffEffect around SUSU2, and only their
	 * names set them apart. Making one look different means changing its constructor call here or
	 * giving it another class.
	 */
	public static final RegistryObject<ParticleEffect<?>> SHOKURO = CartRegistry.registerParticleEffect("Shokuro", () -> new MajinPuffEffect(CartParticleTypes.SUSU2));
	/**
	 * HOMIE_CLOUD_PUFF and STRAWMAN_SPIRIT both take the host's MOKU type, but through different
	 * classes, MajinPuffEffect and WaraSpiritEffect, so edits to either class reach only one of
	 * them.
	 */
	public static final RegistryObject<ParticleEffect<?>> HOMIE_CLOUD_PUFF = CartRegistry.registerParticleEffect("Homie Cloud Puff", () -> new MajinPuffEffect(ModParticleTypes.MOKU));
	public static final RegistryObject<ParticleEffect<?>> STRAWMAN_SPIRIT = CartRegistry.registerParticleEffect("Strawman Spirit", () -> new WaraSpiritEffect(ModParticleTypes.MOKU));
	/**
	 * SPORE_CLOUD builds NokoPulseCloudParticleEffect; the field name does not follow the class
	 * name.
	 */
	public static final RegistryObject<ParticleEffect<?>> SPORE_CLOUD = CartRegistry.registerParticleEffect("Spore Cloud", NokoPulseCloudParticleEffect::new);
	/**
	 * MERCIES_FLASH is registered as "Mercies Flash" but builds MerciesFlameParticleEffect.
	 * CartParticleTypes separately declares MERCIES and MERCIES_FLAME types, and this line passes
	 * neither.
	 */
	public static final RegistryObject<ParticleEffect<?>> MERCIES_FLASH = CartRegistry.registerParticleEffect("Mercies Flash", MerciesFlameParticleEffect::new);
	/**
	 * MERCIES_DASH comes from the santoryu package, as do MERCIES_CHARGING and the class behind
	 * MERCIES_FLASH.
	 */
	public static final RegistryObject<ParticleEffect<?>> MERCIES_DASH = CartRegistry.registerParticleEffect("Mercies Dash", MerciesDashParticleEffect::new);
	/**
	 * SCALING_O_TATSUMAKI comes from the nitoryu package, while KOKUJO_O_TATSUMAKI higher up comes
	 * from santoryu; the two are unrelated classes despite the shared name part.
	 */
	public static final RegistryObject<ParticleEffect<?>> SCALING_O_TATSUMAKI = CartRegistry.registerParticleEffect("Scaling O Tatsumaki", ScalingOTatsumakiParticleEffect::new);
	/**
	 * TSUNO_TOKAGE shares the kage package with SHADOWS_ASGARD. It is the last initialiser, so its
	 * registerParticleEffect call is the final one made while the class initialises.
	 */
	public static final RegistryObject<ParticleEffect<?>> TSUNO_TOKAGE = CartRegistry.registerParticleEffect("Tsuno Tokage", TsunoTokageParticleEffect::new);
	
	/**
	 * Pass the mod event bus, since registry events are posted there. Calling this static method
	 * first initialises the class, so every entry above is already in
	 * CartRegistry.PARTICLE_EFFECTS before it is attached to the bus.
	 */
	public static void register(IEventBus eventBus)
	{
		// PARTICLE_EFFECTS is held by CartRegistry, not by this class. This method only connects
		// it to the bus the caller passes, and the fields above reach it through their
		// registerParticleEffect calls.
		CartRegistry.PARTICLE_EFFECTS.register(eventBus);
	}
}
