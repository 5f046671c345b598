/*
 * Declares every entity type the addon adds as a static RegistryObject, each built from a supplier
 * handed to CartRegistry, and ties those types into three later stages. After register(bus)
 * attaches ENTITY_TYPES, Forge fires EntityAttributeCreationEvent, and onEntityAttributeCreation
 * answers with one attribute map per living type. setupSpawnRules then gives fifteen faction types
 * a ground placement check, and setupCategorySpawns adds the same fifteen to each land biome as it
 * loads. Every stage reaches the types through .get() on these fields, so each relies on the
 * registry having filled them first. A few fields only alias types declared in KirinProjectiles
 * and NomiSatelliteEntities.
 */
package net.talsario.cartaddon.init;

import java.util.Random;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.MobSpawnInfo;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.common.Mod;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.entities.projectiles.nomi.NomiSatelliteEntities;
import net.talsario.cartaddon.entities.projectiles.ryukirin.KirinProjectiles;
import net.talsario.cartaddon.entities.CartThrowableEntity;
import net.talsario.cartaddon.entities.MiniMerryEntity;
import net.talsario.cartaddon.entities.NewTornadoEntity;
import net.talsario.cartaddon.entities.mobs.CartSniperEntity;
import net.talsario.cartaddon.entities.mobs.FabledEntity;
import net.talsario.cartaddon.entities.mobs.InfamousEntity;
import net.talsario.cartaddon.entities.mobs.animals.BigBananawaniEntity;
import net.talsario.cartaddon.entities.mobs.animals.DragonThirteenEntity;
import net.talsario.cartaddon.entities.mobs.marines.SSharkEntity;
import net.talsario.cartaddon.entities.mobs.misc.FactionRecruiterEntity;
import net.talsario.cartaddon.entities.mobs.misc.MixologistEntity;
import net.talsario.cartaddon.entities.mobs.pirates.crossguild.worldboss.CrocodileWorldBossEntity;
import net.talsario.cartaddon.entities.BirdcageEntity;
import net.talsario.cartaddon.entities.CarnivorousPlantEntity;
import net.talsario.cartaddon.entities.mobs.CartCommanderEntity;
import net.talsario.cartaddon.entities.mobs.CartGruntEntity;
import net.talsario.cartaddon.entities.mobs.CartOfficerEntity;
import net.talsario.cartaddon.entities.mobs.CartScoutEntity;
import net.talsario.cartaddon.entities.mobs.RifleEntity;
import net.talsario.cartaddon.entities.mobs.RuffianEntity;
import net.talsario.cartaddon.entities.mobs.ability.IslandArmEntity;
import net.talsario.cartaddon.entities.mobs.ability.NightmareHoleEntity;
import net.talsario.cartaddon.entities.mobs.ability.nomi.AtlasEntity;
import net.talsario.cartaddon.entities.mobs.ability.nomi.EdisonEntity;
import net.talsario.cartaddon.entities.mobs.ability.nomi.LilithEntity;
import net.talsario.cartaddon.entities.mobs.ability.nomi.PythagoreasEntity;
import net.talsario.cartaddon.entities.mobs.animals.SeaKingEntity;
import net.talsario.cartaddon.entities.mobs.marines.GarpEntity;
import net.talsario.cartaddon.entities.mobs.marines.PacifistaMarkTwoEntity;
import net.talsario.cartaddon.entities.mobs.marines.SBearEntity;
import net.talsario.cartaddon.entities.mobs.marines.SHawkEntity;
import net.talsario.cartaddon.entities.mobs.marines.SSnakeEntity;
import net.talsario.cartaddon.entities.mobs.marines.SmokerEntity;
import net.talsario.cartaddon.entities.mobs.marines.TashigiEntity;
import net.talsario.cartaddon.entities.mobs.marines.worldboss.GarpWorldBossEntity;
import net.talsario.cartaddon.entities.mobs.marines.worldboss.PacifistaWorldBossEntity;
import net.talsario.cartaddon.entities.mobs.marines.worldboss.SBearWorldBossEntity;
import net.talsario.cartaddon.entities.mobs.marines.worldboss.SHawkWorldBossEntity;
import net.talsario.cartaddon.entities.mobs.marines.worldboss.SSharkWorldBossEntity;
import net.talsario.cartaddon.entities.mobs.marines.worldboss.SSnakeWorldBossEntity;
import net.talsario.cartaddon.entities.mobs.marines.worldboss.SmokerWorldBossEntity;
import net.talsario.cartaddon.entities.mobs.marines.worldboss.TashigiWorldBossEntity;
import net.talsario.cartaddon.entities.mobs.misc.BlackMarketTraderEntity;
import net.talsario.cartaddon.entities.mobs.misc.UnderworldBrokerEntity;
import net.talsario.cartaddon.entities.mobs.nomi.ClonedPlayerEntity;
import net.talsario.cartaddon.entities.mobs.pirates.crossguild.CrocodileEntity;
import net.talsario.cartaddon.entities.mobs.pirates.crossguild.MihawkEntity;
import net.talsario.cartaddon.entities.mobs.pirates.crossguild.worldboss.MihawkWorldBossEntity;
import net.talsario.cartaddon.entities.mobs.pirates.firetankpirates.CaponeBegeWorldBossEntity;
import net.talsario.cartaddon.entities.mobs.pirates.kujapirates.BoaWorldBossEntity;
import net.talsario.cartaddon.entities.mobs.pirates.thrillerbarkpirates.PeronaBossEntity;
import net.talsario.cartaddon.entities.mobs.pirates.thrillerbarkpirates.worldboss.GeckoMoriaWorldBossEntity;
import net.talsario.cartaddon.entities.mobs.pirates.thrillerbarkpirates.worldboss.PeronaWorldBossEntity;
import net.talsario.cartaddon.entities.mobs.pirates.thrillerbarkpirates.worldboss.RyumaWorldBossEntity;
import net.talsario.cartaddon.entities.mobs.pirates.whitebeardpirates.WhitebeardBossEntity;
import net.talsario.cartaddon.entities.mobs.quests.givers.AdvancedBlackLegTrainerEntity;
import net.talsario.cartaddon.entities.mobs.quests.givers.AdvancedBrawlerTrainerEntity;
import net.talsario.cartaddon.entities.mobs.quests.givers.AdvancedSwordsmanTrainerEntity;
import net.talsario.cartaddon.entities.mobs.quests.givers.AxeTrainerEntity;
import net.talsario.cartaddon.entities.mobs.quests.givers.BludgeonTrainerEntity;
import net.talsario.cartaddon.entities.mobs.quests.givers.DaggerTrainerEntity;
import net.talsario.cartaddon.entities.mobs.quests.givers.GreatBladeTrainerEntity;
import net.talsario.cartaddon.entities.mobs.quests.givers.HasshokenTrainerEntity;
import net.talsario.cartaddon.entities.mobs.quests.givers.MarksmenTrainerEntity;
import net.talsario.cartaddon.entities.mobs.quests.givers.NitoryuTrainerEntity;
import net.talsario.cartaddon.entities.mobs.quests.givers.RyusokenTrainerEntity;
import net.talsario.cartaddon.entities.mobs.quests.givers.SaberTrainerEntity;
import net.talsario.cartaddon.entities.mobs.quests.givers.SantoryuTrainerEntity;
import net.talsario.cartaddon.entities.mobs.quests.givers.ShieldTrainerEntity;
import net.talsario.cartaddon.entities.mobs.quests.givers.SpearTrainerEntity;
import net.talsario.cartaddon.entities.mobs.quests.givers.TwinBarrelTrainerEntity;
import net.talsario.cartaddon.entities.mobs.rev.SaboEntity;
import net.talsario.cartaddon.entities.mobs.rev.worldboss.SaboWorldBossEntity;
import net.talsario.cartaddon.entities.mobs.skypiea.EnelEntity;
import net.talsario.cartaddon.entities.mobs.skypiea.EnelWorldBossEntity;

import xyz.pixelatedw.mineminenomi.entities.mobs.CaptainEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.entities.mobs.quest.givers.SwordsmanTrainerEntity;
import xyz.pixelatedw.mineminenomi.init.ModValues;

/**
 * The addon's mobs: trainers, traders, faction mobs, bosses, world bosses and the mobs abilities
 * summon. Every type is queued on CartRegistry.ENTITY_TYPES when this class loads; the living ones
 * get their attributes in onEntityAttributeCreation. The renderers are in CartRenderers.
 */
