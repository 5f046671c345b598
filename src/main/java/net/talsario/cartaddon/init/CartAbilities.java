/*
 * Registers a fixed set of devil fruit items, and the ability cores each one grants, with
 * CartRegistry while the class initialises. Each fruit field is built inline and passed through
 * registerFruit, which records a lang entry, an item supplier and the fruit's abilities, then
 * hands the same instance back for the field. After the fruits, a last static block registers two
 * loyalty ability lists that belong to no fruit. Registration order is the textual order of field
 * initialisers and static blocks. The one public method only has to trigger class initialisation
 * and then attach CartRegistry.ABILITIES to the event bus.
 */
package net.talsario.cartaddon.init;

import java.util.Arrays;
import java.util.Objects;

import net.talsario.cartaddon.abilities.batto.BattoBiteAbility;
import net.talsario.cartaddon.abilities.batto.BattoFlightAbility;
import net.talsario.cartaddon.abilities.batto.BattoFlyPointAbility;
import net.talsario.cartaddon.abilities.batto.BattoHeavyPointAbility;
import net.talsario.cartaddon.abilities.batto.BattoPassiveAbility;
import net.talsario.cartaddon.abilities.batto.SonicBoomAbility;
import net.talsario.cartaddon.abilities.bisu.AdvancedBisuHeiAbility;
import net.talsario.cartaddon.abilities.bisu.BisuArmorAbility;
import net.talsario.cartaddon.abilities.bisu.BisuCreationAbility;
import net.talsario.cartaddon.abilities.bisu.BisuEntityGuardAbility;
import net.talsario.cartaddon.abilities.bisu.BisuGuardAbility;
import net.talsario.cartaddon.abilities.bisu.BisuHeiAbility;
import net.talsario.cartaddon.abilities.goru.GoldenAgeAbility;
import net.talsario.cartaddon.abilities.goru.GoldenBodyAbility;
import net.talsario.cartaddon.abilities.goru.GoldenGuardAbility;
import net.talsario.cartaddon.abilities.goru.GoldenTesoroAbility;
import net.talsario.cartaddon.abilities.goru.GoldenTouchAbility;
import net.talsario.cartaddon.abilities.goru.GonBombaAbility;
import net.talsario.cartaddon.abilities.goru.GonFuocoDiDioAbility;
import net.talsario.cartaddon.abilities.goru.GoruGoruAxeAbility;
import net.talsario.cartaddon.abilities.hoya.MajinAbility;
import net.talsario.cartaddon.abilities.hoya.MajinCheappoAbility;
import net.talsario.cartaddon.abilities.hoya.MajinControlAbility;
import net.talsario.cartaddon.abilities.hoya.MajinEntitySaidanAbility;
import net.talsario.cartaddon.abilities.hoya.MajinFlightAbility;
import net.talsario.cartaddon.abilities.hoya.MajinSaidanAbility;
import net.talsario.cartaddon.abilities.inuokuchi.FreezingFieldAbility;
import net.talsario.cartaddon.abilities.inuokuchi.HimorogiriAbility;
import net.talsario.cartaddon.abilities.inuokuchi.IceSkatingAbility;
import net.talsario.cartaddon.abilities.inuokuchi.IcicleBarrageAbility;
import net.talsario.cartaddon.abilities.inuokuchi.InuOkuchiHeavyPointAbility;
import net.talsario.cartaddon.abilities.inuokuchi.InuOkuchiImmunityAbility;
import net.talsario.cartaddon.abilities.inuokuchi.InuOkuchiWalkPointAbility;
import net.talsario.cartaddon.abilities.inuokuchi.KagamiyamaAbility;
import net.talsario.cartaddon.abilities.inuokuchi.MahorobaAbility;
import net.talsario.cartaddon.abilities.inuokuchi.NamujiHyogaAbility;
import net.talsario.cartaddon.abilities.inuwolf.BigBadBiteAbility;
import net.talsario.cartaddon.abilities.inuwolf.BigBadScratchAbility;
import net.talsario.cartaddon.abilities.inuwolf.BlowYourHouseDownAbility;
import net.talsario.cartaddon.abilities.inuwolf.ChasingPreyAbility;
import net.talsario.cartaddon.abilities.inuwolf.InuWolfHeavyPointAbility;
import net.talsario.cartaddon.abilities.inuwolf.InuWolfPassiveAbility;
import net.talsario.cartaddon.abilities.inuwolf.InuWolfWalkPointAbility;
import net.talsario.cartaddon.abilities.inuwolf.WolfHuntAbility;
import net.talsario.cartaddon.abilities.mochi2.CarvedMochiAbility;
import net.talsario.cartaddon.abilities.mochi2.ChikaraMochiAbility;
import net.talsario.cartaddon.abilities.mochi2.DonutCreationAbility;
import net.talsario.cartaddon.abilities.mochi2.GatlingMochiAbility;
import net.talsario.cartaddon.abilities.mochi2.KakuMochiNewAbility;
import net.talsario.cartaddon.abilities.mochi2.KashiwaMochiAbility;
import net.talsario.cartaddon.abilities.mochi2.KuriMochiEntityAbility;
import net.talsario.cartaddon.abilities.mochi2.KuriMochiNewAbility;
import net.talsario.cartaddon.abilities.mochi2.MochiBarrageNewAbility;
import net.talsario.cartaddon.abilities.mochi2.MochiBlockPassive;
import net.talsario.cartaddon.abilities.mochi2.MochiGinchakuNewAbility;
import net.talsario.cartaddon.abilities.mochi2.MochiGrabAbility;
import net.talsario.cartaddon.abilities.mochi2.MochiTsukiNewAbility;
import net.talsario.cartaddon.abilities.mochi2.MusoMochiHadanAbility;
import net.talsario.cartaddon.abilities.mochi2.NagareMochiAbility;
import net.talsario.cartaddon.abilities.mochi2.PastryRiverAbility;
import net.talsario.cartaddon.abilities.mochi2.RollingMochiAbility;
import net.talsario.cartaddon.abilities.mochi2.SupremeSmashingMochiAbility;
import net.talsario.cartaddon.abilities.mochi2.YakiMochiAbility;
import net.talsario.cartaddon.abilities.mochi2.ZanGiriMochiAbility;
import net.talsario.cartaddon.abilities.mori.BokarinAbility;
import net.talsario.cartaddon.abilities.mori.FlowerWalkerAbility;
import net.talsario.cartaddon.abilities.mori.GrassWalkerAbility;
import net.talsario.cartaddon.abilities.mori.KinnikuMoriMoriAbility;
import net.talsario.cartaddon.abilities.mori.MoriArmAbility;
import net.talsario.cartaddon.abilities.mori.MoriDrainNewAbility;
import net.talsario.cartaddon.abilities.mori.MoriFireWeakness;
import net.talsario.cartaddon.abilities.mori.MoriFlightPassiveAbility;
import net.talsario.cartaddon.abilities.mori.MoriFlyAbility;
import net.talsario.cartaddon.abilities.mori.MoriGrowthAbility;
import net.talsario.cartaddon.abilities.mori.MoriLogiaAbility;
import net.talsario.cartaddon.abilities.mori.MoriSkewerAbility;
import net.talsario.cartaddon.abilities.mori.PhotosynthesisAbility;
import net.talsario.cartaddon.abilities.mori.PiercingBlowsAbility;
import net.talsario.cartaddon.abilities.mori.RootEmergenceAbility;
import net.talsario.cartaddon.abilities.mori.RootRoadAbility;
import net.talsario.cartaddon.abilities.riki.LariatDashAbility;
import net.talsario.cartaddon.abilities.riki.MountainTossAbility;
import net.talsario.cartaddon.abilities.riki.RikiBuffAbility;
import net.talsario.cartaddon.abilities.riki.RikiLeapingAbility;
import net.talsario.cartaddon.abilities.riki.RikiPassiveAbility;
import net.talsario.cartaddon.abilities.riki.RikiPushAbility;
import net.talsario.cartaddon.abilities.riki.RikiSlamAbility;
import net.talsario.cartaddon.abilities.shiro.BigFatherAbility;
import net.talsario.cartaddon.abilities.shiro.CannonFiringAbility;
import net.talsario.cartaddon.abilities.shiro.FireTankCannonAbility;
import net.talsario.cartaddon.abilities.shiro.KyassuruTankuAbility;
import net.talsario.cartaddon.abilities.shiro.ShiroImmunityAbility;
import net.talsario.cartaddon.abilities.shiro.ShiroPassiveBonusesAbility;
import net.talsario.cartaddon.abilities.shiro.ShiroTrampleAbility;
import net.talsario.cartaddon.abilities.battovampire.BloodBurstAbility;
import net.talsario.cartaddon.abilities.battovampire.LifeStealBiteAbility;
import net.talsario.cartaddon.abilities.battovampire.PhantomCloakAbility;
import net.talsario.cartaddon.abilities.battovampire.VampireAssaultPointAbility;
import net.talsario.cartaddon.abilities.battovampire.VampireFlightAbility;
import net.talsario.cartaddon.abilities.battovampire.VampireFlyPointAbility;
import net.talsario.cartaddon.abilities.hebianaconda.AnacondaHeavyPointAbility;
import net.talsario.cartaddon.abilities.hebianaconda.AnacondaSlitherPointAbility;
import net.talsario.cartaddon.abilities.hebianaconda.HebiAnacondaImmunityAbility;
import net.talsario.cartaddon.abilities.hebianaconda.HebiSutikkuAnacondaAbility;
import net.talsario.cartaddon.abilities.hebikingcobra.HebiKingCobraImmunityAbility;
import net.talsario.cartaddon.abilities.hebikingcobra.HebiSuramuCobraAbility;
import net.talsario.cartaddon.abilities.hebikingcobra.HebiSutikkuCobraAbility;
import net.talsario.cartaddon.abilities.hebikingcobra.HebigamiTsukiSalamanderAbility;
import net.talsario.cartaddon.abilities.hebikingcobra.KingCobraHeavyPointAbility;
import net.talsario.cartaddon.abilities.hebikingcobra.KingCobraSlitherPointAbility;
import net.talsario.cartaddon.abilities.hebikingcobra.ModokuAbility;
import net.talsario.cartaddon.abilities.hebiyamatonoorochi.LashOutAbility;
import net.talsario.cartaddon.abilities.hebiyamatonoorochi.OrochiHeavyPointAbility;
import net.talsario.cartaddon.abilities.hebiyamatonoorochi.OrochiImmunityAbility;
import net.talsario.cartaddon.abilities.hebiyamatonoorochi.OrochiLivesPassiveAbility;
import net.talsario.cartaddon.abilities.hebiyamatonoorochi.OrochiNightVisionAbility;
import net.talsario.cartaddon.abilities.hebiyamatonoorochi.OrochiSlitherPointAbility;
import net.talsario.cartaddon.abilities.hebiyamatonoorochi.VenomousBreatheAbility;
import net.talsario.cartaddon.abilities.hebiyamatonoorochi.YamataSnareAbility;
import net.talsario.cartaddon.abilities.hitoonyudo.BladeBlessingAbility;
import net.talsario.cartaddon.abilities.hitoonyudo.IronSandalsAbility;
import net.talsario.cartaddon.abilities.hitoonyudo.NaginataAbility;
import net.talsario.cartaddon.abilities.hitoonyudo.OnyudoHeavyPointAbility;
import net.talsario.cartaddon.abilities.hitoonyudo.SwordHoarderAbility;
import net.talsario.cartaddon.abilities.inucerberus.CerberusRideableAbility;
import net.talsario.cartaddon.abilities.inucerberus.GatesOfHellAbility;
import net.talsario.cartaddon.abilities.inucerberus.HadesCrossAbility;
import net.talsario.cartaddon.abilities.inucerberus.HellHathNoFuryAbility;
import net.talsario.cartaddon.abilities.inucerberus.HellHeadMotorAbility;
import net.talsario.cartaddon.abilities.inucerberus.InuCerberusGuardPointAbility;
import net.talsario.cartaddon.abilities.inucerberus.InuCerberusHeavyPointAbility;
import net.talsario.cartaddon.abilities.inucerberus.InuCerberusImmunityPassiveAbility;
import net.talsario.cartaddon.abilities.inucerberus.InuCerberusPassiveAbility;
import net.talsario.cartaddon.abilities.inucerberus.MaulingAbility;
import net.talsario.cartaddon.abilities.inudanuki.CelestialBlessingAbility;
import net.talsario.cartaddon.abilities.inudanuki.InuDanukiBrainPointAbility;
import net.talsario.cartaddon.abilities.inudanuki.InuDanukiWalkPointAbility;
import net.talsario.cartaddon.abilities.inudanuki.LeafOfManyFormsAbility;
import net.talsario.cartaddon.abilities.inudanuki.PhantomDuplicationAbility;
import net.talsario.cartaddon.abilities.inudanuki.WillOWispAbility;
import net.talsario.cartaddon.abilities.inujackal.JackalHeavyPointAbility;
import net.talsario.cartaddon.abilities.inujackal.JackalPassiveAbility;
import net.talsario.cartaddon.abilities.inujackal.JackalPassiveWeatherBonusesAbility;
import net.talsario.cartaddon.abilities.inujackal.JackalWalkPointAbility;
import net.talsario.cartaddon.abilities.inujackal.NarikibaAbility;
import net.talsario.cartaddon.abilities.inujackal.QuickPounceAbility;
import net.talsario.cartaddon.abilities.inukitsune.FoxAssaultAbility;
import net.talsario.cartaddon.abilities.inukitsune.FoxfireExplosionAbility;
import net.talsario.cartaddon.abilities.inukitsune.InuKitsuneHybridPointAbility;
import net.talsario.cartaddon.abilities.ishi.CharlestoneAbility;
import net.talsario.cartaddon.abilities.ishi.IshiKatachiAbility;
import net.talsario.cartaddon.abilities.ishi.PetrificationAbility;
import net.talsario.cartaddon.abilities.ishi.StoneItemsAbility;
import net.talsario.cartaddon.abilities.ishi.StoneTossAbility;
import net.talsario.cartaddon.abilities.ishi.StoneTravelAbility;
import net.talsario.cartaddon.abilities.kumorosamygale.IkidomariaAbility;
import net.talsario.cartaddon.abilities.kumorosamygale.MarianetteAbility;
import net.talsario.cartaddon.abilities.kumorosamygale.OshizumariaAbility;
import net.talsario.cartaddon.abilities.kumorosamygale.RosamygaleLegPointAbility;
import net.talsario.cartaddon.abilities.kumorosamygale.RosamygaleWalkPointAbility;
import net.talsario.cartaddon.abilities.kumorosamygale.SilkShotAbility;
import net.talsario.cartaddon.abilities.marineloyalty.FleetAdmiralPassiveBonusAbility;
import net.talsario.cartaddon.abilities.marineloyalty.PacifistaReinforcementsAbility;
import net.talsario.cartaddon.abilities.mushikabumushi.BeetleUppercutAbility;
import net.talsario.cartaddon.abilities.mushikabumushi.HornFlipAbility;
import net.talsario.cartaddon.abilities.mushikabumushi.KabutomushiFlightAbility;
import net.talsario.cartaddon.abilities.mushikabumushi.KabutomushiFlyPointAbility;
import net.talsario.cartaddon.abilities.mushikabumushi.KabutomushiHornPointAbility;
import net.talsario.cartaddon.abilities.mushisuzumebachi.FellStingerAbility;
import net.talsario.cartaddon.abilities.mushisuzumebachi.StingAbility;
import net.talsario.cartaddon.abilities.mushisuzumebachi.SuzumebachiFlightAbility;
import net.talsario.cartaddon.abilities.mushisuzumebachi.SuzumebachiFlyPointAbility;
import net.talsario.cartaddon.abilities.mushisuzumebachi.SuzumebachiStingerPointAbility;
import net.talsario.cartaddon.abilities.nekosabertiger.ClawedSwipeAbility;
import net.talsario.cartaddon.abilities.nekosabertiger.KibasenAbility;
import net.talsario.cartaddon.abilities.nekosabertiger.SaberTigerColdBloodedPassiveAbility;
import net.talsario.cartaddon.abilities.nekosabertiger.SaberTigerHeavyPointAbility;
import net.talsario.cartaddon.abilities.nekosabertiger.SaberTigerImmunityAbility;
import net.talsario.cartaddon.abilities.nekosabertiger.SaberTigerNightVisionAbility;
import net.talsario.cartaddon.abilities.nomi.BrainGrowthAbility;
import net.talsario.cartaddon.abilities.nomi.LearningProwessAbility;
import net.talsario.cartaddon.abilities.nomi.StellaSplitAbility;
import net.talsario.cartaddon.abilities.numa.MarshyRoadAbility;
import net.talsario.cartaddon.abilities.numa.NumaImmunityAbility;
import net.talsario.cartaddon.abilities.numa.NumaLogiaAbility;
import net.talsario.cartaddon.abilities.numa.NumaStorageAbility;
import net.talsario.cartaddon.abilities.numa.SwampWorldAbility;
import net.talsario.cartaddon.abilities.numa.SwampyBodyAbility;
import net.talsario.cartaddon.abilities.numa.SwampySlideAbility;
import net.talsario.cartaddon.abilities.pamu.BracchiumAbility;
import net.talsario.cartaddon.abilities.pamu.CatapultPuncAbility;
import net.talsario.cartaddon.abilities.pamu.FashionPuncAbility;
import net.talsario.cartaddon.abilities.pamu.JiraiPuncAbility;
import net.talsario.cartaddon.abilities.pamu.MetPuncAbility;
import net.talsario.cartaddon.abilities.revloyalty.RallyingFlagAbility;
import net.talsario.cartaddon.abilities.revloyalty.SupremeCommanderPassiveBonusAbility;
import net.talsario.cartaddon.abilities.risuratatoskr.FreezeOverAbility;
import net.talsario.cartaddon.abilities.risuratatoskr.RatatoskrBrainPointAbility;
import net.talsario.cartaddon.abilities.risuratatoskr.RatatoskrHeavyPointAbility;
import net.talsario.cartaddon.abilities.risuratatoskr.RatatoskrImmunityAbility;
import net.talsario.cartaddon.abilities.risuratatoskr.RatatoskrNightVisionAbility;
import net.talsario.cartaddon.abilities.risuratatoskr.ShatterAbility;
import net.talsario.cartaddon.abilities.ryukirin.DreamManifestationItemsAbility;
import net.talsario.cartaddon.abilities.ryukirin.KirinFlightAbility;
import net.talsario.cartaddon.abilities.ryukirin.KirinRideableAbility;
import net.talsario.cartaddon.abilities.ryukirin.NightmareHolesAbility;
import net.talsario.cartaddon.abilities.ryunidhogg.LightningReignAbility;
import net.talsario.cartaddon.abilities.ryunidhogg.LightningStrikeAbility;
import net.talsario.cartaddon.abilities.ryunidhogg.NidhoggFlyPointAbility;
import net.talsario.cartaddon.abilities.ryunidhogg.NidhoggHeavyPointAbility;
import net.talsario.cartaddon.abilities.ryunidhogg.ThrudhiemAbility;
import net.talsario.cartaddon.abilities.ryunidhogg.passives.NidhoggFlightAbility;
import net.talsario.cartaddon.abilities.ryunidhogg.passives.NidhoggImmunityAbility;
import net.talsario.cartaddon.abilities.ryunidhogg.passives.NidhoggNightVisionAbility;
import net.talsario.cartaddon.abilities.ryunidhogg.passives.NidhoggRideableAbility;
import net.talsario.cartaddon.abilities.ryupachycephalosaurus.PachycephalosaurusGuardPointAbility;
import net.talsario.cartaddon.abilities.ryupachycephalosaurus.PachycephalosaurusHeavyPointAbility;
import net.talsario.cartaddon.abilities.ryupachycephalosaurus.UiMeteorAbility;
import net.talsario.cartaddon.abilities.ryupachycephalosaurus.UiStarAbility;
import net.talsario.cartaddon.abilities.ryupachycephalosaurus.UiZuganAbility;
import net.talsario.cartaddon.abilities.ryuspinosaurus.AncientClawedBarrageAbility;
import net.talsario.cartaddon.abilities.ryuspinosaurus.FrilledTailSpinAbility;
import net.talsario.cartaddon.abilities.ryuspinosaurus.SpinosaurusHeavyPointAbility;
import net.talsario.cartaddon.abilities.ryuspinosaurus.SpinosaurusRideableAbility;
import net.talsario.cartaddon.abilities.ryuspinosaurus.SpinosaurusWalkPointAbility;
import net.talsario.cartaddon.abilities.ryutriceratops.HeliceratopsAbility;
import net.talsario.cartaddon.abilities.ryutriceratops.HelicopterFrillsAbility;
import net.talsario.cartaddon.abilities.ryutriceratops.MagnumceratopsAbility;
import net.talsario.cartaddon.abilities.ryutriceratops.TamaceratopsAbility;
import net.talsario.cartaddon.abilities.ryutriceratops.ThreePointChargeAbility;
import net.talsario.cartaddon.abilities.ryutriceratops.TriceratopsGuardPointAbility;
import net.talsario.cartaddon.abilities.ryutriceratops.TriceratopsHeavyPointAbility;
import net.talsario.cartaddon.abilities.ryutriceratops.TriceratopsRideableAbility;
import net.talsario.cartaddon.abilities.soru.HeavenlyFireBlitzAbility;
import net.talsario.cartaddon.abilities.soru.MiseryAbility;
import net.talsario.cartaddon.abilities.soru.SolarSovereignSupernovaAbility;
import net.talsario.cartaddon.abilities.soru.SoulPocusAbility;
import net.talsario.cartaddon.abilities.soru.SpecialHomieCloudAbility;
import net.talsario.cartaddon.abilities.soru.SpecialHomieSunAbility;
import net.talsario.cartaddon.abilities.soru.SpecialHomieSwordAbility;
import net.talsario.cartaddon.abilities.soru.cloud.CloudHomieHealthPassiveAbility;
import net.talsario.cartaddon.abilities.soru.cloud.IndraAbility;
import net.talsario.cartaddon.abilities.soru.cloud.RaiteiAbility;
import net.talsario.cartaddon.abilities.soru.misery.MiseryHealthPassiveAbility;
import net.talsario.cartaddon.abilities.soru.sun.HeavenlyBonBonAbility;
import net.talsario.cartaddon.abilities.soru.sun.HeavenlyFeuerAbility;
import net.talsario.cartaddon.abilities.soru.sun.StolenFeuerAbility;
import net.talsario.cartaddon.abilities.soru.sun.SunHomieHealthPassiveAbility;
import net.talsario.cartaddon.abilities.soru.sword.CognacPassiveAbility;
import net.talsario.cartaddon.abilities.soru.sword.HahabaAbility;
import net.talsario.cartaddon.abilities.soru.sword.IkokuAbility;
import net.talsario.cartaddon.abilities.soru.sword.MaserHo2Ability;
import net.talsario.cartaddon.abilities.soru.sword.MaserSaberAbility;
import net.talsario.cartaddon.abilities.susu.RakuroAbility;
import net.talsario.cartaddon.abilities.susu.ShokuroAbility;
import net.talsario.cartaddon.abilities.susu.SusuFlyAbility;
import net.talsario.cartaddon.abilities.susu.SusuImmunityAbility;
import net.talsario.cartaddon.abilities.susu.SusuLogiaAbility;
import net.talsario.cartaddon.abilities.torifalcon.AirCutterAbility;
import net.talsario.cartaddon.abilities.torifalcon.FalconAssaultPointAbility;
import net.talsario.cartaddon.abilities.torifalcon.FalconFlightAbility;
import net.talsario.cartaddon.abilities.torifalcon.FalconFlyPointAbility;
import net.talsario.cartaddon.abilities.torifalcon.FalconRideableAbility;
import net.talsario.cartaddon.abilities.torifalcon.TalonCarryAbility;
import net.talsario.cartaddon.abilities.torifalcon.TobizumeAbility;
import net.talsario.cartaddon.abilities.torinue.ImperialFlamingSerpentAbility;
import net.talsario.cartaddon.abilities.torinue.ImperialVenomSerpentAbility;
import net.talsario.cartaddon.abilities.torinue.NueAssaultPointAbility;
import net.talsario.cartaddon.abilities.torinue.NueFlightAbility;
import net.talsario.cartaddon.abilities.torinue.NueFlyPointAbility;
import net.talsario.cartaddon.abilities.torinue.NueNightVisionAbility;
import net.talsario.cartaddon.abilities.torinue.NueRideableAbility;
import net.talsario.cartaddon.abilities.uma.HighHorsePowerAbility;
import net.talsario.cartaddon.abilities.uma.HorseShoeBuckAbility;
import net.talsario.cartaddon.abilities.uma.StompingAbility;
import net.talsario.cartaddon.abilities.uma.UmaGuardPointAbility;
import net.talsario.cartaddon.abilities.uma.UmaRideableAbility;
import net.talsario.cartaddon.abilities.uma.UmaWalkPointAbility;
import net.talsario.cartaddon.abilities.umapegasus.ImpactBuckAbility;
import net.talsario.cartaddon.abilities.umapegasus.ImpactStompingAbility;
import net.talsario.cartaddon.abilities.umapegasus.PegasusBlessingAbility;
import net.talsario.cartaddon.abilities.umapegasus.PegasusFlightAbility;
import net.talsario.cartaddon.abilities.umapegasus.PegasusFlyPointAbility;
import net.talsario.cartaddon.abilities.umapegasus.PegasusGuardPointAbility;
import net.talsario.cartaddon.abilities.umapegasus.UmaPegasusRideableAbility;
import net.talsario.cartaddon.abilities.umapegasus.WingSpinAbility;
import net.talsario.cartaddon.abilities.uoseriyu.KaenDaikoAbility;
import net.talsario.cartaddon.abilities.uoseriyu.KaifuAbility;
import net.talsario.cartaddon.abilities.uoseriyu.SeiryuChompAbility;
import net.talsario.cartaddon.abilities.uoseriyu.SeiryuFlightPassiveAbility;
import net.talsario.cartaddon.abilities.uoseriyu.SeriyuRideableAbility;
import net.talsario.cartaddon.abilities.uoseriyu.ShoryuKaenHakkeAbility;
import net.talsario.cartaddon.abilities.uoseriyu.artificial.ArtificialKaifuAbility;
import net.talsario.cartaddon.abilities.uoseriyu.artificial.ArtificialSeiryuChompAbility;
import net.talsario.cartaddon.abilities.uoseriyu.artificial.ArtificialSeiryuFlightPassiveAbility;
import net.talsario.cartaddon.abilities.uoseriyu.artificial.ArtificialSeiryuHeavyPointAbility;
import net.talsario.cartaddon.abilities.uoseriyu.artificial.ArtificialSeriyuRideableAbility;
import net.talsario.cartaddon.abilities.uoseriyu.artificial.ArtificialSeiryuFlyPointAbility;
import net.talsario.cartaddon.abilities.uoseriyu.BoloBreathAbility;
import net.talsario.cartaddon.abilities.susu.GokuroAbility;
import net.talsario.cartaddon.abilities.susu.HijonnaKukuuAbility;
import net.talsario.cartaddon.abilities.inukitsune.InuKitsuneWalkPointAbility;
import net.talsario.cartaddon.abilities.susu.KarasusuAbility;
import net.talsario.cartaddon.abilities.ryukirin.KirinFlyPointAbility;
import net.talsario.cartaddon.abilities.ryukirin.KirinHeavyPointAbility;
import net.talsario.cartaddon.abilities.numa.NumaNumaGattlingAbility;
import net.talsario.cartaddon.abilities.susu.ObelisusuAbility;
import net.talsario.cartaddon.abilities.nekosabertiger.SaberTigerWalkPointAbility;
import net.talsario.cartaddon.abilities.uoseriyu.SeiryuFlyPointAbility;
import net.talsario.cartaddon.abilities.uoseriyu.SeiryuHeavyPointAbility;
import net.talsario.cartaddon.abilities.uoseriyu.TatsumakiAbility;
import net.talsario.cartaddon.abilities.soru.cloud.TenmanDaijizaiTenjinAbility;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.minecraftforge.eventbus.api.IEventBus;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.enums.FruitType;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Static-only holder whose public constants are the registered fruit items and the two loyalty
 * ability arrays. Registration is a side effect of initialising these constants, not of any method
 * call. The first access to any of them, or the call to register, runs every registerFruit call in
 * the class. Reordering declarations changes registration order. Moving a static block above a
 * field it reads would make that field still null when the block runs.
 */
