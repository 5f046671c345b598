/*
 * Declares the addon's playable races and hands each one to CartRegistry.registerRace as a
 * supplier. Each supplier builds a RaceId from a SelectionInfo made of an icon resource, a top
 * list and a bottom list of ability instances. The returned RegistryObject fields are the handles
 * for each race. All of these are static initializers, so they run in source order the first time
 * the class is touched. Calling register therefore makes all seven registerRace calls before
 * CartRegistry.RACES is given the event bus.
 */
package net.talsario.cartaddon.init;

import com.google.common.collect.Lists;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.talsario.cartaddon.abilities.giant.AncientGiantPassiveAbility;
import net.talsario.cartaddon.abilities.giant.ElbafSpiritAbility;
import net.talsario.cartaddon.abilities.giant.GiantDigAbility;
import net.talsario.cartaddon.abilities.giant.GiantPassiveAbility;
import net.talsario.cartaddon.abilities.giant.GiantStompingAbility;
import net.talsario.cartaddon.abilities.giant.GiantTrampleAbility;
import net.talsario.cartaddon.abilities.giant.GungnirAbility;
import net.talsario.cartaddon.abilities.giant.KimatsuShikenAbility;
import net.talsario.cartaddon.abilities.giant.SkiljaAbility;
import net.talsario.cartaddon.abilities.giant.WotanPassiveAbility;
import net.talsario.cartaddon.abilities.lunarian.AndonAbility;
import net.talsario.cartaddon.abilities.lunarian.FlameOnAbility;
import net.talsario.cartaddon.abilities.lunarian.FlameRushAbility;
import net.talsario.cartaddon.abilities.lunarian.FlamingSlashAbility;
import net.talsario.cartaddon.abilities.lunarian.FlamingTwisterAbility;
import net.talsario.cartaddon.abilities.lunarian.KaryudonAbility;
import net.talsario.cartaddon.abilities.lunarian.LunarianPassiveBonuses;
import net.talsario.cartaddon.abilities.lunarian.OmoriKayrudonAbility;
import net.talsario.cartaddon.abilities.modifiedhuman.BootBoostAbility;
import net.talsario.cartaddon.abilities.modifiedhuman.CapeGuardAbility;
import net.talsario.cartaddon.abilities.modifiedhuman.ExoRepairAbility;
import net.talsario.cartaddon.abilities.modifiedhuman.HoverBootsAbility;
import net.talsario.cartaddon.abilities.modifiedhuman.ModifiedHumanPassiveBonusesAbility;
import net.talsario.cartaddon.abilities.modifiedhuman.ModifiedHumanPenalty;
import net.talsario.cartaddon.abilities.modifiedhuman.RaidSuitAbility;
import net.talsario.cartaddon.abilities.oni.DrunkOniPassive;
import net.talsario.cartaddon.abilities.oni.HardenedGutsAbility;
import net.talsario.cartaddon.abilities.oni.OniAwakeningAbility;
import net.talsario.cartaddon.abilities.oni.OniPassiveBonusesAbility;
import net.talsario.cartaddon.abilities.oni.PerceptionBlitzAbility;
import net.talsario.cartaddon.abilities.oni.SkullBasherAbility;
import net.talsario.cartaddon.abilities.oni.SmashingFistAbility;
import net.talsario.cartaddon.abilities.oni.ThunderousLeapAbility;
import net.talsario.cartaddon.abilities.oni.ViciousRoarAbility;
import net.talsario.cartaddon.abilities.skyfolk.AxeDialAbility;
import net.talsario.cartaddon.abilities.skyfolk.FlyingKickAbility;
import net.talsario.cartaddon.abilities.skyfolk.GrappleAbility;
import net.talsario.cartaddon.abilities.skyfolk.HighAltitudeAcclimatizationAbility;
import net.talsario.cartaddon.abilities.skyfolk.MilkyDialAbility;
import net.talsario.cartaddon.abilities.skyfolk.SkyFolkPassiveBonusesAbility;
import net.talsario.cartaddon.abilities.skyfolk.WarriorsSpiritAbility;
import net.talsario.cartaddon.abilities.skyfolk.WingedBurstAbility;
import net.talsario.cartaddon.abilities.tontatta.SkeedaddleAbility;
import net.talsario.cartaddon.abilities.tontatta.TailHammerAbility;
import net.talsario.cartaddon.abilities.tontatta.TailWhipAbility;
import net.talsario.cartaddon.abilities.tontatta.TontattaLeapingAbility;
import net.talsario.cartaddon.abilities.tontatta.TontattaPassiveAbility;
import net.talsario.cartaddon.abilities.tontatta.TontattaSwingAbility;
import net.talsario.cartaddon.abilities.zombie.BreathlessPassiveAbility;
import net.talsario.cartaddon.abilities.zombie.DeadAgainAbility;
import net.talsario.cartaddon.abilities.zombie.DeadAppetiteAbility;
import net.talsario.cartaddon.abilities.zombie.ZombieBiteAbility;
import net.talsario.cartaddon.abilities.zombie.ZombiePassiveAbility;
import net.talsario.cartaddon.abilities.zombie.ZombieScratchAbility;
import net.talsario.cartaddon.cartapi.CartRegistry;

