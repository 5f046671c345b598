/*
 * Builds the addon's table of trial quest ids once, while the class initializes. Each static field
 * passes one quest class's INSTANCE to the statically imported CartRegistry.registerQuest and
 * keeps the QuestId it returns. After each group of fields, an Arrays.asList call collects those
 * ids in trial-number order. Callers reach an id either by field name or by position in a group
 * list, where trial n sits at index n - 1. Whatever registerQuest records, and the QUESTS object,
 * belong to CartRegistry; register(IEventBus) is the only method. The JVM runs this initialization
 * once per class loader and makes other threads wait until it ends, so no thread sees a
 * half-filled table.
 */
package net.talsario.cartaddon.init;

import static net.talsario.cartaddon.cartapi.CartRegistry.registerQuest;

import java.util.Arrays;
import java.util.List;

import net.minecraftforge.eventbus.api.IEventBus;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.quests.aowextra.ReworkedArtOfWeatherTrial01Quest;
import net.talsario.cartaddon.quests.aowextra.ReworkedArtOfWeatherTrial02Quest;
import net.talsario.cartaddon.quests.aowextra.ReworkedArtOfWeatherTrial03Quest;
import net.talsario.cartaddon.quests.blacklegextra.CartBlackLegTrial01Quest;
import net.talsario.cartaddon.quests.blacklegextra.CartBlackLegTrial02Quest;
import net.talsario.cartaddon.quests.blacklegextra.CartBlackLegTrial03Quest;
import net.talsario.cartaddon.quests.blacklegextra.CartBlackLegTrial04Quest;
import net.talsario.cartaddon.quests.blacklegextra.CartBlackLegTrial05Quest;
import net.talsario.cartaddon.quests.blacklegextra.CartBlackLegTrial06Quest;
import net.talsario.cartaddon.quests.bludgeon.BludgeonTrial01Quest;
import net.talsario.cartaddon.quests.bludgeon.BludgeonTrial02Quest;
import net.talsario.cartaddon.quests.bludgeon.BludgeonTrial03Quest;
import net.talsario.cartaddon.quests.bludgeon.BludgeonTrial04Quest;
import net.talsario.cartaddon.quests.bludgeon.BludgeonTrial05Quest;
import net.talsario.cartaddon.quests.bludgeon.BludgeonTrial06Quest;
import net.talsario.cartaddon.quests.bludgeon.BludgeonTrial07Quest;
import net.talsario.cartaddon.quests.bludgeon.BludgeonTrial08Quest;
import net.talsario.cartaddon.quests.brawlerextra.BrawlerTrial01Quest;
import net.talsario.cartaddon.quests.brawlerextra.BrawlerTrial02Quest;
import net.talsario.cartaddon.quests.brawlerextra.BrawlerTrial03Quest;
import net.talsario.cartaddon.quests.brawlerextra.BrawlerTrial04Quest;
import net.talsario.cartaddon.quests.brawlerextra.BrawlerTrial05Quest;
import net.talsario.cartaddon.quests.brawlerextra.BrawlerTrial06Quest;
import net.talsario.cartaddon.quests.brawlerextra.BrawlerTrial07Quest;
import net.talsario.cartaddon.quests.brawlerextra.BrawlerTrial08Quest;
import net.talsario.cartaddon.quests.dagger.DaggerTrial01Quest;
import net.talsario.cartaddon.quests.dagger.DaggerTrial02Quest;
import net.talsario.cartaddon.quests.dagger.DaggerTrial03Quest;
import net.talsario.cartaddon.quests.dagger.DaggerTrial04Quest;
import net.talsario.cartaddon.quests.dagger.DaggerTrial05Quest;
import net.talsario.cartaddon.quests.dagger.DaggerTrial06Quest;
import net.talsario.cartaddon.quests.dagger.DaggerTrial07Quest;
import net.talsario.cartaddon.quests.dagger.DaggerTrial08Quest;
import net.talsario.cartaddon.quests.dagger.DaggerTrial09Quest;
import net.talsario.cartaddon.quests.doubleaxe.AxeTrial01Quest;
import net.talsario.cartaddon.quests.doubleaxe.AxeTrial02Quest;
import net.talsario.cartaddon.quests.doubleaxe.AxeTrial03Quest;
import net.talsario.cartaddon.quests.doubleaxe.AxeTrial04Quest;
import net.talsario.cartaddon.quests.doubleaxe.AxeTrial05Quest;
import net.talsario.cartaddon.quests.doubleaxe.AxeTrial06Quest;
import net.talsario.cartaddon.quests.doubleaxe.AxeTrial07Quest;
import net.talsario.cartaddon.quests.doubleaxe.AxeTrial08Quest;
import net.talsario.cartaddon.quests.greatblade.GreatBladeTrial01Quest;
import net.talsario.cartaddon.quests.greatblade.GreatBladeTrial02Quest;
import net.talsario.cartaddon.quests.greatblade.GreatBladeTrial03Quest;
import net.talsario.cartaddon.quests.greatblade.GreatBladeTrial04Quest;
import net.talsario.cartaddon.quests.greatblade.GreatBladeTrial05Quest;
import net.talsario.cartaddon.quests.greatblade.GreatBladeTrial06Quest;
import net.talsario.cartaddon.quests.hasshoken.HasshokenTrial01Quest;
import net.talsario.cartaddon.quests.hasshoken.HasshokenTrial02Quest;
import net.talsario.cartaddon.quests.hasshoken.HasshokenTrial03Quest;
import net.talsario.cartaddon.quests.hasshoken.HasshokenTrial04Quest;
import net.talsario.cartaddon.quests.hasshoken.HasshokenTrial05Quest;
import net.talsario.cartaddon.quests.hasshoken.HasshokenTrial06Quest;
import net.talsario.cartaddon.quests.hasshoken.HasshokenTrial07Quest;
import net.talsario.cartaddon.quests.hasshoken.HasshokenTrial08Quest;
import net.talsario.cartaddon.quests.ittoryu.IttoryuTrial01Quest;
import net.talsario.cartaddon.quests.ittoryu.IttoryuTrial02Quest;
import net.talsario.cartaddon.quests.ittoryu.IttoryuTrial03Quest;
import net.talsario.cartaddon.quests.ittoryu.IttoryuTrial04Quest;
import net.talsario.cartaddon.quests.ittoryu.IttoryuTrial05Quest;
import net.talsario.cartaddon.quests.marksmen.MarksmenTrial01Quest;
import net.talsario.cartaddon.quests.marksmen.MarksmenTrial02Quest;
import net.talsario.cartaddon.quests.marksmen.MarksmenTrial03Quest;
import net.talsario.cartaddon.quests.marksmen.MarksmenTrial04Quest;
import net.talsario.cartaddon.quests.marksmen.MarksmenTrial05Quest;
import net.talsario.cartaddon.quests.nitoryu.NitoryuTrial01Quest;
import net.talsario.cartaddon.quests.nitoryu.NitoryuTrial02Quest;
import net.talsario.cartaddon.quests.nitoryu.NitoryuTrial03Quest;
import net.talsario.cartaddon.quests.nitoryu.NitoryuTrial04Quest;
import net.talsario.cartaddon.quests.nitoryu.NitoryuTrial05Quest;
import net.talsario.cartaddon.quests.nitoryu.NitoryuTrial06Quest;
import net.talsario.cartaddon.quests.nitoryu.NitoryuTrial07Quest;
import net.talsario.cartaddon.quests.ryusoken.RyusokenTrial01Quest;
import net.talsario.cartaddon.quests.ryusoken.RyusokenTrial02Quest;
import net.talsario.cartaddon.quests.ryusoken.RyusokenTrial03Quest;
import net.talsario.cartaddon.quests.ryusoken.RyusokenTrial04Quest;
import net.talsario.cartaddon.quests.ryusoken.RyusokenTrial05Quest;
import net.talsario.cartaddon.quests.ryusoken.RyusokenTrial06Quest;
import net.talsario.cartaddon.quests.ryusoken.RyusokenTrial07Quest;
import net.talsario.cartaddon.quests.ryusoken.RyusokenTrial08Quest;
import net.talsario.cartaddon.quests.saber.SaberTrial01Quest;
import net.talsario.cartaddon.quests.saber.SaberTrial02Quest;
import net.talsario.cartaddon.quests.saber.SaberTrial03Quest;
import net.talsario.cartaddon.quests.saber.SaberTrial04Quest;
import net.talsario.cartaddon.quests.saber.SaberTrial05Quest;
import net.talsario.cartaddon.quests.saber.SaberTrial06Quest;
import net.talsario.cartaddon.quests.saber.SaberTrial07Quest;
import net.talsario.cartaddon.quests.saber.SaberTrial08Quest;
import net.talsario.cartaddon.quests.santoryu.SantoryuTrial01Quest;
import net.talsario.cartaddon.quests.santoryu.SantoryuTrial02Quest;
import net.talsario.cartaddon.quests.santoryu.SantoryuTrial03Quest;
import net.talsario.cartaddon.quests.santoryu.SantoryuTrial04Quest;
import net.talsario.cartaddon.quests.santoryu.SantoryuTrial05Quest;
import net.talsario.cartaddon.quests.santoryu.SantoryuTrial06Quest;
import net.talsario.cartaddon.quests.santoryu.SantoryuTrial07Quest;
import net.talsario.cartaddon.quests.santoryu.SantoryuTrial08Quest;
import net.talsario.cartaddon.quests.shield.ShieldTrial01Quest;
import net.talsario.cartaddon.quests.shield.ShieldTrial02Quest;
import net.talsario.cartaddon.quests.shield.ShieldTrial03Quest;
import net.talsario.cartaddon.quests.shield.ShieldTrial04Quest;
import net.talsario.cartaddon.quests.shield.ShieldTrial05Quest;
import net.talsario.cartaddon.quests.shield.ShieldTrial06Quest;
import net.talsario.cartaddon.quests.shield.ShieldTrial07Quest;
import net.talsario.cartaddon.quests.sniperextra.SniperTrial01Quest;
import net.talsario.cartaddon.quests.sniperextra.SniperTrial02Quest;
import net.talsario.cartaddon.quests.sniperextra.SniperTrial03Quest;
import net.talsario.cartaddon.quests.sniperextra.SniperTrial04Quest;
import net.talsario.cartaddon.quests.sniperextra.SniperTrial05Quest;
import net.talsario.cartaddon.quests.swordsman.SwordsmanTrial01Quest;
import net.talsario.cartaddon.quests.swordsman.SwordsmanTrial02Quest;
import net.talsario.cartaddon.quests.swordsman.SwordsmanTrial03Quest;
import net.talsario.cartaddon.quests.swordsman.SwordsmanTrial04Quest;
import net.talsario.cartaddon.quests.swordsman.SwordsmanTrial05Quest;
import net.talsario.cartaddon.quests.trident.TridentTrial01Quest;
import net.talsario.cartaddon.quests.trident.TridentTrial02Quest;
import net.talsario.cartaddon.quests.trident.TridentTrial03Quest;
import net.talsario.cartaddon.quests.trident.TridentTrial04Quest;
import net.talsario.cartaddon.quests.trident.TridentTrial05Quest;
import net.talsario.cartaddon.quests.trident.TridentTrial06Quest;
import net.talsario.cartaddon.quests.trident.TridentTrial07Quest;
import net.talsario.cartaddon.quests.twinbarrel.TwinBarrelTrial01Quest;
import net.talsario.cartaddon.quests.twinbarrel.TwinBarrelTrial02Quest;
import net.talsario.cartaddon.quests.twinbarrel.TwinBarrelTrial03Quest;
import net.talsario.cartaddon.quests.twinbarrel.TwinBarrelTrial04Quest;
import net.talsario.cartaddon.quests.twinbarrel.TwinBarrelTrial05Quest;
import net.talsario.cartaddon.quests.twinbarrel.TwinBarrelTrial06Quest;
import net.talsario.cartaddon.quests.twinbarrel.TwinBarrelTrial07Quest;
import net.talsario.cartaddon.quests.twinbarrel.TwinBarrelTrial08Quest;