public class CartAbilities {
    /**
     * Builds nothing itself. It records the lang entry, the item supplier and the fruit's
     * abilities in CartRegistry, then returns the same fruit so each static field can be
     * initialised inline. The generic bound lets callers keep a subtype of AkumaNoMiItem without a
     * cast.
     */
    private static <T extends AkumaNoMiItem> T registerFruit(T fruit) {
    // getDevilFruitName is the single source for the lang key, the lang value and the item
    // registration name, so all three follow any change to the fruit's name.
    String resourceName = WyHelper.getResourceName(fruit.getDevilFruitName());
    // The key uses the resource form of the name, while registerItem gets the display name. The
    // translation only applies if registerItem turns that name into the same resource form. The
    // display name is stored unchanged as the translated text.
    CartRegistry.getLangMap().put("item.cartaddon." + resourceName, fruit.getDevilFruitName());
    // The supplier always returns this already-built instance, so the field and the registry entry
    // are the same object. The item is constructed during class initialisation, not when the
    // supplier is first invoked.
    CartRegistry.registerItem(fruit.getDevilFruitName(), () -> fruit);
    // Handles a fruit with a null or empty ability array: only the item and lang entry are
    // registered and nothing reaches registerAbilities.
    if (fruit.getAbilities() != null && fruit.getAbilities().length > 0)
        registerAbilities(fruit.getAbilities());
    // Returning the argument itself, not a copy, keeps the static field and the object captured by
    // the registry supplier identical. Registration finishes before the field is assigned. If any
    // step here throws, the field stays unassigned and class initialisation aborts. The first
    // access then fails with ExceptionInInitializerError, and later accesses fail with
    // NoClassDefFoundError.
    return fruit;
    }

