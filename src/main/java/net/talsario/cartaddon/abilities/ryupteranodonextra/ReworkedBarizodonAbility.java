/*
 * Fires one projectile per use and starts a fixed cooldown, with all firing routed through a
 * projectile component that builds each shot from createProjectile. A require-morph component,
 * registered with it, limits use to the two pteranodon morphs it is given. Its tooltip goes in the
 * basic description, while the cooldown and projectile tooltips go in the advanced one. The core
 * marks the damage source as a slash with imbuing haki.
 */
package net.talsario.cartaddon.abilities.ryupteranodonextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.ryupteranodonextra.ReworkedBarizodonProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModMorphs;

/**
 * Flaps the wings hard and sends a crescent of cutting wind (ReworkedBarizodonProjectile) the way
 * the user looks. Needs a pteranodon form.
 */
public class ReworkedBarizodonAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_barizodon",
            ImmutablePair.of("The user flaps their wings, launching a cutting crescent of wind at their enemies.", null));

    /**
     * Shared by the tooltip and startCooldown in useEvent.
     */
    private static final float COOLDOWN = 140;

    public static final AbilityCore<ReworkedBarizodonAbility> INSTANCE = new AbilityCore.Builder<ReworkedBarizodonAbility>("Barizodon", AbilityCategory.DEVIL_FRUITS, ReworkedBarizodonAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.SLASH)
            .build();

    /**
     * The factory is a method reference, so the component calls back into this instance for every
     * shot.
     */
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
    /**
     * Either listed morph passes: the assault form or the fly form.
     */
    private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, ModMorphs.PTERANODON_ASSAULT.get(), ModMorphs.PTERANODON_FLY.get());

    public ReworkedBarizodonAbility(AbilityCore<ReworkedBarizodonAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.projectileComponent, this.requireMorphComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // Shoots first and then starts the 140 cooldown, with no check in between on whether the
        // shot hit anything.
        this.projectileComponent.shoot(entity, 2.5F, 0);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private ReworkedBarizodonProjectile createProjectile(LivingEntity entity) {
        // Called once per shot; a new projectile is made each time in the user's world, with the
        // user and this ability passed in.
        return new ReworkedBarizodonProjectile(entity.field_70170_p, entity, this);
    }
}
