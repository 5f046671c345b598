/*
 * Defines the mod's animation ids and binds animation objects to them on the client. Class
 * initialization runs the static register helper once per field, so every constant already holds
 * an AnimationId in the cartaddon namespace before any method of the class runs. clientInit then
 * builds the animation objects, giving each constructor one of those ids, and passes each object
 * to AnimationId.register. Shared code can reference the ids at any time, but an animation is
 * bound to an id only after clientInit has been called.
 */
package net.talsario.cartaddon.init;

import net.minecraft.util.ResourceLocation;
import net.talsario.cartaddon.animations.axestyle.FutenrakuAnimation;
import net.talsario.cartaddon.animations.axestyle.MountainEaterAnimation;
import net.talsario.cartaddon.animations.axestyle.YasotakeruAnimation;
import net.talsario.cartaddon.animations.blackleg.HachisAnimation;
import net.talsario.cartaddon.animations.bludgeon.ConquerorOfThreeWorldsAnimation;
import net.talsario.cartaddon.animations.bludgeon.DestroyerOfDeathLeftAnimation;
import net.talsario.cartaddon.animations.bludgeon.DestroyerOfDeathRightAnimation;
import net.talsario.cartaddon.animations.bludgeon.StrikingSwingLeftAnimation;
import net.talsario.cartaddon.animations.bludgeon.StrikingSwingRightAnimation;
import net.talsario.cartaddon.animations.bludgeon.WhiteSerpentLeftAnimation;
import net.talsario.cartaddon.animations.bludgeon.WhiteSerpentRightAnimation;
import net.talsario.cartaddon.animations.gura.GekinshinAnimation;
import net.talsario.cartaddon.animations.hasshoken.CartwheelAnimation;
import net.talsario.cartaddon.animations.hasshoken.HasshokenDrillAnimation;
import net.talsario.cartaddon.animations.hasshoken.HasshokenHeadbuttAnimation;
import net.talsario.cartaddon.animations.hasshoken.HasshokenKickAnimation;
import net.talsario.cartaddon.animations.hasshoken.HeadStandSpinAnimation;
import net.talsario.cartaddon.animations.hebikingcobra.TailJabAnimation;
import net.talsario.cartaddon.animations.hebiyamatanoorochi.LashOutAnimation;
import net.talsario.cartaddon.animations.mera.HibashiraAnimation;
import net.talsario.cartaddon.animations.mochi.MochiTsukiAnimation;
import net.talsario.cartaddon.animations.modifiedhuman.ElectricalSurgeAnimation;
import net.talsario.cartaddon.animations.nitoryu.MagumaAnimation;
import net.talsario.cartaddon.animations.nitoryu.NitoryuIaiRashomonAnimation;
import net.talsario.cartaddon.animations.nitoryu.ParadiseTotsukaAnimation;
import net.talsario.cartaddon.animations.pika.DivineCutAnimation;
import net.talsario.cartaddon.animations.pole.WhirlingStanceAnimation;
import net.talsario.cartaddon.animations.ryusoken.DragonsWrathAnimation;
import net.talsario.cartaddon.animations.santoryu.OniGiriChargeAnimation;
import net.talsario.cartaddon.animations.santoryu.SanzenDaisenSekaiAnimation;
import net.talsario.cartaddon.animations.santoryu.SanzenSekaiAnimation;
import net.talsario.cartaddon.animations.spear.DrillJabAnimation;
import net.talsario.cartaddon.animations.spear.SpinStanceAnimation;
import net.talsario.cartaddon.animations.spear.VaultAnimation;
import net.talsario.cartaddon.animations.swordmenextra.DivineDepartureLeftAnimation;
import net.talsario.cartaddon.animations.swordmenextra.DivineDepartureRightAnimation;
import net.talsario.cartaddon.animations.swordmenextra.SteelResolveLeftAnimation;
import net.talsario.cartaddon.animations.swordmenextra.SteelResolveRightAnimation;
import net.talsario.cartaddon.animations.toriphoenixextra.ReworkedPhoenixAssaultFlyAnimation;
import net.talsario.cartaddon.animations.oshi.GroundSwirlAnimation;
import net.talsario.cartaddon.animations.shima.IslandSlamLeftAnimation;
import net.talsario.cartaddon.animations.shima.IslandSlamRightAnimation;
import net.talsario.cartaddon.animations.toriphoenixextra.ReworkedTenseiNoSoenAnimation;
import net.talsario.cartaddon.animations.twinbarrel.ReversePitchSpinAnimation;
import net.talsario.cartaddon.animations.universal.LegVisibleSpecialFlyAnimation;

