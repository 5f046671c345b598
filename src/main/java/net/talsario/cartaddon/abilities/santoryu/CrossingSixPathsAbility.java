/*
 * Runs a timed sword stance: using the ability starts a 400-tick continuity, and while it lasts
 * every server-side swing launches a HyakuhachiProjectile. The hasSwung and hasTarget flags tie
 * the swing handler, the hit handler and the per-tick handler together. A swing sets hasSwung and
 * clears hasTarget, and a hit during continuity sets hasTarget. The tick handler then takes one of
 * six stacks for each swing that had no hit recorded. Running out of stacks stops continuity, and
 * ending continuity restores the stacks and starts the 200-tick cooldown.
 */
package net.talsario.cartaddon.abilities.santoryu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.entities.projectiles.santoryu.HyakuhachiProjectile;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.StackComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.SwingTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

public class CrossingSixPathsAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "crossing_six_paths", ImmutablePair.of("The user accelerates its attacks by converting into light before impact", null));
    private static final int COOLDOWN = 200;
    /**
     * Ticks the continuity lasts when it is started from the use event; using up all stacks can
     * stop it sooner.
     */
    private static final int HOLD_TIME = 400;

    public static final AbilityCore<CrossingSixPathsAbility> INSTANCE = new AbilityCore.Builder<CrossingSixPathsAbility>("Crossing Six Paths", AbilityCategory.STYLE, CrossingSixPathsAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ContinuousComponent.getTooltip(HOLD_TIME), ChangeStatsComponent.getTooltip())
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.SLASH)
            .setUnlockCheck(CrossingSixPathsAbility::canUnlock)
            .build();

    /**
     * The tick event is where swings are charged against the stacks, and the end event restores
     * the stacks and starts the cooldown.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true).addStartEvent(this::onContinuityStart)
            .addTickEvent(this::duringContinuity).addEndEvent(this::onContinuityEnd);

    private final SwingTriggerComponent swingTriggerComponent = new SwingTriggerComponent(this).addSwingEvent(0, this::onSwing);
    private final HitTriggerComponent hitTriggerComponent = new HitTriggerComponent(this).addTryHitEvent(this::tryHitEvent);

    /**
     * Holds six stacks per continuity; the count only drops in duringContinuity, one for each
     * swing that hit nothing.
     */
    private StackComponent stackComponent;

    /**
     * Set by a swing and cleared once the tick handler has charged a stack for it; after a hit it
     * stays set, but hasTarget blocks any charge until the next swing clears hasTarget.
     */
    private boolean hasSwung = false;
    private boolean hasTarget = false;

    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    public CrossingSixPathsAbility(AbilityCore<CrossingSixPathsAbility> core) {
        super(core);

        super.isNew = true;

        // With six stacks, a single continuity can absorb six swings that hit nothing before it is
        // stopped.
        stackComponent = new StackComponent(this, 6);
        super.addComponents(stackComponent, continuousComponent, swingTriggerComponent, hitTriggerComponent);

        super.addUseEvent(this::onUseEvent);

        // Using the ability also needs the Santoryu check from AbilityLimits, on top of the unlock
        // check.
        addCanUseCheck(AbilityLimits::requiresSantoryu);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // Use only starts the timed continuity; projectiles come from swings made while it is
        // running.
        continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void onSwing(LivingEntity entity, IAbility ability) {
        // Projectiles and flag changes happen only on the server copy of the world, so the client
        // spawns no duplicate.
        if (!(entity.field_70170_p.field_72995_K))
        {
            if (continuousComponent.isContinuous()) {
                HyakuhachiProjectile proj = (HyakuhachiProjectile) projectileComponent.getNewProjectile(entity);
                entity.field_70170_p.func_217376_c(proj);
                // The projectile is added to the world, then launched from the entity's pitch with
                // the yaw offset by 3 from its facing, speed 3.0 and spread 0.75.
                proj.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z - 3, 0.0F, 3.0F, 0.75F);
                // Clearing hasTarget makes this swing count as a miss unless tryHitEvent reports a
                // hit before the tick handler runs.
                hasTarget = false;
                hasSwung = true;
            }
        }
    }


    private void onContinuityStart(LivingEntity entity, IAbility ability) {
    }


    private void duringContinuity(LivingEntity entity, IAbility ability) {
        // A swing that did not hit anything uses up one stack
        if (!hasTarget) {
            if (hasSwung) {
                hasSwung = false;
                stackComponent.addStacks(entity, this, -1);
            }
        }
        // Checked every tick, so six swings with no hits take the stacks from 6 to 0 and stop
        // continuity before the 400 ticks run out.
        if (stackComponent.getStacks() == 0) {
            continuousComponent.stopContinuity(entity);
        }
    }

    /**
     * Supplier for projectileComponent: each swing gets a fresh HyakuhachiProjectile owned by the
     * swinging entity, with 25 damage, a max life of 7 and a block-affected limit of 2048.
     */
    private HyakuhachiProjectile createProjectile(LivingEntity entity) {
        HyakuhachiProjectile proj = new HyakuhachiProjectile(entity.field_70170_p, entity);
        proj.setDamage(25.0F);
        proj.setMaxLife(7);
        proj.setBlocksAffectedLimit(2048);
        return proj;
    }


    private void onContinuityEnd(LivingEntity entity, IAbility ability) {
        // Stacks are restored here, so the next use after the cooldown starts again from the full
        // count.
        stackComponent.revertStacksToDefault(entity, this);
        super.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Only records that the current swing connected while continuity runs; returning PASS lets the
     * hit itself go on as normal.
     */
    private HitTriggerComponent.HitResult tryHitEvent(LivingEntity entity, LivingEntity target, ModDamageSource source, IAbility ability) {
        if (continuousComponent.isContinuous()) {
            hasTarget = true;
        }

        return HitTriggerComponent.HitResult.PASS;
    }

    private static boolean canUnlock(LivingEntity entity) {
        // Only players can unlock it, and only with the Santoryu fighting style and the
        // SANTORYU_TRIAL_05 quest finished.
        if (!(entity instanceof PlayerEntity))
            return false;

        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);

        return props.getFightingStyle().equals(CartValues.SANTORYU) && questProps.hasFinishedQuest(CartQuests.SANTORYU_TRIAL_05);
    }
}
