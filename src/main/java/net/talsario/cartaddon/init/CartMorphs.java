/*
 * Declares the addon's morph forms as static RegistryObject<MorphInfo> fields, each built by
 * CartRegistry.registerMorph from a lower-case key and a constructor reference to a MorphInfo
 * subclass, and attaches CartRegistry.MORPHS to the mod bus in register. Each MorphInfo reports
 * its form through getForm(), supplies a client renderer factory and may set a camera zoom, as the
 * two zan giri classes show. Most fields register one new form, while NIDHOGG_HEAVY and
 * CANDLE_CHAMPION only point at an entry registered elsewhere, so code using them gets that shared
 * form. Key styles vary, some with a "_point" suffix and some without.
 */
package net.talsario.cartaddon.init;

import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.entities.zoans.AbareHimatsuriMorphInfo;
import net.talsario.cartaddon.entities.zoans.AdvancedBisuHeiMorphInfo;
import net.talsario.cartaddon.entities.zoans.AntiAdmiralSuitMorphInfo;
import net.talsario.cartaddon.entities.zoans.AriaKnightFormMorphInfo;
import net.talsario.cartaddon.entities.zoans.BattoFlyPointMorphInfo;
import net.talsario.cartaddon.entities.zoans.BattoHeavyPointInfo;
import net.talsario.cartaddon.entities.zoans.BigFatherMorphInfo;
import net.talsario.cartaddon.entities.zoans.BigFatherTreadsMorphInfo;
import net.talsario.cartaddon.entities.zoans.CarvedMochiMorphInfo;
import net.talsario.cartaddon.entities.zoans.CarvedRollingMochiMorphInfo;
import net.talsario.cartaddon.entities.zoans.CerberusGuardPointMorphInfo;
import net.talsario.cartaddon.entities.zoans.CerberusHeadlessMorphInfo;
import net.talsario.cartaddon.entities.zoans.CerberusHeavyPointMorphInfo;
import net.talsario.cartaddon.entities.zoans.DanukiBrainPointInfo;
import net.talsario.cartaddon.entities.zoans.DanukiWalkPointInfo;
import net.talsario.cartaddon.entities.zoans.DistortionFutureMorphInfo;
import net.talsario.cartaddon.entities.zoans.ElectricShockBlueMorphInfo2;
import net.talsario.cartaddon.entities.zoans.FalconAssaultMorphInfo;
import net.talsario.cartaddon.entities.zoans.FalconFlyMorphInfo;
import net.talsario.cartaddon.entities.zoans.FashionPuncMorphInfo;
import net.talsario.cartaddon.entities.zoans.GatlingMochiMorphInfo;
import net.talsario.cartaddon.entities.zoans.GeneralFrankyMorphInfo;
import net.talsario.cartaddon.entities.zoans.GoldenTesoroMorphInfo;
import net.talsario.cartaddon.entities.zoans.GomaNoSoMorphInfo;
import net.talsario.cartaddon.entities.zoans.GonBombaMorphInfo;
import net.talsario.cartaddon.entities.zoans.Head10MorphInfo;
import net.talsario.cartaddon.entities.zoans.Head1MorphInfo;
import net.talsario.cartaddon.entities.zoans.Head2MorphInfo;
import net.talsario.cartaddon.entities.zoans.Head3MorphInfo;
import net.talsario.cartaddon.entities.zoans.Head4MorphInfo;
import net.talsario.cartaddon.entities.zoans.Head5MorphInfo;
import net.talsario.cartaddon.entities.zoans.Head6MorphInfo;
import net.talsario.cartaddon.entities.zoans.Head7MorphInfo;
import net.talsario.cartaddon.entities.zoans.Head8MorphInfo;
import net.talsario.cartaddon.entities.zoans.Head9MorphInfo;
import net.talsario.cartaddon.entities.zoans.HebiAnacondaHeavyMorphInfo;
import net.talsario.cartaddon.entities.zoans.HebiAnacondaSlitherMorphInfo;
import net.talsario.cartaddon.entities.zoans.HebiKingCobraHeavyMorphInfo;
import net.talsario.cartaddon.entities.zoans.HebiKingCobraSlitherMorphInfo;
import net.talsario.cartaddon.entities.zoans.InuOkuchiHeavyMorphInfo;
import net.talsario.cartaddon.entities.zoans.InuOkuchiWalkMorphInfo;
import net.talsario.cartaddon.entities.zoans.InuWolfHeavyMorphInfo;
import net.talsario.cartaddon.entities.zoans.InuWolfWalkMorphInfo;
import net.talsario.cartaddon.entities.zoans.IshiKatachiMorphInfo;
import net.talsario.cartaddon.entities.zoans.JackalPartialMorphInfo;
import net.talsario.cartaddon.entities.zoans.JackalWalkMorphInfo;
import net.talsario.cartaddon.entities.zoans.KabutomushiFlyPointMorphInfo;
import net.talsario.cartaddon.entities.zoans.KabutomushiPartialMorphInfo;
import net.talsario.cartaddon.entities.zoans.KaishinMorphInfo;
import net.talsario.cartaddon.entities.zoans.KakuMochiMorphInfo;
import net.talsario.cartaddon.entities.zoans.KashiwaMochiMorphInfo;
import net.talsario.cartaddon.entities.zoans.KinnikuMoriMoriMorphInfo;
import net.talsario.cartaddon.entities.zoans.KitsunePartialMorphInfo;
import net.talsario.cartaddon.entities.zoans.KitsuneWalkMorphInfo;
import net.talsario.cartaddon.entities.zoans.KumoRosamygaleLegMorphInfo;
import net.talsario.cartaddon.entities.zoans.KumoRosamygaleWalkMorphInfo;
import net.talsario.cartaddon.entities.zoans.KuriMochiMorphInfo;
import net.talsario.cartaddon.entities.zoans.KyassuruTankuMorphInfo;
import net.talsario.cartaddon.entities.zoans.MajinMorphInfo;
import net.talsario.cartaddon.entities.zoans.MannenYukiMorphInfo;
import net.talsario.cartaddon.entities.zoans.MelodySurfMorphInfo;
import net.talsario.cartaddon.entities.zoans.MiniMorphInfo;
import net.talsario.cartaddon.entities.zoans.MochiTsukiMorphInfo;
import net.talsario.cartaddon.entities.zoans.MoriArmMorphInfo;
import net.talsario.cartaddon.entities.zoans.MoriFlyMorphInfo;
import net.talsario.cartaddon.entities.zoans.MosaDefenseMorphInfo;
import net.talsario.cartaddon.entities.zoans.MusoDonutSlamMorphInfo;
import net.talsario.cartaddon.entities.zoans.MusoMochiHadanMorphInfo;
import net.talsario.cartaddon.entities.zoans.NewHitoDaibutsuMorphInfo;
import net.talsario.cartaddon.entities.zoans.NewVenomDemonMorphInfo;
import net.talsario.cartaddon.entities.zoans.NidhoggFlyMorphInfo;
import net.talsario.cartaddon.entities.zoans.NoShockTaimoMorphInfo;
import net.talsario.cartaddon.entities.zoans.NueAssaultPointMorphInfo;
import net.talsario.cartaddon.entities.zoans.NueFlyPointMorphInfo;
import net.talsario.cartaddon.entities.zoans.OnyudoHeavyMorphInfo;
import net.talsario.cartaddon.entities.zoans.OrochiHeavyPointMorphInfo;
import net.talsario.cartaddon.entities.zoans.OrochiSlitherPointMorphInfo;
import net.talsario.cartaddon.entities.zoans.PachycephalosaurusGuardPointMorphInfo;
import net.talsario.cartaddon.entities.zoans.PachycephalosaurusHeavyPointMorphInfo;
import net.talsario.cartaddon.entities.zoans.PoisonPinkMorphInfo2;
import net.talsario.cartaddon.entities.zoans.PunkRottenMorphInfo;
import net.talsario.cartaddon.entities.zoans.RatatoskrBrainPointMorphInfo;
import net.talsario.cartaddon.entities.zoans.RatatoskrHeavyPointMorphInfo;
import net.talsario.cartaddon.entities.zoans.ReworkedPunkCornaDioMorphInfo;
import net.talsario.cartaddon.entities.zoans.ReworkedPunkGibsonMorphInfo;
import net.talsario.cartaddon.entities.zoans.ReworkedVoltAmaruMorphInfo;
import net.talsario.cartaddon.entities.zoans.RollingMochiMorphInfo;
import net.talsario.cartaddon.entities.zoans.RyuKirinFlyMorphInfo;
import net.talsario.cartaddon.entities.zoans.RyuKirinHeavyAltMorphInfo;
import net.talsario.cartaddon.entities.zoans.RyuKirinHeavyMorphInfo;
import net.talsario.cartaddon.entities.zoans.SaberTigerHeavyMorphInfo;
import net.talsario.cartaddon.entities.zoans.SaberTigerWalkMorphInfo;
import net.talsario.cartaddon.entities.zoans.SparClawMorphInfo;
import net.talsario.cartaddon.entities.zoans.SparklingRedMorphInfo2;
import net.talsario.cartaddon.entities.zoans.SpikeBallMorphInfo;
import net.talsario.cartaddon.entities.zoans.SpikeHairMorphInfo;
import net.talsario.cartaddon.entities.zoans.SpinosaurusHeavyMorphInfo;
import net.talsario.cartaddon.entities.zoans.SpinosaurusWalkMorphInfo;
import net.talsario.cartaddon.entities.zoans.SpiralHollowMorphInfo;
import net.talsario.cartaddon.entities.zoans.StealthBlackMorphInfo2;
import net.talsario.cartaddon.entities.zoans.SupremeSmashingMochiMorphInfo;
import net.talsario.cartaddon.entities.zoans.SuzumebachiFlyPointMorphInfo;
import net.talsario.cartaddon.entities.zoans.SuzumebachiPartialMorphInfo;
import net.talsario.cartaddon.entities.zoans.TogeDoppingMorphInfo;
import net.talsario.cartaddon.entities.zoans.ToriPhoenixGroundMorphInfo;
import net.talsario.cartaddon.entities.zoans.TriceratopsGuardMorphInfo;
import net.talsario.cartaddon.entities.zoans.TriceratopsHeavyMorphInfo;
import net.talsario.cartaddon.entities.zoans.UmaGuardMorphInfo;
import net.talsario.cartaddon.entities.zoans.UmaPegasusFlyMorphInfo;
import net.talsario.cartaddon.entities.zoans.UmaPegasusGuardMorphInfo;
import net.talsario.cartaddon.entities.zoans.UmaWalkMorphInfo;
import net.talsario.cartaddon.entities.zoans.UnionArmadaMorphInfo;
import net.talsario.cartaddon.entities.zoans.UoKaenDaikoMorphInfo;
import net.talsario.cartaddon.entities.zoans.UoSeiryuFlyPointMorphInfo;
import net.talsario.cartaddon.entities.zoans.UoSeiryuHeavyMorphInfo;
import net.talsario.cartaddon.entities.zoans.UoSeiryuHeavyPartial2MorphInfo;
import net.talsario.cartaddon.entities.zoans.UoSeiryuHeavyPartialMorphInfo;
import net.talsario.cartaddon.entities.zoans.VampireAssaultPointMorphInfo;
import net.talsario.cartaddon.entities.zoans.VampireFlyPointMorphInfo;
import net.talsario.cartaddon.entities.zoans.WinchGreenMorphInfo2;
import net.talsario.cartaddon.entities.zoans.YakiMochiMorphInfo;
import net.talsario.cartaddon.entities.zoans.ZanGiriMochiMorphInfo2;
import net.talsario.cartaddon.entities.zoans.ZanGiriMochiMorphInfo;
import net.talsario.cartaddon.entities.zoans.ZanGiriMochiNewMorphInfo;
import net.talsario.cartaddon.entities.zoans.ArrowGlovesMorphInfo;
import net.talsario.cartaddon.entities.zoans.ClankArmorMorphInfo;
import net.talsario.cartaddon.entities.zoans.ReworkedPhoenixAssaultMorphInfo;
import net.talsario.cartaddon.entities.zoans.ReworkedPhoenixFlyMorphInfo;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModMorphs;

