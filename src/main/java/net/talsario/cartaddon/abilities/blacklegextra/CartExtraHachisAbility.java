/*
 * Defines a Black Leg barrage. One press starts a continuous phase whose start event runs a
 * repeater, and each repeater trigger fires one kick projectile built by createProjectile. When
 * the repeater stops, its stop event ends the continuous phase and starts the cooldown, so the
 * cooldown is tied to the barrage finishing rather than to the press. A second press during the
 * barrage stops the repeater early through that same path. The projectile type depends on a mode
 * field that only the three public setters change, and it is read again on every shot.
 */
package net.talsario.cartaddon.abilities.blacklegextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.blacklegextra.IfritPoeleAFrireProjectile;
import net.talsario.cartaddon.init.CartQuests;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.blackleg.ExtraHachisProjectile;
import xyz.pixelatedw.mineminenomi.entities.projectiles.blackleg.PoeleAFrireProjectile;

/**
 * Black Leg kick barrage: a rapid burst of kicks that fly at the opponent. Diable Jambe tells this
 * ability which kicks to throw: plain kicks, Poele a Frire fire kicks in Diable, or the Ifrit fire
 * kicks in Ifrit form. The mode is set by CartDiableJambeAbility when it starts and reset when it
 * ends.
 */
public class CartExtraHachisAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "extra_hachis",
            ImmutablePair.of("The user delivers a barrage of kicks at the opponent. Diable Jambe sets them on fire.", null));

    /**
     * Started from onRepeaterStopEvent, so it runs from the end of the barrage, not from the
     * press.
     */
    private static final float COOLDOWN = 200;
    /**
     * Passed to the repeater as its trigger count and spacing, so one use fires at most 8
     * projectiles.
     */
    private static final int TRIGGERS = 8;
    private static final int INTERVAL = 2;

    /**
     * No damage or range tooltip is built here; the projectile tooltips come from
     * ProjectileComponent.
     */
    public static final AbilityCore<CartExtraHachisAbility> INSTANCE = new AbilityCore.Builder<CartExtraHachisAbility>(
            "Extra Hachis", AbilityCategory.STYLE, CartExtraHachisAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceType(SourceType.PHYSICAL)
            .setUnlockCheck(CartExtraHachisAbility::canUnlock)
            .build();

    /**
     * Only a start event is set. startContinuity is called without a duration, and the phase is
     * ended from onRepeaterStopEvent.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this).addStartEvent(this::startContinuityEvent);
    private final RepeaterComponent repeaterComponent = new RepeaterComponent(this)
            .addTriggerEvent(this::onRepeaterTriggerEvent).addStopEvent(this::onRepeaterStopEvent);
    /**
     * Every shot calls createProjectile, so each projectile reflects the mode at the moment it is
     * fired.
     */
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    /**
     * Starts as NORMAL on each new instance, so plain kicks fly until a setter changes it.
     */
    private Mode mode = Mode.NORMAL;

    public CartExtraHachisAbility(AbilityCore<CartExtraHachisAbility> core)
    {
        super(core);
        this.isNew = true;

        this.addComponents(this.continuousComponent, this.repeaterComponent, this.projectileComponent);

        this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        // A press while the barrage runs stops the repeater, and its stop event then ends
        // continuity and starts the cooldown.
        if (this.continuousComponent.isContinuous())
            this.repeaterComponent.stop(entity);
        else
            this.continuousComponent.startContinuity(entity);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // The repeater is started only once continuity has begun, which keeps the two phases in
        // step.
        this.repeaterComponent.start(entity, TRIGGERS, INTERVAL);
    }

    private void onRepeaterTriggerEvent(LivingEntity entity, IAbility ability)
    {
        // Every mode uses the same shot settings; only the entity that createProjectile returns
        // differs.
        this.projectileComponent.shoot(entity, 2.5F, 2.0F);
    }

    private void onRepeaterStopEvent(LivingEntity entity, IAbility ability)
    {
        // Ending continuity before starting the cooldown keeps the same order whether the barrage
        // ran out or was stopped by a press.
        this.continuousComponent.stopContinuity(entity);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private AbilityProjectileEntity createProjectile(LivingEntity entity)
    {
        // Checked in the order IFRIT, DIABLE, then a NORMAL fallback. The Ifrit projectile is the
        // only one also given this ability instance.
        if (this.mode == Mode.IFRIT)
            return new IfritPoeleAFrireProjectile(entity.field_70170_p, entity, this);
        else if (this.mode == Mode.DIABLE)
            return new PoeleAFrireProjectile(entity.field_70170_p, entity);
        return new ExtraHachisProjectile(entity.field_70170_p, entity);
    }

    /**
     * Each setter only overwrites mode; a change made mid-barrage applies from the next shot on.
     */
    public void setNormal(LivingEntity entity)
    {
        this.mode = Mode.NORMAL;
    }

    public void setDiable(LivingEntity entity)
    {
        this.mode = Mode.DIABLE;
    }

    public void setIfrite(LivingEntity entity)
    {
        this.mode = Mode.IFRIT;
    }

    /**
     * createProjectile compares these by identity, so their order has no effect on which
     * projectile is built.
     */
    public enum Mode
    {
        NORMAL, DIABLE, IFRIT;
    }

    /**
     * Only players can unlock this. They need the Black Leg style and a finished BLACKLEG_TRIAL_02
     * quest, which gives this ability.
     */
    private static boolean canUnlock(LivingEntity entity)
    {
        // This early return makes the PlayerEntity cast below valid.
        if (!(entity instanceof PlayerEntity))
            return false;
        PlayerEntity player = (PlayerEntity) entity;
        IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);
        return props.isBlackLeg() && questProps.hasFinishedQuest(CartQuests.BLACKLEG_TRIAL_02);
    }
}
