/*
 * Spawns reinforcement mobs near the user when this faction ability is used, then starts its
 * cooldown. The constructor registers useEvent. useEvent reads the user's revolutionary ranks from
 * their entity stats: it spawns grunts, adds officers for the COMMANDER rank and one commander for
 * CHIEF_OF_STAFF. INSTANCE builds the ability core, which only unlocks for players holding the
 * OFFICER rank.
 */
package net.talsario.cartaddon.abilities.revloyalty;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.init.CartEntities;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.FactionHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class RallyingFlagAbility extends Ability {

	/**
	 * Registered under the "cartaddon" id with the "rallying_flag" key. It must be declared above
	 * INSTANCE, since static fields are set in textual order and the builder reads it.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "rallying_flag",
			ImmutablePair.of("The user calls some reinforcements.", null));

	/**
	 * Shared by the cooldown started in useEvent and the tooltip built for INSTANCE, so both show
	 * the same value.
	 */
	private static final float COOLDOWN = 1800.0F;
	
	public RallyingFlagAbility(AbilityCore<RallyingFlagAbility> core) {
		super(core);

		this.isNew = true;
		
		// Hooks useEvent so it runs each time the ability is used.
		this.addUseEvent(this::useEvent);
	}

	private void useEvent(LivingEntity entity, IAbility ability) {
		IEntityStats props = EntityStatsCapability.get(entity);
		// generic grunts
		EntityType<?> grunt = CartEntities.REV_GRUNTS.get();
		// The grunt count is drawn once before the loop, from the 3 to 7 range as WyHelper defines
		// it.
		int gruntCount = WyHelper.randomWithRange(3, 7);
		for (int i=0; i < gruntCount; i++) {
			// Searches within 10 of the user's block position for ground the grunt type can stand
			// on; a null result means no spot was found.
			BlockPos spawnPos = WyHelper.findOnGroundSpawnLocation(entity.field_70170_p, grunt, entity.func_233580_cy_(), 10);
			// Failed searches are skipped, not retried, so fewer grunts than drawn can appear. The
			// world is cast to ServerWorld, so this path expects to run on the server.
			if (spawnPos != null) grunt.func_220342_a((ServerWorld)entity.field_70170_p, null, null, null, spawnPos, SpawnReason.EVENT, false, false);
		}
		
		// generic officers
		if (props.hasRevolutionaryRank(FactionHelper.RevolutionaryRank.COMMANDER)) {
			EntityType<?> officer = CartEntities.REV_OFFICERS.get();
			// Unlike the grunt loop, the bound sits in the loop condition, so a new value in the 1
			// to 2 range is drawn on every pass.
			for (int i=0; i < WyHelper.randomWithRange(1, 2); i++) {
				BlockPos spawnPos = WyHelper.findOnGroundSpawnLocation(entity.field_70170_p, officer, entity.func_233580_cy_(), 10);
				if (spawnPos != null) officer.func_220342_a((ServerWorld)entity.field_70170_p, null, null, null, spawnPos, SpawnReason.EVENT, false, false);
			}
		}
		
		// Checked independently of the COMMANDER branch, so a user passing both checks gets
		// officers and a commander.
		if (props.hasRevolutionaryRank(FactionHelper.RevolutionaryRank.CHIEF_OF_STAFF)) {
			EntityType<?> commander = CartEntities.REV_COMMANDERS.get();
			BlockPos spawnPos = WyHelper.findOnGroundSpawnLocation(entity.field_70170_p, commander, entity.func_233580_cy_(), 10);
			if (spawnPos != null) commander.func_220342_a((ServerWorld)entity.field_70170_p, null, null, null, spawnPos, SpawnReason.EVENT, false, false);
		}
		// The cooldown starts after spawning whatever the number of mobs placed, even zero.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
	
	public static final AbilityCore<RallyingFlagAbility> INSTANCE = new AbilityCore.Builder<>("Rallying Flag", AbilityCategory.FACTION, RallyingFlagAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
			.setUnlockCheck(RallyingFlagAbility::canUnlock)
			.build();
	
	/**
	 * Non-players can never unlock. Players need the OFFICER rank as reported by their entity
	 * stats.
	 */
	private static boolean canUnlock(LivingEntity entity) {
		if (!(entity instanceof PlayerEntity)) {
			return false;
		}
		PlayerEntity player = (PlayerEntity) entity;
		IEntityStats props = EntityStatsCapability.get(player);
		return props.hasRevolutionaryRank(FactionHelper.RevolutionaryRank.OFFICER);
	}
}
