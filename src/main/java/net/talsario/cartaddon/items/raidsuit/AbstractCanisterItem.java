/*
 * Turns a held canister into a suit switch for the mineminenomi race system. Using one reads the
 * player's entity stats and ability data and may first promote a genetically enhanced human to a
 * suitless modified human. If the player is then a modified human whose subrace differs from the
 * canister's, the subrace is set to the canister's colour. The same pass unlocks four shared suit
 * abilities, unlocks the chosen colour's five abilities and removes the five of each other colour,
 * hands the new subrace to an equipped RaidSuitAbility, and syncs stats to the client. All five
 * canisters go on cooldown together, and the used one is consumed outside creative mode.
 */
package net.talsario.cartaddon.items.raidsuit;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResult;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.modifiedhuman.BootBoostAbility;
import net.talsario.cartaddon.abilities.modifiedhuman.CapeGuardAbility;
import net.talsario.cartaddon.abilities.modifiedhuman.HoverBootsAbility;
import net.talsario.cartaddon.abilities.modifiedhuman.RaidSuitAbility;
import net.talsario.cartaddon.abilities.modifiedhuman.electicshockblue.ElectricalAtmosphereAbility;
import net.talsario.cartaddon.abilities.modifiedhuman.electicshockblue.ElectricalSurgeAbility;
import net.talsario.cartaddon.abilities.modifiedhuman.electicshockblue.LightningBoltAbility;
import net.talsario.cartaddon.abilities.modifiedhuman.electicshockblue.ShockingDashAbility;
import net.talsario.cartaddon.abilities.modifiedhuman.electicshockblue.ShockingStrikeAbility;
import net.talsario.cartaddon.abilities.modifiedhuman.poisonpink.PinkHornetAbility;
import net.talsario.cartaddon.abilities.modifiedhuman.poisonpink.PoisonGuardAbility;
import net.talsario.cartaddon.abilities.modifiedhuman.poisonpink.PoisonRemovalAbility;
import net.talsario.cartaddon.abilities.modifiedhuman.poisonpink.PoisonStrikeAbility;
import net.talsario.cartaddon.abilities.modifiedhuman.poisonpink.PoisonTwisterAbility;
import net.talsario.cartaddon.abilities.modifiedhuman.sparklingred.SelfDestructAbility;
import net.talsario.cartaddon.abilities.modifiedhuman.sparklingred.SparklingFigureAbility;
import net.talsario.cartaddon.abilities.modifiedhuman.sparklingred.SparklingGrabAbility;
import net.talsario.cartaddon.abilities.modifiedhuman.sparklingred.SparklingStrikeAbility;
import net.talsario.cartaddon.abilities.modifiedhuman.sparklingred.SparklingValkyrieAbility;
import net.talsario.cartaddon.abilities.modifiedhuman.stealthblack.InvisibleMenaceAbility;
import net.talsario.cartaddon.abilities.modifiedhuman.stealthblack.SobaKickAbility;
import net.talsario.cartaddon.abilities.modifiedhuman.stealthblack.StealthKickAbility;
import net.talsario.cartaddon.abilities.modifiedhuman.stealthblack.StealthReflexAbility;
import net.talsario.cartaddon.abilities.modifiedhuman.stealthblack.StealthStrikeAbility;
import net.talsario.cartaddon.abilities.modifiedhuman.winchgreen.WinchBashAbility;
import net.talsario.cartaddon.abilities.modifiedhuman.winchgreen.WinchDantonAbility;
import net.talsario.cartaddon.abilities.modifiedhuman.winchgreen.WinchGrabAbility;
import net.talsario.cartaddon.abilities.modifiedhuman.winchgreen.WinchSlamAbility;
import net.talsario.cartaddon.abilities.modifiedhuman.winchgreen.WinchStrikeAbility;
import net.talsario.cartaddon.init.CartItems;
import net.talsario.cartaddon.init.CartValues;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModCreativeTabs;
import xyz.pixelatedw.mineminenomi.packets.server.SSyncEntityStatsPacket;
import xyz.pixelatedw.mineminenomi.wypi.WyNetwork;

/**
 * Base for the five colour canisters; each subclass differs only in the subrace string it passes
 * in, which picks the ability set granted on use.
 */
