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
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.minecraftforge.eventbus.api.IEventBus;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.enums.FruitType;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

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
     * Mori, Shiro, Riki, Batto, Hoya, Okuchi, Bisu, Mochi, Wolf. If any INSTANCE here fails to
     * initialise, class initialisation fails and none of the later fruits are registered.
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
     * This is declared after the static block, so it is initialised last, after Mochi.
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
}