/**
 * Registry of morph forms. Each key here equals the getForm() value of its morph info, for example
 * "zan_giri_mochi2" and ZanGiriMochiMorphInfo2. When renaming, change both together so the form
 * and its registry entry still name the same thing.
 */
public class CartMorphs
{

    /**
     * Calling this static method loads the class first. Every field below is initialized at that
     * point, even though the fields are declared after this method, so all morphs are queued
     * before MORPHS is attached to the bus.
     */
    public static void register(IEventBus bus)
    {
        // Only the addon's morph register is attached here; entries reached through ModMorphs,
        // such as CANDLE_CHAMPION, belong to the host's own register and are not attached by this
        // call.
        CartRegistry.MORPHS.register(bus);
    }

    /**
     * Keys are lower snake case. Changing one changes the registry id of that form, which is
     * separate from the field name.
     */
    public static final RegistryObject<MorphInfo> GON_BOMBA = CartRegistry.registerMorph("gon_bomba", GonBombaMorphInfo::new);
    /**
     * Each constructor reference is called by the registry, not here, so the classes rely on a
     * no-argument constructor; the zan giri classes, for example, declare none and use the
     * default.
     */
    public static final RegistryObject<MorphInfo> GOLDEN_TESORO = CartRegistry.registerMorph("golden_tesoro", GoldenTesoroMorphInfo::new);
    public static final RegistryObject<MorphInfo> KINNIKU_MORI_MORI = CartRegistry.registerMorph("kinniku_mori_mori", KinnikuMoriMoriMorphInfo::new);
    public static final RegistryObject<MorphInfo> DISTORTION_FUTURE = CartRegistry.registerMorph("distortion_future", DistortionFutureMorphInfo::new);
    public static final RegistryObject<MorphInfo> UNION_ARMADA = CartRegistry.registerMorph("union_armada", UnionArmadaMorphInfo::new);
    public static final RegistryObject<MorphInfo> MINI = CartRegistry.registerMorph("mini", MiniMorphInfo::new);
    public static final RegistryObject<MorphInfo> MORI_ARM = CartRegistry.registerMorph("mori_arm", MoriArmMorphInfo::new);
    public static final RegistryObject<MorphInfo> MORI_FLY = CartRegistry.registerMorph("mori_fly", MoriFlyMorphInfo::new);
    // Mochi
    public static final RegistryObject<MorphInfo> ZAN_GIRI_MOCHI = CartRegistry.registerMorph("zan_giri_mochi", ZanGiriMochiMorphInfo::new);
    /**
     * The two zan giri variants share a camera zoom of 18 and both return null from getModel; they
     * differ in their renderer, ZanGiriMochiRenderer against ZanGiriMochiRenderer2, and in the
     * ability getDisplayName reads its text from.
     */
    public static final RegistryObject<MorphInfo> ZAN_GIRI_MOCHI2 = CartRegistry.registerMorph("zan_giri_mochi2", ZanGiriMochiMorphInfo2::new);
    public static final RegistryObject<MorphInfo> KURI_MOCHI = CartRegistry.registerMorph("kuri_mochi", KuriMochiMorphInfo::new);
    public static final RegistryObject<MorphInfo> YAKI_MOCHI = CartRegistry.registerMorph("yaki_mochi", YakiMochiMorphInfo::new);
    public static final RegistryObject<MorphInfo> KAKU_MOCHI = CartRegistry.registerMorph("kaku_mochi", KakuMochiMorphInfo::new);
    
