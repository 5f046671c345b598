/*
 * Gathers the addon's ability singletons into one fixed array per devil fruit group and hands them
 * to CartRegistry at mod setup. Each array is built by a private factory method when the class is
 * first initialized, so touching any static field here first runs every factory in declaration
 * order and reads each listed ability class's INSTANCE. register then walks the arrays in a fixed
 * order, and registerAbilities drops null entries before passing each remaining ability to
 * CartRegistry.registerAbility. registerFruit also offers a path that registers an AkumaNoMiItem,
 * its language entry and its abilities together.
 */
package net.talsario.cartaddon.init;

import java.util.Arrays;
import java.util.Objects;

import net.minecraftforge.eventbus.api.IEventBus;
import net.talsario.cartaddon.abilities.alloextra.ReworkedAllosaurusHeavyPointAbility;
import net.talsario.cartaddon.abilities.alloextra.ReworkedAllosaurusWalkPointAbility;
import net.talsario.cartaddon.abilities.bakuextra.BakuStomachAbility;
import net.talsario.cartaddon.abilities.bakuextra.BakuStorageAbility;
import net.talsario.cartaddon.abilities.baneextra.NewSpringHopperAbility;
import net.talsario.cartaddon.abilities.baneextra.SpringGatlingAbility;
import net.talsario.cartaddon.abilities.betaextra.BetaStorageAbility;
import net.talsario.cartaddon.abilities.chiyuextra.ReworkedChiyupopoAbility;
import net.talsario.cartaddon.abilities.deka.ReworkedDekaDekaAbility;
import net.talsario.cartaddon.abilities.deka.ReworkedDekaTrampleAbility;
import net.talsario.cartaddon.abilities.dokuextra.NewChloroBallAbility;
import net.talsario.cartaddon.abilities.dokuextra.NewDokuFuguAbility;
import net.talsario.cartaddon.abilities.dokuextra.NewDokuGumoAbility;
import net.talsario.cartaddon.abilities.dokuextra.NewHydraAbility;
import net.talsario.cartaddon.abilities.dokuextra.NewVenomDemonAbility;
import net.talsario.cartaddon.abilities.dokuextra.NewVenomRoadAbility;
import net.talsario.cartaddon.abilities.dokuextra.ReworkedPoisonImmunityAbility;
import net.talsario.cartaddon.abilities.doruextra.CandleChampion2Ability;
import net.talsario.cartaddon.abilities.doruextra.DoruDoruArtsMori2Ability;
import net.talsario.cartaddon.abilities.gasuextra.ImprovedGasuImmunityAbility;
import net.talsario.cartaddon.abilities.gasuextra.ReworkedGasRobeAbility;
import net.talsario.cartaddon.abilities.gasuextra.ReworkedGastanetAbility;
import net.talsario.cartaddon.abilities.gasuextra.ReworkedGastilleAbility;
import net.talsario.cartaddon.abilities.gasuextra.ReworkedGasuFlyAbility;
import net.talsario.cartaddon.abilities.gasuextra.ReworkedKarakuniAbility;
import net.talsario.cartaddon.abilities.gasuextra.ReworkedKoroAbility;
import net.talsario.cartaddon.abilities.gasuextra.ReworkedShinokuniAbility;
import net.talsario.cartaddon.abilities.goeextra.ReworkedDragonsRoarAbility;
import net.talsario.cartaddon.abilities.goroextra.GloamPaddlingPassive;
import net.talsario.cartaddon.abilities.goroextra.ReworkedElThorAbility;
import net.talsario.cartaddon.abilities.goroextra.ReworkedRaigoAbility;
import net.talsario.cartaddon.abilities.goroextra.ReworkedSangoAbility;
import net.talsario.cartaddon.abilities.goroextra.ReworkedVariAbility;
import net.talsario.cartaddon.abilities.goroextra.ReworkedVoltAmaruAbility;
import net.talsario.cartaddon.abilities.goroextra.ReworkedVoltAmaruFlightAbility;
import net.talsario.cartaddon.abilities.goroextra.ShinzoMassagePassiveAbility;
import net.talsario.cartaddon.abilities.goroextra.VoltageUpAbility;
import net.talsario.cartaddon.abilities.guraextra.GurashAbility;
import net.talsario.cartaddon.abilities.guraextra.HakuaAbility;
import net.talsario.cartaddon.abilities.guraextra.NewGekishinAbility;
import net.talsario.cartaddon.abilities.guraextra.NewShimaYurashiAbility;
import net.talsario.cartaddon.abilities.guraextra.NewShingenNoIchigekiAbility;
import net.talsario.cartaddon.abilities.guraextra.ReworkedKabutowariAbility;
import net.talsario.cartaddon.abilities.guraextra.ShatteringBlockAbility;
import net.talsario.cartaddon.abilities.guraextra.ShatteringLeapAbility;
import net.talsario.cartaddon.abilities.hieextra.GlacialCoatingAbility;
import net.talsario.cartaddon.abilities.hieextra.IceAge2Ability;
import net.talsario.cartaddon.abilities.hieextra.IceBall2Ability;
import net.talsario.cartaddon.abilities.hieextra.IceBlockPartisan2Ability;
import net.talsario.cartaddon.abilities.hieextra.ReworkedFrostWalkerAbility;
import net.talsario.cartaddon.abilities.hieextra.ReworkedIceBlockAvalancheAbility;
import net.talsario.cartaddon.abilities.hieextra.ReworkedIceBlockPheasantAbility;
import net.talsario.cartaddon.abilities.hieextra.ReworkedIceTimeAbility;
import net.talsario.cartaddon.abilities.hitodaibutsuextra.DivineBlessingAbility;
import net.talsario.cartaddon.abilities.hitodaibutsuextra.DivineTrampleAbility;
import net.talsario.cartaddon.abilities.hitodaibutsuextra.EnlightenmentPassiveBonusesAbility;
import net.talsario.cartaddon.abilities.hitodaibutsuextra.GoldenShockwaveAbility;
import net.talsario.cartaddon.abilities.hitodaibutsuextra.ReworkedHitoDaibutsuPointAbility;
import net.talsario.cartaddon.abilities.hitodaibutsuextra.ReworkedImpactBlastAbility;
import net.talsario.cartaddon.abilities.hitodaibutsuextra.ZenImpactAbility;
import net.talsario.cartaddon.abilities.horoextra.HollowExpansionAbility;
import net.talsario.cartaddon.abilities.horoextra.HollowFlightAbility;
import net.talsario.cartaddon.abilities.horoextra.HollowOrbitAbility;
import net.talsario.cartaddon.abilities.horoextra.ReworkedMiniHollowAbility;
import net.talsario.cartaddon.abilities.horoextra.ReworkedTokuHollowAbility;
import net.talsario.cartaddon.abilities.horoextra.ReworkedYutaiRidatsuAbility;
import net.talsario.cartaddon.abilities.itoextra.BreakWhiteAbility;
import net.talsario.cartaddon.abilities.itoextra.EverWhiteAbility;
import net.talsario.cartaddon.abilities.itoextra.FlapThreadAbility;
import net.talsario.cartaddon.abilities.itoextra.GodThreadAbility;
import net.talsario.cartaddon.abilities.itoextra.GoshikitoAbility;
import net.talsario.cartaddon.abilities.itoextra.OffWhiteAbility;
import net.talsario.cartaddon.abilities.itoextra.RepairOperationAbility;
import net.talsario.cartaddon.abilities.itoextra.ReworkedFullbrightAbility;
import net.talsario.cartaddon.abilities.itoextra.ReworkedKumoNoSugakiAbility;
import net.talsario.cartaddon.abilities.itoextra.ReworkedParasiteAbility;
import net.talsario.cartaddon.abilities.itoextra.ReworkedTorikagoAbility;
import net.talsario.cartaddon.abilities.jikiextra.AssignAbility;
import net.talsario.cartaddon.abilities.jikiextra.PunkClashAbility;
import net.talsario.cartaddon.abilities.jikiextra.PunkRottenAbility;
import net.talsario.cartaddon.abilities.jikiextra.PunkRottenFlightPassiveAbility;
import net.talsario.cartaddon.abilities.jikiextra.PunkViseAbility;
import net.talsario.cartaddon.abilities.jikiextra.ReworkedAttractAbility;
import net.talsario.cartaddon.abilities.jikiextra.ReworkedDamnedPunkAbility;
import net.talsario.cartaddon.abilities.jikiextra.ReworkedGenocideRaidAbility;
import net.talsario.cartaddon.abilities.jikiextra.ReworkedPunkCornaDioAbility;
import net.talsario.cartaddon.abilities.jikiextra.ReworkedPunkCrossAbility;
import net.talsario.cartaddon.abilities.jikiextra.ReworkedPunkGibsonAbility;
import net.talsario.cartaddon.abilities.jikiextra.ReworkedPunkPistolsAbility;
import net.talsario.cartaddon.abilities.jikiextra.ReworkedRepelAbility;
import net.talsario.cartaddon.abilities.jikiextra.SlamGibsonAbility;
import net.talsario.cartaddon.abilities.kageextra.IslandShatteringPunchAbility;
import net.talsario.cartaddon.abilities.kageextra.ReworkedBrickBatAbility;
import net.talsario.cartaddon.abilities.kageextra.ReworkedKageGiriAbility;
import net.talsario.cartaddon.abilities.kageextra.ReworkedShadowsAsgardAbility;
import net.talsario.cartaddon.abilities.kiraextra.NewBrilliantPunkAbility;
import net.talsario.cartaddon.abilities.kiraextra.NewCabochonKnuckleAbility;
import net.talsario.cartaddon.abilities.kiraextra.NewDiamondBodyAbility;
import net.talsario.cartaddon.abilities.kobuextra.NewShoureiAbility;
import net.talsario.cartaddon.abilities.maguextra.MagmaWalkerAbility;
import net.talsario.cartaddon.abilities.maguextra.NewBakuretsuKazanAbility;
import net.talsario.cartaddon.abilities.maguextra.NewDaiFunkaAbility;
import net.talsario.cartaddon.abilities.maguextra.NewLavaFlowAbility;
import net.talsario.cartaddon.abilities.maguextra.NewMagmaCoatingAbility;
import net.talsario.cartaddon.abilities.maguextra.NewRyuseiKazanAbility;
import net.talsario.cartaddon.abilities.meraextra.EnjomoAbility;
import net.talsario.cartaddon.abilities.meraextra.KageroAbility;
import net.talsario.cartaddon.abilities.meraextra.MeraFlyAbility;
import net.talsario.cartaddon.abilities.meraextra.ReworkedDaiEnkaiAbility;
import net.talsario.cartaddon.abilities.meraextra.ReworkedFlameRushAbility;
import net.talsario.cartaddon.abilities.meraextra.ReworkedHibashiraAbility;
import net.talsario.cartaddon.abilities.meraextra.ReworkedHiganAbility;
import net.talsario.cartaddon.abilities.meraextra.ReworkedHikenAbility;
import net.talsario.cartaddon.abilities.meraextra.ReworkedJujikaAbility;
import net.talsario.cartaddon.abilities.meraextra.ReworkedKyokaenAbility;
import net.talsario.cartaddon.abilities.meraextra.ReworkedMeraLogiaAbility;
import net.talsario.cartaddon.abilities.meraextra.RookCheckAbility;
import net.talsario.cartaddon.abilities.miniextra.ReworkedMiniMiniAbility;
import net.talsario.cartaddon.abilities.miniextra.ReworkedPaperFloatAbility;
import net.talsario.cartaddon.abilities.mokuextra.ReworkedMokuFlyAbility;
import net.talsario.cartaddon.abilities.mokuextra.ReworkedWhiteBlowAbility;
import net.talsario.cartaddon.abilities.mokuextra.ReworkedWhiteBlowRushAbility;
import net.talsario.cartaddon.abilities.mokuextra.ReworkedWhiteOutAbility;
import net.talsario.cartaddon.abilities.mokuextra.ReworkedWhiteSnakeAbility;
import net.talsario.cartaddon.abilities.mokuextra.SmokeBlastAbility;
import net.talsario.cartaddon.abilities.mokuextra.WorldOfSmokeAbility;
import net.talsario.cartaddon.abilities.nikyuextra.ReworkedNikyuPushAbility;
import net.talsario.cartaddon.abilities.nikyuextra.ReworkedPainRepelAbility;
import net.talsario.cartaddon.abilities.nikyuextra.ReworkedUrsusShockAbility;
import net.talsario.cartaddon.abilities.opeextra.CurtainAbility;
import net.talsario.cartaddon.abilities.opeextra.JinkakuIshokuShujutsuAbility;
import net.talsario.cartaddon.abilities.opeextra.KRoomAnesthesiaAbility;
import net.talsario.cartaddon.abilities.opeextra.PerennialYouthOperationAbility;
import net.talsario.cartaddon.abilities.opeextra.PunctureWilleAbility;
import net.talsario.cartaddon.abilities.opeextra.RadioKnifeAbility;
import net.talsario.cartaddon.abilities.opeextra.ReworkedAmputateAbility;
import net.talsario.cartaddon.abilities.opeextra.ReworkedCounterShockAbility;
import net.talsario.cartaddon.abilities.opeextra.ReworkedGammaKnifeAbility;
import net.talsario.cartaddon.abilities.opeextra.ReworkedInjectionShotAbility;
import net.talsario.cartaddon.abilities.opeextra.ReworkedMesAbility;
import net.talsario.cartaddon.abilities.opeextra.ReworkedRoomAbility;
import net.talsario.cartaddon.abilities.opeextra.ReworkedShamblesAbility;
import net.talsario.cartaddon.abilities.opeextra.ReworkedTaktAbility;
import net.talsario.cartaddon.abilities.opeextra.ShockWilleAbility;
import net.talsario.cartaddon.abilities.opeextra.TaktEmergenceAbility;
import net.talsario.cartaddon.abilities.opeextra.TaktTossAbility;
import net.talsario.cartaddon.abilities.otoextra.ReworkedBonAbility;
import net.talsario.cartaddon.abilities.otoextra.ReworkedDonAbility;
import net.talsario.cartaddon.abilities.otoextra.ReworkedShanAbility;
import net.talsario.cartaddon.abilities.pikaextra.MaxAccelerationAbility;
import net.talsario.cartaddon.abilities.pikaextra.PikaClonesAbility;
import net.talsario.cartaddon.abilities.pikaextra.ReworkedAmaterasuAbility;
import net.talsario.cartaddon.abilities.pikaextra.ReworkedLightAccelerationAbility;
import net.talsario.cartaddon.abilities.pikaextra.ReworkedYasakaniNoMagatamaAbility;
import net.talsario.cartaddon.abilities.pikaextra.ReworkedYataNoKagamiAbility;
import net.talsario.cartaddon.abilities.ryubrachioextra.ReworkedBrachioGrabAbility;
import net.talsario.cartaddon.abilities.ryupteranodonextra.ReworkedBarizodonAbility;
import net.talsario.cartaddon.abilities.ryupteranodonextra.ReworkedBeakGrabAbility;
import net.talsario.cartaddon.abilities.ryupteranodonextra.ReworkedPteranodonAssaultPointAbility;
import net.talsario.cartaddon.abilities.ryupteranodonextra.ReworkedPteranodonFlightAbility;
import net.talsario.cartaddon.abilities.ryupteranodonextra.ReworkedPteranodonFlyPointAbility;
import net.talsario.cartaddon.abilities.ryupteranodonextra.ReworkedTankyudonAbility;
import net.talsario.cartaddon.abilities.ryupteranodonextra.ReworkedTempuraudonAbility;
import net.talsario.cartaddon.abilities.saraaxolotlextra.ReworkedAxolotlWalkPointAbility;
import net.talsario.cartaddon.abilities.saraaxolotlextra.ReworkedPlayDeadAbility;
import net.talsario.cartaddon.abilities.sunaextra.DesertLaSpadaAbility;
import net.talsario.cartaddon.abilities.sunaextra.ReworkedDesertEncierroAbility;
import net.talsario.cartaddon.abilities.sunaextra.ReworkedDesertGrandeEspadaAbility;
import net.talsario.cartaddon.abilities.sunaextra.ReworkedSablesPesadoAbility;
import net.talsario.cartaddon.abilities.sunaextra.ReworkedSunaFlyAbility;
import net.talsario.cartaddon.abilities.supaextra.AtomicSparAbility;
import net.talsario.cartaddon.abilities.supaextra.NewAtomicSpurtAbility;
import net.talsario.cartaddon.abilities.supaextra.NewSparClawAbility;
import net.talsario.cartaddon.abilities.supaextra.NewSparklingDaisyAbility;
import net.talsario.cartaddon.abilities.supaextra.NewSpiderAbility;
import net.talsario.cartaddon.abilities.supaextra.NewSpiralHollowAbility;
import net.talsario.cartaddon.abilities.supaextra.SparBreakAbility;
import net.talsario.cartaddon.abilities.toriphoenixextra.ReworkedBlueBirdAbility;
import net.talsario.cartaddon.abilities.toriphoenixextra.ReworkedFlamesOfRegenerationAbility;
import net.talsario.cartaddon.abilities.toriphoenixextra.ReworkedFujiazamiAbility;
import net.talsario.cartaddon.abilities.toriphoenixextra.ReworkedPhoenixAssaultPointAbility;
import net.talsario.cartaddon.abilities.toriphoenixextra.ReworkedPhoenixFlightAbility;
import net.talsario.cartaddon.abilities.toriphoenixextra.ReworkedPhoenixFlyPointAbility;
import net.talsario.cartaddon.abilities.toriphoenixextra.ReworkedPhoenixGoenAbility;
import net.talsario.cartaddon.abilities.toriphoenixextra.ReworkedSaiseiNoHonoAbility;
import net.talsario.cartaddon.abilities.toriphoenixextra.ReworkedTenseiNoSoenAbility;
import net.talsario.cartaddon.abilities.waraextra.GomaNoSoAbility;
import net.talsario.cartaddon.abilities.waraextra.StrawmansCardAbility;
import net.talsario.cartaddon.abilities.yamiextra.BlackHandAbility;
import net.talsario.cartaddon.abilities.yamiextra.ReworkedAbsorbedBlocksAbility;
import net.talsario.cartaddon.abilities.yamiextra.ReworkedBlackHoleAbility;
import net.talsario.cartaddon.abilities.yamiextra.ReworkedBlackRoadAbility;
import net.talsario.cartaddon.abilities.yamiextra.ReworkedDarkMatterAbility;
import net.talsario.cartaddon.abilities.yamiextra.ReworkedKurozuAbility;
import net.talsario.cartaddon.abilities.yamiextra.ReworkedLiberationAbility;
import net.talsario.cartaddon.abilities.yamiextra.YamiAbsorptionPassive;
import net.talsario.cartaddon.abilities.yomiextra.EkakiutaHitoyogiriAbility;
import net.talsario.cartaddon.abilities.yomiextra.HanautaSanchoTyamasiNoYahazuGiriAbility;
import net.talsario.cartaddon.abilities.yomiextra.NewSoulParadeAbility;
import net.talsario.cartaddon.abilities.yomiextra.NewYomiImmunityAbility;
import net.talsario.cartaddon.abilities.yomiextra.PhrasedarmesOrchestraAbility;
import net.talsario.cartaddon.abilities.yomiextra.SwallowBanderoleAbility;
import net.talsario.cartaddon.abilities.yomiextra.YomiStorageAbility;
import net.talsario.cartaddon.abilities.yukiextra.MannenYukiAbility;
import net.talsario.cartaddon.abilities.yukiextra.NadareYukiAbility;
import net.talsario.cartaddon.abilities.zushi.AbareHimatsuri2Ability;
import net.talsario.cartaddon.abilities.zushi.ZushiFlightPassiveAbility;
import net.talsario.cartaddon.cartapi.CartRegistry;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

