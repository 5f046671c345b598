/*
 * Registers a devil fruit ability that launches one big burning gas projectile per use and then
 * starts a cooldown. The use event calls the projectile component's shoot. The component asks
 * createProjectile for the entity, which passes only the world and the user to the projectile's
 * constructor. Damage, explosion and any gas effects are left entirely to that projectile class.
 */
package net.talsario.cartaddon.abilities.gasuextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.gasuextra.ReworkedBigGastilleProjectile;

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

/**
 * Fires one big gas flame (ReworkedBigGastilleProjectile) that explodes where it lands; a direct hit
 * also applies the gas effects of the equipped Shinokuni.
 */
public class ReworkedGastilleAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_gastille",
            ImmutablePair.of("Shoots a huge burning stream of gas from the user's mouth that explodes on impact.", null));

    /**
     * 240 ticks, read by both the tooltip and onUseEvent.
     */
    private static final float COOLDOWN = 240;

    public static final AbilityCore<ReworkedGastilleAbility> INSTANCE = new AbilityCore.Builder<ReworkedGastilleAbility>("Gastille", AbilityCategory.DEVIL_FRUITS, ReworkedGastilleAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceElement(SourceElement.FIRE)
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceType(SourceType.INDIRECT)
            .build();

    /**
     * The only added component. The cooldown component comes from the base Ability.
     */
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    public ReworkedGastilleAbility(AbilityCore<ReworkedGastilleAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.projectileComponent);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // The projectile is launched with 2.5F and 1.0F, and the cooldown starts only after the
        // shot.
        this.projectileComponent.shoot(entity, 2.5F, 1.0F);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Unlike Gas Robe, nothing is set here after construction, so owner, position and damage all
     * come from the projectile's constructor.
     */
    private ReworkedBigGastilleProjectile createProjectile(LivingEntity entity) {
        // Uses the user's world, so the projectile appears in the same dimension as the user.
        return new ReworkedBigGastilleProjectile(entity.field_70170_p, entity);
    }
}
