/*
 * Implements a timed area attack for the twin barrel fighting style that pushes its user forward
 * and damages living entities around them. A use starts a continuous phase of length 60. The start
 * event resets hit tracking and applies a step height bonus. Each tick moves the user, hits nearby
 * targets and plays effects. The end event removes the bonus and starts a 500 cooldown, so the
 * bonus lasts exactly as long as the phase.
 */
package net.talsario.cartaddon.abilities.twinbarrel;

import java.util.List;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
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
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BulletRushAbility extends Ability {
	
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "bullet_rush", 
			ImmutablePair.of("The user moves forward and fires bullets all around them. (Fruitless)", null));
	private static final float HOLD_TIME = 30;
	private static final int COOLDOWN = 300;
	private static final float RANGE = 3;
	private static final float DAMAGE = 12;
	
	/**
	 * Registration core: the tooltip advertises damage 12, continuity 60, cooldown 500 and an area
	 * range of 3, matching the literal values passed in useEvent and endContinuityEvent; unlocking
	 * goes through canUnlock.
	 */
	public static final AbilityCore<BulletRushAbility> INSTANCE = new AbilityCore.Builder<BulletRushAbility>("Bullet Rush", AbilityCategory.STYLE, 
			BulletRushAbility::new)
	.addDescriptionLine(DESCRIPTION)
	.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(DAMAGE), 
								ContinuousComponent.getTooltip(60), CooldownComponent.getTooltip(500), 
								RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
	.setSourceHakiNature(SourceHakiNature.IMBUING)
	.setSourceType(SourceType.BULLET)
	.setUnlockCheck(BulletRushAbility::canUnlock)
	.build();
	
	private final ContinuousComponent continuousComponent;
	private final RangeComponent rangeComponent;
	private final DealDamageComponent dealDamageComponent;
	private final HitTrackerComponent hitTrackerComponent;
	private final ChangeStatsComponent changeStatsComponent;
	
	/**
	 * Adds 1.0 to step height during the rush, and its fixed UUID gives the modifier one identity
	 * for every instance. It reads INSTANCE, which works only because INSTANCE is declared and
	 * initialised above it; moving this line higher would pass null.
	 */
	private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(UUID.fromString("fb0fe64a-346d-4f8a-9a4d-8c2a21738d5a"), BulletRushAbility.INSTANCE, "Bullet Rush Step Height Modifier", 1.0D, AttributeModifier.Operation.ADDITION);
	
	public BulletRushAbility(AbilityCore<BulletRushAbility> core) {
		super(core);
		
		this.continuousComponent = new ContinuousComponent(this, true)
		.addStartEvent(this::startContinuityEvent)
		.addTickEvent(this::duringContinuityEvent)
		.addEndEvent(this::endContinuityEvent);
		this.rangeComponent = new RangeComponent(this);
		this.dealDamageComponent = new DealDamageComponent(this);
		this.hitTrackerComponent = new HitTrackerComponent(this);
		this.changeStatsComponent = new ChangeStatsComponent(this);
		
		this.isNew = true;
		
		// The cooldownComponent used in endContinuityEvent is not created here and comes from the
		// Ability base class.
		this.addComponents(this.changeStatsComponent, this.continuousComponent, this.rangeComponent, this.dealDamageComponent, this.hitTrackerComponent);
		
		this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
		this.addCanUseCheck(AbilityLimits::requiresTwinBarrel);
		// The fruitless check matches the "(Fruitless)" note in the description text.
		this.addCanUseCheck(AbilityLimits::fruitless);
		
		// The modifier is only registered here; it takes effect when startContinuityEvent applies
		// it.
		this.changeStatsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_HEIGHT_MODIFIER);
		
		this.addUseEvent(this::useEvent);
	}
	
	
	private void useEvent(LivingEntity entity, IAbility ability) {
		// The length 60 here, not HOLD_TIME, sets how long the phase runs, and the start, tick and
		// end events wired in the constructor fire around it.
		this.continuousComponent.startContinuity(entity, 60);
	}
	
	private void startContinuityEvent(LivingEntity entity, IAbility ability) {
		// Clearing tracked hits at the start lets targets struck in a previous rush be hit again;
		// within one rush, canHit decides whether a target is damaged on a given tick.
		this.hitTrackerComponent.clearHits();
		this.changeStatsComponent.applyModifiers(entity);
	}
	
	private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
		if (entity.func_70089_S()) {
			// Push the user forward along the horizontal look direction
			Vector3d look = entity.func_70040_Z();
			// Scaling by (1.1, 0, 1.1) removes the vertical part, so a look of (0.6, -0.5, 0.8)
			// becomes a move of (0.66, 0, 0.88); the step height bonus lets this flat push climb
			// one-block rises.
			Vector3d speed = look.func_216372_d(1.1, 0, 1.1);
			entity.func_213315_a(MoverType.SELF, speed);
			
			// The radius grows with the race width scale, e.g. a scale of 1.5 gives 3 × 1.5 = 4.5.
			List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE * AbilityLimits.raceScaleWidth(entity));
			for(LivingEntity target : targets) {
				if (this.hitTrackerComponent.canHit(target)) {
					this.dealDamageComponent.hurtTarget(entity, target, DAMAGE);
				}
			}
		}
		
		// Particles and sound run whether or not the func_70089_S check passed, but only when the
		// world's field_72995_K flag is false.
		if (!entity.field_70170_p.field_72995_K) {
			WyHelper.spawnParticleEffect(CartParticleEffects.BULLET_RUSH.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
			// Sound plays only on continue times divisible by 5, at volume 2 and a pitch of 0.75
			// plus up to 0.5, so within [0.75, 1.25).
			if (this.continuousComponent.getContinueTime() % 5 == 0) {
				entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.PISTOL_SHOOT.get(), SoundCategory.PLAYERS, 2, 0.75F + (entity.func_70681_au().nextFloat() / 2));
			}
		}
	}
	
	private void endContinuityEvent(LivingEntity entity, IAbility ability) {
		// This pairs with applyModifiers in the start event; without it the step height bonus
		// would stay on the user after the rush.
		this.changeStatsComponent.removeModifiers(entity);
		this.cooldownComponent.startCooldown(entity, 500);
	}
	
	
	/**
	 * Non-players never unlock; a player needs the TWIN_BARREL fighting style and a finished
	 * TWIN_BARREL_TRIAL_08 quest.
	 */
	private static boolean canUnlock(LivingEntity entity) {
		if (!(entity instanceof PlayerEntity)) return false;
		
		PlayerEntity player = (PlayerEntity) entity;
		IEntityStats props = EntityStatsCapability.get(player);
		IQuestData questProps = QuestDataCapability.get(player);
		
		return props.getFightingStyle().equals(CartValues.TWIN_BARREL) && questProps.hasFinishedQuest(CartQuests.TWIN_BARREL_TRIAL_08);
	}
	
}