import xyz.pixelatedw.mineminenomi.api.animations.Animation;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;

/**
 * All animations registry here.
 *
 */
public class CartAnimations
{
	/**
	 * Each constant only creates an id. The animation itself is bound to that id in clientInit, so
	 * a new animation needs both a field here and a line there. register touches no static state,
	 * so the order of these fields does not matter. The string is the id path and need not match
	 * the field name; for example, CONQUEROR_OF_THREE_WORLDS uses "conq_of_three_worlds".
	 */
	public static final AnimationId<ConquerorOfThreeWorldsAnimation> CONQUEROR_OF_THREE_WORLDS = register("conq_of_three_worlds");
	/**
	 * Left and right variants are separate ids backed by separate animation classes, so each side
	 * must be declared and bound on its own. The same holds for the DESTROYER_OF_DEATH,
	 * WHITE_SERPENT, STEEL_RESOLVE, DIVINE_DEPARTURE and ISLAND_SLAM pairs.
	 */
	public static final AnimationId<StrikingSwingRightAnimation> STRIKING_SWING_RIGHT = register("striking_swing_right");
	public static final AnimationId<StrikingSwingLeftAnimation> STRIKING_SWING_LEFT = register("striking_swing_left");
	public static final AnimationId<DestroyerOfDeathRightAnimation> DESTROYER_OF_DEATH_RIGHT = register("destroyer_of_death_right");
	public static final AnimationId<DestroyerOfDeathLeftAnimation> DESTROYER_OF_DEATH_LEFT = register("destroyer_of_death_left");
	public static final AnimationId<WhiteSerpentRightAnimation> WHITE_SERPENT_RIGHT = register("white_serpent_right");
	public static final AnimationId<WhiteSerpentLeftAnimation> WHITE_SERPENT_LEFT = register("white_serpent_left");
	/**
	 * The next three ids use classes from the nitoryu animation package. Their paths are the
	 * lower-case field names, so MAGUMA becomes cartaddon:maguma.
	 */
	public static final AnimationId<NitoryuIaiRashomonAnimation> NITORYU_IAI_RASHOMON = register("nitoryu_iai_rashomon");
	public static final AnimationId<MagumaAnimation> MAGUMA = register("maguma");
	public static final AnimationId<ParadiseTotsukaAnimation> PARADISE_TOTSUKA = register("paradise_totsuka");
	/**
	 * DRAGONS_WRATH's class comes from the ryusoken package, and the two pairs below come from
	 * swordmenextra. The package plays no part in the id, which is built from the path string
	 * alone.
	 */
	public static final AnimationId<DragonsWrathAnimation> DRAGONS_WRATH = register("dragons_wrath");
	public static final AnimationId<SteelResolveRightAnimation> STEEL_RESOLVE_RIGHT = register("steel_resolve_right");
	public static final AnimationId<SteelResolveLeftAnimation> STEEL_RESOLVE_LEFT = register("steel_resolve_left");
	public static final AnimationId<DivineDepartureRightAnimation> DIVINE_DEPARTURE_RIGHT = register("divine_departure_right");
	public static final AnimationId<DivineDepartureLeftAnimation> DIVINE_DEPARTURE_LEFT = register("divine_departure_left");
	/**
	 * The path here is "gekishin". Lookups by id use this string, not the field or class name, so
	 * renaming the field leaves the id unchanged.
	 */
	public static final AnimationId<GekinshinAnimation> GEKINSHIN = register("gekishin");
	/**
	 * The id carries the "reworked_" prefix even though the field does not.
	 */
	public static final AnimationId<ReworkedPhoenixAssaultFlyAnimation> PHOENIX_ASSAULT_FLY = register("reworked_phoenix_assault_fly");
	/**
	 * The ids in this stretch come from unrelated packages (twinbarrel, modifiedhuman, pole), so
	 * their grouping in this list means nothing for lookup.
	 */
	public static final AnimationId<ReversePitchSpinAnimation> REVERSE_PITCH_SPIN = register("reverse_pitch_spin");
	public static final AnimationId<ElectricalSurgeAnimation> ELECTRICAL_SURGE = register("electrical_surge");
	public static final AnimationId<WhirlingStanceAnimation> WHIRLING_STANCE = register("whirling_stance");
	/**
	 * ONIGIRI_CHARGE's class is spelled OniGiriChargeAnimation, but its id path is the literal
	 * "onigiri_charge". Only the string decides the path.
	 */
	public static final AnimationId<OniGiriChargeAnimation> ONIGIRI_CHARGE = register("onigiri_charge");
	public static final AnimationId<SanzenSekaiAnimation> SANZEN_SEKAI = register("sanzen_sekai");
	public static final AnimationId<SanzenDaisenSekaiAnimation> SANZEN_DAISEN_SEKAI = register("sanzen_daisen_sekai");
	public static final AnimationId<TailJabAnimation> TAIL_JAB = register("tail_jab");
	public static final AnimationId<MochiTsukiAnimation> MOCHI_TSUKI = register("mochi_tsuki");
	public static final AnimationId<HibashiraAnimation> HIBASHIRA = register("hibashira");
	/**
	 * The hasshoken package supplies this kick and headbutt, the headstand spin, the drill and the
	 * cartwheel. HEADSTAND_SPIN joins the words in its path as "headstand_spin", while its class
	 * is spelled HeadStandSpinAnimation.
	 */
	public static final AnimationId<HasshokenKickAnimation> HASSHOKEN_KICK = register("hasshoken_kick");
	public static final AnimationId<HasshokenHeadbuttAnimation> HASSHOKEN_HEADBUTT = register("hasshoken_headbutt");
	public static final AnimationId<HeadStandSpinAnimation> HEADSTAND_SPIN = register("headstand_spin");	
	public static final AnimationId<HasshokenDrillAnimation> HASSHOKEN_DRILL = register("hasshoken_drill");	
	public static final AnimationId<CartwheelAnimation> CARTWHEEL = register("cartwheel");	
	/**
	 * FUTENRAKU, MOUNTAIN_EATER and YASOTAKERU all use classes from the axestyle package, even
	 * though their fields are split across this list.
	 */
	public static final AnimationId<FutenrakuAnimation> FUTENRAKU = register("futenraku");	
	public static final AnimationId<LashOutAnimation> LASH_OUT = register("lash_out");	
	/**
	 * LegVisibleSpecialFlyAnimation is registered under the shorter path "visible_special_fly".
	 */
	public static final AnimationId<LegVisibleSpecialFlyAnimation> VISIBLE_SPECIAL_FLY = register("visible_special_fly");	
	public static final AnimationId<MountainEaterAnimation> MOUNTAIN_EATER = register("mountain_eater");	
	public static final AnimationId<YasotakeruAnimation> YASOTAKERU = register("yasotakeru");	
	/**
	 * The path drops the field's "_ANIMATION" suffix and is just "tensei_no_soen".
	 */
	public static final AnimationId<ReworkedTenseiNoSoenAnimation> TENSEI_NO_SOEN_ANIMATION = register("tensei_no_soen");	
	public static final AnimationId<HachisAnimation> HACHIS = register("hachis");
	/**
	 * These three ids come from the spear package. Each path matches its lower-cased field name.
	 */
	public static final AnimationId<DrillJabAnimation> DRILL_JAB = register("drill_jab");
	public static final AnimationId<SpinStanceAnimation> SPIN_STANCE = register("spin_stance");
	public static final AnimationId<VaultAnimation> VAULT = register("vault");
	/**
	 * DIVINE_CUT comes from the pika package and GROUND_SWIRL from oshi. Both paths are their
	 * lower-cased field names.
	 */
	public static final AnimationId<DivineCutAnimation> DIVINE_CUT = register("divine_cut");
	public static final AnimationId<GroundSwirlAnimation> GROUND_SWIRL = register("ground_swirl");
	/**
	 * Played on the island arm entities, not on a player: the left and the right arm's slam.
	 */
	public static final AnimationId<IslandSlamLeftAnimation> ISLAND_SLAM_LEFT = register("island_slam_left");
	/**
	 * This id is separate from ISLAND_SLAM_LEFT, so each side needs its own line in clientInit
	 * before its animation is bound.
	 */
	public static final AnimationId<IslandSlamRightAnimation> ISLAND_SLAM_RIGHT = register("island_slam_right");