    public static final RegistryObject<MorphInfo> BIG_FATHER = CartRegistry.registerMorph("big_father", BigFatherMorphInfo::new);
    /**
     * BIG_FATHER_TREADS is a separate form with its own key and class, not a state kept inside
     * BIG_FATHER.
     */
    public static final RegistryObject<MorphInfo> BIG_FATHER_TREADS = CartRegistry.registerMorph("big_father_treads", BigFatherTreadsMorphInfo::new);
    /**
     * The field is named KYASSURU_TANK but the key is "kyassuru_tanku". Only the key is
     * registered.
     */
    public static final RegistryObject<MorphInfo> KYASSURU_TANK = CartRegistry.registerMorph("kyassuru_tanku", KyassuruTankuMorphInfo::new);
    /**
     * The batto pair shows the mixed key styles: "batto_fly" has no "_point" suffix while
     * "batto_heavy_point" has one, and the class names do not decide which, so each key has to be
     * checked as written.
     */
    public static final RegistryObject<MorphInfo> BATTO_FLY = CartRegistry.registerMorph("batto_fly", BattoFlyPointMorphInfo::new);
    /**
     * BattoHeavyPointInfo lacks the MorphInfo suffix of its neighbours but is registered in the
     * same way.
     */
    public static final RegistryObject<MorphInfo> BATTO_HEAVY_POINT = CartRegistry.registerMorph("batto_heavy_point", BattoHeavyPointInfo::new);
    /**
     * MAJIN_CONTROL registers MajinMorphInfo under "majin_control"; the "_control" part exists
     * only in the key and the field, not in the class name.
     */
    public static final RegistryObject<MorphInfo> MAJIN_CONTROL = CartRegistry.registerMorph("majin_control", MajinMorphInfo::new);
    