@Mod.EventBusSubscriber(modid = "cartaddon", bus = Mod.EventBusSubscriber.Bus.MOD)
public class CartEntities 
{

	// Trainers
	public static final RegistryObject<EntityType<AdvancedBlackLegTrainerEntity>> A_BLACKLEG_TRAINER = CartRegistry.registerEntityType("Advanced Black Leg Trainer",
			() -> CartRegistry.<AdvancedBlackLegTrainerEntity>createEntityType(AdvancedBlackLegTrainerEntity::new).func_220321_a(0.6F, 1.95F).func_206830_a("cartaddon:advanced_black_leg_trainer"));
	/**
	 * Each entry passes a lambda rather than a built type, so CartRegistry.createEntityType and
	 * the builder chain run only when that supplier is called, not when this class loads. The
	 * first string goes to CartRegistry as the name, and the "cartaddon:" string at the end of the
	 * chain is passed separately, so renaming one does not rename the other. Most types in this
	 * class use the pair 0.6F, 1.95F, and many of the larger or smaller pairs below are that base
	 * pair multiplied by one factor.
	 */
	public static final RegistryObject<EntityType<AdvancedBrawlerTrainerEntity>> A_BRAWLER_TRAINER = CartRegistry.registerEntityType("Advanced Brawler Trainer",
			() -> CartRegistry.<AdvancedBrawlerTrainerEntity>createEntityType(AdvancedBrawlerTrainerEntity::new).func_220321_a(0.6F, 1.95F).func_206830_a("cartaddon:advanced_brawler_trainer"));
	/**
	 * This pair is the base scaled by 1.3: 0.6 × 1.3 = 0.78 and 1.95 × 1.3 = 2.535, written as
	 * 2.54. ENEL, its world boss and RYUMA_WORLD_BOSS use the same pair, so a change to one size
	 * here does not carry over to them.
	 */
	public static final RegistryObject<EntityType<AdvancedSwordsmanTrainerEntity>> A_SWORDSMAN_TRAINER = CartRegistry.registerEntityType("Advanced Swordsman Trainer",
			() -> CartRegistry.<AdvancedSwordsmanTrainerEntity>createEntityType(AdvancedSwordsmanTrainerEntity::new).func_220321_a(0.78F, 2.54F).func_206830_a("cartaddon:advanced_swordsman_trainer"));
	public static final RegistryObject<EntityType<AxeTrainerEntity>> AXE_TRAINER = CartRegistry.registerEntityType("Axe Trainer",
			() -> CartRegistry.<AxeTrainerEntity>createEntityType(AxeTrainerEntity::new).func_220321_a(0.6F, 1.95F).func_206830_a("cartaddon:axe_trainer"));
	/**
	 * Scaled by 1.25: 0.6 × 1.25 = 0.75 and 1.95 × 1.25 = 2.4375, written as 2.44. REV_COMMANDERS
	 * uses the same pair.
	 */
	public static final RegistryObject<EntityType<BludgeonTrainerEntity>> BLUDGEON_TRAINER = CartRegistry.registerEntityType("Bludgeon Trainer",
			() -> CartRegistry.<BludgeonTrainerEntity>createEntityType(BludgeonTrainerEntity::new).func_220321_a(0.75F, 2.44F).func_206830_a("cartaddon:bludgeon_trainer"));
	public static final RegistryObject<EntityType<DaggerTrainerEntity>> DAGGER_TRAINER = CartRegistry.registerEntityType("Dagger Trainer",
			() -> CartRegistry.<DaggerTrainerEntity>createEntityType(DaggerTrainerEntity::new).func_220321_a(0.6F, 1.95F).func_206830_a("cartaddon:dagger_trainer"));
	public static final RegistryObject<EntityType<GreatBladeTrainerEntity>> GREAT_BLADE_TRAINER = CartRegistry.registerEntityType("Great Blade Trainer",
			() -> CartRegistry.<GreatBladeTrainerEntity>createEntityType(GreatBladeTrainerEntity::new).func_220321_a(0.6F, 1.95F).func_206830_a("cartaddon:great_blade_trainer"));
	public static final RegistryObject<EntityType<HasshokenTrainerEntity>> HASSHOKEN_TRAINER = CartRegistry.registerEntityType("Hasshoken Trainer",
			() -> CartRegistry.<HasshokenTrainerEntity>createEntityType(HasshokenTrainerEntity::new).func_220321_a(0.6F, 1.95F).func_206830_a("cartaddon:hasshoken_trainer"));
	public static final RegistryObject<EntityType<MarksmenTrainerEntity>> MARKSMEN_TRAINER = CartRegistry.registerEntityType("Marksmen Trainer",
			() -> CartRegistry.<MarksmenTrainerEntity>createEntityType(MarksmenTrainerEntity::new).func_220321_a(0.6F, 1.95F).func_206830_a("cartaddon:marksmen_trainer"));
	public static final RegistryObject<EntityType<NitoryuTrainerEntity>> NITORYU_TRAINER = CartRegistry.registerEntityType("Nitoryu Trainer",
			() -> CartRegistry.<NitoryuTrainerEntity>createEntityType(NitoryuTrainerEntity::new).func_220321_a(0.6F, 1.95F).func_206830_a("cartaddon:nitoryu_trainer"));
	public static final RegistryObject<EntityType<RyusokenTrainerEntity>> RYUSOKEN_TRAINER = CartRegistry.registerEntityType("Ryusoken Trainer",
			() -> CartRegistry.<RyusokenTrainerEntity>createEntityType(RyusokenTrainerEntity::new).func_220321_a(0.6F, 1.95F).func_206830_a("cartaddon:ryusoken_trainer"));
	public static final RegistryObject<EntityType<SaberTrainerEntity>> SABER_TRAINER = CartRegistry.registerEntityType("Saber Trainer",
			() -> CartRegistry.<SaberTrainerEntity>createEntityType(SaberTrainerEntity::new).func_220321_a(0.6F, 1.95F).func_206830_a("cartaddon:saber_trainer"));
	public static final RegistryObject<EntityType<SantoryuTrainerEntity>> SANTORYU_TRAINER = CartRegistry.registerEntityType("Santoryu Trainer",
			() -> CartRegistry.<SantoryuTrainerEntity>createEntityType(SantoryuTrainerEntity::new).func_220321_a(0.6F, 1.95F).func_206830_a("cartaddon:santoryu_trainer"));
	/**
	 * Scaled by 1.4: 0.6 × 1.4 = 0.84 and 1.95 × 1.4 = 2.73 exactly. EMPEROR shares this pair, and
	 * it is the largest among the trainers.
	 */
	public static final RegistryObject<EntityType<ShieldTrainerEntity>> SHIELD_TRAINER = CartRegistry.registerEntityType("Shield Trainer",
			() -> CartRegistry.<ShieldTrainerEntity>createEntityType(ShieldTrainerEntity::new).func_220321_a(0.84F, 2.73F).func_206830_a("cartaddon:shield_trainer"));
	public static final RegistryObject<EntityType<SpearTrainerEntity>> SPEAR_TRAINER = CartRegistry.registerEntityType("Spear Trainer",
			() -> CartRegistry.<SpearTrainerEntity>createEntityType(SpearTrainerEntity::new).func_220321_a(0.6F, 1.95F).func_206830_a("cartaddon:spear_trainer"));
	public static final RegistryObject<EntityType<TwinBarrelTrainerEntity>> TWIN_BARREL_TRAINER = CartRegistry.registerEntityType("Twin Barrel Trainer",
			() -> CartRegistry.<TwinBarrelTrainerEntity>createEntityType(TwinBarrelTrainerEntity::new).func_220321_a(0.6F, 1.95F).func_206830_a("cartaddon:twin_barrel_trainer"));
	/**
	 * The host's swordsman trainer (the dojo sensei), registered again by the addon so the trainer
	 * spawner and the den den phone can call one; SwordsmenQuestsMixin gives it the Ittoryu trials.
	 */
	public static final RegistryObject<EntityType<SwordsmanTrainerEntity>> REWORKED_SWORDSMAN_TRAINER = CartRegistry.registerEntityType("Reworked Swordsman Trainer",
			() -> CartRegistry.<SwordsmanTrainerEntity>createEntityType(SwordsmanTrainerEntity::new).func_220321_a(0.6F, 1.95F).func_206830_a("cartaddon:reworked_swordsman_trainer"));

