/*
 * Implements a three-stage spinning attack: a use starts a CHARGE_TIME charge, the end of the
 * charge starts a HOLD_TIME continuous phase, and the end of that phase fires a
 * MixedBumakiProjectile built by createProjectile. The continueAbility flag is shared across the
 * stages: each use resets it to true, the charge and continuous ticks clear it when the user fails
 * the nitoryu or swordsman check, and it decides whether continuity starts and whether the
 * projectile is fired. During the hold, damageInterval gates pulses that damage and pull every
 * target in range, while particles, sounds and a short effect run on every tick.
 */
package net.talsario.cartaddon.abilities.nitoryu;

import java.util.Iterator;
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
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.projectiles.nitoryu.MixedBumakiProjectile;
import net.talsario.cartaddon.init.CartAbilityPools;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool2;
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
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class MixedBumakiAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "mixed_bumaki",
            Pair.of("The user starts spinning, creating a small tornado that drags in all nearby enemies. At the end of the ability, the user shoots out the tornado. (Fruitless)", null));
    /**
     * HOLD_TIME and CHARGE_TIME feed both the tooltip lines and the startContinuity and
     * startCharging calls, so the shown and actual durations stay in step.
     */
    private static final int HOLD_TIME = 20;

    private static final float COOLDOWN = 400.0F;
    /**
     * DAMAGE is dealt on each pulse rather than once, so total damage grows with the number of
     * pulses that damageInterval allows during the hold.
     */
    private static final float DAMAGE = 20.0F;
    private static final float RANGE = 5.5F;
    private static final int CHARGE_TIME = 30;


    /**
     * This interval belongs to the instance and persists across uses; startContinuousEvent
     * restarts it, so each hold times its pulses from its own start.
     */
    private final Interval damageInterval = new Interval(15);

    public static final AbilityCore<MixedBumakiAbility> INSTANCE = (new AbilityCore.Builder("Mixed Bumaki", AbilityCategory.STYLE, MixedBumakiAbility::new))
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,  DealDamageComponent.getTooltip(DAMAGE),  ChargeComponent.getTooltip(CHARGE_TIME), ContinuousComponent.getTooltip(HOLD_TIME), CooldownComponent.getTooltip(360.0F),RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE) )
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.IMBUING).setSourceType(SourceType.SLASH).setUnlockCheck(MixedBumakiAbility::canUnlock).build();
    private final ContinuousComponent continuousComponent = (new ContinuousComponent(this)).addStartEvent(100, this::startContinuousEvent).addTickEvent(100, this::tickContinuousEvent).addEndEvent(100, this::endContinuousEvent);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	private final RangeComponent rangeComponent = new RangeComponent(this);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
    private final ChargeComponent chargeComponent = (new ChargeComponent(this)).addStartEvent(this::startChargeEvent).addTickEvent(this::tickChargeEvent).addEndEvent(this::endChargeEvent);
    private final PoolComponent poolComponent;
    /**
     * The flag says whether the ability may go past its current stage; clearing it never stops the
     * running stage, it only makes the end of the charge skip continuity or the end of the hold
     * skip the shot.
     */
    private boolean continueAbility;

    public MixedBumakiAbility(AbilityCore<MixedBumakiAbility> core) {
        super(core);
        // The flag starts true so a first charge can proceed, and onUseEvent sets it again on
        // every use.
        continueAbility = true;
        // The pool component puts the ability in SPIN_LIKE, with GRAB_ABILITY passed in the array
        // argument.
        poolComponent = new PoolComponent(this, CartAbilityPools.SPIN_LIKE, new AbilityPool2[]{ModAbilityPools.GRAB_ABILITY});
        this.isNew = true;
        this.addComponents(poolComponent, chargeComponent, projectileComponent, continuousComponent, dealDamageComponent, rangeComponent, animationComponent);
        this.addCanUseCheck(AbilityHelper::canUseSwordsmanAbilities);
        // Both can-use checks gate activation; the swordsman check is repeated inside the events
        // so that a loss during the charge or the hold is caught.
        this.addCanUseCheck(AbilityLimits::fruitless);
        this.addUseEvent(this::onUseEvent);
    }

    /**
     * The flag is reset before the check, so a failed earlier run does not block this one; if the
     * start condition fails, the user gets only a chat message and nothing starts.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability) {
        continueAbility = true;
        if (!(entity instanceof PlayerEntity && !AbilityLimits.canUseNitoryu((PlayerEntity)entity)) && AbilityHelper.canUseSwordsmanAbilities(entity)) {

            // The isCharging guard keeps a repeated use during the charge from restarting the
            // CHARGE_TIME timer.
            if (!chargeComponent.isCharging()) {
                chargeComponent.startCharging(entity, CHARGE_TIME);
            }

        } else {
            entity.func_145747_a(new StringTextComponent("You must be holding a sword in both hands to use this move!"), entity.func_110124_au());
        }
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.start(entity, ModAnimations.BODY_ROTATION_WIDE_ARMS);

    }
    private void tickChargeEvent(LivingEntity entity, IAbility ability) {
        	// Each charge tick reapplies an effect with duration 5 and amplifier 1, so it stays
        	// active through the charge and runs out shortly after it.
        	entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 5, 1, false, false));
        // A failing tick sends the message and clears the flag, and it does so again on every
        // failing tick; the charge itself still runs to its end.
        if(entity instanceof PlayerEntity && !AbilityLimits.canUseNitoryu((PlayerEntity)entity) || !AbilityHelper.canUseSwordsmanAbilities(entity)) {
        	entity.func_145747_a(new StringTextComponent("You must be holding a sword in both hands to use this move!"), entity.func_110124_au());
        	continueAbility = false;
            }
    
    }
    private void endChargeEvent(LivingEntity entity, IAbility ability) {
    	// Continuity starts only if no charge tick cleared the flag; otherwise endContinuousEvent
    	// never runs for this use, so there is no shot and no cooldown from it.
    	if(continueAbility) { this.continuousComponent.startContinuity(entity, HOLD_TIME); }
    }
    private void startContinuousEvent(LivingEntity entity, IAbility ability) {
        this.damageInterval.restartIntervalToZero();
        // The pitch is 0.75 plus a random float divided by 4, so it lies between 0.75 and 1.0; the
        // repeating sound in the tick uses the same formula.
        entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.SPIN.get(), SoundCategory.PLAYERS, 2.0F, 0.75F + entity.func_70681_au().nextFloat() / 4.0F);

    }

    private void tickContinuousEvent(LivingEntity entity, IAbility ability) {
        // A failed check during the hold clears the flag without stopping continuity, so pulses
        // keep running and only the final shot is dropped.
        if(entity instanceof PlayerEntity && !AbilityLimits.canUseNitoryu((PlayerEntity)entity) || !AbilityHelper.canUseSwordsmanAbilities(entity)) {
        	continueAbility = false;
        }
    	if (this.damageInterval.canTick()) {
            // The radius is RANGE scaled by raceScaleWidth, for example 5.5 at a scale of 1.0 and
            // 8.25 at 1.5; the list and a fresh slash-marked source are rebuilt on each pulse.
            List<LivingEntity> list = this.rangeComponent.getTargetsInArea(entity, RANGE * AbilityLimits.raceScaleWidth(entity));
            AbilityDamageSource source = (AbilityDamageSource) ((ModDamageSource)this.dealDamageComponent.getDamageSource(entity)).setSlash();
            Iterator iterator = list.iterator();

            while(iterator.hasNext()) {
                LivingEntity target = (LivingEntity)iterator.next();
                // The damage call and the pull reach every listed target whether or not hurtTarget
                // succeeds, and no hit tracker is consulted, so a target stays hittable on every
                // pulse.
                this.dealDamageComponent.hurtTarget(entity, target, DAMAGE, source);
                // Pull the target toward the user
                AbilityHelper.setDeltaMovement(target, entity.func_213303_ch().func_178788_d(target.func_213303_ch()).func_72432_b().func_186678_a(0.25));
                if (!entity.field_70170_p.field_72995_K ) {
                	WyHelper.spawnParticles(ParticleTypes.field_197603_N
                			, (ServerWorld) entity.field_70170_p,target.func_226277_ct_(), target.func_226278_cu_() + (double)target.func_70047_e(), target.func_226281_cx_());
                }
            }

        }
    	entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 5, 1, false, false));
        if (!entity.field_70170_p.field_72995_K ) {
        	WyHelper.spawnParticleEffect(CartParticleEffects.SCALING_O_TATSUMAKI.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
            // Inside the same world check as the particle effect, the spin sound repeats whenever
            // the continue time is a multiple of 5, for example at 5, 10 and 15.
            if (this.continuousComponent.getContinueTime() % 5.0F == 0.0F) {
                entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.SPIN.get(), SoundCategory.PLAYERS, 2.0F, 0.75F + entity.func_70681_au().nextFloat() / 4.0F);
            }
        }

    }

    private void endContinuousEvent(LivingEntity entity, IAbility ability) {
    	 // Player held stacks get the same per-slot calls with 1 as in MagumaAbility's landing,
    	 // and this runs at every end of continuity, whether or not the projectile is fired.
    	 if (entity instanceof PlayerEntity) {
             ItemStack stack = entity.func_184614_ca();
             stack.func_222118_a(1, entity, p -> p.func_213361_c(EquipmentSlotType.MAINHAND));
             stack = entity.func_184592_cb();
             stack.func_222118_a(1, entity, p -> p.func_213361_c(EquipmentSlotType.OFFHAND));
       }

        this.animationComponent.stop(entity);
        // The shot is skipped when a check during the hold cleared the flag, while the cooldown
        // below starts either way with 340 passed.
        if(continueAbility) {
        	this.projectileComponent.shoot(entity, 1.4F, 0.5F);
        }
        this.cooldownComponent.startCooldown(entity, 340.0F);
    }


    /**
     * This factory is handed to projectileComponent in its field initializer, and it builds each
     * projectile from the user's world and the user.
     */
    private MixedBumakiProjectile createProjectile(LivingEntity entity) {
    return new MixedBumakiProjectile(entity.field_70170_p, entity);
    }

    /**
     * Non-players never unlock; a player needs NITORYU as their fighting style and a finished
     * NITORYU_TRIAL_07 quest.
     */
    private static boolean canUnlock(LivingEntity entity) {
        if (!(entity instanceof PlayerEntity)) {
            return false;
        } else {
            PlayerEntity player = (PlayerEntity)entity;
            IEntityStats props = EntityStatsCapability.get(player);
            IQuestData questProps = QuestDataCapability.get(player);
            return props.getFightingStyle().equals(CartValues.NITORYU) && questProps.hasFinishedQuest(CartQuests.NITORYU_TRIAL_07);
        }
    }
}