/**
 * Holds only static state and static helpers; every array below is filled during class
 * initialization, before register can run, so callers never see a partly built field.
 */
public class ReworkAbilities 
{
	
	/**
	 * Declared with the raw AbilityCore[] type but given AbilityCore<?>[] arrays from the
	 * factories, which Java allows because a raw array type accepts the wildcard array. The
	 * initializers run top to bottom in this one declaration, so mokuAbilities runs first and
	 * betaAbilities last. Each factory reads INSTANCE fields, which starts those ability classes'
	 * own static initialization at this point. Any INSTANCE still null when read (for example
	 * during a circular class initialization) lands in the array as null and is later filtered out
	 * by registerAbilities rather than reaching CartRegistry.
	 */
	public static final AbilityCore[] REWORKED_MOKU = mokuAbilities(), REWORKED_PIKA = pikaAbilities(),
		REWORKED_DAIBUTSU = daibutsuAbilities(), REWORKED_KIRA = kiraAbilities(), REWORKED_MAGU = maguAbilities(),
		REWORKED_DOKU = dokuAbilities(), REWORKED_GURA = guraAbilities(), REWORKED_PHOENIX = phoenixAbilities(),
		REWORKED_GORO = goroAbilities(), REWORKED_GOE = goeAbilities(), REWORKED_CHIYU = chiyuAbilities(),
		REWORKED_NIKYU = nikyuAbilities(), REWORKED_SUNA = sunaAbilities(), REWORKED_JIKI = jikiAbilities(),
		REWORKED_PTERANODON = pteroAbilities(), REWORKED_MINI = miniAbilities(), REWORKED_OTO = otoAbilities(),
		REWORKED_AXOLOTL = axoAbilities(), REWORED_OPE = opeAbilities(), 
		REWORKED_BRACHIO = brachioAbilities(), REWORKED_YUKI = yukiAbilities(), REWORKED_HIE = hieAbilities(),
		REWORKED_GASU = gasuAbilities(), REWORKED_KAGE = kageAbilities(), REWORKED_ITO = itoAbilities(),
		REWORKED_DEKA = dekaAbilities(),
		REWORKED_ALLOSAURUS = alloAbilities(), REWORKED_DORU = doruAbilities(), REWORKED_YAMI = yamiAbilities(),
		REWORKED_SUPA = supaAbilities(), REWORKED_YOMI = yomiAbilities(), REWORKED_KOBU = kobuAbilities(),
		REWORKED_HORO = horoAbilities(),
		REWORKED_BANE = baneAbilities(), REWORKED_BAKU = bakuAbilities(), REWORKED_WARA = waraAbilities(),
		REWORKED_BETA = betaAbilities()
		;

