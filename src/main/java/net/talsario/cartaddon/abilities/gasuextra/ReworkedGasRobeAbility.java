/*
 * Registers a devil fruit ability that fires one poison gas projectile on each use and then puts
 * the ability on cooldown. The use event calls the projectile component's shoot, which gets the
 * entity to launch from createProjectile. createProjectile builds the projectile from this mod's
 * registered type instead of a constructor that takes the user. Because of that it has to set the
 * owner and position by hand before returning.
 */
package net.talsario.cartaddon.abilities.gasuextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.gasuextra.GasuExtraProjectiles;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.gasu.GasRobeProjectile;

/**
 * Blows a cloud of gas forward as the host's gas robe projectile, registered under this mod as
 * GasuExtraProjectiles.GAS_ROBE (its renderer draws nothing: the gas is its particles).
 */
public class ReworkedGasRobeAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_gas_robe",
            ImmutablePair.of("The user launches a cloud of poisonous gas at the opponent.", null));

    private static final float COOLDOWN = 100;
    /**
     * Set directly on each projectile, so the damage does not change with water, form or any other
     * condition in this ability.
     */
    private static final float DAMAGE = 10;

    public static final AbilityCore<ReworkedGasRobeAbility> INSTANCE = new AbilityCore.Builder<ReworkedGasRobeAbility>("Gas Robe", AbilityCategory.DEVIL_FRUITS, ReworkedGasRobeAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceElement(SourceElement.POISON)
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceType(SourceType.INDIRECT)
            .build();

    /**
     * The only component added. The cooldown component used in onUseEvent comes from the base
     * Ability.
     */
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    public ReworkedGasRobeAbility(AbilityCore<ReworkedGasRobeAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.projectileComponent);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // The projectile is launched with 2.0F and 1.0F, and the cooldown only starts after the
        // shot.
        this.projectileComponent.shoot(entity, 2.0F, 1.0F);
        // 100 ticks of cooldown, the same constant the tooltip shows.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private AbilityProjectileEntity createProjectile(LivingEntity entity) {
        // Built with only an entity type and a world, so nothing about the user is set yet. The
        // next two calls supply it.
        GasRobeProjectile proj = new GasRobeProjectile(GasuExtraProjectiles.GAS_ROBE.get(), entity.field_70170_p);
        // Thrown from the user's eyes, as a projectile built with its thrower would be.
        proj.func_212361_a(entity);
        // Places the projectile at the user's x and z, at eye height less 0.1, facing the user's
        // yaw and pitch. Without this it would start wherever the new entity defaults to.
        proj.func_70012_b(entity.func_226277_ct_(), entity.func_226280_cw_() - 0.1D, entity.func_226281_cx_(), entity.field_70177_z, entity.field_70125_A);
        // Overwrites whatever damage the projectile type starts with.
        proj.setDamage(DAMAGE);
        return proj;
    }
}