   /**
    * Registers each ability core of one fruit, in array order.
    */
   private static void registerAbilities(AbilityCore<?>[] abilities) {
        // Null entries inside the array are skipped, so one missing INSTANCE does not stop the
        // rest from registering. Duplicates are not removed: a core listed twice, or shared by two
        // fruits, is passed to registerAbility once per listing.
        Arrays.stream(abilities).filter(Objects::nonNull).forEach(abl -> {
            // Runs once per non-null element, so a fruit with eight listed cores makes eight calls
            // when none of them is null. Whether a core handed over twice is accepted, replaced or
            // rejected is left to CartRegistry.registerAbility.
            CartRegistry.registerAbility(abl);
        });
    }

    /**
     * Calling this static method first initialises the class, which runs every registerFruit call
     * below in declaration order. So all abilities are already handed to CartRegistry before
     * ABILITIES is attached to the bus, and callers need nothing more than this one call.
     */
    public static void register(IEventBus eventBus) { CartRegistry.ABILITIES.register(eventBus); }

    /**
     * Each fruit field below is registered during class initialisation, in source order: Goru,
     * Mori, Shiro, Riki, Batto, Hoya, Okuchi, Bisu, Mochi, Wolf, then the fruits of the later
     * code. If any INSTANCE here fails to initialise, class initialisation fails and none of the
     * later fruits are registered.
     */
    public static final AkumaNoMiItem GORU_GORU_NO_MI = registerFruit(new AkumaNoMiItem("Goru Goru no Mi", 3, FruitType.PARAMECIA,
                new AbilityCore[] {
                    GonBombaAbility.INSTANCE,
                    GoldenTouchAbility.INSTANCE,
                    GoldenAgeAbility.INSTANCE,
                    GoldenBodyAbility.INSTANCE,
                    GoldenTesoroAbility.INSTANCE,
                    GoruGoruAxeAbility.INSTANCE,
                    GoldenGuardAbility.INSTANCE,
                    GonFuocoDiDioAbility.INSTANCE
                }
        )
    );