	/**
	 * Built with an inline array initializer instead of a factory, but it is filled during the
	 * same class initialization as the fields above and is handed to registerAbilities in register
	 * like them, so it behaves the same. It holds two entries.
	 */
	public static final AbilityCore[] REWORKED_ZUSHI = { AbareHimatsuri2Ability.INSTANCE, ZushiFlightPassiveAbility.INSTANCE};

	/**
	 * Unlike the arrays above this field is not final, so code that can reach it may replace the
	 * array; register reads whatever array the field holds when it runs. It is filled by
	 * meraAbilities during class initialization, after the declarations above.
	 */
	public static AbilityCore[] REWORKED_MERA = meraAbilities();
	
	/**
	 * Package-private no-argument constructor; nothing here needs an instance, since all fields
	 * and methods are static and are reached through the class.
	 */
	ReworkAbilities() {}
	
	/**
	 * Registers one fruit item in three steps and returns the same object so it can be assigned
	 * inline in a field initializer. The generic bound keeps the caller's concrete AkumaNoMiItem
	 * subtype in the return value, so no cast is needed at the call site.
	 */
	private static <T extends AkumaNoMiItem> T registerFruit(T fruit)
	{
	    // The display name from getDevilFruitName is turned into a resource-style name by
	    // WyHelper, and that result becomes the suffix of the translation key built next.
	    String resourceName = WyHelper.getResourceName(fruit.getDevilFruitName());
		// Maps the translation key to the unconverted display name, so the game shows the readable
		// name for the item. For a resource name r the key is "item.mineminenomi." followed by r.
		WyRegistry.getLangMap().put("item.mineminenomi." + resourceName, fruit.getDevilFruitName());
		// The supplier always returns this same fruit object rather than building a new one, so
		// the registered item and the returned value are one instance.
		WyRegistry.registerItem(fruit.getDevilFruitName(), () -> fruit);
		// Skips ability registration when the fruit reports a null ability array, which would
		// otherwise make Arrays.stream throw; an empty array would register nothing either way.
		// getAbilities is called up to three times here, so it is expected to return the same
		// array each time.
		if (fruit.getAbilities() != null && fruit.getAbilities().length > 0) {
		    registerAbilities(fruit.getAbilities());
		}
		// Returning the argument lets a caller register and keep the fruit in one expression.
		return fruit;
	}

