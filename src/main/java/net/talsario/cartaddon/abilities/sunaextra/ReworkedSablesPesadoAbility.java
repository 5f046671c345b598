/*
 * Charges for up to CHARGE_TIME (60) ticks, then throws a projectile that is handed the charge
 * percentage. The first use starts charging. A use made while charging stops the charge early. All
 * further work happens in the charge component's end event. That event builds the projectile
 * through createProjectile, passes it getChargePercentage through setChargedAmount and shoots it.
 * It then starts the 400-tick cooldown.
 */
package net.talsario.cartaddon.abilities.sunaextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.sunaextra.ReworkedSablesPesadoProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Compresses a sandstorm while charging, then throws it; where it lands it bursts into a shockwave
 * (ReworkedSablesPesadoProjectile) whose damage follows how long the charge lasted.
 */
public class ReworkedSablesPesadoAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "sables_pesado",
            ImmutablePair.of("The user compresses a sandstorm and hurls it, creating a devastating shockwave where it lands.", null));

    /**
     * This is the longest cooldown in this group: 400 ticks.
     */
    private static final float COOLDOWN = 400;
    private static final int CHARGE_TIME = 60;

    public static final AbilityCore<ReworkedSablesPesadoAbility> INSTANCE = new AbilityCore.Builder<ReworkedSablesPesadoAbility>("Sables Pesado", AbilityCategory.DEVIL_FRUITS, ReworkedSablesPesadoAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ChargeComponent.getTooltip(CHARGE_TIME))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .build();

    /**
     * Only an end event is registered, so nothing happens during the charge itself. Everything
     * waits until it finishes.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addEndEvent(this::endChargeEvent);
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    public ReworkedSablesPesadoAbility(AbilityCore<ReworkedSablesPesadoAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.chargeComponent, this.projectileComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // A second use while charging throws the storm early, with a weaker shockwave.
        if (this.chargeComponent.isCharging())
            this.chargeComponent.stopCharging(entity);
        else
            this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    /**
     * The percentage is read from the charge component here, so an early stop passes a smaller
     * value than a full 60-tick charge.
     */
    private void endChargeEvent(LivingEntity entity, IAbility ability) {
        if (!entity.field_70170_p.field_72995_K) {
            // The projectile is built and shot only when field_72995_K is false. The cooldown
            // below runs either way.
            ReworkedSablesPesadoProjectile storm = this.projectileComponent.getNewProjectile(entity);
            storm.setChargedAmount(this.chargeComponent.getChargePercentage());
            // The storm is shot with speed 1.5F and an inaccuracy of 0.
            this.projectileComponent.shoot(storm, entity, 1.5F, 0);
        }
        // The cooldown starts whenever the charge ends, whether it ran out or was stopped by a
        // second use.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * This factory is handed to the ProjectileComponent and called through getNewProjectile.
     */
    private ReworkedSablesPesadoProjectile createProjectile(LivingEntity entity) {
        return new ReworkedSablesPesadoProjectile(entity.field_70170_p, entity);
    }
}