    /**
     * One of three fruits built with FruitType.LOGIA, alongside Numa and Susu, and each of the
     * three is given 3 as its second argument. Its sixteen cores are registered in the order
     * listed, so KinnikuMoriMoriAbility goes first and MoriFireWeakness last. Adding a core to the
     * array is enough for it to be registered with this fruit. Dropping one here removes it from
     * registration unless another list still names it.
     */
    public static final AkumaNoMiItem MORI_MORI_NO_MI = registerFruit(new AkumaNoMiItem("Mori Mori no Mi", 3, FruitType.LOGIA,
                new AbilityCore[] {
                    KinnikuMoriMoriAbility.INSTANCE,
                    MoriArmAbility.INSTANCE,
                    BokarinAbility.INSTANCE,
                    MoriSkewerAbility.INSTANCE,
                    MoriFlyAbility.INSTANCE,
                    RootEmergenceAbility.INSTANCE,
                    MoriGrowthAbility.INSTANCE,
                    PiercingBlowsAbility.INSTANCE,
                    RootRoadAbility.INSTANCE,
                    MoriDrainNewAbility.INSTANCE,
                    MoriFlightPassiveAbility.INSTANCE,
                    GrassWalkerAbility.INSTANCE,
                    FlowerWalkerAbility.INSTANCE,
                    PhotosynthesisAbility.INSTANCE,
                    MoriLogiaAbility.INSTANCE,
                    MoriFireWeakness.INSTANCE
                }
        )
    );

    // Registered in the static block below, after the Bisu fruit
    public static final AkumaNoMiItem MOCHI_MOCHI_NO_MI;

    /**
     * The cores here are passed to registerAbility in array order, like every fruit's list.
     */
    public static final AkumaNoMiItem SHIRO_SHIRO_NO_MI = registerFruit(new AkumaNoMiItem("Shiro Shiro no Mi", 2, FruitType.PARAMECIA,
                new AbilityCore[] {
                    CannonFiringAbility.INSTANCE,
                    BigFatherAbility.INSTANCE,
                    KyassuruTankuAbility.INSTANCE,
                    ShiroPassiveBonusesAbility.INSTANCE,
                    ShiroImmunityAbility.INSTANCE,
                    ShiroTrampleAbility.INSTANCE,
                    FireTankCannonAbility.INSTANCE
                }
        )
    );

    /**
     * Seven cores, created as a raw AbilityCore array like the Goru, Mori, Shiro, Batto and Mochi
     * lists. At runtime a raw array and an AbilityCore<?>[] are the same array type. The raw form
     * changes only compile-time checking, not what registerAbilities receives. This field is
     * initialised after Shiro and before Batto.
     */
    public static final AkumaNoMiItem RIKI_RIKI_NO_MI = registerFruit(new AkumaNoMiItem("Riki Riki no Mi", 2, FruitType.PARAMECIA,
                new AbilityCore[] {
                   RikiBuffAbility.INSTANCE,
                    MountainTossAbility.INSTANCE,
                    RikiLeapingAbility.INSTANCE,
                    LariatDashAbility.INSTANCE,
                    RikiSlamAbility.INSTANCE,
                    RikiPushAbility.INSTANCE,
                    RikiPassiveAbility.INSTANCE
                }
        )
    );

