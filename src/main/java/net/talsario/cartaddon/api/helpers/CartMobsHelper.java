/*
 * Supplies the addon's mobs with texture paths, weapon supplier pools and randomized ability
 * goals, and extends MobsHelper to reach its getRandomizedGoals. The static arrays and lists are
 * filled once at class load through entityTexture and wyndTexture, so each name is checked then
 * and not when a mob spawns. Each getXAbilities method builds a weighted list of goal suppliers
 * bound to one entity and passes it with maxGoals to getRandomizedGoals, which returns the chosen
 * set. Each addXAbilities method feeds that set to applyRandomizedGoals, which registers every
 * goal on the entity's goal selector at priority 4.
 */
package net.talsario.cartaddon.api.helpers;

import com.google.common.collect.Lists;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.util.ResourceLocation;
import net.talsario.cartaddon.entities.mobs.goals.abilities.bludgeon.KundaliDragonSwarmWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.bludgeon.StrikingSwingWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.bludgeon.ThunderBaguaWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.bludgeon.WhirlingMaceWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.electroextra.EleclawWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.electroextra.ElectricalMissileWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.electroextra.ElectricalShowerWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.electroextra.SulongWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.hasshoken.ButoKaitenWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.hasshoken.ButoWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.hasshoken.MukiryuMukirikugiWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.nitoryu.MagumaWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.nitoryu.NitoryuCounterStrikeWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.nitoryu.NitoryuIaiRashmonWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.nitoryu.SaiKuruWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.oni.OniAwakeningWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.oni.PerceptionBlitzWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.oni.SmashingFistWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.oni.ViciousRoarWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.ryusoken.DancingDragonSlamWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.ryusoken.PenetratingClawsWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.ryusoken.PreciseClawStrikesWrapperGoal;
import net.talsario.cartaddon.entities.mobs.goals.abilities.ryusoken.RyuNoKagizumeWrapperGoal;

import xyz.pixelatedw.mineminenomi.api.helpers.MobsHelper;
import xyz.pixelatedw.mineminenomi.api.util.WeightedList;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Shared textures, weapon pools and ability-goal builders for the addon's mobs. Every array and
 * list here is built once, at class load.
 */
public class CartMobsHelper extends MobsHelper
{
	/**
	 * The hex string is parsed once, when the class initialises, and the same Color instance is
	 * shared by every reader of this field.
	 */
	public static final Color REV_COLORS = WyHelper.hexToRGB("#44533c");
	
	/**
	 * One-entry arrays keep the same ResourceLocation[] type as the multi-entry sets further down.
	 */
	public static final ResourceLocation[] BLUDGEON_TRAINER_TEXTURES = new ResourceLocation[] { entityTexture("yamato") };
	public static final ResourceLocation[] NITORYU_TRAINER_TEXTURES = new ResourceLocation[] { entityTexture("oden") };
	public static final ResourceLocation[] RYUSOKEN_TRAINER_TEXTURES = new ResourceLocation[] { entityTexture("sabo") };
	public static final ResourceLocation[] A_BRAWLER_TRAINER_TEXTURES = new ResourceLocation[] { entityTexture("garp") };
    public static final ResourceLocation[] A_SWORDSMAN_TRAINER_TEXTURES = new ResourceLocation[] { entityTexture("mihawk") };
	public static final ResourceLocation[] A_BLACK_LEG_TRAINER_TEXTURES = new ResourceLocation[] { entityTexture("zeff") };
	public static final ResourceLocation[] BLACK_MARKET_TRADER_TEXTURES = new ResourceLocation[] { entityTexture("black_market_trader") };
	/**
	 * The lists hold suppliers, so an item is looked up only when the supplier is called. MACE is
	 * wrapped in a lambda, while HASSAIKAI is passed as it stands and must itself satisfy
	 * Supplier.
	 */
	public static final ArrayList<Supplier<? extends Item>> BLUDGEON_WEAPONS = Lists.newArrayList(ModWeapons.HASSAIKAI, () -> ModWeapons.MACE.get());
	/**
	 * Six variants, so an index into this array must lie in 0 to 5; texture names must be
	 * lowercase to pass ResourceLocation's check at class load.
	 */
	public static final ResourceLocation[] REV_TEXTURES = new ResourceLocation[] {entityTexture("rev1"), entityTexture("rev2"), entityTexture("rev3"), entityTexture("rev4"),
			entityTexture("rev5"), entityTexture("rev6") };
	/**
	 * Six variants as well, indices 0 to 5, all resolved in the cartaddon namespace.
	 */
	public static final ResourceLocation[] REV_OFFICER_TEXTURES = new ResourceLocation[] {entityTexture("female_mink_rev1"), entityTexture("female_mink_rev2"), entityTexture("female_mink_rev3"), entityTexture("female_mink_rev4"),
			entityTexture("female_mink_rev5"), entityTexture("female_mink_rev6") }; 
	/**
	 * Only four variants, so valid indices run 0 to 3, fewer than REV_TEXTURES.
	 */
	public static final ResourceLocation[] REV_COMMADER_TEXTURES = new ResourceLocation[] {entityTexture("rev_commander1"), entityTexture("rev_commander2"), entityTexture("rev_commander3"), entityTexture("rev_commander4") };