    /**
     * These fields drop the Inu prefix of their classes, and the keys follow the field names.
     */
    public static final RegistryObject<MorphInfo> OKUCHI_HEAVY = CartRegistry.registerMorph("okuchi_heavy", InuOkuchiHeavyMorphInfo::new);
    /**
     * OKUCHI_HEAVY and OKUCHI_WALK are two separate forms; the wolf forms of the Inu classes are
     * registered further down as WOLF_WALK and WOLF_HEAVY in the same key style.
     */
    public static final RegistryObject<MorphInfo> OKUCHI_WALK = CartRegistry.registerMorph("okuchi_walk", InuOkuchiWalkMorphInfo::new);
    
    /**
     * Declaration order only sets the order in which registrations run, so ADVANCED_BISU_HEI
     * sitting between the okuchi and zan giri entries changes nothing about it.
     */
    public static final RegistryObject<MorphInfo> ADVANCED_BISU_HEI = CartRegistry.registerMorph("advanced_bisu_hei", AdvancedBisuHeiMorphInfo::new);
    
    /**
     * Declared apart from the other zan giri entries. Its key "zan_giri_mochi_new" matches
     * getForm() in ZanGiriMochiNewMorphInfo.
     */
    public static final RegistryObject<MorphInfo> ZAN_GIRI_MOCHI_NEW = CartRegistry.registerMorph("zan_giri_mochi_new", ZanGiriMochiNewMorphInfo::new);
    /**
     * The remaining mochi forms, nine entries from SUPREME_SMASHING_MOCHI to MUSO_DONUT_SLAM, each
     * with its own MorphInfo class and a key written from its field name.
     */
    public static final RegistryObject<MorphInfo> SUPREME_SMASHING_MOCHI = CartRegistry.registerMorph("supreme_smashing_mochi", SupremeSmashingMochiMorphInfo::new);
    public static final RegistryObject<MorphInfo> CARVED_MOCHI = CartRegistry.registerMorph("carved_mochi", CarvedMochiMorphInfo::new);
    public static final RegistryObject<MorphInfo> CARVED_ROLLING_MOCHI = CartRegistry.registerMorph("carved_rolling_mochi", CarvedRollingMochiMorphInfo::new);
    public static final RegistryObject<MorphInfo> ROLLING_MOCHI = CartRegistry.registerMorph("rolling_mochi", RollingMochiMorphInfo::new);
    public static final RegistryObject<MorphInfo> GATLING_MOCHI = CartRegistry.registerMorph("gatling_mochi", GatlingMochiMorphInfo::new);
    public static final RegistryObject<MorphInfo> MOCHI_TSUKI = CartRegistry.registerMorph("mochi_tsuki", MochiTsukiMorphInfo::new);
    public static final RegistryObject<MorphInfo> MUSO_MOCHI_HADAN = CartRegistry.registerMorph("muso_mochi_hadan", MusoMochiHadanMorphInfo::new);
    public static final RegistryObject<MorphInfo> KASHIWA_MOCHI = CartRegistry.registerMorph("kashiwa_mochi", KashiwaMochiMorphInfo::new);
    public static final RegistryObject<MorphInfo> MUSO_DONUT_SLAM = CartRegistry.registerMorph("muso_donut_slam", MusoDonutSlamMorphInfo::new);
    
    /**
     * The wolf keys put the form second, "wolf_walk" and "wolf_heavy", matching the okuchi keys
     * above; their classes are InuWolfWalkMorphInfo and InuWolfHeavyMorphInfo.
     */
    public static final RegistryObject<MorphInfo> WOLF_WALK = CartRegistry.registerMorph("wolf_walk", InuWolfWalkMorphInfo::new);
    public static final RegistryObject<MorphInfo> WOLF_HEAVY = CartRegistry.registerMorph("wolf_heavy", InuWolfHeavyMorphInfo::new);

