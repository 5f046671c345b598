/*
 * Registers fourteen structure types with Forge through a deferred register, then gives each one
 * world-generation spacing and registers the piece types used to build and reload them. The static
 * initializer creates REGISTRY and queues one supplier per structure. register must hand REGISTRY
 * to the mod event bus so those suppliers run when the structure registry fires. setupStructures
 * reads every RegistryObject with get(), so it may only run after that registration; it finishes
 * by calling Pieces.registerAllPieces, which adds eighteen piece types, five of them from
 * CircusTentPieces.
 */
package net.talsario.cartaddon.init;

import java.util.HashMap;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraft.world.gen.feature.StructureFeature;
import net.minecraft.world.gen.feature.structure.IStructurePieceType;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.settings.StructureSeparationSettings;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.talsario.cartaddon.world.features.structures.circustent.CircusTentPieces;
import net.talsario.cartaddon.world.features.structures.circustent.CircusTentStructure;
import net.talsario.cartaddon.world.features.structures.coffinboat.CoffinBoatPiece;
import net.talsario.cartaddon.world.features.structures.coffinboat.CoffinBoatStructure;
import net.talsario.cartaddon.world.features.structures.dragonspawn.DragonSpawnPiece;
import net.talsario.cartaddon.world.features.structures.dragonspawn.DragonSpawnStructure;
import net.talsario.cartaddon.world.features.structures.factory.FactoryPiece;
import net.talsario.cartaddon.world.features.structures.factory.FactoryStructure;
import net.talsario.cartaddon.world.features.structures.fishmanvillage.FishmanVillagePiece;
import net.talsario.cartaddon.world.features.structures.fishmanvillage.FishmanVillageStructure;
import net.talsario.cartaddon.world.features.structures.graveone.GraveOnePiece;
import net.talsario.cartaddon.world.features.structures.graveone.GraveOneStructure;
import net.talsario.cartaddon.world.features.structures.izou.IzouPiece;
import net.talsario.cartaddon.world.features.structures.izou.IzouStructure;
import net.talsario.cartaddon.world.features.structures.oden.OdenPiece;
import net.talsario.cartaddon.world.features.structures.oden.OdenStructure;
import net.talsario.cartaddon.world.features.structures.revhouseone.RevHouseOnePiece;
import net.talsario.cartaddon.world.features.structures.revhouseone.RevHouseOneStructure;
import net.talsario.cartaddon.world.features.structures.sabo.SaboPiece;
import net.talsario.cartaddon.world.features.structures.sabo.SaboStructure;
import net.talsario.cartaddon.world.features.structures.simplebar.SimpleBarPiece;
import net.talsario.cartaddon.world.features.structures.simplebar.SimpleBarStructure;
import net.talsario.cartaddon.world.features.structures.yamato.YamatoPiece;
import net.talsario.cartaddon.world.features.structures.yamato.YamatoStructure;
import net.talsario.cartaddon.world.features.structures.zeff.ZeffPiece;
import net.talsario.cartaddon.world.features.structures.zeff.ZeffStructure;
import net.talsario.cartaddon.world.features.structures.zoro.ZoroPiece;
import net.talsario.cartaddon.world.features.structures.zoro.ZoroStructure;

import xyz.pixelatedw.mineminenomi.init.ModStructures;