	/**
	 * Single-entry array; any random pick from it always yields index 0.
	 */
	public static final ResourceLocation[] TWIN_BARREL_TEXTURES = new ResourceLocation[] { entityTexture("izou") };
	public static final ResourceLocation[] SANTORYU_TRAINER_TEXTURES = new ResourceLocation[] { entityTexture("zoro") };
	/**
	 * wyndTexture resolves under the mineminenomi namespace, so this PNG must exist in that mod's
	 * assets, not in cartaddon's.
	 */
	public static final ResourceLocation[] A_DAGGER_TRAINER_TEXTURES = new ResourceLocation[] { wyndTexture("buggy") };
	
	public static final ResourceLocation[] MIXOLOGIST_TEXTURES = new ResourceLocation[] { entityTexture("blitz") };
	
	public static final ResourceLocation[] UNDERWORLD_BROKER_TEXTURES = new ResourceLocation[] { entityTexture("underworld_broker") };

	/**
	 * Six variants, indices 0 to 5, while the pirate set below has eight.
	 */
	public static final ResourceLocation[] MARINE_RIFLEMAN_TEXTURES = new ResourceLocation[] { entityTexture("female_marine1"), entityTexture("female_marine2"), entityTexture("female_marine3"), entityTexture("female_marine4"),
			entityTexture("female_marine5"), entityTexture("female_marine6") };
	/**
	 * Eight variants, so valid indices run 0 to 7.
	 */
	public static final ResourceLocation[] PIRATE_RIFLEMAN_TEXTURES = new ResourceLocation[] {
			entityTexture("female_pirate1"), entityTexture("female_pirate2"), entityTexture("female_pirate3"), entityTexture("female_pirate4"),
			entityTexture("female_pirate5"), entityTexture("female_pirate6"), entityTexture("female_pirate7"), entityTexture("female_pirate8") };
    /**
     * Four variants, indices 0 to 3.
     */
    public static final ResourceLocation[] ADMIRAL_TEXTURES = new ResourceLocation[] { entityTexture("admiral1"), entityTexture("admiral2"), entityTexture("admiral3"), entityTexture("admiral4")};

    public static final ResourceLocation[] SABER_TRAINER_TEXTURES = new ResourceLocation[] { entityTexture("roger") };
    public static final ResourceLocation[] AXE_TRAINER_TEXTURES = new ResourceLocation[] { entityTexture("gaban") };
    public static final ResourceLocation[] GREAT_BLADE_TRAINER_TEXTURES = new ResourceLocation[] { entityTexture("s_hawk") };
	
	/**
	 * Uses wyndTexture like A_DAGGER_TRAINER_TEXTURES, so this texture must also ship under the
	 * mineminenomi namespace.
	 */
	public static final ResourceLocation[] SPEAR_TRAINER_TEXTURES = new ResourceLocation[] { wyndTexture("enel") };
	