    /**
     * Batto and Uma are the only two fruits given 1 as the second constructor argument. Each of
     * the other fruits gets 2 or 3. This Zoan fruit lists six cores, and the raw array form has no
     * effect on their registration. Its lang key and item name both come from "Batto Batto no Mi".
     * Renaming the string changes the item's registry name, not just its displayed text.
     */
    public static final AkumaNoMiItem BATTO_BATTO_NO_MI = registerFruit(new AkumaNoMiItem("Batto Batto no Mi", 1, FruitType.ZOAN,
                new AbilityCore[] {
                    BattoFlightAbility.INSTANCE,
						BattoFlyPointAbility.INSTANCE,
						BattoBiteAbility.INSTANCE,
						SonicBoomAbility.INSTANCE,
						BattoPassiveAbility.INSTANCE,
						BattoHeavyPointAbility.INSTANCE
                }
        )
    );

    /**
     * The first fruit in the class to use the wildcard AbilityCore<?>[] form, which every later
     * fruit also uses. Its six cores go through the same null filter as every other list. A Majin
     * core whose INSTANCE failed to load as null is skipped silently rather than stopping the
     * other five.
     */
    public static final AkumaNoMiItem HOYA_HOYA_NO_MI = registerFruit(new AkumaNoMiItem("Hoya Hoya no Mi", 2, FruitType.PARAMECIA,
                new AbilityCore<?>[] {
                        MajinAbility.INSTANCE,
                        MajinControlAbility.INSTANCE,
                        MajinSaidanAbility.INSTANCE,
                        MajinFlightAbility.INSTANCE,
                        MajinEntitySaidanAbility.INSTANCE,
                        MajinCheappoAbility.INSTANCE
                }
        )
    );

    /**
     * The first MYTHICAL_ZOAN fruit to be initialised. The whole string, comma and colon included,
     * is passed to getResourceName for the lang key and item name. The raw string stays the lang
     * value. Its ten cores come from the inuokuchi package and are registered in the order shown,
     * heavy point and walk point first.
     */
    public static final AkumaNoMiItem INU_INU_NO_MI_MODEL_OKUCHI_NO_MAKAMI = registerFruit(new AkumaNoMiItem("Inu Inu no Mi, Model: Okuchi no Makami", 3, FruitType.MYTHICAL_ZOAN,
                new AbilityCore<?>[] {
                        InuOkuchiHeavyPointAbility.INSTANCE,
                        InuOkuchiWalkPointAbility.INSTANCE,
                        KagamiyamaAbility.INSTANCE,
                        InuOkuchiImmunityAbility.INSTANCE,
                        NamujiHyogaAbility.INSTANCE,
						FreezingFieldAbility.INSTANCE,
                        IceSkatingAbility.INSTANCE,
                        IcicleBarrageAbility.INSTANCE,
                        HimorogiriAbility.INSTANCE,
						MahorobaAbility.INSTANCE
                }
        )
    );

    /**
     * This must stay above the static block so Bisu is registered before Mochi, as the note on
     * MOCHI_MOCHI_NO_MI states.
     */
    public static final AkumaNoMiItem BISU_BISU_NO_MI = registerFruit(new AkumaNoMiItem("Bisu Bisu no Mi", 2, FruitType.PARAMECIA,
            new AbilityCore<?>[] {
                    BisuHeiAbility.INSTANCE,
                    AdvancedBisuHeiAbility.INSTANCE,
                    BisuGuardAbility.INSTANCE,
                    BisuEntityGuardAbility.INSTANCE,
                    BisuArmorAbility.INSTANCE,
                    BisuCreationAbility.INSTANCE

            }
    ));

    static {
        // The static block runs at its place in the source, between the Bisu and Wolf fields.
        // Moving it above the other fields would change the registration order. The blank final
        // field must be assigned exactly once here, or the class will not compile.
        MOCHI_MOCHI_NO_MI = registerFruit(new AkumaNoMiItem("Mochi Mochi no Mi", 3, FruitType.PARAMECIA,
                    new AbilityCore[] {
                         ZanGiriMochiAbility.INSTANCE,
                         KuriMochiEntityAbility.INSTANCE,
                         KuriMochiNewAbility.INSTANCE ,
                         YakiMochiAbility.INSTANCE,
                         MochiTsukiNewAbility.INSTANCE,
                         SupremeSmashingMochiAbility.INSTANCE,
                         CarvedMochiAbility.INSTANCE,
                         RollingMochiAbility.INSTANCE,
                         MochiGrabAbility.INSTANCE,
                         NagareMochiAbility.INSTANCE,
                         PastryRiverAbility.INSTANCE,
                         GatlingMochiAbility.INSTANCE,
                         DonutCreationAbility.INSTANCE,
                         KakuMochiNewAbility.INSTANCE,
                         MusoMochiHadanAbility.INSTANCE,
                         ChikaraMochiAbility.INSTANCE,
                         KashiwaMochiAbility.INSTANCE,
                         MochiBarrageNewAbility.INSTANCE,
                         MochiBlockPassive.INSTANCE,
						 MochiGinchakuNewAbility.INSTANCE
                    }
            )
        );
    }

    /**
     * This is declared after the static block, so it is initialised after Mochi and before the
     * fruits below.
     */
    public static final AkumaNoMiItem INU_INU_NO_MI_MODEL_WOLF = registerFruit(new AkumaNoMiItem("Inu Inu no Mi, Model: Wolf", 2, FruitType.ZOAN,
    new AbilityCore<?>[]{
            InuWolfWalkPointAbility.INSTANCE,
            InuWolfHeavyPointAbility.INSTANCE,
            InuWolfPassiveAbility.INSTANCE,
            WolfHuntAbility.INSTANCE,
            BigBadBiteAbility.INSTANCE,
            BlowYourHouseDownAbility.INSTANCE,
            ChasingPreyAbility.INSTANCE,
            BigBadScratchAbility.INSTANCE
    }));

    // Fruits of the later code, registered in the same way as the fruits above.
    public static final AkumaNoMiItem BATTO_BATTO_NO_MI_MODEL_VAMPIRE = registerFruit(new AkumaNoMiItem("Batto Batto no Mi, Model: Vampire", 3, FruitType.MYTHICAL_ZOAN,
                new AbilityCore<?>[] {
                        VampireFlyPointAbility.INSTANCE,
                        VampireAssaultPointAbility.INSTANCE,
                        VampireFlightAbility.INSTANCE,
                        LifeStealBiteAbility.INSTANCE,
                        BloodBurstAbility.INSTANCE,
                        PhantomCloakAbility.INSTANCE
                }
        )
    );

    /**
     * At four cores, this is among the shortest lists, next to the Kyubi no Kitsune fruit. Only
     * Nomi has fewer, with three. A Zoan given 2 as its second argument. All four cores come from
     * the hebianaconda package. Registration of this fruit completes before the King Cobra fruit
     * on the next field begins.
     */
    public static final AkumaNoMiItem HEBI_HEBI_NO_MI_MODEL_ANACONDA = registerFruit(new AkumaNoMiItem("Hebi Hebi no Mi, Model: Anaconda", 2, FruitType.ZOAN,
                new AbilityCore<?>[] {
                        AnacondaSlitherPointAbility.INSTANCE,
                        AnacondaHeavyPointAbility.INSTANCE,
                        HebiSutikkuAnacondaAbility.INSTANCE,
                        HebiAnacondaImmunityAbility.INSTANCE
                }
        )
    );

    /**
     * Seven cores from the hebikingcobra package, the slither and heavy point cores first and the
     * immunity core last. As with every fruit, the registry receives the cores in this array
     * order. Any code that relies on registration order will see this sequence.
     */
    public static final AkumaNoMiItem HEBI_HEBI_NO_MI_MODEL_KING_COBRA = registerFruit(new AkumaNoMiItem("Hebi Hebi no Mi, Model: King Cobra", 2, FruitType.ZOAN,
                new AbilityCore<?>[] {
                        KingCobraSlitherPointAbility.INSTANCE,
                        KingCobraHeavyPointAbility.INSTANCE,
                        HebiSutikkuCobraAbility.INSTANCE,
                        HebiSuramuCobraAbility.INSTANCE,
                        ModokuAbility.INSTANCE,
                        HebigamiTsukiSalamanderAbility.INSTANCE,
                        HebiKingCobraImmunityAbility.INSTANCE
                }
        )
    );