public class CartStructures {
   /**
    * Each call pairs a structure, via func_236391_a_, with the shared
    * IFeatureConfig.field_202429_e config and passes it to ModStructures.setupMapSpacingAndLand
    * along with its placement settings. StructureSeparationSettings takes spacing, separation and
    * salt in that order. For GRAVE_ONE, 16 and 8 give one placement attempt per 16 by 16 chunk
    * cell, with the random offset inside the cell limited to 16 minus 8, so 8 chunks. Separation
    * must stay below spacing so that this range stays positive. Distinct salts keep structures
    * with equal spacing, such as the 38/19 group, from choosing the same chunks. The final flag is
    * false only for MIHAWK, BUGGY, DRAGON_SPAWN, ZORO and FISHMAN_VILLAGE.
    */
   public static void setupStructures() {
      ModStructures.setupMapSpacingAndLand(GRAVE_ONE.get().func_236391_a_(IFeatureConfig.field_202429_e), new StructureSeparationSettings(16, 8, 125532894), true);
      ModStructures.setupMapSpacingAndLand(REV_HOUSE_ONE.get().func_236391_a_(IFeatureConfig.field_202429_e), new StructureSeparationSettings(32, 16, 555532894), true);
      ModStructures.setupMapSpacingAndLand(SIMPLE_BAR.get().func_236391_a_(IFeatureConfig.field_202429_e), new StructureSeparationSettings(28, 14, 225532894), true);
      ModStructures.setupMapSpacingAndLand(FACTORY.get().func_236391_a_(IFeatureConfig.field_202429_e), new StructureSeparationSettings(48, 24, 525532894), true);
      ModStructures.setupMapSpacingAndLand(ODEN.get().func_236391_a_(IFeatureConfig.field_202429_e), new StructureSeparationSettings(38, 19, 544532894), true);
      ModStructures.setupMapSpacingAndLand(SABO.get().func_236391_a_(IFeatureConfig.field_202429_e), new StructureSeparationSettings(38, 19, 944362894), true);
      ModStructures.setupMapSpacingAndLand(IZOU.get().func_236391_a_(IFeatureConfig.field_202429_e), new StructureSeparationSettings(38, 19, 347367894), true);
      ModStructures.setupMapSpacingAndLand(YAMATO.get().func_236391_a_(IFeatureConfig.field_202429_e), new StructureSeparationSettings(38, 19, 355387894), true);
      ModStructures.setupMapSpacingAndLand(MIHAWK.get().func_236391_a_(IFeatureConfig.field_202429_e), new StructureSeparationSettings(34, 17, 755387797), false);
      // Unlike the half ratio used elsewhere, 34 and 20 leave ZEFF only a 14-chunk offset range
      // inside each 34-chunk cell.
      ModStructures.setupMapSpacingAndLand(ZEFF.get().func_236391_a_(IFeatureConfig.field_202429_e), new StructureSeparationSettings(34, 20, 785507894), true);
      ModStructures.setupMapSpacingAndLand(BUGGY.get().func_236391_a_(IFeatureConfig.field_202429_e), new StructureSeparationSettings(42, 21, 895997894), false);
      // At 64 chunks this is the widest spacing in the list, so DRAGON_SPAWN gets the fewest
      // placement attempts per area.
      ModStructures.setupMapSpacingAndLand(DRAGON_SPAWN.get().func_236391_a_(IFeatureConfig.field_202429_e), new StructureSeparationSettings(64, 32, 392987881), false);
      ModStructures.setupMapSpacingAndLand(ZORO.get().func_236391_a_(IFeatureConfig.field_202429_e), new StructureSeparationSettings(38, 19, 112187811), false);
      ModStructures.setupMapSpacingAndLand(FISHMAN_VILLAGE.get().func_236391_a_(IFeatureConfig.field_202429_e), new StructureSeparationSettings(56, 28, 212127812), false);
      // Piece types go into the game registry here, so setupStructures has to run before any chunk
      // holding these pieces is saved or loaded.
      Pieces.registerAllPieces();
   }

   /**
    * Attaches REGISTRY to the given bus, normally the mod event bus. Until the registry event that
    * follows has fired, the RegistryObject fields hold no value and get() in setupStructures
    * fails.
    */
   public static void register(IEventBus eventBus) {
      REGISTRY.register(eventBus);
   }

