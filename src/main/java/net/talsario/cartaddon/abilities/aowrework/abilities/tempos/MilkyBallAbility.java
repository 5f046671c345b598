/*
 * Launches a MilkyDialProjectile on the server. A use needs a stack gate to pass, and the same
 * amounts are consumed right before the shot, after which an 8-second cooldown starts. The
 * ProjectileComponent builds each projectile through createProjectile when shoot is called.
 */
package net.talsario.cartaddon.abilities.aowrework.abilities.tempos;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.abilities.aowrework.AOWReworkEvents;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.abilities.artofweather.ArtOfWeatherHelper;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.extra.MilkyDialProjectile;

public class MilkyBallAbility extends Ability {
    // Name & Description
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "milky_ball",
            (Pair<String, ?>[]) new Pair[] { Pair.of("The user creates a road of solid clouds, which can be traversed on.", null) });
    /**
     * 160 ticks, or 8 seconds.
     */
    private static final int COOLDOWN = 20 * 8;

    // Base ACore
    public static final AbilityCore<MilkyBallAbility> INSTANCE = new AbilityCore.Builder<>("Milky Ball", AbilityCategory.STYLE,
            MilkyBallAbility::new).addDescriptionLine(DESCRIPTION)
                    .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip((float) COOLDOWN)).setUnlockCheck(entity -> true)
                    .build();

    // Components
    private final ProjectileComponent projectileComponent;

    public MilkyBallAbility(AbilityCore<MilkyBallAbility> core) {
        super(core);
        this.isNew = true;

        // Components
        projectileComponent = new ProjectileComponent(this, this::createProjectile);
        // The component is registered before the use event so shoot has its factory ready.
        addComponents(projectileComponent);

        // Events
        addUseEvent(this::useEvent);

        // Locks
        addCanUseCheck(ArtOfWeatherHelper::needsClimaTact);
        // requiresStacks(2, 2, 0) gates use, and useEvent consumes the same 2, 2, 0 amounts at
        // launch.
        addCanUseCheck(AOWReworkEvents.requiresStacks(2, 2, 0));
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // Server only. If consumeStacks then returns false, the method returns before shooting, so
        // no projectile is launched and no cooldown starts.
        if (entity.field_70170_p.field_72995_K)
            return;

        // consume cost here, right before launch
        if (!AOWReworkEvents.consumeStacks(entity, 2, 2, 0))
            return;

        // Launch
        projectileComponent.shoot(entity, 2F, 1F);

        // Cooldown
        cooldownComponent.startCooldown(entity, (float) COOLDOWN);
    }

    /**
     * Factory passed to the ProjectileComponent; each shot gets a new projectile in the caster's
     * world with the caster passed as its second argument.
     */
    private MilkyDialProjectile createProjectile(LivingEntity entity) {
        return new MilkyDialProjectile(entity.field_70170_p, entity);
    }
}