	/**
	 * Shared by register and registerFruit; abilities must not be null itself, since Arrays.stream
	 * would throw, but null elements inside it are allowed.
	 */
	private static void registerAbilities(AbilityCore[] abilities)
	{
		// Keeps array order, so abilities reach CartRegistry.registerAbility in the order they are
		// listed in each factory. A null entry is dropped silently with no message, so a missing
		// ability shows up only as its absence from the registry.
		Arrays.stream(abilities).filter(Objects::nonNull).forEach(CartRegistry::registerAbility);
	}
	
	/**
	 * Each factory returns a new array of ability singletons; only INSTANCE fields are read, so no
	 * ability object is created here. This one lists seven entries for the moku group.
	 */
	private static AbilityCore<?>[] mokuAbilities() { return new AbilityCore<?>[] {
		ReworkedWhiteBlowAbility.INSTANCE,
		ReworkedWhiteSnakeAbility.INSTANCE,
		ReworkedWhiteBlowRushAbility.INSTANCE,
		ReworkedWhiteOutAbility.INSTANCE,
		ReworkedMokuFlyAbility.INSTANCE,
		SmokeBlastAbility.INSTANCE,
		WorldOfSmokeAbility.INSTANCE }; }
	
	/**
	 * Six entries for the pika group; the order here is the order in which they are registered.
	 */
	private static AbilityCore<?>[] pikaAbilities() { return new AbilityCore<?>[] { 
		ReworkedYataNoKagamiAbility.INSTANCE,
		ReworkedYasakaniNoMagatamaAbility.INSTANCE,
		ReworkedAmaterasuAbility.INSTANCE,
		MaxAccelerationAbility.INSTANCE,
		PikaClonesAbility.INSTANCE,
		ReworkedLightAccelerationAbility.INSTANCE }; }
	
