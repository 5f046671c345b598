/*
 * Builds a burst ability from three components. A use starts a continuous phase, and its start
 * event runs the repeater for SHOTS shots spaced INTERVAL apart. Each repeater trigger fires one
 * projectile, and the repeater's stop event ends the phase and starts the cooldown. A use while
 * the phase is running calls stop on the repeater instead of starting a new burst. The projectile
 * factory adjusts each drop for water and for a mob's attack target when it is created.
 */
package net.talsario.cartaddon.abilities.fishmankarateextra;

import java.util.Optional;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.fishmankarateextra.ReworkedMizuShuryudanProjectile;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.abilities.fishmankarate.FishmanKarateHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

/**
 * Fires a volley of water drops that each seek out an enemy. A mob user hands its own attack
 * target to every drop; the drops of a player find their targets themselves.
 */
public class ReworkedMizuShuryudanAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "mizu_shuryudan",
            Pair.of("The user fires water drops that hunt down the nearby enemies.", null));

    /**
     * A full burst is 5 drops. The tooltip shows the cooldown and the water-buffed damage but not
     * the shot count.
     */
    private static final float COOLDOWN = 240;
    private static final int SHOTS = 5;
    private static final int INTERVAL = 4;
    private static final float WATER_DAMAGE_MUL = 1.25F;

    public static final AbilityCore<ReworkedMizuShuryudanAbility> INSTANCE = new AbilityCore.Builder<ReworkedMizuShuryudanAbility>(
            "Mizu Shuryudan", AbilityCategory.RACIAL, ReworkedMizuShuryudanAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN),
                    FishmanKarateHelper.getWaterBuffedProjectileDamageStat(WATER_DAMAGE_MUL))
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceElement(SourceElement.WATER)
            .setUnlockCheck(ReworkedMizuShuryudanAbility::canUnlock)
            .build();

    /**
     * The running phase is what onUseEvent reads to tell a first use from a second one during the
     * burst.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this).addStartEvent(this::startContinuityEvent);
    /**
     * The stop event is the only place in this class where the phase ends and the cooldown starts.
     */
    private final RepeaterComponent repeaterComponent = new RepeaterComponent(this)
            .addTriggerEvent(this::onRepeaterTriggerEvent).addStopEvent(this::onRepeaterStopEvent);
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    public ReworkedMizuShuryudanAbility(AbilityCore<ReworkedMizuShuryudanAbility> core)
    {
        super(core);
        this.isNew = true;

        this.addComponents(this.continuousComponent, this.repeaterComponent, this.projectileComponent);

        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        // A use during a running burst stops the repeater instead of restarting it.
        if (this.continuousComponent.isContinuous())
            this.repeaterComponent.stop(entity);
        else
            this.continuousComponent.startContinuity(entity);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // The repeater starts only once the phase has started, so the two are always begun
        // together.
        this.repeaterComponent.start(entity, SHOTS, INTERVAL);
    }

    private void onRepeaterTriggerEvent(LivingEntity entity, IAbility ability)
    {
        // One drop per trigger, so a burst that runs out fires SHOTS drops.
        this.projectileComponent.shoot(entity, 1.5F, 4.0F);
    }

    private void onRepeaterStopEvent(LivingEntity entity, IAbility ability)
    {
        // The phase is ended here, so the next use takes the start branch once the cooldown allows
        // it.
        this.continuousComponent.stopContinuity(entity);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private ReworkedMizuShuryudanProjectile createProjectile(LivingEntity entity)
    {
        // Damage is read from the new drop and scaled in water, so a drop built with 8 damage
        // leaves with 10.
        ReworkedMizuShuryudanProjectile proj = new ReworkedMizuShuryudanProjectile(entity.field_70170_p, entity);
        if (FishmanKarateHelper.isInWater(entity))
            proj.setDamage(proj.getDamage() * WATER_DAMAGE_MUL);
        // Only mobs set a target. Optional.ofNullable turns a mob with no attack target into an
        // empty Optional instead of null. Drops fired by players get no target here.
        if (entity instanceof MobEntity)
            proj.setTarget(Optional.ofNullable(((MobEntity) entity).func_70638_az()));
        return proj;
    }

    /**
     * Needs the Fishman race and at least 2000 doriki.
     */
    private static boolean canUnlock(LivingEntity entity)
    {
        IEntityStats props = EntityStatsCapability.get(entity);
        // A Fishman with 1999 doriki fails and one with 2000 passes.
        return props.isFishman() && props.getDoriki() >= 2000;
    }
}