	// Traders
	public static final RegistryObject<EntityType<BlackMarketTraderEntity>> BLACK_MARKET_TRADER = CartRegistry.registerEntityType("Black Market Trader",
			() -> CartRegistry.<BlackMarketTraderEntity>createEntityType(BlackMarketTraderEntity::new).func_220321_a(0.6F, 1.95F).func_206830_a("cartaddon:black_market_trader"));
	/**
	 * The traders and the recruiter all use the base pair and, unlike the faction mobs below, get
	 * no placement rule and no biome spawn entry in this class; only their attributes are set
	 * here.
	 */
	public static final RegistryObject<EntityType<UnderworldBrokerEntity>> UNDERWORLD_BROKER = CartRegistry.registerEntityType("Underworld Broker",
			() -> CartRegistry.<UnderworldBrokerEntity>createEntityType(UnderworldBrokerEntity::new).func_220321_a(0.6F, 1.95F).func_206830_a("cartaddon:underworld_broker"));
	public static final RegistryObject<EntityType<MixologistEntity>> MIXOLOGIST = CartRegistry.registerEntityType("Mixologist",
			() -> CartRegistry.<MixologistEntity>createEntityType(MixologistEntity::new).func_220321_a(0.6F, 1.95F).func_206830_a("cartaddon:mixologist"));
	/**
	 * The field is RECRUITER while the name passed is "Faction Recruiter" and the id string is
	 * "cartaddon:faction_recruiter"; searching for either string will not turn up the field by its
	 * name.
	 */
	public static final RegistryObject<EntityType<FactionRecruiterEntity>> RECRUITER = CartRegistry.registerEntityType("Faction Recruiter",
			() -> CartRegistry.<FactionRecruiterEntity>createEntityType(FactionRecruiterEntity::new).func_220321_a(0.6F, 1.95F).func_206830_a("cartaddon:faction_recruiter"));

	// Faction mobs: one class serves several factions through its static factories
	public static final RegistryObject<EntityType<CartGruntEntity>> REV_GRUNTS = CartRegistry.registerEntityType("Revolutionary Grunt",
			() -> CartRegistry.<CartGruntEntity>createEntityType(CartGruntEntity::createRevolutionaryGrunt).func_220321_a(0.6F, 1.95F).func_206830_a("cartaddon:revolutionary_grunt"));
	/**
	 * Built through a static factory rather than a constructor. The factory reference is handed to
	 * createEntityType exactly as a constructor reference is, so it has to accept the same
	 * arguments that AdvancedBlackLegTrainerEntity::new does. The pair is the base scaled by 0.85:
	 * 0.6 × 0.85 = 0.51 and 1.95 × 0.85 = 1.6575, written as 1.66, the smallest of the faction
	 * mobs.
	 */
	public static final RegistryObject<EntityType<CartOfficerEntity>> REV_OFFICERS = CartRegistry.registerEntityType("Revolutionary Officer",
			() -> CartRegistry.<CartOfficerEntity>createEntityType(CartOfficerEntity::createRevolutionaryOfficer).func_220321_a(0.51F, 1.66F).func_206830_a("cartaddon:revolutionary_officer"));
	/**
	 * The factory is referenced as createRevolutionaryCommader, spelled exactly so; renaming that
	 * method in CartCommanderEntity means changing this reference with it.
	 */
	public static final RegistryObject<EntityType<CartCommanderEntity>> REV_COMMANDERS = CartRegistry.registerEntityType("Revolutionary Commander",
			() -> CartRegistry.<CartCommanderEntity>createEntityType(CartCommanderEntity::createRevolutionaryCommader).func_220321_a(0.75F, 2.44F).func_206830_a("cartaddon:revolutionary_commander"));
	/**
	 * Three types share RifleEntity and differ only by the factory each calls and by their names
	 * and ids. Because each is its own EntityType, each needs its own attribute entry, placement
	 * rule and spawn entry, and each gets all three below. This pair is the base scaled by 0.95:
	 * 0.6 × 0.95 = 0.57 and 1.95 × 0.95 = 1.8525, written as 1.85.
	 */
	public static final RegistryObject<EntityType<RifleEntity>> MARINE_RIFLEMAN = CartRegistry.registerEntityType("Marine Rifleman",
			() -> CartRegistry.<RifleEntity>createEntityType(RifleEntity::createMarine).func_220321_a(0.57F, 1.85F).func_206830_a("cartaddon:marine_rifleman"));
	public static final RegistryObject<EntityType<RifleEntity>> PIRATE_RIFLEMAN = CartRegistry.registerEntityType("Pirate Rifleman",
			() -> CartRegistry.<RifleEntity>createEntityType(RifleEntity::createPirate).func_220321_a(0.57F, 1.85F).func_206830_a("cartaddon:pirate_rifleman"));
	/**
	 * REV_SNIPER keeps the base pair instead of the 0.57F, 1.85F of the two other rifle types, and
	 * in setupCategorySpawns it spawns with OFFICER_WEIGHT where those two use GRUNT_WEIGHT.
	 */
	public static final RegistryObject<EntityType<RifleEntity>> REV_SNIPER = CartRegistry.registerEntityType("Revolutionary Sniper",
			() -> CartRegistry.<RifleEntity>createEntityType(RifleEntity::createRev).func_220321_a(0.6F, 1.95F).func_206830_a("cartaddon:revolutionary_sniper"));
	/**
	 * Four CartScoutEntity types, one per factory. All four share CartScoutEntity::checkSpawnRules
	 * and CartScoutEntity.createAttributes, so a change to either reaches the lieutenant, the
	 * rookie and both scouts at once.
	 */
	public static final RegistryObject<EntityType<CartScoutEntity>> MARINE_LIEUTENANT = CartRegistry.registerEntityType("Marine Lieutenant",
			() -> CartRegistry.<CartScoutEntity>createEntityType(CartScoutEntity::createMarineLieutenant).func_220321_a(0.6F, 1.95F).func_206830_a("cartaddon:marine_lieutenant"));
	public static final RegistryObject<EntityType<CartScoutEntity>> PIRATE_ROOKIE = CartRegistry.registerEntityType("Pirate Rookie",
			() -> CartRegistry.<CartScoutEntity>createEntityType(CartScoutEntity::createPirateRookie).func_220321_a(0.6F, 1.95F).func_206830_a("cartaddon:pirate_rookie"));
	public static final RegistryObject<EntityType<CartScoutEntity>> BANDIT_SCOUT = CartRegistry.registerEntityType("Bandit Scout",
			() -> CartRegistry.<CartScoutEntity>createEntityType(CartScoutEntity::createBanditScout).func_220321_a(0.6F, 1.95F).func_206830_a("cartaddon:bandit_scout"));
	public static final RegistryObject<EntityType<CartScoutEntity>> REV_SCOUT = CartRegistry.registerEntityType("Revolutionary Scout",
			() -> CartRegistry.<CartScoutEntity>createEntityType(CartScoutEntity::createRevScout).func_220321_a(0.6F, 1.95F).func_206830_a("cartaddon:revolutionary_scout"));
	/**
	 * Four RuffianEntity types, again one per factory, sharing RuffianEntity's attributes and
	 * spawn check. Their spawn weights differ: BANDIT_RUFFIAN uses GRUNT_WEIGHT,
	 * CHIEF_PETTY_OFFICER and PIRATE_INTEL_OFFICER use OFFICER_WEIGHT, and REV_INTEL_CONTROLLER
	 * uses COMMANDER_WEIGHT.
	 */
	public static final RegistryObject<EntityType<RuffianEntity>> CHIEF_PETTY_OFFICER = CartRegistry.registerEntityType("Chief Petty Officer",
			() -> CartRegistry.<RuffianEntity>createEntityType(RuffianEntity::createMarineChiefPettyOfficer).func_220321_a(0.6F, 1.95F).func_206830_a("cartaddon:chief_petty_officer"));
	public static final RegistryObject<EntityType<RuffianEntity>> PIRATE_INTEL_OFFICER = CartRegistry.registerEntityType("Pirate Intel Officer",
			() -> CartRegistry.<RuffianEntity>createEntityType(RuffianEntity::createPirateIntelOfficer).func_220321_a(0.6F, 1.95F).func_206830_a("cartaddon:pirate_intel_officer"));
	public static final RegistryObject<EntityType<RuffianEntity>> BANDIT_RUFFIAN = CartRegistry.registerEntityType("Bandit Ruffian",
			() -> CartRegistry.<RuffianEntity>createEntityType(RuffianEntity::createBanditRuffian).func_220321_a(0.6F, 1.95F).func_206830_a("cartaddon:bandit_ruffian"));
	public static final RegistryObject<EntityType<RuffianEntity>> REV_INTEL_CONTROLLER = CartRegistry.registerEntityType("Revolutionary Intel Controller",
			() -> CartRegistry.<RuffianEntity>createEntityType(RuffianEntity::createRevIntelController).func_220321_a(0.6F, 1.95F).func_206830_a("cartaddon:revolutionary_intel_controller"));
	/**
	 * Unlike the rifle, scout and ruffian types, PIRATE_SNIPER gets no placement rule and no biome
	 * spawn entry in this class; only its attributes are set in onEntityAttributeCreation.
	 */
	public static final RegistryObject<EntityType<CartSniperEntity>> PIRATE_SNIPER = CartRegistry.registerEntityType("Pirate Sniper",
			() -> CartRegistry.<CartSniperEntity>createEntityType(CartSniperEntity::createPirateSniper).func_220321_a(0.6F, 1.95F).func_206830_a("cartaddon:pirate_sniper"));
	/**
	 * Raid and faction leaders: the host's captain for the revolutionaries, the commander-rank
	 * FabledEntity and the emperor/admiral-rank InfamousEntity, each built for its faction.
	 */
	public static final RegistryObject<EntityType<CaptainEntity>> REV_CAPTAIN = CartRegistry.registerEntityType("Revolutionary Captain",
			() -> CartRegistry.<CaptainEntity>createEntityType((type, world) -> new CaptainEntity(type, world, ModValues.REVOLUTIONARY)).func_220321_a(0.6F, 1.95F).func_206830_a("cartaddon:revolutionary_captain"));
	/**
	 * Like REV_CAPTAIN, these use lambdas because each constructor takes a third argument, a
	 * faction value from ModValues, which a plain constructor reference cannot supply. The lambda
	 * fixes that value per type, so EMPEROR and ADMIRAL share InfamousEntity and differ by
	 * ModValues.PIRATE against ModValues.MARINE. COMMANDER's pair is the base scaled by 1.2: 0.6 ×
	 * 1.2 = 0.72 and 1.95 × 1.2 = 2.34.
	 */
	public static final RegistryObject<EntityType<FabledEntity>> COMMANDER = CartRegistry.registerEntityType("Commander",
			() -> CartRegistry.<FabledEntity>createEntityType((type, world) -> new FabledEntity(type, world, ModValues.PIRATE)).func_220321_a(0.72F, 2.34F).func_206830_a("cartaddon:commander"));
	public static final RegistryObject<EntityType<InfamousEntity>> EMPEROR = CartRegistry.registerEntityType("Emperor",
			() -> CartRegistry.<InfamousEntity>createEntityType((type, world) -> new InfamousEntity(type, world, ModValues.PIRATE)).func_220321_a(0.84F, 2.73F).func_206830_a("cartaddon:emperor"));
	/**
	 * Scaled by 1.35: 0.6 × 1.35 = 0.81 and 1.95 × 1.35 = 2.6325, written as 2.63, a little
	 * smaller than EMPEROR at 1.4.
	 */
	public static final RegistryObject<EntityType<InfamousEntity>> ADMIRAL = CartRegistry.registerEntityType("Admiral",
			() -> CartRegistry.<InfamousEntity>createEntityType((type, world) -> new InfamousEntity(type, world, ModValues.MARINE)).func_220321_a(0.81F, 2.63F).func_206830_a("cartaddon:admiral"));