   /**
    * Deferred register for the cartaddon namespace. It is assigned in the static initializer
    * before any structure is queued on it.
    */
   private static final DeferredRegister<Structure<?>> REGISTRY;
   public static final HashMap<Structure<?>, StructureFeature<?, ?>> REGISTERED_STRUCTURES;
   /**
    * Handles to the registered structures, each filled only once the registry event has run. Field
    * names and registry ids differ in places: ODEN is odens_house and BUGGY is circus_tent.
    */
   public static final RegistryObject<Structure<NoFeatureConfig>> GRAVE_ONE;
   public static final RegistryObject<Structure<NoFeatureConfig>> REV_HOUSE_ONE;
   public static final RegistryObject<Structure<NoFeatureConfig>> SIMPLE_BAR;
   public static final RegistryObject<Structure<NoFeatureConfig>> FACTORY;
   public static final RegistryObject<Structure<NoFeatureConfig>> ODEN;
   public static final RegistryObject<Structure<NoFeatureConfig>> SABO;
   public static final RegistryObject<Structure<NoFeatureConfig>> IZOU;
   public static final RegistryObject<Structure<NoFeatureConfig>> YAMATO;
   /**
    * Holds the coffin_boat structure built by CoffinBoatStructure; its piece type is MIHAWK_PIECE.
    */
   public static final RegistryObject<Structure<NoFeatureConfig>> MIHAWK;
   public static final RegistryObject<Structure<NoFeatureConfig>> ZEFF;
   public static final RegistryObject<Structure<NoFeatureConfig>> BUGGY;
   public static final RegistryObject<Structure<NoFeatureConfig>> DRAGON_SPAWN;
   public static final RegistryObject<Structure<NoFeatureConfig>> ZORO;
   public static final RegistryObject<Structure<NoFeatureConfig>> FISHMAN_VILLAGE;


   /**
    * Constructor references only compile when they match the single method of IStructurePieceType,
    * which rebuilds a piece from its saved data. Every piece class listed therefore needs a
    * constructor of that shape.
    */
   public static class Pieces {
      public static final IStructurePieceType GRAVE_ONE_PIECE = GraveOnePiece::new;
      public static final IStructurePieceType REV_HOUSE_ONE_PIECE = RevHouseOnePiece::new;
      public static final IStructurePieceType SIMPLE_BAR_PIECE = SimpleBarPiece::new;
      public static final IStructurePieceType FACTORY_PIECE = FactoryPiece::new;
      public static final IStructurePieceType ODEN_PIECE = OdenPiece::new;
      public static final IStructurePieceType SABO_PIECE = SaboPiece::new;
      public static final IStructurePieceType IZOU_PIECE = IzouPiece::new;
      public static final IStructurePieceType YAMATO_PIECE = YamatoPiece::new;
      public static final IStructurePieceType MIHAWK_PIECE = CoffinBoatPiece::new;
      public static final IStructurePieceType ZEFF_PIECE = ZeffPiece::new;
      /**
       * The circus tent is split into five piece types, and each needs its own registry entry
       * before it can be reloaded.
       */
      public static final IStructurePieceType CIRCUS_TENT_PIECE_MAIN = CircusTentPieces.CTMainPiece::new;
      public static final IStructurePieceType CIRCUS_TENT_PIECE_TWO = CircusTentPieces.CTSecondPiece::new;
      public static final IStructurePieceType CIRCUS_TENT_PIECE_THREE = CircusTentPieces.CTThirdPiece::new;
      public static final IStructurePieceType CIRCUS_TENT_PIECE_FOUR = CircusTentPieces.CTFourthPiece::new;
      public static final IStructurePieceType CIRCUS_TENT_PIECE_FLAG = CircusTentPieces.CTFlagPiece::new;
      public static final IStructurePieceType DRAGON_SPAWN_PIECE = DragonSpawnPiece::new;
      public static final IStructurePieceType ZORO_PIECE = ZoroPiece::new;
      public static final IStructurePieceType FISHMAN_VILLAGE_PIECE = FishmanVillagePiece::new;