import xyz.pixelatedw.mineminenomi.abilities.DummyAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.charactercreator.CharacterCreatorSelectionMap.SelectionInfo;
import xyz.pixelatedw.mineminenomi.api.charactercreator.RaceId;

public class CartRaces
{
	// abilities
	
	private static final AbilityCore<DummyAbility> MODIFIED_HUMAN_PENALTY = new AbilityCore.Builder<DummyAbility>("Modified Human Penalty", AbilityCategory.STYLE, AbilityType.PASSIVE, DummyAbility::new)
			.setPhantomKey(new ResourceLocation("cartaddon", "modified_human_penalty"))
			.setIcon(CartResources.PENALTY)
			.addDescriptionLine(CartI18n.PENALTY_MODIFIED_HUMAN)
			.build();
			
	// races
	
	public static final RegistryObject<RaceId> LUNARIAN = CartRegistry.registerRace("Lunarian", () ->
	{
		// The lambda body runs only when CartRegistry invokes the supplier, so the ability
		// INSTANCE fields below are read at that moment rather than when this class loads.
		SelectionInfo info = new SelectionInfo(CartResources.LUNARIAN);
		// Lunarian takes seven top entries, the most of any race here, against a single bottom
		// entry.
		info.addTopAbilities(FlameOnAbility.INSTANCE, KaryudonAbility.INSTANCE, FlameRushAbility.INSTANCE, FlamingTwisterAbility.INSTANCE, FlamingSlashAbility.INSTANCE, AndonAbility.INSTANCE, OmoriKayrudonAbility.INSTANCE);
		info.addBottomAbilities(LunarianPassiveBonuses.INSTANCE);
		// The integer given to each RaceId is a different value for every race in this class,
		// running 5 through 11 in declaration order. A race added here needs its own value chosen
		// against that set.
		return new RaceId(info, true, 5);
	});
	/**
	 * Registered second, so its registerRace call runs right after Lunarian's during class
	 * initialization.
	 */
	public static final RegistryObject<RaceId> ONI = CartRegistry.registerRace("Oni", () ->
	{
		SelectionInfo info = new SelectionInfo(CartResources.ONI);
		info.addTopAbilities(SkullBasherAbility.INSTANCE, ThunderousLeapAbility.INSTANCE, PerceptionBlitzAbility.INSTANCE, SmashingFistAbility.INSTANCE, ViciousRoarAbility.INSTANCE, OniAwakeningAbility.INSTANCE);
		// Oni carries three bottom entries, one more than Modified Human or Sky Folk.
		info.addBottomAbilities(HardenedGutsAbility.INSTANCE, DrunkOniPassive.INSTANCE, OniPassiveBonusesAbility.INSTANCE);
		return new RaceId(info, true, 6);
	});
	public static final RegistryObject<RaceId> MODIFIED_HUMAN = CartRegistry.registerRace("Modified Human", () ->
	{
		// Unlike Lunarian, this supplier keeps the RaceId in a local so sub-races can be set on it
		// before it is returned.
		SelectionInfo info = new SelectionInfo(CartResources.MODIFIED_HUMAN);
		info.addTopAbilities(ExoRepairAbility.INSTANCE, RaidSuitAbility.INSTANCE, CapeGuardAbility.INSTANCE, HoverBootsAbility.INSTANCE, BootBoostAbility.INSTANCE);
		// The penalty passive listed here is ModifiedHumanPenalty.INSTANCE, separate from the
		// private MODIFIED_HUMAN_PENALTY core built at the top of this class.
		info.addBottomAbilities(ModifiedHumanPenalty.INSTANCE, ModifiedHumanPassiveBonusesAbility.INSTANCE);
		// This is the only race in the class built with false as the second RaceId argument; every
		// other race passes true.
		RaceId id = new RaceId(info, false, 7);
		// Lists.newArrayList gives setSubRaces a fresh mutable ArrayList holding six lowercase
		// ids. Only this race and Giant set sub-races here; the other five leave whatever RaceId
		// holds by default.
		id.setSubRaces(Lists.newArrayList(
			"no_suit", "poison_pink", "sparkling_red", "electric_shock_blue", "stealth_black", "winch_green"));
		return id;
	});
	public static final RegistryObject<RaceId> SKY_FOLK = CartRegistry.registerRace("Sky Folk", () ->
	{
		// Sky Folk uses its own SelectionInfo icon, like every race except Giant, whose icon name
		// differs from the race name.
		SelectionInfo info = new SelectionInfo(CartResources.SKY_FOLK);
		info.addTopAbilities(FlyingKickAbility.INSTANCE, WingedBurstAbility.INSTANCE, AxeDialAbility.INSTANCE, MilkyDialAbility.INSTANCE, GrappleAbility.INSTANCE, WarriorsSpiritAbility.INSTANCE);
		// Sky Folk has two bottom entries alongside six top entries.
		info.addBottomAbilities(HighAltitudeAcclimatizationAbility.INSTANCE, SkyFolkPassiveBonusesAbility.INSTANCE);
		return new RaceId(info, true, 8);
	});
	public static final RegistryObject<RaceId> TONTATTA = CartRegistry.registerRace("Tontatta", () ->
	{
		SelectionInfo info = new SelectionInfo(CartResources.TONTATTA);
		// Tontatta has five top entries and a single passive at the bottom, the same bottom count
		// as Lunarian.
		info.addTopAbilities(TailWhipAbility.INSTANCE, SkeedaddleAbility.INSTANCE, TontattaSwingAbility.INSTANCE, TontattaLeapingAbility.INSTANCE, TailHammerAbility.INSTANCE);
		info.addBottomAbilities(TontattaPassiveAbility.INSTANCE);
		return new RaceId(info, true, 9);
	});
	public static final RegistryObject<RaceId> ZOMBIE = CartRegistry.registerRace("Zombie", () ->
	{
		SelectionInfo info = new SelectionInfo(CartResources.ZOMBIE);
		// Zombie has only three top entries, the fewest of any race here, balanced by three bottom
		// entries.
		info.addTopAbilities(ZombieBiteAbility.INSTANCE, ZombieScratchAbility.INSTANCE, DeadAgainAbility.INSTANCE);
		info.addBottomAbilities(BreathlessPassiveAbility.INSTANCE, DeadAppetiteAbility.INSTANCE, ZombiePassiveAbility.INSTANCE);
		return new RaceId(info, true, 10);
	});
	public static final RegistryObject<RaceId> GIANT = CartRegistry.registerRace("Giant", () ->
	{
		// The icon comes from the Elbaf giant resource even though this race also lists the
		// ancient_giant and wotan sub-races.
		SelectionInfo info = new SelectionInfo(CartResources.GIANT_ELBAF);
		info.addTopAbilities(GiantStompingAbility.INSTANCE, GungnirAbility.INSTANCE, GiantDigAbility.INSTANCE, ElbafSpiritAbility.INSTANCE, KimatsuShikenAbility.INSTANCE, SkiljaAbility.INSTANCE);
		// Giant has four bottom entries, the most of any race here.
		info.addBottomAbilities(GiantTrampleAbility.INSTANCE, GiantPassiveAbility.INSTANCE, AncientGiantPassiveAbility.INSTANCE, WotanPassiveAbility.INSTANCE);
		RaceId id = new RaceId(info, true, 11);
		// Giant's three sub-race ids are passed the same way as Modified Human's six, each in a
		// new mutable list per supplier call.
		id.setSubRaces(Lists.newArrayList(
			"elbaf_giant", "ancient_giant", "wotan"));
		return id;
	});

	/**
	 * Invoking this static method first completes class initialization, so every race field above
	 * has already made its registerRace call by the time the body runs.
	 */
	public static void register(IEventBus eventBus)
	{
		// Hands the shared CartRegistry.RACES holder the bus passed in. It is called once here,
		// after all race registrations in this class have been queued through registerRace.
		CartRegistry.RACES.register(eventBus);
	}

}