    public static final RegistryObject<MorphInfo> ABARE_HIMATSURI = CartRegistry.registerMorph("abare_himatsuri", AbareHimatsuriMorphInfo::new);
    public static final RegistryObject<MorphInfo> ANTI_ADMIRAL_SUIT = CartRegistry.registerMorph("anti_admiral_suit", AntiAdmiralSuitMorphInfo::new);
    public static final RegistryObject<MorphInfo> ARIA_KNIGHT_FORM = CartRegistry.registerMorph("aria_knight_form", AriaKnightFormMorphInfo::new);
    public static final RegistryObject<MorphInfo> FASHION_PUNC = CartRegistry.registerMorph("fashion_punc", FashionPuncMorphInfo::new);
    public static final RegistryObject<MorphInfo> GENERAL_FRANKY = CartRegistry.registerMorph("general_franky", GeneralFrankyMorphInfo::new);
    public static final RegistryObject<MorphInfo> GOMA_NO_SO = CartRegistry.registerMorph("goma_no_so", GomaNoSoMorphInfo::new);
    /**
     * HITO_DAIBUTSU_NEW registers under the short key "daibutsu", which shares only its last word
     * with the field and none of the "New" in its class, so a lookup by key must use "daibutsu".
     */
    public static final RegistryObject<MorphInfo> HITO_DAIBUTSU_NEW = CartRegistry.registerMorph("daibutsu", NewHitoDaibutsuMorphInfo::new);
    public static final RegistryObject<MorphInfo> ISHI_KATACHI = CartRegistry.registerMorph("ishi_katachi", IshiKatachiMorphInfo::new);
    public static final RegistryObject<MorphInfo> KAISHIN = CartRegistry.registerMorph("kaishin", KaishinMorphInfo::new);
    public static final RegistryObject<MorphInfo> MANNEN_YUKI = CartRegistry.registerMorph("mannen_yuki", MannenYukiMorphInfo::new);
    public static final RegistryObject<MorphInfo> MELODY_SURF = CartRegistry.registerMorph("melody_surf", MelodySurfMorphInfo::new);
    public static final RegistryObject<MorphInfo> MOSA_DEFENSE = CartRegistry.registerMorph("mosa_defense", MosaDefenseMorphInfo::new);
    public static final RegistryObject<MorphInfo> NO_SHOCK_TAIMO = CartRegistry.registerMorph("no_shock_taimo", NoShockTaimoMorphInfo::new);
    public static final RegistryObject<MorphInfo> SPAR_CLAW = CartRegistry.registerMorph("spar_claw", SparClawMorphInfo::new);
    public static final RegistryObject<MorphInfo> SPIRAL_HOLLOW = CartRegistry.registerMorph("spiral_hollow", SpiralHollowMorphInfo::new);
    public static final RegistryObject<MorphInfo> SPIKE_BALL = CartRegistry.registerMorph("spike_ball", SpikeBallMorphInfo::new);
    public static final RegistryObject<MorphInfo> SPIKE_HAIR = CartRegistry.registerMorph("spike_hair", SpikeHairMorphInfo::new);
    public static final RegistryObject<MorphInfo> TOGE_DOPPING = CartRegistry.registerMorph("toge_dopping", TogeDoppingMorphInfo::new);
    /**
     * VENOM_DEMON2 is registered as "new_venom_demon", following its class NewVenomDemonMorphInfo
     * rather than the field's trailing 2.
     */
    public static final RegistryObject<MorphInfo> VENOM_DEMON2 = CartRegistry.registerMorph("new_venom_demon", NewVenomDemonMorphInfo::new);
    /**
     * The Reworked classes are registered under plain keys: ReworkedVoltAmaruMorphInfo as
     * "volt_amaru", and the punk Gibson and Corna Dio forms as "punk_gibson" and "punk_corna_dio",
     * with no "reworked" in any key.
     */
    public static final RegistryObject<MorphInfo> VOLT_AMARU = CartRegistry.registerMorph("volt_amaru", ReworkedVoltAmaruMorphInfo::new);
    public static final RegistryObject<MorphInfo> PUNK_ROTTEN = CartRegistry.registerMorph("punk_rotten", PunkRottenMorphInfo::new);
    public static final RegistryObject<MorphInfo> PUNK_GIBSON = CartRegistry.registerMorph("punk_gibson", ReworkedPunkGibsonMorphInfo::new);
    public static final RegistryObject<MorphInfo> PUNK_CORNA_DIO = CartRegistry.registerMorph("punk_corna_dio", ReworkedPunkCornaDioMorphInfo::new);

    // Brain growth heads
    public static final RegistryObject<MorphInfo> HEAD1 = CartRegistry.registerMorph("head1", Head1MorphInfo::new);
    /**
     * Ten head forms, "head1" to "head10", one class each, where the number in the key matches the
     * class, so Head7MorphInfo is "head7".
     */
    public static final RegistryObject<MorphInfo> HEAD2 = CartRegistry.registerMorph("head2", Head2MorphInfo::new);
    public static final RegistryObject<MorphInfo> HEAD3 = CartRegistry.registerMorph("head3", Head3MorphInfo::new);
    public static final RegistryObject<MorphInfo> HEAD4 = CartRegistry.registerMorph("head4", Head4MorphInfo::new);
    public static final RegistryObject<MorphInfo> HEAD5 = CartRegistry.registerMorph("head5", Head5MorphInfo::new);
    public static final RegistryObject<MorphInfo> HEAD6 = CartRegistry.registerMorph("head6", Head6MorphInfo::new);
    public static final RegistryObject<MorphInfo> HEAD7 = CartRegistry.registerMorph("head7", Head7MorphInfo::new);
    public static final RegistryObject<MorphInfo> HEAD8 = CartRegistry.registerMorph("head8", Head8MorphInfo::new);
    public static final RegistryObject<MorphInfo> HEAD9 = CartRegistry.registerMorph("head9", Head9MorphInfo::new);
    public static final RegistryObject<MorphInfo> HEAD10 = CartRegistry.registerMorph("head10", Head10MorphInfo::new);