	/**
	 * Creates the id of an animation under the cartaddon namespace.
	 */
	private static <A extends Animation<?, ?>> AnimationId<A> register(String name) 
	{
		// Every id sits in the cartaddon namespace, so HACHIS becomes cartaddon:hachis. The type
		// parameter is inferred from the field being assigned, which ties each id to its animation
		// class at compile time.
		return new AnimationId<>(new ResourceLocation("cartaddon", name));
	}

	/**
	 * Initiates the client with the wanted animations.
	 */
	public static void clientInit()
	{
		 // Each line builds one animation instance, passing it the id declared for it above, and
		 // hands it to AnimationId.register. Per the method doc, this runs for client setup. A
		 // field whose animation is not constructed here has an id but nothing registered under
		 // it.
		 AnimationId.register(new ConquerorOfThreeWorldsAnimation(CONQUEROR_OF_THREE_WORLDS));
		 // None of these static finals can be null here. Calling this static method first
		 // completes class initialization, and that runs every register call above.
		 AnimationId.register(new StrikingSwingRightAnimation(STRIKING_SWING_RIGHT));
		 AnimationId.register(new StrikingSwingLeftAnimation(STRIKING_SWING_LEFT));
		 // The white serpent pair is bound before the destroyer of death pair, which reverses
		 // their declaration order. Nothing in this class depends on which pair comes first.
		 AnimationId.register(new WhiteSerpentRightAnimation(WHITE_SERPENT_RIGHT));
		 AnimationId.register(new WhiteSerpentLeftAnimation(WHITE_SERPENT_LEFT));
		 AnimationId.register(new DestroyerOfDeathRightAnimation(DESTROYER_OF_DEATH_RIGHT));
		 AnimationId.register(new DestroyerOfDeathLeftAnimation(DESTROYER_OF_DEATH_LEFT));
		 // Each nitoryu constructor receives the field declared for it, so each animation is bound
		 // under the path string from its own register call.
		 AnimationId.register(new NitoryuIaiRashomonAnimation(NITORYU_IAI_RASHOMON));
		 AnimationId.register(new MagumaAnimation(MAGUMA));
		 AnimationId.register(new ParadiseTotsukaAnimation(PARADISE_TOTSUKA));
		 // DragonsWrathAnimation is the only class imported from the ryusoken package. It is bound
		 // here, between the nitoryu and swordmenextra entries.
		 AnimationId.register(new DragonsWrathAnimation(DRAGONS_WRATH));
		 AnimationId.register(new SteelResolveRightAnimation(STEEL_RESOLVE_RIGHT));
		 AnimationId.register(new SteelResolveLeftAnimation(STEEL_RESOLVE_LEFT));
		 AnimationId.register(new DivineDepartureRightAnimation(DIVINE_DEPARTURE_RIGHT));
		 AnimationId.register(new DivineDepartureLeftAnimation(DIVINE_DEPARTURE_LEFT));
		 AnimationId.register(new DivineDepartureRightAnimation(DIVINE_DEPARTURE_RIGHT));
		 AnimationId.register(new GekinshinAnimation(GEKINSHIN));
		 // The phoenix fly object is built with PHOENIX_ASSAULT_FLY, so it is bound under that
		 // field's id and not under a name taken from its class.
		 AnimationId.register(new ReworkedPhoenixAssaultFlyAnimation(PHOENIX_ASSAULT_FLY));
		 AnimationId.register(new ReversePitchSpinAnimation(REVERSE_PITCH_SPIN));
		 AnimationId.register(new ElectricalSurgeAnimation(ELECTRICAL_SURGE));
		 AnimationId.register(new WhirlingStanceAnimation(WHIRLING_STANCE));
		 AnimationId.register(new OniGiriChargeAnimation(ONIGIRI_CHARGE));
		 // Both santoryu sekai animations get their own ids, so the two stay distinct after
		 // registration even though their paths share the "sanzen" and "sekai" words.
		 AnimationId.register(new SanzenSekaiAnimation(SANZEN_SEKAI));
		 AnimationId.register(new SanzenDaisenSekaiAnimation(SANZEN_DAISEN_SEKAI));
		 AnimationId.register(new TailJabAnimation(TAIL_JAB));
		 AnimationId.register(new MochiTsukiAnimation(MOCHI_TSUKI));
		 AnimationId.register(new HibashiraAnimation(HIBASHIRA));
		 // The hasshoken entries are bound one after another, each with the id declared for its
		 // class above.
		 AnimationId.register(new HasshokenKickAnimation(HASSHOKEN_KICK));
		 AnimationId.register(new HasshokenHeadbuttAnimation(HASSHOKEN_HEADBUTT));
		 AnimationId.register(new HeadStandSpinAnimation(HEADSTAND_SPIN));
		 AnimationId.register(new HasshokenDrillAnimation(HASSHOKEN_DRILL));
		 AnimationId.register(new FutenrakuAnimation(FUTENRAKU));		 
		 AnimationId.register(new LashOutAnimation(LASH_OUT));
		 // The leg-visible fly object receives VISIBLE_SPECIAL_FLY. Any code that plays it
		 // therefore has to use that constant or the same path.
		 AnimationId.register(new LegVisibleSpecialFlyAnimation(VISIBLE_SPECIAL_FLY));
		 AnimationId.register(new MountainEaterAnimation(MOUNTAIN_EATER));
		 AnimationId.register(new YasotakeruAnimation(YASOTAKERU));
		 // The reworked Tensei no Soen class comes from toriphoenixextra, the same package that
		 // supplies the phoenix assault fly bound above.
		 AnimationId.register(new ReworkedTenseiNoSoenAnimation(TENSEI_NO_SOEN_ANIMATION));
		 AnimationId.register(new HachisAnimation(HACHIS));
		 // The spear package's three animations are bound in the same order as their fields: drill
		 // jab, spin stance, then vault.
		 AnimationId.register(new DrillJabAnimation(DRILL_JAB));
		 AnimationId.register(new SpinStanceAnimation(SPIN_STANCE));
		 AnimationId.register(new VaultAnimation(VAULT));
		 // DIVINE_CUT and GROUND_SWIRL each get a freshly built object tied to the id the register
		 // helper created for that field.
		 AnimationId.register(new DivineCutAnimation(DIVINE_CUT));
		 AnimationId.register(new GroundSwirlAnimation(GROUND_SWIRL));
		 // Each arm's slam is built from its own class and bound under its own id, so changing one
		 // side leaves the other untouched.
		 AnimationId.register(new IslandSlamLeftAnimation(ISLAND_SLAM_LEFT));
		 AnimationId.register(new IslandSlamRightAnimation(ISLAND_SLAM_RIGHT));
	}
}