	/**
	 * Seven entries for the daibutsu group, one of which is a passive bonus ability listed
	 * alongside the active ones.
	 */
	private static AbilityCore<?>[] daibutsuAbilities() { return new AbilityCore<?>[] { 
		ReworkedHitoDaibutsuPointAbility.INSTANCE,
		ReworkedImpactBlastAbility.INSTANCE,
		ZenImpactAbility.INSTANCE,
		GoldenShockwaveAbility.INSTANCE,
		DivineBlessingAbility.INSTANCE,
		DivineTrampleAbility.INSTANCE,
		EnlightenmentPassiveBonusesAbility.INSTANCE }; }
	
	/**
	 * Six magu entries; the closing brace on its own line does not change the array contents.
	 */
	private static AbilityCore<?>[] maguAbilities() { return new AbilityCore<?>[] {
		NewDaiFunkaAbility.INSTANCE,
		NewRyuseiKazanAbility.INSTANCE,
		NewBakuretsuKazanAbility.INSTANCE,
		NewLavaFlowAbility.INSTANCE,
		NewMagmaCoatingAbility.INSTANCE,
		MagmaWalkerAbility.INSTANCE
	}; }
	
	/**
	 * Seven doku entries, the last being the poison immunity ability.
	 */
	private static AbilityCore<?>[] dokuAbilities() { return new AbilityCore<?>[] {
		NewHydraAbility.INSTANCE,
		NewChloroBallAbility.INSTANCE,
		NewDokuFuguAbility.INSTANCE,
		NewVenomRoadAbility.INSTANCE,
		NewDokuGumoAbility.INSTANCE,
		NewVenomDemonAbility.INSTANCE,
		ReworkedPoisonImmunityAbility.INSTANCE
	}; }
	
	/**
	 * The trailing comma after the last element is legal Java and adds no null slot, so this array
	 * has length three, not four.
	 */
	private static AbilityCore<?>[] kiraAbilities() { return new AbilityCore<?>[] {
		NewDiamondBodyAbility.INSTANCE,
		NewBrilliantPunkAbility.INSTANCE,
		NewCabochonKnuckleAbility.INSTANCE,
	}; }
	
	/**
	 * Nine entries for the phoenix group, the largest group here after ope, jiki, mera and ito.
	 */
	private static AbilityCore<?>[] phoenixAbilities() { return new AbilityCore<?>[] {
		ReworkedPhoenixAssaultPointAbility.INSTANCE,
		ReworkedPhoenixFlyPointAbility.INSTANCE,
		ReworkedPhoenixGoenAbility.INSTANCE,
		ReworkedSaiseiNoHonoAbility.INSTANCE,
		ReworkedFujiazamiAbility.INSTANCE,
		ReworkedTenseiNoSoenAbility.INSTANCE,
		ReworkedBlueBirdAbility.INSTANCE,
		ReworkedFlamesOfRegenerationAbility.INSTANCE,
		ReworkedPhoenixFlightAbility.INSTANCE
	}; }
	