      /**
       * Every id uses the cartaddon namespace. The id is stored with each saved piece, so renaming
       * one means pieces of that type that were already generated can no longer be resolved on
       * load. Ids do not always follow the field name: MIHAWK_PIECE is stored as
       * coffin_boat_piece, and the circus tent pieces use ct_main through ct_flag.
       */
      public static void registerAllPieces() {
         registerStructurePiece(GRAVE_ONE_PIECE, new ResourceLocation("cartaddon", "grave_one_piece"));
         registerStructurePiece(REV_HOUSE_ONE_PIECE, new ResourceLocation("cartaddon", "rev_house_one_piece"));
         registerStructurePiece(SIMPLE_BAR_PIECE, new ResourceLocation("cartaddon", "simple_bar_piece"));
         registerStructurePiece(FACTORY_PIECE, new ResourceLocation("cartaddon", "factory_piece"));
         registerStructurePiece(ODEN_PIECE, new ResourceLocation("cartaddon", "oden_piece"));
         registerStructurePiece(SABO_PIECE, new ResourceLocation("cartaddon", "sabo_piece"));
         registerStructurePiece(IZOU_PIECE, new ResourceLocation("cartaddon", "izou_piece"));
         registerStructurePiece(YAMATO_PIECE, new ResourceLocation("cartaddon", "yamato_piece"));
         registerStructurePiece(MIHAWK_PIECE, new ResourceLocation("cartaddon", "coffin_boat_piece"));
         registerStructurePiece(ZEFF_PIECE, new ResourceLocation("cartaddon", "zeff_piece"));
         registerStructurePiece(CIRCUS_TENT_PIECE_MAIN, new ResourceLocation("cartaddon", "ct_main"));
         registerStructurePiece(CIRCUS_TENT_PIECE_TWO, new ResourceLocation("cartaddon", "ct_two"));
         registerStructurePiece(CIRCUS_TENT_PIECE_THREE, new ResourceLocation("cartaddon", "ct_three"));
         registerStructurePiece(CIRCUS_TENT_PIECE_FOUR, new ResourceLocation("cartaddon", "ct_four"));
         registerStructurePiece(CIRCUS_TENT_PIECE_FLAG, new ResourceLocation("cartaddon", "ct_flag"));
         registerStructurePiece(DRAGON_SPAWN_PIECE, new ResourceLocation("cartaddon", "dragon_spawn_piece"));
         registerStructurePiece(ZORO_PIECE, new ResourceLocation("cartaddon", "zoro_piece"));
         registerStructurePiece(FISHMAN_VILLAGE_PIECE, new ResourceLocation("cartaddon", "fishman_village_piece"));
      }


      /**
       * Adds structurePiece under res to the static game registry selected by
       * Registry.field_218362_C. This bypasses the deferred register, so the entry exists as soon
       * as the call returns.
       */
      static void registerStructurePiece(IStructurePieceType structurePiece, ResourceLocation res) {
         Registry.func_218322_a(Registry.field_218362_C, res, structurePiece);
      }
   }

   static {
      // REGISTRY is created first because every following line queues on it. Each register call
      // only stores the constructor reference, so no structure object exists until the registry
      // event fires; until then the fields above hold only the returned RegistryObject handles.
      REGISTRY = DeferredRegister.create(ForgeRegistries.STRUCTURE_FEATURES, "cartaddon");
      REGISTERED_STRUCTURES = new HashMap<>();
      GRAVE_ONE = REGISTRY.register("grave_one", GraveOneStructure::new);
      REV_HOUSE_ONE = REGISTRY.register("rev_house_one", RevHouseOneStructure::new);
      SIMPLE_BAR = REGISTRY.register("simple_bar", SimpleBarStructure::new);
      FACTORY = REGISTRY.register("factory", FactoryStructure::new);
      // Registry id odens_house differs from the field name ODEN.
      ODEN = REGISTRY.register("odens_house", OdenStructure::new);
      SABO = REGISTRY.register("sabo_camp", SaboStructure::new);
      IZOU = REGISTRY.register("izou_shooting_range", IzouStructure::new);
      YAMATO = REGISTRY.register("yamato_cave", YamatoStructure::new);
      MIHAWK = REGISTRY.register("coffin_boat", CoffinBoatStructure::new);
      ZEFF = REGISTRY.register("zeff_rock", ZeffStructure::new);
      // The circus tent structure is registered under the field BUGGY.
      BUGGY = REGISTRY.register("circus_tent", CircusTentStructure::new);
      DRAGON_SPAWN = REGISTRY.register("dragon_thirteen_spawn", DragonSpawnStructure::new);
      ZORO = REGISTRY.register("zoro", ZoroStructure::new);
      FISHMAN_VILLAGE = REGISTRY.register("fishman_village", FishmanVillageStructure::new);
   }
}
