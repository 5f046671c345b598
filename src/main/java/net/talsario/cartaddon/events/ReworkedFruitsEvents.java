/*
 * Replaces the ability lists of a fixed set of devil fruits whenever a ModifyDevilFruitEvent
 * reaches this mod. The one handler compares the event's fruit item against one ModAbilities
 * constant per supported fruit. On a match it passes the event and that fruit's replacement list
 * to reworkFruit, which first removes each core the event reports as original and then adds the
 * given cores in the order written. The lists mix cores from this addon's own ability packages
 * with cores reused unchanged from the base library, and a few base singletons, such as the two
 * logia immunity cores, appear in more than one fruit's list. A fruit that matches none of the
 * checks gets no call at all, so this handler leaves it as it was.
 */
package net.talsario.cartaddon.events;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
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

import xyz.pixelatedw.mineminenomi.abilities.LogiaHeatImmunityAbility;
import xyz.pixelatedw.mineminenomi.abilities.LogiaImmunityAbility;
import xyz.pixelatedw.mineminenomi.abilities.baku.BakuFactoryAbility;
import xyz.pixelatedw.mineminenomi.abilities.baku.BakuMunchAbility;
import xyz.pixelatedw.mineminenomi.abilities.baku.BakuTsuihoAbility;
import xyz.pixelatedw.mineminenomi.abilities.baku.BeroCannonAbility;
import xyz.pixelatedw.mineminenomi.abilities.bane.SpringDeathKnockAbility;
import xyz.pixelatedw.mineminenomi.abilities.bane.SpringSnipeAbility;
import xyz.pixelatedw.mineminenomi.abilities.beta.BetaBetaChainAbility;
import xyz.pixelatedw.mineminenomi.abilities.beta.BetaCoatingAbility;
import xyz.pixelatedw.mineminenomi.abilities.beta.BetaLauncherAbility;
import xyz.pixelatedw.mineminenomi.abilities.beta.HanamizuShinkenAbility;
import xyz.pixelatedw.mineminenomi.abilities.chiyu.HealingTouchAbility;
import xyz.pixelatedw.mineminenomi.abilities.chiyu.KenpopoAbility;
import xyz.pixelatedw.mineminenomi.abilities.chiyu.TearsAbility;
import xyz.pixelatedw.mineminenomi.abilities.doru.CandleHouseAbility;
import xyz.pixelatedw.mineminenomi.abilities.doru.CandleLockAbility;
import xyz.pixelatedw.mineminenomi.abilities.doru.CandleWallAbility;
import xyz.pixelatedw.mineminenomi.abilities.doru.DoruDoruArtsKenAbility;
import xyz.pixelatedw.mineminenomi.abilities.doru.DoruDoruArtsPickaxeAbility;
import xyz.pixelatedw.mineminenomi.abilities.doru.DoruDoruBallAbility;
import xyz.pixelatedw.mineminenomi.abilities.doru.DoruDoruNoYakataAbility;
import xyz.pixelatedw.mineminenomi.abilities.gasu.BlueSwordAbility;
import xyz.pixelatedw.mineminenomi.abilities.gasu.GasuLogiaAbility;
import xyz.pixelatedw.mineminenomi.abilities.goe.TodorokiAbility;
import xyz.pixelatedw.mineminenomi.abilities.goro.GoroLogiaAbility;
import xyz.pixelatedw.mineminenomi.abilities.goro.GoroTravelAbility;
import xyz.pixelatedw.mineminenomi.abilities.goro.KariAbility;
import xyz.pixelatedw.mineminenomi.abilities.goro.SparkStepAbility;
import xyz.pixelatedw.mineminenomi.abilities.gura.GuraImmunityAbility;
import xyz.pixelatedw.mineminenomi.abilities.gura.TenchiMeidoAbility;
import xyz.pixelatedw.mineminenomi.abilities.hie.HieImmunityAbility;
import xyz.pixelatedw.mineminenomi.abilities.hie.HieLogiaAbility;
import xyz.pixelatedw.mineminenomi.abilities.hie.HieTravelAbility;
import xyz.pixelatedw.mineminenomi.abilities.hie.IceSaberAbility;
import xyz.pixelatedw.mineminenomi.abilities.horo.NegativeHollowAbility;
import xyz.pixelatedw.mineminenomi.abilities.ito.BlackKnightAbility;
import xyz.pixelatedw.mineminenomi.abilities.ito.OverheatAbility;
import xyz.pixelatedw.mineminenomi.abilities.ito.SoraNoMichiAbility;
import xyz.pixelatedw.mineminenomi.abilities.ito.TamaitoAbility;
import xyz.pixelatedw.mineminenomi.abilities.jiki.MagneticItemsAbility;
import xyz.pixelatedw.mineminenomi.abilities.kage.BlackBoxAbility;
import xyz.pixelatedw.mineminenomi.abilities.kage.DoppelmanAbility;
import xyz.pixelatedw.mineminenomi.abilities.kage.KageKakumeiAbility;
import xyz.pixelatedw.mineminenomi.abilities.kage.KagemushaAbility;
import xyz.pixelatedw.mineminenomi.abilities.kage.NightmareSoldiersAbility;
import xyz.pixelatedw.mineminenomi.abilities.kage.TsunoTokageAbility;
import xyz.pixelatedw.mineminenomi.abilities.magu.MaguLogiaAbility;
import xyz.pixelatedw.mineminenomi.abilities.magu.MeigoAbility;
import xyz.pixelatedw.mineminenomi.abilities.mera.HidarumaAbility;
import xyz.pixelatedw.mineminenomi.abilities.moku.MokuImmunityAbility;
import xyz.pixelatedw.mineminenomi.abilities.moku.MokuLogiaAbility;
import xyz.pixelatedw.mineminenomi.abilities.moku.SmokeLaunchAbility;
import xyz.pixelatedw.mineminenomi.abilities.moku.WhiteLauncherAbility;
import xyz.pixelatedw.mineminenomi.abilities.moku.WhitePullAbility;
import xyz.pixelatedw.mineminenomi.abilities.moku.WhiteStrikeAbility;
import xyz.pixelatedw.mineminenomi.abilities.nikyu.HanpatsuAbility;
import xyz.pixelatedw.mineminenomi.abilities.nikyu.PadHoAbility;
import xyz.pixelatedw.mineminenomi.abilities.nikyu.PuniAbility;
import xyz.pixelatedw.mineminenomi.abilities.nikyu.TsuppariPadHoAbility;
import xyz.pixelatedw.mineminenomi.abilities.pika.AmaNoMurakumoAbility;
import xyz.pixelatedw.mineminenomi.abilities.pika.FlashAbility;
import xyz.pixelatedw.mineminenomi.abilities.pika.PikaLogiaAbility;
import xyz.pixelatedw.mineminenomi.abilities.pika.PikaTravelAbility;
import xyz.pixelatedw.mineminenomi.abilities.ryuallosaurus.AllosaurusRideableAbility;
import xyz.pixelatedw.mineminenomi.abilities.ryuallosaurus.AncientBiteAbility;
import xyz.pixelatedw.mineminenomi.abilities.ryuallosaurus.AncientTailSpinAbility;
import xyz.pixelatedw.mineminenomi.abilities.ryubrachiosaurus.BrachioBomberAbility;
import xyz.pixelatedw.mineminenomi.abilities.ryubrachiosaurus.BrachiosaurusGuardPointAbility;
import xyz.pixelatedw.mineminenomi.abilities.ryubrachiosaurus.BrachiosaurusHeavyPointAbility;
import xyz.pixelatedw.mineminenomi.abilities.ryubrachiosaurus.BrachiosaurusRideableAbility;
import xyz.pixelatedw.mineminenomi.abilities.saraaxolotl.AxolotlHealAbility;
import xyz.pixelatedw.mineminenomi.abilities.saraaxolotl.AxolotlHeavyPointAbility;
import xyz.pixelatedw.mineminenomi.abilities.saraaxolotl.HeartRegenAbility;
import xyz.pixelatedw.mineminenomi.abilities.saraaxolotl.PoisonSpitAbility;
import xyz.pixelatedw.mineminenomi.abilities.suna.BarjanAbility;
import xyz.pixelatedw.mineminenomi.abilities.suna.DesertGirasoleAbility;
import xyz.pixelatedw.mineminenomi.abilities.suna.DesertSpadaAbility;
import xyz.pixelatedw.mineminenomi.abilities.suna.GrandeSablesAbility;
import xyz.pixelatedw.mineminenomi.abilities.suna.GroundDeathAbility;
import xyz.pixelatedw.mineminenomi.abilities.suna.SablesAbility;
import xyz.pixelatedw.mineminenomi.abilities.suna.SunaLogiaAbility;
import xyz.pixelatedw.mineminenomi.abilities.suna.SunaTravelAbility;
import xyz.pixelatedw.mineminenomi.abilities.wara.LifeMinusAbility;
import xyz.pixelatedw.mineminenomi.abilities.wara.StrawManAbility;
import xyz.pixelatedw.mineminenomi.abilities.wara.WarabideSwordAbility;
import xyz.pixelatedw.mineminenomi.abilities.yomi.KasuriutaFubukiGiriAbility;
import xyz.pixelatedw.mineminenomi.abilities.yomi.YomiNoReikiAbility;
import xyz.pixelatedw.mineminenomi.abilities.yuki.FubukiAbility;
import xyz.pixelatedw.mineminenomi.abilities.yuki.KamakuraAbility;
import xyz.pixelatedw.mineminenomi.abilities.yuki.TabiraYukiAbility;
import xyz.pixelatedw.mineminenomi.abilities.yuki.YukiGakiAbility;
import xyz.pixelatedw.mineminenomi.abilities.yuki.YukiImmunityAbility;
import xyz.pixelatedw.mineminenomi.abilities.yuki.YukiLogiaAbility;
import xyz.pixelatedw.mineminenomi.abilities.yuki.YukiRabiAbility;
import xyz.pixelatedw.mineminenomi.abilities.yuki.YukiTravelAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.events.ability.ModifyDevilFruitEvent;
import xyz.pixelatedw.mineminenomi.init.ModAbilities;