	/**
	 * Four variants, indices 0 to 3.
	 */
	public static final ResourceLocation[] PIRATE_RUFFIAN_TEXTURES = new ResourceLocation[] { entityTexture("pirate_ruffian1"), entityTexture("pirate_ruffian2"), entityTexture("pirate_ruffian3"), 
			entityTexture("pirate_ruffian4")};
    /**
     * Four variants, indices 0 to 3, matching the pirate ruffian set in size.
     */
    public static final ResourceLocation[] PIRATE_FISHMAN_RUFFIAN_TEXTURES = new ResourceLocation[] { entityTexture("fishman_pirate_ruffian1"), entityTexture("fishman_pirate_ruffian2"), entityTexture("fishman_pirate_ruffian3"), 
            entityTexture("fishman_pirate_ruffian4")};
	/**
	 * Five variants, indices 0 to 4.
	 */
	public static final ResourceLocation[] MARINE_RUFFIAN_TEXTURES = new ResourceLocation[] { entityTexture("marine_ruffian1"), entityTexture("marine_ruffian2"), entityTexture("marine_ruffian3"), 
			entityTexture("marine_ruffian4"), entityTexture("marine_ruffian5")};
	/**
	 * Six variants, indices 0 to 5.
	 */
	public static final ResourceLocation[] BANDIT_RUFFIAN_TEXTURES = new ResourceLocation[] { entityTexture("bandit_ruffian1"), entityTexture("bandit_ruffian2"), entityTexture("bandit_ruffian3"), 
			entityTexture("bandit_ruffian4"), entityTexture("bandit_ruffian5"), entityTexture("bandit_ruffian6")};
    /**
     * Five variants, indices 0 to 4.
     */
    public static final ResourceLocation[] REV_RUFFIAN_TEXTURES = new ResourceLocation[] { entityTexture("rev_ruffian1"), entityTexture("rev_ruffian2"), entityTexture("rev_ruffian3"), 
            entityTexture("rev_ruffian4"), entityTexture("rev_ruffian5")};
	
	/**
	 * The Items entries are wrapped in lambdas only so that they fit the Supplier element type.
	 */
	public static final ArrayList<Supplier<? extends Item>> MARINE_SWORDS2 = Lists.newArrayList(ModWeapons.BROADSWORD, ModWeapons.KATANA, ModWeapons.MARINE_SWORD, () -> Items.field_151040_l, 
			() -> Items.field_151052_q);
	/**
	 * Five suppliers: three mod weapons passed as they stand and two vanilla items wrapped in
	 * lambdas. The list object is shared by every caller, so an entry added or removed by one
	 * caller changes the pool for all.
	 */
	public static final ArrayList<Supplier<? extends Item>> PIRATE_SWORDS2 = Lists.newArrayList(ModWeapons.CLEAVER, ModWeapons.KATANA, ModWeapons.PIRATE_CUTLASS, () -> Items.field_151040_l, 
			() -> Items.field_151010_B);
	/**
	 * Four suppliers; like the lists above it mixes mod weapon entries with vanilla items behind
	 * lambdas.
	 */
	public static final ArrayList<Supplier<? extends Item>> BANDIT_SWORDS2 = Lists.newArrayList(ModWeapons.CUTLASS, ModWeapons.KATANA, () -> Items.field_151052_q, 
			() -> Items.field_151010_B);
	/**
	 * Both entries are lambdas calling get(), so each registry lookup happens only when the
	 * supplier is called, not when this list is built.
	 */
	public static final ArrayList<Supplier<? extends Item>> BANDIT_DAGGERS = Lists.newArrayList(() -> ModWeapons.DAGGER.get(), () -> ModWeapons.BANDIT_KNIFE.get());
	
	/**
	 * Example: entityTexture("rev1") gives cartaddon:textures/models/rev1.png. ResourceLocation
	 * rejects characters outside its allowed set, such as uppercase letters, so a bad name used in
	 * a static field fails when this class is initialised.
	 */
	public static ResourceLocation entityTexture(String texture) {
		// Delegates to the two-argument form with the cartaddon namespace fixed.
		return entityTexture("cartaddon", texture);
	}
	
	/**
	 * Example: wyndTexture("rev1") gives mineminenomi:textures/models/rev1.png.
	 */
	public static ResourceLocation wyndTexture(String texture) {
		// Delegates to the two-argument wyndTexture with the mineminenomi namespace fixed.
		return wyndTexture("mineminenomi", texture);
	}