public abstract class AbstractCanisterItem extends Item {
	
	/**
	 * Subrace this canister switches to; the constructor always overwrites the "no_suit" default,
	 * and the "no_suit" value is also treated as "grants nothing" in the use check.
	 */
	private String subrace = "no_suit";
	
	/**
	 * One canister per stack (stack size 1), epic rarity, shown in the mineminenomi MISC tab
	 * rather than this addon's tabs.
	 */
	public AbstractCanisterItem(String subrace) {
		super(new Item.Properties().func_200916_a(ModCreativeTabs.MISC).func_208103_a(Rarity.EPIC).func_200917_a(1));
		this.subrace = subrace;
		
	}

	/**
	 * Runs when the player uses the held canister. The order matters: the race promotion happens
	 * first and is kept even if a later check refuses the switch, so a genetically enhanced human
	 * who uses a canister while an active suit blocks the switch still ends up as a suitless
	 * modified human.
	 */
	public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
		
		// Genetically enhanced humans become modified humans without a suit first
		IEntityStats props = EntityStatsCapability.get(entity);
		// Only this exact subrace is promoted; a plain human with any other subrace is left as is
		// and fails the modified-human check below. The sync packet is only sent for a server-side
		// player object.
		if (props.isHuman() && props.getSubRace().equals("genetically_enhanced_human")) {
			props.setRace(CartValues.MODIFIED_HUMAN);
			props.setSubRace("no_suit");
	        if (entity instanceof ServerPlayerEntity) {
	        	WyNetwork.sendTo(new SSyncEntityStatsPacket(entity.func_145782_y(), props), entity);
	        }
		}

		// Evaluated after the promotion, so a just-promoted player counts as a modified human with
		// subrace "no_suit", which never matches a coloured canister.
		boolean race = props.getRace().equals(CartValues.MODIFIED_HUMAN);
		boolean sameSub = props.getSubRace().equals(this.subrace);
		ItemStack stack = entity.func_184586_b(hand);
		IAbilityData data = AbilityDataCapability.get(entity);
		// Null when the suit ability is not equipped; both later uses check for that.
		RaidSuitAbility suit = data.getEquippedAbility(RaidSuitAbility.INSTANCE);
		
		// While the suit ability is in its continuous (active) state, switching is refused and the
		// stack is returned unchanged, so the suit can't change colour mid-use.
		if (suit != null && suit.isContinuous()) {
			return ActionResult.func_226251_d_(stack);
		}
		