	// Bosses
	public static final RegistryObject<EntityType<PacifistaMarkTwoEntity>> PACIFISTA_TWO = CartRegistry.registerEntityType("Pacifista Mark Two",
			() -> CartRegistry.<PacifistaMarkTwoEntity>createEntityType(PacifistaMarkTwoEntity::new).func_220321_a(1.08F, 3.51F).func_206830_a("cartaddon:pacifista_mark_two"));
	/**
	 * Smoker, Crocodile and their two world-boss versions share the base scaled by 1.1: 0.6 × 1.1
	 * = 0.66 and 1.95 × 1.1 = 2.145, written as 2.15.
	 */
	public static final RegistryObject<EntityType<SmokerEntity>> SMOKER = CartRegistry.registerEntityType("Smoker",
			() -> CartRegistry.<SmokerEntity>createEntityType(SmokerEntity::new).func_220321_a(0.66F, 2.15F).func_206830_a("cartaddon:smoker"));
	/**
	 * Each boss here and its world-boss counterpart below are separate classes and separate
	 * EntityTypes, each with its own attribute entry. Where both versions exist their pairs match,
	 * except the pacifista: the mark two uses 1.08F, 3.51F, the base times 1.8, and the world boss
	 * 1.05F, 3.41F.
	 */
	public static final RegistryObject<EntityType<SSnakeEntity>> SSNAKE = CartRegistry.registerEntityType("SSnake",
			() -> CartRegistry.<SSnakeEntity>createEntityType(SSnakeEntity::new).func_220321_a(0.6F, 1.95F).func_206830_a("cartaddon:ssnake"));
	public static final RegistryObject<EntityType<SHawkEntity>> SHAWK = CartRegistry.registerEntityType("SHawk",
			() -> CartRegistry.<SHawkEntity>createEntityType(SHawkEntity::new).func_220321_a(0.6F, 1.95F).func_206830_a("cartaddon:shawk"));
	public static final RegistryObject<EntityType<SBearEntity>> SBEAR = CartRegistry.registerEntityType("SBear",
			() -> CartRegistry.<SBearEntity>createEntityType(SBearEntity::new).func_220321_a(0.6F, 1.95F).func_206830_a("cartaddon:sbear"));
	public static final RegistryObject<EntityType<SSharkEntity>> SSHARK = CartRegistry.registerEntityType("SShark",
			() -> CartRegistry.<SSharkEntity>createEntityType(SSharkEntity::new).func_220321_a(0.6F, 1.95F).func_206830_a("cartaddon:sshark"));
	public static final RegistryObject<EntityType<SaboEntity>> SABO = CartRegistry.registerEntityType("Sabo",
			() -> CartRegistry.<SaboEntity>createEntityType(SaboEntity::new).func_220321_a(0.6F, 1.95F).func_206830_a("cartaddon:sabo"));
	public static final RegistryObject<EntityType<TashigiEntity>> TASHIGI = CartRegistry.registerEntityType("Tashigi",
			() -> CartRegistry.<TashigiEntity>createEntityType(TashigiEntity::new).func_220321_a(0.57F, 1.85F).func_206830_a("cartaddon:tashigi"));
	public static final RegistryObject<EntityType<CrocodileEntity>> CROCODILE = CartRegistry.registerEntityType("Crocodile",
			() -> CartRegistry.<CrocodileEntity>createEntityType(CrocodileEntity::new).func_220321_a(0.66F, 2.15F).func_206830_a("cartaddon:crocodile"));
	/**
	 * Garp, his world boss, COMMANDER and BOA_WORLD_BOSS all use 0.72F, 2.34F, the base times 1.2.
	 */
	public static final RegistryObject<EntityType<GarpEntity>> GARP = CartRegistry.registerEntityType("Garp",
			() -> CartRegistry.<GarpEntity>createEntityType(GarpEntity::new).func_220321_a(0.72F, 2.34F).func_206830_a("cartaddon:garp"));
	public static final RegistryObject<EntityType<EnelEntity>> ENEL = CartRegistry.registerEntityType("Enel",
			() -> CartRegistry.<EnelEntity>createEntityType(EnelEntity::new).func_220321_a(0.78F, 2.54F).func_206830_a("cartaddon:enel"));
	/**
	 * 0.71F, 2.3F is near the base times 1.18 (0.708 and 2.301) rather than an exact multiple; the
	 * Mihawk world boss repeats it.
	 */
	public static final RegistryObject<EntityType<MihawkEntity>> MIHAWK = CartRegistry.registerEntityType("Mihawk",
			() -> CartRegistry.<MihawkEntity>createEntityType(MihawkEntity::new).func_220321_a(0.71F, 2.3F).func_206830_a("cartaddon:mihawk"));
	public static final RegistryObject<EntityType<PeronaBossEntity>> PERONA = CartRegistry.registerEntityType("Perona",
			() -> CartRegistry.<PeronaBossEntity>createEntityType(PeronaBossEntity::new).func_220321_a(0.57F, 1.85F).func_206830_a("cartaddon:perona"));
	/**
	 * Whitebeard is exactly three times the base, 0.6 × 3 = 1.8 and 1.95 × 3 = 5.85, the largest
	 * pair among the bosses and faction mobs, and this class gives it no world-boss version.
	 */
	public static final RegistryObject<EntityType<WhitebeardBossEntity>> WHITEBEARD = CartRegistry.registerEntityType("Whitebeard",
			() -> CartRegistry.<WhitebeardBossEntity>createEntityType(WhitebeardBossEntity::new).func_220321_a(1.8F, 5.85F).func_206830_a("cartaddon:whitebeard"));

