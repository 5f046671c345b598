// Stand-in for xyz.pixelatedw.mineminenomi.init.ModAbilities (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.init;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.MinecraftForge;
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
import xyz.pixelatedw.mineminenomi.abilities.doku.VenomDemonAbility;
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
import xyz.pixelatedw.mineminenomi.abilities.gomu.GearFifthAbility;
import xyz.pixelatedw.mineminenomi.abilities.gomu.GomuGomuNoDawnWhipAbility;
import xyz.pixelatedw.mineminenomi.abilities.gomu.GomuGomuNoGigantAbility;
import xyz.pixelatedw.mineminenomi.abilities.goro.ElThorAbility;
import xyz.pixelatedw.mineminenomi.abilities.goro.GoroLogiaAbility;
import xyz.pixelatedw.mineminenomi.abilities.goro.GoroTravelAbility;
import xyz.pixelatedw.mineminenomi.abilities.goro.KariAbility;
import xyz.pixelatedw.mineminenomi.abilities.goro.SparkStepAbility;
import xyz.pixelatedw.mineminenomi.abilities.goro.VoltAmaruAbility;
import xyz.pixelatedw.mineminenomi.abilities.gura.GuraImmunityAbility;
import xyz.pixelatedw.mineminenomi.abilities.gura.TenchiMeidoAbility;
import xyz.pixelatedw.mineminenomi.abilities.hie.HieImmunityAbility;
import xyz.pixelatedw.mineminenomi.abilities.hie.HieLogiaAbility;
import xyz.pixelatedw.mineminenomi.abilities.hie.HieTravelAbility;
import xyz.pixelatedw.mineminenomi.abilities.hie.IceSaberAbility;
import xyz.pixelatedw.mineminenomi.abilities.horo.MiniHollowAbility;
import xyz.pixelatedw.mineminenomi.abilities.horo.NegativeHollowAbility;
import xyz.pixelatedw.mineminenomi.abilities.horo.TokuHollowAbility;
import xyz.pixelatedw.mineminenomi.abilities.ito.BlackKnightAbility;
import xyz.pixelatedw.mineminenomi.abilities.ito.OverheatAbility;
import xyz.pixelatedw.mineminenomi.abilities.ito.SoraNoMichiAbility;
import xyz.pixelatedw.mineminenomi.abilities.ito.TamaitoAbility;
import xyz.pixelatedw.mineminenomi.abilities.jiki.DamnedPunkAbility;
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
import xyz.pixelatedw.mineminenomi.abilities.mera.HikenAbility;
import xyz.pixelatedw.mineminenomi.abilities.mera.MeraLogiaAbility;
import xyz.pixelatedw.mineminenomi.abilities.mero.MeroMeroMellowAbility;
import xyz.pixelatedw.mineminenomi.abilities.mero.PistolKissAbility;
import xyz.pixelatedw.mineminenomi.abilities.mero.SlaveArrowAbility;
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
import xyz.pixelatedw.mineminenomi.abilities.suna.DesertEncierroAbility;
import xyz.pixelatedw.mineminenomi.abilities.suna.DesertGirasoleAbility;
import xyz.pixelatedw.mineminenomi.abilities.suna.DesertSpadaAbility;
import xyz.pixelatedw.mineminenomi.abilities.suna.GrandeSablesAbility;
import xyz.pixelatedw.mineminenomi.abilities.suna.GroundDeathAbility;
import xyz.pixelatedw.mineminenomi.abilities.suna.GroundSeccoAbility;
import xyz.pixelatedw.mineminenomi.abilities.suna.SablesAbility;
import xyz.pixelatedw.mineminenomi.abilities.suna.SunaLogiaAbility;
import xyz.pixelatedw.mineminenomi.abilities.suna.SunaTravelAbility;
import xyz.pixelatedw.mineminenomi.abilities.supa.AtomicRushAbility;
import xyz.pixelatedw.mineminenomi.abilities.supa.SparClawAbility;
import xyz.pixelatedw.mineminenomi.abilities.supa.SparklingDaisyAbility;
import xyz.pixelatedw.mineminenomi.abilities.supa.SpiderAbility;
import xyz.pixelatedw.mineminenomi.abilities.supa.SpiralHollowAbility;
import xyz.pixelatedw.mineminenomi.abilities.wara.LifeMinusAbility;
import xyz.pixelatedw.mineminenomi.abilities.wara.StrawManAbility;
import xyz.pixelatedw.mineminenomi.abilities.wara.WarabideSwordAbility;
import xyz.pixelatedw.mineminenomi.abilities.yami.AbsorbedBlocksAbility;
import xyz.pixelatedw.mineminenomi.abilities.yami.BlackHoleAbility;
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
import xyz.pixelatedw.mineminenomi.api.enums.FruitType;
import xyz.pixelatedw.mineminenomi.api.events.ability.ModifyDevilFruitEvent;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