@Mod.EventBusSubscriber(modid = "cartaddon", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ReworkedFruitsEvents {

    /**
     * The parameter type, ModifyDevilFruitEvent, decides which events are delivered here; each
     * event exposes one fruit item through getFruitItem, so the method's only job is to pick which
     * replacement list, if any, applies to that item.
     */
    @SubscribeEvent
    public static void onFruitRegistered(ModifyDevilFruitEvent event) {
        // The checks are separate if statements, not an else-if chain, so every comparison below
        // runs for every event even after one has matched. Moku passes 13 cores: 7 from the
        // addon's mokuextra package and 6 base-library cores (WhiteLauncher, WhiteStrike,
        // WhitePull, SmokeLaunch, MokuLogia, MokuImmunity), which stay on the fruit only because
        // they are added back after the wipe.
        if (event.getFruitItem().equals(ModAbilities.MOKU_MOKU_NO_MI)) {reworkFruit(event, ReworkedWhiteBlowAbility.INSTANCE, ReworkedWhiteSnakeAbility.INSTANCE, WhiteLauncherAbility.INSTANCE, WhiteStrikeAbility.INSTANCE, ReworkedWhiteBlowRushAbility.INSTANCE, ReworkedWhiteOutAbility.INSTANCE, ReworkedMokuFlyAbility.INSTANCE, WhitePullAbility.INSTANCE, SmokeLaunchAbility.INSTANCE, SmokeBlastAbility.INSTANCE, WorldOfSmokeAbility.INSTANCE, MokuLogiaAbility.INSTANCE, MokuImmunityAbility.INSTANCE);}
        // Pika gets 11 cores, 6 from pikaextra and 5 from the base library.
        // LogiaImmunityAbility.INSTANCE is the same object also passed for Suna, so any state held
        // inside that core object is shared by both fruits' lists.
        if (event.getFruitItem().equals(ModAbilities.PIKA_PIKA_NO_MI)) {reworkFruit(event, ReworkedYataNoKagamiAbility.INSTANCE, ReworkedYasakaniNoMagatamaAbility.INSTANCE, AmaNoMurakumoAbility.INSTANCE, ReworkedAmaterasuAbility.INSTANCE, FlashAbility.INSTANCE, MaxAccelerationAbility.INSTANCE, PikaClonesAbility.INSTANCE, PikaLogiaAbility.INSTANCE, ReworkedLightAccelerationAbility.INSTANCE, LogiaImmunityAbility.INSTANCE, PikaTravelAbility.INSTANCE);}
        // All 7 Daibutsu cores come from the addon's hitodaibutsuextra package, and no
        // base-library core is passed, so none of the fruit's original cores is added back by this
        // call.
        if (event.getFruitItem().equals(ModAbilities.HITO_HITO_NO_MI_DAIBUTSU)) {reworkFruit(event, ReworkedHitoDaibutsuPointAbility.INSTANCE, ReworkedImpactBlastAbility.INSTANCE, ZenImpactAbility.INSTANCE, GoldenShockwaveAbility.INSTANCE, DivineBlessingAbility.INSTANCE, DivineTrampleAbility.INSTANCE, EnlightenmentPassiveBonusesAbility.INSTANCE);}
        // Magu gets 9 cores: 3 base ones (Meigo, MaguLogia, LogiaHeatImmunity) and 6 from
        // maguextra. The LogiaHeatImmunityAbility instance passed here is the same singleton that
        // is passed for Goro below.
        if (event.getFruitItem().equals(ModAbilities.MAGU_MAGU_NO_MI)) {reworkFruit(event, NewDaiFunkaAbility.INSTANCE, NewRyuseiKazanAbility.INSTANCE, MeigoAbility.INSTANCE, NewBakuretsuKazanAbility.INSTANCE, NewLavaFlowAbility.INSTANCE, NewMagmaCoatingAbility.INSTANCE, MagmaWalkerAbility.INSTANCE, MaguLogiaAbility.INSTANCE, LogiaHeatImmunityAbility.INSTANCE);}
        // All 7 Doku cores come from the addon's dokuextra package, so after the wipe the fruit
        // holds only addon cores from this call, with ReworkedPoisonImmunityAbility taking the
        // immunity slot in this list.
        if (event.getFruitItem().equals(ModAbilities.DOKU_DOKU_NO_MI)) {reworkFruit(event, NewHydraAbility.INSTANCE, NewChloroBallAbility.INSTANCE, NewDokuFuguAbility.INSTANCE, NewVenomRoadAbility.INSTANCE, NewDokuGumoAbility.INSTANCE, NewVenomDemonAbility.INSTANCE, ReworkedPoisonImmunityAbility.INSTANCE);}
        // Kira is rebuilt from just 3 addon cores. Worked example: if the event reports N original
        // cores, reworkFruit runs its removal loop N times and then its add loop 3 times.
        if (event.getFruitItem().equals(ModAbilities.KIRA_KIRA_NO_MI)) {reworkFruit(event, NewDiamondBodyAbility.INSTANCE, NewBrilliantPunkAbility.INSTANCE, NewCabochonKnuckleAbility.INSTANCE);}
        // All 9 Phoenix cores come from the addon's toriphoenixextra package; none of the base
        // library's cores is passed back in for this fruit.
        if (event.getFruitItem().equals(ModAbilities.TORI_TORI_NO_MI_PHOENIX)) {reworkFruit(event, ReworkedPhoenixAssaultPointAbility.INSTANCE, ReworkedPhoenixFlyPointAbility.INSTANCE, ReworkedPhoenixGoenAbility.INSTANCE, ReworkedSaiseiNoHonoAbility.INSTANCE, ReworkedFujiazamiAbility.INSTANCE, ReworkedTenseiNoSoenAbility.INSTANCE, ReworkedBlueBirdAbility.INSTANCE, ReworkedFlamesOfRegenerationAbility.INSTANCE, ReworkedPhoenixFlightAbility.INSTANCE);}
        // Goro gets one of the longer lists, 14 cores: 5 base ones (SparkStep, Kari, GoroLogia,
        // LogiaHeatImmunity, GoroTravel) and 9 from goroextra. The passive cores sit in the same
        // varargs list as the active ones, since reworkFruit treats every AbilityCore alike.
        if (event.getFruitItem().equals(ModAbilities.GORO_GORO_NO_MI)) {reworkFruit(event, SparkStepAbility.INSTANCE, ReworkedElThorAbility.INSTANCE, ReworkedVariAbility.INSTANCE, KariAbility.INSTANCE, ReworkedSangoAbility.INSTANCE, ReworkedRaigoAbility.INSTANCE, VoltageUpAbility.INSTANCE, ReworkedVoltAmaruAbility.INSTANCE, ReworkedVoltAmaruFlightAbility.INSTANCE, GloamPaddlingPassive.INSTANCE, ShinzoMassagePassiveAbility.INSTANCE, GoroLogiaAbility.INSTANCE, LogiaHeatImmunityAbility.INSTANCE, GoroTravelAbility.INSTANCE);}
        if (event.getFruitItem().equals(ModAbilities.GOE_GOE_NO_MI)) {reworkFruit(event, TodorokiAbility.INSTANCE, ReworkedDragonsRoarAbility.INSTANCE);}
        // Chiyu keeps 3 base cores (HealingTouch, Kenpopo, Tears) and adds 1 addon core,
        // ReworkedChiyupopoAbility, for 4 in all.
        if (event.getFruitItem().equals(ModAbilities.CHIYU_CHIYU_NO_MI)) {reworkFruit(event, HealingTouchAbility.INSTANCE, ReworkedChiyupopoAbility.INSTANCE, KenpopoAbility.INSTANCE, TearsAbility.INSTANCE);}
        // Nikyu gets 7 cores: 4 base ones (PadHo, Hanpatsu, TsuppariPadHo, Puni) and 3 from
        // nikyuextra.
        if (event.getFruitItem().equals(ModAbilities.NIKYU_NIKYU_NO_MI)) {reworkFruit(event, PadHoAbility.INSTANCE, HanpatsuAbility.INSTANCE, TsuppariPadHoAbility.INSTANCE, ReworkedUrsusShockAbility.INSTANCE, PuniAbility.INSTANCE, ReworkedNikyuPushAbility.INSTANCE, ReworkedPainRepelAbility.INSTANCE);}
        // Suna gets 14 cores, 9 of them base-library ones including SunaLogia, SunaTravel and the
        // shared LogiaImmunityAbility instance, and 5 from sunaextra. Both DesertSpada and the
        // addon's DesertLaSpada are passed, as two distinct cores.
        if (event.getFruitItem().equals(ModAbilities.SUNA_SUNA_NO_MI)) {reworkFruit(event, DesertLaSpadaAbility.INSTANCE, DesertSpadaAbility.INSTANCE, ReworkedDesertGrandeEspadaAbility.INSTANCE, SablesAbility.INSTANCE, GrandeSablesAbility.INSTANCE, BarjanAbility.INSTANCE, ReworkedDesertEncierroAbility.INSTANCE, GroundDeathAbility.INSTANCE, DesertGirasoleAbility.INSTANCE, ReworkedSunaFlyAbility.INSTANCE, ReworkedSablesPesadoAbility.INSTANCE, SunaLogiaAbility.INSTANCE, LogiaImmunityAbility.INSTANCE, SunaTravelAbility.INSTANCE);}
        // Jiki gets 15 cores, and only MagneticItemsAbility comes from the base library; the other
        // 14 come from the addon's jikiextra package.
        if (event.getFruitItem().equals(ModAbilities.JIKI_JIKI_NO_MI)) {reworkFruit(event, PunkClashAbility.INSTANCE, AssignAbility.INSTANCE, ReworkedRepelAbility.INSTANCE, ReworkedAttractAbility.INSTANCE, ReworkedGenocideRaidAbility.INSTANCE, ReworkedPunkCrossAbility.INSTANCE, ReworkedPunkGibsonAbility.INSTANCE, ReworkedPunkPistolsAbility.INSTANCE, ReworkedPunkCornaDioAbility.INSTANCE, ReworkedDamnedPunkAbility.INSTANCE, MagneticItemsAbility.INSTANCE, PunkRottenAbility.INSTANCE, PunkViseAbility.INSTANCE, SlamGibsonAbility.INSTANCE, PunkRottenFlightPassiveAbility.INSTANCE);}

        // All 7 Pteranodon cores come from ryupteranodonextra, so the fruit's cores from this call
        // are entirely addon ones.
        if (event.getFruitItem().equals(ModAbilities.RYU_RYU_NO_MI_PTERANODON)) {reworkFruit(event, ReworkedPteranodonFlyPointAbility.INSTANCE, ReworkedPteranodonAssaultPointAbility.INSTANCE, ReworkedTempuraudonAbility.INSTANCE, ReworkedTankyudonAbility.INSTANCE, ReworkedBeakGrabAbility.INSTANCE, ReworkedBarizodonAbility.INSTANCE, ReworkedPteranodonFlightAbility.INSTANCE);}

        // Mini is rebuilt from 2 addon cores; the varargs array passed to reworkFruit has length
        // 2.
        if (event.getFruitItem().equals(ModAbilities.MINI_MINI_NO_MI)) {reworkFruit(event, ReworkedMiniMiniAbility.INSTANCE, ReworkedPaperFloatAbility.INSTANCE);}
        // Oto is rebuilt from 3 addon cores from otoextra, added in the order Bon, Don, Shan.
        if (event.getFruitItem().equals(ModAbilities.OTO_OTO_NO_MI)) {reworkFruit(event, ReworkedBonAbility.INSTANCE, ReworkedDonAbility.INSTANCE, ReworkedShanAbility.INSTANCE);}
        // The axolotl fruit gets 6 cores: 4 base ones (AxolotlHeavyPoint, PoisonSpit, AxolotlHeal,
        // HeartRegen) and 2 from saraaxolotlextra.
        if (event.getFruitItem().equals(ModAbilities.SARA_SARA_NO_MI_AXOLOTL)) {reworkFruit(event, AxolotlHeavyPointAbility.INSTANCE, ReworkedAxolotlWalkPointAbility.INSTANCE, PoisonSpitAbility.INSTANCE, AxolotlHealAbility.INSTANCE, ReworkedPlayDeadAbility.INSTANCE, HeartRegenAbility.INSTANCE);}
        // Ope has the longest list in this handler, 17 cores, every one of them from the addon's
        // opeextra package, so none of the fruit's original cores is passed back.
        if (event.getFruitItem().equals(ModAbilities.OPE_OPE_NO_MI)) {reworkFruit(event, ReworkedRoomAbility.INSTANCE, ReworkedShamblesAbility.INSTANCE, ReworkedTaktAbility.INSTANCE, ReworkedInjectionShotAbility.INSTANCE, ReworkedCounterShockAbility.INSTANCE, ReworkedMesAbility.INSTANCE, ReworkedGammaKnifeAbility.INSTANCE, ReworkedAmputateAbility.INSTANCE, TaktEmergenceAbility.INSTANCE, PerennialYouthOperationAbility.INSTANCE, RadioKnifeAbility.INSTANCE, CurtainAbility.INSTANCE, TaktTossAbility.INSTANCE, JinkakuIshokuShujutsuAbility.INSTANCE, KRoomAnesthesiaAbility.INSTANCE, ShockWilleAbility.INSTANCE, PunctureWilleAbility.INSTANCE);}
        // Brachiosaurus gets 5 cores: 4 base ones (GuardPoint, HeavyPoint, BrachioBomber,
        // Rideable) and 1 from the addon, ReworkedBrachioGrabAbility.
        if (event.getFruitItem().equals(ModAbilities.RYU_RYU_NO_MI_BRACHIOSAURUS)) {reworkFruit(event, BrachiosaurusGuardPointAbility.INSTANCE, BrachiosaurusHeavyPointAbility.INSTANCE, BrachioBomberAbility.INSTANCE, ReworkedBrachioGrabAbility.INSTANCE, BrachiosaurusRideableAbility.INSTANCE);}
        // Hie gets 12 cores: 4 base ones (IceSaber, HieLogia, HieImmunity, HieTravel) and 8 from
        // hieextra.
        if (event.getFruitItem().equals(ModAbilities.HIE_HIE_NO_MI)) {reworkFruit(event, IceBlockPartisan2Ability.INSTANCE, IceAge2Ability.INSTANCE, IceBall2Ability.INSTANCE, IceSaberAbility.INSTANCE, ReworkedIceTimeAbility.INSTANCE, ReworkedIceBlockPheasantAbility.INSTANCE, ReworkedIceBlockAvalancheAbility.INSTANCE, GlacialCoatingAbility.INSTANCE, HieLogiaAbility.INSTANCE, ReworkedFrostWalkerAbility.INSTANCE, HieImmunityAbility.INSTANCE, HieTravelAbility.INSTANCE);}
        // Yuki keeps most of its base cores: of its 10 entries, 8 come from the base library and
        // only NadareYuki and MannenYuki come from the addon.
        if (event.getFruitItem().equals(ModAbilities.YUKI_YUKI_NO_MI)) {reworkFruit(event, KamakuraAbility.INSTANCE, YukiRabiAbility.INSTANCE, NadareYukiAbility.INSTANCE, TabiraYukiAbility.INSTANCE, YukiGakiAbility.INSTANCE, FubukiAbility.INSTANCE, MannenYukiAbility.INSTANCE, YukiLogiaAbility.INSTANCE, YukiImmunityAbility.INSTANCE, YukiTravelAbility.INSTANCE);}
        // Gasu gets 10 cores: 2 base ones (BlueSword, GasuLogia) and 8 from gasuextra, with
        // ImprovedGasuImmunityAbility in the immunity slot of this list.
        if (event.getFruitItem().equals(ModAbilities.GASU_GASU_NO_MI)) {reworkFruit(event, ReworkedGasRobeAbility.INSTANCE, ReworkedGastanetAbility.INSTANCE, ReworkedGastilleAbility.INSTANCE, BlueSwordAbility.INSTANCE, ReworkedKarakuniAbility.INSTANCE, ReworkedShinokuniAbility.INSTANCE, ReworkedKoroAbility.INSTANCE, ReworkedGasuFlyAbility.INSTANCE, ImprovedGasuImmunityAbility.INSTANCE, GasuLogiaAbility.INSTANCE);}
        // Kage gets 10 cores: 6 base ones (Doppelman, Kagemusha, BlackBox, TsunoTokage,
        // KageKakumei, NightmareSoldiers) and 4 from kageextra.
        if (event.getFruitItem().equals(ModAbilities.KAGE_KAGE_NO_MI)) {reworkFruit(event, DoppelmanAbility.INSTANCE, KagemushaAbility.INSTANCE, ReworkedBrickBatAbility.INSTANCE, BlackBoxAbility.INSTANCE, TsunoTokageAbility.INSTANCE, KageKakumeiAbility.INSTANCE, ReworkedKageGiriAbility.INSTANCE, NightmareSoldiersAbility.INSTANCE, ReworkedShadowsAsgardAbility.INSTANCE, IslandShatteringPunchAbility.INSTANCE);}
        // Ito shares the second-longest list, 15 cores: 4 base ones (SoraNoMichi, Tamaito,
        // Overheat, BlackKnight) and 11 from itoextra.
        if (event.getFruitItem().equals(ModAbilities.ITO_ITO_NO_MI)) {reworkFruit(event, ReworkedParasiteAbility.INSTANCE, SoraNoMichiAbility.INSTANCE, TamaitoAbility.INSTANCE, ReworkedFullbrightAbility.INSTANCE, OverheatAbility.INSTANCE, ReworkedKumoNoSugakiAbility.INSTANCE, ReworkedTorikagoAbility.INSTANCE, BlackKnightAbility.INSTANCE, RepairOperationAbility.INSTANCE, BreakWhiteAbility.INSTANCE, EverWhiteAbility.INSTANCE, FlapThreadAbility.INSTANCE, GodThreadAbility.INSTANCE, GoshikitoAbility.INSTANCE, OffWhiteAbility.INSTANCE);}
        // Deka is rebuilt from 2 addon cores; they come from the addon's deka package, not an
        // extra-suffixed one like the other fruits.
        if (event.getFruitItem().equals(ModAbilities.DEKA_DEKA_NO_MI)) {reworkFruit(event, ReworkedDekaDekaAbility.INSTANCE, ReworkedDekaTrampleAbility.INSTANCE);}
        // Mera gets 13 cores, and only HidarumaAbility comes from the base library; its logia
        // entry in this list is the addon's ReworkedMeraLogiaAbility.
        if (event.getFruitItem().equals(ModAbilities.MERA_MERA_NO_MI)) {reworkFruit(event, EnjomoAbility.INSTANCE, RookCheckAbility.INSTANCE, KageroAbility.INSTANCE, HidarumaAbility.INSTANCE, ReworkedHikenAbility.INSTANCE, ReworkedHibashiraAbility.INSTANCE, ReworkedKyokaenAbility.INSTANCE, ReworkedDaiEnkaiAbility.INSTANCE, ReworkedHiganAbility.INSTANCE, ReworkedJujikaAbility.INSTANCE, ReworkedFlameRushAbility.INSTANCE, ReworkedMeraLogiaAbility.INSTANCE, MeraFlyAbility.INSTANCE);}
        // Allosaurus gets 5 cores: 3 base ones (Rideable, AncientBite, AncientTailSpin) and 2
        // addon point cores from alloextra.
        if (event.getFruitItem().equals(ModAbilities.RYU_RYU_NO_MI_ALLOSAURUS)) {reworkFruit(event, ReworkedAllosaurusWalkPointAbility.INSTANCE, ReworkedAllosaurusHeavyPointAbility.INSTANCE, AllosaurusRideableAbility.INSTANCE, AncientBiteAbility.INSTANCE, AncientTailSpinAbility.INSTANCE);}
        // Doru gets 9 cores: 7 base ones and 2 addon cores, DoruDoruArtsMori2 and CandleChampion2,
        // placed third and last in add order.
        if (event.getFruitItem().equals(ModAbilities.DORU_DORU_NO_MI)) {reworkFruit(event, CandleWallAbility.INSTANCE, CandleHouseAbility.INSTANCE, DoruDoruArtsMori2Ability.INSTANCE, DoruDoruArtsKenAbility.INSTANCE, CandleLockAbility.INSTANCE, DoruDoruArtsPickaxeAbility.INSTANCE, DoruDoruBallAbility.INSTANCE, DoruDoruNoYakataAbility.INSTANCE, CandleChampion2Ability.INSTANCE);}
        // Gura gets 10 cores: 2 base ones (TenchiMeido, GuraImmunity) and 8 from guraextra.
        if (event.getFruitItem().equals(ModAbilities.GURA_GURA_NO_MI)) {reworkFruit(event, GurashAbility.INSTANCE, NewGekishinAbility.INSTANCE, NewShingenNoIchigekiAbility.INSTANCE, TenchiMeidoAbility.INSTANCE, NewShimaYurashiAbility.INSTANCE, HakuaAbility.INSTANCE, ShatteringLeapAbility.INSTANCE, GuraImmunityAbility.INSTANCE, ReworkedKabutowariAbility.INSTANCE, ShatteringBlockAbility.INSTANCE);}
        // All 8 Yami cores come from the addon's yamiextra package, including the passive
        // YamiAbsorptionPassive added last.
        if (event.getFruitItem().equals(ModAbilities.YAMI_YAMI_NO_MI)) {reworkFruit(event, ReworkedAbsorbedBlocksAbility.INSTANCE, ReworkedBlackHoleAbility.INSTANCE, ReworkedLiberationAbility.INSTANCE, ReworkedKurozuAbility.INSTANCE, BlackHandAbility.INSTANCE, ReworkedDarkMatterAbility.INSTANCE, ReworkedBlackRoadAbility.INSTANCE, YamiAbsorptionPassive.INSTANCE);}
        // All 7 Supa cores come from the addon's supaextra package; no base-library core is added
        // back for this fruit.
        if (event.getFruitItem().equals(ModAbilities.SUPA_SUPA_NO_MI)) {reworkFruit(event, SparBreakAbility.INSTANCE, AtomicSparAbility.INSTANCE, NewSparClawAbility.INSTANCE, NewSparklingDaisyAbility.INSTANCE, NewSpiderAbility.INSTANCE, NewSpiralHollowAbility.INSTANCE, NewAtomicSpurtAbility.INSTANCE);}
        // Yomi gets 9 cores: 2 base ones (YomiNoReiki, KasuriutaFubukiGiri) and 7 from yomiextra.
        if (event.getFruitItem().equals(ModAbilities.YOMI_YOMI_NO_MI)) {reworkFruit(event, PhrasedarmesOrchestraAbility.INSTANCE, YomiNoReikiAbility.INSTANCE, NewYomiImmunityAbility.INSTANCE, EkakiutaHitoyogiriAbility.INSTANCE, HanautaSanchoTyamasiNoYahazuGiriAbility.INSTANCE, KasuriutaFubukiGiriAbility.INSTANCE, NewSoulParadeAbility.INSTANCE, SwallowBanderoleAbility.INSTANCE, YomiStorageAbility.INSTANCE);}
        // Kobu is the only fruit here given a single core: reworkFruit receives an array of length
        // 1, so after the wipe this call adds exactly NewShoureiAbility.
        if (event.getFruitItem().equals(ModAbilities.KOBU_KOBU_NO_MI)) {reworkFruit(event, NewShoureiAbility.INSTANCE);}
        // Horo gets 7 cores, and only NegativeHollowAbility comes from the base library; the other
        // 6 come from horoextra.
        if (event.getFruitItem().equals(ModAbilities.HORO_HORO_NO_MI)) {reworkFruit(event, HollowFlightAbility.INSTANCE, HollowOrbitAbility.INSTANCE, ReworkedYutaiRidatsuAbility.INSTANCE, ReworkedTokuHollowAbility.INSTANCE, NegativeHollowAbility.INSTANCE, ReworkedMiniHollowAbility.INSTANCE, HollowExpansionAbility.INSTANCE);}
        // Bane gets 4 cores, split evenly: SpringSnipe and SpringDeathKnock from the base library,
        // NewSpringHopper and SpringGatling from baneextra.
        if (event.getFruitItem().equals(ModAbilities.BANE_BANE_NO_MI)) {reworkFruit(event, SpringSnipeAbility.INSTANCE, NewSpringHopperAbility.INSTANCE, SpringDeathKnockAbility.INSTANCE, SpringGatlingAbility.INSTANCE);}
        // Baku gets 6 cores: 4 base ones (Factory, Munch, Tsuiho, BeroCannon) and 2 from
        // bakuextra, added last.
        if (event.getFruitItem().equals(ModAbilities.BAKU_BAKU_NO_MI)) {reworkFruit(event, BakuFactoryAbility.INSTANCE, BakuMunchAbility.INSTANCE, BakuTsuihoAbility.INSTANCE, BeroCannonAbility.INSTANCE, BakuStomachAbility.INSTANCE, BakuStorageAbility.INSTANCE);}
        // Wara gets 5 cores: 3 base ones (StrawMan, WarabideSword, LifeMinus) and 2 from
        // waraextra, added first.
        if (event.getFruitItem().equals(ModAbilities.WARA_WARA_NO_MI)) {reworkFruit(event, StrawmansCardAbility.INSTANCE, GomaNoSoAbility.INSTANCE, StrawManAbility.INSTANCE, WarabideSwordAbility.INSTANCE, LifeMinusAbility.INSTANCE);}
        // Beta is the last check; it keeps 4 base cores and adds the addon's BetaStorageAbility
        // last, for 5 in all. Nothing in the handler runs after it.
        if (event.getFruitItem().equals(ModAbilities.BETA_BETA_NO_MI)) {reworkFruit(event, BetaCoatingAbility.INSTANCE, BetaLauncherAbility.INSTANCE, HanamizuShinkenAbility.INSTANCE, BetaBetaChainAbility.INSTANCE, BetaStorageAbility.INSTANCE);}
    }

    /**
     * The annotation is accepted because the method is private and static, so it cannot be
     * overridden. Each call site's cores arrive as a new array in the order they were written, and
     * that order is the order in which they are added.
     */
    @SafeVarargs
    private static void reworkFruit(ModifyDevilFruitEvent event, AbilityCore<?>... newAbilities) {
        // Removal has to come before adding. Some cores passed in may already be on the fruit's
        // original list; for example, if FlashAbility is original and the Pika call passes it
        // again, removing first and adding second leaves it present, whereas the reverse order
        // would add it and then delete it. The loop walks getOriginalAbilities, so it removes the
        // cores the event reports as original.
        for (AbilityCore<?> ability : event.getOriginalAbilities()) {event.removeAbilityCore(ability);} // Delete old.
        // The cores are added one by one in argument order. No list in the handler names the same
        // core twice, so each call adds each of its cores once.
        for (AbilityCore<?> ability : newAbilities) {event.addAbilityCore(ability);} // Add new.
    }
}