	/**
	 * Callers that need a namespace other than cartaddon or mineminenomi use this form directly.
	 */
	public static ResourceLocation entityTexture(String modId, String texture) {
		// The folder prefix and the .png suffix are added here, so callers pass a bare name;
		// passing "rev1.png" would give textures/models/rev1.png.png.
		return new ResourceLocation(modId, "textures/models/" + texture + ".png");
	}
	
	/**
	 * Builds the same path as entityTexture(String, String); callers choose between them only by
	 * the default namespace of the one-argument forms.
	 */
	public static ResourceLocation wyndTexture(String modId, String texture) {
		// The constructor validates both parts, so a bad modId fails in the same way as a bad
		// texture name.
		return new ResourceLocation(modId, "textures/models/" + texture + ".png");
	}
	
	
	/**
	 * Entries are suppliers, so a goal object exists only once its supplier is called. Each call
	 * builds a fresh list bound to this entity. Weights 10, 7, 1 and 7 sum to 25, so
	 * SulongWrapperGoal carries 1 part in 25 and EleclawWrapperGoal 10 parts in 25.
	 */
	@Deprecated
    public static Set<Goal> getElectroAbilities(MobEntity entity, int maxGoals) {
		// A new WeightedList is made on each call, so picks for one entity never share state with
		// picks for another.
		WeightedList<Supplier<Goal>> goals = new WeightedList<Supplier<Goal>>();
        goals.addEntry(() -> new EleclawWrapperGoal(entity), 10);
        goals.addEntry(() -> new ElectricalMissileWrapperGoal(entity), 7);
        goals.addEntry(() -> new SulongWrapperGoal(entity), 1);
        goals.addEntry(() -> new ElectricalShowerWrapperGoal(entity), 7);
        return getRandomizedGoals(entity, maxGoals, goals);
    }

    /**
     * maxGoals goes to getElectroAbilities, where the cap is applied; applyRandomizedGoals ignores
     * its own copy.
     */
    @Deprecated
    public static void addElectroAbilities(MobEntity entity, int maxGoals) {
        // Picks the goals and registers them on the entity at once. The get variant only returns
        // the set.
        applyRandomizedGoals(entity, maxGoals, getElectroAbilities(entity, maxGoals));
    }
    
	@Deprecated    
    public static Set<Goal> getOniAbilities(MobEntity entity, int maxGoals) {
		// Weights 10, 4, 7 and 1 sum to 22, so OniAwakeningWrapperGoal gets 1 part in 22 and
		// SmashingFistWrapperGoal 10 parts in 22.
		WeightedList<Supplier<Goal>> goals = new WeightedList<Supplier<Goal>>();
        goals.addEntry(() -> new SmashingFistWrapperGoal(entity), 10);
        goals.addEntry(() -> new PerceptionBlitzWrapperGoal(entity), 4);
        goals.addEntry(() -> new ViciousRoarWrapperGoal(entity), 7);
        goals.addEntry(() -> new OniAwakeningWrapperGoal(entity), 1);
        return getRandomizedGoals(entity, maxGoals, goals);
    }
    
	@Deprecated 
    public static void addNitoryuAbilities(MobEntity entity, int maxGoals) {
        // The set is picked first and then registered, so the registered goals are exactly the
        // ones getNitoryuAbilities returns for this call.
        applyRandomizedGoals(entity, maxGoals, getNitoryuAbilities(entity, maxGoals));
    }
	@Deprecated 
    public static Set<Goal> getNitoryuAbilities(MobEntity entity, int maxGoals) {
		// Weights 3, 2, 2 and 1 sum to 8, so NitoryuIaiRashmonWrapperGoal gets 3 parts in 8 and
		// SaiKuruWrapperGoal 1 part in 8.
		WeightedList<Supplier<Goal>> goals = new WeightedList<Supplier<Goal>>();
        goals.addEntry(() -> new NitoryuIaiRashmonWrapperGoal(entity), 3);
        goals.addEntry(() -> new MagumaWrapperGoal(entity), 2);
        goals.addEntry(() -> new NitoryuCounterStrikeWrapperGoal(entity), 2);
        goals.addEntry(() -> new SaiKuruWrapperGoal(entity), 1);
        return getRandomizedGoals(entity, maxGoals, goals);
    }
	@Deprecated 
	public static void addBludgeonAbilities(MobEntity entity, int maxGoals) {
        // Same pick-then-register order as the other add methods, with the bludgeon weights.
        applyRandomizedGoals(entity, maxGoals, getBludgeonAbilities(entity, maxGoals));
    }
	@Deprecated 
    public static Set<Goal> getBludgeonAbilities(MobEntity entity, int maxGoals) {
		// Weights 3, 2, 2 and 1 sum to 8, so ThunderBaguaWrapperGoal gets 3 parts in 8 and
		// KundaliDragonSwarmWrapperGoal 1 part in 8.
		WeightedList<Supplier<Goal>> goals = new WeightedList<Supplier<Goal>>();
        goals.addEntry(() -> new ThunderBaguaWrapperGoal(entity), 3);
        goals.addEntry(() -> new WhirlingMaceWrapperGoal(entity), 2);
        goals.addEntry(() -> new StrikingSwingWrapperGoal(entity), 2);
        goals.addEntry(() -> new KundaliDragonSwarmWrapperGoal(entity), 1);
        return getRandomizedGoals(entity, maxGoals, goals);
    }
    
