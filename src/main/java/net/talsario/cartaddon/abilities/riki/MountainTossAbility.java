/*
 * Lifts a large projectile above the user and throws it in three phases, with each component's
 * events handing off to the next. A use on the server starts a 75-tick charge, the charge's end
 * opens a 150-tick hold, and a swing during the hold throws the projectile; the hold's end may
 * also throw it. The projectile is made at charge start and kept in mountainTossProjectile, which
 * every phase reads to refresh its life and position, and which the hold's end clears. The charge
 * and the hold both stop early once the projectile is gone, and the cooldown is started only when
 * the hold ends.
 */
package net.talsario.cartaddon.abilities.riki;

import net.talsario.cartaddon.entities.projectiles.riki.MountatinTossProjectile;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.SwingTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class MountainTossAbility extends Ability {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "mountain_toss",
			ImmutablePair.of("The user picks up a mountain, and readies themselves to toss it.", null));	
	/**
	 * At 20 ticks a second, the cooldown is 45 seconds, the charge 3.75 seconds and the hold 7.5
	 * seconds.
	 */
	private static final float COOLDOWN = 900F;
	private static final float CHARGE_TIME = 75F;
	private static final float HOLD_TIME = 150F;
	/**
	 * Blocks above the user's eye height at which the projectile is held; while airborne the hold
	 * uses one block more, 11.5.
	 */
	private static final float startHeight = 10.5F;
	
	/**
	 * The 100 damage in the tooltip matches the value onContinuityTick sets on the projectile
	 * every tick.
	 */
	public static AbilityCore<MountainTossAbility> INSTANCE = new AbilityCore.Builder<MountainTossAbility>("Mountain Toss", AbilityCategory.DEVIL_FRUITS, MountainTossAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(DealDamageComponent.getTooltip(100F))
			.addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
			.addAdvancedDescriptionLine(ChargeComponent.getTooltip(CHARGE_TIME))
			.addAdvancedDescriptionLine(ContinuousComponent.getTooltip(HOLD_TIME))
			.addAdvancedDescriptionLine(CooldownComponent.getTooltip(COOLDOWN))
			.setSourceType(SourceType.PHYSICAL)
			.setSourceHakiNature(SourceHakiNature.HARDENING)
			.build();
		
	public MountainTossAbility(AbilityCore<MountainTossAbility> core) {
		super(core);
		this.isNew = true;
		// The component fields declared further down are initialized right after super(core) and
		// before this body runs, so they are already built when they are registered here.
		this.addComponents(continuousComponent,
				chargeComponent,
				swingTriggerComponent,
				animationComponent,
				projectileComponent);
		this.addCanUseCheck(AbilityHelper::requiresOnGround);
		this.addUseEvent(this::onUseEvent);
	}
	
	private void onUseEvent(LivingEntity entity, IAbility ability) {
		// Only the server starts the charge; on the client a use does nothing.
		if(entity.field_70170_p.field_72995_K)
			return;
		
		// Uses during a running charge or hold are ignored, so they cannot restart the charge and
		// spawn a second projectile.
		if(!chargeComponent.isCharging() && !continuousComponent.isContinuous()) {
			chargeComponent.startCharging(entity, CHARGE_TIME);
		}
	}
	
	private final ChargeComponent chargeComponent = new ChargeComponent(this)
			.addStartEvent(this::onChargeStart)
			.addTickEvent(this::onChargeTick)
			.addEndEvent(this::onChargeEnd);
	
	private void onChargeStart(LivingEntity entity, IAbility ability) {
		// projectileComponent's factory is createProjectile, which is why this cast holds.
		this.mountainTossProjectile = (MountatinTossProjectile) this.projectileComponent.getNewProjectile(entity);
		// Placed at the user's x and z, 10.5 blocks above eye height, before it is added to the
		// world.
		this.mountainTossProjectile.func_70107_b(entity.func_226277_ct_(), entity.func_226278_cu_() + entity.func_70047_e() + startHeight, entity.func_226281_cx_());
		entity.field_70170_p.func_217376_c(this.mountainTossProjectile);
	}
	
	private void onChargeTick(LivingEntity entity, IAbility ability) {
		// A removed or dead projectile ends the charge.
		if(this.mountainTossProjectile == null || !this.mountainTossProjectile.func_70089_S()) {
			chargeComponent.stopCharging(entity);
		}
		animationComponent.start(entity, ModAnimations.RAISE_ARMS);
		// A 5-tick movement block, re-applied each tick, roots the user for the whole charge and
		// lapses soon after it.
		entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 0, false, false));
		// Resetting life to its maximum each tick keeps the held projectile from expiring during
		// the charge.
		mountainTossProjectile.setLife(mountainTossProjectile.getMaxLife());
	}
	
	private void onChargeEnd(LivingEntity entity, IAbility ability) {
		// The hold starts only from the charge's end and lasts up to HOLD_TIME.
		this.continuousComponent.startContinuity(entity, HOLD_TIME);
	}
	
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
			.addTickEvent(this::onContinuityTick)
			.addEndEvent(this::onContinuityEnd);
	
	private final SwingTriggerComponent swingTriggerComponent = new SwingTriggerComponent(this)
			.addSwingEvent(this::onSwing);
	
	private void onSwing(LivingEntity entity, IAbility ability) {
		// Swings only throw during the hold; a swing during the charge does nothing.
		if(this.continuousComponent.isContinuous()) {
			this.mountainTossProjectile.setGravity(0.28F);
			this.mountainTossProjectile.setHasVelocityRotation();
			// The throw follows the user's yaw with the pitch raised by 10, which aims 10 degrees
			// lower, at speed 3 and inaccuracy 1; gravity 0.28 gives it an arc.
			this.mountainTossProjectile.func_234612_a_(entity, entity.field_70125_A + 10, entity.field_70177_z, 0.0F, 3F, 1F);
			// Stopping the hold runs onContinuityEnd, which drops the reference and starts the
			// cooldown.
			this.continuousComponent.stopContinuity(entity);
		}
	}
	
	private void onContinuityTick(LivingEntity entity, IAbility ability) {
		if(this.mountainTossProjectile == null || !this.mountainTossProjectile.func_70089_S()) {
			this.continuousComponent.stopContinuity(entity);
		} else {
			this.mountainTossProjectile.setDamage(100F);
			// On the ground the projectile sits 10.5 blocks above eye height; in the air it sits
			// 11.5.
			if(entity.func_233570_aj_()) {
				this.mountainTossProjectile.setLife(this.mountainTossProjectile.getMaxLife());
				this.mountainTossProjectile.func_70107_b(entity.func_226277_ct_(), entity.func_226278_cu_() + entity.func_70047_e() + startHeight, entity.func_226281_cx_());
			} else {
				this.mountainTossProjectile.setLife(this.mountainTossProjectile.getMaxLife());
				this.mountainTossProjectile.func_70107_b(entity.func_226277_ct_(), entity.func_226278_cu_() + entity.func_70047_e() + (startHeight + 1), entity.func_226281_cx_());
			}
		}
		// Slowness at amplifier 2 (level III) for 5 ticks, re-applied every tick, including the
		// tick on which a missing projectile stops the hold.
		entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 5, 2, false, false));
	}
	
	private void onContinuityEnd(LivingEntity entity, IAbility ability) {
		// Server only: the client neither launches the projectile, drops the reference nor starts
		// the cooldown here.
		if(!entity.field_70170_p.field_72995_K) {
			// The projectile is launched here only if it is alive and its life is below its
			// maximum; unlike in onSwing, it gets no velocity rotation.
			if(this.mountainTossProjectile != null && this.mountainTossProjectile.func_70089_S() && this.mountainTossProjectile.getLife() < this.mountainTossProjectile.getMaxLife()) {
				this.mountainTossProjectile.setGravity(0.28F);
				this.mountainTossProjectile.func_234612_a_(entity, entity.field_70125_A + 10, entity.field_70177_z, 0.0F, 3F, 1F);
			}
			this.mountainTossProjectile = null;
			this.animationComponent.stop(entity);
			// This is the only place the cooldown starts, so it runs whether the projectile was
			// thrown, died or the hold ran out.
			this.cooldownComponent.startCooldown(entity, COOLDOWN);
		}
	}
	
	private final AnimationComponent animationComponent = new AnimationComponent(this);
	
	private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
	
	private MountatinTossProjectile createProjectile(LivingEntity entity) {
		return new MountatinTossProjectile(entity.field_70170_p, entity, this);
	}
	
	/**
	 * The projectile being held; null before the first charge and after each hold ends.
	 */
	private MountatinTossProjectile mountainTossProjectile;
}