		// Switch only for a modified human, a canister with a real colour, and a colour different
		// from the current one. Example: a poison_pink player using a poison_pink canister gets
		// sameSub true, so nothing changes and the canister is not used up.
		if (race && !this.subrace.equals("no_suit") && !sameSub) {
			
			// Defaults to consuming the canister; only the creative check below can turn that off.
			boolean removeItem = true;
			
			if (entity instanceof PlayerEntity) {
				
				// Puts every colour canister on cooldown, including this one, so the player cannot
				// chain switches.
				this.startCooldowns(entity.func_184811_cZ());
				// Players in creative mode keep the canister.
				removeItem = !entity.field_71075_bZ.field_75098_d;
				// Counts this canister in the player's item-use statistics.
				entity.func_71029_a(Stats.field_75929_E.func_199076_b(this));
				
				// The subrace is stored before switchSuit is called and before the packet is
				// built, so both see the new colour. These edits run on whichever side calls this
				// method; only the packet send below is limited to the server player.
				props.setSubRace(this.subrace);
	            // The four shared suit abilities are granted on every switch; the
	            // hasUnlockedAbility guard keeps a second switch from adding duplicates.
	            if (!data.hasUnlockedAbility(RaidSuitAbility.INSTANCE)) {
	            	data.addUnlockedAbility(RaidSuitAbility.INSTANCE, AbilityUnlock.PROGRESSION);
	            }
	            if (!data.hasUnlockedAbility(BootBoostAbility.INSTANCE)) {
	            	data.addUnlockedAbility(BootBoostAbility.INSTANCE, AbilityUnlock.PROGRESSION);
	            }
	            if (!data.hasUnlockedAbility(CapeGuardAbility.INSTANCE)) {
	            	data.addUnlockedAbility(CapeGuardAbility.INSTANCE, AbilityUnlock.PROGRESSION);
	            }
	            if (!data.hasUnlockedAbility(HoverBootsAbility.INSTANCE)) {
	            	data.addUnlockedAbility(HoverBootsAbility.INSTANCE, AbilityUnlock.PROGRESSION);
	            }
	            // Without an equipped suit ability only the stored subrace changes; the new colour
	            // is applied to the suit only when it is equipped.
	            if (suit != null) {
	            	suit.switchSuit(entity, this.subrace);
	            }
	            
	            // Each of the five colour blocks either grants that colour's five abilities or
	            // strips them. Because the subrace equals at most one colour, a switch leaves
	            // exactly one set unlocked. Example: poison_pink to winch_green removes the poison
	            // set, finds nothing to remove for sparkling, electric and stealth, then adds the
	            // winch set.
	            if (this.subrace.equals("poison_pink")) {
	            	if (!data.hasUnlockedAbility(PoisonGuardAbility.INSTANCE)) {
		            	data.addUnlockedAbility(PoisonGuardAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		            }
	            	if (!data.hasUnlockedAbility(PoisonRemovalAbility.INSTANCE)) {
		            	data.addUnlockedAbility(PoisonRemovalAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		            }
	            	if (!data.hasUnlockedAbility(PoisonStrikeAbility.INSTANCE)) {
		            	data.addUnlockedAbility(PoisonStrikeAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		            }
	            	if (!data.hasUnlockedAbility(PinkHornetAbility.INSTANCE)) {
		            	data.addUnlockedAbility(PinkHornetAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		            }
	            	if (!data.hasUnlockedAbility(PoisonTwisterAbility.INSTANCE)) {
		            	data.addUnlockedAbility(PoisonTwisterAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		            }
	            } else {
	            	// Removal is guarded the same way, so colours the player never had are
	            	// skipped.
	            	if (data.hasUnlockedAbility(PoisonGuardAbility.INSTANCE)) {
		            	data.removeUnlockedAbility(PoisonGuardAbility.INSTANCE);
		            }
	            	if (data.hasUnlockedAbility(PoisonRemovalAbility.INSTANCE)) {
		            	data.removeUnlockedAbility(PoisonRemovalAbility.INSTANCE);
		            }
	            	if (data.hasUnlockedAbility(PoisonStrikeAbility.INSTANCE)) {
		            	data.removeUnlockedAbility(PoisonStrikeAbility.INSTANCE);
		            }
	            	if (data.hasUnlockedAbility(PinkHornetAbility.INSTANCE)) {
		            	data.removeUnlockedAbility(PinkHornetAbility.INSTANCE);
		            }
	            	if (data.hasUnlockedAbility(PoisonTwisterAbility.INSTANCE)) {
		            	data.removeUnlockedAbility(PoisonTwisterAbility.INSTANCE);
		            }
	            }
	            
	            // Sparkling red set: granted only for this colour, removed for every other.
	            if (this.subrace.equals("sparkling_red")) {
	            	if (!data.hasUnlockedAbility(SparklingFigureAbility.INSTANCE)) {
		            	data.addUnlockedAbility(SparklingFigureAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		            }
	            	if (!data.hasUnlockedAbility(SelfDestructAbility.INSTANCE)) {
		            	data.addUnlockedAbility(SelfDestructAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		            }
	            	if (!data.hasUnlockedAbility(SparklingStrikeAbility.INSTANCE)) {
		            	data.addUnlockedAbility(SparklingStrikeAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		            }
	            	if (!data.hasUnlockedAbility(SparklingValkyrieAbility.INSTANCE)) {
		            	data.addUnlockedAbility(SparklingValkyrieAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		            }
	            	if (!data.hasUnlockedAbility(SparklingGrabAbility.INSTANCE)) {
		            	data.addUnlockedAbility(SparklingGrabAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		            }
	            } else {
	            	if (data.hasUnlockedAbility(SparklingFigureAbility.INSTANCE)) {
		            	data.removeUnlockedAbility(SparklingFigureAbility.INSTANCE);
		            }
	            	if (data.hasUnlockedAbility(SelfDestructAbility.INSTANCE)) {
		            	data.removeUnlockedAbility(SelfDestructAbility.INSTANCE);
		            }
	            	if (data.hasUnlockedAbility(SparklingStrikeAbility.INSTANCE)) {
		            	data.removeUnlockedAbility(SparklingStrikeAbility.INSTANCE);
		            }
	            	if (data.hasUnlockedAbility(SparklingValkyrieAbility.INSTANCE)) {
		            	data.removeUnlockedAbility(SparklingValkyrieAbility.INSTANCE);
		            }
	            	if (data.hasUnlockedAbility(SparklingGrabAbility.INSTANCE)) {
		            	data.removeUnlockedAbility(SparklingGrabAbility.INSTANCE);
		            }
	            }
	            
	            // Electric shock blue set, handled the same way.
	            if (this.subrace.equals("electric_shock_blue")) {
	            	if (!data.hasUnlockedAbility(ElectricalAtmosphereAbility.INSTANCE)) {
		            	data.addUnlockedAbility(ElectricalAtmosphereAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		            }
	            	if (!data.hasUnlockedAbility(LightningBoltAbility.INSTANCE)) {
		            	data.addUnlockedAbility(LightningBoltAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		            }
	            	if (!data.hasUnlockedAbility(ShockingStrikeAbility.INSTANCE)) {
		            	data.addUnlockedAbility(ShockingStrikeAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		            }
	            	if (!data.hasUnlockedAbility(ShockingDashAbility.INSTANCE)) {
		            	data.addUnlockedAbility(ShockingDashAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		            }
	            	if (!data.hasUnlockedAbility(ElectricalSurgeAbility.INSTANCE)) {
		            	data.addUnlockedAbility(ElectricalSurgeAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		            }
	            } else {
	            	if (data.hasUnlockedAbility(ElectricalAtmosphereAbility.INSTANCE)) {
		            	data.removeUnlockedAbility(ElectricalAtmosphereAbility.INSTANCE);
		            }
	            	if (data.hasUnlockedAbility(LightningBoltAbility.INSTANCE)) {
		            	data.removeUnlockedAbility(LightningBoltAbility.INSTANCE);
		            }
	            	if (data.hasUnlockedAbility(ShockingStrikeAbility.INSTANCE)) {
		            	data.removeUnlockedAbility(ShockingStrikeAbility.INSTANCE);
		            }
	            	if (data.hasUnlockedAbility(ShockingDashAbility.INSTANCE)) {
		            	data.removeUnlockedAbility(ShockingDashAbility.INSTANCE);
		            }
	            	if (data.hasUnlockedAbility(ElectricalSurgeAbility.INSTANCE)) {
		            	data.removeUnlockedAbility(ElectricalSurgeAbility.INSTANCE);
		            }
	            }
	            
	            // Stealth black set, handled the same way.
	            if (this.subrace.equals("stealth_black")) {
	            	if (!data.hasUnlockedAbility(InvisibleMenaceAbility.INSTANCE)) {
		            	data.addUnlockedAbility(InvisibleMenaceAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		            }
	            	if (!data.hasUnlockedAbility(StealthKickAbility.INSTANCE)) {
		            	data.addUnlockedAbility(StealthKickAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		            }
	            	if (!data.hasUnlockedAbility(StealthStrikeAbility.INSTANCE)) {
		            	data.addUnlockedAbility(StealthStrikeAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		            }
	            	if (!data.hasUnlockedAbility(SobaKickAbility.INSTANCE)) {
		            	data.addUnlockedAbility(SobaKickAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		            }
	            	if (!data.hasUnlockedAbility(StealthReflexAbility.INSTANCE)) {
		            	data.addUnlockedAbility(StealthReflexAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		            }
	            } else {
	            	if (data.hasUnlockedAbility(InvisibleMenaceAbility.INSTANCE)) {
		            	data.removeUnlockedAbility(InvisibleMenaceAbility.INSTANCE);
		            }
	            	if (data.hasUnlockedAbility(StealthKickAbility.INSTANCE)) {
		            	data.removeUnlockedAbility(StealthKickAbility.INSTANCE);
		            }
	            	if (data.hasUnlockedAbility(StealthStrikeAbility.INSTANCE)) {
		            	data.removeUnlockedAbility(StealthStrikeAbility.INSTANCE);
		            }
	            	if (data.hasUnlockedAbility(SobaKickAbility.INSTANCE)) {
		            	data.removeUnlockedAbility(SobaKickAbility.INSTANCE);
		            }
	            	if (data.hasUnlockedAbility(StealthReflexAbility.INSTANCE)) {
		            	data.removeUnlockedAbility(StealthReflexAbility.INSTANCE);
		            }
	            }

	            // Winch green set, the last colour; after it the ability data holds only the
	            // current colour's abilities.
	            if (this.subrace.equals("winch_green")) {
	            	if (!data.hasUnlockedAbility(WinchGrabAbility.INSTANCE)) {
		            	data.addUnlockedAbility(WinchGrabAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		            }
	            	if (!data.hasUnlockedAbility(WinchBashAbility.INSTANCE)) {
		            	data.addUnlockedAbility(WinchBashAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		            }
	            	if (!data.hasUnlockedAbility(WinchStrikeAbility.INSTANCE)) {
		            	data.addUnlockedAbility(WinchStrikeAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		            }
	            	if (!data.hasUnlockedAbility(WinchDantonAbility.INSTANCE)) {
		            	data.addUnlockedAbility(WinchDantonAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		            }
	            	if (!data.hasUnlockedAbility(WinchSlamAbility.INSTANCE)) {
		            	data.addUnlockedAbility(WinchSlamAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		            }
	            } else {
	            	if (data.hasUnlockedAbility(WinchGrabAbility.INSTANCE)) {
		            	data.removeUnlockedAbility(WinchGrabAbility.INSTANCE);
		            }
	            	if (data.hasUnlockedAbility(WinchBashAbility.INSTANCE)) {
		            	data.removeUnlockedAbility(WinchBashAbility.INSTANCE);
		            }
	            	if (data.hasUnlockedAbility(WinchStrikeAbility.INSTANCE)) {
		            	data.removeUnlockedAbility(WinchStrikeAbility.INSTANCE);
		            }
	            	if (data.hasUnlockedAbility(WinchDantonAbility.INSTANCE)) {
		            	data.removeUnlockedAbility(WinchDantonAbility.INSTANCE);
		            }
	            	if (data.hasUnlockedAbility(WinchSlamAbility.INSTANCE)) {
		            	data.removeUnlockedAbility(WinchSlamAbility.INSTANCE);
		            }
	            }
	            
	            // Sends the new race and subrace to the player's own client once all edits are
	            // done; skipped on the client side.
	            if (entity instanceof ServerPlayerEntity) {
		            WyNetwork.sendTo(new SSyncEntityStatsPacket(entity.func_145782_y(), props), entity);
		        }
			}
			
			// With a stack size of 1, shrinking by one empties the slot.
			if (removeItem) {
				stack.func_190918_g(1);
			}
			
			// A successful switch returns a result whose kind depends on whether the world is
			// client-side, so each side reports the use its own way.
			return ActionResult.func_233538_a_(stack, world.func_201670_d());
			
		} else {
			// Reached for non-modified humans and for a canister of the colour already worn; the
			// stack is returned untouched and no cooldown starts.
			return ActionResult.func_226251_d_(stack);
		}
	}
	
	/**
	 * 1200 ticks is 60 seconds at the standard 20 ticks per second. The five canisters are fetched
	 * from the CartItems registry objects, so this must only run after item registration.
	 */
	protected void startCooldowns(CooldownTracker cooldown) {
		cooldown.func_185145_a(CartItems.POISON_PINK_CANISTER.get(), 1200);
		cooldown.func_185145_a(CartItems.SPARKLING_RED_CANISTER.get(), 1200);
		cooldown.func_185145_a(CartItems.ELECTRIC_SHOCK_BLUE_CANISTER.get(), 1200);
		cooldown.func_185145_a(CartItems.STEALTH_BLACK_CANISTER.get(), 1200);
		cooldown.func_185145_a(CartItems.WINCH_GREEN_CANISTER.get(), 1200);
	}
	
}