	// World bosses
	public static final RegistryObject<EntityType<EnelWorldBossEntity>> ENEL_WORLD_BOSS = CartRegistry.registerEntityType("Enel World Boss",
			() -> CartRegistry.<EnelWorldBossEntity>createEntityType(EnelWorldBossEntity::new).func_220321_a(0.78F, 2.54F).func_206830_a("cartaddon:enel_world_boss"));
	/**
	 * The world bosses are registered and given attributes like the bosses above, but none of them
	 * gets a placement rule or a biome spawn entry in this class.
	 */
	public static final RegistryObject<EntityType<SBearWorldBossEntity>> SBEAR_WORLD_BOSS = CartRegistry.registerEntityType("SBear World Boss",
			() -> CartRegistry.<SBearWorldBossEntity>createEntityType(SBearWorldBossEntity::new).func_220321_a(0.6F, 1.95F).func_206830_a("cartaddon:sbear_world_boss"));
	public static final RegistryObject<EntityType<SHawkWorldBossEntity>> SHAWK_WORLD_BOSS = CartRegistry.registerEntityType("SHawk World Boss",
			() -> CartRegistry.<SHawkWorldBossEntity>createEntityType(SHawkWorldBossEntity::new).func_220321_a(0.6F, 1.95F).func_206830_a("cartaddon:shawk_world_boss"));
	public static final RegistryObject<EntityType<SSnakeWorldBossEntity>> SSNAKE_WORLD_BOSS = CartRegistry.registerEntityType("SSnake World Boss",
			() -> CartRegistry.<SSnakeWorldBossEntity>createEntityType(SSnakeWorldBossEntity::new).func_220321_a(0.6F, 1.95F).func_206830_a("cartaddon:ssnake_world_boss"));
	public static final RegistryObject<EntityType<SSharkWorldBossEntity>> SSHARK_WORLD_BOSS = CartRegistry.registerEntityType("SShark World Boss",
			() -> CartRegistry.<SSharkWorldBossEntity>createEntityType(SSharkWorldBossEntity::new).func_220321_a(0.6F, 1.95F).func_206830_a("cartaddon:sshark_world_boss"));
	public static final RegistryObject<EntityType<GarpWorldBossEntity>> GARP_WORLD_BOSS = CartRegistry.registerEntityType("Garp World Boss",
			() -> CartRegistry.<GarpWorldBossEntity>createEntityType(GarpWorldBossEntity::new).func_220321_a(0.72F, 2.34F).func_206830_a("cartaddon:garp_world_boss"));
	public static final RegistryObject<EntityType<MihawkWorldBossEntity>> MIHAWK_WORLD_BOSS = CartRegistry.registerEntityType("Mihawk World Boss",
			() -> CartRegistry.<MihawkWorldBossEntity>createEntityType(MihawkWorldBossEntity::new).func_220321_a(0.71F, 2.3F).func_206830_a("cartaddon:mihawk_world_boss"));
	public static final RegistryObject<EntityType<SaboWorldBossEntity>> SABO_WORLD_BOSS = CartRegistry.registerEntityType("Sabo World Boss",
			() -> CartRegistry.<SaboWorldBossEntity>createEntityType(SaboWorldBossEntity::new).func_220321_a(0.6F, 1.95F).func_206830_a("cartaddon:sabo_world_boss"));
	public static final RegistryObject<EntityType<SmokerWorldBossEntity>> SMOKER_WORLD_BOSS = CartRegistry.registerEntityType("Smoker World Boss",
			() -> CartRegistry.<SmokerWorldBossEntity>createEntityType(SmokerWorldBossEntity::new).func_220321_a(0.66F, 2.15F).func_206830_a("cartaddon:smoker_world_boss"));
	public static final RegistryObject<EntityType<TashigiWorldBossEntity>> TASHIGI_WORLD_BOSS = CartRegistry.registerEntityType("Tashigi World Boss",
			() -> CartRegistry.<TashigiWorldBossEntity>createEntityType(TashigiWorldBossEntity::new).func_220321_a(0.57F, 1.85F).func_206830_a("cartaddon:tashigi_world_boss"));
	public static final RegistryObject<EntityType<RyumaWorldBossEntity>> RYUMA_WORLD_BOSS = CartRegistry.registerEntityType("Ryuma World Boss",
			() -> CartRegistry.<RyumaWorldBossEntity>createEntityType(RyumaWorldBossEntity::new).func_220321_a(0.78F, 2.54F).func_206830_a("cartaddon:ryuma_world_boss"));
	public static final RegistryObject<EntityType<GeckoMoriaWorldBossEntity>> GECKO_MORIA_WORLD_BOSS = CartRegistry.registerEntityType("Gecko Moria World Boss",
			() -> CartRegistry.<GeckoMoriaWorldBossEntity>createEntityType(GeckoMoriaWorldBossEntity::new).func_220321_a(0.6F, 1.95F).func_206830_a("cartaddon:gecko_moria_world_boss"));
	public static final RegistryObject<EntityType<PeronaWorldBossEntity>> PERONA_WORLD_BOSS = CartRegistry.registerEntityType("Perona World Boss",
			() -> CartRegistry.<PeronaWorldBossEntity>createEntityType(PeronaWorldBossEntity::new).func_220321_a(0.57F, 1.85F).func_206830_a("cartaddon:perona_world_boss"));
	/**
	 * The world-boss pacifista is the base times 1.75: 0.6 × 1.75 = 1.05 and 1.95 × 1.75 = 3.4125,
	 * written as 3.41, slightly smaller than PACIFISTA_TWO at 1.8 times.
	 */
	public static final RegistryObject<EntityType<PacifistaWorldBossEntity>> PACIFISTA_WORLD_BOSS = CartRegistry.registerEntityType("Pacifista World Boss",
			() -> CartRegistry.<PacifistaWorldBossEntity>createEntityType(PacifistaWorldBossEntity::new).func_220321_a(1.05F, 3.41F).func_206830_a("cartaddon:pacifista_world_boss"));
	public static final RegistryObject<EntityType<CaponeBegeWorldBossEntity>> CAPONE_BEGE_WORLD_BOSS = CartRegistry.registerEntityType("Capone Bege World Boss",
			() -> CartRegistry.<CaponeBegeWorldBossEntity>createEntityType(CaponeBegeWorldBossEntity::new).func_220321_a(0.6F, 1.95F).func_206830_a("cartaddon:capone_bege_world_boss"));
	public static final RegistryObject<EntityType<CrocodileWorldBossEntity>> CROCODILE_WORLD_BOSS = CartRegistry.registerEntityType("Crocodile World Boss",
			() -> CartRegistry.<CrocodileWorldBossEntity>createEntityType(CrocodileWorldBossEntity::new).func_220321_a(0.66F, 2.15F).func_206830_a("cartaddon:crocodile_world_boss"));
	public static final RegistryObject<EntityType<BoaWorldBossEntity>> BOA_WORLD_BOSS = CartRegistry.registerEntityType("Boa World Boss",
			() -> CartRegistry.<BoaWorldBossEntity>createEntityType(BoaWorldBossEntity::new).func_220321_a(0.72F, 2.34F).func_206830_a("cartaddon:boa_world_boss"));

