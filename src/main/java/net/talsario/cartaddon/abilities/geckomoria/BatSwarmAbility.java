/*
 * Spawns a burst of brick-bat projectiles around the user and, when the user is a mob, gives each
 * bat the mob's target. useEvent stores that target in the target field, shows the particle ring,
 * and calls shoot BATS times. Each shoot call builds its bat through createProjectile, which reads
 * the field. The field must therefore be set before the loop and is cleared right after it.
 */
package net.talsario.cartaddon.abilities.geckomoria;

import java.util.Optional;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.kageextra.ReworkedBrickBatProjectile;
import net.talsario.cartaddon.particles.effects.kage.BatSwarmParticleEffect;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Gecko Moria's bat swarm: a ring of shadow bats (BatSwarmParticleEffect) forms around the user and
 * BATS brick bats fly out at once. When the user is a mob, every bat homes on the mob's current
 * attack target.
 */
public class BatSwarmAbility extends Ability
{

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "bat_swarm",
            ImmutablePair.of("The user releases a swarm of shadow bats that hunt down the opponent.", null));

    private static final float COOLDOWN = 300.0F;
    /**
     * Each of the twelve shots is a separate call to shoot, so each bat gets its own scatter from
     * the inaccuracy value.
     */
    private static final int BATS = 12;
    private static final BatSwarmParticleEffect PARTICLES = new BatSwarmParticleEffect();

    public static final AbilityCore<BatSwarmAbility> INSTANCE = new AbilityCore.Builder<BatSwarmAbility>("Bat Swarm", AbilityCategory.DEVIL_FRUITS, BatSwarmAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setHidden()
            .build();

    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
    /**
     * Shared between useEvent and createProjectile. It holds a value only while the shooting loop
     * runs, so projectiles made at any other time get no target from an earlier use.
     */
    private Optional<LivingEntity> target = Optional.empty();

    public BatSwarmAbility(AbilityCore<BatSwarmAbility> core)
    {
        super(core);
        this.isNew = true;

        this.addComponents(this.projectileComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability)
    {
        if (!entity.field_70170_p.field_72995_K)
        {
            // A mob with no target, and any user that is not a mob (a player, for example), stores
            // empty here. createProjectile then leaves those bats without a target.
            if (entity instanceof MobEntity && ((MobEntity) entity).func_70638_az() != null)
                this.target = Optional.of(((MobEntity) entity).func_70638_az());
            else
                this.target = Optional.empty();

            // The ring is centred one block above the user's position, around the body rather than
            // at the feet.
            WyHelper.spawnParticleEffect(PARTICLES, entity, entity.func_226277_ct_(), entity.func_226278_cu_() + 1.0D, entity.func_226281_cx_(), BatSwarmParticleEffect.NO_DETAILS);

            // A wide inaccuracy scatters the swarm before the bats start steering.
            for (int i = 0; i < BATS; i++)
                this.projectileComponent.shoot(entity, 1.5F, 12.0F);
            // Clearing the field keeps this use's target from reaching any later projectile that
            // this component creates.
            this.target = Optional.empty();
        }

        // This call sits outside the field_72995_K check, so the cooldown starts whatever that
        // flag is, even though the bats come only from the branch above.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private ReworkedBrickBatProjectile createProjectile(LivingEntity entity)
    {
        ReworkedBrickBatProjectile projectile = new ReworkedBrickBatProjectile(entity.field_70170_p, entity);
        // setTarget is called only when a target is present. An empty field leaves the projectile
        // as its constructor made it.
        if (this.target.isPresent())
            projectile.setTarget(this.target);
        return projectile;
    }
}