	/**
	 * Nine goro entries, with two passive abilities listed last.
	 */
	private static AbilityCore<?>[] goroAbilities() { return new AbilityCore<?>[]{
			ReworkedElThorAbility.INSTANCE, 
			ReworkedVariAbility.INSTANCE,
			ReworkedSangoAbility.INSTANCE,
			ReworkedRaigoAbility.INSTANCE,
			VoltageUpAbility.INSTANCE,
			ReworkedVoltAmaruAbility.INSTANCE, 
			ReworkedVoltAmaruFlightAbility.INSTANCE,
			GloamPaddlingPassive.INSTANCE,
			ShinzoMassagePassiveAbility.INSTANCE
	}; }
	
	/**
	 * A single-entry array; the trailing comma still leaves its length at one.
	 */
	private static AbilityCore<?>[] goeAbilities() { return new AbilityCore<?>[] { 
		ReworkedDragonsRoarAbility.INSTANCE,
	}; }
	
	/**
	 * Also one entry, length one despite the trailing comma.
	 */
	private static AbilityCore<?>[] chiyuAbilities() { return new AbilityCore<?>[] {
		ReworkedChiyupopoAbility.INSTANCE,
	}; }
	
	/**
	 * Three nikyu entries; the trailing comma adds no fourth element.
	 */
	private static AbilityCore<?>[] nikyuAbilities() { return new AbilityCore<?>[] {
		ReworkedUrsusShockAbility.INSTANCE,
		ReworkedNikyuPushAbility.INSTANCE,
		ReworkedPainRepelAbility.INSTANCE,
	}; }
	
	/**
	 * Five suna entries; with the trailing comma the length is still five.
	 */
	private static AbilityCore<?>[] sunaAbilities() {return new AbilityCore<?>[] {
		DesertLaSpadaAbility.INSTANCE,
		ReworkedDesertGrandeEspadaAbility.INSTANCE,
		ReworkedDesertEncierroAbility.INSTANCE,
		ReworkedSunaFlyAbility.INSTANCE,
		ReworkedSablesPesadoAbility.INSTANCE,
	}; }
	
	/**
	 * Fourteen jiki entries, ending with a flight passive ability.
	 */
	private static AbilityCore<?>[] jikiAbilities() { return new AbilityCore<?>[] { 
		PunkClashAbility.INSTANCE,
		AssignAbility.INSTANCE,
		ReworkedRepelAbility.INSTANCE,
		ReworkedAttractAbility.INSTANCE,
		ReworkedGenocideRaidAbility.INSTANCE,
		ReworkedPunkCrossAbility.INSTANCE,
		ReworkedPunkGibsonAbility.INSTANCE,
		ReworkedPunkPistolsAbility.INSTANCE,
		ReworkedPunkCornaDioAbility.INSTANCE,
		ReworkedDamnedPunkAbility.INSTANCE,
		PunkRottenAbility.INSTANCE,
		PunkViseAbility.INSTANCE,
		SlamGibsonAbility.INSTANCE,
		PunkRottenFlightPassiveAbility.INSTANCE
	}; }
	
	/**
	 * Seven pteranodon entries; the final trailing comma does not add an eighth.
	 */
	private static AbilityCore<?>[] pteroAbilities() { return new AbilityCore<?>[] { 
		ReworkedPteranodonFlyPointAbility.INSTANCE,
		ReworkedPteranodonAssaultPointAbility.INSTANCE,
		ReworkedTempuraudonAbility.INSTANCE,
		ReworkedTankyudonAbility.INSTANCE,
		ReworkedBeakGrabAbility.INSTANCE,
		ReworkedBarizodonAbility.INSTANCE,
		ReworkedPteranodonFlightAbility.INSTANCE,
	}; }
	
	/**
	 * Two mini entries.
	 */
	private static AbilityCore<?>[] miniAbilities() { return new AbilityCore<?>[] {
		ReworkedMiniMiniAbility.INSTANCE,
		ReworkedPaperFloatAbility.INSTANCE,
	}; }
	
	/**
	 * Three oto entries, registered in the order listed.
	 */
	private static AbilityCore<?>[] otoAbilities() { return new AbilityCore<?>[] {
		ReworkedBonAbility.INSTANCE,
		ReworkedDonAbility.INSTANCE,
		ReworkedShanAbility.INSTANCE
	}; }
	
	/**
	 * Two axolotl entries, stored in the field REWORKED_AXOLOTL.
	 */
	private static AbilityCore<?>[] axoAbilities() { return new AbilityCore<?>[] {
		ReworkedAxolotlWalkPointAbility.INSTANCE,
		ReworkedPlayDeadAbility.INSTANCE
	}; }
	
	/**
	 * Seventeen entries, the largest array in this class, stored in REWORED_OPE, which register
	 * passes to registerAbilities first.
	 */
	private static AbilityCore<?>[] opeAbilities() {return new AbilityCore<?>[] {
		ReworkedRoomAbility.INSTANCE,
		ReworkedShamblesAbility.INSTANCE,
		ReworkedTaktAbility.INSTANCE,
		ReworkedInjectionShotAbility.INSTANCE,
		ReworkedCounterShockAbility.INSTANCE,
		ReworkedMesAbility.INSTANCE,
		ReworkedGammaKnifeAbility.INSTANCE,
		ReworkedAmputateAbility.INSTANCE,
		TaktEmergenceAbility.INSTANCE,
		PerennialYouthOperationAbility.INSTANCE,
		RadioKnifeAbility.INSTANCE,
		CurtainAbility.INSTANCE,
		TaktTossAbility.INSTANCE,
		JinkakuIshokuShujutsuAbility.INSTANCE,
		KRoomAnesthesiaAbility.INSTANCE,
		ShockWilleAbility.INSTANCE,
		PunctureWilleAbility.INSTANCE
	}; }
	