	// Creatures and ability mobs
	/**
	 * The nightmare hole and the four Nomi satellites are registered, with their attributes, by
	 * KirinProjectiles and NomiSatelliteEntities; these fields are the same entries under the
	 * names the mobs themselves use.
	 */
	public static final RegistryObject<EntityType<SeaKingEntity>> SEA_KING = CartRegistry.registerEntityType("Sea King",
			() -> CartRegistry.<SeaKingEntity>createEntityType(SeaKingEntity::new).func_220321_a(4.0F, 3.0F).func_206830_a("cartaddon:sea_king"));
	/**
	 * From this section on the pairs no longer follow the base: SEA_KING and BIG_BANANAWANI share
	 * 4.0F, 3.0F, DRAGON_THIRTEEN uses 6.0F, 6.0F and the carnivorous plant 1.0F, 2.0F.
	 */
	public static final RegistryObject<EntityType<CarnivorousPlantEntity>> CARNIVOROUS_PLANT = CartRegistry.registerEntityType("Carnivorous Plant",
			() -> CartRegistry.<CarnivorousPlantEntity>createEntityType(CarnivorousPlantEntity::new).func_220321_a(1.0F, 2.0F).func_206830_a("cartaddon:carnivorous_plant"));
	public static final RegistryObject<EntityType<BigBananawaniEntity>> BIG_BANANAWANI = CartRegistry.registerEntityType("Big Bananawani",
			() -> CartRegistry.<BigBananawaniEntity>createEntityType(BigBananawaniEntity::new).func_220321_a(4.0F, 3.0F).func_206830_a("cartaddon:big_bananawani"));
	public static final RegistryObject<EntityType<DragonThirteenEntity>> DRAGON_THIRTEEN = CartRegistry.registerEntityType("Dragon Thirteen",
			() -> CartRegistry.<DragonThirteenEntity>createEntityType(DragonThirteenEntity::new).func_220321_a(6.0F, 6.0F).func_206830_a("cartaddon:dragon_thirteen"));
	/**
	 * An alias, not a registration. Reading KirinProjectiles.NIGHTMARE_HOLES here makes the JVM
	 * initialize KirinProjectiles if it has not been yet, so its own registration call has run by
	 * the time this field is set, and both names hold the same RegistryObject.
	 */
	public static final RegistryObject<EntityType<NightmareHoleEntity>> NIGHTMARE_HOLE = KirinProjectiles.NIGHTMARE_HOLES;
	public static final RegistryObject<EntityType<IslandArmEntity>> ISLAND_ARM = CartRegistry.registerEntityType("Island Arm",
			() -> CartRegistry.<IslandArmEntity>createEntityType(IslandArmEntity::new).func_220321_a(3.0F, 3.0F).func_206830_a("cartaddon:island_arm"));
	public static final RegistryObject<EntityType<ClonedPlayerEntity>> CLONED_PLAYER = CartRegistry.registerEntityType("Cloned Player",
			() -> CartRegistry.<ClonedPlayerEntity>createEntityType(ClonedPlayerEntity::new).func_220321_a(0.6F, 1.95F).func_206830_a("cartaddon:cloned_player"));
	/**
	 * Each of these four fields holds the very object NomiSatelliteEntities holds, so .get() on
	 * either name returns the same EntityType; they are declared here only to be reached under
	 * CartEntities.
	 */
	public static final RegistryObject<EntityType<AtlasEntity>> ATLAS = NomiSatelliteEntities.ATLAS;
	public static final RegistryObject<EntityType<EdisonEntity>> EDISON = NomiSatelliteEntities.EDISON;
	public static final RegistryObject<EntityType<LilithEntity>> LILITH = NomiSatelliteEntities.LILITH;
	public static final RegistryObject<EntityType<PythagoreasEntity>> PYTHAGOREAS = NomiSatelliteEntities.PYTHAGOREAS;
	public static final RegistryObject<EntityType<BirdcageEntity>> BIRDCAGE = CartRegistry.registerEntityType("Birdcage",
			() -> CartRegistry.<BirdcageEntity>createEntityType(BirdcageEntity::new).func_220321_a(1.0F, 1.0F).func_206830_a("cartaddon:birdcage"));

	/**
	 * MINI_MERRY shares the name "Mini Merry" with CartItems.MINI_MERRY; one goes to the entity
	 * type registry and the other to the item registry, and ids in separate registries do not
	 * clash.
	 */
	public static final RegistryObject<EntityType<MiniMerryEntity>> MINI_MERRY = CartRegistry.registerEntityType("Mini Merry",
			() -> CartRegistry.<MiniMerryEntity>createEntityType(MiniMerryEntity::new).func_220321_a(1.375F, 0.5625F).func_206830_a("cartaddon:mini_merry"));
	public static final RegistryObject<EntityType<NewTornadoEntity>> NEW_TORNADO = CartRegistry.registerEntityType("New Tornado",
			() -> CartRegistry.<NewTornadoEntity>createEntityType(NewTornadoEntity::new).func_220321_a(1.0F, 1.0F).func_206830_a("cartaddon:new_tornado"));
	/**
	 * THROWING_WEAPON has the smallest pair in this class, 0.5F by 0.5F, and like the birdcage and
	 * tornado it is given no attributes.
	 */
	public static final RegistryObject<EntityType<CartThrowableEntity>> THROWING_WEAPON = CartRegistry.registerEntityType("Throwing Weapon",
			() -> CartRegistry.<CartThrowableEntity>createEntityType(CartThrowableEntity::new).func_220321_a(0.5F, 0.5F).func_206830_a("cartaddon:throwing_weapon"));
	/**
	 * The faction mobs that spawn on their own in the overworld: weight, smallest and largest
	 * group. setupSpawnRules gives each its placement check and setupCategorySpawns adds it to
	 * the land biomes.
	 */
	private static final int GRUNT_WEIGHT = 6;
	/**
	 * With these weights the fifteen spawn entries add up to 60 in every land biome: seven entries
	 * at 6 give 42, five at 3 give 15 and three at 1 give 3. Counting only these entries, a
	 * grunt-weight type such as REV_GRUNTS is picked 6 times in 60 and a commander-weight one 1
	 * time in 60; the biome's other creature entries add to that total.
	 */
	private static final int OFFICER_WEIGHT = 3;
	/**
	 * A change to one constant moves every entry that uses it: COMMANDER_WEIGHT sets the odds of
	 * REV_INTEL_CONTROLLER and PACIFISTA_TWO as well as REV_COMMANDERS, and raising it to 2 would
	 * lift the total from 60 to 63.
	 */
	private static final int COMMANDER_WEIGHT = 1;

	/**
	 * Attaches whatever entity types CartRegistry holds. Calling it loads this class first, so
	 * every type above is queued before ENTITY_TYPES joins the bus.
	 */
	public static void register(IEventBus bus) 
	{
		// Only entity types are attached here; items and morphs are attached by CartItems.register
		// and CartMorphs.register, each to its own register from CartRegistry.
		CartRegistry.ENTITY_TYPES.register(bus);
	}

