/*
 * Devil fruit ability that, on use, fires one ReworkedPheasantBeakProjectile through the
 * projectile component and starts the cooldown in the same call. The component asks
 * createProjectile for a new entity, so the projectile's flight and hit behaviour live in that
 * projectile class, not here.
 */
package net.talsario.cartaddon.abilities.hieextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.hieextra.ReworkedPheasantBeakProjectile;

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
 * Launches a giant ice pheasant (ReworkedPheasantBeakProjectile) that flies through everything in
 * its path, freezing whoever it touches.
 */
public class ReworkedIceBlockPheasantAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_ice_block_pheasant",
            ImmutablePair.of("Launches a massive pheasant made of ice that freezes everything it goes through.", null));

    private static final int COOLDOWN = 400;

    /**
     * The advanced description puts the projectile component's tooltips after the cooldown line.
     * Unlike the other ice abilities, this class declares no damage figure of its own.
     */
    public static final AbilityCore<ReworkedIceBlockPheasantAbility> INSTANCE = new AbilityCore.Builder<ReworkedIceBlockPheasantAbility>("Ice Block: Pheasant Beak", AbilityCategory.DEVIL_FRUITS, ReworkedIceBlockPheasantAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceElement(SourceElement.ICE)
            .setSourceType(SourceType.BLUNT)
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .build();

    /**
     * The factory is passed as a method reference, so createProjectile runs each time the
     * component shoots, not once at construction.
     */
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    public ReworkedIceBlockPheasantAbility(AbilityCore<ReworkedIceBlockPheasantAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.projectileComponent);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // The cooldown begins right after the shot, while the projectile is still in flight,
        // whatever it later hits.
        this.projectileComponent.shoot(entity, 2.0F, 1.0F);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private ReworkedPheasantBeakProjectile createProjectile(LivingEntity entity) {
        // The projectile is built in the user's world, with the user as shooter and this ability
        // passed along.
        return new ReworkedPheasantBeakProjectile(entity.field_70170_p, entity, this);
    }

}