	@Deprecated 
    public static void addHasshokenAbilities(MobEntity entity, int maxGoals) {
        // Registers the hasshoken set chosen by getHasshokenAbilities, which has only three
        // entries to draw from.
        applyRandomizedGoals(entity, maxGoals, getHasshokenAbilities(entity, maxGoals));
    }
    
	@Deprecated 
    public static Set<Goal> getHasshokenAbilities(MobEntity entity, int maxGoals) {
		// Only three entries; weights 5, 4 and 3 sum to 12, so ButoWrapperGoal gets 5 parts in 12
		// and MukiryuMukirikugiWrapperGoal 3 parts in 12. However large maxGoals is, the set
		// cannot hold more than these three distinct suppliers' goals.
		WeightedList<Supplier<Goal>> goals = new WeightedList<Supplier<Goal>>();
        goals.addEntry(() -> new ButoWrapperGoal(entity), 5);
        goals.addEntry(() -> new ButoKaitenWrapperGoal(entity), 4);
        goals.addEntry(() -> new MukiryuMukirikugiWrapperGoal(entity), 3);
        return getRandomizedGoals(entity, maxGoals, goals);
    }
    
	@Deprecated 
    public static void addRyusokenAbilities(MobEntity entity, int maxGoals) {
        // Registers the ryusoken set chosen by getRyusokenAbilities.
        applyRandomizedGoals(entity, maxGoals, getRyusokenAbilities(entity, maxGoals));
    }
    
	@Deprecated 
    public static Set<Goal> getRyusokenAbilities(MobEntity entity, int maxGoals) {
		// Weights 10, 4, 7 and 1 sum to 22, the same split as the oni set:
		// PreciseClawStrikesWrapperGoal gets 10 parts in 22 and PenetratingClawsWrapperGoal 1 part
		// in 22.
		WeightedList<Supplier<Goal>> goals = new WeightedList<Supplier<Goal>>();
        goals.addEntry(() -> new PreciseClawStrikesWrapperGoal(entity), 10);
        goals.addEntry(() -> new RyuNoKagizumeWrapperGoal(entity), 4);
        goals.addEntry(() -> new DancingDragonSlamWrapperGoal(entity), 7);
        goals.addEntry(() -> new PenetratingClawsWrapperGoal(entity), 1);
        return getRandomizedGoals(entity, maxGoals, goals);
    }
    
	@Deprecated 
    public static void addOniAbilities(MobEntity entity, int maxGoals) {
        // Each call picks and adds a fresh set, so calling it twice on one entity registers a
        // second batch of goals on top of the first.
        applyRandomizedGoals(entity, maxGoals, getOniAbilities(entity, maxGoals));
    }

	/**
	 * Adds every goal in the set. maxGoals is not read here, so any cap on the count comes only
	 * from getRandomizedGoals.
	 */
	private static void applyRandomizedGoals(MobEntity entity, int maxGoals, Set<Goal> goals) {
		// Every goal goes in at the same priority, 4, so no goal from one of these sets outranks
		// another.
		goals.forEach(e -> entity.field_70714_bg.func_75776_a(4, e));
	}
}