    /**
     * A MYTHICAL_ZOAN given 3, with eight cores from the hebiyamatonoorochi package. Like the
     * Anaconda and King Cobra fields, it opens its list with the slither point core followed by
     * the heavy point core. That ordering is a convention of these lists; the code imposes no such
     * rule.
     */
    public static final AkumaNoMiItem HEBI_HEBI_NO_MI_MODEL_YAMATO_NO_OROCHI = registerFruit(new AkumaNoMiItem("Hebi Hebi no Mi, Model: Yamato no Orochi", 3, FruitType.MYTHICAL_ZOAN,
                new AbilityCore<?>[] {
                        OrochiSlitherPointAbility.INSTANCE,
                        OrochiHeavyPointAbility.INSTANCE,
                        VenomousBreatheAbility.INSTANCE,
                        YamataSnareAbility.INSTANCE,
                        LashOutAbility.INSTANCE,
                        OrochiLivesPassiveAbility.INSTANCE,
                        OrochiNightVisionAbility.INSTANCE,
                        OrochiImmunityAbility.INSTANCE
                }
        )
    );

    /**
     * Five cores, all from the hitoonyudo package, registered after the three Hebi fruits. The
     * name contains a comma and a colon. How they appear in the item and lang key names depends
     * entirely on WyHelper.getResourceName, since registerFruit passes the string through
     * untouched.
     */
    public static final AkumaNoMiItem HITO_HITO_NO_MI_MODEL_ONYUDO = registerFruit(new AkumaNoMiItem("Hito Hito no Mi, Model: Onyudo", 3, FruitType.MYTHICAL_ZOAN,
                new AbilityCore<?>[] {
                        OnyudoHeavyPointAbility.INSTANCE,
                        NaginataAbility.INSTANCE,
                        BladeBlessingAbility.INSTANCE,
                        IronSandalsAbility.INSTANCE,
                        SwordHoarderAbility.INSTANCE
                }
        )
    );

    /**
     * Six cores from the inudanuki package, starting with two point cores and ending with
     * CelestialBlessingAbility. The fruit is built with FruitType.MYTHICAL_ZOAN and 3, the same
     * pair used by most of the mythical fruits in this class.
     */
    public static final AkumaNoMiItem INU_INU_NO_MI_MODEL_BAKE_DANUKI = registerFruit(new AkumaNoMiItem("Inu Inu no Mi, Model: Bake Danuki", 3, FruitType.MYTHICAL_ZOAN,
                new AbilityCore<?>[] {
                        InuDanukiWalkPointAbility.INSTANCE,
                        InuDanukiBrainPointAbility.INSTANCE,
                        LeafOfManyFormsAbility.INSTANCE,
                        WillOWispAbility.INSTANCE,
                        PhantomDuplicationAbility.INSTANCE,
                        CelestialBlessingAbility.INSTANCE
                }
        )
    );

    /**
     * Ten cores, the same count as the Okuchi no Makami and Seiryu lists. Only Mori, Mochi and
     * Soru list more. The two passive cores sit at the end, after the rideable core. Because
     * registration simply walks the array, their position changes when they are registered, not
     * whether they are.
     */
    public static final AkumaNoMiItem INU_INU_NO_MI_MODEL_CERBERUS = registerFruit(new AkumaNoMiItem("Inu Inu no Mi, Model: Cerberus", 3, FruitType.MYTHICAL_ZOAN,
                new AbilityCore<?>[] {
                        InuCerberusHeavyPointAbility.INSTANCE,
                        InuCerberusGuardPointAbility.INSTANCE,
                        MaulingAbility.INSTANCE,
                        HellHeadMotorAbility.INSTANCE,
                        HadesCrossAbility.INSTANCE,
                        GatesOfHellAbility.INSTANCE,
                        HellHathNoFuryAbility.INSTANCE,
                        CerberusRideableAbility.INSTANCE,
                        InuCerberusPassiveAbility.INSTANCE,
                        InuCerberusImmunityPassiveAbility.INSTANCE
                }
        )
    );

    /**
     * A Zoan with six cores from the inujackal package, including two cores with Passive in their
     * names. Both cores are registered like any other entry: registerAbilities does not separate
     * passives from active cores.
     */
    public static final AkumaNoMiItem INU_INU_NO_MI_MODEL_JACKAL = registerFruit(new AkumaNoMiItem("Inu Inu no Mi, Model: Jackal", 2, FruitType.ZOAN,
                new AbilityCore<?>[] {
                        JackalWalkPointAbility.INSTANCE,
                        JackalHeavyPointAbility.INSTANCE,
                        QuickPounceAbility.INSTANCE,
                        NarikibaAbility.INSTANCE,
                        JackalPassiveAbility.INSTANCE,
                        JackalPassiveWeatherBonusesAbility.INSTANCE
                }
        )
    );

    /**
     * Four cores, the hybrid point and walk point cores ahead of two named abilities.
     * InuKitsuneWalkPointAbility is imported later in the import block than its package siblings.
     * Import order has no effect on registration, which follows only this array.
     */
    public static final AkumaNoMiItem INU_INU_NO_MI_MODEL_KYUBI_NO_KITSUNE = registerFruit(new AkumaNoMiItem("Inu Inu no Mi, Model: Kyubi no Kitsune", 3, FruitType.MYTHICAL_ZOAN,
                new AbilityCore<?>[] {
                        InuKitsuneHybridPointAbility.INSTANCE,
                        InuKitsuneWalkPointAbility.INSTANCE,
                        FoxfireExplosionAbility.INSTANCE,
                        FoxAssaultAbility.INSTANCE
                }
        )
    );

    /**
     * A Paramecia with 2 as its second argument and six cores from the ishi package. It is
     * initialised after the five Inu-based fruits that precede it in the later code and before the
     * Kumo fruit.
     */
    public static final AkumaNoMiItem ISHI_ISHI_NO_MI = registerFruit(new AkumaNoMiItem("Ishi Ishi no Mi", 2, FruitType.PARAMECIA,
                new AbilityCore<?>[] {
                        IshiKatachiAbility.INSTANCE,
                        StoneTossAbility.INSTANCE,
                        PetrificationAbility.INSTANCE,
                        CharlestoneAbility.INSTANCE,
                        StoneTravelAbility.INSTANCE,
                        StoneItemsAbility.INSTANCE
                }
        )
    );

    /**
     * Six cores from the kumorosamygale package. The long model name goes through getResourceName
     * like every other name. The item registry name and the lang key are therefore derived from
     * the full string, including the model part after the colon.
     */
    public static final AkumaNoMiItem KUMO_KUMO_NO_MI_MODEL_ROSAMYGALE_GRAUVOGELI = registerFruit(new AkumaNoMiItem("Kumo Kumo no Mi, Model: Rosamygale Grauvogeli", 2, FruitType.ZOAN,
                new AbilityCore<?>[] {
                        RosamygaleWalkPointAbility.INSTANCE,
                        RosamygaleLegPointAbility.INSTANCE,
                        SilkShotAbility.INSTANCE,
                        IkidomariaAbility.INSTANCE,
                        OshizumariaAbility.INSTANCE,
                        MarianetteAbility.INSTANCE
                }
        )
    );

    /**
     * Five cores: fly point, horn point and flight cores, then two named attacks. These Mushi
     * fields each hand five cores to registerAbilities, and Kabutomushi is registered before
     * Suzumebachi because of their declaration order.
     */
    public static final AkumaNoMiItem MUSHI_MUSHI_NO_MI_MODEL_KABUTOMUSHI = registerFruit(new AkumaNoMiItem("Mushi Mushi no Mi, Model: Kabutomushi", 2, FruitType.ZOAN,
                new AbilityCore<?>[] {
                        KabutomushiFlyPointAbility.INSTANCE,
                        KabutomushiHornPointAbility.INSTANCE,
                        KabutomushiFlightAbility.INSTANCE,
                        HornFlipAbility.INSTANCE,
                        BeetleUppercutAbility.INSTANCE
                }
        )
    );

    /**
     * Five cores from the mushisuzumebachi package, in the same fly point, body point, flight,
     * then attacks layout as the Kabutomushi field above. If any of these INSTANCE fields is null,
     * only that entry is dropped by the null filter.
     */
    public static final AkumaNoMiItem MUSHI_MUSHI_NO_MI_MODEL_SUZUMEBACHI = registerFruit(new AkumaNoMiItem("Mushi Mushi no Mi, Model: Suzumebachi", 2, FruitType.ZOAN,
                new AbilityCore<?>[] {
                        SuzumebachiFlyPointAbility.INSTANCE,
                        SuzumebachiStingerPointAbility.INSTANCE,
                        SuzumebachiFlightAbility.INSTANCE,
                        StingAbility.INSTANCE,
                        FellStingerAbility.INSTANCE
                }
        )
    );