    /**
     * Modified human suits: the MorphInfo2 set (shared RaidSuitRenderer). The first set reports
     * the same forms and is not registered.
     */
    public static final RegistryObject<MorphInfo> ELECTRIC_SHOCK_BLUE = CartRegistry.registerMorph("electric_shock_blue", ElectricShockBlueMorphInfo2::new);
    /**
     * The five keys are the suit colours alone, without the 2 of their classes, so
     * PoisonPinkMorphInfo2 is registered as "poison_pink".
     */
    public static final RegistryObject<MorphInfo> POISON_PINK = CartRegistry.registerMorph("poison_pink", PoisonPinkMorphInfo2::new);
    public static final RegistryObject<MorphInfo> SPARKLING_RED = CartRegistry.registerMorph("sparkling_red", SparklingRedMorphInfo2::new);
    public static final RegistryObject<MorphInfo> STEALTH_BLACK = CartRegistry.registerMorph("stealth_black", StealthBlackMorphInfo2::new);
    public static final RegistryObject<MorphInfo> WINCH_GREEN = CartRegistry.registerMorph("winch_green", WinchGreenMorphInfo2::new);

    // Zoans
    public static final RegistryObject<MorphInfo> ANACONDA_HEAVY = CartRegistry.registerMorph("anaconda_heavy_point", HebiAnacondaHeavyMorphInfo::new);
    /**
     * The anaconda and king cobra keys keep the "_point" suffix, unlike several later zoan keys
     * such as "kitsune_walk" or "uma_walk".
     */
    public static final RegistryObject<MorphInfo> ANACONDA_SLITHER = CartRegistry.registerMorph("anaconda_slither_point", HebiAnacondaSlitherMorphInfo::new);
    public static final RegistryObject<MorphInfo> KING_COBRA_HEAVY = CartRegistry.registerMorph("king_cobra_heavy_point", HebiKingCobraHeavyMorphInfo::new);
    /**
     * HebiKingCobraSlitherMorphInfo reports the form "anaconda_slither_point", which ANACONDA_SLITHER
     * already registers, so this entry takes its own key.
     */
    public static final RegistryObject<MorphInfo> KING_COBRA_SLITHER = CartRegistry.registerMorph("king_cobra_slither_point", HebiKingCobraSlitherMorphInfo::new);
    /**
     * The orochi keys follow the same heavy and slither pattern as the hebi forms above, both with
     * "_point".
     */
    public static final RegistryObject<MorphInfo> OROCHI_HEAVY = CartRegistry.registerMorph("orochi_heavy_point", OrochiHeavyPointMorphInfo::new);
    public static final RegistryObject<MorphInfo> OROCHI_SLITHER = CartRegistry.registerMorph("orochi_slither_point", OrochiSlitherPointMorphInfo::new);
    public static final RegistryObject<MorphInfo> CERBERUS_GUARD = CartRegistry.registerMorph("cerberus_guard_point", CerberusGuardPointMorphInfo::new);
    /**
     * CERBERUS_HEADLESS has no "_point" suffix, while the guard and heavy cerberus keys around it
     * do.
     */
    public static final RegistryObject<MorphInfo> CERBERUS_HEADLESS = CartRegistry.registerMorph("cerberus_headless", CerberusHeadlessMorphInfo::new);
    public static final RegistryObject<MorphInfo> CERBERUS_HEAVY = CartRegistry.registerMorph("cerberus_heavy_point", CerberusHeavyPointMorphInfo::new);
    /**
     * DanukiBrainPointInfo and DanukiWalkPointInfo also lack the MorphInfo suffix, yet register
     * the same way as the classes around them.
     */
    public static final RegistryObject<MorphInfo> DANUKI_BRAIN = CartRegistry.registerMorph("danuki_brain_point", DanukiBrainPointInfo::new);
    public static final RegistryObject<MorphInfo> DANUKI_WALK = CartRegistry.registerMorph("danuki_walk_point", DanukiWalkPointInfo::new);
    /**
     * JACKAL_HEAVY registers JackalPartialMorphInfo under "jackal_heavy_point": the class says
     * partial while the key and field say heavy. KITSUNE_HYBRID, KABUTOMUSHI_HORN and
     * SUZUMEBACHI_STINGER likewise register Partial classes under other words.
     */
    public static final RegistryObject<MorphInfo> JACKAL_HEAVY = CartRegistry.registerMorph("jackal_heavy_point", JackalPartialMorphInfo::new);
    public static final RegistryObject<MorphInfo> JACKAL_WALK = CartRegistry.registerMorph("jackal_walk_point", JackalWalkMorphInfo::new);
    public static final RegistryObject<MorphInfo> KITSUNE_HYBRID = CartRegistry.registerMorph("kitsune_hybrid_point", KitsunePartialMorphInfo::new);
    public static final RegistryObject<MorphInfo> KITSUNE_WALK = CartRegistry.registerMorph("kitsune_walk", KitsuneWalkMorphInfo::new);
    /**
     * The falcon keys have no "_point" suffix, while the nue keys beside them do.
     */
    public static final RegistryObject<MorphInfo> FALCON_ASSAULT = CartRegistry.registerMorph("falcon_assault", FalconAssaultMorphInfo::new);
    public static final RegistryObject<MorphInfo> FALCON_FLY = CartRegistry.registerMorph("falcon_fly", FalconFlyMorphInfo::new);
    public static final RegistryObject<MorphInfo> NUE_ASSAULT = CartRegistry.registerMorph("nue_assault_point", NueAssaultPointMorphInfo::new);
    public static final RegistryObject<MorphInfo> NUE_FLY = CartRegistry.registerMorph("nue_fly_point", NueFlyPointMorphInfo::new);
    /**
     * PHOENIX_ASSAULT_GROUND uses ToriPhoenixGroundMorphInfo, not one of the Reworked phoenix
     * classes used by the two entries below it.
     */
    public static final RegistryObject<MorphInfo> PHOENIX_ASSAULT_GROUND = CartRegistry.registerMorph("phoenix_assault_ground", ToriPhoenixGroundMorphInfo::new);
    /**
     * The reworked phoenix's winged hybrid in the air (its ground form is PHOENIX_ASSAULT_GROUND)
     * and its full bird.
     */
    public static final RegistryObject<MorphInfo> PHOENIX_ASSAULT = CartRegistry.registerMorph("phoenix_assault", ReworkedPhoenixAssaultMorphInfo::new);
    public static final RegistryObject<MorphInfo> PHOENIX_FLY = CartRegistry.registerMorph("phoenix_fly", ReworkedPhoenixFlyMorphInfo::new);
    public static final RegistryObject<MorphInfo> KABUTOMUSHI_FLY = CartRegistry.registerMorph("kabutomushi_fly_point", KabutomushiFlyPointMorphInfo::new);
    public static final RegistryObject<MorphInfo> KABUTOMUSHI_HORN = CartRegistry.registerMorph("kabutomushi_horn_point", KabutomushiPartialMorphInfo::new);
    public static final RegistryObject<MorphInfo> SUZUMEBACHI_FLY = CartRegistry.registerMorph("suzumebachi_fly_point", SuzumebachiFlyPointMorphInfo::new);
    public static final RegistryObject<MorphInfo> SUZUMEBACHI_STINGER = CartRegistry.registerMorph("suzumebachi_stinger_point", SuzumebachiPartialMorphInfo::new);
    /**
     * The rosamygale keys drop the Kumo prefix of their classes, and the leg form comes from
     * KumoRosamygaleLegMorphInfo.
     */
    public static final RegistryObject<MorphInfo> ROSAMYGALE_LEG = CartRegistry.registerMorph("rosamygale_leg_point", KumoRosamygaleLegMorphInfo::new);
    public static final RegistryObject<MorphInfo> ROSAMYGALE_WALK = CartRegistry.registerMorph("rosamygale_walk_point", KumoRosamygaleWalkMorphInfo::new);
    public static final RegistryObject<MorphInfo> SABER_TIGER_HEAVY = CartRegistry.registerMorph("saber_tiger_heavy_point", SaberTigerHeavyMorphInfo::new);
    public static final RegistryObject<MorphInfo> SABER_TIGER_WALK = CartRegistry.registerMorph("saber_tiger_walk_point", SaberTigerWalkMorphInfo::new);
    /**
     * The ratatoskr keys drop "_point" although both classes carry Point in their names, so a
     * lookup for "ratatoskr_brain_point" finds no entry here.
     */
    public static final RegistryObject<MorphInfo> RATATOSKR_BRAIN = CartRegistry.registerMorph("ratatoskr_brain", RatatoskrBrainPointMorphInfo::new);
    public static final RegistryObject<MorphInfo> RATATOSKR_HEAVY = CartRegistry.registerMorph("ratatoskr_heavy", RatatoskrHeavyPointMorphInfo::new);
    /**
     * UMA_GUARD carries "_point" while UMA_WALK does not; PEGASUS_GUARD likewise has it and
     * PEGASUS_FLY does not.
     */
    public static final RegistryObject<MorphInfo> UMA_GUARD = CartRegistry.registerMorph("uma_guard_point", UmaGuardMorphInfo::new);
    public static final RegistryObject<MorphInfo> UMA_WALK = CartRegistry.registerMorph("uma_walk", UmaWalkMorphInfo::new);
    public static final RegistryObject<MorphInfo> PEGASUS_FLY = CartRegistry.registerMorph("pegasus_fly", UmaPegasusFlyMorphInfo::new);
    public static final RegistryObject<MorphInfo> PEGASUS_GUARD = CartRegistry.registerMorph("pegasus_guard_point", UmaPegasusGuardMorphInfo::new);
    /**
     * The vampire keys drop "_point" though both classes have Point in their names.
     */
    public static final RegistryObject<MorphInfo> VAMPIRE_ASSAULT = CartRegistry.registerMorph("vampire_assault", VampireAssaultPointMorphInfo::new);
    public static final RegistryObject<MorphInfo> VAMPIRE_FLY = CartRegistry.registerMorph("vampire_fly", VampireFlyPointMorphInfo::new);
    public static final RegistryObject<MorphInfo> ONYUDO_HEAVY = CartRegistry.registerMorph("onyudo_heavy", OnyudoHeavyMorphInfo::new);

