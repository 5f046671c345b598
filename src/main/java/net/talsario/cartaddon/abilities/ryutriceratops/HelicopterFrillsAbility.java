/*
 * Gives flight to a player in the TRICERATOPS_HEAVY morph for a continuous window, refusing use in
 * creative or spectator mode. Using it opens a 1000-tick window. The start event sets
 * field_75101_c and syncs the player's abilities with an SPlayerAbilitiesPacket. Each tick zeroes
 * field_70143_R, switches field_75101_c on or off by AbilityHelper.canUseMomentumAbilities, limits
 * height through DevilFruitHelper, damps sprinting and resyncs. The end event clears both flags
 * and resyncs. Non-player entities skip all flag work but still get a cooldown that grows with how
 * long the window lasted.
 */
package net.talsario.cartaddon.abilities.ryutriceratops;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.play.server.SPlayerAbilitiesPacket;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper;
import xyz.pixelatedw.mineminenomi.init.ModI18n;

public class HelicopterFrillsAbility extends Ability 
{

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "helicopter_frills",
			Pair.of("Makes the user fly using gravity on the ground below you.", null));
	private static final int COOLDOWN = 600;
	private static final int HOLD_TIME = 600;

	/**
	 * The cooldown tooltip gets 100 and COOLDOWN. This matches endContinuityEvent's formula for a
	 * full 1000-tick window, 100 + 1000/2 = 600.
	 */
	public static final AbilityCore<HelicopterFrillsAbility> INSTANCE = new AbilityCore.Builder<HelicopterFrillsAbility>("Helicopter Frills", AbilityCategory.DEVIL_FRUITS, HelicopterFrillsAbility::new)
			.addDescriptionLine(DESCRIPTION).addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(100, COOLDOWN), ContinuousComponent.getTooltip(1000)).build();		

	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true).addStartEvent(this::startContinuityEvent)
			.addTickEvent(this::duringContinuityEvent).addEndEvent(this::endContinuityEvent);
	private final RequireMorphComponent requireMorphComponent;
	
	public HelicopterFrillsAbility(AbilityCore<HelicopterFrillsAbility> core) 
	{
		super(core);
		
		this.isNew = true;
		this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.TRICERATOPS_HEAVY.get());

		this.addComponents(this.continuousComponent, this.requireMorphComponent);
		// In creative or spectator mode the use fails with the survival-only message before
		// useEvent runs.
		this.addCanUseCheck((entity, ability) -> AbilityHelper.isInCreativeOrSpectator(entity) ? AbilityUseResult.fail(ModI18n.ABILITY_MESSAGE_SUVIVAL_ONLY) : AbilityUseResult.success());
		this.addUseEvent(this::useEvent);
	}

	private void useEvent(LivingEntity entity, IAbility ability)
	{
		// Uses the literal 1000 ticks, the same figure the tooltip shows.
		this.continuousComponent.triggerContinuity(entity, 1000);		
	}
	
	private void startContinuityEvent(LivingEntity entity, IAbility ability)
	{
		if (entity instanceof PlayerEntity) 
		{
			PlayerEntity player = (PlayerEntity) entity;
			// The change is sent to the client only where field_72995_K is false, the same branch
			// that casts to ServerPlayerEntity.
			player.field_71075_bZ.field_75101_c = true;
			if (!entity.field_70170_p.field_72995_K)
				((ServerPlayerEntity) entity).field_71135_a.func_147359_a(new SPlayerAbilitiesPacket(player.field_71075_bZ));
		}
	}
	
	/**
	 * Per-instance flag. It is set whenever a tick changes a flag or stops a sprint, and reset to
	 * false before that tick returns, so it never carries into the next tick.
	 */
	private boolean stateChanged = false;
	private void duringContinuityEvent(LivingEntity entity, IAbility ability)
	{
		if (entity instanceof PlayerEntity)
		{
			PlayerEntity player = (PlayerEntity) entity;
			player.field_70143_R = 0F;
			// When momentum abilities are not allowed, both flags are cleared, but only if
			// field_75101_c was still set. When they are allowed again, only field_75101_c is
			// restored and field_75100_b is left as it is.
			if (!AbilityHelper.canUseMomentumAbilities(player)) 
			{
				if (player.field_71075_bZ.field_75101_c) {
					player.field_71075_bZ.field_75101_c = false;
					player.field_71075_bZ.field_75100_b = false;
					stateChanged = true;
				}
			} 
			else if (!player.field_71075_bZ.field_75101_c) 
			{
				player.field_71075_bZ.field_75101_c = true;
				stateChanged = true;
			}
			// Resyncs on every server tick, whether or not a flag changed.
			if (!entity.field_70170_p.field_72995_K)
				((ServerPlayerEntity) player).field_71135_a.func_147359_a(new SPlayerAbilitiesPacket(player.field_71075_bZ));
			boolean canFly = DevilFruitHelper.flyingAtMaxHeight(player, 24.0D);

			if (player.field_71075_bZ.field_75100_b) 
			{
				// Applied only while field_75100_b is set. The threshold is 256 when
				// flyingAtMaxHeight with 24.0 returns true; otherwise it is the truncated
				// func_226278_cu_ minus one, so at 70.6 it becomes 69.
				DevilFruitHelper.vanillaFlightThreshold(player, canFly ? 256 : (int) player.func_226278_cu_() - 1);
			}

			if (player.func_70051_ag()) 
			{
				// Passes factors 0.69, 1.0 and 0.69 to func_216372_d, which leaves the middle axis
				// untouched. It then calls func_70031_b(false), so this runs once per sprint start
				// rather than on every tick.
				AbilityHelper.setDeltaMovement(player, player.func_213322_ci().func_216372_d(0.69D, 1.0D, 0.69D));
				player.func_70031_b(false);
				stateChanged = true;
			}

			if (stateChanged) 
			{
				stateChanged = false;
			}
		}		
	}
	
	private void endContinuityEvent(LivingEntity entity, IAbility ability)
	{
		if (entity instanceof PlayerEntity)
		{
			PlayerEntity player = (PlayerEntity) entity;
			player.field_71075_bZ.field_75101_c = false;
			player.field_71075_bZ.field_75100_b = false;
			if (!entity.field_70170_p.field_72995_K)
				((ServerPlayerEntity) player).field_71135_a.func_147359_a(new SPlayerAbilitiesPacket(player.field_71075_bZ));
		}		
		// The cooldown grows with the window's length: ending after 400 ticks gives 100 + 400/2 =
		// 300. This runs for non-player entities as well.
		this.cooldownComponent.startCooldown(entity, 100 + this.continuousComponent.getContinueTime() / 2F);
	}

}
