/*
 * A held guard ability: using it starts a continuous phase of length CONTINUITY that plays an arm
 * animation and renews a potion effect each tick, and ending the phase stops the animation and
 * starts a COOLDOWN. Separately, the damage-taken component intercepts attack damage, but acts
 * only while the phase runs. During the phase it shrinks each hit and charges the
 * DamageConversionAbility passive. The static INSTANCE core bundles the name, category,
 * description, tooltips and an unlock check that the core's builder applies.
 */
package net.talsario.cartaddon.abilities.brawler2;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartAbilityPools;
import net.talsario.cartaddon.init.CartQuests;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool2;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;

/**
 * Guard that, while held, cuts incoming attack damage to 40% and feeds the full hit into
 * DamageConversionAbility.
 */
public class HighGuardBlockAbility extends Ability {
    
    /**
     * This is built at class initialization and must come before INSTANCE in the file, because the
     * builder reads it and a later declaration would still be null then.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon",
            "high_guard_block",
            ImmutablePair.of("The user blocks damage with their hands. (60% reduction)", null));

    /**
     * All three events run at priority 100.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true).addStartEvent(100, this::onStartContinuityEvent).addTickEvent(100, this::onTickContinuityEvent).addEndEvent(100, this::onEndContinuityEvent);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    /**
     * Registers the ability under the PARRY_COUNTER pool, with GRAB_ABILITY passed as an
     * additional pool.
     */
    private final PoolComponent poolComponent = new PoolComponent(this, CartAbilityPools.PARRY_COUNTER, new AbilityPool2[] { ModAbilityPools.GRAB_ABILITY });
    /**
     * The handler is wired only for the ATTACK damage state, and its return value becomes the
     * damage actually applied.
     */
    private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, this::onDamageTakenEvent, DamageTakenComponent.DamageState.ATTACK);

    public HighGuardBlockAbility(AbilityCore<HighGuardBlockAbility> core) {
        super(core);
        this.isNew = true;
        // The field initializers have already run at this point, so each component arrives with
        // its handlers attached.
        this.addComponents(continuousComponent, animationComponent, poolComponent, damageTakenComponent);
        // Users that fail the brawler check never reach onUseEvent.
        this.addCanUseCheck(AbilityHelper::canUseBrawlerAbilities);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Passes CONTINUITY as the phase length, and from then on the component drives the start,
        // tick and end handlers.
        this.continuousComponent.triggerContinuity(entity, CONTINUITY);
    }

    private void onStartContinuityEvent(LivingEntity entity, IAbility ability) {
        // The animation runs for exactly the span of the phase, because onEndContinuityEvent stops
        // it.
        this.animationComponent.start(entity, ModAnimations.POINT_ARMS);
    }

    private void onTickContinuityEvent(LivingEntity entity, IAbility ability) {
        // Each application lasts 5 ticks and is renewed every tick, so it fades right after the
        // guard ends.
        entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 5, 2, false, false));
    }

    private void onEndContinuityEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.stop(entity);
        // Cooldown starts only when the phase ends, so time spent guarding does not count toward
        // it.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Dodges and hits taken outside the guard pass through at full damage.
     */
    private float onDamageTakenEvent(LivingEntity entity, IAbility ability, DamageSource source, float damage) {
        // Checked before the phase test, so a dodge never charges the passive even mid-guard.
        if (AbilityHelper.isDodging(entity)) {
            return damage;
        }
        // Outside the phase the component still receives attacks, and this keeps them untouched.
        if(!this.continuousComponent.isContinuous()) {
            return damage;
        }
        IAbilityData abilityProps = AbilityDataCapability.get(entity);
        // The passive is looked up fresh on every hit from the entity's ability data, not cached
        // on this object.
        DamageConversionAbility damageConversionAbility = abilityProps.getPassiveAbility(DamageConversionAbility.INSTANCE);
        // The gain uses the unreduced damage: a 10 damage hit adds 12.5 to the value unless the
        // passive is paused.
        if(!damageConversionAbility.isPaused())
            damageConversionAbility.setValue(entity, damageConversionAbility.value + damage * 1.25F);
        // A 10 damage hit is cut to 4, matching the 60% in the description.
        return damage * 0.4F;
    }

    private static final float CONTINUITY = 15;
    private static final float COOLDOWN = 300;
    /**
     * CONTINUITY and COOLDOWN feed both the tooltips here and the runtime calls, so changing a
     * constant keeps the two in step.
     */
    public static final AbilityCore<HighGuardBlockAbility> INSTANCE = (new AbilityCore.Builder<HighGuardBlockAbility>
            ("High Guard Block",AbilityCategory.STYLE, HighGuardBlockAbility::new))
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                    ContinuousComponent.getTooltip(CONTINUITY),
                    CooldownComponent.getTooltip(COOLDOWN))
            .setUnlockCheck(HighGuardBlockAbility::canUnlock).build();
    /**
     * Only players can unlock it: they must be brawlers and have finished BRAWLER_TRIAL_06.
     */
    private static boolean canUnlock(LivingEntity entity) {
        if(!(entity instanceof PlayerEntity))
            return false;
        // The instanceof test above ensures the cast cannot fail.
        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);
        // Both conditions must hold, so a brawler without the finished quest, or a quest finisher
        // who is not a brawler, cannot unlock it.
        return props.isBrawler() && questProps.hasFinishedQuest(CartQuests.BRAWLER_TRIAL_06);
    }
}