    // Ryu
    public static final RegistryObject<MorphInfo> KIRIN_FLY = CartRegistry.registerMorph("kirin_fly", RyuKirinFlyMorphInfo::new);
    /**
     * KIRIN_HEAVY is "kirin_heavy" while its alternate is "kirin_heavy_point_alt", so the
     * alternate's key is not the first key with "_alt" added.
     */
    public static final RegistryObject<MorphInfo> KIRIN_HEAVY = CartRegistry.registerMorph("kirin_heavy", RyuKirinHeavyMorphInfo::new);
    public static final RegistryObject<MorphInfo> KIRIN_HEAVY_ALT = CartRegistry.registerMorph("kirin_heavy_point_alt", RyuKirinHeavyAltMorphInfo::new);
    /**
     * NIDHOGG_FLY registers a form of its own, while the Nidhogg heavy form reuses a Seiryu entry
     * through the NIDHOGG_HEAVY alias below.
     */
    public static final RegistryObject<MorphInfo> NIDHOGG_FLY = CartRegistry.registerMorph("nidhogg_fly_point", NidhoggFlyMorphInfo::new);
    /**
     * The dinosaur forms sit under the Ryu heading; headings have no effect, since each field
     * registers on its own.
     */
    public static final RegistryObject<MorphInfo> PACHYCEPHALOSAURUS_GUARD = CartRegistry.registerMorph("pachycephalosaurus_guard_point", PachycephalosaurusGuardPointMorphInfo::new);
    public static final RegistryObject<MorphInfo> PACHYCEPHALOSAURUS_HEAVY = CartRegistry.registerMorph("pachycephalosaurus_heavy_point", PachycephalosaurusHeavyPointMorphInfo::new);
    public static final RegistryObject<MorphInfo> SPINOSAURUS_HEAVY = CartRegistry.registerMorph("spinosaurus_heavy_point", SpinosaurusHeavyMorphInfo::new);
    /**
     * The form "Spinosaurus_walk_point" has an upper-case letter, which a registry name may not
     * hold; the key is its lower-case spelling.
     */
    public static final RegistryObject<MorphInfo> SPINOSAURUS_WALK = CartRegistry.registerMorph("spinosaurus_walk_point", SpinosaurusWalkMorphInfo::new);
    public static final RegistryObject<MorphInfo> TRICERATOPS_GUARD = CartRegistry.registerMorph("triceratops_guard_point", TriceratopsGuardMorphInfo::new);
    public static final RegistryObject<MorphInfo> TRICERATOPS_HEAVY = CartRegistry.registerMorph("triceratops_heavy_point", TriceratopsHeavyMorphInfo::new);

