/*
 * Implements a racial ability that fires one DragonFireballProjectile on each use and then starts
 * a 300-tick cooldown. ProjectileComponent builds the projectile through createProjectile when
 * shoot is called, so the fireball's own behavior lives in the projectile class.
 */
package net.talsario.cartaddon.abilities.dragonthirteen;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.dragonthirteen.DragonFireballProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class DragonFireballAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "dragon_fireball", 
        new Pair[] {
            ImmutablePair.of("The user fires out a large fireball.", null)
        });

    /**
     * Both the tooltip and useEvent read this value, so the cooldown shown and the one applied
     * cannot drift apart.
     */
    private static final float COOLDOWN = 300;

    public static final AbilityCore<DragonFireballAbility> INSTANCE = new AbilityCore.Builder<DragonFireballAbility>("Dragon Fireball", AbilityCategory.RACIAL, DragonFireballAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                AbilityDescriptionLine.NEW_LINE,
                CooldownComponent.getTooltip(COOLDOWN)
            )
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .build();
        
    private final ProjectileComponent projectileComponent;
    private final AnimationComponent animationComponent;

    public DragonFireballAbility(AbilityCore<DragonFireballAbility> core) {
        super(core);
        this.isNew = true;        

        // createProjectile is passed in as the factory, so ProjectileComponent asks it for a new
        // projectile on each shot.
        this.projectileComponent = new ProjectileComponent(this, this::createProjectile);
        this.animationComponent = new AnimationComponent(this);
        this.addComponents(this.projectileComponent, this.animationComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // Passes 4 and 0 to shoot, then starts the cooldown in the same call, so each use yields
        // exactly one shot.
        this.projectileComponent.shoot(entity, 4F, 0.0F);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private DragonFireballProjectile createProjectile(LivingEntity entity) {
        // Creates the projectile in the user's field_70170_p, with the user as the second
        // argument, and makes a new instance on each call.
        return new DragonFireballProjectile(entity.field_70170_p, entity);
    }
}
