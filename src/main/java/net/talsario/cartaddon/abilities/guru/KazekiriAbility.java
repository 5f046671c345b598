/*
 * Runs a two-stage sword spin: a use starts a 30-tick charge, a 20-tick spin follows, and a
 * projectile is fired when the spin ends. The charge and the spin each end through their own end
 * event, which starts the next stage, so the stages always run in that order. During both stages
 * the continueAbility flag is cleared if the user fails the sword-use checks. A cleared flag stops
 * the spin from starting, or stops the projectile from firing if the spin is already running.
 * While spinning, the user periodically damages every target in range and pulls it inward.
 */
package net.talsario.cartaddon.abilities.guru;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.projectiles.guru.KazekiriProjectile;
import net.talsario.cartaddon.init.CartAbilityPools;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class KazekiriAbility extends Ability
{
	   /**
	    * The text is registered under the cartaddon namespace and the kazekiri key, and is shared
	    * by every instance through INSTANCE.
	    */
	   private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "kazekiri", ImmutablePair.of("The user starts spinning, creating a small tornado that drags in all nearby enemies. At the end of the" +
        " ability, the user shoots out the tornado. (Fruitless)", null));

	    private static final int HOLD_TIME = 20;

	    private static final float COOLDOWN = 200F;
	    private static final float DAMAGE = 10F;
	    private static final float RANGE = 4F;
	    private static final int CHARGE_TIME = 30;

	    private final Interval damageInterval = new Interval(15);

	    /**
	     * The AOE tooltip shows RANGE + 1.5, which is 5.5 blocks, while tickContinuousEvent
	     * searches for targets within RANGE, which is 4 blocks.
	     */
	    public static final AbilityCore<KazekiriAbility> INSTANCE = new AbilityCore.Builder<KazekiriAbility>("Kazekiri", AbilityCategory.DEVIL_FRUITS, KazekiriAbility::new)
	            .addDescriptionLine(DESCRIPTION)
	            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(DAMAGE), ChargeComponent.getTooltip(CHARGE_TIME), ContinuousComponent.getTooltip(HOLD_TIME), CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RANGE + 1.5F, RangeComponent.RangeType.AOE))
	            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
	            .setSourceHakiNature(SourceHakiNature.IMBUING)
	            .setSourceType(SourceType.SLASH)
	            .build();

	    private final ContinuousComponent continuousComponent;
	    private final DealDamageComponent dealDamageComponent;
	    private final RangeComponent rangeComponent;
	    private final AnimationComponent animationComponent;
	    private final ProjectileComponent projectileComponent;
	    private final ChargeComponent chargeComponent;
	    private final PoolComponent poolComponent;
	    /**
	     * Reset to true on each use, and set to false by the sword checks in tickChargeEvent and
	     * tickContinuousEvent. endChargeEvent reads it to decide whether the spin starts, and
	     * endContinuousEvent reads it to decide whether the projectile fires.
	     */
	    private boolean continueAbility;

	    public KazekiriAbility(AbilityCore<KazekiriAbility> core) {
	        super(core);
	        // The continuous events are registered at priority 100. The spin is started only from
	        // endChargeEvent, never directly by a use.
	        this.continuousComponent = new ContinuousComponent(this)
	                .addStartEvent(100, this::startContinuousEvent)
	                .addTickEvent(100, this::tickContinuousEvent)
	                .addEndEvent(100, this::endContinuousEvent);
	        this.dealDamageComponent = new DealDamageComponent(this);
	        this.rangeComponent = new RangeComponent(this);
	        this.animationComponent = new AnimationComponent(this);
	        this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
	        this.chargeComponent = new ChargeComponent(this)
	                .addStartEvent(this::startChargeEvent)
	                .addTickEvent(this::tickChargeEvent)
	                .addEndEvent(this::endChargeEvent);
	        this.poolComponent = new PoolComponent(this, CartAbilityPools.SPIN_LIKE);
	        this.continueAbility = true;

	        this.isNew = true;

	        // The cooldownComponent used in endContinuousEvent is not created here; it is reached
	        // through the Ability base class.
	        this.addComponents(this.poolComponent, this.chargeComponent, this.projectileComponent, this.continuousComponent, this.dealDamageComponent, this.rangeComponent, this.animationComponent);
	        this.addUseEvent(this::onUseEvent);
	    }

	    /**
	     * The flag is reset before charging, so a failed check from an earlier use does not carry
	     * over. A use made while the charge is already running only resets the flag.
	     */
	    private void onUseEvent(LivingEntity entity, IAbility ability) {
	    	continueAbility = true;
	        if (!this.chargeComponent.isCharging())
	            this.chargeComponent.startCharging(entity, CHARGE_TIME);
	    }

	    private void startChargeEvent(LivingEntity entity, IAbility ability) {
	        this.animationComponent.start(entity, ModAnimations.GOMU_DAWN_WHIP);
	    }

	    private void tickChargeEvent(LivingEntity entity, IAbility ability) {
	        // The five-tick effect is reapplied every charge tick, so it lasts only for the charge
	        // and a few ticks after it.
	        entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 5, 1, false, false));
			 // Because of operator precedence this reads as (player and not nitoryu) or not
			 // swordsman. A non-player is therefore tested only against the swordsman check.
			 if (entity instanceof PlayerEntity && !AbilityLimits.canUseNitoryu((PlayerEntity) entity) ||
			         !AbilityHelper.canUseSwordsmanAbilities(entity))
				continueAbility = false;
	
	    }

	    private void endChargeEvent(LivingEntity entity, IAbility ability) {
	    	// Without continueAbility the spin never starts, so the charge animation stops here, and
	    	// the projectile step is skipped as well.
	    	if (continueAbility) this.continuousComponent.startContinuity(entity, HOLD_TIME);
	    	else this.animationComponent.stop(entity);
	    }

	    private void startContinuousEvent(LivingEntity entity, IAbility ability) {
	        // Restarting the interval makes the damage timing count from the start of each spin,
	        // not from an earlier use.
	        this.damageInterval.restartIntervalToZero();
	        // The sound is played with null as the player argument, so every nearby listener hears
	        // it. The pitch falls between 0.75 and 1.0, because the random float is divided by 4.
	        entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.SPIN.get(), SoundCategory.PLAYERS, 2F, 0.75F + entity.func_70681_au().nextFloat() / 4F);
	    }

	    private void tickContinuousEvent(LivingEntity entity, IAbility ability) {
			 // This is the same check as in tickChargeEvent. If it fails here, the spin still runs
			 // to its end, but endContinuousEvent skips the projectile.
			 if (entity instanceof PlayerEntity && !AbilityLimits.canUseNitoryu((PlayerEntity) entity) ||
			         !AbilityHelper.canUseSwordsmanAbilities(entity))
				continueAbility = false;
	        if (this.damageInterval.canTick()) {
	            List<LivingEntity> list = this.rangeComponent.getTargetsInArea(entity, RANGE);
	            // The damage source is built once per damage pulse and marked as slash, then
	            // shared by every target hit in that pulse.
	            AbilityDamageSource source = (AbilityDamageSource) ((ModDamageSource)this.dealDamageComponent.getDamageSource(entity)).setSlash();
	            for(LivingEntity target : list){
	                // Each target in the pulse takes DAMAGE * 2, which is 20. This is twice the 10
	                // shown in the tooltip.
	                this.dealDamageComponent.hurtTarget(entity, target, DAMAGE * 2, source);
	                // Pull the target towards the user
	                AbilityHelper.setDeltaMovement(target, entity.func_213303_ch().func_178788_d(target.func_213303_ch()).func_72432_b().func_186678_a(0.25));
	                // The particles are cast to ServerWorld, so they are spawned only on the
	                // server side.
	                if (entity.field_70170_p.field_72995_K == false)
	                	WyHelper.spawnParticles(ParticleTypes.field_197603_N, (ServerWorld)entity.field_70170_p, target.func_226277_ct_(), target.func_226278_cu_() + target.func_70047_e(), target.func_226281_cx_());
	            }
	        }
	        
	        entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 5, 1, false, false));
	        // On the server, the spin sound repeats whenever the continue time is a multiple of 5,
	        // so it plays once every 5 ticks.
	        if (!entity.field_70170_p.field_72995_K && this.continuousComponent.getContinueTime() % 5F == 0F)
	        entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.SPIN.get(), SoundCategory.PLAYERS, 2F, 0.75F + entity.func_70681_au().nextFloat() / 4F);
	    }

	    private void endContinuousEvent(LivingEntity entity, IAbility ability) {
	    	// For players only, the items in both hands take 1 point of damage. If an item breaks,
	    	// the callback passes the matching hand slot.
	    	if (entity instanceof PlayerEntity) {
	            ItemStack stack = entity.func_184614_ca();
	            stack.func_222118_a(1, entity, (user) -> {
	                user.func_213361_c(EquipmentSlotType.MAINHAND);
	            });
	            stack = entity.func_184592_cb();
	            stack.func_222118_a(1, entity, (user) -> {
	                user.func_213361_c(EquipmentSlotType.OFFHAND);
	            });
	        }
        this.animationComponent.stop(entity);
	    	// The projectile is built by createProjectile through projectileComponent. Whether it
	    	// fires depends on the flag, but the cooldown below starts either way once the spin
	    	// has run.
	    	if (continueAbility) this.projectileComponent.shoot(entity, 1.4F, 0.5F);
	        this.cooldownComponent.startCooldown(entity, COOLDOWN);
	    }

	    /**
	     * Passed to ProjectileComponent in the constructor as the factory, with the user as the
	     * owner.
	     */
	    private KazekiriProjectile createProjectile(LivingEntity entity) {
	        return new KazekiriProjectile(entity.field_70170_p, entity);
	    }
}