    // Seiryu
    public static final RegistryObject<MorphInfo> SEIRYU_FLY = CartRegistry.registerMorph("seiryu_fly_point", UoSeiryuFlyPointMorphInfo::new);
    /**
     * UoKaenDaikoMorphInfo reports the form "seiryu_fly_point" like SEIRYU_FLY, so this entry takes
     * its own key.
     */
    public static final RegistryObject<MorphInfo> KAEN_DAIKO = CartRegistry.registerMorph("kaen_daiko", UoKaenDaikoMorphInfo::new);
    /**
     * SEIRYU_HEAVY is the only entry under "seiryu_heavy_point"; the two partial forms below take
     * keys of their own.
     */
    public static final RegistryObject<MorphInfo> SEIRYU_HEAVY = CartRegistry.registerMorph("seiryu_heavy_point", UoSeiryuHeavyMorphInfo::new);
    /**
     * The heavy form and both partial versions report the form "seiryu_heavy_point"; only
     * SEIRYU_HEAVY registers that key, and the two partial versions take keys after their fields.
     */
    public static final RegistryObject<MorphInfo> SEIRYU_HEAVY_PARTIAL = CartRegistry.registerMorph("seiryu_heavy_partial", UoSeiryuHeavyPartialMorphInfo::new);
    /**
     * The Nidhogg heavy point transforms into the Seiryu heavy partial form
     * (NidhoggHeavyPointAbility.getTransformation), so its passives look for that form.
     */
    public static final RegistryObject<MorphInfo> NIDHOGG_HEAVY = SEIRYU_HEAVY_PARTIAL;
    /**
     * SEIRYU_HEAVY_PARTIAL2 has no alias; only the first partial form is shared with the Nidhogg
     * heavy point.
     */
    public static final RegistryObject<MorphInfo> SEIRYU_HEAVY_PARTIAL2 = CartRegistry.registerMorph("seiryu_heavy_partial2", UoSeiryuHeavyPartial2MorphInfo::new);

    // Other forms
    public static final RegistryObject<MorphInfo> ARROW_GLOVES = CartRegistry.registerMorph("arrow_gloves", ArrowGlovesMorphInfo::new);
    /**
     * ARROW_GLOVES and CLANK_ARMOR register the last new forms in this class; CANDLE_CHAMPION
     * after them adds none.
     */
    public static final RegistryObject<MorphInfo> CLANK_ARMOR = CartRegistry.registerMorph("clank_armor", ClankArmorMorphInfo::new);
    /**
     * The host's Candle Champion form, which CandleChampion2Ability also takes (ModMorphs); the
     * Tama forms use it under this name. Not registered again here.
     */
    public static final RegistryObject<MorphInfo> CANDLE_CHAMPION = ModMorphs.CANDLE_CHAMPION;
}