import xyz.pixelatedw.mineminenomi.api.quests.QuestId;

/**
 * Holds the QuestId for every trial quest this addon adds, plus one ordered list per trial line.
 * Each QuestId comes from passing a quest's INSTANCE to registerQuest while this class
 * initializes, so registration happens as a side effect of the class loading.
 */
public class CartQuests
{
	/**
	 * Calling this static method first initializes the class, which runs every registerQuest field
	 * initializer below before this body runs. So every quest has already gone through
	 * registerQuest by the time QUESTS is attached to the event bus. Registering quests from
	 * anywhere that runs after this call would miss that point.
	 */
	public static void register(IEventBus eventBus) { CartRegistry.QUESTS.register(eventBus); }

	/**
	 * Field initializers run top to bottom in the order written. Each QuestId must stay above any
	 * list that names it, since Java rejects a forward reference by simple name in a static
	 * initializer.
	 */
	public static final QuestId BLUDGEON_TRIAL_01 = registerQuest(BludgeonTrial01Quest.INSTANCE);
	/**
	 * Reading a quest class's INSTANCE, if that class has not been used yet, makes the JVM
	 * initialize that class right here, inside CartQuests's own initialization. If such a quest
	 * class read a CartQuests field declared further down during its own static setup, it would
	 * get null. A nested request to initialize CartQuests on the same thread returns at once,
	 * without waiting for the fields below.
	 */
	public static final QuestId BLUDGEON_TRIAL_02 = registerQuest(BludgeonTrial02Quest.INSTANCE);
	public static final QuestId BLUDGEON_TRIAL_03 = registerQuest(BludgeonTrial03Quest.INSTANCE);
	public static final QuestId BLUDGEON_TRIAL_04 = registerQuest(BludgeonTrial04Quest.INSTANCE);
	public static final QuestId BLUDGEON_TRIAL_05 = registerQuest(BludgeonTrial05Quest.INSTANCE);
	public static final QuestId BLUDGEON_TRIAL_06 = registerQuest(BludgeonTrial06Quest.INSTANCE);
	public static final QuestId BLUDGEON_TRIAL_07 = registerQuest(BludgeonTrial07Quest.INSTANCE);
	/**
	 * registerQuest is called strictly in field order, so the eight bludgeon quests reach it as 01
	 * through 08, before any quest from a later group.
	 */
	public static final QuestId BLUDGEON_TRIAL_08 = registerQuest(BludgeonTrial08Quest.INSTANCE);
	/**
	 * Arrays.asList gives a fixed-size list over its arguments. add and remove throw
	 * UnsupportedOperationException, but set still works, so final here fixes only the reference
	 * and not the entries. The position follows the trial number: index 0 is BLUDGEON_TRIAL_01 and
	 * index 7 is BLUDGEON_TRIAL_08.
	 */
	public static final List<QuestId> BLUDGEON_TRIALS = Arrays.asList(BLUDGEON_TRIAL_01, BLUDGEON_TRIAL_02, BLUDGEON_TRIAL_03, BLUDGEON_TRIAL_04, BLUDGEON_TRIAL_05, BLUDGEON_TRIAL_06, BLUDGEON_TRIAL_07, BLUDGEON_TRIAL_08);
	/**
	 * The nitoryu block comes after the bludgeon list. Moving it earlier would change only the
	 * order of registerQuest calls, not the contents of either list.
	 */
	public static final QuestId NITORYU_TRIAL_01 = registerQuest(NitoryuTrial01Quest.INSTANCE);
	public static final QuestId NITORYU_TRIAL_02 = registerQuest(NitoryuTrial02Quest.INSTANCE);
	public static final QuestId NITORYU_TRIAL_03 = registerQuest(NitoryuTrial03Quest.INSTANCE);
	public static final QuestId NITORYU_TRIAL_04 = registerQuest(NitoryuTrial04Quest.INSTANCE);
	public static final QuestId NITORYU_TRIAL_05 = registerQuest(NitoryuTrial05Quest.INSTANCE);
	public static final QuestId NITORYU_TRIAL_06 = registerQuest(NitoryuTrial06Quest.INSTANCE);
	/**
	 * NITORYU_TRIAL_07 is the last nitoryu id. A new eighth trial would need its own field here
	 * and a new argument in NITORYU_TRIALS, because the list does not pick up fields by itself.
	 */
	public static final QuestId NITORYU_TRIAL_07 = registerQuest(NitoryuTrial07Quest.INSTANCE);
	/**
	 * Seven entries, so the valid indices are 0 to 6; index 6 is NITORYU_TRIAL_07.
	 */
	public static final List<QuestId> NITORYU_TRIALS = Arrays.asList(NITORYU_TRIAL_01, NITORYU_TRIAL_02, NITORYU_TRIAL_03, NITORYU_TRIAL_04, NITORYU_TRIAL_05, NITORYU_TRIAL_06, NITORYU_TRIAL_07);
	/**
	 * If registerQuest throws for this quest or any other, initialization of CartQuests ends with
	 * ExceptionInInitializerError. Fields below that point are never assigned, and every later use
	 * of the class throws NoClassDefFoundError. One failing quest therefore blocks all of them,
	 * including register(IEventBus).
	 */
	public static final QuestId RYUSOKEN_TRIAL_01 = registerQuest(RyusokenTrial01Quest.INSTANCE);
	public static final QuestId RYUSOKEN_TRIAL_02 = registerQuest(RyusokenTrial02Quest.INSTANCE);
	public static final QuestId RYUSOKEN_TRIAL_03 = registerQuest(RyusokenTrial03Quest.INSTANCE);
	public static final QuestId RYUSOKEN_TRIAL_04 = registerQuest(RyusokenTrial04Quest.INSTANCE);
	public static final QuestId RYUSOKEN_TRIAL_05 = registerQuest(RyusokenTrial05Quest.INSTANCE);
	public static final QuestId RYUSOKEN_TRIAL_06 = registerQuest(RyusokenTrial06Quest.INSTANCE);
	public static final QuestId RYUSOKEN_TRIAL_07 = registerQuest(RyusokenTrial07Quest.INSTANCE);
	public static final QuestId RYUSOKEN_TRIAL_08 = registerQuest(RyusokenTrial08Quest.INSTANCE);
	/**
	 * Each Arrays.asList call builds its own backing array. A set on RYUSOKEN_TRIALS changes no
	 * other list and leaves the RYUSOKEN_TRIAL_0n fields as they were. Eight entries, so valid
	 * indices run 0 to 7.
	 */
	public static final List<QuestId> RYUSOKEN_TRIALS = Arrays.asList(RYUSOKEN_TRIAL_01, RYUSOKEN_TRIAL_02, RYUSOKEN_TRIAL_03, RYUSOKEN_TRIAL_04, RYUSOKEN_TRIAL_05, RYUSOKEN_TRIAL_06, RYUSOKEN_TRIAL_07, RYUSOKEN_TRIAL_08);
	/**
	 * All eight brawler quests are registered here no matter which of the two lists below includes
	 * them; list membership has no effect on registration.
	 */
	public static final QuestId BRAWLER_TRIAL_01 = registerQuest(BrawlerTrial01Quest.INSTANCE);
	public static final QuestId BRAWLER_TRIAL_02 = registerQuest(BrawlerTrial02Quest.INSTANCE);
	public static final QuestId BRAWLER_TRIAL_03 = registerQuest(BrawlerTrial03Quest.INSTANCE);
	public static final QuestId BRAWLER_TRIAL_04 = registerQuest(BrawlerTrial04Quest.INSTANCE);
	public static final QuestId BRAWLER_TRIAL_05 = registerQuest(BrawlerTrial05Quest.INSTANCE);
	public static final QuestId BRAWLER_TRIAL_06 = registerQuest(BrawlerTrial06Quest.INSTANCE);
	public static final QuestId BRAWLER_TRIAL_07 = registerQuest(BrawlerTrial07Quest.INSTANCE);
	/**
	 * BRAWLER_TRIAL_08 must be assigned before either brawler list is built, because
	 * BRAWLER_EXTRA_TRIALS reads it when the list is created.
	 */
	public static final QuestId BRAWLER_TRIAL_08 = registerQuest(BrawlerTrial08Quest.INSTANCE);
	/**
	 * Holds only the first six brawler trials, BRAWLER_TRIAL_01 to BRAWLER_TRIAL_06.
	 * BRAWLER_TRIAL_07 and BRAWLER_TRIAL_08 are registered above but appear only in
	 * BRAWLER_EXTRA_TRIALS.
	 */
	public static final List<QuestId> BRAWLER_TRIALS = Arrays.asList(BRAWLER_TRIAL_01, BRAWLER_TRIAL_02, BRAWLER_TRIAL_03, BRAWLER_TRIAL_04, BRAWLER_TRIAL_05, BRAWLER_TRIAL_06);
	/**
	 * Holds all eight brawler trials in order, so it is BRAWLER_TRIALS plus BRAWLER_TRIAL_07 and
	 * BRAWLER_TRIAL_08 at indices 6 and 7.
	 */
	public static final List<QuestId> BRAWLER_EXTRA_TRIALS = Arrays.asList(BRAWLER_TRIAL_01, BRAWLER_TRIAL_02, BRAWLER_TRIAL_03, BRAWLER_TRIAL_04, BRAWLER_TRIAL_05, BRAWLER_TRIAL_06, BRAWLER_TRIAL_07, BRAWLER_TRIAL_08);
	/**
	 * Five ittoryu trials, 01 to 05, with no gaps in the numbering.
	 */
	public static final QuestId ITTORYU_TRIAL_01 = registerQuest(IttoryuTrial01Quest.INSTANCE);
	public static final QuestId ITTORYU_TRIAL_02 = registerQuest(IttoryuTrial02Quest.INSTANCE);
	public static final QuestId ITTORYU_TRIAL_03 = registerQuest(IttoryuTrial03Quest.INSTANCE);
	public static final QuestId ITTORYU_TRIAL_04 = registerQuest(IttoryuTrial04Quest.INSTANCE);
	public static final QuestId ITTORYU_TRIAL_05 = registerQuest(IttoryuTrial05Quest.INSTANCE);
	/**
	 * size() is 5 and get(4) is ITTORYU_TRIAL_05; get(5) throws IndexOutOfBoundsException.
	 */
	public static final List<QuestId> ITTORYU_TRIALS = Arrays.asList(ITTORYU_TRIAL_01, ITTORYU_TRIAL_02, ITTORYU_TRIAL_03, ITTORYU_TRIAL_04, ITTORYU_TRIAL_05);
	/**
	 * These fields keep the BLACKLEG name while registering the CartBlackLegTrial quest classes.
	 */
	public static final QuestId BLACKLEG_TRIAL_01 = registerQuest(CartBlackLegTrial01Quest.INSTANCE);
	/**
	 * These quest classes come from the blacklegextra package, like the brawlerextra and
	 * sniperextra groups, but sit in this file beside every other group.
	 */
	public static final QuestId BLACKLEG_TRIAL_02 = registerQuest(CartBlackLegTrial02Quest.INSTANCE);
	public static final QuestId BLACKLEG_TRIAL_03 = registerQuest(CartBlackLegTrial03Quest.INSTANCE);
	public static final QuestId BLACKLEG_TRIAL_04 = registerQuest(CartBlackLegTrial04Quest.INSTANCE);
	public static final QuestId BLACKLEG_TRIAL_05 = registerQuest(CartBlackLegTrial05Quest.INSTANCE);
	/**
	 * BLACKLEG_TRIAL_06 is registered with the other five. Whether code sees it depends only on
	 * which list it reads, since the short list stops at index 4.
	 */
	public static final QuestId BLACKLEG_TRIAL_06 = registerQuest(CartBlackLegTrial06Quest.INSTANCE);
	/**
	 * Holds only BLACKLEG_TRIAL_01 to BLACKLEG_TRIAL_05. BLACKLEG_TRIAL_06 is registered above but
	 * is listed only in A_BLACKLEG_TRIALS.
	 */
	public static final List<QuestId> BLACKLEG_TRIALS = Arrays.asList(BLACKLEG_TRIAL_01, BLACKLEG_TRIAL_02, BLACKLEG_TRIAL_03, BLACKLEG_TRIAL_04, BLACKLEG_TRIAL_05);
	/**
	 * Holds all six black leg trials in order, so size is 6 and index 5 is BLACKLEG_TRIAL_06.
	 */
	public static final List<QuestId> A_BLACKLEG_TRIALS = Arrays.asList(BLACKLEG_TRIAL_01, BLACKLEG_TRIAL_02, BLACKLEG_TRIAL_03, BLACKLEG_TRIAL_04, BLACKLEG_TRIAL_05, BLACKLEG_TRIAL_06);
	/**
	 * The field names split the prefix as TWIN_BARREL, while the classes from the twinbarrel
	 * package use TwinBarrel. Search for the two forms separately.
	 */
	public static final QuestId TWIN_BARREL_TRIAL_01 = registerQuest(TwinBarrelTrial01Quest.INSTANCE);
	public static final QuestId TWIN_BARREL_TRIAL_02 = registerQuest(TwinBarrelTrial02Quest.INSTANCE);
	public static final QuestId TWIN_BARREL_TRIAL_03 = registerQuest(TwinBarrelTrial03Quest.INSTANCE);
	public static final QuestId TWIN_BARREL_TRIAL_04 = registerQuest(TwinBarrelTrial04Quest.INSTANCE);
	public static final QuestId TWIN_BARREL_TRIAL_05 = registerQuest(TwinBarrelTrial05Quest.INSTANCE);
	public static final QuestId TWIN_BARREL_TRIAL_06 = registerQuest(TwinBarrelTrial06Quest.INSTANCE);
	public static final QuestId TWIN_BARREL_TRIAL_07 = registerQuest(TwinBarrelTrial07Quest.INSTANCE);
	public static final QuestId TWIN_BARREL_TRIAL_08 = registerQuest(TwinBarrelTrial08Quest.INSTANCE);
	/**
	 * A caller turning trial number n into an id uses get(n - 1). For example, trial 05 is get(4),
	 * which returns TWIN_BARREL_TRIAL_05.
	 */
	public static final List<QuestId> TWIN_BARREL_TRIALS = Arrays.asList(TWIN_BARREL_TRIAL_01, TWIN_BARREL_TRIAL_02, TWIN_BARREL_TRIAL_03, TWIN_BARREL_TRIAL_04, TWIN_BARREL_TRIAL_05, TWIN_BARREL_TRIAL_06, TWIN_BARREL_TRIAL_07, TWIN_BARREL_TRIAL_08);
	/**
	 * The sniper classes come from the sniperextra package. Unlike the brawler group, this group
	 * has only one list, SNIPER_TRIALS, and no EXTRA list.
	 */
	public static final QuestId SNIPER_TRIAL_01 = registerQuest(SniperTrial01Quest.INSTANCE);
	public static final QuestId SNIPER_TRIAL_02 = registerQuest(SniperTrial02Quest.INSTANCE);
	public static final QuestId SNIPER_TRIAL_03 = registerQuest(SniperTrial03Quest.INSTANCE);
	public static final QuestId SNIPER_TRIAL_04 = registerQuest(SniperTrial04Quest.INSTANCE);
	public static final QuestId SNIPER_TRIAL_05 = registerQuest(SniperTrial05Quest.INSTANCE);
	/**
	 * Five entries, indices 0 to 4. A lookup of trial 6 would call get(5) and throw
	 * IndexOutOfBoundsException.
	 */
	public static final List<QuestId> SNIPER_TRIALS = Arrays.asList(SNIPER_TRIAL_01, SNIPER_TRIAL_02, SNIPER_TRIAL_03, SNIPER_TRIAL_04, SNIPER_TRIAL_05);
	/**
	 * Eight santoryu trials, 01 to 08, registered after the sniper group and before the dagger
	 * group.
	 */
	public static final QuestId SANTORYU_TRIAL_01 = registerQuest(SantoryuTrial01Quest.INSTANCE);
	public static final QuestId SANTORYU_TRIAL_02 = registerQuest(SantoryuTrial02Quest.INSTANCE);
	public static final QuestId SANTORYU_TRIAL_03 = registerQuest(SantoryuTrial03Quest.INSTANCE);
	public static final QuestId SANTORYU_TRIAL_04 = registerQuest(SantoryuTrial04Quest.INSTANCE);
	public static final QuestId SANTORYU_TRIAL_05 = registerQuest(SantoryuTrial05Quest.INSTANCE);
	public static final QuestId SANTORYU_TRIAL_06 = registerQuest(SantoryuTrial06Quest.INSTANCE);
	public static final QuestId SANTORYU_TRIAL_07 = registerQuest(SantoryuTrial07Quest.INSTANCE);
	public static final QuestId SANTORYU_TRIAL_08 = registerQuest(SantoryuTrial08Quest.INSTANCE);
	/**
	 * This list covers all eight santoryu ids in order. There is no shorter companion list, as
	 * there is for brawler or black leg.
	 */
	public static final List<QuestId> SANTORYU_TRIALS = Arrays.asList(SANTORYU_TRIAL_01, SANTORYU_TRIAL_02, SANTORYU_TRIAL_03, SANTORYU_TRIAL_04, SANTORYU_TRIAL_05, SANTORYU_TRIAL_06, SANTORYU_TRIAL_07, SANTORYU_TRIAL_08);
	/**
	 * Dagger is the only group that reaches a ninth trial, so code that assumes at most eight
	 * trials per group does not fit it.
	 */
	public static final QuestId DAGGER_TRIAL_01 = registerQuest(DaggerTrial01Quest.INSTANCE);
	public static final QuestId DAGGER_TRIAL_02 = registerQuest(DaggerTrial02Quest.INSTANCE);
	public static final QuestId DAGGER_TRIAL_03 = registerQuest(DaggerTrial03Quest.INSTANCE);
	public static final QuestId DAGGER_TRIAL_04 = registerQuest(DaggerTrial04Quest.INSTANCE);
	public static final QuestId DAGGER_TRIAL_05 = registerQuest(DaggerTrial05Quest.INSTANCE);
	public static final QuestId DAGGER_TRIAL_06 = registerQuest(DaggerTrial06Quest.INSTANCE);
	public static final QuestId DAGGER_TRIAL_07 = registerQuest(DaggerTrial07Quest.INSTANCE);
	public static final QuestId DAGGER_TRIAL_08 = registerQuest(DaggerTrial08Quest.INSTANCE);
	/**
	 * DAGGER_TRIAL_09 is assigned just before DAGGER_TRIALS, which reads it. Adding a tenth trial
	 * means adding a field here and an argument to the list.
	 */
	public static final QuestId DAGGER_TRIAL_09 = registerQuest(DaggerTrial09Quest.INSTANCE);
	/**
	 * The longest list here: nine entries, indices 0 to 8, with DAGGER_TRIAL_09 last.
	 */
	public static final List<QuestId> DAGGER_TRIALS = Arrays.asList(DAGGER_TRIAL_01, DAGGER_TRIAL_02, DAGGER_TRIAL_03, DAGGER_TRIAL_04, DAGGER_TRIAL_05, DAGGER_TRIAL_06, DAGGER_TRIAL_07, DAGGER_TRIAL_08, DAGGER_TRIAL_09);
	/**
	 * Eight hasshoken trials from the hasshoken package, numbered 01 to 08.
	 */
	public static final QuestId HASSHOKEN_TRIAL_01 = registerQuest(HasshokenTrial01Quest.INSTANCE);
	public static final QuestId HASSHOKEN_TRIAL_02 = registerQuest(HasshokenTrial02Quest.INSTANCE);
	public static final QuestId HASSHOKEN_TRIAL_03 = registerQuest(HasshokenTrial03Quest.INSTANCE);
	public static final QuestId HASSHOKEN_TRIAL_04 = registerQuest(HasshokenTrial04Quest.INSTANCE);
	public static final QuestId HASSHOKEN_TRIAL_05 = registerQuest(HasshokenTrial05Quest.INSTANCE);
	public static final QuestId HASSHOKEN_TRIAL_06 = registerQuest(HasshokenTrial06Quest.INSTANCE);
	public static final QuestId HASSHOKEN_TRIAL_07 = registerQuest(HasshokenTrial07Quest.INSTANCE);
	public static final QuestId HASSHOKEN_TRIAL_08 = registerQuest(HasshokenTrial08Quest.INSTANCE);
	/**
	 * get(0) is HASSHOKEN_TRIAL_01 and get(7) is HASSHOKEN_TRIAL_08.
	 */
	public static final List<QuestId> HASSHOKEN_TRIALS = Arrays.asList(HASSHOKEN_TRIAL_01, HASSHOKEN_TRIAL_02, HASSHOKEN_TRIAL_03, HASSHOKEN_TRIAL_04, HASSHOKEN_TRIAL_05, HASSHOKEN_TRIAL_06, HASSHOKEN_TRIAL_07, HASSHOKEN_TRIAL_08);
	/**
	 * Eight saber trials, registered in order after the hasshoken group.
	 */
	public static final QuestId SABER_TRIAL_01 = registerQuest(SaberTrial01Quest.INSTANCE);
	public static final QuestId SABER_TRIAL_02 = registerQuest(SaberTrial02Quest.INSTANCE);
	public static final QuestId SABER_TRIAL_03 = registerQuest(SaberTrial03Quest.INSTANCE);
	public static final QuestId SABER_TRIAL_04 = registerQuest(SaberTrial04Quest.INSTANCE);
	public static final QuestId SABER_TRIAL_05 = registerQuest(SaberTrial05Quest.INSTANCE);
	public static final QuestId SABER_TRIAL_06 = registerQuest(SaberTrial06Quest.INSTANCE);
	public static final QuestId SABER_TRIAL_07 = registerQuest(SaberTrial07Quest.INSTANCE);
	public static final QuestId SABER_TRIAL_08 = registerQuest(SaberTrial08Quest.INSTANCE);
	/**
	 * SABER_TRIALS holds the same QuestId references as the fields, so comparing a list element
	 * with SABER_TRIAL_03 by reference matches at index 2.
	 */
	public static final List<QuestId> SABER_TRIALS = Arrays.asList(SABER_TRIAL_01, SABER_TRIAL_02, SABER_TRIAL_03, SABER_TRIAL_04, SABER_TRIAL_05, SABER_TRIAL_06, SABER_TRIAL_07, SABER_TRIAL_08);
	/**
	 * The AXE fields register the quests from the doubleaxe package. The prefix is AXE, not
	 * DOUBLE_AXE, in both the fields and the quest class names.
	 */
	public static final QuestId AXE_TRIAL_01 = registerQuest(AxeTrial01Quest.INSTANCE);
	public static final QuestId AXE_TRIAL_02 = registerQuest(AxeTrial02Quest.INSTANCE);
	public static final QuestId AXE_TRIAL_03 = registerQuest(AxeTrial03Quest.INSTANCE);
	public static final QuestId AXE_TRIAL_04 = registerQuest(AxeTrial04Quest.INSTANCE);
	public static final QuestId AXE_TRIAL_05 = registerQuest(AxeTrial05Quest.INSTANCE);
	public static final QuestId AXE_TRIAL_06 = registerQuest(AxeTrial06Quest.INSTANCE);
	public static final QuestId AXE_TRIAL_07 = registerQuest(AxeTrial07Quest.INSTANCE);
	public static final QuestId AXE_TRIAL_08 = registerQuest(AxeTrial08Quest.INSTANCE);
	/**
	 * Eight entries. AXE_TRIALS.get(7) is AXE_TRIAL_08.
	 */
	public static final List<QuestId> AXE_TRIALS = Arrays.asList(AXE_TRIAL_01, AXE_TRIAL_02, AXE_TRIAL_03, AXE_TRIAL_04, AXE_TRIAL_05, AXE_TRIAL_06, AXE_TRIAL_07, AXE_TRIAL_08);
	/**
	 * The AOW fields register the ReworkedArtOfWeatherTrial quest classes, so the field prefix and
	 * the class name differ.
	 */
	public static final QuestId AOW_TRIAL_01 = registerQuest(ReworkedArtOfWeatherTrial01Quest.INSTANCE);
	/**
	 * AOW_TRIAL_02 comes from ReworkedArtOfWeatherTrial02Quest in the aowextra package.
	 */
	public static final QuestId AOW_TRIAL_02 = registerQuest(ReworkedArtOfWeatherTrial02Quest.INSTANCE);
	/**
	 * AOW_TRIAL_03 is the last art of weather trial, so it is the final id AOW_TRIALS can return.
	 */
	public static final QuestId AOW_TRIAL_03 = registerQuest(ReworkedArtOfWeatherTrial03Quest.INSTANCE);
	/**
	 * Only three entries, so any index above 2 throws IndexOutOfBoundsException.
	 */
	public static final List<QuestId> AOW_TRIALS = Arrays.asList(AOW_TRIAL_01, AOW_TRIAL_02, AOW_TRIAL_03);
	/**
	 * These names drop the TRIAL part the other groups use. Code looking them up must use
	 * GREAT_BLADE_01 to GREAT_BLADE_06 as written.
	 */
	public static final QuestId GREAT_BLADE_01 = registerQuest(GreatBladeTrial01Quest.INSTANCE);
	/**
	 * GREAT_BLADE_02 to GREAT_BLADE_06 follow the same short naming as GREAT_BLADE_01 and come
	 * from GreatBladeTrial02Quest to GreatBladeTrial06Quest.
	 */
	public static final QuestId GREAT_BLADE_02 = registerQuest(GreatBladeTrial02Quest.INSTANCE);
	public static final QuestId GREAT_BLADE_03 = registerQuest(GreatBladeTrial03Quest.INSTANCE);
	public static final QuestId GREAT_BLADE_04 = registerQuest(GreatBladeTrial04Quest.INSTANCE);
	public static final QuestId GREAT_BLADE_05 = registerQuest(GreatBladeTrial05Quest.INSTANCE);
	public static final QuestId GREAT_BLADE_06 = registerQuest(GreatBladeTrial06Quest.INSTANCE);
	/**
	 * The list name keeps TRIALS even though its elements drop it. GREAT_BLADE_TRIALS.get(0) is
	 * GREAT_BLADE_01, and size() is 6.
	 */
	public static final List<QuestId> GREAT_BLADE_TRIALS = Arrays.asList(GREAT_BLADE_01, GREAT_BLADE_02, GREAT_BLADE_03, GREAT_BLADE_04, GREAT_BLADE_05, GREAT_BLADE_06);
	/**
	 * SPEAR_01 to SPEAR_07 are built from the TridentTrial quest classes, so search by the class
	 * name to find where a spear trial is defined.
	 */
	public static final QuestId SPEAR_01 = registerQuest(TridentTrial01Quest.INSTANCE);
	/**
	 * SPEAR_02 onward follow SPEAR_01, each matching the TridentTrial class with the same number.
	 */
	public static final QuestId SPEAR_02 = registerQuest(TridentTrial02Quest.INSTANCE);
	public static final QuestId SPEAR_03 = registerQuest(TridentTrial03Quest.INSTANCE);
	public static final QuestId SPEAR_04 = registerQuest(TridentTrial04Quest.INSTANCE);
	public static final QuestId SPEAR_05 = registerQuest(TridentTrial05Quest.INSTANCE);
	public static final QuestId SPEAR_06 = registerQuest(TridentTrial06Quest.INSTANCE);
	public static final QuestId SPEAR_07 = registerQuest(TridentTrial07Quest.INSTANCE);
	/**
	 * Seven entries. SPEAR_TRIALS.get(6) is SPEAR_07, which was built from TridentTrial07Quest.
	 */
	public static final List<QuestId> SPEAR_TRIALS = Arrays.asList(SPEAR_01, SPEAR_02, SPEAR_03, SPEAR_04, SPEAR_05, SPEAR_06, SPEAR_07);
	/**
	 * Five swordsman trials from the swordsman package, numbered 01 to 05.
	 */
	public static final QuestId SWORDSMAN_TRIAL_01 = registerQuest(SwordsmanTrial01Quest.INSTANCE);
	public static final QuestId SWORDSMAN_TRIAL_02 = registerQuest(SwordsmanTrial02Quest.INSTANCE);
	public static final QuestId SWORDSMAN_TRIAL_03 = registerQuest(SwordsmanTrial03Quest.INSTANCE);
	public static final QuestId SWORDSMAN_TRIAL_04 = registerQuest(SwordsmanTrial04Quest.INSTANCE);
	/**
	 * SWORDSMAN_TRIAL_05 must stay above SWORDSMAN_EXTRA_TRIALS, the only list that names the
	 * swordsman ids.
	 */
	public static final QuestId SWORDSMAN_TRIAL_05 = registerQuest(SwordsmanTrial05Quest.INSTANCE);
	/**
	 * Only an EXTRA list exists for this group; it holds all five swordsman trials in order,
	 * indices 0 to 4.
	 */
	public static final List<QuestId> SWORDSMAN_EXTRA_TRIALS = Arrays.asList(SWORDSMAN_TRIAL_01, SWORDSMAN_TRIAL_02, SWORDSMAN_TRIAL_03, SWORDSMAN_TRIAL_04, SWORDSMAN_TRIAL_05);
	/**
	 * The shield ids drop TRIAL too: SHIELD_01 to SHIELD_07 come from ShieldTrial01Quest to
	 * ShieldTrial07Quest.
	 */
	public static final QuestId SHIELD_01 = registerQuest(ShieldTrial01Quest.INSTANCE);
	public static final QuestId SHIELD_02 = registerQuest(ShieldTrial02Quest.INSTANCE);
	public static final QuestId SHIELD_03 = registerQuest(ShieldTrial03Quest.INSTANCE);
	public static final QuestId SHIELD_04 = registerQuest(ShieldTrial04Quest.INSTANCE);
	public static final QuestId SHIELD_05 = registerQuest(ShieldTrial05Quest.INSTANCE);
	public static final QuestId SHIELD_06 = registerQuest(ShieldTrial06Quest.INSTANCE);
	public static final QuestId SHIELD_07 = registerQuest(ShieldTrial07Quest.INSTANCE);
	/**
	 * Seven entries, so the last valid index is 6, which holds SHIELD_07.
	 */
	public static final List<QuestId> SHIELD_TRIALS = Arrays.asList(SHIELD_01, SHIELD_02, SHIELD_03, SHIELD_04, SHIELD_05, SHIELD_06, SHIELD_07);
	/**
	 * The marksmen trials keep the short names, like GREAT_BLADE_01, and are registered in order:
	 * each later trial names earlier ones as requirements.
	 */
	public static final QuestId MARKSMEN_01 = registerQuest(MarksmenTrial01Quest.INSTANCE);
	/**
	 * MARKSMEN_02 to MARKSMEN_05 continue the sequence from MarksmenTrial02Quest to
	 * MarksmenTrial05Quest.
	 */
	public static final QuestId MARKSMEN_02 = registerQuest(MarksmenTrial02Quest.INSTANCE);
	public static final QuestId MARKSMEN_03 = registerQuest(MarksmenTrial03Quest.INSTANCE);
	public static final QuestId MARKSMEN_04 = registerQuest(MarksmenTrial04Quest.INSTANCE);
	public static final QuestId MARKSMEN_05 = registerQuest(MarksmenTrial05Quest.INSTANCE);
	/**
	 * This is the last field in the class, so it is assigned after every other one. Once
	 * register(IEventBus) has returned, class initialization has finished, and every list here is
	 * non-null, because Arrays.asList never returns null.
	 */
	public static final List<QuestId> MARKSMEN_TRIALS = Arrays.asList(MARKSMEN_01, MARKSMEN_02, MARKSMEN_03, MARKSMEN_04, MARKSMEN_05);
}
