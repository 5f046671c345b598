/*
 * Fires a single candy projectile for each use. The projectile component calls createProjectile to
 * build the entity, then shoots it from the user. The cooldown starts right after the shot on
 * whichever side runs the use event. All damage and the candy effect come from the projectile, not
 * from this ability.
 */
package net.talsario.cartaddon.abilities.peroextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.peroextra.CandyMaidenProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Sends out one CandyMaidenProjectile: a short-lived (10 ticks) physical hit of 30 damage that
 * passes through entities and blocks, sticking each target in candy.
 */
public class CandyMaidenAbility extends Ability
{

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "candy_maiden",
        new Pair[]{ ImmutablePair.of("The user forms a candy maiden that crushes everyone in front of them and leaves them stuck in candy.", null) });

    /**
     * Cooldown length handed to startCooldown and shown in the tooltip.
     */
    private static final int COOLDOWN = 400;

    /**
     * Marks the source as physical, special-haki damage, and adds the projectile's own tooltip
     * lines under the cooldown line.
     */
    public static final AbilityCore<CandyMaidenAbility> INSTANCE = new AbilityCore.Builder<CandyMaidenAbility>("Candy Maiden", AbilityCategory.DEVIL_FRUITS, CandyMaidenAbility::new)
        .addDescriptionLine(DESCRIPTION)
        .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
        .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
        .setSourceType(SourceType.PHYSICAL)
        .setSourceHakiNature(SourceHakiNature.SPECIAL)
        .build();

    /**
     * The component is given the factory below, so every shot gets a freshly built projectile
     * instead of reusing one.
     */
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    public CandyMaidenAbility(AbilityCore<CandyMaidenAbility> core)
    {
        super(core);

        this.isNew = true;

        this.addComponents(this.projectileComponent);
        this.addUseEvent(this::useEvent);
    }

    /**
     * One shot per use; the cooldown starts right after it.
     */
    private void useEvent(LivingEntity entity, IAbility ability)
    {
        // The 1.5F and 0.0F values are passed to the shot as given. The projectile itself comes
        // from createProjectile through the component.
        this.projectileComponent.shoot(entity, 1.5F, 0.0F);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * Called by projectileComponent for each shot. It builds the projectile in the user's world
     * with the user as its owner.
     */
    private CandyMaidenProjectile createProjectile(LivingEntity entity)
    {
        return new CandyMaidenProjectile(entity.field_70170_p, entity);
    }
}
