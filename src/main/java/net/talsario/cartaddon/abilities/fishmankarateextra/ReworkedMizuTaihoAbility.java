/*
 * Registers a racial ability that charges for a moment and then fires a water projectile. Using
 * the ability starts the charge. When the charge ends, the charge component's end event fires the
 * projectile and starts the cooldown. The projectile component calls createProjectile for each
 * shot, and that method raises the damage when the user is in water. canUnlock lets only Fishmen
 * with enough doriki unlock it.
 */
package net.talsario.cartaddon.abilities.fishmankarateextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.fishmankarateextra.ReworkedMizuTaihoProjectile;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.abilities.fishmankarate.FishmanKarateHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

/**
 * After a short charge the user fires a large ball of water like a cannon shot.
 */
public class ReworkedMizuTaihoAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "mizu_taiho",
            Pair.of("The user fires a huge ball of water like a cannon.", null));

    /**
     * Both values are in ticks. The cooldown is 300 ticks and the charge is 20, and the same
     * constants feed the tooltips, so changing one changes what players read.
     */
    private static final float COOLDOWN = 300;
    private static final float CHARGE_TIME = 20;
    /**
     * Multiplies the projectile's own base damage, so a base of 20 becomes 25 in water.
     */
    private static final float WATER_DAMAGE_MUL = 1.25F;

    public static final AbilityCore<ReworkedMizuTaihoAbility> INSTANCE = new AbilityCore.Builder<ReworkedMizuTaihoAbility>(
            "Mizu Taiho", AbilityCategory.RACIAL, ReworkedMizuTaihoAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ChargeComponent.getTooltip(CHARGE_TIME),
                    FishmanKarateHelper.getWaterBuffedProjectileDamageStat(WATER_DAMAGE_MUL))
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceElement(SourceElement.WATER)
            .setUnlockCheck(ReworkedMizuTaihoAbility::canUnlock)
            .build();

    /**
     * The end event is the only place the shot happens, so the projectile fires when the charge
     * finishes, not when the ability is used.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this).addEndEvent(this::stopChargeEvent);
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    public ReworkedMizuTaihoAbility(AbilityCore<ReworkedMizuTaihoAbility> core)
    {
        super(core);
        this.isNew = true;

        this.addComponents(this.chargeComponent, this.projectileComponent);

        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        // Charging is the only thing a use does, so the shot and the cooldown both wait for the
        // charge to end.
        this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    private void stopChargeEvent(LivingEntity entity, IAbility ability)
    {
        // The projectile is built through createProjectile and then launched, with 2.0F and 0.5F
        // passed to shoot.
        this.projectileComponent.shoot(entity, 2.0F, 0.5F);
        // The cooldown starts only after the shot. The 20 charge ticks therefore come before the
        // 300 cooldown ticks and are not counted in them.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private ReworkedMizuTaihoProjectile createProjectile(LivingEntity entity)
    {
        ReworkedMizuTaihoProjectile proj = new ReworkedMizuTaihoProjectile(entity.field_70170_p, entity);
        // The water check runs once, when the projectile is created, so leaving water after the
        // shot does not take the bonus away.
        if (FishmanKarateHelper.isInWater(entity))
            proj.setDamage(proj.getDamage() * WATER_DAMAGE_MUL);
        return proj;
    }

    /**
     * Needs the Fishman race and at least 3500 doriki.
     */
    private static boolean canUnlock(LivingEntity entity)
    {
        IEntityStats props = EntityStatsCapability.get(entity);
        // Both conditions must hold: a Fishman with 3499 doriki fails, and so does any
        // non-Fishman.
        return props.isFishman() && props.getDoriki() >= 3500;
    }
}
