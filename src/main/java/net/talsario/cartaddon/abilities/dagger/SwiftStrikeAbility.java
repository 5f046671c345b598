/*
 * A dagger-style tackle. Using it starts a 30-tick continuous phase, and on each tick the living
 * user is driven along their look direction. Every entity in range that the hit tracker allows
 * takes scaled damage and 60 ticks of heavy bleeding. The start event plays the tackle animation
 * and clears the hit tracker. The end event stops the animation and starts a cooldown that is 30%
 * shorter if anything was hit. The look and hasHit fields carry state between these events. Use
 * requires momentum abilities and a dagger, and unlocking requires the dagger style plus a
 * finished quest.
 */
package net.talsario.cartaddon.abilities.dagger;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;

public class SwiftStrikeAbility extends Ability
	{		
		private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "swift_strike",
		        ImmutablePair.of("The user heroically tackles an opponent, dragging them along.", null));
		
		/**
		 * Duration in ticks passed to triggerContinuity when the ability is used.
		 */
		private static final int HOLD_TIME = 30;
		/**
		 * The base cooldown, scaled in the end event, so 300 becomes 210 after a hit.
		 */
		private static final int COOLDOWN = 300;
		/**
		 * This radius is multiplied by the user's race width scale each tick, so a scale of 1.5
		 * gives 2.4.
		 */
		private static final float RANGE = 1.6F;
		/**
		 * This value is multiplied by DaggerHelper's multiplier for each hit, so a multiplier of
		 * 1.5 gives 30.
		 */
		private static final float DAMAGE = 20F;
		
		public static final AbilityCore<SwiftStrikeAbility> INSTANCE = new AbilityCore.Builder("Swift Strike", AbilityCategory.STYLE, SwiftStrikeAbility::new)
				.addDescriptionLine(DESCRIPTION)
				.addAdvancedDescriptionLine(
						AbilityDescriptionLine.NEW_LINE,
						CooldownComponent.getTooltip(COOLDOWN),
						RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE),
						DealDamageComponent.getTooltip(DAMAGE))
				.setSourceType(SourceType.PHYSICAL)
				.setSourceHakiNature(SourceHakiNature.IMBUING)
				.setUnlockCheck(SwiftStrikeAbility::canUnlock)
				.build();
		
		/**
		 * The continuity component runs the start, tick and end handlers below in that order for
		 * each use.
		 */
		private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
				.addStartEvent(this::startContinuityEvent)
				.addTickEvent(this::duringContinuityEvent)
				.addEndEvent(this::endContinuityEvent);
		
		private final RangeComponent rangeComponent = new RangeComponent(this);
		private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
		private final AnimationComponent animationComponent = new AnimationComponent(this);
		private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
		
		private Vector3d look = null;
		
		/**
		 * Set by any hit during a use, read to pick the cooldown and then reset in the end event.
		 */
		private boolean hasHit = false;
		
		public SwiftStrikeAbility(AbilityCore<SwiftStrikeAbility> core)
			{
				super(core);
				this.isNew = true;
				this.addComponents(this.continuousComponent, this.rangeComponent, this.dealDamageComponent, this.animationComponent, this.hitTrackerComponent);
				this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
				this.addCanUseCheck(AbilityLimits::requiresDagger);
				this.addUseEvent(this::useEvent);
			}
		
		private void useEvent(LivingEntity entity, IAbility ability)
			{
				this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
			}
		
		private void startContinuityEvent(LivingEntity entity, IAbility ability)
			{
				this.animationComponent.start(entity, ModAnimations.TACKLE);
				this.hitTrackerComponent.clearHits();
			}
		
		private void duringContinuityEvent(LivingEntity entity, IAbility ability)
			{
				// A user who dies mid-tackle gets no further movement or hits, but the phase still
				// runs to its end event.
				if (entity.func_70089_S()) 
				{
					// The normalized look vector scaled by 1.35 sets the motion outright every
					// tick. Looking level along x therefore moves the user at 1.35 blocks per tick
					// along x.
					this.look = entity.func_70040_Z().func_72432_b();
					Vector3d speed = this.look.func_186678_a(1.35);
					AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, speed.field_72448_b, speed.field_72449_c);
					
					float range = RANGE * AbilityLimits.raceScaleWidth(entity);
					
					List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, range);
					for (LivingEntity target : targets) 
					{
						// The hit tracker was cleared in the start event, so its record covers
						// only the current use.
						if (this.hitTrackerComponent.canHit(target)) 
						{
							this.dealDamageComponent.hurtTarget(entity, target, DAMAGE * DaggerHelper.getMultiplier(entity));
							// The bleeding effect lasts 60 ticks and is applied along with each
							// allowed hit.
							target.func_195064_c(new EffectInstance(CartEffects.HEAVYBLEEDING.get(), 60));
							this.hasHit = true;
						}
					}
				}
			}
		
		private void endContinuityEvent(LivingEntity entity, IAbility ability)
			{
				this.animationComponent.stop(entity);
				// A successful hit shortens the cooldown
				this.cooldownComponent.startCooldown(entity, COOLDOWN * (this.hasHit ? 0.7F : 1F));
				// Resetting here keeps a hit from shortening the next use's cooldown.
				this.hasHit = false;
			}
		
		private static boolean canUnlock(LivingEntity entity) 
		{
			// Non-players cannot unlock the ability, which keeps the cast below from failing.
			if (!(entity instanceof PlayerEntity))
				return false;
	        PlayerEntity player = (PlayerEntity) entity;
	        IEntityStats props = EntityStatsCapability.get(player);
	        IQuestData questProps = QuestDataCapability.get(player);
	        // Both the DAGGER fighting style and the finished DAGGER_TRIAL_05 quest are required.
	        return props.getFightingStyle().equals(CartValues.DAGGER) && questProps.hasFinishedQuest(CartQuests.DAGGER_TRIAL_05);
		}
	}