    /**
     * Seven cores for this Zoan, ending with the cold-blooded, night vision and immunity passives.
     * SaberTigerWalkPointAbility is imported separately from its package siblings, which does not
     * change the order or the outcome of registration.
     */
    public static final AkumaNoMiItem NEKO_NEKO_NO_MI_MODEL_SABER_TIGER = registerFruit(new AkumaNoMiItem("Neko Neko no Mi, Model: Saber Tiger", 2, FruitType.ZOAN,
                new AbilityCore<?>[] {
                        SaberTigerHeavyPointAbility.INSTANCE,
                        SaberTigerWalkPointAbility.INSTANCE,
                        ClawedSwipeAbility.INSTANCE,
                        KibasenAbility.INSTANCE,
                        SaberTigerColdBloodedPassiveAbility.INSTANCE,
                        SaberTigerNightVisionAbility.INSTANCE,
                        SaberTigerImmunityAbility.INSTANCE
                }
        )
    );

    /**
     * The second LOGIA fruit in the class after Mori, with eight cores from the numa package.
     * NumaLogiaAbility and NumaImmunityAbility are listed last. They are registered after the six
     * cores before them and at the same time as the item, not at a later stage.
     */
    public static final AkumaNoMiItem NUMA_NUMA_NO_MI = registerFruit(new AkumaNoMiItem("Numa Numa no Mi", 3, FruitType.LOGIA,
                new AbilityCore<?>[] {
                        SwampWorldAbility.INSTANCE,
                        MarshyRoadAbility.INSTANCE,
                        NumaNumaGattlingAbility.INSTANCE,
                        SwampySlideAbility.INSTANCE,
                        NumaStorageAbility.INSTANCE,
                        SwampyBodyAbility.INSTANCE,
                        NumaLogiaAbility.INSTANCE,
                        NumaImmunityAbility.INSTANCE
                }
        )
    );

    /**
     * A Paramecia given 2, with five cores from the pamu package. This fruit's name and its lang
     * entry are derived the same way as every other fruit's, so renaming the string changes both
     * the key and the displayed text.
     */
    public static final AkumaNoMiItem PAMU_PAMU_NO_MI = registerFruit(new AkumaNoMiItem("Pamu Pamu no Mi", 2, FruitType.PARAMECIA,
                new AbilityCore<?>[] {
                        FashionPuncAbility.INSTANCE,
                        MetPuncAbility.INSTANCE,
                        JiraiPuncAbility.INSTANCE,
                        CatapultPuncAbility.INSTANCE,
                        BracchiumAbility.INSTANCE
                }
        )
    );

    /**
     * Six cores: brain and heavy point cores, two named abilities, then night vision and immunity
     * cores. Built with MYTHICAL_ZOAN and 3 and registered after Pamu.
     */
    public static final AkumaNoMiItem RISU_RISU_NO_MI_MODEL_RATATOSKR = registerFruit(new AkumaNoMiItem("Risu Risu no Mi, Model: Ratatoskr", 3, FruitType.MYTHICAL_ZOAN,
                new AbilityCore<?>[] {
                        RatatoskrBrainPointAbility.INSTANCE,
                        RatatoskrHeavyPointAbility.INSTANCE,
                        ShatterAbility.INSTANCE,
                        FreezeOverAbility.INSTANCE,
                        RatatoskrNightVisionAbility.INSTANCE,
                        RatatoskrImmunityAbility.INSTANCE
                }
        )
    );

    /**
     * Six cores from the ryukirin package. KirinFlyPointAbility and KirinHeavyPointAbility are
     * imported further down than the rest of the package and appear first in the list. Only the
     * list order matters to registerAbilities.
     */
    public static final AkumaNoMiItem RYU_RYU_NO_MI_MODEL_KIRIN = registerFruit(new AkumaNoMiItem("Ryu Ryu no Mi, Model: Kirin", 3, FruitType.MYTHICAL_ZOAN,
                new AbilityCore<?>[] {
                        KirinFlyPointAbility.INSTANCE,
                        KirinHeavyPointAbility.INSTANCE,
                        KirinFlightAbility.INSTANCE,
                        DreamManifestationItemsAbility.INSTANCE,
                        NightmareHolesAbility.INSTANCE,
                        KirinRideableAbility.INSTANCE
                }
        )
    );

    /**
     * Nine cores. The last four are imported from the ryunidhogg.passives subpackage, while the
     * first five come from ryunidhogg itself. Registration treats both groups alike: the array is
     * walked from first to last regardless of where each class is declared.
     */
    public static final AkumaNoMiItem RYU_RYU_NO_MI_MODEL_NIDHOGG = registerFruit(new AkumaNoMiItem("Ryu Ryu no Mi, Model: Nidhogg", 3, FruitType.MYTHICAL_ZOAN,
                new AbilityCore<?>[] {
                        NidhoggFlyPointAbility.INSTANCE,
                        NidhoggHeavyPointAbility.INSTANCE,
                        LightningStrikeAbility.INSTANCE,
                        LightningReignAbility.INSTANCE,
                        ThrudhiemAbility.INSTANCE,
                        NidhoggFlightAbility.INSTANCE,
                        NidhoggRideableAbility.INSTANCE,
                        NidhoggNightVisionAbility.INSTANCE,
                        NidhoggImmunityAbility.INSTANCE
                }
        )
    );

    /**
     * Five cores from the ryupachycephalosaurus package: two point cores, then three Ui abilities.
     * A Zoan given 2, registered before the Spinosaurus and Triceratops fields that follow.
     */
    public static final AkumaNoMiItem RYU_RYU_NO_MI_MODEL_PACHYCEPHALOSAURUS = registerFruit(new AkumaNoMiItem("Ryu Ryu no Mi, Model: Pachycephalosaurus", 2, FruitType.ZOAN,
                new AbilityCore<?>[] {
                        PachycephalosaurusGuardPointAbility.INSTANCE,
                        PachycephalosaurusHeavyPointAbility.INSTANCE,
                        UiZuganAbility.INSTANCE,
                        UiStarAbility.INSTANCE,
                        UiMeteorAbility.INSTANCE
                }
        )
    );

    /**
     * Five cores, with SpinosaurusRideableAbility listed last. Like every core here, it is
     * registered with the fruit, not separately, so removing this field would also stop all five
     * cores from being registered.
     */
    public static final AkumaNoMiItem RYU_RYU_NO_MI_MODEL_SPINOSAURUS = registerFruit(new AkumaNoMiItem("Ryu Ryu no Mi, Model: Spinosaurus", 2, FruitType.ZOAN,
                new AbilityCore<?>[] {
                        SpinosaurusWalkPointAbility.INSTANCE,
                        SpinosaurusHeavyPointAbility.INSTANCE,
                        AncientClawedBarrageAbility.INSTANCE,
                        FrilledTailSpinAbility.INSTANCE,
                        SpinosaurusRideableAbility.INSTANCE
                }
        )
    );

    /**
     * Eight cores for this Zoan, the longest Ryu list apart from Nidhogg's nine. The guard and
     * heavy point cores come first, four named attacks follow, and the rideable core ends the
     * list.
     */
    public static final AkumaNoMiItem RYU_RYU_NO_MI_MODEL_TRICERATOPS = registerFruit(new AkumaNoMiItem("Ryu Ryu no Mi, Model: Triceratops", 2, FruitType.ZOAN,
                new AbilityCore<?>[] {
                        TriceratopsGuardPointAbility.INSTANCE,
                        TriceratopsHeavyPointAbility.INSTANCE,
                        ThreePointChargeAbility.INSTANCE,
                        HelicopterFrillsAbility.INSTANCE,
                        HeliceratopsAbility.INSTANCE,
                        TamaceratopsAbility.INSTANCE,
                        MagnumceratopsAbility.INSTANCE,
                        TriceratopsRideableAbility.INSTANCE
                }
        )
    );

    /**
     * With twenty-one cores, this is the longest ability list in the class, one more than Mochi.
     * The cores come from soru and its cloud, misery, sun and sword subpackages. They are grouped
     * roughly by subpackage, with the four health and passive cores at the end. registerAbilities
     * does not use the subpackages; only array position decides order.
     */
    public static final AkumaNoMiItem SORU_SORU_NO_MI = registerFruit(new AkumaNoMiItem("Soru Soru no Mi", 3, FruitType.PARAMECIA,
                new AbilityCore<?>[] {
                        SoulPocusAbility.INSTANCE,
                        SpecialHomieSunAbility.INSTANCE,
                        SpecialHomieCloudAbility.INSTANCE,
                        SpecialHomieSwordAbility.INSTANCE,
                        MiseryAbility.INSTANCE,
                        HeavenlyFireBlitzAbility.INSTANCE,
                        SolarSovereignSupernovaAbility.INSTANCE,
                        HeavenlyFeuerAbility.INSTANCE,
                        HeavenlyBonBonAbility.INSTANCE,
                        StolenFeuerAbility.INSTANCE,
                        RaiteiAbility.INSTANCE,
                        IndraAbility.INSTANCE,
                        TenmanDaijizaiTenjinAbility.INSTANCE,
                        IkokuAbility.INSTANCE,
                        HahabaAbility.INSTANCE,
                        MaserSaberAbility.INSTANCE,
                        MaserHo2Ability.INSTANCE,
                        SunHomieHealthPassiveAbility.INSTANCE,
                        CloudHomieHealthPassiveAbility.INSTANCE,
                        MiseryHealthPassiveAbility.INSTANCE,
                        CognacPassiveAbility.INSTANCE
                }
        )
    );

