/*
 * Lets a modified human who has no suit yet pick one of five suits as their sub race. The player
 * chooses a suit by switching the ability's alternate mode, and the selected mode only takes
 * effect when the ability is used. On use, the ability writes the matching sub-race string to the
 * entity stats capability, sends a chat confirmation, syncs the stats to the client and starts the
 * cooldown. The unlock check reads the same capability, so the ability is only offered while the
 * sub race is still "no_suit".
 */
package net.talsario.cartaddon.abilities.modifiedhuman.old;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AltModeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.packets.server.SSyncEntityStatsPacket;
import xyz.pixelatedw.mineminenomi.wypi.WyNetwork;

public class ModHumanSuitChooserAbility extends Ability{

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "modified_human_suit_chooser", new Pair[] { ImmutablePair.of("The user shoots a small bundle of strings, acting like a bullet", null) });
	private static final float COOLDOWN = 30f;
	/**
	 * The unlock check ties availability to canUnlock, so the race and sub race must already be
	 * set before this ability can unlock.
	 */
	public static final AbilityCore<ModHumanSuitChooserAbility> INSTANCE = new AbilityCore.Builder<>("Modified Human Race Chooser", AbilityCategory.RACIAL, ModHumanSuitChooserAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
			.setUnlockCheck(ModHumanSuitChooserAbility::canUnlock)
			.build();

	/**
	 * This component holds the selected suit, starting at POISON_PINK, and useEvent reads it each
	 * time the ability is used.
	 */
	private final AltModeComponent altModeComponent;

	public ModHumanSuitChooserAbility(AbilityCore<ModHumanSuitChooserAbility> core) {
		super(core);
		this.isNew = true;
		// The change handler does nothing, so switching modes changes no stats; it only picks
		// which branch the next use runs.
		this.altModeComponent = new AltModeComponent(this, Mode.class, Mode.POISON_PINK).addChangeModeEvent((e,a,m) -> this.onAltModeChange(e, a, (Mode)m));
		this.addComponents(this.altModeComponent);

		// The cast means the user must be a PlayerEntity; any other LivingEntity would throw a
		// ClassCastException here.
		this.addUseEvent((entity, ability) -> this.useEvent((PlayerEntity)entity, ability));
	}	


	private void useEvent(PlayerEntity entity, IAbility ability) {
		IEntityStats entityStatsProps = EntityStatsCapability.get(entity);

		// The mode has a single value, so at most one of these five branches runs; each branch
		// stores the enum name in lower case, for example ELECTRIC_SHOCK_BLUE becomes
		// "electric_shock_blue".
		if(this.altModeComponent.getCurrentMode() == Mode.POISON_PINK) {
			entityStatsProps.setSubRace("poison_pink");
			entity.func_145747_a(new StringTextComponent("You chose Poison Pink!"), entity.func_110124_au());
		}
		
		if(this.altModeComponent.getCurrentMode() == Mode.SPARKLING_RED) {
			entityStatsProps.setSubRace("sparkling_red");
			entity.func_145747_a(new StringTextComponent("You chose Sparkling Red!"), entity.func_110124_au());
		}

		if(this.altModeComponent.getCurrentMode() == Mode.ELECTRIC_SHOCK_BLUE) {
			entityStatsProps.setSubRace("electric_shock_blue");
			entity.func_145747_a(new StringTextComponent("You chose Electric Shock Blue!"), entity.func_110124_au());
		}

		if(this.altModeComponent.getCurrentMode() == Mode.STEALTH_BLACK) {
			entityStatsProps.setSubRace("stealth_black");
			entity.func_145747_a(new StringTextComponent("You chose Stealth Black!"), entity.func_110124_au());
		}

		if(this.altModeComponent.getCurrentMode() == Mode.WINCH_GREEN) {
			entityStatsProps.setSubRace("winch_green");
			entity.func_145747_a(new StringTextComponent("You chose Winch Green!"), entity.func_110124_au());
		}

		// Sync the chosen sub race to the client
		if (entity instanceof ServerPlayerEntity) {
			// The packet carries the whole stats object for this entity id, so the client sees the
			// new sub race along with everything else in the stats.
			WyNetwork.sendTo(new SSyncEntityStatsPacket(entity.func_145782_y(), entityStatsProps), entity);
		}

		// A fixed 40 is passed here whichever suit was chosen, and the cooldown starts even if no
		// branch matched.
		this.cooldownComponent.startCooldown(entity, 40);
	}

	private void onAltModeChange(LivingEntity entity, IAbility ability, Mode mode) {
			
	}

	/**
	 * This check fails once a suit is stored, because the sub race is then no longer "no_suit".
	 */
	private static boolean canUnlock(LivingEntity user) {
		IEntityStats props = EntityStatsCapability.get(user);

		boolean race = props.getRace().equals(CartValues.MODIFIED_HUMAN);
		return race && props.getSubRace().equals("no_suit");
	}

	
	/**
	 * Each constant needs its own branch in useEvent; a constant without one would only sync the
	 * stats and start the cooldown.
	 */
	public static enum Mode {
		POISON_PINK,
		SPARKLING_RED,
		ELECTRIC_SHOCK_BLUE,
		STEALTH_BLACK,
		WINCH_GREEN
	}

}
