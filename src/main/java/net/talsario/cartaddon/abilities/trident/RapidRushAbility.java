/*
 * Runs a timed flurry of line attacks. Using it triggers ContinuousComponent for HOLD_TIME. The
 * start event plays the DRILL_JAB animation, the tick event strikes only when the continue time is
 * a multiple of INTERVAL, and the end event stops the animation and starts the cooldown. Each
 * strike swings a random hand and hurts every living entity on a race-scaled line for a flat
 * DAMAGE. It also briefly blocks their knockback and plays the swoosh. Nothing tracks earlier
 * hits, so a target that stays in the line can be struck on every strike.
 */
package net.talsario.cartaddon.abilities.trident;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartAnimations;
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
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

/**
 * Holds for HOLD_TIME, thrusting every INTERVAL ticks; each thrust hits everything on a short
 * line in front of the user.
 */
public class RapidRushAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "rapid_rush",
            ImmutablePair.of("The user unleashes a flurry of rapid spear thrusts at everything in front of them", null));

    /**
     * HOLD_TIME, COOLDOWN, RANGE and DAMAGE also fill the tooltip in INSTANCE. INTERVAL and WIDTH
     * are used only in the tick logic.
     */
    private static final float HOLD_TIME = 40;
    private static final float INTERVAL = 4;
    private static final float COOLDOWN = 260;
    private static final float RANGE = 5.0F;
    private static final float WIDTH = 2.0F;
    /**
     * DAMAGE counts per strike and per target. With 40 / 4 = 10 strikes, a target struck by all of
     * them takes 80 in total.
     */
    private static final float DAMAGE = 8;

    public static final AbilityCore<RapidRushAbility> INSTANCE = new AbilityCore.Builder<>("Rapid Rush", AbilityCategory.STYLE, RapidRushAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN),
                    ContinuousComponent.getTooltip(HOLD_TIME),
                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE),
                    DealDamageComponent.getTooltip(DAMAGE)
            )
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.SLASH)
            .setUnlockCheck(RapidRushAbility::canUnlock)
            .build();

    private final AnimationComponent animationComponent = new AnimationComponent(this);
    /**
     * The start, tick and end events are chained onto the continuity, so the whole attack runs off
     * its timer and not off the use event.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::tickContinuityEvent)
            .addEndEvent(this::endContinuityEvent);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

    public RapidRushAbility(AbilityCore<RapidRushAbility> core)
    {
        super(core);
        this.isNew = true;

        this.addComponents(this.animationComponent, this.continuousComponent, this.rangeComponent, this.dealDamageComponent);

        this.addUseEvent(this::onUseEvent);
        this.addCanUseCheck(AbilityLimits::requiresSpear);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        // Use only starts the continuity for HOLD_TIME. The strikes come from the tick event, and
        // the cooldown comes from the end event.
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // The animation is started once and runs for the whole hold; only endContinuityEvent stops
        // it.
        this.animationComponent.start(entity, CartAnimations.DRILL_JAB);
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // One strike every INTERVAL ticks: HOLD_TIME / INTERVAL strikes over a full use.
        if (this.continuousComponent.getContinueTime() % INTERVAL != 0)
            return;

        // Reaching this line means the continue time was an exact multiple of INTERVAL, such as 0,
        // 4 or 8 when INTERVAL is 4. For each strike, nextBoolean picks the main hand or the off
        // hand at random.
        entity.func_226292_a_(entity.func_70681_au().nextBoolean() ? Hand.MAIN_HAND : Hand.OFF_HAND, true);
        // The line is queried again on every strike, so an entity that walks in mid-flurry is
        // caught by later strikes. Length and width use the same race factors as Drill Jab.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, RANGE * AbilityLimits.raceScaleRange(entity), WIDTH * AbilityLimits.raceScaleWidth(entity));
        // The query can return the user, who must not hit themself.
        targets.remove(entity);
        // The list may be empty, and the swing and the sound still happen on that strike.
        for (LivingEntity target : targets)
        {
            // Anti-knockback lasts 5, one more than the INTERVAL of 4 between strikes, so it can
            // bridge the gap to the next strike. It is applied only to targets that the hit
            // actually hurt.
            if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE))
            {
                // Cancels the knockback so the target stays in front of the thrusts.
                target.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 5, 0, false, false));
            }
        }
        // A null player lets every nearby player, the user included, hear it.
        entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.DASH_ABILITY_SWOOSH_SFX.get(), SoundCategory.PLAYERS, 2.0F, 0.75F + entity.func_70681_au().nextFloat() / 4.0F);
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability)
    {
        this.animationComponent.stop(entity);
        // The cooldown starts only here, when the hold ends, so COOLDOWN counts from the end of
        // the flurry.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Any entity that is not a player gets false. A player needs the SPEAR fighting style and a
     * finished SPEAR_04 quest.
     */
    private static boolean canUnlock(LivingEntity entity)
    {
        if (!(entity instanceof PlayerEntity))
            return false;

        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);
        // SPEAR_04 is the quest that grants Rapid Rush.
        return props.getFightingStyle().equals(CartValues.SPEAR) && questProps.hasFinishedQuest(CartQuests.SPEAR_04);
    }
}