	/**
	 * Living entity types cannot spawn without attributes, so every living type above has its
	 * put here. The birdcage, the Mini Merry, the tornado and the
	 * throwing weapon are not living and are left out; the nightmare hole and the Nomi
	 * satellites get theirs where they are registered.
	 */
	@SubscribeEvent
	public static void onEntityAttributeCreation(final EntityAttributeCreationEvent event)
	{
		// The .get() calls depend on Forge firing this event after the entity type registry is
		// filled. Each put is keyed by the EntityType, not by its class, so the attribute map goes
		// with that one type; each createAttributes() builder is finished by the trailing call
		// before it is handed to put.
		event.put(A_BLACKLEG_TRAINER.get(), AdvancedBlackLegTrainerEntity.createAttributes().func_233813_a_());
		event.put(A_BRAWLER_TRAINER.get(), AdvancedBrawlerTrainerEntity.createAttributes().func_233813_a_());
		event.put(A_SWORDSMAN_TRAINER.get(), AdvancedSwordsmanTrainerEntity.createAttributes().func_233813_a_());
		event.put(AXE_TRAINER.get(), AxeTrainerEntity.createAttributes().func_233813_a_());
		event.put(BLUDGEON_TRAINER.get(), BludgeonTrainerEntity.createAttributes().func_233813_a_());
		event.put(DAGGER_TRAINER.get(), DaggerTrainerEntity.createAttributes().func_233813_a_());
		event.put(GREAT_BLADE_TRAINER.get(), GreatBladeTrainerEntity.createAttributes().func_233813_a_());
		event.put(HASSHOKEN_TRAINER.get(), HasshokenTrainerEntity.createAttributes().func_233813_a_());
		event.put(MARKSMEN_TRAINER.get(), MarksmenTrainerEntity.createAttributes().func_233813_a_());
		event.put(NITORYU_TRAINER.get(), NitoryuTrainerEntity.createAttributes().func_233813_a_());
		event.put(RYUSOKEN_TRAINER.get(), RyusokenTrainerEntity.createAttributes().func_233813_a_());
		event.put(SABER_TRAINER.get(), SaberTrainerEntity.createAttributes().func_233813_a_());
		event.put(SANTORYU_TRAINER.get(), SantoryuTrainerEntity.createAttributes().func_233813_a_());
		event.put(SHIELD_TRAINER.get(), ShieldTrainerEntity.createAttributes().func_233813_a_());
		event.put(SPEAR_TRAINER.get(), SpearTrainerEntity.createAttributes().func_233813_a_());
		event.put(TWIN_BARREL_TRAINER.get(), TwinBarrelTrainerEntity.createAttributes().func_233813_a_());
		// The reworked trainer takes OPEntity.createAttributes rather than a method on
		// SwordsmanTrainerEntity, and REV_CAPTAIN below does the same for CaptainEntity, so both
		// follow whatever OPEntity sets.
		event.put(REWORKED_SWORDSMAN_TRAINER.get(), OPEntity.createAttributes().func_233813_a_());
		event.put(BLACK_MARKET_TRADER.get(), BlackMarketTraderEntity.createAttributes().func_233813_a_());
		event.put(UNDERWORLD_BROKER.get(), UnderworldBrokerEntity.createAttributes().func_233813_a_());
		event.put(MIXOLOGIST.get(), MixologistEntity.createAttributes().func_233813_a_());
		event.put(RECRUITER.get(), FactionRecruiterEntity.createAttributes().func_233813_a_());
		// The revolutionary grunt, officer and commander each take their own class's attributes;
		// these are the classes whose static factories build the revolutionary versions declared
		// above.
		event.put(REV_GRUNTS.get(), CartGruntEntity.createAttributes().func_233813_a_());
		event.put(REV_OFFICERS.get(), CartOfficerEntity.createAttributes().func_233813_a_());
		event.put(REV_COMMANDERS.get(), CartCommanderEntity.createAttributes().func_233813_a_());
		// The three RifleEntity types get three separate puts of the same
		// RifleEntity.createAttributes(), since one put covers only the type it names. The four
		// scout and four ruffian types below follow the same rule.
		event.put(MARINE_RIFLEMAN.get(), RifleEntity.createAttributes().func_233813_a_());
		event.put(PIRATE_RIFLEMAN.get(), RifleEntity.createAttributes().func_233813_a_());
		event.put(REV_SNIPER.get(), RifleEntity.createAttributes().func_233813_a_());
		event.put(MARINE_LIEUTENANT.get(), CartScoutEntity.createAttributes().func_233813_a_());
		event.put(PIRATE_ROOKIE.get(), CartScoutEntity.createAttributes().func_233813_a_());
		event.put(BANDIT_SCOUT.get(), CartScoutEntity.createAttributes().func_233813_a_());
		event.put(REV_SCOUT.get(), CartScoutEntity.createAttributes().func_233813_a_());
		event.put(CHIEF_PETTY_OFFICER.get(), RuffianEntity.createAttributes().func_233813_a_());
		event.put(PIRATE_INTEL_OFFICER.get(), RuffianEntity.createAttributes().func_233813_a_());
		event.put(BANDIT_RUFFIAN.get(), RuffianEntity.createAttributes().func_233813_a_());
		event.put(REV_INTEL_CONTROLLER.get(), RuffianEntity.createAttributes().func_233813_a_());
		event.put(PIRATE_SNIPER.get(), CartSniperEntity.createAttributes().func_233813_a_());
		event.put(REV_CAPTAIN.get(), OPEntity.createAttributes().func_233813_a_());
		event.put(COMMANDER.get(), FabledEntity.createAttributes().func_233813_a_());
		// EMPEROR and ADMIRAL take the same InfamousEntity attributes; they differ only through
		// the faction value each lambda passes to the constructor.
		event.put(EMPEROR.get(), InfamousEntity.createAttributes().func_233813_a_());
		event.put(ADMIRAL.get(), InfamousEntity.createAttributes().func_233813_a_());
		// Every boss and world boss uses its own class's createAttributes, so a boss and its
		// world-boss version can have different stats even where their sizes match.
		event.put(PACIFISTA_TWO.get(), PacifistaMarkTwoEntity.createAttributes().func_233813_a_());
		event.put(SMOKER.get(), SmokerEntity.createAttributes().func_233813_a_());
		event.put(SSNAKE.get(), SSnakeEntity.createAttributes().func_233813_a_());
		event.put(SHAWK.get(), SHawkEntity.createAttributes().func_233813_a_());
		event.put(SBEAR.get(), SBearEntity.createAttributes().func_233813_a_());
		event.put(SSHARK.get(), SSharkEntity.createAttributes().func_233813_a_());
		event.put(SABO.get(), SaboEntity.createAttributes().func_233813_a_());
		event.put(TASHIGI.get(), TashigiEntity.createAttributes().func_233813_a_());
		event.put(CROCODILE.get(), CrocodileEntity.createAttributes().func_233813_a_());
		event.put(GARP.get(), GarpEntity.createAttributes().func_233813_a_());
		event.put(ENEL.get(), EnelEntity.createAttributes().func_233813_a_());
		event.put(MIHAWK.get(), MihawkEntity.createAttributes().func_233813_a_());
		event.put(PERONA.get(), PeronaBossEntity.createAttributes().func_233813_a_());
		event.put(WHITEBEARD.get(), WhitebeardBossEntity.createAttributes().func_233813_a_());
		event.put(ENEL_WORLD_BOSS.get(), EnelWorldBossEntity.createAttributes().func_233813_a_());
		event.put(SBEAR_WORLD_BOSS.get(), SBearWorldBossEntity.createAttributes().func_233813_a_());
		event.put(SHAWK_WORLD_BOSS.get(), SHawkWorldBossEntity.createAttributes().func_233813_a_());
		event.put(SSNAKE_WORLD_BOSS.get(), SSnakeWorldBossEntity.createAttributes().func_233813_a_());
		event.put(SSHARK_WORLD_BOSS.get(), SSharkWorldBossEntity.createAttributes().func_233813_a_());
		event.put(GARP_WORLD_BOSS.get(), GarpWorldBossEntity.createAttributes().func_233813_a_());
		event.put(MIHAWK_WORLD_BOSS.get(), MihawkWorldBossEntity.createAttributes().func_233813_a_());
		event.put(SABO_WORLD_BOSS.get(), SaboWorldBossEntity.createAttributes().func_233813_a_());
		event.put(SMOKER_WORLD_BOSS.get(), SmokerWorldBossEntity.createAttributes().func_233813_a_());
		event.put(TASHIGI_WORLD_BOSS.get(), TashigiWorldBossEntity.createAttributes().func_233813_a_());
		event.put(RYUMA_WORLD_BOSS.get(), RyumaWorldBossEntity.createAttributes().func_233813_a_());
		event.put(GECKO_MORIA_WORLD_BOSS.get(), GeckoMoriaWorldBossEntity.createAttributes().func_233813_a_());
		event.put(PERONA_WORLD_BOSS.get(), PeronaWorldBossEntity.createAttributes().func_233813_a_());
		event.put(PACIFISTA_WORLD_BOSS.get(), PacifistaWorldBossEntity.createAttributes().func_233813_a_());
		event.put(CAPONE_BEGE_WORLD_BOSS.get(), CaponeBegeWorldBossEntity.createAttributes().func_233813_a_());
		event.put(CROCODILE_WORLD_BOSS.get(), CrocodileWorldBossEntity.createAttributes().func_233813_a_());
		event.put(BOA_WORLD_BOSS.get(), BoaWorldBossEntity.createAttributes().func_233813_a_());
		event.put(SEA_KING.get(), SeaKingEntity.createAttributes().func_233813_a_());
		event.put(CARNIVOROUS_PLANT.get(), CarnivorousPlantEntity.createAttributes().func_233813_a_());
		event.put(BIG_BANANAWANI.get(), BigBananawaniEntity.createAttributes().func_233813_a_());
		event.put(DRAGON_THIRTEEN.get(), DragonThirteenEntity.createAttributes().func_233813_a_());
		event.put(ISLAND_ARM.get(), IslandArmEntity.createAttributes().func_233813_a_());
		event.put(CLONED_PLAYER.get(), ClonedPlayerEntity.createAttributes().func_233813_a_());
	}

