/*
 * Runs a two-phase melee style ability. Using it starts a timed handstand spin that moves the user
 * and hurts every target in RANGE on each tick. When the spin ends, the ability checks for an
 * equipped CartDiableJambeAbility that is continuous. If there is one, a charged dash kick
 * follows, hitting each target at most once, and the cooldown begins when the charge stops. If
 * there is none, the cooldown begins straight away. hitTrackerComponent and the hasFallDamage flag
 * carry state from the start of the kick to its ticks and to the damage hook, which cancels the
 * first fall hit.
 */
package net.talsario.cartaddon.abilities.blacklegextra;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartQuests;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class CartPartyTableKickCourseAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "partytable_kick_combo", 
            Pair.of("The user does a hand stand on the ground, legs spread out spinning and dealing damage to all nearby enemies. "
                    + "Afterwards they do a kick if they are using Diable Jambe or Ifrite.", null));

    /**
     * Both ways of finishing the ability pass this same COOLDOWN to startCooldown:
     * endContinuityEvent when there is no kick, and onStopChargeEvent after a kick.
     */
    private static final float COOLDOWN = 300;
    private static final float RANGE = 3;
    private static final float DAMAGE = 25;
    /**
     * HOLD_TIME is the length of the handstand phase and CHARGE_TIME the length of the kick phase,
     * passed to triggerContinuity and startCharging.
     */
    private static final float HOLD_TIME = 20F;
    private static final float CHARGE_TIME = 12.5F;

    /**
     * The tooltip shows the spin range of 15 to DAMAGE (25) and the kick range of 30 to 45. These
     * figures are written separately from the values in tickContinuityEvent and duringChargeEvent,
     * so all of them must be changed together.
     */
    public static final AbilityCore<CartPartyTableKickCourseAbility> INSTANCE = new AbilityCore.Builder<CartPartyTableKickCourseAbility>(
            "Party-Table Kick Combo", AbilityCategory.STYLE, CartPartyTableKickCourseAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN),
                    DealDamageComponent.getTooltip(15, DAMAGE), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE), 
                    DealDamageComponent.getTooltip(30, 45), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceType(SourceType.FIST)
            .setUnlockCheck(CartPartyTableKickCourseAbility::canUnlock)
            .build();

    /**
     * The charge phase is the kick. Its start event launches the dash, each tick hurts targets,
     * and its end event stops the animation and starts the cooldown.
     */
    private final ChargeComponent chargeComponent = 
            new ChargeComponent(this).addStartEvent(this::onStartChargeEvent).addEndEvent(this::onStopChargeEvent).addTickEvent(this::duringChargeEvent);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final PoolComponent poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);

    // Handstand
    private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(
            UUID.fromString("96423dc1-6fda-4023-b54c-6d0d24bfa98a"), INSTANCE, "Party-Table Kick Combo Step Height Modifier", 1D, AttributeModifier.Operation.ADDITION);
    /**
     * The +1 step-height modifier is held here but applied only while the handstand runs, and
     * removed in endContinuityEvent.
     */
    private final ChangeStatsComponent changeStatsComponent = new ChangeStatsComponent(this);
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addStartEvent(this::startContinuityEvent).addEndEvent(this::endContinuityEvent).addTickEvent(this::tickContinuityEvent);
	
    private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
    /**
     * hasFallDamage is a one-shot flag. onStartChargeEvent clears it, and onDamageTaken sets it on
     * the first fall hit after that.
     */
    private boolean hasFallDamage;
    private final DamageTakenComponent damageTakenComponent = 
            new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);

    public CartPartyTableKickCourseAbility(AbilityCore<CartPartyTableKickCourseAbility> core) {
        super(core);
        this.isNew = true;

        this.addComponents(new AbilityComponent[] { 
                hitTrackerComponent,
                damageTakenComponent,
                chargeComponent,
                changeStatsComponent,
                poolComponent, 
                continuousComponent,
                animationComponent,
                dealDamageComponent,
                rangeComponent
        });


        // Registering the modifier only stores it; applyModifiers and removeModifiers decide when
        // it takes effect.
        this.changeStatsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_HEIGHT_MODIFIER);
        // Both checks must pass before onUseEvent runs, so the ability needs momentum and ground
        // contact.
        this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        this.addCanUseCheck(AbilityHelper::requiresOnGround);
        this.addUseEvent(this::onUseEvent);
    }
	
    /**
     * Using the ability toggles it. When idle, it starts the handstand; during the handstand, it
     * ends it early, which still runs endContinuityEvent and so may lead into the kick. A use
     * during the kick charge matches neither branch and does nothing.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability) {
        if (!this.chargeComponent.isCharging() && !this.continuousComponent.isContinuous()) {
            this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
        }
        else if (this.continuousComponent.isContinuous()) {
            this.continuousComponent.stopContinuity(entity);
        }
    }
	
    // HandStand
	
    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        this.changeStatsComponent.applyModifiers(entity);
        this.animationComponent.start(entity, ModAnimations.HAND_STAND_SPIN);
    }	
	
    private void tickContinuityEvent(LivingEntity entity, IAbility ability) {

        // Each tick moves the user by a vector built from its look direction: the horizontal parts
        // are scaled by 1.035, the vertical part is dropped, and -5 is added on the vertical axis.
        if (entity.func_70089_S()) {
            Vector3d look = entity.func_70040_Z();
            Vector3d speed = look.func_216372_d(1.035, 0, 1.035).func_72441_c(0, -5, 0);
            entity.func_213315_a(MoverType.SELF, speed);
        }

        List<LivingEntity> list = this.rangeComponent.getTargetsInArea(entity, RANGE);
        Iterator<LivingEntity> iterator = list.iterator();

        // Diable Jambe counts only when it is equipped and continuous; a null result leaves
        // isAbilityEnabled false.
        CartDiableJambeAbility diableJambeAbility = AbilityDataCapability.get(entity).getEquippedAbility(CartDiableJambeAbility.INSTANCE);
        boolean isAbilityEnabled = diableJambeAbility != null && diableJambeAbility.isContinuous();

        // The spin has no hit tracker, so every target found on a tick is hurt again on that tick.
        while (iterator.hasNext()) {
            LivingEntity target = iterator.next();
            // The damage depends on Diable Jambe. For example, Diable Jambe active without Ifrit
            // gives 20 per hit, active with Ifrit gives 25, and absent or inactive gives the base
            // 15.
            float dmg = 15;
			
            if (isAbilityEnabled) {
                if (!diableJambeAbility.isIfrit()) {
                    dmg = 20;
                }
                else if (diableJambeAbility.isIfrit()) {
                    dmg = 25;
                }
            }
            else {
                dmg = 15;
            }
			
            this.dealDamageComponent.hurtTarget(entity, target, dmg);
        }

        // The swing packet is sent only when at least one target was found. The guard must hold
        // before the cast to ServerWorld.
        if (!entity.field_70170_p.field_72995_K && list.size() > 0) 
            ((ServerWorld)entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
		
        // The particle choice follows the same split as the damage. Without an active Diable
        // Jambe, no particles are spawned.
        if (isAbilityEnabled) {
            if (!diableJambeAbility.isIfrit()) {
                WyHelper.spawnParticleEffect(ModParticleEffects.PARTY_TABLE_KICK.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
            }
            else if (diableJambeAbility.isIfrit()) {
                WyHelper.spawnParticleEffect(CartParticleEffects.PARTYTABLE_IFRIT.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
            }
        }
    }
	
    /**
     * Diable Jambe is checked again when the spin ends, so switching it off during the spin skips
     * the kick and goes straight to the cooldown.
     */
    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
		
        CartDiableJambeAbility diableJambeAbility = AbilityDataCapability.get(entity).getEquippedAbility(CartDiableJambeAbility.INSTANCE);
        boolean isAbilityEnabled = diableJambeAbility != null && diableJambeAbility.isContinuous();
		
        // The animation and step-height modifier are removed first, so neither carries over into
        // the kick phase.
        this.animationComponent.stop(entity);
        this.changeStatsComponent.removeModifiers(entity);
		
        if (!isAbilityEnabled) {
            super.cooldownComponent.startCooldown(entity, COOLDOWN);
        }
        else {
            this.chargeComponent.startCharging(entity, CHARGE_TIME);
        }
    }

    // Kick

    private void onStartChargeEvent(LivingEntity entity, IAbility ability) {
        // Clearing hits lets each target be struck once more in this kick. Resetting the flag
        // means the landing from this dash can have its first fall damage cancelled.
        this.hitTrackerComponent.clearHits();
        this.hasFallDamage = false;

        if (!entity.field_70170_p.field_72995_K) {
            this.hitTrackerComponent.clearHits();
            // The normalised look vector is scaled to one of three dash speeds, 5, 5.5 or 4.5,
            // picked by two checks on the entity's state.
            Vector3d look = entity.func_70040_Z().func_72432_b();		
            Vector3d movement = null;
            if (entity.func_70090_H())
                movement = look.func_186678_a(5D);
            else
                movement = look.func_186678_a(entity.func_233570_aj_() ? 5.5D : 4.5D);
            // When the pitch is below -40, the vertical part is halved. For example, y = 4 becomes
            // 4 - (4 - 2) = 2.
            if (entity.field_70125_A < -40)
                movement = movement.func_72441_c(0, -(movement.field_72448_b - movement.field_72448_b / 2), 0);
            AbilityHelper.setDeltaMovement(entity, movement.field_72450_a, movement.field_72448_b, movement.field_72449_c);
        }
    }

    /**
     * This runs on each charge tick. It restarts the kick animation and ends the charge early if
     * Diable Jambe has stopped being continuous.
     */
    private void duringChargeEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.start(entity, ModAnimations.PHOENIX_KICK);

        CartDiableJambeAbility diableJambeAbility = AbilityDataCapability.get(entity).getEquippedAbility(CartDiableJambeAbility.INSTANCE);
        boolean isAbilityEnabled = diableJambeAbility != null && diableJambeAbility.isContinuous();
		
        if (!isAbilityEnabled) {
            this.chargeComponent.stopCharging(entity);
        }
		
        // Ifrit raises the kick from 30 to 45. This test does not look at continuity, but the
        // charge has already been asked to stop when Diable Jambe is inactive.
        float dmg = diableJambeAbility != null && diableJambeAbility.isIfrit() ? 45 : 30;

        if (!entity.field_70170_p.field_72995_K && entity.func_70089_S()) {
            List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE);

            // The component's damage source is marked as fist damage, in line with SourceType.FIST
            // set on INSTANCE.
            ModDamageSource source = ((AbilityDamageSource)this.dealDamageComponent.getDamageSource(entity)).setFistDamage();

            // The user is taken out of the list so the kick never hurts them.
            targets.remove(entity);

            for (LivingEntity target : targets) {
                // canHit lets each target take kick damage only once per charge, because hits are
                // cleared only at the start and end of the charge.
                if (this.hitTrackerComponent.canHit(target))
                    if (this.dealDamageComponent.hurtTarget(entity, target, dmg, source)) {
                    }
            }
        }
		
    }

    /**
     * The hits are cleared again here so the next use starts with an empty tracker, and only now
     * does the cooldown begin after a kick.
     */
    private void onStopChargeEvent(LivingEntity entity, IAbility ability) {
        this.hitTrackerComponent.clearHits();
        this.animationComponent.stop(entity);
        super.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Only the first fall hit after a kick starts is reduced to 0. Later fall hits, and damage
     * from any other source, pass through unchanged.
     */
    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
        if (!this.hasFallDamage && damageSource == DamageSource.field_76379_h) {
            this.hasFallDamage = true;
            return 0;
        }
        return damage;
    }

    /**
     * Only players can unlock the ability, and only when their stats mark them as black leg and
     * they have finished BLACKLEG_TRIAL_02.
     */
    private static boolean canUnlock(LivingEntity entity) {
        if (!(entity instanceof PlayerEntity))
            return false;
        PlayerEntity player = (PlayerEntity)entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);
        return props.isBlackLeg() && questProps.hasFinishedQuest(CartQuests.BLACKLEG_TRIAL_02);
    }

}
