/*
 * On use, a single event plays a short pointing animation, fires one smoke-fist projectile and
 * starts the cooldown. The projectile component is given createProjectile as its factory, and that
 * method is where the projectile's damage is fixed.
 */
package net.talsario.cartaddon.abilities.mokuextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.moku.WhiteBlowProjectile;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;

/**
 * Shoots a single fist of smoke (WhiteBlowProjectile), the one-shot form of White Blow Rush.
 */
public class ReworkedWhiteBlowAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_white_blow",
            ImmutablePair.of("The user turns their fist into smoke and launches it at the opponent.", null));

    /**
     * The same COOLDOWN value is shown in the tooltip and passed to startCooldown in useEvent.
     */
    private static final float COOLDOWN = 60.0F;
    private static final float DAMAGE = 12.0F;

    /**
     * The ability is tagged with SPECIAL haki nature and the SMOKE element. The advanced tooltip
     * adds the cooldown line and the projectile component's tooltips.
     */
    public static final AbilityCore<ReworkedWhiteBlowAbility> INSTANCE = new AbilityCore.Builder<ReworkedWhiteBlowAbility>("White Blow", AbilityCategory.DEVIL_FRUITS, ReworkedWhiteBlowAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.SMOKE)
            .build();

    /**
     * Instance field initializers run after super(core) returns and before the constructor body.
     * Both components therefore exist by the time addComponents is called.
     */
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
    private final AnimationComponent animationComponent = new AnimationComponent(this);

    public ReworkedWhiteBlowAbility(AbilityCore<ReworkedWhiteBlowAbility> core)
    {
        super(core);
        this.isNew = true;
        this.addComponents(this.projectileComponent, this.animationComponent);
        // Use is refused whenever AbilityHelper.requiresDryUser rejects the user.
        this.addCanUseCheck(AbilityHelper::requiresDryUser);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability)
    {
        // The animation is started for 7 before the shot. It runs on whichever side executes the
        // use event.
        this.animationComponent.start(entity, ModAnimations.POINT_RIGHT_ARM, 7);
        this.projectileComponent.shoot(entity, 2.5F, 1.0F);
        // The cooldown starts right after every shot, so each use fires exactly one projectile.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private WhiteBlowProjectile createProjectile(LivingEntity entity)
    {
        // The projectile is created in the user's world, with the user as owner and this ability
        // passed along.
        WhiteBlowProjectile proj = new WhiteBlowProjectile(entity.field_70170_p, entity, this);
        // This sets the damage to DAMAGE (12) on each new projectile.
        proj.setDamage(DAMAGE);
        return proj;
    }
}