    /**
     * The last LOGIA fruit: nine cores from the susu package. GokuroAbility, HijonnaKukuuAbility,
     * ObelisusuAbility and KarasusuAbility are imported apart from the other susu cores, but they
     * are listed here among them and registered in this array order.
     */
    public static final AkumaNoMiItem SUSU_SUSU_NO_MI = registerFruit(new AkumaNoMiItem("Susu Susu no Mi", 3, FruitType.LOGIA,
                new AbilityCore<?>[] {
                        RakuroAbility.INSTANCE,
                        ShokuroAbility.INSTANCE,
                        GokuroAbility.INSTANCE,
                        HijonnaKukuuAbility.INSTANCE,
                        ObelisusuAbility.INSTANCE,
                        KarasusuAbility.INSTANCE,
                        SusuFlyAbility.INSTANCE,
                        SusuLogiaAbility.INSTANCE,
                        SusuImmunityAbility.INSTANCE
                }
        )
    );

    /**
     * Seven cores from the torifalcon package, the fly and assault point cores first and the
     * rideable core last. A Zoan given 2, initialised between the Susu and Nue fruits.
     */
    public static final AkumaNoMiItem TORI_TORI_NO_MI_MODEL_FALCON = registerFruit(new AkumaNoMiItem("Tori Tori no Mi, Model: Falcon", 2, FruitType.ZOAN,
                new AbilityCore<?>[] {
                        FalconFlyPointAbility.INSTANCE,
                        FalconAssaultPointAbility.INSTANCE,
                        FalconFlightAbility.INSTANCE,
                        AirCutterAbility.INSTANCE,
                        TalonCarryAbility.INSTANCE,
                        TobizumeAbility.INSTANCE,
                        FalconRideableAbility.INSTANCE
                }
        )
    );

    /**
     * Seven cores for this MYTHICAL_ZOAN. Like the Falcon list, it starts with fly point, assault
     * point and flight cores, then the named attacks, then the rideable and night vision cores.
     */
    public static final AkumaNoMiItem TORI_TORI_NO_MI_MODEL_NUE = registerFruit(new AkumaNoMiItem("Tori Tori no Mi, Model: Nue", 3, FruitType.MYTHICAL_ZOAN,
                new AbilityCore<?>[] {
                        NueFlyPointAbility.INSTANCE,
                        NueAssaultPointAbility.INSTANCE,
                        NueFlightAbility.INSTANCE,
                        ImperialFlamingSerpentAbility.INSTANCE,
                        ImperialVenomSerpentAbility.INSTANCE,
                        NueRideableAbility.INSTANCE,
                        NueNightVisionAbility.INSTANCE
                }
        )
    );

    /**
     * One of the two fruits given 1 as the second argument, with Batto being the other. Six cores,
     * from walk point to rideable. The Pegasus fruit on the next field has a separate list from
     * the umapegasus package, so the two horse fruits share no core objects in these arrays.
     */
    public static final AkumaNoMiItem UMA_UMA_NO_MI = registerFruit(new AkumaNoMiItem("Uma Uma no Mi", 1, FruitType.ZOAN,
                new AbilityCore<?>[] {
                        UmaWalkPointAbility.INSTANCE,
                        UmaGuardPointAbility.INSTANCE,
                        HorseShoeBuckAbility.INSTANCE,
                        StompingAbility.INSTANCE,
                        HighHorsePowerAbility.INSTANCE,
                        UmaRideableAbility.INSTANCE
                }
        )
    );

    /**
     * Eight cores, all from the umapegasus package. Fly point and guard point are listed first and
     * UmaPegasusRideableAbility last. Built with MYTHICAL_ZOAN and 3.
     */
    public static final AkumaNoMiItem UMA_UMA_NO_MI_MODEL_PEGASUS = registerFruit(new AkumaNoMiItem("Uma Uma no Mi, Model: Pegasus", 3, FruitType.MYTHICAL_ZOAN,
                new AbilityCore<?>[] {
                        PegasusFlyPointAbility.INSTANCE,
                        PegasusGuardPointAbility.INSTANCE,
                        PegasusFlightAbility.INSTANCE,
                        ImpactBuckAbility.INSTANCE,
                        ImpactStompingAbility.INSTANCE,
                        WingSpinAbility.INSTANCE,
                        PegasusBlessingAbility.INSTANCE,
                        UmaPegasusRideableAbility.INSTANCE
                }
        )
    );

    /**
     * Ten cores. BoloBreathAbility, TatsumakiAbility and the two point cores are imported later
     * than the rest of the uoseriyu cores. Their imports are separate, but in this array they are
     * registered in the order written, point cores first.
     */
    public static final AkumaNoMiItem UO_UO_NO_MI_MODEL_SEIRYU = registerFruit(new AkumaNoMiItem("Uo Uo no Mi, Model: Seiryu", 3, FruitType.MYTHICAL_ZOAN,
                new AbilityCore<?>[] {
                        SeiryuFlyPointAbility.INSTANCE,
                        SeiryuHeavyPointAbility.INSTANCE,
                        KaenDaikoAbility.INSTANCE,
                        SeiryuChompAbility.INSTANCE,
                        ShoryuKaenHakkeAbility.INSTANCE,
                        KaifuAbility.INSTANCE,
                        BoloBreathAbility.INSTANCE,
                        TatsumakiAbility.INSTANCE,
                        SeiryuFlightPassiveAbility.INSTANCE,
                        SeriyuRideableAbility.INSTANCE
                }
        )
    );

    /**
     * The only MYTHICAL_ZOAN fruit given 2 instead of 3. All six cores come from the
     * uoseriyu.artificial subpackage and are separate classes from the Seiryu cores above. The two
     * fruits therefore register distinct core objects.
     */
    public static final AkumaNoMiItem UO_UO_NO_MI_MODEL_ARTIFICIAL_SEIRYU = registerFruit(new AkumaNoMiItem("Uo Uo no Mi, Model: Artificial Seiryu", 2, FruitType.MYTHICAL_ZOAN,
                new AbilityCore<?>[] {
                        ArtificialSeiryuHeavyPointAbility.INSTANCE,
                        ArtificialSeiryuFlyPointAbility.INSTANCE,
                        ArtificialSeiryuChompAbility.INSTANCE,
                        ArtificialKaifuAbility.INSTANCE,
                        ArtificialSeiryuFlightPassiveAbility.INSTANCE,
                        ArtificialSeriyuRideableAbility.INSTANCE
                }
        )
    );

    /**
     * The last fruit, and the shortest list, with three cores. Every fruit field is initialised
     * before MARINE_EXTRA_ABILITIES, so once any loyalty ability is registered, every fruit, this
     * one included, has already gone through registerFruit.
     */
    public static final AkumaNoMiItem NOMI_NOMI_NO_MI = registerFruit(new AkumaNoMiItem("Nomi Nomi no Mi", 3, FruitType.PARAMECIA,
                new AbilityCore<?>[] {
                        BrainGrowthAbility.INSTANCE,
                        StellaSplitAbility.INSTANCE,
                        LearningProwessAbility.INSTANCE
                }
        )
    );

    /**
     * Abilities unlocked by loyalty rather than by a fruit (CartLoyaltyEvents): marines get the
     * first list, revolutionaries the second. Both are registered like a fruit's abilities.
     */
    public static final AbilityCore<?>[] MARINE_EXTRA_ABILITIES = new AbilityCore<?>[] {
            FleetAdmiralPassiveBonusAbility.INSTANCE,
            PacifistaReinforcementsAbility.INSTANCE
    };

    /**
     * Declared above the final static block, so both loyalty arrays are already assigned when that
     * block reads them. If this field were moved below the block, registerAbilities would receive
     * null, and Arrays.stream would throw, aborting class initialisation.
     */
    public static final AbilityCore<?>[] REV_ABILITIES = new AbilityCore<?>[] {
            RallyingFlagAbility.INSTANCE,
            SupremeCommanderPassiveBonusAbility.INSTANCE
    };

    static {
        // Passed directly to registerAbilities, not through registerFruit, so no item or lang
        // entry is created: only the two cores reach CartRegistry. This runs after every fruit
        // field, as the last static block in source order.
        registerAbilities(MARINE_EXTRA_ABILITIES);
        // Registered after the marine list. Each loyalty list is walked in order through the same
        // null filter used for fruit abilities. With this line, class initialisation is complete,
        // and register can then attach CartRegistry.ABILITIES to the bus.
        registerAbilities(REV_ABILITIES);
    }
}
