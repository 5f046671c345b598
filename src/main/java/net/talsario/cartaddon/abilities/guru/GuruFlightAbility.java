/*
 * Gives a player flight for a limited time. Using the ability triggers continuity for HOLD_TIME
 * ticks. The start event sets field_75101_c on the player's field_71075_bZ and syncs it with an
 * SPlayerAbilitiesPacket. Each tick clears field_70143_R, switches flight on or off according to
 * canUseMomentumAbilities, resyncs, applies a height threshold and damps movement while
 * func_70051_ag is true. The end event clears both flags, syncs, starts the cooldown and stops the
 * animation. For a non-player entity only the animation and cooldown take effect.
 */
package net.talsario.cartaddon.abilities.guru;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.play.server.SPlayerAbilitiesPacket;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModI18n;

public class GuruFlightAbility extends Ability
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "guru_flight", ImmutablePair.of("The user spins at high speeds allowing them to fly.", null));
	private static final int COOLDOWN = 1000;
	/**
	 * HOLD_TIME and COOLDOWN are also passed to the tooltips, so the displayed values follow them.
	 */
	private static final int HOLD_TIME = 800;

	private final AnimationComponent animationComponent;
	public static final AbilityCore<GuruFlightAbility> INSTANCE = new AbilityCore.Builder<GuruFlightAbility>("Guru Flight", AbilityCategory.DEVIL_FRUITS, GuruFlightAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ContinuousComponent.getTooltip(HOLD_TIME))
			.build();
	private final ContinuousComponent continuousComponent;
	
	private boolean stateChanged = false;

	public GuruFlightAbility(AbilityCore<GuruFlightAbility> core)
	{
		super(core);

		this.isNew = true;

		this.continuousComponent = new ContinuousComponent(this, true).addStartEvent(this::startContinuityEvent).addTickEvent(this::duringContinuityEvent).addEndEvent(this::endContinuityEvent);

		this.animationComponent = new AnimationComponent(this);
		
		this.addComponents(this.continuousComponent, this.animationComponent);

		// Fails with the survival-only message for creative or spectator entities.
		this.addCanUseCheck((entity, ability) -> AbilityHelper.isInCreativeOrSpectator(entity) ? AbilityUseResult.fail(ModI18n.ABILITY_MESSAGE_SUVIVAL_ONLY) : AbilityUseResult.success());
		
		this.addUseEvent(this::useEvent);
	}

	private void useEvent(LivingEntity entity, IAbility ability)
	{
		this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
	}

	private void startContinuityEvent(LivingEntity entity, IAbility ability)
	{
		if (entity instanceof PlayerEntity)
		{
			PlayerEntity player = (PlayerEntity) entity;
			player.field_71075_bZ.field_75101_c = true;
			// The cast to ServerPlayerEntity is only reached when field_72995_K is false.
			if (!entity.field_70170_p.field_72995_K)
			((ServerPlayerEntity)entity).field_71135_a.func_147359_a(new SPlayerAbilitiesPacket(player.field_71075_bZ));

		}
	}

	private void duringContinuityEvent(LivingEntity entity, IAbility iability)
	{
		if (entity instanceof PlayerEntity)
		{
			PlayerEntity player = (PlayerEntity) entity;

			player.field_70143_R = 0F;

			// When the momentum check fails, both flags are cleared, but only if field_75101_c was
			// still set. When it passes, only field_75101_c is restored, so the player must start
			// flying again.
			if (!AbilityHelper.canUseMomentumAbilities(player))
			{
				if (player.field_71075_bZ.field_75101_c)
				{
					player.field_71075_bZ.field_75101_c = false;
					player.field_71075_bZ.field_75100_b = false;

					this.stateChanged = true;
				}
			}
			else
			{
				if (!player.field_71075_bZ.field_75101_c)
				{
					player.field_71075_bZ.field_75101_c = true;

					this.stateChanged = true;
				}
			}

			// The packet is sent on every tick where field_72995_K is false, whether or not a flag
			// changed.
			if (!entity.field_70170_p.field_72995_K)
			((ServerPlayerEntity)player).field_71135_a.func_147359_a(new SPlayerAbilitiesPacket(player.field_71075_bZ));

			boolean canFly = DevilFruitHelper.flyingAtMaxHeight(player, 24);

			if (player.field_71075_bZ.field_75100_b)
			{
				// If flyingAtMaxHeight(player, 24) is true the threshold is 256; otherwise it is
				// the truncated y minus 1, so y 100.7 gives 99.
				DevilFruitHelper.vanillaFlightThreshold(player, canFly ? 256 : (int) player.func_226278_cu_() - 1);
			}

			// While func_70051_ag is true, x and z motion are multiplied by 0.69 (1.0 becomes
			// 0.69) and func_70031_b(false) is called.
			if (player.func_70051_ag())
			{
				AbilityHelper.setDeltaMovement(player, player.func_213322_ci().func_216372_d(0.69, 1, 0.69));

				player.func_70031_b(false);

				this.stateChanged = true;
			}

			if (this.stateChanged)
			{
				this.stateChanged = false;
			}
		}
		
		// Called on every tick for any entity type, not only players.
		this.animationComponent.start(entity, ModAnimations.SHARK_ON_TOOTH);
	}

	private void endContinuityEvent(LivingEntity entity, IAbility ability)
	{
		if (entity instanceof PlayerEntity)
		{
			PlayerEntity player = (PlayerEntity) entity;
			// Both flags are cleared even if the tick logic had already cleared them.
			player.field_71075_bZ.field_75101_c = false;
			player.field_71075_bZ.field_75100_b = false;
			if (!entity.field_70170_p.field_72995_K)
			((ServerPlayerEntity)player).field_71135_a.func_147359_a(new SPlayerAbilitiesPacket(player.field_71075_bZ));

		}

		this.cooldownComponent.startCooldown(entity, COOLDOWN);
		this.animationComponent.stop(entity);
	}
}
