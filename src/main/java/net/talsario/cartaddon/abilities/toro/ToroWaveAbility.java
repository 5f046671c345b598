/*
 * Active ability that fires a five-shot fan of ToroWaveProjectile from the user. On the server,
 * useEvent saves the entity's two angle fields and overwrites them with a per-shot offset before
 * each ProjectileComponent.shoot call. It then restores them and starts the cooldown.
 * createProjectile is the factory the component calls to build each projectile, lifted 1.5 above
 * its starting height.
 */
package net.talsario.cartaddon.abilities.toro;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.toro.ToroWaveProjectile;

import org.apache.commons.lang3.tuple.ImmutablePair;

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

public class ToroWaveAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "cartaddon", "toro_wave",
            ImmutablePair.of("Fires a shotgun of 5 barriers forward, smashing into targets.", null));

    /**
     * The tooltip and the cooldown started in useEvent share this tick count, so they always
     * agree.
     */
    private static final int COOLDOWN = 160; 

    public static final AbilityCore<ToroWaveAbility> INSTANCE = new AbilityCore.Builder<>(
            "Toro Wave", AbilityCategory.DEVIL_FRUITS, ToroWaveAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN))
            .addAdvancedDescriptionLine(ProjectileComponent.getProjectileTooltips())
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceType(SourceType.BLUNT)
            .build();

    private final ProjectileComponent projectileComponent =
            new ProjectileComponent(this, this::createProjectile);

    public ToroWaveAbility(AbilityCore<ToroWaveAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(projectileComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability)
    {
        // This is the same guard the whirlpool marks as server only: with field_72995_K set, no
        // shots are fired and no cooldown starts.
        if (entity.field_70170_p.field_72995_K) return;

        float baseYaw   = entity.field_70177_z;
        float basePitch = entity.field_70125_A;

        // Offsets pair up by index: shot 0 is straight, shots 1 and 2 go 6 to either side with
        // pitch +2, and shots 3 and 4 go 12 to either side with pitch -1. With base yaw 90, the
        // shots use yaw 90, 84, 96, 78 and 102.
        float[] yawOffsets   = {  0.0f, -6.0f,  6.0f, -12.0f, 12.0f };
        float[] pitchOffsets = {  0.0f,  2.0f,  2.0f, -1.0f, -1.0f };

        float speed      = 2.0f;
        float inaccuracy = 0.5f;

        // The bound of 5 must match the length of both offset arrays, or the loop would index past
        // them.
        for (int i = 0; i < 5; i++) {
            entity.field_70177_z = baseYaw   + yawOffsets[i];
            entity.field_70125_A = basePitch + pitchOffsets[i];
            projectileComponent.shoot(entity, speed, inaccuracy);
        }

        // Without this restore the user would be left at the last shot's angles, base yaw plus 12
        // and base pitch minus 1.
        entity.field_70177_z = baseYaw;
        entity.field_70125_A = basePitch;

        cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    private ToroWaveProjectile createProjectile(LivingEntity entity)
    {
        ToroWaveProjectile proj = new ToroWaveProjectile(entity.field_70170_p, entity);
        // Re-places the projectile at its own current coordinates, with only the second coordinate
        // raised by 1.5.
        proj.func_70107_b(
                proj.func_226277_ct_(),
                proj.func_226278_cu_() + 1.5,
                proj.func_226281_cx_()
        );
        return proj;
    }
}
