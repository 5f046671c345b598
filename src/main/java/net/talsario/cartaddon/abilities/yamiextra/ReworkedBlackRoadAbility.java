/*
 * Fires a ReworkedBlackRoadProjectile from the user on each use and starts the cooldown at once.
 * ProjectileComponent calls createProjectile to build the entity, so useEvent only picks speed and
 * spread. The cooldown component is inherited from Ability, not declared here. What the road does
 * to the ground lives in the projectile, which receives this ability in its constructor.
 */
package net.talsario.cartaddon.abilities.yamiextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.yamiextra.ReworkedBlackRoadProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Sends a road of darkness along the ground; ReworkedBlackRoadProjectile turns the ground it
 * crosses into Darkness and records it in the user's ReworkedAbsorbedBlocksAbility.
 */
public class ReworkedBlackRoadAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "black_road",
            ImmutablePair.of("The user spreads a road of darkness in front of them, swallowing the ground it passes.", null));

    private static final float COOLDOWN = 160;

    public static final AbilityCore<ReworkedBlackRoadAbility> INSTANCE = new AbilityCore.Builder<ReworkedBlackRoadAbility>("Black Road", AbilityCategory.DEVIL_FRUITS, ReworkedBlackRoadAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .build();

    /**
     * Field initialisers run before the constructor body, so the component already exists when the
     * constructor registers it.
     */
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    public ReworkedBlackRoadAbility(AbilityCore<ReworkedBlackRoadAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.projectileComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // Speed 1.5 with no spread, so the road heads straight along the user's aim.
        this.projectileComponent.shoot(entity, 1.5F, 0);
        // There is no charge step, so the cooldown begins at the moment of firing, unlike Dark
        // Matter.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private ReworkedBlackRoadProjectile createProjectile(LivingEntity entity) {
        // Built in the user's own world and handed the user and this ability, so the projectile
        // knows who cast it.
        return new ReworkedBlackRoadProjectile(entity.field_70170_p, entity, this);
    }
}
