/*
 * Defines a dash ability that launches the user, then for 60 ticks steers them along a scaled
 * vector and pulls nearby entities toward them. Living entities that come within 2 blocks take
 * damage and bleed. The start event resets hit tracking, applies the launch and restarts the
 * particle interval. The tick event moves the user, pulls targets and deals damage. The end event
 * starts a fixed 400-tick cooldown.
 */
package net.talsario.cartaddon.abilities.pasa;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartParticleEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class PaperFlurryAbility extends Ability {
private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "paper_flurry", 
		ImmutablePair.of("The user turns into a massive clouds of soot carrying targets and suffocating them.", null));
private static final int COOLDOWN = 400;
private static final int HOLD_TIME = 60;
private static final float DAMAGE = 10;

public static final AbilityCore<PaperFlurryAbility> INSTANCE = new AbilityCore.Builder<PaperFlurryAbility>("Paper Flurry", AbilityCategory.DEVIL_FRUITS, PaperFlurryAbility::new)
		.addDescriptionLine(DESCRIPTION)
		.addAdvancedDescriptionLine(
			    AbilityDescriptionLine.NEW_LINE,
			    CooldownComponent.getTooltip(COOLDOWN),
			    ContinuousComponent.getTooltip(HOLD_TIME),
			    DealDamageComponent.getTooltip(DAMAGE) 
			)
		.setSourceHakiNature(SourceHakiNature.SPECIAL)
		.build();

private final ContinuousComponent continuityComponent;
private final HitTrackerComponent hitTrackerComponent;
private final DealDamageComponent dealDamageComponent;

private Interval particleInterval;

public PaperFlurryAbility(AbilityCore<PaperFlurryAbility> core) {
	super(core);

	this.isNew = true;
	
	this.continuityComponent = new ContinuousComponent(this)
			.addStartEvent(this::startContinuityEvent)
			.addTickEvent(this::duringContinuityEvent)
			.addEndEvent(this::endContinuityEvent);

	this.hitTrackerComponent = new HitTrackerComponent(this);
	this.dealDamageComponent = new DealDamageComponent(this);

	this.particleInterval = new Interval(5);

	this.addComponents(this.continuityComponent, this.hitTrackerComponent, this.dealDamageComponent);

	// The ability can only be used when AbilityHelper's momentum-ability check passes.
	this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);

	this.addUseEvent(this::useEvent);
}

private void useEvent(LivingEntity entity, IAbility ability) {
	this.continuityComponent.triggerContinuity(entity, HOLD_TIME);
}

private void startContinuityEvent(LivingEntity entity, IAbility ability) {
	// Clearing the tracker lets each activation hit a target again, even if it was hit in an
	// earlier activation.
	this.hitTrackerComponent.clearHits();
	
	Vector3d speed = WyHelper.propulsion(entity, 3d, 3d);
	// Horizontal speed comes from the propulsion vector and vertical speed is fixed at 2, so every
	// activation starts with an upward launch.
	AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, 2D, speed.field_72449_c);

	// Restarting at zero lines up the particle timing with the new activation.
	this.particleInterval.restartIntervalToZero();
}

private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
	// The first 3 ticks are skipped so the launch velocity set at start is not overwritten at
	// once.
	if (this.continuityComponent.getContinueTime() < 3)
		return;

	Vector3d speed = entity.func_70040_Z().func_216372_d(1.2, 1.2, 1.2);
	AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, speed.field_72448_b, speed.field_72449_c);
	// The 15-tick effect is refreshed every tick, so it lasts for the whole phase and wears off
	// shortly after.
	entity.func_195064_c(new EffectInstance(ModEffects.VANISH.get(), 15, 0, false, false));

	if (this.particleInterval.canTick()) {
		WyHelper.spawnParticleEffect(CartParticleEffects.PAPER_FLURRY.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
	}

	float growthXZ = 8F;
	float growthY = 20F;

	// The box is built around the user's block and grown by 8 horizontally and 20 vertically,
	// giving a 17 by 41 by 17 block region.
	AxisAlignedBB box = new AxisAlignedBB(new BlockPos(entity.func_213303_ch())).func_72314_b(growthXZ, growthY, growthXZ);
	for (Entity target : entity.field_70170_p.func_175647_a(Entity.class, box, e -> e != entity)) {
		// Each tick adds one twentieth of the offset toward the user to the target's velocity. For
		// example, a target 10 blocks east of the user gains -0.5 in x per tick, so farther
		// targets are pulled harder.
		AbilityHelper.setDeltaMovement(target, target.func_213322_ci().field_72450_a + (entity.func_226277_ct_() - target.func_226277_ct_()) / 20.0D, target.func_213322_ci().field_72448_b + (entity.func_226278_cu_() - target.func_226278_cu_()) / 20.0D, target.func_213322_ci().field_72449_c + (entity.func_226281_cx_() - target.func_226281_cx_()) / 20.0D);

		DamageSource source = ModDamageSource.causeAbilityDamage(entity, this, "flyIntoWall").setPiercing(1.0F);
		// Only living targets closer than 2 blocks are damaged, and the hit tracker allows each
		// one to be hit at most once per activation, whatever the pull does.
		if ((target instanceof LivingEntity && entity.func_70032_d(target) < 2) && this.hitTrackerComponent.canHit(target)) {
			// The damage source pierces fully (1.0), and each hit also applies 80 ticks of
			// bleeding.
			this.dealDamageComponent.hurtTarget(entity, (LivingEntity) target, DAMAGE, source);
			((LivingEntity) target).func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 80, 0));
		}

	}
}

private void endContinuityEvent(LivingEntity entity, IAbility ability) {
	this.cooldownComponent.startCooldown(entity, COOLDOWN);
}
}