	/**
	 * One brachio entry.
	 */
	private static AbilityCore<?>[] brachioAbilities() {return new AbilityCore<?>[] {
		ReworkedBrachioGrabAbility.INSTANCE
	}; }
	
	/**
	 * Eight hie entries; the trailing comma after the last one adds nothing.
	 */
	private static AbilityCore<?>[] hieAbilities() { return new AbilityCore<?>[] {
		IceBlockPartisan2Ability.INSTANCE,
		IceAge2Ability.INSTANCE,
		IceBall2Ability.INSTANCE,
		ReworkedIceTimeAbility.INSTANCE,
		ReworkedIceBlockPheasantAbility.INSTANCE,
		ReworkedIceBlockAvalancheAbility.INSTANCE,
		GlacialCoatingAbility.INSTANCE,
		ReworkedFrostWalkerAbility.INSTANCE,
	}; }
	
	/**
	 * Two yuki entries written on a single line; the layout has no effect on the array.
	 */
	private static AbilityCore<?>[] yukiAbilities() { return new AbilityCore<?>[] {
		MannenYukiAbility.INSTANCE, NadareYukiAbility.INSTANCE
	}; }
	
	/**
	 * Eight gasu entries, ending with the immunity ability.
	 */
	private static AbilityCore<?>[] gasuAbilities() { return new AbilityCore<?>[] {
		ReworkedGasRobeAbility.INSTANCE,
		ReworkedGastanetAbility.INSTANCE,
		ReworkedGastilleAbility.INSTANCE,
		ReworkedKarakuniAbility.INSTANCE,
		ReworkedShinokuniAbility.INSTANCE,
		ReworkedKoroAbility.INSTANCE,
		ReworkedGasuFlyAbility.INSTANCE,
		ImprovedGasuImmunityAbility.INSTANCE
	}; }
	
	/**
	 * Four kage entries.
	 */
	private static AbilityCore<?>[] kageAbilities() {return new AbilityCore<?>[] {
		ReworkedBrickBatAbility.INSTANCE,
		ReworkedKageGiriAbility.INSTANCE,
		ReworkedShadowsAsgardAbility.INSTANCE,
		IslandShatteringPunchAbility.INSTANCE
	}; }
	
	/**
	 * Eleven ito entries.
	 */
	private static AbilityCore<?>[] itoAbilities() {return new AbilityCore<?>[] {
		ReworkedParasiteAbility.INSTANCE,
		ReworkedFullbrightAbility.INSTANCE,
		ReworkedKumoNoSugakiAbility.INSTANCE,
		ReworkedTorikagoAbility.INSTANCE,
		RepairOperationAbility.INSTANCE,
		BreakWhiteAbility.INSTANCE,
		EverWhiteAbility.INSTANCE,
		FlapThreadAbility.INSTANCE,
		GodThreadAbility.INSTANCE,
		GoshikitoAbility.INSTANCE,
		OffWhiteAbility.INSTANCE
	}; }
	
	/**
	 * Two deka entries.
	 */
	private static AbilityCore<?>[] dekaAbilities() { return new AbilityCore<?>[] {
		ReworkedDekaDekaAbility.INSTANCE, 
		ReworkedDekaTrampleAbility.INSTANCE
	};}
	
	/**
	 * Twelve mera entries; this array is the one stored in the non-final REWORKED_MERA field.
	 */
	private static AbilityCore<?>[] meraAbilities() { return new AbilityCore<?>[] { 
		EnjomoAbility.INSTANCE,
		RookCheckAbility.INSTANCE,
		KageroAbility.INSTANCE,
		ReworkedHikenAbility.INSTANCE, 
		ReworkedHibashiraAbility.INSTANCE,
		ReworkedKyokaenAbility.INSTANCE,
		ReworkedDaiEnkaiAbility.INSTANCE,
		ReworkedHiganAbility.INSTANCE,
		ReworkedJujikaAbility.INSTANCE,
		ReworkedFlameRushAbility.INSTANCE,
		ReworkedMeraLogiaAbility.INSTANCE,
		MeraFlyAbility.INSTANCE
	}; }
	
	/**
	 * Two allosaurus entries.
	 */
	private static AbilityCore<?>[] alloAbilities() { return new AbilityCore<?>[] {
		ReworkedAllosaurusWalkPointAbility.INSTANCE,
		ReworkedAllosaurusHeavyPointAbility.INSTANCE
	}; }
	
	/**
	 * Two doru entries.
	 */
	private static AbilityCore<?>[] doruAbilities() { return new AbilityCore<?>[] {
		DoruDoruArtsMori2Ability.INSTANCE,
		CandleChampion2Ability.INSTANCE
	}; }
	
	/**
	 * Eight gura entries; the trailing comma keeps the length at eight.
	 */
	private static AbilityCore<?>[] guraAbilities() { return new AbilityCore<?>[] {
		GurashAbility.INSTANCE,
		NewGekishinAbility.INSTANCE,
		NewShingenNoIchigekiAbility.INSTANCE,
		NewShimaYurashiAbility.INSTANCE,
		HakuaAbility.INSTANCE,
		ShatteringLeapAbility.INSTANCE,
		ReworkedKabutowariAbility.INSTANCE,
		ShatteringBlockAbility.INSTANCE,
	}; }
	
	/**
	 * Eight yami entries, with a passive absorption ability last.
	 */
	private static AbilityCore<?>[] yamiAbilities() {return new AbilityCore<?>[] {
		ReworkedAbsorbedBlocksAbility.INSTANCE,
		ReworkedBlackHoleAbility.INSTANCE,
		ReworkedLiberationAbility.INSTANCE,
		ReworkedKurozuAbility.INSTANCE,
		BlackHandAbility.INSTANCE,
		ReworkedDarkMatterAbility.INSTANCE,
		ReworkedBlackRoadAbility.INSTANCE,
		YamiAbsorptionPassive.INSTANCE
	};}
	
