/*
 * Implements a toggled barrage. The first use starts a continuous phase that roots the user and
 * starts a repeater. Each repeater trigger fires one projectile and plays a sound. A second use,
 * or a failed check before a shot, stops the repeater. The repeater's stop event is the only place
 * that ends continuity, stops the crossed-arms animation and starts the cooldown, so both of those
 * ways of ending the barrage pass through it. Unlocking needs both the modified-human race and the
 * "sparkling_red" sub-race, and use needs the matching morph.
 */
package net.talsario.cartaddon.abilities.modifiedhuman.sparklingred;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.projectiles.modifiedhuman.SparkingValkyrieProjectile;
import net.talsario.cartaddon.init.CartMorphs;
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
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class SparklingValkyrieAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "sparkling_valkyrie",
			ImmutablePair.of("The user fires a barrage of small sparkling projectiles at their enemies.", null));
	
	/**
	 * Cooldown in ticks, shared by the tooltip and by repeaterStopEvent so the shown and applied
	 * values stay equal.
	 */
	private final static int COOLDOWN = 360;

	public static final AbilityCore<SparklingValkyrieAbility> INSTANCE = new AbilityCore.Builder<SparklingValkyrieAbility>("Sparkling Valkyrie", AbilityCategory.RACIAL, SparklingValkyrieAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
										CooldownComponent.getTooltip(COOLDOWN))
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.setSourceHakiNature(SourceHakiNature.SPECIAL)
			.setSourceElement(SourceElement.EXPLOSION)
			.setUnlockCheck(SparklingValkyrieAbility::canUnlock)
			.build();
	
	private final ContinuousComponent continuousComponent;
	private final RepeaterComponent repeaterComponent;
	private final ProjectileComponent projectileComponent;
	private final AnimationComponent animationComponent;
	private final RequireMorphComponent requireMorphComponent;

	public SparklingValkyrieAbility(AbilityCore<SparklingValkyrieAbility> core)
	{
		super(core);
		
		super.isNew = true;
		
		// The start event arms the barrage once continuity is triggered, and the tick event keeps
		// the user pinned while it lasts.
		this.continuousComponent = new ContinuousComponent(this, true)
											.addStartEvent(this::startContinuityEvent)
											.addTickEvent(this::duringContinuityEvent);
		this.repeaterComponent = new RepeaterComponent(this)
											.addTriggerEvent(this::repeaterTriggerEvent)
											.addStopEvent(this::repeaterStopEvent);
		this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
		this.animationComponent = new AnimationComponent(this);
		this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.SPARKLING_RED.get());
		
		// Besides these components, AbilityLimits.usingBrawler also gates use.
		// repeaterTriggerEvent re-runs canUse before each shot, so losing the morph or hitting the
		// brawler limit mid-barrage ends it.
		this.addComponents(this.requireMorphComponent,
							this.continuousComponent,
							this.repeaterComponent,
							this.animationComponent,
							this.projectileComponent);
		this.addCanUseCheck(AbilityLimits::usingBrawler);
		this.addUseEvent(this::onUseEvent);
	}
	
	private void onUseEvent(LivingEntity entity, IAbility ability)
	{
		// Acts as a toggle. While continuous, a second use stops the repeater rather than
		// continuity directly, so repeaterStopEvent still runs and the cooldown starts. Otherwise
		// it begins continuity, which leads to startContinuityEvent.
		if (this.continuousComponent.isContinuous()) {
			this.repeaterComponent.stop(entity);
		}
		else {
			this.continuousComponent.triggerContinuity(entity);
		}
	}
	
	private void startContinuityEvent(LivingEntity entity, IAbility ability)
	{
		// The animation and the repeater start only when the world is not client side, so shots
		// are spawned once.
		if (!entity.field_70170_p.field_72995_K)
		{
			this.animationComponent.start(entity, ModAnimations.CROSSED_ARMS);
			this.repeaterComponent.start(entity, 30, 3);
		}
	}
	
	private void duringContinuityEvent(LivingEntity entity, IAbility ability)
	{
		// Re-applied every tick with a 5-tick duration at amplifier 1, with the ambient and
		// visible flags off. The user stays rooted for the whole barrage, and the effect lapses
		// within 5 ticks after continuity ends.
		entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 1, false, false));
		AbilityHelper.slowEntityFall(entity);
	}
	

	private void repeaterTriggerEvent(LivingEntity entity, IAbility ability)
	{
		// Returns after stopping, so no shot or sound fires on the tick the barrage is cancelled.
		if (super.canUse(entity).isFail() || AbilityLimits.cancelBrawler(entity)) {
			this.repeaterComponent.stop(entity);
			return;
		}
		this.projectileComponent.shoot(entity, 8.5F, 15.0F);
		// Played at the user's block position with a null player, so it reaches all nearby
		// listeners including the user, at volume 2.0 and pitch 2.0.
		entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.PIKA_SFX.get(), SoundCategory.PLAYERS, 2.0F, 2.0F);
	}

	private void repeaterStopEvent(LivingEntity entity, IAbility ability)
	{
		// Runs for both the manual stop in onUseEvent and the cancel path in repeaterTriggerEvent,
		// so in both cases the animation ends and the cooldown begins.
		this.continuousComponent.stopContinuity(entity);
		this.animationComponent.stop(entity);
		super.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	/**
	 * Factory handed to ProjectileComponent. Each shot builds a new projectile bound to the user's
	 * world, with the user as owner and this ability instance attached.
	 */
	private SparkingValkyrieProjectile createProjectile(LivingEntity entity)
	{
		return new SparkingValkyrieProjectile(entity.field_70170_p, entity, this);
	}
	
	/**
	 * Both checks must pass. The race must equal CartValues.MODIFIED_HUMAN and the sub-race must
	 * equal the exact string "sparkling_red", so a modified human of another sub-race gets false.
	 */
	private static boolean canUnlock(LivingEntity user)
	{
		IEntityStats props = EntityStatsCapability.get(user);
		boolean race = props.getRace().equals(CartValues.MODIFIED_HUMAN);
		return race && props.getSubRace().equals("sparkling_red");
	}
}