/**
 * Each fruit field creates an AkumaNoMiItem with its starting ability list and records it in
 * FRUITS through registerFruit. Once every field is set, the static block posts one
 * ModifyDevilFruitEvent per fruit, in declaration order. Each fruit's abilities are then replaced
 * with the list the listeners leave on the event.
 */
public class ModAbilities
{
    /** The fruits in the order they are made; their ModifyDevilFruitEvent goes out once all of them exist. */
    private static final List<AkumaNoMiItem> FRUITS = new ArrayList<>();

    /**
     * Static initializers run in textual order, so FRUITS must stay declared above the first
     * registerFruit call; otherwise the add would meet a null list and throw NullPointerException.
     */
    public static final AkumaNoMiItem BAKU_BAKU_NO_MI = registerFruit(new AkumaNoMiItem("Baku Baku no Mi", 1, FruitType.PARAMECIA, new AbilityCore<?>[] { BakuFactoryAbility.INSTANCE, BakuMunchAbility.INSTANCE, BakuTsuihoAbility.INSTANCE, BeroCannonAbility.INSTANCE }));
    public static final AkumaNoMiItem BANE_BANE_NO_MI = registerFruit(new AkumaNoMiItem("Bane Bane no Mi", 1, FruitType.PARAMECIA, new AbilityCore<?>[] { SpringDeathKnockAbility.INSTANCE, SpringSnipeAbility.INSTANCE }));
    public static final AkumaNoMiItem BETA_BETA_NO_MI = registerFruit(new AkumaNoMiItem("Beta Beta no Mi", 1, FruitType.PARAMECIA, new AbilityCore<?>[] { BetaBetaChainAbility.INSTANCE, BetaCoatingAbility.INSTANCE, BetaLauncherAbility.INSTANCE, HanamizuShinkenAbility.INSTANCE }));
    public static final AkumaNoMiItem CHIYU_CHIYU_NO_MI = registerFruit(new AkumaNoMiItem("Chiyu Chiyu no Mi", 1, FruitType.PARAMECIA, new AbilityCore<?>[] { HealingTouchAbility.INSTANCE, KenpopoAbility.INSTANCE, TearsAbility.INSTANCE }));
    /**
     * An empty array gives this fruit no abilities of its own before the event in the static block
     * runs.
     */
    public static final AkumaNoMiItem DEKA_DEKA_NO_MI = registerFruit(new AkumaNoMiItem("Deka Deka no Mi", 1, FruitType.PARAMECIA, new AbilityCore<?>[0]));
    public static final AkumaNoMiItem DOKU_DOKU_NO_MI = registerFruit(new AkumaNoMiItem("Doku Doku no Mi", 1, FruitType.PARAMECIA, new AbilityCore<?>[] { VenomDemonAbility.INSTANCE }));
    public static final AkumaNoMiItem DORU_DORU_NO_MI = registerFruit(new AkumaNoMiItem("Doru Doru no Mi", 1, FruitType.PARAMECIA, new AbilityCore<?>[] { CandleHouseAbility.INSTANCE, CandleLockAbility.INSTANCE, CandleWallAbility.INSTANCE, DoruDoruArtsKenAbility.INSTANCE, DoruDoruArtsPickaxeAbility.INSTANCE, DoruDoruBallAbility.INSTANCE, DoruDoruNoYakataAbility.INSTANCE }));
    public static final AkumaNoMiItem GASU_GASU_NO_MI = registerFruit(new AkumaNoMiItem("Gasu Gasu no Mi", 1, FruitType.LOGIA, new AbilityCore<?>[] { BlueSwordAbility.INSTANCE, GasuLogiaAbility.INSTANCE }));
    public static final AkumaNoMiItem GOE_GOE_NO_MI = registerFruit(new AkumaNoMiItem("Goe Goe no Mi", 1, FruitType.PARAMECIA, new AbilityCore<?>[] { TodorokiAbility.INSTANCE }));
    public static final AkumaNoMiItem GOMU_GOMU_NO_MI = registerFruit(new AkumaNoMiItem("Gomu Gomu no Mi", 1, FruitType.PARAMECIA, new AbilityCore<?>[] { GearFifthAbility.INSTANCE, GomuGomuNoDawnWhipAbility.INSTANCE, GomuGomuNoGigantAbility.INSTANCE }));
    public static final AkumaNoMiItem GORO_GORO_NO_MI = registerFruit(new AkumaNoMiItem("Goro Goro no Mi", 1, FruitType.LOGIA, new AbilityCore<?>[] { ElThorAbility.INSTANCE, GoroLogiaAbility.INSTANCE, GoroTravelAbility.INSTANCE, KariAbility.INSTANCE, SparkStepAbility.INSTANCE, VoltAmaruAbility.INSTANCE }));
    public static final AkumaNoMiItem GURA_GURA_NO_MI = registerFruit(new AkumaNoMiItem("Gura Gura no Mi", 1, FruitType.PARAMECIA, new AbilityCore<?>[] { GuraImmunityAbility.INSTANCE, TenchiMeidoAbility.INSTANCE }));
    public static final AkumaNoMiItem HIE_HIE_NO_MI = registerFruit(new AkumaNoMiItem("Hie Hie no Mi", 1, FruitType.LOGIA, new AbilityCore<?>[] { HieImmunityAbility.INSTANCE, HieLogiaAbility.INSTANCE, HieTravelAbility.INSTANCE, IceSaberAbility.INSTANCE }));
    public static final AkumaNoMiItem HITO_HITO_NO_MI_DAIBUTSU = registerFruit(new AkumaNoMiItem("Hito Hito no Mi, Model: Daibutsu", 1, FruitType.MYTHICAL_ZOAN, new AbilityCore<?>[0]));
    public static final AkumaNoMiItem HORO_HORO_NO_MI = registerFruit(new AkumaNoMiItem("Horo Horo no Mi", 1, FruitType.PARAMECIA, new AbilityCore<?>[] { MiniHollowAbility.INSTANCE, NegativeHollowAbility.INSTANCE, TokuHollowAbility.INSTANCE }));
    public static final AkumaNoMiItem ITO_ITO_NO_MI = registerFruit(new AkumaNoMiItem("Ito Ito no Mi", 1, FruitType.PARAMECIA, new AbilityCore<?>[] { BlackKnightAbility.INSTANCE, OverheatAbility.INSTANCE, SoraNoMichiAbility.INSTANCE, TamaitoAbility.INSTANCE }));
    public static final AkumaNoMiItem JIKI_JIKI_NO_MI = registerFruit(new AkumaNoMiItem("Jiki Jiki no Mi", 1, FruitType.PARAMECIA, new AbilityCore<?>[] { DamnedPunkAbility.INSTANCE, MagneticItemsAbility.INSTANCE }));
    public static final AkumaNoMiItem KAGE_KAGE_NO_MI = registerFruit(new AkumaNoMiItem("Kage Kage no Mi", 1, FruitType.PARAMECIA, new AbilityCore<?>[] { BlackBoxAbility.INSTANCE, DoppelmanAbility.INSTANCE, KageKakumeiAbility.INSTANCE, KagemushaAbility.INSTANCE, NightmareSoldiersAbility.INSTANCE, TsunoTokageAbility.INSTANCE }));
    public static final AkumaNoMiItem KIRA_KIRA_NO_MI = registerFruit(new AkumaNoMiItem("Kira Kira no Mi", 1, FruitType.PARAMECIA, new AbilityCore<?>[0]));
    public static final AkumaNoMiItem KOBU_KOBU_NO_MI = registerFruit(new AkumaNoMiItem("Kobu Kobu no Mi", 1, FruitType.PARAMECIA, new AbilityCore<?>[0]));
    public static final AkumaNoMiItem MAGU_MAGU_NO_MI = registerFruit(new AkumaNoMiItem("Magu Magu no Mi", 1, FruitType.LOGIA, new AbilityCore<?>[] { MaguLogiaAbility.INSTANCE, MeigoAbility.INSTANCE }));
    public static final AkumaNoMiItem MERA_MERA_NO_MI = registerFruit(new AkumaNoMiItem("Mera Mera no Mi", 1, FruitType.LOGIA, new AbilityCore<?>[] { HidarumaAbility.INSTANCE, HikenAbility.INSTANCE, MeraLogiaAbility.INSTANCE }));
    public static final AkumaNoMiItem MERO_MERO_NO_MI = registerFruit(new AkumaNoMiItem("Mero Mero no Mi", 1, FruitType.PARAMECIA, new AbilityCore<?>[] { MeroMeroMellowAbility.INSTANCE, PistolKissAbility.INSTANCE, SlaveArrowAbility.INSTANCE }));
    public static final AkumaNoMiItem MINI_MINI_NO_MI = registerFruit(new AkumaNoMiItem("Mini Mini no Mi", 1, FruitType.PARAMECIA, new AbilityCore<?>[0]));
    public static final AkumaNoMiItem MOKU_MOKU_NO_MI = registerFruit(new AkumaNoMiItem("Moku Moku no Mi", 1, FruitType.LOGIA, new AbilityCore<?>[] { MokuImmunityAbility.INSTANCE, MokuLogiaAbility.INSTANCE, SmokeLaunchAbility.INSTANCE, WhiteLauncherAbility.INSTANCE, WhitePullAbility.INSTANCE, WhiteStrikeAbility.INSTANCE }));
    public static final AkumaNoMiItem NIKYU_NIKYU_NO_MI = registerFruit(new AkumaNoMiItem("Nikyu Nikyu no Mi", 1, FruitType.PARAMECIA, new AbilityCore<?>[] { HanpatsuAbility.INSTANCE, PadHoAbility.INSTANCE, PuniAbility.INSTANCE, TsuppariPadHoAbility.INSTANCE }));
    public static final AkumaNoMiItem OPE_OPE_NO_MI = registerFruit(new AkumaNoMiItem("Ope Ope no Mi", 1, FruitType.PARAMECIA, new AbilityCore<?>[0]));
    public static final AkumaNoMiItem OTO_OTO_NO_MI = registerFruit(new AkumaNoMiItem("Oto Oto no Mi", 1, FruitType.PARAMECIA, new AbilityCore<?>[0]));
    public static final AkumaNoMiItem PIKA_PIKA_NO_MI = registerFruit(new AkumaNoMiItem("Pika Pika no Mi", 1, FruitType.LOGIA, new AbilityCore<?>[] { AmaNoMurakumoAbility.INSTANCE, FlashAbility.INSTANCE, PikaLogiaAbility.INSTANCE, PikaTravelAbility.INSTANCE }));
    public static final AkumaNoMiItem RYU_RYU_NO_MI_ALLOSAURUS = registerFruit(new AkumaNoMiItem("Ryu Ryu no Mi, Model: Allosaurus", 1, FruitType.ZOAN, new AbilityCore<?>[] { AllosaurusRideableAbility.INSTANCE, AncientBiteAbility.INSTANCE, AncientTailSpinAbility.INSTANCE }));
    public static final AkumaNoMiItem RYU_RYU_NO_MI_BRACHIOSAURUS = registerFruit(new AkumaNoMiItem("Ryu Ryu no Mi, Model: Brachiosaurus", 1, FruitType.ZOAN, new AbilityCore<?>[] { BrachioBomberAbility.INSTANCE, BrachiosaurusGuardPointAbility.INSTANCE, BrachiosaurusHeavyPointAbility.INSTANCE, BrachiosaurusRideableAbility.INSTANCE }));
    public static final AkumaNoMiItem RYU_RYU_NO_MI_PTERANODON = registerFruit(new AkumaNoMiItem("Ryu Ryu no Mi, Model: Pteranodon", 1, FruitType.ZOAN, new AbilityCore<?>[0]));
    public static final AkumaNoMiItem SARA_SARA_NO_MI_AXOLOTL = registerFruit(new AkumaNoMiItem("Sara Sara no Mi, Model: Axolotl", 1, FruitType.ZOAN, new AbilityCore<?>[] { AxolotlHealAbility.INSTANCE, AxolotlHeavyPointAbility.INSTANCE, HeartRegenAbility.INSTANCE, PoisonSpitAbility.INSTANCE }));
    public static final AkumaNoMiItem SUNA_SUNA_NO_MI = registerFruit(new AkumaNoMiItem("Suna Suna no Mi", 1, FruitType.LOGIA, new AbilityCore<?>[] { BarjanAbility.INSTANCE, DesertEncierroAbility.INSTANCE, DesertGirasoleAbility.INSTANCE, DesertSpadaAbility.INSTANCE, GrandeSablesAbility.INSTANCE, GroundDeathAbility.INSTANCE, GroundSeccoAbility.INSTANCE, SablesAbility.INSTANCE, SunaLogiaAbility.INSTANCE, SunaTravelAbility.INSTANCE }));
    public static final AkumaNoMiItem SUPA_SUPA_NO_MI = registerFruit(new AkumaNoMiItem("Supa Supa no Mi", 1, FruitType.PARAMECIA, new AbilityCore<?>[] { AtomicRushAbility.INSTANCE, SparClawAbility.INSTANCE, SparklingDaisyAbility.INSTANCE, SpiderAbility.INSTANCE, SpiralHollowAbility.INSTANCE }));
    public static final AkumaNoMiItem TORI_TORI_NO_MI_PHOENIX = registerFruit(new AkumaNoMiItem("Tori Tori no Mi, Model: Phoenix", 1, FruitType.MYTHICAL_ZOAN, new AbilityCore<?>[0]));
    public static final AkumaNoMiItem WARA_WARA_NO_MI = registerFruit(new AkumaNoMiItem("Wara Wara no Mi", 1, FruitType.PARAMECIA, new AbilityCore<?>[] { LifeMinusAbility.INSTANCE, StrawManAbility.INSTANCE, WarabideSwordAbility.INSTANCE }));
    public static final AkumaNoMiItem YAMI_YAMI_NO_MI = registerFruit(new AkumaNoMiItem("Yami Yami no Mi", 1, FruitType.LOGIA, new AbilityCore<?>[] { AbsorbedBlocksAbility.INSTANCE, BlackHoleAbility.INSTANCE }));
    public static final AkumaNoMiItem YOMI_YOMI_NO_MI = registerFruit(new AkumaNoMiItem("Yomi Yomi no Mi", 1, FruitType.PARAMECIA, new AbilityCore<?>[] { KasuriutaFubukiGiriAbility.INSTANCE, YomiNoReikiAbility.INSTANCE }));
    public static final AkumaNoMiItem YUKI_YUKI_NO_MI = registerFruit(new AkumaNoMiItem("Yuki Yuki no Mi", 1, FruitType.LOGIA, new AbilityCore<?>[] { FubukiAbility.INSTANCE, KamakuraAbility.INSTANCE, TabiraYukiAbility.INSTANCE, YukiGakiAbility.INSTANCE, YukiImmunityAbility.INSTANCE, YukiLogiaAbility.INSTANCE, YukiRabiAbility.INSTANCE, YukiTravelAbility.INSTANCE }));

    static
    {
        // Listeners compare the event's fruit with these fields, so each is posted only after every
        // field holds its fruit.
        for (AkumaNoMiItem fruit : FRUITS)
        {
            ModifyDevilFruitEvent event = new ModifyDevilFruitEvent(fruit);
            MinecraftForge.EVENT_BUS.post(event);
            // The event's list becomes a fresh array in list order, and this replaces the
            // abilities passed to the constructor. checkForDevilFruitUnlocks reads this array and
            // skips null entries.
            fruit.setAbilities(event.getAbilities().toArray(new AbilityCore<?>[0]));
        }
    }

    /**
     * Returns its argument so one field initializer both records and holds the fruit, and T keeps
     * the subtype. Passing the same fruit twice would list it twice, so it would get two events.
     */
    private static <T extends AkumaNoMiItem> T registerFruit(T fruit)
    {
        FRUITS.add(fruit);
        return fruit;
    }
}
