/*
 * Implements a brawler tackle that charges the user forward for a fixed hold and carries hit
 * enemies along. Using it starts a continuous phase: the start event begins the animation, clears
 * earlier hits, saves the direction and decides the damage boost. Each tick then reads that saved
 * state to move the user, damage new targets and reposition everything hit so far. The end event
 * resets the boost, stops the animation and starts the cooldown. The INSTANCE builder ties in the
 * tooltips, damage source settings and the unlock rule.
 */
package net.talsario.cartaddon.abilities.brawler2;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartQuests;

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
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;

public class HeroicTackleAbility extends Ability {
    
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon",
            "heroic_tackle",
            ImmutablePair.of("The user heroically tackles an opponent, dragging them along.", null));
    /**
     * Length of the continuous phase; it is passed to the continuity trigger as a float.
     */
    private static final int HOLD_TIME = 10;
    
    /**
     * The start, tick and end callbacks registered here hold all of the tackle's runtime
     * behaviour.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true).addStartEvent(this::startContinuityEvent).addTickEvent(this::duringContinuityEvent).addEndEvent(this::endContinuityEvent);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);

    /**
     * Set once in the start event and read every tick, so the charge keeps its first direction
     * even if the user turns. It is null until the first start event.
     */
    private Vector3d look = null;
    /**
     * Set at start and cleared at end, so a boost decided for one tackle never carries into the
     * next.
     */
    private boolean boosted = false;

    public HeroicTackleAbility(AbilityCore<HeroicTackleAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(continuousComponent, rangeComponent, dealDamageComponent, animationComponent, hitTrackerComponent);
        // Both checks are registered, so the ability needs brawler and momentum conditions to pass
        // before use.
        this.addCanUseCheck(AbilityHelper::canUseBrawlerAbilities);
        this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // Everything else runs from the continuity callbacks this call starts.
        this.continuousComponent.triggerContinuity(entity, (float)HOLD_TIME);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.start(entity, ModAnimations.TACKLE);
        // Clearing here lets targets hit in an earlier tackle be damaged again, while each one is
        // still damaged at most once per tackle.
        this.hitTrackerComponent.clearHits();
        this.look = entity.func_70040_Z().func_72432_b();
        // The result is fixed for the whole tackle and picks between base and amplified damage on
        // every hit.
        this.boosted = BrawlerPassiveHelper.tryConversion(entity);
    }

    private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
        // If the user dies partway through, the ticks do nothing: no movement, damage or dragging.
        if(entity.func_70089_S()) {
            // The stored direction scaled by 1.35 gives the velocity the user is given on every
            // tick.
            Vector3d speed = this.look.func_186678_a(1.35D);
            AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, speed.field_72448_b, speed.field_72449_c);
            // The search radius grows with the user's width scale; at a scale of 1 it is 1.6.
            List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE * AbilityLimits.raceScaleWidth(entity));
            for(LivingEntity target : targets) {
                // Targets that were already hit are skipped, so standing inside the area for
                // several ticks deals no extra damage.
                if(this.hitTrackerComponent.canHit(target)) {
                    // Unboosted hits deal 35; boosted hits deal 35 times the helper's amplifier.
                    this.dealDamageComponent.hurtTarget(entity, target, boosted ?
                            DAMAGE*BrawlerPassiveHelper.getDmgAMP() : DAMAGE);
                }
            }
            // Drag every entity hit so far along in front of the user
            for(Entity target : this.hitTrackerComponent.getHits()) {
                // Each hit entity takes the user's coordinates, with the first and third
                // components of look added to the outer two, so it stays just ahead as the user
                // moves.
                target.func_70634_a(entity.func_226277_ct_()+this.look.field_72450_a, entity.func_226278_cu_(), entity.func_226281_cx_()+this.look.field_72449_c);
            }
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        this.boosted = false;
        this.animationComponent.stop(entity);
        // The 300-tick cooldown starts only when the continuous phase ends, not when the ability
        // is used.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private static final int COOLDOWN = 300;
    private static final float RANGE = 1.6F;
    private static final float DAMAGE = 35;
    /**
     * The tooltip values come from the same constants the ticks use, so the description matches
     * the behaviour.
     */
    public static final AbilityCore<HeroicTackleAbility> INSTANCE = (new AbilityCore.Builder<HeroicTackleAbility>
            ("Heroic Tackle",AbilityCategory.STYLE, HeroicTackleAbility::new))
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN),
                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE),
                    DealDamageComponent.getTooltip(DAMAGE))
            .setSourceType(SourceType.PHYSICAL)
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setUnlockCheck(HeroicTackleAbility::canUnlock).build();
    private static boolean canUnlock(LivingEntity entity) {
        // Non-players can never unlock it, because the stats and quest data below are read from a
        // player.
        if(!(entity instanceof PlayerEntity))
            return false;
        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);
        // Both the brawler status and the finished first brawler trial quest are required.
        return props.isBrawler() && questProps.hasFinishedQuest(CartQuests.BRAWLER_TRIAL_01);
    }
}
