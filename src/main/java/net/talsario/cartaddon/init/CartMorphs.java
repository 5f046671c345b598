package net.talsario.cartaddon.init;

import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.entities.zoans.AdvancedBisuHeiMorphInfo;
import net.talsario.cartaddon.entities.zoans.BattoFlyPointMorphInfo;
import net.talsario.cartaddon.entities.zoans.BattoHeavyPointInfo;
import net.talsario.cartaddon.entities.zoans.BigFatherMorphInfo;
import net.talsario.cartaddon.entities.zoans.BigFatherTreadsMorphInfo;
import net.talsario.cartaddon.entities.zoans.CarvedMochiMorphInfo;
import net.talsario.cartaddon.entities.zoans.CarvedRollingMochiMorphInfo;
import net.talsario.cartaddon.entities.zoans.GatlingMochiMorphInfo;
import net.talsario.cartaddon.entities.zoans.GoldenTesoroMorphInfo;
import net.talsario.cartaddon.entities.zoans.GonBombaMorphInfo;
import net.talsario.cartaddon.entities.zoans.InuOkuchiHeavyMorphInfo;
import net.talsario.cartaddon.entities.zoans.InuOkuchiWalkMorphInfo;
import net.talsario.cartaddon.entities.zoans.InuWolfHeavyMorphInfo;
import net.talsario.cartaddon.entities.zoans.InuWolfWalkMorphInfo;
import net.talsario.cartaddon.entities.zoans.KakuMochiMorphInfo;
import net.talsario.cartaddon.entities.zoans.KashiwaMochiMorphInfo;
import net.talsario.cartaddon.entities.zoans.KinnikuMoriMoriMorphInfo;
import net.talsario.cartaddon.entities.zoans.KuriMochiMorphInfo;
import net.talsario.cartaddon.entities.zoans.KyassuruTankuMorphInfo;
import net.talsario.cartaddon.entities.zoans.MajinMorphInfo;
import net.talsario.cartaddon.entities.zoans.MochiTsukiMorphInfo;
import net.talsario.cartaddon.entities.zoans.MoriArmMorphInfo;
import net.talsario.cartaddon.entities.zoans.MoriFlyMorphInfo;
import net.talsario.cartaddon.entities.zoans.MusoDonutSlamMorphInfo;
import net.talsario.cartaddon.entities.zoans.MusoMochiHadanMorphInfo;
import net.talsario.cartaddon.entities.zoans.RollingMochiMorphInfo;
import net.talsario.cartaddon.entities.zoans.SupremeSmashingMochiMorphInfo;
import net.talsario.cartaddon.entities.zoans.YakiMochiMorphInfo;
import net.talsario.cartaddon.entities.zoans.ZanGiriMochiMorphInfo;
import net.talsario.cartaddon.entities.zoans.ZanGiriMochiMorphInfo2;
import net.talsario.cartaddon.entities.zoans.ZanGiriMochiNewMorphInfo;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;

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
        CartRegistry.MORPHS.register(bus);
    }

    /**
     * Keys are lower snake case. Changing one changes the registry id of that form, which is
     * separate from the field name.
     */
    public static final RegistryObject<MorphInfo> GON_BOMBA = CartRegistry.registerMorph("gon_bomba", GonBombaMorphInfo::new);
    public static final RegistryObject<MorphInfo> GOLDEN_TESORO = CartRegistry.registerMorph("golden_tesoro", GoldenTesoroMorphInfo::new);
    public static final RegistryObject<MorphInfo> KINNIKU_MORI_MORI = CartRegistry.registerMorph("kinniku_mori_mori", KinnikuMoriMoriMorphInfo::new);
    public static final RegistryObject<MorphInfo> MORI_ARM = CartRegistry.registerMorph("mori_arm", MoriArmMorphInfo::new);
    public static final RegistryObject<MorphInfo> MORI_FLY = CartRegistry.registerMorph("mori_fly", MoriFlyMorphInfo::new);
    // Mochi
    public static final RegistryObject<MorphInfo> ZAN_GIRI_MOCHI = CartRegistry.registerMorph("zan_giri_mochi", ZanGiriMochiMorphInfo::new);
    public static final RegistryObject<MorphInfo> ZAN_GIRI_MOCHI2 = CartRegistry.registerMorph("zan_giri_mochi2", ZanGiriMochiMorphInfo2::new);
    public static final RegistryObject<MorphInfo> KURI_MOCHI = CartRegistry.registerMorph("kuri_mochi", KuriMochiMorphInfo::new);
    public static final RegistryObject<MorphInfo> YAKI_MOCHI = CartRegistry.registerMorph("yaki_mochi", YakiMochiMorphInfo::new);
    public static final RegistryObject<MorphInfo> KAKU_MOCHI = CartRegistry.registerMorph("kaku_mochi", KakuMochiMorphInfo::new);
    
    public static final RegistryObject<MorphInfo> BIG_FATHER = CartRegistry.registerMorph("big_father", BigFatherMorphInfo::new);
    public static final RegistryObject<MorphInfo> BIG_FATHER_TREADS = CartRegistry.registerMorph("big_father_treads", BigFatherTreadsMorphInfo::new);
    /**
     * The field is named KYASSURU_TANK but the key is "kyassuru_tanku". Only the key is
     * registered.
     */
    public static final RegistryObject<MorphInfo> KYASSURU_TANK = CartRegistry.registerMorph("kyassuru_tanku", KyassuruTankuMorphInfo::new);
    public static final RegistryObject<MorphInfo> BATTO_FLY = CartRegistry.registerMorph("batto_fly", BattoFlyPointMorphInfo::new);
    /**
     * BattoHeavyPointInfo lacks the MorphInfo suffix of its neighbours but is registered in the
     * same way.
     */
    public static final RegistryObject<MorphInfo> BATTO_HEAVY_POINT = CartRegistry.registerMorph("batto_heavy_point", BattoHeavyPointInfo::new);
    public static final RegistryObject<MorphInfo> MAJIN_CONTROL = CartRegistry.registerMorph("majin_control", MajinMorphInfo::new);
    
    /**
     * These fields drop the Inu prefix of their classes, and the keys follow the field names.
     */
    public static final RegistryObject<MorphInfo> OKUCHI_HEAVY = CartRegistry.registerMorph("okuchi_heavy", InuOkuchiHeavyMorphInfo::new);
    public static final RegistryObject<MorphInfo> OKUCHI_WALK = CartRegistry.registerMorph("okuchi_walk", InuOkuchiWalkMorphInfo::new);
    
    public static final RegistryObject<MorphInfo> ADVANCED_BISU_HEI = CartRegistry.registerMorph("advanced_bisu_hei", AdvancedBisuHeiMorphInfo::new);
    
    /**
     * Declared apart from the other zan giri entries. Its key "zan_giri_mochi_new" matches
     * getForm() in ZanGiriMochiNewMorphInfo.
     */
    public static final RegistryObject<MorphInfo> ZAN_GIRI_MOCHI_NEW = CartRegistry.registerMorph("zan_giri_mochi_new", ZanGiriMochiNewMorphInfo::new);
    public static final RegistryObject<MorphInfo> SUPREME_SMASHING_MOCHI = CartRegistry.registerMorph("supreme_smashing_mochi", SupremeSmashingMochiMorphInfo::new);
    public static final RegistryObject<MorphInfo> CARVED_MOCHI = CartRegistry.registerMorph("carved_mochi", CarvedMochiMorphInfo::new);
    public static final RegistryObject<MorphInfo> CARVED_ROLLING_MOCHI = CartRegistry.registerMorph("carved_rolling_mochi", CarvedRollingMochiMorphInfo::new);
    public static final RegistryObject<MorphInfo> ROLLING_MOCHI = CartRegistry.registerMorph("rolling_mochi", RollingMochiMorphInfo::new);
    public static final RegistryObject<MorphInfo> GATLING_MOCHI = CartRegistry.registerMorph("gatling_mochi", GatlingMochiMorphInfo::new);
    public static final RegistryObject<MorphInfo> MOCHI_TSUKI = CartRegistry.registerMorph("mochi_tsuki", MochiTsukiMorphInfo::new);
    public static final RegistryObject<MorphInfo> MUSO_MOCHI_HADAN = CartRegistry.registerMorph("muso_mochi_hadan", MusoMochiHadanMorphInfo::new);
    public static final RegistryObject<MorphInfo> KASHIWA_MOCHI = CartRegistry.registerMorph("kashiwa_mochi", KashiwaMochiMorphInfo::new);
    public static final RegistryObject<MorphInfo> MUSO_DONUT_SLAM = CartRegistry.registerMorph("muso_donut_slam", MusoDonutSlamMorphInfo::new);
    
    public static final RegistryObject<MorphInfo> WOLF_WALK = CartRegistry.registerMorph("wolf_walk", InuWolfWalkMorphInfo::new);
    public static final RegistryObject<MorphInfo> WOLF_HEAVY = CartRegistry.registerMorph("wolf_heavy", InuWolfHeavyMorphInfo::new);
}
