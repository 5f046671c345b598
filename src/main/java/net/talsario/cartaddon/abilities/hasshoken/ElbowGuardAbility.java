/*
 * Hasshoken guard that use toggles on and off. The first use starts the continuous component for
 * at most HOLD_TIME, and its start event plays the crossed-arms animation. While the guard runs,
 * the damage-taken hook halves attack damage. When the guard ends, through timeout or a second
 * use, the end event stops the animation and starts a cooldown that grows with how long the guard
 * was held. canUnlock limits it to Hasshoken players who have finished the second trial.
 */
package net.talsario.cartaddon.abilities.hasshoken;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;

/**
 * Hasshoken guard: while held, the user blocks with their elbows and takes only half the damage
 * of every attack.
 */
public class ElbowGuardAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "elbow_guard", new Pair[] {
            ImmutablePair.of("The user guards with their elbows, halving the damage of incoming attacks.", null)});

    /**
     * HOLD_TIME caps one guard. MIN_COOLDOWN is the floor of the cooldown set in
     * endContinuityEvent, so the tooltip range runs from 60 to 60 + 100 = 160.
     */
    private static final float HOLD_TIME = 100;
    private static final float MIN_COOLDOWN = 60;
    private static final float DAMAGE_TAKEN_MUL = 0.5F;

    public static final AbilityCore<ElbowGuardAbility> INSTANCE = new AbilityCore.Builder<ElbowGuardAbility>("Elbow Guard", AbilityCategory.STYLE, ElbowGuardAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(MIN_COOLDOWN, MIN_COOLDOWN + HOLD_TIME),
                    ContinuousComponent.getTooltip(HOLD_TIME))
            .setUnlockCheck(ElbowGuardAbility::canUnlock)
            .build();

    /**
     * The start and end events bracket the whole guard. endContinuityEvent is the only place the
     * cooldown starts, so the cooldown begins when the guard drops, not when it is raised.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::startContinuityEvent).addEndEvent(this::endContinuityEvent);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    /**
     * The hook is registered for the ATTACK damage state and stays attached at all times.
     * onDamageTaken checks for itself whether the guard is up.
     */
    private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);

    public ElbowGuardAbility(AbilityCore<ElbowGuardAbility> core) {
        super(core);
        this.isNew = true;

        this.addComponents(this.continuousComponent, this.animationComponent, this.damageTakenComponent);
        this.addUseEvent(this::onUseEvent);
    }

    /**
     * The same call both raises and drops the guard, with HOLD_TIME bounding how long one raise
     * can last.
     */
    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // A second use lowers the guard early.
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        // This animation is stopped again only in endContinuityEvent.
        this.animationComponent.start(entity, ModAnimations.CROSSED_ARMS);
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        // The animation stops first, then the cooldown is set from the time held. For example,
        // dropping the guard after 30 ticks gives 60 + 30 = 90, and a full hold gives 160.
        this.animationComponent.stop(entity);
        // Each tick held adds one tick of cooldown on top of the minimum.
        this.cooldownComponent.startCooldown(entity, MIN_COOLDOWN + this.continuousComponent.getContinueTime());
    }

    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
        // Damage is reduced only while the continuous component is running. A 12-point hit becomes
        // 6 during the guard, and stays 12 otherwise, including during cooldown.
        if (this.continuousComponent.isContinuous())
            return damage * DAMAGE_TAKEN_MUL;
        return damage;
    }

    /**
     * Only players can unlock this. They need the Hasshoken fighting style and the finished second
     * Hasshoken trial quest, which gives this ability.
     */
    private static boolean canUnlock(LivingEntity entity) {
        if (!(entity instanceof PlayerEntity))
            return false;

        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);

        return props.getFightingStyle().equals(CartValues.HASSHOKEN) && questProps.hasFinishedQuest(CartQuests.HASSHOKEN_TRIAL_02);
    }
}