	/**
	 * Seven supa entries.
	 */
	private static AbilityCore<?>[] supaAbilities() {return new AbilityCore<?>[] {
		SparBreakAbility.INSTANCE,
		AtomicSparAbility.INSTANCE, 
		NewSparClawAbility.INSTANCE, 
		NewSparklingDaisyAbility.INSTANCE, 
		NewSpiderAbility.INSTANCE,
		NewSpiralHollowAbility.INSTANCE, 
		NewAtomicSpurtAbility.INSTANCE
	};}
	
	/**
	 * Seven yomi entries.
	 */
	private static AbilityCore<?>[] yomiAbilities() {return new AbilityCore<?>[] {
		PhrasedarmesOrchestraAbility.INSTANCE, 
		NewYomiImmunityAbility.INSTANCE, 
		EkakiutaHitoyogiriAbility.INSTANCE,
		HanautaSanchoTyamasiNoYahazuGiriAbility.INSTANCE, 
		NewSoulParadeAbility.INSTANCE,
		SwallowBanderoleAbility.INSTANCE,
		YomiStorageAbility.INSTANCE
	};}
	
	/**
	 * One kobu entry.
	 */
	private static AbilityCore<?>[] kobuAbilities() {return new AbilityCore<?>[] {
		NewShoureiAbility.INSTANCE
	};}
	
	/**
	 * Six horo entries.
	 */
	private static AbilityCore<?>[] horoAbilities() {return new AbilityCore<?>[] {
		HollowFlightAbility.INSTANCE,
		HollowOrbitAbility.INSTANCE,
		ReworkedYutaiRidatsuAbility.INSTANCE,
		ReworkedTokuHollowAbility.INSTANCE,
		ReworkedMiniHollowAbility.INSTANCE,
		HollowExpansionAbility.INSTANCE
	};}
	
	/**
	 * Two bane entries.
	 */
	private static AbilityCore<?>[] baneAbilities() {return new AbilityCore<?>[] {
		NewSpringHopperAbility.INSTANCE,
		SpringGatlingAbility.INSTANCE
	};}
	
	/**
	 * Two baku entries.
	 */
	private static AbilityCore<?>[] bakuAbilities() {return new AbilityCore<?>[] {
		BakuStomachAbility.INSTANCE,
		BakuStorageAbility.INSTANCE
	};}
	
	/**
	 * Two wara entries.
	 */
	private static AbilityCore<?>[] waraAbilities() {return new AbilityCore<?>[] {
		StrawmansCardAbility.INSTANCE,
		GomaNoSoAbility.INSTANCE
	};}
	
	/**
	 * One beta entry, the last factory called while REWORKED_BETA is initialized.
	 */
	private static AbilityCore<?>[] betaAbilities() {return new AbilityCore<?>[] {
		BetaStorageAbility.INSTANCE
	};}
	
	/**
	 * Entry point from mod setup; reading the first field triggers class initialization if it has
	 * not happened yet, so all factories have run before any registration. The eventBus argument
	 * is not read here; registration goes through CartRegistry instead. Every array field declared
	 * above is passed to registerAbilities in the fixed order below, which sets the order of
	 * CartRegistry.registerAbility calls.
	 */
	public static void register(IEventBus eventBus)
	{
		// The ope array goes first, so its seventeen abilities are the first to reach
		// CartRegistry.
		registerAbilities(REWORED_OPE);
        registerAbilities(REWORKED_AXOLOTL);
        registerAbilities(REWORKED_ALLOSAURUS);
        registerAbilities(REWORKED_ALLOSAURUS);
		registerAbilities(REWORKED_BAKU);
		registerAbilities(REWORKED_BANE);
		registerAbilities(REWORKED_BRACHIO);
		registerAbilities(REWORKED_CHIYU);
		registerAbilities(REWORKED_DAIBUTSU);
		registerAbilities(REWORKED_DEKA);
		registerAbilities(REWORKED_DOKU);
		registerAbilities(REWORKED_DORU);
		registerAbilities(REWORKED_GASU);
		registerAbilities(REWORKED_GOE);
		registerAbilities(REWORKED_GORO);
		registerAbilities(REWORKED_GURA);
		registerAbilities(REWORKED_HIE);
		registerAbilities(REWORKED_HORO);
		registerAbilities(REWORKED_ITO);
		registerAbilities(REWORKED_JIKI);
		registerAbilities(REWORKED_KAGE);
        registerAbilities(REWORKED_KIRA);
		registerAbilities(REWORKED_KOBU);
		registerAbilities(REWORKED_MAGU);
		// Reads the current value of the non-final mera field, so whatever array it holds at call
		// time is what gets registered.
		registerAbilities(REWORKED_MERA);
		registerAbilities(REWORKED_MINI);
		registerAbilities(REWORKED_MOKU);
		registerAbilities(REWORKED_NIKYU);
		registerAbilities(REWORKED_OTO);
		registerAbilities(REWORKED_PHOENIX);
		registerAbilities(REWORKED_PIKA);
		registerAbilities(REWORKED_PTERANODON);
        registerAbilities(REWORKED_SUNA);
        registerAbilities(REWORKED_SUPA);
		registerAbilities(REWORKED_YAMI);
		registerAbilities(REWORKED_YOMI);
		registerAbilities(REWORKED_YUKI);
		// The inline zushi array is passed the same way as the factory-built ones, so it also gets
		// the null filter.
		registerAbilities(REWORKED_ZUSHI);
		registerAbilities(REWORKED_WARA);
		// The beta array is registered last, after which every array declared in this class has
		// been passed to registerAbilities.
		registerAbilities(REWORKED_BETA);
	}	
}
