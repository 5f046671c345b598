/*
 * Runs a two-step attack. A use starts a charge of CHARGE_TIME ticks, and each tick of that charge
 * shows particles above the user on the server. When the charge ends, the ability throws a
 * ReworkedDarkMatterProjectile and starts the cooldown. ChargeComponent carries control from
 * useEvent to duringChargeEvent and then endChargeEvent. ProjectileComponent builds the thrown
 * entity through createProjectile. Both components are registered together in the constructor,
 * next to the inherited cooldown component.
 */
package net.talsario.cartaddon.abilities.yamiextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.yamiextra.ReworkedDarkMatterProjectile;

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
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Charges a ball of darkness above the user, then throws it as a ReworkedDarkMatterProjectile.
 */
public class ReworkedDarkMatterAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "dark_matter",
            ImmutablePair.of("The user gathers darkness into a huge ball and launches it, swallowing the area it lands on.", null));

    private static final float COOLDOWN = 300;
    /**
     * Length of the charge, passed both to startCharging and to the tooltip so the two agree.
     */
    private static final int CHARGE_TIME = 40;

    public static final AbilityCore<ReworkedDarkMatterAbility> INSTANCE = new AbilityCore.Builder<ReworkedDarkMatterAbility>("Dark Matter", AbilityCategory.DEVIL_FRUITS, ReworkedDarkMatterAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ChargeComponent.getTooltip(CHARGE_TIME))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .build();

    /**
     * The tick and end hooks are chained on at construction. The end hook is where the attack
     * actually fires.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addTickEvent(this::duringChargeEvent)
            .addEndEvent(this::endChargeEvent);
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    public ReworkedDarkMatterAbility(AbilityCore<ReworkedDarkMatterAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.chargeComponent, this.projectileComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // Only starts the charge. Nothing is thrown and no cooldown starts until endChargeEvent
        // runs.
        this.chargeComponent.startCharging(entity, CHARGE_TIME);
    }

    private void duringChargeEvent(LivingEntity entity, IAbility ability) {
        // Particles are spawned only on the server, 3.0 blocks above the user's position, where
        // the ball gathers.
        if (!entity.field_70170_p.field_72995_K)
            WyHelper.spawnParticleEffect(ModParticleEffects.DARK_MATTER_CHARGING.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_() + 3.0D, entity.func_226281_cx_());
    }

    private void endChargeEvent(LivingEntity entity, IAbility ability) {
        // Speed 1.2, slower than Black Road's 1.5, with no spread.
        this.projectileComponent.shoot(entity, 1.2F, 0);
        // The cooldown therefore begins only once the full charge has passed, not when the key is
        // first pressed.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private ReworkedDarkMatterProjectile createProjectile(LivingEntity entity) {
        return new ReworkedDarkMatterProjectile(entity.field_70170_p, entity, this);
    }
}