	/**
	 * Run once in common setup, after the types are registered: the naturally spawning faction
	 * mobs stand on the ground and use their own spawn checks.
	 */
	public static void setupSpawnRules()
	{
		// Each naturally spawning type gets PlacementType.ON_GROUND with the
		// MOTION_BLOCKING_NO_LEAVES heightmap, which leaves out leaf blocks when finding the
		// surface, so the spawn point is found on the ground under tree canopies rather than on
		// the leaves. The method reference given last is the predicate asked on each spawn
		// attempt.
		EntitySpawnPlacementRegistry.func_209343_a(REV_GRUNTS.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, CartGruntEntity::checkSpawnRules);
		EntitySpawnPlacementRegistry.func_209343_a(REV_OFFICERS.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, CartOfficerEntity::checkSpawnRules);
		EntitySpawnPlacementRegistry.func_209343_a(REV_COMMANDERS.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, CartCommanderEntity::checkSpawnRules);
		// All four scout types share CartScoutEntity::checkSpawnRules, so one change there affects
		// the lieutenant, the rookie and both scouts.
		EntitySpawnPlacementRegistry.func_209343_a(MARINE_LIEUTENANT.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, CartScoutEntity::checkSpawnRules);
		EntitySpawnPlacementRegistry.func_209343_a(PIRATE_ROOKIE.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, CartScoutEntity::checkSpawnRules);
		EntitySpawnPlacementRegistry.func_209343_a(BANDIT_SCOUT.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, CartScoutEntity::checkSpawnRules);
		EntitySpawnPlacementRegistry.func_209343_a(REV_SCOUT.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, CartScoutEntity::checkSpawnRules);
		EntitySpawnPlacementRegistry.func_209343_a(CHIEF_PETTY_OFFICER.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, RuffianEntity::checkSpawnRules);
		EntitySpawnPlacementRegistry.func_209343_a(PIRATE_INTEL_OFFICER.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, RuffianEntity::checkSpawnRules);
		EntitySpawnPlacementRegistry.func_209343_a(BANDIT_RUFFIAN.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, RuffianEntity::checkSpawnRules);
		EntitySpawnPlacementRegistry.func_209343_a(REV_INTEL_CONTROLLER.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, RuffianEntity::checkSpawnRules);
		// The three rifle types pass through checkOPSpawnRules below rather than a check on
		// RifleEntity.
		EntitySpawnPlacementRegistry.func_209343_a(MARINE_RIFLEMAN.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, CartEntities::checkOPSpawnRules);
		EntitySpawnPlacementRegistry.func_209343_a(PIRATE_RIFLEMAN.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, CartEntities::checkOPSpawnRules);
		EntitySpawnPlacementRegistry.func_209343_a(REV_SNIPER.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, CartEntities::checkOPSpawnRules);
		// PACIFISTA_TWO is the only boss given a placement rule, and it is also the only boss that
		// setupCategorySpawns adds to biomes; the fifteen types here are exactly the fifteen given
		// spawn entries there.
		EntitySpawnPlacementRegistry.func_209343_a(PACIFISTA_TWO.get(), EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, PacifistaMarkTwoEntity::checkSpawnRules);
	}

	/**
	 * The rifle mobs have no check of their own and use the host's humanoid check.
	 */
	private static <T extends OPEntity> boolean checkOPSpawnRules(EntityType<T> type, IServerWorld world, SpawnReason reason, BlockPos pos, Random random)
	{
		// Passes all five arguments straight through, so the three rifle types spawn under exactly
		// the rules OPEntity.checkSpawnRules applies. The bound T extends OPEntity lets this one
		// generic method serve as the predicate for each of their EntityTypes.
		return OPEntity.checkSpawnRules(type, world, reason, pos, random);
	}

	/**
	 * Called by ForgeSetup for every biome it lets through: the faction mobs join the land biomes
	 * of the overworld. Water, the nether, the end and the unnamed category get none.
	 */
	public static void setupCategorySpawns(BiomeLoadingEvent event)
	{
		// Only these five categories are left out, so every other category gets all fifteen
		// entries: a PLAINS, BEACH, SWAMP, DESERT, JUNGLE or EXTREME_HILLS biome passes, while an
		// OCEAN or RIVER biome returns before anything is added.
		Biome.Category category = event.getCategory();
		if (category == Biome.Category.OCEAN || category == Biome.Category.RIVER || category == Biome.Category.NETHER || category == Biome.Category.THEEND || category == Biome.Category.NONE)
			return;

		// The two numbers after the weight are the smallest and largest group, passed to
		// MobSpawnInfo.Spawners. REV_GRUNTS at 1 to 3 can come one, two or three at a time, while
		// all three commander-weight entries are fixed at 1 to 1.
		addSpawn(event, REV_GRUNTS.get(), GRUNT_WEIGHT, 1, 3);
		addSpawn(event, REV_OFFICERS.get(), OFFICER_WEIGHT, 1, 2);
		addSpawn(event, REV_COMMANDERS.get(), COMMANDER_WEIGHT, 1, 1);
		// Weight and group size are chosen per entry, not tied together: the revolutionary scout
		// has GRUNT_WEIGHT with groups of 1 to 2, and the sniper OFFICER_WEIGHT, also with 1 to 2.
		addSpawn(event, REV_SCOUT.get(), GRUNT_WEIGHT, 1, 2);
		addSpawn(event, REV_SNIPER.get(), OFFICER_WEIGHT, 1, 2);
		addSpawn(event, REV_INTEL_CONTROLLER.get(), COMMANDER_WEIGHT, 1, 1);
		// MARINE_LIEUTENANT, CHIEF_PETTY_OFFICER and PIRATE_INTEL_OFFICER use OFFICER_WEIGHT but
		// always come alone (1 to 1), unlike REV_OFFICERS at 1 to 2.
		addSpawn(event, MARINE_LIEUTENANT.get(), OFFICER_WEIGHT, 1, 1);
		addSpawn(event, MARINE_RIFLEMAN.get(), GRUNT_WEIGHT, 1, 3);
		addSpawn(event, CHIEF_PETTY_OFFICER.get(), OFFICER_WEIGHT, 1, 1);
		addSpawn(event, PIRATE_ROOKIE.get(), GRUNT_WEIGHT, 1, 3);
		addSpawn(event, PIRATE_RIFLEMAN.get(), GRUNT_WEIGHT, 1, 3);
		addSpawn(event, PIRATE_INTEL_OFFICER.get(), OFFICER_WEIGHT, 1, 1);
		addSpawn(event, BANDIT_SCOUT.get(), GRUNT_WEIGHT, 1, 3);
		addSpawn(event, BANDIT_RUFFIAN.get(), GRUNT_WEIGHT, 1, 3);
		// PACIFISTA_TWO spawns like a commander-weight faction mob: 1 in 60 among these entries,
		// and always alone.
		addSpawn(event, PACIFISTA_TWO.get(), COMMANDER_WEIGHT, 1, 1);
	}

	/**
	 * Keeps each spawn above to one call; every call passes a minimum of 1 and a maximum of at
	 * most 3.
	 */
	private static void addSpawn(BiomeLoadingEvent event, EntityType<?> type, int weight, int min, int max)
	{
		// Each entry goes into the CREATURE list of the biome being loaded, so these mobs are
		// counted with that biome's creature spawns. The change applies only to the
		// BiomeLoadingEvent passed in, which is why setupCategorySpawns runs once for each biome.
		event.getSpawns().func_242575_a(EntityClassification.CREATURE, new MobSpawnInfo.Spawners(type, weight, min, max));
	}
}
